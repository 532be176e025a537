package com.norvenex.util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.norvenex.models.DataSyncStatus;

/**
 * Upgrade steps, one per schema version, named after that version. The ALTER TABLE ADD COLUMN
 * statements have no IF NOT EXISTS guard, and SQLite rejects a column that already exists. So each
 * step must run exactly once per database. The CREATE TABLE IF NOT EXISTS statements can be
 * repeated.
 */
public class DataBase extends SQLiteOpenHelper {
    private String CREATE_TABLE_E_COMMERCE_ORDER_STATUS;


    /**
     * id is declared without AUTOINCREMENT, so SQLite may reuse the id of a deleted row.
     */
    String CREATE_TABLE_CATEGORY_ORDER = "CREATE TABLE IF NOT EXISTS CategoryOrder(" +
            "id INTEGER PRIMARY KEY UNIQUE," +
            "category_order TEXT DEFAULT '');";

    String CREATE_CREDIT_NOTE_PAYMENT_METHOD_TABLE;

    private String CREATE_E_COMMERCE_INVOICE_TAX_TABLE;

    private String CREATE_E_COMMERCE_INVOICE_ITEM_ADDONS_TABLE;

    private String CREATE_TABLE_E_COMMERCE_INVOICE_DISCOUNT;

    /**
     * upload_status starts at 0 for every new row until it is updated.
     */
    private String CREATE_TABLE_DATA_SYNC_STATUS = "CREATE TABLE IF NOT EXISTS DataSyncStatus(" +
            "id INTEGER PRIMARY KEY," +
            "data_type TEXT DEFAULT ''," +
            "key_value TEXT DEFAULT ''," +
            "date_time TEXT DEFAULT ''," +
            "upload_status INTEGER DEFAULT 0" +
            ");";

    private String CREATE_RECEIPT_PRINTER_TEXT;

    private void V183(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE Tax ADD COLUMN tax_after_add_other_tax INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN tax_after_add_other_tax INTEGER DEFAULT 0");
        // Existing PaymentTemp rows get -1 here, not 0, so rows created before this column existed
        // can be told apart from ones that set 0.
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN rounding_method INTEGER DEFAULT -1");
    }

    private void V184(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_E_COMMERCE_ORDER_STATUS);

