/*
 * Builds CreditTopUpRepositoryImpl for Dagger from six providers: the app Context, the receipt
 * builder, the remote and local top-up data sources, a HeaderProvider and an AuthDataSource. The
 * providers are stored at construction and are not called there. Each get call asks every provider
 * for a value and hands them, in that fixed order, to newInstance, which calls the repository
 * constructor. The factory keeps no repository itself, so whether repositories are shared depends
 * on the providers and the scoping around this factory.
 */
package com.valvovo.feature.credit_topup.data.repository;

import android.content.Context;

import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.feature.credit_topup.data.printer.CreditTopUpReceiptBuilder;
import com.valvovo.feature.credit_topup.data.source.local.CreditTopUpLocalDataSource;
import com.valvovo.feature.credit_topup.data.source.remote.CreditTopUpRemoteDataSource;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditTopUpRepositoryImpl_Factory implements Factory<CreditTopUpRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CreditTopUpReceiptBuilder> receiptBuilderProvider;

  private final Provider<CreditTopUpRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CreditTopUpLocalDataSource> localDataSourceProvider;

  /**
   * This field is a Provider that yields a HeaderProvider; it is not itself a HeaderProvider.
   */
  private final Provider<HeaderProvider> headerProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  public CreditTopUpRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CreditTopUpReceiptBuilder> receiptBuilderProvider,
      Provider<CreditTopUpRemoteDataSource> remoteDataSourceProvider,
      Provider<CreditTopUpLocalDataSource> localDataSourceProvider,
      Provider<HeaderProvider> headerProvider, Provider<AuthDataSource> authDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.receiptBuilderProvider = receiptBuilderProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.headerProvider = headerProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public CreditTopUpRepositoryImpl get() {
    // Providers are queried left to right on every call, so any provider that creates values on
    // demand does so here each time get runs, unless it caches.
    return newInstance(contextProvider.get(), receiptBuilderProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), headerProvider.get(), authDataSourceProvider.get());
  }

  public static CreditTopUpRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CreditTopUpReceiptBuilder> receiptBuilderProvider,
      Provider<CreditTopUpRemoteDataSource> remoteDataSourceProvider,
      Provider<CreditTopUpLocalDataSource> localDataSourceProvider,
      Provider<HeaderProvider> headerProvider, Provider<AuthDataSource> authDataSourceProvider) {
    return new CreditTopUpRepositoryImpl_Factory(contextProvider, receiptBuilderProvider, remoteDataSourceProvider, localDataSourceProvider, headerProvider, authDataSourceProvider);
  }

  /**
   * This static path skips the providers entirely, for callers that already hold all six
   * dependencies; its argument order matches the repository constructor.
   */
  public static CreditTopUpRepositoryImpl newInstance(Context context,
      CreditTopUpReceiptBuilder receiptBuilder, CreditTopUpRemoteDataSource remoteDataSource,
      CreditTopUpLocalDataSource localDataSource, HeaderProvider headerProvider,
      AuthDataSource authDataSource) {
    return new CreditTopUpRepositoryImpl(context, receiptBuilder, remoteDataSource, localDataSource, headerProvider, authDataSource);
  }
}
