package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;

// SQL statements that create the local database tables, along with constants holding table and column names.
public class DataBase extends SQLiteOpenHelper {

    /**
     * Both key columns default to '', so every row inserted without them shares the key ('', ''),
     * and a second such insert breaks the UNIQUE constraint.
     */
    public static final String CREATE_TABLE_TAX_LINE_NUMBER_MAP = "CREATE TABLE IF NOT EXISTS TaxLineNumberMap(id INTEGER PRIMARY KEY AUTOINCREMENT,originalLineNo TEXT DEFAULT '',taxCode TEXT DEFAULT '', UNIQUE (originalLineNo,taxCode));";

    /**
     * pages_id is UNIQUE and defaults to 0, so only one row can leave it out.
     */
    private static final String CREATE_TABLE_PAGES = "CREATE TABLE IF NOT EXISTS pages(id INTEGER PRIMARY KEY AUTOINCREMENT,pages TEXT DEFAULT '',pages_id INTEGER DEFAULT 0, UNIQUE(pages_id));";

    /**
     * The key has five columns, so the same plan on the same invoice line is kept once per
     * discount_record_type. discount_ref defaults to the text '1', not to a number.
     */
    private static final String CREATE_TABLE_DELETED_DISCOUNT = "CREATE TABLE IF NOT EXISTS Deleted_discount(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "invoiceNumber TEXT DEFAULT '', " +
            "plan_id TEXT DEFAULT '', " +
            "plan_name TEXT DEFAULT '', " +
            "discount_type TEXT DEFAULT '', " +
            "discount_value TEXT DEFAULT '', " +
            "discount_ref TEXT DEFAULT '1', " +
            "apply_to_invoice INTEGER DEFAULT 0, " +
            "customer_on INTEGER DEFAULT 0, " +
            "isBackup INTEGER DEFAULT 0, " +
            "location_id TEXT DEFAULT '', " +
            "bill_type INTEGER DEFAULT 0, " +
            "originalLineNo TEXT DEFAULT '', " +
            "license_key TEXT DEFAULT '', " +
            "discount_record_type INTEGER DEFAULT 0, " +
            "is_restructuring INTEGER DEFAULT 0, " +
            "version_code INTEGER DEFAULT 0, " +
            "invoice_date_time TEXT DEFAULT '', " +
            "invoice_delete_flag INTEGER DEFAULT 0, " +
            "UNIQUE(invoiceNumber,originalLineNo, license_key,plan_id,discount_record_type)" +
            ");";

