/*
 * Holds the app's shared codes: int flags and status values, screen, layout and source
 * identifiers, and string keys for broadcasts, preferences, directories, payment gateways, fiscal
 * systems and order types. Nothing here is computed; other classes compare their own values
 * against these fields, as CurrencyTextWatcher does with TYPE_PERCENTAGE to pick its percentage
 * mode. Values are distinct only inside a group, so the same int, most often 0, 1 or 2, means
 * different things depending on which group it is checked against. Fields marked final are
 * compile-time constants; the rest are plain statics that any code can reassign, which changes
 * what every reader sees.
 */
package com.norvenex.util;

public class Constant {
    public static int POS_APP = 0;

    public static String API_HEADER_REQUEST_MODE_POS = "POS";
    /**
     * Being final ints, these are compile-time constants and can serve as switch case labels,
     * which the non-final ints in this class cannot; subscribe and unSubscribe form a 1/0 pair.
     */
    public static final int activated = 1;
    public static final int subscribe = 1;
    public static final int unSubscribe = 0;
    public static final int employee = 1;
    public static final int inventory = 2;
    /**
     * Hold types are strings, so matches rely on equals, which is case-sensitive: a stored value
     * must be spelled exactly as here.
     */
    public static String HOLD_TYPE_OPEN_BILL = "OPEN_BILL";
    public static String HOLD_TYPE_CUSTOMER_ORDER = "CUSTOMER_ORDER";
    public static int OPEN_BILL_DIALOG = 0;
    public static int EXTERNAL_PERMISSION_REQUEST_CODE = 222;

    /**
     * The two final API_ flags are a plain 1/0 pair, while the three API_STATUS values below form
     * a separate tri-state: 1 success, 0 failed, -1 no record found.
     */
    public static final int API_CALLED_STATUS = 1;
    public static final int API_NOT_CALLED_STATUS = 0;
    public static int API_STATUS_FAILED = 0;
    public static int API_STATUS_SUCCESS = 1;
    public static int API_STATUS_NOT_RECORD_FOUND = -1;
    /**
     * DATA_FROM_POS (42) and DATA_FROM_BACKEND (41) are one pair, and DATA_SAVED_FROM_POS (1) and
     * DATA_SAVED_FROM_CLOUD (2) are another with unrelated values, so a value from one pair never
     * matches a constant from the other.
     */
    public static int DATA_FROM_POS = 42;

    public static int receipts_printer = 0;
    public static int kot_printer = 1;
    public static int CONTAINER_BODY_MAIN = 1;
    public static int CONTAINER_BODY = 2;

    public static String DEFAULT_CUSTOMER_TYPE = "COM1";

    /***SYNC Process***/
    public static int DATA_SAVED_FROM_POS = 1;

    /***POS activation Process***/
    public static String SoftPos = "1585";
    /**
     * Codes here are strings, compared by content; SalesIntellect and SalesIntellectNew hold the
     * same value, so any check against one also matches the other.
     */
    public static String SalesIntellect = "1463";
    public static String SalesIntellectNew = "1463";
    public static String ANDROID_APP_TYPE = "1";
    public static String POSLink = "2158";
    public static String cero = "1545";
    public static String Astana = "1959";
    public static String GBill = "2683";
    public static String salesfie = "2711";
    public static String feetoBistro = "1524";
    public static String tugoDigital = "1742";
    public static String myfsPOS = "1192";

    /**
     * Layout codes run from 1 to 6 but are declared out of order, and package_expire_activity
     * shares the value 4 with layout_450_land, so 4 alone cannot tell those two apart.
     */
    public static int layout_normal = 1;
    public static int layout_land = 2;
    public static int layout_820_normal = 3;
    public static int package_expire_activity = 4;
    public static int layout_450_land = 4;

    public static int layout_600_land = 6;
    public static int layout_600_normal = 5;
    /**
     * Access levels rise numerically from noAccess 0 through halfAccess 1 to fullAccess 2.
     */
    public static int fullAccess = 2;
    public static int halfAccess = 1;
    public static int noAccess = 0;

