/*
 * Builds a DataRestoreViewModel from four providers. The constructor stores the providers. get()
 * resolves each one at call time and passes the results to newInstance, which calls the view
 * model's constructor. create is the static entry point for building the factory.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore;

import androidx.work.WorkManager;

import com.valvovo.core.usecases.SyncUseCase;
import com.valvovo.feature.onboarding.domain.usecase.PosUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRestoreViewModel_Factory implements Factory<DataRestoreViewModel> {
  private final Provider<PosUseCase> posUseCaseProvider;

  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public DataRestoreViewModel_Factory(Provider<PosUseCase> posUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider, Provider<SyncUseCase> syncUseCaseProvider,
      Provider<WorkManager> workManagerProvider) {
    this.posUseCaseProvider = posUseCaseProvider;
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DataRestoreViewModel get() {
    // The providers are resolved on every get(), so each view model receives whatever instances
    // they return at that moment. The argument order must match newInstance and the view model's
    // constructor.
    return newInstance(posUseCaseProvider.get(), userStatusUseCaseProvider.get(), syncUseCaseProvider.get(), workManagerProvider.get());
  }

  public static DataRestoreViewModel_Factory create(Provider<PosUseCase> posUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider, Provider<SyncUseCase> syncUseCaseProvider,
      Provider<WorkManager> workManagerProvider) {
    return new DataRestoreViewModel_Factory(posUseCaseProvider, userStatusUseCaseProvider, syncUseCaseProvider, workManagerProvider);
  }

  public static DataRestoreViewModel newInstance(PosUseCase puc, UserStatusUseCase usuc,
      SyncUseCase suc, WorkManager wm) {
    // Kept static so callers that already hold the four dependencies can build the view model
    // without a factory.
    return new DataRestoreViewModel(puc, usuc, suc, wm);
  }
}
