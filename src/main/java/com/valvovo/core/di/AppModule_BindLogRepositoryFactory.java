/*
 * Stateless Dagger factory whose get returns whatever AppModule.INSTANCE.bindLogRepository yields,
 * checked for null. create always hands back the same shared factory instance.
 */
package com.valvovo.core.di;

import com.valvovo.feature.backdate.domain.repository.LogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_BindLogRepositoryFactory implements Factory<LogRepository> {
  @Override
  public LogRepository get() {
    return bindLogRepository();
  }

  public static AppModule_BindLogRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogRepository bindLogRepository() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindLogRepository());
  }

  /**
   * The JVM builds INSTANCE once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final AppModule_BindLogRepositoryFactory INSTANCE = new AppModule_BindLogRepositoryFactory();
  }
}
