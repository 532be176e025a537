/*
 * Represents the reset request as idle, loading, succeeded, or failed with a string resource id
 * for its message.
 */
package com.valvovo.feature.onboarding.presentation.signIn.forgotPassword

import androidx.annotation.StringRes

sealed class ForgotPasswordState {
    data object Idle : ForgotPasswordState()
    data object Loading : ForgotPasswordState()
    data object Success : ForgotPasswordState()
    data class Error(
        @StringRes val resId: Int) : ForgotPasswordState()

}
