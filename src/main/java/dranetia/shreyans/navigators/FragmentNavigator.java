/*
 * Routes the activity between full-screen fragments in one container through a single commit path.
 * Each to... method builds a fragment, attaches an optional Bundle as its arguments and hands it
 * to commitFragment with a fixed tag and a status code that picks add or replace and whether the
 * step goes on the back stack. A shared fragmentInTransition flag, set on commit and cleared by a
 * fragment lifecycle callback, drops new navigation requests while one is still settling. Back
 * navigation pops the FragmentManager back stack by tag, and the tag strings double as back-stack
 * entry names, so lookups by name and by tag agree.
 */
package dranetia.shreyans.navigators;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;
import androidx.fragment.app.FragmentTransaction;

import com.norvenex.fragments.CustomerAllCreditOutStandingFragment;
import com.norvenex.fragments.OtherApps;
import com.norvenex.fragments.PastReceiptFragment1;
import com.norvenex.fragments.ProfileAddFragment;
import com.norvenex.fragments.backup_restore.DataUploadFragment;
import com.norvenex.fragments.category.AssignProductsToCategoryFragment;
import com.norvenex.fragments.category.CategoryFragment;
import com.norvenex.fragments.custormer.CreditInvoiceFragment;
import com.norvenex.fragments.custormer.CreditSettlementFragment;
import com.norvenex.fragments.extra.DayEndFragment;
import com.norvenex.fragments.extra.ManageCashDrawerReason;
import com.norvenex.fragments.extra.PrinterConfigurationFragment;
import com.norvenex.fragments.inventory.CategoryListFragment;
import com.norvenex.fragments.inventory.CreateGRN;
import com.norvenex.fragments.inventory.CreateSA;
import com.norvenex.fragments.inventory.CreateTOG;
import com.norvenex.fragments.inventory.ViewAllGRN;
import com.norvenex.fragments.inventory.ViewAllStockAdjustment;
import com.norvenex.fragments.inventory.ViewAllStockTransfer;
import com.norvenex.fragments.inventory.ViewGRN;
import com.norvenex.fragments.inventory.ViewStockAdjustment;
import com.norvenex.fragments.inventory.ViewStockTransfer;
import com.norvenex.fragments.product.AddProduct;
import com.norvenex.fragments.product.ViewProducts;
import com.norvenex.fragments.reports.ReportCash;
import com.norvenex.fragments.reports.categoryWiseSales.CategoryWiseSalesFragment;
import com.norvenex.fragments.reports.productWiseSales.ProductWiseSalesFragment;
import com.norvenex.fragments.reports.salesSummary.SalesSummaryFragment;
import com.norvenex.fragments.sales.CashManagement;
import com.norvenex.fragments.sales.CashTransaction;
import com.norvenex.fragments.sales.CreateCreditNoteCashRefund;
import com.norvenex.payment.view.PaymentBaseFragment;
import com.norvenex.paymentGateway.presentation.pgList.PaymentGatewayFragment;
import com.norvenex.paymentGateway.presentation.pgSetup.SetupPaymentGatewayFragment;
import com.norvenex.printers.ui.AddPrinterConfigurationFragment;
import com.norvenex.util.Utility;
import com.norvenex.wifi_displays.customer_display.fragments.AddCustomerDisplayFragment;
import com.norvenex.wifi_displays.customer_display.fragments.CustomerDisplayConfigurationFragment;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderFragment;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorFragment;
import com.valvovo.feature.weightscale.presentation.alldevicelist.WeightScaleDeviceListFragment;
import com.valvovo.feature.weightscale.presentation.savedevice.SaveDeviceWeightScaleFragment;

import dranetia.shreyans.R;

/**
 * Works on the support FragmentManager of the given activity and the R.id.container_body_main
 * container; the constructor registers lifecycle callbacks at once, so the manager must be usable
 * when this is created.
 */
