/*
 * Voids or refunds one logged payment through its configured gateway and returns the status with
 * its details. invoke finds the gateway by the log's device id, then takes the SDK or API path
 * from the code's integration type. Both paths wrap a PaymentCallback in
 * suspendCancellableCoroutine, so the call returns once the callback fires.
 */
package com.norvenex.paymentGateway.domain.usecase.reversal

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

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ReversalPGExecutor(
    private val repository: RefundPGRepository,
    private val paymentGatewayAPIRepository: PaymentGatewayAPIRepository,
) {

    suspend operator fun invoke(transactionLog: PaymentGatewayLog): Pair<String, PGResponseStateDetails>? {
        // Null comes back both when the log has no device id and when no gateway is found for it,
        // so callers cannot tell these cases apart.
        val pg = repository.getPaymentGatewayDetails(transactionLog.pgDeviceId ?: return null)
            ?: return null
        return when (PaymentGateway.fromCode(pg.pgCode)?.integrationType) {
            PGIntegrationType.SDK -> {
                // A missing transaction id is passed on as an empty string rather than stopping
                // the reversal.
                handleSdkIntegration(transactionLog.transactionId ?: "", pg)
            }

            PGIntegrationType.API -> {
                // App key and location are read from the shared ProfileData instance at call time,
                // not from the log.
                handleApiIntegration(
                    ProfileData.getInstance().appKey,
                    ProfileData.getInstance().locationID,
                    pg.pgCode,
                    transactionLog.transactionId ?: "",
                    transactionLog.mainInvoiceNumber ?: "",
                    transactionLog.payAmount
                )
            }

            else -> handleUnsupportedIntegration()
        }
    }

    private suspend fun handleSdkIntegration(
        transactionId: String,
        pg: ConfiguredPaymentGateway,
    ): Pair<String, PGResponseStateDetails> = suspendCancellableCoroutine { continuation ->
        val integrationMode = when {
            // The code match ignores case, so pax with isPaymentDevice 1 and terminal connection 1
            // gives pax_integrated_mode; any other combination, including terminal connection 0,
            // becomes unsupported_mode.
            pg.pgCode.equals("TEYA", true) && pg.isPaymentDevice == 0
                    && pg.isTerminalConnectionEnable == 1 -> "teya_semi_integrated_mode"
            pg.pgCode.equals("PAX", true) && pg.isPaymentDevice == 0
                    && pg.isTerminalConnectionEnable == 1 -> "pax_semit_integrated_mode"
            pg.pgCode.equals("PAX", true) && pg.isPaymentDevice == 1
                    && pg.isTerminalConnectionEnable == 1 -> "pax_integrated_mode"
            else -> "unsupported_mode"
        }

        val strategy = PaymentGatewayFactory.getGateway(integrationMode)
        val processor = PaymentGatewayProcessor(strategy, object : PaymentCallback {
            override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                // The isActive check stops a late or repeated callback from resuming again, since
                // a second resume would throw.
                if (continuation.isActive) {
                    continuation.resume(Pair(status, paymentResult))
                }
            }
        })
        // The caller stays suspended until the callback fires; if it never does, only cancellation
        // ends the wait.
        processor.void(transactionId)
    }

    /**
     * The amount is sent as Double.toString text, so 12.5 goes as "12.5" and 10.0 as "10.0".
     */
    private suspend fun handleApiIntegration(
        appKey: String,
        locationId: String,
        pgCode: String,
        transactionReferenceId: String,
        invoiceNumber: String,
        payAmount: Double
    ): Pair<String, PGResponseStateDetails> = suspendCancellableCoroutine { continuation ->
        paymentGatewayAPIRepository.refundPayment(
            appKey,
            locationId,
            pgCode,
            transactionReferenceId,
            invoiceNumber,
            payAmount.toString(),
            object : PaymentCallback {
                override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                    if (continuation.isActive) {
                        continuation.resume(Pair(status, paymentResult))
                    }
                }
            }
        )
    }

    /**
     * Codes with no known integration type get a FAILED pair with a message instead of null.
     */
    private fun handleUnsupportedIntegration(): Pair<String, PGResponseStateDetails> {
        return Pair("FAILED", PGResponseStateDetails.from("Unsupported Integration"))
    }

}
