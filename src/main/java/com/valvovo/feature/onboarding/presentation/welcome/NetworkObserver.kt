/*
 * Launches one coroutine in the caller's scope that feeds the welcome view model's network status
 * to a NetworkStatusCollector bound to the fragment.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeNetwork(
    fragment: WelcomeFragment
) {
    launch {
        fragment.welcomeViewModel.networkStatus.collect(
            NetworkStatusCollector(fragment)
        )
    }
}
