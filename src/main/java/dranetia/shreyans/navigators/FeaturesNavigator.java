/*
 * Defines the menu sections of the app as groups of screens. Each screen is an enum constant that
 * supplies a localized label, a drawable icon, a permission check through Validator, a fragment
 * tag, and a navigate method that either adds its fragment or pops back to it. The navigator
 * subclasses pick which constants a section shows, and some filter by DataBase flags and cache the
 * result. All of them choose the default screen through one static helper that returns the first
 * permitted entry. Every navigation that goes ahead writes its tag into the shared static
 * currentNavigatedFragment before calling FragmentNavigator.
 */
package dranetia.shreyans.navigators;

import android.content.Context;
import android.os.Bundle;

import com.norvenex.models.Feature;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.validator.Validator;

import java.util.ArrayList;

import dranetia.shreyans.R;

/**
 * Abstract base for one menu section. Each nested subclass decides which Features appear and in
 * what order, which one comes first for the current user, and what location number the section
 * reports.
 */
public abstract class FeaturesNavigator {

    /**
     * Shared by every navigator and every feature constant. Each navigate call that goes ahead
     * stores its tag here before adding its fragment or popping back to it. A call skipped because
     * its fragment is already current leaves it unchanged, and it starts as an empty string.
     */
    public static String currentNavigatedFragment = "";
    /**
     * Returns the section's features in display order. Implementations may drop entries based on
     * flags read from dataBase.
     */
    public abstract Features[] getFeatures(DataBase dataBase);
    /**
     * Returns the first feature that is both listed by getFeatures and allowed by validator, or
     * null when none is.
     */
    public abstract Features getFirstEnabledFeature(Validator validator, DataBase dataBase);
    /**
     * Number identifying the section. The shown subclasses return 0, Constant.LOCATION_REPORTS or
     * 4001, so several sections share the value 0.
     */
    public abstract int getLocation();
    // Returns the first feature the user is allowed to open, or null if none.
    private static Features getFirstEnabledFeature(Validator v, Features[] features){
        // Scans in array order, which is the enum declaration order minus any filtered entries, so
        // reordering enum constants changes which screen opens first. An empty array, or one where
        // every check fails, falls through to null, so callers must handle null.
        for(Features feature: features){
            if(feature.getIsEnable(v)){
                return feature;
            }
        }
        return null;
    }

    /**
     * Sales section: PAST_RECEIPTS, then DEBTOR_MANAGEMENT only when credit payment is available,
     * then CASH_MANAGEMENT.
     */
    public static class SalesFeaturesNavigator extends FeaturesNavigator{

        /**
         * Filtered list built lazily; it stays null until the first getFeatures call.
         */
        private Features[] features;
        @Override
        public Features[] getFeatures(DataBase dataBase) {
            // Built once per instance. The database passed on the first call decides the content,
            // and later calls return the same array whatever database they pass, so a changed flag
            // is only seen by a new navigator instance.
            if(features == null){
                ArrayList<Features> lisFeatures = new ArrayList<Features>();
                for(SALES_FEATURES f: SALES_FEATURES.values()){
                    // DEBTOR_MANAGEMENT is the only conditional entry. For example, with credit
                    // payment unavailable the result is {PAST_RECEIPTS, CASH_MANAGEMENT}, and with
                    // it available all three appear in declaration order.
                    if(f == SALES_FEATURES.DEBTOR_MANAGEMENT){
                        if(dataBase.isCreditPaymentAvailable()){
                            lisFeatures.add(f);
                        }
                    }else {
                        lisFeatures.add(f);
                    }
                }
                // A zero-length array argument makes toArray allocate a Features[] of the exact
                // size.
                features = lisFeatures.toArray(new Features[0]);
            }
            return features;
        }

        @Override
        public Features getFirstEnabledFeature(Validator validator, DataBase dataBase) {
            // Goes through getFeatures, so a hidden entry is never chosen even if the user holds
            // its permission. For example, with credit payment off, a user allowed only
            // DEBTOR_MANAGEMENT gets null.
            return FeaturesNavigator.getFirstEnabledFeature(validator, getFeatures(dataBase));
        }

