/*
 * Dagger factory for AppSettingsRepository. It takes an AppSettingsLocalDataSource from its
 * provider and passes it to AppModule.INSTANCE.provideAppSettingsRepository. The static method can
 * be called directly with a data source instead of a provider.
 */
package com.valvovo.core.di;

import com.valvovo.feature.backdate.data.source.AppSettingsLocalDataSource;
import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  /**
   * The only dependency, read once per get call.
   */
  private final Provider<AppSettingsLocalDataSource> localDataSourceProvider;

  public AppModule_ProvideAppSettingsRepositoryFactory(
      Provider<AppSettingsLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // Each get fetches a data source and then builds the repository through the module again.
    return provideAppSettingsRepository(localDataSourceProvider.get());
  }

  public static AppModule_ProvideAppSettingsRepositoryFactory create(
      Provider<AppSettingsLocalDataSource> localDataSourceProvider) {
    return new AppModule_ProvideAppSettingsRepositoryFactory(localDataSourceProvider);
  }

  public static AppSettingsRepository provideAppSettingsRepository(
      AppSettingsLocalDataSource localDataSource) {
    // Returns the module's result unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSettingsRepository(localDataSource));
  }
}
