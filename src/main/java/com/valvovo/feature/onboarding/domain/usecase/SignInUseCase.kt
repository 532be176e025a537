/*
 * Signs a user in through the repository and turns the returned ApiResult into a SignInResult. It
 * also offers field checks that return a string resource id for the first failed rule, or null
 * when the input passes. Success carries the repository data through unchanged. Every other result
 * goes through ApiErrorHandler, and its common error is collapsed into Unauthorized, NoInternet or
 * one generic Failure. The validators never touch the repository, so callers can run them before
 * signInUser.
 */
package com.valvovo.feature.onboarding.domain.usecase

import android.util.Patterns
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.data.model.remote.request.UserSignInRequest
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.SignInResult
import javax.inject.Inject
import dranetia.NCPOS.R

class SignInUseCase @Inject constructor(
    private val signInOnBoardingRepository: SignInOnBoardingRepository,
    ) {

    val TAG = this.javaClass.simpleName

    suspend fun signInUser(
        userEmail: String?,
        userPassword: String?,
        transactionId: Int?
    ): SignInResult {
        // The nullable email and password are passed on as given, so callers must validate them
        // first if they need non-empty values.
        val options = createUserSignInRequest(userEmail, userPassword, transactionId)
        return when (val result = signInOnBoardingRepository.signInUser(options)) {
            is ApiResult.Success -> SignInResult.Success(result.data)
            else -> {
                // No custom error mapping: every HTTP code falls back to the default handling
                val errorType = ApiErrorHandler.handleError(result = result){
                    if (it is ApiResult.HttpError){
                        it.code
                    }
                    return@handleError null
                }

                // SessionExpired and Unauthorized both end as Unauthorized. CustomMessage, Message
                // and a null error type all share one fixed string resource, so any message text
                // the handler carries is not passed on.
                when (errorType) {
                    is ApiErrorHandler.CommonError.SessionExpired  ,
                    is ApiErrorHandler.CommonError.Unauthorized -> SignInResult.Unauthorized
                    is ApiErrorHandler.CommonError.CustomMessage ,
                    is ApiErrorHandler.CommonError.Message,
                    null -> SignInResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                    is ApiErrorHandler.CommonError.NoInternet -> SignInResult.NoInternet
                }
            }
        }

    }

    private fun createUserSignInRequest(
        userEmail: String?,
        userPassword: String?,
        transactionId: Int?
    ): UserSignInRequest {
        // A null transactionId is sent as the text "null", since Kotlin's toString on a null
        // receiver yields that string.
        return UserSignInRequest(
            loginEmail = userEmail,
            loginPassword = userPassword,
            transactionId = transactionId.toString()
        )
    }

    /**
     * The rules are checked in order and the first failure wins. For example, "" reports blank,
     * not invalid, and a 70-character address reports too long before the email pattern is even
     * tried.
     */
    fun validateEmail(email: String): Int? {
        return when {
            email.isBlank() -> R.string.registration_view_model_email_blank
            email.length > 64 -> R.string.registration_view_model_email_too_long
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.registration_view_model_email_invalid
            else -> null
        }
    }

    /**
     * Whitespace-only input counts as blank. A 7-character password gets too_short, while 8
     * passes. There is no upper length limit and no rule on which characters are used.
     */
    fun validatePassword(password: String): Int? {
        return when {
            password.isBlank() -> R.string.registration_view_model_password_blank
            password.length < 8 -> R.string.registration_view_model_password_too_short
            else -> null
        }
    }

}
