package com.norvenex.payment.viewModel

/**
 * No-op suspend step.
 */
internal suspend fun noOpGatewayStep() {
    // Intentionally empty
}
