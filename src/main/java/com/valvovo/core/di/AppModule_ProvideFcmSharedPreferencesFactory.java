/*
 * Dagger factory for a SharedPreferences instance built by
 * AppModule.INSTANCE.provideFcmSharedPreferences from a provided Context. The result is checked
 * for null before it is returned.
 */
package com.valvovo.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFcmSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFcmSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is taken from the provider on every get, so each call goes through the module
    // method again.
    return provideFcmSharedPreferences(contextProvider.get());
  }

  public static AppModule_ProvideFcmSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFcmSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideFcmSharedPreferences(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // SharedPreferences is never injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFcmSharedPreferences(context));
  }
}
