/*
 * Builds SaveDeviceWeightScaleViewModel instances for Dagger. The factory holds a provider of the
 * use case. Each get call pulls a use case from that provider and hands it to newInstance, which
 * calls the view model's constructor. create wraps a provider in a new factory, and newInstance
 * can also be called directly with a ready use case.
 */
package com.valvovo.feature.weightscale.presentation.savedevice;

import com.valvovo.feature.weightscale.domain.usecase.SaveDeviceWeightScaleUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveDeviceWeightScaleViewModel_Factory implements Factory<SaveDeviceWeightScaleViewModel> {
  private final Provider<SaveDeviceWeightScaleUsecase> saveDeviceWeightScaleUsecaseProvider;

  public SaveDeviceWeightScaleViewModel_Factory(
      Provider<SaveDeviceWeightScaleUsecase> saveDeviceWeightScaleUsecaseProvider) {
    this.saveDeviceWeightScaleUsecaseProvider = saveDeviceWeightScaleUsecaseProvider;
  }

  @Override
  public SaveDeviceWeightScaleViewModel get() {
    // Nothing is cached, so each call builds a new view model from whatever the provider returns
    // at that moment.
    return newInstance(saveDeviceWeightScaleUsecaseProvider.get());
  }

  public static SaveDeviceWeightScaleViewModel_Factory create(
      Provider<SaveDeviceWeightScaleUsecase> saveDeviceWeightScaleUsecaseProvider) {
    return new SaveDeviceWeightScaleViewModel_Factory(saveDeviceWeightScaleUsecaseProvider);
  }

  public static SaveDeviceWeightScaleViewModel newInstance(
      SaveDeviceWeightScaleUsecase saveDeviceWeightScaleUsecase) {
    return new SaveDeviceWeightScaleViewModel(saveDeviceWeightScaleUsecase);
  }
}
