/*
 * Builds an AndroidTimeChangeDetector from a Context supplied by a provider. It resolves the
 * Context on every get() and holds no other state.
 */
package com.valvovo.feature.backdate.data.infrastructure;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidTimeChangeDetector_Factory implements Factory<AndroidTimeChangeDetector> {
  private final Provider<Context> contextProvider;

  public AndroidTimeChangeDetector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidTimeChangeDetector get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidTimeChangeDetector_Factory create(Provider<Context> contextProvider) {
    return new AndroidTimeChangeDetector_Factory(contextProvider);
  }

  /**
   * Goes straight to the constructor and skips the provider, for callers that already hold a
   * Context.
   */
  public static AndroidTimeChangeDetector newInstance(Context context) {
    return new AndroidTimeChangeDetector(context);
  }
}
