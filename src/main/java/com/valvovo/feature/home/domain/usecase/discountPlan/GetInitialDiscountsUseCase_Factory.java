/*
 * Supplies GetInitialDiscountsUseCase instances to Dagger: get() asks the stored Provider for a
 * DiscountRepository and hands it to newInstance, which calls the constructor, so each get() call
 * yields a new use case.
 */
package com.valvovo.feature.home.domain.usecase.discountPlan;

import com.valvovo.feature.home.domain.repository.DiscountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitialDiscountsUseCase_Factory implements Factory<GetInitialDiscountsUseCase> {
  private final Provider<DiscountRepository> repositoryProvider;

  public GetInitialDiscountsUseCase_Factory(Provider<DiscountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInitialDiscountsUseCase get() {
    // The repository is fetched here on each call rather than in the constructor, so it is not
    // requested until a use case is needed.
    return newInstance(repositoryProvider.get());
  }

  public static GetInitialDiscountsUseCase_Factory create(
      Provider<DiscountRepository> repositoryProvider) {
    return new GetInitialDiscountsUseCase_Factory(repositoryProvider);
  }

  public static GetInitialDiscountsUseCase newInstance(DiscountRepository repository) {
    return new GetInitialDiscountsUseCase(repository);
  }
}
