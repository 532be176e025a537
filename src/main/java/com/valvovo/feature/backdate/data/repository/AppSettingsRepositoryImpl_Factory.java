/*
 * Dagger factory for AppSettingsRepositoryImpl. get() resolves one AppSettingsLocalDataSource from
 * its provider and wraps it in a new repository through newInstance. create() offers the same
 * factory as a static call.
 */
package com.valvovo.feature.backdate.data.repository;

import com.valvovo.feature.backdate.data.source.AppSettingsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepositoryImpl_Factory implements Factory<AppSettingsRepositoryImpl> {
  private final Provider<AppSettingsLocalDataSource> localDataSourceProvider;

  public AppSettingsRepositoryImpl_Factory(
      Provider<AppSettingsLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AppSettingsRepositoryImpl get() {
    // The data source comes from the provider at call time, so its lifetime is set by its own
    // binding rather than by this factory.
    return newInstance(localDataSourceProvider.get());
  }

  public static AppSettingsRepositoryImpl_Factory create(
      Provider<AppSettingsLocalDataSource> localDataSourceProvider) {
    return new AppSettingsRepositoryImpl_Factory(localDataSourceProvider);
  }

  public static AppSettingsRepositoryImpl newInstance(
      AppSettingsLocalDataSource localDataSource) {
    return new AppSettingsRepositoryImpl(localDataSource);
  }
}
