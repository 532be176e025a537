/*
 * Dagger factory for APIInterface. It passes a provided Context to
 * AppModule.INSTANCE.provideApiService and checks the result for null.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.valvovo.core.networking.APIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiServiceFactory implements Factory<APIInterface> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public APIInterface get() {
    // The Context is taken from the provider on every get, so each call goes through the module
    // method again.
    return provideApiService(contextProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideApiServiceFactory(contextProvider);
  }

  public static APIInterface provideApiService(Context context) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(context));
  }
}
