package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;
import com.norvenex.models.GRN;

/**
 * Holds the database version, the file name and the column and table names as string constants.
 * The string value is the identifier SQL sees, not the Java name. Several Java names differ from
 * their values, and several values are shared. Any change to a value has to match the schema
 * already stored in existing database files.
 */
public class DataBase extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares the version it is given with the one stored in the database file.
     * A higher number runs onUpgrade on existing installs. A lower one runs onDowngrade, whose
     * default implementation throws. A value below that alters an existing table's columns needs
     * this number raised and a matching upgrade step, or older files keep their old columns.
     */
    public static final int DATABASE_VERSION = 241;
    /**
     * Used as a SQLiteOpenHelper database name, a different value opens a new, empty file and
     * leaves the existing data in the old one.
     */
    private static final String DATABASE_NAME = "NorveNexDB";
    public static final String DATE_TIME = "date_time";

    /**
     * Many values below repeat across constants, such as "name", "type", "is_enable",
     * "flag_upload", "customer_id" and "end_date". Such constants stay distinct only while they
     * are used against different tables. Two of them put in the same row or select list name one
     * column, not two. Changing one constant's value never changes the others that share it.
     */
    public static final String DB_ERROR = "error";
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_TYPE = "device_type";
    public static final String DSMR_PRINT_BY = "dsmr_print_by";
    /**
     * EMP_TYPE is "type", while EMP_TYPE_NAME and EMP_NAME are both "name". Used against one
     * table, the two name constants reach the same column.
     */
    public static final String EMP_TYPE = "type";
    public static final String EMP_TYPE_NAME = "name";
    public static final String EMP_CONTACT = "contact";
    public static final String EMP_FLAG_DELETE = "flag_delete";
    public static final String EMP_FLAG_UPLOAD = "flag_upload";
    public static final String EMP_ID = "emp_id";
    public static final String EMP_NAME = "name";
    public static final String EMPLOYEE_NAME = "employee_name";
    public static final String EMPLOYEE_USERNAME = "employee_username";
    public static final String END_TIME = "end_time";
    public static final String END_DATE = "end_date";
    public static final String END_DATE_TIME = "end_date_time";
    public static final String DUE_DATE_TIME = "due_date_time";
    public static final String DEVICE_ID = "device_id";
    /**
     * "Date" differs from D_DATE's "date" only in case. SQLite matches column names without regard
     * to case, so in one table both refer to the same column.
     */
    public static final String DATE = "Date";
    public static final String DATA_TYPE = "data_type";
    public static final String D_DATE = "date";
    public static final String DISCOUNT_VALUE = "value";
    public static final String DISCOUNT_VALUE_TYPE = "value_type";
    public static final String DISCOUNT_APPLY_TO_INVOICE = "apply_to_invoice";
    /**
     * "invoiceNumber" differs only in case from CUSTOMER_ORDER_INVOICE_NUMBER's "InvoiceNumber".
     * The same holds for CUSTOMER_EMIAL_INVOICE_NUMBER and CUSTOMER_ORDER_MAIN_NUMBER. SQL treats
     * each pair as one column. Java string comparison with equals does not.
     */
    public static final String DISCOUNT_INVOICE_NUMBER = "invoiceNumber";
    public static final String DISCOUNT_PLAN_CUSTOMER_ID = "customer_id";
    public static final String DISCOUNT_PLAN_CUSTOMER_ON = "customer_on";
    public static final String DISCOUNT_PLAN_DAY_ID = "day_id";
    public static final String DISCOUNT_PLAN_DAY_IS_ENABLE = "is_enable";
    public static final String DISCOUNT_PLAN_DAY_NAME = "day_name";
    /**
     * These hold the same strings as END_DATE and END_TIME above. Editing one pair leaves the
     * other as it was.
     */
    public static final String DISCOUNT_PLAN_END_DATE = "end_date";
    public static final String DISCOUNT_PLAN_END_TIME = "end_time";
    public static final String DISCOUNT_PLAN_ID = "plan_id";
    public static final String DISCOUNT_PLAN_IS_ENABLE = "is_enable";
    public static final String DISCOUNT_PLAN_NAME = "plan_name";
    public static final String DISCOUNT_PLAN_PRODUCT_CODE = "product_code";
    public static final String DISCOUNT_PLAN_PRODUCT_IS_ENABLE = "is_enable";
    public static final String DISCOUNT_PLAN_START_DATE = "start_date";
    public static final String DISCOUNT_PLAN_START_TIME = "start_time";
    public static final String DISCOUNT_PLAN_TYPE = "plan_type";
    public static final String DISCOUNT_RECORD_TYPE = "discount_record_type";
    public static final String DISCOUNT_TABLE_ID = "table_id";
    public static final String DISCOUNT_TYPE = "discount_type";
    public static final String DESTINATION_CODE = "code";
    public static final String CUSTOMER_IMAGE = "img";
    public static final String F_ID = "f_id";
    public static final String EFECTIVE_DATE = "efective_date";
    /**
     * CUSTOMER_UPLOAD_FLAG shares "flag_upload" with EMP_FLAG_UPLOAD.
     */
    public static final String CUSTOMER_UPLOAD_FLAG = "flag_upload";
    public static final String DESTINATION_DESCRIPTION = "description";
    public static final String DESTINATION_TYPE = "type";
    public static final String DEFAULT_ORDER_TYPE = "is_default";
    public static final String EXTERNAL_BARCODE = "external_barcode";
    public static final String CUSTOMER_TYPE = "customer_type";
    public static final String FIRST_LOGIN_DATE = "firstLoginDate";
    public static final String DELETE_FLAG = "delete_flag";
    public static final String DELETE_DATA_TABLE = "table_name";
    public static final String DELETE_DATA_COLUMN_VALUE = "data_value";
    public static final String DELETE_DATA_USER = "user";
    public static final String DELETE_DATA_DATE = "create_date";
    public static final String DELETED_DATETIME = "deleted_datetime";
    public static final String DELETE_DATA_TEMP_INVOICE_NUMBER = "temp_invoice_number";
    public static final String DELETE_DATA_TYPE = "type";
    public static final String DELETE_DATA_TABLE_COLUMN = "table_column";
    public static final String DELETE_DATA_INVOICE_TYPE = "invoiceType";
    public static final String CUS_DISPLAY_IP = "display_ip";
    public static final String CUS_DISPLAY_NAME = "name";
    public static final String CUS_DISPLAY_KEY = "display_key";
    public static final String DELETE_DATA_VALUE1 = "data_value1";
    public static final String DELETE_DATA_VALUE2 = "data_value2";
    public static final String DECIMAL_SEPARATOR = "decimal_separator";
    public static final String DATE_FORMAT = "date_format";
    public static final String EXPIRE_MODE = "expire_mode";
    public static final String DURATION = "duration";
    public static final String EXPIRE_DATE = "expireDate";
    public static final String DELETE_REQUEST_APPROVED_USER = "delete_request_approved_user";
    public static final String EDIT_USER = "invoice_username";
    public static final String DELETE_USER = "deleted_by";
    public static final String FLAG_INVOICE_DELETE = "invoice_delete_flag";
    public static final String DELETED_REASON = "deleted_reason";
    public static final String DELETED_ADDONS_NAME = "addon_name";
    public static final String DELETE_FREE_BILL = "delete_free_bill";
    public static final String CUSTOMER_CODE = "customer_code";
    /**
     * DOWNLOAD_TYPE and DOWNLOAD_DATA_TYPE share their values with the other "type" constants and
     * with DATA_TYPE.
     */
    public static final String DOWNLOAD_TYPE = "type";
    public static final String DOWNLOAD_DATA_TYPE = "data_type";
    /**
     * These download constants are private. Only code in this class can name those columns through
     * them.
     */
    private static final String DOWNLOAD_URL = "dowunload_url";
    private static final String DOWUNLOAD_STATUS = "download_status";
    /**
     * CUSTOMER_ORDER_IP is "device_ip" while FINISH_ORDER_IP is "tab_ip". The two values differ
     * even though both constants carry an IP.
     */
    public static final String CUSTOMER_ORDER_IP = "device_ip";
    public static final String EMAIL_BILL = "email_bill";
    public static final String DATA_SAVED_FROM = "data_saved_from";
    public static final String DAY_END_ID = "day_end_id";
    public static final String DAY_END_TRANSACTION_DATE = "transaction_date";
    public static final String DISTRIBUTOR_CODE_STATUS = "distributor_code_status";
    public static final String DISTRIBUTOR_CONTACT_NUMBER = "support_phone";
    public static final String DISTRIBUTOR_EMAIL = "support_email";
    public static final String DISTRIBUTOR_BUSINESS_NAME = "business_name";
    public static final String DELIVERY_MODE = "delivery_mode";
    public static final String DELIVERY_ADDRESS_1 = "address_line1";
    public static final String DELIVERY_ADDRESS_2 = "address_line2";
    public static final String DELIVERY_CITY = "city_town";
    /**
     * DELIVERY_FULL_NAME holds "customer_name", the same value as CUSTOMER_NAME.
     */
    public static final String DELIVERY_FULL_NAME = "customer_name";
    public static final String DELIVERY_NOTE = "delivery_note";
    public static final String DELIVERY_ORDER_ID = "order_id";
    public static final String DELIVERY_PHONE = "phone_number";
    public static final String DELIVERY_PROVINCE = "state_province_region";
    /**
     * The ESI_* constants are private to this class. ESI_IS_ENABLE shares "is_enable" with the
     * discount plan, customer level and dual pricing constants.
     */
    private static final String ESI_SYSTEM_CODE = "system_code";
    private static final String ESI_CUSTOMER_API_KEY = "customer_api_key";
    private static final String ESI_EXTERNAL_ID = "external_id";
    private static final String ESI_IS_ENABLE = "is_enable";
    public static final String DEMO_INVOICE_COUNT = "demo_invoice_count";
    public static final String CUSTOMER_IMG_BACKUP = "img_backup";
    public static final String CUSTOMER_LOYALTY_PROGRAM = "loyalty_program";
    public static final String DEFAULT_SURCHARGE_VALUE = "default_surcharge_value";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String CUSTOMER_L_NAME = "customer_lname";
    public static final String CUSTOMER_BUSINESS_NAME = "customer_business_name";
    public static final String CUSTOMER_ORG_NAME = "company_name";
    public static final String CUSTOMER_CONTACT = "customer_contact_number";
    public static final String CUSTOMER_EMAIL = "email";
    public static final String CUSTOMER_EMAIL_ADDRESS = "email_address";
    public static final String CUSTOMER_JOB = "jobTitle";
    public static final String CUSTOMER_EMIAL_INVOICE_NUMBER = "mainInvoiceNumber";
    public static final String CUSTOMER_ORDER_CASHIER = "cashierName";
    /**
     * Mixed-case values such as "ChargeTotalCharge" and "InvoiceTotal" are kept as written. A
     * column name read back from a cursor carries the case used when the table was created.
     */
    public static final String CUSTOMER_ORDER_CHARGE_TOTAL_CHARGE = "ChargeTotalCharge";
    public static final String CUSTOMER_ORDER_COMENT = "comment";
    public static final String CUSTOMER_ORDER_CREATE_BY = "create_by";
    public static final String CUSTOMER_ORDER_CUSTOMER_ID = "CustomerID";
    public static final String CUSTOMER_ORDER_DATE = "InvoiceDate";
    public static final String CUSTOMER_ORDER_DELETE_FLAG = "customer_order_delete_flag";
    public static final String CUSTOMER_ORDER_DISCOUNT = "Discount";
    public static final String CUSTOMER_ORDER_FULL_INVOICE_DISCOUNT = "FinalTotalDiscount";
    public static final String CUSTOMER_ORDER_INVOICE_NUMBER = "InvoiceNumber";
    public static final String CUSTOMER_ORDER_IS_FINISH = "isFinish";
    public static final String CUSTOMER_ORDER_ITEMCODE = "itemcode";
    public static final String CUSTOMER_ORDER_ITEMTYPE_NUMBER = "TypeNumber";
    public static final String CUSTOMER_ORDER_ITEM_COST = "ItemCost";
    public static final String CUSTOMER_ORDER_ITEM_DISCOUNT = "discountValue";
    public static final String CUSTOMER_ORDER_ITEM_DISCOUNT_TYPE = "discountType";
    public static final String CUSTOMER_ORDER_ITEM_IS_KOT = "is_kot";
    public static final String CUSTOMER_ORDER_ITEM_STATUS = "item_status";
    public static final String CUSTOMER_ORDER_KOT_NO = "kot_no";
    public static final String CUSTOMER_ORDER_KOT_TARGET = "kot_target";
    public static final String CUSTOMER_ORDER_MAIN_NUMBER = "MainInvoiceNumber";
    public static final String CUSTOMER_ORDER_NUMBER = "orderNumber";
    public static final String CUSTOMER_ORDER_ORDER_TYPE = "order_type";
    public static final String CUSTOMER_ORDER_PAYMENT_METHOD = "PayMethod";
    public static final String CUSTOMER_ORDER_PRICE = "ItemPrice";
    public static final String CUSTOMER_ORDER_QTY = "qty";
    public static final String CUSTOMER_ORDER_REFERENCE = "Reference";
    public static final String CUSTOMER_ORDER_STATUS = "status";
    public static final String CUSTOMER_ORDER_STOCK_ID = "stockID";
    public static final String CUSTOMER_ORDER_SUPPLIER_ID = "SupplierID";
    public static final String CUSTOMER_ORDER_TABLE_CODE = "table_code";
    public static final String CUSTOMER_ORDER_TAX_MODE = "tax_mode";
    public static final String CUSTOMER_ORDER_TAX_VALUE = "taxValue";
    public static final String CUSTOMER_ORDER_TIME = "InvoiceTime";
    public static final String CUSTOMER_ORDER_TOTAL = "InvoiceTotal";
    public static final String CUSTOMER_ORDER_TOTAL_DISCOUNT = "TotalDiscount";
    public static final String CUSTOMER_ORDER_TOTAL_TAX = "ChargeTotalTax";
    public static final String CUSTOMER_ORDER_TYPE = "customer_order_type";
    public static final String CUSTOMER_ORDER_UNIQUE_ID = "unique_id";
    public static final String CUSTOMER_PHONE = "phone";
    public static final String CUSTOMER_REGION = "region";
    public static final String CUSTOMER_CITY = "city";
    public static final String CUSTOMER_COUNTRY = "country";
    public static final String CUSTOMER_POSTAL_CODE = "postalcode";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String CUSTOMER_LEVEL_ID = "level_id";
    public static final String CUSTOMER_LEVEL_MINIMUM_POINTS = "minimum_points";
    public static final String CUSTOMER_LEVEL_NAME = "level_name";
    public static final String CUSTOMER_LEVEL_IS_ENABLE = "is_enable";
    public static final String CUSTOMER_ORDER_VALUE_TYPE = "ValueType";
    public static final String CUSTOMER_ORDER_ST_CONTROL = "stControlMode";
    public static final String CUSTOMER_NOTES = "notes";
    public static final String CUSTOMER_BIRTHDAY = "customer_birthday";
    public static final String CUSTOMER_FEEDBACK = "customer_feedBack";
    public static final String CUSTOMER_LOYALTY_POINT = "loyalty_point";
    public static final String CUSTOMER_TOTAL_LOYALTY_POINT = "total_loyalty_point";
    public static final String CUSTOMER_POINT_TYPE = "customer_point_type";
    public static final String CUSTOMER_LOYALITY_STATUS = "loyality_status";
    public static final String CUSTOMER_LOYALTY_TYPE = "loyalty_name";
    public static final String CUSTOMER_LOYALTY_TYPE_CODE = "loyalty_code";
    public static final String CUSTOMER_PROGRAM_CODE = "program_code";
    public static final String CUSTOMER_QR_STATUS = "qr_status";
    public static final String CUSTOMER_OUTSTANDING = "customer_outstanding";
    public static final String CUSTOMER_LOCATION_OUTSTANDING = "location_outstanding";
    /**
     * CUSTOMER_DURATION shares "duration" with DURATION above. CUSTOMER_START_DATE and
     * CUSTOMER_END_DATE are the short values "start" and "end".
     */
    public static final String CUSTOMER_DURATION = "duration";
    public static final String CUSTOMER_START_DATE = "start";
    public static final String CUSTOMER_END_DATE = "end";
    public static final String CUSTOMER_STATUS = "status";
    public static final String CUS_ORDER_NO = "custOrderNo";
    public static final String CUSTOMER_DISPLAY_BASE_URL = "customer_display_image_base_url";
    public static final String CUSTOMER_DISPLAY_BG_LOGO = "customer_display_bg_logo";
    public static final String CUSTOMER_DISPLAY_HEADER = "customer_display_header";
    public static final String CUSTOMER_DISPLAY_LOGO = "customer_display_logo";
    public static final String CUSTOMER_DISPLAY_PORT = "customer_display_port";
    public static final String CUSTOMER_DISPLAY_QR_URL = "customer_display_image_qr_url";
    private static final String ENABLED_TABLE_API_Feature = "enabled";
    public static final String DPS_PRICING_VALUE = "dual_pricing_value";
    public static final String DPS_PRICING_VALUE_TYPE = "dual_pricing_value_type";
    public static final String DPS_IS_ENABLE = "is_enable";
    public static final String DPS_PRICE_NAME_1 = "price_name_1";
    public static final String DPS_PRICE_NAME_2 = "price_name_2";
    private static final String DRAWER_COMMAND = "drawer_command";
    private static final String DUAL_DISPLAY = "dual_display";
    public static final String EBT_ENABLE = "ebt_enable";

    /**
     * The CWSFD_* constants are private. CWSFD_TIN_NUMBER, CWSFD_VAT_NUMBER, CWSFD_BRN_NUMBER and
     * CWSFD_CUSTOMER_ID_NUMBER hold the same strings as the CUSTOMER_* constants further down.
     */
    private static final String CWSFD_MY2INVOICE = "myinvoice2u";
    private static final String CWSFD_TIN_NUMBER = "tin_number";
    private static final String CWSFD_VAT_NUMBER = "vat_number";
    private static final String CWSFD_BRN_NUMBER = "brn_number";
    private static final String CWSFD_COUNTRY_NAME = "country_name";
    private static final String CWSFD_CUSTOMER_ID_NUMBER = "customer_id_number";
    private static final String CWSFD_CUSTOMER_ID_TYPE = "customer_id_type";
    private static final String CWSFD_IS_ALL_USERS_LOGIN_BLOCK = "is_all_users_login_block";
    private static final String CWSFD_IS_ENABLE = "is_enable";
    private static final String CWSFD_ITEM_CLASSIFICATION_CODE = "item_classification_code";
    private static final String CWSFD_PAYMENT_GATEWAY = "payment_gateway";
    private static final String CWSFD_TAX_CATEGORY_CODE = "tax_category_code";
    private static final String CUSTOMER_ID_NUMBER = "customer_id_number";
    private static final String CUSTOMER_ID_TYPE_CODE = "customer_id_type_code";
    private static final String CUSTOMER_ID_TYPE_NAME = "customer_id_type_name";
    private static final String CUSTOMER_IS_CREDIT_CUSTOMER = "is_credit_customer";
    private static final String CUSTOMER_IS_VALIDATE_CREDIT_LIMIT = "is_validate_credit_limit";

    /**
     * These match the CWSFD_* tax number values above. Each pair names the same column wherever
     * both are used on one table.
     */
    private static final String CUSTOMER_TIN_NUMBER = "tin_number";
    private static final String CUSTOMER_VAT_NUMBER = "vat_number";
    private static final String CUSTOMER_BRN_NUMBER = "brn_number";
    public static final String GRN_ID = "grn_id";
    /**
     * Inside this class the simple name GRN in an expression resolves to this String field, not to
     * the imported com.norvenex.models.GRN. A variable obscures a type of the same name. Code
     * here that needs the model's static members must use its qualified name.
     */
    public static final String GRN = "grn";
    public static final String GRN_NUMBER = "grn_number";
    public static final String GRN_DATE = "grn_date";
    public static final String GRN_COMMENT = "grn_comment";
    public static final String GRN_QTY = "grn_qty";
    public static final String GRN_AMOUNT = "grn_amount";
    public static final String GRN_FROM = "grn_from";


