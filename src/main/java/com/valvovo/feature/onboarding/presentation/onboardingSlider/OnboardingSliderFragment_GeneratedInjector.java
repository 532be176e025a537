/*
 * Declares the hook through which the injector fills an OnboardingSliderFragment's fields.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider;

public interface OnboardingSliderFragment_GeneratedInjector {
  void injectOnboardingSliderFragment(OnboardingSliderFragment onboardingSliderFragment);
}
