/*
 * Sends a password-reset request for an email address after checking the address locally, and
 * turns the outcome into a ForgotPasswordResult. Validation runs first and returns early, so a
 * blank or malformed email never reaches the repository. HTTP errors go through ApiErrorHandler
 * with a hook for 404, while network, unknown and cancelled results map directly. validateEmail is
 * public, so a screen can show the same messages before submitting.
 */
package com.valvovo.feature.onboarding.domain.usecase

import android.util.Patterns

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.data.model.remote.request.ForgotPasswordRequest
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ForgotPasswordResult

import javax.inject.Inject

import dranetia.NCPOS.R

class ForgotPasswordUseCase @Inject constructor(
    private val repository: SignInOnBoardingRepository
) {

    suspend fun setForgotPasswordData(
        loginEmail: String
    ): ForgotPasswordResult {

        // 1. Validate email
        validateEmailForResult(loginEmail)?.let { return it }

        // 2. Call API
        val request = ForgotPasswordRequest(loginEmail = loginEmail)
        val result = repository.getForgotPasswordData(request)

        // The compiler accepts this when without an else, so these branches cover every ApiResult
        // subtype. A network failure yields the NoInternet result rather than a Failure with a
        // message.
        return when (result) {

            // 3. Success
            is ApiResult.Success -> {
                ForgotPasswordResult.Success
            }

            // 4. Failure
            is ApiResult.HttpError -> {
                // The custom handler claims only a 404 and turns it into the user-not-found
                // message. Returning null for any other code leaves the classification to
                // ApiErrorHandler's defaults.
                when (
                    val error = ApiErrorHandler.handleError(
                        result,
                        customErrorHandler = { apiResult ->
                            if (apiResult is ApiResult.HttpError &&
                                apiResult.code == 404
                            ) {
                                ApiErrorHandler.CommonError.Message(
                                    R.string.api_error_handler_user_with_this_email_not_found
                                )
                            } else null
                        }
                    )
                ) {
                    is ApiErrorHandler.CommonError.Message ->
                        ForgotPasswordResult.Failure(error.resId)

                    is ApiErrorHandler.CommonError.CustomMessage ->
                        ForgotPasswordResult.Failure(R.string.api_error_handler_unauthorized)

                    is ApiErrorHandler.CommonError.Unauthorized,
                    is ApiErrorHandler.CommonError.SessionExpired ->
                        ForgotPasswordResult.Failure(R.string.api_error_handler_unauthorized)

                    is ApiErrorHandler.CommonError.NoInternet ->
                        ForgotPasswordResult.Failure(R.string.api_error_handler_no_internet_check_your_network)

                    // handleError can return null here, and that case gets the generic try-later
                    // message.
                    null ->
                        ForgotPasswordResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }

            is ApiResult.NetworkError ->
                ForgotPasswordResult.NoInternet

            is ApiResult.UnknownError ->
                ForgotPasswordResult.Failure(R.string.api_error_handler_unexpected)

            is ApiResult.Cancelled ->
                ForgotPasswordResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
        }
    }

    // -----------------------------
    // Helpers
    // -----------------------------

    fun validateEmail(email: String): Int? {
        return when {
            email.isBlank() ->
                R.string.forgot_password_email_cannot_be_blank

            !isValidEmail(email) ->
                R.string.forgot_password_enter_valid_email

            else -> null
        }
    }

    private fun validateEmailForResult(email: String): ForgotPasswordResult.ValidationError? {
        // The ValidationError constructor reference wraps the message resource id. A null from
        // validateEmail means the email passed, so this returns null and the caller continues.
        return validateEmail(email)?.let(ForgotPasswordResult::ValidationError)
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
