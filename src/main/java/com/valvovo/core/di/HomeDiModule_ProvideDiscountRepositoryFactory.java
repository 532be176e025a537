/*
 * Supplies a DiscountRepository by calling HomeDiModule.INSTANCE on each get. The no-argument
 * factory is shared through InstanceHolder.
 */
package com.valvovo.core.di;

import com.valvovo.feature.home.domain.repository.DiscountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDiModule_ProvideDiscountRepositoryFactory implements Factory<DiscountRepository> {
  @Override
  public DiscountRepository get() {
    return provideDiscountRepository();
  }

  public static HomeDiModule_ProvideDiscountRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountRepository provideDiscountRepository() {
    // A null from the module is converted into a NullPointerException before it reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideDiscountRepository());
  }

  private static final class InstanceHolder {
    private static final HomeDiModule_ProvideDiscountRepositoryFactory INSTANCE = new HomeDiModule_ProvideDiscountRepositoryFactory();
  }
}
