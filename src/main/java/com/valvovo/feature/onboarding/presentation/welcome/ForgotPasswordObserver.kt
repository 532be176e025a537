/*
 * Starts three coroutines in the caller's scope, each feeding one forgot-password view model flow
 * to its matching collector; all of them stop when that scope is cancelled.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeForgotPasswordViewModel(
    fragment: WelcomeFragment
) {
    // Each flow gets its own launch because collect suspends until its flow ends.
    launch {
        fragment.forgotPasswordViewModel.email.collect(
            ForgotPasswordEmailCollector(fragment)
        )
    }
    launch {
        fragment.forgotPasswordViewModel.emailError.collect(
            ForgotPasswordEmailErrorCollector(fragment)
        )
    }
    launch {
        fragment.forgotPasswordViewModel.forgotPasswordState.collect(
            ForgotPasswordStateCollector(fragment)
        )
    }
}
