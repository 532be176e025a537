/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get and the static provide both
 * delegate to TimeReservationViewModel_HiltModules.KeyModule.provide, which returns true. create
 * hands out one shared instance through a holder class.
 */
package com.valvovo.feature.home.presentation.timereservation;

import dagger.internal.Factory;

public final class TimeReservationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * No state is held, so one instance serves every caller.
   */
  public static TimeReservationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimeReservationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the shared factory
   * is built on first use.
   */
  private static final class InstanceHolder {
    private static final TimeReservationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeReservationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
