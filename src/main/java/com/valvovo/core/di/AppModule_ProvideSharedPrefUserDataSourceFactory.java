/*
 * Builds a SharedPrefUserDataSource from two SharedPreferences instances, one default store and
 * one used for FCM data. The constructor keeps a provider for each. get resolves both and passes
 * them to the module, which must not return null.
 */
package com.valvovo.core.di;

import android.content.SharedPreferences;

import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefUserDataSourceFactory implements Factory<SharedPrefUserDataSource> {
  /**
   * Both providers have the same type, so the compiler cannot tell them apart. Only the position
   * of each argument decides which store the module treats as the default one and which as the FCM
   * one.
   */
  private final Provider<SharedPreferences> defaultPrefsProvider;

  private final Provider<SharedPreferences> fcmPrefsProvider;

  public AppModule_ProvideSharedPrefUserDataSourceFactory(
      Provider<SharedPreferences> defaultPrefsProvider,
      Provider<SharedPreferences> fcmPrefsProvider) {
    this.defaultPrefsProvider = defaultPrefsProvider;
    this.fcmPrefsProvider = fcmPrefsProvider;
  }

  @Override
  public SharedPrefUserDataSource get() {
    // Order matters here: swapping these two calls would compile but would give the data source
    // the wrong preference files.
    return provideSharedPrefUserDataSource(defaultPrefsProvider.get(), fcmPrefsProvider.get());
  }

  public static AppModule_ProvideSharedPrefUserDataSourceFactory create(
      Provider<SharedPreferences> defaultPrefsProvider,
      Provider<SharedPreferences> fcmPrefsProvider) {
    return new AppModule_ProvideSharedPrefUserDataSourceFactory(defaultPrefsProvider, fcmPrefsProvider);
  }

  public static SharedPrefUserDataSource provideSharedPrefUserDataSource(
      SharedPreferences defaultPrefs, SharedPreferences fcmPrefs) {
    // Rejects a null result from AppModule with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPrefUserDataSource(defaultPrefs, fcmPrefs));
  }
}
