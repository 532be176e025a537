/*
 * Mirrors each email string emitted by the forgot-password view model into the forgot-password
 * email field of the fragment's binding.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.flow.FlowCollector

internal class ForgotPasswordEmailCollector(
    private val fragment: WelcomeFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val binding = fragment.binding
        val emailInput = binding.lytForgotPassword.emailEditText

        // The field is rewritten only when its text differs, so echoes of the user's own typing do
        // not reset the text or move the cursor.
        if (emailInput.text.toString() != value) {
            emailInput.setText(value)
            emailInput.setSelection(value.length)
        }
    }
}
