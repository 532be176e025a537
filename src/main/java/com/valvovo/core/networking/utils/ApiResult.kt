package com.valvovo.core.networking.utils

import com.valvovo.feature.onboarding.data.model.remote.response.ApiErrorResponseObject
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * API call result: success, HTTP error (with parsed errorBody), network I/O error,
 * cancellation, and unknown errors.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * errorBody stays null when the error body was not parsed.
     */
    data class HttpError(
        val code: Int,
        val message: String?,
        val errorBody: ApiErrorResponseObject? = null
    ) : ApiResult<Nothing>()

    /**
     * Nothing plus the covariant out T lets these error cases stand in for any ApiResult<T>.
     */
    data class NetworkError(val exception: IOException) : ApiResult<Nothing>()
    /**
     * This is the java.util.concurrent type, which Kotlin coroutine cancellation also uses on the
     * JVM.
     */
    data class Cancelled(val exception: CancellationException) : ApiResult<Nothing>()
    data class UnknownError(val exception: Throwable) : ApiResult<Nothing>()
}
