/*
 * Callback with an empty body, paired with cancelledFailureAction on cancelled failures.
 */
package com.norvenex.payment.viewModel

internal val cancelledFailureCallback: () -> Unit = { /* no-op */ }
