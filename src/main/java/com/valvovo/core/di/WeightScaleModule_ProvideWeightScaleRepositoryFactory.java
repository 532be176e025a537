/*
 * Builds a WeightScaleRepository from three inputs: an Android Context, a
 * WeightScaleLocalDataSource and an SDK data source, each taken from its own provider. get()
 * resolves them in that order and passes them to
 * WeightScaleModule.INSTANCE.provideWeightScaleRepository. The static method performs the same
 * step for callers that already hold all three values.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource;
import com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource;
import com.valvovo.feature.weightscale.domain.repository.WeightScaleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightScaleModule_ProvideWeightScaleRepositoryFactory implements Factory<WeightScaleRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightScaleLocalDataSource> weightScaleLocalDataSourceProvider;

  private final Provider<ZebraSDKDataSource> zebraSDKDataSourceProvider;

  /**
   * The constructor and create() take the providers in the same fixed order: Context, local data
   * source, then SDK data source. Swapping the last two would not compile, because their Provider
   * types differ.
   */
  public WeightScaleModule_ProvideWeightScaleRepositoryFactory(Provider<Context> contextProvider,
      Provider<WeightScaleLocalDataSource> weightScaleLocalDataSourceProvider,
      Provider<ZebraSDKDataSource> zebraSDKDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.weightScaleLocalDataSourceProvider = weightScaleLocalDataSourceProvider;
    this.zebraSDKDataSourceProvider = zebraSDKDataSourceProvider;
  }

  @Override
  public WeightScaleRepository get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never resolved.
    return provideWeightScaleRepository(contextProvider.get(), weightScaleLocalDataSourceProvider.get(), zebraSDKDataSourceProvider.get());
  }

  public static WeightScaleModule_ProvideWeightScaleRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<WeightScaleLocalDataSource> weightScaleLocalDataSourceProvider,
      Provider<ZebraSDKDataSource> zebraSDKDataSourceProvider) {
    return new WeightScaleModule_ProvideWeightScaleRepositoryFactory(contextProvider, weightScaleLocalDataSourceProvider, zebraSDKDataSourceProvider);
  }

  public static WeightScaleRepository provideWeightScaleRepository(Context context,
      WeightScaleLocalDataSource weightScaleLocalDataSource,
      ZebraSDKDataSource zebraSDKDataSource) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(WeightScaleModule.INSTANCE.provideWeightScaleRepository(context, weightScaleLocalDataSource, zebraSDKDataSource));
  }
}