    /**
     * Source-fragment codes 1 to 4; fromAddProductCategoryFragment further down continues the run
     * with 5.
     */
    public static int fromInvoiceFragment = 1;
    public static int fromViewProductsFragment = 2;
    public static int fromCategoryFragment = 3;
    public static int fromAddProductInvoiceFragment = 4;
    public static int TAB_ORDERING_APP = 1;

    /*****************MainActivity nav_drawer Class******************/
    public static int nav_drawer = 1;
    public static int inventory_package_dialog = 2;
    public static int user_package_dialog = 3;
    /**
     * Final string keys for the item display modes; as compile-time constants they can also be
     * used as case labels in a switch on a String.
     */
    public static final String ItemGridWithImages="Img_Menu";
    public static final String ItemListWithImages="Img_List";
    public static final String ItemMenu="Item_Menu";
    public static final String NumberKeyPad="Key_Pad";

    /*****************Tax and charge types******************/
    public static int TYPE_ITEM_TAX = 1;
    public static int TYPE_INCLUDE_TAX = 2;
    public static int TYPE_CHARGE = 3;
    public static int TYPE_INCLUDE_CHARGE = 4;

    /*****************Discount record types******************/
    public static int DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT = 0;
    /**
     * Discount record types run 0 for the raw invoice discount just above, then 1 for item and 2
     * for final invoice discounts.
     */
    public static int DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT = 1;
    public static int DISCOUNT_RECORD_TYPE_FINAL_INVOICE_DISCOUNT = 2;

    public static String SYSTEM_CODE_PICKME = "PICKME";
    public static String SYSTEM_CODE_MRA = "MRA";

    /**
     * Broadcast action and extra key names; a sender and a receiver only meet when both use
     * exactly these strings.
     */
    public static String broadcasterFireBaseAction = "FIRE_BASE_DATA_SENDER";
    public static String broadcasterFireBaseRefreshPoint = "RefreshPoint";
    public static String broadcasterFireBaseRefreshValue = "RefreshValue";
    public static String broadcasterFireBaseForceSignOutAction = "DEACTIVATE_POS";
    public static String openReceiptsChange = "openReceiptsChange";
    public static String selmoPOS = "1498";
    public static String nineThreeFourPos = "1508";
    public static String DEFAULT_CATEGORY="No category";
    public static int POPUP_ITEM_CUSTOMIZE_DIALOG = 1;
    public static int SKIP_ITEM_CUSTOMIZE_DIALOG = 0;
    public static int WEIGHT_EMBEDDED = 1;
    public static int PRICE_EMBEDDED = 2;

    /******Bill type******/
    public static int BILL_TYPE_RECEIPT = 1;
    public static int BILL_TYPE_HOLD = 2;
    public static int BILL_TYPE_CUSTOMER_ORDER = 3;

    /*******Customer Order Bill Type********/
    public static final int CUSTOMER_ORDER_DEFAULT = 1;
    public static final int CUSTOMER_ORDER_BOOK_APPOINTMENT = 2;

    /**
     * Note the inversion: hiding the receipt-name dialog is 1 and showing it is 0.
     */
    public static int HIDE_RECEIPT_NAME_CHANGE_DIALOG = 1;
    public static int SHOW_RECEIPT_NAME_CHANGE_DIALOG = 0;

    /**
     * Past-receipt opener codes run 1 to 4; the PRE_BILL codes reuse 1 and 2 as a separate group.
     */
    public static int OPEN_PAST_RECEIPT_FROM_MENU = 1;
    public static int OPEN_PAST_RECEIPT_FROM_CREATE_CN_CR = 2;
    public static int OPEN_PAST_RECEIPT_FROM_BACK_CN_CR = 3;
    public static int OPEN_PAST_RECEIPT_FROM_VIEW_PURCHASE_HISTORY = 4;
    public static int PRE_BILL_FROM_MENU = 1;
    public static int PRE_BILL_FROM_KOT = 2;

