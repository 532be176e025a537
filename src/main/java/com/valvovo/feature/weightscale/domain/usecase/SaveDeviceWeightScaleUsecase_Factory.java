/*
 * Provides SaveDeviceWeightScaleUsecase objects that depend on the concrete
 * WeightScaleRepositoryImpl type, so the dependency graph must be able to supply that class
 * itself. One provider is stored, and each get() wraps whatever repository it returns in a new use
 * case.
 */
package com.valvovo.feature.weightscale.domain.usecase;

import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDeviceWeightScaleUsecase_Factory implements Factory<SaveDeviceWeightScaleUsecase> {
  private final Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider;

  public SaveDeviceWeightScaleUsecase_Factory(
      Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider) {
    this.weightScaleRepositoryProvider = weightScaleRepositoryProvider;
  }

  @Override
  public SaveDeviceWeightScaleUsecase get() {
    // A new use case is built on every call; whether the repository is shared is decided by the
    // provider.
    return newInstance(weightScaleRepositoryProvider.get());
  }

  public static SaveDeviceWeightScaleUsecase_Factory create(
      Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider) {
    return new SaveDeviceWeightScaleUsecase_Factory(weightScaleRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, without a provider.
   */
  public static SaveDeviceWeightScaleUsecase newInstance(
      WeightScaleRepositoryImpl weightScaleRepository) {
    return new SaveDeviceWeightScaleUsecase(weightScaleRepository);
  }
}
