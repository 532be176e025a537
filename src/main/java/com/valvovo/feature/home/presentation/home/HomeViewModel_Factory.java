/*
 * Creates HomeViewModel instances for Dagger from six use case providers. The constructor and
 * create() only store the providers, so nothing is resolved until get(). get() calls each provider
 * once and passes the six results to newInstance, which forwards them unchanged to the
 * HomeViewModel constructor. Each argument's position must match that constructor, because
 * newInstance passes its parameters in the same order.
 */
package com.valvovo.feature.home.presentation.home;

import com.valvovo.feature.home.domain.usecase.HomeOptionsUseCase;
import com.valvovo.feature.home.domain.usecase.ItemCustomizeUseCase;
import com.valvovo.feature.home.domain.usecase.SaveOrderUseCase;
import com.valvovo.feature.home.domain.usecase.SelectEmployeeUseCase;
import com.valvovo.feature.home.domain.usecase.VoucherUseCase;
import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  private final Provider<HomeOptionsUseCase> homeOptionsUseCaseProvider;

  /**
   * Despite its name, this provider's type is DiscountUseCases, and its value fills the third
   * constructor argument.
   */
  private final Provider<DiscountUseCases> discountPlanUseCaseProvider;

  private final Provider<VoucherUseCase> voucherUseCaseProvider;

  private final Provider<ItemCustomizeUseCase> itemCustomizeUseCaseProvider;

  private final Provider<SelectEmployeeUseCase> selectEmployeeUseCaseProvider;

  public HomeViewModel_Factory(Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<HomeOptionsUseCase> homeOptionsUseCaseProvider,
      Provider<DiscountUseCases> discountPlanUseCaseProvider,
      Provider<VoucherUseCase> voucherUseCaseProvider,
      Provider<ItemCustomizeUseCase> itemCustomizeUseCaseProvider,
      Provider<SelectEmployeeUseCase> selectEmployeeUseCaseProvider) {
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.homeOptionsUseCaseProvider = homeOptionsUseCaseProvider;
    this.discountPlanUseCaseProvider = discountPlanUseCaseProvider;
    this.voucherUseCaseProvider = voucherUseCaseProvider;
    this.itemCustomizeUseCaseProvider = itemCustomizeUseCaseProvider;
    this.selectEmployeeUseCaseProvider = selectEmployeeUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in this order: save
    // order, home options, discount, voucher, item customize, select employee. If one of them
    // throws, the later ones are not called and no view model is built.
    return newInstance(saveOrderUseCaseProvider.get(), homeOptionsUseCaseProvider.get(), discountPlanUseCaseProvider.get(), voucherUseCaseProvider.get(), itemCustomizeUseCaseProvider.get(), selectEmployeeUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<HomeOptionsUseCase> homeOptionsUseCaseProvider,
      Provider<DiscountUseCases> discountPlanUseCaseProvider,
      Provider<VoucherUseCase> voucherUseCaseProvider,
      Provider<ItemCustomizeUseCase> itemCustomizeUseCaseProvider,
      Provider<SelectEmployeeUseCase> selectEmployeeUseCaseProvider) {
    return new HomeViewModel_Factory(saveOrderUseCaseProvider, homeOptionsUseCaseProvider, discountPlanUseCaseProvider, voucherUseCaseProvider, itemCustomizeUseCaseProvider, selectEmployeeUseCaseProvider);
  }

  /**
   * Because this method is static, callers that already hold all six use cases can build a view
   * model without providers; souc and houc fill the first two slots with the SaveOrderUseCase and
   * HomeOptionsUseCase.
   */
  public static HomeViewModel newInstance(SaveOrderUseCase souc, HomeOptionsUseCase houc,
      DiscountUseCases discountPlanUseCase, VoucherUseCase voucherUseCase,
      ItemCustomizeUseCase itemCustomizeUseCase, SelectEmployeeUseCase selectEmployeeUseCase) {
    return new HomeViewModel(souc, houc, discountPlanUseCase, voucherUseCase, itemCustomizeUseCase, selectEmployeeUseCase);
  }
}
