/*
 * Starts a refund for one logged gateway transaction, with the route chosen by the integration
 * type of the configured gateway. invoke needs the log's device ID, the gateway configuration
 * found for that ID and the transaction ID, and returns false if any of them is missing. SDK
 * gateways turn the gateway's flags into a payment mode string and refund through a processor. API
 * gateways send the refund through the API repository using profile credentials. Both routes hand
 * on the caller's callback, and invoke returns true once a route is taken.
 */
package com.norvenex.paymentGateway.domain.usecase.refund

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.paymentpolicy.PGIntegrationType
import com.norvenex.paymentGateway.domain.paymentpolicy.PaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayAPIRepository
import com.norvenex.paymentGateway.domain.repository.RefundPGRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor
import com.norvenex.util.ProfileData

/**
 * Use case to execute refund operation through the appropriate payment gateway
 */
class RefundPGExecutor(
    private val refundPGRepository: RefundPGRepository,
    private val paymentGatewayAPIRepository: PaymentGatewayAPIRepository
) {
    /**
     * Returns false when a lookup below fails or the integration type is unsupported, before any refund starts or the callback is
     * handed on.
     */
    suspend operator fun invoke(
        transactionLog: PaymentGatewayLog,
        amount: Double,
        currency: String,
        callback: PaymentCallback
    ): Boolean {
        // The checks run in this order, so a missing device ID stops before the repository is
        // queried, and the transaction ID is checked only after the gateway is found.
        val pgDeviceID = transactionLog.pgDeviceId ?: return false
        
        val paymentGateway = refundPGRepository.getPaymentGatewayDetails(pgDeviceID) ?: return false
        
        val transactionId = transactionLog.transactionId ?: return false
        
        // An unknown pgCode makes fromCode's safe call yield null, which falls to the else branch
        // like any other unlisted type.
        when (PaymentGateway.fromCode(paymentGateway.pgCode)?.integrationType) {
            PGIntegrationType.SDK -> {
                handleSdkIntegration(
                    paymentGateway, 
                    amount, 
                    transactionId,
                    currency,
                    callback
                )
            }
            PGIntegrationType.API -> {
                // The credentials come from the shared profile singleton at call time, not from
                // the transaction log.
                val appKey = ProfileData.getInstance().appKey
                val locationID = ProfileData.getInstance().locationID
                val pgCode = paymentGateway.pgCode
                // A log without a main invoice number sends an empty invoice number instead of
                // stopping.
                val invoiceNumber = transactionLog.mainInvoiceNumber ?: ""

                handleApiIntegration(
                    appKey,
                    locationID,
                    pgCode,
                    transactionId,
                    invoiceNumber,
                    amount,
                    callback
                )
            }
            else -> {
                handleUnsupportedIntegration()
                return false
            }
        }

        // Reached for SDK and API integration types once the lookups succeed.
        return true
    }

    private fun handleSdkIntegration(pg: ConfiguredPaymentGateway, amount: Double, transactionReferenceId: String, currency: String, callback: PaymentCallback): Boolean {
        // Codes match without regard to case, and both flags must match exactly: pgCode "pax" with
        // isPaymentDevice 1 and terminal connection 1 gives "pax_integrated_mode", while "TEYA"
        // with isPaymentDevice 1 falls to "unsupported_mode".
        val paymentMode = when {
            "TEYA".equals(pg.pgCode, ignoreCase = true) &&
                    pg.isPaymentDevice == 0 &&
                    pg.isTerminalConnectionEnable == 1 -> "teya_semi_integrated_mode"
            "PAX".equals(pg.pgCode, ignoreCase = true) &&
                    pg.isPaymentDevice == 0 &&
                    pg.isTerminalConnectionEnable == 1 -> "pax_semit_integrated_mode"
            "PAX".equals(pg.pgCode, ignoreCase = true) &&
                    pg.isPaymentDevice == 1 &&
                    pg.isTerminalConnectionEnable == 1 -> "pax_integrated_mode"
            else -> "unsupported_mode"
        }

        val gateway = PaymentGatewayFactory.getGateway(paymentMode)
        // Each call builds a new processor and passes the caller's callback straight through to
        // it.
        PaymentGatewayProcessor(gateway, callback).refund(transactionReferenceId, amount, currency)

        return true
    }

    private fun handleApiIntegration(appKey: String, locationID: String, pgCode: String, transactionReferenceId: String, invoiceNumber: String, payAmount: Double, callback: PaymentCallback) {
        // The amount is sent as Double.toString, so 10.0 becomes "10.0" and 1.0E7 keeps its
        // exponent form.
        paymentGatewayAPIRepository.refundPayment(
            appKey,
            locationID,
            pgCode,
            transactionReferenceId,
            invoiceNumber,
            payAmount.toString(),
            callback
        )
    }

    /**
     * Builds a one-entry map keyed "FAILED" whose value is the PGResponseStateDetails companion
     * object.
     */
    private fun handleUnsupportedIntegration():Map<String, Any> {
        return mapOf(
            "FAILED" to PGResponseStateDetails.Companion
        )
    }
}
