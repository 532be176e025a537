/*
 * Wraps an IPaymentGateway and turns the result of each gateway operation into a status string
 * ("SUCCESS", "FAILED", "CANCELED" or "PENDING") plus PGResponseStateDetails, which it hands to
 * the optional paymentCallback. Each public method forwards its arguments to the gateway together
 * with a lambda. That lambda picks a private handler by the runtime type of the result, and each
 * handler decides the status for its own response type. A result whose type no branch matches is
 * dropped without any report, except in init, which reports FAILED. The class keeps no state of
 * its own beyond the gateway and the callback.
 */
package com.norvenex.paymentGateway.integration

import com.pax.poslink.ProcessTransResult.ProcessTransResultCode
import com.pax.unifiedsdk.message.BaseResponse
import com.payable.sdk.PayableSale
import com.norvenex.paymentGateway.integration.cba.UnifiedAPIBaseResponse
import com.norvenex.paymentGateway.integration.cba.UnifiedAPIResultState
import com.norvenex.paymentGateway.integration.pax.ProcessBatchResponse
import com.norvenex.paymentGateway.integration.pax.ProcessTransResponse
import com.norvenex.paymentGateway.integration.payable.ecr.PayableECRBaseResponse
import com.belrono.unifiedepossdk.PaymentStateSubscription.CancellationResult
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentState
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateDetails
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentStateReason
import com.belrono.unifiedepossdk.RefundResultSubscription
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails

/**
 * Every report goes through paymentCallback with a safe call, so with a null callback the
 * operations still run but nothing is reported.
 */
