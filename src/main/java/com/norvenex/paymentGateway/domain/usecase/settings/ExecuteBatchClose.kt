/*
 * Runs a batch close on one configured payment device. The device is looked up by id, and a
 * gateway mode is picked from its code and isPaymentDevice flag. Only a PAX device with flag 0
 * gets a processor built from the factory and the caller's callback, which then calls batch.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.data.repository.ConfigPGRepositoryImpl
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor

class ExecuteBatchClose(
    private val repository: ConfigPGRepositoryImpl
) {
    suspend operator fun invoke(
        pgDeviceId: String,
        paymentCallback: PaymentCallback?
    ): Boolean {
        val targetDevice = repository.getPaymentGatewayDetails(pgDeviceId) ?: return false
        
        val mode = when {
            targetDevice.pgCode.equals("PAX", ignoreCase = true) && targetDevice.isPaymentDevice == 0 -> "pax_semit_integrated_mode"
            else -> "unsupported_mode"
        }

        if (mode != "unsupported_mode") {
            if (mode == "pax_semit_integrated_mode") {
                val gateway = PaymentGatewayFactory.getGateway(mode)
                val processor = PaymentGatewayProcessor(gateway, paymentCallback)
                processor.batch()
            }
        }

        // True only means the device was found. It does not report whether a batch actually ran or
        // succeeded.
        return true
    }
}
