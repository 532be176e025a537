/*
 * Supplies KeyModule's true flag as a Factory<Boolean>. get and provide both call
 * KeyModule.provide, and create returns the one instance that InstanceHolder builds on first
 * access.
 */
package com.valvovo.feature.home.presentation.tax;

import dagger.internal.Factory;

public final class CommonTaxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommonTaxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonTaxViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CommonTaxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonTaxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
