/*
 * Suspend action with an empty body, so a cancelled failure's retry does nothing.
 */
package com.norvenex.payment.viewModel

internal val cancelledFailureAction: suspend () -> Unit = { /* no retry */ }
