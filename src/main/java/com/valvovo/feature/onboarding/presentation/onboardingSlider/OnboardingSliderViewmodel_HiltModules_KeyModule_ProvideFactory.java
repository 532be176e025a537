/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. The factory holds no state, so every
 * create() call returns one shared instance from a lazily initialised holder class.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider;

import dagger.internal.Factory;

public final class OnboardingSliderViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingSliderViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingSliderViewmodel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this nested class, and with it INSTANCE, only on first use, once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final OnboardingSliderViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingSliderViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
