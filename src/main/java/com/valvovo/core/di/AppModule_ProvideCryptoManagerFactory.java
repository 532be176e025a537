/*
 * Dagger factory for CryptoManager. It passes a provided Context to
 * AppModule.INSTANCE.provideCryptoManager and checks the result for null.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.valvovo.core.cryptography.CryptoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCryptoManagerFactory implements Factory<CryptoManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCryptoManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CryptoManager get() {
    // The Context is fetched from the provider each time, and the module method runs again on
    // every get.
    return provideCryptoManager(contextProvider.get());
  }

  public static AppModule_ProvideCryptoManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCryptoManagerFactory(contextProvider);
  }

  public static CryptoManager provideCryptoManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCryptoManager(context));
  }
}
