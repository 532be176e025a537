/*
 * One-off effects: Int messages for error or success, a dismissal, or verification with an
 * optional transaction id.
 */
package com.valvovo.feature.credit_topup.presentation

sealed class OtpSideEffect {
    data class ShowError(val message: Int) : OtpSideEffect()
    data class ShowSuccess(val message: Int) : OtpSideEffect()
    object Dismiss : OtpSideEffect()
    data class OtpVerified(val transactionId: Int?) : OtpSideEffect()
}
