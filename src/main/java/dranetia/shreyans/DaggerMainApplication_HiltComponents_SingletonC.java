/*
 * Wires the application's object graph for Dagger Hilt. One root component owns the
 * application-wide objects, and nested components sit below it: activity-retained, activity,
 * fragment, view, ViewModel and service. Each nested component keeps references to its parents and
 * reaches shared objects through them. Objects come from integer-keyed SwitchingProvider classes
 * whose get() runs the constructor chosen by the id. Root providers are wrapped in DoubleCheck, so
 * each object is built once on first request, while ViewModel providers build a new instance on
 * every call. Control starts with builder().applicationContextModule(...).build(), and child
 * components are then made through the builder methods each parent exposes.
 */
package dranetia.shreyans;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.payment.view.PaymentBaseFragment;
import com.norvenex.payment.view.PaymentBaseFragment_MembersInjector;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource;
import com.valvovo.core.di.AppModule;
import com.valvovo.core.di.AppModule_BindLogRepositoryFactory;
import com.valvovo.core.di.AppModule_GetRetrofitLegacyFactory;
import com.valvovo.core.di.AppModule_ProvideAPIFeaturesControlUseCaseFactory;
import com.valvovo.core.di.AppModule_ProvideAPIFeaturesRepositoryImplFactory;
import com.valvovo.core.di.AppModule_ProvideApiMainControllerFactory;
import com.valvovo.core.di.AppModule_ProvideApiRequestManagerFactory;
import com.valvovo.core.di.AppModule_ProvideApiServiceFactory;
import com.valvovo.core.di.AppModule_ProvideAppSettingsRepositoryFactory;
import com.valvovo.core.di.AppModule_ProvideApplicationScopeFactory;
import com.valvovo.core.di.AppModule_ProvideAuthDataSourceFactory;
import com.valvovo.core.di.AppModule_ProvideAuthTokenManagerFactory;
import com.valvovo.core.di.AppModule_ProvideConstantsFactory;
import com.valvovo.core.di.AppModule_ProvideDatabaseFactory;
import com.valvovo.core.di.AppModule_ProvideDefaultSharedPreferencesFactory;
import com.valvovo.core.di.AppModule_ProvideFcmSharedPreferencesFactory;
import com.valvovo.core.di.AppModule_ProvideHeaderProviderFactory;
import com.valvovo.core.di.AppModule_ProvideLoginFactory;
import com.valvovo.core.di.AppModule_ProvideMSGFactory;
import com.valvovo.core.di.AppModule_ProvideNetworkMonitorFactory;
import com.valvovo.core.di.AppModule_ProvidePickMeRepositoryFactory;
import com.valvovo.core.di.AppModule_ProvidePinValidationRepositoryFactory;
import com.valvovo.core.di.AppModule_ProvidePosRepositoryFactory;
import com.valvovo.core.di.AppModule_ProvideProfileDataFactory;
import com.valvovo.core.di.AppModule_ProvideSharedPrefUserDataSourceFactory;
import com.valvovo.core.di.AppModule_ProvideSignInOnBoardingRepositoryFactory;
import com.valvovo.core.di.AppModule_ProvideSyncUseCaseFactory;
import com.valvovo.core.di.AppModule_ProvideWorkManagerFactory;
import com.valvovo.core.di.HomeDiModule_ProvideCategoryFilterRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideCommonTaxRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideCustomDiscountRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideCustomerOrderRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideDiscountRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideDiscountUseCasesFactory;
import com.valvovo.core.di.HomeDiModule_ProvideEmployeeReservationRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideHomeOptionsRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideItemCustomizeRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideProductInfoUseCasesFactory;
import com.valvovo.core.di.HomeDiModule_ProvideQuantityChangeRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideReservationInfoRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideSaveOrderRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideSelectEmployeeRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideTimeReservationRepositoryFactory;
import com.valvovo.core.di.HomeDiModule_ProvideVoucherRepositoryFactory;
import com.valvovo.core.di.WeightScaleModule_ProvideWeightScaleDeviceEventDispatcherFactory;
import com.valvovo.core.di.WeightScaleModule_ProvideWeightScaleLocalDataSourceFactory;
import com.valvovo.core.di.WeightScaleModule_ProvideZebraSDKDataSourceFactory;
import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.APIMainControllerKT;
import com.valvovo.core.networking.APIRequestManager;
import com.valvovo.core.networking.NetworkMonitor;
import com.valvovo.core.networking.authtoken.AuthTokenManager;
import com.valvovo.core.networking.authtoken.TokenRepositoryImpl;
import com.valvovo.core.usecases.SyncUseCase;
import com.valvovo.core.util.userSignOut.SignOutManager;
import com.valvovo.feature.apiFeaturesControll.data.repository.APIFeaturesRepositoryImpl;
import com.valvovo.feature.apiFeaturesControll.domain.usecase.APIFeaturesControlUseCase;
import com.valvovo.feature.backdate.data.infrastructure.AndroidTimeChangeDetector;
import com.valvovo.feature.backdate.data.source.AppSettingsLocalDataSource;
import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;
import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository;
import com.valvovo.feature.backdate.domain.repository.LogRepository;
import com.valvovo.feature.backdate.domain.repository.SystemTimeProvider;
import com.valvovo.feature.backdate.domain.usecase.AppSettingsUseCases;
import com.valvovo.feature.backdate.domain.usecase.GetBackOfficeTimeUseCase;
import com.valvovo.feature.backdate.domain.usecase.GetEffectiveReferenceTimeUseCase;
import com.valvovo.feature.backdate.domain.usecase.InsertLogUseCase;
import com.valvovo.feature.backdate.domain.usecase.SaveBackOfficeTimeUseCase;
import com.valvovo.feature.backdate.domain.usecase.ValidateSalesOperationUseCase;
import com.valvovo.feature.credit_topup.data.printer.CreditTopUpReceiptBuilder;
import com.valvovo.feature.credit_topup.data.repository.CreditTopUpRepositoryImpl;
import com.valvovo.feature.credit_topup.data.source.local.CreditTopUpLocalDataSource;
import com.valvovo.feature.credit_topup.data.source.remote.CreditTopUpRemoteDataSource;
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository;
import com.valvovo.feature.credit_topup.domain.usecase.CreditTopUpUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.HoldCreditUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase;
import com.valvovo.feature.credit_topup.domain.usecase.ResendOtpUseCase;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpSummaryDialog;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel_HiltModules;
import com.valvovo.feature.credit_topup.presentation.OtpDialog;
import com.valvovo.feature.credit_topup.presentation.OtpViewModel;
import com.valvovo.feature.credit_topup.presentation.OtpViewModel_HiltModules;
import com.valvovo.feature.home.data.repository.ProductInfoRepositoryImpl;
import com.valvovo.feature.home.data.repository.VoucherRepositoryImpl;
import com.valvovo.feature.home.domain.repository.CategoryFilterRepository;
import com.valvovo.feature.home.domain.repository.ComboRepository;
import com.valvovo.feature.home.domain.repository.CommonTaxRepository;
import com.valvovo.feature.home.domain.repository.CustomDiscountRepository;
import com.valvovo.feature.home.domain.repository.CustomerOrderRepository;
import com.valvovo.feature.home.domain.repository.DiscountRepository;
import com.valvovo.feature.home.domain.repository.EmployeeReservationRepository;
import com.valvovo.feature.home.domain.repository.HomeOptionsRepository;
import com.valvovo.feature.home.domain.repository.ItemCustomizeRepository;
import com.valvovo.feature.home.domain.repository.QuantityChangeRepository;
import com.valvovo.feature.home.domain.repository.ReservationInfoRepository;
import com.valvovo.feature.home.domain.repository.SaveOrderRepository;
import com.valvovo.feature.home.domain.repository.SelectEmployeeRepository;
import com.valvovo.feature.home.domain.repository.TimeReservationRepository;
import com.valvovo.feature.home.domain.repository.VoucherRepository;
import com.valvovo.feature.home.domain.usecase.ComboDialogUseCase;
import com.valvovo.feature.home.domain.usecase.CommonTaxUseCase;
import com.valvovo.feature.home.domain.usecase.CustomDiscountUseCase;
import com.valvovo.feature.home.domain.usecase.CustomerOrderUseCase;
import com.valvovo.feature.home.domain.usecase.EmployeeReservationUseCase;
import com.valvovo.feature.home.domain.usecase.GetReservedInformationUseCase;
import com.valvovo.feature.home.domain.usecase.HomeOptionsUseCase;
import com.valvovo.feature.home.domain.usecase.ItemCustomizeUseCase;
import com.valvovo.feature.home.domain.usecase.ProductInfoUseCase;
import com.valvovo.feature.home.domain.usecase.QuantityChangeUseCase;
import com.valvovo.feature.home.domain.usecase.SaveOrderUseCase;
import com.valvovo.feature.home.domain.usecase.SelectEmployeeUseCase;
import com.valvovo.feature.home.domain.usecase.TimeReservationUseCase;
import com.valvovo.feature.home.domain.usecase.VoucherUseCase;
import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel_HiltModules;
import com.valvovo.feature.home.presentation.combo.ComboDialog;
import com.valvovo.feature.home.presentation.combo.ComboViewModel;
import com.valvovo.feature.home.presentation.combo.ComboViewModel_HiltModules;
import com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel;
import com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel_HiltModules;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel_HiltModules;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel_HiltModules;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.home.presentation.home.HomeFragment_MembersInjector;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.home.presentation.home.HomeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.quantitychange.QuantityChangeViewModel;
import com.valvovo.feature.home.presentation.quantitychange.QuantityChangeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationViewModel;
import com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel;
import com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel_HiltModules;
import com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel;
import com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.tax.CommonTaxViewModel;
import com.valvovo.feature.home.presentation.tax.CommonTaxViewModel_HiltModules;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.voucher.VoucherViewModel;
import com.valvovo.feature.home.presentation.voucher.VoucherViewModel_HiltModules;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.main.presentation.MainViewModel;
import com.valvovo.feature.main.presentation.MainViewModel_HiltModules;
import com.valvovo.feature.onboarding.data.constants.Constants;
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider;
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource;
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource;
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource;
import com.valvovo.feature.onboarding.domain.repository.PosRepository;
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository;
import com.valvovo.feature.onboarding.domain.usecase.AuthorizationUseCase;
import com.valvovo.feature.onboarding.domain.usecase.DeviceDataUseCase;
import com.valvovo.feature.onboarding.domain.usecase.ForgotPasswordUseCase;
import com.valvovo.feature.onboarding.domain.usecase.OnboardingSlidersDataUseCase;
import com.valvovo.feature.onboarding.domain.usecase.PosUseCase;
import com.valvovo.feature.onboarding.domain.usecase.RegisterUserUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SalesInfoUseCase;
import com.valvovo.feature.onboarding.domain.usecase.ScreenLayoutDataUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SignInUseCase;
import com.valvovo.feature.onboarding.domain.usecase.SoftwareSetupDataDownloadUseCase;
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase;
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase;
import com.valvovo.feature.onboarding.presentation.OnboardingActivity;
import com.valvovo.feature.onboarding.presentation.OnboardingActivity_MembersInjector;
import com.valvovo.feature.onboarding.presentation.common.SplashErrorDialogActivity;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreActivity;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreViewModel;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel;
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderFragment;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderFragment_MembersInjector;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderViewmodel;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderViewmodel_HiltModules;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorFragment;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorFragment_MembersInjector;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorViewModel;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel;
import com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.signIn.PosViewModel;
import com.valvovo.feature.onboarding.presentation.signIn.PosViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel;
import com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel;
import com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity_MembersInjector;
import com.valvovo.feature.onboarding.presentation.splash.SplashViewModel;
import com.valvovo.feature.onboarding.presentation.splash.SplashViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateActivity;
import com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateViewModel;
import com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment_MembersInjector;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel_HiltModules;
import com.valvovo.feature.pickme.data.model.local.db.PickMeLocalDataSource;
import com.valvovo.feature.pickme.data.source.remote.PickMeRemoteDataSource;
import com.valvovo.feature.pickme.domain.repository.PickMeRepository;
import com.valvovo.feature.pickme.domain.usecase.ConfirmPickMeOrderUseCase;
import com.valvovo.feature.pickme.domain.usecase.GetPickMeOrderListUseCase;
import com.valvovo.feature.pickme.domain.usecase.PickMeOrderStatusUseCase;
import com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel;
import com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel_HiltModules;
import com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository;
import com.valvovo.feature.pinvalidation.domain.usecase.ValidatePinUseCase;
import com.valvovo.feature.pinvalidation.presentation.PinValidationViewModel;
import com.valvovo.feature.pinvalidation.presentation.PinValidationViewModel_HiltModules;
import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl;
import com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource;
import com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource;
import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher;
import com.valvovo.feature.weightscale.domain.usecase.SaveDeviceWeightScaleUsecase;
import com.valvovo.feature.weightscale.domain.usecase.WeightScaleDeviceListUsecase;
import com.valvovo.feature.weightscale.domain.usecase.WeightScaleUsecase;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel_HiltModules;
import com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListFragment;
import com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListViewModel;
import com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListViewModel_HiltModules;
import com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleFragment;
import com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleViewModel;
import com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

