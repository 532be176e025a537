package com.norvenex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Customer1;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads e-commerce receipts, their items, discounts, payments, taxes and modifiers from the
 * database and converts them into model objects.
 */
public class DataBase2 {

    /**
     * Maps a column name to an index without failing. getColumnIndex returns -1 for an unknown
     * name, and clamping that to 0 makes callers read the first column of the row instead of
     * throwing. Reads that must default to zero when a column is absent use getInt, getString or
     * getDouble below.
     */
    private static int getColumnIndex(Cursor cursor, String columnName) {
        int index = 0;
        try {
            return Math.max(cursor.getColumnIndex(columnName), 0);
        } catch (Exception e) {
            Log.d("DataBase2", "_getColumnIndex_" + " " + e.toString());
        }
        return index;
    }

    /**
     * Looks the column up with getColumnIndexOrThrow, so an absent column throws inside the try
     * and the method returns 0. getString and getDouble follow the same rule, returning "" and
     * 0.0.
     */
    private static int getInt(Cursor cursor, String columnName) {
        int value = 0;
        try {
            value = cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
        } catch (Exception e) {
            Log.d("DataBase2", "_getInt_" + " " + e.toString());
        }
        return value;
    }

    private static String getString(Cursor cursor, String columnName) {
        String value = "";
        try {
            value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        } catch (Exception e) {
            Log.d("DataBase2", "_getString_" + " " + e.toString());
        }
        return value;
    }

    private static double getDouble(Cursor cursor, String columnName) {
        double value = 0.0;
        try {
            value = cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
        } catch (Exception e) {
            Log.d("DataBase2", "_getDouble_" + " " + e.toString());
        }
        return value;
    }

    // ==================== E-Commerce Related Methods ====================

    public static List<OpenBillReceipt> getAllEComReceipts1(String searchText, String selectedReservationName) {
        // Neither argument may be null, since isEmpty and equals are called on them. Pass "" to
        // skip the reservation filter or the search.
        String conditionReservation = "";
        String limit = "";

        if (!selectedReservationName.isEmpty()) {
            // Orders with a row in ECommerceOrderStatus are left out. The same exclusion is
            // repeated in hasEComReceipts and hasEComReceiptNotViewed, so the three must change
            // together. The reservation match is exact after sqlEscapeString quotes the name.
            conditionReservation = "WHERE ECommerceKotTemp.system_unique_id NOT IN" +
                    "(SELECT system_unique_id FROM ECommerceOrderStatus) AND " +
                    " OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(selectedReservationName);
        } else {
            conditionReservation = "WHERE ECommerceKotTemp.system_unique_id NOT IN" +
                    "(SELECT system_unique_id FROM ECommerceOrderStatus)";
        }

        if (!searchText.equals("")) {
            // The pattern is quoted and its single quotes are escaped, but % and _ in the search
            // text still act as LIKE wildcards. SQLite's LIKE ignores ASCII case by default, so
            // the search is case-insensitive for Latin letters.
            String searchPattern = DatabaseUtils.sqlEscapeString("%" + searchText + "%");
            conditionReservation = conditionReservation + " AND " + "(" +
                    "order_channel LIKE " + searchPattern + " OR " +
                    "order_reference_number LIKE " + searchPattern + " OR " +
                    "OrderDestination.reservation_name LIKE " + searchPattern + " OR " +
                    "Customer.customer_name LIKE " + searchPattern + " OR " +
                    "Customer.customer_lname LIKE " + searchPattern + " OR " +
                    "Customer.phone LIKE " + searchPattern + " OR " +
                    "Customer.customer_code LIKE " + searchPattern + " OR " +
                    "Customer.email LIKE " + searchPattern +
                    ")";
            // The 25-row cap applies only while searching; the unfiltered list has no row limit.
            limit = "LIMIT 25";
        }

        // The trailing space keeps ORDER BY separate from the LIMIT clause appended straight after
        // it.
        String orderBy = "ORDER BY ECommerceKotTemp.order_date_time DESC ";

        // ECommerceKotTemp holds one row per order line, which is why getEComReceiptItems reads
        // several rows for one system_unique_id. Grouping by system_unique_id reduces the list to
        // one row per order, and the other selected columns come from one of that order's rows.
        // Every row also carries the constant dataTable 0.
        String sqlString = "SELECT ECommerceOrderingChannels.channel_name AS channel_name, ECommerceKotTemp.system_unique_id,ECommerceKotTemp.order_channel,ECommerceKotTemp.order_total,ECommerceKotTemp.order_date_time, " +
                "ECommerceKotTemp.order_reference_number, " + "0 AS dataTable," + "ECommerceKotTemp.customer_id,OrderDestination.reservation_name,ECommerceKotTemp.table_code" +
                " FROM ECommerceKotTemp" +
                " LEFT JOIN ECommerceOrderingChannels ON ECommerceKotTemp.order_channel = ECommerceOrderingChannels.channel_code" +
                " LEFT JOIN OrderDestination ON ECommerceKotTemp.table_code = OrderDestination.code" +
                " LEFT JOIN Customer ON ECommerceKotTemp.customer_id = Customer.customer_id" +

                " " + conditionReservation +
                " GROUP BY ECommerceKotTemp.system_unique_id" +
                " " + orderBy +
                limit;

        Log.d("DataBase2", "_getAllEComReceipts_" + " " + sqlString);

        return getAllEComReceiptsSimple(sqlString);
    }

