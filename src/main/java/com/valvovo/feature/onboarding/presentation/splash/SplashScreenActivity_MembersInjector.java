/*
 * Fills SplashScreenActivity's injected fields from two providers. injectMembers() first sets the
 * back-date validation manager through BaseActivity's injector. It then sets apiMainControllerKT
 * through the static helper in this class. create() only wraps the providers.
 */
package com.valvovo.feature.onboarding.presentation.splash;

import com.valvovo.core.networking.APIMainControllerKT;
import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranetia.shreyans.BaseActivity_MembersInjector;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<BackDateValidationManager> backDateValidationManagerProvider;

  private final Provider<APIMainControllerKT> apiMainControllerKTProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<BackDateValidationManager> backDateValidationManagerProvider,
      Provider<APIMainControllerKT> apiMainControllerKTProvider) {
    this.backDateValidationManagerProvider = backDateValidationManagerProvider;
    this.apiMainControllerKTProvider = apiMainControllerKTProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<BackDateValidationManager> backDateValidationManagerProvider,
      Provider<APIMainControllerKT> apiMainControllerKTProvider) {
    return new SplashScreenActivity_MembersInjector(backDateValidationManagerProvider, apiMainControllerKTProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The inherited field is set before the activity's own field, so the superclass's fields are
    // filled first. Each provider is read once per injectMembers() call.
    BaseActivity_MembersInjector.injectBackDateValidationManager(instance, backDateValidationManagerProvider.get());
    injectApiMainControllerKT(instance, apiMainControllerKTProvider.get());
  }

  public static void injectApiMainControllerKT(SplashScreenActivity instance,
      APIMainControllerKT apiMainControllerKT) {
    // The field is written directly from this class, so apiMainControllerKT on
    // SplashScreenActivity cannot be private.
    instance.apiMainControllerKT = apiMainControllerKT;
  }
}
