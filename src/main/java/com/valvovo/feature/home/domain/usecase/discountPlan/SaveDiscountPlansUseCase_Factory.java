/*
 * Supplies SaveDiscountPlansUseCase instances the same way: get() pulls a DiscountRepository from
 * the held Provider and passes it through newInstance to the constructor, giving a new object per
 * call.
 */
package com.valvovo.feature.home.domain.usecase.discountPlan;

import com.valvovo.feature.home.domain.repository.DiscountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDiscountPlansUseCase_Factory implements Factory<SaveDiscountPlansUseCase> {
  private final Provider<DiscountRepository> repositoryProvider;

  public SaveDiscountPlansUseCase_Factory(Provider<DiscountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveDiscountPlansUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveDiscountPlansUseCase_Factory create(
      Provider<DiscountRepository> repositoryProvider) {
    return new SaveDiscountPlansUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a Provider
   * or a factory instance.
   */
  public static SaveDiscountPlansUseCase newInstance(DiscountRepository repository) {
    return new SaveDiscountPlansUseCase(repository);
  }
}
