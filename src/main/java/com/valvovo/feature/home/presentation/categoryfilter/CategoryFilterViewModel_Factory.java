/*
 * Creates CategoryFilterViewModel objects for dependency injection: create() wraps a Provider of
 * CategoryFilterRepository, and each get() resolves that provider and builds a view model through
 * newInstance.
 */
package com.valvovo.feature.home.presentation.categoryfilter;

import com.valvovo.feature.home.domain.repository.CategoryFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFilterViewModel_Factory implements Factory<CategoryFilterViewModel> {
  private final Provider<CategoryFilterRepository> categoryFilterRepositoryProvider;

  public CategoryFilterViewModel_Factory(
      Provider<CategoryFilterRepository> categoryFilterRepositoryProvider) {
    this.categoryFilterRepositoryProvider = categoryFilterRepositoryProvider;
  }

  @Override
  public CategoryFilterViewModel get() {
    // Nothing is cached here, so two get() calls return two distinct view models, each given
    // whatever repository the provider returns at that moment.
    return newInstance(categoryFilterRepositoryProvider.get());
  }

  public static CategoryFilterViewModel_Factory create(
      Provider<CategoryFilterRepository> categoryFilterRepositoryProvider) {
    return new CategoryFilterViewModel_Factory(categoryFilterRepositoryProvider);
  }

  public static CategoryFilterViewModel newInstance(
      CategoryFilterRepository categoryFilterRepository) {
    return new CategoryFilterViewModel(categoryFilterRepository);
  }
}
