package com.valvovo.feature.onboarding.presentation.splash

import com.valvovo.feature.onboarding.domain.model.ExistingUserStatusModel
import com.valvovo.feature.onboarding.domain.model.StoreUrl

/**
 * Where the splash flow goes next. SplashViewModel and VersionUpdateViewModel publish one of these
 * through a StateFlow; the splash, error and version-update screens act on it.
 */
sealed class NavigationEvent {
    data object Loading : NavigationEvent()

    data object NoNavigation : NavigationEvent()

    data object NoInternet : NavigationEvent()

    data object NavigateToOnboarding : NavigationEvent()

    data object NavigateToMain : NavigationEvent()

    data object NavigateToInsertPin : NavigationEvent()

    /**
     * The screen runs AppExpireManager.expire with these values and hands the result back to the
     * ViewModel.
     */
    data class ValidateAppExpiration(val existingUserStatusModel: ExistingUserStatusModel) : NavigationEvent()

    data class NavigateToVersionUpdate(
        val isForceUpdate: Boolean,
        val latestVersion: String,
        val versionNote: String?,
        val appUrls: StoreUrl
    ) : NavigationEvent()

    data object NavigateToDataRestore : NavigationEvent()

    data object NavigateToSliders : NavigationEvent()

    data class ShowError(val resId: Int) : NavigationEvent()
}