public class FragmentNavigator {
    public final String TAG = "FragmentNavigator";
    private final AppCompatActivity activity;
    public FragmentManager fragmentManager;
    private final FragmentLifecycleCallbacks fragmentLifecycleCallback;
    /**
     * Last tag committed by commitFragment; pops do not update it, so after a back navigation it
     * can name a fragment no longer on screen.
     */
    public String currentFragment = "";
    /**
     * True from the start of a commit until a lifecycle callback or a failed commit resets it;
     * while true, commitFragment ignores every request.
     */
    public Boolean fragmentInTransition = false;
    /**
     * Null until setListener is called; backToFragment checks for null before using it.
     */
    private Listener listener;

    /**
     * Each tag is used both as the fragment tag and as the back-stack entry name, so
     * getCurrentFragmentTag and findFragmentByTag return matching strings for a fragment committed
     * with a back-stacked status.
     */
    public static final String HOME_FRAGMENT_TAG ="HomeFragment";
    public static final String ONBOARDING_SLIDER_FRAGMENT_TAG = "OnboardingSliderFragment";
    public static final String SCREEN_LAYOUT_SELECTOR_FRAGMENT_TAG = "ScreenLayoutSelectorFragment";
    public static final String OTHER_APPS_FRAGMENT_TAG = "OtherApps";
    public static final String PAST_RECEIPT_FRAGMENT_TAG = "PastReceiptFragment1";
    public static final String DATA_UPLOAD_FRAGMENT_TAG = "DataUploadFragment";
    public static final String CREDIT_SETTLEMENT_FRAGMENT_TAG = "CreditSettlementFragment";
    public static final String CUSTOMER_ALL_CREDIT_OUTSTANDING_FRAGMENT_TAG = "CustomerAllCreditOutStandingFragment";
    public static final String CREDIT_INVOICE_FRAGMENT_TAG = "CreditInvoiceFragment";
    public static final String CASH_MANAGEMENT_FRAGMENT_TAG = "CashManagement";
    public static final String CASH_TRANSACTION_FRAGMENT_TAG = "CashTransaction";
    public static final String CREATE_CREDIT_NOTE_CASH_REFUND_FRAGMENT_TAG  = "CreateCreditNoteCashRefund";
    public static final String DAY_END_FRAGMENT_TAG = "DayEndFragment";
    public static final String MANAGE_CASH_DRAWER_REASON_FRAGMENT_TAG = "ManageCashDrawerReason";
    public static final String VIEW_PRODUCTS_FRAGMENT_TAG = "ViewProducts";
    public static final String ADD_PRODUCT_FRAGMENT_TAG = "AddProduct";
    public static final String CATEGORY_FRAGMENT_TAG = "CategoryFragment";
    public static final String CATEGORY_LIST_FRAGMENT_FRAGMENT_TAG = "CategoryListFragment";
    public static final String SUB_CATEGORY_LIST_FRAGMENT_TAG = "SubCategoryListFragment";
    public static final String ADD_CATEGORY_LIST_FRAGMENT_TAG = "AddCategoryListFragment";
    public static final String ADD_SUB_CATEGORY_LIST_FRAGMENT_TAG = "AddSubCategoryListFragment";
    public static final String ASSIGN_PRODUCTS_TO_CATEGORY_FRAGMENT_TAG = "AssignProductsToCategoryFragment";
    public static final String VIEW_GRN_FRAGMENT_TAG = "ViewGRN" ;
    public static final String CREATE_GRN_FRAGMENT_TAG = "CreateGRN";
    public static final String VIEW_STOCK_ADJUSTMENT_FRAGMENT_TAG = "ViewStockAdjustment";
    public static final String CREATE_SA_FRAGMENT_TAG = "CreateSA";
    public static final String VIEW_STOCK_TRANSFER_FRAGMENT_TAG = "ViewStockTransfer";
    public static final String CREATE_TOG_FRAGMENT_TAG = "CreateTOG";
    public static final String VIEW_ALL_GRN_FRAGMENT_TAG ="ViewAllGRN";
    public static final String VIEW_ALL_STOCK_ADJUSTMENT_FRAGMENT_TAG = "ViewAllStockAdjustment";
    public static final String VIEW_ALL_STOCK_TRANSFER_FRAGMENT_TAG = "ViewAllStockTransfer";
    public static final String SALES_SUMMARY_REPORT_FRAGMENT_TAG = "SalesSummaryReport";
    public static final String PRODUCT_WISE_SALES_REPORT_FRAGMENT_TAG = "ProductWiseSalesReport";
    public static final String CATEGORY_WISE_SALES_REPORT_FRAGMENT_TAG = "CategoryWiseSalesReport";
    public static final String CASHIER_DAILY_SALES_REPORT_FRAGMENT_TAG = "CashierDailySalesReport";
    public static final String COMMON_REPORT_FRAGMENT_TAG = "CommonReportFragment";
    public static final String PROFILE_ADD_FRAGMENT_FRAGMENT_TAG = "ProfileAddFragment";
    public static final String COMMON_SALES_FRAGMENT_TAG = "CommonSalesFragment";
    public static final String COMMON_INVENTORY_FRAGMENT_TAG = "CommonInventoryFragment";
    public static final String COMMON_INVENTORY_2_FRAGMENT_TAG = "CommonInventoryFragment2";
    public static final String EXTRA_ITEM_FRAGMENT_TAG = "ExtraItemFragment";
    public static final String PRINTER_CONFIGURATION_FRAGMENT_FRAGMENT_TAG = "PrinterConfigurationFragment";
    public static final String ADD_PRINTER_CONFIGURATION_FRAGMENT_TAG = "AddPrinterConfigurationFragment";
    public static final String PAYMENT_GATEWAY_FRAGMENT_FRAGMENT_TAG = "PaymentGatewayFragment";
    public static final String ADD_PAYMENT_GATEWAY_FRAGMENT_TAG = "AddPaymentGatewayFragment";
    public static final String SETUP_PAYMENT_GATEWAY_FRAGMENT_FRAGMENT_TAG = "SetupPaymentGatewayFragment";
    public static final String CREATE_PAYMENT_FRAGMENT_TAG = "CreatePaymentFragment";
    public static final String CONFIGURE_CUSTOMER_DISPLAY_FRAGMENT_TAG = "ConfigureCustomerDisplayFragment";
    public static final String ADD_CUSTOMER_DISPLAY_FRAGMENT_TAG = "AddCustomerDisplayFragment";
    public static final String EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG = "ExternalScanScaleFragment";
    public static final String ADD_EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG = "AddExternalScanScaleFragment";
    public static final String REPORT_CASH_FRAGMENT_TAG = "ReportCash";
    public static final String REPORT_DAILY_SALE_FRAGMENT_TAG = "ReportDailySale";
    public static final String REPORT_CATEGORY_SALE_FRAGMENT_TAG = "ReportCategorySale";
    public static final String REPORT_REVENUE_FRAGMENT_FRAGMENT_TAG = "ReportRevenueFragment";
    public static final String SPLIT_PAYMENT_FRAGMENT_TAG =  "CreateSplitFragment";
    public static final String PAYMENT_BASE_FRAGMENT_TAG = "PaymentBaseFragment";
    public static final String PAYMENT_SUMMARY_FRAGMENT_TAG = "CreatePaymentSummaryFragment";

