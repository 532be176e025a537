/*
 * Wraps ComboViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. create() returns the
 * single instance from the holder class, which is initialized on first access, and get() yields
 * true.
 */
package com.valvovo.feature.home.presentation.combo;

import dagger.internal.Factory;

public final class ComboViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComboViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComboViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ComboViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComboViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
