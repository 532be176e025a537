/*
 * Sends a tip adjustment for an earlier gateway transaction. It loads the device's gateway
 * settings, picks a mode string from the gateway code and device flag, builds a processor from the
 * factory's gateway and the callback, then calls tip with the transaction id. A true result only
 * means the tip request was issued.
 */
package com.norvenex.paymentGateway.domain.usecase.tip

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor

/**
 * Handles PG API call for Tip Adjustment.
 */
class TipAdjustPGExecutor(private val repository: PaymentPGRepository) {

    suspend operator fun invoke(
        transactionLog: PaymentGatewayLog,
        tip: Double,
        callback: PaymentCallback
    ): Boolean {
        // If the device id, gateway record, connection flag or transaction id is missing, the
        // method returns false and tip is never called.
        val pgDeviceId = transactionLog.pgDeviceId ?: return false
        val paymentGateway = repository.getPaymentGatewayDetails(pgDeviceId) ?: return false

        val isTerminalEnable = paymentGateway.isTerminalConnectionEnable ?: return false

        // Only a flag of exactly 1 counts as enabled.
        if (isTerminalEnable != 1) return false

        // For example, pgCode "pax" with isPaymentDevice 1 takes the third branch, while TEYA with
        // flag 1 falls to unsupported_mode.
        val paymentType = when {
            paymentGateway.pgCode.equals(
                "TEYA",
                ignoreCase = true
            ) && (paymentGateway.isPaymentDevice == 0) -> {
                "teya_semi_integrated_mode"
            }

            paymentGateway.pgCode.equals(
                "PAX",
                ignoreCase = true
            ) && (paymentGateway.isPaymentDevice == 0) -> {
                "pax_semit_integrated_mode"
            }

            paymentGateway.pgCode.equals("PAX", ignoreCase = true) && (paymentGateway.isPaymentDevice == 1) -> {
                "pax_integrated_mode"
            }

            else -> "unsupported_mode"
        }

        val gateway = PaymentGatewayFactory.getGateway(paymentType)

        val processor = PaymentGatewayProcessor(gateway, callback)

        val referenceId = transactionLog.transactionId ?: return false
        processor.tip(referenceId, tip)
        return true
    }
}