        @Override
        public int getLocation() {
            return 0;
        }
    }

    /**
     * Reports section. The three sales reports are always listed, and the array is cached per
     * instance under the same first-call rule as the sales section.
     */
    public static class ReportFeaturesNavigator extends FeaturesNavigator{
        /**
         * Lazily built report list; it stays null until getFeatures first runs.
         */
        private Features[] features;
        @Override
        public Features[] getFeatures(DataBase dataBase) {
            if(features == null){
                ArrayList<Features> featuresList = new ArrayList<Features>();
                for(REPORT_FEATURES report: REPORT_FEATURES.values()){
                    // These three constants are always added. Any other constant placed in
                    // REPORT_FEATURES falls into the else branch and appears only when
                    // dataBase.showExtraReport() returns true.
                    if(report == REPORT_FEATURES.SALES_SUMMARY_REPORT || report == REPORT_FEATURES.SALES_BY_PRODUCT_REPORT
                            || report == REPORT_FEATURES.SALES_BY_CATEGORY_REPORT){
                        featuresList.add(report);
                    }
                    else{
                        if(dataBase.showExtraReport())featuresList.add(report);
                    }
                }
                features = featuresList.toArray(new Features[0]);
            }
            return features;
        }

        @Override
        public Features getFirstEnabledFeature(Validator validator, DataBase dataBase) {
            // Uses the cached, filtered list, so a report hidden by showExtraReport can never be
            // picked as the default screen.
            return FeaturesNavigator.getFirstEnabledFeature(validator, getFeatures(dataBase));
        }

        @Override
        public int getLocation() {
            return Constant.LOCATION_REPORTS;
        }
    }

    /**
     * Inventory section: it lists every INVENTORY_FEATURES constant, with no filtering and no
     * caching.
     */
    public static class InventoryFeaturesNavigator extends FeaturesNavigator{

        @Override
        public Features[] getFeatures(DataBase dataBase) {
            // Does not read dataBase, so any value, including null, works here. Enum values()
            // returns a new array on each call, so a caller can change the result without
            // affecting the enum.
            return INVENTORY_FEATURES.values();
        }

        @Override
        public Features getFirstEnabledFeature(Validator validator, DataBase dataBase) {
            // Gives the same result as passing getFeatures(dataBase), because that list is
            // unfiltered.
            return FeaturesNavigator.getFirstEnabledFeature(validator, INVENTORY_FEATURES.values());
        }

        @Override
        public int getLocation() {
            return 4001;
        }
    }

    /**
     * Products section: PRODCUTS then PRODUCT_CATEGORIES, unfiltered, with dataBase never read.
     */
    public static class ProductsFeaturesNavigator extends FeaturesNavigator{
        @Override
        public Features[] getFeatures(DataBase dataBase) {
            return PRODUCTS_FEATURES.values();
        }

        @Override
        public Features getFirstEnabledFeature(Validator validator, DataBase dataBase) {
            // Scans a fresh values() array in declaration order, so PRODCUTS wins over
            // PRODUCT_CATEGORIES whenever both are permitted.
            return FeaturesNavigator.getFirstEnabledFeature(validator, PRODUCTS_FEATURES.values());
        }

        @Override
        public int getLocation() {
            return 0;
        }
    }

