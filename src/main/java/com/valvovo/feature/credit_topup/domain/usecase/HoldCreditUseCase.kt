/*
 * Places a credit hold for a customer. It checks the OTP code locally, formats the amount to the
 * profile's decimal places and sends a HoldCreditRequest through the repository. Any non-success
 * ApiResult is mapped through ApiErrorHandler into a HoldCreditResult. A rejected code returns
 * early, so no network call is made for it.
 */
package com.valvovo.feature.credit_topup.domain.usecase

import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.credit_topup.data.model.remote.request.HoldCreditRequest
import com.valvovo.feature.credit_topup.domain.model.result.HoldCreditResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import javax.inject.Inject
import dranetia.NCPOS.R

class HoldCreditUseCase @Inject constructor(
    private val repository: CreditTopUpRepository
) {
    suspend operator fun invoke(
        customerId: String,
        amount: Double,
        otpCode: String,
        otpTransactionId: String,
        uuid: String,
        actionBy: String
    ): HoldCreditResult {
        // Only a stored value of exactly 1 turns the check on; any other value lets every code
        // through, including an empty or non-numeric one.
        val otpAlert = ProfileData.getInstance().creditTopUpOtpAlert == 1
        
        // With the OTP alert enabled, the code must be exactly four digits
        var valid = true
        if (otpCode.length != 4 && otpAlert) valid = false
        if (valid) {
            // This loop runs only after the length check passes. With the alert on, "12a4" stops
            // at 'a' and is rejected. With the alert off, the loop breaks on the first non-digit
            // and leaves valid unchanged.
            for (char in otpCode) {
                if (!char.isDigit()) {
                    if (otpAlert) valid = false
                    break
                }
            }
        }
        
        // A rejected code yields the generic error string, not an OTP-specific message.
        if (!valid) {
            return HoldCreditResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
        }

        // The double becomes a plain string with no grouping separators. A null from the formatter
        // throws here instead of becoming a Failure.
        val amountStr = Utility.getDecimalPlaceStringWithoutSeparator(
            ProfileData.getInstance().decimalPlaces, 
            amount
        )!!
        val request = createHoldCreditRequest(customerId, amountStr, otpCode, otpTransactionId, uuid, actionBy)
        val result = repository.holdCredit(request)
        return when (result) {
            is ApiResult.Success -> HoldCreditResult.Success(result.data)
            else -> {
                val error = ApiErrorHandler.handleError(result)
                // A Message error keeps its own string resource, and every other unmatched error
                // falls back to the generic one.
                when (error) {
                    is ApiErrorHandler.CommonError.Unauthorized -> HoldCreditResult.Unauthorized
                    is ApiErrorHandler.CommonError.NoInternet -> HoldCreditResult.NoInternet
                    is ApiErrorHandler.CommonError.Message -> HoldCreditResult.Failure(error.resId)
                    else -> HoldCreditResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }
        }
    }

    private fun createHoldCreditRequest(customerId: String, amount: String, otpCode: String, otpTransactionId: String, uuid: String, actionBy: String): HoldCreditRequest {
        return HoldCreditRequest(customerId, amount, otpCode, otpTransactionId, uuid, actionBy)
    }
}
