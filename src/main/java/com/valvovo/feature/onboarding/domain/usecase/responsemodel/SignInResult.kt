/*
 * Closed set of sign-in outcomes, so callers can branch exhaustively with when; only Success
 * carries user data.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.UserSignInModel

/**
 * Result for sign-in flow.
 */
sealed class SignInResult {
    data class Success(val signInData: UserSignInModel) : SignInResult()
    data object NoInternet : SignInResult()
    data object Unauthorized : SignInResult()
    data class Failure(val resId: Int) : SignInResult()
}
