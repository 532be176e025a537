/*
 * Runs a sign-in form. Text edits update an immutable state held in a StateFlow, and a sign-in tap
 * checks both fields through the use case before calling it in viewModelScope. Results go out as
 * one-off navigation or error events on a SharedFlow. The shop list from a successful sign-in is
 * stored in shopList before the shop-selection event is emitted. The screen should collect
 * resultEvent before it triggers actions, because the flow keeps no replay and any event emitted
 * with no collector is dropped.
 */
package com.valvovo.feature.onboarding.presentation.signIn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvovo.feature.onboarding.domain.model.Shop
import com.valvovo.feature.onboarding.domain.usecase.SignInUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.SignInResult
import com.valvovo.feature.onboarding.presentation.welcome.SignInFieldType

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import dranetia.NCPOS.R

class SignInViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase
) : ViewModel() {
    private val TAG = javaClass.simpleName
    private val _uiState = MutableStateFlow(SignInUiState())
    val uiState: StateFlow<SignInUiState> = _uiState.asStateFlow()
    
    private val _resultEvent = MutableSharedFlow<SignInNavigationEvent>()
    val resultEvent: SharedFlow<SignInNavigationEvent> = _resultEvent.asSharedFlow()

    /**
     * Filled only by a successful sign-in; it stays empty until then.
     */
    var shopList: List<Shop> = emptyList()

    fun onEmailChanged(email: String) {
        // Skipping unchanged text keeps an existing emailError visible when the same value is sent
        // again; any real edit clears it.
        if (email == _uiState.value.email) return
        _uiState.update { 
            it.copy(
                email = email, 
                emailError = null,
            )
        }
    }

    fun onPasswordChanged(password: String) {
        if (password == _uiState.value.password) return
        _uiState.update { 
            it.copy(
                password = password, 
                passwordError = null,
            )
        }
    }

    fun onSignInClicked(transactionId: Int?) {
        val email = _uiState.value.email.trim()
        val password = _uiState.value.password
        
        val emailError = signInUseCase.validateEmail(email)
        val passwordError = signInUseCase.validatePassword(password)
        
        // Both errors are written even when null, so a field that now passes loses the error left
        // from an earlier attempt.
        _uiState.update {
            it.copy(
                emailError = emailError,
                passwordError = passwordError,
            )
        }
        
        // Don't execute API if validation failed
        if (emailError != null || passwordError != null) {
            return
        }

        viewModelScope.launch {
            try {
                // The finally block resets this flag on every outcome, including an exception or
                // cancellation of viewModelScope.
                _uiState.value = _uiState.value.copy(isLoading = true)

                signInUseCase.signInUser(email, password, transactionId).also {
                    when (it) {
                        // No event is emitted here; only the loading flag is reset.
                        SignInResult.NoInternet -> {}
                        is SignInResult.Success -> {
                            // This is assigned before the emit, so shopList already holds the
                            // shops by the time the navigation event is handled.
                            shopList = it.signInData.shopList
                            _resultEvent.emit(SignInNavigationEvent.NavigateToShopSelection)
                        }
                        is SignInResult.Failure -> {
                            _resultEvent.emit(SignInNavigationEvent.ShowError(R.string.signin_something_went_wrong))
                        }
                        is SignInResult.Unauthorized -> {
                            _resultEvent.emit(SignInNavigationEvent.ShowError(R.string.signin_invalid_credentials))
                        }
                    }
                }
            } finally {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    fun onForgotPasswordClicked() {
        viewModelScope.launch {
            _resultEvent.emit(SignInNavigationEvent.NavigateToForgotPassword)
        }
    }

    /**
     * Unlike onSignInClicked, this updates only the named field's error and checks the value
     * untrimmed.
     */
    fun validateSingleField(fieldType: SignInFieldType, value: String) {
        viewModelScope.launch {
            when (fieldType) {
                SignInFieldType.EMAIL -> {
                    val error = signInUseCase.validateEmail(value)
                    _uiState.update { it.copy(emailError = error) }
                }
                SignInFieldType.PASSWORD -> {
                    val error = signInUseCase.validatePassword(value)
                    _uiState.update { it.copy(passwordError = error) }
                }
            }
        }
    }

    fun clearData() {
        // Restores the default form state; shopList keeps its current value.
        _uiState.value = SignInUiState()
    }
}
