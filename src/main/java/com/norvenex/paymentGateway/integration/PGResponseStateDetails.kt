/*
 * Turns a result object from any of several payment terminal SDKs or gateway response models into
 * one sealed hierarchy, so callers can read every outcome the same way. The companion from()
 * dispatches on the runtime type of its argument and copies fields into the matching data class,
 * replacing absent nullable values with empty strings, zeros or "0.0". Each subclass hands the
 * base constructor a PGOutcome built from whichever of its own fields carries status or error
 * text. An argument of an unrecognised type yields a DefualtResponse with empty fields instead of
 * an exception.
 */
package com.norvenex.paymentGateway.integration

import com.pax.unifiedsdk.message.BaseResponse
import com.pax.unifiedsdk.message.TransResponse
import com.payable.sdk.PayableSale
import com.norvenex.paymentGateway.JsonUtils
import com.norvenex.paymentGateway.domain.model.PaymentGatewayNativeResponseModel
import com.norvenex.paymentGateway.domain.model.PaymentGatewayResponseModel
import com.norvenex.paymentGateway.integration.cba.UnifiedAPIBaseResponse
import com.norvenex.paymentGateway.integration.pax.ProcessBatchResponse
import com.norvenex.paymentGateway.integration.pax.ProcessTransResponse
import com.norvenex.paymentGateway.integration.payable.ecr.PayableECRBaseResponse
import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails

/**
 * Each subclass computes outcome once, in its superclass constructor call. Reassigning a var field
 * later, such as PAXPayment.resultTxt, does not change outcome, and copy() rebuilds it only from
 * the new arguments.
 */
sealed class PGResponseStateDetails(open val outcome: PGOutcome) {

