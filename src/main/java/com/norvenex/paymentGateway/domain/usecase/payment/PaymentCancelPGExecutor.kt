/*
 * Looks up the gateway configured for a device id and cancels its pending payment by the
 * integration type that the gateway code maps to. For SDK gateways, the code and two device flags
 * become a mode string, which PaymentGatewayFactory turns into a gateway wrapped in a
 * PaymentGatewayProcessor. API gateways send the cancel through PaymentGatewayAPIRepository, using
 * the app key and location read from ProfileData. Native gateways report success straight to the
 * callback. The Boolean result only says whether the device's gateway details were found; the
 * cancel outcome reaches the caller through the callback.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.paymentpolicy.PGIntegrationType
import com.norvenex.paymentGateway.domain.paymentpolicy.PaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayAPIRepository
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor
import com.norvenex.util.ProfileData

/**
 * Cancels the in-progress payment on the gateway set up for one device, picking the SDK, API or
 * native route from that gateway's code.
 */
class PaymentCancelPGExecutor(
    private val paymentPGRepository: PaymentPGRepository,
    private val paymentGatewayAPIRepository: PaymentGatewayAPIRepository
) {
    /**
     * Returns false without touching the callback when no details exist for pgDeviceId; otherwise
     * it returns true once a branch has run, whatever the integration type.
     */
    suspend operator fun invoke(
        pgDeviceId: String,
        callback: PaymentCallback
    ) : Boolean {
        val pgData = paymentPGRepository.getPaymentGatewayDetails(pgDeviceId)
            ?: return false

        // An unknown pgCode gives null through the safe call and lands in the else branch.
        when (PaymentGateway.fromCode(pgData.pgCode)?.integrationType) {
            PGIntegrationType.SDK -> handleSdkIntegration(pgData, callback)
            PGIntegrationType.API ->  {
                // Both values are read from the ProfileData singleton at call time, so a profile
                // change takes effect on the next cancel.
                val appKey = ProfileData.getInstance().appKey
                val locationID = ProfileData.getInstance().locationID
                handleApiIntegration(appKey, locationID, pgData.pgCode, callback)
            }
            // A native payment is only the QR code this device built; no gateway holds it to cancel.
            PGIntegrationType.NATIVE -> callback.onResult("SUCCESS", PGResponseStateDetails.from(""))
            else -> handleUnsupportedIntegration()
        }
        return true
    }

    private fun handleSdkIntegration(
        pgDevice: ConfiguredPaymentGateway,
        callback: PaymentCallback
    ) {
        // Every SDK mode needs isTerminalConnectionEnable == 1; isPaymentDevice 0 picks the
        // semi-integrated variant and 1 the integrated one, which exists only for PAX and PAYABLE.
        // Example: "pax" with flags 1 and 1 gives "pax_integrated_mode", while "TEYA" with
        // isPaymentDevice 1 gives "unsupported_mode". The same table sits in
        // PaymentPGExecutor.handleSdkIntegration, so both must change together for cancel to reach
        // the gateway that took the payment.
        val mode = when {
            pgDevice.pgCode.equals("TEYA", ignoreCase = true) && pgDevice.isPaymentDevice == 0 && pgDevice.isTerminalConnectionEnable ==1 ->
                "teya_semi_integrated_mode"
            pgDevice.pgCode.equals("PAX", ignoreCase = true) && pgDevice.isPaymentDevice == 0 && pgDevice.isTerminalConnectionEnable ==1 ->
                "pax_semit_integrated_mode"
            pgDevice.pgCode.equals("PAX", ignoreCase = true) && pgDevice.isPaymentDevice ==1 && pgDevice.isTerminalConnectionEnable ==1 ->
                "pax_integrated_mode"
            pgDevice.pgCode.equals("PAYABLE", ignoreCase = true) && pgDevice.isPaymentDevice == 0 && pgDevice.isTerminalConnectionEnable==1 ->
                "payable_semit_integrated_mode"
            pgDevice.pgCode.equals("PAYABLE", ignoreCase = true) && pgDevice.isPaymentDevice == 1 && pgDevice.isTerminalConnectionEnable==1 ->
                "payable_integrated_mode"
            pgDevice.pgCode.equals("WALLEE", ignoreCase = true) && pgDevice.isPaymentDevice == 0 && pgDevice.isTerminalConnectionEnable==1 ->
                "wallee_semit_integrated_mode"
            pgDevice.pgCode.equals("PHONEPE", ignoreCase = true) && pgDevice.isPaymentDevice == 0 && pgDevice.isTerminalConnectionEnable==1 ->
                "phonepe_semit_integrated_mode"
            pgDevice.pgCode.equals("PAIDCHAIN", ignoreCase = true) && pgDevice.isPaymentDevice == 0 && pgDevice.isTerminalConnectionEnable==1 ->
                "paidchain_semit_integrated_mode"
            else -> "unsupported_mode"
        }

        // The mode string, including "unsupported_mode", goes to the factory exactly as spelled. A
        // fresh processor is built per call around the caller's callback.
        val gateway = PaymentGatewayFactory.getGateway(mode)
        val processor = PaymentGatewayProcessor(gateway, callback)
        processor.cancel()
    }

    private fun handleApiIntegration(
        appKey: String,
        locationID: String,
        pgCode: String,
        callback: PaymentCallback
    ) {
        // The repository receives the callback and reports the cancel outcome through it.
        paymentGatewayAPIRepository.cacnelPayment(appKey, locationID, pgCode, callback)
    }

    /**
     * Maps "FAILED" to the PGResponseStateDetails reference itself, not a from(...) result; invoke
     * does not use the returned map.
     */
    private fun handleUnsupportedIntegration() :Map<String, Any> {
        return mapOf("FAILED" to PGResponseStateDetails)
    }
}
