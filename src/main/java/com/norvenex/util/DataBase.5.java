package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the table and column names used in SQL, plus one count. Each value is a compile-time
 * constant, so other classes copy it in when they compile. A changed value only reaches them once
 * they are rebuilt. Several constants hold the same text. SQLite compares identifiers without
 * regard to case, so values that differ only in case also name the same column inside one table.
 */
public class DataBase extends SQLiteOpenHelper {
    //receipt
    public static final String RECEIPT_NAME = "receipt_name";
    public static final String RECEIPT_PRINTER_TEXT = "receipt_print_text";
    public static final String RECEIPT_BILL_STRING = "bill_string";
    public static final String RECEIPT_BILL_TYPE = "bill_type";
    public static final String RECEIPT_BILL_STATUS = "bill_status";
    public static final String RECEIPT_COMMENT = "receipt_comment";
    public static final String RECEIPT_STYLE_HEADER = "receipt_style_header";
    public static final String RECEIPT_URL = "receipt_url";
    public static final String RECEIPT_SUMMARY = "receipt_summary";
    private static final String RECEIPT_SEQUENCE = "receipt_sequence";

    /**
     * This is a number, unlike the names around it. As a compile-time int, it is copied into every
     * class that reads it, like the strings.
     */
    public static final int RECEIPT_UPLOAD_LIMIT = 500;

    //Recipe
    public static final String RECIPE_QTY = "qty";
    public static final String RECIPE_COST = "cost";
    public static final String RECIPE_DATE_TIME = "date_time";
    public static final String RECIPE_ON = "recipe_on";
    public static final String RECIPE_STOCK = "stock";
    public static final String RECIPE_STOCK_INHAND = "inhand_stock";
    public static final String RECIPE_STOCK_RETURN = "return_stock";
    /**
     * This holds the same text as RECIPE_DATE_TIME. Both constants therefore name one column
     * wherever they are used on the same table.
     */
    public static final String RECIPE_STOCK_TIME = "date_time";
    public static final String RECIPE_MESUREMENT = "mesurement";
    public static final String RECIPE_PRODUCT_ID = "product_id";
    public static final String RECIPE_ITEM_ID = "item_id";
    public static final String RECIPE_ITEM_NAME = "item_name";
    public static final String RECIPE_ITEM_COST = "recipe_cost";

    //report
    public static final String REPORT_HIDE = "report_hide";
    /**
     * "Status" and STATUS's "status" differ only in case. In a single table, SQLite treats them as
     * one column.
     */
    public static final String REPORT_ACTIVATION_STATE = "Status";
    public static final String REPORT_HIDE_PERCENTAGE = "hide_percentage";

    public static final String REPORT_ACTIVATION_NAME = "ReportName";

    //return
    public static final String RETURN_LOCATION_KEY = "TargetLocationKey";
    public static final String RETURN_LOCATION = "TargetLocation";
    public static final String RETURN_RESON = "reason";
    public static final String RETURN_USER = "Return_User";
    public static final String RETURN_DATE = "ReturnDate";
    public static final String RETURN = "return";
    public static final String RETURN_CODE = "ItemCode";
    public static final String RETURN_QTY = "QTY";
    public static final String RETURN_TYPE = "ReturnType";
    public static final String RETURN_SUPPLIER_ID = "SupplierID";
    public static final String RETURN_PRODUCT_NAME = "ProductName";
    public static final String RETURN_COST = "ItemCost";
    public static final String RETURN_UNIT_VALUE = "UnitValue";

    //sa
    public static final String SA_ID = "sa_id";
    public static final String SA_NUMBER = "sa_number";
    public static final String SA_COMMENT = "sa_comment";
    public static final String SA_DATE = "sa_date";

