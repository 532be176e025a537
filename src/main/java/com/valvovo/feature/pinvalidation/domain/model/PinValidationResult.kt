/*
 * Outcome of a PIN check: accepted PIN with user name, or rejection.
 */
package com.valvovo.feature.pinvalidation.domain.model

sealed class PinValidationResult {
    data class Success(val pin: String, val userName: String) : PinValidationResult()
    object WrongPin : PinValidationResult()
}
