package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;

// Names of tables, columns and settings keys.
public class DataBase extends SQLiteOpenHelper {

    public static final String PRODUCT_ID = "product_id";

    public static final String KOT_TABLE_CODE = "table_code";
    /**
     * KOT_MAIN_NUMBER, KOT_ITEMS_MAIN_NUMBER and MAIN_NUMBER all hold "MainInvoiceNumber".
     * MAIN_INVOICE_NUMBER ("main_invoice_number") and PAYMENT_STATUS_INVOICE_NUMBER
     * ("mainInvoiceNumber") are different strings. Pick the constant whose value matches the table
     * being queried, not the one with the nearest name.
     */
    public static final String KOT_MAIN_NUMBER = "MainInvoiceNumber";
    public static final String KOT_NUMBER = "KotNumber";
    public static final String KOT_REFERENCE = "Reference";
    public static final String KOT_TIME = "InvoiceTime";
    public static final String KOT_VALUE_TYPE = "ValueType";
    public static final String KOT_TOTAL = "InvoiceTotal";
    public static final String KOT_TOTAL_DISCOUNT = "TotalDiscount";
    public static final String KOT_PAYMENT_METHOD = "PayMethod";
    public static final String KOT_SUPPLIER_ID = "SupplierID";
    public static final String KOT_ITEMCODE = "itemcode";
    public static final String KOT_ITEM_COST = "ItemCost";
    public static final String KOT_TOTAL_TAX = "ChargeTotalTax";
    public static final String KOT_QTY = "qty";
    public static final String KOT_PRICE = "ItemPrice";
    public static final String KOT_STOCK_ID = "stockID";
    public static final String KOT_TAX_MODE = "tax_mode";
    public static final String KOT_PRODUCT_NAME = "product_name";
    public static final String KOT_TYPE = "kot";
    public static final String KOT_ST_CONTROL = "stControlMode";
    public static final String KOT_ITEM_IS_KOT = "is_kot";
    public static final String KOT_STATUS = "status";
    public static final String KOT_STYLE_PRINTER = "kot_style_printer";
    public static final String KOT_TARGET = "kot_target";
    public static final String KOT_TARGET_ID = "kot_target_id";
    public static final String KOT_PAPER_SIZE = "paper_size";
    public static final String KOT_TAX_VALUE = "taxValue";
    public static final String KOT_ORDER_TYPE = "order_type";
    public static final String KOT_NOTE = "kot_note";
    public static final String KOT_PRINTER_TEXT = "kot_print_text";
    public static final String KOT_SET_ID = "kot_set_id";
    public static final String KOT_ITEM_STATUS = "kot_item_status";

    /**
     * Most KOT_ITEMS_ values repeat KOT_ values above: KotNumber, MainInvoiceNumber, InvoiceTime,
     * itemcode, qty, ItemPrice, status, kot_note. Where both constants are used on the same table
     * they name one column. Changing only one of them makes the two sets of code read and write
     * different columns.
     */
    public static final String KOT_ITEMS_NUMBER = "KotNumber";
    public static final String KOT_ITEMS_MAIN_NUMBER = "MainInvoiceNumber";
    public static final String KOT_ITEMS_DATE = "InvoiceDate";
    public static final String KOT_ITEMS_TIME = "InvoiceTime";
    public static final String KOT_ITEMS_CASHIER = "cashier";
    public static final String KOT_ITEMS_ITEMCODE = "itemcode";
    public static final String KOT_ITEMS_QTY = "qty";
    public static final String KOT_ITEMS_PRICE = "ItemPrice";
    public static final String KOT_ITEMS_STATUS = "status";
    public static final String KOT_ITEMS_COMMENT = "comment";
    public static final String KOT_ITEMS_FINISH_TIME = "finishTime";
    public static final String KOT_ITEMS_NOTE = "kot_note";

    public static final String KOT_ITEMTYPE_NUMBER = "TypeNumber";

