/*
 * Declares the one hook through which a WeightScaleDeviceListFragment is given its injected
 * dependencies.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist;

public interface WeightScaleDeviceListFragment_GeneratedInjector {
  void injectWeightScaleDeviceListFragment(WeightScaleDeviceListFragment weightScaleDeviceListFragment);
}
