/*
 * Keeps the app's lasting flags, counters and strings in Android SharedPreferences through static
 * getter and setter pairs, each pair tied to one key constant. Every method except the three
 * dark-mode ones opens the default preferences file for the given Context, so all those keys share
 * a single store. The dark-mode methods use a separate private file named by PREFS_NAME instead.
 * Setters write with apply(), which changes the in-memory copy at once and writes to disk later,
 * so a getter called right after a setter in the same process sees the new value. clearData wipes
 * the default file synchronously and leaves the dark-mode file as it is.
 */
package com.norvenex.fragments.modelClass;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvenex.util.Utility;

/**
 * Every member is static and no instance state exists. The key string is the only link between a
 * setter and its getter, so changing a key's text leaves values saved under the old text
 * unreachable, and reads fall back to their defaults.
 */
public class SharedPref {

    /**
     * Keys for the default preferences file must stay distinct from one another, because two
     * accessors sharing a string would read and overwrite the same entry. A key read with another
     * type than it was written with throws ClassCastException.
     */
    private static final String ALL_SYNC = "allsync";
    private static final String CLEAR_REQ = "clearReq";
    /**
     * Public, so code outside this class can name the same key string; inside this class only
     * editOpenBill and setEditOpenBill use it.
     */
    public static final String HOLD_SYNC_OPEN_BILL_EDIT = "holdSyncOpenBillEdit";
    private static final String SOFTWARE_SETUP = "softwareSetup";
    private static final String QUERY = "query";
    private static final String STOCK_TRANSFER = "STOCK_TRANSFER";
    private static final String STOCK_GRN = "STOCK_GRN";
    private static final String STOCK_ADJUSTMENT = "STOCK_ADJUSTMENT";
    private static final String STOCK_CHANGES_UPLOAD = "STOCK_CHANGES_UPLOAD";
    private static final String CREATE_NEW_HOLD_RECEIPT = "CREATE_NEW_HOLD_RECEIPT";
    private static final String CALLING_UPLOAD_ORDERS = "calling_API_upload_order";
    private static final String STOCK_API = "stockApi";
    private static final String STOCK_ADJ_API = "stockAdjApi";
    private static final String PRICE_API = "priceApi";
    private static final String SUPPLIER_API = "supplierApi";
    private static final String CUSTOMER_API = "customerApi";
    private static final String PRODUCT_API = "productApi";
    private static final String INVOICE_API = "invoiceApi";
    /**
     * DarkModeStatus is stored in the file named by PREFS_NAME, not in the default file, which is
     * why clearData does not remove it.
     */
    private static final String DARK_MODE_STATUS = "DarkModeStatus";
    private static final String PREFS_NAME = "AppDarkPrefs";

    private static final String PRINT_CASH_REPORT = "print_cash_report";
    private static final String ONLINE_STATUS_REQUEST = "ONLINE_STATUS_REQUEST";
    private static final String TOKEN_CREATE = "TOKEN_CREATE";
    /**
     * REQUEST_KEY and UNIQUE_ID hold int values and read back 1 when nothing has been stored.
     */
    private static final String REQUEST_KEY = "REQUEST_KEY";
    private static final String UNIQUE_ID = "UNIQUE_ID";
    private static final String USERS = "USERS";

    /**
     * Public hold-sync and ecommerce keys, visible to other classes so they can refer to the same
     * stored entries.
     */
    public static final String HOLD_SYNC_API_STATUS = "holdSyncAPIStatus";
    public static final String HOLD_SYNC_OPEN_BILL_STATUS = "holdSyncOpenBillStatus";
    public static final String ECOMMERCE_API_STATUS = "ecommerceAPIStatus";
    public static final String ECOMMERCE_OPEN_BILL_STATUS = "ecommerceOpenBillStatus";
    public static final String ECOMMERCE_OPEN_BILL_EDIT = "ecommerceOpenBillEdit";
    public static final String HOLD_SYNC_DOWNLOAD_API_STATUS = "holdSyncDownloadAPIStatus";
    public static final String ECOMMERCE_DOWNLOAD_API_STATUS = "ecommerceDownloadAPIStatus";