    /**
     * KOT_TARGET_ values are plain words such as "name", "type" and "status", which other groups
     * here also use. Use the KOT_TARGET_ constants on that table so the intended column stays
     * clear when reading the code.
     */
    public static final String KOT_TARGET_NAME = "name";
    public static final String KOT_TARGET_TYPE = "type";
    public static final String KOT_TARGET_PRINTER = "printer_type";
    public static final String KOT_TARGET_IP = "printer_ip";
    public static final String KOT_TARGET_DEVICE_ID = "device_id";
    public static final String KOT_TARGET_STATUS = "status";


    public static final String PAYMENT_METHOD_NAME = "payment_method_name";
    public static final String PAYMENT_METHOD_IS_ADVANCE = "is_advance";
    public static final String PAYMENT_METHOD_IS_ROUNDING = "is_rounding";

    public static final String LOGIN_EXP_DATE = "exp_date";
    public static final String LOGIN_LICENCE_QTY = "licence_qty";
    public static final String ONLINE_STANDERD_LICENSE_PERIOD = "online_standard_license_period";
    public static final String QUANTITY_AUTO_CHANGE = "qty_auto_change";

    public static final String ORDER_ID = "Order_id";
    public static final String ORDER_NO = "order_no";
    public static final String OPENING_BALENCE_MANDATORY = "opening_balance_mandatory";
    public static final String PICKME_ORDER_ID = "pickme_order_id";
    public static final String PICKME_CUSTOMER_ADDRESS = "customer_address";
    public static final String PICKME_ORDER_STATUS = "pickme_order_status";
    public static final String PICKME_PRODUCT_ID = "pickme_product_id";

    public static final String LOYALITY_MODULE = "loyality_module";
    public static final String LOYALTY_POINT_CODE = "point_code";
    public static final String LOYALTY_POINT_TYPE = "point_type";
    public static final String LOYALTY_PROGRAM_CODE = "program_code";

    public static final String LOYALTY_PROGRAM_PURCHASING_VALUE = "purchasing_value";
    public static final String LOYALTY_PROGRAM_BILL_VALUE = "bill_value";
    public static final String LOYALTY_PROGRAM_NAME = "programe_name";

    public static final String LOYALTY_PROGRAM_ENABLE = "is_enable";

    public static final String PRINT_ORDERS = "print_orders";
    public static final String PRINT_RECEIPTS = "print_receipts";

    public static final String MODIFIERS_ORDER_DATA_TABLE_NAME = "modifiers_order_data";
    /**
     * Both order tables store their order in a column called "order_string". The table name, not
     * the column, tells modifier order apart from modifier-group order.
     */
    public static final String MODIFIERS_ORDER_DATA_COLUMN_MODIFIER_ORDER = "order_string";
    public static final String MODIFIERS_ORDER_DATA_COLUMN_MODIFIER_GROUP_ID = "modifier_group_id";

    public static final String MODIFIER_GROUPS_ORDER_DATA_TABLE_NAME = "modifier_groups_order_data";
    public static final String MODIFIER_GROUP_ORDER_COLUMN_MODIFIER_GROUP_ORDER = "order_string";

    public static final String PAX_SN = "serialNumber";
    public static final String PAX_REQUEST = "request";
    public static final String PAX_RESPONSE = "response";
    public static final String PAX_RESPONSE_STATUS = "responseStatus";
    public static final String PAX_TRANSACTION_ID = "transaction_id";
    public static final String PAX_RESPONSE_CODE = "responseCode";
    public static final String PAX_NO = "no_of_pax";

    public static final String MSG_APP_LOCK = "lock";

    public static final String MSG_STRIPE_CURRENCY = "stripe_currency";
    public static final String MSG_STRIPE_CURRENCY_URL = "stripe_currency_url";

    public static final String MANUAL_TAX_STATUS = "manual_tax_status";

    public static final String PAYMENT_GATEWAY_ENABLE = "payment_gateway_enable";
    public static final String PAYMENT_GATEWAY = "payment_gateway";