    companion object {
        /**
         * The branches are tested in order and the first type that matches wins. Because an
         * existing PGResponseStateDetails is returned unchanged, calling from on its own result
         * gives the same object back.
         */
        fun from(res: Any): PGResponseStateDetails {
            when (res) {

                is PGResponseStateDetails -> {
                    // Returning the same instance means results can be passed through from again
                    // without being wrapped twice.
                    return res
                }

                is PaymentStateSubscription.PaymentStateDetails -> {

                    // The fields are copied positionally, and the nullable id, reason and metadata
                    // are passed through as they are.
                    return TeyaPayment(
                        res.eposTransactionId,
                        res.amount,
                        res.tip,
                        res.currency,
                        res.state,
                        res.gatewayPaymentId,
                        res.reason,
                        res.metadata,
                        res.wasUnsubscribed,
                    )
                }

                is RefundResultSubscription.ResultDetails -> {

                    // A missing refund id becomes an empty string. The result's name becomes the
                    // refund's outcome text.
                    return TeyaRefund(
                        res.gatewayRefundId?.id ?: "",
                        res.result.name,
                    )
                }

                is LinkedDeviceDetails -> {

                    // Only terminal and store identifiers are kept, and the outcome for this case
                    // is always empty.
                    return TeyaInit(
                        res.terminal.id,
                        res.terminal.name,
                        res.terminal.serialNumber,
                        res.store.id,
                        res.store.name
                    )
                }

                is PaymentStateSubscription.CancellationResult -> {
                    // The cancellation result is stored whole, and its name supplies the outcome
                    // text.
                    return TeyaCancellation(
                        res
                    )
                }

                is BaseResponse -> {
                    // A BaseResponse that is not a TransResponse still produces a CBAPayment. In
                    // that case only appId, rspCode and rspMsg carry data, and every transaction
                    // field falls back to "", 0, 0L or "0.0".
                    val trans = res as? TransResponse

                    // The amount stays a string, and its default is "0.0" rather than an empty
                    // string.
                    return CBAPayment(
                        res.appId ?: "",
                        res.rspCode,
                        res.rspMsg ?: "",
                        trans?.merchantName ?: "",
                        trans?.merchantId ?: "",
                        trans?.terminalId ?: "",
                        trans?.cardNo ?: "",
                        trans?.cardType ?: 0,
                        trans?.voucherNo ?: 0L,
                        trans?.batchNo ?: 0L,
                        trans?.issuerName ?: "",
                        trans?.acquirerName ?: "",
                        trans?.refNo ?: "",
                        trans?.transTime ?: "",
                        trans?.amount ?: "0.0",
                        trans?.authCode ?: ""
                    )
                }

                is UnifiedAPIBaseResponse -> {
                    // The state's name and the message are copied, and the message becomes the
                    // outcome.
                    return CBAPaymentCancel(
                        res.state.name,
                        res.message
                    )
                }

                is ProcessTransResponse -> {
                    val processTransResult = res.processTransResult
                    val response = res.response
                    // The parsed ExtData is used as a key lookup for TipAmount and ECRRefNum. A
                    // missing key gives an empty string for that field.
                    val extData = XmlResponseParser.parse(response?.ExtData)

                    // The code enum is reduced to its name. The raw ExtData string is kept next to
                    // the two values read from it, and the whole response is serialised to JSON as
                    // entireResponse.
                    return PAXPayment(
                        processTransResult?.Code?.name ?: "",
                        processTransResult?.Msg ?: "",
                        response?.ResultCode ?: "",
                        response?.ResultTxt ?: "",
                        response?.ApprovedAmount ?: "",
                        extData["TipAmount"] ?: "",
                        response?.CardType ?: "",
                        response?.BogusAccountNum ?: "",
                        response?.RefNum ?: "",
                        extData["ECRRefNum"] ?: "",
                        response?.PaymentTransInfo?.SN ?: "",
                        response?.TORResponseInfo?.BatchNo ?: "",
                        response?.ExtData ?: "",
                        response?.GatewayTransactionID ?: "",
                        response?.ECRTransID ?: "",
                        response?.Timestamp ?: "",
                        JsonUtils.createJson(res)

                    )
                }

                is ProcessBatchResponse -> {
                    val processTransResult = res.processTransResult
                    val response = res.response
                    XmlResponseParser.parse(response?.ExtData)

                    // A batch close keeps only the result code, the result text, the raw ExtData
                    // and the JSON of the whole response.
                    return PAXBatchClose(
                        processTransResult?.Code?.name ?: "",
                        processTransResult?.Msg ?: "",
                        response?.ResultCode ?: "",
                        response?.ResultTxt ?: "",
                        response?.ExtData ?: "",
                        JsonUtils.createJson(res)
                    )
                }

                is PayableECRBaseResponse -> {

                    // payableResponse may be null, and then its seven fields become empty strings.
                    // The top-level code, reason, remote flag, amount and serial number are always
                    // copied unchanged.
                    val response = res.payableResponse

                    return PayableECRPayment(
                        res.code,
                        res.reason,
                        res.remote,
                        res.amount,
                        res.serialNumber,
                        response?.status ?: "",
                        response?.tid ?: "",
                        response?.transaction_type ?: "",
                        response?.card_name ?: "",
                        response?.card_no ?: "",
                        response?.card_type ?: "",
                        response?.error ?: "",
                        JsonUtils.createJson(res)
                    )
                }

                is PayableSale -> {

                    // Only cardType is converted, with toString(). The other fields keep their
                    // nullability, since the target properties are nullable.
                    return PayableDEVPayment(
                        res.statusCode,
                        res.saleAmount,
                        res.txId,
                        res.cardNo,
                        res.cardType.toString(),
                        res.terminalId,
                        res.orderTracking,
                        JsonUtils.createJson(res)
                    )
                }

                is PaymentGatewayResponseModel -> {

                    return PaymentGatewayAPIResponse(
                        res.status ?: "",
                        res.error ?: "",
                        res.result?.status ?: 0,
                        res.result?.errorMessage ?: "",
                        res.result?.paymentApiStatus ?: "",
                        res.result?.paymentApiError ?: "",
                        res.result?.paymentAPIData?.payAmount?.toDouble() ?: 0.0,
                        res.result?.paymentAPIData?.tipAmount?.toDouble() ?: 0.0,
                        res.result?.paymentAPIData?.apiTransactionId ?: "",
                        res.result?.paymentAPIData?.apiTransactionType ?: "",
                        res.result?.paymentAPIData?.apiReferenceNumber ?: "",
                        res.result?.paymentAPIData?.cardNumber ?: "",
                        res.result?.paymentAPIData?.cardType ?: "",
                        res.result?.paymentAPIData?.serialNumber ?: "",
                        res.result?.paymentAPIData?.apiBatchNumber,
                        JsonUtils.createJson(res)
                    )
                }

                is PaymentGatewayNativeResponseModel -> {

                    // A null payAmount becomes 0.0 and null strings become empty.
                    return PaymentGatewatNatvieResponse(
                        res.status ?: "",
                        res.error ?: "",
                        res.pgCode ?: "",
                        res.invoiceNumber ?: "",
                        res.payAmount ?: 0.0,
                        res.response ?: "",
                        JsonUtils.createJson(res)
                    )
                }

                else -> {
                    // This catch-all covers every other type, and its empty reason makes the
                    // outcome empty.
                    return DefualtResponse(
                        "",
                        "",
                        "",
                    )
                }
            }
        }
    }

    /**
     * The outcome comes from the reason's name only, not from state. A payment with no reason
     * therefore has empty outcome text, whatever its state.
     */
    data class TeyaPayment(
        val eposTransactionId: String,
        val amount: Int,
        val tip: Int?,
        val currency: String,
        val state: PaymentStateSubscription.PaymentState,
        val gatewayPaymentId: GatewayPaymentId? = null,
        val reason: PaymentStateSubscription.PaymentStateReason? = null,
        val metadata: PaymentStateSubscription.PaymentStateDetails.Metadata? = null,
        val wasUnsubscribed: Boolean = false,
    ) : PGResponseStateDetails(PGOutcome(reason?.name ?: ""))

    /**
     * The result string is used directly as the outcome.
     */
    data class TeyaRefund(
        val gatewayRefundId: String,
        val result: String,
    ) : PGResponseStateDetails(PGOutcome(result))

    /**
     * The outcome is always empty, because initialisation details carry no status text.
     */
    data class TeyaInit(
        val terminalId: String,
        val terminalName: String,
        val serialNumer: String,
        val storeId: String,
        val storeName: String,
    ) : PGResponseStateDetails(PGOutcome(""))

