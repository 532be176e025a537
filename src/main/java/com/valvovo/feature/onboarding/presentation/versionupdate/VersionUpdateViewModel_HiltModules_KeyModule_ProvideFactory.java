/*
 * Supplies KeyModule's constant true flag to Dagger as a Factory. Both get and the static provide
 * delegate to KeyModule.provide.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate;

import dagger.internal.Factory;

public final class VersionUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VersionUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VersionUpdateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder runs only once, on first access, so every create call
   * returns this same instance without locking.
   */
  private static final class InstanceHolder {
    private static final VersionUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
