/*
 * Supplies a ZebraSDKDataSource for dependency injection. Each get() takes a Context and a
 * WeightScaleDeviceEventDispatcher from their providers and passes them to
 * WeightScaleModule.INSTANCE.provideZebraSDKDataSource. The static provideZebraSDKDataSource
 * builds the value straight from ready arguments without a factory instance. The static create
 * wraps the two providers without resolving either one.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource;
import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightScaleModule_ProvideZebraSDKDataSourceFactory implements Factory<ZebraSDKDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider;

  public WeightScaleModule_ProvideZebraSDKDataSourceFactory(Provider<Context> contextProvider,
      Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.weightScaleDeviceEventDispatcherProvider = weightScaleDeviceEventDispatcherProvider;
  }

  @Override
  public ZebraSDKDataSource get() {
    // Both providers are asked again on every call and this factory stores nothing, so whether
    // instances are shared depends only on how those providers behave.
    return provideZebraSDKDataSource(contextProvider.get(), weightScaleDeviceEventDispatcherProvider.get());
  }

  public static WeightScaleModule_ProvideZebraSDKDataSourceFactory create(
      Provider<Context> contextProvider,
      Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider) {
    return new WeightScaleModule_ProvideZebraSDKDataSourceFactory(contextProvider, weightScaleDeviceEventDispatcherProvider);
  }

  public static ZebraSDKDataSource provideZebraSDKDataSource(Context context,
      WeightScaleDeviceEventDispatcher weightScaleDeviceEventDispatcher) {
    // checkNotNullFromProvides throws if the module method returns null, so a null data source
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(WeightScaleModule.INSTANCE.provideZebraSDKDataSource(context, weightScaleDeviceEventDispatcher));
  }
}
