/*
 * Builds WeightScaleRepositoryImpl objects for Dagger from three providers: an Android Context, a
 * WeightScaleLocalDataSource and a ZebraSDKDataSource. The providers are stored once in the
 * constructor. Each get() asks all three for a value and passes the results to newInstance.
 * Whether those dependencies are shared or new each time depends on how the providers are scoped.
 */
package com.valvovo.feature.weightscale.data.repository;

import android.content.Context;

import com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource;
import com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightScaleRepositoryImpl_Factory implements Factory<WeightScaleRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightScaleLocalDataSource> weightScaleLocalDataSourceProvider;

  private final Provider<ZebraSDKDataSource> zebraSDKDataSourceProvider;

  public WeightScaleRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<WeightScaleLocalDataSource> weightScaleLocalDataSourceProvider,
      Provider<ZebraSDKDataSource> zebraSDKDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.weightScaleLocalDataSourceProvider = weightScaleLocalDataSourceProvider;
    this.zebraSDKDataSourceProvider = zebraSDKDataSourceProvider;
  }

  @Override
  public WeightScaleRepositoryImpl get() {
    // The providers are called in constructor-argument order: context, then local data source,
    // then Zebra SDK data source. If any provider throws, the repository constructor is never
    // reached.
    return newInstance(contextProvider.get(), weightScaleLocalDataSourceProvider.get(), zebraSDKDataSourceProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so no repository exists until get() is called.
   */
  public static WeightScaleRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<WeightScaleLocalDataSource> weightScaleLocalDataSourceProvider,
      Provider<ZebraSDKDataSource> zebraSDKDataSourceProvider) {
    return new WeightScaleRepositoryImpl_Factory(contextProvider, weightScaleLocalDataSourceProvider, zebraSDKDataSourceProvider);
  }

  /**
   * Builds a repository from instances that are already in hand, skipping the providers; get()
   * also goes through this method.
   */
  public static WeightScaleRepositoryImpl newInstance(Context context,
      WeightScaleLocalDataSource weightScaleLocalDataSource, ZebraSDKDataSource zebraSDKDataSource) {
    return new WeightScaleRepositoryImpl(context, weightScaleLocalDataSource, zebraSDKDataSource);
  }
}
