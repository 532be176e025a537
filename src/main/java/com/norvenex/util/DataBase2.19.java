package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.COId;
import com.norvenex.models.Customer1;
import com.norvenex.models.Feature;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.SingletonReceipt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataBase2 {

    public static List<OrderDestination> getReservationList(String type, String search) {
        String sql, searchQuery;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OrderDestination> orderDestinations = new ArrayList<>();

        // Both arguments must be non-null. An empty string means no filter.
        if (!search.isEmpty()) {
            // The search term is upper-cased, wrapped in % for a substring match and escaped as a
            // literal. The same literal is used for every column tested below. KotNumber is
            // compared without UPPER.
            String searchEscaped = DatabaseUtils.sqlEscapeString("%"+search.toUpperCase()+"%");
            searchQuery = " AND (UPPER(KotTemp.MainInvoiceNumber ) LIKE " + searchEscaped +
                    " OR UPPER(reservation_name) LIKE " + searchEscaped +
                    " OR KotTemp.KotNumber LIKE " + searchEscaped +
                    " OR UPPER(Customer.customer_name) LIKE " + searchEscaped +
                    " OR UPPER(Customer.customer_lname) LIKE " + searchEscaped + " ) ";
        } else {
            searchQuery = "";
        }

        sql = "SELECT OrderDestination.* FROM OrderDestination" +
                " LEFT JOIN SelectedReservation ON SelectedReservation.table_id = OrderDestination.code" +
                " LEFT JOIN KotTemp ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                " WHERE is_advance_layout = 0 " + searchQuery +
                (!type.isEmpty() ? " AND  OrderDestination.type = " + DatabaseUtils.sqlEscapeString(type) : "") +
                " GROUP BY OrderDestination.code" +
                " " + getReservationOrder(db, type);
        getReservationOrder(db, type);
        Log.d("DataBase2", "_getReservationList_AAA " + sql);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                OrderDestination orderDestination = new OrderDestination();

                orderDestination.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                orderDestination.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                orderDestination.setTableName(cursor.getString(cursor.getColumnIndexOrThrow("reservation_name")));
                orderDestination.setPax(cursor.getInt(cursor.getColumnIndexOrThrow("no_of_pax")));

                List<OpenBillReceipt> openBillReceipts = new ArrayList<>();

                String queryKOTTemp = "SELECT KotTemp.MainInvoiceNumber,KotTemp.receipt_name,KotTemp.comment, 1 AS dataTable," +
                        " KotTemp.KotNumber AS KotNumber,KotTemp.InvoiceTotal AS InvoiceTotal,KotTemp.order_channel AS order_channel," +
                        "Customer.customer_id AS customer_id,Customer.customer_name,Customer.customer_lname," +
                        "SelectedReservation.no_of_selected_pax" +
                        " FROM KotTemp" +
                        " INNER JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                        " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                        " WHERE SelectedReservation.table_id = " + DatabaseUtils.sqlEscapeString(orderDestination.getCode()) +
                        " GROUP BY KotTemp.MainInvoiceNumber";
                // Customer orders have no KOT, so this select fills the matching columns with
                // constants: the invoice number stands in as the receipt name, KotNumber is '' and
                // order_channel is '-1'.
                String queryCustomerOrder = "SELECT customerOrder.MainInvoiceNumber,customerOrder.MainInvoiceNumber AS receipt_name,customerOrder.comment, 3 AS dataTable," +
                        " '' AS KotNumber,customerOrder.InvoiceTotal AS InvoiceTotal,'-1' AS order_channel," +
                        "Customer.customer_id AS customer_id,Customer.customer_name,Customer.customer_lname," +
                        "SelectedReservation.no_of_selected_pax" +
                        " FROM customerOrder" +
                        " INNER JOIN SelectedReservation ON customerOrder.MainInvoiceNumber = SelectedReservation.inv_no" +
                        " LEFT JOIN Customer ON customerOrder.CustomerID = Customer.customer_id" +
                        " WHERE SelectedReservation.table_id = " + DatabaseUtils.sqlEscapeString(orderDestination.getCode()) +
                        " GROUP BY customerOrder.MainInvoiceNumber";
                // dataTable is 1 for KotTemp rows and 3 for customerOrder rows, so held bills
                // always come before customer orders. Both selects must keep the same column list
                // and order for UNION ALL.
                String orderQuery = "SELECT * FROM (" + queryKOTTemp + ") " +
                        " UNION ALL" +
                        " SELECT * FROM (" + queryCustomerOrder + ")"+
                        " ORDER BY dataTable";
                Log.d("DataBase2", "_getReservationList_orderQuery " + orderQuery);
                Log.d("DataBase2", "getReservationList_queryKOTTemp " + queryKOTTemp);
                Cursor csrOpenBill = db.rawQuery(orderQuery, null);
                if (csrOpenBill.getCount() > 0) {
                    csrOpenBill.moveToFirst();
                    do {
                        OpenBillReceipt openBillReceipt = new OpenBillReceipt();
                        openBillReceipt.setMainInvoiceNumber(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("MainInvoiceNumber")));
                        openBillReceipt.setBillNote(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("comment")));
                        openBillReceipt.setKotNumber(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("KotNumber")));
                        openBillReceipt.setReceiptTotal(csrOpenBill.getDouble(csrOpenBill.getColumnIndexOrThrow("InvoiceTotal")));
                        openBillReceipt.seteComChannelChannelCode(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("order_channel")));
                        openBillReceipt.setDataTable(csrOpenBill.getInt(csrOpenBill.getColumnIndexOrThrow("dataTable")));
                        openBillReceipt.setReceiptName(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("receipt_name")));
                        SelectedReservationModel selectedReservation = new SelectedReservationModel();
                        selectedReservation.setPax(getInt(csrOpenBill, "no_of_selected_pax"));
                        openBillReceipt.setSelectedReservationList(Collections.singletonList(selectedReservation));

                        Customer1 customer = new Customer1();
                        customer.setCustomerId(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("customer_id")));
                        customer.setCustomerFirstName(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("customer_name")));
                        customer.setCustomerLastName(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("customer_lname")));
                        openBillReceipt.setCustomer(customer);

                        openBillReceipts.add(openBillReceipt);

                    } while (csrOpenBill.moveToNext());
                }
                csrOpenBill.close();
                orderDestination.setOpenBillReceiptList(openBillReceipts);

                // The inner query makes one row per system_unique_id, and the outer SUM(1) counts
                // those rows. The result is the number of distinct e-commerce orders for the table
                // that have no status row yet. With no such orders, SUM gives NULL rather than 0.
                String queryECommerceKotTemp = "SELECT SUM(1) AS count FROM (SELECT SUM(1) AS count FROM ECommerceKotTemp WHERE table_code = " +
                        DatabaseUtils.sqlEscapeString(orderDestination.getCode()) + " AND system_unique_id NOT IN(SELECT system_unique_id FROM ECommerceOrderStatus) GROUP BY system_unique_id)";
                Log.d("DataBase2", "_getReservationList_queryECommerceKotTemp " + queryECommerceKotTemp);
                Cursor cursor1 = db.rawQuery(queryECommerceKotTemp, null);
                // An aggregate query always returns exactly one row, so this branch always runs.
                if (cursor1.getCount() > 0) {
                    cursor1.moveToFirst();
                    int count = cursor1.getInt(cursor1.getColumnIndexOrThrow("count"));
                    orderDestination.setEcommercePendingOrdersCount(count);
                }
                cursor1.close();
                orderDestinations.add(orderDestination);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return orderDestinations;
    }

    public static List<OrderDestination> getAvailableReservationList(String type, String search) {

        SingletonReceipt.getInstance().getReceipt().setSelectedReservationList(ReceiptDynamicData.getInstance().getSelectedReservation());

        String reservationType = "";
        String where = "";
        if (!type.isEmpty()) {
            reservationType = " AND type = " + DatabaseUtils.sqlEscapeString(type);
        }
        if (!search.isEmpty()) {
            where = " AND OrderDestination.reservation_name LIKE " + DatabaseUtils.sqlEscapeString("%" + search + "%");
        }

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT OrderDestination.code, OrderDestination.description, OrderDestination.type," +
                " OrderDestination.isBackup, OrderDestination.isEnable, OrderDestination.date_time," +
                " OrderDestination.reservation_name, OrderDestination.no_of_pax" +
                " FROM OrderDestination LEFT JOIN SelectedReservation" +
                " ON OrderDestination.code = SelectedReservation.table_id" +
                " WHERE SelectedReservation.id IS NULL AND is_advance_layout = 0" +
                " AND OrderDestination.code NOT IN (" + whereInBuilder(SingletonReceipt.getInstance().getReceipt().getTableCode()) + ") " +
                reservationType + " " + where + " " + getReservationOrder(db, type);

        Log.d("DataBase2", "_getAvailableReservationList_ " + sql);

        List<OrderDestination> orderDestinations = getOrderDestinationListSimple(db, sql);
        DatabaseManager.getInstance().closeDatabase();
        return orderDestinations;
    }

    public static OrderDestination getOrderDestinationByCode(String tableCode) {

        String sql = "SELECT * FROM OrderDestination WHERE code = " + DatabaseUtils.sqlEscapeString(tableCode);

        OrderDestination orderDestination = getOrderDestinationObjSimple(DatabaseManager.getInstance().openDatabase(), sql);
        DatabaseManager.getInstance().closeDatabase();
        return orderDestination;

    }

    private static List<OrderDestination> getOrderDestinationListSimple(SQLiteDatabase db, String sql) {

        Cursor cursor = db.rawQuery(sql, null);
        List<OrderDestination> orderDestination = new ArrayList<>();

        // When the service-area feature is off, this returns an empty list even if rows match.
        if (getFeature(db, Feature.featureServiceArea) && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                orderDestination.add(getOrderDestinationObj(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return orderDestination;

    }

    /**
     * Returns null when the query matches no row, so getOrderDestinationByCode can return null.
     */
    private static OrderDestination getOrderDestinationObjSimple(SQLiteDatabase db, String sql) {

        Cursor cursor = db.rawQuery(sql, null);
        OrderDestination orderDestination = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            orderDestination = getOrderDestinationObj(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return orderDestination;

    }

    /**
     * The cursor must already be on a row and must contain every column read here, or
     * getColumnIndexOrThrow throws.
     */
    public static OrderDestination getOrderDestinationObj(Cursor cursor) {

        OrderDestination orderDestination = new OrderDestination();

        orderDestination.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
        orderDestination.setTableName(cursor.getString(cursor.getColumnIndexOrThrow("reservation_name")));
        orderDestination.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
        orderDestination.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        orderDestination.setStart_time(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
        orderDestination.setPax(cursor.getInt(cursor.getColumnIndexOrThrow("no_of_pax")));

        return orderDestination;
    }

    public static List<OrderDestination> getReservedTableList() {
        String sql;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OrderDestination> orderDestinations = new ArrayList<>();


        // Only advance-layout destinations are read. A table with no selection gets invoiceNumber
        // '', and a table with no KotTemp row gets a total of 0.
        sql = "SELECT A.*, IFNULL(kotTemp.InvoiceTotal,0) AS InvoiceTotal" +
                " FROM (SELECT SelectedReservation.floor_id AS floor_id, OrderDestination.*," +
                "IFNULL(SelectedReservation.inv_no,'') AS invoiceNumber" +
                " FROM OrderDestination" +
                " LEFT JOIN SelectedReservation ON OrderDestination.code = SelectedReservation.table_id " +
                " WHERE OrderDestination.is_advance_layout = 1 ) AS A" +
                " LEFT JOIN kotTemp ON A.invoiceNumber = kotTemp.MainInvoiceNumber" +
                " LEFT JOIN Customer ON kotTemp.CustomerID = Customer.customer_id";

        Log.d("DataBase2", "_getReservationList_ " + sql);

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OrderDestination orderDestination = new OrderDestination();

                String invNo = cursor.getString(cursor.getColumnIndexOrThrow("invoiceNumber"));
                String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                String floor_id = cursor.getString(cursor.getColumnIndexOrThrow("floor_id"));
                double invTotal = cursor.getDouble(cursor.getColumnIndexOrThrow("InvoiceTotal"));
                Log.d("DataBase2", "_getReservedTableList_ getInvNo = " + invNo);
                // Tables with no invoice are left out. A table selected for several invoices shows
                // up once per invoice. Only the code, floor, invoice number and total are filled
                // in.
                if (!invNo.isEmpty()) {
                    OpenBillReceipt openBillReceipt = new OpenBillReceipt();
                    orderDestination.setCode(code);
                    orderDestination.setFloorID(floor_id);
                    orderDestination.setInvNo(invNo);
                    openBillReceipt.setReceiptTotal(invTotal);
                    List<OpenBillReceipt> openBillReceipts = new ArrayList<>();
                    openBillReceipts.add(openBillReceipt);
                    orderDestination.setOpenBillReceiptList(openBillReceipts);
                    orderDestinations.add(orderDestination);
                }


            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return orderDestinations;

    }

    // Builds an ORDER BY clause that ranks the configured table codes of the group first
    private static String getReservationOrder(SQLiteDatabase db, String type) {

        ArrayList<String> tableCode = new ArrayList<>();
        String where = "";
        if (!type.isEmpty()) {
            where = " WHERE table_group_code = " + DatabaseUtils.sqlEscapeString(type);
        }
        // Groups are read in ascending table_group_code, so with an empty type, codes from earlier
        // groups rank ahead of codes from later ones.
        Cursor cursor = db.rawQuery("SELECT * FROM ReservationOrder " + where + " ORDER BY table_group_code ASC", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                tableCode.addAll(Utility.convertJsonArrayToList(cursor.getString(cursor.getColumnIndexOrThrow("reservation_order"))));
            } while (cursor.moveToNext());
        }
        cursor.close();

        StringBuilder orderBy = new StringBuilder();
        String sep = "";
        if (!tableCode.isEmpty()) {
            orderBy.append("ORDER BY ");

            for (String code : tableCode) {
                orderBy.append(sep);
                orderBy.append("code = ");
                orderBy.append(DatabaseUtils.sqlEscapeString(code));
                orderBy.append(" DESC ");
                sep = ",";
            }
        }

        Log.d("DataBase2", "_getReservationOrder1_ " + orderBy);
        return orderBy.toString();
    }

    public static void deleteInvalidSelectedReservations() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Removes selections whose invoice is in neither KotTemp nor customerOrder. It also
        // removes selections whose invoice is flagged deleted or complete in either table.
        String sql =
                "DELETE FROM SelectedReservation " +
                        "WHERE inv_no NOT IN ( " +
                        "    SELECT MainInvoiceNumber FROM " +
                        "(SELECT MainInvoiceNumber, hold_invoice_delete_flag AS flag_delete, is_complete_invoice AS flag_complete FROM KotTemp " +
                        " UNION ALL SELECT MainInvoiceNumber, customer_order_delete_flag AS flag_delete, is_customer_order_complete AS flag_complete FROM customerOrder )" +
                        " ) OR inv_no IN (" +
                        "     SELECT MainInvoiceNumber " +
                        "     FROM (SELECT MainInvoiceNumber, hold_invoice_delete_flag AS flag_delete, is_complete_invoice AS flag_complete FROM KotTemp " +
                        " UNION ALL SELECT MainInvoiceNumber, customer_order_delete_flag AS flag_delete, is_customer_order_complete AS flag_complete FROM customerOrder )" +
                        "    WHERE flag_delete = 1" +
                        "        OR flag_complete = 1" +
                        " )";

        db.execSQL(sql);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Deletes every temp row tied to this original line number in all five line-level tables.
     */
    public static void deleteItem(String originalLineNo) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("InvoiceTemp", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("InvoiceDiscountTemp", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("InvoiceItemAddonsTemp", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("SelectedTempComboItem", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("TaxLineNumberMap", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The InvoiceTemp row is kept and only its kot_item_status changes. The related discount,
     * addon, combo and tax rows stay untouched.
     */
    public static void deleteOpenBillItem(String originalLineNo) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues content = new ContentValues();
        content.put("kot_item_status", ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL);
        db.update("InvoiceTemp", content, "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        DatabaseManager.getInstance().closeDatabase();
    }

    public static void clearCart() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        clearCart(db);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Resets the order type to the enabled default before clearing. If no default exists, the
     * current order type stays as it is.
     */
    private static void clearCart(SQLiteDatabase db) {

        String sql = "SELECT order_type_name FROM OrderType WHERE enable = 1 AND is_default = 1";

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            ReceiptDynamicData.getInstance().setOrderType(cursor.getString(getColumnIndex(cursor, "order_type_name")));
        }
        cursor.close();
        clearTempTables(db);
        clearTaxTemp(db);
    }

    /**
     * Replaces the shared receipt with an empty one. TempDeleteData loses only its rows with
     * isBackup = 1, while the other tables are emptied completely.
     */
    public static void clearTempTables(SQLiteDatabase db) {
        SingletonReceipt.getInstance().setReceipt(new OpenBillReceipt());
        db.delete("InvoiceTemp", null, null);
        db.delete("InvoiceDiscountTemp", null, null);
        db.delete("InvoiceItemAddonsTemp", null, null);
        db.delete("PaymentTemp", null, null);
        db.delete("dual_pricing_discount_temp", null, null);
        db.delete("SelectedTempComboItem", null, null);
        db.delete("TempDeleteData", "isBackup = 1", null);
        db.delete("TaxLineNumberMap", null, null);
        db.delete("AlternativeCurrencyWiseSalesTemp", null, null);
    }

    /**
     * Only reads the next numbers and writes nothing. Two calls made before an invoice is saved
     * return the same numbers.
     */
    public static MainInvoiceId makeMainInvoiceNumber() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int invoiceId = 1;
        String maxInvNo;
        String date;
        int kotId;
        int invoiceSeqId;

        MainInvoiceId mainInvId = new MainInvoiceId();

        // Uses the English locale so the date digits stay ASCII whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = dateFormat.format(new Date());

        String sql = "SELECT MAX(InvoiceId) AS maxInvoiceId FROM CentralizedInvoiceId";

        Cursor cursor = db.rawQuery(sql, null);

        // MAX always returns one row, so the starting value of 1 is always replaced. On an empty
        // table the value read is NULL.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceId = cursor.getInt(cursor.getColumnIndexOrThrow("maxInvoiceId"));
            invoiceId = invoiceId + 1;
        }

        // Pads to at least four digits: 7 becomes "0007" and 12345 stays "12345". The invoice
        // number is then "<terminalId>-0007".
        if (invoiceId < 10000) {
            maxInvNo = String.format(Locale.ENGLISH, "%04d", invoiceId);
        } else {
            maxInvNo = String.valueOf(invoiceId);
        }

        mainInvId.setInvoiceId(invoiceId);
        mainInvId.setDate(date);

        String invNo = ProfileData.getInstance().getTerminalId() + "-" + maxInvNo;
        mainInvId.setMainInvoiceNumber(invNo);

        kotId = getKotNo(db);
        mainInvId.setKotNumber(ProfileData.getInstance().getTerminalId() + "-" + kotId);
        mainInvId.setKotId(kotId);

        invoiceSeqId = getInvoiceSequenceId(db);
        mainInvId.setInvoiceSequenceId(invoiceSeqId);
        // The sequence string extends the invoice number, for example "<terminalId>-0007-3".
        mainInvId.setInvoiceSequence(mainInvId.getMainInvoiceNumber() + "-" + invoiceSeqId);

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return mainInvId;
    }

    public static KOTId getKOTNumber() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        KOTId kotId = new KOTId();
        int KotNo = getKotNo(db);
        kotId.setKotId(KotNo);
        String fullKotNo = ProfileData.getInstance().getTerminalId() + "-" + getKotNo(db);
        kotId.setKOTNumber(fullKotNo);
        DatabaseManager.getInstance().closeDatabase();
        return kotId;
    }

    /**
     * The order number is generated for today's date in yyyy-MM-dd form and prefixed with the
     * terminal id and "-".
     */
    public static COId getCONumber() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Date todayDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = dateFormat.format(todayDate);
        int orderId = generateCustomerOrderNo(db, formattedDate);

        COId coId = new COId();
        coId.setOrderId(orderId);
        coId.setOrderNumber(ProfileData.getInstance().getTerminalId() + "-" + orderId);
        coId.setDate(formattedDate);

        DatabaseManager.getInstance().closeDatabase();

        return coId;
    }

    /**
     * Reads the InvoiceId table rather than CentralizedInvoiceId, and it also yields a customer
     * order number for the same date.
     */
    public static MainInvoiceId makeTempInvoiceNumber() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int invoiceId = 1;
        String maxInvNo;
        String date;
        int kotId;
        int orderNo;

        MainInvoiceId mainInvId = new MainInvoiceId();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = dateFormat.format(new Date());

        String sql = "SELECT MAX(InvoiceId) AS maxInvoiceId FROM InvoiceId";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            invoiceId = cursor.getInt(cursor.getColumnIndexOrThrow("maxInvoiceId"));
            invoiceId = invoiceId + 1;


        }

        // Pads to five digits, yet the cutoff is the same 10000: 7 becomes "00007", 9999 becomes
        // "09999" and 10000 stays "10000".
        if (invoiceId < 10000) {
            maxInvNo = String.format(Locale.ENGLISH, "%05d", invoiceId);
        } else {
            maxInvNo = String.valueOf(invoiceId);
        }

        mainInvId.setInvoiceId(invoiceId);
        mainInvId.setDate(date);

        // No separator goes between the terminal id and the number here, unlike the order and KOT
        // numbers below.
        String invNo = ProfileData.getInstance().getTerminalId() + maxInvNo;
        mainInvId.setMainInvoiceNumber(invNo);


        orderNo = generateCustomerOrderNo(db, date);
        mainInvId.setOrderId(orderNo);
        mainInvId.setOrderNumber(ProfileData.getInstance().getTerminalId() + "-" + orderNo);

        kotId = getKotNo(db);
        mainInvId.setKotNumber(ProfileData.getInstance().getTerminalId() + "-" + kotId);
        mainInvId.setKotId(kotId);

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return mainInvId;
    }

}
