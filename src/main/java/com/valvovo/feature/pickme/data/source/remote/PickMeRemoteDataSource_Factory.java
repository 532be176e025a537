/*
 * Creates PickMeRemoteDataSource objects for Dagger from four providers: an Android Context, an
 * API request manager, a header provider and an API interface. get resolves each provider once per
 * call, in constructor order, and forwards the values to newInstance. create is a static wrapper
 * around the constructor.
 */
package com.valvovo.feature.pickme.data.source.remote;

import android.content.Context;

import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.APIRequestManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickMeRemoteDataSource_Factory implements Factory<PickMeRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<APIRequestManager> apiRequestManagerProvider;

  /**
   * Holds a Provider of HeaderProvider. Unlike the other fields, its name lacks the extra Provider
   * suffix, so headerProvider.get() returns the HeaderProvider instance itself.
   */
  private final Provider<HeaderProvider> headerProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  public PickMeRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<APIRequestManager> apiRequestManagerProvider,
      Provider<HeaderProvider> headerProvider, Provider<APIInterface> apiInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.headerProvider = headerProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public PickMeRemoteDataSource get() {
    return newInstance(contextProvider.get(), apiRequestManagerProvider.get(), headerProvider.get(), apiInterfaceProvider.get());
  }

  public static PickMeRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<APIRequestManager> apiRequestManagerProvider,
      Provider<HeaderProvider> headerProvider, Provider<APIInterface> apiInterfaceProvider) {
    return new PickMeRemoteDataSource_Factory(contextProvider, apiRequestManagerProvider, headerProvider, apiInterfaceProvider);
  }

  /**
   * Takes ready values instead of providers, so callers can build the data source directly with
   * the same four arguments in constructor order.
   */
  public static PickMeRemoteDataSource newInstance(Context context,
      APIRequestManager apiRequestManager, HeaderProvider headerProvider,
      APIInterface apiInterface) {
    return new PickMeRemoteDataSource(context, apiRequestManager, headerProvider, apiInterface);
  }
}
