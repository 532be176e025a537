package com.valvovo.core.networking

import android.util.Log
import com.valvovo.core.networking.authtoken.AuthTokenManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.data.model.remote.response.ApiErrorResponseObject
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

object APIRequestManager {
    const val NETWORK_ERROR = 1
    const val RETRY_POLICY = 1
    const val TAG = "APIRequestManager"
    const val ENABLE_RETRY = false

    lateinit var apiInterface: APIInterface
        internal set
    lateinit var apiMainController: APIMainControllerKT
        internal set
    lateinit var tokenRepository: AuthTokenManager
        internal set

    fun init(
        apiInterface: APIInterface,
        apiMainController: APIMainControllerKT,
        tokenRepository: AuthTokenManager
    ) {
        // Calling init again overwrites all three dependencies.
        if (this::apiInterface.isInitialized || this::apiMainController.isInitialized) {
            Log.w(TAG, "APIRequestManager already initialized. Re-initializing.")
        }
        this.apiInterface = apiInterface
        this.apiMainController = apiMainController
        this.tokenRepository = tokenRepository
        Log.i(TAG, "APIRequestManager initialized by Hilt.")
    }

    /**
     * Executes a Retrofit API call with a callback.
     */
    fun <T> performApiCall(
        requestCall: Call<T>,
        callBack: ResponseCallBack<T>,
        retryCount: Int = 0,
        maxRetries: Int = RETRY_POLICY,
        enableRetry: Boolean = ENABLE_RETRY
    ) {
        if (!apiMainController.isCallEnabled) {
            // A disabled controller reports an empty message and code 0, the same code used for
            // non-network failures.
            callBack.onFailure("", 0)
            return
        }

        // A Retrofit Call can be executed only once. Enqueuing a clone leaves the given call
        // unexecuted, so it can be cloned again later.
        val clonedCall = requestCall.clone()
        apiMainController.addCall(clonedCall)
        clonedCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                apiMainController.removeCall(call)

                if (response.isSuccessful && response.body() != null) {
                    callBack.onSuccess(response)
                } else {
                    callBack.onFailure(
                        "API error: ${response.message()}",
                        response.code()
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                apiMainController.removeCall(call)
                // NETWORK_ERROR for I/O failures, 0 otherwise
                val isNetworkError =
                    if (t is IOException) NETWORK_ERROR else 0

                // Retries only I/O failures, only when enabled, and only while retryCount <
                // maxRetries. With ENABLE_RETRY = false, no retry happens by default.
                if (enableRetry && isNetworkError != 0 && retryCount < maxRetries) {
                    // The controller may have been disabled while the request was in flight, so
                    // this is checked again before retrying.
                    if (!apiMainController.isCallEnabled) {
                        callBack.onFailure("", 0)
                        return
                    }
                    println("APIRequestManager_API_ ${call.request().url} retryCount: $retryCount")
                    // Each retry runs a fresh clone with retryCount + 1. With maxRetries = 1,
                    // there is one retry at most.
                    performApiCall(call.clone(), callBack, retryCount + 1, maxRetries, enableRetry)
                } else {
                    callBack.onFailure(t.localizedMessage ?: "Unknown error", isNetworkError)
                    return

                }
            }
        })
    }

    /**
     * Executes an API call using coroutines.
     * Includes built-in retry logic for network errors and token renewal on 401 responses.
     *
     * @param requestData The model for the current request api (e.g, CreateOrderV2Model)
     * @param headers Optional map of headers to be added to the request.
     * @param urlTypePos The type of token used by the request (2: pre-signing token, 4: auth token)
     * @param enableRetry Whether to enable retries for network errors.
     * @param maxRetries The maximum number of retries.
     * @param action The caller's action code for the request (callers that pass none keep -1).
     * @param isJsonBody Whether the caller sends its request as a JSON body; serviceProvider builds the body itself.
     * @param serviceProvider A suspend function that takes (requestData, headers) and returns the response.
     * @return An [ApiResult] sealed class instance.
     */
    @JvmStatic
    suspend fun  <T, R>  performApiCallV2AsyncCoroutine(
        requestData : R,
        headers: Map<String, String> = emptyMap(),
        urlTypePos: Int = -1,
        maxRetries: Int = RETRY_POLICY,
        enableRetry: Boolean = ENABLE_RETRY,
        action: Int = -1,
        isJsonBody: Boolean = false,
        serviceProvider: suspend (R, Map<String, String>) -> T

    ): ApiResult<T> {
        if (!::apiInterface.isInitialized || !::apiMainController.isInitialized) {
            return ApiResult.UnknownError(Exception("API Manager not initialized"))
        }

        if (!apiMainController.isCallEnabled) {
            return ApiResult.Cancelled(CancellationException("API call disabled"))
        }
        var isTokenRetried = false
        var lastException: Throwable? = null
        // Runs at most maxRetries + 1 attempts, and network retries and token-renewal retries
        // share this budget. With RETRY_POLICY = 1 that is one first attempt plus one retry.
        for (i in 0..maxRetries) {
            // The CancellationException catch comes before the Throwable catch, so coroutine
            // cancellation is reported as Cancelled rather than UnknownError.
            try {
                // The serviceProvider lambda always runs on the IO dispatcher, whatever dispatcher the
                // caller is on.
                val result = withContext(Dispatchers.IO) {
                    serviceProvider(requestData, headers)
                }

                return ApiResult.Success(result)

            } catch (e: CancellationException) {
                // Don't retry cancellations
                return ApiResult.Cancelled(e)

            } catch (e: IOException) {
                // Network error - retry if enabled
                lastException = e
                // With retry disabled, the first IOException is returned at once. With retry
                // enabled, only the last attempt's IOException is returned.
                if (enableRetry && i < maxRetries) {
                    continue
                }
                return ApiResult.NetworkError(e)

            } catch (e: HttpException) {
                lastException = e
                val statusCode = e.code()
                // get error response
                val errorObj: ApiErrorResponseObject? = try {
                    // The error body can be read only once, so it is parsed here and nowhere else.
                    val errorBodyStr = e.response()?.errorBody()?.string()
                    // Expects a body of the form {"error": {"code": ..., "message": ...}}. A body
                    // that is not JSON makes errorObj null. A missing code or message becomes an
                    // empty string.
                    errorBodyStr?.let { JSONObject(it).optJSONObject("error") }?.let {
                        ApiErrorResponseObject(
                            it.optString("code"),
                            it.optString("message")
                        )
                    }
                } catch (parsingError: Exception) {
                    // Failed to parse the error message
                    null
                }
                val errMessage = errorObj?.message
                Log.e(TAG, "performApiCallV2AsyncCoroutine: Error $statusCode: $errMessage")

                var retryResult: ApiResult<*>? = null

                // Only a 401 can lead to token renewal. Every other status falls through to the
                // original HttpError.
                if (statusCode == 401) {
                    val isPreSignToken =
                        errorObj?.code == Constants.AUTH_TOKEN_EXPIRED || errorObj?.code == Constants.TOKEN_RE_GENERATE

                    // tokens are renewed for token errors or when no complete session is saved
                    if (isPreSignToken
                        || tokenRepository.getSavedPreSigningToken().isNullOrEmpty()
                        || tokenRepository.getAccessToken().isNullOrEmpty()
                    ) {
                        //isTokenRetried = true is to prevent looping of regenerating preToken for single failure case
                        if (!isTokenRetried) {
                            // isTokenRetried allows one renewal per call. A second 401 after a
                            // successful renewal skips this block and returns the HttpError.
                            Log.d(TAG, "$statusCode: $urlTypePos: ${errorObj?.code}")

                            // Any other urlTypePos, including the default -1, returns the
                            // original error without renewal.
                            if (urlTypePos == 2) {
                                // pre-signing token: request a new one
                                retryResult = tokenRepository.getNewPreSigningToken()

                            } else if (urlTypePos == 4) {
                                // auth token
                                if (errorObj?.code == Constants.AUTH_TOKEN_EXPIRED) {
                                    //get new access token
                                    retryResult = tokenRepository.refreshToken()

                                } else if (errorObj?.code == Constants.TOKEN_RE_GENERATE || (tokenRepository.getAccessToken()
                                        .isNullOrEmpty())
                                ) {
                                    //access and refresh token isn't available generate both token from new
                                    retryResult =
                                        tokenRepository.getNewRefreshAndAccessTokens()

                                } else {
                                    return ApiResult.HttpError(statusCode, errMessage, errorObj)
                                }
                            } else {
                                return ApiResult.HttpError(statusCode, errMessage, errorObj)
                            }
                        }
                    }
                }

                // no token renewal attempted: return the original error
                if ((retryResult == null)
                ) {
                    // Reached for non-401 statuses, for a 401 that needs no renewal, and for any
                    // 401 after a renewal was already done.
                    return ApiResult.HttpError(statusCode, errMessage, errorObj)
                } else {
                    if (retryResult is ApiResult.Success) {
                        // Token refreshed, retry the original API call.
                        isTokenRetried = true
                        // This continue only retries if attempts remain. With maxRetries = 0, a
                        // successful refresh ends the loop, and the HttpException is returned as
                        // UnknownError.
                        continue
                    } else {
                        // Token refresh failed. Do not retry the original call.
                        return ApiResult.HttpError(
                            statusCode,
                            "$urlTypePos Token refresh failed",
                            errorObj
                        )
                    }
                }

            } catch (e: Throwable) {
                Log.e(TAG, "performApiCallV2AsyncCoroutine: Error ${e.localizedMessage}")
                // Any other failure ends the loop without retry.
                return ApiResult.UnknownError(e)
            }

        }
        //If all retries fail, return the last error encountered
        return ApiResult.UnknownError(
            lastException ?: Exception("Unknown error")
        )
    }

    fun isInitializedOrFail(callBack: ResponseCallBack<*>): Boolean {
        return if (::apiInterface.isInitialized && ::apiMainController.isInitialized) {
            true
        } else {
            // Reports the failure through the callback and also returns false, so the caller must
            // not go on to perform the call.
            callBack.onFailure("API Manager not initialized", 0
            )
            false
        }
    }

    fun cancelAllRequests() {
        // Does nothing if init was never called.
        if (::apiMainController.isInitialized) {
            apiMainController.cancelAllJobs()
        }
    }

}
