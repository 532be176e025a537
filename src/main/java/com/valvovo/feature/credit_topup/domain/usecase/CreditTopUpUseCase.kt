/*
 * Runs a credit top-up. It formats the amount to the profile's decimal places without separators,
 * builds the request and sends it through the repository. On success it also records the topped-up
 * amount as a cash transaction. Errors go to ApiErrorHandler and become CreditTopUpResult cases:
 * unauthorized, offline, a message resource, or a generic fallback.
 */
package com.valvovo.feature.credit_topup.domain.usecase

import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.credit_topup.data.model.remote.request.CreditTopUpRequest
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpModel
import com.valvovo.feature.credit_topup.domain.model.result.CreditTopUpResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import javax.inject.Inject
import dranetia.NCPOS.R

class CreditTopUpUseCase @Inject constructor(
    private val repository: CreditTopUpRepository,
) {
    suspend operator fun invoke(
        transactionCode: String,
        customerId: String,
        amount: Double,
        referenceNumber: String,
        uuid: String,
        paymentType: String,
        paymentTypeName: String,
        actionBy: String,
    ): CreditTopUpResult {
        // The amount is sent as a string at the profile's decimal places. The !! throws if the
        // formatter returns null, and that exception propagates out of invoke.
        val formattedAmount = Utility.getDecimalPlaceStringWithoutSeparator(
            ProfileData.getInstance().decimalPlaces, amount
        )!!
        val request = createCreditTopUpRequest(
            transactionCode,
            customerId,
            formattedAmount,
            referenceNumber,
            uuid,
            paymentType,
            paymentTypeName,
            actionBy
        )

        return when (val result = repository.creditTopUp(request)) {
            is ApiResult.Success -> {
                // The cash record uses topupAmount from the response, not the amount passed in.
                // Its Boolean result does not change the Success returned.
                val data = result.data
                // Record the topped-up amount as a cash transaction
                repository.addCashTransaction(data.topupAmount)

                CreditTopUpResult.Success(data)
            }

            else -> when (val error = ApiErrorHandler.handleError(result)) {
                is ApiErrorHandler.CommonError.Unauthorized -> CreditTopUpResult.Unauthorized
                is ApiErrorHandler.CommonError.NoInternet -> CreditTopUpResult.NoInternet
                is ApiErrorHandler.CommonError.Message -> CreditTopUpResult.Failure(error.resId)

                else -> CreditTopUpResult.Failure(
                    resId = R.string.api_error_handler_something_went_wrong_please_try_later
                )
            }
        }
    }

    /**
     * Argument order must match CreditTopUpRequest's positional constructor, since swapping two
     * String parameters would still compile but fill the wrong fields.
     */
    private fun createCreditTopUpRequest(
        transactionCode: String,
        customerId: String,
        amount: String,
        referenceNumber: String,
        uuid: String,
        paymentType: String,
        paymentTypeName: String,
        actionBy: String,
    ) = CreditTopUpRequest(
        transactionCode, customerId, amount, referenceNumber, uuid, paymentType, paymentTypeName, actionBy
    )
}
