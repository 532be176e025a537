package com.norvenex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import com.valvovo.core.cryptography.CryptoManager;

/**
 * Holds the schema upgrade steps. Each V-numbered method moves the database schema forward by one
 * version.
 */
public class DataBase  extends SQLiteOpenHelper {

    /**
     * The Context is used to read default SharedPreferences and to build a CryptoManager for token
     * migration.
     */
    private Context context;

    String CREATE_SYSTEM_PAYMENT_GATEWAY_DATA_TABLE;

    String CREATE_PAYMENT_TYPE_PG_DATA_TABLE;

    /**
     * ON CONFLICT REPLACE means a second item with the same Order_id and pickme_product_id
     * overwrites the first rather than failing.
     */
    String CREATE_TABLE_PICKME_ORDER_ITEM = "CREATE TABLE pickme_order_items (Order_id INTEGER, pickme_product_id INTEGER, product_code TEXT," +
            " product_name TEXT, product_qty INTEGER, product_total DOUBLE, product_comment TEXT, UNIQUE(Order_id, pickme_product_id) ON CONFLICT REPLACE);";


    private void V233(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_PICKME_ORDER_HEADER);
        db.execSQL(CREATE_TABLE_PICKME_ORDER_ITEM);
        db.execSQL(CREATE_TABLE_PICKME_ORDER_OPTIONS);
        // Existing integrations get an empty terminal_key. This plain ALTER throws if the column
        // is already there.
        db.execSQL("ALTER TABLE external_system_integrations ADD COLUMN terminal_key TEXT DEFAULT ''");
    }

    private void V234(SQLiteDatabase db) {
        // Each preference is decrypted and then passed to addToken. The ids 2 through 5 pair with
        // PRE_SIGNING, USER, ACCESS and REFRESH, in that order.
        addToken(db, 2, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("PRE_SIGNING", "")));
        addToken(db, 3, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("USER", "")));
        addToken(db, 4, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("ACCESS", "")));
        addToken(db, 5, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("REFRESH", "")));
    }


    /**
     * A single try covers all four statements, and any exception from them is swallowed. The
     * CHECK(id = 1) limits AppSettings to one row.
     */
    private void V235(SQLiteDatabase db) {
        try {
            // 1. Create AppSettings Table IF it doesn't exist
            db.execSQL("CREATE TABLE IF NOT EXISTS AppSettings (" +
                    "id INTEGER PRIMARY KEY CHECK(id = 1), " +
                    "backoffice_time INTEGER);");

            // 2. Add credit_topup_otp_alert to Profile table
            db.execSQL("ALTER TABLE Profile ADD COLUMN credit_topup_otp_alert INTEGER DEFAULT 1");

            // 3. Add credit_topup column to PaymentMethod
            db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN credit_topup DOUBLE DEFAULT 0");

            // 4. Add credit_topup column to PaymentTemp
            db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN credit_topup DOUBLE DEFAULT 0");

        } catch (Exception e) {
            // Column already exists or table already exists - safe to ignore
        }
    }

    private void V236(SQLiteDatabase db) {
        // Add date_time column to system_cache
        db.execSQL("ALTER TABLE system_cache ADD COLUMN date_time TEXT DEFAULT ''");

        // Add tokens only when SalesIntellectNew is 1940
        if ("1940".equals(Constant.SalesIntellectNew)) {
            addToken(db, 2, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("PRE_SIGNING", "")));
            addToken(db, 3, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("USER", "")));
            addToken(db, 4, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("ACCESS", "")));
            addToken(db, 5, new CryptoManager(context).decrypt(PreferenceManager.getDefaultSharedPreferences(context).getString("REFRESH", "")));
        }
    }


    private void V237(SQLiteDatabase db) {
        // The UNIQUE (key, invoice_number) ON CONFLICT REPLACE clause makes a re-insert of the
        // same pair replace the earlier row. The amounts are stored as TEXT.
        String CREATE_INVOICETOPUP_TABLE = "\n" +
                "        CREATE TABLE IF NOT EXISTS InvoiceCreditTopup (\n" +
                "            id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "            key TEXT DEFAULT '',\n" +
                "            data_type TEXT DEFAULT 'INVOICE',\n" +
                "            invoice_number TEXT DEFAULT '',\n" +
                "            invoice_date TEXT DEFAULT '',\n" +
                "            invoice_amount TEXT DEFAULT '',\n" +
                "            available_balance TEXT DEFAULT '',\n" +
                "            customer_id TEXT DEFAULT '',\n" +
                "            transaction_amount TEXT DEFAULT '',\n" +
                "            invoice_delete_flag INTEGER DEFAULT 0,\n" +
                "            create_date TEXT DEFAULT '',\n" +
                "            last_update TEXT DEFAULT '',\n" +
                "            UNIQUE (key, invoice_number) ON CONFLICT REPLACE\n" +
                "        )\n" +
                "    ";

        db.execSQL(CREATE_INVOICETOPUP_TABLE);
    }


    /**
     * Rebuilds InvoiceDiscount because SQLite's ALTER TABLE cannot add a UNIQUE constraint to an
     * existing table. The four steps must stay in this order: the copy needs both tables present,
     * and the rename needs the old name freed by the drop.
     */
    private void V238(SQLiteDatabase db) {
        // Step 1: Create new table with the UNIQUE constraint
        String createNewTable =
                "CREATE TABLE InvoiceDiscountNew (" +
                        "    id INTEGER PRIMARY KEY," +
                        "    invoiceNumber TEXT," +
                        "    plan_id TEXT," +
                        "    plan_name TEXT," +
                        "    discount_type TEXT," +
                        "    discount_value TEXT," +
                        "    discount_ref TEXT DEFAULT '1'," +
                        "    apply_to_invoice INTEGER DEFAULT 0," +
                        "    customer_on INTEGER DEFAULT 0," +
                        "    isBackup INTEGER DEFAULT 0," +
                        "    location_id TEXT," +
                        "    bill_type INTEGER DEFAULT 0," +
                        "    originalLineNo TEXT," +
                        "    license_key TEXT," +
                        "    discount_record_type INTEGER DEFAULT 1," +
                        "    is_restructuring INTEGER DEFAULT 0," +
                        "    version_code INTEGER DEFAULT 0," +
                        "    invoice_date_time TEXT," +
                        "    invoice_delete_flag INTEGER DEFAULT 0," +
                        "    UNIQUE (invoiceNumber, plan_id, originalLineNo, discount_record_type, bill_type)" +
                        ")";

        db.execSQL(createNewTable);

        // Step 2: Copy existing data into the new table using REPLACE INTO
        db.execSQL("" +
                "    REPLACE INTO InvoiceDiscountNew (\n" +
                "        id, invoiceNumber, plan_id, plan_name, discount_type, discount_value,\n" +
                "        discount_ref, apply_to_invoice, customer_on, isBackup, location_id,\n" +
                "        bill_type, originalLineNo, license_key, discount_record_type,\n" +
                "        is_restructuring, version_code, invoice_date_time, invoice_delete_flag\n" +
                "    )\n" +
                "    SELECT\n" +
                "        id, invoiceNumber, plan_id, plan_name, discount_type, discount_value,\n" +
                "        discount_ref, apply_to_invoice, customer_on, isBackup, location_id,\n" +
                "        bill_type, originalLineNo, license_key, discount_record_type,\n" +
                "        is_restructuring, version_code, invoice_date_time, invoice_delete_flag\n" +
                "    FROM InvoiceDiscount\n" +
                "");

        // Step 3: Drop the old table
        db.execSQL("DROP TABLE InvoiceDiscount");

        // Step 4: Rename new table to old name
        db.execSQL("ALTER TABLE InvoiceDiscountNew RENAME TO InvoiceDiscount");
    }

    private void V239(SQLiteDatabase db) {
        // feature_key is the primary key, so each key maps to one row.
        String CREATE_API_FEATURE_TABLE = "\n" +
                "            CREATE TABLE IF NOT EXISTS api_feature (\n" +
                "                feature_key TEXT DEFAULT '' PRIMARY KEY,\n" +
                "                api_name TEXT DEFAULT '',\n" +
                "                enabled INTEGER DEFAULT 0,\n" +
                "                last_value INTEGER DEFAULT 0\n" +
                "            )\n" +
                "        ";
        db.execSQL(CREATE_API_FEATURE_TABLE);

        String CREATE_API_FEATURE_Q_TABLE = "\n" +
                "            CREATE TABLE IF NOT EXISTS api_feature_q (\n" +
                "                id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                feature_json TEXT DEFAULT '',\n" +
                "                feature_hash TEXT DEFAULT '',\n" +
                "                created_at INTEGER DEFAULT 0\n" +
                "            )\n" +
                "        ";
        db.execSQL(CREATE_API_FEATURE_Q_TABLE);

        // Both tables are created before these calls, and both calls write through the same db.
        insertDefaultAPIFeatures(db);
        enableAllAPIFeatures(db);
    }

    private void V240(SQLiteDatabase db) {
        // Unlike the raw ALTERs in the older steps, this goes through addColumnIfNotExists.
        DatabaseSchemaUtils.addColumnIfNotExists(db,
                "external_system_integrations",
                "is_account_enable",
                "INTEGER DEFAULT 0");
    }

    private void V241(SQLiteDatabase db) {
        DatabaseSchemaUtils.addColumnIfNotExists(db,
                "icons",
                "product_code",
                "TEXT DEFAULT ''");

        // The EXISTS guard leaves icons rows without a matching Product unchanged; without it, the
        // scalar subquery would set them to NULL. If several products share an imagePath, the
        // subquery takes one row's product_code.
        db.execSQL("UPDATE icons SET product_code = ( " +
                "   SELECT p.product_code " +
                "   FROM Product p " +
                "   WHERE p.imagePath = icons.icon_id" +
                ") WHERE EXISTS (" +
                "   SELECT 1 " +
                "   FROM Product p " +
                "   WHERE p.imagePath = icons.icon_id" +
                ")");

        // Category.imagePath is overwritten with the icon's url, so a category that was already
        // converted no longer matches any icon_id and is skipped on a rerun.
        db.execSQL("UPDATE Category SET imagePath = ( " +
                "   SELECT url " +
                "   FROM icons " +
                "   WHERE icons.icon_id = Category.imagePath" +
                ")" +
                "WHERE EXISTS ( " +
                "   SELECT 1 " +
                "   FROM icons " +
                "   WHERE icons.icon_id = Category.imagePath" +
                ")");
    }

    private void updateKOTLOGViewPermission(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT DISTINCT User_type FROM SystemUser WHERE Is_Enable = 1", null);
        // The count check is needed because the do-while runs its body once before testing, which
        // would fail on an empty cursor.
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                // One row is written for each distinct enabled user type, granting module 3020
                // with value 2. replace() overwrites any row that conflicts with it.
                ContentValues values = new ContentValues();
                values.put("role", c.getString(c.getColumnIndex("User_type")));
                values.put("main_module", "3020");
                values.put("value", 2);
                values.put("isBackup", "1");
                db.replace("user_module", null, values);

            } while (c.moveToNext());
        }
        c.close();
    }

    private void updateShiftReportPermission(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT * FROM " + "user_module" + " WHERE " +
                "main_module" + " = " + DatabaseUtils.sqlEscapeString("1093"), null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Only the first user_module row for module 1093 is read, so a single role is copied
            // to module 3014, with the same value.
            ContentValues values = new ContentValues();
            values.put("role", c.getString(c.getColumnIndex("role")));
            values.put("main_module", "3014");
            values.put("value", c.getInt(c.getColumnIndex("value")));
            values.put("isBackup", "1");
            db.replace("user_module", null, values);
        }
        c.close();
    }

    private void updateFirebaseTokenToNewTable(SQLiteDatabase db) {
        // Only the first login row is read. The token is stored as id 1, so repeated runs
        // overwrite that row instead of adding rows. A null or empty token writes nothing.
        Cursor c = db.rawQuery("SELECT token FROM login", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String token = c.getString(c.getColumnIndex("token"));
            if (token != null && !token.equals("")) {
                db.execSQL("REPLACE INTO FireBaseToken (id, token, isBackup) VALUES (1, ?, 0)", new Object[]{token});
            }
        }
        c.close();
    }

    private void updatePrinterTableWithProfileTableOldTableData(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT receipt_style_header, kot_style_printer, cash_drawer FROM Profile", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // The UPDATE has no WHERE clause, so every ExternalPrinter row gets the values from
            // the first Profile row.
            db.execSQL("UPDATE ExternalPrinter SET receipt_style_header = " + c.getInt(c.getColumnIndex("receipt_style_header")) +
                    ", kot_style_printer = " + c.getInt(c.getColumnIndex("kot_style_printer")) +
                    ", cash_drawer = " + c.getInt(c.getColumnIndex("cash_drawer")));
        }
        c.close();
    }

    private void updatePrinterTableWithProfileTableOldTableData2(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT auto_print FROM Profile", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // The UPDATE has no WHERE, so every printer gets auto_print from the first Profile
            // row.
            db.execSQL("UPDATE ExternalPrinter SET auto_print = " +
                    c.getInt(c.getColumnIndex("auto_print")));
        }
        c.close();
    }

    private void updateNullAppKeyInvoice(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT app_id FROM login", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String licenseKey = c.getString(c.getColumnIndex("app_id"));
            if (licenseKey != null && !licenseKey.equals("")) {
                // This matches the literal text 'null', not SQL NULL. Rows whose license_key is
                // actually NULL are left as they are.
                db.execSQL("UPDATE Invoice SET license_key = ? WHERE license_key = 'null'", new Object[]{licenseKey});
            }
        }
        c.close();
    }

    private void V169(SQLiteDatabase db) {
        // urlCode is UNIQUE, so each code maps to one url. IF NOT EXISTS lets this create run
        // again without error.
        String BASEURLS_TABLE = "CREATE TABLE IF NOT EXISTS " + "BaseURLS" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "urlCode" + " INTEGER UNIQUE,"
                + "url" + " TEXT DEFAULT '' );";
        db.execSQL(BASEURLS_TABLE);
    }

    private void V168(SQLiteDatabase db) {
        String TIP_PERCENTAGE = "CREATE TABLE IF NOT EXISTS "
                + "table_tip_percentage" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tip_code" + " TEXT UNIQUE ,"
                + "tip_name" + " TEXT DEFAULT '' ,"
                + "isEnable" + " INTEGER DEFAULT 1 ,"
                + "tip_percentage" + " DOUBLE DEFAULT 0"
                + ");";
        db.execSQL(TIP_PERCENTAGE);

        String TIP_TRANSACTION = "CREATE TABLE IF NOT EXISTS "
                + "TipTransaction" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "cashier_name" + " TEXT DEFAULT '',"
                + "emp_id" + " TEXT DEFAULT '',"
                + "invoice_temp_number" + " TEXT DEFAULT '',"
                + "main_invoice_number" + " TEXT DEFAULT '',"
                + "invoice_amount" + " TEXT DEFAULT '',"
                + "tip_amount" + " TEXT DEFAULT '',"
                + "payment_type" + " TEXT DEFAULT '',"
                + "payment_gateway" + " TEXT DEFAULT '',"
                + "license_key" + " TEXT DEFAULT '',"
                + "created_at" + " TEXT DEFAULT '',"
                + "isBackup" + " INTEGER DEFAULT 0"
                + ");";
        db.execSQL(TIP_TRANSACTION);

        // PaxTerminalLogs is created in V166, so this step must run after it. ALTER TABLE ADD
        // COLUMN throws if the column already exists, so these lines succeed only once per
        // database.
        db.execSQL("ALTER TABLE PaxTerminalLogs ADD COLUMN " + "tender_type" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaxTerminalLogs ADD COLUMN " + "card_number" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaxTerminalLogs ADD COLUMN " + "card_type" + " TEXT DEFAULT ''");
    }

    private void V167(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PaxTerminalLogs ADD COLUMN " + "batch_close" + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaxTerminalLogs ADD COLUMN " + "transaction_id" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaxTerminal ADD COLUMN " + "batch_close_time" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaxTerminal ADD COLUMN " + "auto_batch_status" + " INTEGER DEFAULT 0");
        // The column default is whatever Constant.ALLOW_NEGATIVE_STOCK renders as in SQL. Existing
        // rows take that value.
        db.execSQL("ALTER TABLE Profile ADD COLUMN " + "block_negative_stock" + " INTEGER DEFAULT " + Constant.ALLOW_NEGATIVE_STOCK);
        // Existing profiles take Constant.SHOW_RECEIPT_NAME_CHANGE_DIALOG as their value.
        db.execSQL("ALTER TABLE Profile ADD COLUMN " + "open_bill_popup" + " INTEGER DEFAULT " + Constant.SHOW_RECEIPT_NAME_CHANGE_DIALOG);
    }

    private void V166(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + "paymentOption" + " ADD COLUMN " + "payment_gateway_enable" + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "paymentOption" + " ADD COLUMN " + "ebt_enable" + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "paymentOption" + " ADD COLUMN " + "is_tax_remove" + " INTEGER DEFAULT 0");

        // These two statements come from the fields declared at the top of the class.
        db.execSQL(CREATE_PAYMENT_TYPE_PG_DATA_TABLE);
        db.execSQL(CREATE_SYSTEM_PAYMENT_GATEWAY_DATA_TABLE);

        String PAX_TERMINAL = "CREATE TABLE IF NOT EXISTS "
                + "PaxTerminal" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "pg_code" + " TEXT DEFAULT '',"
                + "terminal_name" + " TEXT DEFAULT '',"
                + "ip_address" + " TEXT DEFAULT '',"
                + "port" + " INTEGER DEFAULT 0,"
                + "status" + " INTEGER DEFAULT 1"
                + ");";
        db.execSQL(PAX_TERMINAL);

        String WALLEE_TERMINAL = "CREATE TABLE IF NOT EXISTS "
                + "WalleeTerminal" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "pg_code" + " TEXT DEFAULT '',"
                + "terminal_name" + " TEXT DEFAULT '',"
                + "ip_address" + " TEXT DEFAULT '',"
                + "port" + " INTEGER DEFAULT 0,"
                + "status" + " INTEGER DEFAULT 1"
                + ");";
        db.execSQL(WALLEE_TERMINAL);

        String PAX_TERMINAL_LOGS = "CREATE TABLE IF NOT EXISTS "
                + "PaxTerminalLogs" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "request" + " TEXT DEFAULT '',"
                + "requestedTime" + " TEXT DEFAULT '',"
                + "response" + " TEXT DEFAULT '',"
                + "responseCode" + " TEXT DEFAULT '',"
                + "responseStatus" + " TEXT DEFAULT '',"
                + "responseTime" + " TEXT DEFAULT '',"
                + "pg_code" + " TEXT DEFAULT '',"
                + "payment_type" + " TEXT DEFAULT '',"
                + "serialNumber" + " TEXT DEFAULT '',"
                + "ip_address" + " TEXT DEFAULT '',"
                + "port" + " INTEGER DEFAULT 0,"
                + "braudRate" + " INTEGER DEFAULT 0,"
                + "temp_invoice_number" + " TEXT DEFAULT '',"
                + "license_key" + " TEXT DEFAULT '',"
                + "invoice_cashier_name" + " TEXT DEFAULT '',"
                + "isBackup" + " INTEGER DEFAULT 0"
                + ");";
        db.execSQL(PAX_TERMINAL_LOGS);

        // Existing invoices get an empty temp_invoice_number.
        db.execSQL("ALTER TABLE Invoice ADD COLUMN " + "temp_invoice_number" + " TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN " + "pg_code" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN " + "is_surcharge" + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN " + "default_surcharge_value" + " DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN " + "initial_payment_type" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN " + "initial_payment_type_id" + " TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN " + "pg_code" + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN " + "is_surcharge" + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN " + "default_surcharge_value" + " DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN " + "initial_payment_type" + " TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE " + "paymentOption" + " ADD COLUMN " + "surcharge_enable" + " INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE " + "paymentOption" + " ADD COLUMN " + "surcharge_value" + " DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE " + "paymentOption" + " ADD COLUMN " + "surcharge_payment_type" + " TEXT DEFAULT ''");

        db.execSQL("UPDATE " + "PaymentMethod" + " SET " + "initial_payment_type" + " = " + "PaymentType");

        db.execSQL("ALTER TABLE " + "Product" + " ADD COLUMN " + "is_ebt" + " INTEGER DEFAULT 0");
    }


}
