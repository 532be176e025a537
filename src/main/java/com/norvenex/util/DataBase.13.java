package com.norvenex.util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.norvenex.models.ReceiptItem1;

/**
 * Each Vnnn method applies one schema step and assumes the earlier steps have already run. V213
 * alters tables created in V209 and V212, and V210 alters VoucherPayment from V208. SQLite rejects
 * ADD COLUMN for a column that already exists, so running any step twice throws.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * The IF NOT EXISTS clause lets this statement run on a database that already has
     * VoucherInvoiceId without failing.
     */
    String CREATE_VOUCHER_INVOICE_ID_TABLE = "CREATE TABLE IF NOT EXISTS VoucherInvoiceId(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "InvoiceId INTEGER," +
            "MainInvoiceNumber TEXT," +
            "Date TEXT," +
            "CreateUser TEXT," +
            "isBackup INTEGER DEFAULT 0);";

    String CREATE_DISTRIBUTOR_TABLE;

    String CREATE_PRINTER;

    private String CREATE_TABLE_E_COMMERCE_INVOICE_PAYMENT;

    private void V206(SQLiteDatabase db){
        db.execSQL("ALTER TABLE InvoicePoint ADD COLUMN data_type TEXT DEFAULT ''");
        // The columns are declared DOUBLE but default to an empty string. Rows that existed before
        // this step read back '' rather than 0.
        db.execSQL("ALTER TABLE InvoicePoint ADD COLUMN point_rate DOUBLE DEFAULT ''");
        db.execSQL("ALTER TABLE InvoicePoint ADD COLUMN affected_receipt_value DOUBLE DEFAULT ''");

        db.execSQL("ALTER TABLE Customer ADD COLUMN is_credit_customer INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Customer ADD COLUMN is_validate_credit_limit INTEGER DEFAULT 0");

        // In SQLite, UNIQUE treats NULLs as distinct. MainInvoiceNumber has no default, so rows
        // whose MainInvoiceNumber is NULL never conflict with each other on this key.
        db.execSQL("CREATE TABLE IF NOT EXISTS Deleted_kot_temp(id INTEGER PRIMARY KEY AUTOINCREMENT,KotNumber TEXT,InvoiceNumber INTEGER,itemcode TEXT,product_name TEXT,qty DOUBLE DEFAULT 0,ItemPrice TEXT,ItemCost TEXT,InvoiceTotal TEXT,Discount TEXT,InvoiceDate DATE,InvoiceTime TEXT,CustomerID TEXT,SupplierID TEXT,PayMethod TEXT,TotalDiscount DOUBLE DEFAULT 0,taxValue DOUBLE DEFAULT 0,stockID INTEGER,MainInvoiceNumber INTEGER,TypeNumber INTEGER,ValueType TEXT,ChargeTotalTax TEXT,ChargeTotalCharge TEXT,FinalTotalDiscount TEXT,Reference TEXT,cashierName TEXT,stControlMode INTEGER DEFAULT 1,tax_mode TEXT DEFAULT 'Exclude Tax',table_code TEXT DEFAULT '',order_type TEXT DEFAULT '',status INTEGER DEFAULT 1,comment TEXT DEFAULT '',item_status INTEGER DEFAULT 0,is_kot INTEGER DEFAULT 0,emp_id TEXT DEFAULT '',kot_note TEXT DEFAULT '',item_addons TEXT DEFAULT '',item_remark TEXT DEFAULT '',is_combo INTEGER DEFAULT 0,start_time TEXT DEFAULT '',end_time TEXT DEFAULT '',bill_type INTEGER DEFAULT 0,license_key TEXT DEFAULT '',unique_id TEXT DEFAULT '',is_complete_invoice INTEGER DEFAULT 0,hold_invoice_delete_flag INTEGER DEFAULT 0,is_new_hold_receipt INTEGER DEFAULT 0,merge_pos_key TEXT DEFAULT '',merge_invoice_number TEXT DEFAULT '',receipt_name TEXT DEFAULT '',original_receipt_number TEXT DEFAULT '',split_pos_key TEXT DEFAULT '',split_invoice_number TEXT DEFAULT '',location_id TEXT DEFAULT '',originalLineNo TEXT DEFAULT '',last_edit_pos_key TEXT DEFAULT '',is_edit_bill INTEGER DEFAULT 1,item_order INTEGER DEFAULT 0,date_time TEXT DEFAULT '',is_restructuring INTEGER DEFAULT 0,version_code INTEGER DEFAULT 0,data_saved_from INTEGER ,is_channelwise_order INTEGER DEFAULT 0,order_channel TEXT DEFAULT '',system_unique_id TEXT DEFAULT '',order_reference_number TEXT DEFAULT '',order_reference_id TEXT DEFAULT '',subtotal DOUBLE DEFAULT 0,login_user_delete_permission_status INTEGER,delete_request_approved_user TEXT,deleted_datetime TEXT,kot_group TEXT,deleted_reason TEXT,isBackup INTEGER DEFAULT 0 , UNIQUE(MainInvoiceNumber,originalLineNo, license_key));");
        db.execSQL("CREATE TABLE IF NOT EXISTS Deleted_discount(id INTEGER PRIMARY KEY AUTOINCREMENT, invoiceNumber TEXT DEFAULT '', plan_id TEXT DEFAULT '', plan_name TEXT DEFAULT '', discount_type TEXT DEFAULT '', discount_value TEXT DEFAULT '', discount_ref TEXT DEFAULT '1', apply_to_invoice INTEGER DEFAULT 0, customer_on INTEGER DEFAULT 0, isBackup INTEGER DEFAULT 0, location_id TEXT DEFAULT '', bill_type INTEGER DEFAULT 0, originalLineNo TEXT DEFAULT '', license_key TEXT DEFAULT '', discount_record_type INTEGER DEFAULT 0, is_restructuring INTEGER DEFAULT 0, version_code INTEGER DEFAULT 0, invoice_date_time TEXT DEFAULT '', invoice_delete_flag INTEGER DEFAULT 0, UNIQUE(invoiceNumber,originalLineNo, license_key,plan_id,discount_record_type));");
        db.execSQL("CREATE TABLE IF NOT EXISTS Deleted_tax(id INTEGER PRIMARY KEY AUTOINCREMENT,tax_code TEXT,product_code TEXT,invoice_number TEXT,tax_mode INTEGER DEFAULT 1,is_vat INTEGER,tax_percentage TEXT,InvoiceDate TEXT,isBackup INTEGER DEFAULT 0,itemTaxTotal INTEGER DEFAULT 0,location_id TEXT DEFAULT '',bill_type INTEGER DEFAULT 0,tax_name TEXT DEFAULT '',tax_value_type TEXT DEFAULT '',is_restructuring INTEGER DEFAULT 0,originalLineNo TEXT DEFAULT '',license_key TEXT DEFAULT '',version_code INTEGER DEFAULT 0,invoice_date_time TEXT DEFAULT '',invoice_delete_flag INTEGER DEFAULT 0,tax_after_add_other_tax INTEGER,is_charge INTEGER DEFAULT 0, UNIQUE(tax_code,originalLineNo, license_key,invoice_number));");
        db.execSQL("CREATE TABLE IF NOT EXISTS Deleted_addon(id INTEGER PRIMARY KEY AUTOINCREMENT,code TEXT,addon_name TEXT,MainInvoiceNumber TEXT,cost TEXT,price TEXT,date_time TEXT,isBackup INTEGER DEFAULT 0,status INTEGER DEFAULT 0,create_user TEXT DEFAULT '',qty DOUBLE DEFAULT 0,license_key TEXT DEFAULT '', unique_id TEXT DEFAULT '', location_id TEXT DEFAULT '',bill_type INTEGER DEFAULT 0,originalLineNo TEXT DEFAULT '',is_restructuring INTEGER DEFAULT 0,version_code INTEGER DEFAULT 0,item_qty TEXT DEFAULT '', UNIQUE(code,originalLineNo, license_key,MainInvoiceNumber));");

        // Existing printers with any of the three listed names are folded into the generic 'OTHER
        // MODEL' entry. Rows with other names are left as they are.
        db.execSQL("UPDATE ExternalPrinter SET printer_name = 'OTHER MODEL' WHERE printer_name IN ('PDM-02','IssyzonePOS', 'CK710-UB71')");
    }
    private void V207(SQLiteDatabase db){
        db.execSQL("ALTER TABLE SelectedReservation ADD COLUMN select_table_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SelectedReservation ADD COLUMN no_of_pax INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedReservation ADD COLUMN no_of_selected_pax INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE OrderDestination ADD COLUMN no_of_pax INTEGER DEFAULT 0");

        // Inserts must supply license_key, invoice_main_number and table_code. The unique key
        // allows one row per table per invoice per license.
        db.execSQL("CREATE TABLE IF NOT EXISTS invoice_selected_reservations(" +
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
                "invoice_delete_flag INTEGER DEFAULT 0," +
                "version_code INTEGER DEFAULT 0," +
                "isBackup INTEGER DEFAULT 0," +
                "UNIQUE(license_key,invoice_main_number,table_code));");
    }
    private void V208(SQLiteDatabase db){
        // receiptNumber has no default and SQLite lets NULLs repeat under UNIQUE, so rows without
        // a receiptNumber are not deduplicated per license.
        db.execSQL("CREATE TABLE IF NOT EXISTS VoucherReceipt (" +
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
                "isBackup INTEGER DEFAULT 0," +
                "invoice_delete_flag INTEGER DEFAULT 0," +
                "UNIQUE(license_key,receiptNumber));");

        db.execSQL("CREATE TABLE IF NOT EXISTS VoucherReceiptItem (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "license_key TEXT DEFAULT ''," +
                "receiptNumber TEXT DEFAULT ''," +
                "originalLineNumber TEXT DEFAULT ''," +
                "price REAL DEFAULT 0," +
                "code TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "date_time TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "isBackup INTEGER DEFAULT 0," +
                "invoice_delete_flag INTEGER DEFAULT 0," +
                "UNIQUE(license_key,receiptNumber,originalLineNumber));");

        db.execSQL("CREATE TABLE IF NOT EXISTS VoucherPayment(" +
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
                "flag_delete INTEGER DEFAULT 0," +
                "flag_upload INTEGER DEFAULT 0," +
                "UNIQUE(license_key,unique_id,InvoiceNumber));");

        // VoucherInvoiceId is created here, in the same step that first adds the voucher tables.
        db.execSQL(CREATE_VOUCHER_INVOICE_ID_TABLE);
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN is_voucher INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN itemname TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN voucher_name TEXT DEFAULT ''");
    }
    private void V209(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS favourite_order(" +  //new table
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "favourite_order TEXT DEFAULT ''," +
                "pages TEXT UNIQUE);");
        // Rows that existed before this step get Constant.FAVOURITE as their pages value. The
        // value is spliced into the SQL text, so it must not contain a single quote.
        db.execSQL("ALTER TABLE FavoriteProducts ADD COLUMN pages TEXT DEFAULT '"+ Constant.FAVOURITE+"'");
        // After the ALTER, all old rows share one pages value. This step therefore fails if any
        // product_code already appears twice in FavoriteProducts. The statement has no IF NOT
        // EXISTS, so it also fails if the index already exists.
        db.execSQL("CREATE UNIQUE INDEX favourite_product_unique_field ON FavoriteProducts (product_code,pages)");

    }
    private void V210(SQLiteDatabase db){
        // The column is added after the table exists, and the table must exist before this step
        // runs.
        db.execSQL(CREATE_TABLE_E_COMMERCE_INVOICE_PAYMENT);

        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN unique_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AlternativeCurrencyWiseSalesTemp ADD COLUMN unique_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AlternativeCurrencyWiseSales ADD COLUMN unique_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE dual_pricing_discount_temp ADD COLUMN unique_id TEXT DEFAULT ''");

        // The DROP must come before the CREATE. The new index reuses the same name, and CREATE
        // UNIQUE INDEX fails on a name that already exists. DROP INDEX without IF EXISTS also
        // fails if the index is missing.
        db.execSQL("DROP INDEX unique_pay_row");
        db.execSQL("CREATE UNIQUE INDEX unique_pay_row ON PaymentMethod (license_key, unique_id, InvoiceNumber,PaymentType)");

        db.execSQL("DROP INDEX unique_invoice_item_addons");
        db.execSQL("CREATE UNIQUE INDEX unique_invoice_item_addons ON InvoiceItemAddons (license_key, unique_id, MainInvoiceNumber)");

        // The old index name unique_row is retired, and the replacement is created under a new
        // name.
        db.execSQL("DROP INDEX unique_row");
        db.execSQL("CREATE UNIQUE INDEX unique_invoice_item ON Invoice (license_key, unique_id, MainInvoiceNumber)");

        // This depends on the unique_id column added above in the same step. Existing rows all got
        // '' for unique_id, so creation fails if two old rows share app_key, invoice_no and
        // payment_type.
        db.execSQL("CREATE UNIQUE INDEX unique_AlternativeCurrencyWiseSales_row ON AlternativeCurrencyWiseSales (app_key, invoice_no, unique_id,payment_type)");

        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN payment_method_name TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE SplitPayment ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditNotePaymentMethod ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE SplitPaymentOther ADD COLUMN payment_method_name TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE paymentOption ADD COLUMN payment_method_name TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE VoucherPayment ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE CreditSettlement ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AlternativeCurrencyWiseSales ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AdvanceInvoice ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE AdvanceInvoiceOther ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Grn_header ADD COLUMN payment_method_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE dual_pricing_discount_payment ADD COLUMN payment_method_name TEXT DEFAULT ''");

        // These copies must run after the payment_method_name columns are added. Only
        // PaymentMethod and paymentOption are backfilled; the other tables keep ''.
        db.execSQL("UPDATE PaymentMethod SET payment_method_name = PaymentType");
        db.execSQL("UPDATE paymentOption SET payment_method_name = paymentMethod");

    }
    private void V211(SQLiteDatabase db){
        // This removes every PaymentMethod row with bill_type 2, across all license keys, and the
        // deleted rows cannot be recovered.
        String DELETE_ADVANCE_PAYMENT_METHOD = "DELETE FROM PaymentMethod WHERE bill_type = 2";
        db.execSQL(DELETE_ADVANCE_PAYMENT_METHOD);
    }
    private void V212(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS pages(" +  //new table
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pages TEXT DEFAULT ''," +
                "pages_id INTEGER DEFAULT 0, UNIQUE(pages_id));");

        db.execSQL("CREATE TABLE IF NOT EXISTS pages_products_order(" +  //new table
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "product_code TEXT DEFAULT ''," +
                "position INTEGER DEFAULT 0," +
                "pages_id INTEGER DEFAULT 0, UNIQUE(product_code,pages_id));");

    }
    private void V213(SQLiteDatabase db){
        // Every existing row starts with isBackup 0.
        db.execSQL("ALTER TABLE FavoriteProducts ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE favourite_order ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE pages ADD COLUMN isBackup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE pages_products_order ADD COLUMN isBackup INTEGER DEFAULT 0");
    }
    private void V214(SQLiteDatabase db){
        // The default is fixed from ReceiptItem1.KOT_ITEM_STATUS_DEFAULT at upgrade time. Changing
        // the constant later does not change this column default or the values already stored.
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN kot_item_status INTEGER DEFAULT "+ ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
    }
    private void V215(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS system_cache(" +
                "id INTEGER PRIMARY KEY UNIQUE," +
                "cache TEXT DEFAULT '');");

        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN kot_set_id TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE KotTemp ADD COLUMN kot_set_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN advanced_paper_size INTEGER DEFAULT 0");
        // printerID has no default, so rows that existed before this step hold NULL.
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN printerID INTEGER");
        db.execSQL("ALTER TABLE kot_print_text ADD COLUMN version_code INTEGER DEFAULT 0");

        // Only rows with device_type 1 survive, except that NULL != 1 evaluates to NULL. Rows with
        // a NULL device_type are therefore also kept.
        db.execSQL("DELETE FROM ExternalPrinter WHERE device_type != 1");
        // Old 'Wifi' spellings are normalized so that only 'Wi-Fi' is left.
        db.execSQL("UPDATE ExternalPrinter SET printer_type = 'Wi-Fi' WHERE printer_type = 'Wifi'");

        // The Printer table must exist before the REPLACE below.
        db.execSQL(CREATE_PRINTER);
        // REPLACE is keyed on id. A rerun overwrites these rows in place, rows with other ids are
        // left untouched, and id 69 is never written. libraryCode values restart within each brand
        // block.
        String qry="REPLACE INTO Printer (id, brandName, modelName, libraryCode) VALUES (1,'N/A', '', 0), " +
                "(2,'KOT Display','',0),(3,'OTHER MODEL', '', 0), "+
                "(4,'Star Printer', 'NONE', -1), (5,'Star Printer', 'mPOP', 0), (6,'Star Printer', 'FVP10', 1), " +
                "(7,'Star Printer', 'TSP100', 2), (8,'Star Printer', 'TSP650II', 3), (9,'Star Printer', 'TSP700II', 4), " +
                "(10,'Star Printer', 'TSP800II', 5), (11,'Star Printer', 'SP700', 6), (12,'Star Printer', 'SM-S210i', 7), " +
                "(13,'Star Printer', 'SM-S220i', 8), (14,'Star Printer', 'SM-S230i', 9), (15,'Star Printer', 'SM-T300i/T300', 10), " +
                "(16,'Star Printer', 'SM-T400i', 11), (17,'Star Printer', 'SM-L200', 12), (18,'Star Printer', 'BSC10', 13), " +
                "(19,'Star Printer', 'SM-S210i StarPRNT', 14), (20,'Star Printer', 'SM-S220i StarPRNT', 15), (21,'Star Printer', 'SM-S230i StarPRNT', 16), " +
                "(22,'Star Printer', 'SM-T300i/T300 StarPRNT', 17), (23,'Star Printer', 'SM-T400i StarPRNT', 18), (24,'Star Printer', 'SM-L300', 19), " +
                "(25,'Star Printer', 'mC-Print2', 20), (26,'Star Printer', 'mC-Print3', 21), (27,'Star Printer', 'TUP500', 22), " +
                "(28,'Star Printer', 'SK1-211/221/V211', 23), (29,'Star Printer', 'SK1-211/221/V211 Presenter', 24), (30,'Star Printer', 'SK1-311/321/V311', 25), " +
                "(31,'Star Printer', 'SK1-311/V311 Presenter', 26), (32,'Star Printer', 'TSP100IV', 27), (33,'Star Printer', 'mC-Label3', 28), " +
                "(34,'Star Printer', 'BSC10II', 29), " +
                "(35,'EPSON', 'TM-M10', 0), (36,'EPSON', 'TM-M30', 1), (37,'EPSON', 'TM-P20', 2), "+
                "(38,'EPSON', 'TM-P60', 3), (39,'EPSON', 'TM-P60II', 4), (40,'EPSON', 'TM-P80', 5), (41,'EPSON', 'TM-T20', 6), "+
                "(42,'EPSON', 'TM-T60', 7), (43,'EPSON', 'TM-T70', 8), (44,'EPSON', 'TM-T81', 9), "+
                "(45,'EPSON', 'TM-T82', 10), (46,'EPSON', 'TM-T83', 11), (47,'EPSON', 'TM-T88', 12), (48,'EPSON', 'TM-T90', 13), "+
                "(49,'EPSON', 'TM-T90KP', 14), (50,'EPSON', 'TM-U220', 15), (51,'EPSON', 'TM-U330', 16), "+
                "(52,'EPSON', 'TM-L90', 17), (53,'EPSON', 'TM-H6000', 18), (54,'EPSON', 'TM-T83III', 19), "+
                "(55,'EPSON', 'TM-T100', 20), (56,'EPSON', 'TM-M30II', 22), (57,'EPSON', 'TS-100', 23), "+
                "(58,'EPSON', 'TM-M50', 24), (59,'EPSON', 'TM-T88VII', 25), (60,'EPSON', 'TM-L90LFC', 26), "+
                "(61,'EPSON', 'EU-M30', 27), (62,'EPSON', 'TM-L100', 28), (63,'EPSON', 'TM-P20II', 30), "+
                "(64,'EPSON', 'TM-P80II', 31), (65,'EPSON', 'TM-M30III', 32), (66,'EPSON', 'TM-M50II', 33), "+
                "(67,'EPSON', 'TM-M55', 34), " +
                "(68,'SUNMI', '', 0), " +
                "(70,'BLUE BAMBOO POCKETPOS P25MINI', '', 0), " +
                "(71,'BIXOLON - SPR-350IIOBE', '', 0), " +
                "(72,'SCANGLE - SGT-B58V', '', 0), " +
                "(73,'ZEBRA ZQ110', '', 0)" +
                ";";
        db.execSQL(qry);
    }
    private void V216(SQLiteDatabase db){
        // Databases that already ran V215 keep their existing system_cache, because IF NOT EXISTS
        // turns this into a no-op.
        db.execSQL("CREATE TABLE IF NOT EXISTS system_cache(" +
                "id INTEGER PRIMARY KEY UNIQUE," +
                "cache TEXT DEFAULT '');");

        // Every token row is marked as not backed up.
        db.execSQL("UPDATE FireBaseToken SET isBackup = 0");
    }
    private void V217(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE Category ADD COLUMN imagePath TEXT DEFAULT ''");
    }
    private void V218(SQLiteDatabase db){
        // CREATE_DISTRIBUTOR_TABLE must hold a statement by the time this step runs.
        db.execSQL(CREATE_DISTRIBUTOR_TABLE);
    }
    private void V219(SQLiteDatabase db) {
        // Existing MSG rows default to 0 for the new flag.
        db.execSQL("ALTER TABLE MSG ADD COLUMN is_subscription_all_users_login_block INTEGER DEFAULT 0");
    }

}
