/*
 * Builds AppSettingsLocalDataSource objects, which need no dependencies, so this factory holds no
 * providers.
 */
package com.valvovo.feature.backdate.data.source;

import dagger.internal.Factory;

public final class AppSettingsLocalDataSource_Factory implements Factory<AppSettingsLocalDataSource> {
  @Override
  public AppSettingsLocalDataSource get() {
    return newInstance();
  }

  public static AppSettingsLocalDataSource_Factory create() {
    // The JVM initializes InstanceHolder on first use, so every create() call returns the same
    // factory. get() still makes a new data source each time.
    return InstanceHolder.INSTANCE;
  }

  public static AppSettingsLocalDataSource newInstance() {
    return new AppSettingsLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final AppSettingsLocalDataSource_Factory INSTANCE = new AppSettingsLocalDataSource_Factory();
  }
}
