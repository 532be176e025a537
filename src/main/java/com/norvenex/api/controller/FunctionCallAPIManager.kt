/*
 * Wraps two backend calls: a coroutine sign-out that suspends until an ApiResult wrapping the
 * sign-out response comes back, and a callback-based data-restore request whose raw ResponseBody
 * goes to the caller unparsed. Both hand the transport work to APIRequestManager.
 */
package com.norvenex.api.controller

import com.norvenex.api.model.request.DownloadApiCallingTimesRequest
import com.norvenex.api.model.request.SignOutRequest
import com.norvenex.api.model.response.SignOutResponse
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import okhttp3.ResponseBody

object FunctionCallAPIManager {

    suspend fun signOut(
        request: SignOutRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<SignOutResponse>> {
        // The lambda only forwards the request body and headers it is given to
        // apiInterface.signOut; the three literal arguments before it go to
        // performApiCallV2AsyncCoroutine unchanged.
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            request,
            headers,
            4,
            3,
            true,
        ) { requestBody, dynamicHeaders -> APIRequestManager.apiInterface.signOut(requestBody, dynamicHeaders) }
    }

    fun getDataRestoreAPIs(
        request: DownloadApiCallingTimesRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        // Retry defaults to on here, unlike the inventory and sales calls, and the literal 3 is
        // passed positionally to performApiCall.
        val requestMap = request.toFieldMapWithEmpty()
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager.apiInterface.getDataRestoreAPIs(requestMap)
        APIRequestManager.performApiCall(call, callBack, 3, enableRetry = enableRetry)
    }

}