public static final String DAY_END = "day_end";

    private static final String EXTERNAL_SCALE_AVAILABLE ="scale_available";
    private static final String EXTERNAL_SCANNER_AVAILABLE ="scanner_available";
    private static final String EXTERNAL_SCALE_ENABLE_STATUS ="scale_enable_status";
    private static final String EXTERNAL_SCANNER_ENABLE_STATUS ="scanner_enable_status";
    /**
     * "port", "ip_address" and EXTERNAL_SCANNER_SCALE_NAME's "name" are generic values. Whether
     * they are the same column as another "name" depends only on the table they are used with.
     */
    private static final String EXTERNAL_SCALE_PORT ="port";
    private static final String EXTERNAL_SCALE_IP ="ip_address";

    private static final String EXTERNAL_SCANNER_SCALE_NAME = "name";

    /**
     * E_COM_ORDER_TYPE shares "order_type" with CUSTOMER_ORDER_ORDER_TYPE and
     * FREE_BILL_ORDER_TYPE. E_COM_CUSTOMER_ID shares "customer_id" with CUSTOMER_ID and
     * DISCOUNT_PLAN_CUSTOMER_ID.
     */
    public static final String E_COM_SYSTEM_UNIQUE_ID = "system_unique_id";
    public static final String E_COM_ORDER_TYPE = "order_type";
    public static final String E_COM_ORDER_DATE_TIME = "order_date_time";
    public static final String E_COM_CUSTOMER_ID = "customer_id";
    public static final String E_COM_ORDER_TOTAL = "order_total";
    public static final String E_COM_ORDER_DATE = "order_date";
    public static final String E_COM_ORDER_TIME = "order_time";
    public static final String E_COM_ORDER_REF_ID = "order_reference_id";
    public static final String E_COM_ORDER_REF_NUM = "order_reference_number";
    public static final String E_COM_COMMENT = "comment";
    public static final String E_COM_ORDER_STATUS_ID = "channel_order_status_id";
    public static final String E_COM_ORDER_STATUS_NAME = "channel_order_status_name";
    public static final String E_COM_ORDER_CHANNEL = "order_channel";
    public static final String E_COM_SYSTEM_ORDER_STATUS = "system_order_status";

    private static final String E_COM_ADDON_NAME = "addon_name";
    private static final String E_COM_IS_CHARGE = "is_charge";
    private static final String E_COM_IS_VIEWED = "is_viewed";
    private static final String E_COM_SEPARATE_ITEM_QTY = "seperate_item_qty";
    private static final String E_COM_ITEM_TAX = "item_tax";
    private static final String E_COM_TAX_TYPE = "tax_type";
    private static final String E_COM_APPLY_TAX_AFTER_OTHER_TAXES = "apply_tax_after_other_taxes ";

    public static final String E_COM_PRODUCT_TYPE_NUM = "product_type_number";
    public static final String E_COM_PRODUCT_PRICE = "product_price";
    public static final String E_COM_PRODUCT_COST = "product_cost";

    private static final String FEATURE_JSON = "feature_json";
    private static final String FEATURE_HASH = "feature_hash";
    private static final String FEATURE_KEY = "feature_key";
    public static final String FEATURE_ID = "featuresId";
    public static final String FEATURE_TITLE = "featureTitle";

    public static final String FAKE_REPORT = "fake_report";
    public static final String FAKE_REPORT_PRESENTAGE = "fake_report_presentage";
    public static final String FAVOURITE_ORDER = "favourite_order";
    public static final String FEED = "feed";
    public static final String FILE_PATH = "file_path";
    public static final String FIREBASE_TOKEN = "token";
    public static final String FISCALIZATION_METHOD = "fiscalization_method";
    public static final String FLOOR_ID = "floor_id";
    public static final String FRAME_ID = "frame_id";

    /**
     * FINISH_ORDER_KOT_NO, FINISH_ORDER_STATUS and FINISH_ORDER_UNIQUE_ID hold the same strings as
     * the CUSTOMER_ORDER_* constants with those suffixes.
     */
    public static final String FINISH_ORDER_IP = "tab_ip";
    public static final String FINISH_ORDER_KOT_NO = "kot_no";
    public static final String FINISH_ORDER_SEND = "isSend";
    public static final String FINISH_ORDER_STATUS = "status";
    public static final String FINISH_ORDER_UNIQUE_ID = "unique_id";

    /**
     * Each FREE_BILL_* value equals the matching CUSTOMER_ORDER_* value, for example
     * "InvoiceNumber", "ItemPrice" and "is_kot". Changing one set alone makes the column names of
     * the two tables diverge.
     */
    public static final String FREE_BILL_CASHIER = "cashierName";
    public static final String FREE_BILL_CHARGE_TOTAL_CHARGE = "ChargeTotalCharge";
    public static final String FREE_BILL_CHARGE_TOTAL_TAX = "ChargeTotalTax";
    public static final String FREE_BILL_CUSTOMER_ID = "CustomerID";
    public static final String FREE_BILL_DATE = "InvoiceDate";
    public static final String FREE_BILL_DISCOUNT = "Discount";
    public static final String FREE_BILL_FULL_INVOICE_DISCOUNT = "FinalTotalDiscount";
    public static final String FREE_BILL_IS_KOT = "is_kot";
    public static final String FREE_BILL_ITEMCODE = "itemcode";
    public static final String FREE_BILL_ITEMTYPE_NUMBER = "TypeNumber";
    public static final String FREE_BILL_ITEM_COST = "ItemCost";
    public static final String FREE_BILL_MAIN_NUMBER = "MainInvoiceNumber";
    public static final String FREE_BILL_NUMBER = "InvoiceNumber";
    public static final String FREE_BILL_ORDER_TYPE = "order_type";
    public static final String FREE_BILL_PRICE = "ItemPrice";
    public static final String FREE_BILL_QTY = "qty";
    public static final String FREE_BILL_REFERENCE = "Reference";
    public static final String FREE_BILL_STOCK_ID = "stockID";
    public static final String FREE_BILL_ST_CONTROL = "stControlMode";
    public static final String FREE_BILL_SUPPLIER_ID = "SupplierID";
    public static final String FREE_BILL_TABLE_CODE = "table_code";
    public static final String FREE_BILL_TAX_MODE = "tax_mode";
    public static final String FREE_BILL_TAX_VALUE = "taxValue";
    public static final String FREE_BILL_TIME = "InvoiceTime";
    public static final String FREE_BILL_TOTAL = "InvoiceTotal";
    public static final String FREE_BILL_TOTAL_DISCOUNT = "TotalDiscount";
    public static final String FREE_BILL_VALUE_TYPE = "ValueType";

    public static final String FROM_LOCATION_ADDRESS = "from_location_address";
    public static final String FROM_LOCATION_ID = "from_location_id";
    public static final String FROM_LOCATION_NAME = "from_location_name";

    /**
     * GATEWAY_IS_ENABLE is "enable", not the "is_enable" used by the other enable flags, so the
     * two never refer to the same column. GATEWAY_NAME shares "name" with the employee and display
     * constants.
     */
    public static final String GATEWAY_CURRENCY = "currency";
    public static final String GATEWAY_IS_ENABLE = "enable";
    public static final String GATEWAY_NAME = "name";
    public static final String GATEWAY_PUBLISH_KEY = "publish_key";
    public static final String GATEWAY_SECRET_KEY = "secret_key";

}
