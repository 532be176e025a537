/*
 * Assembles a VoucherRepository from a Context and a DataBase. get() resolves the Context
 * provider, then the DataBase provider, and passes both to
 * HomeDiModule.INSTANCE.provideVoucherRepository.
 */
package com.valvovo.core.di;

import android.content.Context;

import com.norvenex.util.DataBase;
import com.valvovo.feature.home.domain.repository.VoucherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDiModule_ProvideVoucherRepositoryFactory implements Factory<VoucherRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DataBase> dataBaseProvider;

  public HomeDiModule_ProvideVoucherRepositoryFactory(Provider<Context> contextProvider,
      Provider<DataBase> dataBaseProvider) {
    this.contextProvider = contextProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public VoucherRepository get() {
    return provideVoucherRepository(contextProvider.get(), dataBaseProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; the argument order must match the constructor,
   * with Context first.
   */
  public static HomeDiModule_ProvideVoucherRepositoryFactory create(
      Provider<Context> contextProvider, Provider<DataBase> dataBaseProvider) {
    return new HomeDiModule_ProvideVoucherRepositoryFactory(contextProvider, dataBaseProvider);
  }

  public static VoucherRepository provideVoucherRepository(Context context, DataBase db) {
    // Throws NullPointerException if the module returns null, so this factory never returns a null
    // VoucherRepository.
    return Preconditions.checkNotNullFromProvides(HomeDiModule.INSTANCE.provideVoucherRepository(context, db));
  }
}