    public static String STOCK_TRANSACTION_TYPE_CREATE_ORDERS = "CREATE_ORDERS";
    public static String STOCK_TRANSACTION_TYPE_CREATE_INVOICE = "CREATE_INVOICE";

    public static int receiptLogoSpace = 1;
    public static int features = 6;
    public static String LOG_CAT_HOLD_SYNC = "hold_Sync";
    public static String LOG_CAT_ECOMMERCE_SYNC = "ecommerce_Sync";
    public static int fromAddProductCategoryFragment = 5;

    public static String COMBO_SWITCH_SHARED_PREFERENCE_KEY = "comboPrintItem";

    /**
     * Applying to the sub total is 1 and to the grand total 0; for the transaction tables the
     * original one is 2 and the temporary one 1.
     */
    public static int taxAndChargeApplyToSubTotal = 1;
    public static int taxAndChargeApplyToGrandTotal = 0;
    public static int originalTransactionTable = 2;
    public static int temporaryTransactionTable = 1;
    public static String loginUserDelete = "loginUserDelete";

    /*****************Duration Views******************/
    public static int daysOnly = 1;
    public static int hoursMinutes = 2;
    public static int daysHoursMinutes = 3;
    public static int durationHoursMinutes = 4;
    public static int MAX_DURATION_IN_DAYS = 6;

    public static String packageUserDelete = "packageUserDelete";

    /**
     * ALL_PROCESSING_RECEIPTS ("All") and ALL_PROCESSING_FILTER ("ALL") differ only in case, so
     * String.equals treats them as different values.
     */
    public static String ALL_PROCESSING_RECEIPTS = "All";
    public static String USER_PROCESSING_RECEIPTS = "USER";
    public static String ALL_PROCESSING_FILTER = "ALL";
    public static int DATA_FROM_BACKEND = 41;
    public static int DATA_SAVED_FROM_CLOUD = 2;
    public static String SELECT_EMPLOYEE = "Select Employee";
    public static String SERVICE_AREA_BILLS="Bills by service area";
    public static String MY_OPEN_BILLS="My open bills";


    public static String defualtOrderDestination = "No type";
    public static int MERGE_RECEIPT_STATUS = 2;
    public static int SPLIT_RECEIPT_STATUS = 3;
    public static String MY_RECEIPTS_ONLY = "My receipts only";
    /**
     * Caller codes for the sales-info request, each distinct: 1 to 8, then 22 and 23; all final,
     * so usable in a switch.
     */
    public static final int SPLASH_SCREEN_SALES_INFO_ACTIVATION_API = 2;

    public static final int MAIN_ACTIVITY_SALES_INFO_API = 1;
    public static final int BUY_APP_SALES_INFO_API = 5;
    public static final int APP_LOCK_ACTIVITY_SALES_INFO_API = 6;
    public static final int LOGIN_NEW_ACTIVITY_SALES_INFO_API = 3;
    public static final int LOGIN_ACTIVITY_SALES_INFO_API = 4;
    public static final int FIREBASE_MESSAGE_SERVICE_SALES_INFO_API = 7;
    public static final int USER_REGISTRATION_SALES_INFO_API = 8;
    public static final int SPLASH_SCREEN_SALES_INFO_APP_KEY_DOWNLOAD_API = 22;
    public static final int SPLASH_SCREEN_SALES_INFO_DATA_DOWNLOAD_API = 23;

    public static final int LOCATION_PRODUCTS = 4001;
    public static final int LOCATION_REPORTS = 4002;


    public static String FAVOURITE="favourite";

    public static int BLOCK_NEGATIVE_STOCK = 1;
    public static int ALLOW_NEGATIVE_STOCK = 0;

    public static String PG_SKIP_PG = "PG_SKIP_PG";
    public static String PG_PAX = "PAX";
    public static String PG_WALLEE = "WALLEE";
    public static String PG_STRIPE = "STRIPE";

