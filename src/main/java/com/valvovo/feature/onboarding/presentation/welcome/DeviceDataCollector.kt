/*
 * Sets up the terms checkbox when device data arrives while the welcome view model's current
 * screen is registration; null data or any other screen is ignored.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import com.valvovo.feature.onboarding.domain.model.DeviceDataModel

import kotlinx.coroutines.flow.FlowCollector

internal class DeviceDataCollector(
    private val fragment: WelcomeFragment,
) : FlowCollector<DeviceDataModel?> {
    override suspend fun emit(value: DeviceDataModel?) {
        if (value != null &&
            fragment.welcomeViewModel.currentScreen.value == AuthScreen.REGISTRATION
        ) {
            fragment.setupTermsCheckbox()
        }
    }
}
