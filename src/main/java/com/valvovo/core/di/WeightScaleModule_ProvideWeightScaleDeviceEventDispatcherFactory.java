/*
 * Supplies the WeightScaleDeviceEventDispatcher from WeightScaleModule.INSTANCE without
 * dependencies, through one shared factory instance that create() returns.
 */
package com.valvovo.core.di;

import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeightScaleModule_ProvideWeightScaleDeviceEventDispatcherFactory implements Factory<WeightScaleDeviceEventDispatcher> {
  @Override
  public WeightScaleDeviceEventDispatcher get() {
    // Each call goes back to the module, so whether the same dispatcher comes back is decided by
    // provideWeightScaleDeviceEventDispatcher.
    return provideWeightScaleDeviceEventDispatcher();
  }

  public static WeightScaleModule_ProvideWeightScaleDeviceEventDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeightScaleDeviceEventDispatcher provideWeightScaleDeviceEventDispatcher() {
    return Preconditions.checkNotNullFromProvides(WeightScaleModule.INSTANCE.provideWeightScaleDeviceEventDispatcher());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on first use of this class, once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final WeightScaleModule_ProvideWeightScaleDeviceEventDispatcherFactory INSTANCE = new WeightScaleModule_ProvideWeightScaleDeviceEventDispatcherFactory();
  }
}
