package com.norvenex.util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds table and column names and the DDL strings. Every CREATE here uses IF NOT EXISTS, so it
 * does nothing on a database that already has the table. A column added to one of these strings
 * reaches only fresh databases unless an ALTER TABLE also runs.
 */
public class DataBase extends SQLiteOpenHelper {

    private static int counter = 0;
    private SQLiteDatabase dbOnUpgrade;
    private SQLiteDatabase dbOnCreate;

    public static final String X = "x_codinate";
    public static final String Y = "y_codinates_";
    public static final String WIDTH = "frame_width";

    public static final String VOUCHER_RECEIPT_TABLE_NAME = "VoucherReceipt";
    public static final String VOUCHER_RECEIPT_COLUMN_ID = "id";
    public static final String VOUCHER_RECEIPT_COLUMN_CASHIER = "cashierName";
    public static final String VOUCHER_RECEIPT_COLUMN_DATE_TIME = "date_time";

    public static final String VOUCHER_RECEIPT_COLUMN_RECEIPT_NUMBER = "receiptNumber";
    public static final String VOUCHER_RECEIPT_COLUMN_CUSTOMER_ID = "CustomerID";
    public static final String VOUCHER_RECEIPT_COLUMN_TOTAL = "total";

    public static final String VOUCHER_RECEIPT_COLUMN_TIMESTAMP = "timestamp";
    public static final String VOUCHER_RECEIPT_COLUMN_DELETE_FLAG = "invoice_delete_flag";
    public static final String VOUCHER_RECEIPT_COLUMN_EMP_ID = "emp_id";
    public static final String VOUCHER_RECEIPT_COLUMN_LICENSE_KEY = "license_key";
    public static final String VOUCHER_RECEIPT_COLUMN_IS_BACKUP = "isBackup";
    public static final String VOUCHER_RECEIPT_COLUMN_INVOICE_DATE = "InvoiceDate";


    public static final String VOUCHER_RECEIPT_ITEM_TABLE_NAME = "VoucherReceiptItem";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_ID = "id";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_CODE = "code";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_PRICE = "price";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_DATE_TIME = "date_time";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_DELETE_FLAG = "invoice_delete_flag";

    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_ORIGINAL_LINE_NUMBER = "originalLineNumber";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_NAME = "name";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_RECEIPT_NUMBER = "receiptNumber";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_TIMESTAMP = "timestamp";
    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_LICENSE_KEY = "license_key";


    public static final String VOUCHER_RECEIPT_ITEM_COLUMN_IS_BACKUP = "isBackup";


    public static final String VOUCHER_PAYMENT_TABLE_NAME = "VoucherPayment";
    public static final String VOUCHER_PAYMENT_COLUMN_INVOICE_ID = "InvoiceNumber";
    public static final String VOUCHER_PAYMENT_COLUMN_PAYMENT_TYPE = "PaymentType";
    public static final String VOUCHER_PAYMENT_COLUMN_PAYMENT_REF = "PaymentReference";


    public static final String VOUCHER_PAYMENT_COLUMN_IS_BACKUP = "isBackup";
    public static final String VOUCHER_PAYMENT_COLUMN_LICENSE_KEY = "license_key";
    public static final String VOUCHER_PAYMENT_COLUMN_UPLOAD_FLAG = "flag_upload";
    public static final String VOUCHER_PAYMENT_COLUMN_IS_ROUNDING = "is_rounding";
    public static final String VOUCHER_PAYMENT_COLUMN_IS_SURCHARGE = "is_surcharge";


    public static final String VOUCHER_PAYMENT_COLUMN_PG_CODE = "pg_code";

    public static final String VOUCHER_PAYMENT_COLUMN_VERSION_CODE = "version_code";
    public static final String VOUCHER_PAYMENT_COLUMN_IS_ADVANCE = "is_advance";
    public static final String VOUCHER_PAYMENT_COLUMN_IS_RESTRUCTURING = "is_restructuring";
    public static final String VOUCHER_PAYMENT_COLUMN_SHOP_LOCATION_ID = "location_id";
    public static final String VOUCHER_PAYMENT_COLUMN_TERMINAL_UNIQUE_ID = "unique_id";
    public static final String VOUCHER_PAYMENT_COLUMN_INITIAL_PAYMENT_TYPE = "initial_payment_type";

