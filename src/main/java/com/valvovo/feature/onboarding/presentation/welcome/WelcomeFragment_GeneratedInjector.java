/*
 * Declares the method the Dagger component implements to inject a WelcomeFragment's fields.
 */
package com.valvovo.feature.onboarding.presentation.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
