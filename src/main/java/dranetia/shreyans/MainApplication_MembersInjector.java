/*
 * Injects MainApplication's fields: it holds a provider for BackDateValidationManager, and
 * injectMembers fetches one instance from it and assigns it to the application's
 * backDateValidationManager field.
 */
package dranetia.shreyans;

import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * The provider is only read inside injectMembers, so the manager is resolved when injection
   * runs, not when this injector is built.
   */
  private final Provider<BackDateValidationManager> backDateValidationManagerProvider;

  public MainApplication_MembersInjector(
      Provider<BackDateValidationManager> backDateValidationManagerProvider) {
    this.backDateValidationManagerProvider = backDateValidationManagerProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<BackDateValidationManager> backDateValidationManagerProvider) {
    return new MainApplication_MembersInjector(backDateValidationManagerProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectBackDateValidationManager(instance, backDateValidationManagerProvider.get());
  }

  /**
   * The static form lets callers inject an already-resolved manager. Because it writes the field
   * directly from this package, that field cannot be private.
   */
  public static void injectBackDateValidationManager(MainApplication instance,
      BackDateValidationManager backDateValidationManager) {
    instance.backDateValidationManager = backDateValidationManager;
  }
}