    public static final String ZIP_POSTAL = "zip_postal";
    private static final String WEIGHT_SCALE_ENABLE = "weight_scale_enable";
    private static final String WEB_TABLE_URL = "web_table_url";
    /**
     * REPLACE deletes any Printer row whose id (or other unique column) clashes and inserts the
     * listed row instead. Running this again therefore resets every listed id to these values, and
     * any Printer column not in the list goes back to its default. libraryCode is counted
     * separately per brand, so a code such as 0 or 5 occurs for several brands. Only brand plus
     * code, or id, picks out one model.
     */
    private static final String insertPrinterDataQuery = "REPLACE INTO Printer (id, brandName, modelName, libraryCode) VALUES (1,'N/A', '', 0), (2,'KOT Display','',0),(3,'OTHER MODEL', '', 0), (4,'Star Printer', 'NONE', -1), (5,'Star Printer', 'mPOP', 0), (6,'Star Printer', 'FVP10', 1), (7,'Star Printer', 'TSP100', 2), (8,'Star Printer', 'TSP650II', 3), (9,'Star Printer', 'TSP700II', 4), (10,'Star Printer', 'TSP800II', 5), (11,'Star Printer', 'SP700', 6), (12,'Star Printer', 'SM-S210i', 7), (13,'Star Printer', 'SM-S220i', 8), (14,'Star Printer', 'SM-S230i', 9), (15,'Star Printer', 'SM-T300i/T300', 10), (16,'Star Printer', 'SM-T400i', 11), (17,'Star Printer', 'SM-L200', 12), (18,'Star Printer', 'BSC10', 13), (19,'Star Printer', 'SM-S210i StarPRNT', 14), (20,'Star Printer', 'SM-S220i StarPRNT', 15), (21,'Star Printer', 'SM-S230i StarPRNT', 16), (22,'Star Printer', 'SM-T300i/T300 StarPRNT', 17), (23,'Star Printer', 'SM-T400i StarPRNT', 18), (24,'Star Printer', 'SM-L300', 19), (25,'Star Printer', 'mC-Print2', 20), (26,'Star Printer', 'mC-Print3', 21), (27,'Star Printer', 'TUP500', 22), (28,'Star Printer', 'SK1-211/221/V211', 23), (29,'Star Printer', 'SK1-211/221/V211 Presenter', 24), (30,'Star Printer', 'SK1-311/321/V311', 25), (31,'Star Printer', 'SK1-311/V311 Presenter', 26), (32,'Star Printer', 'TSP100IV', 27), (33,'Star Printer', 'mC-Label3', 28), (34,'Star Printer', 'BSC10II', 29), (35,'EPSON', 'TM-M10', 0), (36,'EPSON', 'TM-M30', 1), (37,'EPSON', 'TM-P20', 2), (38,'EPSON', 'TM-P60', 3), (39,'EPSON', 'TM-P60II', 4), (40,'EPSON', 'TM-P80', 5), (41,'EPSON', 'TM-T20', 6), (42,'EPSON', 'TM-T60', 7), (43,'EPSON', 'TM-T70', 8), (44,'EPSON', 'TM-T81', 9), (45,'EPSON', 'TM-T82', 10), (46,'EPSON', 'TM-T83', 11), (47,'EPSON', 'TM-T88', 12), (48,'EPSON', 'TM-T90', 13), (49,'EPSON', 'TM-T90KP', 14), (50,'EPSON', 'TM-U220', 15), (51,'EPSON', 'TM-U330', 16), (52,'EPSON', 'TM-L90', 17), (53,'EPSON', 'TM-H6000', 18), (54,'EPSON', 'TM-T83III', 19), (55,'EPSON', 'TM-T100', 20), (56,'EPSON', 'TM-M30II', 22), (57,'EPSON', 'TS-100', 23), (58,'EPSON', 'TM-M50', 24), (59,'EPSON', 'TM-T88VII', 25), (60,'EPSON', 'TM-L90LFC', 26), (61,'EPSON', 'EU-M30', 27), (62,'EPSON', 'TM-L100', 28), (63,'EPSON', 'TM-P20II', 30), (64,'EPSON', 'TM-P80II', 31), (65,'EPSON', 'TM-M30III', 32), (66,'EPSON', 'TM-M50II', 33), (67,'EPSON', 'TM-M55', 34), (68,'SUNMI', '', 0), (70,'BLUE BAMBOO POCKETPOS P25MINI', '', 0), (71,'BIXOLON - SPR-350IIOBE', '', 0), (72,'SCANGLE - SGT-B58V', '', 0), (73,'ZEBRA ZQ110', '', 0);";
    public static final String urbanPiperLocationId = "urban_piper_location_id";
    /**
     * The default for is_tablet_conversion is Constant.POS_APP as concatenated when the table was
     * created. Changing that constant later leaves existing tables with the old default.
     */
    private static final String CREATE_LOGIN_TABLE_NEW = "CREATE TABLE IF NOT EXISTS login_new(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "app_key TEXT DEFAULT ''," +
            "device_id TEXT DEFAULT ''," +
            "location_id TEXT DEFAULT ''," +
            "terminal_id TEXT DEFAULT ''," +
            "terminal_name TEXT DEFAULT ''," +
            "portal_url TEXT DEFAULT ''," +
            "portal_username TEXT DEFAULT ''," +
            "is_tablet_conversion INTEGER DEFAULT " + Constant.POS_APP + "," +
            "date_time INTEGER DEFAULT 0);";



