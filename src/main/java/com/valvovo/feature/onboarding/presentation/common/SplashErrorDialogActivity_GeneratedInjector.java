/*
 * Declares the one call a component exposes to inject a SplashErrorDialogActivity.
 */
package com.valvovo.feature.onboarding.presentation.common;

public interface SplashErrorDialogActivity_GeneratedInjector {
  void injectSplashErrorDialogActivity(SplashErrorDialogActivity splashErrorDialogActivity);
}