    /**
     * Both conversion statuses are int states that read 0 when unset, while
     * OTHER_TERMINAL_DATA_DOWNLOAD_FLAG is also an int but reads 1 when unset.
     */
    public static final String TABLET_CONVERSION_STATUS = "tabletConversionStatus";
    public static final String RESTRUCTURING_CONVERSION_STATUS = "deviceRestructuringConversionStatus";
    public static final String OTHER_TERMINAL_DATA_DOWNLOAD_FLAG = "otherTerminalsOldDataFlag";
    public static final String UPLOAD_HOLD_RECEIPT_API_STATUS = "UploadHoldReceiptAPIStatus";
    public static final String UPLOAD_ECOMMERCE_API_STATUS = "UploadEcommerceReceiptAPIStatus";

    /**
     * The card and cash dual-pricing flags are separate keys, so setting one never changes the
     * other and both can be true at the same time.
     */
    public static final String DUAL_PRICING_CARD_STATUS = "dualPricingCardStatus";
    public static final String DUAL_PRICING_CASH_STATUS = "dualPricingCashStatus";

    private static final String NEW_ORDER_SOUND = "new_order_sound";
    private static final String IS_NEW_USER_REGISTER = "newUserRegister";
    private static final String DATA_ONBOARDING_IMAGES = "onbaording_images";
    /**
     * The token, AES key and IV are each stored and returned unchanged as strings; each getter
     * returns an empty string rather than null when nothing was saved.
     */
    private static final String API_TOKEN = "api_token";
    private static final String ENCRYPTED_AES_KEY = "encrypted_aes_key";
    private static final String API_TOKEN_IV = "api_token_iv";
    private static final String DELETE_SALES_PLAY_ACCOUNT = "delete_sales_play_account";
    private static final String LOYALTY_DOWNLOAD = "LOYALTY_DOWNLOAD";
    private static final String SALES_INFO = "SALES_INFO";
    /**
     * Holds a double written as text, see the bluetooth weight scale accessors.
     */
    private static final String BLUETOOTH_WEIGHT_SCALE = "bluetooth_weight_scale";

    /**
     * Used only by setIsPaymentGatewayAttached and getIsPaymentGatewayAttached.
     */
    private static final String IS_PAYMENT_GATEWAY_FORGOTTON = "is_payment_gateway_forgotton";


    public static Boolean getInvoiceApiStatus(Context context) {
        // Returns false until setInvoiceApiStatus has stored a value. The primitive from
        // getBoolean is boxed into the Boolean result.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(INVOICE_API, false);
    }

    public static void setInvoiceApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // putBoolean takes a primitive, so a null boo throws NullPointerException while unboxing,
        // before anything is written. The same holds for every setter here that takes a Boolean or
        // Integer.
        editor.putBoolean(INVOICE_API, boo);
        // apply() returns at once and writes in the background without reporting a failure; the
        // in-memory value is already updated for readers in this process.
        editor.apply();
    }


    public static Boolean getHoldReceiptUploadApiCallingStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // This key is separate from UPLOAD_HOLD_RECEIPT_API_STATUS used by
        // getUploadHoldReceiptAPIStatus, so the two flags never change each other.
        return sp.getBoolean(CALLING_UPLOAD_ORDERS, false);
    }

    public static void setHoldReceiptUploadApiCallingStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CALLING_UPLOAD_ORDERS, boo);
        editor.apply();
    }


//    creating a new hold receipt
    public static Boolean getNewHoldReceiptCreateStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike most flags here this one defaults to true, so a fresh install, or a store just
        // wiped by clearData, reports true until false is saved.
        return sp.getBoolean(CREATE_NEW_HOLD_RECEIPT, true);
    }

    public static void setNewHoldReceiptCreateStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CREATE_NEW_HOLD_RECEIPT, boo);
        editor.apply();
    }



    //    calling product api
    public static Boolean getProductApiStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Separate from the productApiStart key used by APIClearance, so this status and the
        // product clearance flag change independently.
        return sp.getBoolean(PRODUCT_API, false);
    }

    public static void setProductApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PRODUCT_API, boo);
        editor.apply();
    }

//    calling customer api
    public static Boolean getCustomerApiStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until setCustomerApiStatus writes a value.
        return sp.getBoolean(CUSTOMER_API, false);
    }

    public static void setCustomerApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CUSTOMER_API, boo);
        editor.apply();
    }

