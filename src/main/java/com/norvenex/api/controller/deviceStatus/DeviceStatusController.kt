/*
 * Fetches a device's status from the backend and reports the outcome through the callback passed
 * to the constructor. start launches an IO coroutine that builds auth headers and hands the
 * request to APIRequestManager, with service.getDeviceStatus as the actual call. It then switches
 * to the main dispatcher and turns the ApiResult into callback calls. Failures that have no HTTP
 * status are reported with code 0.
 */
package com.norvenex.api.controller.deviceStatus

import android.util.Log
import com.norvenex.api.BaseController
import com.norvenex.api.callback.DeviceStatusCallBack
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.DeviceStatusRequest
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.data.model.remote.response.DeviceStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceStatusController(
    private val deviceStatusCallBack: DeviceStatusCallBack,
    private val service: APIInterface
) : BaseController<DeviceStatusRequest>() {

    companion object {
        private const val TAG = "DeviceStatusController"
    }

    override fun start(request: DeviceStatusRequest) {
        // Each call to start creates a new scope that the controller keeps no reference to, so
        // this controller has no handle to cancel the work.
        CoroutineScope(Dispatchers.IO).launch {

            val headers = HeaderProvider.createAuthHeaders()

            // Auth headers, so token type 4 lets a 401 renew the access token once.
            val res = APIRequestManager.performApiCallV2AsyncCoroutine<ApiResponseObject<DeviceStatusResponse>, DeviceStatusRequest>(
                requestData = request,
                headers = headers,
                urlTypePos = 4,
                maxRetries = 4
            ) { req, hdrs ->
                service.getDeviceStatus(req, hdrs)
            }

            // This child coroutine moves delivery onto the main thread, so every callback runs
            // there even though the request ran on IO.
            launch(Dispatchers.Main) {
                when (res) {
                    is ApiResult.Success -> {
                        // The try wraps both reading res.data.data and the onSuccess call, so an
                        // exception thrown inside onSuccess is also reported as OnFailure with
                        // code 0.
                        try {
                            val responseData = res.data.data
                            deviceStatusCallBack.onSuccess(responseData)
                        } catch (e: Exception) {
                            Log.e(TAG, "Parsing error", e)
                            deviceStatusCallBack.OnFailure(e.localizedMessage ?: "Parsing error", 0)
                        }
                    }

                    is ApiResult.HttpError -> {
                        val code = res.code
                        // Only a 401 whose error body has code "AUTH_UNAUTHORIZED" forces
                        // sign-out. Any other 401, including one with a null error body, goes to
                        // OnFailure with 401.
                        if (code == 401) {
                            val typedErr = res.errorBody
                            if (typedErr?.code == "AUTH_UNAUTHORIZED") {
                                deviceStatusCallBack.OnForceSignOut()
                            } else {
                                deviceStatusCallBack.OnFailure(res.message ?: "HTTP error", res.code)
                            }
                        } else {
                            deviceStatusCallBack.OnFailure(res.message ?: "HTTP error", res.code)
                        }
                    }

                    is ApiResult.NetworkError -> deviceStatusCallBack.OnFailure("Network error", 0)
                    is ApiResult.Cancelled -> deviceStatusCallBack.OnFailure("Request cancelled", 0)
                    is ApiResult.UnknownError -> deviceStatusCallBack.OnFailure("Unknown error", 0)
                }
            }
        }
    }
}
