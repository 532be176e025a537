/*
 * Builds a ProductInfoRepository from a Context and a DataBase. get() resolves both providers,
 * Context first, and delegates to HomeDiModule.INSTANCE.provideProductInfoRepository; create()
 * wraps the two providers in a new factory.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.ProductInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideProductInfoRepositoryFactory implements Factory<ProductInfoRepository> {
  /**
   * Both providers are kept unresolved, so nothing is fetched until get(), and each get() fetches
   * again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideProductInfoRepositoryFactory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ProductInfoRepository get() {
    return provideProductInfoRepository(contextProvider.get(), dataBaseProvider.get());
  }

  public static HomeDiModule_ProvideProductInfoRepositoryFactory create(
      Provider<Context> contextProvider, Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideProductInfoRepositoryFactory(contextProvider, dataBaseProvider);
  }

  public static ProductInfoRepository provideProductInfoRepository(Context context, DataBase db) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideProductInfoRepository(context, db));
  }
}