    /**
     * Every statement here uses IF NOT EXISTS, so editing a column list only shapes new databases;
     * a device that already has this table keeps its old columns. MainInvoiceNumber has no
     * default, so a row that omits it stores NULL, and SQLite treats NULLs as distinct under
     * UNIQUE, so such rows never conflict with each other.
     */
    private static final String CREATE_TABLE_DELETED_KOT_TEMP = "CREATE TABLE IF NOT EXISTS Deleted_kot_temp(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "KotNumber TEXT," +
            "InvoiceNumber INTEGER," +
            "itemcode TEXT," +
            "product_name TEXT," +
            "qty DOUBLE DEFAULT 0," +
            "ItemPrice TEXT," +
            "ItemCost TEXT," +
            "InvoiceTotal TEXT," +
            "Discount TEXT," +
            "InvoiceDate DATE," +
            "InvoiceTime TEXT," +
            "CustomerID TEXT," +
            "SupplierID TEXT," +
            "PayMethod TEXT," +
            "TotalDiscount DOUBLE DEFAULT 0," +
            "taxValue DOUBLE DEFAULT 0," +
            "stockID INTEGER," +
            "MainInvoiceNumber INTEGER," +
            "TypeNumber INTEGER," +
            "ValueType TEXT," +
            "ChargeTotalTax TEXT," +
            "ChargeTotalCharge TEXT," +
            "FinalTotalDiscount TEXT," +
            "Reference TEXT," +
            "cashierName TEXT," +
            "stControlMode INTEGER DEFAULT 1," +
            "tax_mode TEXT DEFAULT 'Exclude Tax'," +
            "table_code TEXT DEFAULT ''," +
            "order_type TEXT DEFAULT ''," +
            "status INTEGER DEFAULT 1," +
            "comment TEXT DEFAULT ''," +
            "item_status INTEGER DEFAULT 0," +
            "is_kot INTEGER DEFAULT 0," +
            "emp_id TEXT DEFAULT ''," +
            "kot_note TEXT DEFAULT ''," +
            "item_addons TEXT DEFAULT ''," +
            "item_remark TEXT DEFAULT ''," +
            "is_combo INTEGER DEFAULT 0," +
            "start_time TEXT DEFAULT ''," +
            "end_time TEXT DEFAULT ''," +
            "bill_type INTEGER DEFAULT 0," +
            "license_key TEXT DEFAULT ''," +
            "unique_id TEXT DEFAULT ''," +
            "is_complete_invoice INTEGER DEFAULT 0," +
            "hold_invoice_delete_flag INTEGER DEFAULT 0," +
            "is_new_hold_receipt INTEGER DEFAULT 0," +
            "merge_pos_key TEXT DEFAULT ''," +
            "merge_invoice_number TEXT DEFAULT ''," +
            "receipt_name TEXT DEFAULT ''," +
            "original_receipt_number TEXT DEFAULT ''," +
            "split_pos_key TEXT DEFAULT ''," +
            "split_invoice_number TEXT DEFAULT ''," +
            "location_id TEXT DEFAULT ''," +
            "originalLineNo TEXT DEFAULT ''," +
            "last_edit_pos_key TEXT DEFAULT ''," +
            "is_edit_bill INTEGER DEFAULT 1," +
            "item_order INTEGER DEFAULT 0," +
            "date_time TEXT DEFAULT ''," +
            "is_restructuring INTEGER DEFAULT 0," +
            "version_code INTEGER DEFAULT 0," +
            "data_saved_from INTEGER ," +
            "is_channelwise_order INTEGER DEFAULT 0," +
            "order_channel TEXT DEFAULT ''," +
            "system_unique_id TEXT DEFAULT ''," +
            "order_reference_number TEXT DEFAULT ''," +
            "order_reference_id TEXT DEFAULT ''," +
            "subtotal DOUBLE DEFAULT 0," +
            "login_user_delete_permission_status INTEGER," +
            "delete_request_approved_user TEXT," +
            "deleted_datetime TEXT," +
            "kot_group TEXT," +
            "deleted_reason TEXT," +
            "isBackup INTEGER DEFAULT 0 , " +
            "UNIQUE(MainInvoiceNumber,originalLineNo, license_key)" +
            ");";
    /**
     * tax_code and invoice_number have no default, so rows missing either store NULL and never
     * collide on the four-column key. Rows with all four set collide when originalLineNo and
     * license_key also match, including when both are the default ''.
     */
    private static final String CREATE_TABLE_DELETED_TAX = "CREATE TABLE IF NOT EXISTS Deleted_tax(id INTEGER PRIMARY KEY AUTOINCREMENT,tax_code TEXT,product_code TEXT,invoice_number TEXT,tax_mode INTEGER DEFAULT 1,is_vat INTEGER,tax_percentage TEXT,InvoiceDate TEXT,isBackup INTEGER DEFAULT 0,itemTaxTotal INTEGER DEFAULT 0,location_id TEXT DEFAULT '',bill_type INTEGER DEFAULT 0,tax_name TEXT DEFAULT '',tax_value_type TEXT DEFAULT '',is_restructuring INTEGER DEFAULT 0,originalLineNo TEXT DEFAULT '',license_key TEXT DEFAULT '',version_code INTEGER DEFAULT 0,invoice_date_time TEXT DEFAULT '',invoice_delete_flag INTEGER DEFAULT 0,tax_after_add_other_tax INTEGER,is_charge INTEGER DEFAULT 0, UNIQUE(tax_code,originalLineNo, license_key,invoice_number));";

