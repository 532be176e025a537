/*
 * Requests an OTP for a customer by sending a SendOtpRequest through the repository's sendOtp call
 * and mapping the ApiResult to an OtpResult. The hold amount travels as a raw Double, not the
 * decimal-formatted string that the hold call sends.
 */
package com.valvovo.feature.credit_topup.domain.usecase

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.credit_topup.data.model.remote.request.SendOtpRequest
import com.valvovo.feature.credit_topup.domain.model.result.OtpResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import javax.inject.Inject
import dranetia.NCPOS.R

class ResendOtpUseCase @Inject constructor(
    private val repository: CreditTopUpRepository
) {
    suspend operator fun invoke(
        customerId: String,
        email: String,
        holdAmount: Double,
        actionBy: String
    ): OtpResult {
        val request = createResendOtpRequest(customerId, email, holdAmount, actionBy)
        val result = repository.sendOtp(request)
        return when (result) {
            is ApiResult.Success -> OtpResult.Success(result.data)
            else -> {
                val error = ApiErrorHandler.handleError(result)
                // Unauthorized and NoInternet become their own cases, and Message keeps its
                // resource id. Every other error, CustomMessage included, becomes the generic
                // failure.
                when (error) {
                    is ApiErrorHandler.CommonError.Unauthorized -> OtpResult.Unauthorized
                    is ApiErrorHandler.CommonError.NoInternet -> OtpResult.NoInternet
                    is ApiErrorHandler.CommonError.Message -> OtpResult.Failure(error.resId)
                    else -> OtpResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }
        }
    }

    /**
     * Arguments are passed by position, so their order must match the SendOtpRequest constructor.
     */
    private fun createResendOtpRequest(customerId: String, email: String, holdAmount: Double, actionBy: String): SendOtpRequest {
        return SendOtpRequest(customerId, email, holdAmount, actionBy)
    }
}
