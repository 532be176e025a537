/*
 * Supplies a QuantityChangeRepository with no inputs: both get() and the static method call
 * HomeDiModule.INSTANCE.provideQuantityChangeRepository directly. The factory itself is one shared
 * instance.
 */
package com.valvovo.core.di;

import com.valvovo.feature.home.domain.repository.QuantityChangeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDiModule_ProvideQuantityChangeRepositoryFactory implements Factory<QuantityChangeRepository> {
  @Override
  public QuantityChangeRepository get() {
    return provideQuantityChangeRepository();
  }

  public static HomeDiModule_ProvideQuantityChangeRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuantityChangeRepository provideQuantityChangeRepository() {
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideQuantityChangeRepository());
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the single factory is
   * created lazily and thread-safely, and create() always returns that same object.
   */
  private static final class InstanceHolder {
    private static final HomeDiModule_ProvideQuantityChangeRepositoryFactory INSTANCE = new HomeDiModule_ProvideQuantityChangeRepositoryFactory();
  }
}
