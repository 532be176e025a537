/*
 * Immutable sign-in form state: typed credentials, optional Int error codes per field and a
 * loading flag, all defaulted.
 */
package com.valvovo.feature.onboarding.presentation.signIn

data class SignInUiState(
    val email: String = "",
    val password: String = "",
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val isLoading: Boolean = false
)
