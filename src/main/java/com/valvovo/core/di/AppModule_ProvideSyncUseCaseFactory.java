/*
 * Builds a SyncUseCase from ProfileData. The stored provider is resolved on each get, and the
 * value is passed to AppModule.INSTANCE, whose result must not be null.
 */
package com.valvovo.core.di;

import com.norvenex.util.ProfileData;
import com.valvovo.core.usecases.SyncUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSyncUseCaseFactory implements Factory<SyncUseCase> {
  private final Provider<ProfileData> profileDataProvider;

  public AppModule_ProvideSyncUseCaseFactory(Provider<ProfileData> profileDataProvider) {
    this.profileDataProvider = profileDataProvider;
  }

  @Override
  public SyncUseCase get() {
    // Each call yields whatever the module returns for the current ProfileData, with no caching in
    // this class.
    return provideSyncUseCase(profileDataProvider.get());
  }

  public static AppModule_ProvideSyncUseCaseFactory create(
      Provider<ProfileData> profileDataProvider) {
    return new AppModule_ProvideSyncUseCaseFactory(profileDataProvider);
  }

  public static SyncUseCase provideSyncUseCase(ProfileData profileData) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at
    // construction time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncUseCase(profileData));
  }
}
