/*
 * Stateless Dagger factory for Constants. Each get calls AppModule.INSTANCE.provideConstants and
 * checks the result for null.
 */
package com.valvovo.core.di;

import com.valvovo.feature.onboarding.data.constants.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConstantsFactory implements Factory<Constants> {
  @Override
  public Constants get() {
    return provideConstants();
  }

  public static AppModule_ProvideConstantsFactory create() {
    // Always returns the same holder instance, which is created the first time this is called.
    return InstanceHolder.INSTANCE;
  }

  public static Constants provideConstants() {
    // The module method runs on every call; this factory caches nothing.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConstants());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideConstantsFactory INSTANCE = new AppModule_ProvideConstantsFactory();
  }
}
