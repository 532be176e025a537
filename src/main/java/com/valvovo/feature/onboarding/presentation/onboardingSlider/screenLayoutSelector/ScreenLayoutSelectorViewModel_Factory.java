/*
 * Builds ScreenLayoutSelectorViewModel instances from a ScreenLayoutDataUseCase provider and a
 * Context provider. Each get() resolves both providers and passes the results to newInstance,
 * which calls the view model constructor.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector;

import android.content.Context;

import com.valvovo.feature.onboarding.domain.usecase.ScreenLayoutDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenLayoutSelectorViewModel_Factory implements Factory<ScreenLayoutSelectorViewModel> {
  private final Provider<ScreenLayoutDataUseCase> screenLayoutDataUseCaseProvider;

  private final Provider<Context> contextProvider;

  public ScreenLayoutSelectorViewModel_Factory(
      Provider<ScreenLayoutDataUseCase> screenLayoutDataUseCaseProvider,
      Provider<Context> contextProvider) {
    this.screenLayoutDataUseCaseProvider = screenLayoutDataUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenLayoutSelectorViewModel get() {
    // Every call yields a new view model, and the arguments follow the constructor's order: use
    // case first, then Context.
    return newInstance(screenLayoutDataUseCaseProvider.get(), contextProvider.get());
  }

  public static ScreenLayoutSelectorViewModel_Factory create(
      Provider<ScreenLayoutDataUseCase> screenLayoutDataUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ScreenLayoutSelectorViewModel_Factory(screenLayoutDataUseCaseProvider, contextProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static ScreenLayoutSelectorViewModel newInstance(
      ScreenLayoutDataUseCase screenLayoutDataUseCase, Context context) {
    return new ScreenLayoutSelectorViewModel(screenLayoutDataUseCase, context);
  }
}
