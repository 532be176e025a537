/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the map entry for WeightScaleViewModel
 * always resolves to true.
 */
package com.valvovo.feature.weightscale.presentation;

import dagger.internal.Factory;

public final class WeightScaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeightScaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance instead of creating a new one; the factory has no fields, so
    // every caller sees the same behaviour.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeightScaleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays creating INSTANCE until create() first reads it. JVM class
   * initialisation ensures it is created only once.
   */
  private static final class InstanceHolder {
    private static final WeightScaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeightScaleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
