package com.norvenex.payment.viewModel

/** Forwards the outstanding total to the given callback. */
internal class OutstandingTotalForwarder(
    private val onResultCallback: (Double) -> Unit
) : (Double) -> Unit {

    /**
     * Passes the amount through unchanged; nothing is rounded or filtered.
     */
    override fun invoke(amount: Double) {
        onResultCallback(amount)
    }
}
