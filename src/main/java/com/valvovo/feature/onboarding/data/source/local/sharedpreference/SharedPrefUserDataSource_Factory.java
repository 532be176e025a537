/*
 * Builds SharedPrefUserDataSource objects from two SharedPreferences providers, fetching one value
 * from each at get time and handing both to the constructor through newInstance.
 */
package com.valvovo.feature.onboarding.data.source.local.sharedpreference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefUserDataSource_Factory implements Factory<SharedPrefUserDataSource> {
  private final Provider<SharedPreferences> prefsProvider;

  /**
   * Both providers have the same type, so the compiler cannot catch them being swapped, and only
   * position keeps prefs first and fcmPrefs second in every call.
   */
  private final Provider<SharedPreferences> fcmPrefsProvider;

  public SharedPrefUserDataSource_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<SharedPreferences> fcmPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.fcmPrefsProvider = fcmPrefsProvider;
  }

  @Override
  public SharedPrefUserDataSource get() {
    return newInstance(prefsProvider.get(), fcmPrefsProvider.get());
  }

  public static SharedPrefUserDataSource_Factory create(
      Provider<SharedPreferences> prefsProvider, Provider<SharedPreferences> fcmPrefsProvider) {
    return new SharedPrefUserDataSource_Factory(prefsProvider, fcmPrefsProvider);
  }

  public static SharedPrefUserDataSource newInstance(SharedPreferences prefs,
      SharedPreferences fcmPrefs) {
    return new SharedPrefUserDataSource(prefs, fcmPrefs);
  }
}
