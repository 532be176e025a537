/*
 * Looks up the configured payment gateway for a device ID that may be absent, asking the refund
 * repository only when an ID is given.
 */
package com.norvenex.paymentGateway.domain.usecase.refund

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.repository.RefundPGRepository

/**
 * Use case to get payment gateway details by device ID
 */
class PaymentGatewayByDeviceID(
    private val repository: RefundPGRepository
) {
    suspend operator fun invoke(pgDeviceID: String?): ConfiguredPaymentGateway? {
        return if (pgDeviceID != null) {
            // The repository's result passes through unchanged, including null.
            repository.getPaymentGatewayDetails(pgDeviceID)
        } else {
            null
        }
    }
}
