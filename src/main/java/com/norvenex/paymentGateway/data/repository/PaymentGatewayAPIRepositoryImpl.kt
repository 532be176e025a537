/*
 * Runs payment-gateway operations (sale, status check, cancel and refund) as two chained
 * asynchronous calls. Each operation first asks PaymentGatewayApiManager for a fresh transaction
 * ID, then sends a gateway request carrying that ID and reports an outcome string with
 * PGResponseStateDetails to the caller's PaymentCallback. Two fields are shared across calls. The
 * ID kept by pay or refundPayment becomes the earlier reference that status and cancel requests
 * send, and a timeout in handleFailure changes how the next cancel reports its result. A pending
 * ECOCASH sale is settled later by a push message or by a three-minute timer in
 * firebasePushCallback.
 */
package com.norvenex.paymentGateway.data.repository

import android.util.Log
import com.norvenex.models.OpenBillReceipt
import com.norvenex.paymentGateway.data.source.PaymentGatewayApiManager
import com.norvenex.paymentGateway.domain.model.IDGenerationApiRequest
import com.norvenex.paymentGateway.domain.model.IDGenerationResponseModel
import com.norvenex.paymentGateway.domain.model.PaymentGatewayAPIRequest
import com.norvenex.paymentGateway.domain.model.PaymentGatewayResponseModel
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayAPIRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.paymentGateway.integration.listener.FirebasePushPGObserver
import com.norvenex.util.Utility
import com.valvovo.core.networking.utils.ResponseCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * {@link PaymentGatewayAPIRepositoryImpl}
 * <p>
 * This class provides implementation for {@link PaymentGatewayAPIRepository}
 * Main tasks are:
 * 1.Generate Transaction ID
 * 2.Integrate with Payment Gateway
 **/
class PaymentGatewayAPIRepositoryImpl : PaymentGatewayAPIRepository {
    /**
     * Holds the ID generated for the latest pay or refundPayment, and paymentStatus and
     * cacnelPayment send it as the earlier reference. A refund overwrites a sale's ID here, so a
     * status check or cancel after a refund refers to the refund. It is null until set, and also
     * null when the ID response carried no result.
     */
    private var transactionReferenceID: String? = null
    /**
     * Set to TIMEOUT_RECOVERY only by handleFailure on a timeout. Reset to NORMAL only when a
     * cancel reply with a body arrives. While it is TIMEOUT_RECOVERY, a gateway CANCEL or TIMEOUT
     * on cancel is reported as SUCCESS instead of CANCELED.
     */
    private var flowState = PaymentFlowState.NORMAL


