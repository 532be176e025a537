/*
 * Slider states: idle, loading, or an error carrying a message.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider

sealed class OnboardingSliderState {
    data object Idle : OnboardingSliderState()
    data object Loading : OnboardingSliderState()
    data class Error(val message: String) : OnboardingSliderState()
}
