/*
 * Builds the application's dependency-injection tree with Dagger and Hilt: a singleton root, with
 * activity-retained and service children; the retained scope has activity and view-model children,
 * the activity has fragment and view children, and the fragment has a view-with-fragment child.
 * Each nested @Module names one subcomponent as a child of whichever component installs it, and
 * binds that child's Builder to Hilt's generic builder type. That lets the parent hand out child
 * builders through Hilt's entry points without the concrete class. The injector and entry-point
 * interfaces on each component decide which classes can be injected in that scope, and which
 * bindings can be read from it.
 */
package dranetia.shreyans;

import com.norvenex.payment.view.PaymentBaseFragment_GeneratedInjector;
import com.valvovo.core.di.AppModule;
import com.valvovo.core.di.CreditTopUpModule;
import com.valvovo.core.di.HomeDiModule;
import com.valvovo.core.di.ServiceBindingModule;
import com.valvovo.core.di.WeightScaleModule;
import com.valvovo.core.networking.interceptors.TokenRepositoryEntryPoint;
import com.valvovo.core.util.userSignOut.SignOutManagerEntryPoint;
import com.valvovo.feature.backdate.entrypoint.AppSettingsEntryPoint;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpSummaryDialog_GeneratedInjector;
import com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel_HiltModules;
import com.valvovo.feature.credit_topup.presentation.OtpDialog_GeneratedInjector;
import com.valvovo.feature.credit_topup.presentation.OtpViewModel_HiltModules;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel_HiltModules;
import com.valvovo.feature.home.presentation.combo.ComboDialog_GeneratedInjector;
import com.valvovo.feature.home.presentation.combo.ComboViewModel_HiltModules;
import com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel_HiltModules;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel_HiltModules;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel_HiltModules;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.home.HomeFragment_GeneratedInjector;
import com.valvovo.feature.home.presentation.home.HomeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.quantitychange.QuantityChangeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel_HiltModules;
import com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel_HiltModules;
import com.valvovo.feature.home.presentation.tax.CommonTaxViewModel_HiltModules;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel_HiltModules;
import com.valvovo.feature.home.presentation.voucher.VoucherViewModel_HiltModules;
import com.valvovo.feature.main.presentation.MainActivity_GeneratedInjector;
import com.valvovo.feature.main.presentation.MainViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.OnboardingActivity_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.common.SplashErrorDialogActivity_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreActivity_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderFragment_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderViewmodel_HiltModules;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorFragment_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.signIn.PosViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.splash.SplashViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateActivity_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateViewModel_HiltModules;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment_GeneratedInjector;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel_HiltModules;
import com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel_HiltModules;
import com.valvovo.feature.pinvalidation.presentation.PinValidationEntryPoint;
import com.valvovo.feature.pinvalidation.presentation.PinValidationViewModel_HiltModules;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel_HiltModules;
import com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListFragment_GeneratedInjector;
import com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListViewModel_HiltModules;
import com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleFragment_GeneratedInjector;
import com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  /**
   * The outer class only groups the nested declarations, so it is never instantiated.
   */
  private MainApplication_HiltComponents() {}

  /**
   * Installing this module makes ActivityRetainedC a child of the installing component,
   * SingletonC, so retained-scope bindings can depend on every singleton binding.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The retained-component builder entry point that SingletonC implements asks for the generic
     * ActivityRetainedComponentBuilder. This binding is what satisfies it with the concrete
     * ActivityRetainedC.Builder, and without it the root component would fail to build.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * The same child-registration pattern for services: ServiceC becomes a child of SingletonC, the
   * only component that installs this module.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Satisfies ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC, through
     * which a service obtains a builder for its own ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This is the root, singleton-scoped component, and its module list is the whole set of
   * application-wide bindings. Two listed modules that provide the same key cause a
   * duplicate-binding error when the graph is built. The entry-point interfaces it implements let
   * classes outside injection, such as TokenRepositoryEntryPoint users, read singleton objects.
   * MainApplication_GeneratedInjector is what injects the application object itself.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CreditTopUpModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeDiModule.class,
          MainApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MainApplication_HiltComponents.ServiceCBuilderModule.class,
          ServiceBindingModule.class,
          WeightScaleModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      TokenRepositoryEntryPoint,
      SignOutManagerEntryPoint,
      AppSettingsEntryPoint,
      PinValidationEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      MainAPITimerTaskEntryPoint {
  }

  /**
   * Registers ActivityC as a child of ActivityRetainedC, the component that installs this module.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC,
     * which is how each activity gets a fresh ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC outlives activity configuration changes, so bindings here persist across
   * them. Each KeyModule adds its view model to the key set that Hilt's view-model factory checks
   * before building a view model through ViewModelC. This list and the BindsModule list in
   * ViewModelC name the same view models, so a view model added to one must be added to the other.
   * The saved-state and lifecycle modules supply what view models need from this scope.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          MainApplication_HiltComponents.ViewModelCBuilderModule.class,
          MainApplication_HiltComponents.ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CategoryFilterViewModel_HiltModules.KeyModule.class,
          ComboViewModel_HiltModules.KeyModule.class,
          CommonTaxViewModel_HiltModules.KeyModule.class,
          CreditTopUpViewModel_HiltModules.KeyModule.class,
          CustomDiscountViewModel_HiltModules.KeyModule.class,
          CustomerOrderViewModel_HiltModules.KeyModule.class,
          DataRestoreViewModel_HiltModules.KeyModule.class,
          DiscountPlanViewModel_HiltModules.KeyModule.class,
          EmployeeReservationViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ItemCustomizeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OnboardingSliderViewmodel_HiltModules.KeyModule.class,
          OtpViewModel_HiltModules.KeyModule.class,
          PickMeOrdersViewModel_HiltModules.KeyModule.class,
          PinValidationViewModel_HiltModules.KeyModule.class,
          PosViewModel_HiltModules.KeyModule.class,
          ProductInformationViewModel_HiltModules.KeyModule.class,
          QuantityChangeViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          ReservedInformationViewModel_HiltModules.KeyModule.class,
          SaveDeviceWeightScaleViewModel_HiltModules.KeyModule.class,
          SaveOrderViewModel_HiltModules.KeyModule.class,
          ScreenLayoutSelectorViewModel_HiltModules.KeyModule.class,
          SelectEmployeeViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TimeReservationViewModel_HiltModules.KeyModule.class,
          ToolbarViewModel_HiltModules.KeyModule.class,
          VersionUpdateViewModel_HiltModules.KeyModule.class,
          VoucherViewModel_HiltModules.KeyModule.class,
          WeightScaleDeviceListViewModel_HiltModules.KeyModule.class,
          WeightScaleViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending ActivityRetainedComponentBuilder is what lets the @Binds in
    // ActivityRetainedCBuilderModule accept this builder; Dagger supplies its implementation.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, the component that installs this module, so fragments
   * can use activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Satisfies FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC
     * implements for creating per-fragment components.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, so a view hosted in a fragment can reach that
   * fragment's bindings.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Serves the ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint implemented by
     * FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, for views that need activity bindings but no fragment ones.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves the ViewComponentManager.ViewComponentBuilderEntryPoint implemented by ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is a child of the retained scope. View
   * models can therefore use retained and singleton bindings but not activity or fragment ones.
   */
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies the generic view-model builder that Hilt's view-model factory uses to create one
     * ViewModelC per requested view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ServiceC installs no modules and mixes in no injector interface, so anything resolved here
   * comes from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder so ServiceCBuilderModule can bind it to the generic type.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ViewC likewise has no modules or injectors of its own; it only exposes activity-scope bindings
   * to views.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder so ViewCBuilderModule can bind it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule adds one view model's provider to the map that
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes. The factory looks up a requested
   * view model class there after confirming it is in the key set from ActivityRetainedC. A view
   * model whose BindsModule is absent here is not created by this factory.
   */
  @Subcomponent(
      modules = {
          CategoryFilterViewModel_HiltModules.BindsModule.class,
          ComboViewModel_HiltModules.BindsModule.class,
          CommonTaxViewModel_HiltModules.BindsModule.class,
          CreditTopUpViewModel_HiltModules.BindsModule.class,
          CustomDiscountViewModel_HiltModules.BindsModule.class,
          CustomerOrderViewModel_HiltModules.BindsModule.class,
          DataRestoreViewModel_HiltModules.BindsModule.class,
          DiscountPlanViewModel_HiltModules.BindsModule.class,
          EmployeeReservationViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ItemCustomizeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnboardingSliderViewmodel_HiltModules.BindsModule.class,
          OtpViewModel_HiltModules.BindsModule.class,
          PickMeOrdersViewModel_HiltModules.BindsModule.class,
          PinValidationViewModel_HiltModules.BindsModule.class,
          PosViewModel_HiltModules.BindsModule.class,
          ProductInformationViewModel_HiltModules.BindsModule.class,
          QuantityChangeViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          ReservedInformationViewModel_HiltModules.BindsModule.class,
          SaveDeviceWeightScaleViewModel_HiltModules.BindsModule.class,
          SaveOrderViewModel_HiltModules.BindsModule.class,
          ScreenLayoutSelectorViewModel_HiltModules.BindsModule.class,
          SelectEmployeeViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TimeReservationViewModel_HiltModules.BindsModule.class,
          ToolbarViewModel_HiltModules.BindsModule.class,
          VersionUpdateViewModel_HiltModules.BindsModule.class,
          VoucherViewModel_HiltModules.BindsModule.class,
          WeightScaleDeviceListViewModel_HiltModules.BindsModule.class,
          WeightScaleViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder so ViewModelCBuilderModule can bind it.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector interface adds an inject method for one fragment or dialog class; a
   * fragment type not listed cannot be member-injected in this scope.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the Hilt view-model factory.
   */
  @Subcomponent(
      modules = MainApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements PaymentBaseFragment_GeneratedInjector,
      CreditTopUpSummaryDialog_GeneratedInjector,
      OtpDialog_GeneratedInjector,
      ComboDialog_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      OnboardingSliderFragment_GeneratedInjector,
      ScreenLayoutSelectorFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      WeightScaleDeviceListFragment_GeneratedInjector,
      SaveDeviceWeightScaleFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Extends FragmentComponentBuilder so FragmentCBuilderModule can bind it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC has no modules or injectors; it exists so views inside fragments can reach
   * fragment-scope bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder so ViewWithFragmentCBuilderModule can bind it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ActivityC installs the fragment and view builder modules, so fragment and view components can
   * only be created from an activity. It also installs Hilt's activity modules, which provide the
   * activity instance and the default view-model factory. The injector interfaces list exactly
   * which activity types can be injected, and BaseActivity_GeneratedInjector adds the base
   * activity used in this package.
   */
  @Subcomponent(
      modules = {
          MainApplication_HiltComponents.FragmentCBuilderModule.class,
          MainApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      SplashErrorDialogActivity_GeneratedInjector,
      DataRestoreActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      VersionUpdateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      BaseActivity_GeneratedInjector {
    // Extends ActivityComponentBuilder so ActivityCBuilderModule can bind it.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }
}