    /**
     * Settings section: SOFTWARE_CUSTOMIZATION and PRINTERS are always listed, the other three
     * depend on database checks, and the array is cached per instance after the first call.
     */
    public static class SettingFeaturesNavigator extends FeaturesNavigator{
        /**
         * Filtered settings list; it stays null until first built.
         */
        private Features[] features;
        @Override
        public Features[] getFeatures(DataBase dataBase) {
            if(features == null){
                ArrayList<Features> featuresList = new ArrayList<Features>();
                for(SETTINGS_FEATURES feature: SETTINGS_FEATURES.values()){
                    // Three constants are gated, each by its own check. CUSTOMER_DISPLAY and
                    // PAYMENT_GATEWAY depend on getFeature flags, and EXTERNAL_SCAN_SCALE on
                    // hasExternalScannerEnableMeasurement. For example, with only the payment
                    // gateway flag set, the list is {SOFTWARE_CUSTOMIZATION, PRINTERS,
                    // PAYMENT_GATEWAY}.
                    if(feature == SETTINGS_FEATURES.CUSTOMER_DISPLAY){
                        if(dataBase.getFeature(Feature.featureCustomerDisaply)){
                            featuresList.add(feature);
                        }
                    }else if(feature == SETTINGS_FEATURES.PAYMENT_GATEWAY){
                        if(dataBase.getFeature(Feature.featurePaymentGateway)){
                            featuresList.add(feature);
                        }
                    }else if(feature == SETTINGS_FEATURES.EXTERNAL_SCAN_SCALE){
                        // EXTERNAL_SCAN_SCALE reports itself enabled for every user, so this
                        // database check is the only thing that can keep it off the menu.
                        if(dataBase.hasExternalScannerEnableMeasurement()){
                            featuresList.add(feature);
                        }
                    }
                    else {
                        featuresList.add(feature);
                    }
                }
                features = featuresList.toArray(new Features[0]);
            }
            return features;
        }

        @Override
        public Features getFirstEnabledFeature(Validator validator, DataBase dataBase) {
            // SOFTWARE_CUSTOMIZATION is always listed first, so a user holding its permission
            // always gets it as the default settings screen.
            return FeaturesNavigator.getFirstEnabledFeature(validator, getFeatures(dataBase));
        }

        @Override
        public int getLocation() {
            return 0;
        }
    }

    /**
     * Sales screens. Each constant overrides all five Features methods in its own body, and
     * declaration order is the menu order.
     */
    static enum SALES_FEATURES implements Features{

        PAST_RECEIPTS {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_sales_past_invoices);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                // Code passed to the validator. Any nonzero return counts as enabled, and zero
                // makes getFirstEnabledFeature skip this entry.
                return validator.getUserEnable("2050") != 0;
            }

            @Override
            public String getFragmentTag() {
                // Same literal as used inside navigate. The tag returned here, the already-current
                // check and the back-stack lookup must all use one string, or the screen gets
                // re-added instead of reused.
                return "PastReceiptFragment1";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                // Doing nothing when this fragment is already on screen keeps a repeated tap from
                // stacking a second copy. The check uses the navigator's live tag, not
                // currentNavigatedFragment.
                if(!fragmentNavigator.getCurrentFragmentTag().equals("PastReceiptFragment1")) {
                    // Only a null bundle is replaced with these defaults. A caller-supplied bundle
                    // is passed on as it is, without the from and fragmentContainer keys being
                    // added.
                    if (bundle == null){
                        bundle = new Bundle();
                        bundle.putInt("from", Constant.OPEN_PAST_RECEIPT_FROM_MENU);
                        bundle.putInt("fragmentContainer", Constant.CONTAINER_BODY);
                    }

                    // Set before the transition, so it is updated whether the outcome is an add or
                    // a pop back.
                    currentNavigatedFragment = "PastReceiptFragment1";
                    // Reuse rule shared by every constant in this file. If the tag is already in
                    // the back stack, pop back to it instead of adding a duplicate; otherwise add
                    // a new fragment with ADD_FRAGMENT.
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toPastReceiptFragment1(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                // Shares its drawable with PRODUCT_CATEGORIES, so both entries show the same icon.
                return R.drawable.category;
            }
        },

        /**
         * Appears in the sales menu only when the database reports credit payment as available.
         * Its own permission check is applied on top of that.
         */
        DEBTOR_MANAGEMENT {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_sales_customer_credit_setl);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1062") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "CreditInvoiceFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                // Unlike PAST_RECEIPTS, no default bundle is made here, so a null bundle reaches
                // toCreditInvoiceFragment as null.
                if(!fragmentNavigator.getCurrentFragmentTag().equals("CreditInvoiceFragment")) {
                    currentNavigatedFragment = "CreditInvoiceFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toCreditInvoiceFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.ic_credit_settlement;
            }
        },

