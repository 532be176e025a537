/*
 * Outcomes of a forgot-password request. ValidationError and Failure each carry a string resource
 * id but stay separate, so callers can tell input errors from request failures.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

sealed class ForgotPasswordResult {
    data object Success : ForgotPasswordResult()
    data object Unauthorized : ForgotPasswordResult()
    data object NoInternet : ForgotPasswordResult()
    data class Failure(val resId: Int) : ForgotPasswordResult()
    data class ValidationError(val errorMessageRes: Int) : ForgotPasswordResult()
}
