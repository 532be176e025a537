/*
 * Supplies KeyModule's marker as a factory. Both get() and the static provide() return
 * KeyModule.provide(), and create() hands out one shared instance.
 */
package com.valvovo.feature.onboarding.presentation.onBoardingToolbar;

import dagger.internal.Factory;

public final class ToolbarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ToolbarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ToolbarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the shared instance until create() is first called. JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ToolbarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToolbarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
