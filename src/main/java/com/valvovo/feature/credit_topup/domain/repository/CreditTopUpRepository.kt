/*
 * Declares the data operations that the credit top-up use cases call. These are a feature flag,
 * receipt printing as a stream of print outcomes, and recording a cash amount. It also covers the
 * OTP, top-up, hold, redeem and hold-delete calls, each wrapped in ApiResult so callers can branch
 * on success or error.
 */
package com.valvovo.feature.credit_topup.domain.repository

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.credit_topup.data.model.remote.request.CreditTopUpRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.DeleteHoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.HoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.RedeemCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.SendOtpRequest
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpModel
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary
import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel
import com.valvovo.feature.credit_topup.domain.model.HoldCreditModel
import com.valvovo.feature.credit_topup.domain.model.RedeemCreditModel
import com.valvovo.feature.credit_topup.domain.model.SendOtpModel
import com.valvovo.feature.credit_topup.domain.model.result.PrintResult
import kotlinx.coroutines.flow.Flow

interface CreditTopUpRepository {
    fun isCreditTopUpFeatureEnabled(): Boolean
    /**
     * Returns a Flow, so collectors receive PrintResult values as printing proceeds rather than a
     * single return value.
     */
    fun printReceipt(summary: CreditTopUpSummary): Flow<PrintResult>
    /**
     * CreditTopUpUseCase calls this after a successful top-up with the response's topupAmount and
     * ignores the returned Boolean.
     */
    suspend fun addCashTransaction(cashAmount: Double?): Boolean
    suspend fun sendOtp(request: SendOtpRequest): ApiResult<SendOtpModel>
    suspend fun creditTopUp(request: CreditTopUpRequest): ApiResult<CreditTopUpModel>
    suspend fun holdCredit(request: HoldCreditRequest): ApiResult<HoldCreditModel>
    suspend fun redeemCredit(request: RedeemCreditRequest): ApiResult<RedeemCreditModel>
    /**
     * DeleteHoldCreditUseCase maps a CustomMessage error from this call to HoldDeleted instead of
     * a failure.
     */
    suspend fun creditHoldDelete(request: DeleteHoldCreditRequest): ApiResult<DeleteHoldCreditModel>
}