    /**
     * A product appears at most once per page. position has no constraint, so two products on the
     * same page can share a position.
     */
    private static final String CREATE_TABLE_PAGES_PRODUCTS_ORDER = "CREATE TABLE IF NOT EXISTS pages_products_order(id INTEGER PRIMARY KEY AUTOINCREMENT,product_code TEXT DEFAULT '',position INTEGER DEFAULT 0,pages_id INTEGER DEFAULT 0, UNIQUE(product_code,pages_id));";
    /**
     * data_type is UNIQUE, so each type holds one value row. Because there is no default, rows
     * with a NULL type are not held to that rule.
     */
    private static final String CREATE_TABLE_SOFTWARE_SETUP_DATA = "CREATE TABLE IF NOT EXISTS SoftwareSetupData("+ "id INTEGER PRIMARY KEY AUTOINCREMENT," + "data_type TEXT UNIQUE ," + "value TEXT DEFAULT ''," + "isBackup INTEGER DEFAULT 0"+");";
    /**
     * image_type is UNIQUE, so there is one image row per type; download_status starts at 0.
     */
    private static final String CREATE_TABLE_SOFTWARE_SETUP_IMAGE = "CREATE TABLE IF NOT EXISTS SoftwareSetupImage("+ "id INTEGER PRIMARY KEY AUTOINCREMENT," + "image_type TEXT UNIQUE ," + "image_name TEXT DEFAULT '' ," + "dowunload_url TEXT DEFAULT ''," + "local_path TEXT DEFAULT ''," + "download_status INTEGER DEFAULT 0" +");";