    public static int  REFUND_TYPE_GENERAL = 1;
    public static int  REFUND_TYPE_PAYMENT_GATEWAY = 2;

    public static  String orderTypeDining="Dine in";
    public static  String orderTypeTakeaway="Takeaway";
    public static  String orderTypeDelivery="Delivery";

    /**
     * Gateway result codes are kept as strings so leading zeros survive; parsed as an int,
     * "000000" and "00" would both become 0.
     */
    public static String PAX_SUCCESS="000000";
    public static String WALLEE_SUCCESS="00";
    public static String PAX_DUP_TRANSACTION="100011";


    public static String CASH_RETURN = "Cash Return";

    /**
     * Contiguous 0 to 3 and final, so usable as switch labels.
     */
    public static final int POS_PAST_RECEIPTS = 0;
    public static final int POS_VOUCHER = 1;
    public static final int POS_CASH_REFUND = 2;
    public static final int POS_CREDIT_NOTE = 3;

    public static final int trail=0;

    public static int KOT_SENDING_FROM_HOLD = 1;
    public static int KOT_SENDING_FROM_INVOICE = 2;
    public static int TABLET_SCREEN_PORTRAIT_MAX_WIDTH = 600;
    public static String VIEW_PRODUCTS_FRAGMENT_DATA_TRANSFER_DELETE_PRODUCTS = "delete";
    public static int productDeleteFromAPI = 1;
    public static  int productDeleteFromPOS = 2;


    public static int x = 0;
    public static int y = 1;

    /**
     * Ints equal to the standard HTTP status codes their names describe; 407 is not defined here.
     */
    public static int BAD_REQUEST = 400;
    public static int UNAUTHORIZED = 401;
    public static int PAYMENT_REQUIRED = 402;
    public static int FORBIDDEN = 403;
    public static int NOT_FOUND = 404;
    public static int METHOD_NOT_ALLOWED = 405;
    public static int NOT_ACCEPTABLE = 406;
    public static int REQUEST_TIME_OUT = 408;
    public static int CONFLICT = 409;

    /*****************kot print******************/
    public static int KOT_PRINT_SUCCESS = 1;
    /**
     * KOT_PRINT_FAILED and KOT_PRINT_LAST are both 0, and SUCCESS and PREVIOUS both 1: two flag
     * pairs that share values and are told apart only by context.
     */
    public static int KOT_PRINT_FAILED = 0;
    public static int KOT_PRINT_LAST = 0;
    public static int KOT_PRINT_PREVIOUS = 1;

    public static String SYSTEM_CODE_NWSPIRE = "NWSPIRE";
    public static String SYSTEM_CODE_FDMS = "FDMS";
    public static String SYSTEM_CODE_MYINVOICE2U = "MYINVOICE2U";
    public static int CUSTOMER_IMAGE_BASE_URL_CODE = 1;
    public static int PRODUCT_IMAGE_BASE_URL_CODE = 2;
    public static int SIGNATURE_IMAGE_BASE_URL_CODE = 3;

    public static String FISCAL_METHOD_API_INTEGRATION = "1";
    public static String FISCAL_METHOD_TEXT_GENERATION = "2";

    /**
     * Receipt queue states are 1, 2, 5 and 9, not contiguous, so a value of 3 or 4 matches none of
     * them.
     */
    public static int QUEUE_RECEIPTS_CREATE = 1;
    public static int QUEUE_RECEIPTS_UPLOADED = 2;

    public static int QUEUE_RECEIPTS_FINISH = 5;
    public static int QUEUE_RECEIPTS_DELETE = 9;

    public static int CR = 2;
    public static int CN = 1;
    public static int CN_FINISHED = 1;
    public static int CN_NOT_FINISHED = 0;

    public static int REPORTS = 1;
    public static int NOT_REPORTS = 0;

