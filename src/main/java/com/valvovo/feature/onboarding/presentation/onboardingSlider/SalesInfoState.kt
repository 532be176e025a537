/*
 * The four states a sales info request can be in, with an error message.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider

sealed class SalesInfoState {
    data object Idle: SalesInfoState()
    data object Loading: SalesInfoState()
    data class Error(val message: String): SalesInfoState()
    data object Success: SalesInfoState()
}
