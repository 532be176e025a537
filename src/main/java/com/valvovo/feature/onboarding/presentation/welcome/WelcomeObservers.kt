/*
 * Each suspending helper collects one welcome view model flow into its matching collector, staying
 * suspended while that flow emits.
 */
package com.valvovo.feature.onboarding.presentation.welcome

internal suspend fun WelcomeFragment.observeCurrentScreen() {
    welcomeViewModel.currentScreen.collect(CurrentScreenCollector(this))
}

internal suspend fun WelcomeFragment.observeAppVersion() {
    welcomeViewModel.appVersion.collect(AppVersionCollector(this))
}

internal suspend fun WelcomeFragment.observeDeviceData() {
    welcomeViewModel.deviceData.collect(DeviceDataCollector(this))
}