    public static final String PAYMENT_METHOD_INVOICE_ID = "InvoiceNumber";
    public static final String PAYMENT_METHOD_AMOUNT = "Amount";
    public static final String PAYMENT_METHOD_AMOUNT_BALANCE = "Balance";
    public static final String PAYMENT_METHOD_CASHIER = "Cashier";
    public static final String PAYMENT_METHOD_DATETIME = "DateTime";
    public static final String PAYMENT_METHOD_REF = "PaymentReference";
    /**
     * PAYMENT_METHOD_TYPE ("PaymentType") and PAYMENT_TEMP_TYPE ("paymentType") differ only in
     * case. SQLite matches column names without regard to case, so one table cannot hold both as
     * separate columns.
     */
    public static final String PAYMENT_METHOD_TYPE = "PaymentType";

    public static final String NUMBER_OF_DECIMAL_FOR_WEIGHT = "number_of_decimal_for_weight";

    public static final String PAYMENT_PLAN_URL = "payment_plan_url";

    public static final String PG_DATA_PAYMENT_TYPE = "payment_type";
    public static final String PG_DATA_IS_ENABLE = "is_enable";

    public static final String OTHER_TAX_DELETE = "deleteRecord";

    public static final String PAYMENT_STATUS_INVOICE_NUMBER = "mainInvoiceNumber";

    public static final String ORIGINAL_LINE_NUMBER = "originalLineNo";
    public static final String ORIGINAL_RECEIPT_NUMBER = "original_receipt_number";

    public static final String PRINTER_PRINTING_TECHNOLOGY = "printing_technology";
    public static final String PRINTER_TEXT_SIZE = "text_size";
    public static final String PRINTER_TEXT_GRAPHIC = "text_graphic";
    public static final String PRINTER_CHAR_SET = "char_set";
    public static final String PRINTER_CHAR_SET_POSITION = "char_set_position";
    public static final String PRINTER_DATA_SENDING_METHOD = "data_sending_method";
    /**
     * Private constants in this class can be referred to only by code inside DataBase. Other
     * classes get nothing from these names.
     */
    private static final String PRINTER_ADVANCED_PAPER_SIZE = "advanced_paper_size";

    public static final String PRE_APP_KEY = "app_key";


    public static final String OTHER_OPTION_REFERENCE = "other_option_reference";
    public static final String OTHER_OPTION_TYPE = "other_option_type";

    public static final String MEDIA_STATUS = "media_status";

    public static final String PRODUCT_ITEM_CODE = "item_code";

    public static final String PRODUCT_MEASUREMENT = "measurement";
    /**
     * MEASUREMENT and PRODUCT_MEASUREMENT hold the same value, so either one names the same
     * column. Keep them equal if code mixes them on one table.
     */
    public static final String MEASUREMENT = "measurement";

    /**
     * These OPTION_ names are private, like PRINTER_ADVANCED_PAPER_SIZE above. Making one public
     * adds it to what other classes depend on.
     */
    private static final String OPTION_REF_ID = "option_ref_id";
    private static final String OPTION_ITEM_NAME = "option_item_name";
    private static final String OPTION_ITEM_PRICE = "option_item_price";
    private static final String OPTION_ITEM_QTY = "option_item_qty";

    public static final String PRODUCT_COMMENT = "product_comment";
    public static final String ORIENTATION = "orientation";

    public static final String PO_ID = "po_id";
    public static final String PO_NUMBER = "po_number";

    private static final String LOCAL_PATH = "local_path";
    private static final String LAST_VALUE = "last_value";

    public static final String PRODUCT_PRICE = "price";

    public static final String POOL_ID = "pool_id";

    public static final String OPEN_BILL_POPUP = "open_bill_popup";

    public static final String ORDER_LEVEL_TOTAL_TAX = "o_level_total_taxes";
    public static final String PROCESS_CONFIRM = "confirm";

    /**
     * PACKED_PRODUCT_ID has the same value as PRODUCT_ID, and PACKED_ITEM_QTY has the same value
     * as KOT_QTY. Code can mix these on one table only while the values stay equal.
     */
    public static final String PACKED_PRODUCT_ID = "product_id";
    public static final String PACKED_ITEM_ID = "item_id";
    public static final String PACKED_ITEM_QTY = "qty";