    /**
     * True when at least one order not yet in ECommerceOrderStatus exists, limited to the given
     * reservation name when that name is non-empty. The name must not be null.
     */
    public static boolean hasEComReceipts(String selectedReservationName) {
        String conditionReservation = "";

        if (!selectedReservationName.isEmpty()) {
            conditionReservation = " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(selectedReservationName);
        }

        String sqlString = "SELECT system_unique_id FROM ECommerceKotTemp" +
                " LEFT JOIN OrderDestination ON ECommerceKotTemp.table_code = OrderDestination.code" +
                " WHERE system_unique_id NOT IN(SELECT system_unique_id FROM ECommerceOrderStatus) " +
                conditionReservation;

        // Each openDatabase here is matched by one closeDatabase after the cursor is closed. The
        // helpers that take a SQLiteDatabase argument never open or close it.
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(sqlString, null);

        // Counts order lines rather than orders, but only whether the count is above zero is used.
        boolean status = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    /**
     * True when any line of an order not in ECommerceOrderStatus still has is_viewed = 0, across
     * all reservations.
     */
    public static boolean hasEComReceiptNotViewed() {
        String sqlString = "SELECT id FROM ECommerceKotTemp" +
                " WHERE ECommerceKotTemp.is_viewed = 0 AND " +
                "ECommerceKotTemp.system_unique_id NOT IN" +
                "(SELECT system_unique_id FROM ECommerceOrderStatus)";

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(sqlString, null);
        boolean status = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    public static void markEComReceiptAsViewed(String orderRefId) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("is_viewed", 1);
        // Updates every line of the order at once. The is_viewed = 0 condition makes a repeated
        // call change no rows.
        database.update("ECommerceKotTemp", values,
                "system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefId) + " AND is_viewed = 0", null);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Runs caller-built SQL and expects the columns selected in getAllEComReceipts1; a column the
     * query lacks reads as column 0 through getColumnIndex. The per-row customer lookup reuses
     * this open database, so it must run before closeDatabase below.
     */
    public static List<OpenBillReceipt> getAllEComReceiptsSimple(String sqlString) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> invoiceList = new ArrayList<>();
        Cursor cursor = database.rawQuery(sqlString, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt r = new OpenBillReceipt();

                String mainInvoiceNumber = cursor.getString(getColumnIndex(cursor, "system_unique_id"));
                String channelCode = cursor.getString(getColumnIndex(cursor, "order_channel"));
                String channelName = cursor.getString(getColumnIndex(cursor, "channel_name"));
                double orderTotal = cursor.getDouble(getColumnIndex(cursor, "order_total"));
                String orderDateTime = cursor.getString(getColumnIndex(cursor, "order_date_time"));
                int dataTable = cursor.getInt(getColumnIndex(cursor, "dataTable"));
                String referenceNumber = cursor.getString(getColumnIndex(cursor, "order_reference_number"));
                String customerId = cursor.getString(getColumnIndex(cursor, "customer_id"));
                String customerTable = cursor.getString(getColumnIndex(cursor, "table_code"));
                String reservationName = cursor.getString(getColumnIndex(cursor, "reservation_name"));
                // A null customer_id becomes the text "null" through String.valueOf, so the lookup
                // only matches a customer whose id is that text. setCustomerId below then stores
                // the raw value, null included, on whatever getCustomerSimple returned.
                Customer1 customer = getCustomerSimple(database, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId)));
                customer.setCustomerId(customerId);
                r.setMainInvoiceNumber(mainInvoiceNumber);
                r.seteComChannelChannelCode(channelCode);
                r.setEComOrderChannelName(channelName);
                r.setReceiptTotal(orderTotal);
                r.setDateTime(orderDateTime);
                r.setDataTable(dataTable);
                r.setEComReferenceNumber(referenceNumber);

                //Set customer
                r.setCustomer(customer);

                //Selected reservation
                r.setSelectedReservationList(getEcomSelectedReservation(customerTable, reservationName));

                r.setEComChannelWiseOrder(1);

                invoiceList.add(r);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return invoiceList;
    }

    /**
     * Returns an empty list when there is no table code. Otherwise it returns one entry whose
     * table name is never null, with an absent reservation giving "".
     */
    private static List<SelectedReservationModel> getEcomSelectedReservation(String customerTable, String reservationName) {
        List<SelectedReservationModel> reservationModelList = new ArrayList<>();

        if (customerTable != null && !customerTable.isEmpty()) {
            if (reservationName == null) {
                reservationName = "";
            }

            Log.d("DataBase2", "_getEcomSelectedReservation_" + " tableCode=" + customerTable + " - tableName=" + reservationName);
            SelectedReservationModel model = new SelectedReservationModel();
            model.setCode(customerTable);
            model.setTableName(reservationName);
            Log.d("DataBase2", "_getEcomSelectedReservation_" + " " + customerTable + " - " + model.getTableName());
            reservationModelList.add(model);
        }

        return reservationModelList;
    }

    /**
     * Never returns null: when no line of the order has product_type_number 1, the empty
     * OpenBillReceipt created above is returned. The header fields come from the first such line.
     */
    public static OpenBillReceipt getEComReceiptByOrderReferenceNumber(Context c, String orderRefNumber) {
        OpenBillReceipt r = new OpenBillReceipt();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT ECommerceOrderingChannels.channel_name AS channel_name, " +
                "system_unique_id," +
                "license_key," +
                "location_id," +
                "order_total," +
                "order_date," +
                "order_time," +
                "order_date_time," +
                "order_type," +
                "comment," +
                "table_code," +
                "customer_id," +
                "order_channel," +
                "order_reference_number," +
                "order_reference_id," +
                "channel_order_status_id," +
                "channel_order_status_name," +
                "system_order_status," +
                "0" + " AS dataTable" + "," +
                "OrderDestination.reservation_name" +
                " FROM ECommerceKotTemp" +
                " LEFT JOIN ECommerceOrderingChannels ON ECommerceKotTemp.order_channel = ECommerceOrderingChannels.channel_code" +
                " LEFT JOIN OrderDestination ON ECommerceKotTemp.table_code = OrderDestination.code" +
                " WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(orderRefNumber)) +
                " AND product_type_number = 1" +
                " LIMIT 1";


        Log.d("DataBase2", "_getReceiptByMainInvoiceNumber_" + " " + sql);
        Cursor cursor = database.rawQuery(sql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            r = getEComReceiptSimple(c, database, cursor);
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return r;
    }

    /**
     * The cursor must already be on the header row. All child lookups use the caller's database
     * handle, which stays open until the caller closes it.
     */
    private static OpenBillReceipt getEComReceiptSimple(Context context, SQLiteDatabase database, Cursor cursor) {
        String orderRefNumber = cursor.getString(getColumnIndex(cursor, "system_unique_id"));
        OpenBillReceipt r = new OpenBillReceipt();

        r.setMainInvoiceNumber(orderRefNumber);
        r.setOriginalLicenseKey(cursor.getString(getColumnIndex(cursor, "license_key")));
        r.setLocationId(cursor.getString(getColumnIndex(cursor, "location_id")));
        r.setReceiptTotal(cursor.getDouble(getColumnIndex(cursor, "order_total")));
        r.setDate(cursor.getString(getColumnIndex(cursor, "order_date")));
        r.setTime(cursor.getString(getColumnIndex(cursor, "order_time")));
        r.setDateTime(cursor.getString(getColumnIndex(cursor, "order_date_time")));
        r.setOrderType(cursor.getString(getColumnIndex(cursor, "order_type")));
        r.setBillNote(cursor.getString(getColumnIndex(cursor, "comment")));
        r.setDataTable(cursor.getInt(getColumnIndex(cursor, "dataTable")));
        // The cashier is the currently logged-in user, not a value stored with the order.
        r.setCashier(ProfileData.getInstance().getUser().getUserName());
        //E-Commerce
        r.setEComSystemUniqueId(cursor.getString(getColumnIndex(cursor, "system_unique_id")));
        r.seteComChannelChannelCode(cursor.getString(getColumnIndex(cursor, "order_channel")));
        r.setEComReferenceNumber(cursor.getString(getColumnIndex(cursor, "order_reference_number")));
        r.setEComReferenceId(cursor.getString(getColumnIndex(cursor, "order_reference_id")));
        r.setEComChannelOrderStatusName(cursor.getString(getColumnIndex(cursor, "channel_order_status_name")));
        r.setEComSystemOrderStatus(cursor.getInt(getColumnIndex(cursor, "system_order_status")));
        r.setEComOrderChannelName(cursor.getString(getColumnIndex(cursor, "channel_name")));
        r.setEComChannelWiseOrder(1);

        //Selected reservation
        String customerTable = cursor.getString(getColumnIndex(cursor, "table_code"));
        String reservationName = cursor.getString(getColumnIndex(cursor, "reservation_name"));
        List<SelectedReservationModel> selectedReservationModelList = getEcomSelectedReservation(customerTable, reservationName);
        r.setSelectedReservationList(selectedReservationModelList);

        List<ReceiptItem1> itemList = getEComReceiptItems(database, orderRefNumber);
        r.setReceiptItemList(itemList);

        String customerId = cursor.getString(getColumnIndex(cursor, "customer_id"));
        Customer1 customer = getCustomerSimple(database, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId)));
        customer.setCustomerId(customerId);
        r.setCustomer(customer);

        //set Discount
        String _str = "SELECT * FROM ECommerceInvoiceDiscount WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = ''";
        // Only rows whose originalLineNo is the empty string count as order-level. Rows carrying a
        // line number are read per item in getEComReceiptItemList, and a NULL originalLineNo
        // matches neither query.
        List<Discount1> discountList = getEComDiscountListSimple(database, _str);
        r.setDiscountList(discountList);

        //Set Payment
        List<PaymentMethod> paymentMethodList = getEComPaymentListSimple(database, "SELECT * FROM ECommerceInvoicePayment WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber));
        r.setPaymentMethodList(paymentMethodList);

        // Fixed Charges set properties
        String selectQuery = "SELECT * FROM ECommerceInvoiceTax WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = ''";
        // Order-level charges use the same empty-originalLineNo rule as the order discounts.
        List<ItemTax> fixedChargesList = getEComTaxes(database, selectQuery);
        r.setFixedCharges(fixedChargesList);

        //Set terminal
        r.setTerminal(getTerminal(database, r.getOriginalLicenseKey()));

        r.setNumberOfItem(getNumberOfItems(database, orderRefNumber, "ECommerceKotTemp", "system_unique_id"));
        r.setNumberOfQty(getNumberOfQty(database, orderRefNumber, "ECommerceKotTemp", "system_unique_id"));

        return r;
    }

    private static List<ReceiptItem1> getEComReceiptItems(SQLiteDatabase database, String systemUniqueId) {
        // The INNER JOIN drops any line whose itemcode has no Product row, and IFNULL keeps
        // measurement from being null.
        String stringQuery = "SELECT ECommerceKotTemp.*,Product.is_kot, IFNULL(Product.measurement,'') AS measurement, Product.stock_control " +
                " FROM ECommerceKotTemp INNER JOIN Product ON ECommerceKotTemp.itemcode = Product.product_code" +
                " WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(systemUniqueId);

        Log.d("DataBase2", "_getEComReceiptItems_" + " " + stringQuery);

        List<ReceiptItem1> itemList = new ArrayList<>();

        Cursor c = database.rawQuery(stringQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                ReceiptItem1 item = getEComReceiptItemList(database, c, systemUniqueId);
                itemList.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return itemList;
    }

    /**
     * Runs four more queries per line, each keyed by system_unique_id and the line's
     * originalLineNo, to attach discounts, taxes, modifiers and composite items.
     */
    private static ReceiptItem1 getEComReceiptItemList(SQLiteDatabase database, Cursor cursor, String orderRefNumber) {
        ReceiptItem1 item = new ReceiptItem1();
        item.setOriginalLineNo(cursor.getString(getColumnIndex(cursor, "originalLineNo")));
        item.setProductCode(cursor.getString(getColumnIndex(cursor, "itemcode")));
        item.setProductName(cursor.getString(getColumnIndex(cursor, "product_name")));
        // quantity is stored multiplied by 1000
        item.setSelectedQuantity(cursor.getDouble(getColumnIndex(cursor, "qty")) / 1000.0);
        item.setItemPrice(cursor.getDouble(getColumnIndex(cursor, "product_price")));
        item.setItemCost(cursor.getDouble(getColumnIndex(cursor, "product_cost")));
        item.setProductTypeNumber(cursor.getInt(getColumnIndex(cursor, "product_type_number")));
        item.setIsComposite(cursor.getInt(getColumnIndex(cursor, "is_composite")));
        item.setIsCombo(cursor.getInt(getColumnIndex(cursor, "is_combo")));
        item.setIsKot(cursor.getInt(getColumnIndex(cursor, "is_kot")));
        item.setItemRemark(cursor.getString(getColumnIndex(cursor, "item_remark")));
        item.setMeasurement(cursor.getString(getColumnIndex(cursor, "measurement")));
        // Unlike the neighbouring reads, this uses getInt, so when the query lacks stock_control
        // the value is 0 rather than the first column.
        item.setStockControl(getInt(cursor, "stock_control"));

        //Set Discount
        String sqlString = "SELECT * FROM ECommerceInvoiceDiscount WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        List<Discount1> discountList = getEComDiscountListSimple(database, sqlString);
        item.setDiscountList(discountList);

        // Item Taxes set properties
        String selectQuery = "SELECT * FROM ECommerceInvoiceTax WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        List<ItemTax> itemTaxList = getEComTaxes(database, selectQuery);
        item.setItemTaxList(itemTaxList);

        // Set Modifiers
        String sql = "SELECT * FROM ECommerceInvoiceAddonsItems WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) + " AND " +
                "originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        List<com.norvenex.models.Modifier> modifiers = getEComModifierListSimple(database, sql);
        item.setModifierList(modifiers);

        //Set Composite item
        String _sql = "SELECT * FROM ECommerceCompositeItemSale WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) + " AND " +
                "originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        item.setCompositeItemList(getEComCompositeListSimple(database, _sql));
        return item;
    }

    /**
     * Owns only its cursor and leaves the database handle open for the caller. An empty result
     * gives an empty list, never null. The tax, payment and modifier list readers follow the same
     * rule.
     */
    private static List<Discount1> getEComDiscountListSimple(SQLiteDatabase database, String sqlString) {
        List<Discount1> discountList = new ArrayList<>();

        Cursor cursor = database.rawQuery(sqlString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Discount1 discount = setEComDiscount(cursor);
                discountList.add(discount);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return discountList;
    }

    private static Discount1 setEComDiscount(Cursor c) {
        Discount1 discount = new Discount1();
        discount.setId(c.getInt(getColumnIndex(c, "id")));
        discount.setMainInvoiceNumber(c.getString(getColumnIndex(c, "system_unique_id")));
        discount.setOriginalLineNo(c.getString(getColumnIndex(c, "originalLineNo")));
        discount.setPlanId(c.getString(getColumnIndex(c, "plan_id")));
        discount.setPlanName(c.getString(getColumnIndex(c, "plan_name")));
        discount.setDiscountType(c.getString(getColumnIndex(c, "discount_type")));

        // Column names cross over here: discount_value holds the calculated amount and
        // discount_ref the configured discount value. Keep this mapping if either side is renamed.
        double calculatedDiscountValue = c.getDouble(getColumnIndex(c, "discount_value"));
        discount.setCalculatedDiscountValue(calculatedDiscountValue);
        discount.setDiscountValue(c.getDouble(getColumnIndex(c, "discount_ref")));


        return discount;
    }

    private static List<PaymentMethod> getEComPaymentListSimple(SQLiteDatabase database, String selectQuery) {
        List<PaymentMethod> paymentMethodList = new ArrayList<>();

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentMethodList.add(setEComPayment(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paymentMethodList;
    }

    private static PaymentMethod setEComPayment(Cursor c) {
        PaymentMethod method = new PaymentMethod();
        method.setId(c.getInt(getColumnIndex(c, "id")));
        method.setMainInvoiceNumber(c.getString(getColumnIndex(c, "system_unique_id")));
        method.setPayAmount(c.getDouble(getColumnIndex(c, "Amount")));
        method.setPaymentReference(c.getString(getColumnIndex(c, "PaymentReference")));
        method.setIsAdvance(c.getInt(getColumnIndex(c, "is_advance")));
        // payment_type is written both to paymentMethodId and to the initial payment type.
        method.paymentMethodId = c.getString(getColumnIndex(c, "payment_type"));
        method.setInitialPaymentType(c.getString(getColumnIndex(c, "payment_type")));
        method.setPaymentMethodName(c.getString(getColumnIndex(c, "payment_method_name")));

        return method;
    }

    private static List<ItemTax> getEComTaxes(SQLiteDatabase database, String selectQuery) {
        List<ItemTax> itemTaxList = new ArrayList<>();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ItemTax itemTax = setEComItemTax(cursor);
                itemTaxList.add(itemTax);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return itemTaxList;
    }

    private static ItemTax setEComItemTax(Cursor c) {
        ItemTax itemTax = new ItemTax();
        itemTax.setMainInvoiceNumber(c.getString(getColumnIndex(c, "system_unique_id")));
        itemTax.setOriginalLineNumber(c.getString(getColumnIndex(c, "originalLineNo")));
        itemTax.setProductCode(c.getString(getColumnIndex(c, "product_code")));

        itemTax.setTaxCode(c.getString(getColumnIndex(c, "tax_code")));
        // fall back to the tax code when no tax name is stored
        itemTax.setTaxName(c.getString(!c.getString(getColumnIndex(c, "tax_name")).isEmpty() ? getColumnIndex(c, "tax_name") : getColumnIndex(c, "tax_code")));
        itemTax.setTaxValueType(c.getString(getColumnIndex(c, "tax_value_type")));
        itemTax.setTaxPercentage(c.getDouble(getColumnIndex(c, "tax_percentage")));

        // tax_type maps to the tax mode and apply_tax_after_other_taxes to the apply time.
        // is_charge sets whether the row is a charge or a tax.
        itemTax.setTaxMode(c.getInt(getColumnIndex(c, "tax_type")));
        itemTax.setItemTaxTotal(c.getDouble(getColumnIndex(c, "item_tax")));

        itemTax.setIsChargeORTax(c.getInt(getColumnIndex(c, "is_charge")));
        itemTax.setTaxApplyTime(c.getInt(getColumnIndex(c, "apply_tax_after_other_taxes")));

        return itemTax;

    }

    private static List<com.norvenex.models.Modifier> getEComModifierListSimple(SQLiteDatabase database, String sqlString) {
        List<com.norvenex.models.Modifier> modifierList = new ArrayList<>();

        Cursor c = database.rawQuery(sqlString, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                com.norvenex.models.Modifier modifier = setEComModifier(c);
                modifierList.add(modifier);
            } while (c.moveToNext());
        }
        c.close();
        return modifierList;
    }

}
