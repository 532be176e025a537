package com.norvenex.util;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds the SQL text for the app's tables and seed rows. Every CREATE uses IF NOT EXISTS, so
 * running one against an existing database leaves that table as it is. Editing a CREATE string
 * therefore changes only tables created after the edit, and existing installs keep their old
 * columns and defaults.
 */
public class DataBase extends SQLiteOpenHelper {
    /**
     * Shared by every DataBase object in the process. It goes up by one per construction and is
     * only read for the print in the constructor.
     */
    private static int counter;

    /**
     * Set in the constructor and cleared in onActivityDestroyed. After that call it is null.
     */
    private Context context;

    /**
     * The UNIQUE pair allows one row per receipt number per license key. For example, license 'A'
     * with receipt '5' can exist once, while receipt '5' under another key is a separate row.
     * receiptNumber has no default, so a row that omits it holds NULL, and SQLite treats NULLs as
     * distinct, so such rows never clash.
     */
    private final String CREATE_TABLE_VOUCHER_RECEIPT = "CREATE TABLE IF NOT EXISTS VoucherReceipt (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "license_key TEXT DEFAULT ''," +
            "receiptNumber TEXT," +
            "CustomerID TEXT DEFAULT ''," +
            "cashierName TEXT," +
            "emp_id TEXT," +
            "total REAL DEFAULT 0," +
            "date_time TEXT DEFAULT ''," +
            "InvoiceDate DATE," +
            "timestamp TEXT DEFAULT ''," +
            "isBackup INTEGER DEFAULT 0," +//0 = Not upload,else date_time, by default 0
            "invoice_delete_flag INTEGER DEFAULT 0," + // 0 = not delete, 1 = delete
            "UNIQUE(license_key,receiptNumber));";

    /**
     * One row per line of a receipt under a license key. originalLineNumber is TEXT, so '1' and
     * '01' are different values and do not collide. isBackup has INTEGER affinity, but a date_time
     * string that is not a number is kept as text, so 0 still marks rows not yet uploaded.
     */
    private final String CREATE_TABLE_VOUCHER_RECEIPT_ITEM = "CREATE TABLE IF NOT EXISTS VoucherReceiptItem (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "license_key TEXT DEFAULT ''," +
            "receiptNumber TEXT DEFAULT ''," +
            "originalLineNumber TEXT DEFAULT ''," +
            "price REAL DEFAULT 0," +
            "code TEXT DEFAULT ''," +
            "name TEXT DEFAULT ''," +
            "date_time TEXT DEFAULT ''," +
            "timestamp TEXT DEFAULT ''," +
            "isBackup INTEGER DEFAULT 0," +//0 = Not upload,else date_time, by default 0
            "invoice_delete_flag INTEGER DEFAULT 0," + // 0 = not delete, 1 = delete
            "UNIQUE(license_key,receiptNumber,originalLineNumber));";

    /**
     * Rows are unique on license key, unique_id and InvoiceNumber together, so an invoice paid in
     * several parts needs a distinct unique_id for each part. Amount and Balance are TEXT:
     * SQLite's sum() converts them to numbers, but ORDER BY compares them as strings, so '10'
     * sorts before '9'.
     */
    private final String CREATE_TABLE_VOUCHER_PAYMENT = "CREATE TABLE IF NOT EXISTS VoucherPayment(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "InvoiceNumber TEXT," +
            "PaymentType TEXT," +
            "Amount TEXT," +
            "PaymentReference TEXT," +
            "Cashier TEXT," +
            "DateTime TEXT," +
            "Balance TEXT DEFAULT '0'," +
            "isBackup INTEGER DEFAULT 0," +
            "is_advance TEXT DEFAULT '0'," +
            "license_key TEXT DEFAULT ''," +
            "unique_id TEXT DEFAULT ''," +
            "is_rounding INTEGER DEFAULT 0," +
            "location_id TEXT DEFAULT ''," +
            "bill_type INTEGER DEFAULT 0," +
            "is_restructuring INTEGER DEFAULT 0," +
            "version_code INTEGER DEFAULT 0," +
            "pg_code TEXT DEFAULT ''," +
            "is_surcharge INTEGER DEFAULT 0," +
            "default_surcharge_value DOUBLE DEFAULT 0," +
            "initial_payment_type TEXT DEFAULT ''," +
            "flag_delete INTEGER DEFAULT 0," + //0 = not delete, 1 = delete
            "flag_upload INTEGER DEFAULT 0," + //0 = not upload, 1 = already uploaded
            "UNIQUE(license_key,unique_id,InvoiceNumber));";


    /**
     * One line per product per GRN. Receiving the same product_code twice under one grn_id clashes
     * with the UNIQUE pair.
     */
    String CREATE_TABLE_GRN_ITEMS = "CREATE TABLE IF NOT EXISTS Grn_items(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "location_id TEXT DEFAULT ''," +
            "grn_id TEXT DEFAULT ''," +
            "product_code TEXT DEFAULT ''," +
            "product_name TEXT DEFAULT ''," +
            "unit_cost TEXT DEFAULT ''," +
            "grn_qty DOUBLE DEFAULT 0," +
            "total_unit_cost TEXT DEFAULT ''," +
            "average_cost TEXT DEFAULT ''," +
            "expire_mode TEXT DEFAULT ''," +
            "expireDate TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "last_update TEXT DEFAULT ''," +
            "UNIQUE(grn_id,product_code));";

    /**
     * grn_id is UNIQUE, so one header per GRN id, while the autoincrement id stays the row key.
     */
    String CREATE_TABLE_GRN_HEADER = "CREATE TABLE IF NOT EXISTS Grn_header(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "grn_id TEXT UNIQUE," +
            "location_id TEXT DEFAULT ''," +
            "grn_number TEXT DEFAULT ''," +
            "grn_amount DOUBLE DEFAULT 0," +
            "grn_date TEXT DEFAULT ''," +
            "payment_method TEXT DEFAULT ''," +
            "grn_satus INTEGER DEFAULT 1," + // 1 = Active, 0 = Cancel
            "supplier_invoice_no TEXT DEFAULT ''," +
            "grn_comment TEXT DEFAULT ''," +
            "master_username TEXT DEFAULT ''," +
            "Supplier_id TEXT DEFAULT ''," +
            "Supplier_name TEXT DEFAULT ''," +
            "Supplier_email TEXT DEFAULT ''," +
            "Supplier_phone TEXT DEFAULT ''," +
            "Supplier_address TEXT DEFAULT ''," +
            "location TEXT DEFAULT ''," +
            "location_address TEXT DEFAULT ''," +
            "grn_type INTEGER DEFAULT 1," + //1 = Stock GRN,2 = False GRN(Return goods)
            "po_id TEXT DEFAULT ''," +
            "po_number TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "create_user TEXT DEFAULT ''," +
            "last_update TEXT DEFAULT '');";

    /**
     * table_id is the UNIQUE key here. grn_id holds a header's grn_id by value only, so SQLite
     * does not check that the header exists.
     */
    String CREATE_TABLE_GRN_EXTRA_COST = "CREATE TABLE IF NOT EXISTS GRNExtraCost(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "table_id TEXT UNIQUE," +
            "grn_id TEXT DEFAULT ''," +//REFERENCES GRN_HEADER(grn_id)
            "unit_cost TEXT DEFAULT ''," +
            "cost_amount DOUBLE DEFAULT 0," +
            "create_date TEXT DEFAULT ''," +
            "last_update TEXT DEFAULT '')";