    /*****************RECEIPT Print******************/
    public static int RECEIPT_PRINT_SUCCESS = 1;
    /**
     * Same value layout as the KOT print flags above: failed and last share 0, success and
     * previous share 1.
     */
    public static int RECEIPT_PRINT_FAILED = 0;
    public static int RECEIPT_PRINT_LAST = 0;
    public static int RECEIPT_PRINT_PREVIOUS = 1;

    public static int RECEIPT_HARD_COPY = 1;
    public static int RECEIPT_SOFT_COPY = 2;

    /**
     * Receipt and KOT bill states use the same 2/3 values.
     */
    public static int RECEIPT_BILL_FINISH = 2;
    public static int RECEIPT_BILL_CANCEL = 3;

    public static int KOT_BILL_FINISH = 2;
    public static int KOT_BILL_CANCEL = 3;

    public static int VIEW_ALL_PRINTER_LOG = 1;
    public static int VIEW_ALL_FAILED_KOT = 2;
    public static int VIEW_ALL_FAILED_RECEIPT = 3;

    public static String LANDSCAPE = "landscape";
    public static String PORTRAIT = "portrait";

    /**
     * Timeouts are boxed Long objects; unboxing one that has been set to null would throw
     * NullPointerException. No unit is stated in this class.
     */
    public static Long CONNECTION_TIMEOUT = 1L;
    public static Long READ_TIMEOUT = 2L;
    public static Long WRITE_TIMEOUT = 1L;
    public static Long CALL_TIMEOUT = 3L;

    public static String TITLE_SUFFIX_PERCENTAGE=" (%)";
    public static String INPUT_PERCENTAGE_HINT="0%";

    /**
     * Keypad digits as one-character strings, "0" to "9".
     */
    public static String NUM_ONE="1";
    public static String NUM_TWO="2";
    public static String NUM_THREE="3";
    public static String NUM_FOUR="4";
    public static String NUM_FIVE="5";
    public static String NUM_SIX="6";
    public static String NUM_SEVEN="7";
    public static String NUM_EIGHT="8";
    public static String NUM_NINE="9";
    public static String NUM_ZERO="0";


    /**
     * CurrencyTextWatcher compares its input type to TYPE_PERCENTAGE with equals; any other
     * string, TYPE_VALUE included, takes its currency path.
     */
    public static String TYPE_PERCENTAGE = "Percentage";
    public static String TYPE_VALUE = "Value";

    public static String refreshProductStockShowing = "refreshProductStockShowing";


    /**
     * Invoice origin codes 12 and 15, outside the 1 to 3 range used by the bill types.
     */
    public static int INVOICE_FROM_HOLD = 12;
    public static int INVOICE_FROM_CLOUD = 15;
    public static String INVOICE_SIGNATURE_IMAGES_DIRECTORY_NAME = "invoice_signature_images";
    public static String INVOICE_PDF_FILES_DIRECTORY_NAME = "invoice_files";

    public static String INTENT_PARAM_EXIT="EXIT_EXTRA";

    public static int PRINTER = 1;
    public static int WIFI_DISPLAY = 2;

    public static int am=0;
    public static int pm=1;

    public static int typeReceiptItem=1;


    public static String refreshProfileData="refreshProfileData";
    public static String dayEndDataChange="dayEndDataChange";

    public static String refreshTOGList = "refreshTOGList";
    public static String refreshGRNList = "refreshGRNList";
    public static String refreshSAList = "refreshSAList";
    public static String refreshUserList = "refreshUserList";
    public static int add_terminal = 5;

    public static String refreshCommonData="refreshCommonData";

    //For THIS IS Vouchers
    public static int THIS_IS_VOUCHER=1;


    public static int screenLayoutHomeScreen=1;
    public static int screenLayoutCartLayout=2;
    public static int ITEM_CART_LAYOUT_MULTIPLE_LINE=1;
    public static int ITEM_CART_LAYOUT_INCREASE_QTY=0;
    public static int screenLayoutOrientation = 3;

}