//    calling supplier api
    public static Boolean getSupplierApiStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until setSupplierApiStatus writes a value.
        return sp.getBoolean(SUPPLIER_API, false);
    }

    public static void setSupplierApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SUPPLIER_API, boo);
        editor.apply();
    }

//    calling price api
    public static Boolean getPriceApiStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until setPriceApiStatus writes a value.
        return sp.getBoolean(PRICE_API, false);
    }

    public static void setPriceApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PRICE_API, boo);
        editor.apply();
    }

//    calling stock api
    public static Boolean getStockApiStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // STOCK_API is separate from STOCK_ADJ_API and STOCK_CHANGES_UPLOAD, so this flag tracks
        // only its own call.
        return sp.getBoolean(STOCK_API, false);
    }

    public static void setStockApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(STOCK_API, boo);
        editor.apply();
    }

//    calling stock changes upload api
    public static Boolean callingStockChangesUploadApiStatus(Context context) {
        // The reader and writer share the name callingStockChangesUploadApiStatus. The
        // one-argument overload reads the flag and the two-argument overload writes it, so only
        // the argument count selects the action.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(STOCK_CHANGES_UPLOAD, false);
    }

    public static void callingStockChangesUploadApiStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Written under the same STOCK_CHANGES_UPLOAD key that the one-argument overload reads.
        editor.putBoolean(STOCK_CHANGES_UPLOAD, boo);
        editor.apply();
    }

//    calling stock adjustment api
    public static Boolean getStockAdjustStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads STOCK_ADJ_API, which is not the STOCK_ADJUSTMENT key used by getSAStatus, so the
        // two stock adjustment flags are stored separately.
        return sp.getBoolean(STOCK_ADJ_API, false);
    }

    public static void setStockAdjustStatusStatus(Context context, Boolean boo) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The setter is named setStockAdjustStatusStatus but writes the same STOCK_ADJ_API key
        // that getStockAdjustStatus reads.
        editor.putBoolean(STOCK_ADJ_API, boo);
        editor.apply();
    }

//    complete software setup
    public static Boolean getSoftwareSetupStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until setSoftwareSetupStatus(context, true) runs, and again after clearData.
        return sp.getBoolean(SOFTWARE_SETUP, false);
    }

    public static void setSoftwareSetupStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SOFTWARE_SETUP, boo);
        editor.apply();
    }





    public static Boolean getClearRequestStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false when the CLEAR_REQ key is missing.
        return sp.getBoolean(CLEAR_REQ, false);
    }

    public static void setClearRequestStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CLEAR_REQ, boo);
        editor.apply();
    }


    public static Boolean getAllSyncStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false when the allsync key has never been written.
        return sp.getBoolean(ALL_SYNC, false);
    }

    public static void setAllSyncStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ALL_SYNC, boo);
        editor.apply();
    }


//  querying pending
    public static Boolean getQueryStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false when no query status has been stored.
        return sp.getBoolean(QUERY, false);
    }

    public static void setQueryStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(QUERY, boo);
        editor.apply();
    }


//    loyalty downloading
    public static Boolean getLoyaltyStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until a loyalty download status is saved.
        return sp.getBoolean(LOYALTY_DOWNLOAD, false);
    }

    public static void setLoyaltyStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(LOYALTY_DOWNLOAD, boo);
        editor.apply();
    }



//    sales info downloading
    public static Boolean getSalesInfoStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until a sales info status is saved.
        return sp.getBoolean(SALES_INFO, false);
    }

    public static void setSalesInfoStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SALES_INFO, boo);
        editor.apply();
    }


//    GRN - downloading
    public static Boolean getGRNStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The GRN status is stored under STOCK_GRN.
        return sp.getBoolean(STOCK_GRN, false);
    }

    public static void setGRNStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(STOCK_GRN, boo);
        editor.apply();
    }

//    TOG - downloading
    public static Boolean getTOGStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The TOG status uses the STOCK_TRANSFER key, so the TOG accessors and that key always
        // refer to the same entry.
        return sp.getBoolean(STOCK_TRANSFER, false);
    }

    public static void setTOGStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(STOCK_TRANSFER, boo);
        editor.apply();
    }