    /**
     * discount_record_type is baked in from Constant the same way. discount_ref defaults to the
     * text '1', and is_restructuring defaults to 1 while the other flags default to 0.
     */
    public static final String CREATE_TABLE_INVOICE_DISCOUNT_DUAL_PRICE = "CREATE TABLE IF NOT EXISTS InvoiceDiscountDualPrice(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "table_id TEXT DEFAULT ''," +
            "invoiceNumber TEXT DEFAULT ''," +
            "plan_id TEXT DEFAULT ''," +
            "plan_name TEXT DEFAULT ''," +
            "discount_type TEXT DEFAULT ''," +
            "discount_value TEXT DEFAULT ''," +
            "discount_ref TEXT DEFAULT '1'," +
            "apply_to_invoice INTEGER DEFAULT 0," +
            "customer_on INTEGER DEFAULT 0," +
            "isBackup INTEGER DEFAULT 0," +
            "location_id TEXT DEFAULT ''," +
            "bill_type INTEGER DEFAULT 0," +
            "originalLineNo TEXT DEFAULT ''," +
            "license_key TEXT DEFAULT ''," +
            "discount_record_type INTEGER DEFAULT " + Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT + "," +
            "is_restructuring INTEGER DEFAULT 1," +
            "version_code INTEGER DEFAULT 0," +
            "invoice_date_time TEXT DEFAULT ''," +
            "invoice_delete_flag INTEGER DEFAULT 0" +
            ");";

    /**
     * No WHERE clause, so recipe_on is set on every Profile row.
     */
    String updateRecipe="Update Profile SET recipe_on=1";
    /**
     * No WHERE clause, so every Profile row is updated.
     */
    String updateStockExpire="Update Profile SET block_expier_stock=1";
    /**
     * INTEGER PRIMARY KEY is already unique and aliases rowid. Without AUTOINCREMENT, an id freed
     * by deleting the highest row can be handed out again.
     */
    String CREATE_TABLE_PAYMENT_METHOD_ORDER = "CREATE TABLE IF NOT EXISTS paymentMethodOrder(" +
            "id INTEGER PRIMARY KEY UNIQUE," +
            "payment_method_order TEXT DEFAULT ''" +
            ");";

    String CREATE_TABLE_CATEGORY_ORDER = "CREATE TABLE IF NOT EXISTS CategoryOrder(" +
            "id INTEGER PRIMARY KEY UNIQUE," +
            "category_order TEXT DEFAULT ''" +
            ");";

    /**
     * table_group_code UNIQUE keeps one order string per table group. A plain INSERT for an
     * existing group fails, so changes need UPDATE or INSERT OR REPLACE.
     */
    String CREATE_TABLE_RESERVATION_ORDER = "CREATE TABLE IF NOT EXISTS ReservationOrder(" +
            "id INTEGER PRIMARY KEY," +
            "table_group_code TEXT UNIQUE," +
            "reservation_order TEXT DEFAULT ''" +
            ");";

    private String CREATE_TABLE_DATA_SYNC_STATUS = "CREATE TABLE IF NOT EXISTS DataSyncStatus("
           +"id INTEGER PRIMARY KEY,"
           +"data_type TEXT DEFAULT '',"
           +"key_value TEXT DEFAULT '',"
           +"date_time TEXT DEFAULT '',"
            +"upload_status INTEGER DEFAULT 0"
            +");";


