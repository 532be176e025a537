/*
 * Builds OnboardingSliderViewmodel instances for Dagger from six providers: five use cases and an
 * Android Context. The constructor stores the providers. Each get() call resolves all six in the
 * view model constructor's parameter order and passes them to newInstance, which calls that
 * constructor. create is the static way to build the factory. newInstance lets callers construct
 * the view model from dependencies they already hold.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider;

import android.content.Context;

import com.valvovo.feature.onboarding.domain.usecase.OnboardingSlidersDataUseCase;
import com.valvovo.feature.onboarding.domain.usecase.PosUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SalesInfoUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SoftwareSetupDataDownloadUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSliderViewmodel_Factory implements Factory<OnboardingSliderViewmodel> {
  private final Provider<OnboardingSlidersDataUseCase> onboardingSlidersDataUseCaseProvider;

  private final Provider<SalesInfoUseCase> salesInfoUseCaseProvider;

  private final Provider<SoftwareSetupDataDownloadUseCase> softwareSetupDataDownloadUseCaseProvider;

  private final Provider<UserStatusUseCase> userStatusUseCaseProvider;

  private final Provider<PosUseCase> posUseCaseProvider;

  /**
   * Supplies the Context, which is passed as the last constructor argument.
   */
  private final Provider<Context> contextProvider;

  public OnboardingSliderViewmodel_Factory(
      Provider<OnboardingSlidersDataUseCase> onboardingSlidersDataUseCaseProvider,
      Provider<SalesInfoUseCase> salesInfoUseCaseProvider,
      Provider<SoftwareSetupDataDownloadUseCase> softwareSetupDataDownloadUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider, Provider<PosUseCase> posUseCaseProvider,
      Provider<Context> contextProvider) {
    this.onboardingSlidersDataUseCaseProvider = onboardingSlidersDataUseCaseProvider;
    this.salesInfoUseCaseProvider = salesInfoUseCaseProvider;
    this.softwareSetupDataDownloadUseCaseProvider = softwareSetupDataDownloadUseCaseProvider;
    this.userStatusUseCaseProvider = userStatusUseCaseProvider;
    this.posUseCaseProvider = posUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingSliderViewmodel get() {
    // Resolves every provider on each call, so each get() returns a new view model, while each
    // dependency is fresh or shared according to its own provider. The argument order must match
    // the OnboardingSliderViewmodel constructor.
    return newInstance(onboardingSlidersDataUseCaseProvider.get(), salesInfoUseCaseProvider.get(), softwareSetupDataDownloadUseCaseProvider.get(), userStatusUseCaseProvider.get(), posUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor that checks nothing, so a null provider fails only
   * later, when get() dereferences it.
   */
  public static OnboardingSliderViewmodel_Factory create(
      Provider<OnboardingSlidersDataUseCase> onboardingSlidersDataUseCaseProvider,
      Provider<SalesInfoUseCase> salesInfoUseCaseProvider,
      Provider<SoftwareSetupDataDownloadUseCase> softwareSetupDataDownloadUseCaseProvider,
      Provider<UserStatusUseCase> userStatusUseCaseProvider, Provider<PosUseCase> posUseCaseProvider,
      Provider<Context> contextProvider) {
    return new OnboardingSliderViewmodel_Factory(onboardingSlidersDataUseCaseProvider, salesInfoUseCaseProvider, softwareSetupDataDownloadUseCaseProvider, userStatusUseCaseProvider, posUseCaseProvider, contextProvider);
  }

  /**
   * Skips the providers and uses dependencies that are already resolved. The parameter order
   * mirrors the view model constructor, so reordering one side means changing both.
   */
  public static OnboardingSliderViewmodel newInstance(
      OnboardingSlidersDataUseCase onboardingSlidersDataUseCase, SalesInfoUseCase salesInfoUseCase,
      SoftwareSetupDataDownloadUseCase softwareSetupDataDownloadUseCase,
      UserStatusUseCase userStatusUseCase, PosUseCase posUseCase, Context context) {
    return new OnboardingSliderViewmodel(onboardingSlidersDataUseCase, salesInfoUseCase, softwareSetupDataDownloadUseCase, userStatusUseCase, posUseCase, context);
  }
}
