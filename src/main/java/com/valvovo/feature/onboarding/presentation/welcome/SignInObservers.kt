/*
 * Starts two sibling coroutines in the caller's scope: one collects sign-in UI state and one
 * routes sign-in result events through the navigation collector.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSignInObservers(fragment: WelcomeFragment) {
    launch { fragment.collectSignInUiState() }
    launch { fragment.observeSignInResult() }
}

private suspend fun WelcomeFragment.observeSignInResult() {
    signInViewModel.resultEvent.collect(SignInNavigationCollector(this))
}