    /**
     * LONG is not a SQLite type name and gets NUMERIC affinity, so whole-number counts are still
     * stored as integers.
     */
    String CREATE_INSERT_QUERY_RESULT_TABLE = "CREATE TABLE IF NOT EXISTS InsertQueryResult("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"table_name TEXT,"
            +"insert_query TEXT,"
            +"error TEXT,"
            +"effected_count LONG,"
            +"execute_time TEXT"
            + ");";

    /**
     * Allows one outstanding value per location and customer pair. SQLite treats NULLs as distinct
     * under UNIQUE, so rows with a NULL location_id or customer_id are never deduplicated.
     */
    String  CREATE_LOCATION_CREDIT_TABLE="CREATE TABLE IF NOT EXISTS CustomerLocationCredit("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"location_id TEXT," +
            "customer_id TEXT ,"
            +"location_outstanding TEXT," +
            "UNIQUE(location_id,customer_id)" +
            ");";

    String CREATE_INVOICE_CREDIT_TABLE="CREATE TABLE IF NOT EXISTS InvoiceCredit("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"mainInvoiceNumber TEXT,"
            +"added_date TEXT ,"
            +"customer_id TEXT,"
            +"invoice_amount TEXT,"
            +"added_credit TEXT" +
            ");";

    /**
     * product_code UNIQUE allows one row per product whatever its location_id or stock_id. The
     * quantity and cost columns are TEXT, so comparisons and ORDER BY on them work on strings
     * unless cast: "10" sorts before "9".
     */
    String CREATE_SHOP_STOCK_TABLE="CREATE TABLE IF NOT EXISTS ShopStock("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"stock_id TEXT,"
            +"location_id TEXT ,"
            +"product_code TEXT UNIQUE,"
            +"purchased_qty TEXT,"
            +"inhand_qty TEXT,"
            +"hold_qty TEXT,"
            +"sold_qty TEXT,"
            +"return_qty TEXT,"
            +"adjust_qty TEXT,"
            +"transfer_qty TEXT,"
            +"average_cost TEXT,"
            + "stock_finish INTEGER DEFAULT 0" +
            ");";


    String CREATE_STOCK_TRANSACTION_TABLE="CREATE TABLE IF NOT EXISTS StockTransaction("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"location_id TEXT,"
            +"item_code TEXT ,"
            +"transaction_qty TEXT,"
            +"transaction_type TEXT,"
            +"transaction_reference TEXT,"
            +"transaction_date TEXT,"
            +"transaction_user TEXT" +
            ");";

/**
 * One report per shift_id.
 */
String CREATE_SHIFT_REPORTS_TABLE="CREATE TABLE IF NOT EXISTS ShiftEndReports("
        +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
        +"shift_id TEXT UNIQUE,"
        +"start_time TEXT ,"
        +"end_time  TEXT," +
        "user TEXT,"+
        "report TEXT" +
        ");";

String CREATE_ADDON_GROUP_TABLE="CREATE TABLE IF NOT EXISTS AddonGroup("
        +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
        +"addon_group_id TEXT UNIQUE,"
        +"addon_group_name TEXT ,"
        +"isEnable  INTEGER DEFAULT 1," +
        "date_time TEXT" +
        ");";

/**
 * One row per addon code in each group.
 */
String CREATE_ADDON_GROUP_ADDON_TABLE="CREATE TABLE IF NOT EXISTS AddonGroupAddon("
        +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
        +"addon_group_id TEXT,"
        +"code TEXT,"
        +"isEnable  INTEGER DEFAULT 1," +
        "date_time TEXT,"
        +"UNIQUE(addon_group_id,code)" +
        ");";


   /**
    * One row per product in each group.
    */
   String CREATE_ADDON_GROUP_PRODUCT_TABLE="CREATE TABLE IF NOT EXISTS AddonGroupProduct("
        +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
        +"addon_group_id TEXT,"
        +"product_code TEXT,"
        +"isEnable  INTEGER DEFAULT 1," +
        "date_time TEXT,"
        +"UNIQUE(addon_group_id,product_code)" +
        ");";



