/*
 * Sends a form validation request and hands the raw ResponseBody reply to the caller's callback,
 * leaving parsing to the caller.
 */
package com.norvenex.api.controller

import com.norvenex.api.model.request.FormValidationRequest
import com.valvovo.core.networking.APIRequestManager.apiInterface
import com.valvovo.core.networking.APIRequestManager.isInitializedOrFail
import com.valvovo.core.networking.APIRequestManager.performApiCall
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty
import okhttp3.ResponseBody

object FormValidationAPIManager {

    fun formValidation(
        request: FormValidationRequest,
        callBack: ResponseCallBack<ResponseBody>,
        enableRetry: Boolean = true
    ) {
        val formParams = request.toFieldMapWithEmpty()
        if (!isInitializedOrFail(callBack)) return
        val call = apiInterface.formValidation(formParams)
        // Retry is on by default here, and 3 is passed as performApiCall's third positional
        // argument, as in the external-channel orders confirmation.
        performApiCall(call, callBack, 3, enableRetry = enableRetry)
    }

}
