/*
 * Holds per-field registration validation errors as nullable Int values, where null means that
 * field has no error; the fields are mutable, so they can be set one at a time after construction.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

data class RegistrationValidationErrors(
    var emailError: Int? = null,
    var passwordError: Int? = null,
    var businessTypeError: Int? = null,
    var businessNameError: Int? = null,
    var phoneNumberError: Int? = null,
    var termsError: Int? = null
) {
    /**
     * Returns true as soon as any field is non-null, so a default-constructed instance returns
     * false.
     */
    fun hasErrors(): Boolean {
        return emailError != null ||
                passwordError != null ||
                businessTypeError != null ||
                businessNameError != null ||
                phoneNumberError != null ||
                termsError != null
    }
}
