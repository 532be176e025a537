package com.norvenex.util;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema helper for the app's local SQLite database. On a fresh install onCreate builds the whole
 * schema in one pass: it creates the base tables, adds later columns with ALTER TABLE, inserts
 * seed rows, and then runs every versioned step.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Assigned at the start of onCreate with the same handle the helper manages, so it refers to a
     * database this class opens and closes.
     */
    private SQLiteDatabase dbOnCreate;

    /**
     * Keyed by id, and the REPLACE in onCreate writes the single row with id 1.
     */
    String CREATE_TABLE_PAYMENT_METHOD_ORDER = "CREATE TABLE IF NOT EXISTS paymentMethodOrder(id INTEGER PRIMARY KEY UNIQUE,payment_method_order TEXT DEFAULT '');";
    /**
     * In SQLite the declared type LONG contains none of the affinity keywords, so effected_count
     * gets NUMERIC affinity, not INTEGER affinity. AUTOINCREMENT keeps ids from being reused after
     * rows are deleted.
     */
    String CREATE_INSERT_QUERY_RESULT_TABLE = "CREATE TABLE IF NOT EXISTS InsertQueryResult(id INTEGER PRIMARY KEY AUTOINCREMENT,table_name TEXT,insert_query TEXT,error TEXT,effected_count LONG,execute_time TEXT);";
    /**
     * UNIQUE(location_id, customer_id) allows one outstanding row per location and customer, and a
     * plain INSERT of a second row for the same pair fails. SQLite treats NULLs as distinct in
     * unique constraints, so rows with a NULL location_id or customer_id are never rejected as
     * duplicates.
     */
    String CREATE_LOCATION_CREDIT_TABLE = "CREATE TABLE IF NOT EXISTS CustomerLocationCredit(id INTEGER PRIMARY KEY AUTOINCREMENT,location_id TEXT,customer_id TEXT ,location_outstanding TEXT,UNIQUE(location_id,customer_id));";
    /**
     * There is no unique constraint, so one invoice number may have several credit rows.
     */
    String CREATE_INVOICE_CREDIT_TABLE = "CREATE TABLE IF NOT EXISTS InvoiceCredit(id INTEGER PRIMARY KEY AUTOINCREMENT,mainInvoiceNumber TEXT,added_date TEXT ,customer_id TEXT,invoice_amount TEXT,added_credit TEXT);";
    String CREATE_STOCK_TRANSACTION_TABLE = "CREATE TABLE IF NOT EXISTS StockTransaction(id INTEGER PRIMARY KEY AUTOINCREMENT,location_id TEXT,item_code TEXT ,transaction_qty TEXT,transaction_type TEXT,transaction_reference TEXT,transaction_date TEXT,transaction_user TEXT);";
    /**
     * shift_id is UNIQUE, so a second report for the same shift is rejected by a plain INSERT.
     */
    String CREATE_SHIFT_REPORTS_TABLE = "CREATE TABLE IF NOT EXISTS ShiftEndReports(id INTEGER PRIMARY KEY AUTOINCREMENT,shift_id TEXT UNIQUE,start_time TEXT ,end_time  TEXT,user TEXT,report TEXT);";
    String CREATE_ADDON_GROUP_TABLE = "CREATE TABLE IF NOT EXISTS AddonGroup(id INTEGER PRIMARY KEY AUTOINCREMENT,addon_group_id TEXT UNIQUE,addon_group_name TEXT ,isEnable  INTEGER DEFAULT 1,date_time TEXT);";
    String CREATE_ADDON_GROUP_ADDON_TABLE = "CREATE TABLE IF NOT EXISTS AddonGroupAddon(id INTEGER PRIMARY KEY AUTOINCREMENT,addon_group_id TEXT,code TEXT,isEnable  INTEGER DEFAULT 1,date_time TEXT,UNIQUE(addon_group_id,code));";
    String CREATE_ADDON_GROUP_PRODUCT_TABLE = "CREATE TABLE IF NOT EXISTS AddonGroupProduct(id INTEGER PRIMARY KEY AUTOINCREMENT,addon_group_id TEXT,product_code TEXT,isEnable  INTEGER DEFAULT 1,date_time TEXT,UNIQUE(addon_group_id,product_code));";
    /**
     * One row per (customer_id, plan_id) pair, and a duplicate INSERT fails.
     */
    String CREATE_CUSTOMER_DISCOUNT_TABLE = "CREATE TABLE IF NOT EXISTS Discount_plan_customer(id INTEGER PRIMARY KEY AUTOINCREMENT,customer_id TEXT ,plan_id TEXT,isEnable INTEGER DEFAULT 1,create_date TEXT ,UNIQUE(customer_id,plan_id));";
    /**
     * is_enable is TEXT here as well, and every column defaults to ''. A row inserted with no
     * values therefore has product_code '' and plan_id '', and is enabled.
     */
    String CREATE_DISCOUNT_PLAN_PRODUCT = "CREATE TABLE IF NOT EXISTS Discount_plan_product(id INTEGER PRIMARY KEY AUTOINCREMENT,product_code TEXT DEFAULT '',plan_id TEXT DEFAULT '',create_date TEXT DEFAULT '',is_enable TEXT DEFAULT '1');";
    /**
     * isEnable is TEXT with default '1', while most tables use INTEGER. When a TEXT-affinity
     * column is compared with the numeric literal 1, SQLite applies text affinity to the literal,
     * so "isEnable = 1" still matches the stored '1'.
     */
    String CREATE_TABLE_EXTRA_DEVICE = "CREATE TABLE IF NOT EXISTS Extra_devices(id INTEGER PRIMARY KEY AUTOINCREMENT,device_type TEXT DEFAULT '',connection_type TEXT DEFAULT '',device_id TEXT DEFAULT '',isEnable TEXT DEFAULT '1');";
    /**
     * One row per (pool_id, combo_code) pair. select_qty is stored as TEXT, so it must be
     * converted before it is used in arithmetic.
     */
    String CREATE_TABLE_POOL = "CREATE TABLE IF NOT EXISTS PoolTable(id INTEGER PRIMARY KEY AUTOINCREMENT,pool_id TEXT ,combo_code TEXT,pool_name TEXT,isEnable TEXT,date_time TEXT,select_qty TEXT  ,UNIQUE(pool_id,combo_code));";
    /**
     * One row per (product_code, pool_id, combo_code) triple.
     */
    String CREATE_TABLE_POOL_ITEM = "CREATE TABLE IF NOT EXISTS PoolItemTable(id INTEGER PRIMARY KEY AUTOINCREMENT,product_code TEXT,combo_code TEXT,item_qty TEXT,isEnable TEXT,date_time TEXT,pool_id TEXT ,UNIQUE(product_code,pool_id,combo_code));";
    /**
     * Seed row for CommonData. It executes only after the CommonData table has been created, which
     * happens later in onCreate.
     */
    String sqlCommonData4 = "INSERT INTO CommonData (type,code,description,value) VALUES ('Extra','14','KOT',0)";
    /**
     * This field has no initializer here. It must hold a statement before onCreate runs, because
     * onCreate executes it right after the help table is created.
     */
    String sqlHelp;

    /**
     * SQLiteOpenHelper calls this only when the database has no schema version yet, and it runs
     * inside a transaction the helper opens. If any statement throws, the whole creation rolls
     * back and no version is recorded, so the next open runs onCreate again from an empty
     * database. Order matters throughout. Every ALTER TABLE, INSERT, UPDATE and index must come
     * after the statement that creates its table. ADD COLUMN throws "duplicate column name" if the
     * column already exists, so each column may be added only once across this method and the
     * versioned steps it calls.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored before any statement runs, so the field is already set when the helper methods
        // below are called.
        this.dbOnCreate = db;
        db.execSQL(CREATE_PRODUCT_TABLE);
        db.execSQL(CREATE_ACTIVATION_TABLE);
        db.execSQL(CREATE_PROFILE_TABLE);
        db.execSQL(CREATE_CUSTOMER_TABLE);
        db.execSQL(CREATE_CATEGORY_TABLE);
        db.execSQL(CREATE_STOCK_TABLE);
        db.execSQL(CREATE_INVOICE_TABLE);
        db.execSQL(CREATE_INVOICE_TEMP_TABLE);
        db.execSQL(CREATE_SUPPLIER_TABLE);
        db.execSQL(CREATE_LOGIN_TABLE);
        db.execSQL(CREATE_STOCK_RETURN_TABLE);
        db.execSQL(CREATE_APP_MSG_TABLE);
        db.execSQL(CREATE_MSG_TABLE);
        db.execSQL(CREATE_TAX_TABLE);
        db.execSQL(CREATE_TIP_TABLE);
        db.execSQL(CREATE_OTHER_TAX_TABLE);
        db.execSQL(CREATE_TEMP_OTHER_TAX_TABLE);
        db.execSQL(sql);
        db.execSQL(CREATE_INVOICE_LINE_NO_ID_TABLE);
        db.execSQL(CREATE_PRODUCT_TEMP_TABLE);
        db.execSQL(CREATE_STOCK_TEMP_TABLE);
        db.execSQL(CREATE_SYSTEM_USERS_TABLE);

        db.execSQL(CREATE_USER_LOG_TABLE);
        db.execSQL(CREATE_USER_LOGIN_TABLE);
        db.execSQL(CREATE_STOCK_TRANSFER_ID_TABLE);
        db.execSQL(CREATE_GRN_ID_TABLE);
        db.execSQL(CREATE_STOCK_ARCHIVE_TABLE);
        db.execSQL(CREATE_QUESTON_TABLE);
        db.execSQL(sqlQ);
        db.execSQL(CREATE_REPORT_ACTIVATION_TABLE);
        db.execSQL(sqlR);
        db.execSQL(CREATE_CREDIT_NOTE_TABLE);
        db.execSQL(CREATE_CREDIT_NOTE_ID_TABLE);
        db.execSQL(CREATE_PAYMENT_METHOD_TABLE);
        db.execSQL(CREATE_PAYMENT_TEMP_TABLE);
        db.execSQL(CREATE_INVOICE_KEY_BOARD_VALUE_TABLE);
        db.execSQL(sqlR2);
        db.execSQL(sqlR3);
        db.execSQL(sqlTax);
        db.execSQL(sqlCat);
        db.execSQL(CREATE_INVOICE_ID_TABLE);
        db.execSQL(CREATE_ALERT_TABLE);
        db.execSQL(CREATE_ALERT_SETTINGS_TABLE);
        db.execSQL(sqlSMSEvent);
        db.execSQL(CREATE_FREE_BILL_TABLE);
        db.execSQL(CREATE_COMMON_DATA_TABLE);
        // Seed rows for CommonData. This and every later sqlCommonData statement must stay after
        // the CommonData table is created.
        db.execSQL(sqlCommonData);
        db.execSQL(CREATE_CASH_TABLE);
        db.execSQL(sqlCommonData2);

        db.execSQL(CREATE_REASON_TABLE);
        db.execSQL(sqlReason);
        db.execSQL(CREATE_ORDER_DESTINATION_TABLE);

        db.execSQL(CREATE_CUSTOMER_IDEA_TABLE);
        db.execSQL(sqlCommonData3);
        db.execSQL(CREATE_ADVERTISEMENT_TABLE);
        db.execSQL(CREATE_MEDIA_TABLE);
        db.execSQL(CREATE_DAY_TABLE);
        db.execSQL(CREATE_HIT_TABLE);
        db.execSQL(CREATE_HIT_ARCHIVE_TABLE);

        db.execSQL(CREATE_FRAME_TABLE);
        db.execSQL(CREATE_TEMPLATE_GROUPS_TABLE);
        db.execSQL(CREATE_GROUPS_TABLE);
        db.execSQL(CREATE_TEMPLATE_GROUPS_TABLE);
        db.execSQL(CREATE_GROUPS_TABLE);
        db.execSQL(CREATE_TERMINAL_TABLE);

        db.execSQL(CREATE_APP_MSG_CODE_TABLE);
        db.execSQL(sqlCommonData4);
        db.execSQL(CREATE_COMMENT_TABLE);

        db.execSQL(CREATE_KOT_BILL_TABLE);
        db.execSQL(CREATE_KOTNUMBER_TABLE);
        db.execSQL(CREATE_INVOICE_HOLD_TABLE);

        db.execSQL(sqlCommonData5);
        // Depends on the Cash table created above. ADD COLUMN with a constant default makes
        // existing rows read that default without being rewritten.
        db.execSQL("ALTER TABLE Cash ADD COLUMN is_upload INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN st_expire_date INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Stock ADD COLUMN expire_date TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN block_expier_stock INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE StockTemp ADD COLUMN expire_date TEXT DEFAULT ''");

        // No default is given, so these two columns are NULL in every existing row and in any
        // insert that omits them.
        db.execSQL("ALTER TABLE Profile ADD COLUMN header_line1 TEXT");
        db.execSQL("ALTER TABLE Profile ADD COLUMN header_line2 TEXT");
        db.execSQL("ALTER TABLE Profile ADD COLUMN delete_free_bill INTEGER DEFAULT 0");

        db.execSQL(CREATE_CUSTOMER_TYPE_TABLE);
        db.execSQL(CREATE_LOYALTY_POINT_TABLE);
        db.execSQL("ALTER TABLE Customer ADD COLUMN customer_type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN loyalty_point TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE Customer ADD COLUMN total_loyalty_point TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE Customer ADD COLUMN customer_outstanding TEXT DEFAULT '0'");
        db.execSQL(sqlCommonData6);
        db.execSQL(CREATE_CREDIT_SETTLEMENT_TABLE);
        db.execSQL("ALTER TABLE Profile ADD COLUMN loyality_module INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Customer ADD COLUMN loyality_status INTEGER DEFAULT 0");
        // Product rows default to is_kot 1, while the ProductTemp and PreBillTemp rows below
        // default to 0. A row inserted without this column therefore differs between the two
        // tables.
        db.execSQL("ALTER TABLE Product ADD COLUMN is_kot INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE ProductTemp ADD COLUMN is_kot INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PreBillTemp ADD COLUMN is_kot INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN Balance TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN Balance TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN emp_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN emp_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN emp_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN emp_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PreBillTemp ADD COLUMN emp_id TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Product ADD COLUMN sub_category_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ProductTemp ADD COLUMN sub_category_name TEXT DEFAULT ''");

        db.execSQL(CREATE_EMPLOYE_TABLE_TEMP);
        db.execSQL(CREATE_EMP_TYPE_TABLE);
        db.execSQL(CREATE_EMPLOYE_TABLE);
        db.execSQL(CREATE_RECIPE_TABLE);
        db.execSQL(CREATE_RECIPE_ITEM_TABLE);
        db.execSQL(CREATE_RECIPE_STOCK_TABLE);
        db.execSQL(CREATE_SUB_CATAGORY_TABLE);
        db.execSQL(sqlCommonData7);
        db.execSQL("ALTER TABLE Profile ADD COLUMN recipe_on INTEGER DEFAULT 1");

        db.execSQL(CREATE_ORDER_TYPE_TABLE);
        db.execSQL(CREATE_ORDER_TYPE_CHARGES_TABLE);
        db.execSQL(CREATE_TEMP_ORDER_TYPE_CHARGES_TABLE);
        db.execSQL(CREATE_APP_DATA_TABLE);
        db.execSQL(CREATE_CUSTOMER_ORDER_TABLE);
        db.execSQL(sqlCommonData8);
        db.execSQL(CREATE_AUTH_KEY_TABLE);
        db.execSQL(CREATE_AGENT_TABLE);
        db.execSQL(sqlCommonData9);
        db.execSQL(CREATE_AGENT_PAYMENT_TABLE);
        db.execSQL(CREATE_AGENT_INVOICE_TABLE);
        db.execSQL("ALTER TABLE Profile ADD COLUMN averi_barcode INTEGER DEFAULT 0");

        db.execSQL(CREATE_MEASUREMENT_TABLE);
        db.execSQL(sqlCommonData10);

        db.execSQL("ALTER TABLE MSG ADD COLUMN stock_maintain TEXT DEFAULT 'NORMAL'");
        db.execSQL("ALTER TABLE MSG ADD COLUMN auto_db_upload_time TEXT DEFAULT '02:30 PM'");

        db.execSQL("ALTER TABLE Profile ADD COLUMN portal_username TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN portal_url TEXT DEFAULT ''");
        db.execSQL(CREATE_HELP_AUTO_LOANCH_TABLE);
        // Runs only after the help table above exists.
        db.execSQL(sqlHelp);

        db.execSQL(CREATE_CURRENCY_TABLE);
        // Seeds the currency table that was created just before this statement.
        db.execSQL(currencyQuery);

        db.execSQL(CREATE_SOFTWARE_SETTINGS_TABLE);

        db.execSQL(CREATE_PRICE_UPDATE_TABLE);

        db.execSQL(CREATE_PRODUCT_ICON_TABLE);

        db.execSQL("ALTER TABLE MSG ADD COLUMN software_type TEXT DEFAULT 'BASIC'");

        db.execSQL(CREATE_CASH_RETURN_TABLE);
        db.execSQL("ALTER TABLE SystemUser ADD COLUMN max_value TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SystemUser ADD COLUMN max_percentage TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Product ADD COLUMN measurement TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ProductTemp ADD COLUMN measurement TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Category ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE sub_Category ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE OrderDestination ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Product ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Tax ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE AppMSG ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Activation ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Customer ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Supplier ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Return ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SystemUser ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE OtherTax ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Cash ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL(CREATE_SYSTEM_USER_ARCHIVE_TABLE);
        db.execSQL(CREATE_EMPLOYEE_ARCHIVE_TABLE);
        db.execSQL(CREATE_CUSTOMER_EMAIL_TABLE);
        db.execSQL(CREATE_MODULE_TABLE);
        // The default is a literal device path string. Rows that never set this column read
        // '/dev/ttyS4'.
        db.execSQL("ALTER TABLE Profile ADD COLUMN customer_display_port TEXT DEFAULT '/dev/ttyS4'");
        db.execSQL("ALTER TABLE Profile ADD COLUMN email_bill INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Profile ADD COLUMN sms_bill INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Customer ADD COLUMN billing INTEGER DEFAULT 0");
        db.execSQL(CREATE_MEDIAX_TABLE);
        db.execSQL("ALTER TABLE Profile ADD COLUMN campaign INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN type TEXT DEFAULT 'CN'");

        db.execSQL(CREATE_QUERY_RESULT_TABLE);
        db.execSQL(sqlCommonData11);
        db.execSQL("ALTER TABLE Supplier ADD COLUMN supplier_type  TEXT DEFAULT 'N/A'");
        db.execSQL("ALTER TABLE user_module ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL(CREATE_DRANETIA_TABLE);
        db.execSQL(sqlCommonData12);

        db.execSQL(CREATE_ALTERNATIVE_CURRENCY_TABLE);
        db.execSQL(CREATE_PACKED_ITEM_TABLE);
        db.execSQL("ALTER TABLE ProductTemp ADD COLUMN stock_control INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE OrderType ADD COLUMN enable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN kot_number TEXT DEFAULT ''");
        db.execSQL(CREATE_EXTERNAL_PRINTER_TABLE);
        db.execSQL(CREATE_PACKAGE_DATA_TABLE);
        db.execSQL("ALTER TABLE UserLogin ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Customer ADD COLUMN img TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN duration TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN start TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN end TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN kot_note TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN kot_note TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN img_backup INTEGER DEFAULT 0");

        db.execSQL(CREATE_KOT_ITEM_TABLE);
        db.execSQL("ALTER TABLE recipe ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE recipe_item ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE recipe ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE recipe_item ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Packed_item ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Packed_item ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE recipe_stock ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Product ADD COLUMN stock_expire INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ProductTemp ADD COLUMN stock_expire INTEGER DEFAULT 0");

        db.execSQL(sqlCommonData13);

        db.execSQL(CREATE_PRE_APP_DATA_TABLE);
        db.execSQL(CREATE_RECIPE_STOCK_LINE_TABLE);
        db.execSQL(CREATE_DAILY_STOCK_TRANSACTION_TABLE);
        // The DOUBLE type name gives REAL affinity, so credit_amount is stored as a floating-point
        // number, not as text.
        db.execSQL("ALTER TABLE Invoice ADD COLUMN credit_amount DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE MSG ADD COLUMN privacy_policy_url TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE MSG ADD COLUMN payment_plan_url TEXT DEFAULT ''");

        db.execSQL(CREATE_TRANSFER_LOCATION_TABLE);

        db.execSQL("ALTER TABLE Stock ADD COLUMN transferId TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Stock ADD COLUMN transferLocation TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Return ADD COLUMN transfer_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Return ADD COLUMN TargetLocationKey TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Return ADD COLUMN expire_date TEXT DEFAULT ''");

        db.execSQL(CREATE_STOCK_TRANSFER_ARCHIVE_TABLE);

        db.execSQL(CREATE_STOCK_TRANSFER_ITEM_TABLE);

        db.execSQL(CREATE_DAY_END_LOGS_TABLE);
        db.execSQL(CREATE_CONFIREM_TRANSFER_TABLE);
        db.execSQL("ALTER TABLE Product ADD COLUMN default_cost DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE ProductTemp ADD COLUMN default_cost DOUBLE DEFAULT 0");

        db.execSQL("ALTER TABLE Profile ADD COLUMN day_end INTEGER DEFAULT 0");

        db.execSQL(CREATE_DAY_END_CANCEL_LOGS_TABLE);

        db.execSQL("ALTER TABLE Invoice ADD COLUMN credit_compelete DOUBLE DEFAULT 0");

        db.execSQL("ALTER TABLE Product ADD COLUMN create_by TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Product ADD COLUMN is_demo INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Customer ADD COLUMN status INTEGER DEFAULT 1");
        db.execSQL(CREATE_INVOICE_ADVANCE_TABLE);

        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN is_advance TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN is_advance TEXT DEFAULT '0'");

        db.execSQL("ALTER TABLE measurement ADD COLUMN measurement_status INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE measurement ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE measurement ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE measurement ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL(sqlCommonData26);

        db.execSQL(CREATE_LAST_LOGIN_DATE_TABLE);
        db.execSQL(CREATE_DELETE_DATA_TABLE);

        db.execSQL("ALTER TABLE sub_Category ADD COLUMN status INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Supplier ADD COLUMN status INTEGER DEFAULT 1");

        db.execSQL("ALTER TABLE Profile ADD COLUMN isImgUpload INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN imgId TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Stock ADD COLUMN status INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Packed_item ADD COLUMN status INTEGER DEFAULT 1");

        db.execSQL(CREATE_PAYMENT_STATUS_TABLE);
        db.execSQL(CREATE_PAYMENT_GATEWAY_TABLE);
        db.execSQL("ALTER TABLE MSG ADD COLUMN stripe_currency TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE MSG ADD COLUMN stripe_currency_url TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE sub_Category ADD COLUMN customizeTime TEXT DEFAULT ''");

        db.execSQL(CREATE_CURRENCY_MAP_TABLE);

        db.execSQL("ALTER TABLE Stock ADD COLUMN bundleQTY DOUBLE DEFAULT 0.0");
        db.execSQL("ALTER TABLE Return ADD COLUMN reason TEXT DEFAULT ''");

        db.execSQL(CREATE_BUNDLE_TEMP_STOCK_TABLE);
        db.execSQL(CREATE_BUNDLE_ITEM_STOCK_TABLE);
        db.execSQL("ALTER TABLE MSG ADD COLUMN license_name TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Kot_comment ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Kot_comment ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Kot_comment ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Reason ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Reason ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Reason ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE OrderType ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderType ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderType ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE OrderTypeCharges ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderTypeCharges ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderTypeCharges ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE AlternativeCurrency ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AlternativeCurrency ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AlternativeCurrency ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE AdvanceInvoice ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN paper_size INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN header_img_status INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN header_img_url TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN terminal_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN loyalty_program TEXT DEFAULT ''");
        db.execSQL(CREATE_LOYALTY_PROGRAM_TABLE);
        db.execSQL(CREATE_CUSTOMER_LEVELS_TABLE);

        db.execSQL("ALTER TABLE Stock ADD COLUMN portal_unique_id TEXT DEFAULT ''");
        db.execSQL(CREATE_KOT_TARGET_TABLE);
        db.execSQL(sqlCommonData27_1);
        db.execSQL("ALTER TABLE SystemUser ADD COLUMN email TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN device_id TEXT DEFAULT ''");

        db.execSQL(sqlCommonData30);
        db.execSQL(CREATE_PROD_TAX_TABLE);
        db.execSQL("ALTER TABLE Stock ADD COLUMN stock_unit_price TEXT DEFAULT ''");
        db.execSQL(CREATE_SPLIT_PAYMENT_TABLE);
        db.execSQL("ALTER TABLE Kot_comment ADD COLUMN isEnable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE OrderDestination ADD COLUMN isEnable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE OrderDestination ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OtherTax ADD COLUMN isRegular INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE TempOtherTax ADD COLUMN isRegular INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Profile ADD COLUMN orientation INTEGER DEFAULT 1");

        // Building a unique index fails if the table already holds duplicates. Reason has been
        // seeded above by sqlReason, so those seed rows must not repeat a transaction_reason, or
        // the whole onCreate rolls back.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_code ON OrderDestination (code)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_reason ON Reason (transaction_reason)");
        db.execSQL("ALTER TABLE Stock ADD COLUMN issue_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Stock ADD COLUMN stock_variance DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE Stock ADD COLUMN stock_confirm DOUBLE DEFAULT 0");

        // Seed rows that name measurement_status, date_time, create_user and isBackup. These
        // depend on the four ALTERs that add those columns to measurement above. The seeds set
        // isBackup to 1 rather than the column default of 0.
        db.execSQL("INSERT INTO measurement (name,measurement_status,date_time,create_user,isBackup) VALUES ('kg',1,'','admin',1),('lb',1,'','admin',1)");
        db.execSQL("ALTER TABLE MSG ADD COLUMN is_online_customer INTEGER DEFAULT 1");
        db.execSQL(CREATE_DOWNLOAD_LOG_TABLE);
        db.execSQL(CREATE_ARCHIVE_TABLE);
        db.execSQL("ALTER TABLE Profile ADD COLUMN receipt_summary INTEGER DEFAULT 1");
        // Runs only after the user, login and module tables it may write to have been created
        // above.
        createDefaultUserRole(db);
        db.execSQL(CREATE_INVOICE_POINT_TABLE);

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN kot_note TEXT DEFAULT ''");
        db.execSQL(CREATE_COMPOSITE_ITEM_SALE_TABLE);
        db.execSQL(CREATE_TABLE_MENU_ITEM);
        db.execSQL("ALTER TABLE Invoice ADD COLUMN is_composite INTEGER DEFAULT 0");
        // The menu table it fills is created two statements above. The three-argument overload
        // used further down adds single entries to the same table.
        addMenuListData(db);
        db.execSQL(CREATE_TEMP_CUSTOMER_ORDER_TABLE);
        db.execSQL(CREATE_TABLE_STOCK_ADJUSTMENT);
        db.execSQL("ALTER TABLE Stock ADD COLUMN adjustedQty DOUDLE DEFAULT 0");
        db.execSQL("ALTER TABLE recipe_item ADD COLUMN recipe_cost TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE OrderType ADD COLUMN is_default INTEGER DEFAULT 0");
        db.execSQL(CREATE_TABLE_PAY_OPT);
        db.execSQL("ALTER TABLE Stock_adjustment ADD COLUMN productsIDs TEXT DEFAULT ''");

        db.execSQL(CREATE_CUS_DISPLAY_TABLE);
        db.execSQL("ALTER TABLE Customer ADD COLUMN qr_status INTEGER DEFAULT 0");
        db.execSQL(CREATE_ADDONS_TABLE);

        db.execSQL("ALTER TABLE paymentOption ADD COLUMN delete_flag INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN CreateUser TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN unique_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN device_ip TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN device_ip TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN kot_target TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN kot_target TEXT DEFAULT ''");

        db.execSQL(CREATE_TABLE_QUEUE_MANAGE);
        db.execSQL(sqlCommonData31);
        db.execSQL(CREATE_TEMP_CUSTOMER_ORDER_KOT_TABLE);
        db.execSQL("ALTER TABLE Addons ADD COLUMN cost TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN kot_target INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Addons ADD COLUMN imagePath TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PreBillTemp ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL(CREATE_INVOICE_ADDONS_TABLE);
        db.execSQL("ALTER TABLE Profile ADD COLUMN auto_print INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Addons ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Addons ADD COLUMN date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AdvanceInvoice ADD COLUMN item_addons TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE CustomerDisplay ADD COLUMN display_key TEXT DEFAULT ''");

        db.execSQL(CREATE_TABLE_QUEUE_LIST);

        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN status INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN create_user TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE StockTemp ADD COLUMN stock_unit_price TEXT DEFAULT '0.00'");
        db.execSQL("ALTER TABLE Profile ADD COLUMN decimalPlace INTEGER DEFAULT 2");
        db.execSQL("ALTER TABLE Profile ADD COLUMN numFormat TEXT DEFAULT 'en'");
        db.execSQL("ALTER TABLE OtherTax ADD COLUMN vat_receipt INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE OtherTax ADD COLUMN vat_registration_no TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OtherTax ADD COLUMN company_registration_no TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempOtherTax ADD COLUMN vat_receipt INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempOtherTax ADD COLUMN vat_registration_no TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempOtherTax ADD COLUMN company_registration_no TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Tax ADD COLUMN vat_receipt INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Tax ADD COLUMN vat_registration_no TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Tax ADD COLUMN company_registration_no TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Product ADD COLUMN vat_product INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN order_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN product_tax TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Product ADD COLUMN qty_change INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN item_price TEXT DEFAULT ''");
        // The DOUBLE type name gives amount REAL affinity, and DATETIME gives datetime NUMERIC
        // affinity. Create_time and drawer_id are added to this table further down, so those
        // ALTERs must stay after this CREATE.
        db.execSQL("CREATE TABLE IF NOT EXISTS Cash_draw_delete(id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT,reason TEXT,description TEXT,amount DOUBLE,cashier TEXT,datetime DATETIME,deleted_by TEXT,uploadFlag INTEGER);");
        // Called only after the menu table exists.
        addMenuListData(db, "Sales", "d_report_cash_si", 0);
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN create_by TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN create_by TEXT DEFAULT ''");
        db.execSQL(CREATE_ORDER_NUM_GENERATION);
        db.execSQL("ALTER TABLE Cash_draw_delete ADD COLUMN Create_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Cash_draw_delete ADD COLUMN drawer_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Cash ADD COLUMN is_delete INTEGER DEFAULT 0");
        db.execSQL(CREATE_FINISH_ORDER_TABLE);
        db.execSQL("ALTER TABLE login ADD COLUMN token TEXT DEFAULT ''");
        db.execSQL(CREATE_FIREBASE_TABLE);
        db.execSQL(CREATE_TEMP_STOCK_TRANSFER_WEB);
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN discountValue TEXT DEFAULT '0.0'");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN discountType TEXT DEFAULT 'Percentage'");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN totalDiscountValue TEXT DEFAULT '0.0'");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN totalDiscountType TEXT DEFAULT 'Percentage'");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN customer TEXT DEFAULT ''");
        db.execSQL(CREATE_TABLE_ORDER_LOG);
        db.execSQL("ALTER TABLE FinishOrder ADD COLUMN status INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE FinishOrder ADD COLUMN isSend INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PreBillTemp ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN item_remark TEXT DEFAULT ''");
        db.execSQL(CREATE_TABLE_SELECTED_TABLE);

        db.execSQL(CREATE_TABLE_DELIVERY_ADDRESS);

        db.execSQL(CREATE_TABLE_POOL);
        db.execSQL(CREATE_TABLE_POOL_ITEM);

        db.execSQL(CREATE_TABLE_SELECTED_COMBO_ITEM);
        db.execSQL("ALTER TABLE Product ADD COLUMN is_combo TEXT DEFAULT '0'");
        db.execSQL(CREATE_TEMP_TABLE_SELECTED_COMBO_ITEM);
        db.execSQL("ALTER TABLE Invoice ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PreBillTemp ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN is_combo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Kot_target ADD COLUMN paper_size INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN qty_auto_change INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE MSG ADD COLUMN isDemo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE MSG ADD COLUMN demo_invoice_count INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN isBackup INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN due_date_time TEXT DEFAULT ''");
        db.execSQL(CREATE_TABLE_CREDIT_LOYALTY_POINT);

        db.execSQL("ALTER TABLE Profile ADD COLUMN creadit_base_loyalty TEXT DEFAULT '0'");

        db.execSQL(CREATE_TABLE_EXTRA_DEVICE);
        db.execSQL(CREATE_TEMP_TABLE_ADVANCE_SELECTED_COMBO_ITEM);
        db.execSQL(CREATE_TABLE_PRICING_PLANE);
        db.execSQL(CREATE_TABLE_PRODUCT_PRICING);

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN appoiment_duration TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN end_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN due_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN appoiment_duration TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN end_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN hour_list TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN hour_list TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN business_start_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN business_end_time TEXT DEFAULT ''");

        db.execSQL(CREATE_TABLE_DISCOUNT_PLAN);
        db.execSQL(CREATE_TABLE_DISCOUNT_PLAN_DAYS);
        db.execSQL(CREATE_DISCOUNT_PLAN_PRODUCT);
        db.execSQL(CREATE_TABLE_INVOICE_DISCOUNT);
        db.execSQL(CREATE_TABLE_INVOICE_DISCOUNT_TEMP);
        db.execSQL("ALTER TABLE Profile ADD COLUMN opening_balance_mandatory TEXT DEFAULT '0'");
        db.execSQL("ALTER TABLE Addons ADD COLUMN is_universal INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedTempComboItem ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN item_addons TEXT DEFAULT ''");
        db.execSQL(CREATE_PRODUCT_ADDONS_TABLE);
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN qty TEXT DEFAULT '1'");
        db.execSQL(CREATE_INVOICE_ADDONS_TEMP_TABLE);

        // This statement has no IF NOT EXISTS, so it throws if an index with this name already
        // exists. Index names share one namespace across the whole database, so no other table may
        // reuse unique_name. It succeeds here because Discount_plan_days was only just created and
        // cannot yet hold duplicate rows.
        db.execSQL("create unique index unique_name on Discount_plan_days (plan_id,day_id,start_time,end_time);");
        // Gives Discount_plan_product the uniqueness on (plan_id, product_code) that its CREATE
        // statement does not declare. Like the line above, it has no IF NOT EXISTS and must run
        // only once per database.
        db.execSQL("create unique index unique_index on Discount_plan_product (plan_id,product_code);");
        db.execSQL(CREATE_OTHER_INVOICE_TABLE);
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN is_foc INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN isEnable INTEGER DEFAULT 1");

        // Runs after the paymentOption columns is_foc and isEnable have been added. The UPDATE
        // statements further down change only rows that already exist by then.
        addPaymentList(db);
        // Dropping and recreating leaves InvoiceOther empty, with exactly the columns of
        // CREATE_OTHER_INVOICE_TABLE. Every ALTER on InvoiceOther must stay below this point,
        // because a column added earlier would be discarded by the drop.
        db.execSQL("DROP TABLE IF EXISTS InvoiceOther");
        db.execSQL(CREATE_OTHER_INVOICE_TABLE);

        db.execSQL("ALTER TABLE login ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TransferLocation ADD COLUMN location_id TEXT DEFAULT ''");

        // These copy tables must exist before the ALTERs below that target CreditSettlementOther,
        // ComboItemOther and PaymentMethodOther.
        db.execSQL(TABLE_PaymentMethod_Other);
        db.execSQL(TABLE_CreditNote_Other);
        db.execSQL(TABLE_CreditSettlement_Other);
        db.execSQL(TABLE_SplitPayment_Other);
        db.execSQL(TABLE_ItemAddonsOther);
        db.execSQL(TABLE_Advance_Other);
        db.execSQL(TABLE_Composite_Othere);
        db.execSQL(TABLE_KotItems_Othere);
        db.execSQL(TABLE_ComboItem_Othere);

        // Each named table must already exist when this is called, which is why these calls come
        // after the tables and their later columns are created.
        updateTableBackUpZero(db, "SelectedComboItem");
        updateTableBackUpZero(db, "AdvanceInvoice");
        updateTableBackUpZero(db, "SplitPayment");
        updateTableBackUpZero(db, "CreditSettlement");
        updateTableBackUpZero(db, "InvoiceItemAddons");

        db.execSQL(CREATE_CUSTOMER_DISCOUNT_TABLE);
        db.execSQL("ALTER TABLE Discount_plan ADD COLUMN customer_on INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE login ADD COLUMN urban_piper_location_id TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN orderTypeStatus INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN total_order_value TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN channel TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN total_taxes TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN tax_charge_type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN total_charges TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN order_subtotal TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN o_level_total_taxes TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN orderTypeStatus TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN total_order_value TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN tax_charge_type TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE OrderDeliveryAddress ADD COLUMN zip_postal TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderDeliveryAddress ADD COLUMN country TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN channel TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE InvoiceDiscountTemp ADD COLUMN apply_to_invoice INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceDiscountTemp ADD COLUMN customer_on INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN apply_to_invoice INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN customer_on INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Invoice ADD COLUMN invoice_centralise_id TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Invoice ADD COLUMN invoice_last_action TEXT DEFAULT 'CREATE'");
        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN invoice_centralise_id TEXT DEFAULT ''");
        db.execSQL(CREATE_STOCK_UPDATE_TABLE);

        db.execSQL("ALTER TABLE Invoice ADD COLUMN pickup_details TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN pickup_details TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN pickup_details TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN isFinish INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN isFinish INTEGER DEFAULT 0");
        addMenuListData(db, "Reports", "ecommerce_sales", 0);
        addMenuListData(db, "Reports", "outstanding_creditors_si", 0);

        db.execSQL("ALTER TABLE Invoice ADD COLUMN channel TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN stock_ignore INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN InvoiceNumber TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN mainInvoiceNumber TEXT DEFAULT ''");

        db.execSQL(sqlCommonData32);

        db.execSQL("ALTER TABLE Invoice ADD COLUMN bill_note TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN bill_note TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN pickup_details TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN channel TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN invoice_last_action TEXT DEFAULT 'CREATE'");

        db.execSQL(CREATE_PARTNER_TABLE);
        db.execSQL("ALTER TABLE Invoice ADD COLUMN start_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Tax ADD COLUMN tax_mode INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE OtherTax ADD COLUMN tax_mode INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE TempOtherTax ADD COLUMN tax_mode INTEGER DEFAULT 1");

        db.execSQL(CREATE_INVOICE_TAX_TABLE);

        db.execSQL(CREATE_ADDON_GROUP_TABLE);
        db.execSQL(CREATE_ADDON_GROUP_ADDON_TABLE);
        db.execSQL(CREATE_ADDON_GROUP_PRODUCT_TABLE);
        db.execSQL("ALTER TABLE InvoiceItemAddonsTemp ADD COLUMN addon_group_id TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Cash_return ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditNoteId ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Extra_devices ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE GRNId ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PreBillTemp ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE QueueList ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE QueueManagement ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceLineNo ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrderKOT ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE kot_numbers ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE selected_table ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceId ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE StockTransferId ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE StockTransferItem ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL(CREATE_DELETE_TEMP_DATA_TABLE);
        db.execSQL("ALTER TABLE Cash ADD COLUMN day_end_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE DayEndLogs ADD COLUMN actual_cash_amount DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE DayEndLogs ADD COLUMN cash_difference DOUBLE DEFAULT 0");

        db.execSQL("ALTER TABLE DayEndLogs ADD COLUMN is_shift_open INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE DayEndLogs ADD COLUMN shift_open_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN date_time TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Cash_return ADD COLUMN is_delete INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Cash_return ADD COLUMN cnId TEXT DEFAULT ''");

        db.execSQL(CREATE_SHIFT_REPORTS_TABLE);
        db.execSQL("ALTER TABLE Invoice ADD COLUMN invoice_complete_disable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN start_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE HoldInvoice ADD COLUMN end_time TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE selected_table ADD COLUMN start_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE selected_table ADD COLUMN end_time TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Invoice ADD COLUMN start_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN end_time TEXT DEFAULT ''");

        db.execSQL(CREATE_STOCK_TRANSACTION_TABLE);
        db.execSQL(CREATE_SHOP_STOCK_TABLE);
        db.execSQL(CREATE_TABLE_GRN_HEADER);
        db.execSQL(CREATE_TABLE_GRN_ITEMS);
        db.execSQL(CREATE_CENTRALIZED_INVOICE_ID_TABLE);

        // These two columns must exist before unique_row is built on them below.
        db.execSQL("ALTER TABLE Invoice ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN unique_id TEXT DEFAULT ''");
        // A unique index over columns that were just added with DEFAULT '' gives every existing
        // row the pair ('',''). It can only be built while the table has at most one row. For
        // example, two rows both holding ('','') make CREATE UNIQUE INDEX fail with a constraint
        // error and abort the whole creation.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_row ON Invoice (license_key,unique_id)");

        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN unique_id TEXT DEFAULT ''");
        // Must run between adding license_key/unique_id and creating unique_pay_row. Every row
        // that already exists needs a distinct (license_key, unique_id) pair before the unique
        // index is built, or the index creation fails.
        addPaymentUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_pay_row ON PaymentMethod (license_key,unique_id)");

        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN start_date_time TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN start_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN end_time TEXT DEFAULT ''");

        db.execSQL(CREATE_TABLE_GRN_EXTRA_COST);

        db.execSQL("ALTER TABLE Grn_header ADD COLUMN grn_from TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE SplitPayment ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SplitPayment ADD COLUMN unique_id TEXT DEFAULT ''");
        // Same ordering rule as for PaymentMethod: existing SplitPayment rows need distinct key
        // pairs before unique_split_pay_row is created.
        addSplitPaymentUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_split_pay_row ON SplitPayment (license_key,unique_id)");

        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN unique_id TEXT DEFAULT ''");
        // Existing CompositeItemSale rows need distinct key pairs before
        // unique_composite_item_sale is built.
        addCompositeSaleUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_composite_item_sale ON CompositeItemSale (license_key,unique_id)");

        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN unique_id TEXT DEFAULT ''");
        // Existing InvoiceItemAddons rows need distinct key pairs before
        // unique_invoice_item_addons is built.
        addInvoiceItemAddonUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_invoice_item_addons ON InvoiceItemAddons (license_key,unique_id)");

        db.execSQL("ALTER TABLE CreditNote ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN unique_id TEXT DEFAULT ''");
        // Existing CreditNote rows need distinct key pairs before unique_credit_note is built.
        addCreditNoteUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_credit_note ON CreditNote (license_key,unique_id)");

        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN unique_id TEXT DEFAULT ''");
        // Existing CreditSettlement rows need distinct key pairs before unique_credit_settlement
        // is built.
        addCreditSettlementUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_credit_settlement ON CreditSettlement (license_key,unique_id)");

        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN unique_id TEXT DEFAULT ''");
        // Existing SelectedComboItem rows need distinct key pairs before
        // unique_selected_combo_item is built.
        addSelectedComboItemUniqueFeilds(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_selected_combo_item ON SelectedComboItem (license_key,unique_id)");

        db.execSQL("ALTER TABLE KotTemp ADD COLUMN start_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN end_time TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE KotTemp ADD COLUMN bill_type TEXT DEFAULT 'KOT'");

        db.execSQL("ALTER TABLE KotTemp ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN unique_id TEXT DEFAULT ''");

        db.execSQL(CREATE_TABLE_STOCK_ADJUSTMENT_TYPE);
        db.execSQL(CREATE_TABLE_STOCK_ADJUSTMENT_REASONS);
        db.execSQL(CREATE_TABLE_STOCK_ADJUSTMENT_HEADER);
        db.execSQL(CREATE_TABLE_STOCK_ADJUSTMENT_ITEMS);

        db.execSQL(CREATE_TABLE_STOCK_TRANSFER_TYPE);
        db.execSQL(CREATE_TABLE_STOCK_TRANSFER_STATUS);
        db.execSQL(CREATE_TABLE_STOCK_TRANSFER_HEADER);
        db.execSQL(CREATE_TABLE_STOCK_TRANSFER_ITEMS);

        db.execSQL(CREATE_TABLE_LOCATION);
        db.execSQL(CREATE_TABLE_LOCATION_TERMINAL);

        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN seperate_item_qty TEXT DEFAULT '0'");

        db.execSQL(CREATE_INVOICE_CREDIT_TABLE);
        db.execSQL(CREATE_LOCATION_CREDIT_TABLE);

        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN original_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditSettlementOther ADD COLUMN original_key TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Product ADD COLUMN is_ingredient INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE MSG ADD COLUMN is_centralise INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE SystemUser ADD COLUMN pin TEXT DEFAULT ''");

        db.execSQL(CREATE_INSERT_QUERY_RESULT_TABLE);

        db.execSQL("ALTER TABLE paymentOption ADD COLUMN invoicing_enable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN inventory_enable INTEGER DEFAULT 1");
        // The match uses =, which compares with SQLite's default BINARY collation, so the names
        // must match exactly, including case. Only rows already inserted, for example by
        // addPaymentList, are changed. Payment options inserted later get the column default of 1.
        db.execSQL("UPDATE paymentOption SET inventory_enable = 0 WHERE paymentMethod = 'Points' OR paymentMethod = 'Staff' OR paymentMethod = 'Credit Note'");

        db.execSQL("ALTER TABLE paymentOption ADD COLUMN settlement_enable INTEGER DEFAULT 1");
        // Same exact-name match as above, with 'Credit' also switched off for settlement.
        db.execSQL("UPDATE paymentOption SET settlement_enable = 0 WHERE paymentMethod = 'Points' OR paymentMethod = 'Staff' OR paymentMethod = 'Credit Note' OR paymentMethod = 'Credit'");

        db.execSQL("ALTER TABLE paymentOption ADD COLUMN split_enable INTEGER DEFAULT 1");
        // Same set as the settlement update: Points, Staff, Credit Note and Credit get
        // split_enable 0, and all other rows keep 1.
        db.execSQL("UPDATE paymentOption SET split_enable = 0 WHERE paymentMethod = 'Points' OR paymentMethod = 'Staff' OR paymentMethod = 'Credit Note' OR paymentMethod = 'Credit'");

        db.execSQL(CREATE_TABLE_PAYMENT_METHOD_ORDER);
        // id is the INTEGER PRIMARY KEY, so REPLACE deletes any row with id 1 before inserting.
        // The table therefore keeps a single ordering row no matter how often this runs. The Java
        // escapes store the text ["Cash","Card","Credit","Cheque","Credit Note","Points","Staff"],
        // which has seven entries.
        db.execSQL("REPLACE INTO paymentMethodOrder (id,payment_method_order) VALUES (1,'[\"Cash\",\"Card\",\"Credit\",\"Cheque\",\"Credit Note\",\"Points\",\"Staff\"]')");

        db.execSQL("CREATE TABLE IF NOT EXISTS Subscribe(id INTEGER PRIMARY KEY AUTOINCREMENT,subscription_type TEXT UNIQUE,trial_start_date TEXT DEFAULT '',trial_end_date TEXT DEFAULT '',subscribe_date TEXT DEFAULT '',unsubscribe_date TEXT DEFAULT '',is_subscribe INTEGER DEFAULT 1,activation_status INTEGER DEFAULT 0,last_subscribe_date TEXT DEFAULT '',isEnable INTEGER DEFAULT 1);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Subscribe_activations(id INTEGER PRIMARY KEY AUTOINCREMENT,subscription_type INTEGER DEFAULT 0,activation_value TEXT DEFAULT '',activation_key TEXT DEFAULT '',start_date TEXT DEFAULT '',end_date TEXT DEFAULT '',isEnable INTEGER DEFAULT 1, UNIQUE (subscription_type,activation_value));");
        db.execSQL("CREATE TABLE IF NOT EXISTS Subscribe_packages(id INTEGER PRIMARY KEY AUTOINCREMENT,subscription_type TEXT UNIQUE,activation_key TEXT DEFAULT '',start_date TEXT DEFAULT '',end_date TEXT DEFAULT '',isEnable INTEGER DEFAULT 1);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Subscribe_product_data(id INTEGER PRIMARY KEY AUTOINCREMENT,data_type INTEGER DEFAULT 0,title_name TEXT DEFAULT '',title_desc TEXT DEFAULT '',product_type TEXT DEFAULT 'ADDON',order_no INTEGER DEFAULT 0,isEnable INTEGER DEFAULT 1);");
        db.execSQL("ALTER TABLE StockTransaction ADD COLUMN average_cost TEXT DEFAULT ''");
        db.execSQL("CREATE TABLE IF NOT EXISTS AppImage(id INTEGER PRIMARY KEY AUTOINCREMENT,image_name TEXT UNIQUE,image_url TEXT DEFAULT '',status INTEGER DEFAULT 0 );");

        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN itemTaxTotal DOUBLE DEFAULT 0");

        db.execSQL("ALTER TABLE Profile ADD COLUMN receipt_comment INTEGER DEFAULT 0");

        // Runs after receipt_comment has been added to Profile above.
        updateReceiptComment(db);

        db.execSQL(CREATE_TABLE_FEATURE_DATA);

        // Seeds four feature rows, all with status 0. It runs after FeaturesData is created on the
        // line above.
        db.execSQL("INSERT INTO FeaturesData (featuresId,featureTitle,status) VALUES('1','Open Receipts (Bills)',0),('2','Multipayment',0),('11','Drawer reason',0),('13','Credit note',0)");

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN customer_order_type INTEGER DEFAULT 1");

        db.execSQL("ALTER TABLE Product ADD COLUMN is_production INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Invoice ADD COLUMN is_production INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN is_production INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN text_graphic INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN printing_technology INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN data_sending_method INTEGER DEFAULT 1");

        db.execSQL("ALTER TABLE Kot_target ADD COLUMN text_graphic INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Kot_target ADD COLUMN printing_technology INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Kot_target ADD COLUMN data_sending_method INTEGER DEFAULT 1");

        db.execSQL(CREATE_TABLE_NOTIFICATION_FIRST_TIME);

        db.execSQL("ALTER TABLE MSG ADD COLUMN is_new_printer_model INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE OtherTax ADD COLUMN other_tax_method INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE TempOtherTax ADD COLUMN other_tax_method INTEGER DEFAULT 1");

        db.execSQL("ALTER TABLE Customer ADD COLUMN credit_limit TEXT DEFAULT ''");

        db.execSQL(CREATE_TABLE_SELECTED_RESERVATION);
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN is_complete_invoice INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN hold_invoice_delete_flag INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN is_new_hold_receipt INTEGER DEFAULT 1");

        db.execSQL("ALTER TABLE Customer ADD COLUMN customer_business_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Customer ADD COLUMN customer_birthday TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedTempComboItem ADD COLUMN is_composite INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedTempComboItem ADD COLUMN is_production INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN is_composite INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN is_production INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN is_composite INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN is_production INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ComboItemOther ADD COLUMN is_composite INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ComboItemOther ADD COLUMN is_production INTEGER DEFAULT 0");
        db.execSQL("CREATE TABLE IF NOT EXISTS MaxInvoiceId(id INTEGER PRIMARY KEY UNIQUE,InvoiceId INTEGER DEFAULT 0);");
        db.execSQL("ALTER TABLE Profile ADD COLUMN thousand_separator TEXT DEFAULT ','");
        db.execSQL("ALTER TABLE Profile ADD COLUMN decimal_separator TEXT DEFAULT '.'");
        db.execSQL("ALTER TABLE Profile ADD COLUMN kot_style_printer INTEGER DEFAULT 1");
        // barcode_type_id is UNIQUE, so there can be at most one settings row per barcode type.
        // The default digit counts add up to 2+5+2+3+1 = 13.
        db.execSQL("CREATE TABLE IF NOT EXISTS weight_barcode_settings(id INTEGER PRIMARY KEY AUTOINCREMENT,barcode_type_id TEXT UNIQUE,barcode_type_name TEXT DEFAULT '',number_of_digits_for_prefix INTEGER DEFAULT 2,number_of_digits_for_product_code INTEGER DEFAULT 5,number_of_digits_for_weight INTEGER DEFAULT 2,number_of_decimal_for_weight INTEGER DEFAULT 3,number_of_digits_for_checksum INTEGER DEFAULT 1,isEnable INTEGER DEFAULT 1);");

        db.execSQL(CREATE_TABLE_INVOICE_SIGNATURE);

        db.execSQL("ALTER TABLE Profile ADD COLUMN is_signature INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN is_signature INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE Profile ADD COLUMN receipt_style_header INTEGER DEFAULT 1");

        db.execSQL(CREATE_TABLE_PRODUCT_VARIANT);
        db.execSQL(CREATE_TABLE_PRODUCT_VARIANT_OPTION);
        // The column names come from constants. The same IS_VARIANT constant is used again for the
        // icons table below, so changing its value renames the column in both tables.
        db.execSQL("ALTER TABLE Product ADD COLUMN " + IS_VARIANT + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Product ADD COLUMN " + VARIANT_OPTION_1 + " TEXT DEFAULT '' ");
        db.execSQL("ALTER TABLE Product ADD COLUMN " + VARIANT_OPTION_2 + " TEXT DEFAULT '' ");
        db.execSQL("ALTER TABLE Product ADD COLUMN " + VARIANT_OPTION_3 + " TEXT DEFAULT '' ");
        db.execSQL("ALTER TABLE Product ADD COLUMN " + VARIANT_PRODUCT_CODE + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN loyalty_enable INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Customer ADD COLUMN customer_attach_to_shop INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE icons ADD COLUMN " + IS_VARIANT + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN is_customer_order_complete INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN customer_order_delete_flag INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN is_new_customer_order INTEGER DEFAULT 1");
        db.execSQL(CREATE_TABLE_DATE_TIME_FORMAT);
        // The constant's value is spliced into the DDL text, so it must render as a valid SQL
        // literal. Otherwise the ALTER fails and creation rolls back.
        db.execSQL("ALTER TABLE weight_barcode_settings ADD COLUMN barcode_type INTEGER DEFAULT "
                + Constant.WEIGHT_EMBEDDED);
        db.execSQL("ALTER TABLE Profile ADD COLUMN qr_enable INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN qr_data_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN qr_data_value TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE MSG ADD COLUMN receipt_url TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN dual_display INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Profile ADD COLUMN is_customer_mandatory INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE orderNumTable ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Customer ADD COLUMN customer_code TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN invoice_number_reference TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN cash_drawer_enable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE Profile ADD COLUMN receipt_sequence INTEGER DEFAULT 0");
        db.execSQL(CREATE_TABLE_CENTRALIZED_INVOICE_SEQUENCE);
        db.execSQL(CREATE_TIME_CARDS_TABLE);
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN char_set TEXT DEFAULT 'GB18030'");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN char_set_position INTEGER DEFAULT 17");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN text_size FLOAT DEFAULT 24");
        // Constant.PRINTER becomes part of the SQL string and must render as a literal that SQLite
        // accepts as a column default.
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN device_type INTEGER DEFAULT " + Constant.PRINTER);
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN print_receipts INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN print_orders INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN display_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN kot_target_id TEXT DEFAULT ''");
        db.execSQL("CREATE TABLE IF NOT EXISTS KOT_group(id INTEGER PRIMARY KEY AUTOINCREMENT,KOT_group_id TEXT UNIQUE ,KOT_group_name TEXT DEFAULT '',status INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE IF NOT EXISTS KOT_group_device(id INTEGER PRIMARY KEY AUTOINCREMENT,KOT_group_id TEXT DEFAULT '',device_id TEXT DEFAULT '',isBackup INTEGER DEFAULT 0,status INTEGER DEFAULT 1,UNIQUE (KOT_group_id,device_id));");
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN is_credit_invoice INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN credit_note_credits_reverse INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN credit_note_customer_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN is_other_settlement_option INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN other_option_type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN other_option_reference TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN cash_rounding_enable INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN cash_rounding_interval_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN cash_rounding_rule_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN is_rounding INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethodOther ADD COLUMN is_rounding INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN is_rounding INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN rounding_payment_type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN merge_pos_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN merge_invoice_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN receipt_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN original_receipt_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN split_pos_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN split_invoice_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN customer_display_header TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN customer_display_logo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN customer_display_bg_logo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Profile ADD COLUMN customer_display_image_base_url TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE kot_numbers ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE QueueList ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE QueueManagement ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE QueueManagement ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedReservation ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempDeleteData ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE TempDeleteData ADD COLUMN invoiceType TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN location_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN bill_type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TempCustomerOrder ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscountTemp ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceItemAddonsTemp ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN last_edit_pos_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN last_edit_pos_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN is_edit_bill INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN is_edit_bill INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE TempDeleteData ADD COLUMN temp_invoice_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE QueueList ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE QueueManagement ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedReservation ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedAdvanceTempComboItem ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceItemAddonsTemp ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscountTemp ADD COLUMN license_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AdvanceInvoice ADD COLUMN originalLineNo TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedTempComboItem ADD COLUMN originalLineNo INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotItems ADD COLUMN originalLineNo INTEGER DEFAULT 0");
        db.execSQL(CREATE_KOT_PRINTER_TEXT);
        db.execSQL("ALTER TABLE Profile ADD COLUMN auto_print_pre_bill INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN is_new_sync_enable INTEGER DEFAULT 1");
        db.execSQL("ALTER TABLE InvoiceOther ADD COLUMN is_new_sync_enable INTEGER DEFAULT 1");
        // Constant.POS_APP is concatenated into the statement and must render as a valid SQL
        // default literal.
        db.execSQL("ALTER TABLE login ADD COLUMN is_tablet_conversion INTEGER DEFAULT " + Constant.POS_APP);
        db.execSQL("ALTER TABLE MSG ADD COLUMN is_app_remove INTEGER DEFAULT 0");

        // Apply every versioned upgrade step so a fresh install matches an upgraded one.
        V166(db);
        V167(db);
        V168(db);
        V169(db);

        V170(db);
        V171(db);
        V172(db);
        V173(db);
        V174(db);
        V175(db);

        V177(db);
        V178(db);
        V179(db);
        V180(db);
        V181(db);
        V182(db);
        V183(db);
        V184(db);
        V185(db);

        V186(db);
        V187(db);
        V188(db);
        V189(db);
        V190(db);
        V191(db);
        V192(db);
        V193(db);
        V194(db);
        V195(db);
        V196(db);
        V197(db);
        V198(db);

        V199(db);
        V200(db);
        V201(db);
        V202(db);
        V203(db);
        V204(db);

        V205(db);
        V206(db);
        V207(db);
        V208(db);
        V209(db);
        V210(db);

        V212(db);
        V213(db);
        V214(db);
        V215(db);
        V216(db);
        V217(db);
        V218(db);
        V219(db);
        V220(db);
        V221(db);
        V222(db);
        V223(db);
        V224(db);
        V225(db);
        V226(db);
        V227(db);
        V228(db);
        V229(db);
        V230(db);
        V231(db);
        V232(db);
        V233(db);
        V235(db);
        V236(db);
        V237(db);
        V238(db);
        V239(db);
        V240(db);
        V241(db);
        // The remaining calls run after every versioned step, so they see the finished schema and
        // come last in creation.
        madhura(db);
        ishan(db);
        dilan(db);
        lakmal(db);
        udeni(db);
        dulana(db);
    }

}
