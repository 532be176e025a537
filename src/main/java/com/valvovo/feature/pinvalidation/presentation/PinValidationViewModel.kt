/*
 * Drives the PIN dialog through one StateFlow of PinValidationUiState, replaced by copy so
 * observers always receive whole snapshots. checkInitialAccess runs first and either marks the
 * stored profile user as validated or reveals the PIN layout. Digit and backspace calls then edit
 * the four slots and move focus. validate joins the slots and asks the use case, which either
 * dismisses the dialog on success or shows an error and clears the entry on a wrong PIN.
 */
package com.valvovo.feature.pinvalidation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.util.ProfileData
import com.valvovo.feature.pinvalidation.domain.model.PinValidationResult
import com.valvovo.feature.pinvalidation.domain.usecase.ValidatePinUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PinValidationViewModel @Inject constructor(
    private val validatePinUseCase: ValidatePinUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PinValidationUiState())
    val uiState: StateFlow<PinValidationUiState> = _uiState.asStateFlow()

    fun checkInitialAccess(module: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isCheckingAccess = true) }
            val immediateAccess = validatePinUseCase.checkImmediateAccess(module)
            if (immediateAccess) {
                // A missing profile user falls back to an empty PIN, which is still passed to the
                // name lookup.
                val currentPin = ProfileData.getInstance().user?.pin ?: ""
                val currentUserName = validatePinUseCase.repository.getUserNameFromPin(currentPin)
                _uiState.update {
                    it.copy(
                        isCheckingAccess = false,
                        isValidated = true,
                        showPinLayout = false,
                        validatedPin = currentPin,
                        validatedUserName = currentUserName
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        isCheckingAccess = false,
                        isValidated = false,
                        showPinLayout = true
                    )
                }
            }
        }
    }

    /**
     * Indexes outside 0..3 are ignored. Focus advances only when a value is entered and the slot
     * isn't the last. For example, typing at index 3 keeps focus on 3, and an empty value at index
     * 1 keeps focus on 1.
     */
    fun onDigitEntered(index: Int, value: String) {
        val currentDigits = _uiState.value.digits.toMutableList()
        if (index in 0..3) {
            currentDigits[index] = value
            val nextFocus = if (value.isNotEmpty() && index < 3) index + 1 else index
            _uiState.update { it.copy(digits = currentDigits, focusedDigitIndex = nextFocus, showWrongPinError = false, showIncompletePinError = false) }
        }
    }

    fun onBackspace(index: Int) {
        val currentDigits = _uiState.value.digits.toMutableList()
        currentDigits[index] = ""
        // Focus moves back one slot and stops at 0; either error message is hidden again.
        val nextFocus = if (index > 0) index - 1 else 0
        _uiState.update { it.copy(digits = currentDigits, focusedDigitIndex = nextFocus, showWrongPinError = false, showIncompletePinError = false) }
    }

    fun validate() {
        // Empty slots add nothing, so digits 1, "", 3, 4 join to "134" (length 3) and raise the
        // incomplete error without calling the use case.
        val pin = _uiState.value.digits.joinToString("")
        if (pin.length < 4) {
            _uiState.update { it.copy(showWrongPinError = false, showIncompletePinError = true) }
            return
        }

        viewModelScope.launch {
            when (val result = validatePinUseCase.validatePin(pin)) {
                is PinValidationResult.Success -> {
                    _uiState.update {
                        // shouldDismiss lets the observer close the dialog once the validated PIN
                        // and user name are stored.
                        it.copy(
                            isValidated = true,
                            validatedPin = pin,
                            validatedUserName = result.userName,
                            shouldDismiss = true
                        )
                    }
                }
                PinValidationResult.WrongPin -> {
                    _uiState.update { it.copy(showWrongPinError = true, showIncompletePinError = false) }
                    // Keep the wrong-PIN error visible briefly before clearing the entry
                    delay(1000)
                    clearPin()
                }
            }
        }
    }

    fun approveAdminAccess() {
        // Uses validatedUserName from the last successful validation or immediate access; it is
        // empty if neither has happened.
        validatePinUseCase.deleteRequestApprovedUser(_uiState.value.validatedUserName)
        _uiState.update { it.copy(shouldDismiss = true) }
    }

    private fun clearPin() {
        // Leaves showIncompletePinError as is, since the wrong-PIN path already set it to false.
        _uiState.update { it.copy(digits = listOf("", "", "", ""), focusedDigitIndex = 0, showWrongPinError = false) }
    }

    fun resetPinDialog() {
        // Restores every default, including isCheckingAccess = true and a hidden PIN layout, so
        // checkInitialAccess must run again before the layout shows.
        _uiState.update { PinValidationUiState() }
    }
}