    /**
     * Runs a sale: an ID request, then a SALE request built from the invoice, amounts, item count
     * and phone number. Each shown branch reports to callback, except a pending ECOCASH sale,
     * which hands off to firebasePushCallback.
     */
    override fun pay(
        appKey: String,
        locationId: String,
        pgCode: String,
        invoiceNumber: String,
        payAmount: String,
        tipAmount: String,
        phoneNo: String,
        receipt: OpenBillReceipt,
        callback: PaymentCallback
    ) {
        // Generate transaction ID with ID Generation API
        PaymentGatewayApiManager.transactionIdGenerate(
            IDGenerationApiRequest(
                "TRANSACTION_ID",
                appKey,
                locationId,
                "PAYMENT_GATEWAY",
            ),
            object : ResponseCallBack<IDGenerationResponseModel> {
                // A 2xx reply is not enough on its own: the body must exist and report
                // isSuccess(). Otherwise the sale stops here and no gateway request is sent.
                override fun onSuccess(response: Response<IDGenerationResponseModel>) {
                    if (!response.isSuccessful || response.body()?.isSuccess() != true) {
                        // Reported as FAILED without any gateway response model, because no
                        // payment request was made.
                        callback.onResult("FAILED", PGResponseStateDetails.from(""))
                        return
                    }
                    if (response.isSuccessful) {
                        // The new ID is stored before the sale request goes out, so a status check
                        // or cancel issued while the sale is still in flight already refers to
                        // this sale.
                        response.body()?.let { idGenerationResponseModel ->
                            transactionReferenceID =
                                idGenerationResponseModel.result?.transactionId // Store api_txn_id
                            // The request arguments are positional. The new ID goes in the same
                            // slot that status and cancel use for their fresh ID, and the
                            // earlier-reference slot stays null. The item count is sent as text.
                            if (idGenerationResponseModel.isSuccess()) {
                                // Execute Pay transaction
                                PaymentGatewayApiManager.executePaymentGateway(
                                    PaymentGatewayAPIRequest(
                                        "PG_SEND_REQUEST",
                                        appKey,
                                        null,
                                        pgCode,
                                        idGenerationResponseModel.result?.transactionId,  // New api_txn_id
                                        null,
                                        Utility.getDateTime(),
                                        "POS",
                                        invoiceNumber,
                                        "SALE",
                                        payAmount,
                                        tipAmount,
                                        receipt.numberOfItem.toString(),
                                        phoneNo
                                    ),
                                    object : ResponseCallBack<PaymentGatewayResponseModel> {
                                        // Maps the gateway status to the caller's result. SUCCESS
                                        // gives SUCCESS, CANCEL gives FAILED, and PENDING waits
                                        // for a push only for ECOCASH. Any other status, including
                                        // a null result, gives FAILED; for example, a "TIMEOUT"
                                        // status on a sale falls to the last branch.
                                        override fun onSuccess(response: Response<PaymentGatewayResponseModel>) {
                                            if (response.isSuccessful) {
                                                response.body()?.let { paymentGatewayResponseModel ->
                                                    if (paymentGatewayResponseModel.result?.paymentApiStatus == "SUCCESS") {
                                                        // Payment Success
                                                        callback.onResult(
                                                            "SUCCESS",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    } else if (paymentGatewayResponseModel.result?.paymentApiStatus == "CANCEL") {
                                                        // Payment Failed
                                                        callback.onResult(
                                                            "FAILED",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    } else if (paymentGatewayResponseModel.result?.paymentApiStatus == "PENDING") {
                                                        // Payment Pending
                                                        if (pgCode == "ECOCASH") {
                                                            // Start Firebase Push Listener
                                                            firebasePushCallback(
                                                                callback,
                                                                paymentGatewayResponseModel
                                                            )
                                                        } else {
                                                            // Gateways other than ECOCASH get no push listener,
                                                            // so a PENDING sale on them is reported as FAILED
                                                            // with the gateway's details attached.
                                                            callback.onResult(
                                                                "FAILED",
                                                                PGResponseStateDetails.from(
                                                                    paymentGatewayResponseModel
                                                                )
                                                            )
                                                        }
                                                    } else {
                                                        // Payment Failed
                                                        callback.onResult(
                                                            "FAILED",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    }
                                                } ?: callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            } else {
                                                // A non-2xx reply to the sale request reports FAILED
                                                // without response details and leaves flowState
                                                // untouched, unlike the transport failures below.
                                                callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            }
                                        }

                                        // A transport-level failure of the sale request goes
                                        // through handleFailure. That can report NO_INTERNET or
                                        // TIME_OUT, and on a timeout it arms the recovery state
                                        // for the next cancel.
                                        override fun onFailure(
                                            errorMessage: String,
                                            responseCode: Int
                                        ) {
                                            handleFailure(
                                                errorMessage,
                                                responseCode,
                                                callback
                                            )
                                        }

                                    }
                                )
                            }
                        }
                    }
                }

                // A failed ID request in pay is reported as plain FAILED without handleFailure. It
                // therefore never yields NO_INTERNET or TIME_OUT and never sets TIMEOUT_RECOVERY.
                override fun onFailure(errorMessage: String, responseCode: Int) {
                    callback.onResult(
                        "FAILED",
                        PGResponseStateDetails.from("")
                    )
                }
            }
        )
    }

    /**
     * Checks a transaction's status with a fresh ID. The earlier reference it sends is the stored
     * transactionReferenceID field, so the result concerns whatever pay or refundPayment ran last
     * on this instance.
     */
    override fun paymentStatus(
        appKey: String,
        locationId: String,
        pgCode: String,
        transactionReferenceId: String,
        callback: PaymentCallback
    ) {
        // Generate transaction ID with ID Generation API
        PaymentGatewayApiManager.transactionIdGenerate(
            IDGenerationApiRequest(
                "TRANSACTION_ID",
                appKey,
                locationId,
                "PAYMENT_GATEWAY",
            ),
            object : ResponseCallBack<IDGenerationResponseModel> {
                override fun onSuccess(response: Response<IDGenerationResponseModel>) {
                    // Same guard as in pay: the status request is sent only when the ID call
                    // answered 2xx with a successful body.
                    if (!response.isSuccessful || response.body()?.isSuccess() != true) {
                        callback.onResult("FAILED", PGResponseStateDetails.from(""))
                        return
                    }
                    if (response.isSuccessful) {
                        // Unlike pay and refundPayment, this method uses the new ID only for this
                        // request and does not keep it. Repeated status checks therefore keep
                        // pointing at the same stored transaction.
                        response.body()?.let { idGenerationResponseModel ->
                            if (idGenerationResponseModel.isSuccess()) {
                                // Payment Status Request
                                PaymentGatewayApiManager.executePaymentGateway(
                                    PaymentGatewayAPIRequest(
                                        "PG_GET_REQUEST_STATUS",
                                        appKey,
                                        null,
                                        pgCode,
                                        idGenerationResponseModel.result?.transactionId, // New api_txn_id
                                        transactionReferenceID, // Old api_txn_id,
                                        Utility.getDateTime(),
                                        "POS",
                                        null,
                                        "PAYMENT_STATUS"
                                    ),
                                    object : ResponseCallBack<PaymentGatewayResponseModel> {
                                        // PENDING is passed through as PENDING here, whereas pay
                                        // turns a non-ECOCASH PENDING into FAILED.
                                        override fun onSuccess(response: Response<PaymentGatewayResponseModel>) {
                                            if (response.isSuccessful) {
                                                response.body()?.let { paymentGatewayResponseModel ->
                                                    // Payment Success
                                                    if (paymentGatewayResponseModel.result?.paymentApiStatus == "SUCCESS") {
                                                        callback.onResult(
                                                            "SUCCESS",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    } else if (paymentGatewayResponseModel.result?.paymentApiStatus == "PENDING") {
                                                        callback.onResult(
                                                            "PENDING",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    } else {
                                                        // Covers CANCEL, TIMEOUT, any unknown status and a
                                                        // missing result alike.
                                                        callback.onResult(
                                                            "FAILED",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    }
                                                } ?: callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            } else {
                                                // A non-2xx status reply reports FAILED without
                                                // response details.
                                                callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            }
                                        }

                                        // A timed-out status check also goes through
                                        // handleFailure. So it arms TIMEOUT_RECOVERY for the next
                                        // cancel, just as a timed-out sale does.
                                        override fun onFailure(
                                            errorMessage: String,
                                            responseCode: Int
                                        ) {
                                            handleFailure(
                                                errorMessage,
                                                responseCode,
                                                callback
                                            )
                                        }

                                    }
                                )
                            }
                        }
                    }
                }

                // Here a failed ID request is also classified by handleFailure, unlike the other
                // three operations. The caller can therefore see NO_INTERNET or TIME_OUT before
                // any status request was sent.
                override fun onFailure(errorMessage: String, responseCode: Int) {
                    handleFailure(errorMessage, responseCode, callback)
                }
            }
        )
    }

    /**
     * Cancels the transaction stored in transactionReferenceID with a PG_SEND_REQUEST of type
     * PAYMENT_CANCEL. How a confirmed cancel is reported depends on flowState, which a timeout in
     * an earlier sale, status check or refund can set.
     */
    override fun cacnelPayment(
        appKey: String,
        locationId: String,
        pgCode: String,
        callback: PaymentCallback
    ) {
        // Generate transaction ID with ID Generation API
        PaymentGatewayApiManager.transactionIdGenerate(
            IDGenerationApiRequest(
                "TRANSACTION_ID",
                appKey,
                locationId,
                "PAYMENT_GATEWAY",
            ),
            object : ResponseCallBack<IDGenerationResponseModel> {
                override fun onSuccess(response: Response<IDGenerationResponseModel>) {
                    // A cancel is only sent after a successful ID reply; otherwise the caller gets
                    // FAILED and flowState is unchanged.
                    if (!response.isSuccessful || response.body()?.isSuccess() != true) {
                        callback.onResult("FAILED", PGResponseStateDetails.from(""))
                        return
                    }
                    if (response.isSuccessful) {
                        response.body()?.let { idGenerationResponseModel ->
                            if (idGenerationResponseModel.isSuccess()) {
                                // Cancel Transaction
                                PaymentGatewayApiManager.executePaymentGateway(
                                    PaymentGatewayAPIRequest(
                                        "PG_SEND_REQUEST",
                                        appKey,
                                        null,
                                        pgCode,
                                        idGenerationResponseModel.result?.transactionId, // New api_txn_id
                                        transactionReferenceID, // Old api_txn_id,
                                        Utility.getDateTime(),
                                        "POS",
                                        null,
                                        "PAYMENT_CANCEL"
                                    ),
                                    object : ResponseCallBack<PaymentGatewayResponseModel> {
                                        // Both CANCEL and TIMEOUT from the gateway count as a
                                        // confirmed cancel. Any other status, SUCCESS included, is
                                        // reported as FAILED.
                                        override fun onSuccess(response: Response<PaymentGatewayResponseModel>) {
                                            if (response.isSuccessful) {
                                                response.body()?.let { paymentGatewayResponseModel ->
                                                    // Cancelled or timed out
                                                    if (paymentGatewayResponseModel.result?.paymentApiStatus == "CANCEL"
                                                        || paymentGatewayResponseModel.result?.paymentApiStatus == "TIMEOUT"
                                                    ) {
                                                        // While TIMEOUT_RECOVERY is set, a confirmed cancel
                                                        // is reported as SUCCESS; in normal flow the same
                                                        // reply is CANCELED. Example: a sale fails with HTTP
                                                        // 504, so handleFailure sets TIMEOUT_RECOVERY. A
                                                        // cancel answered with TIMEOUT then reports SUCCESS,
                                                        // and a repeat cancel reports CANCELED.
                                                        if (flowState == PaymentFlowState.TIMEOUT_RECOVERY) {
                                                            callback.onResult(
                                                                "SUCCESS",
                                                                PGResponseStateDetails.from(
                                                                    paymentGatewayResponseModel
                                                                )
                                                            )
                                                        } else {
                                                            callback.onResult(
                                                                "CANCELED",
                                                                PGResponseStateDetails.from(
                                                                    paymentGatewayResponseModel
                                                                )
                                                            )
                                                        }
                                                    } else {
                                                        // A null result also lands here as FAILED, and
                                                        // flowState is still reset just below.
                                                        callback.onResult(
                                                            "FAILED",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    }
                                                    // Runs after any reply with a body, whatever its
                                                    // status, so one cancel ends the recovery state. A
                                                    // non-2xx reply, an empty body or a transport
                                                    // failure leaves TIMEOUT_RECOVERY in place for a
                                                    // later cancel.
                                                    flowState = PaymentFlowState.NORMAL
                                                } ?: callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            } else {
                                                callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            }
                                        }

                                        // Transport failures of the cancel request bypass
                                        // handleFailure. A cancel that times out therefore reports
                                        // plain FAILED and neither sets nor clears flowState.
                                        override fun onFailure(
                                            errorMessage: String,
                                            responseCode: Int
                                        ) {
                                            callback.onResult(
                                                "FAILED",
                                                PGResponseStateDetails.from("")
                                            )
                                        }

                                    }
                                )
                            }
                        }
                    }
                }

                // A failed ID request before a cancel is plain FAILED, and no cancel request is
                // sent.
                override fun onFailure(errorMessage: String, responseCode: Int) {
                    callback.onResult(
                        "FAILED",
                        PGResponseStateDetails.from("")
                    )
                }
            }
        )
    }

    /**
     * Refunds the earlier transaction named by the caller's reference, for the given amount and
     * invoice. The fresh ID is stored in transactionReferenceID, replacing any sale ID kept there.
     */
    override fun refundPayment(
        appKey: String,
        locationId: String,
        pgCode: String,
        transactionReferenceId: String,
        invoiceNumber: String,
        amount: String,
        callback: PaymentCallback
    ) {
        // Generate transaction ID with ID Generation API
        PaymentGatewayApiManager.transactionIdGenerate(
            IDGenerationApiRequest(
                "TRANSACTION_ID",
                appKey,
                locationId,
                "PAYMENT_GATEWAY",
            ),
            object : ResponseCallBack<IDGenerationResponseModel> {
                override fun onSuccess(response: Response<IDGenerationResponseModel>) {
                    // Same guard as the other operations: no refund request is sent unless the ID
                    // reply is 2xx with a successful body.
                    if (!response.isSuccessful || response.body()?.isSuccess() != true) {
                        callback.onResult("FAILED", PGResponseStateDetails.from(""))
                        return
                    }
                    if (response.isSuccessful) {
                        // Storing this ID means a later paymentStatus or cacnelPayment refers to
                        // the refund rather than to the original sale.
                        response.body()?.let { idGenerationResponseModel ->
                            transactionReferenceID =
                                idGenerationResponseModel.result?.transactionId // Store api_txn_id
                            if (idGenerationResponseModel.isSuccess()) {
                                // The timestamp is taken once the ID has arrived and is sent as
                                // the request time.
                                val dateTime = Utility.getDateTime()
                                // Refund Transaction
                                PaymentGatewayApiManager.executePaymentGateway(
                                    PaymentGatewayAPIRequest(
                                        "PG_SEND_REQUEST",
                                        appKey,
                                        null,
                                        pgCode,
                                        idGenerationResponseModel.result?.transactionId,  // New api_txn_id
                                        transactionReferenceId,
                                        dateTime,
                                        "POS",
                                        invoiceNumber,
                                        "PAYMENT_REFUND",
                                        amount,
                                    ),
                                    object : ResponseCallBack<PaymentGatewayResponseModel> {
                                        // Only a gateway SUCCESS counts as a completed refund.
                                        // PENDING, CANCEL, a missing result and every other status
                                        // report FAILED with the gateway's details.
                                        override fun onSuccess(response: Response<PaymentGatewayResponseModel>) {
                                            if (response.isSuccessful) {
                                                response.body()?.let { paymentGatewayResponseModel ->
                                                    // Refund Success
                                                    if (paymentGatewayResponseModel.result?.paymentApiStatus == "SUCCESS") {
                                                        // Payment Success
                                                        callback.onResult(
                                                            "SUCCESS",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    } else {
                                                        callback.onResult(
                                                            "FAILED",
                                                            PGResponseStateDetails.from(
                                                                paymentGatewayResponseModel
                                                            )
                                                        )
                                                    }

                                                } ?: callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            } else {
                                                // A non-2xx refund reply reports FAILED without
                                                // response details.
                                                callback.onResult(
                                                    "FAILED",
                                                    PGResponseStateDetails.from("")
                                                )
                                            }
                                        }

                                        // Transport failures of the refund request go through
                                        // handleFailure, so a timed-out refund also arms
                                        // TIMEOUT_RECOVERY.
                                        override fun onFailure(
                                            errorMessage: String,
                                            responseCode: Int
                                        ) {
                                            handleFailure(
                                                errorMessage,
                                                responseCode,
                                                callback
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                }

                // A failed ID request before a refund is plain FAILED, and no refund request is
                // sent.
                override fun onFailure(errorMessage: String, responseCode: Int) {
                    callback.onResult(
                        "FAILED",
                        PGResponseStateDetails.from("")
                    )
                }
            }
        )
    }

     /**
      * A two-state flag that only changes how cacnelPayment reports a confirmed cancel.
      */
     private enum class PaymentFlowState {
        NORMAL,
        /**
         * Entered only from the timeout branch of handleFailure.
         */
        TIMEOUT_RECOVERY
    }

    /**
     * Turns a transport-level failure into NO_INTERNET, TIME_OUT or FAILED and reports it with an
     * ERROR detail. The detail holds the response code and a description. It is called from the
     * sale, status and refund paths, and on a timeout it also changes flowState.
     */
    private fun handleFailure(errorMessage: String, responseCode: Int, callback: PaymentCallback) {
        var internalResult = "FAILED"
        // This default text is kept when nothing more specific applies; for example, code 500
        // gives "Transaction Failed (Error: 500)".
        var errorDescription = "Transaction Failed (Error: $responseCode)"

        // 1. Detect No Internet (Responsiveness)
        // Check for common network error keywords and codes
        val isNoInternet = responseCode <= 1 &&
                (errorMessage.contains("Unable to resolve host", ignoreCase = true) ||
                        errorMessage.contains("ConnectException", ignoreCase = true) ||
                        errorMessage.contains("Network is unreachable", ignoreCase = true) ||
                        errorMessage.contains("No address associated with hostname", ignoreCase = true) ||
                        errorMessage.isBlank())

        // 2. Detect Timeout (Gateway Timeout 504 or network timeout)
        val isTimeout = responseCode == 504 ||
                errorMessage.contains("timeout", ignoreCase = true)

        // No-internet requires a response code of 1 or less plus a known connection-error phrase
        // or a blank message. It is checked before timeout, so it wins when both match. Examples:
        // code 0 with "Unable to resolve host" gives NO_INTERNET. Code 0 with
        // "SocketTimeoutException" gives TIME_OUT, because "timeout" matches regardless of case.
        // Code 504 gives TIME_OUT whatever the message.
        if (isNoInternet) {
            internalResult = "NO_INTERNET"
            errorDescription = "Connection lost. Please check your internet."
        } else if (isTimeout) {
            // This is the only branch that sets TIMEOUT_RECOVERY; NO_INTERNET and FAILED leave
            // flowState as it was.
            internalResult = "TIME_OUT"
            errorDescription = "The request timed out. Please check the transaction status."
            // Update state for recovery flow
            flowState = PaymentFlowState.TIMEOUT_RECOVERY
        } else {
            // For other failures, a non-blank message replaces the default text. A blank message
            // keeps it, as with code 500; a blank message with code 0 never reaches here, because
            // it counts as no internet.
            errorDescription = if (errorMessage.isBlank()) errorDescription else errorMessage
        }

        // The three values go positionally into DefualtResponse: the fixed "ERROR", the code as
        // text (such as "504") and the chosen description.
        callback.onResult(
            internalResult,
            PGResponseStateDetails.from(
                PGResponseStateDetails.DefualtResponse(
                    "ERROR",
                    responseCode.toString(),
                    errorDescription
                )
            )
        )
    }

    /**
     * Handle Payment in Firebase Callback
     */
    private fun firebasePushCallback(
        callback: PaymentCallback,
        res: PaymentGatewayResponseModel
    ) {
        // Starts a fallback timer of 180000 ms, three minutes, on the IO dispatcher. If no push
        // has cancelled it by then, it clears the observer callback on the main thread and reports
        // PENDING with the original gateway response. The job is kept in a val so the push handler
        // below can cancel it.
        val pgTimeOutJobService = CoroutineScope(Dispatchers.IO).launch {
            delay(180000)
            withContext(Dispatchers.Main){
                FirebasePushPGObserver.getInstance().setFirebasePushObserverCallback(null)
                // PENDING here means no push confirmed the payment within the wait. paymentStatus
                // passes PENDING through, so a later status check can settle it.
                callback.onResult(
                    "PENDING",
                    PGResponseStateDetails.from(res)
                )
            }
        }

        // Registered after the timer starts. Each push message cancels the timer and turns the
        // message into SUCCESS or FAILED. Both outcomes attach the original PENDING gateway
        // response, not data from the push.
        FirebasePushPGObserver.getInstance().setFirebasePushObserverCallback { message ->
            Log.d("TAG", "setFirebasePushObserverCallback_onMessageReceived: $message")
            // Stops the timer if it is still waiting, so it does not also report PENDING after
            // this push is handled.
            pgTimeOutJobService.cancel()
            // Stays null when the message is not valid JSON or lacks "payment_status", and null
            // falls to FAILED below.
            var pgStatus: String? = null
            try {
                // The message is parsed from its toString() form, so whatever the observer
                // delivers must print as a JSON object. For example, {"payment_status":"SUCCESS"}
                // yields SUCCESS.
                val jsonObject = JSONObject(message.toString())
                // getString throws when the key is missing, and the empty catch turns that into a
                // null status rather than a crash.
                pgStatus = jsonObject.getString("payment_status")
            } catch (_: Exception) {
            }

            // Only the exact, case-sensitive text SUCCESS counts. A push carrying "success",
            // "PENDING" or anything else reports FAILED.
            if (pgStatus == "SUCCESS") {
                callback.onResult(
                    "SUCCESS",
                    PGResponseStateDetails.from(res)
                )
            } else {
                callback.onResult(
                    "FAILED",
                    PGResponseStateDetails.from(res)
                )
            }
        }
    }
}
