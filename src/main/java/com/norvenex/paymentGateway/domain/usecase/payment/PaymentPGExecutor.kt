/*
 * Starts a payment on the gateway configured for one device, routing by integration type the same
 * way PaymentCancelPGExecutor routes cancels. SDK gateways get the amount, currency, tip and
 * invoice number through a PaymentGatewayProcessor built from a factory mode. API gateways receive
 * the amounts as strings, plus the phone number and receipt, through PaymentGatewayAPIRepository,
 * with the app key and location taken from ProfileData. Native gateways get the device record, the
 * amount and the profile's decimal places through PaymentGatewayNativeRepository. Results reach
 * the caller only through the callback; the Boolean says whether the gateway details were found.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.models.OpenBillReceipt
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.paymentpolicy.PGIntegrationType
import com.norvenex.paymentGateway.domain.paymentpolicy.PaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayAPIRepository
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayNativeRepository
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor
import com.norvenex.util.ProfileData

class PaymentPGExecutor(
    private val paymentPGRepository: PaymentPGRepository,
    private val paymentGatewayAPIRepository: PaymentGatewayAPIRepository,
    private val paymentGatewayNativeRepository: PaymentGatewayNativeRepository
) {
    /**
     * Returns false without calling the callback when no details exist for pgDeviceId, and true
     * once any branch has run, including an unknown type. The currency argument is used only by
     * the SDK route, and phoneNo and receipt only by the API route.
     */
    suspend operator fun invoke(
        pgDeviceId: String,
        payAmount: Double,
        currency: String,
        tip: Double?,
        phoneNo: String,
        invoiceNumber: String,
        receipt: OpenBillReceipt,
        callback: PaymentCallback
    ) : Boolean {
        val pgData = paymentPGRepository.getPaymentGatewayDetails(pgDeviceId)
            ?: return false

        // An unknown pgCode yields null through the safe call and falls to the else branch.
        when (PaymentGateway.fromCode(pgData.pgCode)?.integrationType) {
            PGIntegrationType.SDK -> handleSdkIntegration(pgData, payAmount, currency, tip, invoiceNumber, callback)
            PGIntegrationType.API ->  {
                val appKey = ProfileData.getInstance().appKey
                val locationID = ProfileData.getInstance().locationID
                handleApiIntegration(
                    appKey,
                    locationID,
                    pgData.pgCode,
                    payAmount,
                    tip,
                    invoiceNumber,
                    phoneNo,
                    receipt,
                    callback
                )
            }
            // Decimal places come from the profile at call time; the amount stays a Double for the
            // native repository.
            PGIntegrationType.NATIVE ->
                handleNativeIntegration(pgData, ProfileData.getInstance().decimalPlaces, payAmount, invoiceNumber, callback)
            else -> handleUnsupportedIntegration()
        }
        return true
    }

    private fun handleSdkIntegration(
        pgDevice: ConfiguredPaymentGateway,
        payAmount: Double,
        currency: String,
        tipAmount: Double?,
        invNo: String,
        callback: PaymentCallback
    ) {
        // The mode comes from the code, compared ignoring case, and two flags that must equal 0 or
        // 1 exactly. Example: "PayAble" with isPaymentDevice 0 and isTerminalConnectionEnable 1
        // gives "payable_semit_integrated_mode". Any combination not listed, such as
        // isTerminalConnectionEnable 0, gives "unsupported_mode", which is still handed to the
        // factory. Keep this table identical to the one in PaymentCancelPGExecutor.
        val mode = when {
            pgDevice.pgCode.equals("TEYA", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 0
                    && pgDevice.isTerminalConnectionEnable ==1 ->
                "teya_semi_integrated_mode"

            pgDevice.pgCode.equals("PAX", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 0
                    && pgDevice.isTerminalConnectionEnable ==1 ->
                "pax_semit_integrated_mode"
            pgDevice.pgCode.equals("PAX", ignoreCase = true)
                    && pgDevice.isPaymentDevice ==1
                    && pgDevice.isTerminalConnectionEnable ==1 ->
                "pax_integrated_mode"
            pgDevice.pgCode.equals("PAYABLE", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 0
                    && pgDevice.isTerminalConnectionEnable==1 ->
                "payable_semit_integrated_mode"
            pgDevice.pgCode.equals("PAYABLE", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 1
                    && pgDevice.isTerminalConnectionEnable==1 ->
                "payable_integrated_mode"
            pgDevice.pgCode.equals("WALLEE", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 0
                    && pgDevice.isTerminalConnectionEnable==1 ->
                "wallee_semit_integrated_mode"
            pgDevice.pgCode.equals("PHONEPE", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 0
                    && pgDevice.isTerminalConnectionEnable==1 ->
                "phonepe_semit_integrated_mode"
            pgDevice.pgCode.equals("PAIDCHAIN", ignoreCase = true)
                    && pgDevice.isPaymentDevice == 0
                    && pgDevice.isTerminalConnectionEnable==1 ->
                "paidchain_semit_integrated_mode"
            else -> "unsupported_mode"
        }

        val gateway = PaymentGatewayFactory.getGateway(mode)
        val processor = PaymentGatewayProcessor(gateway, callback)
        // The tip is passed on as-is, so a null tip reaches the processor as null.
        processor.pay(payAmount, currency, tipAmount, invNo)
    }

    private fun handleApiIntegration(
        appKey: String,
        locationID: String,
        pgCode: String,
        payAmount: Double,
        tipAmount: Double?,
        invNo: String,
        phoneNo: String,
        printData: OpenBillReceipt,
        callback: PaymentCallback
    ) {
        // Double.toString gives "12.5" for 12.5 and "10.0" for 10.0, but switches to exponent form
        // at ten million, so 10000000.0 becomes "1.0E7". A null tip becomes an empty string rather
        // than "0".
        val payAmount = payAmount.toString()
        val tipAmount = tipAmount?.toString() ?: ""
        // The repository takes invNo before the amounts, unlike this method's parameter order;
        // because all four values are Strings, a swap would still compile.
        paymentGatewayAPIRepository
            .pay(
                appKey,
                locationID,
                pgCode,
                invNo,
                payAmount,
                tipAmount,
                phoneNo,
                printData,
                callback
            )
    }

    private fun handleNativeIntegration(
        pgDevice: ConfiguredPaymentGateway,
        decimalPlaces : Int,
        payAmount: Double,
        invNo : String,
        callback : PaymentCallback
    ) {
        // The native repository receives the whole device record along with the invoice number,
        // amount and decimal places, and answers through the callback.
        paymentGatewayNativeRepository.init(pgDevice, invNo, payAmount, decimalPlaces, callback)
    }


    /**
     * Same as in PaymentCancelPGExecutor: the map holds the PGResponseStateDetails reference, and
     * invoke does not use it.
     */
    private fun handleUnsupportedIntegration(): Map<String, Any> {
        return mapOf("FAILED" to PGResponseStateDetails)
    }
}