class PaymentGatewayProcessor(
    private val gateway: IPaymentGateway,
    private val paymentCallback: PaymentCallback?
) {

    fun init(params: PaymentGatewayInitParams) {
        // Unlike the other operations, init reports FAILED with empty details for any unexpected
        // result type instead of ignoring it.
        gateway.initialize(params) { res ->
            when (res) {
                is LinkedDeviceDetails -> handleTeyaInitResponse(res)
                is String -> handleGenericInitResponse(res)
                else -> paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(""))
            }
        }
    }

    fun pay(amount: Double, currency: String, tip: Double? = null, invoiceNumber:String) {
        // processPayment returns a Boolean separately from the result lambda; when it is false,
        // pay reports the failure itself.
        val success = gateway.processPayment(amount, currency, tip, invoiceNumber) { res ->
            when (res) {
                is PaymentStateDetails -> handleTeyaPaymentResponse(res)
                is BaseResponse -> handleCbaPaymentResponse(res)
                is ProcessTransResponse -> handlePaxPaymentResponse(res)
                is PayableECRBaseResponse ->  handlePayableECRResponse(res)
                is PayableSale -> handlePayableDevResponse(res)
                is String -> handleGenericPaymentResponse(res)
            }
        }
        // For an amount of 12.5, the details text reads "Payment failed for 12.5".
        if (!success) {
            paymentCallback?.onResult(
                "FAILED",
                PGResponseStateDetails.from("Payment failed for $amount")
            )
        }
    }

    fun cancel() {
        // Only the two cancel response types are handled; a result of any other type produces no
        // callback.
        gateway.cancelPayment { res ->
            when (res) {
                is CancellationResult -> handleTeyaCancelResponse(res)
                is UnifiedAPIBaseResponse -> handleCbaCancelResponse(res)
            }
        }
    }

    fun refund(transactionId: String, amount: Double, currency: String) {
        // Refund results are handled for three response types; any other type is ignored.
        gateway.refundPayment(transactionId, amount, currency) { res ->
            when (res) {
                is RefundResultSubscription.ResultDetails -> handleTeyaRefundResponse(res)
                is BaseResponse -> handleCbaRefundResponse(res)
                is ProcessTransResponse -> handlePaxRefundResponse(res)
            }
        }
    }

    /**
     * Void is handled only for the BaseResponse and PAX response types.
     */
    fun void(transactionId: String) {
        gateway.voidPayment(transactionId) { res ->
            when (res) {
                is BaseResponse -> handleCbaVoidResponse(res)
                is ProcessTransResponse -> handlePaxVoidResponse(res)
            }
        }
    }

    /**
     * Tip adjustment reports only for a PAX ProcessTransResponse.
     */
    fun tip(transId: String, totalAmount: Double) {
        gateway.tipAdjustment(transId, totalAmount) { res ->
            when (res) {
                is ProcessTransResponse -> handlePaxTipResponse(res)
            }
        }
    }

    /**
     * wipe takes no result lambda, so forget never reports through the callback.
     */
    fun forget(params : PaymentGatewayInitParams) {
        gateway.wipe(params)
    }

    fun batch() {
        // Batch close reports only for a PAX ProcessBatchResponse.
        gateway.batchClose { res ->
            when (res) {
                is ProcessBatchResponse -> handlePaxBatchResponse(res)
            }
        }
    }

    // --- Response handler methods ---
    // Each method can extract specific fields from that gateway's response type

    private fun handleTeyaInitResponse(res: LinkedDeviceDetails) {
        paymentCallback?.onResult(
            "SUCCESS", PGResponseStateDetails.from(res)
        )
    }

    private fun handleGenericInitResponse(res: String) {
        // The match is exact and case-sensitive, so "success" counts as a failure, and the failure
        // report carries empty details rather than the string.
        if (res == "SUCCESS") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(""))
        }
    }

    private fun handleTeyaPaymentResponse(res: PaymentStateDetails) {
        // Teya sends intermediate states. Non-final states are ignored except Cancelling, which is
        // reported as PENDING straight away.
        if (res.isFinal) {
            when {
                res.state == PaymentState.Successful -> {
                    paymentCallback?.onResult(
                        "SUCCESS",
                        PGResponseStateDetails.from(res)
                    )
                }

                // A final Canceled state counts as CANCELED only when its reason is
                // CanceledByEpos; a cancel with any other reason falls through to FAILED.
                res.state == PaymentState.Canceled && res.reason == PaymentStateReason.CanceledByEpos -> {
                    paymentCallback?.onResult("CANCELED", PGResponseStateDetails.from(res))
                }

                else -> {
                    paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
                }
            }
        } else {
            if (res.state == PaymentState.Cancelling) {
                paymentCallback?.onResult("PENDING", PGResponseStateDetails.from(res))
            }
        }
    }

    private fun handleCbaPaymentResponse(res: BaseResponse) {
        // An rspCode of 0 is the only success; any other value, negative or positive, is reported
        // as FAILED with the response attached.
        if (res.rspCode == 0) {
            paymentCallback?.onResult(
                "SUCCESS",
                PGResponseStateDetails.from(res)
            )
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handlePaxPaymentResponse(res: ProcessTransResponse) {
        // Success needs two checks: the transaction call must return OK, and the terminal's
        // ResultCode must be exactly "000000". A null processTransResult or response fails through
        // the safe calls.
        if (res.processTransResult?.Code == ProcessTransResultCode.OK) {
            val result = res.response
            if (result?.ResultCode == "000000") {
                paymentCallback?.onResult(
                    "SUCCESS",
                    PGResponseStateDetails.from(res)
                )
            } else {
                paymentCallback?.onResult(
                    "FAILED",
                    PGResponseStateDetails.from(res)
                )
            }
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handleGenericPaymentResponse(res: String) {
        // As in init, only the exact string "SUCCESS" passes; any other text is a failure.
        if (res == "SUCCESS") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handleTeyaCancelResponse(res: CancellationResult) {
        // Only CancellingPayment is reported as PENDING; every other CancellationResult is
        // reported as FAILED.
        if (res == CancellationResult.CancellingPayment) {
            paymentCallback?.onResult("PENDING", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handleCbaCancelResponse(res: UnifiedAPIBaseResponse) {
        // Only a CANCELED state triggers a report; any other state produces no callback at all.
        if (res.state == UnifiedAPIResultState.CANCELED) {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        }
    }

    private fun handleTeyaRefundResponse(res: RefundResultSubscription.ResultDetails) {
        // Success is judged only by whether gatewayRefundId is present, and the failure report
        // sends empty details instead of the response.
        if (res.gatewayRefundId != null) {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(""))
        }
    }

    private fun handleCbaRefundResponse(res: BaseResponse) {
        if (res.rspCode == 0) {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handlePaxRefundResponse(res: ProcessTransResponse) {
        // This uses the same two checks as a PAX payment, combined into one condition.
        if (res.processTransResult?.Code == ProcessTransResultCode.OK && res.response?.ResultCode == "000000") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handleCbaVoidResponse(res: BaseResponse) {
        if (res.rspCode == 0) {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handlePaxVoidResponse(res: ProcessTransResponse) {
        if (res.processTransResult?.Code == ProcessTransResultCode.OK && res.response?.ResultCode == "000000") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult(
                "FAILED", PGResponseStateDetails.from(res)
            )
        }
    }

    private fun handlePaxTipResponse(res: ProcessTransResponse) {
        if (res.processTransResult?.Code == ProcessTransResultCode.OK && res.response?.ResultCode == "000000") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }


    private fun handlePaxBatchResponse(res: ProcessBatchResponse) {
        // The batch response goes through the same OK and "000000" checks as the PAX transaction
        // handlers.
        if (res.processTransResult?.Code == ProcessTransResultCode.OK && res.response?.ResultCode == "000000") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }


    private fun handlePayableECRResponse(res: PayableECRBaseResponse) {
        // A code of 200 is not enough on its own; the request endpoint decides the status. PAYMENT
        // maps to SUCCESS and STOP to CANCELED, while code 200 with any other endpoint, or a null
        // payableResponse, maps to FAILED.
        if (res.code == 200 && res.payableResponse?.request?.endpoint == "PAYMENT") {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else if (res.code == 200 && res.payableResponse?.request?.endpoint == "STOP") {
            paymentCallback?.onResult("CANCELED", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

    private fun handlePayableDevResponse(res: PayableSale) {
        // Only statusCode 222 counts as success; every other code is reported as FAILED.
        if (res.statusCode == 222) {
            paymentCallback?.onResult("SUCCESS", PGResponseStateDetails.from(res))
        } else {
            paymentCallback?.onResult("FAILED", PGResponseStateDetails.from(res))
        }
    }

}
