/*
 * Supplies, as a Dagger Factory<Boolean>, the constant true from KeyModule.provide, and create()
 * hands back one shared factory instance.
 */
package com.valvovo.feature.home.presentation.itemcustomize;

import dagger.internal.Factory;

public final class ItemCustomizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemCustomizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemCustomizeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the single factory is
   * built lazily and just once, under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ItemCustomizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemCustomizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
