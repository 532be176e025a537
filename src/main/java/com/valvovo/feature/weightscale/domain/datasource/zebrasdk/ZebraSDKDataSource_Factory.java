/*
 * Builds ZebraSDKDataSource objects from an Android Context and a
 * WeightScaleDeviceEventDispatcher, both taken from providers stored at construction. get()
 * resolves both providers and hands the values to newInstance, the one place this code calls the
 * data source constructor. If that constructor's parameters change, get() and newInstance must
 * both be updated.
 */
package com.valvovo.feature.weightscale.domain.datasource.zebrasdk;

import android.content.Context;

import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZebraSDKDataSource_Factory implements Factory<ZebraSDKDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider;

  public ZebraSDKDataSource_Factory(Provider<Context> contextProvider,
      Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.weightScaleDeviceEventDispatcherProvider = weightScaleDeviceEventDispatcherProvider;
  }

  @Override
  public ZebraSDKDataSource get() {
    // The context is resolved before the dispatcher, matching the constructor's parameter order,
    // and each call returns a new data source.
    return newInstance(contextProvider.get(), weightScaleDeviceEventDispatcherProvider.get());
  }

  public static ZebraSDKDataSource_Factory create(Provider<Context> contextProvider,
      Provider<WeightScaleDeviceEventDispatcher> weightScaleDeviceEventDispatcherProvider) {
    return new ZebraSDKDataSource_Factory(contextProvider, weightScaleDeviceEventDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold a context and a dispatcher.
   */
  public static ZebraSDKDataSource newInstance(Context context,
      WeightScaleDeviceEventDispatcher weightScaleDeviceEventDispatcher) {
    return new ZebraSDKDataSource(context, weightScaleDeviceEventDispatcher);
  }
}
