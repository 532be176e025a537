/*
 * Suspend action with an empty body; invoking it has no effect.
 */
package com.norvenex.payment.viewModel

internal val dismissAction: suspend () -> Unit = { }
