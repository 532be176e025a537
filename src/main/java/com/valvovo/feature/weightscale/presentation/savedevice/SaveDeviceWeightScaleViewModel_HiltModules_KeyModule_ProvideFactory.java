/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide delegate
 * to it, so every call yields true.
 */
package com.valvovo.feature.weightscale.presentation.savedevice;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SaveDeviceWeightScaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SaveDeviceWeightScaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The holder class is initialized, and the instance built, only
    // on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SaveDeviceWeightScaleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SaveDeviceWeightScaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveDeviceWeightScaleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
