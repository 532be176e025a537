/*
 * Dagger factory that builds an ActivityNavigator. Each get() asks the provider for an Activity
 * and wraps it in a new navigator. newInstance does the same construction directly, without going
 * through the provider.
 */
package dranetia.shreyans.navigators;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityNavigator_Factory implements Factory<ActivityNavigator> {
  private final Provider<Activity> activityProvider;

  public ActivityNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityNavigator get() {
    return newInstance(activityProvider.get());
  }

  public static ActivityNavigator_Factory create(Provider<Activity> activityProvider) {
    return new ActivityNavigator_Factory(activityProvider);
  }

  public static ActivityNavigator newInstance(Activity activity) {
    return new ActivityNavigator(activity);
  }
}
