/*
 * Supplies WeightScaleLocalDataSource objects by taking a DataBase from its one provider and
 * passing it to the data source's constructor.
 */
package com.valvovo.feature.weightscale.domain.datasource.local;

import com.norvenex.util.DataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightScaleLocalDataSource_Factory implements Factory<WeightScaleLocalDataSource> {
  private final Provider<DataBase> dataBaseProvider;

  public WeightScaleLocalDataSource_Factory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WeightScaleLocalDataSource get() {
    // Every call builds a new data source. Only the DataBase object can be reused, depending on
    // the provider's scope.
    return newInstance(dataBaseProvider.get());
  }

  public static WeightScaleLocalDataSource_Factory create(Provider<DataBase> dataBaseProvider) {
    return new WeightScaleLocalDataSource_Factory(dataBaseProvider);
  }

  public static WeightScaleLocalDataSource newInstance(DataBase dataBase) {
    return new WeightScaleLocalDataSource(dataBase);
  }
}
