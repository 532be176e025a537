/*
 * Builds ComboViewModel objects from two providers, one for ComboRepository and one for
 * ComboDialogUseCase. create() captures both, and each get() resolves them and passes the results
 * to the constructor through newInstance, returning a new view model per call.
 */
package com.valvovo.feature.home.presentation.combo;

import com.valvovo.feature.home.domain.repository.ComboRepository;
import com.valvovo.feature.home.domain.usecase.ComboDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComboViewModel_Factory implements Factory<ComboViewModel> {
  private final Provider<ComboRepository> repositoryProvider;

  private final Provider<ComboDialogUseCase> comboDialogUseCaseProvider;

  public ComboViewModel_Factory(Provider<ComboRepository> repositoryProvider,
      Provider<ComboDialogUseCase> comboDialogUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.comboDialogUseCaseProvider = comboDialogUseCaseProvider;
  }

  @Override
  public ComboViewModel get() {
    // Arguments follow the constructor order, repository first and then the use case; because the
    // two types differ, swapping them would not compile.
    return newInstance(repositoryProvider.get(), comboDialogUseCaseProvider.get());
  }

  public static ComboViewModel_Factory create(Provider<ComboRepository> repositoryProvider,
      Provider<ComboDialogUseCase> comboDialogUseCaseProvider) {
    return new ComboViewModel_Factory(repositoryProvider, comboDialogUseCaseProvider);
  }

  public static ComboViewModel newInstance(ComboRepository repository,
      ComboDialogUseCase comboDialogUseCase) {
    return new ComboViewModel(repository, comboDialogUseCase);
  }
}
