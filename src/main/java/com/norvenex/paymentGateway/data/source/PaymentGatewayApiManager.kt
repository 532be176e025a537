package com.norvenex.paymentGateway.data.source

import com.norvenex.paymentGateway.domain.model.IDGenerationApiRequest
import com.norvenex.paymentGateway.domain.model.IDGenerationResponseModel
import com.norvenex.paymentGateway.domain.model.PaymentGatewayAPIRequest
import com.norvenex.paymentGateway.domain.model.PaymentGatewayResponseModel
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty

/**
 * Dispatcher for payment-gateway network calls.
 *
 * All executors follow the same dispatch shape:
 * 1. Serialize the request model to a String field map via [toFieldMapWithEmpty]
 * 2. Guard with [APIRequestManager.isInitializedOrFail] (returns early if not initialized)
 * 3. Build the Retrofit call via [APIRequestManager.apiInterface]
 * 4. Dispatch through [APIRequestManager.performApiCall]
 */
object PaymentGatewayApiManager {

    // ── ID generation ─────────────────────────────────────────────────────

    /**
     * Requests a new transaction ID.
     *
     * @param request ID generation request.
     * @param callBack Callback receiving [IDGenerationResponseModel].
     * @param enableRetry Passed through to [APIRequestManager.performApiCall].
     */
    fun transactionIdGenerate(
        request: IDGenerationApiRequest,
        callBack: ResponseCallBack<IDGenerationResponseModel>,  // parsed response model
        enableRetry: Boolean = false
    ) {
        // The request is serialized before the initialization check, so serialization runs even
        // when the call is then refused.
        val fieldMap = request.toFieldMapWithEmpty()
        // If the check returns false, nothing is sent. Reporting that case is left to the check,
        // which receives the callback.
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.getTransactionId(fieldMap)
        // Retry stays off unless the caller passes true.
        APIRequestManager.performApiCall(call, callBack, enableRetry = enableRetry)
    }

    // ── Payment gateway execution ─────────────────────────────────────────

    /**
     * Submits a payment request to the gateway.
     *
     * @param request Payment gateway request.
     * @param callBack Callback receiving [PaymentGatewayResponseModel].
     * @param enableRetry Passed through to [APIRequestManager.performApiCall].
     */
    fun executePaymentGateway(
        request: PaymentGatewayAPIRequest,
        callBack: ResponseCallBack<PaymentGatewayResponseModel>,  // parsed response model
        enableRetry: Boolean = false
    ) {
        // This follows the same order as transactionIdGenerate: serialize, check, build the call,
        // then dispatch.
        val fieldMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.executePaymentGateway(fieldMap)
        APIRequestManager.performApiCall(call, callBack, enableRetry = enableRetry)
    }
}
