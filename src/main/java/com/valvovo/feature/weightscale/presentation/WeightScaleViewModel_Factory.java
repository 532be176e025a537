/*
 * Constructs WeightScaleViewModel from a WeightScaleUsecase and a
 * WeightScaleDeviceEventDispatcher. The use case reaches WeightScaleRepositoryImpl through its own
 * factory. ZebraSDKDataSource_Factory also injects the dispatcher type, so whether the view model
 * and the SDK data source share one dispatcher depends on how that provider is scoped.
 */
package com.valvovo.feature.weightscale.presentation;

import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher;
import com.valvovo.feature.weightscale.domain.usecase.WeightScaleUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightScaleViewModel_Factory implements Factory<WeightScaleViewModel> {
  private final Provider<WeightScaleUsecase> weightScaleUsecaseProvider;

  /**
   * Provides the dispatcher, the same type given to the Zebra SDK data source.
   */
  private final Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider;

  public WeightScaleViewModel_Factory(Provider<WeightScaleUsecase> weightScaleUsecaseProvider,
      Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider) {
    this.weightScaleUsecaseProvider = weightScaleUsecaseProvider;
    this.weightScaleDeviceEventDispatcherProvider = weightScaleDeviceEventDispatcherProvider;
  }

  @Override
  public WeightScaleViewModel get() {
    // Both providers are queried on each call and the result is a new view model; any reuse of
    // view models happens outside this factory.
    return newInstance(weightScaleUsecaseProvider.get(), weightScaleDeviceEventDispatcherProvider.get());
  }

  public static WeightScaleViewModel_Factory create(
      Provider<WeightScaleUsecase> weightScaleUsecaseProvider,
      Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider) {
    return new WeightScaleViewModel_Factory(weightScaleUsecaseProvider, weightScaleDeviceEventDispatcherProvider);
  }

  /**
   * Same construction as get(), but using objects the caller supplies.
   */
  public static WeightScaleViewModel newInstance(WeightScaleUsecase weightScaleUsecase,
      WeightScaleDeviceEventDispatcher weightScaleDeviceEventDispatcher) {
    return new WeightScaleViewModel(weightScaleUsecase, weightScaleDeviceEventDispatcher);
  }
}
