package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table and column names for the SQLite schema, kept as constants so SQL can be built from them.
 * Each one is a compile-time String constant, so the Java compiler copies its value into every
 * class that reads it. After changing a value, recompile those classes, or they keep the old name.
 * Changing a value here also does not rename a table or column that already exists in a device's
 * database file.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Each table value is used as the exact SQLite identifier. SQLite compares identifiers without
     * regard to ASCII case, so two values that differ only in case name the same table.
     */
    public final static String TABLE_PRODUCT = "Product";
    public final static String TABLE_PRODUCT_ARCHIVE = "ProductArchive";
    public final static String TABLE_MAX_DISCOUNT = "MaxDiscount";
    public final static String TABLE_SELECTED_RESERVATION = "SelectedReservation";
    public final static String TABLE_PRODUCT_ADDONS = "ProductAddons";
    /**
     * The value "icons" shares no wording with the constant name, so search the schema by this
     * value, not by the constant name.
     */
    public final static String TABLE_PRODUCT_ICON = "icons";
    public final static String TABLE_PRODUCT_PRICING = "Product_pricing";
    public static final String TABLE_LOYALTY_POINT = "LoyaltyPoint";
    /**
     * Queries built from this constant reach only a table named exactly "Pricing_plane". Changing
     * the spelling points them at a different table.
     */
    public final static String TABLE_PRICING_PLANE = "Pricing_plane";
    public final static String TABLE_PRODUCT_TEMP = "ProductTemp";
    public final static String TABLE_SELECTED_COMBO_ITEM = "SelectedComboItem";
    public final static String TABLE_SELECTED_TEMP_COMBO_ITEM = "SelectedTempComboItem";
    public final static String TABLE_SELECTED_ADVANCE_TEMP_COMBO_ITEM = "SelectedAdvanceTempComboItem";
    public final static String TABLE_NAME = "table_name";
    public final static String TABLE_MEASEUREMENT = "measurement";
    public final static String TABLE_SOFTWARE_SETTINGS = "SoftwareSettings";
    public final static String TABLE_POOL = "PoolTable";
    public final static String TABLE_POOL_ITEM = "PoolItemTable";
    public final static String TABLE_STOCK_TRANSACTION = "StockTransaction";
    public final static String TABLE_STOCK = "Stock";
    public final static String TABLE_STOCKARCHIVE = "StockArchive";
    public final static String TABLE_Terminal = "Terminal";
    public final static String TABLE_PAY_OPT = "paymentOption";
    public final static String TABLE_INVOICE_ID = "InvoiceId";
    public static final String TERMINAL_NAME = "terminal_name";
    public static final String TERMINAL_KEY = "terminal_key";
    public static final String TERMINAL_ID = "terminal_id";
    public static final String TERMINAL_CODE = "terminal_code";
    public final static String TABLE_INVOICE_LINE_NO_ID = "InvoiceLineNo";
    public static final String TABLE_MAX_INVOICE_ID = "MaxInvoiceId";
    public static final String TABLE_MAX_INVOICE_ADDON_ID = "MaxInvoiceAddonId";
    public static final String TABLE_MAX_COMPOSITE_ID = "MaxCompositeId";
    public static final String TABLE_PAYMENT_METHOD = "PaymentMethod";
    public static final String TABLE_TAX = "Tax";
    public static final String TABLE_OTHER_TAX = "OtherTax";
    public static final String TABLE_VOUCHER_INVOICE_ID = "VoucherInvoiceId";
    public static final String TABLE_TAX_TEMP = "TaxTemp";
    public static final String TABLE_TAX_TEMP_NEW = "TaxTempNew";
    public static final String TABLE_TAX_LINE_NUMBER_MAP = "TaxLineNumberMap";
    public static final String TABLE_TEMP_OTHER_TAX = "TempOtherTax";
    public static final String TABLE_RESERVATION_ORDER = "ReservationOrder";
    public final static String TABLE_INVOICE_ITEM_ADDONS="InvoiceItemAddons";
    public final static String TABLE_INVOICE_ADDONS_DUAL_PRICING="InvoiceItemAddonsDualPrice";
    public final static String TABLE_INVOICE_ITEM_ADDONS_TEMP="InvoiceItemAddonsTemp";
    public final static String TABLE_INVOICE_KEY_BOARD_VALUE = "InvoiceKeyBoardValue";
    public final static String TABLE_INVOICE_DISCOUNT = "InvoiceDiscount";
    public final static String TABLE_INVOICE_DISCOUNT_DUAL_PRICING = "InvoiceDiscountDualPrice";
    public final static String TABLE_INVOICE_DISCOUNT_TEMP = "InvoiceDiscountTemp";
    public final static String TABLE_INVOICE_TAX = "InvoiceTax";
    public final static String TABLE_INVOICE_TAX_DUAL_PRICING = "InvoiceTaxDualPrice";



    /**
     * order type table
     */
    public final static String TABLE_ORDER_TYPE_CHARGES = "OrderTypeCharges";
    public final static String TABLE_INVOICE_CREDIT = "InvoiceCredit";
    public static final String TABLE_PRODUCT_TAX = "ProductTax";
    /**
     * "TempCustomerOrderKOT", "TempCustomerOrder" (TABLE_TEMP_CUSTOMER_ORDER) and "KotTemp"
     * (TABLE_KOT_BILL) are three separate tables, despite the similar wording.
     */
    public static final String TABLE_TEMP_KOT = "TempCustomerOrderKOT";
    public static final String TABLE_KOTNUBERS="kot_numbers";
    public static final String TABLE_ORDER_DESTINATION="OrderDestination";
    /**
     * The archive value "OrderDestinatonArchive" is spelled differently from "OrderDestination"
     * beyond the suffix. A search for "OrderDestination" does not find this table.
     */
    public static final String TABLE_ORDER_DESTINATION_ARCHIVE="OrderDestinatonArchive";
    public static final String TABLE_ORDER_DELIVERY_ADDRESS="OrderDeliveryAddress";
    public static final String TABLE_TEMP_ORDER_TYPE_CHARGES = "TempOrderTypeCharges";
    public static final String TABLE_MEDIA = "Media";
    public static final String TABLE_PACKAGE_DATA = "PackageData";
    public static final String TABLE_LOCATION = "Location";
    /**
     * Private, so only this class can use it, unlike the public table names around it.
     */
    private static final String TABLE_SOFTWARE_SETUP_DATA = "SoftwareSetupData";
    private static final String TABLE_SOFTWARE_SETUP_IMAGE = "SoftwareSetupImage";
    public static final String TABLE_USER_MODULE = "user_module";
    /**
     * Private like TABLE_SOFTWARE_SETUP_DATA, so code outside this class cannot refer to it.
     */
    private static final String TABLE_INVOICE_POINT = "InvoicePoint";
    public static final String TABLE_PROFILE = "Profile";
    public static final String TABLE_LOCATION_TERMINAL = "LocationTerminal";
    public static final String TABLE_INVOICE_SIGNATURE = "invoice_signature";
    public static final String TABLE_INVOICE_TAX_QR_SIGNATURES = "invoice_tax_qr_signatures";
    public static final String TABLE_PRICE_UPDATE = "price_update";
    public static final String TABLE_STOCK_UPDATE = "Stock_update";
    public static final String TABLE_STOCK_ADJUSTMENT = "Stock_adjustment";
    public static final String TABLE_STOCK_ADJUSTMENT_ITEMS = "stock_adjustment_items";
    public static final String TABLE_STOCK_ADJUSTMENT_REASONS = "stock_adjustment_reasons";
    public static final String TABLE_STOCK_ADJUSTMENT_TYPE = "stock_adjustment_types";
    public static final String TABLE_QUEUE_LIST = "QueueList";
    public static final String TABLE_QUEUE_MANAGE = "QueueManagement";
    /**
     * Log tag for this class; it is not a table name.
     */
    private static final String TAG = "DataBase";
    public static final String TABLE_INVOICE_OTHER = "InvoiceOther";
    public static final String TABLE_INVOICE = "Invoice";
    public static final String TABLE_INVOICE_HOLD = "HoldInvoice";
    public static final String TABLE_RECIPE = "recipe";
    public static final String TABLE_RECIPE_ITEM = "recipe_item";
    public static final String TABLE_STOCK_ADJUSTMENT_HEADER = "stock_adjustment_header";
    /**
     * The value "stockTranferWebTemp" is the exact table identifier. It must be matched as
     * written, not as the constant name reads.
     */
    public static final String TABLE_TEMP_STOCK_TRANSFER_WEB = "stockTranferWebTemp";

    public static final String TABLE_LOCATION_CREDIT = "CustomerLocationCredit";
    public static final String TABLE_TIP_PERCENTAGE = "table_tip_percentage";
    public static final String TABLE_INVOICE_TEMP = "InvoiceTemp";
    public static final String TABLE_TIME_CARDS = "employee_timecards";
    public static final String TABLE_LAYOUT = "table_layout_as_default";
    public static final String TABLE_SELECTED_TABLE = "selected_table";
    public static final String TABLE_REASON = "Reason";

    /**
     * TRANSACTION_DATE holds just "date". The time clock column TIME_CLOCK_TRANSACTION_DATE holds
     * "transaction_date", so the two are not interchangeable.
     */
    public final static String TRANSACTION_ID = "transaction_id";
    public final static String TRANSACTION_DATE = "date";
    public final static String TRANSACTION_TYPE = "transaction_type";
    public final static String TYPE_ID = "type_id";
    public final static String TRANSACTION_REASON = "transaction_reason";
    public final static String TAX_APPLY_AUTOMATICALLY_PRODUCTS = "apply_automatically_products";
    public final static String TAX_NAME = "tax_name";
    public final static String TAX_CATEGORY_CODE = "tax_category_code";
    public final static String TAX_VALUE_TYPE = "tax_value_type";
    /**
     * "status" is also the value of TEMP_CUSTOMER_ORDER_STATUS. Editing one constant does not
     * change the other.
     */
    public final static String TAX_STATUS = "status";
    public static final String TABLE_INSERT_QUERY_RESULT = "InsertQueryResult";
    public static final String TABLE_QUERY_RESULT = "QueryResult";
    public final static String TABLE_SHIFT_REPORTS = "ShiftEndReports";
    public final static String TABLE_MSG = "MSG";

    /**
     * current stock table
     */
    public final static String TABLE_SHOP_STOCK = "ShopStock";

    /**
     * PAYMENT TEMP TABLE
     */
    public final static String TABLE_PAYMENT_TEMP = "PaymentTemp";
    /**
     * printer module table
     */
    public final static String TABLE_PRINTER = "Printer";

    /**
     * log
     */
    public final static String TABLE_LOG = "log";
    public final static String TABLE_RECIPE_STOCK = "recipe_stock";
    public final static String TABLE_RECIPE_STOCK_LINE = "Recipe_stock_grn";
    public final static String TABLE_INVOICE_TAX_TABlE_ID = "invoice_tax_table_id";

    public final static String TABLE_LOGIN = "login";
    public final static String TABLE_LOGIN_NEW = "login_new";
    public final static String TABLE_TIPS = "Tips";
    public static final String TABLE_PROFILE_NEW = "ProfileNew";
    public final static String USER_LOGIN_TIME = "Login_time";
    public final static String USER_LOGOUT_TIME = "Logout_time";
    public final static String USER_NAME = "uname";
    public final static String URL = "url";
    public final static String VERSION_CODE = "version_code";
    public static final String TABLE_LAST_LOGIN = "LastLogin";
    public final static String TABLE_TIP_TRANSACTION = "TipTransaction";
    /**
     * The value "PaymentStaus" is the literal table identifier. Queries reach the table only with
     * this exact spelling.
     */
    public final static String TABLE_PAYMENT_STATUS = "PaymentStaus";


    /**
     * order log
     */
    public final static String TABLE_ORDER_LOG = "OrderLog";

    /**
     * user log table  columns
     */
    public static final String TABLE_SYSTEM_USER_LOG = "UserLog";
    /**
     * USER_LOG_USERNAME and USER_L0GIN_USERNAME both hold "Username". Changing one alone makes the
     * two tables' column names diverge.
     */
    public static final String USER_LOG_USERNAME = "Username";
    public static final String USER_LOG_ACTION_TYPE = "Action_type";
    public static final String USER_LOG_CREATE_TIME = "Create_time";
    /**
     * user log table  columns
     */
    public static final String TABLE_SYSTEM_USER_LOGIN = "UserLogin";
    /**
     * The constant name has a digit zero after the L. It holds the same value as
     * USER_LOG_USERNAME.
     */
    public static final String USER_L0GIN_USERNAME = "Username";
    public static final String TAX_INVOICE_PERCENTAGE = "tax_percentage";
    public static final String TAX_INVOICE_TCODE = "tax_code";
    public final static String TIP_AMOUNT = "tip_amount";
    public static final String TABLE_PAYMENT_GATEWAY = "payment_gateway";

    /**
     * TAX_INVOICE_MODE is "tax_mode", while TAX_MODE is "tax_mod". These are two different column
     * names and must not be swapped.
     */
    public static final String TAX_INVOICE_MODE = "tax_mode";
    public static final String TAX_INVOICE_INVOICE_NUMBER = "invoice_number";
    public static final String TAX_INVOICE_PCODE = "product_code";

    /*
    tax invoice
    */
    public final static String TAX_INVOICE_ITEM_TAX_TOTAL = "itemTaxTotal";
    public final static String TAX_INVOICE_IS_VAT = "is_vat";
    public final static String TEMP_OTHER_TAX_NAME = "Temp_name";
    public final static String TEMP_OTHER_TAX_TYPE = "Temp_type";
    public final static String TEMP_OTHER_TAX_DEFUALT_VALUE = "Temp_value";
    public final static String TEMP_OTHER_TAX_CATEGORY = "Temp_category";
    public final static String TEMP_OTHER_TAX_FLAG = "Temp_flag";
    public final static String TEMP_OTHER_TAX_INVOICE_ENABLE = "Temp_status";

    public static final String TABLE_PACKED_ITEM = "Packed_item";
    public static final String TABLE_MAX_PAYMENT_METHOD = "MaxPaymentMethod";

    /**
     * sub category table
     */
    public static final String TABLE_SUB_CATEGORY = "sub_Category";

    /**
     * Tips key
     */
    public static final String TIPS_ID = "Tip_id";
    /**
     * TIPS_NAME ("Tip_name") and TIP_NAME ("tip_name") differ only in case. SQLite treats them as
     * the same column name within one table.
     */
    public static final String TIPS_NAME = "Tip_name";
    public static final String TIPS_STATE = "Tip_state";
    public static final String TIPS_FLAG = "Tip_flag";
    public static final String TIP_NAME = "tip_name";
    public static final String TIP_CODE = "tip_code";
    public static final String TIP_PERCENTAGE = "tip_percentage";
    /**
     * TOKEN holds the value "cache". Look for the column under that name.
     */
    public static final String TOKEN = "cache";

    /**
     * time clock transaction constants
     */
    public static final String TIME_CLOCK_TRANSACTION_DATE = "transaction_date";
    public static final String TIME_CLOCK_IS_FINISHED = "is_finish";

    public static final String THOUSAND_SEPARATOR = "thousand_separator";

    public static final String TABLE_SYSTEM_USER = "SystemUser";
    /*
    for packages
     */
    public static final String TABLE_SUBSCRIBE = "Subscribe";
    public static final String TABLE_ORDER_TYPE = "OrderType";

    public static final String TABLE_SUBSCRIBE_PRODUCT_DATA = "Subscribe_product_data";
    public static final String TABLE_TRANSFER_LOCATION = "TransferLocation";
    public static final String TABLE_PICKME_ORDER_HEADER = "pickme_order_header";
    public static final String TABLE_PICKME_ORDER_OPTIONS = "pickme_order_options";
    public static final String TABLE_PICKME_ORDER_ITEM = "pickme_order_items";

    public static final String TABLE_SYSTEM_PAYMENT_GATEWAY_DATA = "systemPaymentGatewayData";
    public static final String TABLE_PAYMENT_TYPE_PG_DATA = "paymentTypesPgData";

    public final static String TABLE_SPLIT_PAYMENT = "SplitPayment";
    public final static String TABLE_INVOICE_DUAL_PRICING = "invoice_dual_pricing";

    public static final String VOUCHER_PAYMENT_COLUMN_DATETIME = "DateTime";
    public static final String VOUCHER_PAYMENT_COLUMN_AMOUNT = "Amount";
    public static final String VOUCHER_PAYMENT_COLUMN_AMOUNT_BALANCE = "Balance";
    public static final String VOUCHER_PAYMENT_COLUMN_CASHIER = "Cashier";
    public static final String VOUCHER_PAYMENT_COLUMN_ID = "id";

    public static final String TABLE_LOYALTY_PROGRAMS = "LoyaltyPrograms";

    public static final String TABLE_STOCK_TRANSFER_HEADER = "stock_transfer_header";
    public static final String TABLE_STOCK_TRANSFER_TYPE = "stock_transfer_types";
    public static final String TABLE_STOCK_TRANSFER_STATUS = "stock_transfer_status";
    /**
     * "shop_stock_transfer_items" is a different table from TABLE_STOCK_TRANSFER_ITEM
     * ("StockTransferItem"), even though the constant names differ by one letter.
     */
    public static final String TABLE_STOCK_TRANSFER_ITEMS = "shop_stock_transfer_items";

    public static final String TABLE_STOCK_TRANSFER_ITEM = "StockTransferItem";
    public static final String TABLE_STOCK_TRANSFER_ID = "StockTransferId";
    public static final String TABLE_STOCK_TRANSFER_ARCHIVE = "StockTransferArchive";

    public static final String TABLE_PAYMENT_METHOD_ORDER = "paymentMethodOrder";

    public static final String TABLE_KOT_BILL = "KotTemp";
    public static final String TABLE_KOT_ITEMS = "KotItems";
    public static final String TABLE_PAGES = "pages";
    public static final String TABLE_PAGES_PRODUCTS_ORDER = "pages_products_order";
    public static final String TABLE_KOT_GROUP = "KOT_group";
    public static final String TABLE_KOT_GROUP_DEVICE = "KOT_group_device";

    public static final String TAX_CODE = "taxCode";

    /**
     * TEMP_INVOICE_NUM and TEMP_INVOICE_NUMBER hold the same value. Code using either one hits the
     * same column, as long as both are changed together.
     */
    public static final String TEMP_INVOICE_NUM = "temp_invoice_number";
    public static final String TEMP_INVOICE_NUMBER = "temp_invoice_number";

    public static final String USER_ROLE = "role";

    /**
     * TERMINAL_UNIQUE_ID and UNIQUE_ID both hold "unique_id". Keep them in step.
     */
    public static final String TERMINAL_UNIQUE_ID = "unique_id";

    public static final String TABLE_PAX_TERMINAL = "PaxTerminal";
    public static final String TABLE_WALLEE_TERMINAL = "WalleeTerminal";

    public static final String TABLE_MAX_COMBO_ITEM_ID = "MaxComboItemId";

    public static final String TABLE_TEMPLATE_GROUPS = "template_groups";
    /**
     * TEMPLATE_ID and TEMP_ID both hold "template_id". Editing only one splits callers across two
     * column names.
     */
    public static final String TEMPLATE_ID = "template_id";
    public static final String TEMP_ID = "template_id";

    public static final String TABLE_MENU_ITEM = "MenuItem";

    public static final String TABLE_INVOICE_ADVANCE = "AdvanceInvoice";

    public static final String TABLE_KOT_TARGET = "Kot_target";
    public static final String TABLE_MEDIAX = "mediax";
    public static final String TABLE_NOTIFICATION_FIRST_TIME = "notification_first_time";
    public static final String TABLE_ORDER_NUM = "orderNumTable";
    public static final String TABLE_PARTNER = "Partner";
    public static final String TABLE_PAX_TERMINAL_LOGS = "PaxTerminalLogs";
    public static final String TABLE_PRE_APP_DATA = "PreAppData";
    public static final String TABLE_REPORT_ACTIVATION = "ReportActivation";
    public static final String TABLE_RETURN = "Return";
    public static final String TABLE_DRANETIA = "salesplaydata";
    public static final String TABLE_SECURITY_QUESTION = "securityQuestions";
    public static final String TABLE_STOCK_TEMP = "StockTemp";
    public static final String TABLE_SUBSCRIBE_ACTIVATION = "Subscribe_activations";
    public static final String TABLE_SUBSCRIBE_PACKAGES = "Subscribe_packages";
    public static final String TABLE_SUB_CATEGORY_ARCHIVE = "SubCategoryArchive";
    public static final String TABLE_SUPPLIER = "Supplier";
    public static final String TABLE_SUPPLIER_ARCHIVE = "SupplierArchive";
    public static final String TABLE_SYSTEM_USER_ARCHIVE = "SystemUserArchive";
    public static final String TABLE_TEMP_CUSTOMER_ORDER = "TempCustomerOrder";
    public static final String TABLE_TEMP_DELETE_DATA = "TempDeleteData";
    public static final String TABLE_WEIGHT_BAR_CODE_SETTINGS = "weight_barcode_settings";
    public static final String TAX_AFTER_ADD_OTHER_TAX = "tax_after_add_other_tax";
    public static final String TAX_GROUP_NAME = "tax_group_name";
    /**
     * "tax_mod" is a different value from TAX_INVOICE_MODE's "tax_mode". The two constants are not
     * interchangeable.
     */
    public static final String TAX_MODE = "tax_mod";
    public static final String TAX_VALUE = "taxValue";
    public static final String TEMP_CHARGES_ID = "charges_id";
    public static final String TEMP_CUSTOMER_ORDER_COMMENT = "comment";
    public static final String TEMP_CUSTOMER_ORDER_CUSTOMER = "customer";
    public static final String TEMP_CUSTOMER_ORDER_DATE_TIME = "date_time";
    public static final String TEMP_CUSTOMER_ORDER_INVOICE_NUMBER = "mainInvoiceNumber";
    public static final String TEMP_CUSTOMER_ORDER_IP = "device_ip";
    public static final String TEMP_CUSTOMER_ORDER_ITEMCODE = "itemcode";
    public static final String TEMP_CUSTOMER_ORDER_ITEM_IS_KOT = "is_kot";
    public static final String TEMP_CUSTOMER_ORDER_ITEM_KOT_NOTE = "kot_note";
    public static final String TEMP_CUSTOMER_ORDER_ITEM_KOT_TARGET = "kot_target";
    public static final String TEMP_CUSTOMER_ORDER_ITEM_PRICE = "item_price";
    public static final String TEMP_CUSTOMER_ORDER_KOT_NUMBER = "kot_number";
    public static final String TEMP_CUSTOMER_ORDER_NUMBER = "orderNumber";
    public static final String TEMP_CUSTOMER_ORDER_ORDER_TYPE = "order_type";
    /**
     * TEMP_CUSTOMER_ORDER_QTY and TRANSFER_ITEM_QTY both hold "qty". Renaming one leaves the other
     * unchanged.
     */
    public static final String TEMP_CUSTOMER_ORDER_QTY = "qty";
    public static final String TEMP_CUSTOMER_ORDER_STATUS = "status";
    public static final String TEMP_CUSTOMER_ORDER_TABLE_CODE = "table_code";
    public static final String TEMP_CUSTOMER_ORDER_TOTAL_DISCOUNT = "totalDiscountValue";
    public static final String TEMP_CUSTOMER_ORDER_TOTAL_DISCOUNT_TYPE = "totalDiscountType";
    public static final String TEMP_CUSTOMER_ORDER_UNIQUE_NUMBER = "unique_number";
    public static final String TEMP_CUSTOMER_ORDER_USER = "user";
    public static final String TEMP_KOT_IS_SEND = "is_send";
    public static final String TEMP_KOT_ITEM_NAME = "item_name";
    public static final String TEMP_KOT_ITEM_STATUS = "item_status";
    public static final String TEMP_KOT_TYPE = "type";
    public static final String TEMP_ORDER_TYPE_ID = "order_type_id";
    public static final String TENDER_TYPE = "tender_type";
    public static final String TIME_FORMAT = "time_format";
    public static final String TITLE_DESC = "title_desc";
    public static final String TITLE_NAME = "title_name";
    public static final String TOTAL_CHARGES = "total_charges";
    public static final String TOTAL_ORDER_VALUE = "total_order_value";
    public static final String TOTAL_TAXES = "total_taxes";
    public static final String TOTAL_UNIT_COST = "total_unit_cost";
    public static final String TO_LOCATION_ADDRESS = "to_location_address";
    public static final String TO_LOCATION_CURRENT_INHAND = "to_location_current_inhand";
    public static final String TO_LOCATION_ID = "to_location_id";
    public static final String TO_LOCATION_NAME = "to_location_name";
    /**
     * TRAIL_END_DATE and TRAIL_START_DATE hold "trial_end_date" and "trial_start_date". Search the
     * schema by these values.
     */
    public static final String TRAIL_END_DATE = "trial_end_date";
    public static final String TRAIL_START_DATE = "trial_start_date";
    public static final String TRANSFER_DATE = "transfer_date";
    public static final String TRANSFER_DATE_TIME = "transfer_date_time";
    public static final String TRANSFER_ID = "TransferId";
    public static final String TRANSFER_IN = "transfer_in";
    public static final String TRANSFER_ITEM_QTY = "qty";
    public static final String TRANSFER_NOTE = "transfer_note";
    public static final String TRANSFER_NUMBER = "transfer_number";
    public static final String TRANSFER_OUT = "transfer_out";
    public static final String TRANSFER_QTY = "transfer_qty";
    public static final String TRANSFER_STATUS = "transfer_status";
    public static final String TRANSFER_STOCK_ID = "stock_id";
    public static final String TRANSFER_TYPE = "transfer_type";
    public static final String TRANSFER_TYPE_ID = "transfer_type_id";
    /**
     * TYPE holds "frame_type", not "type". The plain "type" column is TEMP_KOT_TYPE.
     */
    public static final String TYPE = "frame_type";
    public static final String TYPE_DESC = "type_desc";
    public static final String TYPE_NAME = "type_name";
    public static final String TYPE_VALUE = "value";
    public static final String UNIQUE_ID = "unique_id";
    public static final String UNIT_BUYING_PRICE = "buying_price";
    public static final String UNIT_COST = "unit_cost";
    public static final String UNIT_SELLING_PRICE = "selling_price";
    public static final String UNSUBSCRIBE_DATE = "unsubscribe_date";
    public static final String UPLOAD_STATUS = "upload_status";
    public static final String URL_CODE = "urlCode";
    /**
     * USER holds "CreateUser", while TEMP_CUSTOMER_ORDER_USER holds "user". They name different
     * columns.
     */
    public static final String USER = "CreateUser";
    public static final String VAT_PRODUCT = "vat_product";
    public static final String VAT_REGISTRATION_NO = "vat_registration_no";
    public static final String VERIFY_STATUS = "verify";
    public static final String VOUCHER_PAYMENT_COLUMN_BILL_TYPE = "bill_type";
    public static final String VOUCHER_PAYMENT_COLUMN_DEFAULT_SURCHARGE_VALUE = "default_surcharge_value";
    public static final String VOUCHER_PAYMENT_COLUMN_DELETE_FLAG = "flag_delete";
}