    //reservation en other
    public static final String REF_INDEX = "f_id";
    public static final String RESERVATION_NAME = "reservation_name";
    public static final String RESERVATION_ORDER = "reservation_order";
    public static final String RUN_BY = "run_by";
    public static final String RUN_DATE = "run_date";
    public static final String SCHEDULE_DATE = "schedule_date";
    public static final String RECORDS_ID = "recordId";
    public static final String RECORD_DATE = "RecordDate";
    public static final String RID = "rid";

    //sales
    public static final String SALE = "sale";
    public static final String SUB_TOTAL = "subtotal";

    public static final String SIGNATURE = "signature";

    //settlement
    public static final String SETTLEMENT_ENABLE = "settlement_enable";
    public static final String SPLIT_ENABLE = "split_enable";
    public static final String SPLIT_AMOUNT = "splitAmount";
    public static final String SPLIT_CUSTOMER_EMAIL = "customerEmail";
    public static final String SPLIT_INVOICE_NUMBER = "splitInvoiceNumber";
    /**
     * This is a separate name from SPLIT_INVOICE_NUMBER ("splitInvoiceNumber"). The two differ in
     * spelling style, not just case, so SQLite keeps them apart.
     */
    public static final String SPLIT_INVOICE_NUMBER_SPLIT = "split_invoice_number";
    public static final String SPLIT_PAYMENT_DATE_TIME = "dateTime";
    /**
     * "status" is shared with STOCK_STATUS, STATUS, SUBCATEGORY_STATUS, SUPPLIER_STATUS and
     * STOCK_ADJ_STATUS. Editing any one of them changes only the code that uses that constant.
     */
    public static final String SPLIT_PAYMENT_STATUS = "status";
    public static final String SPLIT_PAYMENT_TYPE = "splitPaymentType";
    public static final String SPLIT_PAYMENT_USER = "user";
    public static final String SETTLEMENT_INVOICE_ORIGINAL_KEY = "original_key";

    public static final String SELECTED_PAX_NO = "no_of_selected_pax";

    //NorveNexValues
    public static final String DRANETIA_KEY = "key";
    public static final String DRANETIA_VALUE = "value";

    //selected table invoice
    private static final String SELECTED_INVOICE_MAIN_NUMBER = "invoice_main_number";
    /**
     * This has the same text as STOCK_IS_BACKUP and STOCKARCHIVE_IS_BACKUP, but it is private and
     * separate from them.
     */
    private static final String SELECTED_INVOICE_IS_BACKUP = "isBackup";

    //select table
    public static final String SELECT_TABLE_NAME = "select_table_name";
    public static final String START_DATE = "start_date";
    /**
     * This has the same value as SHIFT_START_TIME. The two are independent constants that happen
     * to share a column name.
     */
    public static final String START_TIME = "start_time";
    public static final String SELECT_QTY = "select_qty";
    public static final String SOURCE_QTY = "source_qty";
    public static final String SPLIT_POS_KEY = "split_pos_key";

    public static final String SURCHARGE_ENABLE = "surcharge_enable";
    public static final String SURCHARGE_PAYMENT_TYPE = "surcharge_payment_type";
    public static final String SURCHARGE_VALUE = "surcharge_value";

    //stock
    public static final String STOCK_ITEM_CODE = "stockItemCode";
    public static final String STOCK_IN_QTY = "inQTY";
    public static final String STOCK_SOLD_QTY = "soldQTY";
    public static final String STOCK_PURCHASED_QTY = "purchQTY";
    public static final String STOCK_RETURN_QTY = "returnQTY";
    public static final String STOCK_BUNDLE_QTY = "bundleQTY";
    public static final String STOCK_FINISH = "finish";
    public static final String STOCK_STATUS = "status";
    /**
     * Each STOCKARCHIVE_ value here repeats the matching STOCK_ value, for example
     * "stockItemCode", "inQTY", "itemCost", "grnNo" and "supplierID". The two sets stay equal only
     * if both are edited together.
     */
    public static final String STOCKARCHIVE_ITEM_CODE = "stockItemCode";
    public static final String STOCKARCHIVE_IN_QTY = "inQTY";
    public static final String STOCKARCHIVE_USER = "soldQTY";
    public static final String STOCK_DATETIME = "stock_datetime";
    public static final String STOCKARCHIVE_DATETIME = "stock_datetime";
    public static final String STATUS = "status";
    public static final String STATUS_ID = "status_id";
    public static final String STATUS_NAME = "status_name";
    public static final String STOCK_COST = "itemCost";
    public static final String STOCKARCHIVE_COST = "itemCost";

