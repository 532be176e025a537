/*
 * User inputs for OTP entry: a digit at an index, the whole code, resend, verify and cancel.
 */
package com.valvovo.feature.credit_topup.presentation

sealed class OtpEvent {
    data class OnOtpDigitEntered(val index: Int, val digit: String) : OtpEvent()
    data class OnOtpChanged(val otp: String) : OtpEvent()
    data class OnResendClick(val actionBy: String) : OtpEvent()
    data class OnVerifyClick(val actionBy: String) : OtpEvent()
    object OnCancelClick : OtpEvent()
}
