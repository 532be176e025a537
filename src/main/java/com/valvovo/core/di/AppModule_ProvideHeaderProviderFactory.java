/*
 * Stateless Dagger factory for HeaderProvider. Each get calls
 * AppModule.INSTANCE.provideHeaderProvider and checks the result for null.
 */
package com.valvovo.core.di;

import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHeaderProviderFactory implements Factory<HeaderProvider> {
  @Override
  public HeaderProvider get() {
    return provideHeaderProvider();
  }

  public static AppModule_ProvideHeaderProviderFactory create() {
    // Hands out the one shared factory, which the JVM creates when the holder class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static HeaderProvider provideHeaderProvider() {
    // The module method runs on every call, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeaderProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideHeaderProviderFactory INSTANCE = new AppModule_ProvideHeaderProviderFactory();
  }
}
