/*
 * Collects the sign-in view model's state and writes the email, the password, their error messages
 * and the loading flag into the sign-in layout. collect does not return while the flow keeps
 * emitting.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import com.norvenex.util.Utility

// Mirrors the sign-in UI state into the sign-in form.
internal suspend fun WelcomeFragment.collectSignInUiState() {
    signInViewModel.uiState.collect { state ->
        with(binding.lytSigning) {
            // Text is set only when it differs from the state, so typed input echoed back by the
            // state does not reset the cursor. When it is set, the cursor goes to the end: for a
            // five-character email, the selection is 5.
            if (signinEmailEdittext.text.toString() != state.email) {
                signinEmailEdittext.setText(state.email)
                signinEmailEdittext.setSelection(state.email.length)
            }
            signinEmail.isErrorEnabled = state.emailError != null
            signinEmail.error = state.emailError?.let { getString(it) }

            if (signinPasswordEdittext.text.toString() != state.password) {
                signinPasswordEdittext.setText(state.password)
                signinPasswordEdittext.setSelection(state.password.length)
            }
            signinPassword.isErrorEnabled = state.passwordError != null
            signinPassword.error = state.passwordError?.let { getString(it) }

            btnSign.isEnabled = !state.isLoading
            // Each emission with isLoading true hides the keyboard again.
            if (state.isLoading) {
                Utility.hideKeyboad(requireActivity())
            }
        }
    }
}