    public static final String STOCK_GRN_NO = "grnNo";
    public static final String STOCK_IS_BACKUP = "isBackup";

    public static final String STOCK_SUPPLIER_ID = "supplierID";
    public static final String STOCK_IS_RETURN_ITEM = "isReturnItem";
    public static final String STOCKARCHIVE_SUPPLIER_ID = "supplierID";
    public static final String STOCKARCHIVE_GRN_NO = "grnNo";
    public static final String STOCKARCHIVE_IS_BACKUP = "isBackup";

    public static final String STOCK_IS_CORRECT = "isCorrect";
    public static final String STOCKARCHIVE_DELETE_DATETIME = "delete_datetime";
    public static final String STOCK_CONFIRM = "stock_confirm";
    public static final String STOCK_CONTROL = "stock_control";
    public static final String STOCK_VARIOUS = "stock_variance";
    public static final String STOCK_TRANSFER_LOCATION = "transferLocation";

    public static final String STOCK_TRANSFER_ID = "transferId";

    public static final String STOCK_UNIT_PRICE = "stock_unit_price";
    public static final String ST_EXPIRE_DATE = "st_expire_date";
    /**
     * "expire_date" is a different name from ST_EXPIRE_DATE ("st_expire_date"). The two cannot be
     * swapped.
     */
    public static final String STOCK_EXPIRE_DATE = "expire_date";
    public static final String STOCK_MOVEMENT_REPORT = "stock_movement_report";
    public static final String STOCK_INVOICE_FLAG = "invoice_flag";
    public static final String STOCK_ADD_TYPE = "stockAddType";

    public static final String STOCK_PORTAL_UNIQUE_ID = "portal_unique_id";
    /**
     * "user" is also the value of SPLIT_PAYMENT_USER and SHIFT_USER.
     */
    public static final String STOCK_ADD_USER = "user";
    public static final String STOCK_ADJ_STATUS = "status";
    public static final String STOCK_ADJ_DATE = "create_date";
    public static final String STOCK_ADJ_REQUEST_ID = "request_id";
    public static final String STOCK_ADJ_UNIQUE_ID = "unique_id";
    public static final String STOCK_ISSUE_ID = "issue_id";
    public static final String STOCK_ADJ_AVAILBLE = "stock_available";

    //shop stock
    public static final String SHOP_LOCATION_ID = "location_id";
    public static final String SHOP_STOCK_ID = "stock_id";
    public static final String SHOP_STOCK_PRODUCT_CODE = "product_code";
    public static final String SHOP_STOCK_INHAND_QTY = "inhand_qty";
    public static final String SHOP_STOCK_PURCHASED_QTY = "purchased_qty";
    public static final String SHOP_STOCK_SOLD_QTY = "sold_qty";
    public static final String SHOP_STOCK_RETURN_QTY = "return_qty";
    public static final String SHOP_STOCK_TRANSFER_QTY = "transfer_qty";
    public static final String SHOP_STOCK_ADJUST_QTY = "adjust_qty";
    public static final String SHOP_STOCK_HOLD_QTY = "hold_qty";
    public static final String SHOP_STOCK_AVERAGE_COST = "average_cost";
    public static final String SHOP_STOCK_FINISH = "stock_finish";

