/*
 * Contract that a Dagger component implements so the splash activity can ask it to fill that
 * activity's fields.
 */
package com.valvovo.feature.onboarding.presentation.splash;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
