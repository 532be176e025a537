package com.norvenex.util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.paymentGateway.data.source.DatabaseContract;

/**
 * Each V2xx method applies one schema step and assumes every earlier step has already run. V225
 * copies is_gross_total_enable (added in V221) and fiscalization_method (added in V223) out of
 * Profile. V226 alters the Profile table that V225 rebuilds. Many steps use plain ALTER TABLE ADD
 * COLUMN, which throws on a duplicate column, so running a step twice throws.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * One order row per modifier group, enforced by UNIQUE on modifier_group_id. Used from V222;
     * IF NOT EXISTS leaves an existing table untouched.
     */
    String CREATE_TABLE_MODIFIER_ORDER = "CREATE TABLE IF NOT EXISTS modifiers_order_data(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "modifier_group_id TEXT UNIQUE ,order_string TEXT DEFAULT '')";

    /**
     * Unlike the per-group table, this one has no unique key, so nothing limits it to one row.
     */
    String CREATE_TABLE_MODIFIER_GROUP_ORDER = "CREATE TABLE IF NOT EXISTS modifier_groups_order_data(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "order_string TEXT DEFAULT '')";

    private void V220(SQLiteDatabase database) {

        // These columns are added to the old table so the copy into AlternativeCurrency_new can
        // select currency_type and currency_notes. That SELECT fails without them.
        database.execSQL("ALTER TABLE AlternativeCurrency ADD COLUMN currency_type INTEGER DEFAULT 2");
        database.execSQL("ALTER TABLE AlternativeCurrency ADD COLUMN base_currency_code TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE AlternativeCurrency ADD COLUMN currency_notes TEXT DEFAULT '[]'");

        // AlternativeCurrency to AlternativeCurrency_new
        database.execSQL("CREATE TABLE AlternativeCurrency_new (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "code TEXT DEFAULT '', " +
                "value DOUBLE DEFAULT 0, " +
                "isEnable INTEGER DEFAULT 0, " +
                "date_time TEXT DEFAULT '', " +
                "create_user TEXT DEFAULT '', " +
                "isBackup INTEGER DEFAULT 0, " +
                "currency_type INTEGER DEFAULT 2," +
                "base_currency_code UNIQUE, " +
                "currency_notes TEXT DEFAULT '[]'" +
                ");");

        // base_currency_code is UNIQUE and filled with UPPER(code), so codes differing only in
        // case, such as 'usd' and 'USD', collapse into one row, the one copied last. Ids are
        // renumbered because id is not copied. The Profile currency is copied after this, so it
        // replaces any alternative currency with the same upper-cased code and is stored with
        // value 1 and currency_type 1.
        database.execSQL("REPLACE INTO AlternativeCurrency_new " +
                "(code, value, isEnable, date_time, create_user, isBackup, currency_type, " +
                "base_currency_code, currency_notes)" +
                " " +
                "SELECT code, value, isEnable, date_time, create_user, isBackup, " +
                "currency_type, UPPER(code), currency_notes FROM AlternativeCurrency;");

        // Profile to AlternativeCurrency_new
        database.execSQL("REPLACE INTO AlternativeCurrency_new " +
                "(code, value, isEnable, date_time, create_user, isBackup, currency_type, " +
                "base_currency_code, currency_notes)" +
                " " +
                "SELECT currency, 1, 1, '', '', 1, 1, UPPER(currency), '[]' FROM Profile;");

        database.execSQL("DROP TABLE AlternativeCurrency;");

        database.execSQL("ALTER TABLE AlternativeCurrency_new RENAME TO AlternativeCurrency;");

        // CustomerEmail to CustomerEmail_temp
        database.execSQL("CREATE TABLE CustomerEmail_temp " +
                "(mainInvoiceNumber TEXT NOT NULL, " +
                "email_address TEXT, " +
                "unique_id TEXT DEFAULT '', " +
                "UNIQUE(mainInvoiceNumber, unique_id));");

        // The UNIQUE pair is (mainInvoiceNumber, unique_id) and every copied row gets unique_id
        // '', so only one email per invoice number survives, the last one copied. A row with a
        // NULL mainInvoiceNumber makes the statement fail, since under REPLACE a NOT NULL column
        // without a default aborts.
        database.execSQL("REPLACE INTO CustomerEmail_temp " +
                "(mainInvoiceNumber, email_address, unique_id)" +
                " " +
                "SELECT mainInvoiceNumber, email_address, '' AS unique_id FROM CustomerEmail;");

        database.execSQL("DROP TABLE CustomerEmail;");

        database.execSQL("ALTER TABLE CustomerEmail_temp RENAME TO CustomerEmail;");

        database.execSQL("ALTER TABLE paymentOption ADD COLUMN is_double_confirmation INTEGER DEFAULT 1");
    }

    private void V221(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE Profile ADD COLUMN is_gross_total_enable INTEGER DEFAULT 0");
    }

    private void V222(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE_MODIFIER_GROUP_ORDER);
        database.execSQL(CREATE_TABLE_MODIFIER_ORDER);
    }

    private void V223(SQLiteDatabase database) {
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Category", "item_classification_code", "TEXT DEFAULT ''");
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Tax", "tax_category_code", "TEXT DEFAULT ''");
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Profile", "fiscalization_method", "TEXT DEFAULT ''");

        // Rows are unique per data_type, invoice_main_number and receipt_qr_url. Columns left out
        // of an insert take '' and so still take part in that check.
        DatabaseSchemaUtils.createTableIfNotExists(database, "invoice_tax_qr_signatures", "CREATE TABLE IF NOT EXISTS invoice_tax_qr_signatures(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "system_code TEXT DEFAULT ''," +
                "data_type TEXT DEFAULT ''," +
                "invoice_main_number TEXT DEFAULT ''," +
                "original_invoice_number TEXT DEFAULT ''," +
                "receipt_qr_url TEXT DEFAULT ''," +
                "api_status TEXT DEFAULT ''," +
                "api_error TEXT DEFAULT ''," +
                "receipt_qr_code_formated TEXT DEFAULT ''," +
                "system_invoice_no TEXT DEFAULT ''," +
                "system_day_no TEXT DEFAULT ''," +
                "system_device_serial_no TEXT DEFAULT ''," +
                "system_device_id TEXT DEFAULT ''," +
                "system_reference_url TEXT DEFAULT ''," +
                " UNIQUE(data_type,invoice_main_number,receipt_qr_url)" +
                ");");

        DatabaseSchemaUtils.addColumnIfNotExists(database, "Customer", "vat_number", "TEXT DEFAULT ''");
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Customer", "tin_number", "TEXT DEFAULT ''");

        DatabaseSchemaUtils.createTableIfNotExists(database, "external_system_integrations", "CREATE TABLE IF NOT EXISTS external_system_integrations(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "system_code TEXT DEFAULT ''," +
                "external_id TEXT DEFAULT ''," +
                "customer_api_key TEXT DEFAULT ''," +
                "is_enable INTEGER DEFAULT 0," +
                " UNIQUE(system_code,external_id)" +
                ");");

        DatabaseSchemaUtils.createTableIfNotExists(database, "countrywise_special_features_data", "CREATE TABLE IF NOT EXISTS countrywise_special_features_data(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "country_name TEXT DEFAULT ''," +
                "payment_gateway INTEGER DEFAULT 0," +
                "item_classification_code INTEGER DEFAULT 0," +
                "tax_category_code INTEGER DEFAULT 0," +
                "vat_number INTEGER DEFAULT 0," +
                "tin_number INTEGER DEFAULT 0," +
                "myinvoice2u INTEGER DEFAULT 0," +
                "customer_id_type INTEGER DEFAULT 0," +
                "customer_id_number INTEGER DEFAULT 0," +
                "brn_number INTEGER DEFAULT 0," +
                "is_all_users_login_block INTEGER DEFAULT 0," +
                "is_enable INTEGER DEFAULT 0," +
                " UNIQUE(country_name)" +
                ");");

        DatabaseSchemaUtils.createTableIfNotExists(database, "customer_id_types_data", "CREATE TABLE IF NOT EXISTS customer_id_types_data(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id_type_code TEXT DEFAULT ''," +
                "id_type_name TEXT DEFAULT ''," +
                "is_enable INTEGER DEFAULT 0," +
                " UNIQUE(id_type_code)" +
                ");");

        DatabaseSchemaUtils.addColumnIfNotExists(database, "Customer", "brn_number", "TEXT DEFAULT ''");
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Customer", "customer_id_type_code", "TEXT DEFAULT ''");
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Customer", "customer_id_type_name", "TEXT DEFAULT ''");
        DatabaseSchemaUtils.addColumnIfNotExists(database, "Customer", "customer_id_number", "TEXT DEFAULT ''");
    }

    private void V224(SQLiteDatabase database) {
        // Printers pointing at id '69' are moved to '3' before row 69 is deleted, so no
        // ExternalPrinter entry is left referring to a removed Printer row.
        database.execSQL("UPDATE ExternalPrinter SET printerID = '3' WHERE printerID = '69'");
        database.execSQL("DELETE FROM Printer WHERE id = '69'");
    }

    private void V225(SQLiteDatabase database) {
        // image_type is UNIQUE, giving one row per image kind, which the REPLACE copy below relies
        // on.
        database.execSQL("CREATE TABLE IF NOT EXISTS SoftwareSetupImage(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "image_type TEXT UNIQUE ," +
                "image_name TEXT DEFAULT '' ," +
                "dowunload_url TEXT DEFAULT '',local_path " +
                "TEXT DEFAULT ''," +
                "download_status INTEGER DEFAULT 0);");

        database.execSQL("CREATE TABLE IF NOT EXISTS ProfileNew(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "companyname TEXT DEFAULT ''," +
                "address TEXT DEFAULT ''," +
                "personal_phone TEXT DEFAULT ''," +
                "personal_email TEXT DEFAULT ''," +
                "phone TEXT DEFAULT ''," +
                "email TEXT DEFAULT ''," +
                "notes TEXT DEFAULT ''," +
                "customizeTime timestamp default current_timestamp," +
                "country TEXT DEFAULT ''," +
                "language TEXT DEFAULT ''," +
                "inv_item_no INTEGER DEFAULT 1," +
                "external_barcode INTEGER DEFAULT 1," +
                "inv_input_mode TEXT DEFAULT 'Item_Menu'," +
                "invoice_duplicate_print INTEGER DEFAULT 0," +
                "signature INTEGER DEFAULT 0," +
                "alert_email TEXT DEFAULT ''," +
                "create_user TEXT DEFAULT ''," +
                "alert_type TEXT DEFAULT 'E-MAIL'," +
                "device_type TEXT DEFAULT 'NA'," +
                "device_name TEXT DEFAULT 'PHONE/TAB'," +
                "day_end INTEGER DEFAULT 0," +
                "business_start_time TEXT DEFAULT ''," +
                "business_end_time TEXT DEFAULT ''," +
                "orientation INTEGER DEFAULT 0," +
                "receipt_summary INTEGER DEFAULT 0," +
                "decimalPlace INTEGER DEFAULT 0," +
                "numFormat TEXT DEFAULT ''," +
                "qty_auto_change INTEGER DEFAULT 0," +
                "creadit_base_loyalty INTEGER DEFAULT 0," +
                "opening_balance_mandatory INTEGER DEFAULT 0," +
                "receipt_comment INTEGER DEFAULT 0," +
                "thousand_separator TEXT DEFAULT ','," +
                "decimal_separator TEXT DEFAULT '.'," +
                "is_signature INTEGER DEFAULT 0," +
                "qr_enable INTEGER DEFAULT 0," +
                "qr_data_type INTEGER DEFAULT 0," +
                "qr_data_value TEXT DEFAULT ''," +
                "dual_display INTEGER DEFAULT 0," +
                "is_customer_mandatory INTEGER DEFAULT 0," +
                "receipt_sequence INTEGER DEFAULT 0," +
                "customer_display_header TEXT DEFAULT ''," +
                "auto_print_pre_bill INTEGER DEFAULT 0," +
                "block_negative_stock INTEGER DEFAULT 0," +
                "open_bill_popup INTEGER DEFAULT 0," +
                "table_layout_as_default INTEGER DEFAULT 0," +
                "is_gross_total_enable INTEGER DEFAULT 0," +
                "fiscalization_method TEXT DEFAULT ''," +
                "isBackup INTEGER DEFAULT 0);");

        // Logs the same statement that runs below, so the two texts have to be kept in step.
        Log.d("DataBase", "_copyNewProfile_ REPLACE INTO ProfileNew (id,companyname, address, country, personal_phone, personal_email, phone, email, notes, " +
                "customizeTime, language, inv_item_no, external_barcode, inv_input_mode, " +
                "invoice_duplicate_print, signature, alert_email, alert_type, day_end, " +
                "orientation, receipt_summary, decimalPlace, numFormat, qty_auto_change, creadit_base_loyalty, " +
                "opening_balance_mandatory, receipt_comment, thousand_separator, decimal_separator, is_signature, qr_enable, " +
                "qr_data_type, qr_data_value, dual_display, is_customer_mandatory, receipt_sequence, customer_display_header, " +
                "auto_print_pre_bill, block_negative_stock, open_bill_popup, table_layout_as_default, isBackup,fiscalization_method,is_gross_total_enable)" +
                "SELECT id,companyname, address, country, personal_phone, personal_email, phone, email, notes, customizeTime, language, inv_item_no, " +
                "external_barcode, inv_input_mode, invoice_duplicate_print, signature, alert_email, alert_type, day_end, orientation, " +
                "receipt_summary, decimalPlace, numFormat, qty_auto_change, creadit_base_loyalty, " +
                "opening_balance_mandatory, receipt_comment, thousand_separator, decimal_separator, is_signature, qr_enable, qr_data_type, " +
                "qr_data_value, dual_display, is_customer_mandatory, receipt_sequence, customer_display_header, auto_print_pre_bill, " +
                "block_negative_stock, open_bill_popup, table_layout_as_default, isBackup ,fiscalization_method,is_gross_total_enable FROM Profile");

        // id is copied so existing Profile ids stay the same. Columns not listed take the
        // ProfileNew defaults.
        database.execSQL("REPLACE INTO ProfileNew (id,companyname, address, country, personal_phone, personal_email, phone, email, notes, " +
                "customizeTime, language, inv_item_no, external_barcode, inv_input_mode, " +
                "invoice_duplicate_print, signature, alert_email, alert_type, day_end, " +
                "orientation, receipt_summary, decimalPlace, numFormat, qty_auto_change, creadit_base_loyalty, " +
                "opening_balance_mandatory, receipt_comment, thousand_separator, decimal_separator, is_signature, qr_enable, " +
                "qr_data_type, qr_data_value, dual_display, is_customer_mandatory, receipt_sequence, customer_display_header, " +
                "auto_print_pre_bill, block_negative_stock, open_bill_popup, table_layout_as_default, isBackup,fiscalization_method,is_gross_total_enable)" +
                "SELECT id,companyname, address, country, personal_phone, personal_email, phone, email, notes, customizeTime, language, inv_item_no, " +
                "external_barcode, inv_input_mode, invoice_duplicate_print, signature, alert_email, alert_type, day_end, orientation, " +
                "receipt_summary, decimalPlace, numFormat, qty_auto_change, creadit_base_loyalty, " +
                "opening_balance_mandatory, receipt_comment, thousand_separator, decimal_separator, is_signature, qr_enable, qr_data_type, " +
                "qr_data_value, dual_display, is_customer_mandatory, receipt_sequence, customer_display_header, auto_print_pre_bill, " +
                "block_negative_stock, open_bill_popup, table_layout_as_default, isBackup ,fiscalization_method,is_gross_total_enable FROM Profile");

        // Every ProfileNew row gets the device values of the first login row. If login is empty,
        // both columns become NULL instead of their 'NA' and 'PHONE/TAB' defaults.
        database.execSQL("UPDATE ProfileNew SET device_type = (SELECT device_type FROM login),device_name = (SELECT device_name FROM login)");

        Log.d("DataBase", "_copyImage_ REPLACE INTO SoftwareSetupImage (image_type, dowunload_url, local_path) " +
                "SELECT 'RECEIPT_LOGO', header_img_url, header_img_path FROM Profile " +
                "UNION ALL " +
                "SELECT 'CUSTOMER_DISPLAY_BACKGROUND', customer_display_image_base_url || customer_display_bg_logo, '' FROM Profile " +
                "UNION ALL " +
                "SELECT 'CUSTOMER_DISPLAY_LOGO', customer_display_image_base_url || customer_display_logo, '' FROM Profile " +
                "UNION ALL " +
                "SELECT 'CUSTOMER_DISPLAY_FEATURE_IMAGE', customer_display_image_base_url || customer_display_image_qr_url, '' FROM Profile;");

        // Each Profile row yields four rows, one per image type. Because image_type is UNIQUE and
        // REPLACE is used, a later Profile row overwrites an earlier one's image of the same type.
        // The || concatenation yields NULL if either part is NULL; with a base of 'img/' and a
        // logo of 'a.png' the URL is 'img/a.png'.
        database.execSQL("REPLACE INTO SoftwareSetupImage (image_type, dowunload_url, local_path) " +
                "SELECT 'RECEIPT_LOGO', header_img_url, header_img_path FROM Profile " +
                "UNION ALL " +
                "SELECT 'CUSTOMER_DISPLAY_BACKGROUND', customer_display_image_base_url || customer_display_bg_logo, '' FROM Profile " +
                "UNION ALL " +
                "SELECT 'CUSTOMER_DISPLAY_LOGO', customer_display_image_base_url || customer_display_logo, '' FROM Profile " +
                "UNION ALL " +
                "SELECT 'CUSTOMER_DISPLAY_FEATURE_IMAGE', customer_display_image_base_url || customer_display_image_qr_url, '' FROM Profile;");

        // Creating this index fails if AppData already holds two rows with the same app_key.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unique_code ON AppData (app_key)");

        database.execSQL("ALTER TABLE login ADD COLUMN portal_url TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE login ADD COLUMN portal_username TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE login ADD COLUMN terminal_name TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE login ADD COLUMN terminal_id TEXT DEFAULT ''");
        // Each scalar subquery takes the first Profile row, so with several Profile rows every
        // login row gets that one row's values. With an empty Profile all four columns become
        // NULL.
        database.execSQL("UPDATE login SET portal_username = (SELECT portal_username FROM Profile),portal_url = (SELECT portal_url FROM Profile), terminal_name = (SELECT terminal_name FROM Profile), terminal_id = (SELECT terminal_id FROM Profile)");

        database.execSQL("CREATE TABLE IF NOT EXISTS AlertSettingsNew(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Event TEXT UNIQUE," +
                "Status INTEGER DEFAULT 0," +
                "Time TEXT);");

        // Event is UNIQUE in the new table, so duplicate events collapse to the last row copied,
        // and ids are renumbered.
        database.execSQL("REPLACE INTO AlertSettingsNew (Event, Status, Time) SELECT Event, Status, Time FROM AlertSettings");

        database.execSQL("DROP TABLE IF EXISTS AlertSettings");

        database.execSQL("ALTER TABLE AlertSettingsNew RENAME TO AlertSettings");

        database.execSQL(CREATE_LOGIN_TABLE_NEW);

        // Columns are renamed on the way: app_id becomes app_key, imei becomes device_id and
        // customizeTime becomes date_time. portal_url, portal_username, terminal_name and
        // terminal_id exist in login only because of the ALTERs above, so those must run first.
        database.execSQL("REPLACE INTO login_new(app_key,location_id,terminal_id,terminal_name,device_id,is_tablet_conversion,portal_url,portal_username,date_time) SELECT app_id,location_id,terminal_id,terminal_name, imei,is_tablet_conversion, portal_url, portal_username, customizeTime FROM login");

        // Profile may only be dropped here, after every read from it above: the ProfileNew copy,
        // the image rows, and the login portal and terminal values. Dropping it earlier makes
        // those statements fail on a missing table.
        database.execSQL("DROP TABLE IF EXISTS Profile");

        database.execSQL("ALTER TABLE ProfileNew RENAME TO Profile");

        // login is dropped only after ProfileNew has taken device_type and device_name from it and
        // login_new has taken its rows.
        database.execSQL("DROP TABLE IF EXISTS login");

        database.execSQL("ALTER TABLE login_new RENAME TO login");
    }

    private void V226(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE Profile ADD COLUMN is_hide_included_tax_amount INTEGER DEFAULT 0");
    }

    private void V227(SQLiteDatabase database) {
        database.execSQL("\n" +
                "            CREATE TABLE IF NOT EXISTS PaymentGateway (\n" +
                "                id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                pg_code TEXT DEFAULT '',\n" +
                "                pg_name TEXT DEFAULT '',\n" +
                "                is_enable INTEGER DEFAULT 0\n" +
                "            )\n" +
                "        ");

        database.execSQL("\n" +
                "            CREATE TABLE IF NOT EXISTS PaymentGatewayDevice (\n" +
                "                id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                pg_device_id TEXT UNIQUE,\n" +
                "                pg_code TEXT DEFAULT '',\n" +
                "                device_name TEXT DEFAULT '',\n" +
                "                is_semi_integration TEXT DEFAULT '',\n" +
                "                api_settings TEXT DEFAULT '',\n" +
                "                is_enable INTEGER DEFAULT 0\n" +
                "            )\n" +
                "        ");

        database.execSQL("\n" +
                "        CREATE TABLE IF NOT EXISTS PaymentTerminal (\n" +
                "            id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "            pg_device_id TEXT UNIQUE,\n" +
                "            protocol TEXT DEFAULT '',\n" +
                "            ip_address TEXT DEFAULT '',\n" +
                "            port TEXT DEFAULT '',\n" +
                "            auto_batch_status INTEGER DEFAULT 0,\n" +
                "            batch_close_time TEXT DEFAULT '',\n" +
                "            is_payment_device TEXT DEFAULT '',\n" +
                "            is_offline_payment TEXT DEFAULT '',\n" +
                "            is_enable INTEGER DEFAULT 0\n" +
                "        )\n" +
                "    ");

        // ON CONFLICT REPLACE makes a plain INSERT of an existing payment_type_code and pg_code
        // pair replace the old row. pg_code has no default, and rows with a NULL pg_code never
        // conflict because NULLs count as distinct.
        database.execSQL("\n" +
                "            CREATE TABLE IF NOT EXISTS PaymentTypePaymentGateway (\n" +
                "                id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                payment_type_code TEXT DEFAULT '',\n" +
                "                pg_code TEXT,\n" +
                "                is_enable INTEGER DEFAULT 0,\n" +
                "                UNIQUE (payment_type_code, pg_code) ON CONFLICT REPLACE\n" +
                "            )\n" +
                "        ");

        database.execSQL(DatabaseContract.TerminalTransactionLog.CREATE_TABLE);

        // Dropping first discards all existing tip rows. Without it, CREATE TABLE IF NOT EXISTS
        // would keep whatever layout the old table had.
        database.execSQL("DROP TABLE IF EXISTS TipTransaction");

        database.execSQL("\n" +
                "            CREATE TABLE IF NOT EXISTS TipTransaction (\n" +
                "                id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                cashier_name TEXT DEFAULT '',\n" +
                "                employee_id TEXT DEFAULT '',\n" +
                "                main_invoice_number TEXT DEFAULT '',\n" +
                "                invoice_total TEXT DEFAULT '',\n" +
                "                invoice_date_time TEXT DEFAULT '',\n" +
                "                payment_type TEXT DEFAULT '',\n" +
                "                pg_code TEXT DEFAULT '',\n" +
                "                license_key TEXT DEFAULT '',\n" +
                "                tip_added_from TEXT DEFAULT '',\n" +
                "                tip_type TEXT DEFAULT '',\n" +
                "                tip_amount TEXT DEFAULT '',\n" +
                "                pay_amount TEXT DEFAULT '',\n" +
                "                api_transaction_id TEXT DEFAULT '',\n" +
                "                card_number TEXT DEFAULT '',\n" +
                "                card_type TEXT DEFAULT '',\n" +
                "                serial_number TEXT DEFAULT '',\n" +
                "                is_restructuring INTEGER DEFAULT 0,\n" +
                "                version_code INTEGER DEFAULT 0,\n" +
                "                is_backup INTEGER DEFAULT 0\n" +
                "            )\n" +
                "        ");
    }

    private void V228(SQLiteDatabase database) {
        updateUserLogin(database);
    }

    private void V229(SQLiteDatabase database) {
        // REPLACE keys on id 74, so running this again overwrites that row instead of failing.
        database.execSQL("REPLACE INTO Printer (id, brandName, modelName, libraryCode) VALUES (74,'PAX', '', 0);");
    }

    private void V230(SQLiteDatabase database) {

        database.execSQL("ALTER TABLE measurement ADD COLUMN weight_scale_enable INTEGER DEFAULT 0");
        database.execSQL("CREATE TABLE IF NOT EXISTS ExternalScannerScale(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT DEFAULT '',scanner_available INTEGER DEFAULT 0,scale_available INTEGER DEFAULT 0," +
                "ip_address TEXT DEFAULT '',port TEXT DEFAULT '',scanner_enable_status INTEGER DEFAULT 0,scale_enable_status INTEGER DEFAULT 0);");

        database.execSQL("ALTER TABLE Invoice ADD COLUMN is_foc INTEGER DEFAULT 0");
    }

    private void V231(SQLiteDatabase database) {
        DatabaseSchemaUtils.addColumnIfNotExists(database, "CreditNote", "credit_note_reason", "TEXT DEFAULT ''");
    }

    private void V232(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE InvoiceTax ADD COLUMN manual_tax_status INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE TaxLineNumberMap ADD COLUMN manual_tax_status INTEGER DEFAULT 0");

        // manual_tax_status defaults to -1 here, not 0 as in the other tables, and the copy below
        // does not set it, so every copied tax starts at -1.
        database.execSQL("CREATE TABLE IF NOT EXISTS TaxTempNew(" +
                "id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "taxCode TEXT UNIQUE," +
                "taxValue DOUBLE DEFAULT 0," +
                "manual_tax_status INTEGER DEFAULT -1)");

        // Only taxes with status 0 and tax_mode 3 are copied; rows of the old TaxTemp are not
        // carried over. taxCode is UNIQUE, so a repeated code keeps the last row.
        database.execSQL("REPLACE INTO TaxTempNew(taxCode, taxValue) SELECT taxCode, taxValue FROM Tax WHERE status = 0 AND tax_mode = 3");

        database.execSQL("DROP TABLE IF EXISTS TaxTemp");

        database.execSQL("ALTER TABLE TaxTempNew RENAME TO TaxTemp");

        database.execSQL("ALTER TABLE Deleted_tax ADD COLUMN manual_tax_status INTEGER DEFAULT 0");

    }

}