    //stock transaction table
    public static final String STOCK_TRANSACTION_LOCATION_ID = "location_id";
    public static final String STOCK_TRANSACTION_QTY = "transaction_qty";
    public static final String STOCK_TRANSACTION_REFERENCE = "transaction_reference";
    public static final String STOCK_TRANSACTION_USER = "transaction_user";
    public static final String STOCK_TRANSACTION_ITEM_CODE = "item_code";
    public static final String STOCK_TRANSACTION_TYPE = "transaction_type";
    public static final String STOCK_TRANSACTION_DATE = "transaction_date";

    //sub category
    public static final String SUB_CATEGORY_NAME = "sub_category_name";
    public static final String SUBCATEGORY_STATUS = "status";

    //SupplierTable
    public static final String SUPPLIER_ID = "Supplier_id";
    public static final String SUPPLIER_NAME = "Supplier_name";
    public static final String SUPPLIER_PHONE = "Supplier_phone";
    public static final String SUPPLIER_EMAIL = "Supplier_email";
    public static final String SUPPLIER_NOTES = "Supplier_notes";
    public static final String SUPPLIER_ADDRESS = "Supplier_address";
    public static final String SUPPLIER_UPLOAD_FLAG = "flag_upload";
    public static final String SUPPLIER_INVOICE_NUMBER = "supplier_invoice_no";
    public static final String SUPPLIER_STATUS = "status";
    public static final String SUPPLIER_TYPE = "supplier_type";

    public static final String SYSTEM_USER_DISCOUNT = "Discount";
    public static final String SYSTEM_USER_PWD = "Password";
    public static final String SYSTEM_USER_PIN = "pin";
    /**
     * The constant is spelled here with two underscores, and callers must refer to it that way.
     * Its value "Username" is also held by TABLE_ALERT_USER_NAME.
     */
    public static final String SYSTEM__USER_USERNAME = "Username";
    public static final String SYSTEM_USER_EMAIL = "email";
    public static final String SYSTEM_USER_IS_ENABLE = "Is_Enable";
    public static final String SYSTEM_USER_NAME = "Name";
    public static final String SYSTEM_USERTYPE = "User_type";
    public static final String SYSTEM_USER_MAX_DISCOUNT_PERCENTAGE = "max_percentage";
    public static final String SYSTEM_USER_MAX_DISCOUNT_VALUE = "max_value";

    //system variable
    public static final String SMS_ALERT = "sms_alert_number";
    public static final String SMS_BILL = "sms_bill";
    public static final String ROUNDING_METHOD = "rounding_method";
    public static final String SAFTY_STOCK_LEVEL = "safty_stock_level";
    public static final String SEPERATE_ITEM_QTY = "seperate_item_qty";

