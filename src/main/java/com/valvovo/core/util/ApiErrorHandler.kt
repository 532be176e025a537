/*
 * Turns an ApiResult into a CommonError that a screen can show or act on, or null when the call
 * succeeded. An optional caller-supplied handler is tried first. After that, HTTP status codes,
 * error codes in the response body and transport failures are mapped to string resources, literal
 * text, or session and network markers. isSessionError and isNetworkError let callers branch on
 * the mapped result. getErrorMessageForCode gives a resource for a bare status code without
 * reading any body.
 */
package com.valvovo.core.util

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.response.ApiErrorResponseObject
import dranetia.NCPOS.R

object ApiErrorHandler {

    private const val PICKME_API_ERROR = "PICKME_API_ERROR"
    private const val PICKME_CONFIG_MISMATCH = "CONFIGURATION_MISMATCH"

    /**
     * Message holds a string resource id to be resolved later, while CustomMessage holds literal
     * text. The three objects carry no data and are matched by type.
     */
    sealed class CommonError {
        data class Message(val resId: Int) : CommonError()
        data class CustomMessage(val message: String) : CommonError()
        data object Unauthorized : CommonError()
        data object SessionExpired : CommonError()
        data object NoInternet : CommonError()
    }

    fun <T> handleError(
        result: ApiResult<T>,
        customErrorHandler: ((ApiResult<T>) -> CommonError?)? = null
    ): CommonError? {

        // A non-null result from the custom handler wins and skips all default mapping. Returning
        // null falls through, so a handler can override just the cases it cares about.
        customErrorHandler?.invoke(result)?.let { return it }

        return when (result) {

            is ApiResult.Success -> null

            is ApiResult.HttpError -> {
                when (result.code) {

                    401 -> {
                        val message = result.errorBody?.message
                        // The 401 split depends only on the body's message text. For example,
                        // "Token Expired" gives SessionExpired, while a missing body, a null
                        // message or any other text gives Unauthorized.
                        if (message?.contains("expired", ignoreCase = true) == true) {
                            CommonError.SessionExpired
                        } else {
                            CommonError.Unauthorized
                        }
                    }

                    403 -> CommonError.Message(R.string.api_error_handler_access_forbidden)

                    404 -> CommonError.Message(R.string.api_error_handler_resource_not_found)

                    409 -> CommonError.Message(R.string.api_error_handler_resource_conflict)

                    422 -> {
                        // Check for a hold-not-found code inside the body first
                        val code = result.errorBody?.code
                        // This is a case-insensitive substring match, so "ERR_hold_not_found" also
                        // matches. The CustomMessage carries the fixed code rather than readable
                        // text.
                        if (code != null && code.contains("HOLD_NOT_FOUND", ignoreCase = true)) {
                            CommonError.CustomMessage("HOLD_NOT_FOUND")
                        } else {
                            CommonError.Message(R.string.api_error_handler_validation_failed)
                        }
                    }

                    429 -> CommonError.Message(R.string.api_error_handler_too_many_requests)

                    500 -> CommonError.Message(R.string.api_error_handler_internal_server)

                    502 -> {
                        // Unlike the 422 check, these comparisons are exact and case-sensitive.
                        // Only this first branch builds text, embedding the body's code.
                        if (result.errorBody?.code == PICKME_API_ERROR) {
                            CommonError.CustomMessage(
                                "PickMe service is unreachable. (Code: ${result.errorBody.code})"
                            )
                        } else if (result.errorBody?.code == PICKME_CONFIG_MISMATCH) {
                            CommonError.Message(R.string.api_error_handler_pickme_not_setup_or_misconfigured)
                        } else {
                            CommonError.Message(R.string.api_error_handler_something_went_wrong_please_try_later)
                        }
                    }

                    else ->
                        CommonError.Message(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }

            is ApiResult.NetworkError ->
                CommonError.NoInternet

            is ApiResult.UnknownError ->
                CommonError.Message(R.string.api_error_handler_unexpected)

            is ApiResult.Cancelled ->
                CommonError.Message(R.string.api_error_handler_something_went_wrong_please_try_later)
        }
    }

    /**
     * Both outcomes of the 401 branch count as session errors.
     */
    fun isSessionError(error: CommonError): Boolean {
        return error is CommonError.SessionExpired ||
                error is CommonError.Unauthorized
    }

    fun isNetworkError(error: CommonError): Boolean {
        return error is CommonError.NoInternet
    }

    /**
     * This differs from handleError. 401 always gives the unauthorized message with no expiry
     * check, 502 has no special case, and any unlisted code gives the unexpected message rather
     * than the try-later one.
     */
    fun getErrorMessageForCode(code: Int): Int {
        return when (code) {
            401 -> R.string.api_error_handler_unauthorized
            403 -> R.string.api_error_handler_access_forbidden
            404 -> R.string.api_error_handler_resource_not_found
            409 -> R.string.api_error_handler_resource_conflict
            429 -> R.string.api_error_handler_too_many_requests
            422 -> R.string.api_error_handler_validation_failed
            500 -> R.string.api_error_handler_internal_server
            else -> R.string.api_error_handler_unexpected
        }
    }
}
