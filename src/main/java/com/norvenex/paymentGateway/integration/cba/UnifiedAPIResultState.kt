package com.norvenex.paymentGateway.integration.cba

/**
 * Outcome states, such as the cancellation that cancelPayment reports.
 */
enum class UnifiedAPIResultState {
    SUCCESS,
    FAILED,
    CANCELED,
}