    //table initialization
    public static final String TABLE_ID = "table_id";
    /**
     * From here on, the values used as table names must differ from each other even when case is
     * ignored. If they did not, SQLite would resolve two constants to one table.
     */
    public static final String TABLE_ACTIVATION = "Activation";
    public static final String TABLE_ADVERTISEMENT = "Advertisement";
    public static final String TABLE_AGENT_PAYMENT = "Agent_payment";
    /**
     * The table stored in the database is "system_cache", not a name built from the constant. Any
     * SQL written out by hand must use that text.
     */
    public static final String TABLE_API_TOKEN = "system_cache";
    public static final String TABLE_APP_DATA = "AppData";
    public static final String TABLE_APP_IMAGE = "AppImage";
    public static final String TABLE_ARCHIVE = "ArchiveTable";
    public static final String TABLE_CASH = "Cash";
    public static final String TABLE_CASH_DELETE = "Cash_draw_delete";
    public static final String TABLE_CASH_RETURN = "Cash_return";
    public static final String TABLE_CATEGORY = "Category";
    public static final String TABLE_CATEGORY_ARCHIVE = "CategoryArchive";
    public static final String TABLE_COMMENT = "Kot_comment";
    public static final String TABLE_COMBO_ITEM = "ComboTable";
    public static final String TABLE_CONFIREM_TRANSFER = "ConfirmTransfer";
    public static final String TABLE_CUSTOMER = "Customer";
    public static final String TABLE_CUSTOMER_EMAIL = "CustomerEmail";
    public static final String TABLE_CUSTOMER_ARCHIVE = "CustomerArchive";
    public static final String TABLE_CUSTOMER_IDEA = "CustomerIdea";
    public static final String TABLE_CUSTOMER_LEVELS = "CustomerLevels";
    public static final String TABLE_CUSTOMER_ORDER = "customerOrder";
    public static final String TABLE_CUS_DISPLAY = "CustomerDisplay";
    public static final String TABLE_CURRENCY = "Currency";
    public static final String TABLE_CURRENCY_MAP = "currency_map";
    public static final String TABLE_DATE_TIME_FORMAT = "dateTimeFomat";
    public static final String TABLE_DAY = "Day";
    public static final String TABLE_DELETED_DISCOUNT = "Deleted_discount";
    public static final String TABLE_DELETED_KOT_TEMP = "Deleted_kot_temp";
    public static final String TABLE_DELETED_TAX = "Deleted_tax";
    public static final String TABLE_DELETE_DATA = "DeleteData";
    public static final String TABLE_DISCOUNT_PLAN = "Discount_plan";
    public static final String TABLE_DISCOUNT_PLAN_CUSTOMER = "Discount_plan_customer";
    public static final String TABLE_DISCOUNT_PLAN_DAYS = "Discount_plan_days";
    public static final String TABLE_DISCOUNT_PLAN_PRODUCT = "Discount_plan_product";
    public static final String TABLE_DISTRIBUTOR = "Distributor";
    public static final String TABLE_EMP = "employe";
    public static final String TABLE_EMP_TEMP = "Employe_temp";
    public static final String TABLE_EMP_TYPE = "employe_type";
    public static final String TABLE_EMPLOYEE_ARCHIVE = "EmployeeArchive";
    public static final String TABLE_EXTRA_DEVICE = "Extra_devices";
    public static final String TABLE_FEATURE_DATA = "FeaturesData";
    public static final String TABLE_FINISH_ORDER = "FinishOrder";
    /**
     * The table is stored as "PreBillTemp". Hand-written SQL has to use that name rather than one
     * taken from the constant.
     */
    public static final String TABLE_FREE_BILL = "PreBillTemp";
    public static final String TABLE_FAVOURITE_ORDER = "favourite_order";
    public static final String TABLE_FAVOURITE_PRODUCTS = "FavoriteProducts";
    public static final String TABLE_FIREBASE_TOKEN = "FireBaseToken";
    public static final String TABLE_GRN_EXTRA_COST = "GRNExtraCost";
    public static final String TABLE_GRN_HEADER = "Grn_header";
    public static final String TABLE_GRN_ID = "GRNId";
    public static final String TABLE_GRN_ITEMS = "Grn_items";
    public static final String TABLE_HELP_AUTO_LOANCH = "HelpAuto";
    public static final String TABLE_HIT = "Hit";
    public static final String TABLE_HIT_ARCHIVE = "Hit_archive";
    public static final String TABLE_AUTH_KEY = "AuthKey";
    private static final String TABLE_COUNTRY_WISE_SPECIAL_FEATURE_DATA = "countrywise_special_features_data";
    private static final String TABLE_EXTERNAL_SYSTEM_INTEGRATIONS = "external_system_integrations";
    public static final String TABLE_DUAL_PRICING_SETTINGS = "dual_pricing_settings";
    public static final String TABLE_DUAL_PRICING_DISCOUNT_TEMP = "dual_pricing_discount_temp";
    public static final String TABLE_DUAL_PRICING_DISCOUNT_PAYMENT = "dual_pricing_discount_payment";

