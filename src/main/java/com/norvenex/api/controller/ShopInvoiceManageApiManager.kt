package com.norvenex.api.controller

import com.norvenex.api.model.request.invoiceManage.CancelCreditSettlementRequest
import com.norvenex.api.model.request.invoiceManage.CreateCNCRRequest
import com.norvenex.api.model.request.invoiceManage.CreateCreditSettlementRequest
import com.norvenex.api.model.request.invoiceManage.CreditReceiptRequest
import com.norvenex.api.model.request.invoiceManage.DeleteCNCRRequest
import com.norvenex.api.model.request.invoiceManage.DeleteInvoiceRequest
import com.norvenex.api.model.request.invoiceManage.DownloadCustomerHistoryRequest
import com.norvenex.api.model.request.invoiceManage.DownloadSettlementsRequest
import com.norvenex.api.model.request.invoiceManage.toSpecialFieldMapWithEmpty
import com.norvenex.api.model.response.invoiceManage.CancelCreditSettlementResponse
import com.norvenex.api.model.response.invoiceManage.CreateCNCRResponse
import com.norvenex.api.model.response.invoiceManage.CreateCreditSettlementResponse
import com.norvenex.api.model.response.invoiceManage.CreditReceiptResponse
import com.norvenex.api.model.response.invoiceManage.CreditSettlementHistoryResponseModel
import com.norvenex.api.model.response.invoiceManage.DeleteCNCRResponse
import com.norvenex.api.model.response.invoiceManage.DeleteInvoiceResponse
import com.norvenex.api.model.response.invoiceManage.DownloadCustomerResponseModel
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty

/**
 * Provides access to invoice and credit related API operations such as customer history,
 * credit receipts, credit settlements, invoice deletion and CNCR handling.
 *
 * This manager centralizes these network operations and links with [APIRequestManager]
 * for execution, retry support, and error handling.
 *
 * Key operations:
 *  - Fetch customer history and credit receipts
 *  - Fetch, create and cancel credit settlements
 *  - Delete invoices
 *  - Create and delete CNCRs
 */
object ShopInvoiceManageApiManager {

    /**
     * Get customer history and outstanding credit details.
     *
     * @param request [DownloadCustomerHistoryRequest] parameters.
     * @param callBack Callback to handle success or failure.
     * @param enableRetry Whether to retry automatically on failure. Defaults to false.
     */
    fun getCustomerHistory(
        request: DownloadCustomerHistoryRequest,
        callBack: ResponseCallBack<DownloadCustomerResponseModel>,
        enableRetry: Boolean = false
    ) {
        // The field map is built before the initialization check, so the request is converted even
        // when the call is then abandoned.
        val params = request.toFieldMapWithEmpty()
        // When this returns false the method stops here. apiInterface is read only after the check
        // passes, so keep the check ahead of call creation.
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getDownloadCustomerHistory(params)
        // No maxRetries is passed, so APIRequestManager's own default count applies whenever
        // enableRetry is true.
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Get customer credit receipts.
     *
     * @param request [CreditReceiptRequest] parameters.
     * @param callBack Callback to handle success or failure.
     * @param enableRetry Whether to retry automatically on failure. Defaults to false.
     */
    fun getCustomerCreditReceipts(
        request: CreditReceiptRequest,
        callBack: ResponseCallBack<CreditReceiptResponse>,
        enableRetry: Boolean = false
    ) {
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getCustomerCreditReceipts(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Download credit settlement history.
     *
     * @param request [DownloadSettlementsRequest] parameters.
     * @param callBack Callback to handle success or failure.
     * @param enableRetry Whether to retry automatically on failure. Defaults to false.
     */
    fun getCreditSettlementHistory(
        request: DownloadSettlementsRequest,
        callBack: ResponseCallBack<CreditSettlementHistoryResponseModel>,
        enableRetry: Boolean = false
    ) {
        // As in the other download calls, the core toFieldMapWithEmpty is used. The create, cancel
        // and delete calls below use the invoiceManage toSpecialFieldMapWithEmpty instead.
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getCreditSettlementHistory(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Creates a credit settlement. Params come from toSpecialFieldMapWithEmpty, and retry stays
     * off unless the caller passes enableRetry = true.
     */
    fun createCreditSettlement(
        request: CreateCreditSettlementRequest,
        callBack: ResponseCallBack<CreateCreditSettlementResponse>,
        enableRetry: Boolean = false
    ) {
        val params = request.toSpecialFieldMapWithEmpty()
        // apiInterface must not be read before this check passes. Every method here keeps this
        // order.
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.createCreditSettlement(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Cancels a credit settlement, using the same mapping, initialization check and retry default
     * as createCreditSettlement.
     */
    fun cancelCreditSettlement(
        request: CancelCreditSettlementRequest,
        callBack: ResponseCallBack<CancelCreditSettlementResponse>,
        enableRetry: Boolean = false
    ) {
        val params = request.toSpecialFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.cancelCreditSettlement(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Deletes an invoice, using the same mapping, initialization check and retry default as
     * createCreditSettlement.
     */
    fun deleteInvoice(
        request: DeleteInvoiceRequest,
        callBack: ResponseCallBack<DeleteInvoiceResponse>,
        enableRetry: Boolean = false
    ) {
        val params = request.toSpecialFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.deleteInvoice(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Creates a CNCR, following the same pattern as createCreditSettlement.
     */
    fun createCNCR(
        request: CreateCNCRRequest,
        callBack: ResponseCallBack<CreateCNCRResponse>,
        enableRetry: Boolean = false
    ) {
        val params = request.toSpecialFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.createCNCR(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }

    /**
     * Deletes a CNCR, following the same pattern as createCreditSettlement.
     */
    fun deleteCNCR(
        request: DeleteCNCRRequest,
        callBack: ResponseCallBack<DeleteCNCRResponse>,
        enableRetry: Boolean = false
    ) {
        val params = request.toSpecialFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val call = APIRequestManager.apiInterface.deleteCNCR(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, enableRetry = enableRetry)
    }
}
