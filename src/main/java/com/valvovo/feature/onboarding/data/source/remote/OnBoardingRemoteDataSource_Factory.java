/*
 * Builds OnBoardingRemoteDataSource objects for Dagger's object graph from four injected
 * providers: a Context, an APIRequestManager, a HeaderProvider and an APIInterface. The graph
 * either calls create to wrap the providers and later calls get to obtain an instance, or calls
 * newInstance directly when it already holds the four dependencies. Each get call asks every
 * provider again and constructs a new data source, so whether a dependency is shared between data
 * sources is decided by that provider's scope, not here.
 */
package com.valvovo.feature.onboarding.data.source.remote;

import android.content.Context;

import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.APIRequestManager;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingRemoteDataSource_Factory implements Factory<OnBoardingRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<APIRequestManager> apiRequestManagerProvider;

  private final Provider<HeaderProvider> headerProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  public OnBoardingRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<APIRequestManager> apiRequestManagerProvider,
      Provider<HeaderProvider> headerProvider, Provider<APIInterface> apiInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.headerProvider = headerProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public OnBoardingRemoteDataSource get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // context, request manager, header provider, API interface. If one throws, the later ones are
    // not queried and no data source is built.
    return newInstance(contextProvider.get(), apiRequestManagerProvider.get(), headerProvider.get(), apiInterfaceProvider.get());
  }

  public static OnBoardingRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<APIRequestManager> apiRequestManagerProvider,
      Provider<HeaderProvider> headerProvider, Provider<APIInterface> apiInterfaceProvider) {
    return new OnBoardingRemoteDataSource_Factory(contextProvider, apiRequestManagerProvider, headerProvider, apiInterfaceProvider);
  }

  public static OnBoardingRemoteDataSource newInstance(Context context,
      APIRequestManager apiRequestManager, HeaderProvider headerProvider,
      APIInterface apiInterface) {
    return new OnBoardingRemoteDataSource(context, apiRequestManager, headerProvider, apiInterface);
  }
}