    /**
     * There is no primary key, so SQLite keys rows by a hidden rowid. UNIQUE on id keeps one row
     * per non-null id, and rows with a NULL id are not limited. Distributor follows the same rule.
     */
    String CREATE_PARTNER_TABLE = "CREATE TABLE IF NOT EXISTS Partner(" +
            "id TEXT UNIQUE," +
            "business_name TEXT ," +
            "email TEXT," +
            "contact_number TEXT);";

    String CREATE_DISTRIBUTOR_TABLE = "CREATE TABLE IF NOT EXISTS Distributor(" +
            "id TEXT UNIQUE," +
            "business_name TEXT ," +
            "support_email TEXT," +
            "support_phone TEXT);";

    String CREATE_STOCK_UPDATE_TABLE = "CREATE TABLE IF NOT EXISTS Stock_update(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "terminal_key TEXT ," +
            "action_type TEXT," +
            "invoice_reference_number TEXT," +
            "product_code TEXT," +
            "invoice_qty TEXT," +
            "app_stock_id TEXT," +
            "data_type TEXT," +
            "invoice_username TEXT);";


    /**
     * Defaults apply only when a column is left out of the INSERT; an explicit NULL stays NULL. A
     * row that leaves invoice_id at its default '0' still takes part in UNIQUE(invoice_id,
     * terminal_id), so a second such row for the same terminal_id is rejected. A NULL in either
     * column escapes the check. customizeTime is filled by SQLite in UTC as "YYYY-MM-DD HH:MM:SS",
     * not in device local time.
     */
    String CREATE_OTHER_INVOICE_TABLE = "CREATE TABLE IF NOT EXISTS InvoiceOther(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "InvoiceNumber INTEGER," +
            "itemcode TEXT," +
            "qty INTEGER," +
            "ItemPrice TEXT," +
            "ItemCost TEXT," +
            "InvoiceTotal TEXT," +
            "Discount TEXT," +
            "InvoiceDate DATE," +
            "InvoiceTime TEXT," +
            "CustomerID TEXT," +
            "SupplierID TEXT," +
            "PayMethod TEXT," +
            "TotalDiscount TEXT," +
            "ChequeNo TEXT DEFAULT '0'," +
            "cardNo INTEGER DEFAULT 0," +
            "creditDays INTEGER DEFAULT 0," +
            "flag_delete INTEGER DEFAULT 0," +
            "flag_upload INTEGER DEFAULT 0," +
            "taxValue REAL," +
            "stockID INTEGER," +

            "customizeTime timestamp default current_timestamp," +
            "MainInvoiceNumber INTEGER," +
            "TypeNumber INTEGER," +
            "ValueType TEXT," +
            "ChargeTotalTax TEXT," +
            "ChargeTotalCharge TEXT," +
            "FinalTotalDiscount TEXT," +
            "Reference TEXT," +
            "customerCash TEXT," +
            "customerBalance TEXT," +

            "cashierName TEXT," +

            "isBackup INTEGER DEFAULT 0," +
            "stControlMode INTEGER DEFAULT 1," +
            "credit_note INTEGER DEFAULT 0," +
            "credit_note_qty INTEGER DEFAULT 0," +
            "tax_mode TEXT DEFAULT 'Exclude Tax'," +
            "credit_note_value TEXT DEFAULT '0'," +
            "crnId TEXT," +
            "crnItem INTEGER DEFAULT 0," +
            "table_code TEXT DEFAULT ''," +
            "order_type TEXT DEFAULT ''," +
            "emp_id TEXT DEFAULT ''," +
            "kot_number TEXT DEFAULT ''," +
            "credit_amount DOUBLE DEFAULT 0," +
            "credit_compelete DOUBLE DEFAULT 0," +
            "is_composite INTEGER DEFAULT 0," +
            "kot_target INTEGER DEFAULT 0," +
            "item_addons TEXT DEFAULT ''," +
            "order_number TEXT DEFAULT ''," +
            "product_tax TEXT DEFAULT ''," +
            "item_remark TEXT DEFAULT ''," +
            "is_combo INTEGER DEFAULT 0," +
            "invoice_id TEXT DEFAULT '0'," +    //use to prevent duplicate entries
            "terminal_id TEXT DEFAULT ''," +   //use to prevent duplicate entries
            "UNIQUE(invoice_id,terminal_id));";

    /**
     * type is UNIQUE, so one date_time is kept per type.
     */
    String CREATE_FIREBASE_TABLE = "CREATE TABLE IF NOT EXISTS firebase(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "type TEXT UNIQUE," +
            "date_time TEXT);";
    String CREATE_FINISH_ORDER_TABLE = "CREATE TABLE IF NOT EXISTS FinishOrder(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "unique_id TEXT UNIQUE," +
            "kot_no TEXT," +
            "tab_ip TEXT);";

    String CREATE_CUS_DISPLAY_TABLE = "CREATE TABLE IF NOT EXISTS CustomerDisplay(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT UNIQUE," +//currently this is device id
            "display_ip TEXT," +
            "isEnable  INTEGER DEFAULT 1," +
            "isBackup INTEGER DEFAULT 0);";


    String CREATE_ORDER_NUM_GENERATION = "CREATE TABLE IF NOT EXISTS orderNumTable(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "Date TEXT ," +
            "custOrderNo INTEGER DEFAULT 0);";

    /**
     * name is UNIQUE, so one row per target name. customizeTime defaults to UTC time in SQLite's
     * "YYYY-MM-DD HH:MM:SS" text.
     */
    String CREATE_KOT_TARGET_TABLE = "CREATE TABLE IF NOT EXISTS Kot_target(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT UNIQUE," +
            "status INTEGER DEFAULT 1," +
            "type INTEGER DEFAULT 1," +
            "printer_type INTEGER DEFAULT 1," +
            "printer_ip TEXT DEFAULT ''," +
            "device_id TEXT DEFAULT ''," +
            "customizeTime timestamp default current_timestamp," +
            "isBackup INTEGER DEFAULT 0);";

    String CREATE_CURRENCY_MAP_TABLE = "CREATE TABLE IF NOT EXISTS currency_map(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "system_currency TEXT UNIQUE," +
            "stripe_currency TEXT " +
            ");";

    String CREATE_PAYMENT_STATUS_TABLE = "CREATE TABLE IF NOT EXISTS PaymentStaus(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "mainInvoiceNumber TEXT UNIQUE," +
            "staus INTEGER DEFAULT 0);";

    String CREATE_DELETE_TEMP_DATA_TABLE = "CREATE TABLE IF NOT EXISTS TempDeleteData(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "table_name TEXT," +
            "table_column TEXT," +
            "data_value TEXT," +
            "create_date TEXT," +
            "user TEXT," +
            "isBackup INTEGER DEFAULT 0);";

    String CREATE_DELETE_DATA_TABLE = "CREATE TABLE IF NOT EXISTS DeleteData(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "type TEXT," +
            "data_value1 TEXT," +
            "data_value2 TEXT," +
            "create_date TEXT," +
            "user TEXT," +
            "isBackup INTEGER DEFAULT 0);";

