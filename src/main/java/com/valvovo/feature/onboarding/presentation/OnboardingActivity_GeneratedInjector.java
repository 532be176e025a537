/*
 * Declares the one call a component exposes to inject an OnboardingActivity.
 */
package com.valvovo.feature.onboarding.presentation;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
