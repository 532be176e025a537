/*
 * Declares the hook through which the injector fills a ScreenLayoutSelectorFragment's fields, in
 * the same way as the onboarding slider fragment.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector;

public interface ScreenLayoutSelectorFragment_GeneratedInjector {
  void injectScreenLayoutSelectorFragment(ScreenLayoutSelectorFragment screenLayoutSelectorFragment);
}