    /**
     * DATE gives InvoiceDate NUMERIC affinity; date text that does not parse as a number is kept
     * as text. tax_mode defaults to 1 and isBackup to 0.
     */
    String CREATE_INVOICE_TAX_TABLE="CREATE TABLE IF NOT EXISTS InvoiceTax("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"tax_code TEXT ,"
            +"product_code TEXT ,"
            +"invoice_number TEXT," +
            "tax_mode INTEGER DEFAULT 1,"+
            "is_vat INTEGER,"
            +"tax_percentage TEXT," +
            "InvoiceDate DATE," +
            "isBackup INTEGER DEFAULT 0" +
            ");";

    /**
     * One row per customer and plan pair.
     */
    String CREATE_CUSTOMER_DISCOUNT_TABLE="CREATE TABLE IF NOT EXISTS Discount_plan_customer("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"customer_id TEXT ,"
            +"plan_id TEXT,"
            +"isEnable INTEGER DEFAULT 1," +
            "create_date TEXT ," +
            "UNIQUE(customer_id,plan_id)" +
            ");";

    /**
     * Same columns in the same order as InvoiceDiscount.
     */
    String CREATE_TABLE_INVOICE_DISCOUNT_TEMP = "CREATE TABLE IF NOT EXISTS InvoiceDiscountTemp(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "invoiceNumber TEXT DEFAULT ''," +
            "plan_id TEXT DEFAULT ''," +
            "plan_name TEXT DEFAULT ''," +
            "discount_type TEXT DEFAULT ''," +
            "discount_value TEXT DEFAULT ''," +
            "discount_ref TEXT DEFAULT '1'" +
            ");";


    String CREATE_TABLE_INVOICE_DISCOUNT = "CREATE TABLE IF NOT EXISTS InvoiceDiscount(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "invoiceNumber TEXT DEFAULT ''," +
            "plan_id TEXT DEFAULT ''," +
            "plan_name TEXT DEFAULT ''," +
            "discount_type TEXT DEFAULT ''," +
            "discount_value TEXT DEFAULT ''," +
            "discount_ref TEXT DEFAULT '1'" +
        ");";

    /**
     * plan_id is unique. is_enable is TEXT with default '1', unlike the INTEGER isEnable of the
     * addon tables.
     */
    String CREATE_TABLE_DISCOUNT_PLAN = "CREATE TABLE IF NOT EXISTS Discount_plan(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "plan_id TEXT UNIQUE," +
            "plan_name TEXT DEFAULT ''," +
            "start_date TEXT DEFAULT ''," +
            "end_date TEXT DEFAULT ''," +
            "apply_to_invoice INTEGER DEFAULT 0," +
            "plan_type TEXT DEFAULT ''," +
            "value_type TEXT DEFAULT ''," +
            "value TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "is_enable TEXT DEFAULT '1'" +
            ");";

    String CREATE_TABLE_DISCOUNT_PLAN_DAYS = "CREATE TABLE IF NOT EXISTS Discount_plan_days(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "plan_id TEXT DEFAULT ''," +
            "day_id TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "day_name TEXT DEFAULT ''," +
            "start_time TEXT DEFAULT ''," +
            "end_time TEXT DEFAULT ''," +
            "is_enable TEXT DEFAULT '1'" +
            ");";

    String CREATE_DISCOUNT_PLAN_PRODUCT = "CREATE TABLE IF NOT EXISTS Discount_plan_product(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "product_code TEXT DEFAULT ''," +
            "plan_id TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "is_enable TEXT DEFAULT '1'" +
            ");";


    String CREATE_TABLE_PRICING_PLANE = "CREATE TABLE IF NOT EXISTS Pricing_plane("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"plan_id TEXT UNIQUE,"
            +"plan_name TEXT DEFAULT '',"
            +"start_date TEXT DEFAULT '',"
            +"end_date TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "isEnable TEXT DEFAULT '1'" +
            ");";


    /**
     * One price per product in each plan.
     */
    String CREATE_TABLE_PRODUCT_PRICING = "CREATE TABLE IF NOT EXISTS Product_pricing("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"plan_id TEXT DEFAULT '',"
            +"product_code TEXT DEFAULT ''," +
            "create_date TEXT DEFAULT ''," +
            "product_price TEXT DEFAULT ''," +
            "UNIQUE(plan_id,product_code)" +
            ");";