    String CREATE_INVOICE_ADVANCE_TABLE = "CREATE TABLE IF NOT EXISTS AdvanceInvoice(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "InvoiceNumber INTEGER," +
            "itemcode TEXT," +
            "qty INTEGER," +
            "ItemPrice TEXT," +
            "payment_ref TEXT," +
            "InvoiceTotal TEXT," +
            "Discount TEXT," +
            "InvoiceDate DATE," +
            "InvoiceTime TEXT," +
            "CustomerID TEXT," +
            "PayMethod TEXT," +
            "TotalDiscount TEXT," +
            "taxValue REAL," +
            "TempInvoiceNumber INTEGER," +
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
            "emp_id TEXT DEFAULT ''," +
            "item_status INTEGER DEFAULT 0," +
            "amount TEXT DEFAULT '0'," +
            "bind_invoice_no TEXT DEFAULT '');";

    String CREATE_CONFIREM_TRANSFER_TABLE = "CREATE TABLE IF NOT EXISTS ConfirmTransfer(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "transfer_id TEXT UNIQUE," +
            "is_confirm INTEGER DEFAULT 0);";

    /**
     * transaction_date is UNIQUE, so only one day-end row exists per transaction date. A second
     * insert for the same date fails unless the insert names a conflict action.
     */
    String CREATE_DAY_END_LOGS_TABLE = "CREATE TABLE IF NOT EXISTS DayEndLogs(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "transaction_date TEXT UNIQUE," +
            "run_date TEXT," +
            "run_by TEXT," +
            "isBackup INTEGER DEFAULT 0);";

    /**
     * One cancel row per transaction date, by the same UNIQUE rule as DayEndLogs.
     */
    String CREATE_DAY_END_CANCEL_LOGS_TABLE = "CREATE TABLE IF NOT EXISTS DayEndCancelLogs(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "transaction_date TEXT UNIQUE," +
            "run_date TEXT," +
            "run_by TEXT," +
            "cancel_date TEXT," +
            "cancel_by TEXT," +
            "isBackup INTEGER DEFAULT 0);";

    String CREATE_DAILY_STOCK_TRANSACTION_TABLE = "CREATE TABLE IF NOT EXISTS DailyStockTransaction(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "item_code TEXT ," +
            "item_name TEXT," +
            "item_category TEXT," +
            "item_sub_category TEXT," +
            "opening_balance TEXT, " +
            "grn TEXT," +
            "sale TEXT," +
            "return TEXT," +
            "transfer_in TEXT," +
            "transfer_out TEXT," +
            "closing_balance TEXT," +
            "date DATE," +
            "date_time DATETIME," +
            "uname TEXT," +
            "isBackup INTEGER DEFAULT 0);";


    String CREATE_PACKAGE_DATA_TABLE = "CREATE TABLE IF NOT EXISTS PackageData(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "app_key TEXT UNIQUE," +
            "softwareType TEXT," +
            "startDate TEXT, " +
            "expireDate TEXT);";

    String CREATE_EXTERNAL_PRINTER_TABLE = "CREATE TABLE IF NOT EXISTS ExternalPrinter(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "printer_name TEXT," +
            "printer_type TEXT," +
            "printer_device TEXT, " +
            "is_enable INTEGER DEFAULT 1);";

    /**
     * id is the rowid alias without AUTOINCREMENT, so an id given on insert is stored as is. A
     * second insert with the same id fails.
     */
    String CREATE_PRINTER = "CREATE TABLE IF NOT EXISTS Printer(" +
            "id INTEGER PRIMARY KEY UNIQUE," +
            "brandName TEXT," +
            "modelName TEXT," +
            "libraryCode TEXT);";


    String CREATE_CUSTOMER_EMAIL_TABLE = "CREATE TABLE IF NOT EXISTS CustomerEmail(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "mainInvoiceNumber TEXT UNIQUE," +//REFERENCES main invoice no
            "email_address TEXT);";

