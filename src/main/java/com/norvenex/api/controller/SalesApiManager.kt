/*
 * Requests sales information: the request model becomes a field map via toFieldMap,
 * APIRequestManager's initialization is checked, and the call runs through performApiCall, which
 * passes a SalesInfoResponseModel to the callback.
 */
package com.norvenex.api.controller

import com.norvenex.api.model.request.SalesInfoRequestModel
import com.norvenex.api.model.request.toFieldMap
import com.norvenex.api.model.response.SalesInfoResponse.SalesInfoResponseModel
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack

object SalesApiManager {
    fun getSalesInfo(
        request: SalesInfoRequestModel,
        callBack: ResponseCallBack<SalesInfoResponseModel>,
        enableRetry: Boolean = false
    ) {
        val requestMap = request.toFieldMap()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getSalesInfo(requestMap)
        // Retry is off unless the caller sets enableRetry.
        APIRequestManager.performApiCall(
            requestCall = call,
            callBack = callBack,
            enableRetry = enableRetry
        )
    }
}