        // channel_code is UNIQUE, so each channel code can appear only once in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS ECommerceOrderingChannels(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "channel_code TEXT UNIQUE," +
                "channel_name TEXT DEFAULT ''," +
                "channel_prefix TEXT DEFAULT ''," +
                "isEnable INTEGER DEFAULT 1);");

        db.execSQL("CREATE TABLE IF NOT EXISTS OrderingChannelsStatus(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "status_id INTEGER UNIQUE," +
                "status_name TEXT DEFAULT ''," +
                "status_desc TEXT DEFAULT ''," +
                "isEnable INTEGER DEFAULT 0);");

        // UNIQUE(system_unique_id, originalLineNo) allows one row per order line. Inserting the
        // same pair again fails, or follows whatever conflict clause the caller uses.
        db.execSQL("CREATE TABLE IF NOT EXISTS ECommerceKotTemp(id INTEGER PRIMARY KEY AUTOINCREMENT," +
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
                "order_total DOUBLE DEFAULT 0," +
                "order_date TEXT DEFAULT ''," +
                "order_time TEXT DEFAULT ''," +
                "order_date_time TEXT DEFAULT ''," +
                "customer_id TEXT DEFAULT ''," +
                "order_reference_number TEXT DEFAULT ''," +
                "order_reference_id TEXT DEFAULT ''," +
                "order_type TEXT DEFAULT ''," +
                "channel_order_status_id INTEGER DEFAULT 0," +
                "channel_order_status_name TEXT DEFAULT ''," +
                "system_order_status INTEGER DEFAULT 0," +
                "comment TEXT DEFAULT ''," +
                "table_code TEXT DEFAULT ''," +
                "UNIQUE (system_unique_id,originalLineNo));");

        db.execSQL(CREATE_E_COMMERCE_INVOICE_ITEM_ADDONS_TABLE);

        db.execSQL(CREATE_E_COMMERCE_INVOICE_TAX_TABLE);

        db.execSQL(CREATE_TABLE_E_COMMERCE_INVOICE_DISCOUNT);

        // The key includes product_code, so one order line can hold several component rows, but
        // only one per product.
        db.execSQL("CREATE TABLE IF NOT EXISTS ECommerceCompositeItemSale(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "system_unique_id TEXT DEFAULT ''," +
                "originalLineNo TEXT DEFAULT ''," +
                "product_code TEXT DEFAULT ''," +
                "item_qty DOUBLE DEFAULT 0," +
                "seperate_item_qty DOUBLE DEFAULT 0," +
                "UNIQUE (system_unique_id,originalLineNo,product_code));");

        // The same five columns are also added to Invoice below. Existing KotTemp rows get
        // is_channelwise_order 0 and empty strings for the others.
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN is_channelwise_order INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN order_channel TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN system_unique_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN order_reference_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN order_reference_id TEXT DEFAULT ''");


        db.execSQL("ALTER TABLE Invoice ADD COLUMN is_channelwise_order INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN order_channel TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN system_unique_id TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN order_reference_number TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN order_reference_id TEXT DEFAULT ''");

    }

    private void V185(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_DATA_SYNC_STATUS);
    }

    private void V186(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_CATEGORY_ORDER);
    }

    private void V187(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN feed INTEGER DEFAULT 0");
        db.execSQL("CREATE TABLE IF NOT EXISTS FavoriteProducts(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "product_code TEXT DEFAULT ''" +
                ");");

        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN kot_style_printer INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN receipt_style_header INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN cash_drawer INTEGER DEFAULT 0");
    }

    private void V188(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE MSG ADD COLUMN web_table_url TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderDestination ADD COLUMN reservation_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE OrderDestination ADD COLUMN is_advance_layout INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedReservation ADD COLUMN floor_id TEXT DEFAULT ''");
        // This must follow the ADD COLUMN above, because the column has to exist before it is
        // filled. Existing rows get reservation_name copied from code, rather than left at the
        // empty default that only the column definition gives them.
        db.execSQL("UPDATE OrderDestination SET reservation_name = code");
    }

    private void V189(SQLiteDatabase db) {
        // Unlike the other printer flags, this one defaults to 1, so printers configured before
        // this version start with auto_print set.
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN auto_print INTEGER DEFAULT 1");
    }

    private void V190(SQLiteDatabase db) {
        // The default is built from the constant's value at the moment this statement runs.
        // Changing DataSyncStatus.NEW_RECORD later does not change the default stored in databases
        // that were already upgraded.
        db.execSQL("ALTER TABLE StockTransaction ADD COLUMN isBackup INTEGER DEFAULT " + DataSyncStatus.NEW_RECORD);
    }

    private void V191(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE Tax ADD COLUMN is_charge INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN is_charge  INTEGER DEFAULT 0");
    }

    private void V192(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE CreditNote ADD COLUMN originalLineNo TEXT DEFAULT ''");
    }

    private void V193(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE ECommerceInvoiceTax ADD COLUMN is_charge INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ECommerceInvoiceTax ADD COLUMN apply_tax_after_other_taxes  INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE MSG ADD COLUMN is_distributor_customer INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE MSG ADD COLUMN distributor_code_status INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN item_wise_kot_receipt INTEGER DEFAULT 0");
    }

    private void V194(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE weight_barcode_settings ADD COLUMN number_of_digits_for_PLU INTEGER DEFAULT 0");
    }

    private void V195(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN subtotal DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN subtotal DOUBLE DEFAULT 0");
        // The two table-creation strings run in this step together with the column additions. If
        // any statement throws, the statements after it in this step are not executed.
        db.execSQL(CREATE_RECEIPT_PRINTER_TEXT);
        db.execSQL("ALTER TABLE Tax ADD COLUMN is_tax_price_change INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Tax ADD COLUMN apply_automatically_products INTEGER DEFAULT 0");
        db.execSQL(CREATE_CREDIT_NOTE_PAYMENT_METHOD_TABLE);
        db.execSQL("ALTER TABLE Profile ADD COLUMN table_layout_as_default INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN subtotal DOUBLE DEFAULT 0");
    }

    private void V196(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS log(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "type TEXT DEFAULT ''," +
                "key_1 TEXT DEFAULT ''," +
                "key_2 TEXT DEFAULT ''," +
                "date_time TEXT DEFAULT ''," +
                "uname TEXT DEFAULT ''," +
                "log TEXT DEFAULT ''" +
                ");");

    }

    private void V197(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE Profile ADD COLUMN customer_display_image_qr_url TEXT DEFAULT ''");
    }

    private void V198(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE kot_numbers ADD COLUMN kot_number INTEGER DEFAULT 0");
        // This seeds the new column for rows that already exist. For example, a row with id 7 gets
        // kot_number 7 instead of the default 0. Rows inserted later keep the default unless they
        // set kot_number themselves.
        db.execSQL("UPDATE kot_numbers SET kot_number = id");
        db.execSQL("ALTER TABLE employee_timecards ADD COLUMN is_finish INTEGER DEFAULT 0");
    }

    private void V199(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE kot_print_text ADD COLUMN calling_from TEXT DEFAULT ''");
    }

    private void V200(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE ECommerceKotTemp ADD COLUMN is_viewed INTEGER DEFAULT 0");
    }

    /**
     * This step rescales stored quantities and is not idempotent: every run divides again. For
     * example, a REAL item_qty of 2500.0 becomes 2.5 on the first run and 0.0025 on a second. It
     * must run exactly once for a given database.
     */
    private void V201(SQLiteDatabase db) {
        db.execSQL("UPDATE CompositeItemSale SET item_qty = item_qty / 1000");
        db.execSQL("UPDATE CompositeItemSale SET crn_qty = crn_qty / 1000");
        db.execSQL("UPDATE CompositeItemSale SET seperate_item_qty = seperate_item_qty / 1000");
        db.execSQL("CREATE TABLE IF NOT EXISTS AlternativeCurrencyWiseSales(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "app_key TEXT DEFAULT ''," +
                "invoice_no TEXT DEFAULT ''," +
                "date_time TEXT DEFAULT ''," +
                "amount DOUBLE DEFAULT 0," +
                "payment_type TEXT DEFAULT ''," +
                "currency_code TEXT DEFAULT ''," +
                "currency_rate DOUBLE DEFAULT 0," +
                "isBackup INTEGER DEFAULT 0" +
                ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS AlternativeCurrencyWiseSalesTemp(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "app_key TEXT DEFAULT ''," +
                "invoice_no TEXT DEFAULT ''," +
                "date_time TEXT DEFAULT ''," +
                "amount DOUBLE DEFAULT 0," +
                "payment_type TEXT DEFAULT ''," +
                "currency_code TEXT DEFAULT ''," +
                "currency_rate DOUBLE DEFAULT 0," +
                "payment_temp_id INTEGER DEFAULT 0" +
                ");");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN paid_pos_key TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN paid_pos_key TEXT DEFAULT ''");
    }

    private void V202(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE paymentOption ADD COLUMN is_dual_pricing INTEGER DEFAULT 0");
        db.execSQL("CREATE TABLE IF NOT EXISTS dual_pricing_settings(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                "price_name_1 TEXT DEFAULT ''," +
                "price_name_2 TEXT DEFAULT ''," +
                "dual_pricing_value_type TEXT DEFAULT ''," +
                "dual_pricing_value DOUBLE DEFAULT 0.0," +
                "is_enable INTEGER DEFAULT 0" +
                ");");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN is_dual_pricing INTEGER DEFAULT 0");
        // UNIQUE(license_key, InvoiceNumber, originalLineNo) gives one dual-price row per invoice
        // line for each license key.
        db.execSQL("CREATE TABLE IF NOT EXISTS invoice_dual_pricing(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "InvoiceNumber TEXT DEFAULT ''," +
                "originalLineNo TEXT DEFAULT ''," +
                "itemcode TEXT DEFAULT ''," +
                "TypeNumber INTEGER DEFAULT 1," +
                "ItemPrice TEXT DEFAULT ''," +
                "ItemCost TEXT DEFAULT ''," +
                "ItemQty DOUBLE DEFAULT 0.0," +
                "dual_pricing_value_type TEXT DEFAULT ''," +
                "dual_pricing_value DOUBLE DEFAULT 0.0," +
                "is_composite INTEGER DEFAULT 0," +
                "is_production INTEGER DEFAULT 0," +
                "is_combo INTEGER DEFAULT 0," +
                "subtotal DOUBLE DEFAULT 0," +
                "InvoiceTotal DOUBLE DEFAULT 0," +
                "invoice_date_time TEXT DEFAULT ''," +
                "flag_delete INTEGER DEFAULT 0," +
                "cashierName TEXT DEFAULT ''," +
                "bill_type TEXT DEFAULT ''," +
                "license_key TEXT DEFAULT ''," +
                "location_id TEXT DEFAULT ''," +
                "version_code INTEGER DEFAULT 0," +
                "isBackup INTEGER DEFAULT 0, " +
                "UNIQUE(license_key, InvoiceNumber,originalLineNo));"
        );
        // Rows are unique per license key, invoice number and unique_id, so re-recording the same
        // payment entry conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS dual_pricing_discount_payment(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "InvoiceNumber TEXT DEFAULT ''," +
                "unique_id TEXT DEFAULT ''," +
                "license_key TEXT DEFAULT ''," +
                "location_id TEXT DEFAULT ''," +
                "amount DOUBLE DEFAULT 0," +
                "payment_method TEXT DEFAULT ''," +
                "bill_type TEXT DEFAULT ''," +
                "date_time TEXT DEFAULT ''," +
                "delete_flag INTEGER DEFAULT 0," +
                "cashier TEXT DEFAULT ''," +
                "version_code INTEGER DEFAULT 0," +
                "isBackup INTEGER DEFAULT 0, " +
                "UNIQUE(license_key, InvoiceNumber,unique_id));");
        db.execSQL("CREATE TABLE IF NOT EXISTS dual_pricing_discount_temp(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "payment_id TEXT DEFAULT ''," +
                "payment_method TEXT DEFAULT ''," +
                "amount DOUBLE DEFAULT 0" +
                ");");
        db.execSQL(CREATE_TABLE_INVOICE_DISCOUNT_DUAL_PRICE);
        // tax_value_type defaults to 'Percentage' when an insert leaves it out. The unique key
        // adds tax_code, so a line can carry several taxes but each only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS InvoiceTaxDualPrice(id INTEGER PRIMARY KEY AUTOINCREMENT, tax_code TEXT, product_code TEXT, invoice_number TEXT, tax_mode INTEGER DEFAULT 1, is_vat INTEGER, tax_percentage TEXT, InvoiceDate DATE, isBackup INTEGER DEFAULT 0, itemTaxTotal DOUBLE DEFAULT 0, location_id TEXT DEFAULT '', bill_type INTEGER DEFAULT 0, originalLineNo TEXT DEFAULT '', license_key TEXT DEFAULT '', tax_name TEXT DEFAULT '', tax_value_type TEXT DEFAULT 'Percentage', is_restructuring INTEGER DEFAULT 0, version_code INTEGER DEFAULT 0, invoice_date_time TEXT DEFAULT '', invoice_delete_flag INTEGER DEFAULT 0, tax_after_add_other_tax INTEGER DEFAULT 0, is_charge INTEGER DEFAULT 0, UNIQUE(license_key, invoice_number,originalLineNo,tax_code));");

        // qty is TEXT with a default of '1', while item_qty is a DOUBLE defaulting to 0. An insert
        // that omits qty stores the string '1'.
        db.execSQL("CREATE TABLE IF NOT EXISTS InvoiceItemAddonsDualPrice(id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, MainInvoiceNumber TEXT, cost TEXT, price TEXT, date_time TEXT, isBackup INTEGER DEFAULT 0, status INTEGER DEFAULT 1, create_user TEXT DEFAULT '', qty TEXT DEFAULT '1', license_key TEXT DEFAULT '', location_id TEXT DEFAULT '', bill_type INTEGER DEFAULT 0, originalLineNo TEXT DEFAULT '', is_restructuring INTEGER DEFAULT 1, version_code INTEGER DEFAULT 0, item_qty DOUBLE DEFAULT 0, invoice_delete_flag INTEGER DEFAULT 0, UNIQUE(license_key, MainInvoiceNumber,originalLineNo,code));");
    }

    private void V203(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE AlternativeCurrencyWiseSalesTemp ADD COLUMN Balance DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE AlternativeCurrencyWiseSales ADD COLUMN Balance DOUBLE DEFAULT 0");
        // Both quantities are divided in one UPDATE, so each row is rescaled in one pass. For
        // example, REAL values of 1500.0 and 500.0 become 1.5 and 0.5. A repeated run divides
        // again, so this step must also run only once.
        db.execSQL("UPDATE SelectedComboItem SET item_qty = item_qty / 1000, seperate_item_qty = seperate_item_qty / 1000");
    }

    private void V204(SQLiteDatabase db) {
        // REPLACE deletes any existing row that conflicts on a primary or unique key, then inserts
        // this one. Rerunning the step therefore resets the default supplier row to these values,
        // discarding any edits to it.
        db.execSQL("REPLACE INTO Supplier (Supplier_id, Supplier_name, Supplier_phone, Supplier_address, " +
                "Supplier_email, Supplier_notes, flag_upload, customizeTime, isBackup, supplier_type, status)" +
                " VALUES ('COM1', 'N/A', 'xxxx-xxxxxxx', '', 'supplier@mail.com', 'This is a default profile', '0', '2025-01-20 11:03:10', '1', 'N/A', '1')");
    }

    private void V205(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE ExternalPrinter ADD COLUMN drawer_command TEXT DEFAULT ''");
    }


}
