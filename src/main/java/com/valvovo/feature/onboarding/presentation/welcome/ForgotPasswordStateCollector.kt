/*
 * Turns each forgot-password state into UI work: the send button is disabled only while loading,
 * success opens a dialog, and an error is shown and then reported as handled.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordState
import kotlinx.coroutines.flow.FlowCollector

internal class ForgotPasswordStateCollector(
    private val fragment: WelcomeFragment
) : FlowCollector<ForgotPasswordState> {

    override suspend fun emit(state: ForgotPasswordState) {
        val binding = fragment.binding
        val btnSend = binding.lytForgotPassword.btnSend

        val isLoading = (state is ForgotPasswordState.Loading)
        btnSend.isEnabled = !isLoading

        // Loading and Idle are filtered out here, so their branch below never runs and has no side
        // effect.
        if (!isLoading && state !is ForgotPasswordState.Idle) {
            when (state) {
                is ForgotPasswordState.Loading, is ForgotPasswordState.Idle -> {
                }
                is ForgotPasswordState.Success -> {
                    fragment.showForgotPasswordSuccessDialog()
                }
                is ForgotPasswordState.Error -> {
                    fragment.handleError(state.resId)
                    // Runs after handleError, so the view model is told only once the error has
                    // been displayed.
                    fragment.forgotPasswordViewModel.onErrorShown()
                }
            }
        }
    }
}