    public static final String QTY_CHANGE = "qty_change";

    public static final String PRODUCT_PRICE_CHANGE = "price_change";

    public static final String PRE_OUTSTANDING = "pre_outstating";

    public static final String NUMBER_OF_DIGITS_FOR_PREFIX = "number_of_digits_for_prefix";

    public static final String MENU_ITEM_NAME = "menu_name";

    public static final String QUERY_ID = "query_id";
    public static final String QUERY_ERROR = "error";
    public static final String QUERY_STATUS = "status";
    public static final String QUERY_EXECUTE_TIME = "execute_time";
    public static final String QUERY_AFFECTED_COUNT = "effected_count";

    public static final String NEW_UNIT_COST = "new_unit_cost";
    public static final String NEW_INHAND_QTY = "new_inhand_qty";

    public static final String PAYMENT_ID = "payment_id";

    public static final String MULTIPLE_ORDER_TYPE = "multiple_order_type";

    public static final String ORDER_TYPE_ID = "order_type_id";
    public static final String ORDER_TYPE_NAME = "order_type_name";
    public static final String ORDER_TYPE_ENABLE = "enable";

    /**
     * PACKED_STATUS, PAY_STATUS, KOT_STATUS, LOGIN_STATUS, MENU_STATUS, Q_MANAGE_STATUS,
     * QUERY_STATUS, KOT_TARGET_STATUS and OTHER_TAX_INVOICE_ENABLE all hold "status". A single
     * query joining two of these tables needs the column qualified by table name, or SQLite
     * reports it as ambiguous.
     */
    public static final String PACKED_STATUS = "status";
    public static final String PAY_STATUS = "status";


    public static final String LAST_EDIT_POS_KEY = "last_edit_pos_key";

    public static final String PAYMENT_TEMP_VOUCHER_NAME = "voucher_name";

    /**
     * POINT_MAIN_INVOICE_NUMBER holds the same value as PAYMENT_STATUS_INVOICE_NUMBER. It is
     * private, so only code inside this class can use it.
     */
    private static final String POINT_CUSTOMER_ID = "customer_id";
    private static final String POINT_ADDED_DATE = "added_date";
    private static final String POINT_MAIN_INVOICE_NUMBER = "mainInvoiceNumber";
    private static final String POINT_RATE = "point_rate";

    private static final String QR_ENABLE = "qr_enable";
    private static final String QR_DATA_TYPE = "qr_data_type";
    private static final String QR_DATA_VALUE = "qr_data_value";


    public static final String LAST_SUBSCRIBE_DATE = "last_subscribe_date";
    public static final String LAST_LOGIN_DATE = "last_login_date";

    public static final String QUESTION = "question";
    public static final String REASON = "reason";

    public static final String REASON_DESC = "reason_desc";
    public static final String REASON_ID = "reason_id";

    public static final String MEDIAX_VALUE = "value";
    public static final String MEDIAX_KEY = "key";

    public static final String PAGES = "pages";

    public static final String POOL_NAME = "pool_name";

