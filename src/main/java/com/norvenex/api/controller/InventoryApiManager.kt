/*
 * Issues the shop inventory requests: stock transfers and their validation, GRNs, adjustments and
 * their downloads. Every method follows the same order: it turns the request model into a field
 * map, stops early when APIRequestManager reports it is not initialized, builds the call from
 * apiInterface, and then hands it to performApiCall, which delivers the typed result to the
 * caller's ResponseCallBack. Retry is off unless the caller asks for it.
 */
package com.norvenex.api.controller

import com.norvenex.api.model.request.ShopStockGrnRequestModel
import com.norvenex.api.model.request.StockAdjustmentDownloadRequestModel
import com.norvenex.api.model.request.StockAdjustmentRequestModel
import com.norvenex.api.model.request.StockGrnDownloadRequestModel
import com.norvenex.api.model.request.StockTransferDownloadRequestModel
import com.norvenex.api.model.request.StockTransferRequestModel
import com.norvenex.api.model.request.StockTransferValidationRequestModel
import com.norvenex.api.model.request.toFieldMap
import com.norvenex.api.model.response.ShopStockGrnResponseModel
import com.norvenex.api.model.response.StockAdjustmentDownloadResponseModel
import com.norvenex.api.model.response.StockAdjustmentResponseModel
import com.norvenex.api.model.response.StockGrnDownloadResponseModel
import com.norvenex.api.model.response.StockTransferDownloadResponseModel
import com.norvenex.api.model.response.StockTransferProductValidationResponse
import com.norvenex.api.model.response.StockTransferResponseModel
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty

object InventoryApiManager {

    fun getShopStockTransfer(
        request: StockTransferRequestModel,
        callBack: ResponseCallBack<StockTransferResponseModel>,
        enableRetry: Boolean = false
    ) {
        val requestMap = request.toFieldMapWithEmpty()
        // The field map is built before this check, so conversion runs even when the method then
        // returns. The check must come before any use of apiInterface, and when it fails no call
        // is made or passed on.
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getShopStockTransfer(requestMap)
        // Named arguments skip any other parameters of performApiCall, so their defaults apply.
        // callBack receives the StockTransferResponseModel result.
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }

    fun shopStockTransferValidation(
        request: StockTransferValidationRequestModel,
        callBack: ResponseCallBack<StockTransferProductValidationResponse>,
        enableRetry: Boolean = false
    ) {
        val requestMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        // Validation goes through its own endpoint and answers with
        // StockTransferProductValidationResponse, not the transfer model.
        val call = APIRequestManager.apiInterface.shopStockTransferValidation(requestMap)
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }

    fun getShopStockGrn(
        request: ShopStockGrnRequestModel,
        callBack: ResponseCallBack<ShopStockGrnResponseModel>,
        enableRetry: Boolean = false
    ) {
        val requestMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getShopStockGrn(requestMap)
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }

    fun getShopStockAdjustment(
        request: StockAdjustmentRequestModel,
        callBack: ResponseCallBack<StockAdjustmentResponseModel>,
        enableRetry: Boolean = false
    ) {
        // Unlike the other methods here, this one uses toFieldMap from the request-model package
        // rather than toFieldMapWithEmpty, so fields are converted by that function's rules.
        val requestMap = request.toFieldMap()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getShopStockAdjustment(requestMap)
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }

/**
 * Sends the GRN download request through the downloadStockGrn endpoint. It is a member of the
 * object despite its indentation.
 */
fun downloadGrnStock(
    request: StockGrnDownloadRequestModel,
    callBack: ResponseCallBack<StockGrnDownloadResponseModel>,
    enableRetry: Boolean = false
) {
    val requestMap = request.toFieldMapWithEmpty()
    if (!APIRequestManager.isInitializedOrFail(callBack)) return

    val call = APIRequestManager.apiInterface.downloadStockGrn(requestMap)
    APIRequestManager.performApiCall(
        requestCall = call,
        callBack = callBack,
        enableRetry = enableRetry
    )
}

    fun downloadStockAdjustment(
        request: StockAdjustmentDownloadRequestModel,
        callBack: ResponseCallBack<StockAdjustmentDownloadResponseModel>,
        enableRetry: Boolean = false
    ) {
        val requestMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        // Adjustment downloads use toFieldMapWithEmpty, unlike getShopStockAdjustment, and return
        // StockAdjustmentDownloadResponseModel.
        val call = APIRequestManager.apiInterface.downloadStockAdjustment(requestMap)
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }

    /**
     * Asks for the stock transfer download via downloadShopStockTransferDownload, with the same
     * order of steps and the same retry default as the other methods.
     */
    fun requestShopStockTransferDownload(
        request: StockTransferDownloadRequestModel,
        callBack: ResponseCallBack<StockTransferDownloadResponseModel>,
        enableRetry: Boolean = false,
    ) {
        val requestMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.downloadShopStockTransferDownload(requestMap)
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }

}
