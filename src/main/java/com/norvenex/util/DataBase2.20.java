package com.norvenex.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.norvenex.models.COId;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.SingletonReceipt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class DataBase2 {

    /**
     * Numbers restart for each date because the maximum is taken only over rows with that date. A
     * date whose highest number is 4 gives 5.
     */
    private static int generateCustomerOrderNo(SQLiteDatabase db, String currentDate) {
        int id = 1;
        Cursor cur = db.rawQuery(
                "SELECT MAX(custOrderNo) AS max_id FROM orderNumTable WHERE Date =" + DatabaseUtils.sqlEscapeString(String.valueOf(currentDate)) + " ORDER BY custOrderNo DESC", null);
        // An aggregate always returns one row. On a date with no rows, max_id is NULL rather than
        // the row being absent.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            id = cur.getInt(cur.getColumnIndexOrThrow("max_id")) + 1;
        }
        cur.close();
        return id;
    }

    @SuppressLint("Range")
    public static boolean checkKOTItemAvailable(String system_unique_id) {
        boolean isAvailable;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cur = db.rawQuery("SELECT ECommerceKotTemp.id FROM ECommerceKotTemp\n" +
                                 "INNER JOIN Product ON ECommerceKotTemp.itemcode = Product.product_code\n" +
                                 "INNER JOIN KOT_group_device ON Product.is_kot = KOT_group_device.KOT_group_id\n" +
                                 "INNER JOIN ExternalPrinter ON KOT_group_device.device_id = ExternalPrinter.id\n" +
                                 "WHERE Product.status = 1 AND KOT_group_device.status = 1 AND ExternalPrinter.print_orders = 1 AND ExternalPrinter.is_enable = 1\n" +
                                 "AND ECommerceKotTemp.system_unique_id = " + DatabaseUtils.sqlEscapeString(system_unique_id), null);
        if (cur.getCount()<=0){
            isAvailable = false;
        } else {
            isAvailable = true;
        }
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return isAvailable;
    }

    @SuppressLint("Range")
    public static boolean checkKOTItemAvailable() {
        boolean isAvailable;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cur = db.rawQuery("SELECT InvoiceTemp.id FROM InvoiceTemp\n" +
                                 "INNER JOIN Product ON InvoiceTemp.itemcode = Product.product_code\n" +
                                 "INNER JOIN KOT_group_device ON Product.is_kot = KOT_group_device.KOT_group_id\n" +
                                 "INNER JOIN ExternalPrinter ON KOT_group_device.device_id = ExternalPrinter.id\n" +
                                 "WHERE Product.status = 1 AND KOT_group_device.status = 1 AND ExternalPrinter.print_orders = 1 AND ExternalPrinter.is_enable = 1", null);
        if (cur.getCount()<=0){
        isAvailable = false;
        } else {
            isAvailable = true;
        }
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return isAvailable;
    }

    /**
     * Existing rows are flagged as backed up first. The new row omits isBackup, so it takes the
     * column default and is the only pending one.
     */
    public static void addCOOrderNumber(COId id) {
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            db.execSQL("UPDATE orderNumTable set isBackup = 1 WHERE isBackup = 0");
            ContentValues values = new ContentValues();
            values.put("custOrderNo", id.getOrderId());
            values.put("Date", id.getDate());
            db.insert("orderNumTable", null, values);
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @SuppressLint("Range")
    public static int addTempInvoiceId(MainInvoiceId id) {
        int insertedRecords = 0;
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                db.execSQL("UPDATE InvoiceId set isBackup = 1 WHERE isBackup = 0");
                ContentValues values = new ContentValues();
                values.put("InvoiceId", id.getInvoiceId());
                values.put("MainInvoiceNumber", id.getMainInvoiceNumber());
                values.put("Date", id.getDate());
                values.put("CreateUser", id.getUser());
                db.insert("InvoiceId", null, values);
                Cursor cur = db.rawQuery("SELECT id FROM InvoiceId WHERE MainInvoiceNumber = "+DatabaseUtils.sqlEscapeString(id.getMainInvoiceNumber()), null);
                insertedRecords = cur.getCount();
                cur.close();
                DatabaseManager.getInstance().closeDatabase();
        }
        return insertedRecords;
    }


    public static void addKOTNo(KOTId id) {
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("isBackup", 0);
            values.put("location_id", ProfileData.getInstance().getLocationID());
            values.put("kot_number", id.getKotId());
            // replace overwrites any row that conflicts on a unique key instead of failing.
            db.replace("kot_numbers", null, values);
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Voucher receipts are recorded in VoucherInvoiceId, all others in CentralizedInvoiceId. This
     * depends on SingletonReceipt already holding a receipt.
     */
    public static int addCentralizedInvoiceId(MainInvoiceId id) {
        int insertedRecords = 0;
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            if (SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
                db.execSQL("UPDATE VoucherInvoiceId SET isBackup = 1 WHERE isBackup = 0");
                ContentValues values = new ContentValues();
                values.put("InvoiceId", id.getInvoiceId());
                values.put("MainInvoiceNumber", id.getMainInvoiceNumber());
                values.put("Date", id.getDate());
                values.put("CreateUser", id.getUser());
                db.insert("VoucherInvoiceId", null, values);
                Cursor cur = db.rawQuery("SELECT id FROM VoucherInvoiceId WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(id.getMainInvoiceNumber()), null);
                insertedRecords = cur.getCount();
                cur.close();
                // A zero count means the insert did not persist, so the number is logged to
                // InsertQueryResult.
                if (insertedRecords == 0) {
                    ContentValues values1 = new ContentValues();
                    values1.put("table_name", "CentralizedInvoiceId");
                    values1.put("insert_query", "MainInvoiceNumber=" + id.getMainInvoiceNumber());
                    values1.put("execute_time", Utility.getDateTime());
                    db.insert("InsertQueryResult", null, values1);
                }
            } else {
                db.execSQL("UPDATE CentralizedInvoiceId set isBackup = 1 WHERE isBackup = 0");
                ContentValues values = new ContentValues();
                values.put("InvoiceId", id.getInvoiceId());
                values.put("MainInvoiceNumber", id.getMainInvoiceNumber());
                values.put("Date", id.getDate());
                values.put("CreateUser", id.getUser());
                db.insert("CentralizedInvoiceId", null, values);
                Cursor cur = db.rawQuery("SELECT id FROM CentralizedInvoiceId WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(id.getMainInvoiceNumber()), null);
                insertedRecords = cur.getCount();
                cur.close();
                if (insertedRecords == 0) {
                    ContentValues values1 = new ContentValues();
                    values1.put("table_name", "CentralizedInvoiceId");
                    values1.put("insert_query", "MainInvoiceNumber=" + id.getMainInvoiceNumber());
                    values1.put("execute_time", Utility.getDateTime());
                    db.insert("InsertQueryResult", null, values1);
                }
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return insertedRecords;
    }

    @SuppressLint("Range")
    private static int getLastInvoiceTableId(SQLiteDatabase db) {
        int id = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(id) as max_id FROM Invoice", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            id = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();
        if (id==0){
            Cursor cur1 = db.rawQuery(
                    "SELECT InvoiceId FROM MaxInvoiceId", null);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                id = cur1.getInt(cur1.getColumnIndexOrThrow("InvoiceId"));
            }
            cur1.close();
        }
        return id;
    }

    /**
     * Every table in the map ends up empty. Inserting a row with the given id and then deleting
     * all rows leaves no data behind; the only lasting effect is on whatever id sequence the table
     * keeps. A failure on one table is swallowed so the remaining tables are still processed.
     */
    public static void updateTempTableMaxId(HashMap<String, Integer> tempTableMaxIdMap) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        for (Map.Entry<String, Integer> map : tempTableMaxIdMap.entrySet()) {
            String tableName = map.getKey();
            Integer maxId = map.getValue();
            ContentValues values = new ContentValues();
            values.put("id", maxId);
            try {
                db.insert(tableName, null, values);
                db.delete(tableName, null, null);
            } catch (Exception ignored) {
            }
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Maps a sale table to the temp table whose ids must stay above it. Invoice, KotTemp,
     * customerOrder and invoice_dual_pricing all renumber InvoiceTemp because they share one id
     * space. Any other name changes nothing.
     */
    public static void updateNewMaxId(String tableName) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                if (tableName.equals("Invoice") || tableName.equals("KotTemp") || tableName.equals("customerOrder")) {
                    int newMaxId = getLastInvoiceTempTableId(db);
                    updateTempTableId(db, newMaxId, "InvoiceTemp");

                } else if (tableName.equals("InvoiceItemAddons")) {
                    int newMaxId = getLastModifierTableId(db);
                    updateTempTableId(db, newMaxId, "InvoiceItemAddonsTemp");
                } else if (tableName.equals("PaymentMethod")) {
                    int newMaxId = getLastPaymentTempTableId(db);
                    updateTempTableId(db, newMaxId, "PaymentTemp");
                } else if (tableName.equals("SelectedComboItem")) {
                    int newMaxId = getLastComboTableId(db);
                    updateTempTableId(db, newMaxId, "SelectedTempComboItem");
                } else if (tableName.equals("CompositeItemSale")) {
                    // MaxCompositeId
                    int newMaxId = getLastCompositeTableId(db);
                    // The composite sale has no temp table to renumber, so the next id is kept in
                    // the single row 1 of MaxCompositeId, which replace overwrites.
                    ContentValues values = new ContentValues();
                    values.put("id", 1);
                    values.put("max_id", newMaxId);
                    db.replace("MaxCompositeId", null, values);
                }else if (tableName.equals("dual_pricing_discount_payment")){
                    int newMaxId = getLastDualPriceDiscountPayment(db);
                    updateTempTableId(db, newMaxId, "dual_pricing_discount_temp");
                } else if (tableName.equals("invoice_dual_pricing")) {
                    int newMaxId = getLastInvoiceTempTableId(db);
                    updateTempTableId(db, newMaxId, "InvoiceTemp");
                }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Renumbers every existing row to follow newMaxId, in cursor order. For example, with newMaxId
     * 100 and rows 3 and 7, they become 101 and 102.
     */
    private static void updateTempTableId(SQLiteDatabase db, int newMaxId, String tableName) {
        Cursor cur = db.rawQuery("SELECT id FROM " + tableName, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                newMaxId = newMaxId + 1;
                ContentValues values = new ContentValues();
                values.put("id", newMaxId);
                db.update(tableName, values, "id = '" + cur.getInt(cur.getColumnIndexOrThrow("id")) + "'", null);
            } while (cur.moveToNext());
        }
        // A throwaway row one past the last renumbered id is written and deleted at once. In the
        // example above that is 103, which raises the table's highest-used id without leaving a
        // row.
        newMaxId = newMaxId + 1;
        db.execSQL("REPLACE INTO "+tableName+" (id) VALUES (" + newMaxId + ")");
        db.delete(tableName, "id = '" + newMaxId + "'", null);
        cur.close();
    }

    public static int getLastCompositeTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastCompositeTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    /**
     * Next free composite id is one past the larger of the sale table's highest unique_id and the
     * stored MaxCompositeId.
     */
    @SuppressLint("Range")
    private static int getLastCompositeTableId(SQLiteDatabase db) {
        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM CompositeItemSale", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT max_id FROM MaxCompositeId", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }

    public static int getLastComboTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastComboTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    @SuppressLint("Range")
    public static int getLastComboTableId(SQLiteDatabase db) {
        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM SelectedComboItem", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT max_id FROM MaxComboItemId", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }

    public static int getLastModifierTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastModifierTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    @SuppressLint("Range")
    public static int getLastModifierTableId(SQLiteDatabase db) {
        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM InvoiceItemAddons", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT max_id FROM MaxInvoiceAddonId", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }
    /**
     * Unlike the other id helpers, this one also counts PaymentTemp's own ids. The result is
     * therefore above every row already in the temp table as well.
     */
    public static int getLastPaymentTempTableId(SQLiteDatabase db) {

        int tempInvoiceMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(id) AS max_id FROM PaymentTemp", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempInvoiceMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int tempMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM PaymentMethod", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            tempMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        int saleMaxId = 0;
        Cursor cur2 = db.rawQuery(
                "SELECT max_id FROM MaxPaymentMethod", null);
        if (cur2.getCount() > 0) {
            cur2.moveToFirst();
            saleMaxId = cur2.getInt(cur2.getColumnIndexOrThrow("max_id"));
        }
        cur2.close();

        return Math.max(tempInvoiceMaxId, Math.max(tempMaxId,saleMaxId)) + 1;
    }

    @SuppressLint("Range")
    public static int getLastDualPriceDiscountPayment(SQLiteDatabase db){

        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM dual_pricing_discount_payment", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT MAX(CAST(id AS DECIMAL)) as max_id FROM dual_pricing_discount_temp", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }

    public static int getLastInvoiceTempTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastInvoiceTempTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }
    @SuppressLint("Range")
    public static int getLastInvoiceTempTableId(SQLiteDatabase db) {
        int kotMaxId = 0;
        Cursor cur10 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM KotTemp", null);
        if (cur10.getCount() > 0) {
            cur10.moveToFirst();
            kotMaxId = cur10.getInt(cur10.getColumnIndexOrThrow("max_id"));
        }
        cur10.close();

        int customerOrderMaxId = 0;
        Cursor cur11 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM customerOrder", null);
        if (cur11.getCount() > 0) {
            cur11.moveToFirst();
            customerOrderMaxId = cur11.getInt(cur11.getColumnIndexOrThrow("max_id"));
        }
        cur11.close();

        int tempMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM Invoice", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            tempMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        int saleMaxId = 0;
        Cursor cur2 = db.rawQuery(
                "SELECT InvoiceId FROM MaxInvoiceId", null);
        if (cur2.getCount() > 0) {
            cur2.moveToFirst();
            saleMaxId = cur2.getInt(cur2.getColumnIndexOrThrow("InvoiceId"));
        }
        cur2.close();

        return Math.max(Math.max(Math.max(kotMaxId, customerOrderMaxId), tempMaxId), saleMaxId) + 1;
    }

    private static void addInsertQueryResult(SQLiteDatabase db, String tableName, String insertQuery, String error, String executedTime, int effectedCount) {
        ContentValues values1 = new ContentValues();
        values1.put("table_name", tableName);
        values1.put("insert_query", insertQuery);
        values1.put("error", error);
        values1.put("effected_count", effectedCount);
        values1.put("execute_time", executedTime);
        // CONFLICT_IGNORE drops a log row that violates a constraint instead of throwing.
        db.insertWithOnConflict("InsertQueryResult", null, values1, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Returns false only on SQLException, after storing the failing statement and error text in
     * InsertQueryResult. Other exceptions propagate to the caller.
     */
    public static boolean executeQueryWithErrorReporting(SQLiteDatabase db, String insertQuery) {
        boolean queryResult;
        try {
            Log.d("DataBase2","_executeQueryWithErrorReporting_ "+insertQuery);
            db.execSQL(insertQuery);
            SQLiteStatement statement = db.compileStatement("SELECT changes()");
            statement.simpleQueryForLong();
            queryResult = true;
        } catch (SQLException e) {
            String error = e.toString();
            String executedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            ContentValues values = new ContentValues();
            values.put("table_name", "Invoice");
            values.put("error", error);
            values.put("effected_count", 0L);
            values.put("execute_time", executedTime);
            values.put("insert_query", insertQuery);
            Log.d("DataBase2","_executeQueryWithErrorReporting_"+error);
            db.insertWithOnConflict("InsertQueryResult", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            queryResult = false;
        }
        return queryResult;
    }

    public static String getLineNo() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String lineNo = getLineNo(db);
        DatabaseManager.getInstance().closeDatabase();
        return lineNo;
    }

    /**
     * Reserves a line number by inserting a row, then reads back the highest id and prefixes it
     * with the terminal id, giving something like "T1-57". Up to five attempts are made before a
     * random UUID suffix is used instead, so a value is always returned.
     */
    public static String getLineNo(SQLiteDatabase db) {
        int maxAttempts = 5;
        // Execute the loop at most `maxAttempts` times
        for (int attempts = 0; attempts < maxAttempts; attempts++) {
            int id = -1;
            // Prepare the content values for the insert operation
            ContentValues values = new ContentValues();
            values.put("isBackup", 0);

            // Perform the insert and check if it was successful
            boolean isInserted = db.insert("InvoiceLineNo", null, values) > 0;

            // Query for the max id from the table
            Cursor cursor = db.rawQuery("SELECT MAX(id) AS max_id FROM InvoiceLineNo", null);

            // Check if we have any data returned from the query
            if (cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndexOrThrow("max_id"));
            }
            cursor.close();

            // If id is still default, continue to next iteration
            if (id < 0) {
                continue;
            }

            // If insert was successful, return the formatted id
            if (isInserted) {
                // The id comes from MAX(id), not from the insert's return value.
                return ProfileData.getInstance().getTerminalId() + "-" + id;
            }
        }

        // If all attempts fail to insert an id, return a random UUID as a fallback
        return ProfileData.getInstance().getTerminalId() + "-" + UUID.randomUUID().toString();
    }

    private static String getUniqueKOTSetId(SQLiteDatabase db) {
        int id = getKOTSetId(db);
        return ProfileData.getInstance().getTerminalId() + "-" + id;
    }

    /**
     * Outside edit mode the set number is always 1. When editing, it is one past the highest
     * suffix after the first '-' in the receipt's kot_set_id values, so "T1-3" gives 4.
     */
    private static int getKOTSetId(SQLiteDatabase db) {
        int id = 1;
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            String base_query = "SELECT kot_set_id FROM KotTemp WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber()));
            String order_query = "SELECT SUBSTR(kot_set_id, INSTR(kot_set_id, '-') + 1) AS suffix FROM (" + base_query + ")";
            String sql = "SELECT MAX(suffix) AS max_id FROM (" + order_query + ")";
            Log.d("DataBase2", "_getKOTSetId_ " + sql);
            Cursor cur = db.rawQuery(sql, null);
            // The MAX aggregate always yields one row, so the count check passes even when no KOT
            // rows match.
            cur.moveToFirst();
            if (cur.getCount() > 0) {
                id = cur.getInt(cur.getColumnIndexOrThrow("max_id")) + 1;
            }
            cur.close();
        }
        return id;
    }

    /**
     * Reads the most recently inserted row by id, not the largest kot_number. An empty table gives
     * 1.
     */
    private static int getKotNo(SQLiteDatabase db) {
        int id = 1;
        Cursor cur = db.rawQuery(
                "SELECT kot_number AS max_id FROM kot_numbers ORDER BY id DESC LIMIT 1", null);
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            id = cur.getInt(cur.getColumnIndexOrThrow("max_id")) + 1;
        }
        cur.close();
        return id;
    }

    /**
     * The sequence lives in the single row with id 1. When that row is missing, numbering starts
     * at 1.
     */
    private static int getInvoiceSequenceId(SQLiteDatabase db) {
        int id = 1;
        Cursor cur = db.rawQuery(
                "SELECT invoice_sequence FROM centralized_invoice_sequence WHERE id = 1", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            id = cur.getInt(cur.getColumnIndexOrThrow("invoice_sequence")) + 1;
        }
        cur.close();
        return id;
    }
}
