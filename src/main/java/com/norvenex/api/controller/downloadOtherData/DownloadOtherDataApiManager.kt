/*
 * Sends four requests for other data, a database-data clear, queries and query status. Each method
 * turns its request object into a field map with toFieldMapWithEmpty and checks APIRequestManager
 * with isInitializedOrFail. It then builds a Retrofit Call from the shared apiInterface and passes
 * it to performApiCall, which carries the typed result back through the caller's ResponseCallBack.
 * All shared state is in APIRequestManager, so it must be initialized before any method here can
 * send a request. When the check fails, the method returns without building a call, and any report
 * to the callback is up to isInitializedOrFail.
 */
package com.norvenex.api.controller.downloadOtherData

import com.norvenex.api.model.request.downloadOtherData.DownloadDBDataClearRequest
import com.norvenex.api.model.request.downloadOtherData.DownloadOtherDataRequest
import com.norvenex.api.model.request.downloadOtherData.DownloadQueriesRequest
import com.norvenex.api.model.request.downloadOtherData.QueryStatusRequest
import com.norvenex.api.model.response.downloadOtherData.DownloadDBDataClearResponse
import com.norvenex.api.model.response.downloadOtherData.DownloadQueriesResponse
import com.norvenex.api.model.response.downloadOtherData.OtherDataResponseModel
import com.norvenex.api.model.response.downloadOtherData.QueryStatusResponse
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty
import retrofit2.Call

object DownloadOtherDataApiManager {
    fun getOtherData(
        request: DownloadOtherDataRequest,
        callBack: ResponseCallBack<OtherDataResponseModel>,
        enableRetry: Boolean = false
    ) {
        // The map is built before the initialization check, so it is still built when the call is
        // then dropped.
        val fieldMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val requestCall: Call<OtherDataResponseModel> = APIRequestManager.apiInterface.getOtherData(fieldMap)
        // enableRetry defaults to false, so callers must pass true to get retries.
        APIRequestManager.performApiCall(requestCall, callBack = callBack, enableRetry = enableRetry)
    }

    fun downloadDBDataClear(
        request: DownloadDBDataClearRequest,
        callBack: ResponseCallBack<DownloadDBDataClearResponse>,
        enableRetry: Boolean = false
    ) {
        val fieldMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val requestCall: Call<DownloadDBDataClearResponse> = APIRequestManager.apiInterface.downloadDBDataClear(fieldMap)
        APIRequestManager.performApiCall(requestCall, callBack = callBack, enableRetry = enableRetry)
    }

    fun downloadQueries(
        request: DownloadQueriesRequest,
        callBack: ResponseCallBack<DownloadQueriesResponse>,
        enableRetry: Boolean = false
    ) {
        val fieldMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        val requestCall: Call<DownloadQueriesResponse> = APIRequestManager.apiInterface.downloadQueries(fieldMap)
        APIRequestManager.performApiCall(requestCall, callBack = callBack, enableRetry = enableRetry)
    }

    fun downloadQueriesStatus(
        request: QueryStatusRequest,
        callBack: ResponseCallBack<QueryStatusResponse>,
        enableRetry: Boolean = false
    ) {
        val fieldMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return
        // This method is named downloadQueriesStatus but calls downloadQueryStatus on
        // apiInterface, so search for the interface name when tracing the endpoint.
        val requestCall: Call<QueryStatusResponse> = APIRequestManager.apiInterface.downloadQueryStatus(fieldMap)
        APIRequestManager.performApiCall(requestCall, callBack = callBack, enableRetry = enableRetry)
    }
}