    public static final String LAST_UPDATE = "last_update";
    public static final String LIBRARY_CODE = "libraryCode";
    public static final String LICENSE_KEY = "license_key";
    public static final String LICENSE_NAME = "license_name";
    public static final String LOCATION = "location";
    public static final String LOCATION_ADDRESS = "location_address";
    public static final String LOCATION_DEVICE_KEY = "device_key";
    public static final String LOCATION_ID = "location_id";
    /**
     * LOCATION_NAME has the same value as LOCATION, so both refer to the same column.
     */
    public static final String LOCATION_NAME = "location";
    public static final String LOCATION_STATUS = "location_status";
    public static final String LOGIN_DATE = "LoginDate";
    public static final String LOGIN_EMAIL = "email";
    public static final String LOGIN_IMEI = "imei";
    public static final String LOGIN_LICENCE = "licence";
    public static final String LOGIN_NAME = "username";
    public static final String LOGIN_PASSWORD = "password";
    public static final String LOGIN_STATUS = "status";
    public static final String LOGIN_TIME = "LoginTime";
    public static final String LOGIN_USER = "login_user";
    public static final String LOGIN_USER_DELETE_PERMISSION_STATUS = "login_user_delete_permission_status";
    public static final String LOG_TYPE = "type";
    public static final String LOYALTY_ENABLE = "loyalty_enable";
    private static final String LOYALTY_LEVEL = "loyalty_level";
    public static final String MAIN_INVOICE_NUMBER = "main_invoice_number";
    public static final String MAIN_NUMBER = "MainInvoiceNumber";
    public static final String MASTER_USERNAME = "master_username";
    public static final String MAX_ID = "max_id";
    /**
     * MEASEUREMENT_NAME, OTHER_TAX_NAME, PROFILE_NAME and KOT_TARGET_NAME all hold "name". Joins
     * across these tables need each column qualified by table name.
     */
    public static final String MEASEUREMENT_NAME = "name";
    public static final String MEASEUREMENT_STATUS = "measurement_status";
    public static final String MENU_CATEGORY = "category";
    public static final String MENU_STATUS = "status";
    public static final String MERGE_INVOICE_NUMBER = "merge_invoice_number";
    public static final String MERGE_POS_KEY = "merge_pos_key";
    public static final String MODEL_NAME = "modelName";
    public static final String MODULE_NAME = "main_module";
    public static final String MODULE_VALUE = "value";
    public static final String MSG_ACTIVATED = "active_msg";
    public static final String MSG_ACTIVATION = "activation_msg";
    public static final String MSG_EMAIL = "sales_email";
    public static final String MSG_EXPIERD = "trial_expired";
    public static final String MSG_FOOTER1 = "footer_line1";
    public static final String MSG_FOOTER2 = "footer_line2";
    public static final String MSG_FOOTER_MOBILE = "footer_mobile";
    public static final String MSG_HEADER1 = "header_line1";
    public static final String MSG_HEADER2 = "header_line2";
    public static final String MSG_LAND = "sales_land";
    public static final String MSG_LIMITED = "limited_msg";
    public static final String MSG_PHONE = "sales_phone";
    public static final String MSG_PREMIUM = "premium_msg";
    public static final String MSG_TRIAL = "trial_msg";
    public static final String MSG_WEB = "sales_web";
    public static final String NO_OF_POINT = "no_off_point";
    public static final String NUMBER_OF_DIGITS_FOR_CHECKSUM = "number_of_digits_for_checksum";
    public static final String NUMBER_OF_DIGITS_FOR_PLU = "number_of_digits_for_PLU";
    public static final String NUMBER_OF_DIGITS_FOR_PRODUCT_CODE = "number_of_digits_for_product_code";
    public static final String NUMBER_OF_DIGITS_FOR_WEIGHT = "number_of_digits_for_weight";
    public static final String NUMBER_OF_MEDIA = "number_of_media";
    public static final String NUMER_OF_POOL = "number_of_pool";
    public static final String OPENING_BALANCE = "opening_balance";
    public static final String ORDER_DATE = "order_date";
    public static final String ORDER_JSON = "json";
    public static final String ORDER_QUERY = "in_query";
    public static final String ORDER_STATUS = "order_status";
    public static final String ORDER_SUB_TOTAL = "order_subtotal";
    public static final String ORDER_TIME = "order_time";
    public static final String ORDER_TOTAL = "order_total";
    public static final String ORDER_TYPE = "orderTypeStatus";
    /**
     * OTHER_TAX_CATEGORY, MENU_CATEGORY and PRODUCT_CATEGORY all hold "category". OTHER_TAX_MODE
     * matches KOT_TAX_MODE.
     */
    public static final String OTHER_TAX_CATEGORY = "category";
    public static final String OTHER_TAX_DEFUALT_VALUE = "defualt_value";
    public static final String OTHER_TAX_ENABLE = "isEnable";
    public static final String OTHER_TAX_FLAG = "flag";
    public static final String OTHER_TAX_INVOICE_ENABLE = "status";
    public static final String OTHER_TAX_METHOD = "other_tax_method";
    public static final String OTHER_TAX_MODE = "tax_mode";
    public static final String OTHER_TAX_NAME = "name";
    public static final String OTHER_TAX_TYPE = "type";
    public static final String OUTLET_ADDRESS = "outlet_address";
    public static final String OUTLET_CONTACT = "outlet_contact_number";
    public static final String OUTLET_NAME = "outlet_name";
    public static final String PACKAGE_EXPIRE_DATE = "expireDate";
    /**
     * PACKAGE_KEY and PRE_APP_KEY both hold "app_key". Changing one without the other stops them
     * meaning the same column or key.
     */
    public static final String PACKAGE_KEY = "app_key";
    public static final String PACKAGE_START_DATE = "startDate";
    public static final String PACKAGE_TYPE = "subscription_type";
    public static final String PAGES_ID = "pages_id";
    public static final String PARTNER_BUSINESS_NAME = "business_name";
    public static final String PARTNER_CONTACT_NUMBER = "contact_number";
    public static final String PARTNER_CONTACT_NUMBER_INTERNATIONAL = "support_phone_international";
    public static final String PARTNER_EMAIL = "email";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String PAYMENT_METHOD_DELETE_FLAG = "flag_delete";
    public static final String PAYMENT_METHOD_ORDER = "payment_method_order";
    private static final String PAYMENT_METHOD_PAID_POS_KEY = "paid_pos_key";
    public static final String PAYMENT_METHOD_UPLOAD_FLAG = "flag_upload";
    /**
     * The value is the column name exactly as spelled here. Editing the spelling of this or any
     * similar value points all code at a different column.
     */
    public static final String PAYMENT_STATUS = "staus";
    /**
     * The PAYMENT_TEMP_ amount, balance and reference values match the PAYMENT_METHOD_ ones at 124
     * to 128. Rows copied between these two sets of columns keep the same names.
     */
    public static final String PAYMENT_TEMP_AMOUNT = "Amount";
    public static final String PAYMENT_TEMP_AMOUNT_BALANCE = "Balance";
    public static final String PAYMENT_TEMP_REF = "PaymentReference";
    public static final String PAYMENT_TEMP_TYPE = "paymentType";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String PAY_CODE = "payCode";
    public static final String PAY_METHOD = "paymentMethod";
    public static final String PERSONAL_EMAIL = "personal_email";
    public static final String PERSONAL_PHONE = "personal_phone";
    public static final String PG_CODE = "pg_code";
    public static final String PG_NAME = "pg_name";
    private static final String PICKME_OPTION_NAME = "option_name";
    public static final String PLANE_ID = "plan_id";
    public static final String PLANE_NAME = "plan_name";
    public static final String PLANE_PRODUCT_PRICE = "product_price";
    public static final String POLICY_URL = "privacy_policy_url";
    public static final String PORT = "port";
    public static final String PORTAL_URL = "portal_url";
    public static final String PORTAL_USER_NAME = "portal_username";
    public static final String POSITION = "position";
    public static final String PRICE = "price";
    /**
     * PRICE_PLANE_ID and PLANE_ID both hold "plan_id". PRICE and PRODUCT_PRICE both hold "price".
     * Each pair stays interchangeable only while the values match.
     */
    public static final String PRICE_PLANE_ID = "plan_id";
    public static final String PRICE_PRODUCT_CODE = "product_code";
    public static final String PRINTER_DEVICE = "printer_device";
    public static final String PRINTER_DEVICE_ID = "device_id";
    public static final String PRINTER_DISPLAY_NAME = "display_name";
    /**
     * PRINTER_ENABLE, PG_DATA_IS_ENABLE and LOYALTY_PROGRAM_ENABLE all hold "is_enable".
     * PRINTER_DEVICE_ID matches KOT_TARGET_DEVICE_ID, and PRINTER_PAPER_SIZE matches
     * KOT_PAPER_SIZE.
     */
    public static final String PRINTER_ENABLE = "is_enable";
    public static final String PRINTER_ID = "printerID";
    public static final String PRINTER_NAME = "printer_name";
    public static final String PRINTER_PAPER_SIZE = "paper_size";
    public static final String PRINTER_TYPE = "printer_type";
    public static final String PRIORITY = "priority";
    public static final String PRODUCT_BARCODE = "barcode";
    public static final String PRODUCT_CATEGORY = "category";
    public static final String PRODUCT_CODE = "product_code";
    public static final String PRODUCT_COST = "default_cost";
    public static final String PRODUCT_CREATE_BY = "create_by";
    public static final String PRODUCT_END = "status";
    public static final String PRODUCT_IDS = "productsIDs";
    public static final String PRODUCT_IMAGE_PATH = "imagePath";
    public static final String PRODUCT_INVOICE_MAX_QTY = "max_qty";
    public static final String PRODUCT_INVOICE_STOCK_ADD = "invoice_stock";
    public static final String PRODUCT_IS_DEMO = "is_demo";
    public static final String PRODUCT_IS_KOT = "is_kot";
    /**
     * PRODUCT_NAME matches KOT_PRODUCT_NAME and PRODUCT_IS_KOT matches KOT_ITEM_IS_KOT. Rows
     * copied from products into KOT rows can keep the same column names.
     */
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_NOTES = "notes";
    public static final String PRODUCT_ORDER = "product_oder";
    public static final String PRODUCT_QTY = "product_qty";
    public static final String PRODUCT_STOCK_CONTROL = "stock_control";
    public static final String PRODUCT_STOCK_EXPIRE = "stock_expire";
    public static final String PRODUCT_TAX_CODE = "taxcode";
    public static final String PRODUCT_TAX_VALUE = "taxvalue";
    public static final String PRODUCT_TEMP_IS_CORRECT = "isCorrect";
    public static final String PRODUCT_TOTAL = "product_total";
    public static final String PRODUCT_TYPE = "product_type";
    public static final String PRODUCT_UPLOAD_FLAG = "uploadFlag";
    public static final String PROD_TAX_CODE = "Product_tax_code";
    public static final String PROFILE_ADDRESS = "address";
    public static final String PROFILE_CITY = "city";
    public static final String PROFILE_COMPANY_NAME = "companyname";
    public static final String PROFILE_COUNTRY = "country";
    public static final String PROFILE_CURRENCY = "currency";
    public static final String PROFILE_DECI_PLACE = "decimalPlace";
    public static final String PROFILE_DISCOUNT_TYPE = "discountType";
    /**
     * PROFILE_EMAIL, LOGIN_EMAIL and PARTNER_EMAIL all hold "email". Nothing in the value shows
     * which table it belongs to.
     */
    public static final String PROFILE_EMAIL = "email";
    public static final String PROFILE_IS_BACKUP = "isBackup";
    public static final String PROFILE_JOB = "job";
    public static final String PROFILE_LANGUAGE = "language";
    public static final String PROFILE_NAME = "name";
    public static final String PROFILE_NOTES = "notes";
    public static final String PROFILE_NUM_FORMAT = "numFormat";
    public static final String PROFILE_PHONE = "phone";
    public static final String PROFILE_SERVICE_CHARGE = "serviceCharge";
    public static final String PROFILE_SERVICE_CHARGE_STATUS = "serviceChargeStatus";
    /**
     * Q_ values use camelCase, such as "kotNo" and "queueId". A snake_case spelling of the same
     * word would be a different column.
     */
    public static final String Q_KOT_NO = "kotNo";
    public static final String Q_MANAGE_DATE = "date";
    public static final String Q_MANAGE_INVOICE_NO = "invoiceNo";
    public static final String Q_MANAGE_ORDER_ID = "orderId";
    public static final String Q_MANAGE_QUEUE_ID = "queueId";
    public static final String Q_MANAGE_SEQ_NO = "seqNo";
    public static final String Q_MANAGE_STATUS = "status";
    public static final String Q_MANAGE_TYPE = "type";
    public static final String Q_TARGET_ID = "targetId";

}
