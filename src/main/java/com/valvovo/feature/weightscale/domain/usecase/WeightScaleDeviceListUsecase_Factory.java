/*
 * Produces WeightScaleDeviceListUsecase objects by taking a WeightScaleRepositoryImpl from the
 * stored provider and passing it to the use case constructor. This use case depends on the same
 * repository type as the other weight-scale use cases, so any scoping on that provider affects all
 * of them.
 */
package com.valvovo.feature.weightscale.domain.usecase;

import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightScaleDeviceListUsecase_Factory implements Factory<WeightScaleDeviceListUsecase> {
  private final Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider;

  public WeightScaleDeviceListUsecase_Factory(
      Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider) {
    this.weightScaleRepositoryProvider = weightScaleRepositoryProvider;
  }

  @Override
  public WeightScaleDeviceListUsecase get() {
    // The provider is resolved again on every call, which gives a fresh use case each time.
    return newInstance(weightScaleRepositoryProvider.get());
  }

  public static WeightScaleDeviceListUsecase_Factory create(
      Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider) {
    return new WeightScaleDeviceListUsecase_Factory(weightScaleRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository instance; get() delegates here.
   */
  public static WeightScaleDeviceListUsecase newInstance(
      WeightScaleRepositoryImpl weightScaleRepository) {
    return new WeightScaleDeviceListUsecase(weightScaleRepository);
  }
}
