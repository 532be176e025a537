/*
 * Builds MainViewModel instances for dependency injection. create wraps a SignOutManager provider,
 * and each get call asks that provider for a SignOutManager and hands it to newInstance, which
 * calls the constructor.
 */
package com.valvovo.feature.main.presentation;

import com.valvovo.core.util.userSignOut.SignOutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SignOutManager> signOutManagerProvider;

  public MainViewModel_Factory(Provider<SignOutManager> signOutManagerProvider) {
    this.signOutManagerProvider = signOutManagerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(signOutManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SignOutManager> signOutManagerProvider) {
    return new MainViewModel_Factory(signOutManagerProvider);
  }

  /**
   * Builds the view model from a SignOutManager the caller already holds, with no provider
   * involved.
   */
  public static MainViewModel newInstance(SignOutManager signOutManager) {
    return new MainViewModel(signOutManager);
  }
}
