/*
 * Produces a WeightScaleLocalDataSource by resolving the DataBase provider on each get() and
 * delegating to WeightScaleModule.INSTANCE.provideWeightScaleLocalDataSource.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightScaleModule_ProvideWeightScaleLocalDataSourceFactory implements Factory<WeightScaleLocalDataSource> {
  /**
   * Resolved lazily, so building the factory does not touch the DataBase.
   */
  private final Provider<DataBase> dataBaseProvider;

  public WeightScaleModule_ProvideWeightScaleLocalDataSourceFactory(
      Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WeightScaleLocalDataSource get() {
    return provideWeightScaleLocalDataSource(dataBaseProvider.get());
  }

  public static WeightScaleModule_ProvideWeightScaleLocalDataSourceFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new WeightScaleModule_ProvideWeightScaleLocalDataSourceFactory(dataBaseProvider);
  }

  public static WeightScaleLocalDataSource provideWeightScaleLocalDataSource(DataBase db) {
    // A null from the module throws NullPointerException. The data source returned here has the
    // type that the weight scale repository factory takes as one of its three inputs.
    return Preconditions.checkNotNullFromProvides(WeightScaleModule.INSTANCE.provideWeightScaleLocalDataSource(db));
  }
}
