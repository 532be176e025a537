/*
 * Dagger factory for GetEffectiveReferenceTimeUseCase, which is built from a
 * GetBackOfficeTimeUseCase and a release date given as a long epoch value. get() resolves both
 * providers and passes them to newInstance.
 */
package com.valvovo.feature.backdate.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEffectiveReferenceTimeUseCase_Factory implements Factory<GetEffectiveReferenceTimeUseCase> {
  private final Provider<GetBackOfficeTimeUseCase> getBackOfficeTimeUseCaseProvider;

  /**
   * The release date comes boxed as a Long from its provider and is unboxed when passed to
   * newInstance's long parameter. A null from this provider would therefore throw a
   * NullPointerException inside get().
   */
  private final Provider<Long> releaseDateEpochProvider;

  public GetEffectiveReferenceTimeUseCase_Factory(
      Provider<GetBackOfficeTimeUseCase> getBackOfficeTimeUseCaseProvider,
      Provider<Long> releaseDateEpochProvider) {
    this.getBackOfficeTimeUseCaseProvider = getBackOfficeTimeUseCaseProvider;
    this.releaseDateEpochProvider = releaseDateEpochProvider;
  }

  @Override
  public GetEffectiveReferenceTimeUseCase get() {
    return newInstance(getBackOfficeTimeUseCaseProvider.get(), releaseDateEpochProvider.get());
  }

  public static GetEffectiveReferenceTimeUseCase_Factory create(
      Provider<GetBackOfficeTimeUseCase> getBackOfficeTimeUseCaseProvider,
      Provider<Long> releaseDateEpochProvider) {
    return new GetEffectiveReferenceTimeUseCase_Factory(getBackOfficeTimeUseCaseProvider, releaseDateEpochProvider);
  }

  public static GetEffectiveReferenceTimeUseCase newInstance(
      GetBackOfficeTimeUseCase getBackOfficeTimeUseCase, long releaseDateEpoch) {
    return new GetEffectiveReferenceTimeUseCase(getBackOfficeTimeUseCase, releaseDateEpoch);
  }
}
