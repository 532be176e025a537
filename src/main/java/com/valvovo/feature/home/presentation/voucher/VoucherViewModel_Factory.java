/*
 * Builds VoucherViewModel instances for Dagger. get asks the stored provider for a
 * VoucherRepositoryImpl and passes it to newInstance, which calls the view model constructor. The
 * static create and newInstance methods let callers build either the factory or a view model
 * directly, without a factory instance.
 */
package com.valvovo.feature.home.presentation.voucher;

import com.valvovo.feature.home.data.repository.VoucherRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  /**
   * Resolved on every get call, so each view model gets the repository the provider returns at
   * that moment.
   */
  private final Provider<VoucherRepositoryImpl> voucherRepositoryImplProvider;

  public VoucherViewModel_Factory(Provider<VoucherRepositoryImpl> voucherRepositoryImplProvider) {
    this.voucherRepositoryImplProvider = voucherRepositoryImplProvider;
  }

  @Override
  public VoucherViewModel get() {
    return newInstance(voucherRepositoryImplProvider.get());
  }

  public static VoucherViewModel_Factory create(
      Provider<VoucherRepositoryImpl> voucherRepositoryImplProvider) {
    return new VoucherViewModel_Factory(voucherRepositoryImplProvider);
  }

  /**
   * The only place the view model constructor is called, so its parameter list must match here.
   */
  public static VoucherViewModel newInstance(VoucherRepositoryImpl voucherRepositoryImpl) {
    return new VoucherViewModel(voucherRepositoryImpl);
  }
}
