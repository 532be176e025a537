package com.norvenex.api.controller

import com.norvenex.api.model.request.stockChangesDownloadRequest.StockChangesDownloadRequest
import com.norvenex.api.model.response.downloadShopStockChanges.ShopStockChangesResponseModel
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack

/**
 * Manager for downloading shop stock change data (stock movements/history).
 */
object StockChangesDownloadApiManager {

    /**
     * Downloads stock change records for a shop.
     *
     * @param request StockChangesDownloadRequest containing download parameters
     * @param callBack Response callback for success or failure handling
     * @param enableRetry Whether to enable automatic retry on failure (defaults to false)
     */
    fun getShopStockChanges(
        request: StockChangesDownloadRequest,
        callBack: ResponseCallBack<ShopStockChangesResponseModel>,
        enableRetry: Boolean = false
    ) {
        // Params are built first. If the check below fails, they are discarded and no call is
        // made.
        val params = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getShopStockChanges(params)
        // Retry is opt-in here because enableRetry defaults to false. No maxRetries is given, so
        // the manager's default count applies.
        APIRequestManager.performApiCall(
            callBack = callBack,
            requestCall = call,
            enableRetry = enableRetry
        )
    }
}
