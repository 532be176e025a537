/*
 * Dagger factory for AuthDataSource that builds it through
 * AppModule.INSTANCE.provideAuthDataSource. AuthDataSource_Factory calls the constructor directly;
 * this factory goes through the module method and checks its result for null. Constants and
 * DataBase come from two providers, in that order.
 */
package com.valvovo.core.di;

import com.norvenex.util.DataBase;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.feature.onboarding.data.constants.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthDataSourceFactory implements Factory<AuthDataSource> {
  private final Provider<Constants> constantsProvider;

  private final Provider<DataBase> dataBaseProvider;

  public AppModule_ProvideAuthDataSourceFactory(Provider<Constants> constantsProvider,
      Provider<DataBase> dataBaseProvider) {
    this.constantsProvider = constantsProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AuthDataSource get() {
    // Both providers are queried on each get, constants first, then the database.
    return provideAuthDataSource(constantsProvider.get(), dataBaseProvider.get());
  }

  public static AppModule_ProvideAuthDataSourceFactory create(
      Provider<Constants> constantsProvider, Provider<DataBase> dataBaseProvider) {
    return new AppModule_ProvideAuthDataSourceFactory(constantsProvider, dataBaseProvider);
  }

  public static AuthDataSource provideAuthDataSource(Constants constants, DataBase dataBase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthDataSource(constants, dataBase));
  }
}