    String CREATE_TABLE_EXTRA_DEVICE = "CREATE TABLE IF NOT EXISTS Extra_devices("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"device_type TEXT DEFAULT '',"
            +"connection_type TEXT DEFAULT '',"
            +"device_id TEXT DEFAULT '',"
            +"isEnable TEXT DEFAULT '1'" +
            ");";



    /**
     * unique_id is unique, so inserting the same point entry twice fails.
     */
    String CREATE_TABLE_CREDIT_LOYALTY_POINT = "CREATE TABLE IF NOT EXISTS Credit_loyalty_point("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"unique_id TEXT UNIQUE,"
            +"customer_id TEXT DEFAULT '',"
            +"adding_method TEXT DEFAULT '',"
            +"no_off_point TEXT DEFAULT ''," +
            "pre_outstating TEXT DEFAULT ''" +
            ");";

    /**
     * This table has seperate_item_qty and stock_id, which the two temp combo tables lack. Copying
     * rows between them needs explicit column lists.
     */
    String CREATE_TABLE_SELECTED_COMBO_ITEM="CREATE TABLE IF NOT EXISTS SelectedComboItem("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"inv_no TEXT DEFAULT '',"
            +"date_time TEXT DEFAULT ''," +
            "combo_code TEXT DEFAULT ''," +
            "pool_id TEXT DEFAULT ''," +
            "product_code TEXT DEFAULT ''," +
            "crn_qty TEXT DEFAULT ''," +
            "seperate_item_qty TEXT DEFAULT ''," +
            "stock_id TEXT DEFAULT ''," +
            "item_qty TEXT DEFAULT ''" +
            ");";

    String CREATE_TEMP_TABLE_SELECTED_COMBO_ITEM="CREATE TABLE IF NOT EXISTS SelectedTempComboItem("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"inv_no TEXT DEFAULT '',"
            +"date_time TEXT DEFAULT ''," +
            "combo_code TEXT DEFAULT ''," +
            "pool_id TEXT DEFAULT '',"+
            "product_code TEXT DEFAULT ''," +
            "crn_qty TEXT DEFAULT ''," +
            "item_qty TEXT DEFAULT ''" +
            ");";


    String CREATE_TEMP_TABLE_ADVANCE_SELECTED_COMBO_ITEM="CREATE TABLE IF NOT EXISTS SelectedAdvanceTempComboItem("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"inv_no TEXT DEFAULT '',"
            +"date_time TEXT DEFAULT ''," +
            "combo_code TEXT DEFAULT ''," +
            "pool_id TEXT DEFAULT '',"+
            "product_code TEXT DEFAULT ''," +
            "crn_qty TEXT DEFAULT ''," +
            "item_qty TEXT DEFAULT ''" +
            ");";




    /**
     * pool_id is unique only within a combo_code, so the same pool_id may appear under several
     * combos.
     */
    String CREATE_TABLE_POOL="CREATE TABLE IF NOT EXISTS PoolTable(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "pool_id TEXT ,"
            +"combo_code TEXT," +
            "pool_name TEXT," +
            "isEnable TEXT," +
            "date_time TEXT," +
            "select_qty TEXT  "
            +",UNIQUE(pool_id,combo_code)" +
            ");";



    /**
     * A product appears at most once per pool within a combo.
     */
    String CREATE_TABLE_POOL_ITEM="CREATE TABLE IF NOT EXISTS PoolItemTable("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "product_code TEXT,"
            + "combo_code TEXT," +
            "item_qty TEXT," +
            "isEnable TEXT," +
            "date_time TEXT," +
            "pool_id TEXT "
            + ",UNIQUE(product_code,pool_id,combo_code)" +
            ");";


    /**
     * One delivery address per order_id.
     */
    String CREATE_TABLE_DELIVERY_ADDRESS = "CREATE TABLE IF NOT EXISTS OrderDeliveryAddress("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "order_id TEXT UNIQUE,"
            + "customer_name TEXT,"
            + "phone_number TEXT,"
            + "address_line1 TEXT,"
            + "address_line2 TEXT,"
            + "city_town TEXT,"
            + "state_province_region TEXT "
            + ");";

    /**
     * One row per inv_no.
     */
    String CREATE_TABLE_SELECTED_TABLE="CREATE TABLE IF NOT EXISTS selected_table("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            +"inv_no TEXT UNIQUE,"
            +"bill_type TEXT DEFAULT '',"
            +"table_id TEXT DEFAULT '' "
            + ");";


}
