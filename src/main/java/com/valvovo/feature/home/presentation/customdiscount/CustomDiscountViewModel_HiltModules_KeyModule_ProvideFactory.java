/*
 * Adapts CustomDiscountViewModel_HiltModules.KeyModule.provide() to Factory<Boolean>. It holds no
 * state, so create() hands out one shared instance made lazily by the nested holder class, and
 * get() returns a boxed true.
 */
package com.valvovo.feature.home.presentation.customdiscount;

import dagger.internal.Factory;

public final class CustomDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomDiscountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CustomDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomDiscountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
