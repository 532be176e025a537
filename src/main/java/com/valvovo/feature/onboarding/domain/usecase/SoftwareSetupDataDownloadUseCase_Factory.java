/*
 * Creates SoftwareSetupDataDownloadUseCase objects from a Retrofit instance supplied by an
 * injected provider. Each get call resolves Retrofit again and constructs a fresh use case.
 * newInstance takes Retrofit directly and skips the provider.
 */
package com.valvovo.feature.onboarding.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SoftwareSetupDataDownloadUseCase_Factory implements Factory<SoftwareSetupDataDownloadUseCase> {
  private final Provider<Retrofit> retrofitProvider;

  public SoftwareSetupDataDownloadUseCase_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SoftwareSetupDataDownloadUseCase get() {
    return newInstance(retrofitProvider.get());
  }

  public static SoftwareSetupDataDownloadUseCase_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new SoftwareSetupDataDownloadUseCase_Factory(retrofitProvider);
  }

  public static SoftwareSetupDataDownloadUseCase newInstance(Retrofit retrofit) {
    return new SoftwareSetupDataDownloadUseCase(retrofit);
  }
}
