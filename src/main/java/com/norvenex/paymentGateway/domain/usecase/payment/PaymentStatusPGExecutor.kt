/*
 * Looks up the gateway configured for a device and, when its code maps to API integration, asks
 * the gateway API repository for the payment status and passes it the caller's callback. The
 * merchant key and location are read from the ProfileData singleton at call time. The Boolean
 * result only says whether gateway details were found, so SDK and unrecognised types still return
 * true without using the callback.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.paymentGateway.domain.paymentpolicy.PGIntegrationType
import com.norvenex.paymentGateway.domain.paymentpolicy.PaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayAPIRepository
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.util.ProfileData

class PaymentStatusPGExecutor(
    private val paymentPGRepository: PaymentPGRepository,
    private val paymentGatewayAPIRepository: PaymentGatewayAPIRepository
) {
    suspend operator fun invoke(pgDeviceId: String, callback: PaymentCallback): Boolean {
        // A missing record ends the call with false before any integration type is resolved.
        val paymentGateway = paymentPGRepository.getPaymentGatewayDetails(pgDeviceId) ?: return false

        // fromCode may yield null, so an unknown pgCode falls through to the else branch, as does
        // any type other than SDK or API.
        when (PaymentGateway.fromCode(paymentGateway.pgCode)?.integrationType) {
            PGIntegrationType.SDK -> {}
            PGIntegrationType.API -> handleApiIntegration(
                ProfileData.getInstance().appKey,
                ProfileData.getInstance().locationID,
                paymentGateway.pgCode,
                callback
            )
            else -> handleUnsupportedIntegration()
        }

        return true
    }

    private fun handleApiIntegration(
        appKey: String,
        locationId: String,
        pgCode: String,
        callback: PaymentCallback
    ) {
        paymentGatewayAPIRepository.paymentStatus(
            appKey,
            locationId,
            pgCode,
            "",
            callback
        )
    }

    private fun handleUnsupportedIntegration(): Map<String, Any> {
        return mapOf("FAILED" to PGResponseStateDetails)
    }
}
