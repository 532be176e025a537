/*
 * Supplies ProfileData by calling AppModule.INSTANCE.provideProfileData on each get and failing on
 * null. The factory needs no inputs, so create always returns one lazily created instance held in
 * InstanceHolder.
 */
package com.valvovo.core.di;

import com.norvenex.util.ProfileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProfileDataFactory implements Factory<ProfileData> {
  @Override
  public ProfileData get() {
    return provideProfileData();
  }

  public static AppModule_ProvideProfileDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileData provideProfileData() {
    // Several repository factories take ProfileData, and each of them reaches this call through
    // its own provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileData());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideProfileDataFactory INSTANCE = new AppModule_ProvideProfileDataFactory();
  }
}
