/*
 * Builds WeightScaleDeviceListViewModel objects from a WeightScaleDeviceListUsecase drawn from the
 * stored provider. The use case itself comes from WeightScaleDeviceListUsecase_Factory, which
 * wraps the repository. The chain from repository to use case to view model is therefore resolved
 * one step at a time, each time get() is called here.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist;

import com.valvovo.feature.weightscale.domain.usecase.WeightScaleDeviceListUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightScaleDeviceListViewModel_Factory implements Factory<WeightScaleDeviceListViewModel> {
  private final Provider<WeightScaleDeviceListUsecase> weightScaleDeviceListUsecaseProvider;

  public WeightScaleDeviceListViewModel_Factory(
      Provider<WeightScaleDeviceListUsecase> weightScaleDeviceListUsecaseProvider) {
    this.weightScaleDeviceListUsecaseProvider = weightScaleDeviceListUsecaseProvider;
  }

  @Override
  public WeightScaleDeviceListViewModel get() {
    // A new view model is returned on each call; the use case is new or shared depending on its
    // provider.
    return newInstance(weightScaleDeviceListUsecaseProvider.get());
  }

  public static WeightScaleDeviceListViewModel_Factory create(
      Provider<WeightScaleDeviceListUsecase> weightScaleDeviceListUsecaseProvider) {
    return new WeightScaleDeviceListViewModel_Factory(weightScaleDeviceListUsecaseProvider);
  }

  /**
   * Builds the view model directly from an existing use case, skipping the provider.
   */
  public static WeightScaleDeviceListViewModel newInstance(
      WeightScaleDeviceListUsecase weightScaleDeviceListUsecase) {
    return new WeightScaleDeviceListViewModel(weightScaleDeviceListUsecase);
  }
}
