package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.Customer1;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.Login;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.StockTransactionQuery;
import com.valvovo.feature.pickme.data.model.remote.request.OrderStatusUpdate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBase2 {

    /**
     * The cursor must be on a row that has all the named columns. dualPrice is derived from the
     * same price column through reverseDualPricing.
     */
    private static com.norvenex.models.Modifier setEComModifier(Cursor cursor) {
        int id = cursor.getInt(getColumnIndex(cursor, "id"));
        String invoiceNumber = cursor.getString(getColumnIndex(cursor, "system_unique_id"));
        String lineNo = cursor.getString(getColumnIndex(cursor, "originalLineNo"));
        String productCode = cursor.getString(getColumnIndex(cursor, "product_code"));
        String code = cursor.getString(getColumnIndex(cursor, "code"));
        String name = cursor.getString(getColumnIndex(cursor, "addon_name"));
        double qty = cursor.getDouble(getColumnIndex(cursor, "qty"));
        double itemQty = cursor.getDouble(getColumnIndex(cursor, "item_qty"));
        double price = cursor.getDouble(getColumnIndex(cursor, "price"));
        double cost = cursor.getDouble(getColumnIndex(cursor, "cost"));

        double dualPrice = CommonMethod.reverseDualPricing(cursor.getDouble(getColumnIndex(cursor, "price")));

        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
        modifier.setId(id);
        modifier.setMainInvoiceNumber(invoiceNumber);
        modifier.setOriginalLineNo(lineNo);
        modifier.setProductCode(productCode);
        modifier.setCode(code);
        modifier.setName(name);
        modifier.setQty(qty);
        modifier.setItemQty(itemQty);
        modifier.setPrice(price);
        modifier.setDualPrice(dualPrice);
        modifier.setCost(cost);

        return modifier;
    }

    /**
     * Uses the caller's connection and does not close it. Only the cursor is closed. An empty
     * result gives an empty list.
     */
    private static List<CompositeItem> getEComCompositeListSimple(SQLiteDatabase db, String query) {
        List<CompositeItem> list = new ArrayList<>();

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CompositeItem item = setEComCompositeItem(cursor);
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * The cursor must be on a row with the composite columns. product_qty becomes the quantity and
     * seperate_item_qty the separate item quantity.
     */
    private static CompositeItem setEComCompositeItem(Cursor cursor) {
        CompositeItem item = new CompositeItem();
        item.setInvoiceNumber(cursor.getString(getColumnIndex(cursor, "system_unique_id")));
        item.setSystemProductLineNumber(cursor.getString(getColumnIndex(cursor, "originalLineNo")));
        item.setProductId(cursor.getString(getColumnIndex(cursor, "product_code")));
        item.setQty(cursor.getDouble(getColumnIndex(cursor, "product_qty")));
        item.setSeparateItemQty(cursor.getDouble(getColumnIndex(cursor, "seperate_item_qty")));
        return item;
    }

    public static void addEComOrderStatus(EComOrderStatus status) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("system_unique_id", status.getSystemUniqueId());
        values.put("order_reference_number", status.getOrderReferenceNumber());
        values.put("status", status.getStatus());
        values.put("status_name", status.getName());
        values.put("status_comment", status.getComment());
        values.put("order_channel", status.getChannel());
        values.put("license_key", status.getLicenseKey());
        values.put("date_time", status.getDateTime());

        sqLiteDatabase.insert("ECommerceOrderStatus", null, values);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Reads OrderingChannelsStatus, not the ECommerceOrderStatus table written by
     * addEComOrderStatus. With no matching row it returns an empty status whose name and
     * description stay unset.
     */
    public static EComOrderStatus getEComOrderStatus(int statusId) {
        String query = "SELECT * FROM OrderingChannelsStatus " +
                "WHERE status_id = " + statusId;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        EComOrderStatus status = new EComOrderStatus();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            status.setName(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
            status.setStatusDesc(cursor.getString(cursor.getColumnIndexOrThrow("status_desc")));
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    public static List<OpenBillReceipt> getAllPickMeOrders(String searchText, int status) {
        String whereClause = "WHERE 1=1 ";
        String limit = "";

        // A status of -1 or lower means no status filter, so orders of every status except 2 are
        // listed.
        if (status > -1) {
            whereClause += " AND pickme_order_header.order_status = " + status;
        }
        // searchText must not be null, since equals is called on it. An empty string means no
        // search, and then no LIMIT is applied either.
        if (!searchText.equals("")) {
            // Quotes are doubled so the search text stays inside the SQL string literals
            String search = searchText.replace("'", "''");
            whereClause += " AND (pickme_order_id LIKE '%" + search + "%' OR " +
                    "outlet_name LIKE '%" + search + "%' OR " +
                    "outlet_address LIKE '%" + search + "%' OR " +
                    "delivery_note LIKE '%" + search + "%' OR " +
                    "customer_contact_number LIKE '%" + search + "%' OR " +
                    "customer_address LIKE '%" + search + "%' OR " +
                    "delivery_mode LIKE '%" + search + "%' OR " +
                    "pickme_order_status LIKE '%" + search + "%')";
            // Only search results are capped at 25 rows, newest first by order_date and then
            // order_time. The unfiltered list has no row cap.
            limit = "LIMIT 25";
        }

        // The appended "AND order_status != 2" relies on whereClause always starting with "WHERE
        // 1=1", so the AND always follows a WHERE. Orders with order_status 2 are always left out,
        // whatever status is passed.
        String query = "SELECT "
                + "pickme_order_header.order_id, "
                + "pickme_order_header.pickme_order_id, "
                + "pickme_order_header.order_date, "
                + "pickme_order_header.order_time, "
                + "pickme_order_header.order_total, "
                + "pickme_order_header.payment_method, "
                + "pickme_order_header.pickme_order_status, "
                + "pickme_order_header.order_status, "
                + "pickme_order_header.delivery_mode, "
                + "pickme_order_header.delivery_note, "
                + "pickme_order_header.customer_contact_number, "
                + "pickme_order_header.customer_address, "
                + "pickme_order_header.outlet_name, "
                + "pickme_order_header.outlet_contact_number, "
                + "pickme_order_header.outlet_address, "
                + "'5' AS dataTable"
                + " FROM pickme_order_header "
                + whereClause
                + "  AND order_status != 2"
                + " GROUP BY pickme_order_header.order_id "
                + "ORDER BY "
                + "pickme_order_header.order_date DESC, "
                + "pickme_order_header.order_time DESC "
                + limit;
        Log.d("DataBase2", "_getAllPickMeOrders_ " + query);
        return getAllPickMeOrdersSimple(query);
    }

    /**
     * Each row becomes a PickMe open bill with only phone and address on the customer. The channel
     * code and name are fixed, and EComChannelWiseOrder is set to 1.
     */
    public static List<OpenBillReceipt> getAllPickMeOrdersSimple(String query) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> allPickMeOrders = new ArrayList<>();
        Cursor pickMeOrders = sqLiteDatabase.rawQuery(query, null);
        if (pickMeOrders.getCount() > 0) {
            pickMeOrders.moveToFirst();
            do {
                OpenBillReceipt openBillReceipt = new OpenBillReceipt();
                openBillReceipt.setMainInvoiceNumber(pickMeOrders.getString(getColumnIndex(pickMeOrders, "order_id")));
                openBillReceipt.seteComChannelChannelCode("PICKME");
                openBillReceipt.setEComOrderChannelName("PickMe");
                openBillReceipt.setReceiptTotal(pickMeOrders.getDouble(getColumnIndex(pickMeOrders, "order_total")));
                // The order date and time are joined with a single space into one dateTime string.
                openBillReceipt.setDateTime(pickMeOrders.getString(getColumnIndex(pickMeOrders, "order_date")) + " " + pickMeOrders.getString(getColumnIndex(pickMeOrders, "order_time")));
                openBillReceipt.setDataTable(pickMeOrders.getInt(getColumnIndex(pickMeOrders, "dataTable")));
                openBillReceipt.setEComReferenceNumber(pickMeOrders.getString(getColumnIndex(pickMeOrders, "pickme_order_id")));

                Customer1 eCommCustomer = new Customer1();
                eCommCustomer.setPhone(pickMeOrders.getString(getColumnIndex(pickMeOrders, "customer_contact_number")));
                eCommCustomer.setAddress(pickMeOrders.getString(getColumnIndex(pickMeOrders, "customer_address")));
                openBillReceipt.setCustomer(eCommCustomer);
                openBillReceipt.setEComChannelWiseOrder(1);
                allPickMeOrders.add(openBillReceipt);
            } while (pickMeOrders.moveToNext());
        }
        pickMeOrders.close();
        DatabaseManager.getInstance().closeDatabase();
        return allPickMeOrders;
    }

    /**
     * Returns a new, empty receipt rather than null when no header row matches orderId.
     */
    public static OpenBillReceipt getPickMeReceipt(String orderId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        OpenBillReceipt receipt = new OpenBillReceipt();
        String query = "SELECT "
                + "order_id, "
                + "pickme_order_id, "
                + "order_date, "
                + "order_time, "
                + "order_total, "
                + "payment_method, "
                + "pickme_order_status, "
                + "order_status, "
                + "delivery_mode, "
                + "delivery_note, "
                + "customer_contact_number, "
                + "customer_address, "
                + "outlet_name, "
                + "outlet_contact_number, "
                + "outlet_address, "
                + "'5' AS dataTable"
                + " FROM pickme_order_header "
                + "WHERE order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        Log.d("DataBase2", "_getPickMeReceipt_ " + query);
        Cursor pickMeOrder = sqLiteDatabase.rawQuery(query, null);
        // The helpers called from here reuse this open connection and do not close it.
        // closeDatabase must stay after them.
        if (pickMeOrder.moveToFirst()) {
            receipt = getPickMeReceiptSimple(sqLiteDatabase, pickMeOrder);
        }
        pickMeOrder.close();
        DatabaseManager.getInstance().closeDatabase();
        return receipt;
    }

    /**
     * The cursor must already be on a row. This also needs a logged-in ProfileData user for the
     * cashier name and a Login app key for the terminal.
     */
    private static OpenBillReceipt getPickMeReceiptSimple(SQLiteDatabase db, Cursor cursor) {
        String orderId = cursor.getString(getColumnIndex(cursor, "order_id"));
        String date = cursor.getString(getColumnIndex(cursor, "order_date"));
        String time = cursor.getString(getColumnIndex(cursor, "order_time"));

        OpenBillReceipt receipt = new OpenBillReceipt();
        receipt.setMainInvoiceNumber(orderId);
        receipt.setReceiptTotal(cursor.getDouble(getColumnIndex(cursor, "order_total")));
        receipt.seteComChannelChannelCode("PICKME");
        receipt.setEComOrderChannelName("PickMe");
        receipt.setPickMeOrderStatus(cursor.getInt(getColumnIndex(cursor, "order_status")));
        receipt.setEComReferenceNumber(cursor.getString(getColumnIndex(cursor, "pickme_order_id")));
        receipt.setDate(date);
        receipt.setTime(time);
        receipt.setDateTime(date + " " + time);
        receipt.setBillNote(cursor.getString(getColumnIndex(cursor, "delivery_note")));
        receipt.setDataTable(cursor.getInt(getColumnIndex(cursor, "dataTable")));
        receipt.setCashier(ProfileData.getInstance().getUser().getUserName());
        receipt.setReceiptItemList(getPickMeReceiptItems(db, orderId));
        Customer1 eCommCustomer = new Customer1();
        eCommCustomer.setAddress(cursor.getString(getColumnIndex(cursor, "customer_address")));
        eCommCustomer.setPhone(cursor.getString(getColumnIndex(cursor, "customer_contact_number")));
        receipt.setCustomer(eCommCustomer);
        // The whole order_total is recorded as one payment, and payment_method is stored as both
        // its type and its id.
        PaymentMethod pay = new PaymentMethod();
        pay.setInitialPaymentType(cursor.getString(getColumnIndex(cursor, "payment_method")));
        pay.paymentMethodId = cursor.getString(getColumnIndex(cursor, "payment_method"));
        pay.setPayAmount(cursor.getDouble(getColumnIndex(cursor, "order_total")));
        List<PaymentMethod> paymentMethod = new ArrayList<>();
        paymentMethod.add(pay);
        receipt.setPaymentMethodList(paymentMethod);
        receipt.setTerminal(getTerminal(db, Login.getInstance().getAppKey()));
        receipt.setNumberOfItem(pickMeNumberOfItems(db, orderId));
        receipt.setNumberOfQty(pickMeNumberOfQty(db, orderId));
        return receipt;
    }

    /**
     * COUNT(*) always returns one row, so this gives 0 for an order with no items.
     */
    private static int pickMeNumberOfItems(SQLiteDatabase db, String orderId) {
        String query = "SELECT COUNT(*) AS total FROM pickme_order_items WHERE order_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{orderId});
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
        }
        cursor.close();
        return count;
    }

    /**
     * SUM returns NULL when no items match. The isNull check keeps the result at 0 in that case.
     */
    private static int pickMeNumberOfQty(SQLiteDatabase db, String orderId) {
        String query = "SELECT SUM(product_qty) AS total_qty FROM pickme_order_items WHERE order_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{orderId});
        int totalQty = 0;
        if (cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndexOrThrow("total_qty"))) {
            totalQty = cursor.getInt(cursor.getColumnIndexOrThrow("total_qty"));
        }
        cursor.close();
        return totalQty;
    }

    /**
     * Uses the caller's connection and leaves it open. The LEFT JOIN keeps items that have no
     * matching Product row.
     */
    private static List<ReceiptItem1> getPickMeReceiptItems(SQLiteDatabase db, String orderId) {
        String query =
                "SELECT "
                        + "poi.order_id, "
                        + "poi.pickme_product_id, "
                        + "poi.product_code, "
                        + "poi.product_name, "
                        + "poi.product_qty, "
                        + "poi.product_total, "
                        + "poi.product_comment, "
                        + "p.stock_control, "
                        + "IFNULL(p.product_code, 0) AS pickMeItemAvailable, "
                        + "'5' AS dataTable"
                        + " FROM pickme_order_items poi"
                        + " LEFT JOIN Product p ON p.product_code = poi.product_code"
                        + " WHERE poi.order_id = " + DatabaseUtils.sqlEscapeString(orderId);

        Log.d("DataBase2", "_getPickMeReceiptItems_ " + query);
        List<ReceiptItem1> items = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReceiptItem1 item = getPickMeReceiptItemList(db, cursor, orderId);
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * The cursor must be on a row of the item query. Column lookups depend on the aliases used
     * there.
     */
    private static ReceiptItem1 getPickMeReceiptItemList(SQLiteDatabase db, Cursor cursor, String orderId) {
        ReceiptItem1 item = new ReceiptItem1();
        item.setOriginalLineNo(cursor.getString(getColumnIndex(cursor, "order_id")));
        item.setProductCode(cursor.getString(getColumnIndex(cursor, "product_code")));
        item.setProductName(cursor.getString(getColumnIndex(cursor, "product_name")));
        item.setSelectedQuantity(cursor.getDouble(getColumnIndex(cursor, "product_qty")));
        item.setItemPrice(cursor.getDouble(getColumnIndex(cursor, "product_total")));
        item.setStockControl(cursor.getInt(getColumnIndex(cursor, "stock_control")));
        item.setProductNotAvailableInProductTable(cursor.getInt(getColumnIndex(cursor, "pickMeItemAvailable")));
        item.setModifierList(getPickModifierListSimple(db, orderId));
        return item;
    }

    /**
     * Reads every option row of the order. It uses the caller's connection and does not close it.
     */
    private static List<com.norvenex.models.Modifier> getPickModifierListSimple(SQLiteDatabase db, String orderId) {
        String query = "SELECT "
                + "order_id, "
                + "pickme_product_id, "
                + "option_name, "
                + "option_item_name, "
                + "option_item_qty, "
                + "option_item_price, "
                + "option_ref_id"
                + " FROM pickme_order_options"
                + " WHERE order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        List<com.norvenex.models.Modifier> modifiers = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                com.norvenex.models.Modifier modifier = setPickMeModifier(cursor);
                modifiers.add(modifier);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modifiers;
    }

    private static com.norvenex.models.Modifier setPickMeModifier(Cursor cursor) {
        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
        modifier.setMainInvoiceNumber(cursor.getString(getColumnIndex(cursor, "order_id")));
        modifier.setProductCode(cursor.getString(getColumnIndex(cursor, "pickme_product_id")));
        modifier.setName(cursor.getString(getColumnIndex(cursor, "option_item_name")));
        modifier.setItemQty(cursor.getDouble(getColumnIndex(cursor, "option_item_qty")));
        modifier.setPrice(cursor.getDouble(getColumnIndex(cursor, "option_item_price")));
        return modifier;
    }

    /**
     * True when at least one item of the order maps to an active Product. That Product's KOT group
     * must be active and its device must be an enabled printer set to print orders. Items with no
     * Product row never count.
     */
    public static boolean checkPickMeKOTItemAvailable(String orderId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT pickme_order_items.product_code FROM pickme_order_items "
                + "INNER JOIN Product ON pickme_order_items.product_code = Product.product_code "
                + "INNER JOIN KOT_group_device ON Product.is_kot = KOT_group_device.KOT_group_id "
                + "INNER JOIN ExternalPrinter ON KOT_group_device.device_id = ExternalPrinter.id "
                + "WHERE Product.status = 1 "
                + "AND KOT_group_device.status = 1 "
                + "AND ExternalPrinter.print_orders = 1 "
                + "AND ExternalPrinter.is_enable = 1 "
                + "AND pickme_order_items.order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        Log.d("DataBase2", "_checkPickMeKOTItemAvailable_: " + query);
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        boolean isAvailable = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return isAvailable;
    }

    /**
     * Sets the status on every header row with this order_id. An unknown orderId changes nothing.
     */
    public static void updatePickMeOrderStatus(String orderId, int orderStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("order_status", orderStatus);
        db.update("pickme_order_header", values, "order_id = ?", new String[]{orderId});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one multi-row INSERT into StockTransaction from all receipt items, then updates shop
     * stock from the per-item maps.
     */
    public static void updatePickMeOrderItemStock(OpenBillReceipt pickMeOrder) {
        Log.d("DataBase2", "_savePickMeReceipt_shopStockUpdate start ");
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openDatabase();
        StringBuilder shopStockQuery = new StringBuilder();
        shopStockQuery.append("INSERT INTO StockTransaction (location_id,item_code,transaction_qty,transaction_type,transaction_reference,transaction_date,transaction_user,average_cost) VALUES ");
        HashMap<String, Boolean> isSuccess = new HashMap<>();
        List<HashMap<String, Double>> itemStockUpdate = new ArrayList<>();
        int queryConcatIndex = 0;
        // Iterate items and build the stock transaction insert
        for (ReceiptItem1 orderItem : pickMeOrder.getReceiptItemList()) {
            StockTransactionQuery query = addStockTransaction(pickMeOrder, orderItem, Constant.STOCK_TRANSACTION_TYPE_CREATE_ORDERS, pickMeOrder.getEComReferenceNumber());
            itemStockUpdate.add(query.getMap());
            // Items whose stock fragment is empty are left out of the INSERT. Their map is still
            // added to itemStockUpdate. Commas go only between fragments, so one item gives
            // "VALUES (...)" with no trailing comma.
            if (!query.getQuery().isEmpty()) {
                if (queryConcatIndex > 0) {
                    shopStockQuery.append(",");
                }
                shopStockQuery.append(query.getQuery());
                queryConcatIndex++;
            }
        }
        // With no fragments the statement would end at "VALUES ", so nothing is executed. The
        // database is still closed.
        if (queryConcatIndex > 0) {
            Log.d("DataBase2", "_savePickMeReceipt_shopStockUpdate " + shopStockQuery);
            boolean stockTransactionUpdateStatus = executeQueryWithErrorReporting(writableDatabase, shopStockQuery.toString());
            isSuccess.put("StockTransaction", stockTransactionUpdateStatus);
            // Update Shop stock table
            boolean shopStockUpdateStatus = executeQueryWithErrorReporting(writableDatabase, updateShopStock(itemStockUpdate));
            isSuccess.put("ShopStock", shopStockUpdateStatus);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns at most one update, built from the first matching header row. On any error it logs
     * and returns an empty list.
     */
    public static List<OrderStatusUpdate> getPickMeOrderStatusRows(String orderId, int orderStatus) {
        List<OrderStatusUpdate> updates = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT id, order_id" +
                " FROM pickme_order_header" +
                " WHERE order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        Log.d("DataBase2", "getPickMeOrderStatusRows: " + query);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Positional reads: index 0 is id and index 1 is order_id, matching the SELECT
                // order. Reordering the SELECT columns changes what is read here.
                long id = cursor.getLong(0);
                long lineId = cursor.getLong(1);

                OrderStatusUpdate update = new OrderStatusUpdate(
                        lineId,
                        orderStatus,
                        id
                );
                updates.add(update);
            }

        } catch (Exception e) {
            Log.e("DB", "getMultipleOrderStatusRows ERROR", e);
        } finally {
            if (cursor != null) cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return updates;
    }

    /**
     * Lists order items whose product_code has no Product row, each as "code - name", e.g. "P1 -
     * Tea". Errors are logged and give whatever was collected so far.
     */
    public static List<String> getPickMeMissingProducts(String orderId) {
        List<String> missingList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;

        try {
            String query =
                    "SELECT pickme_order_items.product_code, pickme_order_items.product_name " +
                            "FROM pickme_order_items " +
                            "LEFT JOIN Product ON pickme_order_items.product_code = Product.product_code " +
                            "WHERE pickme_order_items.order_id = ? " +
                            "AND Product.product_code IS NULL";

            cursor = db.rawQuery(query, new String[]{orderId});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String code = cursor.getString(0);
                    String name = cursor.getString(1);

                    missingList.add(code + " - " + name);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e("DataBase2", "getMissingProducts ERROR", e);
        } finally {
            if (cursor != null) cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return missingList;
    }

    /**
     * searchKey must not be null. Single quotes are removed rather than escaped, so "Tom's" is
     * searched as "Toms".
     */
    public static List<CategoryWithProductCount> getCategoryListWithProductCount(String searchKey) {
        String query = "SELECT Category.*,COUNT(Product.id) AS ProductCount"
                + " FROM Category LEFT JOIN Product ON Category.category_name = Product.category "
                + (!searchKey.isEmpty() ? " WHERE Category.category_name LIKE '%" + searchKey.replace("'", "") + "%' " : "")
                + "GROUP BY Category.category_name";
        return getCategoryListWithProductCountSimple(query);
    }

    private static List<CategoryWithProductCount> getCategoryListWithProductCountSimple(String query) {
        List<CategoryWithProductCount> categoryListWithProductCount = new ArrayList<>();
        // The cursor is read fully and closed before closeDatabase.
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor getCategories = writableDatabase.rawQuery(query, null);
        if (getCategories.getCount() > 0) {
            getCategories.moveToFirst();
            do {
                CategoryWithProductCount category = getCategoryObjWithProductCountSimple(getCategories);
                categoryListWithProductCount.add(category);
            } while (getCategories.moveToNext());
        }
        getCategories.close();
        DatabaseManager.getInstance().closeDatabase();
        return categoryListWithProductCount;
    }

    /**
     * Expects Category.* columns plus the ProductCount alias. getColumnIndexOrThrow fails if any
     * is missing.
     */
    private static CategoryWithProductCount getCategoryObjWithProductCountSimple(Cursor cursor) {

        CategoryWithProductCount category = new CategoryWithProductCount();
        category.setCategoryId(cursor.getInt(cursor.getColumnIndexOrThrow("category_id")));
        category.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
        category.setCategoryCode(cursor.getString(cursor.getColumnIndexOrThrow("item_classification_code")));
        category.setProductCount(cursor.getInt(cursor.getColumnIndexOrThrow("ProductCount")));
        category.setCategoryImagePath(cursor.getString(cursor.getColumnIndexOrThrow("imagePath")));
        return category;
    }

}
