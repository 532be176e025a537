/*
 * Exposes KeyModule.provide() as a Factory<Boolean>: create() returns one shared instance kept in
 * a holder class that loads on first use, and get() boxes the constant true returned by the
 * module.
 */
package com.valvovo.feature.home.presentation.categoryfilter;

import dagger.internal.Factory;

public final class CategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