    public static final String CREATE_TABLE_SUBSCRIBE = "CREATE TABLE IF NOT EXISTS Subscribe("+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"+"subscription_type TEXT UNIQUE,"+"trial_start_date TEXT DEFAULT '',"+"trial_end_date TEXT DEFAULT '',"+"subscribe_date TEXT DEFAULT '',"+"unsubscribe_date TEXT DEFAULT '',"+"is_subscribe INTEGER DEFAULT 1,"+"activation_status INTEGER DEFAULT 0,"+"last_subscribe_date TEXT DEFAULT '',"+"isEnable INTEGER DEFAULT 1"+");";
    /**
     * subscription_type is INTEGER here but TEXT in Subscribe and Subscribe_packages. Each pair of
     * type and activation value is stored only once.
     */
    public static final String CREATE_TABLE_SUBSCRIBE_ACTIVATION ="CREATE TABLE IF NOT EXISTS Subscribe_activations("+"id INTEGER PRIMARY KEY AUTOINCREMENT,"+"subscription_type INTEGER DEFAULT 0,"+"activation_value TEXT DEFAULT '',"+"activation_key TEXT DEFAULT '',"+"start_date TEXT DEFAULT '',"+"end_date TEXT DEFAULT '',"+"isEnable INTEGER DEFAULT 1, UNIQUE (subscription_type,activation_value)"+");";

    public static final String CREATE_TABLE_SUBSCRIBE_PACKAGES = "CREATE TABLE IF NOT EXISTS Subscribe_packages("+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"+"subscription_type TEXT UNIQUE,"+"activation_key TEXT DEFAULT '',"+"start_date TEXT DEFAULT '',"+"end_date TEXT DEFAULT '',"+"isEnable INTEGER DEFAULT 1"+");";
    /**
     * The only unique column is id, so inserting the same product data again adds a duplicate row.
     */
    public static final String CREATE_TABLE_SUBSCRIBE_PRODUCT_DATA = "CREATE TABLE IF NOT EXISTS Subscribe_product_data("+"id INTEGER PRIMARY KEY AUTOINCREMENT,"+"data_type INTEGER DEFAULT 0,"+"title_name TEXT DEFAULT '',"+"title_desc TEXT DEFAULT '',"+"product_type TEXT DEFAULT 'ADDON',"+"order_no INTEGER DEFAULT 0,"+"isEnable INTEGER DEFAULT 1"+");";

    /**
     * id INTEGER PRIMARY KEY without AUTOINCREMENT makes id the rowid itself. Inserting an id that
     * already exists fails instead of adding a second row, and after a delete a freed id can be
     * handed out again.
     */
    public static final String CREATE_TABLE_FIREBASE_TOKEN = "CREATE TABLE IF NOT EXISTS FireBaseToken"+ "("+"id INTEGER PRIMARY KEY UNIQUE,"+"token TEXT DEFAULT '',"+"isBackup INTEGER DEFAULT 0"+");";
    /**
     * There is one row per system_code and external_id pair.
     */
    private static final String CREATE_TABLE_EXTERNAL_SYSTEM_INTEGRATIONS = "CREATE TABLE IF NOT EXISTS external_system_integrations("+ "id INTEGER PRIMARY KEY AUTOINCREMENT,system_code TEXT DEFAULT '',external_id TEXT DEFAULT '',customer_api_key TEXT DEFAULT '',is_enable INTEGER DEFAULT 0, UNIQUE(system_code,external_id)"+");";
    /**
     * The key includes receipt_qr_url, so the same invoice and data type can hold several rows if
     * their URLs differ.
     */
    private static final String CREATE_TABLE_INVOICE_TAX_QR_SIGNATURES = "CREATE TABLE IF NOT EXISTS invoice_tax_qr_signatures(" + "id INTEGER PRIMARY KEY AUTOINCREMENT," + "system_code TEXT DEFAULT '',data_type TEXT DEFAULT '',invoice_main_number TEXT DEFAULT '',original_invoice_number TEXT DEFAULT '',receipt_qr_url TEXT DEFAULT '',api_status TEXT DEFAULT '',api_error TEXT DEFAULT '',receipt_qr_code_formated TEXT DEFAULT '',system_invoice_no TEXT DEFAULT '',system_day_no TEXT DEFAULT '',system_device_serial_no TEXT DEFAULT '',system_device_id TEXT DEFAULT '',system_reference_url TEXT DEFAULT '', UNIQUE(data_type,invoice_main_number,receipt_qr_url)" + ");";

    /**
     * Neither this table nor WalleeTerminal constrains its columns, so the same terminal inserted
     * twice gives two rows.
     */
    public static final String CREATE_TABLE_PAX_TERMINAL = "CREATE TABLE IF NOT EXISTS PaxTerminal"+ "("+"id INTEGER PRIMARY KEY AUTOINCREMENT,"+"pg_code TEXT DEFAULT '',"+"terminal_name TEXT DEFAULT '',"+"ip_address TEXT DEFAULT '',"+"port INTEGER DEFAULT 0,"+"status INTEGER DEFAULT 1"+");";
    public static final String CREATE_TABLE_PAX_TERMINAL_LOGS = "CREATE TABLE IF NOT EXISTS PaxTerminalLogs"+ "("+"id INTEGER PRIMARY KEY AUTOINCREMENT,"+"request TEXT DEFAULT '',"+"requestedTime TEXT DEFAULT '',"+"response TEXT DEFAULT '',"+"responseCode TEXT DEFAULT '',"+"responseStatus TEXT DEFAULT '',"+"responseTime TEXT DEFAULT '',"+"pg_code TEXT DEFAULT '',"+"payment_type TEXT DEFAULT '',"+"serialNumber TEXT DEFAULT '',"+"ip_address TEXT DEFAULT '',"+"port INTEGER DEFAULT 0,"+"braudRate INTEGER DEFAULT 0,"+"temp_invoice_number TEXT DEFAULT '',"+"license_key TEXT DEFAULT '',"+"invoice_cashier_name TEXT DEFAULT '',"+"isBackup INTEGER DEFAULT 0"+");";

    public static final String CREATE_TABLE_WALLEE_TERMINAL = "CREATE TABLE IF NOT EXISTS WalleeTerminal"+ "("+"id INTEGER PRIMARY KEY AUTOINCREMENT,"+"pg_code TEXT DEFAULT '',"+"terminal_name TEXT DEFAULT '',"+"ip_address TEXT DEFAULT '',"+"port INTEGER DEFAULT 0,"+"status INTEGER DEFAULT 1"+");";
    public static final String CREATE_TABLE_TIP_PERCENTAGE ="CREATE TABLE IF NOT EXISTS table_tip_percentage("+"id INTEGER PRIMARY KEY AUTOINCREMENT,"+"tip_code TEXT UNIQUE ,"+"tip_name TEXT DEFAULT '' ,"+"isEnable INTEGER DEFAULT 1 ,"+"tip_percentage DOUBLE DEFAULT 0"+");";
    /**
     * The amount columns are TEXT, so ORDER BY or comparisons on them in SQL go by characters:
     * '10.00' sorts before '9.00'. Cast to REAL where numeric order matters.
     */
    public static final String CREATE_TABLE_TIP_TRANSACTION = "CREATE TABLE IF NOT EXISTS TipTransaction(id INTEGER PRIMARY KEY AUTOINCREMENT,cashier_name TEXT DEFAULT '',emp_id TEXT DEFAULT '',invoice_temp_number TEXT DEFAULT '',main_invoice_number TEXT DEFAULT '',invoice_amount TEXT DEFAULT '',tip_amount TEXT DEFAULT '',payment_type TEXT DEFAULT '',payment_gateway TEXT DEFAULT '',license_key TEXT DEFAULT '',created_at TEXT DEFAULT '',isBackup INTEGER DEFAULT 0);";

    public static final String CREATE_TABLE_KOT_GROUP = "CREATE TABLE IF NOT EXISTS KOT_group("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "KOT_group_id TEXT UNIQUE ,"+
            "KOT_group_name TEXT DEFAULT '',"+
            "status INTEGER DEFAULT 1"+")";

    /**
     * A group is linked to a given device at most once.
     */
    public static final String CREATE_TABLE_KOT_GROUP_DEVICE = "CREATE TABLE IF NOT EXISTS KOT_group_device("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "KOT_group_id TEXT DEFAULT '',"+
            "device_id TEXT DEFAULT '',"+
            "isBackup INTEGER DEFAULT 0,"+
            "status INTEGER DEFAULT 1,UNIQUE (KOT_group_id,device_id)"+
            ");";

    /**
     * is_enable defaults to 0, so a row inserted without it is disabled.
     */
    public static final String CREATE_TABLE_DUAL_PRICING_SETTINGS = "CREATE TABLE IF NOT EXISTS dual_pricing_settings("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,"+
            "price_name_1 TEXT DEFAULT '',"+
            "price_name_2 TEXT DEFAULT '',"+
            "dual_pricing_value_type TEXT DEFAULT '',"+
            "dual_pricing_value DOUBLE DEFAULT 0.0,"+
            "is_enable INTEGER DEFAULT 0"+
            ");";


    public static final String CREATE_TABLE_DUAL_PRICING_DISCOUNT_TEMP = "CREATE TABLE IF NOT EXISTS dual_pricing_discount_temp("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "payment_id TEXT DEFAULT '',"+
            "payment_method TEXT DEFAULT '',"+
            "amount DOUBLE DEFAULT 0"+
            ");";

    /**
     * These are per-part digit counts for a weight barcode. If weight digits and decimal digits
     * are separate parts, the defaults add up to 2 + 5 + 2 + 3 + 1 = 13 digits.
     */
    public static final String CREATE_TABLE_WEIGHT_BAR_CODE_SETTINGS = "CREATE TABLE IF NOT EXISTS weight_barcode_settings("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "barcode_type_id TEXT UNIQUE,"+
            "barcode_type_name TEXT DEFAULT '',"+
            "number_of_digits_for_prefix INTEGER DEFAULT 2,"+
            "number_of_digits_for_product_code INTEGER DEFAULT 5,"+
            "number_of_digits_for_weight INTEGER DEFAULT 2,"+
            "number_of_decimal_for_weight INTEGER DEFAULT 3,"+
            "number_of_digits_for_checksum INTEGER DEFAULT 1,"+
            "isEnable INTEGER DEFAULT 1"+
            ");";

    /**
     * pages is UNIQUE, so there is one favourite order per pages value.
     */
    public static final String CREATE_TABLE_FAVOURITE_ORDER = "CREATE TABLE IF NOT EXISTS favourite_order(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "favourite_order TEXT DEFAULT ''," +
            "pages TEXT UNIQUE" +
            ");";


    /**
     * manual_tax_status defaults to -1, while status in TaxTemp defaults to 0. Each taxCode has at
     * most one row.
     */
    public static final String CREATE_TABLE_TAX_TEMP_NEW ="CREATE TABLE IF NOT EXISTS TaxTempNew("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "taxCode TEXT UNIQUE,"+
            "taxValue DOUBLE DEFAULT 0,"+
            "manual_tax_status INTEGER DEFAULT -1"+
            ")";

    public static final String CREATE_TABLE_TAX_TEMP = "CREATE TABLE IF NOT EXISTS TaxTemp("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "taxCode TEXT UNIQUE,"+
            "status INTEGER DEFAULT 0"+")";

    public static final String CREDIT_INVOICE_AMOUNT = "invoice_amount";
    /**
     * id works as in FireBaseToken: writing a fixed id keeps a single row, but an insert that
     * leaves out id adds another row.
     */
    public static final String CREATE_TABLE_MAX_INVOICE_ID = "CREATE TABLE IF NOT EXISTS MaxInvoiceId(" +
            "id INTEGER PRIMARY KEY UNIQUE," +
            "InvoiceId INTEGER DEFAULT 0" +
            ");";

    /**
     * This table and the next three have no UNIQUE column besides id, so nothing limits them to
     * one row; each insert adds a row with the next id.
     */
    public static final String CREATE_TABLE_MAX_INVOICE_ADDON_ID = "CREATE TABLE IF NOT EXISTS MaxInvoiceAddonId(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "max_id INTEGER DEFAULT 0" +
            ");";

    public static final String CREATE_TABLE_MAX_COMPOSITE_ID = "CREATE TABLE IF NOT EXISTS MaxCompositeId(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "max_id INTEGER DEFAULT 0" +
            ");";

    public static final String CREATE_TABLE_MAX_COMBO_ITEM_ID = "CREATE TABLE IF NOT EXISTS MaxComboItemId(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "max_id INTEGER DEFAULT 0" +
            ");";

    public static final String CREATE_TABLE_MAX_DISCOUNT = "CREATE TABLE IF NOT EXISTS MaxDiscount(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "max_id INTEGER DEFAULT 0" +
            ");";
    public static final String CREATE_TABLE_MAX_PAYMENT_METHOD = "CREATE TABLE IF NOT EXISTS MaxPaymentMethod(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "max_id INTEGER DEFAULT 0" +
            ");";

    public static final String CURRENCY_NAME = "name";

    public static final String CREATE_TABLE_LOG = "CREATE TABLE IF NOT EXISTS log(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "type TEXT DEFAULT ''," +
            "key_1 TEXT DEFAULT ''," +
            "key_2 TEXT DEFAULT ''," +
            "date_time TEXT DEFAULT ''," +
            "uname TEXT DEFAULT ''," +
            "log TEXT DEFAULT ''" +
            ");";

    public static final String CREATE_USER = "create_user";
    public static final String CREDIT_ADDED_DATE = "added_date";
    public static final String CREDIT_CUSTOMER_ID = "customer_id";
    /**
     * This differs from CREDIT_MAIN_INVOICE_NUMBER only in letter case. SQLite column names ignore
     * case, so both name the same column within one table.
     */
    public static final String CREDIT_INVOICE_NUMBER = "MainInvoiceNumber";
    public static final String CREDIT_LIMIT = "credit_limit";
    public static final String CREDIT_MAIN_INVOICE_NUMBER = "mainInvoiceNumber";
    public static final String CREDIT_NOTE_COMMENT = "comment";
    public static final String CREDIT_NOTE_CREDITS_REVERSE = "credit_note_credits_reverse";
    public static final String CREDIT_NOTE_CUSTOMER_ID = "credit_note_customer_id";
    /**
     * Several constants share a value: this one and CREDIT_NOTE_PAYMENT_DATE,
     * CREDIT_NOTE_PAYMENT_TYPE and CREDIT_NOTE_TYPE, CREDIT_NOTE_PAYMENT_USER and
     * CREDIT_NOTE_USER, and CREDIT_CUSTOMER_ID and CREDIT_SETTLEMENT_CUS_ID.
     */
    public static final String CREDIT_NOTE_DATE = "date";
    public static final String CREDIT_NOTE_DELETE_FLAG = "flag_delete";
    /**
     * This has the same value as CREDIT_NOTE_ID_CNID, so either constant names the cnId column.
     */
    public static final String CREDIT_NOTE_ID = "cnId";
    public static final String CREDIT_NOTE_ID_CNID = "cnId";
    public static final String CREDIT_NOTE_INVOICE_NO = "InvoiceNumber";
    public static final String CREDIT_NOTE_INVOICE_NUMBER = "credit_note_invoice_number";
    public static final String CREDIT_NOTE_ISFINISH = "isfinish";
    public static final String CREDIT_NOTE_IS_CREDIT_INVOICE = "is_credit_invoice";
    public static final String CREDIT_NOTE_ITEM_CODE = "itemcode";
    public static final String CREDIT_NOTE_ITEM_PRICE = "itemprice";
    public static final String CREDIT_NOTE_NUMBER = "credit_note_number";
    public static final String CREDIT_NOTE_PAYMENT_AMOUNT = "payment_method_amount";
    public static final String CREDIT_NOTE_PAYMENT_DATE = "date";
    public static final String CREDIT_NOTE_PAYMENT_FLAG_DELETE = "credit_note_flag_delete";
    public static final String CREDIT_NOTE_PAYMENT_INVOICE_NO = "payment_invoice";
    public static final String CREDIT_NOTE_PAYMENT_METHOD = "payment_method";
    public static final String CREDIT_NOTE_PAYMENT_ORIGINAL_KEY = "original_key";
    public static final String CREDIT_NOTE_PAYMENT_TERMINAL = "terminal_key";
    public static final String CREDIT_NOTE_PAYMENT_TYPE = "type";
    public static final String CREDIT_NOTE_PAYMENT_USER = "user";
    public static final String CREDIT_NOTE_PRICE = "cnPrice";
    public static final String CREDIT_NOTE_QTY = "qty";
    public static final String CREDIT_NOTE_REASON = "credit_note_reason";
    public static final String CREDIT_NOTE_TOTAL = "crnTotal";
    public static final String CREDIT_NOTE_TYPE = "type";
    public static final String CREDIT_NOTE_UPLOAD_FLAG = "flag_upload";
    public static final String CREDIT_NOTE_USER = "user";
    public static final String CREDIT_SETTLEMENT_AMOUNT = "settlement_amount";
    public static final String CREDIT_SETTLEMENT_CHEQUE_DATE = "cheque_date";
    public static final String CREDIT_SETTLEMENT_CUS_ID = "customer_id";
    public static final String CREDIT_SETTLEMENT_METHOD = "settlement_method";
    public static final String CREDIT_SETTLEMENT_PRE_OUTSTANDING = "previous_outstanding";
    public static final String CREDIT_SETTLEMENT_REFERENCE = "settlement_reference";
    public static final String CREDIT_TOP_UP_OTP_ALERT = "credit_topup_otp_alert  ";
    public static final String CREDIT_TRANSACTION_DATE = "trsnsaction_date";
    public static final String CREDIT_TRANSACTION_TYPE = "trsnsaction_type";
    public static final String CURRENCY_CODE = "code";
    public static final String CURRENCY_IS_ENABLE = "isEnable";
    public static final String CURRENCY_MAP_STRIPE = "stripe_currency";
    public static final String CURRENCY_MAP_SYSTEM_CURRENCY = "system_currency";
    public static final String CURRENCY_NOTES = "currency_notes";
    public static final String CURRENCY_SYMBOL = "symbol";
    public static final String CURRENCY_TYPE = "currency_type";
    public static final String CURRENCY_VALUE = "value";
    public static final String CURRENT_APP_VERSION = "current_app_version";
    public static final String CURRENT_INHAND_QTY = "current_inhand_qty";
    public static final String CUSTOMER_ADDRESS = "address";
    public static final String CUSTOMER_ATTACH_TO_SHOP = "customer_attach_to_shop";
    public static final String CUSTOMER_BILLING = "billing";
}
