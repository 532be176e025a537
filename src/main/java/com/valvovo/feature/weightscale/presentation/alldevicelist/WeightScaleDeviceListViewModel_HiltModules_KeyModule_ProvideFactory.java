/*
 * Wraps KeyModule.provide() for the device-list view model in a Factory<Boolean> whose get()
 * always yields true.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist;

import dagger.internal.Factory;

public final class WeightScaleDeviceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeightScaleDeviceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared, field-less instance instead of allocating a new one on each request.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeightScaleDeviceListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: INSTANCE is created the first time create() touches this class, and JVM class
     * initialisation keeps it to a single creation.
     */
    private static final WeightScaleDeviceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeightScaleDeviceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
