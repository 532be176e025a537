package com.norvenex.payment.viewModel

/**
 * No-op callback.
 */
internal object NoOpCallback : () -> Unit {
    /**
     * A shared instance for places that require a callback but should do nothing.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
