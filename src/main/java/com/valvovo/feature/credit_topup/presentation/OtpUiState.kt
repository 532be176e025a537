/*
 * Immutable state for entering and verifying a one-time code, plus a resend cooldown counter;
 * message fields hold Int values, not text.
 */
package com.valvovo.feature.credit_topup.presentation

data class OtpUiState(
    val otp: String = "",
    val otpTransactionId: String = "",
    val customerId: String = "",
    val amount: Double = 0.0,
    val isLoading: Boolean = false,
    val isVerifyEnabled: Boolean = false,
    val isResendEnabled: Boolean = true,
    val errorMessage: Int? = null,
    val errorMessageArg: Int? = null,
    val successMessage: Int? = null,
    val isVerified: Boolean = false,
    val resendCooldownSeconds: Int = 0
) {

    fun isOtpComplete(): Boolean {
        // True only for exactly four digits: "1234" passes, "12a4" and "12345" fail.
        return otp.length == 4 && otp.all { it.isDigit() }
    }
}
