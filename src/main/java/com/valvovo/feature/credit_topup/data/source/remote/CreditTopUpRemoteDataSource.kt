/*
 * Sends credit top-up network requests. Each suspend method hands its request and headers to the
 * static APIRequestManager.performApiCallV2AsyncCoroutine helper, along with a lambda that makes
 * the matching APIInterface call. Each returns that helper's ApiResult, which wraps an
 * ApiResponseObject of the feature's response type. The class keeps no state between calls, so
 * callers must supply the headers every time.
 */
package com.valvovo.feature.credit_topup.data.source.remote

import android.content.Context
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.credit_topup.data.model.remote.request.CreditTopUpRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.DeleteHoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.HoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.RedeemCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.SendOtpRequest
import com.valvovo.feature.credit_topup.data.model.remote.response.CreditTopUpResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.DeleteHoldCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.HoldCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.RedeemCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.SendOtpResponse
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CreditTopUpRemoteDataSource @Inject constructor(@ApplicationContext val context: Context, private val apiRequestManager: APIRequestManager, private val apiInterface: APIInterface) {

    suspend fun holdCredit(request: HoldCreditRequest, headers: Map<String, String>): ApiResult<ApiResponseObject<HoldCreditResponse>> {
        // The lambda's parameters shadow the outer request and headers. The APIInterface call
        // therefore receives the values the helper passes into the lambda, not the method's
        // arguments directly.
        return APIRequestManager.performApiCallV2AsyncCoroutine(request, headers, 4) { request, headers -> apiInterface.holdCredit(request, headers) }
    }

    suspend fun sendOtp(request: SendOtpRequest, headers: Map<String, String>): ApiResult<ApiResponseObject<SendOtpResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(request, headers, 4) { request, header -> apiInterface.sendOtp(request, header) }
    }

    suspend fun creditTopUp(request: CreditTopUpRequest, headers: Map<String, String>): ApiResult<ApiResponseObject<CreditTopUpResponse>> {
        // Unlike the hold, OTP and hold-delete calls, this one passes two extra arguments, 3 and
        // true, to the helper. Keep them in step with redeemCredit when changing it.
        return APIRequestManager.performApiCallV2AsyncCoroutine(request, headers, 4, 3, true) { request, headers -> apiInterface.creditTopUp(request, headers) }
    }

    suspend fun redeemCredit(request: RedeemCreditRequest, headers: Map<String, String>): ApiResult<ApiResponseObject<RedeemCreditResponse>> {
        // Redeem uses the same extended argument list as creditTopUp, so both requests reach the
        // helper with identical settings.
        return APIRequestManager.performApiCallV2AsyncCoroutine(request, headers, 4, 3, true) { request, headers -> apiInterface.redeemCredit(request, headers) }
    }

    suspend fun creditHoldDelete(request: DeleteHoldCreditRequest, headers: Map<String, String>): ApiResult<ApiResponseObject<DeleteHoldCreditResponse>> {
        // Deleting a hold uses the same short argument list as holdCredit and sendOtp.
        return APIRequestManager.performApiCallV2AsyncCoroutine(request, headers, 4) { request, headers -> apiInterface.creditHoldDelete(request, headers) }
    }
}