    //alert
    public static final String TABLE_ALERT = "Alert";
    /**
     * These values are short names like "Content", "Status" and "Time". "Status" is also
     * REPORT_ACTIVATION_STATE, and "Username" is also SYSTEM__USER_USERNAME.
     */
    public static final String TABLE_ALERT_CONTENT = "Content";
    public static final String TABLE_ALERT_EVENT = "Event";
    public static final String TABLE_ALERT_EVENT_CATEGORY = "Event_Category";
    public static final String TABLE_ALERT_EVENT_STATUS = "Status";
    public static final String TABLE_ALERT_IS_SEND = "Is_Send";
    public static final String TABLE_ALERT_SEND_TYPE = "Send_Type";
    public static final String TABLE_ALERT_TIME = "Time";
    public static final String TABLE_ALERT_USER_NAME = "Username";

    //app message
    public static final String TABLE_APP_MSG = "AppMSG";
    public static final String TABLE_APP_MSG_BODY = "msg";
    public static final String TABLE_APP_MSG_CODE = "code";
    public static final String TABLE_APP_MSG_DELETEFLAG = "msg_delete";
    public static final String TABLE_APP_MSG_READFLAG = "read";
    public static final String TABLE_APP_MSG_TITLE = "msg_title";
    public static final String TABLE_APP_MSG_TYPE = "msg_type";

    //Subscription Type
    public static final String SUBSCRIPTION_TYPE = "subscription_type";
    public static final String SUBSCRIBE_DATE = "subscribe_date";
    public static final String SOFTWARE_TYPE = "software_type";
    /**
     * "softwareType" and SOFTWARE_TYPE's "software_type" differ in spelling style, not just case,
     * so they stay two distinct names.
     */
    public static final String SOFTWARE_PACKAGE_TYPE = "softwareType";

    //shift
    public static final String SHIFT_ID = "shift_id";
    public static final String SHIFT_USER = "user";
    public static final String SHIFT_OPEN_TIME = "shift_open_time";
    public static final String SHIFT_START_TIME = "start_time";
    public static final String SHIFT_END_TIME = "end_time";
    public static final String SHIFT_REPORT = "report";

    //Day End Log
    public static final String TABLE_DAY_END_LOGS = "DayEndLogs";
    public static final String TABLE_DAY_END_CANCEL_LOGS = "DayEndCancelLogs";

    //password
    public static final String SET_FLAG = "set_flag";
    public static final String SET_ANSWER = "sec_answer";
    public static final String SET_SEC_QUESTION = "sec_question";
    public static final String SET_PWD = "set_password";

    //download log
    public static final String TABLE_DOWNLOAD_LOG = "DownloadLog";
    public static final String STATUS_DESC = "status_desc";

    public static final String TABLE_ALERT_SETTINGS = "AlertSettings";

    public static final String TABLE_EXTERNAL_SCANNER_SCALE = "ExternalScannerScale";
    public static final String TABLE_EXTERNAL_PRINTER = "ExternalPrinter";

    public static final String TABLE_CENTRALIZED_INVOICE_ID = "CentralizedInvoiceId";

    public static final String TABLE_CREDIT_NOTE = "CreditNote";
    public static final String TABLE_CREDIT_NOTE_ID = "CreditNoteId";

    public static final String TABLE_CREDIT_NOTE_PAYMENT_METHOD = "CreditNotePaymentMethod";

