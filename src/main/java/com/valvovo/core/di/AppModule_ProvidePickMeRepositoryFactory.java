/*
 * Assembles a PickMeRepository from five dependencies. The constructor keeps one Provider per
 * dependency. Each get call pulls a current value from every provider and passes them to the
 * static providePickMeRepository, which delegates to AppModule.INSTANCE and fails on a null
 * result. Unlike the no-argument factories, create builds a new factory on every call, because its
 * inputs differ between callers.
 */
package com.valvovo.core.di;

import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.networking.APIInterface;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.pickme.data.model.local.db.PickMeLocalDataSource;
import com.valvovo.feature.pickme.data.source.remote.PickMeRemoteDataSource;
import com.valvovo.feature.pickme.domain.repository.PickMeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePickMeRepositoryFactory implements Factory<PickMeRepository> {
  /**
   * Each dependency is held as a Provider rather than a value, so it is resolved at get time and
   * the graph decides whether it is shared or fresh.
   */
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<HeaderProvider> headerProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<PickMeRemoteDataSource> pickMeRemoteDataSourceProvider;

  private final Provider<PickMeLocalDataSource> pickMeLocalDataSourceProvider;

  public AppModule_ProvidePickMeRepositoryFactory(Provider<APIInterface> apiInterfaceProvider,
      Provider<HeaderProvider> headerProvider, Provider<AuthDataSource> authDataSourceProvider,
      Provider<PickMeRemoteDataSource> pickMeRemoteDataSourceProvider,
      Provider<PickMeLocalDataSource> pickMeLocalDataSourceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.headerProvider = headerProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.pickMeRemoteDataSourceProvider = pickMeRemoteDataSourceProvider;
    this.pickMeLocalDataSourceProvider = pickMeLocalDataSourceProvider;
  }

  @Override
  public PickMeRepository get() {
    // Each call resolves all five providers and asks the module for a new repository; any caching
    // has to come from outside this factory.
    return providePickMeRepository(apiInterfaceProvider.get(), headerProvider.get(), authDataSourceProvider.get(), pickMeRemoteDataSourceProvider.get(), pickMeLocalDataSourceProvider.get());
  }

  public static AppModule_ProvidePickMeRepositoryFactory create(
      Provider<APIInterface> apiInterfaceProvider, Provider<HeaderProvider> headerProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<PickMeRemoteDataSource> pickMeRemoteDataSourceProvider,
      Provider<PickMeLocalDataSource> pickMeLocalDataSourceProvider) {
    return new AppModule_ProvidePickMeRepositoryFactory(apiInterfaceProvider, headerProvider, authDataSourceProvider, pickMeRemoteDataSourceProvider, pickMeLocalDataSourceProvider);
  }

  /**
   * This static path lets callers pass already-resolved dependencies and skip the Provider
   * indirection.
   */
  public static PickMeRepository providePickMeRepository(APIInterface apiInterface,
      HeaderProvider headerProvider, AuthDataSource authDataSource,
      PickMeRemoteDataSource pickMeRemoteDataSource,
      PickMeLocalDataSource pickMeLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no consumer ever receives a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePickMeRepository(apiInterface, headerProvider, authDataSource, pickMeRemoteDataSource, pickMeLocalDataSource));
  }
}
