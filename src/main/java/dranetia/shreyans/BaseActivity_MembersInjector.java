package dranetia.shreyans;

import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one injected field BaseActivity declares. Subclass injectors call the static method
 * before setting their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BackDateValidationManager> backDateValidationManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<BackDateValidationManager> backDateValidationManagerProvider) {
    this.backDateValidationManagerProvider = backDateValidationManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BackDateValidationManager> backDateValidationManagerProvider) {
    return new BaseActivity_MembersInjector(backDateValidationManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectBackDateValidationManager(instance, backDateValidationManagerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private.
   */
  public static void injectBackDateValidationManager(BaseActivity instance,
      BackDateValidationManager backDateValidationManager) {
    instance.backDateValidationManager = backDateValidationManager;
  }
}
