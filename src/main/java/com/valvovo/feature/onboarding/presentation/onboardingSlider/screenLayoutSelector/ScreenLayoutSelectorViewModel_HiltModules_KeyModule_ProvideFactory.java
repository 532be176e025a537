/*
 * Wraps KeyModule.provide as a stateless Dagger Factory<Boolean>, so create() returns one shared
 * instance kept in a lazily initialised holder class.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector;

import dagger.internal.Factory;

public final class ScreenLayoutSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScreenLayoutSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScreenLayoutSelectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this nested class, and so INSTANCE, on first use, thread-safely and only
   * once.
   */
  private static final class InstanceHolder {
    private static final ScreenLayoutSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScreenLayoutSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
