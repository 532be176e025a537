/*
 * Supplies a release-date value as a long from AppModule.INSTANCE. get boxes it into a Long to
 * satisfy Factory, and create returns a single shared instance.
 */
package com.valvovo.core.di;

import dagger.internal.Factory;

public final class AppModule_ProvideReleaseDateEpochFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideReleaseDateEpoch();
  }

  public static AppModule_ProvideReleaseDateEpochFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideReleaseDateEpoch() {
    // No null check is needed because the module returns a primitive long, which cannot be null.
    return AppModule.INSTANCE.provideReleaseDateEpoch();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideReleaseDateEpochFactory INSTANCE = new AppModule_ProvideReleaseDateEpochFactory();
  }
}
