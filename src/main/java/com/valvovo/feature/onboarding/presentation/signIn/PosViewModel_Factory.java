/*
 * Builds PosViewModel instances for Dagger from five providers: a Context and four use cases. The
 * constructor or create() stores the providers once. Every get() call pulls one value from each
 * provider and passes them through newInstance() to the PosViewModel constructor, so each call
 * builds a new view model. newInstance() can also be called directly with dependencies already in
 * hand, without going through the providers.
 */
package com.valvovo.feature.onboarding.presentation.signIn;

import android.content.Context;

import com.valvovo.feature.onboarding.domain.usecase.PosUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SalesInfoUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SoftwareSetupDataDownloadUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosViewModel_Factory implements Factory<PosViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PosUseCase> posUseCaseProvider;

  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  private final Provider<SalesInfoUseCase> salesInfoUseCaseProvider;

  private final Provider<SoftwareSetupDataDownloadUseCase> softwareSetupDataDownloadUseCaseProvider;

  public PosViewModel_Factory(Provider<Context> contextProvider,
      Provider<PosUseCase> posUseCaseProvider, Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<SalesInfoUseCase> salesInfoUseCaseProvider,
      Provider<SoftwareSetupDataDownloadUseCase> softwareSetupDataDownloadUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.posUseCaseProvider = posUseCaseProvider;
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
    this.salesInfoUseCaseProvider = salesInfoUseCaseProvider;
    this.softwareSetupDataDownloadUseCaseProvider = softwareSetupDataDownloadUseCaseProvider;
  }

  @Override
  public PosViewModel get() {
    // Argument order here must match newInstance() and the PosViewModel constructor: context
    // first, then PosUseCase, UserStatusUseCase, SalesInfoUseCase and
    // SoftwareSetupDataDownloadUseCase. The providers are read left to right on every call.
    return newInstance(contextProvider.get(), posUseCaseProvider.get(), userStatusUseCaseProvider.get(), salesInfoUseCaseProvider.get(), softwareSetupDataDownloadUseCaseProvider.get());
  }

  public static PosViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PosUseCase> posUseCaseProvider, Provider<UserStatusUseCase> userStatusUseCaseProvider,
      Provider<SalesInfoUseCase> salesInfoUseCaseProvider,
      Provider<SoftwareSetupDataDownloadUseCase> softwareSetupDataDownloadUseCaseProvider) {
    // This is the static entry point used when the graph is wired. It only wraps the providers and
    // resolves nothing, so no use case is built until get() runs.
    return new PosViewModel_Factory(contextProvider, posUseCaseProvider, userStatusUseCaseProvider, salesInfoUseCaseProvider, softwareSetupDataDownloadUseCaseProvider);
  }

  public static PosViewModel newInstance(Context context, PosUseCase posUseCase,
      UserStatusUseCase userStatusUseCase, SalesInfoUseCase salesInfoUseCase,
      SoftwareSetupDataDownloadUseCase softwareSetupDataDownloadUseCase) {
    return new PosViewModel(context, posUseCase, userStatusUseCase, salesInfoUseCase, softwareSetupDataDownloadUseCase);
  }
}