//    SA - downloading
    public static Boolean getSAStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The SA status uses STOCK_ADJUSTMENT, which is a different entry from the STOCK_ADJ_API
        // flag above.
        return sp.getBoolean(STOCK_ADJUSTMENT, false);
    }

    public static void setSAStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(STOCK_ADJUSTMENT, boo);
        editor.apply();
    }

    public static Boolean getDeviceStatusStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // getDeviceStatusStatus and setDeviceStatusStatus share the ONLINE_STATUS_REQUEST key,
        // which reads false when it is missing.
        return sp.getBoolean(ONLINE_STATUS_REQUEST, false);
    }

    public static void setDeviceStatusStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ONLINE_STATUS_REQUEST, boo);
        editor.apply();
    }

//Boolean data for software update available status
    private static final String IS_VERSION_UPDATE_AVAILABLE = "IS_VERSION_UPDATE_AVAILABLE";

    /**
     * Writes the private key declared just above, in the default file, so clearData resets it too.
     */
    public static void setVersionUpdateAvailableStatus(Context context, Boolean boo){
        SharedPreferences sp =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_VERSION_UPDATE_AVAILABLE, boo);
        editor.apply();
    }






//    user download
    public static Boolean getUserDownloadStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The USERS key reads false until the user download status is stored.
        return sp.getBoolean(USERS, false);
    }

    public static void setUserDownloadStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(USERS, boo);
        editor.apply();
    }


//    fcm token upload status
    public static Boolean getUpdateFCMStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored under TOKEN_CREATE and reads false until set.
        return sp.getBoolean(TOKEN_CREATE, false);
    }


    public static void setUpdateFCMStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(TOKEN_CREATE, boo);
        editor.apply();
    }


    public static int getUpdateRequestKey(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 1 when nothing is stored. The entry must have been written with putInt,
        // otherwise getInt throws ClassCastException.
        return sp.getInt(REQUEST_KEY, 1);
    }

    public static void setUpdateRequestKey(Context context, Integer boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // putInt takes a primitive, so the Integer boo is unboxed here.
        editor.putInt(REQUEST_KEY, boo);
        editor.apply();
    }

    public static int getUpdateUniqueKey(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads UNIQUE_ID with the same default of 1 as the request key, so the two read alike
        // until one is written.
        return sp.getInt(UNIQUE_ID, 1);
    }

    public static void setUpdateUniqueKey(Context context, Integer boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(UNIQUE_ID, boo);
        editor.apply();
    }

    public static int getOtherDataDownloadFlag(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 1, whereas the tablet and restructuring conversion statuses default to 0.
        return sp.getInt(OTHER_TERMINAL_DATA_DOWNLOAD_FLAG, 1);
    }

    public static void setOtherDataDownloadFlag(Context context, int boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The parameter is a primitive int, so there is no null case, unlike setUpdateRequestKey.
        editor.putInt(OTHER_TERMINAL_DATA_DOWNLOAD_FLAG, boo);
        editor.apply();
    }

    public static double getBluetoothWeightScaleValue(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The value is kept as text. The setter writes String.valueOf(boo), so 2.5 is stored as
        // "2.5", and a missing key yields "0". Utility.getNumuricString turns that text into the
        // double that is returned.
        String value = sp.getString(BLUETOOTH_WEIGHT_SCALE, "0");
        return Utility.getNumuricString(value);
    }

    public static void setBluetoothWeightScaleValue(Context context, double boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // A String keeps the double's full text rather than narrowing it as putFloat would.
        // Switching this key to another type would make the getString above throw
        // ClassCastException on values already saved.
        editor.putString(BLUETOOTH_WEIGHT_SCALE, String.valueOf(boo));
        editor.apply();
    }

