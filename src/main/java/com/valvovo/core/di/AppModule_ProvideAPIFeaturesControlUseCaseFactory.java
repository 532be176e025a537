/*
 * Dagger factory for APIFeaturesControlUseCase. It pulls an APIFeaturesRepositoryImpl from its
 * provider and hands it to AppModule.INSTANCE.provideAPIFeaturesControlUseCase. The static method
 * lets other generated code call the module without going through a provider.
 */
package com.valvovo.core.di;

import com.valvovo.feature.apiFeaturesControll.data.repository.APIFeaturesRepositoryImpl;
import com.valvovo.feature.apiFeaturesControll.domain.usecase.APIFeaturesControlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAPIFeaturesControlUseCaseFactory implements Factory<APIFeaturesControlUseCase> {
  /**
   * Supplies the concrete repository implementation type, not an interface, as the module method's
   * only argument.
   */
  private final Provider<APIFeaturesRepositoryImpl> repositoryProvider;

  public AppModule_ProvideAPIFeaturesControlUseCaseFactory(
      Provider<APIFeaturesRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public APIFeaturesControlUseCase get() {
    // Each get asks the provider for a repository and then calls the module method again.
    return provideAPIFeaturesControlUseCase(repositoryProvider.get());
  }

  public static AppModule_ProvideAPIFeaturesControlUseCaseFactory create(
      Provider<APIFeaturesRepositoryImpl> repositoryProvider) {
    return new AppModule_ProvideAPIFeaturesControlUseCaseFactory(repositoryProvider);
  }

  public static APIFeaturesControlUseCase provideAPIFeaturesControlUseCase(
      APIFeaturesRepositoryImpl repository) {
    // A null return from the module triggers a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAPIFeaturesControlUseCase(repository));
  }
}
