package com.valvovo.feature.onboarding.presentation.welcome

import com.valvovo.feature.onboarding.domain.model.DeviceDataModel
import com.valvovo.feature.onboarding.domain.model.StoreUrl

/**
 * Sealed class representing the different high-level states of the Welcome screen.
 *
 * Instead of managing multiple boolean flags (e.g., isLoading, needsUpdate),
 * a single state value is used to eliminate "impossible states".
 */
sealed class WelcomeState {

    /**
     * LOADING
     * The initial checks are in progress.
     */
    data object Loading : WelcomeState()

    /**
     * NO INTERNET
     * Shown if the device is offline.
     */
    data object NoInternet : WelcomeState()

    /**
     * UPDATE
     * A newer version of the app is available.
     *
     * @param isForceUpdate If true, the update is mandatory.
     * @param latestVersion The latest available version.
     * @param versionNote The text describing changes in the new version (Patch Notes).
     * @param appUrls Store links for the update.
     */
    data class Update(
        val isForceUpdate: Boolean,
        val latestVersion: String,
        val versionNote: String?,
        val appUrls: StoreUrl
    ) : WelcomeState()

    /**
     * READY (ROUTING DECISION)
     * These states tell the UI which destination to navigate to.
     */
    data object Registration : WelcomeState()
    /**
     * Registration, SignIn and NoNavigation carry no data, so each is a single shared instance,
     * and either is or == matches it.
     */
    data object SignIn : WelcomeState()
    /**
     * SaveData.nextStep accepts any WelcomeState, so it may hold NoNavigation, an error or even
     * another SaveData.
     */
    data object NoNavigation : WelcomeState()

    /**
     * SAVE DATA
     * Device specific data to save before continuing with nextStep.
     */
    data class SaveData(val deviceData: DeviceDataModel, val nextStep: WelcomeState) : WelcomeState()

    /**
     * SHOW ERROR
     * Shown if a specific operation fails; resId is the resource id of the message.
     */
    data class ShowError(val resId: Int) : WelcomeState()
}
