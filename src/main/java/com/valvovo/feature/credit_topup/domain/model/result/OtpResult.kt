/*
 * The five outcomes of sending an OTP. Only Success and Failure carry values: a SendOtpModel and
 * an Int.
 */
package com.valvovo.feature.credit_topup.domain.model.result

import com.valvovo.feature.credit_topup.domain.model.SendOtpModel

sealed class OtpResult {
    data class Success(val data: SendOtpModel) : OtpResult()
    data class Failure(val resId:Int) : OtpResult()
    data object Unauthorized : OtpResult()
    object Loading : OtpResult()
    data object NoInternet : OtpResult()
}
