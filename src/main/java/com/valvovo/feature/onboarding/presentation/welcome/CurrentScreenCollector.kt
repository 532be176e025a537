/*
 * Handles each screen the welcome view model reports by showing that screen, then configuring the
 * toolbar for it, then logging a debug line.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class CurrentScreenCollector(
    private val fragment: WelcomeFragment,
) : FlowCollector<AuthScreen> {
    override suspend fun emit(value: AuthScreen) {
        fragment.showScreen(value)
        fragment.configureToolbarForScreen(value)
        Log.d(fragment.TAG, " handleDeviceDataSuccess observeWelcomeViewModel: current screen")
    }
}