        /**
         * Last sales entry; it is always listed and chosen as default only when both earlier
         * entries are skipped.
         */
        CASH_MANAGEMENT {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_sales_cash_management);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1093") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "CashManagement";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                // Same pattern as the other constants: skip if already current, otherwise record
                // the tag and then add or pop back to "CashManagement".
                if(!fragmentNavigator.getCurrentFragmentTag().equals("CashManagement")) {
                    currentNavigatedFragment = "CashManagement";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toCashManagement(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.ic_cash_flow;
            }
        };


    }

    /**
     * Report screens. Declaration order sets both menu order and which report opens first for a
     * user with several permissions.
     */
    static enum REPORT_FEATURES implements Features{

        SALES_SUMMARY_REPORT {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_report_sales_summary);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1032") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "SalesSummaryReport";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                // Navigation is skipped when the summary report is already showing, and the
                // caller's bundle goes through unchanged, null included.
                if(!fragmentNavigator.getCurrentFragmentTag().equals("SalesSummaryReport")) {
                    currentNavigatedFragment = "SalesSummaryReport";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toSalesSummaryReport(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.cashier_daily;
            }
        },

        SALES_BY_PRODUCT_REPORT {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_report_sales_by_product);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                // Each report checks its own code, so a user may see the product report without
                // the summary one. Whichever permitted report is declared first becomes the
                // default.
                return validator.getUserEnable("1031") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ProductWiseSalesReport";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ProductWiseSalesReport")) {
                    currentNavigatedFragment = "ProductWiseSalesReport";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toProductWiseSalesReport(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.dailysale;
            }
        },

        SALES_BY_CATEGORY_REPORT {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_report_sales_by_category);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1045") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "CategoryWiseSalesReport";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("CategoryWiseSalesReport")) {
                    currentNavigatedFragment = "CategoryWiseSalesReport";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        // The back stack is looked up under "CategoryWiseSalesReport". That lookup
                        // only finds the fragment if toCategoryWiseSalesReport adds it under this
                        // same tag.
                        fragmentNavigator.toCategoryWiseSalesReport(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.category_sales;
            }
        }

    }

    /**
     * Product screens, always listed in this order by ProductsFeaturesNavigator.
     */
    static enum PRODUCTS_FEATURES implements Features{

        PRODCUTS {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_inventory_creat_products);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("2011") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ViewProducts";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ViewProducts")) {
                    // Recorded before the transition, like every other constant, so this field and
                    // the navigator's own current tag can differ until the transition completes.
                    currentNavigatedFragment = "ViewProducts";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toViewProducts(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.newproduct;
            }
        },

        /**
         * Second product entry; it opens only when chosen directly or when the user lacks the
         * first entry's permission.
         */
        PRODUCT_CATEGORIES {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_inventory_category_view);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("2014") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "CategoryListFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("CategoryListFragment")) {
                    currentNavigatedFragment = "CategoryListFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toCategoryListFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.category;
            }
        }

    }

    /**
     * Inventory screens GRN, SA and TOG, listed unfiltered in this order. Each is gated only by
     * its own validator code.
     */
    static enum INVENTORY_FEATURES implements Features{
        GRN {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_inv_frag2_good_receive_notes);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1017") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ViewAllGRN";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ViewAllGRN")) {
                    currentNavigatedFragment = "ViewAllGRN";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        // A new fragment is added only when "ViewAllGRN" is absent from the back
                        // stack. Otherwise the stack is popped back to the existing one, which
                        // discards whatever sits above it.
                        fragmentNavigator.toViewAllGRN(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.ic_grn;
            }
        },

        SA {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_inv_frag2_stock_adjustments);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("2020") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ViewAllStockAdjustment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ViewAllStockAdjustment")) {
                    currentNavigatedFragment = "ViewAllStockAdjustment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        // The caller's bundle is forwarded only on this add path. The pop-back
                        // path ignores it, so arguments given when returning to an existing screen
                        // are not delivered.
                        fragmentNavigator.toViewAllStockAdjustment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.ic_ssa;
            }
        },

        TOG {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.common_inv_frag2_transfer_of_goods_tog);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("2023") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ViewAllStockTransfer";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ViewAllStockTransfer")) {
                    currentNavigatedFragment = "ViewAllStockTransfer";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        // Same add-or-return logic, keyed by "ViewAllStockTransfer". The tag must
                        // match what toViewAllStockTransfer registers for the back-stack check to
                        // find it.
                        fragmentNavigator.toViewAllStockTransfer(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.ic_tog;
            }
        },
    }

    /**
     * Settings screens. This enum is public while the others are package-private, so code outside
     * this package can name these constants directly.
     */
    public static enum SETTINGS_FEATURES implements Features{
        SOFTWARE_CUSTOMIZATION {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.extra_item_software_customization);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                // Permission code for the first settings entry. Because this entry is never
                // filtered out, its result alone decides whether settings opens here by default.
                return validator.getUserEnable("2103") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ProfileAddFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ProfileAddFragment")) {
                    currentNavigatedFragment = "ProfileAddFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toProfileAddFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.settings_icon;
            }
        },
        PRINTERS {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.extra_item_printers);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                // Printers are always listed, so only this permission decides whether the entry is
                // usable.
                return validator.getUserEnable("1092") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "PrinterConfigurationFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("PrinterConfigurationFragment")) {
                    currentNavigatedFragment = "PrinterConfigurationFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toPrinterConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.printer;
            }
        },
        /**
         * Listed only when the payment gateway feature flag is set, and usable only when this
         * validator code also returns nonzero.
         */
        PAYMENT_GATEWAY {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.extra_item_payment_gateway_common);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1094") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "PaymentGatewayFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("PaymentGatewayFragment")) {
                    currentNavigatedFragment = "PaymentGatewayFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toPaymentGatewayFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.ic_payment_gateway;
            }
        },

        /**
         * Listed only when the customer display feature flag is set in the database.
         */
        CUSTOMER_DISPLAY {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.extra_item_customer_displays);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                return validator.getUserEnable("1095") != 0;
            }

            @Override
            public String getFragmentTag() {
                return "ConfigureCustomerDisplayFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ConfigureCustomerDisplayFragment")) {
                    // The tag differs in wording from the toCustomerDisplayConfigurationFragment
                    // method name. The back-stack lookup only works if that method adds the
                    // fragment under "ConfigureCustomerDisplayFragment".
                    currentNavigatedFragment = "ConfigureCustomerDisplayFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toCustomerDisplayConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.tablet_24px;
            }
        },
        EXTERNAL_SCAN_SCALE {
            @Override
            public String getName(Context context) {
                return context.getResources().getString(R.string.extra_item_payment_external_scan_scale);
            }

            @Override
            public boolean getIsEnable(Validator validator) {
                // Every user counts as enabled here. Whether the entry shows at all depends on the
                // database check in SettingFeaturesNavigator.
                return true;
            }

            @Override
            public String getFragmentTag() {
                return "ExternalScanScaleFragment";
            }

            @Override
            public void navigate(FragmentNavigator fragmentNavigator, Bundle bundle) {
                if(!fragmentNavigator.getCurrentFragmentTag().equals("ExternalScanScaleFragment")) {
                    currentNavigatedFragment = "ExternalScanScaleFragment";
                    if(!fragmentNavigator.hasBackStackEntry(currentNavigatedFragment)) {
                        fragmentNavigator.toExternalScanScaleFragment(FragmentNavigator.ADD_FRAGMENT, bundle);
                    }else{
                        fragmentNavigator.backToFragment(currentNavigatedFragment);
                    }
                }
            }

            @Override
            public int getIcon(Context context) {
                return R.drawable.bill_view;
            }
        }
    }

    /**
     * Contract each menu entry fulfils. The shown constants read the name from a string resource
     * through the Context, return a drawable resource id without using the Context, and build a
     * tag-keyed navigation on FragmentNavigator.
     */
    public static interface Features{
        String getName(Context context);
        boolean getIsEnable(Validator validator);
        String getFragmentTag();
        void navigate(FragmentNavigator fragmentNavigator, Bundle bundle);
        public int getIcon(Context context);
    }

}
