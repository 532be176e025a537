/*
 * Builds DiscountUseCases by taking a DiscountRepository from its provider and passing it to
 * HomeDiModule.INSTANCE.provideDiscountUseCases. get() is the path the injection graph uses, while
 * the static method serves callers that already hold a repository.
 */
package com.valvovo.core.di;

import com.valvovo.feature.home.domain.repository.DiscountRepository;
import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideDiscountUseCasesFactory implements Factory<DiscountUseCases> {
  private final Provider<DiscountRepository> repoProvider;

  public HomeDiModule_ProvideDiscountUseCasesFactory(Provider<DiscountRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DiscountUseCases get() {
    return provideDiscountUseCases(repoProvider.get());
  }

  public static HomeDiModule_ProvideDiscountUseCasesFactory create(
      Provider<DiscountRepository> repoProvider) {
    return new HomeDiModule_ProvideDiscountUseCasesFactory(repoProvider);
  }

  public static DiscountUseCases provideDiscountUseCases(DiscountRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so neither
    // get() nor this method ever hands out a null DiscountUseCases.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideDiscountUseCases(repo));
  }
}