    // Fragment statuses below this value are added to the back stack
    private static final int BACK_STACKED = 3;
    /**
     * Worked case: REPLACE_FRAGMENT is 2, below 3, so the fragment replaces the container content
     * and goes on the back stack; ADD_FRAGMENT_NOT_BACKSTACK is 4, so it is added over the current
     * content and Back does not remove it.
     */
    public static final int ADD_FRAGMENT = 1;
    public static final int REPLACE_FRAGMENT = 2;
    public static final int ADD_FRAGMENT_NOT_BACKSTACK = 4;
    public static final int REPLACE_FRAGMENT_NOT_BACKSTACK = 5;

    /**
     * Called by backToFragment just before the pop, with the tag being returned to rather than the
     * tag of the fragment being removed.
     */
    public interface Listener {
        public void onFragmentPop(String tag);
    }
    /**
     * Callbacks are registered with true, so they also fire for child fragments, and a nested
     * fragment resuming or being destroyed clears the transition flag as well.
     */
    public FragmentNavigator(AppCompatActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
        fragmentLifecycleCallback = new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
                Log.i(TAG, "onFragmentResumed: "+f.getTag());
                // A resumed fragment means the scheduled transaction has taken effect, so
                // navigation is open again.
                fragmentInTransition = false;
            }
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDestroyed(fm, f);
                Log.i(TAG, "onFragmentDestroyed: "+f.getTag());
                // Destruction also clears the flag, so a transaction that only removes fragments
                // without resuming a new one still reopens navigation.
                fragmentInTransition = false;
            }
        };
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback,true);
    }

    public void setListener(Listener listener){
        this.listener=listener;
    }
    /**
     * Call this only after unRegisterFragmentLifecycleCallbacks; the constructor has already
     * registered the same callback once.
     */
    public void registerFragmentLifecycleCallbacks(){
        if(fragmentLifecycleCallback!=null){
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback,true);
        }
    }
    /**
     * While unregistered, nothing clears fragmentInTransition except a failed commit, so one
     * successful commit in that window blocks every later commitFragment call.
     */
    public void unRegisterFragmentLifecycleCallbacks(){
        if(fragmentLifecycleCallback!=null){
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback);
        }
    }
    

    /**
     * With any back-stack entry present it pops back to the HomeFragment entry and returns null,
     * since no new fragment is made; backToFragment does nothing if no fragment holds the home
     * tag. With an empty stack it commits a fresh HomeFragment.
     */
    public Fragment toHomeFragment(int fragmentStatus, @Nullable Bundle bundle){
        if(fragmentManager.getBackStackEntryCount() >0){
            backToFragment(HOME_FRAGMENT_TAG);
            return null;
        }else {
            return restartHomeFragment(fragmentStatus,bundle);
        }
    }
    /**
     * Always creates a new HomeFragment, even when one already exists under the same tag; the
     * status decides whether it lands on the back stack.
     */
    public Fragment restartHomeFragment(int fragmentStatus, @Nullable Bundle bundle) {
        Fragment fragment = new HomeFragment();
        commitFragment(fragment,bundle,HOME_FRAGMENT_TAG,fragmentStatus);
        return fragment;

    }

    /**
     * Returns null when the top back-stack entry is already the payment screen;
     * getCurrentFragmentTag reads that top entry, so at least one entry must exist. Otherwise a
     * new instance is committed when no fragment carries the tag, or the existing one is found and
     * the stack is popped back to it, in which case the bundle and viewModel are not applied to
     * it.
     */
    public Fragment toPaymentBaseFragment(int fragmentStatus, @Nullable Bundle bundle, HomeViewModel viewModel) {
        Fragment fragment;
        if(getCurrentFragmentTag().equals(PAYMENT_BASE_FRAGMENT_TAG)){
            return null;
        }
        if(!hasBackStackEntry(PAYMENT_BASE_FRAGMENT_TAG)) {
            fragment = PaymentBaseFragment.newInstance(bundle, viewModel);
            commitFragment(fragment, bundle, PAYMENT_BASE_FRAGMENT_TAG, fragmentStatus);
        }else{
            fragment = fragmentManager.findFragmentByTag(PAYMENT_BASE_FRAGMENT_TAG);
            backToFragment(PAYMENT_BASE_FRAGMENT_TAG);
        }
        return fragment;
    }

    /**
     * The plain wrappers from here on differ only in fragment class and tag; those returning
     * Fragment hand back the same instance passed to commitFragment so the caller can keep a
     * reference.
     */
    public void toOnBoardingSliderFragment(int fragmentStatus,Bundle bundle) {
        commitFragment(new OnboardingSliderFragment(),bundle, ONBOARDING_SLIDER_FRAGMENT_TAG, fragmentStatus);
    }
    public Fragment toScreenLayoutSelectorFragment(int fragmentStatus, Bundle bundle) {
        Fragment fragment = new ScreenLayoutSelectorFragment();
        commitFragment(fragment,bundle, SCREEN_LAYOUT_SELECTOR_FRAGMENT_TAG,fragmentStatus);
        return fragment;
    }

    /**
     * Each call builds a new instance, so opening the same screen twice with a back-stacked status
     * leaves two entries under one tag.
     */
    public void toOtherApps(int fragmentStatus, Bundle bundle){
        commitFragment(new OtherApps(),bundle, OTHER_APPS_FRAGMENT_TAG,fragmentStatus);
    }

    public void toDataUploadFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new DataUploadFragment(),bundle, DATA_UPLOAD_FRAGMENT_TAG,fragmentStatus);
    }

    public void toPastReceiptFragment1(int fragmentStatus, Bundle bundle){
        commitFragment(new PastReceiptFragment1(),bundle, PAST_RECEIPT_FRAGMENT_TAG, fragmentStatus);
    }

    public void toCreditInvoiceFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new CreditInvoiceFragment(),bundle, CREDIT_INVOICE_FRAGMENT_TAG,fragmentStatus);
    }

    public void toCashManagement(int fragmentStatus, Bundle bundle){
        commitFragment(new CashManagement(),bundle, CASH_MANAGEMENT_FRAGMENT_TAG,fragmentStatus);
    }

    public void toViewProducts(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewProducts(),bundle, VIEW_PRODUCTS_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCategoryListFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new CategoryListFragment(),bundle, CATEGORY_LIST_FRAGMENT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toViewAllGRN(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewAllGRN(),bundle, VIEW_ALL_GRN_FRAGMENT_TAG,fragmentStatus);
    }
    public void toViewAllStockAdjustment(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewAllStockAdjustment(),bundle, VIEW_ALL_STOCK_ADJUSTMENT_FRAGMENT_TAG,fragmentStatus);
    }

    public void toViewAllStockTransfer(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewAllStockTransfer(),bundle, VIEW_ALL_STOCK_TRANSFER_FRAGMENT_TAG,fragmentStatus);
    }
    public void toSalesSummaryReport(int fragmentStatus, Bundle bundle){
        commitFragment(new SalesSummaryFragment(),bundle, SALES_SUMMARY_REPORT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toProductWiseSalesReport(int fragmentStatus, Bundle bundle){
        commitFragment(new ProductWiseSalesFragment(),bundle, PRODUCT_WISE_SALES_REPORT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCategoryWiseSalesReport(int fragmentStatus, Bundle bundle){
        commitFragment(new CategoryWiseSalesFragment(),bundle, CATEGORY_WISE_SALES_REPORT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toReportCash(int fragmentStatus, Bundle bundle){
        commitFragment(new ReportCash(),bundle, REPORT_CASH_FRAGMENT_TAG,fragmentStatus);
    }
    public void toProfileAddFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new ProfileAddFragment(),bundle, PROFILE_ADD_FRAGMENT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toPrinterConfigurationFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new PrinterConfigurationFragment(),bundle, PRINTER_CONFIGURATION_FRAGMENT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toPaymentGatewayFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new PaymentGatewayFragment(),bundle, PAYMENT_GATEWAY_FRAGMENT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toSetupPaymentGatewayFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new SetupPaymentGatewayFragment(),bundle, SETUP_PAYMENT_GATEWAY_FRAGMENT_FRAGMENT_TAG, fragmentStatus);
    }
    public void toCustomerDisplayConfigurationFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new CustomerDisplayConfigurationFragment(),bundle, CONFIGURE_CUSTOMER_DISPLAY_FRAGMENT_TAG,fragmentStatus);
    }
    /**
     * Returns the new AddProduct instance after handing it to commitFragment.
     */
    public Fragment toAddProduct(int fragmentStatus, Bundle bundle){
        Fragment fragment = new AddProduct();
        commitFragment(fragment,bundle, ADD_PRODUCT_FRAGMENT_TAG,fragmentStatus);
        return fragment;
    }

    public void toCategoryFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new CategoryFragment(),bundle, CATEGORY_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCreateCreditNoteCashRefund(int fragmentStatus, Bundle bundle){
        commitFragment(new CreateCreditNoteCashRefund(),bundle, CREATE_CREDIT_NOTE_CASH_REFUND_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCreditSettlementFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new CreditSettlementFragment(),bundle, CREDIT_SETTLEMENT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCustomerAllCreditOutStandingFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new CustomerAllCreditOutStandingFragment(),bundle, CUSTOMER_ALL_CREDIT_OUTSTANDING_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCashTransaction(int fragmentStatus, Bundle bundle){
        commitFragment(new CashTransaction(),bundle, CASH_TRANSACTION_FRAGMENT_TAG,fragmentStatus);
    }

    /**
     * A null bundle is allowed here, as everywhere in commitFragment, and leaves the fragment
     * without arguments.
     */
    public void toManageCashDrawerReason(int fragmentStatus, @Nullable Bundle bundle){
        commitFragment(new ManageCashDrawerReason(),bundle, MANAGE_CASH_DRAWER_REASON_FRAGMENT_TAG,fragmentStatus);
    }
    public void toDayEndFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new DayEndFragment(),bundle, DAY_END_FRAGMENT_TAG,fragmentStatus);
    }
    public void toViewGRN(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewGRN(),bundle, VIEW_GRN_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCreateGRN(int fragmentStatus, Bundle bundle){
        commitFragment(new CreateGRN(),bundle, CREATE_GRN_FRAGMENT_TAG,fragmentStatus);
    }
    public void toViewStockAdjustment(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewStockAdjustment(),bundle, VIEW_STOCK_ADJUSTMENT_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCreateSA(int fragmentStatus, Bundle bundle){
        commitFragment(new CreateSA(),bundle, CREATE_SA_FRAGMENT_TAG,fragmentStatus);
    }
    public void toViewStockTransfer(int fragmentStatus, Bundle bundle){
        commitFragment(new ViewStockTransfer(),bundle, VIEW_STOCK_TRANSFER_FRAGMENT_TAG,fragmentStatus);
    }
    public void toCreateTOG(int fragmentStatus, Bundle bundle){
        commitFragment(new CreateTOG(),bundle, CREATE_TOG_FRAGMENT_TAG,fragmentStatus);
    }

    public void toAddPrinterConfigurationFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new AddPrinterConfigurationFragment(),bundle, ADD_PRINTER_CONFIGURATION_FRAGMENT_TAG,fragmentStatus);
    }

    public void toAddCustomerDisplayFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new AddCustomerDisplayFragment(),bundle, ADD_CUSTOMER_DISPLAY_FRAGMENT_TAG,fragmentStatus);
    }
    public void toAssignProductsToCategoryFragment(int fragmentStatus, Bundle bundle){
        commitFragment(new AssignProductsToCategoryFragment(),bundle, ASSIGN_PRODUCTS_TO_CATEGORY_FRAGMENT_TAG,fragmentStatus);
    }
    /**
     * The tag names an external scan scale while the fragment is a weight-scale device list;
     * lookups by EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG find this fragment.
     */
    public Fragment toExternalScanScaleFragment(int fragmentStatus, Bundle bundle){
        Fragment fragment = new WeightScaleDeviceListFragment();
        commitFragment(fragment,bundle, EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG,fragmentStatus);
        return fragment;
    }
    /**
     * Pairs with the device list above under its own tag, so backToFragment can return from this
     * screen to the list by EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG.
     */
    public Fragment toAddExternalScanScaleFragment(int fragmentStatus, Bundle bundle){
        Fragment fragment = new SaveDeviceWeightScaleFragment();
        commitFragment(fragment,bundle, ADD_EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG,fragmentStatus);
        return fragment;
    }

    /**
     * Requests made while a transition is pending are dropped without logging or callback, and the
     * fragment is not attached. Arguments are set before the transaction begins, so the fragment
     * already has them when it is created.
     */
    private void commitFragment(Fragment fragment, @Nullable Bundle bundle,String tag,int fragmentStatus){

        if(!fragmentInTransition) {
            fragmentInTransition = true;

            // Resize mode and hiding the keyboard happen before the transaction, so the incoming
            // screen lays out without a keyboard left open by the previous one.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Utility.hideKeyboad(activity);

            try {
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Only 1 and 4 add on top of the current content; 2, 5 and any other value replace
                // whatever is in the container.
                if (fragmentStatus == ADD_FRAGMENT || fragmentStatus == ADD_FRAGMENT_NOT_BACKSTACK) {
                    transaction.add(R.id.container_body_main, fragment, tag);
                } else {
                    transaction.replace(R.id.container_body_main, fragment, tag);
                }

                // The tag becomes the entry name, which is what getCurrentFragmentTag and
                // backToFragment later match on.
                if (fragmentStatus < BACK_STACKED) {
                    transaction.addToBackStack(tag);
                }
                // commit() only schedules the transaction; the flag stays set until a callback
                // reports a resumed or destroyed fragment, and currentFragment is updated right
                // after scheduling, before the fragment is shown.
                transaction.commit();
                currentFragment = tag;
                Log.i(TAG, "commitFragment: " + fragment.getClass().getSimpleName() + " fragment status : " + fragmentStatus);
            }catch (Exception e){
                // The flag is reset so later navigation is not locked out; the error is only
                // logged and the caller gets no signal.
                Log.e(TAG, "commitFragment: could not commit " + tag + " fragment status : " + fragmentStatus, e);
                fragmentInTransition = false;
            }

        }
    }

    public void clearFragmentBackStack(){
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once and synchronously,
        // leaving only fragments committed without the back stack.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    /**
     * Pops the top entry only when at least two exist, so the bottom entry always stays; with one
     * or zero entries it does nothing.
     */
    public void removeThisFragment(){
        int backStackCount = fragmentManager.getBackStackEntryCount();

        Log.i(TAG, "removeThisFragment: "+currentFragment+" backStackCount : "+backStackCount);
        if(backStackCount > 1){
            fragmentManager.popBackStackImmediate();
        }

    }
    /**
     * Looks at the entry that would be on top after a pop. Example: stack Home, ViewProducts,
     * AddProduct gives count 3 and index 1, ViewProducts, so AddProduct is popped; stack Home,
     * ViewProducts gives index 0, a HomeFragment, so nothing is popped. If no fragment holds that
     * entry's name, nothing is popped either.
     */
    public void toPreviousFragment(){
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if(backStackCount > 1){
            Fragment previousFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(backStackCount-2).getName());
            if(previousFragment!=null && !(previousFragment instanceof HomeFragment)) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }
    /**
     * popBackStackImmediate with flags 0 synchronously removes every entry above the most recent
     * one named fragmentTag and keeps that entry on top. The check is by fragment tag, so the
     * listener fires whenever any fragment holds the tag, even one added without the back stack.
     */
    public void backToFragment(String fragmentTag){

        Fragment previousFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if(previousFragment!=null) {
            Log.i(TAG, "backToFragment: previousFragment : "+previousFragment.getClass().getSimpleName());

            if(listener!=null){
                listener.onFragmentPop(fragmentTag);
            }

            fragmentManager.popBackStackImmediate(fragmentTag, 0);
        }
    }

    /**
     * The number of entries now on the back stack, including ones still being popped synchronously
     * by the methods above.
     */
    public int getBackStackCount(){
        return fragmentManager.getBackStackEntryCount();
    }

    /**
     * Reads the name of the top back-stack entry, which commitFragment sets to the tag; with an
     * empty back stack the index is -1 and getBackStackEntryAt fails, so callers need at least one
     * entry.
     */
    public String getCurrentFragmentTag(){
        int id = getBackStackCount() - 1;
        String name = fragmentManager.getBackStackEntryAt(id).getName();
        Log.i(TAG, "getCurrentFragmentTag: "+name);
        return name;
    }

    /**
     * True whenever the FragmentManager holds a fragment with this tag, including ones added
     * without the back stack and ones kept on the back stack after being replaced.
     */
    public boolean hasBackStackEntry(String tag){
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null;
    }
}
