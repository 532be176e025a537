/*
 * Requests downloaded stock in the same way as the other API managers. It builds a field map from
 * the StockDownloadRequest and returns early if APIRequestManager fails its initialization check.
 * Otherwise it sends apiInterface.downloadStocks through performApiCall, with retry off unless the
 * caller asks for it.
 */
package com.norvenex.api.controller.stockDownload

import com.norvenex.api.model.request.stockDownload.StockDownloadRequest
import com.norvenex.api.model.response.stockDownload.StockDownloadResponse
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty
import retrofit2.Call

object StockDownloadApiManager {

    fun getDownloadedStock(
        request: StockDownloadRequest,
        callBack: ResponseCallBack<StockDownloadResponse>,
        enableRetry: Boolean = false
    ) {
        val fieldMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val requestCall: Call<StockDownloadResponse> = APIRequestManager.apiInterface.downloadStocks(fieldMap)
        APIRequestManager.performApiCall(requestCall, callBack = callBack, enableRetry = enableRetry)
    }
}
