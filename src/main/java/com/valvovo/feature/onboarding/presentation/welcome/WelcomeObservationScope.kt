/*
 * Starts four coroutines that collect the welcome screen's loading, error, navigation and state
 * flows, and each passes every value to an observer bound to the fragment.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WelcomeObservationScope(
    private val fragment: WelcomeFragment,
    private val maxRetry: Ref.IntRef
) {
    /**
     * This is a member extension, so it must be called with this object in scope, and cancelling
     * the receiver scope stops every collector.
     */
    fun CoroutineScope.observe() {
        // Each flow gets its own launch because collect suspends until its flow ends, which would
        // block the next collector.
        launch {
            fragment.viewModel.isLoading.collect(WelcomeLoadingObserver(fragment))
        }

        launch {
            fragment.viewModel.error.collect(WelcomeErrorObserver(fragment))
        }

        launch {
            fragment.viewModel.navigationItem.collect(WelcomeNavigationObserver(fragment))
        }

        launch {
            // maxRetry is passed as a shared IntRef, so any update to it persists across emissions
            // and is seen by its other holders.
            fragment.welcomeViewModel.welcomeState.collect(WelcomeStateCollector(fragment, maxRetry))
        }
    }
}
