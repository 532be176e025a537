/*
 * Deletes held credit transactions by id on behalf of a user. It builds the request, calls the
 * repository, and wraps a successful response as Success. On failure it maps ApiErrorHandler's
 * error to a DeleteHoldCreditResult, reporting a CustomMessage error as HoldDeleted rather than a
 * failure. As a singleton it keeps only the repository and no per-call state.
 */
package com.valvovo.feature.credit_topup.domain.usecase

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.credit_topup.data.model.remote.request.DeleteHoldCreditRequest
import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel
import com.valvovo.feature.credit_topup.domain.model.result.DeleteHoldCreditResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import javax.inject.Inject
import javax.inject.Singleton
import dranetia.NCPOS.R

@Singleton
class DeleteHoldCreditUseCase @Inject constructor(
    private val repository: CreditTopUpRepository
) {

    suspend operator fun invoke(
        holdTransactionIds: List<Int>,
        actionBy: String
    ): DeleteHoldCreditResult {
        // The id list is passed through as given, with no check here for an empty or duplicated
        // list.
        val request = createDeleteHoldCreditRequest(
            holdTransactionIds, actionBy
        )
        return when (val result = repository.creditHoldDelete(request)) {
            is ApiResult.Success -> {
                DeleteHoldCreditResult.Success(result.data)
            }

            else -> when (val error = ApiErrorHandler.handleError(result)) {
                is ApiErrorHandler.CommonError.Unauthorized -> DeleteHoldCreditResult.Unauthorized
                is ApiErrorHandler.CommonError.NoInternet -> DeleteHoldCreditResult.NoInternet
                is ApiErrorHandler.CommonError.Message -> DeleteHoldCreditResult.Failure(error.resId)
                is ApiErrorHandler.CommonError.CustomMessage -> DeleteHoldCreditResult.HoldDeleted

                else -> DeleteHoldCreditResult.Failure(
                    resId = R.string.api_error_handler_something_went_wrong_please_try_later
                )
            }
        }
    }

    private fun createDeleteHoldCreditRequest(
        holdTransactionIds: List<Int>,
        actionBy: String
    ) = DeleteHoldCreditRequest(
        holdTransactionIds, actionBy
    )

}
