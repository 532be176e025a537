/*
 * Supplies the constant true that the ProductInformationViewModel key module contributes, as a
 * Dagger Factory<Boolean>. Both get() and the static provide() delegate to KeyModule.provide(),
 * and create() hands out one shared instance.
 */
package com.valvovo.feature.home.presentation.productinfo;

import dagger.internal.Factory;

public final class ProductInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProductInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
