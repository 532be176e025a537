/*
 * Dagger factory that builds a new AuthDataSource on each get, from a Constants and a DataBase
 * taken from their providers. create wraps the providers, and newInstance calls the constructor
 * directly without them.
 */
package com.valvovo.core.datasource.local.sharedpreference;

import com.norvenex.util.DataBase;
import com.valvovo.feature.onboarding.data.constants.Constants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataSource_Factory implements Factory<AuthDataSource> {
  private final Provider<Constants> constantsProvider;

  private final Provider<DataBase> dataBaseProvider;

  public AuthDataSource_Factory(Provider<Constants> constantsProvider,
      Provider<DataBase> dataBaseProvider) {
    this.constantsProvider = constantsProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AuthDataSource get() {
    // Both providers are queried on every call, so any sharing of instances depends on those
    // providers, not on this class.
    return newInstance(constantsProvider.get(), dataBaseProvider.get());
  }

  public static AuthDataSource_Factory create(Provider<Constants> constantsProvider,
      Provider<DataBase> dataBaseProvider) {
    return new AuthDataSource_Factory(constantsProvider, dataBaseProvider);
  }

  public static AuthDataSource newInstance(Constants constants, DataBase dataBase) {
    return new AuthDataSource(constants, dataBase);
  }
}
