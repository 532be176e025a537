/*
 * Supplies SaveOrderViewModel instances for dependency injection. Each call to get() pulls a
 * SaveOrderUseCase from the provider and passes it to newInstance, so every call builds a new view
 * model. create() and newInstance give static entry points for building the factory and the view
 * model directly.
 */
package com.valvovo.feature.home.presentation.saveorder;

import com.valvovo.feature.home.domain.usecase.SaveOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveOrderViewModel_Factory implements Factory<SaveOrderViewModel> {
  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  public SaveOrderViewModel_Factory(Provider<SaveOrderUseCase> saveOrderUseCaseProvider) {
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
  }

  @Override
  public SaveOrderViewModel get() {
    return newInstance(saveOrderUseCaseProvider.get());
  }

  public static SaveOrderViewModel_Factory create(
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider) {
    return new SaveOrderViewModel_Factory(saveOrderUseCaseProvider);
  }

  public static SaveOrderViewModel newInstance(SaveOrderUseCase saveOrderUseCase) {
    return new SaveOrderViewModel(saveOrderUseCase);
  }
}
