/*
 * Shared navigator for the onboarding screens. Each function builds a new fragment and passes it,
 * with its tag, to the inherited navigateTo. The welcome screen passes false and null explicitly,
 * while the other screens use the defaults.
 */
package com.valvovo.feature.onboarding.presentation

import com.norvenex.activity.NavigationController
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderFragment
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorFragment
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment

object OnboardingFragmentNavigator : NavigationController() {

    fun toWelcomeFragment() {
        navigateTo(WelcomeFragment(), tagWelcomeFragment, false, null)
    }

    fun toOnBoardingSliderFragment() {
        navigateTo(OnboardingSliderFragment(), tagOnboardingSliderFragment)
    }

    fun toScreenLayoutSelectorFragment() {
        navigateTo(ScreenLayoutSelectorFragment(), tagScreenLayoutSelectorFragment)
    }
}
