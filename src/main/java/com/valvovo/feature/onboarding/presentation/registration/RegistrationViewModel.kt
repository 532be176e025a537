/*
 * Backs a registration form: it holds the typed field values and per-field errors in a StateFlow,
 * checks one field or the whole form through the registration use case, and submits the form
 * through it. On submit, local validation runs first. Only if it passes is the loading flag raised
 * and the register call made. One-off outcomes (saved data or an error string resource) go out on
 * a SharedFlow, while field errors go into the state. deviceData must be assigned before
 * submitting, because the register call reads its time zone and transaction id.
 */
package com.valvovo.feature.onboarding.presentation.registration

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.model.DeviceDataModel
import com.valvovo.feature.onboarding.domain.usecase.RegisterUserUseCase
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.RegistrationValidationErrors
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.UserRegistrationResult
import com.valvovo.feature.onboarding.presentation.welcome.RegistrationFieldType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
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

/**
 * Registration ViewModel
 * Handles user registration business logic
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val registerUserUseCase: RegisterUserUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * If this is still unassigned at submit, reading it throws inside the inner try of
     * onRegisterClicked, so the user sees only the generic "please try later" error event.
     */
    lateinit var deviceData: DeviceDataModel
    /**
     * Set to true on a successful register response even when saving the data afterwards fails.
     * Nothing in this class sets it back to false, including clearData.
     */
    var isRegistrationComplete = false

    private val _uiState = MutableStateFlow(RegistrationUiState())
    val uiState: StateFlow<RegistrationUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is lost, so the
     * screen must be collecting before submit.
     */
    private val _resultEvent = MutableSharedFlow<RegistrationState>()
    val resultEvent: SharedFlow<RegistrationState> = _resultEvent.asSharedFlow()

    fun onEmailChanged(email: String) {
        // This guard stops a repeated, unchanged value from wiping an error that validation has
        // just set. The same guard is used in the four handlers below.
        if (email == _uiState.value.email) return
        _uiState.update { it.copy(email = email, emailError = null) }
    }

    fun onPasswordChanged(password: String) {
        if (password == _uiState.value.password) return
        _uiState.update { it.copy(password = password, passwordError = null) }
    }

    fun onBusinessNameChanged(name: String) {
        if (name == _uiState.value.businessName) return
        _uiState.update { it.copy(businessName = name, businessNameError = null) }
    }

    fun onBusinessTypeChanged(type: String) {
        if (type == _uiState.value.businessType) return
        _uiState.update { it.copy(businessType = type, businessTypeError = null) }
    }

    fun onPhoneNumberChanged(phone: String) {
        if (phone == _uiState.value.phoneNumber) return
        _uiState.update { it.copy(phoneNumber = phone, phoneNumberError = null) }
    }

    /**
     * There is no equality guard here, so sending the same value again still clears termsError.
     */
    fun onTermsChanged(accepted: Boolean) {
        _uiState.update { it.copy(termsAccepted = accepted, termsError = null) }
    }

    /**
     * Country code has no error field and is not checked locally. It is only passed through to
     * registerUser.
     */
    fun onCountryCodeChanged(countryCode: String) {
        _uiState.update { it.copy(countryCode = countryCode) }
    }

    /**
     * Only the validator for the given field runs. Because the merge below uses ?:, a null result
     * leaves that field's earlier error in place. Only the on...Changed handlers set an error back
     * to null.
     */
    fun validateSingleField(fieldType: RegistrationFieldType, value: String) {
        viewModelScope.launch {
            val errors = RegistrationValidationErrors()
            when (fieldType) {
                RegistrationFieldType.EMAIL -> {
                    // Only the email is trimmed, matching the trimmed email that onRegisterClicked
                    // validates and sends.
                    errors.emailError = registerUserUseCase.validateEmail(value.trim())
                }
                RegistrationFieldType.PASSWORD -> {
                    errors.passwordError = registerUserUseCase.validatePassword(value)
                }
                RegistrationFieldType.BUSINESS_NAME -> {
                    errors.businessNameError = registerUserUseCase.validateBusinessName(value)
                }
                RegistrationFieldType.BUSINESS_TYPE -> {
                    errors.businessTypeError = registerUserUseCase.validateBusinessType(value)
                }
                RegistrationFieldType.PHONE_NUMBER -> {
                    errors.phoneNumberError = registerUserUseCase.validatePhoneNumber(value)
                }
            }
            // Keep existing errors for fields that were not validated now
            _uiState.update { currentState ->
                currentState.copy(
                    emailError = errors.emailError ?: currentState.emailError,
                    passwordError = errors.passwordError ?: currentState.passwordError,
                    businessNameError = errors.businessNameError ?: currentState.businessNameError,
                    businessTypeError = errors.businessTypeError ?: currentState.businessTypeError,
                    phoneNumberError = errors.phoneNumberError ?: currentState.phoneNumberError,
                    termsError = errors.termsError ?: currentState.termsError
                )
            }
        }
    }

    fun onRegisterClicked() {
        // The state is captured before launching, so validation and submission both see the same
        // values even if the user edits a field while validation suspends.
        val currentState = _uiState.value

        viewModelScope.launch {
            val errors = registerUserUseCase.validateInputsOnly(
                currentState.email.trim(),
                currentState.password,
                currentState.businessName,
                currentState.businessType,
                currentState.phoneNumber,
                currentState.termsAccepted
            )
            // Unlike validateSingleField, all six error fields are replaced here, nulls included.
            // Fields that now pass therefore lose stale errors.
            if (errors.hasErrors()) {
                _uiState.update {
                    it.copy(
                        emailError = errors.emailError,
                        passwordError = errors.passwordError,
                        businessNameError = errors.businessNameError,
                        businessTypeError = errors.businessTypeError,
                        phoneNumberError = errors.phoneNumberError,
                        termsError = errors.termsError
                    )
                }
                return@launch
            }

            // The loading flag is raised only after local validation passes. The finally below
            // lowers it on every later path, including a thrown exception.
            _uiState.update { it.copy(isLoading = true) }
            try {
                try {
                    val result = registerUserUseCase.registerUser(
                        context = context,
                        email = currentState.email.trim(),
                        password = currentState.password,
                        businessName = currentState.businessName,
                        businessType = currentState.businessType,
                        phoneNumber = currentState.phoneNumber,
                        countryCode = currentState.countryCode,
                        termsAccepted = currentState.termsAccepted,
                        timeZone = deviceData.timeZone,
                        transactionId = deviceData.transactionId
                    )

                    when (result) {
                        is UserRegistrationResult.Success -> {
                            // This is set before saving, so a failed save still leaves
                            // registration marked complete.
                            isRegistrationComplete = true
                            // SaveData carries the trimmed email from the snapshot along with the
                            // server's registration data.
                            val saved = registerUserUseCase.saveUserData(result.registrationData)
                            if (saved) {
                                _resultEvent.emit(RegistrationState.SaveData(result.registrationData, currentState.email.trim()))
                            } else {
                                _resultEvent.emit(
                                    RegistrationState.Error(R.string.api_error_handler_something_went_wrong_please_try_later)
                                )
                            }
                            // This runs whether or not the save succeeded, after the event for
                            // either case has been emitted.
                            userStatusUseCase.determineDownloadState(Constants.DOWNLOAD_INCOMPLETE_REGISTRATION)
                        }

                        is UserRegistrationResult.ValidationError -> {
                            // Server-side field errors replace all six error fields, as local
                            // validation does, and no event is emitted, so the user stays on the
                            // form.
                            _uiState.update {
                                it.copy(
                                    emailError = result.errors.emailError,
                                    passwordError = result.errors.passwordError,
                                    businessNameError = result.errors.businessNameError,
                                    businessTypeError = result.errors.businessTypeError,
                                    phoneNumberError = result.errors.phoneNumberError,
                                    termsError = result.errors.termsError
                                )
                            }
                        }
                        is UserRegistrationResult.Failure -> {
                            // Failure carries its own string resource id, while Unauthorized and
                            // thrown exceptions map to fixed messages.
                            _resultEvent.emit(RegistrationState.Error(result.resId))
                        }
                        is UserRegistrationResult.Unauthorized -> {
                            _resultEvent.emit(RegistrationState.Error(R.string.api_error_handler_something_went_wrong_contact_support))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the register call, the save, the status update or an emit
                    // ends up here as a single generic error event.
                    _resultEvent.emit(
                        RegistrationState.Error(R.string.api_error_handler_something_went_wrong_please_try_later)
                    )
                }
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Every field, error and the loading flag go back to RegistrationUiState defaults, except
     * countryCode, which comes from the use case's default. deviceData and isRegistrationComplete
     * are left unchanged.
     */
    fun clearData(){
        _uiState.value = RegistrationUiState(
            countryCode = registerUserUseCase.getDefaultCountry()
        )
    }
}
