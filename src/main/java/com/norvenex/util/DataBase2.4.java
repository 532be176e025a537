package com.norvenex.util;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.models.CRCNPaymentMethod;
import com.norvenex.models.OpenBillReceipt;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {

    private static List<CRCNPaymentMethod> getCrCnPaymentMethodByNumber(SQLiteDatabase db, String invNum) {
        // The CASE keeps the credit note's own payment method name and falls back to the name from
        // paymentOption only when the stored name is an empty string. The LEFT JOIN keeps payments
        // whose method has no paymentOption row, and IFNULL turns that missing name into ''.
        String getCrCnPaymentMethodStatement = "SELECT " +
                "(CASE WHEN CreditNotePaymentMethod.payment_method_name = '' THEN " +
                "IFNULL(paymentOption.payment_method_name,'') ELSE CreditNotePaymentMethod.payment_method_name END) AS payment_method_name, " +
                "CreditNotePaymentMethod.terminal_key," +
                "CreditNotePaymentMethod.original_key," +
                "CreditNotePaymentMethod.credit_note_number," +
                "CreditNotePaymentMethod.credit_note_invoice_number," +
                "CreditNotePaymentMethod.type," +
                "CreditNotePaymentMethod.payment_method," +
                "CreditNotePaymentMethod.payment_method_amount," +
                "CreditNotePaymentMethod.user,CreditNotePaymentMethod.date," +
                "CreditNotePaymentMethod.credit_note_flag_delete FROM CreditNotePaymentMethod " +
                "LEFT JOIN paymentOption ON CreditNotePaymentMethod.payment_method = paymentOption.paymentMethod " +
                "WHERE CreditNotePaymentMethod.credit_note_number = " + DatabaseUtils.sqlEscapeString(invNum);
        return getCrCnPaymentMethod(db, getCrCnPaymentMethodStatement);
    }

    /**
     * Reads every row of the given SQL into payment objects, so the SQL must select all the
     * columns read below by these names. No rows gives an empty list.
     */
    private static List<CRCNPaymentMethod> getCrCnPaymentMethod(SQLiteDatabase db, String sql) {
        Log.d("DataBase2", "_getCrCnPaymentMethod_ " + sql);

        List<CRCNPaymentMethod> CRCNPayments = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        // The count check guards the do/while, which would otherwise read a row before checking
        // that one exists.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CRCNPaymentMethod crCnPayment = new CRCNPaymentMethod();
                crCnPayment.setTerminalKey(getString(cursor, "terminal_key"));
                crCnPayment.setOriginalKey(getString(cursor, "original_key"));
                crCnPayment.setCrCnNumber(getString(cursor, "credit_note_number"));
                crCnPayment.setCrCnInvoiceNumber(getString(cursor, "credit_note_invoice_number"));
                crCnPayment.setPaymentMethodId(getString(cursor, "payment_method"));
                crCnPayment.setPaymentMethodName(getString(cursor, "payment_method_name"));
                crCnPayment.setType(getString(cursor, "type"));
                crCnPayment.setPaymentMethodAmount(getDouble(cursor, "payment_method_amount"));
                crCnPayment.setUser(getString(cursor, "user"));
                crCnPayment.setDate(getString(cursor, "date"));
                crCnPayment.setCrCnFlagDelete(getInt(cursor, "credit_note_flag_delete"));
                CRCNPayments.add(crCnPayment);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return CRCNPayments;
    }

    /**
     * Returns a single KOT receipt for the main invoice. GROUP BY collapses the invoice's KotTemp
     * rows into one. When nothing matches, an empty OpenBillReceipt comes back rather than null.
     */
    public static OpenBillReceipt getKOTByMainInvoiceNumber(String mainInvoiceNumber) {
        String getKOTFullListSQL = "SELECT KotNumber," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "bill_type," +
                "license_key," +
                "receipt_name," +
                "date_time," +
                "emp_id," +
                "comment," +
                "1 AS dataTable," +
                "is_channelwise_order," +
                "system_unique_id," +
                "order_channel," +
                "order_reference_number," +
                "order_reference_id," +
                "hold_invoice_delete_flag," +
                "is_complete_invoice FROM KotTemp " +
                "WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY MainInvoiceNumber";

        // Every openDatabase call here is paired with closeDatabase after the read.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        OpenBillReceipt kotList = getKOTFullObj(db, getKOTFullListSQL);
        DatabaseManager.getInstance().closeDatabase();
        return kotList;
    }

    public static OpenBillReceipt getCOByMainInvoiceNumber(String mainInvoiceNumber) {
        Log.d("DataBase2", "_getCOByMainInvoiceNumber_ " + mainInvoiceNumber);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // bill_type is not read from customerOrder. It is always the BILL_TYPE_CO constant spliced
        // in between single quotes.
        String getCOFullListSQL = "SELECT kot_no," +
                "CustomerID," +
                "InvoiceNumber," +
                "orderNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "'" + OpenBillReceipt.BILL_TYPE_CO + "' AS bill_type," +
                "order_type," +
                "customer_order_type," +
                "license_key," +
                "due_date_time," +
                "end_date_time," +
                "date_time," +
                "emp_id," +
                "3 AS dataTable FROM customerOrder " +
                "WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY MainInvoiceNumber";

        Log.d("DataBase2", "_getCOByMainInvoiceNumber_ " + getCOFullListSQL);
        OpenBillReceipt openReceipt = getCOFullObj(db, getCOFullListSQL);
        DatabaseManager.getInstance().closeDatabase();
        return openReceipt;
    }

    /**
     * When no customer order matches, the returned DTO keeps whatever start and end dates
     * COTimeDTO defaults to.
     */
    public static COTimeDTO getReservationDataByMainInvoiceNumber(String mainInvoiceNumber) {
        Log.d("DataBase2", "getReservationDataByMainInvoiceNumber " + mainInvoiceNumber);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String getCOFullListSQL = "SELECT due_date_time,end_date_time "
                + "FROM customerOrder "
                + "WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber)
                + " GROUP BY MainInvoiceNumber";

        Log.d("DataBase2", "getReservationDataByMainInvoiceNumber " + getCOFullListSQL);

        COTimeDTO timeDTO = new COTimeDTO();
        Cursor cursor = db.rawQuery(getCOFullListSQL, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            timeDTO.setStartDate(cursor.getString(getColumnIndex(cursor, "due_date_time")));
            timeDTO.setEndDate(cursor.getString(getColumnIndex(cursor, "end_date_time")));
        }

        DatabaseManager.getInstance().closeDatabase();
        return timeDTO;
    }


    /**
     * Lists open KOT receipts of one channel: not deleted, not completed, one row per main
     * invoice, newest first.
     */
    public static List<OpenBillReceipt> getAllKOTList(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " + DatabaseUtils.sqlEscapeString(channelCode);

        String getKOTListSQL = "SELECT KotNumber," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "bill_type," +
                "license_key," +
                "receipt_name," +
                "originalLineNo, CustomerID," +
                " isBackup, date_time," +
                "1 AS dataTable ," +
                "is_channelwise_order FROM KotTemp " +
                whereClause +
                " GROUP BY MainInvoiceNumber" +
                " ORDER BY date_time DESC";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);
        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * table_code != '' also excludes NULL table codes, because comparing NULL yields NULL and the
     * row fails the WHERE.
     */
    public static List<OpenBillReceipt> getAllKOTTablesList(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " + DatabaseUtils.sqlEscapeString(channelCode)
                + " AND table_code != ''";

        String getKOTListSQL = "SELECT KotNumber," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "bill_type," +
                "license_key," +
                "receipt_name," +
                "originalLineNo, CustomerID," +
                " isBackup, date_time," +
                "1 AS dataTable ," +
                "is_channelwise_order FROM KotTemp " +
                whereClause +
                " GROUP BY MainInvoiceNumber" +
                " ORDER BY date_time DESC";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);
        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * cashierName, searchTxt and reservationName must be non-null. An empty value means no filter
     * on that field. The reservation filter compares against the joined OrderDestination, so when
     * it is set, receipts without a reservation drop out.
     */
    public static List<OpenBillReceipt> getAllKOTList1(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String cashierName, String searchTxt, String reservationName) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " + DatabaseUtils.sqlEscapeString(channelCode);

        if (!cashierName.isEmpty()) {
            whereClause += " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        if (!reservationName.isEmpty()) {
            whereClause += " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservationName);
        }

        String sqlLimit = "";
        // A search matches any of the listed customer, receipt or reservation fields as a
        // substring, and it caps the result at the 25 newest receipts. Without search text the
        // list is unbounded.
        if (!searchTxt.equals("")) {
            // Quotes doubled so the text stays inside the LIKE literals
            String escapedSearchTxt = searchTxt.replace("'", "''");
            // If customer_lname is NULL the concatenated name is NULL, so only the single-field
            // alternatives can match that customer.
            whereClause += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.phone LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_code LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.email LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.MainInvoiceNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.receipt_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.KotNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.order_reference_number LIKE '%" + escapedSearchTxt + "%'" +
                    " OR OrderDestination.reservation_name LIKE '%" + escapedSearchTxt + "%')";

            sqlLimit = "LIMIT 25";
        }

        // The LEFT JOINs keep receipts that have no customer or reservation. They can also return
        // one row per SelectedReservation of an invoice, for example two rows for an invoice on
        // two tables. GROUP BY MainInvoiceNumber folds these back to a single receipt.
        String getKOTListSQL = "SELECT KotTemp.KotNumber," +
                "KotTemp.CustomerID," +
                "KotTemp.InvoiceNumber," +
                "KotTemp.MainInvoiceNumber," +
                "KotTemp.cashierName," +
                "KotTemp.table_code," +
                "KotTemp.order_type," +
                "KotTemp.bill_type," +
                "KotTemp.license_key," +
                "KotTemp.receipt_name," +
                "KotTemp.originalLineNo, " +
                "KotTemp.isBackup, KotTemp.date_time," +
                "1 AS dataTable ," +
                "KotTemp.is_channelwise_order,KotTemp.order_reference_number,KotTemp.order_channel FROM KotTemp" +
                " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                " LEFT JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code " + whereClause +
                " GROUP BY KotTemp.MainInvoiceNumber" +
                " ORDER BY KotTemp.date_time DESC " + sqlLimit;

        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    public static List<OpenBillReceipt> getAllKOTListByServiceArea(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String searchTxt, String reservationName) {

        Log.d("DataBase2", "AllKOTListByServiceArea: " + reservationName);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " +
                DatabaseUtils.sqlEscapeString(channelCode);

        // Only receipts assigned to a table
        whereClause += " AND KotTemp.table_code IS NOT NULL AND KotTemp.table_code != ''";

        // ALL_PROCESSING_RECEIPTS acts like an empty name: no reservation filter is added.
        if (!reservationName.isEmpty() && !reservationName.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
            whereClause += " AND OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservationName);
        }

        String sqlLimit = "";
        if (!searchTxt.equals("")) {
            // Quotes doubled so the text stays inside the LIKE literals
            String escapedSearchTxt = searchTxt.replace("'", "''");
            whereClause += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.phone LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_code LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.email LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.MainInvoiceNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.receipt_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.KotNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.order_reference_number LIKE '%" + escapedSearchTxt + "%'" +
                    " OR OrderDestination.reservation_name LIKE '%" + escapedSearchTxt + "%')";

            sqlLimit = "LIMIT 25";
        }

        String getKOTListSQL = "SELECT KotTemp.KotNumber, " +
                "KotTemp.CustomerID, " +
                "KotTemp.InvoiceNumber, " +
                "KotTemp.MainInvoiceNumber, " +
                "KotTemp.cashierName, " +
                "KotTemp.table_code, " +
                "KotTemp.order_type, " +
                "KotTemp.bill_type, " +
                "KotTemp.license_key, " +
                "KotTemp.receipt_name, " +
                "KotTemp.originalLineNo, " +
                "KotTemp.isBackup, KotTemp.date_time, " +
                "1 AS dataTable, " +
                "KotTemp.is_channelwise_order, KotTemp.order_reference_number FROM KotTemp" +
                " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                " LEFT JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code " + whereClause +
                " GROUP BY KotTemp.MainInvoiceNumber" +
                " ORDER BY KotTemp.date_time DESC " + sqlLimit;

        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);

        Log.d("DataBase2", "AllKOTListByServiceArea_query: " + getKOTListSQL);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;

    }

    /**
     * A cashierName of exactly "All" disables the cashier filter, and an empty reservationName
     * disables the reservation filter. Only the existence of at least one row is reported.
     */
    public static boolean hasKOTReceipts(String channelCode, String cashierName, String reservationName) {

        String whereClause = "";

        if (!cashierName.equals("All")) {
            whereClause = " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        if (!reservationName.isEmpty()) {
            whereClause += "AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservationName);
        }

        // The INNER JOIN drops receipts whose order_channel has no row in
        // ECommerceOrderingChannels, so such receipts never count.
        String getKOTListSQL = "SELECT KotNumber FROM KotTemp K " +
                " LEFT JOIN SelectedReservation ON MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code" +
                " INNER JOIN ECommerceOrderingChannels E ON K.order_channel = E.channel_code WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0" +
                " AND channel_code = " + DatabaseUtils.sqlEscapeString(channelCode) + " " + whereClause;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(getKOTListSQL, null);
        boolean hasReceipts = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return hasReceipts;
    }

    /**
     * Lists open customer orders, newest first, with their customer joined in for searching. An
     * empty searchTxt lists all open orders without a limit.
     */
    public static List<OpenBillReceipt> getAllCOList1(ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String searchTxt) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sqlLimit = "";
        String whereClause = "WHERE customer_order_delete_flag = 0 AND is_customer_order_complete = 0";

        if (!searchTxt.equals("")) {
            // Quotes doubled so the text stays inside the LIKE literals
            String escapedSearchTxt = searchTxt.replace("'", "''");
            // With search text the whole WHERE clause is rebuilt. The delete and complete
            // conditions are repeated here so they still apply.
            whereClause = "WHERE customer_order_delete_flag = 0 AND is_customer_order_complete = 0 AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.phone LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_code LIKE '%" + escapedSearchTxt + "%'" +
                    " OR customerOrder.MainInvoiceNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR customerOrder.orderNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR customerOrder.kot_no LIKE '%" + escapedSearchTxt + "%')";
            // Search results are capped at the 25 newest customer orders.
            sqlLimit = "LIMIT 25";
        }

        String getCOListSQL = "SELECT kot_no," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "'" + OpenBillReceipt.BILL_TYPE_CO + "' AS bill_type, orderNumber, customer_order_type," +
                "license_key," +
                "originalLineNo, CustomerID," +
                " customerOrder.isBackup, date_time, create_by FROM customerOrder" +
                " LEFT JOIN Customer ON customerOrder.CustomerID = Customer.customer_id " + whereClause +
                " GROUP BY MainInvoiceNumber" +
                " ORDER BY date_time DESC " + sqlLimit;
        Log.i("DataBase2", "getAllCOList : " + getCOListSQL);

        List<OpenBillReceipt> openBillReceipts = getCOListSimple(db, getCOListSQL, selectedOpenBillReceipts);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * Lists the open customer orders of one cashier, newest first, with no search and no limit.
     */
    public static List<OpenBillReceipt> getAllCOList(ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String cashierName) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String getCOListSQL = "SELECT kot_no," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "'" + OpenBillReceipt.BILL_TYPE_CO + "' AS bill_type, orderNumber, customer_order_type," +
                "license_key," +
                "originalLineNo, CustomerID," +
                " isBackup, date_time, create_by FROM customerOrder WHERE cashierName = " + DatabaseUtils.sqlEscapeString(cashierName) + " AND  customer_order_delete_flag = 0 AND is_customer_order_complete = 0 GROUP BY MainInvoiceNumber ORDER BY date_time DESC";

        Log.i("DataBase2", "getAllCOList : " + getCOListSQL);

        List<OpenBillReceipt> openBillReceipts = getCOListSimple(db, getCOListSQL, selectedOpenBillReceipts);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * Maps each row of a KOT query to a receipt. The query must supply the columns that
     * getKOTObjSimple reads. No rows gives an empty list.
     */
    public static List<OpenBillReceipt> getKOTListSimple(SQLiteDatabase db, String sql, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        List<OpenBillReceipt> openBillReceipts = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt openBillReceipt = getKOTObjSimple(db, cursor);
                // Carries the selection state over from the previous list by matching
                // MainInvoiceNumber, so a refresh keeps the user's ticks. The break means the
                // first matching entry wins.
                for (OpenBillReceipt selectedOpenBillReceipt : selectedOpenBillReceipts) {
                    if (openBillReceipt.getMainInvoiceNumber().equals(selectedOpenBillReceipt.getMainInvoiceNumber())) {
                        openBillReceipt.getOpenBillReceiptWrapper().setSelected(selectedOpenBillReceipt.getOpenBillReceiptWrapper().isSelected());
                        break;
                    }
                }

                openBillReceipts.add(openBillReceipt);
            } while (cursor.moveToNext());
        }

        return openBillReceipts;
    }

    /**
     * Builds full KOT objects for every row of the query, in cursor order.
     */
    public static List<OpenBillReceipt> getKOTFullList(SQLiteDatabase db, String sql) {
        List<OpenBillReceipt> kots = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt KOT = getKOTFullObj(db, cursor);
                kots.add(KOT);
            } while (cursor.moveToNext());
        }
        return kots;
    }

    /**
     * Maps each row of a customer order query to a receipt via getCObjSimple. No rows gives an
     * empty list.
     */
    public static List<OpenBillReceipt> getCOListSimple(SQLiteDatabase db, String sql, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        List<OpenBillReceipt> openBillReceipts = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt openBillReceipt = getCObjSimple(db, cursor);
                // There is no break here, so every match is applied and the last matching entry in
                // selectedOpenBillReceipts decides the selection.
                for (OpenBillReceipt selectedOpenBillReceipt : selectedOpenBillReceipts) {
                    if (openBillReceipt.getMainInvoiceNumber().equals(selectedOpenBillReceipt.getMainInvoiceNumber())) {
                        openBillReceipt.getOpenBillReceiptWrapper().setSelected(selectedOpenBillReceipt.getOpenBillReceiptWrapper().isSelected());
                    }
                }

                openBillReceipts.add(openBillReceipt);
            } while (cursor.moveToNext());
        }
        return openBillReceipts;
    }

    /**
     * Only the first row of the result is used. No rows gives a fresh empty OpenBillReceipt.
     */
    private static OpenBillReceipt getKOTFullObj(SQLiteDatabase db, String sql) {
        OpenBillReceipt KOT = new OpenBillReceipt();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            KOT = getKOTFullObj(db, cursor);
        }
        return KOT;
    }

    /**
     * Only the first row of the result is used. No rows gives a fresh empty OpenBillReceipt.
     */
    private static OpenBillReceipt getCOFullObj(SQLiteDatabase db, String sql) {
        OpenBillReceipt CO = new OpenBillReceipt();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            CO = getCOFullObj(db, cursor);
        }
        return CO;
    }

    /**
     * Builds one receipt from the current cursor row and then runs two more queries per row, one
     * for the customer and one for the selected reservations. A list of n receipts therefore costs
     * 2n extra queries. The receipt type is always set to BILL_TYPE_HOLD, whatever the bill_type
     * column holds.
     */
    public static OpenBillReceipt getKOTObjSimple(SQLiteDatabase db, Cursor cursor) {
        OpenBillReceipt KOTObj = new OpenBillReceipt();
        String mainInvNum = getString(cursor, "MainInvoiceNumber");
        KOTObj.setKotNumber(getString(cursor, "KotNumber"));
        KOTObj.setInvoiceNumber(getInt(cursor, "InvoiceNumber"));
        KOTObj.setMainInvoiceNumber(mainInvNum);
        // The temp invoice number starts out equal to the main invoice number.
        KOTObj.setTempInvoiceNumber(mainInvNum);
        KOTObj.setCashier(getString(cursor, "cashierName"));
        KOTObj.setOrderType(getString(cursor, "order_type"));
        KOTObj.setBillType(getString(cursor, "bill_type"));
        KOTObj.setOriginalLicenseKey(getString(cursor, "license_key"));
        KOTObj.setReceiptName(getString(cursor, "receipt_name"));
        KOTObj.setDateTime(getString(cursor, "date_time"));
        KOTObj.setIsBackup(getInt(cursor, "isBackup"));

        KOTObj.setEComChannelWiseOrder(getInt(cursor, "is_channelwise_order"));
        KOTObj.seteComChannelChannelCode(getString(cursor, "order_channel"));
        KOTObj.setEComReferenceNumber(getString(cursor, "order_reference_number"));

        // Others
        KOTObj.setReceiptType(Constant.BILL_TYPE_HOLD);

        // Child Objects
        String customerId = getString(cursor, "CustomerID");
        // String.valueOf on a null String gives the text "null". A null CustomerID would therefore
        // be looked up as the literal 'null' rather than matching nothing.
        String customerFetchSql = "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId));
        KOTObj.setCustomer(getCustomerSimple(db, customerFetchSql));


        String selectedResFetchSql = "SELECT floor_id, id, inv_no, bill_type, table_id, start_time, end_time, license_key, select_table_name," +
                "no_of_pax, no_of_selected_pax FROM SelectedReservation WHERE inv_no = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvNum));
        KOTObj.setSelectedReservationList(getReservationList(db, selectedResFetchSql, mainInvNum));

        return KOTObj;
    }

}