    data class TeyaCancellation(
        val state: PaymentStateSubscription.CancellationResult
    ) : PGResponseStateDetails(PGOutcome(state.name))

    /**
     * The outcome is rspMsg alone. The numeric rspCode plays no part in it.
     */
    data class CBAPayment(
        val appId: String,
        val rspCode: Int,
        val rspMsg: String,
        val merchantName: String,
        val merchantId: String,
        val serialNumer: String,
        val cardNo: String,
        val cardType: Int,
        val voucherNo: Long,
        val batchNo: Long,
        val issuerName: String,
        val acquirerName: String,
        val refNo: String,
        val transTime: String,
        val amount: String,
        val authCode: String
    ) : PGResponseStateDetails(PGOutcome(rspMsg))

    /**
     * The message, not the status, becomes the outcome.
     */
    data class CBAPaymentCancel(
        val status: String,
        val message: String,
    ) : PGResponseStateDetails(PGOutcome(message))

    /**
     * The outcome prefers resultTxt and falls back to msg only when resultTxt is empty. For
     * example, resultTxt "" with msg "OK" gives "OK", while resultTxt "APPROVED" gives "APPROVED"
     * whatever msg holds. A whitespace-only resultTxt counts as non-empty.
     */
    data class PAXPayment(
        val code: String,
        val msg: String,
        val resultCode: String,
        var resultTxt: String,
        var approvedAmount: String,
        var approvedTipAmount: String,
        var cardType: String,
        var cardNumber: String,
        var refNum: String,
        var ecrRefNum: String,
        var serialNumber: String,
        var batchNumber: String,
        var extData: String,
        var gatewayTransactionID: String,
        var eCRTransID: String,
        var timestamp: String,
        var entireResponse: String
    ) : PGResponseStateDetails(PGOutcome(resultTxt.ifEmpty { msg }))

    /**
     * The outcome is resultTxt even when it is empty. Unlike PAXPayment, it has no fallback to
     * msg.
     */
    data class PAXBatchClose(
        val code: String,
        val msg: String,
        val resultCode: String,
        var resultTxt: String,
        var extData: String,
        var entireResponse: String
    ) : PGResponseStateDetails(PGOutcome(resultTxt))

    /**
     * Outcome priority runs errorMsg, then reason, then status, then "". Both null and empty
     * strings are skipped. For example, errorMsg "" with reason "Timeout" gives "Timeout", and
     * errorMsg null with reason null and status "OK" gives "OK".
     */
    data class PayableECRPayment(
        val statusCode: Int,
        val reason: String?,
        val remote: Boolean?,
        val amount: Double,
        val serialNumer: String?,
        var status: String?,
        var transactionId: String?,
        var transactionType: String?,
        var cardName: String?,
        var cardNumber: String?,
        var cardType: String?,
        var errorMsg: String?,
        val entireResponse: String
    ) : PGResponseStateDetails(
        PGOutcome(
            if (!errorMsg.isNullOrEmpty()) errorMsg
            else if (!reason.isNullOrEmpty()) reason
            else (status ?: "")
        )
    )

    /**
     * The outcome is always empty, and statusCode is not consulted when building it.
     */
    data class PayableDEVPayment(
        val statusCode: Int,
        val amount: Double,
        var transactionId: String?,
        var cardNumber: String?,
        var cardType: String?,
        var serialNumer: String?,
        var orderTracking: String?,
        val entireResponse: String
    ) : PGResponseStateDetails(
        PGOutcome("")
    )

    /**
     * A non-empty paymentApiError wins, and otherwise errorMessage is used. For example,
     * paymentApiError "" with errorMessage "Declined" gives "Declined". The top-level apiError is
     * never used for the outcome.
     */
    data class PaymentGatewayAPIResponse(
        val status: String,
        val apiError: String,
        val statusCode: Int,
        val errorMessage: String,
        val paymentApiStatus: String,
        val paymentApiError: String,
        val amount: Double,
        val tip: Double,
        var apiTransactionId: String?,
        val apiTransactionType: String,
        val apiReferenceNumber: String,
        var cardNumber: String?,
        var cardType: String?,
        var serialNumer: String?,
        var batchNumer: String?,
        val entireResponse: String
    ) : PGResponseStateDetails(
        PGOutcome(
            if (paymentApiError.isEmpty()) errorMessage
            else paymentApiError
        )
    )

    /**
     * This is the only subclass that passes two strings to PGOutcome: the error text and the
     * response text.
     */
    data class PaymentGatewatNatvieResponse(
        val status: String,
        val error: String,
        val pgCode: String,
        val invoiceNumber: String,
        val payAmount: Double,
        val response: String,
        val entireResponse: String
    ) : PGResponseStateDetails(
        PGOutcome(
            error,
            response
        )
    )

    /**
     * The outcome is taken from reason. from() always builds this class with all three fields
     * empty.
     */
    data class DefualtResponse(
        val id: String,
        val stateRes: String,
        val reason: String,
    ) : PGResponseStateDetails(PGOutcome(reason))

}
