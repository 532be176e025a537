package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.UserModuleAdapter;
import com.norvenex.models.Feature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Query and update helpers over the app's SQLite tables. Each method that opens the database
 * through DatabaseManager calls closeDatabase before it returns normally. updateCustomerImg is the
 * exception: it works on a handle the caller supplies.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * With isBackup true, only rows whose isBackup column is 0 are returned; with false, all rows
     * are returned.
     */
    public ArrayList<UserModuleAdapter> getUserModule(boolean isBackup) {
        String selectQuery = "SELECT  * FROM user_module";
        if (isBackup) {
            selectQuery = "SELECT  * FROM user_module WHERE isBackup = 0";
        }
        ArrayList<UserModuleAdapter> userModuleList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor data = db.rawQuery(selectQuery, null);
        if (data.getCount() > 0) {
            data.moveToFirst();
            do {
                int getId = data.getInt(data.getColumnIndex("id"));
                String role = data.getString(data.getColumnIndex("role"));
                int value = data.getInt(data.getColumnIndex("value"));
                String main_module = data.getString(data.getColumnIndex("main_module"));
                UserModuleAdapter userModuleAdapter = new UserModuleAdapter(getId, role, main_module, value);
                userModuleList.add(userModuleAdapter);
            } while (data.moveToNext());
            data.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            data.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return userModuleList;
    }

    /**
     * True when AppMSG holds any row with read = 0.
     */
    public boolean isUnreadMsg() {
        boolean isUnreadMsg = false;

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor data = db.rawQuery("SELECT * FROM AppMSG WHERE read = 0", null);
        if (data.getCount() > 0) {
            isUnreadMsg = true;
            data.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            data.close();
            DatabaseManager.getInstance(this).closeDatabase();

        }
        return isUnreadMsg;
    }

    /**
     * The query runs first, but its rows are read only when featureOrderTypes is on; otherwise the
     * list comes back empty. The cursor is closed in both cases.
     */
    public ArrayList<String> getEnableOrderType() {
        ArrayList<String> items = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor data = db.rawQuery("SELECT * FROM OrderType where enable=1", null);
        if (getFeature(Feature.featureOrderTypes)) {
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    items.add(data.getString(data.getColumnIndex("order_type_name")));
                } while (data.moveToNext());
            }
        }
        data.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return items;
    }

    public ArrayList<CashTransactionAdapter> getCashTransaction(String fromDate, String toDate, String cashierName) {
        ArrayList<CashTransactionAdapter> arrayList = new ArrayList<>();

        // date(datetime) strips the time part, so fromDate and toDate are compared as yyyy-MM-dd
        // day strings. BETWEEN includes both ends, so passing the same day as both bounds returns
        // that whole day.
        String selectQuery = "SELECT * FROM Cash WHERE date(datetime) BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate);
        // "All" is the value meaning no cashier filter. A null cashierName throws here.
        if (!cashierName.equals("All")) {
            selectQuery = "SELECT * FROM Cash WHERE date(datetime) BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " AND cashier = " + DatabaseUtils.sqlEscapeString(cashierName);
        }
        System.out.println("__cashreport__ 1 " + selectQuery);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));

                // Each entry carries the cashierName argument rather than the row's cashier
                // column, so with "All" every entry reads "All". The description is always passed
                // as an empty string.
                CashTransactionAdapter cashTransactionAdapter = new CashTransactionAdapter(type, reason, "", amount, datetime, cashierName, id);
                arrayList.add(cashTransactionAdapter);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return arrayList;
    }


    public ArrayList<CashTransactionAdapter> getCashTransactionReortInShift(String fromDate, String toDate, String cashierName) {
        ArrayList<CashTransactionAdapter> arrayList = new ArrayList<>();

        // This compares full datetime strings, so the bounds must be in the stored format, and
        // both ends are inclusive. cashierName does not filter rows; it only labels each entry.
        String selectQuery = "SELECT * FROM Cash WHERE datetime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate);
        System.out.println("__cash_report__ 1 " + selectQuery);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));

                // The description is passed empty here as well, and the cashier shown is the
                // argument, not the stored one.
                CashTransactionAdapter cashTransactionAdapter = new CashTransactionAdapter(type, reason, "", amount, datetime, cashierName, id);
                arrayList.add(cashTransactionAdapter);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return arrayList;
    }

    public ArrayList<CashTransactionAdapter> getCashDrawerTransaction() {
        ArrayList<CashTransactionAdapter> arrayList = new ArrayList<>();

        // Only rows with day_end_id 0 and is_delete 1 are returned, newest id first.
        String selectQuery = "SELECT * FROM Cash WHERE day_end_id = 0 AND is_delete = 1 ORDER BY id DESC";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                String getDatetime = cursor.getString(cursor.getColumnIndex("datetime"));
                String getDescription = cursor.getString(cursor.getColumnIndex("description"));
                String getCashier = cursor.getString(cursor.getColumnIndex("cashier"));
                Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));

                CashTransactionAdapter cashTransactionAdapter = new CashTransactionAdapter(type, reason, getDescription, amount, getDatetime, getCashier, id);
                arrayList.add(cashTransactionAdapter);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return arrayList;
    }

    public ArrayList<CashTransactionAdapter> getCashTransDeleteList() {
        ArrayList<CashTransactionAdapter> arrayList = new ArrayList<>();

        // Returns at most 500 rows with uploadFlag 0. Calling again returns the same rows until
        // their uploadFlag changes, so a larger backlog is drained only by alternating calls with
        // flag updates.
        String selectQuery = "SELECT * FROM Cash_draw_delete WHERE  uploadFlag = 0 Limit 500";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int drawer_id = cursor.getInt(cursor.getColumnIndex("drawer_id"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                String create_time = cursor.getString(cursor.getColumnIndex("Create_time"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                String cashier = cursor.getString(cursor.getColumnIndex("cashier"));
                String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
                String deletedBy = cursor.getString(cursor.getColumnIndex("deleted_by"));

                // Create_time goes into the constructor position that the other queries fill with
                // datetime. The row's datetime is passed separately, after id.
                CashTransactionAdapter cashTransactionAdapter = new CashTransactionAdapter(type, reason, description, amount, create_time, cashier, id, datetime, deletedBy, drawer_id);
                arrayList.add(cashTransactionAdapter);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return arrayList;
    }

    public int getInvoiceLineCount() {
        // Counts rows, not distinct MainInvoiceNumber values, so an invoice with several lines
        // counts once per line.
        String selectQuery = "SELECT MainInvoiceNumber FROM Invoice WHERE isBackup=0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor data = db.rawQuery(selectQuery, null);
        int count = data.getCount();
        data.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return count;
    }

    /**
     * Runs one UPDATE per key on CommonData, matched by code. A key with no matching row changes
     * nothing, and a null map value writes NULL. An empty map opens and closes the database
     * without writing.
     */
    public void updateCommonData(HashMap<String, Integer> hashMap) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        for (String key : hashMap.keySet()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", hashMap.get(key));
            db.update("CommonData", contentValues, "code =" + DatabaseUtils.sqlEscapeString(key), null);
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * The second argument is written to kot_note on every InvoiceTemp row sharing this
     * originalLineNo.
     */
    public void updateTempItemKotNote(String originalLineNo, String is_change) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("kot_note", is_change);

        Log.d("DataBase", "_updateTempItemKotNote_originalLineNo " + originalLineNo + " - " + is_change);
        db.update("InvoiceTemp", cv, "originalLineNo =" + DatabaseUtils.sqlEscapeString(originalLineNo), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Uses the caller's handle and does not open or close through DatabaseManager, so the caller
     * must keep that handle open for the call.
     */
    public void updateCustomerImg(String id, int img_backup, String img, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("img_backup", img_backup);
        cv.put("img", img);
        db.update("Customer", cv, "customer_id =" + DatabaseUtils.sqlEscapeString(id), null);
    }

    /**
     * The argument is placed inside IN ( ) exactly as given, with no escaping. It must already be
     * a comma-separated list of quoted SQL literals, for example 'A1','A2'. The other deleteBulk
     * methods expect the same format.
     */
    public void deleteBulkKOTTemp(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM KotTemp WHERE MainInvoiceNumber IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    /**
     * table, column and inList are all inserted into the statement as given, so each must already
     * be valid SQL text. inList follows the same quoted, comma-separated format.
     */
    public void deleteBulk(String table, String column, String inList) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM " + table + " WHERE " + column + " IN (" + inList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkCustomerOrder(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM customerOrder WHERE MainInvoiceNumber IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkInvoiceDiscount(String mainInvoiceNumberList) {
        Log.d("BulkInvoiceDiscount", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Log.d("invoiceDiscount", "mainInvoiceNumberList");
        // This table is matched on invoiceNumber rather than MainInvoiceNumber, but with the same
        // list format.
        db.execSQL("DELETE FROM InvoiceDiscount WHERE invoiceNumber IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkPaymentMethod(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM PaymentMethod WHERE InvoiceNumber IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkInvoiceAddon(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM InvoiceItemAddons WHERE MainInvoiceNumber IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkInvoiceTax(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM InvoiceTax WHERE invoice_number IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkQueueManagement(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM QueueManagement WHERE invoiceNo IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkComboItem(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM SelectedComboItem WHERE inv_no IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkCompositeSale(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM CompositeItemSale WHERE mainInvoiceNumber IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    public void deleteBulkAdvanceComboItem(String mainInvoiceNumberList) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("DELETE FROM SelectedAdvanceTempComboItem WHERE inv_no IN (" + mainInvoiceNumberList + ")");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "deleteBulkAdvanceComboItem_ 8 " + mainInvoiceNumberList);
    }

    /**
     * The first argument is matched with = as a single invoice number, not a list. Only rows with
     * that itemcode are removed. The deleted-row count is logged but not returned.
     */
    public void deleteItemKOTTemp(String mainInvoiceNumberList, String itemCode) {
        Log.d("kottemp_delete", mainInvoiceNumberList);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        long deletedRows = db.delete("KotTemp", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumberList) + " AND itemcode = " + DatabaseUtils.sqlEscapeString(itemCode), null);
        Log.d("DataBase", "_deleteItemKOTTemp_ " + mainInvoiceNumberList + " - " + itemCode + " - " + deletedRows);
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 8");
    }

    /**
     * The argument is one invoice number matched with =. For each KotTemp line of that invoice,
     * the row's own id is copied into unique_id, one UPDATE per row while the cursor is still
     * open.
     */
    public void updateKotTempUniqueID(String mainInvoiceNumberList) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor data = db.rawQuery("SELECT id from KotTemp  WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumberList), null);
        if (data.getCount() > 0) {
            data.moveToFirst();
            do {

                String id = data.getString(data.getColumnIndex("id"));

                db.execSQL("UPDATE KotTemp SET unique_id = '" + id + "' WHERE id = '" + id + "'");

            } while (data.moveToNext());
        }
        data.close();
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 13");
    }

    /**
     * Besides setting is_complete_invoice, this also resets isBackup to 0 on every line of the
     * invoice.
     */
    public void updateKotTempStatus(String mainInvoiceNumberList, int is_complete_invoice) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("UPDATE KotTemp SET is_complete_invoice = " + is_complete_invoice + ", isBackup = 0 WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumberList));
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 15");
    }

    public ArrayList<KotDataAdapter> getKot(String mainInvoiceNumber, boolean isByKotNumber) {
        ArrayList<KotDataAdapter> arrayList = new ArrayList<>();

        // The INNER JOIN drops KotTemp rows whose itemcode has no Product row. Only TypeNumber 1
        // lines are returned.
        String selectQuery = "SELECT KotTemp.*, Product.measurement  FROM KotTemp INNER JOIN Product ON KotTemp.itemcode = Product.product_code " +
                "WHERE MainInvoiceNumber=" + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND TypeNumber=1";
        // When true, this also keeps only lines with is_kot above zero.
        if (isByKotNumber) {
            selectQuery = "SELECT KotTemp.*, Product.measurement FROM KotTemp INNER JOIN Product ON KotTemp.itemcode = Product.product_code " +
                    "WHERE MainInvoiceNumber=" + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND TypeNumber=1 AND is_kot > 0";
        }

        Log.d("DataBase", "_getKot_ " + selectQuery);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor data = db.rawQuery(selectQuery, null);
        if (data.getCount() > 0) {
            data.moveToFirst();
            do {
                String id = data.getString(data.getColumnIndex("id"));
                String kotNumber = data.getString(data.getColumnIndex("KotNumber"));
                String invoiceNumber = data.getString(data.getColumnIndex("InvoiceNumber"));
                String itemCode = data.getString(data.getColumnIndex("itemcode"));
                Double qty = data.getDouble(data.getColumnIndex("qty"));
                // KotTemp stores qty scaled by 1000. Dividing here turns a stored 2500 into 2.5
                // for the adapter, so rows must hold qty at that scale.
                qty = qty / 1000;
                String itemPrice = data.getString(data.getColumnIndex("ItemPrice"));
                String itemCost = data.getString(data.getColumnIndex("ItemCost"));
                String invoicetotal = data.getString(data.getColumnIndex("InvoiceTotal"));
                String Discount = data.getString(data.getColumnIndex("Discount"));
                String invoiceDate = data.getString(data.getColumnIndex("InvoiceDate"));
                String invoiceTime = data.getString(data.getColumnIndex("InvoiceTime"));
                String customerID = data.getString(data.getColumnIndex("CustomerID"));

                String supplierID = data.getString(data.getColumnIndex("SupplierID"));
                String payMethod = data.getString(data.getColumnIndex("PayMethod"));
                String totalDiscount = data.getString(data.getColumnIndex("TotalDiscount"));
                Double TaxValue = data.getDouble(data.getColumnIndex("taxValue"));
                String stockID = data.getString(data.getColumnIndex("stockID"));
                String mainInvoiceNum = data.getString(data.getColumnIndex("MainInvoiceNumber"));
                int TypeNumber = data.getInt(data.getColumnIndex("TypeNumber"));
                String ValueType = data.getString(data.getColumnIndex("ValueType"));
                String ChargeTotalTax = data.getString(data.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = data.getString(data.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = data.getString(data.getColumnIndex("FinalTotalDiscount"));
                String Reference = data.getString(data.getColumnIndex("Reference"));
                String cashierName = data.getString(data.getColumnIndex("cashierName"));
                String stControlMode = data.getString(data.getColumnIndex("stControlMode"));
                String tax_mode = data.getString(data.getColumnIndex("tax_mode"));
                String table_code = data.getString(data.getColumnIndex("table_code"));
                String order_type = data.getString(data.getColumnIndex("order_type"));
                String comment = data.getString(data.getColumnIndex("comment"));
                int item_status = data.getInt(data.getColumnIndex("item_status"));
                int is_kot = data.getInt(data.getColumnIndex("is_kot"));
                String emp_id = data.getString(data.getColumnIndex("emp_id"));
                String kot_note = data.getString(data.getColumnIndex("kot_note"));
                String flavour_addon = data.getString(data.getColumnIndex("item_addons"));
                String item_remark = data.getString(data.getColumnIndex("item_remark"));
                int is_combo = data.getInt(data.getColumnIndex("is_combo"));
                String start_time = data.getString(data.getColumnIndex("start_time"));
                String end_time = data.getString(data.getColumnIndex("end_time"));
                String originalLineNo = data.getString(data.getColumnIndex("originalLineNo"));
                String last_edit_pos_key = data.getString(data.getColumnIndex("last_edit_pos_key"));
                int is_edit_bill = data.getInt(data.getColumnIndex("is_edit_bill"));
                String date_time = data.getString(data.getColumnIndex("date_time"));
                String measurement = data.getString(data.getColumnIndex("measurement"));


                KotDataAdapter kotDataAdapter = new KotDataAdapter(id, kotNumber, invoiceNumber, itemCode, qty, itemPrice, itemCost,
                        invoicetotal, Discount, invoiceDate, invoiceTime, customerID, payMethod, totalDiscount,
                        mainInvoiceNum, TaxValue, supplierID, stockID, TypeNumber, ValueType, ChargeTotalTax, ChargeTotalCharge, FinalTotalDiscount,
                        Reference, cashierName, stControlMode, tax_mode, table_code, order_type, comment, item_status, is_kot, emp_id, kot_note);
                kotDataAdapter.setAddons(flavour_addon);
                kotDataAdapter.setItem_remark(item_remark);
                kotDataAdapter.setIs_combo(is_combo);
                kotDataAdapter.setStart_time(start_time);
                kotDataAdapter.setEnd_time(end_time);
                kotDataAdapter.setOriginalLineNo(originalLineNo);
                kotDataAdapter.setLastEditPOSKey(last_edit_pos_key);
                kotDataAdapter.setIsEditBill(is_edit_bill);
                kotDataAdapter.setINVOICE_DATETIME(date_time);
                kotDataAdapter.setMeasurement(measurement);
                arrayList.add(kotDataAdapter);

            } while (data.moveToNext());

        }

        data.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return arrayList;
    }


    /**
     * Returns true when at least one open invoice matches. GROUP BY collapses the lines to one row
     * per MainInvoiceNumber, and only whether the count is nonzero is used.
     */
    public boolean getAllKotListHasData(String type, boolean isFuture, String cashierName, String reservation_name) {
        String query = "";
        String cashier_Query = "";
        // "All" skips the cashier filter. A null cashierName or reservation_name throws before any
        // query runs.
        if (!cashierName.equals("All")) {
            cashier_Query = " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        // An empty reservation_name skips this filter. A nonempty one, applied after the LEFT
        // JOINs, drops invoices that have no matching OrderDestination row.
        if (!reservation_name.isEmpty()) {
            cashier_Query = cashier_Query + " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservation_name);
        }

        // Now is formatted as yyyy-MM-dd HH:mm:ss with English-locale digits, so plain string
        // comparison against start_time orders like time. This only holds while start_time uses
        // the same pattern.
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        // Future orders are those whose start_time is strictly later than now.
        if (isFuture) {
            query = "SELECT * FROM KotTemp LEFT JOIN SelectedReservation ON MainInvoiceNumber = SelectedReservation.inv_no " +
                    "LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code  " +
                    "WHERE TypeNumber = 1 AND order_channel = " + DatabaseUtils.sqlEscapeString(type) + " AND hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 " +
                    "AND KotTemp.start_time > '" + datetime + "' " + cashier_Query + " GROUP BY MainInvoiceNumber";
        } else {
            // Here an empty start_time counts as current, as does any start_time at or before now.
            // A row with a NULL start_time satisfies neither branch.
            query = "SELECT * FROM KotTemp LEFT JOIN SelectedReservation ON MainInvoiceNumber = SelectedReservation.inv_no " +
                    "LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code  " +
                    "WHERE TypeNumber = 1 AND order_channel = " + DatabaseUtils.sqlEscapeString(type) + " AND hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND" +
                    " (KotTemp.start_time == '' OR KotTemp.start_time <= '" + datetime + "') " + cashier_Query + " GROUP BY MainInvoiceNumber";
        }


        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor data = db.rawQuery(query, null);

        if (data.getCount() > 0) {
            data.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return true;
        } else {
            data.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return false;
    }

}
