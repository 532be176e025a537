/*
 * Looks up the saved gateway configuration for a device id and starts the matching payment
 * gateway, returning a one-entry map keyed by a status string. invoke reads a
 * ConfiguredPaymentGateway from the repository, maps its pgCode to a PaymentGateway, and
 * dispatches on that gateway's integration type. API and NATIVE report success at once, and only
 * the SDK path initialises anything. That path merges the optional terminal's flags over the saved
 * ones, derives a mode tag from pgCode and that flag, and decodes apiSettings for the tag. It then
 * builds a processor from the factory and suspends until the PaymentCallback reports a status.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import android.app.Activity

import com.norvenex.paymentGateway.PayableConfig
import com.norvenex.paymentGateway.TeyaConfig
import com.norvenex.paymentGateway.data.repository.ConfigPGRepositoryImpl
import com.norvenex.paymentGateway.decodeGatewayConfig
import com.norvenex.paymentGateway.di.AppContextProvider
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.paymentGateway.domain.paymentpolicy.PGIntegrationType
import com.norvenex.paymentGateway.domain.paymentpolicy.PaymentGateway
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Several SDK branches need the context from contextProvider, either as a plain Context or cast to
 * an Activity.
 */
class InitializePGService(
    private val contextProvider: AppContextProvider,
    private val repository: ConfigPGRepositoryImpl
) {

    /**
     * A device id with no saved gateway yields "FAILED" to null. A null paymentTerminal means the
     * saved gateway's own flags are used unchanged.
     */
    suspend operator fun invoke(pgDeviceId: String, paymentTerminal: PaymentTerminal? = null): Map<String, Any?> {
        // 1. Get configured gateway details
        val gatewayDetails = repository.getPaymentGatewayDetails(pgDeviceId) ?: return mapOf("FAILED" to null)

        // 2. Resolve the PaymentGateway enum from the saved pgCode
        val gatewayEnum = PaymentGateway.fromCode(gatewayDetails.pgCode)

        // 3. Route to appropriate handler based on integration type
        return when (gatewayEnum?.integrationType) {
            // Only the SDK path receives the terminal and the configuration. An unrecognised
            // pgCode makes gatewayEnum null, which falls to the else branch.
            PGIntegrationType.SDK -> handleSdkIntegration(paymentTerminal, gatewayDetails)
            PGIntegrationType.API -> handleApiIntegration()
            PGIntegrationType.NATIVE -> handleNativeIntegration()
            else -> handleUnsupportedIntegration()
        }
    }

    private suspend fun handleSdkIntegration(paymentTerminal: PaymentTerminal?,
                                             pg: ConfiguredPaymentGateway): Map<String, Any?> {

        // A non-null terminal with a non-null field wins, otherwise the saved value is used. For
        // example, terminal null and pg.isPaymentDevice 1 gives 1.
        val isKeyedManually = paymentTerminal?.isPaymentDevice ?: pg.isPaymentDevice
        val isOfflinePayment = paymentTerminal?.isOfflinePayment ?: pg.isOfflinePayment
        // The same tag string later selects the decoder, the factory gateway and the branch below,
        // so all three must use identical spellings.
        var tag = "unsupported_mode"

        // pgCode is compared ignoring case, so "pax" with flag 1 gives pax_integrated_mode. TEYA
        // has only a 0 branch, so TEYA with 1 or null stays unsupported.
        if (pg.pgCode.equals("TEYA", ignoreCase = true) && isKeyedManually != null && isKeyedManually == 0 ) {
            tag = "teya_semi_integrated_mode"
        } else if (pg.pgCode.equals("PAX", ignoreCase = true) && isKeyedManually != null && isKeyedManually == 0 ) {
            tag = "pax_semit_integrated_mode"
        } else if (pg.pgCode.equals("PAX", ignoreCase = true) && isKeyedManually != null && isKeyedManually == 1 ) {
            tag = "pax_integrated_mode"
        } else if (pg.pgCode.equals("PAYABLE", ignoreCase = true) && isKeyedManually != null && isKeyedManually == 0 ) {
            tag = "payable_semit_integrated_mode"
        } else if (pg.pgCode.equals("PAYABLE", ignoreCase = true) && isKeyedManually != null && isKeyedManually == 1 ){
            tag = "payable_integrated_mode"
        }

        // An unsupported combination returns without suspending, in the same shape as a missing
        // configuration.
        if (tag.equals("unsupported_mode")) {
           return mapOf("FAILED" to null)
        } else {
            var teyaConfig: TeyaConfig? = null
            var payableConfig: PayableConfig? = null

            // The continuation is resumed either by the callback or by an early Activity check in
            // a branch. kotlinx throws IllegalStateException on a second resume.
            return suspendCancellableCoroutine<Map<String, Any?>> { continuation ->
                val callback = object : PaymentCallback {
                    // The status string becomes the map key. "SUCCESS" carries paymentResult, and
                    // any other status maps to null.
                    override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                        when (status) {
                            "SUCCESS" -> {
                                continuation.resume(mapOf(status to paymentResult))
                            }
                            else -> {
                                continuation.resume(mapOf(status to null))
                            }
                        }
                    }
                }

                // The configuration is decoded once for every branch. Each branch casts it with
                // as?, so a mismatched type gives null and every field falls back to "", 0 or
                // false.
                val gatewayConfig = decodeGatewayConfig(pg.apiSettings, tag)


                when (tag) {
                    "payable_semit_integrated_mode" -> {
                        val gateway = PaymentGatewayFactory.getGateway(tag)
                        val processor = PaymentGatewayProcessor(gateway, callback)

                        // Safely extract context as Activity or handle type mismatch if needed
                        val activity = contextProvider.context as? android.app.Activity
                        // Without an Activity, the branch resumes with FAILED and leaves the
                        // lambda so processor.init is never reached.
                        if (activity == null) {
                            continuation.resume(mapOf("FAILED" to null))
                            return@suspendCancellableCoroutine
                        }

                        payableConfig = gatewayConfig as? PayableConfig

                        // The IP address comes from the saved gateway record, not from the decoded
                        // configuration.
                        processor.init(PaymentGatewayInitParams.PayableECR(
                            connectionType = payableConfig?.connectionType ?: "",
                            ipAddress = pg.ipAddress ?: "",
                            token = payableConfig?.token ?: "",
                            pos = payableConfig?.posName ?: "",
                            serialNumber = payableConfig?.serialNumber ?: "",
                            authCode = payableConfig?.authCode ?: 0,
                        ))
                    }
                    "payable_integrated_mode" -> {
                        val gateway = PaymentGatewayFactory.getGateway(tag)
                        val processor = PaymentGatewayProcessor(gateway, callback)

                        // Safely extract context as Activity or handle type mismatch if needed
                        val activity = contextProvider.context as? android.app.Activity
                        if (activity == null) {
                            continuation.resume(mapOf("FAILED" to null))
                            return@suspendCancellableCoroutine
                        }

                        payableConfig = gatewayConfig as? PayableConfig

                        // This unchecked cast cannot fail here, because the check above already
                        // returned when the context was not an Activity.
                        val activity1 = contextProvider.context as Activity

                        processor.init(PaymentGatewayInitParams.PayableDEV(
                            activity = activity1,
                            clientId = payableConfig?.clientId ?: "",
                            clientName = payableConfig?.clientName ?: "",
                            apiKey = payableConfig?.apiKey ?: "",
                        ))
                    }

                    "teya_semi_integrated_mode" -> {
                        val gateway = PaymentGatewayFactory.getGateway(tag)
                        val processor = PaymentGatewayProcessor(gateway, callback)

                        // The Teya branch needs no Activity, and isProduction defaults to false
                        // when the decoded configuration is missing.
                        teyaConfig = gatewayConfig as? TeyaConfig

                        processor.init(PaymentGatewayInitParams.Teya(
                            isProduction = teyaConfig?.isProduction ?: false,
                            clientId = teyaConfig?.clientId ?: "",
                            clientSecret = teyaConfig?.clientSecret ?: "",
                        ))
                    }
                    "pax_semit_integrated_mode" -> {
                        val gateway = PaymentGatewayFactory.getGateway(tag)
                        val processor = PaymentGatewayProcessor(gateway, callback)
                        // Port falls back to "10009" when the saved port is null.
                        processor.init(PaymentGatewayInitParams.Pax(
                            context = contextProvider.context,
                            ipAddress = pg.ipAddress ?: "",
                            port = pg.port ?: "10009",
                        ))
                    }

                    "pax_integrated_mode" -> {
                        val gateway = PaymentGatewayFactory.getGateway(tag)
                        val processor = PaymentGatewayProcessor(gateway, callback)
                        // isOffline is true only when the resolved flag is exactly 1. A value of 0
                        // or null gives false.
                        processor.init(PaymentGatewayInitParams.Cba(
                            context = contextProvider.context,
                            isOffline = isOfflinePayment == 1
                        ))
                    }

                    else -> {
                        // No initialization action needed for unsupported types;
                    }
                }
            }
        }
    }

    /**
     * Needs no initialisation and does not suspend. It reports SUCCESS with an empty
     * DefualtResponse, exactly as the native handler does.
     */
    private fun handleApiIntegration(): Map<String, Any?> {
        return mapOf("SUCCESS" to PGResponseStateDetails.DefualtResponse("", "", ""))
    }

    private fun handleNativeIntegration(): Map<String, Any?> {
        return mapOf("SUCCESS" to PGResponseStateDetails.DefualtResponse("", "", ""))
    }

    /**
     * Unlike the other FAILED results, which carry null, this value is the PGResponseStateDetails
     * companion object.
     */
    private fun handleUnsupportedIntegration(): Map<String, Any?> {
        return mapOf("FAILED" to PGResponseStateDetails.Companion)
    }
}
