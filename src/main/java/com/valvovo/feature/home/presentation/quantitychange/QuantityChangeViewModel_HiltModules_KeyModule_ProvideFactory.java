/*
 * Wraps KeyModule.provide() for QuantityChangeViewModel as a Dagger Factory<Boolean>, so get()
 * always yields true. create() returns one shared instance, built once when InstanceHolder is
 * first loaded.
 */
package com.valvovo.feature.home.presentation.quantitychange;

import dagger.internal.Factory;

public final class QuantityChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuantityChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuantityChangeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuantityChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuantityChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
