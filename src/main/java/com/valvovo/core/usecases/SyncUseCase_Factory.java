/*
 * Creates SyncUseCase objects for dependency injection. Each get() resolves a ProfileData from its
 * provider and passes it to newInstance, which calls the SyncUseCase constructor.
 */
package com.valvovo.core.usecases;

import com.norvenex.util.ProfileData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUseCase_Factory implements Factory<SyncUseCase> {
  private final Provider<ProfileData> profileDataProvider;

  public SyncUseCase_Factory(Provider<ProfileData> profileDataProvider) {
    this.profileDataProvider = profileDataProvider;
  }

  @Override
  public SyncUseCase get() {
    // Nothing is cached, so each call returns a new SyncUseCase.
    return newInstance(profileDataProvider.get());
  }

  public static SyncUseCase_Factory create(Provider<ProfileData> profileDataProvider) {
    return new SyncUseCase_Factory(profileDataProvider);
  }

  public static SyncUseCase newInstance(ProfileData profileData) {
    return new SyncUseCase(profileData);
  }
}
