/*
 * Creates CreditTopUpRemoteDataSource for Dagger from three providers: a Context, an
 * APIRequestManager and an APIInterface. The constructor and create only store the providers
 * without calling them. Only get resolves them, once each per call, and forwards the results to
 * newInstance, which calls the data source constructor in that same order.
 */
package com.valvovo.feature.credit_topup.data.source.remote;

import android.content.Context;

import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.APIRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditTopUpRemoteDataSource_Factory implements Factory<CreditTopUpRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<APIRequestManager> apiRequestManagerProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  public CreditTopUpRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<APIRequestManager> apiRequestManagerProvider,
      Provider<APIInterface> apiInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CreditTopUpRemoteDataSource get() {
    // A fresh set of dependencies is requested on every call, so whether the network objects are
    // reused depends on how their providers are scoped.
    return newInstance(contextProvider.get(), apiRequestManagerProvider.get(), apiInterfaceProvider.get());
  }

  public static CreditTopUpRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<APIRequestManager> apiRequestManagerProvider,
      Provider<APIInterface> apiInterfaceProvider) {
    return new CreditTopUpRemoteDataSource_Factory(contextProvider, apiRequestManagerProvider, apiInterfaceProvider);
  }

  public static CreditTopUpRemoteDataSource newInstance(Context context,
      APIRequestManager apiRequestManager, APIInterface apiInterface) {
    return new CreditTopUpRemoteDataSource(context, apiRequestManager, apiInterface);
  }
}
