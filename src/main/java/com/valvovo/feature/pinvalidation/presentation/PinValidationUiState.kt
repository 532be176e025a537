/*
 * Immutable snapshot of the PIN dialog: four digit slots, the focused slot, error and access
 * flags, and the validated user; it starts in the checking state.
 */
package com.valvovo.feature.pinvalidation.presentation

data class PinValidationUiState(
    val digits: List<String> = listOf("", "", "", ""),
    val focusedDigitIndex: Int = 0,
    val showWrongPinError: Boolean = false,
    val showIncompletePinError: Boolean = false,
    val isCheckingAccess: Boolean = true,
    val showPinLayout: Boolean = false,
    val isValidated: Boolean = false,
    val validatedPin: String = "",
    val validatedUserName: String = "",
    val shouldDismiss: Boolean = false
)
