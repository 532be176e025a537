/*
 * Dagger factory that obtains a Retrofit by passing a provided Context to
 * AppModule.INSTANCE.getRetrofitLegacy. A null result from that method is rejected by a null
 * check.
 */
package com.valvovo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_GetRetrofitLegacyFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  public AppModule_GetRetrofitLegacyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The Context is fetched afresh on each get, and the module method runs again each time.
    return getRetrofitLegacy(contextProvider.get());
  }

  public static AppModule_GetRetrofitLegacyFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetRetrofitLegacyFactory(contextProvider);
  }

  public static Retrofit getRetrofitLegacy(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getRetrofitLegacy(context));
  }
}
