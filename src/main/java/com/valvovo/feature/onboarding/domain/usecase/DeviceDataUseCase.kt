/*
 * Registers the device with the backend. It reads the Android ID, builds an AppInstallRequest from
 * that ID, the caller's screen size and the Build fields, and sends the request through the
 * repository. The ApiResult is then collapsed into a DeviceDataResult: successful data passes
 * through, and errors are classified by ApiErrorHandler. Each call reads the device values afresh
 * and keeps nothing between calls.
 */
package com.valvovo.feature.onboarding.domain.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.data.model.remote.request.AppInstallRequest
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.DeviceDataResult

import javax.inject.Inject

import dranetia.NCPOS.R

class DeviceDataUseCase @Inject constructor(
    private val repository: SignInOnBoardingRepository
) {
    val TAG = "DeviceDataUseCase"

    suspend fun setDeviceData(
        context: Context,
        screenSize: String
    ): DeviceDataResult {

        val androidId = getAndroidId(context)
        val request = createAppInstallRequest(androidId, screenSize)
        val result = repository.getDeviceData(request)

        return when (result) {
            is ApiResult.Success -> DeviceDataResult.Success(result.data)
            else -> {
                // Unlike the authorization flow, Unauthorized gets its own result here, so the
                // caller can react to it separately. Unmatched or null errors fall back to the
                // generic try-later message.
                when (val error = ApiErrorHandler.handleError(result)) {
                    is ApiErrorHandler.CommonError.Unauthorized ->
                        DeviceDataResult.Unauthorized

                    is ApiErrorHandler.CommonError.NoInternet ->
                        DeviceDataResult.NoInternet

                    is ApiErrorHandler.CommonError.Message ->
                        DeviceDataResult.Failure(error.resId)

                    else ->
                        DeviceDataResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        val id = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // Build-time flavour values are fixed, so the suffix choice is constant
        return when {
            "1" == "1" -> "$id-1940"
            "POS-PARTNER" != "POS" -> "$id-n"
            else -> id!!
        }
    }


    private fun createAppInstallRequest(
        androidId: String,
        screenSize: String
    ): AppInstallRequest {
        // screenSize is the only field the caller supplies. Every other value is read from
        // android.os.Build at call time, so the request describes the device actually running the
        // app.
        return AppInstallRequest(
            androidId = androidId,
            osVersion = Build.VERSION.RELEASE,
            deviceModel = android.os.Build.MODEL,
            deviceBrand = Build.BRAND,
            deviceName = Build.DEVICE,
            screenSize = screenSize
        )
    }

}
