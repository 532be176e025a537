/*
 * Declares one method that receives a SaveDeviceWeightScaleFragment for member injection.
 */
package com.valvovo.feature.weightscale.presentation.savedevice;

public interface SaveDeviceWeightScaleFragment_GeneratedInjector {
  void injectSaveDeviceWeightScaleFragment(SaveDeviceWeightScaleFragment saveDeviceWeightScaleFragment);
}
