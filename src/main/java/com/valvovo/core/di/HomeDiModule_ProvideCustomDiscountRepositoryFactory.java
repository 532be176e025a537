/*
 * Supplies a CustomDiscountRepository from HomeDiModule.INSTANCE with no inputs. create therefore
 * returns one shared factory, created lazily through InstanceHolder.
 */
package com.valvovo.core.di;

import com.valvovo.feature.home.domain.repository.CustomDiscountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDiModule_ProvideCustomDiscountRepositoryFactory implements Factory<CustomDiscountRepository> {
  @Override
  public CustomDiscountRepository get() {
    // Each call asks the module again, so successive gets may return distinct repositories.
    return provideCustomDiscountRepository();
  }

  public static HomeDiModule_ProvideCustomDiscountRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomDiscountRepository provideCustomDiscountRepository() {
    // Rejects a null repository from the module.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideCustomDiscountRepository());
  }

  private static final class InstanceHolder {
    private static final HomeDiModule_ProvideCustomDiscountRepositoryFactory INSTANCE = new HomeDiModule_ProvideCustomDiscountRepositoryFactory();
  }
}
