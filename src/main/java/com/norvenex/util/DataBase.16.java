package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.adapter.ShiftReport;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.models.ReceiptPrinterText;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Copies each row's current line number into originalLineNo across every line-bearing table.
     * Existing originalLineNo values are overwritten unconditionally. InvoiceTax reads from
     * line_no and the two discount tables from line_number, so the source column name differs per
     * table and must be checked when adding a table here.
     */
    private void updateOriginalLineNumber(SQLiteDatabase db){
        db.execSQL("UPDATE KotTemp SET originalLineNo=lineNo");
        db.execSQL("UPDATE InvoiceTemp SET originalLineNo=lineNo");
        db.execSQL("UPDATE TempCustomerOrder SET originalLineNo=lineNo");
        db.execSQL("UPDATE Invoice SET originalLineNo=lineNo");
        db.execSQL("UPDATE customerOrder SET originalLineNo=lineNo");
        db.execSQL("UPDATE InvoiceTax SET originalLineNo=line_no");
        db.execSQL("UPDATE SelectedAdvanceTempComboItem SET originalLineNo=lineNo");
        db.execSQL("UPDATE CompositeItemSale SET originalLineNo=lineNo");
        db.execSQL("UPDATE SelectedComboItem SET originalLineNo=lineNo");
        db.execSQL("UPDATE InvoiceItemAddons SET originalLineNo=lineNo");
        db.execSQL("UPDATE InvoiceDiscount SET originalLineNo=line_number");
        db.execSQL("UPDATE InvoiceDiscountTemp SET originalLineNo=line_number");
        db.execSQL("UPDATE InvoiceItemAddonsTemp SET originalLineNo=lineNo");
        db.execSQL("UPDATE AdvanceInvoice SET originalLineNo=lineNo");
        db.execSQL("UPDATE SelectedTempComboItem SET originalLineNo=lineNo");
        db.execSQL("UPDATE KotItems SET originalLineNo=lineNo");
    }

    /**
     * Expands each selected_table row into one SelectedReservation row per table. table_id holds a
     * comma-separated list of tables. Every OrderDestination row is first reset to the default
     * type, regardless of whether selected_table has any rows.
     */
    public void copySelectedTableData(SQLiteDatabase db){

        Log.i("reservedTable", "copySelectedTableData(SQLiteDatabase db)");

        db.execSQL("UPDATE OrderDestination SET type = '"+ Constant.defualtOrderDestination +"'");

        String selectQuery = "SELECT * FROM selected_table";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The do/while reads the first row before testing, so the count check is what keeps an
        // empty cursor from being read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String inv_no = cursor.getString(cursor.getColumnIndex("inv_no"));
                String bill_type = cursor.getString(cursor.getColumnIndex("bill_type"));
                String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
                String end_time = cursor.getString(cursor.getColumnIndex("end_time"));
                // table_id must not be null, because split is called on it directly.
                String table_list = cursor.getString(cursor.getColumnIndex("table_id"));

                // The regex absorbs spaces around commas, so "3, 5 ,7" gives "3", "5", "7".
                // Trailing empty parts are dropped: "3,5," gives two tables. An empty string still
                // yields one entry with an empty table_id.
                List<String> tables = Arrays.asList(table_list.split("\\s*,\\s*"));
                for (String table : tables){
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("table_id", table);
                    contentValues.put("inv_no", inv_no);
                    contentValues.put("bill_type", bill_type);
                    contentValues.put("start_time", start_time);
                    contentValues.put("end_time", end_time);
                    // replace inserts, or deletes and re-inserts on a unique-constraint conflict,
                    // so a table listed again overwrites the earlier row rather than failing.
                    db.replace("SelectedReservation", null, contentValues);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Clears the isBackup flag on KotTemp and customerOrder. It then writes one StockTransaction
     * per stock-controlled line with TypeNumber = 1 in each of those tables. Lines whose itemcode
     * has no matching Product row are left out by the inner joins.
     */
    private void rollbackHoldStock(SQLiteDatabase db) {
        db.execSQL("UPDATE KotTemp SET isBackup = 0");
        db.execSQL("UPDATE customerOrder SET isBackup = 0");

        // Stays empty when login has no row. When there are several rows, only the first one's
        // location is used.
        String location_id = "";
        Cursor logInCursor = db.rawQuery("SELECT location_id FROM login", null);
        if(logInCursor.getCount() > 0){
            logInCursor.moveToFirst();
            location_id = logInCursor.getString(logInCursor.getColumnIndex("location_id"));
        }
        logInCursor.close();

        Date currentDate = new Date();
        // Locale.ENGLISH keeps digits and separators in ASCII whatever the device locale is. One
        // timestamp is taken here and shared by every transaction written in this call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String dateTime = dateFormat.format(currentDate);

        Cursor deleteHoldKOTCursor = db.rawQuery("SELECT KT.* FROM KotTemp KT " +
                "INNER JOIN Product P ON KT.itemcode = P.product_code " +
                "WHERE KT.TypeNumber = 1 AND P.stock_control", null);
        if (deleteHoldKOTCursor.getCount() > 0) {
            deleteHoldKOTCursor.moveToFirst();
            do {
                double qty = deleteHoldKOTCursor.getDouble(deleteHoldKOTCursor.getColumnIndex("qty"));
                // bill_type must not be null, because equals is called on it.
                String invoice_type = deleteHoldKOTCursor.getString(deleteHoldKOTCursor.getColumnIndex("bill_type"));
                String invoice_number = deleteHoldKOTCursor.getString(deleteHoldKOTCursor.getColumnIndex("MainInvoiceNumber"));
                String item_code = deleteHoldKOTCursor.getString(deleteHoldKOTCursor.getColumnIndex("itemcode"));

                // Stays empty for any bill_type other than HOLD or KOT, and the row is still
                // inserted with that empty type.
                String transactionType = "";
                if (invoice_type.equals("HOLD")) {
                    transactionType = "DELETE_HOLD_INVOICE";
                } else if (invoice_type.equals("KOT")) {
                    transactionType = "DELETE_KOT";
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("location_id", location_id);
                contentValues.put("item_code", item_code);
                // The stored quantity is written as is, with its sign unchanged.
                contentValues.put("transaction_qty", qty);
                contentValues.put("transaction_type", transactionType);
                contentValues.put("transaction_reference", invoice_number);
                contentValues.put("transaction_date", dateTime);
                contentValues.put("transaction_user", "admin");
                contentValues.put("average_cost", "");

                db.insert("StockTransaction", null, contentValues);

            } while (deleteHoldKOTCursor.moveToNext());
        }
        deleteHoldKOTCursor.close();

        Cursor customerOrderCursor = db.rawQuery("SELECT CO.* FROM customerOrder CO " +
                "INNER JOIN Product P ON CO.itemcode = P.product_code " +
                "WHERE CO.TypeNumber = 1 AND P.stock_control", null);
        if (customerOrderCursor.getCount() > 0) {
            customerOrderCursor.moveToFirst();
            do {
                double qty = customerOrderCursor.getDouble(customerOrderCursor.getColumnIndex("qty"));
                String invoice_number = customerOrderCursor.getString(customerOrderCursor.getColumnIndex("MainInvoiceNumber"));
                String item_code = customerOrderCursor.getString(customerOrderCursor.getColumnIndex("itemcode"));

                String transactionType;
                transactionType = "DELETE_CUSTOMER_ORDER";

                ContentValues contentValues = new ContentValues();
                contentValues.put("location_id", location_id);
                contentValues.put("item_code", item_code);
                contentValues.put("transaction_qty", qty);
                contentValues.put("transaction_type", transactionType);
                contentValues.put("transaction_reference", invoice_number);
                contentValues.put("transaction_date", dateTime);
                contentValues.put("transaction_user", "admin");
                contentValues.put("average_cost", "");

                db.insert("StockTransaction", null, contentValues);

            } while (customerOrderCursor.moveToNext());
        }
        customerOrderCursor.close();
    }

    /**
     * Copies the integer in CommonData code '32' into receipt_comment on every Profile row.
     * Profile is left untouched when that code has no row.
     */
    private void updateReceiptComment(SQLiteDatabase db){
        String selectQuery = "SELECT value FROM CommonData WHERE code = '32'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int value = cursor.getInt(cursor.getColumnIndex("value"));
            db.execSQL("UPDATE Profile SET receipt_comment = " + value);
        }
        cursor.close();
    }


    /**
     * Every public accessor below opens through DatabaseManager and closes again before returning,
     * so each open is paired with exactly one close.
     */
    public void addInsertQueryResult(String tableName, String query, String error, long effectedRows, String executedTime) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("table_name", tableName);
        data.put("error", error);
        data.put("effected_count", effectedRows);
        data.put("execute_time", executedTime);
        data.put("insert_query", query);

        // With CONFLICT_IGNORE, a constraint clash skips the row instead of throwing, and the call
        // then returns -1. That value is what gets logged.
        long raw = db.insertWithOnConflict("InsertQueryResult", null, data,
                SQLiteDatabase.CONFLICT_IGNORE);

        Log.d("DataBase", "_addInsertQueryResult_ " + raw);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Returns an empty list, never null, when InsertQueryResult has no rows.
     */
    public ArrayList<QueryResultAdapter> getInsertQueryResults() {
        ArrayList<QueryResultAdapter> queryList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT * FROM InsertQueryResult";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String table_name = cursor.getString(cursor.getColumnIndex("table_name"));
                String error = cursor.getString(cursor.getColumnIndex("error"));
                long effected_count = cursor.getLong(cursor.getColumnIndex("effected_count"));
                String execute_time = cursor.getString(cursor.getColumnIndex("execute_time"));
                String query = cursor.getString(cursor.getColumnIndex("insert_query"));

                QueryResultAdapter adapter = new QueryResultAdapter(id, error, effected_count, execute_time);
                adapter.setQuery(query);
                adapter.setTable(table_name);
                queryList.add(adapter);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return queryList;
    }


    //**************** Receipt Printer Text Save Start**********************
    public void addReceiptPrinterText(ReceiptPrinterText text) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("InvoiceNumber", text.getInvoiceNumber());
        data.put("display_name", text.getPrinterName());
        data.put("device_id", text.getPrinterId());
        data.put("bill_type", text.getBillType());
        data.put("bill_string", text.getBillString());
        data.put("date_time", text.getDateTime());
        data.put("bill_status", text.getReceiptBillStatus());
        db.insert("receipt_print_text", null, data);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Newest first by date_time. The ordering is textual, so it follows time order only while
     * date_time values share one fixed-width format.
     */
    public List<ReceiptPrinterText> getAllReceiptPrinterListForLog() {
        String selectQuery = "SELECT * FROM receipt_print_text ORDER BY date_time DESC";
        return getReceiptPrinterListSimple(selectQuery);
    }

    /**
     * Returns at most one entry, the latest failed receipt print, or an empty list when none has
     * failed.
     */
    public List<ReceiptPrinterText> getFailedReceiptPrintForLastLog() {
        String selectQuery = "SELECT * FROM receipt_print_text WHERE bill_status = '" +
                Constant.RECEIPT_PRINT_FAILED + "'" + " ORDER BY date_time DESC LIMIT 1";
        return getReceiptPrinterListSimple(selectQuery);
    }

    public ReceiptPrinterText getReceiptPrinterObjectByTableId(String tableId) {
        // sqlEscapeString wraps the id in quotes and doubles any embedded quote, so the value is
        // matched as a single literal.
        String selectQuery = "SELECT * FROM receipt_print_text WHERE id = " + DatabaseUtils.sqlEscapeString(String.valueOf(tableId));
        return getReceiptPrinterObjectSimple(selectQuery);
    }

    /**
     * Runs selectQuery exactly as given. Callers must quote or escape any values they splice into
     * it.
     */
    public List<ReceiptPrinterText> getReceiptPrinterListSimple(String selectQuery) {

        Log.d("DataBase", "_getReceiptPrinterListSimple_ " + selectQuery);

        List<ReceiptPrinterText> receiptPrinterTextList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReceiptPrinterText text = getReceiptPrinterListSimple(cursor);
                receiptPrinterTextList.add(text);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return receiptPrinterTextList;
    }

    /**
     * When no row matches, this returns a fresh empty ReceiptPrinterText, not null.
     */
    public ReceiptPrinterText getReceiptPrinterObjectSimple(String selectQuery) {

        Log.d("DataBase", "_getReceiptPrinterListSimple_ " + selectQuery);
        ReceiptPrinterText text = new ReceiptPrinterText();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            text = getReceiptPrinterListSimple(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return text;
    }

    /**
     * Maps the cursor's current row only and does not move the cursor. Callers position it first.
     */
    public ReceiptPrinterText getReceiptPrinterListSimple(Cursor cursor) {
        ReceiptPrinterText text = new ReceiptPrinterText();
        text.setId(cursor.getString(cursor.getColumnIndex("id")));
        text.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("InvoiceNumber")));
        text.setPrinterName(cursor.getString(cursor.getColumnIndex("display_name")));
        text.setPrinterId(cursor.getInt(cursor.getColumnIndex("device_id")));
        text.setBillType(cursor.getString(cursor.getColumnIndex("bill_type")));
        text.setBillString(cursor.getString(cursor.getColumnIndex("bill_string")));
        text.setDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
        text.setReceiptBillStatus(cursor.getInt(cursor.getColumnIndex("bill_status")));

        return text;
    }

    public void updateReceiptPrinterSuccessFailed(String id, int updateStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("bill_status", updateStatus);
        // The id is bound as an argument, so no quoting is needed.
        db.update("receipt_print_text", data, "id = ?", new String[]{String.valueOf(id)});
        DatabaseManager.getInstance(this).closeDatabase();
    }
    //**************** Receipt Printer Text Save End**********************



    //**************** KOT Printer Text Save Start**********************
    public void addKOTPrinterText(KOTPrinterText kot) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("KotNumber", kot.getKotNumber());
        data.put("InvoiceNumber", kot.getInvoiceNumber());
        data.put("display_name", kot.getPrinterName());
        data.put("device_id", kot.getPrinterId());
        data.put("device_type", kot.getDeviceType());
        data.put("KOT_bill_string", kot.getKotBillString());
        data.put("date_time", kot.getDateTime());
        data.put("status", kot.getStatus());
        data.put("kot_bill_status", kot.getKotBillStatus());
        data.put("calling_from", kot.getCallingFrom());
        // app version code recorded with each KOT entry
        data.put("version_code", 3235);
        // a WiFi display keeps only the latest KOT per invoice and device
        if(kot.getDeviceType() == Constant.WIFI_DISPLAY){
            // The delete runs before the insert, so the row written next is the one that remains.
            db.delete("kot_print_text", "InvoiceNumber = ? AND device_id = ?",
                    new String[]{String.valueOf(kot.getInvoiceNumber()), String.valueOf(kot.getPrinterId())});
        }
        db.insert("kot_print_text", null, data);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateKOTPrinterSuccessFailed(int id, int updateStatus) {

        Log.d("DataBase", "_updateKOTPrinterSuccessFailed_ " + id + " - " + updateStatus);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("status", updateStatus);
        db.update("kot_print_text", data, "id = " + "'" + id + "'", null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Marks every entry for this invoice and device stamped strictly before dateTime. The row
     * stamped exactly dateTime keeps its status. The comparison is on strings, so dateTime must
     * use the same format as the stored values, for example "yyyy-MM-dd HH:mm:ss", whose fixed
     * width makes string order match time order.
     */
    public void updateKOTPrinterBillStatus(String InvoiceNumber, String printerID, String dateTime, int updateStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("kot_bill_status", updateStatus);
        db.update("kot_print_text", data, "InvoiceNumber = ? AND device_id = ? AND date_time < ?",
                new String[]{String.valueOf(InvoiceNumber), String.valueOf(printerID), String.valueOf(dateTime)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Keeps only entries marked previous or last whose date_time falls within the hour before now,
     * with newest first. The cutoff is compared as text, so both sides need the same format.
     */
    public List<KOTPrinterText> getAllKOTPrinterListForLog() {
        String selectQuery = "SELECT * FROM kot_print_text" +
                " WHERE (kot_bill_status = '" + Constant.KOT_PRINT_PREVIOUS + "'" + " OR kot_bill_status = '" + Constant.KOT_PRINT_LAST + "')" +
                " AND date_time >= '" + TimeUtility.getOneHourBeforeCurrentTime() + "' ORDER BY date_time DESC";
        return getKOTPrinterListSimple(selectQuery);
    }

    /**
     * Failed KOT prints for one invoice, newest first. The invoice number is escaped as a literal.
     */
    public List<KOTPrinterText> getAllFailedKOTPrinterList(String InvoiceNumber) {

        String selectQuery = "SELECT * FROM kot_print_text" +
                " WHERE status = '" + Constant.KOT_PRINT_FAILED + "'" + " AND InvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(InvoiceNumber)) + " ORDER BY date_time DESC";

        return getKOTPrinterListSimple(selectQuery);
    }

    /**
     * Only entries marked as the last KOT for the invoice are returned.
     */
    public List<KOTPrinterText> getKOTPrinterListByInvoiceNumber(String invoiceNumber) {

        String selectQuery = "SELECT * FROM kot_print_text" +
                " WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) + " AND kot_bill_status = '" + Constant.KOT_PRINT_LAST + "' ORDER BY date_time DESC";

        Log.d("DataBase", "_getKOTPrinterListByInvoiceNumber_ " + selectQuery);

        return getKOTPrinterListSimple(selectQuery);
    }

    public KOTPrinterText getKOTPrinterObjectByTableId(String tableId) {
        String selectQuery = "SELECT * FROM kot_print_text WHERE id = " + DatabaseUtils.sqlEscapeString(String.valueOf(tableId));
        return getKOTPrinterObjectSimple(selectQuery);
    }

    public List<KOTPrinterText> getKOTPrinterListSimple(String selectQuery) {

        Log.d("DataBase", "_getKOTPrinterListSimple_ " + selectQuery);

        List<KOTPrinterText> kotPrinterTextList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                KOTPrinterText text = getKOTPrinterListSimple(cursor);
                kotPrinterTextList.add(text);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotPrinterTextList;
    }

    /**
     * When no row matches, this returns a fresh empty KOTPrinterText, not null.
     */
    public KOTPrinterText getKOTPrinterObjectSimple(String selectQuery) {
        Log.d("DataBase", "_getKOTPrinterListSimple_ " + selectQuery);
        KOTPrinterText text = new KOTPrinterText();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            text = getKOTPrinterListSimple(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return text;
    }

    /**
     * kot_bill_status and calling_from are not read here, so objects built by this method leave
     * those fields at their defaults.
     */
    public KOTPrinterText getKOTPrinterListSimple(Cursor cursor) {
        KOTPrinterText text = new KOTPrinterText();
        text.setId(cursor.getInt(cursor.getColumnIndex("id")));
        text.setKotNumber(cursor.getString(cursor.getColumnIndex("KotNumber")));
        text.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("InvoiceNumber")));
        text.setPrinterName(cursor.getString(cursor.getColumnIndex("display_name")));
        text.setPrinterId(cursor.getInt(cursor.getColumnIndex("device_id")));
        text.setKotBillString(cursor.getString(cursor.getColumnIndex("KOT_bill_string")));
        text.setDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
        text.setDeviceType(cursor.getInt(cursor.getColumnIndex("device_type")));
        text.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        text.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));

        return text;
    }

    public void addShiftReports(String shift_id, String start_time, String end_time, String user, String report) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        Date currentDate = new Date();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("shift_id", shift_id);
        cv.put("start_time", start_time);
        cv.put("end_time", end_time);
        cv.put("user", user);
        cv.put("report", report);

        // A report that clashes with an existing row on a unique constraint replaces that row.
        db.replace("ShiftEndReports", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Only reports with isBackup = 0 are listed.
     */
    public ArrayList<ShiftReport> getShiftReportsList() {
        ArrayList<ShiftReport> shiftReports = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT * FROM ShiftEndReports WHERE isBackup = 0";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ShiftReport shiftReport = new ShiftReport();
                shiftReport.id = cursor.getInt(cursor.getColumnIndex("id"));
                shiftReport.shift_id = cursor.getString(cursor.getColumnIndex("shift_id"));
                shiftReport.start_date = cursor.getString(cursor.getColumnIndex("start_time"));
                shiftReport.end_date = cursor.getString(cursor.getColumnIndex("end_time"));
                shiftReport.user = cursor.getString(cursor.getColumnIndex("user"));
                shiftReport.report = cursor.getString(cursor.getColumnIndex("report"));

                shiftReports.add(shiftReport);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return shiftReports;
    }

    /**
     * Records one row of data removed from a temp table. It is stamped with the current time and
     * the location in ProfileData. login_type is stored in the invoiceType column.
     */
    public void addDeleteTempTable(String table_name, String column_name, String row_data, String login_type, String invoiceNumber){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date currentDate = new Date();
        String currentDateTime = dateFormat.format(currentDate);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("table_name", table_name);
        cv.put("table_column", column_name);
        cv.put("data_value", row_data);
        cv.put("create_date", currentDateTime);
        cv.put("invoiceType", login_type);
        cv.put("location_id", ProfileData.getInstance().getLocationID());
        cv.put("temp_invoice_number", invoiceNumber);
        db.replace("TempDeleteData", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * replace returns the new row id, or -1 on error. A result greater than 0 is reported as
     * success. The two methods below follow the same rule.
     */
    public boolean addModifierGroup(String addon_group_id, String addon_group_name, int isEnable, String date_time){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("addon_group_id", addon_group_id);
        values.put("addon_group_name", addon_group_name);
        values.put("isEnable", isEnable);
        values.put("date_time", date_time);

        boolean createSuccessful = db.replace("AddonGroup", null, values) > 0;
        DatabaseManager.getInstance(this).closeDatabase();

        return createSuccessful;
    }

    public boolean addModifierGroupModifier(String addon_group_id, String code, int isEnable, String date_time){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("addon_group_id", addon_group_id);
        values.put("code", code);
        values.put("isEnable", isEnable);
        values.put("date_time", date_time);

        boolean createSuccessful = db.replace("AddonGroupAddon", null, values) > 0;
        DatabaseManager.getInstance(this).closeDatabase();

        return createSuccessful;
    }

    public boolean addModifierGroupProduct(String addon_group_id, String code, int isEnable, String date_time){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("addon_group_id", addon_group_id);
        values.put("product_code", code);
        values.put("isEnable", isEnable);
        values.put("date_time", date_time);

        boolean createSuccessful = db.replace("AddonGroupProduct", null, values) > 0;
        DatabaseManager.getInstance(this).closeDatabase();

        return createSuccessful;
    }

    public void deleteProductAddonGroup(String addon_group_id, String product_code){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("AddonGroupProduct", "addon_group_id = ? AND product_code = ?",
                new String[]{String.valueOf(addon_group_id), String.valueOf(product_code)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Removes the group together with its links in AddonGroupAddon and AddonGroupProduct, so no
     * link row is left pointing at the removed group.
     */
    public void deleteAddonGroup(String addon_group_id){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String[] args = new String[]{String.valueOf(addon_group_id)};
        db.delete("AddonGroup", "addon_group_id = ?", args);
        db.delete("AddonGroupAddon", "addon_group_id = ?", args);
        db.delete("AddonGroupProduct", "addon_group_id = ?", args);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * An empty group id removes this code from every group, while a non-empty one removes it from
     * that group only. addon_group_id must not be null, because equals is called on it.
     */
    public void deleteAddonGroupAddon(String addon_group_id, String code){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        if (addon_group_id.equals("")) {
            db.delete("AddonGroupAddon", "code = ?", new String[]{String.valueOf(code)});
        } else {
            db.delete("AddonGroupAddon", "addon_group_id = ? AND code = ?",
                    new String[]{addon_group_id, String.valueOf(code)});
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }
}
