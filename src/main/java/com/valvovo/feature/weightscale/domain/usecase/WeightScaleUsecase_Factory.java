/*
 * Supplies WeightScaleUsecase objects, each built around the WeightScaleRepositoryImpl returned by
 * the single stored provider. WeightScaleViewModel_Factory depends on this use case, so it forms
 * the link between the view model and the repository.
 */
package com.valvovo.feature.weightscale.domain.usecase;

import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightScaleUsecase_Factory implements Factory<WeightScaleUsecase> {
  private final Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider;

  public WeightScaleUsecase_Factory(
      Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider) {
    this.weightScaleRepositoryProvider = weightScaleRepositoryProvider;
  }

  @Override
  public WeightScaleUsecase get() {
    // The repository is fetched when get() is called, not when the factory is created.
    return newInstance(weightScaleRepositoryProvider.get());
  }

  public static WeightScaleUsecase_Factory create(
      Provider<WeightScaleRepositoryImpl> weightScaleRepositoryProvider) {
    return new WeightScaleUsecase_Factory(weightScaleRepositoryProvider);
  }

  public static WeightScaleUsecase newInstance(
      WeightScaleRepositoryImpl weightScaleRepository) {
    return new WeightScaleUsecase(weightScaleRepository);
  }
}
