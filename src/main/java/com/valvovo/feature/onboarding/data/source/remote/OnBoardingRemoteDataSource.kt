/*
 * Exposes the onboarding network calls (version check, install registration, sign-up, sign-in,
 * password reset, adding and replacing a POS) as suspend functions. Every method except the last
 * forwards its request and the caller's headers to
 * APIRequestManager.performApiCallV2AsyncCoroutine, together with a lambda that calls the matching
 * APIInterface endpoint, and returns the ApiResult that the manager produces. The class holds no
 * mutable state, so calls can be made in any order. The error upload instead builds its own API
 * caller from the application's Retrofit instance.
 */
package com.valvovo.feature.onboarding.data.source.remote

import android.content.Context

import com.norvenex.api.apiCaller.ReplaceDeviceDataMigrationErrorUploadAPICaller
import com.norvenex.api.model.request.ReplaceDeviceDataMigrationErrorUploadRequest
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.AddPosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.AppInstallRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ForgotPasswordRequest
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.request.ReplacePosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserRegisterRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserSignInRequest
import com.valvovo.feature.onboarding.data.model.remote.response.AddPosResponse
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.data.model.remote.response.AppInstallResponse
import com.valvovo.feature.onboarding.data.model.remote.response.ReplacePosResponse
import com.valvovo.feature.onboarding.data.model.remote.response.UserRegisterResponse
import com.valvovo.feature.onboarding.data.model.remote.response.UserSignInDataResponse
import com.valvovo.feature.onboarding.data.model.remote.response.VersionValidationResponseData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

import dranetia.shreyans.MainApplication

/**
 * Built by Hilt, with the application Context, so it can reach MainApplication; callers build
 * every header map themselves and pass it in.
 */
class OnBoardingRemoteDataSource @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val apiRequestManager: APIRequestManager,
    private val headerProvider: HeaderProvider,
    private val apiInterface: APIInterface
) {
    /**
     * There is no request body, so requestData is null and the lambda's first parameter is typed
     * Nothing? and ignored; only the headers reach the endpoint.
     */
    suspend fun validateVersion(
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<VersionValidationResponseData>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = null,
            headers = headers,
            urlTypePos = 2
        ) { _: Nothing?, value: Map<String, String> ->
            apiInterface.validateVersion(value)
        }
    }

    /**
     * This is the only call that sets action = 2 and isJsonBody = true; the other calls leave
     * those arguments at APIRequestManager's defaults.
     */
    suspend fun appInstall(
        request: AppInstallRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<AppInstallResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = request,
            headers = headers,
            urlTypePos = 2,
            action = 2,
            isJsonBody = true
        ) { requestData: AppInstallRequest, headers: Map<String, String> ->
            apiInterface.appInstall(requestData,headers)
        }
    }


    /**
     * The lambda's parameters shadow the outer request and headers; the manager passes the same
     * values back into it.
     */
    suspend fun userRegistration(
        request: UserRegisterRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<UserRegisterResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = request,
            headers = headers,
            urlTypePos = 2
        ) { requestData: UserRegisterRequest, headers: Map<String, String> ->
            apiInterface.userRegistration(requestData, headers)
        }
    }

    /**
     * The response is wrapped in ApiResponseObject<UserSignInDataResponse>, so callers unwrap
     * ApiResult first and then the response object.
     */
    suspend fun userSignIn(
        request: UserSignInRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<UserSignInDataResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = request,
            headers = headers,
            urlTypePos = 2
        ) { requestData: UserSignInRequest, headers: Map<String, String> ->
            apiInterface.userSignIn(requestData, headers)
        }
    }

    /**
     * The payload type is a star projection, so callers can read only the wrapper's fields without
     * casting.
     */
    suspend fun forgotPassword(
        request: ForgotPasswordRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<*>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = request,
            headers = headers,
            urlTypePos = 2
        ) { requestData: ForgotPasswordRequest, headers: Map<String, String> ->
            apiInterface.forgotPassword(requestData, headers)
        }
    }

    /**
     * Uses urlTypePos = 3 where the user and install calls use 2, so a different setting is chosen
     * inside APIRequestManager.
     */
    suspend fun addPos(
        request: AddPosRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<AddPosResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = request,
            headers = headers,
            urlTypePos = 3
        ) { requestData: AddPosRequest, headers: Map<String, String> ->
            apiInterface.addPos(requestData, headers)
        }
    }

    /**
     * The lambda's requestData type is inferred as ReplacePosRequest from requestData = request;
     * like addPos, it uses urlTypePos = 3.
     */
    suspend fun replacePos(
        request: ReplacePosRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<ReplacePosResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            requestData = request,
            headers = headers,
            urlTypePos = 3
        ) { requestData, headers: Map<String, String> ->
            apiInterface.replacePos(requestData, headers)
        }
    }


    /**
     * Returns Unit, so the caller gets neither a result nor an ApiResult from the upload.
     */
    suspend fun uploadPosDataMigrationError(errorUploadRequest :ReplaceDeviceDataMigrationErrorUploadRequest) {
        // Runs the upload on the IO dispatcher so the blocking work inside the caller stays off
        // the calling thread.
        withContext(Dispatchers.IO) {
            // The cast throws ClassCastException if the application context is not a
            // MainApplication.
            val application = context.applicationContext as MainApplication
            val appRetrofit: Retrofit = application.appCompositionRoot.retrofit
            // A new ReplaceDeviceDataMigrationErrorUploadAPICaller is created on each call.
            ReplaceDeviceDataMigrationErrorUploadAPICaller(errorUploadRequest, appRetrofit).uploadDeviceDataMigrationError()
        }
    }
}