    /**
     * This has the same text as STATUS_NAME.
     */
    public static final String TABLE_E_COMMERCE_STATUS_NAME = "status_name";
    public static final String TABLE_E_COMMERCE_STATUS_COMMENT = "status_comment";
    public static final String TABLE_E_COMMERCE_ORDERING_CHANNELS = "ECommerceOrderingChannels";
    public static final String TABLE_E_COMMERCE_ORDERING_CHANNELS_STATUS = "OrderingChannelsStatus";
    public static final String TABLE_E_COMMERCE_INVOICE_ITEM_ADDONS = "ECommerceInvoiceAddonsItems";
    public static final String TABLE_E_COMMERCE_INVOICE_PAYMENT = "ECommerceInvoicePayment";
    public static final String TABLE_E_COMMERCE_COMPOSITE_ITEM_SALE = "ECommerceCompositeItemSale";
    public static final String TABLE_E_COMMERCE_INVOICE_TAX = "ECommerceInvoiceTax";
    public static final String TABLE_E_COMMERCE_INVOICE_DISCOUNT = "ECommerceInvoiceDiscount";
    public static final String TABLE_E_COMMERCE_KOT_TEMP = "ECommerceKotTemp";
    public static final String TABLE_E_COMMERCE_ORDER_STATUS = "ECommerceOrderStatus";
    public static final String TABLE_COMMON_DATA = "CommonData";
    public static final String TABLE_COMPOSITE_ITEM_SALE = "CompositeItemSale";
    public static final String TABLE_BUNDLE_TEMP_STOCK = "BundleStockTemp";
    public static final String TABLE_BUNDLE_ITEM_STOCK = "BundleItemStock";
    public static final String TABLE_DAILY_STOCK_TRANSACTION = "DailyStockTransaction";
    public static final String TABLE_ALTERNATIVE_CURRENCY = "AlternativeCurrency";
    public static final String TABLE_DATA_SYNC_STATUS = "DataSyncStatus";
    private static final String TABLE_ALTERNATIVE_CURRENCY_WISE_SALES = "AlternativeCurrencyWiseSales";
    private static final String TABLE_ALTERNATIVE_CURRENCY_WISE_SALES_TEMP = "AlternativeCurrencyWiseSalesTemp";

    public static final String TABLE_CENTRALIZED_INVOICE_SEQUENCE = "centralized_invoice_sequence";

    //customer type
    public static final String TABLE_CUSTOMER_TYPE = "CustomerType";
    /**
     * "DateTime" matches SPLIT_PAYMENT_DATE_TIME's "dateTime" when case is ignored. In one table,
     * SQLite would see them as the same column.
     */
    public static final String TABLE_ALERT_DATETIME = "DateTime";

    public static final String TABLE_DELETED_ADDON = "Deleted_addon";

    private static final String TABLE_API_Feature = "api_feature";
    private static final String TABLE_API_Feature_Q = "api_feature_q";

    private static final String TABLE_APP_SETTINGS = "AppSettings";

    public static final String TABLE_CREDIT_SETTLEMENT = "CreditSettlement";
    public static final String TABLE_CREDIT_LOYALTY_POINT = "Credit_loyalty_point";

    /**
     * This table name is lowercase, while most others are capitalised. Since SQLite ignores case,
     * "Groups" or "GROUPS" would reach this same table.
     */
    public static final String TABLE_GROUP = "groups";
    public static final String TABLE_ADDONS = "Addons";
    public static final String TABLE_ADDON_GROUP = "AddonGroup";
    public static final String TABLE_ADDON_GROUP_PRODUCT = "AddonGroupProduct";
    public static final String TABLE_ADDON_GROUP_ADDON = "AddonGroupAddon";
    public static final String TABLE_CATEGORY_ORDER = "CategoryOrder";
    public static final String TABLE_FIREBASE = "firebase";

    public static final String TABLE_GROUP_CODE = "table_group_code";

    public static final String REQUEST_ID = "requestId";
    public static final String RESPONSE_TIME = "responseTime";
    public static final String REQUEST_TIME = "requestedTime";

    public static final String TABLE_AGENT = "Agent";
    public static final String TABLE_AGENT_INVOICE = "Agent_invoice";

    public static final String TABLE_BASE_URLS = "BaseURLS";

    public static final String TABLE_ALERT_SETTINGS_NEW = "AlertSettingsNew";

    public static final String TABLE_CUSTOMER_ORDER_ADVANCE = "CustomerOrderAdvance";

    public static final String TABLE_FRAME = "frames";

    private static final String TABLE_CUSTOMER_ID_TYPES_DATA = "customer_id_types_data";

}
