/*
 * Holds the forgot-password form's email text, its field error and the request state as flows the
 * screen observes. Typing updates the email and clears its error. Sending trims the email and
 * passes it to the use case, then maps the returned result onto the field error and the request
 * state. The screen is expected to call onErrorShown after displaying an error, and clearData
 * resets all three flows together.
 */
package com.valvovo.feature.onboarding.presentation.signIn.forgotPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvovo.feature.onboarding.domain.usecase.ForgotPasswordUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ForgotPasswordResult

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import dranetia.NCPOS.R

class ForgotPasswordViewModel @Inject constructor(
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : ViewModel() {

    private val _forgotPasswordState =
        MutableStateFlow<ForgotPasswordState>(ForgotPasswordState.Idle)
    val forgotPasswordState: StateFlow<ForgotPasswordState> = _forgotPasswordState

    private val _emailError = MutableStateFlow<Int?>(null)
    val emailError: StateFlow<Int?> = _emailError

    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()

    fun onEmailChanged(email: String) {
        // Returning early on an identical value leaves any shown email error in place, so only a
        // real edit clears it.
        if (email == _email.value) return

        _email.value = email
        _emailError.value = null
    }

    fun sendPasswordResetEmail() {
        viewModelScope.launch {
            try {
                _forgotPasswordState.emit(ForgotPasswordState.Loading)

                val result = forgotPasswordUseCase.setForgotPasswordData(
                    _email.value.trim()
                )
                when (result) {
                    is ForgotPasswordResult.ValidationError -> {
                        // Validation problems return the request to Idle and appear on the email
                        // field rather than as a request error.
                        _forgotPasswordState.value = ForgotPasswordState.Idle
                        _emailError.value = result.errorMessageRes
                    }

                    is ForgotPasswordResult.Success -> {
                        _emailError.value = null
                        _forgotPasswordState.value = ForgotPasswordState.Success

                    }

                    is ForgotPasswordResult.Failure -> {
                        _emailError.value = null
                        _forgotPasswordState.value = ForgotPasswordState.Error(result.resId)
                    }

                    ForgotPasswordResult.Unauthorized -> {
                        _emailError.value = null
                        _forgotPasswordState.value = ForgotPasswordState.Error(
                            R.string.api_error_handler_something_went_wrong_contact_support
                        )
                    }

                    // No internet returns to Idle without setting either error, so this view model
                    // shows nothing for that case.
                    ForgotPasswordResult.NoInternet -> {
                        _forgotPasswordState.value =
                            ForgotPasswordState.Idle
                    }
                }
            } catch (e: Exception) {
                // Any exception from the use case becomes a generic error message, and the email
                // error is left as it was.
                _forgotPasswordState.value = ForgotPasswordState.Error(
                    R.string.api_error_handler_something_went_wrong_please_try_later
                )
            }
        }
    }

    /**
     * Returning to Idle stops a collector that sees the state again from showing the same error
     * twice.
     */
    fun onErrorShown() {
        _forgotPasswordState.value = ForgotPasswordState.Idle
    }

    fun validateSingleField(value: String) {
        viewModelScope.launch {
            _emailError.value = forgotPasswordUseCase.validateEmail(value)
        }
    }

    fun clearData() {
        _emailError.value = null
        _email.value = ""
        _forgotPasswordState.value = ForgotPasswordState.Idle
    }
}
