/*
 * Shows or clears the error on the forgot-password email field, based on each emitted string
 * resource id.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.flow.FlowCollector

internal class ForgotPasswordEmailErrorCollector(
    private val fragment: WelcomeFragment
) : FlowCollector<Int?> {

    override suspend fun emit(errorResId: Int?) {
        val binding = fragment.binding
        val emailInputLayout = binding.lytForgotPassword.emailInputLayout

        // A null id clears the message and turns the error slot off; any other id is resolved
        // through the fragment.
        emailInputLayout.error = errorResId?.let { fragment.getString(it) }
        emailInputLayout.isErrorEnabled = errorResId != null
    }
}
