/*
 * States for a software setup download: idle, loading, success, or an error carrying a message.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider

sealed class DownloadSoftwareSetupState {
    data object Idle : DownloadSoftwareSetupState()
    data object Loading : DownloadSoftwareSetupState()
    data object Success : DownloadSoftwareSetupState()
    data class Error(val message: String) : DownloadSoftwareSetupState()
}