//    cash report print
    public static void setPrintCahReport(Context context, Boolean boo){
        // Paired with getPrintCahReport, which reads the same PRINT_CASH_REPORT key.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PRINT_CASH_REPORT, boo);
        editor.apply();
    }

    public static Boolean getPrintCahReport(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so cash report printing reads as enabled until false is stored.
        return sp.getBoolean(PRINT_CASH_REPORT, true);
    }


    public static Boolean getUploadHoldReceiptAPIStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false when the key is missing; this key is separate from CALLING_UPLOAD_ORDERS.
        return sp.getBoolean(UPLOAD_HOLD_RECEIPT_API_STATUS, false);
    }

    public static void setUploadHoldReceiptAPIStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(UPLOAD_HOLD_RECEIPT_API_STATUS, boo);
        editor.apply();
    }

    public static Boolean getHoldSyncEnable(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // getHoldSyncEnable reads HOLD_SYNC_DOWNLOAD_API_STATUS, not HOLD_SYNC_API_STATUS, which
        // belongs to the FireBaseHoldSync pair below.
        return sp.getBoolean(HOLD_SYNC_DOWNLOAD_API_STATUS, false);
    }

    public static void setHoldSyncEnable(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(HOLD_SYNC_DOWNLOAD_API_STATUS, boo);
        editor.apply();
    }


    public static Boolean getECommerceEnable(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // getECommerceEnable reads ECOMMERCE_DOWNLOAD_API_STATUS, not ECOMMERCE_API_STATUS, which
        // the ECommerceAPIStatus pair uses.
        return sp.getBoolean(ECOMMERCE_DOWNLOAD_API_STATUS, false);
    }

    public static void setECommerceEnable(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ECOMMERCE_DOWNLOAD_API_STATUS, boo);
        editor.apply();
    }

    public static Boolean getFireBaseHoldSyncAPIStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads HOLD_SYNC_API_STATUS with a default of false.
        return sp.getBoolean(HOLD_SYNC_API_STATUS, false);
    }

    public static void setFireBaseHoldSyncAPIStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(HOLD_SYNC_API_STATUS, boo);
        editor.apply();
    }

    public static Boolean getECommerceAPIStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads ECOMMERCE_API_STATUS with a default of false.
        return sp.getBoolean(ECOMMERCE_API_STATUS, false);
    }

    public static void setECommerceAPIStatus(Context context, Boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ECOMMERCE_API_STATUS, boo);
        editor.apply();
    }


    public static boolean editOpenBill(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true and returns a primitive boolean, so open bill editing reads as allowed
        // until false is stored.
        return sp.getBoolean(HOLD_SYNC_OPEN_BILL_EDIT, true);
    }

    public static void setEditOpenBill(Context context, boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The parameter is a primitive boolean, so a null value cannot reach putBoolean here.
        editor.putBoolean(HOLD_SYNC_OPEN_BILL_EDIT, boo);
        editor.apply();
    }


    public static int getTabletConversionStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no tablet conversion status has been stored.
        return sp.getInt(TABLET_CONVERSION_STATUS, 0);
    }

    public static void setTabletConversionStatus(Context context, int status){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(TABLET_CONVERSION_STATUS, status);
        editor.apply();
    }

    public static void setDeviceRestructuringConversionStatus(Context context, int status){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The setter comes before its getter here. Both use RESTRUCTURING_CONVERSION_STATUS, whose
        // text differs from the constant's name.
        editor.putInt(RESTRUCTURING_CONVERSION_STATUS, status);
        editor.apply();
    }

    public static int getDeviceRestructuringConversionStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no restructuring status has been saved.
        return sp.getInt(RESTRUCTURING_CONVERSION_STATUS, 0);
    }

    public static void setNewOrderSound(Context context, String path){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // A null path makes the editor remove the key, so getNewOrderSound then returns null
        // again.
        editor.putString(NEW_ORDER_SOUND, path);
        editor.apply();
    }

    public static String getNewOrderSound(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null, not an empty string, when no sound path is stored, so callers must handle
        // null.
        return sp.getString(NEW_ORDER_SOUND, null);
    }




    public static boolean getDualPricingCardStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Independent of the cash flag and reads false until set.
        return sp.getBoolean(DUAL_PRICING_CARD_STATUS, false);
    }

    public static boolean getDualPricingCashStatus(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Independent of the card flag and reads false until set.
        return sp.getBoolean(DUAL_PRICING_CASH_STATUS, false);
    }

    public static void setDualPricingCardStatus(Context context, boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Writes only the card key and leaves the cash flag unchanged.
        editor.putBoolean(DUAL_PRICING_CARD_STATUS, boo);
        editor.apply();
    }

    public static void setDualPricingCashStatus(Context context, boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Writes only the cash key and leaves the card flag unchanged.
        editor.putBoolean(DUAL_PRICING_CASH_STATUS, boo);
        editor.apply();
    }


    public static boolean isNewUserRegister(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until setNewUserRegisterStatus stores true.
        return sp.getBoolean(IS_NEW_USER_REGISTER, false);
    }

    public static void setNewUserRegisterStatus(Context context, boolean boo){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_NEW_USER_REGISTER, boo);
        editor.apply();
    }

    public static String getOnBoardingImages(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The onboarding images are stored as a single string, returned unchanged, or as an empty
        // string when nothing has been saved.
        return sp.getString(DATA_ONBOARDING_IMAGES, "");
    }

    public static void saveOnboardingImages(Context context, String data){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DATA_ONBOARDING_IMAGES, data);
        editor.apply();

    }


    public static void setAPIToken(Context context, String data){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Stored unchanged; getAPIToken returns the same text.
        editor.putString(API_TOKEN, data);
        editor.apply();

    }

    public static String getAPIToken(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no token has been saved, including after clearData.
        return sp.getString(API_TOKEN, "");
    }


    public static void setEncryptedAESKey(Context context, String data){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as a plain string under ENCRYPTED_AES_KEY in the default file.
        editor.putString(ENCRYPTED_AES_KEY, data);
        editor.apply();

    }

    public static String getEncryptedAESKey(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(ENCRYPTED_AES_KEY, "");
    }
    public static void setAPITokenIV(Context context, String data){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The IV goes into its own key in the default file, so clearData removes it together with
        // the token and the AES key.
        editor.putString(API_TOKEN_IV, data);
        editor.apply();

    }

    public static String getAPITokenIV(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no IV has been stored.
        return sp.getString(API_TOKEN_IV, "");
    }


    /**
     * Nested static holder for the product API start flag. It uses the default preferences file
     * like the outer class, so clearData resets it as well.
     */
    public static class APIClearance {

        private static final String PRODUCT_API_START = "productApiStart";
        public static Boolean getProductApiClearance(Context context){
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // Reads false until setProductApiClearance stores true.
            return sp.getBoolean(PRODUCT_API_START, false);
        }
        public static void setProductApiClearance(Context context, Boolean boo){
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            // The key is PRODUCT_API_START, separate from the outer PRODUCT_API.
            editor.putBoolean(PRODUCT_API_START, boo);
            editor.apply();
        }



    }

    public static void clearData(Application context) {
        // Opens the default file only, so DarkModeStatus in the PREFS_NAME file survives.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // clear() removes every key in the default file, and commit() blocks until it is written.
        // Afterwards each getter returns its default: for example getNewHoldReceiptCreateStatus
        // reads true, getUpdateRequestKey reads 1, and getAPIToken returns an empty string.
        sp.edit().clear().commit();
    }



    //payment gateway attach
    public static void setIsPaymentGatewayAttached(Context context, boolean status){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Stored under IS_PAYMENT_GATEWAY_FORGOTTON, so passing true here makes
        // getIsPaymentGatewayAttached return true.
        editor.putBoolean(IS_PAYMENT_GATEWAY_FORGOTTON, status);
        editor.apply();
    }

    public static Boolean getIsPaymentGatewayAttached(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false when no value is stored, and again after clearData.
        return sp.getBoolean(IS_PAYMENT_GATEWAY_FORGOTTON, false);
    }

    public static void saveDarkMode(Context context, boolean  status){
        // Uses context.getSharedPreferences with MODE_PRIVATE and PREFS_NAME instead of the
        // default file, so this value outlives clearData. All three dark-mode methods must keep
        // naming the same file.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(DARK_MODE_STATUS, status);
        editor.apply();
    }

    public static boolean getDarkMode(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // Returns false both when false was saved and when nothing was saved;
        // hasDarkModePreference tells these two cases apart.
        return sp.getBoolean(DARK_MODE_STATUS, false);
    }

    public static boolean hasDarkModePreference(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // contains() is true once saveDarkMode has run with either value, so a false result here
        // means no dark mode choice has been stored yet.
        return sp.contains(DARK_MODE_STATUS);
    }
}
