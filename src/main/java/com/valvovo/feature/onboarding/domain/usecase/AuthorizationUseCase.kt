/*
 * Requests a new pre-signing token and reduces the outcome to a PreSigningAuthResult. The
 * onboarding flow can act on that result without knowing about HTTP errors. As a singleton it
 * holds no state of its own beyond the injected token manager.
 */
package com.valvovo.feature.onboarding.domain.usecase

import com.valvovo.core.networking.authtoken.AuthTokenManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.PreSigningAuthResult

import javax.inject.Inject
import javax.inject.Singleton

import dranetia.NCPOS.R

@Singleton
class AuthorizationUseCase @Inject constructor(
    private val authTokenManager: AuthTokenManager
) {

    /**
     * Always calls getNewPreSigningToken() to fetch a fresh pre-signing token
     * and maps the outcome to a [PreSigningAuthResult].
     */
    suspend fun preAuth(): PreSigningAuthResult {
        val result = authTokenManager.getNewPreSigningToken()


        return when (result) {

            is ApiResult.Success -> {
                PreSigningAuthResult.GrantAuth
            }

            else -> {
                // Every non-success result goes through ApiErrorHandler. An Unauthorized error
                // does not get its own case here; it becomes a failure asking the user to contact
                // support. Any category not matched here, including null, gets the generic
                // try-later message.
                when (val error = ApiErrorHandler.handleError(result)) {

                    is ApiErrorHandler.CommonError.NoInternet -> PreSigningAuthResult.NoInternet

                    is ApiErrorHandler.CommonError.Unauthorized ->
                        PreSigningAuthResult.Failure(R.string.api_error_handler_something_went_wrong_contact_support)

                    is ApiErrorHandler.CommonError.Message ->
                        PreSigningAuthResult.Failure(error.resId)

                    else ->
                        PreSigningAuthResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }
        }
    }
}