/**
 * Root holder for the graph. The private constructor means builder() is the only way in, and every
 * other component is reached from the SingletonCImpl that the builder returns.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  /**
   * Every call returns a new Builder, so two callers never share a half-configured builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root graph needs. Many root factories take the application context
   * or the Application object, and both are read from this module.
   */
  public static final class Builder {
    /**
     * Stays null until the setter is called. build() checks it, so the required order is: set the
     * module, then call build().
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException from checkNotNull, instead of later
     * when some factory first asks for the context. The method returns this so it can be chained
     * straight into build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a new SingletonCImpl with its own set of DoubleCheck caches. Building
     * twice therefore gives two independent graphs: for example, each would open its own DataBase
     * through case 1 on first request, and their singletons would never meet.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if
      // applicationContextModule(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the activity-retained component. It needs only the root component, fixed at
   * construction, plus the SavedStateHandleHolder supplied through the setter.
   */
  private static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input, null until the setter runs. build() refuses to proceed without it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected immediately rather than being carried into the retained
      // component.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was skipped. Otherwise a new
      // ActivityRetainedCImpl is returned on each call, linked to the same root.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one ActivityCImpl for one activity instance. It places that component below a specific
   * retained component, so the activity can reach both the ViewModel machinery and the root's
   * shared objects.
   */
  private static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity must be supplied. Null is rejected right here, and a setter that was never
      // called is caught in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when no activity was set. The activity is passed on to
      // the ActivityCImpl constructor together with both parent references.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a FragmentCImpl beneath a given activity component. The three parent references are
   * fixed when the builder is made, so a fragment always resolves through the activity component
   * that created its builder.
   */
  private static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments fail immediately with NullPointerException. A fragment that is never set
      // fails later, in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      // The fragment is mandatory. build() throws IllegalStateException when it was never set, and
      // otherwise returns a new component on every call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for a view inside a fragment. It carries all four ancestors, so the
   * resulting component sits below the fragment rather than directly below the activity.
   */
  private static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view at once. The builder keeps the last non-null view passed in.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      // A view must be set before build(); otherwise IllegalStateException. Each successful call
      // yields a new ViewWithFragmentCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached straight to an activity, with no fragment in the chain. It
   * differs from ViewWithFragmentCBuilder only in which parents it records.
   */
  private static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was not called first. The parents come from the
      // constructor and cannot be changed afterwards.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the per-ViewModel component. It hangs off the retained component, not the activity
   * component, so ViewModels created through it are tied to the retained scope rather than to one
   * activity instance.
   */
  private static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle with NullPointerException at the call site.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects a null lifecycle immediately, just as the handle setter does.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both the SavedStateHandle and the ViewModelLifecycle are required. The two setters may be
      // called in either order, but build() throws IllegalStateException if either one is still
      // null.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a component for an Android Service. It links only to the root, so service code sees the
   * application-level objects but nothing that is retained, activity or fragment scoped.
   */
  private static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      // The service must be set first, or IllegalStateException is thrown. Each call creates a new
      // ServiceCImpl.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It stores its ancestors but declares no bindings or
   * injection methods of its own, so anything such a view needs has to be resolved through those
   * parent references.
   */
  private static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It injects fields into specific fragment types using objects owned
   * by the root, shares the activity's ViewModel factory, and hands out builders for views nested
   * inside the fragment.
   */
  private static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder, so a view component made later can point
     * back at this exact fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments reuse the activity's factory-factory. A ViewModel requested from a fragment is
     * therefore checked against the same key table and built by a ViewModelCBuilder tied to the
     * same retained component as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call. Nothing is cached between views, and every builder
     * carries this fragment component as the parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectPaymentBaseFragment(PaymentBaseFragment paymentBaseFragment) {
      // The public method forwards to a private helper that returns the instance. This override
      // ignores that return value and just performs the field writes.
      injectPaymentBaseFragment2(paymentBaseFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    /**
     * CreditTopUpSummaryDialog gets no fields from this component. The body is empty, so the call
     * returns without touching the dialog.
     */
    @Override
    public void injectCreditTopUpSummaryDialog(CreditTopUpSummaryDialog creditTopUpSummaryDialog) {
    }

    @Override
    public void injectOnboardingSliderFragment(
        OnboardingSliderFragment onboardingSliderFragment) {
      injectOnboardingSliderFragment2(onboardingSliderFragment);
    }

    @Override
    public void injectScreenLayoutSelectorFragment(
        ScreenLayoutSelectorFragment screenLayoutSelectorFragment) {
      injectScreenLayoutSelectorFragment2(screenLayoutSelectorFragment);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment2(welcomeFragment);
    }

    /**
     * Nothing is written into WeightScaleDeviceListFragment here. The same holds for OtpDialog,
     * SaveDeviceWeightScaleFragment and ComboDialog below, whose methods are also empty.
     */
    @Override
    public void injectWeightScaleDeviceListFragment(
        WeightScaleDeviceListFragment weightScaleDeviceListFragment) {
    }

    @Override
    public void injectOtpDialog(OtpDialog otpDialog) {
    }

    @Override
    public void injectSaveDeviceWeightScaleFragment(
        SaveDeviceWeightScaleFragment saveDeviceWeightScaleFragment) {
    }

    @Override
    public void injectComboDialog(ComboDialog comboDialog) {
    }

    /**
     * Builds a new RedeemCreditUseCase on every call, but always around the same
     * CreditTopUpRepository, because bindOtpRepositoryProvider is cached by DoubleCheck at the
     * root. Two PaymentBaseFragment injections therefore get two use-case objects sharing one
     * repository.
     */
    private RedeemCreditUseCase redeemCreditUseCase() {
      return new RedeemCreditUseCase(singletonCImpl.bindOtpRepositoryProvider.get());
    }

    private PaymentBaseFragment injectPaymentBaseFragment2(PaymentBaseFragment instance) {
      // Writes the fragment's field through its members injector. The fragment holds a use case
      // only after this call has run.
      PaymentBaseFragment_MembersInjector.injectRedeemCreditUseCase(instance, redeemCreditUseCase());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // HomeFragment receives the root-scoped DeleteHoldCreditUseCase. It is the same object that
      // CreditTopUpViewModel gets in case 3 of the ViewModel switch, so both places delete holds
      // through one instance.
      HomeFragment_MembersInjector.injectDeleteHoldCreditUseCase(instance, singletonCImpl.deleteHoldCreditUseCaseProvider.get());
      return instance;
    }

    private OnboardingSliderFragment injectOnboardingSliderFragment2(
        OnboardingSliderFragment instance) {
      // OnboardingSliderFragment, ScreenLayoutSelectorFragment and WelcomeFragment all receive the
      // single DataBase built once by the root's case 1. None of them gets a copy of its own.
      OnboardingSliderFragment_MembersInjector.injectDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private ScreenLayoutSelectorFragment injectScreenLayoutSelectorFragment2(
        ScreenLayoutSelectorFragment instance) {
      ScreenLayoutSelectorFragment_MembersInjector.injectDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Component for views attached directly to an activity. Like the fragment-nested view component,
   * it only records its parents and adds no bindings.
   */
  private static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It publishes the set of Hilt ViewModel class keys and creates the
   * ViewModel factory machinery. It also injects the shared BackDateValidationManager into
   * activities, plus an API controller for the onboarding and splash screens.
   */
  private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key table with a new ViewModelCBuilder. The library factory uses the keys to
      // decide whether a requested ViewModel class is handled by Hilt, and uses the builder to
      // make a ViewModelCImpl that constructs it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds a new 35-entry map on each call, keyed by class-name strings and wrapped by
      // LazyClassKeyMap so that Class lookups compare names without loading every ViewModel class
      // first. The entries match ids 0 to 34 in ViewModelCImpl.SwitchingProvider one to one. A new
      // ViewModel must be added here, in getHiltViewModelMap and in both key-provider classes.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(35).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_categoryfilter_CategoryFilterViewModel, CategoryFilterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_combo_ComboViewModel, ComboViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_tax_CommonTaxViewModel, CommonTaxViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_credit_topup_presentation_CreditTopUpViewModel, CreditTopUpViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_customdiscount_CustomDiscountViewModel, CustomDiscountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_customerorder_CustomerOrderViewModel, CustomerOrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_dataRestore_DataRestoreViewModel, DataRestoreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_discountPlan_DiscountPlanViewModel, DiscountPlanViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_employeereservation_EmployeeReservationViewModel, EmployeeReservationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_signIn_forgotPassword_ForgotPasswordViewModel, ForgotPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_itemcustomize_ItemCustomizeViewModel, ItemCustomizeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_main_presentation_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_onboardingSlider_OnboardingSliderViewmodel, OnboardingSliderViewmodel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_credit_topup_presentation_OtpViewModel, OtpViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_pickme_presentation_PickMeOrdersViewModel, PickMeOrdersViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_pinvalidation_presentation_PinValidationViewModel, PinValidationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_signIn_PosViewModel, PosViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_productinfo_ProductInformationViewModel, ProductInformationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_quantitychange_QuantityChangeViewModel, QuantityChangeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_registration_RegistrationViewModel, RegistrationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_reservedinformation_ReservedInformationViewModel, ReservedInformationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_weightscale_presentation_savedevice_SaveDeviceWeightScaleViewModel, SaveDeviceWeightScaleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_saveorder_SaveOrderViewModel, SaveOrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_onboardingSlider_screenLayoutSelector_ScreenLayoutSelectorViewModel, ScreenLayoutSelectorViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_selectemployee_SelectEmployeeViewModel, SelectEmployeeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_signIn_SignInViewModel, SignInViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_timereservation_TimeReservationViewModel, TimeReservationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_onBoardingToolbar_ToolbarViewModel, ToolbarViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_versionupdate_VersionUpdateViewModel, VersionUpdateViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_voucher_VoucherViewModel, VoucherViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_weightscale_presentation_alldevicelist_WeightScaleDeviceListViewModel, WeightScaleDeviceListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_weightscale_presentation_WeightScaleViewModel, WeightScaleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_welcome_WelcomeViewModel, WelcomeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder for ViewModel components that shares this activity's root and retained
      // component. Each call gives a new builder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own FragmentCImpl through a new builder, and all of them point back
      // to this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Builds view components attached directly to this activity. Views inside fragments use the
      // fragment's builder instead.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      // Like the other inject overrides, this delegates to a private helper that performs the
      // field writes.
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity2(onboardingActivity);
    }

    @Override
    public void injectSplashErrorDialogActivity(SplashErrorDialogActivity splashErrorDialogActivity) {
      injectSplashErrorDialogActivity2(splashErrorDialogActivity);
    }

    @Override
    public void injectDataRestoreActivity(DataRestoreActivity dataRestoreActivity) {
      injectDataRestoreActivity2(dataRestoreActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }

    @Override
    public void injectVersionUpdateActivity(VersionUpdateActivity versionUpdateActivity) {
      injectVersionUpdateActivity2(versionUpdateActivity);
    }

    /**
     * MainActivity is injected only through BaseActivity's members injector. It receives the
     * root's single BackDateValidationManager and nothing else from this component.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      // OnboardingActivity gets two fields: first the shared BackDateValidationManager, then the
      // cached APIMainControllerKT from the root's case 21.
      OnboardingActivity_MembersInjector.injectApiMainControllerKT(instance, singletonCImpl.provideApiMainControllerProvider.get());
      return instance;
    }

    private SplashErrorDialogActivity injectSplashErrorDialogActivity2(
        SplashErrorDialogActivity instance) {
      // SplashErrorDialogActivity, DataRestoreActivity and VersionUpdateActivity need only the
      // base-class field, so their helpers each contain just this one step.
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      return instance;
    }

    private DataRestoreActivity injectDataRestoreActivity2(DataRestoreActivity instance) {
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      // SplashScreenActivity also receives the single APIMainControllerKT, so the splash and
      // onboarding screens hold the same controller instance.
      SplashScreenActivity_MembersInjector.injectApiMainControllerKT(instance, singletonCImpl.provideApiMainControllerProvider.get());
      return instance;
    }

    private VersionUpdateActivity injectVersionUpdateActivity2(VersionUpdateActivity instance) {
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      return instance;
    }

    /**
     * Used when BaseActivity itself is injected. Every activity helper in this class repeats this
     * BackDateValidationManager step, so the field is set whichever subclass entry point is taken.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectBackDateValidationManager(instance, singletonCImpl.backDateValidationManagerProvider.get());
      return instance;
    }

    /**
     * Class-name strings for every Hilt ViewModel, read by getViewModelKeys. Each value must equal
     * the class's fully qualified name exactly. A ViewModel that is renamed or moved while a stale
     * string stays here would no longer be recognised by the factory.
     */
    private static final class LazyClassKeyProvider {
      static String com_valvovo_feature_credit_topup_presentation_OtpViewModel = "com.valvovo.feature.credit_topup.presentation.OtpViewModel";

      static String com_valvovo_feature_pickme_presentation_PickMeOrdersViewModel = "com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel";

      static String com_valvovo_feature_credit_topup_presentation_CreditTopUpViewModel = "com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel";

      static String com_valvovo_feature_onboarding_presentation_signIn_SignInViewModel = "com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel";

      static String com_valvovo_feature_home_presentation_timereservation_TimeReservationViewModel = "com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel";

      static String com_valvovo_feature_home_presentation_voucher_VoucherViewModel = "com.valvovo.feature.home.presentation.voucher.VoucherViewModel";

      static String com_valvovo_feature_home_presentation_saveorder_SaveOrderViewModel = "com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel";

      static String com_valvovo_feature_weightscale_presentation_alldevicelist_WeightScaleDeviceListViewModel = "com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListViewModel";

      static String com_valvovo_feature_home_presentation_home_HomeViewModel = "com.valvovo.feature.home.presentation.home.HomeViewModel";

      static String com_valvovo_feature_home_presentation_quantitychange_QuantityChangeViewModel = "com.valvovo.feature.home.presentation.quantitychange.QuantityChangeViewModel";

      static String com_valvovo_feature_onboarding_presentation_splash_SplashViewModel = "com.valvovo.feature.onboarding.presentation.splash.SplashViewModel";

      static String com_valvovo_feature_onboarding_presentation_welcome_WelcomeViewModel = "com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel";

      static String com_valvovo_feature_onboarding_presentation_signIn_PosViewModel = "com.valvovo.feature.onboarding.presentation.signIn.PosViewModel";

      static String com_valvovo_feature_onboarding_presentation_registration_RegistrationViewModel = "com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel";

      static String com_valvovo_feature_home_presentation_selectemployee_SelectEmployeeViewModel = "com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel";

      static String com_valvovo_feature_onboarding_presentation_onBoardingToolbar_ToolbarViewModel = "com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel";

      static String com_valvovo_feature_onboarding_presentation_onboardingSlider_OnboardingSliderViewmodel = "com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderViewmodel";

      static String com_valvovo_feature_home_presentation_employeereservation_EmployeeReservationViewModel = "com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel";

      static String com_valvovo_feature_home_presentation_combo_ComboViewModel = "com.valvovo.feature.home.presentation.combo.ComboViewModel";

      static String com_valvovo_feature_pinvalidation_presentation_PinValidationViewModel = "com.valvovo.feature.pinvalidation.presentation.PinValidationViewModel";

      static String com_valvovo_feature_home_presentation_categoryfilter_CategoryFilterViewModel = "com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel";

      static String com_valvovo_feature_home_presentation_reservedinformation_ReservedInformationViewModel = "com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationViewModel";

      static String com_valvovo_feature_onboarding_presentation_signIn_forgotPassword_ForgotPasswordViewModel = "com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel";

      static String com_valvovo_feature_home_presentation_itemcustomize_ItemCustomizeViewModel = "com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel";

      static String com_valvovo_feature_home_presentation_productinfo_ProductInformationViewModel = "com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel";

      static String com_valvovo_feature_home_presentation_tax_CommonTaxViewModel = "com.valvovo.feature.home.presentation.tax.CommonTaxViewModel";

      static String com_valvovo_feature_weightscale_presentation_savedevice_SaveDeviceWeightScaleViewModel = "com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleViewModel";

      static String com_valvovo_feature_weightscale_presentation_WeightScaleViewModel = "com.valvovo.feature.weightscale.presentation.WeightScaleViewModel";

      static String com_valvovo_feature_home_presentation_discountPlan_DiscountPlanViewModel = "com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel";

      static String com_valvovo_feature_onboarding_presentation_dataRestore_DataRestoreViewModel = "com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreViewModel";

      static String com_valvovo_feature_home_presentation_customerorder_CustomerOrderViewModel = "com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel";

      static String com_valvovo_feature_home_presentation_customdiscount_CustomDiscountViewModel = "com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel";

      static String com_valvovo_feature_onboarding_presentation_versionupdate_VersionUpdateViewModel = "com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateViewModel";

      static String com_valvovo_feature_onboarding_presentation_onboardingSlider_screenLayoutSelector_ScreenLayoutSelectorViewModel = "com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorViewModel";

      static String com_valvovo_feature_main_presentation_MainViewModel = "com.valvovo.feature.main.presentation.MainViewModel";

      /**
       * Typed fields, one per ViewModel and listed alphabetically by class name, set beside the
       * string constants above.
       */
      CategoryFilterViewModel com_valvovo_feature_home_presentation_categoryfilter_CategoryFilterViewModel2;

      ComboViewModel com_valvovo_feature_home_presentation_combo_ComboViewModel2;

      CommonTaxViewModel com_valvovo_feature_home_presentation_tax_CommonTaxViewModel2;

      CreditTopUpViewModel com_valvovo_feature_credit_topup_presentation_CreditTopUpViewModel2;

      CustomDiscountViewModel com_valvovo_feature_home_presentation_customdiscount_CustomDiscountViewModel2;

      CustomerOrderViewModel com_valvovo_feature_home_presentation_customerorder_CustomerOrderViewModel2;

      DataRestoreViewModel com_valvovo_feature_onboarding_presentation_dataRestore_DataRestoreViewModel2;

      DiscountPlanViewModel com_valvovo_feature_home_presentation_discountPlan_DiscountPlanViewModel2;

      EmployeeReservationViewModel com_valvovo_feature_home_presentation_employeereservation_EmployeeReservationViewModel2;

      ForgotPasswordViewModel com_valvovo_feature_onboarding_presentation_signIn_forgotPassword_ForgotPasswordViewModel2;

      HomeViewModel com_valvovo_feature_home_presentation_home_HomeViewModel2;

      ItemCustomizeViewModel com_valvovo_feature_home_presentation_itemcustomize_ItemCustomizeViewModel2;

      MainViewModel com_valvovo_feature_main_presentation_MainViewModel2;

      OnboardingSliderViewmodel com_valvovo_feature_onboarding_presentation_onboardingSlider_OnboardingSliderViewmodel2;

      OtpViewModel com_valvovo_feature_credit_topup_presentation_OtpViewModel2;

      PickMeOrdersViewModel com_valvovo_feature_pickme_presentation_PickMeOrdersViewModel2;

      PinValidationViewModel com_valvovo_feature_pinvalidation_presentation_PinValidationViewModel2;

      PosViewModel com_valvovo_feature_onboarding_presentation_signIn_PosViewModel2;

      ProductInformationViewModel com_valvovo_feature_home_presentation_productinfo_ProductInformationViewModel2;

      QuantityChangeViewModel com_valvovo_feature_home_presentation_quantitychange_QuantityChangeViewModel2;

      RegistrationViewModel com_valvovo_feature_onboarding_presentation_registration_RegistrationViewModel2;

      ReservedInformationViewModel com_valvovo_feature_home_presentation_reservedinformation_ReservedInformationViewModel2;

      SaveDeviceWeightScaleViewModel com_valvovo_feature_weightscale_presentation_savedevice_SaveDeviceWeightScaleViewModel2;

      SaveOrderViewModel com_valvovo_feature_home_presentation_saveorder_SaveOrderViewModel2;

      ScreenLayoutSelectorViewModel com_valvovo_feature_onboarding_presentation_onboardingSlider_screenLayoutSelector_ScreenLayoutSelectorViewModel2;

      SelectEmployeeViewModel com_valvovo_feature_home_presentation_selectemployee_SelectEmployeeViewModel2;

      SignInViewModel com_valvovo_feature_onboarding_presentation_signIn_SignInViewModel2;

      SplashViewModel com_valvovo_feature_onboarding_presentation_splash_SplashViewModel2;

      TimeReservationViewModel com_valvovo_feature_home_presentation_timereservation_TimeReservationViewModel2;

      ToolbarViewModel com_valvovo_feature_onboarding_presentation_onBoardingToolbar_ToolbarViewModel2;

      VersionUpdateViewModel com_valvovo_feature_onboarding_presentation_versionupdate_VersionUpdateViewModel2;

      VoucherViewModel com_valvovo_feature_home_presentation_voucher_VoucherViewModel2;

      WeightScaleDeviceListViewModel com_valvovo_feature_weightscale_presentation_alldevicelist_WeightScaleDeviceListViewModel2;

      WeightScaleViewModel com_valvovo_feature_weightscale_presentation_WeightScaleViewModel2;

      WelcomeViewModel com_valvovo_feature_onboarding_presentation_welcome_WelcomeViewModel2;
    }
  }

  /**
   * Per-ViewModel component built by ViewModelCBuilder. It exposes one provider for each of the 35
   * Hilt ViewModels. These are plain SwitchingProviders without DoubleCheck, so every get()
   * constructs a new ViewModel, and keeping it alive is left to the ViewModel store that asked for
   * it.
   */
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is set once by initialize() and stays null until the constructor has
     * finished. getHiltViewModelMap reads all of them.
     */
    private Provider<CategoryFilterViewModel> categoryFilterViewModelProvider;

    private Provider<ComboViewModel> comboViewModelProvider;

    private Provider<CommonTaxViewModel> commonTaxViewModelProvider;

    private Provider<CreditTopUpViewModel> creditTopUpViewModelProvider;

    private Provider<CustomDiscountViewModel> customDiscountViewModelProvider;

    private Provider<CustomerOrderViewModel> customerOrderViewModelProvider;

    private Provider<DataRestoreViewModel> dataRestoreViewModelProvider;

    private Provider<DiscountPlanViewModel> discountPlanViewModelProvider;

    private Provider<EmployeeReservationViewModel> employeeReservationViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ItemCustomizeViewModel> itemCustomizeViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<OnboardingSliderViewmodel> onboardingSliderViewmodelProvider;

    private Provider<OtpViewModel> otpViewModelProvider;

    private Provider<PickMeOrdersViewModel> pickMeOrdersViewModelProvider;

    private Provider<PinValidationViewModel> pinValidationViewModelProvider;

    private Provider<PosViewModel> posViewModelProvider;

    private Provider<ProductInformationViewModel> productInformationViewModelProvider;

    private Provider<QuantityChangeViewModel> quantityChangeViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<ReservedInformationViewModel> reservedInformationViewModelProvider;

    private Provider<SaveDeviceWeightScaleViewModel> saveDeviceWeightScaleViewModelProvider;

    private Provider<SaveOrderViewModel> saveOrderViewModelProvider;

    private Provider<ScreenLayoutSelectorViewModel> screenLayoutSelectorViewModelProvider;

    private Provider<SelectEmployeeViewModel> selectEmployeeViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TimeReservationViewModel> timeReservationViewModelProvider;

    private Provider<ToolbarViewModel> toolbarViewModelProvider;

    private Provider<VersionUpdateViewModel> versionUpdateViewModelProvider;

    private Provider<VoucherViewModel> voucherViewModelProvider;

    private Provider<WeightScaleDeviceListViewModel> weightScaleDeviceListViewModelProvider;

    private Provider<WeightScaleViewModel> weightScaleViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor. getHiltViewModelMap puts all 35 provider fields into an
      // ImmutableMap, and that builder throws NullPointerException on a null value, so the fields
      // have to be set before the map is first requested.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * The use-case helpers below are unscoped: each call builds a new object around a root-scoped
     * repository. For example, CreditTopUpViewModel in case 3 gets its own CreditTopUpUseCase,
     * ResendOtpUseCase and HoldCreditUseCase, while all three wrap the one CreditTopUpRepository.
     */
    private CreditTopUpUseCase creditTopUpUseCase() {
      return new CreditTopUpUseCase(singletonCImpl.bindOtpRepositoryProvider.get());
    }

    private ResendOtpUseCase resendOtpUseCase() {
      return new ResendOtpUseCase(singletonCImpl.bindOtpRepositoryProvider.get());
    }

    /**
     * Called from both CreditTopUpViewModel and OtpViewModel. Each ViewModel gets a separate
     * HoldCreditUseCase, but the repository inside is shared.
     */
    private HoldCreditUseCase holdCreditUseCase() {
      return new HoldCreditUseCase(singletonCImpl.bindOtpRepositoryProvider.get());
    }

    /**
     * Takes two root-scoped repositories, sign-in/onboarding first and POS second. Its three
     * callers (cases 6, 13 and 17) each get a separate PosUseCase over the same pair of
     * repositories.
     */
    private PosUseCase posUseCase() {
      return new PosUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get(), singletonCImpl.providePosRepositoryProvider.get());
    }

    /**
     * ForgotPassword, onboarding-slider, screen-layout, sign-in and device-data helpers all wrap
     * the same cached SignInOnBoardingRepository from root case 35.
     */
    private ForgotPasswordUseCase forgotPasswordUseCase() {
      return new ForgotPasswordUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());
    }

    private OnboardingSlidersDataUseCase onboardingSlidersDataUseCase() {
      return new OnboardingSlidersDataUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());
    }

    /**
     * Depends on the legacy Retrofit instance from root case 56, not on the APIInterface that the
     * other remote sources use.
     */
    private SoftwareSetupDataDownloadUseCase softwareSetupDataDownloadUseCase() {
      return new SoftwareSetupDataDownloadUseCase(singletonCImpl.getRetrofitLegacyProvider.get());
    }

    /**
     * The three PickMe helpers each wrap the same cached PickMeRepository. PickMeOrdersViewModel
     * receives all three at once in case 15.
     */
    private GetPickMeOrderListUseCase getPickMeOrderListUseCase() {
      return new GetPickMeOrderListUseCase(singletonCImpl.providePickMeRepositoryProvider.get());
    }

    private ConfirmPickMeOrderUseCase confirmPickMeOrderUseCase() {
      return new ConfirmPickMeOrderUseCase(singletonCImpl.providePickMeRepositoryProvider.get());
    }

    private PickMeOrderStatusUseCase pickMeOrderStatusUseCase() {
      return new PickMeOrderStatusUseCase(singletonCImpl.providePickMeRepositoryProvider.get());
    }

    /**
     * Reads the application context from the module on each call, instead of from a cached
     * provider, and pairs it with the shared sign-in/onboarding repository.
     */
    private RegisterUserUseCase registerUserUseCase() {
      return new RegisterUserUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());
    }

    /**
     * Wraps the cached ReservationInfoRepository of root case 61. Only
     * ReservedInformationViewModel asks for it.
     */
    private GetReservedInformationUseCase getReservedInformationUseCase() {
      return new GetReservedInformationUseCase(singletonCImpl.provideReservationInfoRepositoryProvider.get());
    }

    /**
     * The weight-scale helpers all wrap the single WeightScaleRepositoryImpl, which holds the
     * ZebraSDKDataSource and, through it, the device event dispatcher that WeightScaleViewModel
     * also receives directly.
     */
    private SaveDeviceWeightScaleUsecase saveDeviceWeightScaleUsecase() {
      return new SaveDeviceWeightScaleUsecase(singletonCImpl.weightScaleRepositoryImplProvider.get());
    }

    private ScreenLayoutDataUseCase screenLayoutDataUseCase() {
      return new ScreenLayoutDataUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());
    }

    private SignInUseCase signInUseCase() {
      return new SignInUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());
    }

    /**
     * Wraps the root's cached TimeReservationRepository from case 69. Each
     * TimeReservationViewModel gets a new use case over it.
     */
    private TimeReservationUseCase timeReservationUseCase() {
      return new TimeReservationUseCase(singletonCImpl.provideTimeReservationRepositoryProvider.get());
    }

    /**
     * Builds a new VoucherRepositoryImpl per call for VoucherViewModel. This object is distinct
     * from the cached VoucherRepository of root case 51 that backs VoucherUseCase, though both are
     * given the same context and DataBase.
     */
    private VoucherRepositoryImpl voucherRepositoryImpl() {
      return new VoucherRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());
    }

    private WeightScaleDeviceListUsecase weightScaleDeviceListUsecase() {
      return new WeightScaleDeviceListUsecase(singletonCImpl.weightScaleRepositoryImplProvider.get());
    }

    private WeightScaleUsecase weightScaleUsecase() {
      return new WeightScaleUsecase(singletonCImpl.weightScaleRepositoryImplProvider.get());
    }

    private DeviceDataUseCase deviceDataUseCase() {
      return new DeviceDataUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());
    }

    /**
     * Gives each provider field a SwitchingProvider with a fixed id from 0 to 34, in alphabetical
     * order of the ViewModel names. The id selects the constructor in get(), so a field paired
     * with the wrong id would hand out the wrong class and fail with ClassCastException where it
     * is used.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 stands for CategoryFilterViewModel. The numbering runs on in the same order as the
      // switch cases in SwitchingProvider.get().
      this.categoryFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.comboViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commonTaxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.creditTopUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.customDiscountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.customerOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.dataRestoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.discountPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.employeeReservationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.itemCustomizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.onboardingSliderViewmodelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.otpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.pickMeOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.pinValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.posViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.productInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.quantityChangeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.reservedInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.saveDeviceWeightScaleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.saveOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.screenLayoutSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.selectEmployeeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.timeReservationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.toolbarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.versionUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.voucherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.weightScaleDeviceListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.weightScaleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      // Id 34, WelcomeViewModel, is the last one. A new ViewModel needs the next free id here and
      // a matching case in get().
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Returns the providers under the same 35 class-name keys as getViewModelKeys. The raw
      // Provider casts let a Provider<CategoryFilterViewModel> sit in a map typed by
      // javax.inject.Provider<ViewModel>, which generics alone would reject. A new map is built on
      // every call around the same provider fields.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(35).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_categoryfilter_CategoryFilterViewModel, ((Provider) categoryFilterViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_combo_ComboViewModel, ((Provider) comboViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_tax_CommonTaxViewModel, ((Provider) commonTaxViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_credit_topup_presentation_CreditTopUpViewModel, ((Provider) creditTopUpViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_customdiscount_CustomDiscountViewModel, ((Provider) customDiscountViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_customerorder_CustomerOrderViewModel, ((Provider) customerOrderViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_dataRestore_DataRestoreViewModel, ((Provider) dataRestoreViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_discountPlan_DiscountPlanViewModel, ((Provider) discountPlanViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_employeereservation_EmployeeReservationViewModel, ((Provider) employeeReservationViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_signIn_forgotPassword_ForgotPasswordViewModel, ((Provider) forgotPasswordViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_itemcustomize_ItemCustomizeViewModel, ((Provider) itemCustomizeViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_main_presentation_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_onboardingSlider_OnboardingSliderViewmodel, ((Provider) onboardingSliderViewmodelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_credit_topup_presentation_OtpViewModel, ((Provider) otpViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_pickme_presentation_PickMeOrdersViewModel, ((Provider) pickMeOrdersViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_pinvalidation_presentation_PinValidationViewModel, ((Provider) pinValidationViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_signIn_PosViewModel, ((Provider) posViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_productinfo_ProductInformationViewModel, ((Provider) productInformationViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_quantitychange_QuantityChangeViewModel, ((Provider) quantityChangeViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_registration_RegistrationViewModel, ((Provider) registrationViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_reservedinformation_ReservedInformationViewModel, ((Provider) reservedInformationViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_weightscale_presentation_savedevice_SaveDeviceWeightScaleViewModel, ((Provider) saveDeviceWeightScaleViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_saveorder_SaveOrderViewModel, ((Provider) saveOrderViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_onboardingSlider_screenLayoutSelector_ScreenLayoutSelectorViewModel, ((Provider) screenLayoutSelectorViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_selectemployee_SelectEmployeeViewModel, ((Provider) selectEmployeeViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_signIn_SignInViewModel, ((Provider) signInViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_timereservation_TimeReservationViewModel, ((Provider) timeReservationViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_onBoardingToolbar_ToolbarViewModel, ((Provider) toolbarViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_versionupdate_VersionUpdateViewModel, ((Provider) versionUpdateViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_home_presentation_voucher_VoucherViewModel, ((Provider) voucherViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_weightscale_presentation_alldevicelist_WeightScaleDeviceListViewModel, ((Provider) weightScaleDeviceListViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_weightscale_presentation_WeightScaleViewModel, ((Provider) weightScaleViewModelProvider)).put(LazyClassKeyProvider.com_valvovo_feature_onboarding_presentation_welcome_WelcomeViewModel, ((Provider) welcomeViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty map: none of these ViewModels is registered for assisted injection, so all of them
      // are served from the provider map.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class for every ViewModel. The integer id chosen in initialize() decides which
     * constructor get() runs. It keeps references to both the root and this ViewModel component,
     * so a case can mix cached root objects with per-ViewModel use cases.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Nothing is cached here: repeated get() calls on one provider create repeated ViewModel
        // instances, each with its own unscoped use cases.
        switch (id) {
          case 0: // com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel 
          // The repository argument is the root's cached CategoryFilterRepository, so all
          // CategoryFilterViewModel instances share it.
          return (T) new CategoryFilterViewModel(singletonCImpl.provideCategoryFilterRepositoryProvider.get());

          case 1: // com.valvovo.feature.home.presentation.combo.ComboViewModel 
          // ComboViewModel gets the cached ComboRepository and ComboDialogUseCase. That use case
          // was itself built over the same repository in root case 28, so both arguments lead to
          // one repository instance.
          return (T) new ComboViewModel(singletonCImpl.provideRepositoryProvider.get(), singletonCImpl.comboDialogUseCaseProvider.get());

          case 2: // com.valvovo.feature.home.presentation.tax.CommonTaxViewModel 
          return (T) new CommonTaxViewModel(singletonCImpl.commonTaxUseCaseProvider.get());

          case 3: // com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel 
          // Mixes cached and new inputs: the repository and DeleteHoldCreditUseCase are root
          // singletons, while the other three use cases are new for this ViewModel. The repository
          // is also passed directly, so the ViewModel and its use cases all see the same
          // CreditTopUpRepository.
          return (T) new CreditTopUpViewModel(singletonCImpl.bindOtpRepositoryProvider.get(), viewModelCImpl.creditTopUpUseCase(), singletonCImpl.deleteHoldCreditUseCaseProvider.get(), viewModelCImpl.resendOtpUseCase(), viewModelCImpl.holdCreditUseCase());

          case 4: // com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel 
          return (T) new CustomDiscountViewModel(singletonCImpl.customDiscountUseCaseProvider.get());

          case 5: // com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel 
          return (T) new CustomerOrderViewModel(singletonCImpl.customerOrderUseCaseProvider.get());

          case 6: // com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreViewModel 
          // DataRestoreViewModel gets a new PosUseCase together with the cached UserStatusUseCase,
          // SyncUseCase and WorkManager.
          return (T) new DataRestoreViewModel(viewModelCImpl.posUseCase(), singletonCImpl.userStatusUseCaseProvider.get(), singletonCImpl.provideSyncUseCaseProvider.get(), singletonCImpl.provideWorkManagerProvider.get());

          case 7: // com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel 
          // DiscountUseCases is cached at the root (case 42), so this ViewModel and HomeViewModel
          // share one instance.
          return (T) new DiscountPlanViewModel(singletonCImpl.provideDiscountUseCasesProvider.get());

          case 8: // com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel 
          return (T) new EmployeeReservationViewModel(singletonCImpl.employeeReservationUseCaseProvider.get());

          case 9: // com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(viewModelCImpl.forgotPasswordUseCase());

          case 10: // com.valvovo.feature.home.presentation.home.HomeViewModel 
          // HomeViewModel takes six root-scoped use cases. The discount, item-customize and
          // select-employee ones are the same objects that DiscountPlanViewModel,
          // ItemCustomizeViewModel and SelectEmployeeViewModel receive.
          return (T) new HomeViewModel(singletonCImpl.saveOrderUseCaseProvider.get(), singletonCImpl.homeOptionsUseCaseProvider.get(), singletonCImpl.provideDiscountUseCasesProvider.get(), singletonCImpl.voucherUseCaseProvider.get(), singletonCImpl.itemCustomizeUseCaseProvider.get(), singletonCImpl.selectEmployeeUseCaseProvider.get());

          case 11: // com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel 
          return (T) new ItemCustomizeViewModel(singletonCImpl.itemCustomizeUseCaseProvider.get());

          case 12: // com.valvovo.feature.main.presentation.MainViewModel 
          // MainViewModel receives the cached SignOutManager, the same instance returned by
          // getSignOutManager() on the root.
          return (T) new MainViewModel(singletonCImpl.signOutManagerProvider.get());

          case 13: // com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderViewmodel 
          // SalesInfoUseCase has a no-argument constructor and is created inline, so each
          // OnboardingSliderViewmodel gets its own. The context is read from the module at call
          // time and is passed last.
          return (T) new OnboardingSliderViewmodel(viewModelCImpl.onboardingSlidersDataUseCase(), new SalesInfoUseCase(), viewModelCImpl.softwareSetupDataDownloadUseCase(), singletonCImpl.userStatusUseCaseProvider.get(), viewModelCImpl.posUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.valvovo.feature.credit_topup.presentation.OtpViewModel 
          // OtpViewModel gets new HoldCreditUseCase and ResendOtpUseCase objects, both over the
          // shared CreditTopUpRepository.
          return (T) new OtpViewModel(viewModelCImpl.holdCreditUseCase(), viewModelCImpl.resendOtpUseCase());

          case 15: // com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel 
          // The three PickMe use cases are built fresh for each ViewModel, but all of them wrap
          // one PickMeRepository.
          return (T) new PickMeOrdersViewModel(viewModelCImpl.getPickMeOrderListUseCase(), viewModelCImpl.confirmPickMeOrderUseCase(), viewModelCImpl.pickMeOrderStatusUseCase());

          case 16: // com.valvovo.feature.pinvalidation.presentation.PinValidationViewModel 
          // ValidatePinUseCase is cached at the root (case 17), so it is shared with callers of
          // validatePinUseCase().
          return (T) new PinValidationViewModel(singletonCImpl.validatePinUseCaseProvider.get());

          case 17: // com.valvovo.feature.onboarding.presentation.signIn.PosViewModel 
          // The argument order differs from OnboardingSliderViewmodel: here the context comes
          // first, then PosUseCase, UserStatusUseCase, a new SalesInfoUseCase and the setup
          // download use case.
          return (T) new PosViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.posUseCase(), singletonCImpl.userStatusUseCaseProvider.get(), new SalesInfoUseCase(), viewModelCImpl.softwareSetupDataDownloadUseCase());

          case 18: // com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel 
          return (T) new ProductInformationViewModel(singletonCImpl.provideProductInfoUseCasesProvider.get());

          case 19: // com.valvovo.feature.home.presentation.quantitychange.QuantityChangeViewModel 
          return (T) new QuantityChangeViewModel(singletonCImpl.quantityChangeUseCaseProvider.get());

          case 20: // com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel 
          // RegistrationViewModel gets a new RegisterUserUseCase, the cached UserStatusUseCase and
          // the application context.
          return (T) new RegistrationViewModel(viewModelCImpl.registerUserUseCase(), singletonCImpl.userStatusUseCaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationViewModel 
          return (T) new ReservedInformationViewModel(viewModelCImpl.getReservedInformationUseCase());

          case 22: // com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleViewModel 
          return (T) new SaveDeviceWeightScaleViewModel(viewModelCImpl.saveDeviceWeightScaleUsecase());

          case 23: // com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel 
          // SaveOrderViewModel and HomeViewModel share the cached SaveOrderUseCase from root case
          // 46.
          return (T) new SaveOrderViewModel(singletonCImpl.saveOrderUseCaseProvider.get());

          case 24: // com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorViewModel 
          // The context is passed second, after a new ScreenLayoutDataUseCase.
          return (T) new ScreenLayoutSelectorViewModel(viewModelCImpl.screenLayoutDataUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel 
          return (T) new SelectEmployeeViewModel(singletonCImpl.selectEmployeeUseCaseProvider.get());

          case 26: // com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel 
          return (T) new SignInViewModel(viewModelCImpl.signInUseCase());

          case 27: // com.valvovo.feature.onboarding.presentation.splash.SplashViewModel 
          // SplashViewModel receives only root singletons, including the NetworkMonitor that
          // WelcomeViewModel also gets in case 34.
          return (T) new SplashViewModel(singletonCImpl.userStatusUseCaseProvider.get(), singletonCImpl.versionUpdateUseCaseProvider.get(), singletonCImpl.authorizationUseCaseProvider.get(), singletonCImpl.provideNetworkMonitorProvider.get());

          case 28: // com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel 
          return (T) new TimeReservationViewModel(viewModelCImpl.timeReservationUseCase());

          case 29: // com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel 
          // ToolbarViewModel has no constructor dependencies.
          return (T) new ToolbarViewModel();

          case 30: // com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateViewModel 
          // VersionUpdateViewModel shares the cached VersionUpdateUseCase with SplashViewModel and
          // WelcomeViewModel.
          return (T) new VersionUpdateViewModel(singletonCImpl.versionUpdateUseCaseProvider.get(), singletonCImpl.userStatusUseCaseProvider.get());

          case 31: // com.valvovo.feature.home.presentation.voucher.VoucherViewModel 
          // Uses the per-ViewModel VoucherRepositoryImpl helper rather than the root's cached
          // VoucherRepository.
          return (T) new VoucherViewModel(viewModelCImpl.voucherRepositoryImpl());

          case 32: // com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListViewModel 
          return (T) new WeightScaleDeviceListViewModel(viewModelCImpl.weightScaleDeviceListUsecase());

          case 33: // com.valvovo.feature.weightscale.presentation.WeightScaleViewModel 
          // The dispatcher passed here is the same cached instance held by ZebraSDKDataSource
          // inside the repository that weightScaleUsecase wraps, so the ViewModel and the SDK data
          // source share one dispatcher.
          return (T) new WeightScaleViewModel(viewModelCImpl.weightScaleUsecase(), singletonCImpl.provideWeightScaleDeviceEventDispatcherProvider.get());

          case 34: // com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel 
          // WelcomeViewModel gets a new DeviceDataUseCase plus three root singletons: the
          // version-update use case, the user-status use case and the NetworkMonitor.
          return (T) new WelcomeViewModel(viewModelCImpl.deviceDataUseCase(), singletonCImpl.versionUpdateUseCaseProvider.get(), singletonCImpl.userStatusUseCaseProvider.get(), singletonCImpl.provideNetworkMonitorProvider.get());

          // Reached only if a provider were created with an id outside 0 to 34. initialize() uses
          // exactly those ids.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Second copy of the ViewModel class-name table, read by getHiltViewModelMap. It must stay
     * identical to the copy in ActivityCImpl. A ViewModel listed in the key table but absent from
     * the provider map, or spelled differently, would be recognised as a Hilt ViewModel yet have
     * no provider.
     */
    private static final class LazyClassKeyProvider {
      static String com_valvovo_feature_credit_topup_presentation_OtpViewModel = "com.valvovo.feature.credit_topup.presentation.OtpViewModel";

      static String com_valvovo_feature_pickme_presentation_PickMeOrdersViewModel = "com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel";

      static String com_valvovo_feature_credit_topup_presentation_CreditTopUpViewModel = "com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel";

      static String com_valvovo_feature_onboarding_presentation_signIn_SignInViewModel = "com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel";

      static String com_valvovo_feature_home_presentation_timereservation_TimeReservationViewModel = "com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel";

      static String com_valvovo_feature_home_presentation_voucher_VoucherViewModel = "com.valvovo.feature.home.presentation.voucher.VoucherViewModel";

      static String com_valvovo_feature_home_presentation_saveorder_SaveOrderViewModel = "com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel";

      static String com_valvovo_feature_weightscale_presentation_alldevicelist_WeightScaleDeviceListViewModel = "com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListViewModel";

      static String com_valvovo_feature_home_presentation_home_HomeViewModel = "com.valvovo.feature.home.presentation.home.HomeViewModel";

      static String com_valvovo_feature_home_presentation_quantitychange_QuantityChangeViewModel = "com.valvovo.feature.home.presentation.quantitychange.QuantityChangeViewModel";

      static String com_valvovo_feature_onboarding_presentation_splash_SplashViewModel = "com.valvovo.feature.onboarding.presentation.splash.SplashViewModel";

      static String com_valvovo_feature_onboarding_presentation_welcome_WelcomeViewModel = "com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel";

      static String com_valvovo_feature_onboarding_presentation_signIn_PosViewModel = "com.valvovo.feature.onboarding.presentation.signIn.PosViewModel";

      static String com_valvovo_feature_onboarding_presentation_registration_RegistrationViewModel = "com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel";

      static String com_valvovo_feature_home_presentation_selectemployee_SelectEmployeeViewModel = "com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel";

      static String com_valvovo_feature_onboarding_presentation_onBoardingToolbar_ToolbarViewModel = "com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel";

      static String com_valvovo_feature_onboarding_presentation_onboardingSlider_OnboardingSliderViewmodel = "com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderViewmodel";

      static String com_valvovo_feature_home_presentation_employeereservation_EmployeeReservationViewModel = "com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel";

      static String com_valvovo_feature_home_presentation_combo_ComboViewModel = "com.valvovo.feature.home.presentation.combo.ComboViewModel";

      static String com_valvovo_feature_pinvalidation_presentation_PinValidationViewModel = "com.valvovo.feature.pinvalidation.presentation.PinValidationViewModel";

      static String com_valvovo_feature_home_presentation_categoryfilter_CategoryFilterViewModel = "com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel";

      static String com_valvovo_feature_home_presentation_reservedinformation_ReservedInformationViewModel = "com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationViewModel";

      static String com_valvovo_feature_onboarding_presentation_signIn_forgotPassword_ForgotPasswordViewModel = "com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel";

      static String com_valvovo_feature_home_presentation_itemcustomize_ItemCustomizeViewModel = "com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel";

      static String com_valvovo_feature_home_presentation_productinfo_ProductInformationViewModel = "com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel";

      static String com_valvovo_feature_home_presentation_tax_CommonTaxViewModel = "com.valvovo.feature.home.presentation.tax.CommonTaxViewModel";

      static String com_valvovo_feature_weightscale_presentation_savedevice_SaveDeviceWeightScaleViewModel = "com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleViewModel";

      static String com_valvovo_feature_weightscale_presentation_WeightScaleViewModel = "com.valvovo.feature.weightscale.presentation.WeightScaleViewModel";

      static String com_valvovo_feature_home_presentation_discountPlan_DiscountPlanViewModel = "com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel";

      static String com_valvovo_feature_onboarding_presentation_dataRestore_DataRestoreViewModel = "com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreViewModel";

      static String com_valvovo_feature_home_presentation_customerorder_CustomerOrderViewModel = "com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel";

      static String com_valvovo_feature_home_presentation_customdiscount_CustomDiscountViewModel = "com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel";

      static String com_valvovo_feature_onboarding_presentation_versionupdate_VersionUpdateViewModel = "com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateViewModel";

      static String com_valvovo_feature_onboarding_presentation_onboardingSlider_screenLayoutSelector_ScreenLayoutSelectorViewModel = "com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorViewModel";

      static String com_valvovo_feature_main_presentation_MainViewModel = "com.valvovo.feature.main.presentation.MainViewModel";

      /**
       * Typed fields, one per ViewModel, listed alphabetically like those in the activity-level
       * key class.
       */
      CategoryFilterViewModel com_valvovo_feature_home_presentation_categoryfilter_CategoryFilterViewModel2;

      ComboViewModel com_valvovo_feature_home_presentation_combo_ComboViewModel2;

      CommonTaxViewModel com_valvovo_feature_home_presentation_tax_CommonTaxViewModel2;

      CreditTopUpViewModel com_valvovo_feature_credit_topup_presentation_CreditTopUpViewModel2;

      CustomDiscountViewModel com_valvovo_feature_home_presentation_customdiscount_CustomDiscountViewModel2;

      CustomerOrderViewModel com_valvovo_feature_home_presentation_customerorder_CustomerOrderViewModel2;

      DataRestoreViewModel com_valvovo_feature_onboarding_presentation_dataRestore_DataRestoreViewModel2;

      DiscountPlanViewModel com_valvovo_feature_home_presentation_discountPlan_DiscountPlanViewModel2;

      EmployeeReservationViewModel com_valvovo_feature_home_presentation_employeereservation_EmployeeReservationViewModel2;

      ForgotPasswordViewModel com_valvovo_feature_onboarding_presentation_signIn_forgotPassword_ForgotPasswordViewModel2;

      HomeViewModel com_valvovo_feature_home_presentation_home_HomeViewModel2;

      ItemCustomizeViewModel com_valvovo_feature_home_presentation_itemcustomize_ItemCustomizeViewModel2;

      MainViewModel com_valvovo_feature_main_presentation_MainViewModel2;

      OnboardingSliderViewmodel com_valvovo_feature_onboarding_presentation_onboardingSlider_OnboardingSliderViewmodel2;

      OtpViewModel com_valvovo_feature_credit_topup_presentation_OtpViewModel2;

      PickMeOrdersViewModel com_valvovo_feature_pickme_presentation_PickMeOrdersViewModel2;

      PinValidationViewModel com_valvovo_feature_pinvalidation_presentation_PinValidationViewModel2;

      PosViewModel com_valvovo_feature_onboarding_presentation_signIn_PosViewModel2;

      ProductInformationViewModel com_valvovo_feature_home_presentation_productinfo_ProductInformationViewModel2;

      QuantityChangeViewModel com_valvovo_feature_home_presentation_quantitychange_QuantityChangeViewModel2;

      RegistrationViewModel com_valvovo_feature_onboarding_presentation_registration_RegistrationViewModel2;

      ReservedInformationViewModel com_valvovo_feature_home_presentation_reservedinformation_ReservedInformationViewModel2;

      SaveDeviceWeightScaleViewModel com_valvovo_feature_weightscale_presentation_savedevice_SaveDeviceWeightScaleViewModel2;

      SaveOrderViewModel com_valvovo_feature_home_presentation_saveorder_SaveOrderViewModel2;

      ScreenLayoutSelectorViewModel com_valvovo_feature_onboarding_presentation_onboardingSlider_screenLayoutSelector_ScreenLayoutSelectorViewModel2;

      SelectEmployeeViewModel com_valvovo_feature_home_presentation_selectemployee_SelectEmployeeViewModel2;

      SignInViewModel com_valvovo_feature_onboarding_presentation_signIn_SignInViewModel2;

      SplashViewModel com_valvovo_feature_onboarding_presentation_splash_SplashViewModel2;

      TimeReservationViewModel com_valvovo_feature_home_presentation_timereservation_TimeReservationViewModel2;

      ToolbarViewModel com_valvovo_feature_onboarding_presentation_onBoardingToolbar_ToolbarViewModel2;

      VersionUpdateViewModel com_valvovo_feature_onboarding_presentation_versionupdate_VersionUpdateViewModel2;

      VoucherViewModel com_valvovo_feature_home_presentation_voucher_VoucherViewModel2;

      WeightScaleDeviceListViewModel com_valvovo_feature_weightscale_presentation_alldevicelist_WeightScaleDeviceListViewModel2;

      WeightScaleViewModel com_valvovo_feature_weightscale_presentation_WeightScaleViewModel2;

      WelcomeViewModel com_valvovo_feature_onboarding_presentation_welcome_WelcomeViewModel2;
    }
  }

  /**
   * Service-level component. It records the root so service code can reach shared objects, and
   * defines no bindings or injection methods of its own.
   */
  private static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns every application-wide object through 70 switching-provider ids,
   * nearly all cached with DoubleCheck. It injects the application, exposes a few objects directly
   * to callers outside the graph, and is the parent from which retained and service components are
   * built.
   */
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    /**
     * Source of the application context and the Application object. Factories read it each time
     * they need them, instead of caching either in a provider.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to each SwitchingProvider and child builder, so they can read this
     * component's provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field is set once in initialize() and never reassigned. Most wrap a
     * SwitchingProvider in DoubleCheck, so the first get() builds the object and later calls, from
     * any thread, return that same instance.
     */
    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    private Provider<SignOutManager> signOutManagerProvider;

    private Provider<AuthorizationUseCase> authorizationUseCaseProvider;

    private Provider<BackDateValidationManager> backDateValidationManagerProvider;

    private Provider<ValidatePinUseCase> validatePinUseCaseProvider;

    private Provider<APIFeaturesControlUseCase> provideAPIFeaturesControlUseCaseProvider;

    private Provider<UserStatusUseCase> userStatusUseCaseProvider;

    /**
     * Typed as the CreditTopUpRepository interface but backed by CreditTopUpRepositoryImpl.
     * initialize() shows where the caching is applied.
     */
    private Provider<CreditTopUpRepository> bindOtpRepositoryProvider;

    private Provider<DeleteHoldCreditUseCase> deleteHoldCreditUseCaseProvider;

    private Provider<ComboDialogUseCase> comboDialogUseCaseProvider;

    private Provider<CommonTaxUseCase> commonTaxUseCaseProvider;

    private Provider<CustomDiscountUseCase> customDiscountUseCaseProvider;

    private Provider<CustomerOrderUseCase> customerOrderUseCaseProvider;

    private Provider<SyncUseCase> provideSyncUseCaseProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<DiscountUseCases> provideDiscountUseCasesProvider;

    private Provider<EmployeeReservationUseCase> employeeReservationUseCaseProvider;

    private Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

    private Provider<DataBase> provideDatabaseProvider;

    private Provider<HomeOptionsUseCase> homeOptionsUseCaseProvider;

    private Provider<VoucherUseCase> voucherUseCaseProvider;

    private Provider<ItemCustomizeUseCase> itemCustomizeUseCaseProvider;

    private Provider<SelectEmployeeUseCase> selectEmployeeUseCaseProvider;

    private Provider<CoroutineScope> provideApplicationScopeProvider;

    private Provider<ProductInfoUseCase> provideProductInfoUseCasesProvider;

    private Provider<QuantityChangeUseCase> quantityChangeUseCaseProvider;

    private Provider<WeightScaleRepositoryImpl> weightScaleRepositoryImplProvider;

    private Provider<AuthTokenManager> provideAuthTokenManagerProvider;

    private Provider<SignInOnBoardingRepository> provideSignInOnBoardingRepositoryProvider;

    private Provider<PosRepository> providePosRepositoryProvider;

    private Provider<CommonTaxRepository> provideCommonTaxRepositoryProvider;

    private Provider<CustomDiscountRepository> provideCustomDiscountRepositoryProvider;

    private Provider<CustomerOrderRepository> provideCustomerOrderRepositoryProvider;

    private Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider;

    private Provider<NetworkMonitor> provideNetworkMonitorProvider;

    private Provider<Retrofit> getRetrofitLegacyProvider;

    private Provider<PickMeRepository> providePickMeRepositoryProvider;

    private Provider<ZebraSDKDataSource> provideZebraSDKDataSourceProvider;

    /**
     * Holds the bare, uncached provider for AndroidTimeChangeDetector. The cached path to the
     * detector is bindSystemTimeProvider.
     */
    private Provider<AndroidTimeChangeDetector> androidTimeChangeDetectorProvider;

    private Provider<LogRepository> bindLogRepositoryProvider;

    private Provider<SystemTimeProvider> bindSystemTimeProvider;

    /**
     * A bare provider without DoubleCheck: each direct get() would build a new repository. The
     * cached path is bindOtpRepositoryProvider.
     */
    private Provider<CreditTopUpRepositoryImpl> creditTopUpRepositoryImplProvider;

    private Provider<APIFeaturesRepositoryImpl> provideAPIFeaturesRepositoryImplProvider;

    private Provider<APIMainControllerKT> provideApiMainControllerProvider;

    private Provider<APIRequestManager> provideApiRequestManagerProvider;

    private Provider<APIInterface> provideApiServiceProvider;

    private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

    private Provider<AuthDataSource> provideAuthDataSourceProvider;

    private Provider<CategoryFilterRepository> provideCategoryFilterRepositoryProvider;

    private Provider<Constants> provideConstantsProvider;

    /**
     * The two SharedPreferences providers have the same type and differ only by factory (ids 9 and
     * 10), so swapping the fields would still compile yet feed the wrong preferences.
     */
    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<DiscountRepository> provideDiscountRepositoryProvider;

    private Provider<EmployeeReservationRepository> provideEmployeeReservationRepositoryProvider;

    private Provider<SharedPreferences> provideFcmSharedPreferencesProvider;

    private Provider<HeaderProvider> provideHeaderProvider;

    private Provider<HomeOptionsRepository> provideHomeOptionsRepositoryProvider;

    private Provider<ItemCustomizeRepository> provideItemCustomizeRepositoryProvider;

    private Provider<Login> provideLoginProvider;

    private Provider<MSG> provideMSGProvider;

    private Provider<PinValidationRepository> providePinValidationRepositoryProvider;

    private Provider<ProfileData> provideProfileDataProvider;

    private Provider<QuantityChangeRepository> provideQuantityChangeRepositoryProvider;

    /**
     * A boxed Long read once from AppModule.INSTANCE.provideReleaseDateEpoch() and then cached.
     * Only the effective-reference-time use case reads it.
     */
    private Provider<Long> provideReleaseDateEpochProvider;

    private Provider<ComboRepository> provideRepositoryProvider;

    private Provider<ReservationInfoRepository> provideReservationInfoRepositoryProvider;

    private Provider<SaveOrderRepository> provideSaveOrderRepositoryProvider;

    private Provider<SelectEmployeeRepository> provideSelectEmployeeRepositoryProvider;

    private Provider<SharedPrefUserDataSource> provideSharedPrefUserDataSourceProvider;

    private Provider<TimeReservationRepository> provideTimeReservationRepositoryProvider;

    private Provider<VoucherRepository> provideVoucherRepositoryProvider;

    private Provider<WeightScaleDeviceEventDispatcher> provideWeightScaleDeviceEventDispatcherProvider;

    private Provider<WeightScaleLocalDataSource> provideWeightScaleLocalDataSourceProvider;

    /**
     * Stores the module before initialize(), so any later get() can read the context from it.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Helpers from here on are unscoped: each call makes a new object over cached providers.
     */
    private GetBackOfficeTimeUseCase getBackOfficeTimeUseCase() {
      return new GetBackOfficeTimeUseCase(provideAppSettingsRepositoryProvider.get());
    }

    private SaveBackOfficeTimeUseCase saveBackOfficeTimeUseCase() {
      return new SaveBackOfficeTimeUseCase(provideAppSettingsRepositoryProvider.get());
    }

    /**
     * Builds its own GetBackOfficeTimeUseCase and pairs it with the cached release epoch.
     */
    private GetEffectiveReferenceTimeUseCase getEffectiveReferenceTimeUseCase() {
      return new GetEffectiveReferenceTimeUseCase(getBackOfficeTimeUseCase(), provideReleaseDateEpochProvider.get());
    }

    /**
     * Chains through getEffectiveReferenceTimeUseCase. Each call therefore creates a new
     * ValidateSalesOperationUseCase, GetEffectiveReferenceTimeUseCase and
     * GetBackOfficeTimeUseCase, all reading the one AppSettingsRepository.
     */
    private ValidateSalesOperationUseCase validateSalesOperationUseCase() {
      return new ValidateSalesOperationUseCase(getEffectiveReferenceTimeUseCase());
    }

    /**
     * Combines the cached LogRepository with the cached ProfileData. A new use-case object is made
     * per call.
     */
    private InsertLogUseCase insertLogUseCase() {
      return new InsertLogUseCase(bindLogRepositoryProvider.get(), provideProfileDataProvider.get());
    }

    /**
     * The data-source helpers are called only from inside cached switch cases, so each is built
     * once per repository that uses it. CreditTopUp's pair is built only in case 22, which is
     * reached through bindOtpRepositoryProvider's cache.
     */
    private CreditTopUpRemoteDataSource creditTopUpRemoteDataSource() {
      return new CreditTopUpRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideApiRequestManagerProvider.get(), provideApiServiceProvider.get());
    }

    private CreditTopUpLocalDataSource creditTopUpLocalDataSource() {
      return new CreditTopUpLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDatabaseProvider.get());
    }

    /**
     * Called by both case 35 and case 37, so SignInOnBoardingRepository and PosRepository each get
     * a separate OnBoardingRemoteDataSource, and likewise a separate OnboardingLocalDataSource.
     */
    private OnBoardingRemoteDataSource onBoardingRemoteDataSource() {
      return new OnBoardingRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideApiRequestManagerProvider.get(), provideHeaderProvider.get(), provideApiServiceProvider.get());
    }

    private OnboardingLocalDataSource onboardingLocalDataSource() {
      return new OnboardingLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDatabaseProvider.get());
    }

    /**
     * Used only in case 57. The remote source shares the cached APIRequestManager, HeaderProvider
     * and APIInterface with the rest of the graph.
     */
    private PickMeRemoteDataSource pickMeRemoteDataSource() {
      return new PickMeRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideApiRequestManagerProvider.get(), provideHeaderProvider.get(), provideApiServiceProvider.get());
    }

    private PickMeLocalDataSource pickMeLocalDataSource() {
      return new PickMeLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDatabaseProvider.get());
    }

    /**
     * Only case 58 calls this, passing the new repository to the ProductInfoUseCase factory, whose
     * result is then cached.
     */
    private ProductInfoRepositoryImpl productInfoRepositoryImpl() {
      return new ProductInfoRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDatabaseProvider.get());
    }

    /**
     * Only wraps providers; no get() runs here, so the assignment order does not decide
     * construction order. Objects are built lazily on first request, when SwitchingProvider reads
     * the fields already assigned. Every field must still be set before the first get(), and the
     * constructor ensures this by calling this method before returning.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DataBase comes first. It is created on the first get() from the application context and
      // then shared by the many repositories and data sources that take it.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.provideProfileDataProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideConstantsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideAuthDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideHeaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      // TokenRepositoryImpl (id 0) is listed after ids 1 to 6, which it depends on. Because
      // resolution is lazy, this placement is not required for correctness.
      this.tokenRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.provideFcmSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideSharedPrefUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.signOutManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.provideAppSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideReleaseDateEpochProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.bindLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      // The assignment inside the parentheses stores the bare detector provider in its own field
      // and also wraps it in DoubleCheck for SystemTimeProvider, so requests through the interface
      // yield one detector.
      this.bindSystemTimeProvider = DoubleCheck.provider((Provider) (androidTimeChangeDetectorProvider = new SwitchingProvider<>(singletonCImpl, 16)));
      this.backDateValidationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.providePinValidationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.validatePinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.provideAPIFeaturesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideAPIFeaturesControlUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.provideApiMainControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.provideAuthTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.provideApiRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.creditTopUpRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 22);
      // The raw cast lets a provider of CreditTopUpRepositoryImpl serve as a provider of the
      // CreditTopUpRepository interface. DoubleCheck is applied here rather than on the impl
      // provider, so every user that goes through bindOtpRepositoryProvider shares a single
      // repository, and every use in this file goes through it.
      this.bindOtpRepositoryProvider = DoubleCheck.provider((Provider) creditTopUpRepositoryImplProvider);
      this.deleteHoldCreditUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.provideCategoryFilterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      this.comboDialogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideCommonTaxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.commonTaxUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.provideCustomDiscountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.customDiscountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideCustomerOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.customerOrderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.provideMSGProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      this.provideSignInOnBoardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.provideLoginProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.providePosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.userStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideSyncUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideDiscountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.provideDiscountUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideEmployeeReservationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.employeeReservationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.provideSaveOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.saveOrderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideHomeOptionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.homeOptionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.provideVoucherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.voucherUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideItemCustomizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.itemCustomizeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.provideSelectEmployeeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.selectEmployeeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      this.getRetrofitLegacyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      this.providePickMeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      this.provideProductInfoUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      this.provideQuantityChangeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      this.quantityChangeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideReservationInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      this.provideWeightScaleLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideWeightScaleDeviceEventDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      // ZebraSDKDataSource (64) depends on the dispatcher (65), and WeightScaleRepositoryImpl (62)
      // depends on both. Lazy resolution lets them be listed in any order.
      this.provideZebraSDKDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      this.weightScaleRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      this.versionUpdateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      this.authorizationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      this.provideNetworkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      this.provideTimeReservationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
    }

    @Override
    public void injectMainApplication(MainApplication arg0) {
      // Delegates to the helper that sets the application's fields. The helper returns the
      // instance, but that value is discarded here.
      injectMainApplication2(arg0);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so nothing overrides the library default for fragment getContext()
      // handling.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. Every retained component made from it shares this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get their component from a new builder that links only to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public TokenRepositoryImpl tokenRepository() {
      // Returns the cached TokenRepositoryImpl; repeated calls give the same object.
      return tokenRepositoryImplProvider.get();
    }

    @Override
    public SignOutManager getSignOutManager() {
      // The same SignOutManager instance that MainViewModel receives.
      return signOutManagerProvider.get();
    }

    @Override
    public AppSettingsUseCases appSettingsUseCases() {
      // Not cached: each call builds a new AppSettingsUseCases. In one call
      // getBackOfficeTimeUseCase() runs once directly, once inside
      // getEffectiveReferenceTimeUseCase(), and once more inside validateSalesOperationUseCase().
      // That gives 3 GetBackOfficeTimeUseCase and 2 GetEffectiveReferenceTimeUseCase objects, all
      // over one AppSettingsRepository.
      return new AppSettingsUseCases(getBackOfficeTimeUseCase(), saveBackOfficeTimeUseCase(), getEffectiveReferenceTimeUseCase(), validateSalesOperationUseCase(), insertLogUseCase());
    }

    @Override
    public BackDateValidationManager getBackDateValidationManager() {
      // The same instance that is injected into MainApplication and every activity.
      return backDateValidationManagerProvider.get();
    }

    @Override
    public ValidatePinUseCase validatePinUseCase() {
      // Returns the cached PIN use case, shared with PinValidationViewModel.
      return validatePinUseCaseProvider.get();
    }

    @Override
    public APIFeaturesControlUseCase apiFeaturesControlUseCase() {
      // The first call builds the APIFeaturesRepositoryImpl (case 20) and then the use case (case
      // 19); both are cached afterwards.
      return provideAPIFeaturesControlUseCaseProvider.get();
    }

    private MainApplication injectMainApplication2(MainApplication instance) {
      // Sets the application's BackDateValidationManager. The first get() here runs case 15 and,
      // through it, builds the time detector, the app-settings repository and the release epoch.
      MainApplication_MembersInjector.injectBackDateValidationManager(instance, backDateValidationManagerProvider.get());
      return instance;
    }

    /**
     * Root-level provider dispatch: the id from initialize() picks one of 70 cases. Each case
     * reads sibling providers from singletonCImpl at call time, which is what makes the wiring
     * lazy and independent of assignment order.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.valvovo.core.networking.authtoken.TokenRepositoryImpl 
          // TokenRepositoryImpl and AuthTokenManager (case 24) are built from the same five shared
          // objects in the same order, yet they remain two separate singletons.
          return (T) new TokenRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideProfileDataProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get(), singletonCImpl.provideHeaderProvider.get());

          case 1: // com.norvenex.util.DataBase 
          // Opens the DataBase from the application context. DoubleCheck makes this run at most
          // once per root component.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.norvenex.util.ProfileData 
          return (T) AppModule_ProvideProfileDataFactory.provideProfileData();

          case 3: // com.valvovo.core.networking.APIInterface 
          // The APIInterface is built from the context once and then shared by the token,
          // request-manager, feature and remote-source code.
          return (T) AppModule_ProvideApiServiceFactory.provideApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.valvovo.core.datasource.local.sharedpreference.AuthDataSource 
          // AuthDataSource is built from Constants and DataBase, each resolved through its own
          // cached provider.
          return (T) AppModule_ProvideAuthDataSourceFactory.provideAuthDataSource(singletonCImpl.provideConstantsProvider.get(), singletonCImpl.provideDatabaseProvider.get());

          case 5: // com.valvovo.feature.onboarding.data.constants.Constants 
          return (T) AppModule_ProvideConstantsFactory.provideConstants();

          case 6: // com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider 
          return (T) AppModule_ProvideHeaderProviderFactory.provideHeaderProvider();

          case 7: // com.valvovo.core.util.userSignOut.SignOutManager 
          // SignOutManager takes eight inputs: context, the Application object, DataBase,
          // AuthDataSource, HeaderProvider, ProfileData, SharedPrefUserDataSource and the
          // application CoroutineScope. The scope is the cached one from case 11.
          return (T) new SignOutManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get(), singletonCImpl.provideHeaderProvider.get(), singletonCImpl.provideProfileDataProvider.get(), singletonCImpl.provideSharedPrefUserDataSourceProvider.get(), singletonCImpl.provideApplicationScopeProvider.get());

          case 8: // com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource 
          // Argument order matters: the default preferences from case 9 come first, then the FCM
          // preferences from case 10. Both are SharedPreferences, so a swap would still compile.
          return (T) AppModule_ProvideSharedPrefUserDataSourceFactory.provideSharedPrefUserDataSource(singletonCImpl.provideDefaultSharedPreferencesProvider.get(), singletonCImpl.provideFcmSharedPreferencesProvider.get());

          case 9: // android.content.SharedPreferences 
          return (T) AppModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // android.content.SharedPreferences 
          return (T) AppModule_ProvideFcmSharedPreferencesFactory.provideFcmSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // kotlinx.coroutines.CoroutineScope 
          // A single CoroutineScope for the application. Caching means every holder gets the same
          // scope object.
          return (T) AppModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 12: // com.valvovo.feature.backdate.domain.repository.AppSettingsRepository 
          // A new AppSettingsLocalDataSource is created inline, but only once, because the result
          // is cached.
          return (T) AppModule_ProvideAppSettingsRepositoryFactory.provideAppSettingsRepository(new AppSettingsLocalDataSource());

          case 13: // java.lang.Long 
          // AppModule is used through its INSTANCE object. The long is boxed so it can be held by
          // a Provider<Long>.
          return (T) Long.valueOf(AppModule.INSTANCE.provideReleaseDateEpoch());

          case 14: // com.valvovo.feature.backdate.domain.repository.LogRepository 
          return (T) AppModule_BindLogRepositoryFactory.bindLogRepository();

          case 15: // com.valvovo.feature.backdate.domain.manager.BackDateValidationManager 
          // Builds the manager from the cached SystemTimeProvider, which is the
          // AndroidTimeChangeDetector, and a new ValidateSalesOperationUseCase chain. Because the
          // result is cached, that chain is created only once for the manager.
          return (T) new BackDateValidationManager(singletonCImpl.bindSystemTimeProvider.get(), singletonCImpl.validateSalesOperationUseCase());

          case 16: // com.valvovo.feature.backdate.data.infrastructure.AndroidTimeChangeDetector 
          // The detector receives the application context. It is reached only through
          // bindSystemTimeProvider's cache.
          return (T) new AndroidTimeChangeDetector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.valvovo.feature.pinvalidation.domain.usecase.ValidatePinUseCase 
          // ValidatePinUseCase wraps the PIN repository of case 18, which is built from the shared
          // DataBase.
          return (T) new ValidatePinUseCase(singletonCImpl.providePinValidationRepositoryProvider.get());

          case 18: // com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository 
          return (T) AppModule_ProvidePinValidationRepositoryFactory.providePinValidationRepository(singletonCImpl.provideDatabaseProvider.get());

          case 19: // com.valvovo.feature.apiFeaturesControll.domain.usecase.APIFeaturesControlUseCase 
          return (T) AppModule_ProvideAPIFeaturesControlUseCaseFactory.provideAPIFeaturesControlUseCase(singletonCImpl.provideAPIFeaturesRepositoryImplProvider.get());

          case 20: // com.valvovo.feature.apiFeaturesControll.data.repository.APIFeaturesRepositoryImpl 
          return (T) AppModule_ProvideAPIFeaturesRepositoryImplFactory.provideAPIFeaturesRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get());

          case 21: // com.valvovo.core.networking.APIMainControllerKT 
          return (T) AppModule_ProvideApiMainControllerFactory.provideApiMainController();

          case 22: // com.valvovo.feature.credit_topup.data.repository.CreditTopUpRepositoryImpl 
          // Combines the context, a new CreditTopUpReceiptBuilder, newly built remote and local
          // data sources, HeaderProvider and AuthDataSource. It is reached only through
          // bindOtpRepositoryProvider's cache, so those data sources are created once.
          return (T) new CreditTopUpRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new CreditTopUpReceiptBuilder(), singletonCImpl.creditTopUpRemoteDataSource(), singletonCImpl.creditTopUpLocalDataSource(), singletonCImpl.provideHeaderProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get());

          case 23: // com.valvovo.core.networking.APIRequestManager 
          // APIRequestManager needs the API service, the controller and AuthTokenManager. The
          // CreditTopUp, onboarding and PickMe remote data sources all take this one manager.
          return (T) AppModule_ProvideApiRequestManagerFactory.provideApiRequestManager(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideApiMainControllerProvider.get(), singletonCImpl.provideAuthTokenManagerProvider.get());

          case 24: // com.valvovo.core.networking.authtoken.AuthTokenManager 
          return (T) AppModule_ProvideAuthTokenManagerFactory.provideAuthTokenManager(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideProfileDataProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get(), singletonCImpl.provideHeaderProvider.get());

          case 25: // com.valvovo.feature.credit_topup.domain.usecase.DeleteHoldCreditUseCase 
          // Wraps the cached CreditTopUpRepository. It is injected into HomeFragment and passed to
          // CreditTopUpViewModel.
          return (T) new DeleteHoldCreditUseCase(singletonCImpl.bindOtpRepositoryProvider.get());

          case 26: // com.valvovo.feature.home.domain.repository.CategoryFilterRepository 
          return (T) HomeDiModule_ProvideCategoryFilterRepositoryFactory.provideCategoryFilterRepository(singletonCImpl.provideDatabaseProvider.get());

          case 27: // com.valvovo.feature.home.domain.repository.ComboRepository 
          return (T) HomeDiModule_ProvideRepositoryFactory.provideRepository(singletonCImpl.provideDatabaseProvider.get());

          case 28: // com.valvovo.feature.home.domain.usecase.ComboDialogUseCase 
          // The combo use case reads the same cached ComboRepository that ComboViewModel is given
          // directly.
          return (T) new ComboDialogUseCase(singletonCImpl.provideRepositoryProvider.get());

          case 29: // com.valvovo.feature.home.domain.usecase.CommonTaxUseCase 
          return (T) new CommonTaxUseCase(singletonCImpl.provideCommonTaxRepositoryProvider.get());

          case 30: // com.valvovo.feature.home.domain.repository.CommonTaxRepository 
          return (T) HomeDiModule_ProvideCommonTaxRepositoryFactory.provideCommonTaxRepository(singletonCImpl.provideDatabaseProvider.get());

          case 31: // com.valvovo.feature.home.domain.usecase.CustomDiscountUseCase 
          return (T) new CustomDiscountUseCase(singletonCImpl.provideCustomDiscountRepositoryProvider.get());

          case 32: // com.valvovo.feature.home.domain.repository.CustomDiscountRepository 
          // This repository factory, like those in cases 34, 43 and 60, takes no arguments.
          return (T) HomeDiModule_ProvideCustomDiscountRepositoryFactory.provideCustomDiscountRepository();

          case 33: // com.valvovo.feature.home.domain.usecase.CustomerOrderUseCase 
          return (T) new CustomerOrderUseCase(singletonCImpl.provideCustomerOrderRepositoryProvider.get());

          case 34: // com.valvovo.feature.home.domain.repository.CustomerOrderRepository 
          return (T) HomeDiModule_ProvideCustomerOrderRepositoryFactory.provideCustomerOrderRepository();

          case 35: // com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository 
          // Nine inputs: context, ProfileData, MSG, a new remote and a new local onboarding data
          // source, SharedPrefUserDataSource, AuthDataSource, AuthTokenManager and HeaderProvider.
          // This repository feeds UserStatusUseCase, VersionUpdateUseCase and several ViewModel
          // helpers.
          return (T) AppModule_ProvideSignInOnBoardingRepositoryFactory.provideSignInOnBoardingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideProfileDataProvider.get(), singletonCImpl.provideMSGProvider.get(), singletonCImpl.onBoardingRemoteDataSource(), singletonCImpl.onboardingLocalDataSource(), singletonCImpl.provideSharedPrefUserDataSourceProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get(), singletonCImpl.provideAuthTokenManagerProvider.get(), singletonCImpl.provideHeaderProvider.get());

          case 36: // com.norvenex.models.MSG 
          return (T) AppModule_ProvideMSGFactory.provideMSG();

          case 37: // com.valvovo.feature.onboarding.domain.repository.PosRepository 
          // PosRepository differs from case 35 by taking Login in place of context, MSG and
          // SharedPrefUserDataSource. Its remote and local sources are separate objects from those
          // in case 35.
          return (T) AppModule_ProvidePosRepositoryFactory.providePosRepository(singletonCImpl.provideProfileDataProvider.get(), singletonCImpl.provideLoginProvider.get(), singletonCImpl.onBoardingRemoteDataSource(), singletonCImpl.onboardingLocalDataSource(), singletonCImpl.provideAuthDataSourceProvider.get(), singletonCImpl.provideAuthTokenManagerProvider.get(), singletonCImpl.provideHeaderProvider.get());

          case 38: // com.norvenex.models.Login 
          return (T) AppModule_ProvideLoginFactory.provideLogin();

          case 39: // com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase 
          return (T) new UserStatusUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get());

          case 40: // com.valvovo.core.usecases.SyncUseCase 
          // SyncUseCase is built from ProfileData alone and cached. DataRestoreViewModel receives
          // it.
          return (T) AppModule_ProvideSyncUseCaseFactory.provideSyncUseCase(singletonCImpl.provideProfileDataProvider.get());

          case 41: // androidx.work.WorkManager 
          return (T) AppModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases 
          // The discount use cases wrap the cached DiscountRepository of case 43.
          return (T) HomeDiModule_ProvideDiscountUseCasesFactory.provideDiscountUseCases(singletonCImpl.provideDiscountRepositoryProvider.get());

          case 43: // com.valvovo.feature.home.domain.repository.DiscountRepository 
          return (T) HomeDiModule_ProvideDiscountRepositoryFactory.provideDiscountRepository();

          case 44: // com.valvovo.feature.home.domain.usecase.EmployeeReservationUseCase 
          return (T) new EmployeeReservationUseCase(singletonCImpl.provideEmployeeReservationRepositoryProvider.get());

          case 45: // com.valvovo.feature.home.domain.repository.EmployeeReservationRepository 
          return (T) HomeDiModule_ProvideEmployeeReservationRepositoryFactory.provideEmployeeReservationRepository(singletonCImpl.provideDatabaseProvider.get());

          case 46: // com.valvovo.feature.home.domain.usecase.SaveOrderUseCase 
          return (T) new SaveOrderUseCase(singletonCImpl.provideSaveOrderRepositoryProvider.get());

          case 47: // com.valvovo.feature.home.domain.repository.SaveOrderRepository 
          return (T) HomeDiModule_ProvideSaveOrderRepositoryFactory.provideSaveOrderRepository(singletonCImpl.provideDatabaseProvider.get());

          case 48: // com.valvovo.feature.home.domain.usecase.HomeOptionsUseCase 
          return (T) new HomeOptionsUseCase(singletonCImpl.provideHomeOptionsRepositoryProvider.get());

          case 49: // com.valvovo.feature.home.domain.repository.HomeOptionsRepository 
          return (T) HomeDiModule_ProvideHomeOptionsRepositoryFactory.provideHomeOptionsRepository(singletonCImpl.provideDatabaseProvider.get());

          case 50: // com.valvovo.feature.home.domain.usecase.VoucherUseCase 
          return (T) new VoucherUseCase(singletonCImpl.provideVoucherRepositoryProvider.get());

          case 51: // com.valvovo.feature.home.domain.repository.VoucherRepository 
          // The cached VoucherRepository used by VoucherUseCase. It is built from the context and
          // the DataBase.
          return (T) HomeDiModule_ProvideVoucherRepositoryFactory.provideVoucherRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 52: // com.valvovo.feature.home.domain.usecase.ItemCustomizeUseCase 
          return (T) new ItemCustomizeUseCase(singletonCImpl.provideItemCustomizeRepositoryProvider.get());

          case 53: // com.valvovo.feature.home.domain.repository.ItemCustomizeRepository 
          return (T) HomeDiModule_ProvideItemCustomizeRepositoryFactory.provideItemCustomizeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 54: // com.valvovo.feature.home.domain.usecase.SelectEmployeeUseCase 
          return (T) new SelectEmployeeUseCase(singletonCImpl.provideSelectEmployeeRepositoryProvider.get());

          case 55: // com.valvovo.feature.home.domain.repository.SelectEmployeeRepository 
          return (T) HomeDiModule_ProvideSelectEmployeeRepositoryFactory.provideSelectEmployeeRepository(singletonCImpl.provideDatabaseProvider.get());

          case 56: // retrofit2.Retrofit 
          // A legacy Retrofit instance built from the context. Its only consumer in this graph is
          // SoftwareSetupDataDownloadUseCase.
          return (T) AppModule_GetRetrofitLegacyFactory.getRetrofitLegacy(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 57: // com.valvovo.feature.pickme.domain.repository.PickMeRepository 
          // PickMeRepository gets the shared API pieces plus its own remote and local data
          // sources, which are built together with the repository.
          return (T) AppModule_ProvidePickMeRepositoryFactory.providePickMeRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideHeaderProvider.get(), singletonCImpl.provideAuthDataSourceProvider.get(), singletonCImpl.pickMeRemoteDataSource(), singletonCImpl.pickMeLocalDataSource());

          case 58: // com.valvovo.feature.home.domain.usecase.ProductInfoUseCase 
          return (T) HomeDiModule_ProvideProductInfoUseCasesFactory.provideProductInfoUseCases(singletonCImpl.productInfoRepositoryImpl());

          case 59: // com.valvovo.feature.home.domain.usecase.QuantityChangeUseCase 
          return (T) new QuantityChangeUseCase(singletonCImpl.provideQuantityChangeRepositoryProvider.get());

          case 60: // com.valvovo.feature.home.domain.repository.QuantityChangeRepository 
          return (T) HomeDiModule_ProvideQuantityChangeRepositoryFactory.provideQuantityChangeRepository();

          case 61: // com.valvovo.feature.home.domain.repository.ReservationInfoRepository 
          return (T) HomeDiModule_ProvideReservationInfoRepositoryFactory.provideReservationInfoRepository(singletonCImpl.provideDatabaseProvider.get());

          case 62: // com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl 
          // Needs the weight-scale local data source (63) and the Zebra SDK source (64); both come
          // from cached providers.
          return (T) new WeightScaleRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideWeightScaleLocalDataSourceProvider.get(), singletonCImpl.provideZebraSDKDataSourceProvider.get());

          case 63: // com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource 
          return (T) WeightScaleModule_ProvideWeightScaleLocalDataSourceFactory.provideWeightScaleLocalDataSource(singletonCImpl.provideDatabaseProvider.get());

          case 64: // com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource 
          // The SDK source is handed the cached dispatcher from case 65, the same object that
          // WeightScaleViewModel receives.
          return (T) WeightScaleModule_ProvideZebraSDKDataSourceFactory.provideZebraSDKDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideWeightScaleDeviceEventDispatcherProvider.get());

          case 65: // com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher 
          return (T) WeightScaleModule_ProvideWeightScaleDeviceEventDispatcherFactory.provideWeightScaleDeviceEventDispatcher();

          case 66: // com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase 
          // Built from the shared sign-in repository, the AuthTokenManager and Constants. The
          // result is cached and reused by three ViewModels.
          return (T) new VersionUpdateUseCase(singletonCImpl.provideSignInOnBoardingRepositoryProvider.get(), singletonCImpl.provideAuthTokenManagerProvider.get(), singletonCImpl.provideConstantsProvider.get());

          case 67: // com.valvovo.feature.onboarding.domain.usecase.AuthorizationUseCase 
          return (T) new AuthorizationUseCase(singletonCImpl.provideAuthTokenManagerProvider.get());

          case 68: // com.valvovo.core.networking.NetworkMonitor 
          // NetworkMonitor is created from the application context once and shared by the splash
          // and welcome ViewModels.
          return (T) AppModule_ProvideNetworkMonitorFactory.provideNetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 69: // com.valvovo.feature.home.domain.repository.TimeReservationRepository 
          return (T) HomeDiModule_ProvideTimeReservationRepositoryFactory.provideTimeReservationRepository(singletonCImpl.provideDatabaseProvider.get());

          // Reached only for an id outside 0 to 69. initialize() assigns every id in that range
          // exactly once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component for an activity. It owns the ActivityRetainedLifecycle and builds activity
   * components, and ViewModel components hang off it through ViewModelCBuilder.
   */
  private static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize() during construction and cached, so getActivityRetainedLifecycle always
     * returns one object per retained component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached with DoubleCheck, so one lifecycle object serves this retained component and every
      // activity component built under it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity instance gets a new builder linked to this retained component and to the
      // root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0; later calls return the same instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * The same switching pattern as the root and ViewModel levels, here with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the library's lifecycle module factory to create the lifecycle object.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is rejected, and initialize() uses only 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
