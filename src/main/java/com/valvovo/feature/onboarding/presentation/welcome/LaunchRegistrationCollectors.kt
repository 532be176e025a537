/*
 * Starts two coroutines in the given scope that bind the registration form to the registration
 * view model. The first writes every field of uiState into the form: the texts, the business type,
 * the country, the terms checkbox and the per-field errors. It also drives the button and the
 * loader. The second reacts to one-shot resultEvent values: it saves and uploads profile data and
 * then shows the success dialog, or it passes the error resource to handleError. Each collector
 * runs in its own launch, so the function returns once both are started, and they stop only when
 * the scope is cancelled.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import com.norvenex.util.CustomSnackbar
import com.norvenex.util.SnackbarMessageType
import com.valvovo.feature.onboarding.presentation.registration.RegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

// Mirrors the registration UI state into the form and reacts to one-shot registration results.
internal suspend fun WelcomeFragment.launchRegistrationCollectors(scope: CoroutineScope) {
    scope.launch {
        registrationViewModel.uiState.collect { state ->
            with(binding.lytRegistration) {
                // Like every field below, the text is rewritten only when it differs from the
                // state, so echoed typing keeps the user's cursor. A rewrite moves the cursor to
                // the end.
                if (regEmailEditText.text.toString() != state.email) {
                    regEmailEditText.setText(state.email)
                    regEmailEditText.setSelection(state.email.length)
                }
                regEmailInputLayout.isErrorEnabled = state.emailError != null
                regEmailInputLayout.error = state.emailError?.let { getString(it) }

                if (passwordEditText.text.toString() != state.password) {
                    passwordEditText.setText(state.password)
                    passwordEditText.setSelection(state.password.length)
                }
                passwordInputLayout.isErrorEnabled = state.passwordError != null
                passwordInputLayout.error = state.passwordError?.let { getString(it) }

                if (businessNameEditText.text.toString() != state.businessName) {
                    businessNameEditText.setText(state.businessName)
                    businessNameEditText.setSelection(state.businessName.length)
                }
                businessNameInputLayout.isErrorEnabled = state.businessNameError != null
                businessNameInputLayout.error = state.businessNameError?.let { getString(it) }

                // The business type has no setSelection. setText with false is the
                // AutoCompleteTextView form that skips filtering, so restoring the value does not
                // run the suggestion filter.
                if (businessType.text.toString() != state.businessType) {
                    businessType.setText(state.businessType, false)
                }
                businessTypeInputLayout.isErrorEnabled = state.businessTypeError != null
                businessTypeInputLayout.error = state.businessTypeError?.let { getString(it) }

                if (phoneNumberEditText.text.toString() != state.phoneNumber) {
                    phoneNumberEditText.setText(state.phoneNumber)
                    phoneNumberEditText.setSelection(state.phoneNumber.length)
                }
                phoneNumberInputLayout.isErrorEnabled = state.phoneNumberError != null
                phoneNumberInputLayout.error = state.phoneNumberError?.let { getString(it) }

                // The country is compared by its name code and reapplied only on a mismatch, which
                // avoids resetting the picker on every emission.
                if (ccp.selectedCountryNameCode.toString() != state.countryCode) {
                    ccp.setCountryForNameCode(state.countryCode)
                }

                if (termsCheckbox.isChecked != state.termsAccepted) {
                    termsCheckbox.isChecked = state.termsAccepted
                }
                // The terms error is shown as a snackbar at the top rather than as a field error.
                // A snackbar appears for every emission whose termsError is non-null.
                if (state.termsError != null) {
                    CustomSnackbar.show(
                        requireView(),
                        getString(state.termsError),
                        SnackbarMessageType.ERROR,
                        isTop = true,
                        duration = 0
                    )
                }

                btnSign.isEnabled = !state.isLoading
                // showLoader receives the flag on every emission, so it is called with false as
                // well as true, together with the two set-up-account strings.
                showLoader(
                    state.isLoading,
                    getString(R.string.loader_dialog_setting_up_account),
                    getString(R.string.loader_dialog_this_may_take_few_seconds)
                )
            }
        }
    }

    scope.launch {
        registrationViewModel.resultEvent.collect { event ->
            when (event) {
                is RegistrationState.SaveData -> {
                    // saveProfileData runs before the upload. profileDetails!! throws a
                    // NullPointerException if the property is still null when a SaveData event
                    // arrives. In that case the success dialog is not shown.
                    saveProfileData()
                    uploadProfileData(profileDetails!!)
                    showRegistrationSuccessDialog(event.email, event.registrationData)
                }
                is RegistrationState.Error -> handleError(event.resId)
                is RegistrationState.Idle -> Unit
            }
        }
    }
}
