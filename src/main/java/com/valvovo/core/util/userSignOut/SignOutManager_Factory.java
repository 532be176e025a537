/*
 * Builds SignOutManager objects for Dagger. The factory holds eight Providers, one for each
 * constructor argument. get() pulls one value from each provider and hands them to newInstance,
 * which calls the SignOutManager constructor. create() and the public constructor are two ways to
 * build the same factory, and newInstance lets a caller pass ready values with no providers at
 * all. The factory keeps no state beyond the providers, so every get() call produces a new
 * SignOutManager.
 */
package com.valvovo.core.util.userSignOut;

import android.app.Application;
import android.content.Context;

import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignOutManager_Factory implements Factory<SignOutManager> {
  /**
   * The providers are stored as given and read only inside get(), so no dependency is resolved
   * until a SignOutManager is actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DataBase> dataBaseProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<HeaderProvider> headerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SignOutManager_Factory(Provider<Context> contextProvider,
      Provider<Application> applicationProvider, Provider<DataBase> dataBaseProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<HeaderProvider> headerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.dataBaseProvider = dataBaseProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.headerProvider = headerProvider;
    this.profileDataProvider = profileDataProvider;
    this.sharedPrefUserDataSourceProvider = sharedPrefUserDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SignOutManager get() {
    // Java evaluates arguments left to right, so contextProvider.get() runs first and
    // coroutineScopeProvider.get() runs last. Whether each value is new or shared depends on how
    // that provider is bound, not on this factory.
    return newInstance(contextProvider.get(), applicationProvider.get(), dataBaseProvider.get(), authDataSourceProvider.get(), headerProvider.get(), profileDataProvider.get(), sharedPrefUserDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  public static SignOutManager_Factory create(Provider<Context> contextProvider,
      Provider<Application> applicationProvider, Provider<DataBase> dataBaseProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<HeaderProvider> headerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<SharedPrefUserDataSource> sharedPrefUserDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SignOutManager_Factory(contextProvider, applicationProvider, dataBaseProvider, authDataSourceProvider, headerProvider, profileDataProvider, sharedPrefUserDataSourceProvider, coroutineScopeProvider);
  }

  /**
   * Calls the constructor directly with no provider lookups. Use it where all eight dependencies
   * are already in hand, for example in a test.
   */
  public static SignOutManager newInstance(Context context, Application application,
      DataBase dataBase, AuthDataSource authDataSource, HeaderProvider headerProvider,
      ProfileData profileData, SharedPrefUserDataSource sharedPrefUserDataSource,
      CoroutineScope coroutineScope) {
    return new SignOutManager(context, application, dataBase, authDataSource, headerProvider, profileData, sharedPrefUserDataSource, coroutineScope);
  }
}
