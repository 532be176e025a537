/*
 * Holds registration form input, a nullable error per field (null means valid), a loading flag and
 * an optional success payload.
 */
package com.valvovo.feature.onboarding.presentation.registration

import com.valvovo.feature.onboarding.domain.model.UserSessionModel

/**
 * termsAccepted defaults to true, and showSuccessDialog stays null until a String and session pair
 * is set.
 */
data class RegistrationUiState(
    val email: String = "",
    val password: String = "",
    val businessName: String = "",
    val businessType: String = "",
    val phoneNumber: String = "",
    val countryCode: String = "",
    val termsAccepted: Boolean = true,
    val isLoading: Boolean = false,
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val businessNameError: Int? = null,
    val businessTypeError: Int? = null,
    val phoneNumberError: Int? = null,
    val termsError: Int? = null,
    val showSuccessDialog: Pair<String, UserSessionModel>? = null
)
