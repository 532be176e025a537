/*
 * Provides a ProductInfoUseCase by taking a ProductInfoRepositoryImpl from its provider and
 * passing it to HomeDiModule.INSTANCE.provideProductInfoUseCases.
 */
package com.valvovo.core.di;

import com.valvovo.feature.home.data.repository.ProductInfoRepositoryImpl;
import com.valvovo.feature.home.domain.usecase.ProductInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideProductInfoUseCasesFactory implements Factory<ProductInfoUseCase> {
  /**
   * This field is typed on the concrete ProductInfoRepositoryImpl, not the ProductInfoRepository
   * interface, so the graph must be able to supply that implementation class itself.
   */
  private final Provider<ProductInfoRepositoryImpl> repoProvider;

  public HomeDiModule_ProvideProductInfoUseCasesFactory(
      Provider<ProductInfoRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProductInfoUseCase get() {
    return provideProductInfoUseCases(repoProvider.get());
  }

  public static HomeDiModule_ProvideProductInfoUseCasesFactory create(
      Provider<ProductInfoRepositoryImpl> repoProvider) {
    return new HomeDiModule_ProvideProductInfoUseCasesFactory(repoProvider);
  }

  public static ProductInfoUseCase provideProductInfoUseCases(ProductInfoRepositoryImpl repo) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideProductInfoUseCases(repo));
  }
}