    String CREATE_SYSTEM_USER_ARCHIVE_TABLE = "CREATE TABLE IF NOT EXISTS SystemUserArchive(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "recode_id TEXT UNIQUE);";


    String CREATE_EMPLOYEE_ARCHIVE_TABLE = "CREATE TABLE IF NOT EXISTS EmployeeArchive(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "recode_id TEXT UNIQUE);";


    String CREATE_SOFTWARE_SETTINGS_TABLE = "CREATE TABLE IF NOT EXISTS SoftwareSettings(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "software_type TEXT," +
            "business_type TEXT);";


    String CREATE_CURRENCY_TABLE = "CREATE TABLE IF NOT EXISTS Currency(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT," +
            "code TEXT," +
            "symbol TEXT " +
            ");";

    String CREATE_HELP_AUTO_LOANCH_TABLE = "CREATE TABLE IF NOT EXISTS HelpAuto(id INTEGER PRIMARY KEY AUTOINCREMENT,flag INTEGER DEFAULT 0);";
    String CREATE_APP_DATA_TABLE = "CREATE TABLE IF NOT EXISTS AppData(id INTEGER PRIMARY KEY AUTOINCREMENT,app_key TEXT DEFAULT '',firstLoginDate TEXT DEFAULT '',expireDate TEXT DEFAULT '');";
    String CREATE_AUTH_KEY_TABLE = "CREATE TABLE IF NOT EXISTS AuthKey(id INTEGER PRIMARY KEY AUTOINCREMENT,app_key TEXT DEFAULT '');";
    String CREATE_PRE_APP_DATA_TABLE = "CREATE TABLE IF NOT EXISTS PreAppData(id INTEGER PRIMARY KEY AUTOINCREMENT,app_key TEXT UNIQUE,firstLoginDate TEXT DEFAULT '',expireDate TEXT DEFAULT '');";
    String CREATE_LAST_LOGIN_DATE_TABLE = "CREATE TABLE IF NOT EXISTS LastLogin(id INTEGER PRIMARY KEY AUTOINCREMENT,last_login_date TEXT DEFAULT '');";
    /**
     * customizeTime and RecordDate are filled from SQLite's clock in UTC, as "YYYY-MM-DD HH:MM:SS"
     * and "YYYY-MM-DD". Near local midnight, RecordDate can differ from the date the device shows.
     */
    String CREATE_MSG_TABLE = "CREATE TABLE IF NOT EXISTS MSG("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "trial_msg TEXT,"
            + "limited_msg TEXT,"
            + "activation_msg TEXT,"
            + "sales_email TEXT,"
            + "sales_land TEXT,"
            + "sales_phone TEXT, "
            + "sales_web TEXT,"
            + "trial_expired TEXT,"
            + "active_msg TEXT,"
            + "premium_msg TEXT,"
            + "footer_line1 TEXT,"
            + "footer_line2 TEXT,"
            + "footer_mobile TEXT,"
            + "lock INTEGER DEFAULT 1,"
            + "customizeTime timestamp default current_timestamp,"
            + "RecordDate timestamp default CURRENT_DATE,"
            + "auto_update_time INTEGER DEFAULT 20,"
            + "hide_percentage INTEGER DEFAULT 0,"
            + "report_hide INTEGER DEFAULT 0,"
            + "icon_url TEXT,"
            + "app_backup_path TEXT DEFAULT 'http://api.backup-host.example/APP_BACKUP/app_db_API',"
            + "online_standard_license_period INTEGER DEFAULT 180,"
            + "help_center_url TEXT);";


    /**
     * rid is the row key. id is the text key that the ad_id columns in Media and Day hold, per
     * their comments. There is no REFERENCES clause, so SQLite does nothing to those rows when an
     * advertisement is deleted or its id changes.
     */
    String CREATE_ADVERTISEMENT_TABLE = "CREATE TABLE IF NOT EXISTS Advertisement("
            + "rid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "id TEXT UNIQUE,"
            + "ad_name TEXT,"
            + "ad_category TEXT,"
            + "ad_type TEXT,"
            + "ad_duration INTEGER," //second = 0,minute = 1, hour = 2
            + "number_of_media INTEGER,"
            + "start_date DATETIME,"
            + "end_date DATETIME,"
            + "start_time INTEGER,"
            + "end_time INTEGER,"
            + "priority TEXT,"
            + "ad_status INTEGER DEFAULT 1,"
            + "ad_available INTEGER DEFAULT 0,"  //0=Not enable,1=active,2=stop
            + "f_id TEXT DEFAULT 'F4',"
            + "template_id TEXT,"
            + "verify INTEGER DEFAULT 0);";


    String CREATE_MEDIA_TABLE = "CREATE TABLE IF NOT EXISTS Media("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "ad_id TEXT,"  //REFERENCE ADVERTISEMENT(id)
            + "file_path TEXT,"
            + "media_status INTEGER DEFAULT 0);";


    String CREATE_DAY_TABLE = "CREATE TABLE IF NOT EXISTS Day("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "ad_id TEXT,"  //REFERENCE ADVERTISEMENT(id)
            + "date TEXT);";


    /**
     * AUTOINCREMENT makes ids only grow. An id freed by a delete is never reused here.
     */
    String CREATE_HIT_TABLE = "CREATE TABLE IF NOT EXISTS Hit("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "ad_id TEXT,"
            + "hit_time DATETIME);";

    /**
     * INTEGER PRIMARY KEY without AUTOINCREMENT: an id given on insert is kept as is. Without one,
     * SQLite uses one more than the current largest id, so after the top rows are deleted their
     * ids can be handed out again.
     */
    String CREATE_HIT_ARCHIVE_TABLE = "CREATE TABLE IF NOT EXISTS Hit_archive("
            + "id INTEGER PRIMARY KEY,"
            + "ad_id TEXT,"
            + "hit_time DATETIME);";


    String CREATE_FRAME_TABLE = "CREATE TABLE IF NOT EXISTS frames("
            + "rid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "f_id INTEGER,"
            + "frame_id TEXT,"
            + "template_id TEXT,"
            + "frame_width INTEGER,"
            + "frame_height INTEGER,"
            + "x_codinate INTEGER,"
            + "y_codinates_ INTEGER,"
            + "frame_type TEXT,"
            + "animation TEXT,"
            + "unique(frame_id,template_id));";

    String CREATE_TEMPLATE_GROUPS_TABLE = "CREATE TABLE IF NOT EXISTS template_groups("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "template_id TEXT,"
            + "group_id TEXT,"
            + "duration INTEGER,"
            + "unique(template_id,group_id));";


    /**
     * A TEXT PRIMARY KEY in an ordinary SQLite table still accepts NULL, unlike an INTEGER one.
     * More than one row with a NULL group_id can therefore exist.
     */
    String CREATE_GROUPS_TABLE = "CREATE TABLE IF NOT EXISTS groups("
            + "group_id TEXT PRIMARY KEY ,"
            + "status INTEGER);";

    /**
     * A single column with no key or UNIQUE, so nothing in the schema stops the same terminal code
     * from being stored twice.
     */
    String CREATE_TERMINAL_TABLE = "CREATE TABLE IF NOT EXISTS Terminal("
            + "terminal_code TEXT);";


    String CREATE_EMP_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS employe_type(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT UNIQUE," +
            "is_backup INTEGER DEFAULT 0," +
            "flag_upload INTEGER DEFAULT 0," +
            "customizeTime TEXT);";


    String CREATE_RECIPE_TABLE = "CREATE TABLE IF NOT EXISTS recipe("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "item_id TEXT,"
            + "product_id TEXT,"
            + "qty DOUBLE);";

    String CREATE_RECIPE_ITEM_TABLE = "CREATE TABLE IF NOT EXISTS recipe_item("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "item_id TEXT UNIQUE,"
            + "item_name TEXT,"
            + "mesurement TEXT);";

    String CREATE_SUB_CATAGORY_TABLE = "CREATE TABLE IF NOT EXISTS sub_Category("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "sub_category_name TEXT,"
            + "category_name TEXT,  "
            + "UNIQUE(sub_category_name,category_name));";

    /**
     * One value per role and main module pair.
     */
    String CREATE_MODULE_TABLE = "CREATE TABLE IF NOT EXISTS user_module("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "role TEXT,"
            + "main_module TEXT,"
            + "value INTEGER DEFAULT 0, "
            + "UNIQUE(role,main_module));";

    /**
     * payCode is an AUTOINCREMENT key, so a deleted method's code is not handed out again.
     * paymentMethod is UNIQUE.
     */
    String CREATE_TABLE_PAY_OPT = "CREATE TABLE IF NOT EXISTS paymentOption("
            + "payCode INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "paymentMethod TEXT UNIQUE, "
            + "is_backup INTEGER DEFAULT 0, "
            + "status INTEGER DEFAULT 0);";


    String sqlCommonData7 = "INSERT INTO CommonData (type,code,description,value) VALUES ('Extra','18','EMP',0)";
    String sqlCommonData8 = "INSERT INTO CommonData (type,code,description,value) VALUES ('Extra','19','CUSTOMER ORDER',0)";
    String sqlCommonData9 = "INSERT INTO CommonData (type,code,description,value) VALUES ('Extra','20','AGENT',0)";
    String sqlCommonData10 = "INSERT INTO CommonData (type,code,description,value) VALUES ('Kot','21','PRINTER',1), ('Kot','22','DISPLAY',0)";
    String sqlCommonData11 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Kot','23','PRINTER',0)";
    String sqlCommonData12 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('CURRENCY','24','ALTERNATIVE CURRENCY',0)";
    /**
     * Inserts a single row with flag 0. HelpAuto has no unique column, so each run adds another
     * row.
     */
    String sqlHelp = "INSERT INTO HelpAuto (flag) VALUES (0)";
    String currencyQuery = "INSERT INTO Currency  (name, code, symbol) VALUES ('NAD','NAD','$'),\n" +
            "('ZAR','ZAR','R'),\n" +
            "('XAF','XAF','FCFA'),\n" +
            "('GHS','GHS','GH\u20b5'),\n" +
            "('ETB','ETB','\u1265\u122d'),\n" +
            "('AED','AED','\u062f.\u0625.\u200f'),\n" +
            "('BHD','BHD','\u062f.\u0628.\u200f'),\n" +
            "('DJF','DJF','Fdj'),\n" +
            "('DZD','DZD','\u062f\u062c'),\n" +
            "('EGP','EGP','\u062c.\u0645.\u200f'),\n" +
            "('MAD','MAD','\u062f.\u0645.\u200f'),\n" +
            "('ERN','ERN','Nfk'),\n" +
            "('ILS','ILS','\u20aa'),\n" +
            "('IQD','IQD','\u062f.\u0639.\u200f'),\n" +
            "('JOD','JOD','\u062f.\u0623.\u200f'),\n" +
            "('KMF','KMF','\u0641.\u062c.\u0642.\u200f'),\n" +
            "('KWD','KWD','\u062f.\u0643.\u200f'),\n" +
            "('LBP','LBP','\u0644.\u0644.\u200f'),\n" +
            "('LYD','LYD','\u062f.\u0644.\u200f'),\n" +
            "('MRO','MRO','\u0623.\u0645.\u200f'),\n" +
            "('OMR','OMR','\u0631.\u0639.\u200f'),\n" +
            "('QAR','QAR','\u0631.\u0642.\u200f'),\n" +
            "('SAR','SAR','\u0631.\u0633.\u200f'),\n" +
            "('SDG','SDG','\u062c.\u0633.'),\n" +
            "('SOS','SOS','S'),\n" +
            "('SSP','SSP','\u00a3'),\n" +
            "('SYP','SYP','\u0644.\u0633.\u200f'),\n" +
            "('TND','TND','\u062f.\u062a.\u200f'),\n" +
            "('YER','YER','\u0631.\u064a.\u200f'),\n" +
            "('INR','INR','Rs.'),\n" +
            "('TZS','TZS','TSh'),\n" +
            "('AZN','AZN','\u043c\u0430\u043d.'),\n" +
            "('BYR','BYR','\u0440.'),\n" +
            "('ZMW','ZMW','K'),\n" +
            "('BGN','BGN','\u043b\u0432.'),\n" +
            "('XOF','XOF','CFA'),\n" +
            "('BDT','BDT','\u09f3'),\n" +
            "('CNY','CNY','\u00a5'),\n" +
            "('EUR','EUR','\u20ac'),\n" +
            "('BAM','BAM','\u041a\u041c'),\n" +
            "('UGX','UGX','USh'),\n" +
            "('USD','USD','$'),\n" +
            "('CZK','CZK','K\u010d'),\n" +
            "('GBP','GBP','\u00a3'),\n" +
            "('DKK','DKK','kr'),\n" +
            "('KES','KES','Ksh'),\n" +
            "('CHF','CHF','CHF'),\n" +
            "('BTN','BTN','Nu.'),\n" +
            "('XCD','XCD','EC$'),\n" +
            "('AUD','AUD','$'),\n" +
            "('BBD','BBD','$'),\n" +
            "('BMD','BMD','$'),\n" +
            "('BSD','BSD','$'),\n" +
            "('BWP','BWP','P'),\n" +
            "('BZD','BZD','$'),\n" +
            "('CAD','CAD','$'),\n" +
            "('NZD','NZD','$'),\n" +
            "('FJD','FJD','$'),\n" +
            "('FKP','FKP','\u00a3'),\n" +
            "('GIP','GIP','\u00a3'),\n" +
            "('GMD','GMD','D'),\n" +
            "('GYD','GYD','$'),\n" +
            "('HKD','HKD','$'),\n" +
            "('JMD','JMD','$'),\n" +
            "('KYD','KYD','$'),\n" +
            "('LRD','LRD','$'),\n" +
            "('MGA','MGA','Ar'),\n" +
            "('MOP','MOP','MOP$'),\n" +
            "('MUR','MUR','Rs'),\n" +
            "('MWK','MWK','MK'),\n" +
            "('NGN','NGN','\u20a6'),\n" +
            "('PGK','PGK','K'),\n" +
            "('PHP','PHP','\u20b1'),\n" +
            "('PKR','PKR','Rs'),\n" +
            "('RWF','RWF','RF'),\n" +
            "('SBD','SBD','$'),\n" +
            "('SCR','SCR','SR'),\n" +
            "('SGD','SGD','$'),\n" +
            "('SHP','SHP','\u00a3'),\n" +
            "('SLL','SLL','Le'),\n" +
            "('ANG','ANG','NAf.'),\n" +
            "('SZL','SZL','E'),\n" +
            "('TOP','TOP','T$'),\n" +
            "('TTD','TTD','$'),\n" +
            "('VUV','VUV','VT'),\n" +
            "('WST','WST','WS$'),\n" +
            "('ARS','ARS','$'),\n" +
            "('BOB','BOB','Bs'),\n" +
            "('CLP','CLP','$'),\n" +
            "('COP','COP','$'),\n" +
            "('CRC','CRC','\u20a1'),\n" +
            "('CUP','CUP','$'),\n" +
            "('DOP','DOP','$'),\n" +
            "('GTQ','GTQ','Q'),\n" +
            "('HNL','HNL','L'),\n" +
            "('MXN','MXN','$'),\n" +
            "('NIO','NIO','C$'),\n" +
            "('PAB','PAB','B/.'),\n" +
            "('PEN','PEN','S/.'),\n" +
            "('PYG','PYG','\u20b2'),\n" +
            "('UYU','UYU','$'),\n" +
            "('VEF','VEF','Bs.'),\n" +
            "('AFN','AFN','\u060b'),\n" +
            "('IRR','IRR','\u0631\u06cc\u0627\u0644'),\n" +
            "('BIF','BIF','FBu'),\n" +
            "('CDF','CDF','FC'),\n" +
            "('GNF','GNF','FG'),\n" +
            "('HTG','HTG','G'),\n" +
            "('XPF','XPF','FCFP'),\n" +
            "('HRK','HRK','kn'),\n" +
            "('HUF','HUF','Ft'),\n" +
            "('AMD','AMD','\u0564\u0580.'),\n" +
            "('IDR','IDR','Rp'),\n" +
            "('ISK','ISK','kr'),\n" +
            "('JPY','JPY','\uffe5'),\n" +
            "('GEL','GEL','GEL'),\n" +
            "('CVE','CVE','CVE'),\n" +
            "('KZT','KZT','\u20b8'),\n" +
            "('KHR','KHR','\u17db'),\n" +
            "('KPW','KPW','KPW'),\n" +
            "('KRW','KRW','\u20a9'),\n" +
            "('KGS','KGS','\u0441\u043e\u043c'),\n" +
            "('AOA','AOA','Kz'),\n" +
            "('LAK','LAK','\u20ad'),\n" +
            "('LTL','LTL','Lt'),\n" +
            "('MZN','MZN','MTn'),\n" +
            "('MKD','MKD','\u0434\u0435\u043d'),\n" +
            "('MNT','MNT','\u20ae'),\n" +
            "('BND','BND','$'),\n" +
            "('MYR','MYR','RM'),\n" +
            "('MMK','MMK','K'),\n" +
            "('NOK','NOK','kr'),\n" +
            "('NPR','NPR','\u0928\u0947\u0930\u0942'),\n" +
            "('AWG','AWG','Afl.'),\n" +
            "('SRD','SRD','$'),\n" +
            "('PLN','PLN','z\u0142'),\n" +
            "('BRL','BRL','R$'),\n" +
            "('STD','STD','Db'),\n" +
            "('MDL','MDL','L'),\n" +
            "('RON','RON','RON'),\n" +
            "('RUB','RUB','\u0440\u0443\u0431.'),\n" +
            "('UAH','UAH','\u20b4'),\n" +
            "('ALL','ALL','Lek\u00eb'),\n" +
            "('RSD','RSD','\u0434\u0438\u043d.'),\n" +
            "('SEK','SEK','kr'),\n" +
            "('LKR','LKR','Rs.'),\n" +
            "('THB','THB','\u0e3f'),\n" +
            "('TRY','TRY','\u20ba'),\n" +
            "('UZS','UZS','\u0441\u045e\u043c'),\n" +
            "('VND','VND','\u20ab'),\n" +
            "('TWD','TWD','NT$');";

    String sqlCommonData13 = "INSERT INTO CommonData (type,code,description,value) VALUES ('Pay Method','25','Paypal',0)";

    String sqlCommonData26 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('advance','26','Extra',0)";
    /**
     * These two strings insert the same three type/code pairs, codes 27, 28 and 29, and differ
     * only in value: 1 in the first, 0 in the second.
     */
    String sqlCommonData27_1 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Bill Name','27','Bill',1),('Bill Phone','28','Bill',1),('Bill Address','29','Bill',1)";
    String sqlCommonData27_2 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Bill Name','27','Bill',0),('Bill Phone','28','Bill',0),('Bill Address','29','Bill',0)";
    String sqlCommonData30 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Item add','30','Cart',0)";
    String sqlCommonData31 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Extra','31','Queue',0)";
    String sqlCommonData32 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Bill Note','32','Receipt Note',0)";
    String sqlCommonData33 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Number of Items','33','Number of Items',0)";
    String sqlCommonData34 = "INSERT INTO CommonData (type,code,description,value) VALUES  ('Number of Qty','34','Number of Qty',0)";

    /**
     * One row per user and location, so is_clicked is tracked once per pair.
     */
    String CREATE_TABLE_NOTIFICATION_FIRST_TIME = "CREATE TABLE IF NOT EXISTS notification_first_time("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "uname TEXT,"
            + "location INTEGER,"
            + "is_clicked INTEGER DEFAULT 0, "
            + "UNIQUE(uname,location));";


    /**
     * Instance field initialisers run top to bottom, and the product variant CREATE strings below
     * build column names from these fields. They must stay above those strings, because Java
     * rejects a forward reference to a field by its simple name.
     */
    String TABLE_PRODUCT_VARIANT = "product_variant";
    //fields table_product_variant
    String IS_VARIANT = "is_variant";
    String DEFAULT_COST = "default_cost";
    String NO_OF_VARIANTS = "no_of_variants";
    String VARIANT_PRODUCT_CODE = "variant_product_code";
    String VARIANT_OPTION_1 = "variant_option_1";
    String VARIANT_OPTION_2 = "variant_option_2";
    String VARIANT_OPTION_3 = "variant_option_3";


    /**
     * Column names come from the fields above. Renaming one changes the column only in tables
     * created after the rename; an existing product_variant table keeps the old name, so a query
     * built from the new value would not find the column. is_combo has the default '0' on an
     * INTEGER column, and SQLite's integer affinity stores it as the number 0.
     */
    String CREATE_TABLE_PRODUCT_VARIANT = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCT_VARIANT
            + "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "product_code TEXT UNIQUE," +
            "product_name TEXT DEFAULT ''," +
            "category TEXT DEFAULT ''," +
            "sub_category_name TEXT DEFAULT ''," +
            "price TEXT DEFAULT ''," +
            "status INTEGER DEFAULT 0," +
            "notes TEXT DEFAULT ''," +
            "taxcode TEXT DEFAULT ''," +
            "taxvalue REAL," +
            "barcode TEXT DEFAULT ''," +
            "imagePath TEXT DEFAULT ''," +
            "safty_stock_level INTEGER DEFAULT 0," +
            "price_change INTEGER DEFAULT 0," +

            "is_kot INTEGER DEFAULT 1," +//1 =is send to kot
            "measurement TEXT DEFAULT ''," +
            "stock_control INTEGER DEFAULT 0," +
            "stock_expire INTEGER DEFAULT 0," +
            DEFAULT_COST + " TEXT DEFAULT ''," +

            "invoice_stock INTEGER DEFAULT 0," +
            "max_qty INTEGER," +
            "is_favorite INTEGER DEFAULT 0," +

            "is_composite  INTEGER DEFAULT 0," +
            "vat_product INTEGER DEFAULT 0," + //0 = no vat overwrite
            "is_demo INTEGER DEFAULT 0," + //demo usage this feiled is 1
            "qty_change INTEGER DEFAULT 0," + // 0 = not mix and match
            "is_combo INTEGER DEFAULT '0'," +
            "is_ingredient  INTEGER DEFAULT 0," +
            "is_production INTEGER DEFAULT 0," +

            //Variant Details
            IS_VARIANT + " INTEGER DEFAULT 0," + // 0 = not variant product
            VARIANT_PRODUCT_CODE + " TEXT DEFAULT ''," + // if variant product this is reference to original parent product,(its produce code)
            NO_OF_VARIANTS + "  INTEGER DEFAULT 0," +
            "product_oder  INTEGER DEFAULT 0," +//this field store what was the product add order when creating ex-: 1,2,3

            "isBackup INTEGER DEFAULT 0);";


    String TABLE_PRODUCT_VARIANT_OPTION = "product_variant_option";
    //fields of table_product_variant_option
    String OPTION_NAME = "option_name";
    String OPTION_VALUES = "option_values";
    String OPTION_ORDER = "option_order";


    /**
     * One row per option name per parent product: parent 'P' can hold 'Size' once.
     * variant_product_code has no default, so a row that omits it holds NULL and is not held by
     * the UNIQUE pair.
     */
    String CREATE_TABLE_PRODUCT_VARIANT_OPTION = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCT_VARIANT_OPTION
            + "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            VARIANT_PRODUCT_CODE + " TEXT," +
            OPTION_NAME + " TEXT DEFAULT ''," +
            OPTION_VALUES + " TEXT DEFAULT ''," +
            OPTION_ORDER + " INTEGER DEFAULT 0," +
            "isEnable INTEGER DEFAULT 0," +
            "isBackup INTEGER DEFAULT 0, " +
            "UNIQUE (" + VARIANT_PRODUCT_CODE + "," + OPTION_NAME + "));";


    String CREATE_TIME_CARDS_TABLE = "CREATE TABLE IF NOT EXISTS employee_timecards("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "employee_username TEXT,"
            + "employee_name TEXT,"
            + "clock_in_date TEXT,"
            + "clock_in_time TEXT,"
            + "clock_out_date TEXT,"
            + "clock_out_time TEXT,"
            + "transaction_date TEXT,"
            + "transaction_type TEXT,"
            + "transaction_id  INTEGER DEFAULT 0,"
            + "isBackup INTEGER DEFAULT 0 );";


    /**
     * kot_bill_status gets its default from Constant.KOT_PRINT_LAST, turned into text when this
     * string is built. SQLite keeps that literal in the table definition at creation, so changing
     * the constant later does not change the default of an existing table. The constant has to
     * print as a valid SQL literal.
     */
    private String CREATE_KOT_PRINTER_TEXT = "CREATE TABLE IF NOT EXISTS kot_print_text("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "KotNumber TEXT DEFAULT ''," +
            "InvoiceNumber TEXT DEFAULT ''," +
            "display_name TEXT DEFAULT ''," +
            "device_id TEXT DEFAULT ''," +
            "device_type INTEGER DEFAULT 1," +
            "KOT_bill_string TEXT DEFAULT ''," +
            "date_time TEXT DEFAULT ''," +
            "kot_bill_status INTEGER DEFAULT " + Constant.KOT_PRINT_LAST + "," +
            "status INTEGER DEFAULT 0 );";


    private String CREATE_RECEIPT_PRINTER_TEXT = "CREATE TABLE IF NOT EXISTS receipt_print_text("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "InvoiceNumber TEXT DEFAULT ''," +
            "display_name TEXT DEFAULT ''," +
            "device_id TEXT DEFAULT ''," +
            "bill_string TEXT DEFAULT ''," +
            "bill_type TEXT DEFAULT ''," +
            "date_time TEXT DEFAULT ''," +
            "bill_status INTEGER DEFAULT 0 );";



    /**
     * The three key columns are NOT NULL, so an insert without them fails instead of storing NULL.
     * Together with the UNIQUE triple, this gives one row per table per invoice per license.
     */
    private final String CREATE_INVOICE_SELECTED_RESERVATIONS = "CREATE TABLE IF NOT EXISTS invoice_selected_reservations(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "license_key TEXT NOT NULL," +
            "invoice_main_number TEXT NOT NULL," +
            "table_code TEXT NOT NULL," +
            "table_name TEXT," +
            "start_time TEXT," +
            "end_time TEXT," +
            "floor_id TEXT," +
            "no_of_pax INTEGER DEFAULT 0," +
            "no_of_selected_pax INTEGER DEFAULT 0," +
            "invoice_date_time TEXT," +
            "invoice_delete_flag INTEGER DEFAULT 0," + // 0 = not delete, 1 = delete
            "version_code INTEGER DEFAULT 0," +
            "isBackup INTEGER DEFAULT 0," +//0 = Not upload,else date_time, by default 0
            "UNIQUE(license_key,invoice_main_number,table_code));";


    /**
     * Each payment type and pg_code pair is stored once with its own is_enable flag.
     */
    String CREATE_PAYMENT_TYPE_PG_DATA_TABLE = "CREATE TABLE IF NOT EXISTS paymentTypesPgData(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "payment_type TEXT," +
            "pg_code TEXT," +
            "is_enable INTEGER DEFAULT 0, " +
            "UNIQUE (payment_type,pg_code));";

    String CREATE_SYSTEM_PAYMENT_GATEWAY_DATA_TABLE = "CREATE TABLE IF NOT EXISTS systemPaymentGatewayData(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "pg_code TEXT UNIQUE," +
            "pg_name TEXT," +
            "is_enable INTEGER DEFAULT 0 );";

    /**
     * One row per order line, keyed by (system_unique_id, originalLineNo). A repeat insert of the
     * same line from a channel clashes instead of adding a copy.
     */
    private final String CREATE_E_COMMERCE_KOT_TEMP_TABLE = "CREATE TABLE IF NOT EXISTS ECommerceKotTemp(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "license_key TEXT DEFAULT ''," +
            "order_channel TEXT DEFAULT ''," +
            "system_unique_id TEXT DEFAULT ''," +
            "location_id TEXT DEFAULT ''," +
            "originalLineNo TEXT DEFAULT ''," +
            "itemcode TEXT DEFAULT ''," +
            "product_name TEXT DEFAULT ''," +
            "qty DOUBLE DEFAULT 0," +
            "product_price TEXT DEFAULT ''," +
            "product_cost TEXT DEFAULT ''," +
            "product_type_number INTEGER DEFAULT 1," +
            "is_composite INTEGER DEFAULT 0," +
            "is_combo INTEGER DEFAULT 0," +
            "item_remark TEXT DEFAULT ''," +
            "order_total DOUBLE DEFAULT 0," + //order total value, this value with addons(without deduct discount)
            "order_date TEXT DEFAULT ''," + //ORDER DATE TEXT IN STANDARD FORMAT(yyyy-MM-dd)
            "order_time TEXT DEFAULT ''," + //ORDER TIME TEXT IN STANDARD FORMAT(HH:mm:ss)
            "order_date_time TEXT DEFAULT ''," +
            "customer_id TEXT DEFAULT ''," +
            "order_reference_number TEXT DEFAULT ''," + //INCRIMENTAL ID REFERENCE NUMBER IN ECOMMERCE CHANNEL
            "order_reference_id TEXT DEFAULT ''," +  //unique ID REFERENCE NUMBER IN ECOMMERCE CHANNEL
            "order_type TEXT DEFAULT ''," + //delivery,collection
            "channel_order_status_id INTEGER DEFAULT 0," + //initial received order status is always zero
            "channel_order_status_name TEXT DEFAULT ''," +
            "system_order_status INTEGER DEFAULT 0," +
            "comment TEXT DEFAULT ''," +
            "table_code TEXT DEFAULT ''," + //NULL or table code or room code
            "UNIQUE (system_unique_id,originalLineNo));";

    private String CREATE_TABLE_E_COMMERCE_ORDER_STATUS = "CREATE TABLE IF NOT EXISTS ECommerceOrderStatus("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "system_unique_id TEXT DEFAULT '',"
            + "order_reference_number TEXT DEFAULT ''," //ECOMMERCE ORDER CHANNEL ORDER ID
            + "order_channel TEXT DEFAULT '',"
            + "status_name TEXT DEFAULT ''," // processing,canceled etc...
            + "status_comment TEXT DEFAULT '',"
            + "license_key TEXT DEFAULT '',"
            + "date_time TEXT DEFAULT ''," //BACKUP STATE DATE TIME FORMATTED Y-M-D H:M:S
            + "isBackup INTEGER DEFAULT 0," //0=Not upload Or date time formatted y-m-d h:m:s
            + "status INTEGER DEFAULT 0);";


    public DataBase(Context context) {
        // Opens the file "NorveNexDB" at schema version 241. Any change to the CREATE strings
        // needs a higher number here. A stored version below this one is what makes
        // SQLiteOpenHelper call onUpgrade. A stored version above it makes it call onDowngrade,
        // which throws by default. Renaming the file opens a separate, empty database instead of
        // the existing one.
        super(context, "NorveNexDB", null, 241);

        // These strings are set after super(...) and still reach table creation in time.
        // SQLiteOpenHelper does not open the database in its constructor; it opens it on the first
        // getWritableDatabase() or getReadableDatabase() call, which can only happen after this
        // constructor returns.
        CREATE_E_COMMERCE_INVOICE_ITEM_ADDONS_TABLE = "CREATE TABLE IF NOT EXISTS ECommerceInvoiceAddonsItems("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "system_unique_id TEXT DEFAULT '',"
                + "originalLineNo TEXT DEFAULT '',"
                + "product_code TEXT DEFAULT '',"
                + "code TEXT DEFAULT ''," //ADDONS PRODUCT CODE
                + "addon_name TEXT DEFAULT ''," //ADDON NAME
                + "qty DOUBLE DEFAULT 0,"
                + "item_qty DOUBLE DEFAULT 0," //This is parent item qty
                + "price DOUBLE DEFAULT 0,"
                + "cost DOUBLE DEFAULT 0,"
                + "UNIQUE (system_unique_id,originalLineNo,code));";

        // One tax row per tax code per order line.
        CREATE_E_COMMERCE_INVOICE_TAX_TABLE = "CREATE TABLE IF NOT EXISTS ECommerceInvoiceTax("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "system_unique_id TEXT DEFAULT '',"
                + "originalLineNo TEXT DEFAULT '',"
                + "product_code TEXT DEFAULT '',"
                + "tax_code TEXT DEFAULT ''," //TAX CODE
                + "tax_name TEXT DEFAULT ''," //TAX NAME
                + "tax_value_type TEXT DEFAULT ''," //FIXED OR PERCENTAGE
                + "tax_percentage TEXT DEFAULT ''," //TAX PERCENTAGE
                + "tax_type INTEGER DEFAULT 0,"
                + "item_tax TEXT DEFAULT '',"
                + "UNIQUE (system_unique_id,originalLineNo,tax_code));";

        // One discount row per plan per order line.
        CREATE_TABLE_E_COMMERCE_INVOICE_DISCOUNT = "CREATE TABLE IF NOT EXISTS ECommerceInvoiceDiscount("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "system_unique_id TEXT DEFAULT '',"
                + "originalLineNo TEXT DEFAULT '',"
                + "plan_id TEXT DEFAULT ''," //DISCOUNT PLAN ID
                + "plan_name TEXT DEFAULT ''," //DISCOUNT PLAN NAME
                + "discount_type TEXT DEFAULT '',"
                + "discount_value TEXT DEFAULT ''," //DISCOUNT VALUE
                + "discount_ref TEXT DEFAULT '1',"
                + "UNIQUE (system_unique_id,originalLineNo,plan_id));";

        // One row per payment type per order. A second row with the same payment_type for the same
        // system_unique_id is rejected.
        CREATE_TABLE_E_COMMERCE_INVOICE_PAYMENT = "CREATE TABLE IF NOT EXISTS ECommerceInvoicePayment("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "system_unique_id TEXT DEFAULT '',"
                + "payment_type TEXT DEFAULT ''," //PAYMENT TYPE CODE
                + "payment_method_name TEXT DEFAULT ''," //PAYMENT METHOD
                + "Amount TEXT DEFAULT ''," //AMOUNT
                + "PaymentReference TEXT DEFAULT ''," //PAYMENT REFERENCE
                + "is_advance TEXT DEFAULT ''," //IS ADVANCE PAYMENT
                + "UNIQUE (system_unique_id,payment_type));";

        CREATE_E_COMMERCE_COMPOSITE_ITEM_SALE_TABLE = "CREATE TABLE IF NOT EXISTS ECommerceCompositeItemSale("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "system_unique_id TEXT DEFAULT '',"
                + "originalLineNo TEXT DEFAULT '',"
                + "product_code TEXT DEFAULT ''," //ORDER ITEM ID WHICH IS COMPOSITE
                + "item_qty DOUBLE DEFAULT 0," //Composite item qty
                + "seperate_item_qty DOUBLE DEFAULT 0,"
                + "UNIQUE (system_unique_id,originalLineNo,product_code));";

        CREATE_TABLE_E_COMMERCE_ORDERING_CHANNELS = "CREATE TABLE IF NOT EXISTS ECommerceOrderingChannels("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT," //AI
                + "channel_code TEXT UNIQUE," //ORDERING CHANNEL CODE
                + "channel_name TEXT DEFAULT ''," //CHANNEL NAME
                + "channel_prefix TEXT DEFAULT ''," //ORDER ALFABICAL PREFIX
                + "isEnable INTEGER DEFAULT 1);"; //1=ENABLE , 0= DISABLE

        CREATE_TABLE_E_COMMERCE_ORDERING_CHANNELS_STATUS = "CREATE TABLE IF NOT EXISTS OrderingChannelsStatus("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT," //AI
                + "status_id INTEGER UNIQUE,"
                + "status_name TEXT DEFAULT ''," //ORDER STATUS NAME
                + "status_desc TEXT DEFAULT ''," //ORDER STATUS DESC
                + "isEnable INTEGER DEFAULT 0);";

        CREATE_TABLE_FAVOURITE_PRODUCTS = "CREATE TABLE IF NOT EXISTS FavoriteProducts("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "product_code TEXT DEFAULT '');";

        // One row per payment method per credit note under the same original_key.
        CREATE_CREDIT_NOTE_PAYMENT_METHOD_TABLE = "CREATE TABLE IF NOT EXISTS CreditNotePaymentMethod("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "terminal_key TEXT DEFAULT '',"
                + "original_key TEXT DEFAULT '',"
                + "credit_note_number TEXT DEFAULT '',"
                + "credit_note_invoice_number TEXT DEFAULT '',"
                + "type TEXT DEFAULT '',"
                + "payment_method TEXT DEFAULT '',"
                + "payment_method_amount DOUBLE DEFAULT 0.0,"
                + "user TEXT DEFAULT '',"
                + "date TEXT DEFAULT '',"
                + "credit_note_flag_delete INTEGER DEFAULT 0, "
                + "UNIQUE(original_key, credit_note_number, payment_method));";

        CREATE_TABLE_EXTERNAL_SCANNER_SCALE = "CREATE TABLE IF NOT EXISTS ExternalScannerScale("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name TEXT DEFAULT '',"
                + "scanner_available INTEGER DEFAULT 0,"  // 1 = available,0 = not available
                + "scale_available INTEGER DEFAULT 0,"  // 1 = available,0 = not available
                + "ip_address TEXT DEFAULT '',"
                + "port TEXT DEFAULT '',"
                + "scanner_enable_status INTEGER DEFAULT 0,"  //1 = Enabled,0 = Disabled
                + "scale_enable_status INTEGER DEFAULT 0);";  //1 = Enabled,0 = Disabled

        // key is the rowid alias, so each key maps to exactly one value. Inserting an existing key
        // fails unless the insert replaces it.
        CREATE_MEDIAX_TABLE = "CREATE TABLE IF NOT EXISTS mediax "
                + "(key INTEGER PRIMARY KEY,"
                + "value TEXT);";

        this.context = context;
        counter++;

        // On Android, System.out goes to logcat under the tag System.out, so each construction
        // shows the running instance count there.
        System.out.println("__getNumOfInstances__ " + counter);
    }

    /**
     * Clears this helper's Context so an Activity passed to the constructor is no longer reachable
     * through it, then forwards to DatabaseManager's matching call. Anything that reads context
     * after this gets null.
     */
    public void onActivityDestroyed() {

        context = null;
        DatabaseManager.getInstance().onActivityDestroyed();

    }

    /**
     * Hands this helper to DatabaseManager.initializeInstance. Called after construction, so all
     * table strings are already set.
     */
    public void intialDbManager() {
        Log.d("DataBase", "_intialDbManager_ 1:");
        DatabaseManager.initializeInstance(this);
    }

}
