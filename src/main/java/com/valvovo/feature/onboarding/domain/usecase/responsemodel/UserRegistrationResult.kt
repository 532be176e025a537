/*
 * Closed set of outcomes for the registration step, which callers can match exhaustively with
 * when.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.UserSessionModel

/**
 * Result for user registration step.
 */
sealed class UserRegistrationResult {
    data class Success(val registrationData: UserSessionModel) : UserRegistrationResult()
    /**
     * Carries a RegistrationValidationErrors value instead of a single Int, which keeps validation
     * problems separate from a general Failure.
     */
    data class ValidationError(val errors: RegistrationValidationErrors) : UserRegistrationResult()
    data object Unauthorized : UserRegistrationResult()
    data class Failure(val resId: Int) : UserRegistrationResult()
}
