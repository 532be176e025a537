/*
 * Sends a redeem request that ties an optional hold transaction id to an invoice, and turns the
 * repository's ApiResult into a RedeemCreditResult. Unlike the hold flow, nothing is validated or
 * formatted here, so the caller must already supply the transaction amount as a formatted string.
 * The request is built only from the arguments, so this class adds no state of its own.
 */
package com.valvovo.feature.credit_topup.domain.usecase

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.credit_topup.data.model.remote.request.RedeemCreditRequest
import com.valvovo.feature.credit_topup.domain.model.result.RedeemCreditResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import javax.inject.Inject
import dranetia.NCPOS.R

class RedeemCreditUseCase @Inject constructor(
    private val repository: CreditTopUpRepository
) {
    suspend operator fun invoke(
        customerId: String,
        holdTransactionId: Int?,
        invoiceMainNumber: String,
        transactionCode: String,
        transactionAmount: String,
        actionBy: String
    ): RedeemCreditResult {
        // A null holdTransactionId is forwarded as null, and nothing here requires a hold to exist
        // before the request is sent.
        val request = createRedeemCreditRequest(customerId, holdTransactionId, invoiceMainNumber, transactionCode, transactionAmount, actionBy)
        val result = repository.redeemCredit(request)
        return when (result) {
            is ApiResult.Success -> RedeemCreditResult.Success(result.data)
            else -> {
                val error = ApiErrorHandler.handleError(result)
                // A CustomMessage error is read as the hold having been deleted, and its text is
                // dropped. Message errors keep their resource id, and anything else falls back to
                // the generic string.
                when (error) {
                    is ApiErrorHandler.CommonError.Unauthorized -> RedeemCreditResult.Unauthorized
                    is ApiErrorHandler.CommonError.NoInternet -> RedeemCreditResult.NoInternet
                    is ApiErrorHandler.CommonError.Message -> RedeemCreditResult.Failure(error.resId)
                    is ApiErrorHandler.CommonError.CustomMessage -> RedeemCreditResult.HoldDeleted
                    else -> RedeemCreditResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }
        }
    }

    private fun createRedeemCreditRequest(customerId: String, holdTransactionId: Int?, invoiceMainNumber: String, transactionCode: String, transactionAmount: String, actionBy: String): RedeemCreditRequest {
        return RedeemCreditRequest(customerId, holdTransactionId, invoiceMainNumber, transactionCode, transactionAmount, actionBy)
    }
}
