package com.norvenex.api.controller

import com.norvenex.api.model.request.HoldReceiptCustomerOrder.UploadHoldReceiptCustomerOrderRequest
import com.norvenex.api.model.request.UploadCustomerRequest
import com.norvenex.api.model.request.UploadInvoiceRequest
import com.norvenex.api.model.request.UploadProductRequest
import com.norvenex.api.model.request.UploadStockChangesRequest.UploadStockChangesRequest
import com.norvenex.api.model.request.backupManage.BackupOtherManualRequest
import com.norvenex.api.model.request.backupManage.BackupStockManualRequest
import com.norvenex.api.model.request.invoiceManage.UploadCreditInvoiceRequest
import com.norvenex.api.model.request.invoiceManage.toSpecialFieldMapWithEmpty
import com.norvenex.api.model.response.UploadShopStockChangesResponse.UploadStockChangesResponse
import com.norvenex.api.model.response.backupManage.BackupOtherManualResponse
import com.norvenex.api.model.response.backupManage.BackupStockManualResponse
import com.norvenex.api.model.response.invoiceManage.UploadCreditInvoiceResponse
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty
import okhttp3.ResponseBody

/**
 * Responsible for all data upload-related API operations.
 *
 * This manager handles communication with endpoints that send local
 * data (invoices, products, customers, stock changes, credit invoices,
 * hold receipts and manual backups) from the POS app to the server.
 */
object UploadAPIManager {

    // ===========================
    // STOCK CHANGES UPLOAD
    // ===========================

    /**
     * Uploads shop stock change records to the server.
     *
     * @param request The upload stock changes request object containing stock details.
     * @param callBack Callback to handle success or error response.
     * @param enableRetry Whether to automatically retry on failure.
     */
    fun uploadShopStockChanges(
        request: UploadStockChangesRequest,
        callBack: ResponseCallBack<UploadStockChangesResponse>,
        enableRetry: Boolean = true
    ) {
        // The map is built before the initialization check. If the check fails, it is discarded
        // and no request is created.
        val params = request.toFieldMapWithEmpty()
        // This returns early without touching apiInterface. Every upload method keeps this order.
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.uploadStockChanges(params)
        // Uploads retry by default, unlike the download managers. The count is fixed at 3 here, so
        // callers can turn retry off but cannot change the count.
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            maxRetries = 3,
            enableRetry = enableRetry
        )
    }

    // ===========================
    // CREDIT INVOICE UPLOAD
    // ===========================

    /**
     * Uploads credit invoice data to the server.
     *
     * @param request The request containing the credit invoice details.
     * @param callBack Callback handling success or failure.
     * @param enableRetry Whether to retry automatically on failure.
     */
    fun uploadCreditInvoice(
        request: UploadCreditInvoiceRequest,
        callBack: ResponseCallBack<UploadCreditInvoiceResponse>,
        enableRetry: Boolean = true
    ) {
        // This uses the invoiceManage toSpecialFieldMapWithEmpty extension, unlike the other
        // uploads here, which use the core toFieldMapWithEmpty.
        val params = request.toSpecialFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.uploadCreditInvoice(params)
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            maxRetries = 3,
            enableRetry = enableRetry
        )
    }

    // ===========================
    // HOLD RECEIPTS UPLOAD
    // ===========================

    /**
     * Uploads hold receipt data to the server.
     *
     * @param request The upload hold receipt request object.
     * @param callBack Callback to process the response or handle an error.
     * @param enableRetry Whether to automatically retry on failure.
     */
    fun uploadHoldReceipts(
        request: UploadHoldReceiptCustomerOrderRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        // The callback gets the raw okhttp3 ResponseBody rather than a parsed model. An OkHttp
        // body can be read only once and should be closed by whoever consumes it.
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.uploadHoldReceipts(params)
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            maxRetries = 3,
            enableRetry = enableRetry
        )
    }

    // ===========================
    // INVOICE UPLOAD
    // ===========================

    /**
     * Uploads invoice data from the POS system to the server.
     *
     * @param request The invoice upload request object containing invoice details.
     * @param callBack Callback to handle API response or error.
     * @param enableRetry Whether to automatically retry if the request fails.
     */
    fun uploadInvoice(
        request: UploadInvoiceRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.uploadInvoices(params)
        // As with uploadHoldReceipts, the result is an unparsed ResponseBody that the callback
        // must read and close.
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            maxRetries = 3,
            enableRetry = enableRetry
        )
    }

    // ===========================
    // PRODUCTS UPLOAD
    // ===========================

    /**
     * Uploads product data from the POS system to the server.
     *
     * @param request The product upload request object.
     * @param callBack Callback to handle API response or error.
     * @param enableRetry Whether to automatically retry on failure.
     */
    fun uploadProducts(
        request: UploadProductRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.uploadProducts(params)
        // The result is an unparsed ResponseBody, handled the same way as in uploadInvoice.
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            maxRetries = 3,
            enableRetry = enableRetry
        )
    }

    // ===========================
    // CUSTOMER UPLOAD
    // ===========================

    /**
     * Uploads customer data from the POS system to the server.
     *
     * @param request The customer upload request object.
     * @param callBack Callback to handle API response or error.
     * @param enableRetry Whether to automatically retry on failure.
     */
    fun uploadCustomer(
        request: UploadCustomerRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.uploadCustomer(params)
        // The result is an unparsed ResponseBody, handled the same way as in uploadInvoice.
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            maxRetries = 3,
            enableRetry = enableRetry
        )
    }

    /**
     * Sends a manual backup of other data. Like the other uploads, it retries by default, up to 3
     * times.
     */
    fun backupOtherManual(
        request: BackupOtherManualRequest,
        callBack: ResponseCallBack<BackupOtherManualResponse>,
        enableRetry: Boolean = true
    ) {
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.backupOtherManual(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, maxRetries = 3, enableRetry = enableRetry)
    }

    /**
     * Sends a manual stock backup, using the same mapping, initialization check and retry settings
     * as backupOtherManual.
     */
    fun backupStockManual(
        request: BackupStockManualRequest,
        callBack: ResponseCallBack<BackupStockManualResponse>,
        enableRetry: Boolean = true
    ) {
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.backupStockManual(params)
        APIRequestManager.performApiCall(callBack = callBack, requestCall = call, maxRetries = 3, enableRetry = enableRetry)
    }
}
