package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.MenuList;
import com.norvenex.adapter.PaymentOption;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.job.StockAdjustmentConfirm;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.models.SingletonReceipt;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataBase extends SQLiteOpenHelper {

    public void addMenuListData(SQLiteDatabase db){
        Log.i("Save DB", "Menu List Data Save\n" );
        List<MenuList> menuLists = new ArrayList<>();
        menuLists.add(new MenuList("Sales", "other_charges_si", 2));
        menuLists.add(new MenuList("Sales", "pro_credit_note_cash_refund_si", 2));
        menuLists.add(new MenuList("Sales", "sales_cancel_creditnote", 2));
        menuLists.add(new MenuList("Sales", "more_option", 2));
        menuLists.add(new MenuList("Sales", "sales_past_invoices", 2));
        menuLists.add(new MenuList("Sales", "payment_method", 2));
        menuLists.add(new MenuList("Sales", "title_cash_si", 0));
        menuLists.add(new MenuList("Sales", "kot_note_si", 0));
        menuLists.add(new MenuList("Sales", "customer_credit_setl_si", 0));
        menuLists.add(new MenuList("Sales", "manage_table_si", 0));
        menuLists.add(new MenuList("Sales", "currency_in_bill_si", 0));
        menuLists.add(new MenuList("Sales", "manage_employee_si", 0));
        menuLists.add(new MenuList("Sales", "print_inv_order_type_si", 0));
        menuLists.add(new MenuList("Sales", "cancel_credit_setl_si", 0));

        menuLists.add(new MenuList("Product", "creat_products", 2));
        menuLists.add(new MenuList("Product", "category_view_si", 2));
        menuLists.add(new MenuList("Product", "more_option", 2));
        menuLists.add(new MenuList("Product", "addons_info_si", 0));
        menuLists.add(new MenuList("Product", "rm_title_si", 0));
        menuLists.add(new MenuList("Product", "manage_tax_si", 0));
        menuLists.add(new MenuList("Product", "grn_print_si", 0));
        menuLists.add(new MenuList("Product", "adjustment_grn_si", 0));
        menuLists.add(new MenuList("Product", "delete_past_grn_si", 0));
        menuLists.add(new MenuList("Product", "view_stock_si", 0));
        menuLists.add(new MenuList("Product", "grn_wise_stock_si", 0));
        menuLists.add(new MenuList("Product", "return_stock_si", 0));
        menuLists.add(new MenuList("Product", "return_view_si", 0));
        menuLists.add(new MenuList("Product", "stock_transfer_si", 0));
        menuLists.add(new MenuList("Product", "cancel_past_st_transfer_si", 0));
        menuLists.add(new MenuList("Product", "sup_title", 0));
        menuLists.add(new MenuList("Product", "unit_measurement_si", 0));

        menuLists.add(new MenuList("Reports", "past_invoices_si", 2));
        menuLists.add(new MenuList("Reports", "item_sales_si", 2));
        menuLists.add(new MenuList("Reports", "daily_sales_si", 2));
        menuLists.add(new MenuList("Reports", "category_report", 2));
        menuLists.add(new MenuList("Reports", "cashier_daily_sales_si", 2));
        menuLists.add(new MenuList("Reports", "cash_return_si", 2));
        menuLists.add(new MenuList("Reports", "report_cr_si", 2));
        menuLists.add(new MenuList("Reports", "more_option_report", 2));
        menuLists.add(new MenuList("Reports", "past_invoices_delete_si", 0));
        menuLists.add(new MenuList("Reports", "past_grn_si", 0));
        menuLists.add(new MenuList("Reports", "check_daily_stock_movement_si", 0));
        menuLists.add(new MenuList("Reports", "return_report_si", 0));
        menuLists.add(new MenuList("Reports", "stock_movement_si", 0));
        menuLists.add(new MenuList("Reports", "past_st_si", 0));
        menuLists.add(new MenuList("Reports", "report_credit_settlement", 0));
        menuLists.add(new MenuList("Reports", "report_day_end_si", 0));
        menuLists.add(new MenuList("Reports", "report_cash_si", 0));
        menuLists.add(new MenuList("Reports", "report_kot", 0));
        menuLists.add(new MenuList("Reports", "pro_table_sales_si", 0));
        menuLists.add(new MenuList("Reports", "supplier_report_si", 0));
        menuLists.add(new MenuList("Reports", "report_user_acces", 0));

        try {

            // No transaction wraps the loop, so an exception part way keeps the rows already
            // inserted. insert returns -1 rather than throwing on a constraint failure, so one
            // failed row does not end the loop.
            for (int i = 0; i < menuLists.size(); i++) {

                ContentValues values = new ContentValues();

                values.put("category", menuLists.get(i).getCategory());
                values.put("menu_name", menuLists.get(i).getMenuName());
                values.put("status", menuLists.get(i).isStatus());

                db.insert("MenuItem", null, values);
            }
        } catch (Exception e){
            e.getStackTrace();
        }
    }

    /**
     * Inserts a single row into the handle the caller passes. Nothing is opened or closed here.
     */
    public void addMenuListData(SQLiteDatabase db, String category, String menuName, int status){

        ContentValues values = new ContentValues();

        values.put("category", category);
        values.put("menu_name", menuName);
        values.put("status", status);

        db.insert("MenuItem", null, values);
    }

    public void updateMenuListData(String category, String menuName , Integer status){
        String[] test = new String[]{category, menuName};
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("status", status);
        // Matches on category and menu name together, so only that one menu entry changes. A null
        // status is written as NULL.
        db.update("MenuItem", values, "category=? AND menu_name=?", test);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<MenuList> getMenuListData(String category, Integer status) {

        List<MenuList> menuList = new ArrayList<>();

        // Returns rows whose status differs from the given one. A null status yields "status!=
        // null", which is never true in SQL, so the list comes back empty. The six listed menu
        // names are always left out, whatever their status.
        String selectQuery =
                "SELECT * FROM MenuItem" +
                        " WHERE category = " + DatabaseUtils.sqlEscapeString(category) +
                        " AND status!= " + status +
                        " AND menu_name NOT IN (" +
                            "'addons_info_si'," +
                            "'manage_tax_si'," +
                            "'grn_wise_stock_si'," +
                            "'sup_title'," +
                            "'rm_title_si'," +
                            "'unit_measurement_si'" +
                        ")";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                menuList.add(new MenuList(
                        cursor.getString(cursor.getColumnIndex("category")),
                        cursor.getString(cursor.getColumnIndex("menu_name")),
                        cursor.getInt(cursor.getColumnIndex("status"))))
                ;
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return menuList;
    }

    public void insertStockAdjustment(Integer ID,Integer unique_id, Integer stock_available, String productsIDs) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is. The time is the
        // device's local time.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String current_time = simpleDate.format(new Date());

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();

        values.put("request_id", ID);
        values.put("unique_id", unique_id);
        values.put("stock_available", stock_available);
        values.put("create_date", current_time);
        // New adjustments always start with status 0 and confirm 0.
        values.put("status", 0);
        values.put("confirm", 0);
        values.put("productsIDs", productsIDs);

        db.insert("Stock_adjustment", null, values);
    }

    public void updateStockAdjustment(Integer ID, Integer status, Integer confirm, String updatProductID) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("productsIDs", updatProductID);
        values.put("confirm", confirm);
        // Every row with this request_id is updated. A null ID gives "request_id = null", which
        // matches nothing.
        db.update("Stock_adjustment", values, "request_id = " + ID, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<StockAdjustmentConfirm> getStackAdjustmentStatus() {
        List<StockAdjustmentConfirm> stockAdjustmentConfirmList = new ArrayList<>();

        // Only the newest row (highest Id) with confirm 4 is read, so the list holds zero or one
        // entry.
        String selectQue = "SELECT * FROM Stock_adjustment Where confirm = 4 ORDER BY Id DESC LIMIT 1 ";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQue, null);

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            int id = cursor.getInt(cursor.getColumnIndex("request_id"));
            int unique_id = cursor.getInt(cursor.getColumnIndex("unique_id"));
            String products_ids = cursor.getString(cursor.getColumnIndex("productsIDs"));
            // The model's status is taken from the confirm column, not from status.
            int status = cursor.getInt(cursor.getColumnIndex("confirm"));

            stockAdjustmentConfirmList.add(new StockAdjustmentConfirm(id, unique_id, status, products_ids));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return stockAdjustmentConfirmList;
    }

    public void addPaymentList(SQLiteDatabase db){
        Log.i("Save DB", "payment List Data Save\n" );
        List<PaymentOption> paymentOption = new ArrayList<>();
        paymentOption.add(new PaymentOption("Cash","Cash",4, 1, 1));
        paymentOption.add(new PaymentOption("Card","Card",4, 1, 1));
        paymentOption.add(new PaymentOption("Cheque","Cheque",2, 1, 0));
        paymentOption.add(new PaymentOption("Credit","Credit",2, 1,1));
        paymentOption.add(new PaymentOption("Credit Note","Credit Note",3, 1,0));
        paymentOption.add(new PaymentOption("Points","Points",3, 1,0));
        paymentOption.add(new PaymentOption("Staff","Staff",3, 1,0));

        try {

            for (int i = 0; i < paymentOption.size(); i++) {

                ContentValues values = new ContentValues();

                values.put("paymentMethod", paymentOption.get(i).getPaymentId());
                values.put("payment_method_name", paymentOption.get(i).getPaymentMethodName());
                values.put("status", paymentOption.get(i).getStatus());
                values.put("is_backup", paymentOption.get(i).getBackup());
                values.put("isEnable", paymentOption.get(i).isEnable);

                // REPLACE deletes any row that clashes on a unique key and inserts a new one.
                // Seeding again therefore resets columns not set here to their defaults on
                // replaced rows. A row that still fails to insert returns -1 and does not stop the
                // loop.
                long ok = db.replace("paymentOption", null, values);

                System.out.println("__addPaymentList__ "+ok);
            }
        } catch (Exception e){
            e.getStackTrace();
            System.out.println("__addPaymentList__ E "+e.toString());
        }
    }


    public List<PaymentOption> getPaymentMethodsListForUpload() {

        List<PaymentOption> paymentOptions = new ArrayList<>();

        // There is no isEnable or delete_flag filter, so disabled and flagged rows with is_backup
        // 0 are included.
        String selectQuery = "SELECT * FROM paymentOption WHERE is_backup= 0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int payCode = cursor.getInt(cursor.getColumnIndex("payCode"));
                String paymentMethod = cursor.getString(cursor.getColumnIndex("paymentMethod"));
                String paymentMethodName = cursor.getString(cursor.getColumnIndex("payment_method_name"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int isBackup = cursor.getInt(cursor.getColumnIndex("is_backup"));
                String dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
                String createUser = cursor.getString(cursor.getColumnIndex("CreateUser"));
                int deleteFlag = cursor.getInt(cursor.getColumnIndex("delete_flag"));

                paymentOptions.add(new PaymentOption(payCode, paymentMethod, paymentMethodName, status, isBackup, deleteFlag, dateTime, createUser));

            } while (cursor.moveToNext());
        }
        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();

        return paymentOptions;
    }

    /**
     * Same filter and order as getPaymentOptionList(String), but it returns names only. One open
     * covers both the order lookup and the query.
     */
    public List<String> getPaymentMethods(String type){

        List<String> paymentM = new ArrayList<>();
        String selectQuery;

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String pm_orders = getPaymentMethodsOrder(db);
        System.out.println("___getPaymentMethodsOrder___ "+pm_orders);
        if(pm_orders.equals("")){
            selectQuery = "SELECT * FROM paymentOption" +
                    " WHERE isEnable = 1" +
                    " AND " + type + " = 1";
        }else {
            selectQuery = "SELECT * FROM paymentOption" +
                    " WHERE isEnable = 1" +
                    " AND " + type + " = 1" +
                    " " + pm_orders ;
        }

        System.out.println("___getPaymentMethodsForPayment___ " + selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                String paymentMethod = cursor.getString(cursor.getColumnIndex("payment_method_name"));
                paymentM.add(paymentMethod);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paymentM;
    }

    public PaymentOptionModel getPaymentOptionCashDetails(String paymentMethodId) {
        // A null id becomes the text "null" through String.valueOf and matches only a row whose
        // paymentMethod is literally that text.
        String selectQuery = "SELECT * FROM paymentOption WHERE isEnable = 1 AND paymentMethod = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(paymentMethodId));

        return getPaymentOptionSimple(selectQuery);
    }



    /**
     * The type value is spliced in as a column name, not escaped. It must name a 0/1 column of
     * paymentOption.
     */
    public List<PaymentOptionModel> getPaymentOptionList(String type) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String pm_orders = getPaymentMethodsOrder(db);

        // The database is closed here before the list query runs, because
        // getPaymentOptionListSimple opens and closes its own handle.
        DatabaseManager.getInstance(this).closeDatabase();

        String selectQuery;
        if(pm_orders.equals("")){
            selectQuery = "SELECT * FROM paymentOption WHERE isEnable = 1 AND " +
                    type + " = 1";
        }else {
            selectQuery = "SELECT * FROM paymentOption WHERE isEnable = 1 AND " +
                    type + " = 1 " +  pm_orders;
        }

        return getPaymentOptionListSimple(selectQuery);
    }

    public List<PaymentOptionModel> getDefaultSurchargeValues(){
        // No isEnable filter, so disabled methods with a surcharge are returned too.
        String selectQuery = "SELECT * FROM paymentOption WHERE surcharge_value > 0";

        return getPaymentOptionListSimple(selectQuery);
    }

    public List<PaymentOptionModel> getPaymentOptionList(boolean asInvoice) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String pm_orders = getPaymentMethodsOrder(db);
        String query_add = "";
        // Invoice listings leave out the voucher method.
        if(asInvoice){
            query_add = " AND paymentMethod != "
                    + DatabaseUtils.sqlEscapeString(PaymentMethod.voucher);
        }
        String voucher_add = "";
        // Voucher receipts leave out credit payment. Both filters can apply together.
        if (SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
            voucher_add = " AND paymentMethod != "
                    + DatabaseUtils.sqlEscapeString(PaymentMethod.creditPayment);
        }
        String selectQuery;
        if(pm_orders.equals("")){
            selectQuery = "SELECT * FROM paymentOption WHERE isEnable = 1 AND invoicing_enable = 1 " +
                    query_add + " " + voucher_add;
        }else {
            selectQuery = "SELECT * FROM paymentOption WHERE isEnable = 1 AND invoicing_enable = 1 " +
                    query_add + " " + voucher_add + " " + pm_orders;
        }

        Log.i("DataBase", "getPaymentOptionList: origina payment methods query : "+selectQuery);
        List<PaymentOptionModel> returnList = getPaymentOptionListSimple(selectQuery);
        // This close pairs with the open above. The helper called before it does its own open and
        // close in between.
        DatabaseManager.getInstance(this).closeDatabase();
        return returnList;
    }


    private List<PaymentOptionModel> getPaymentOptionListSimple(String selectQuery) {


        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<PaymentOptionModel> paymentOptions = new ArrayList<>();

        if (cursor.getCount() > 0) {
            // On a fresh cursor the position is before the first row, so moveToNext lands on the
            // first row just as moveToFirst would.
            cursor.moveToNext();

            do {
                PaymentOptionModel model = getPaymentOptionCashDetails(cursor);
                paymentOptions.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paymentOptions;
    }

    /**
     * Returns a blank PaymentOptionModel, never null, when nothing matches. Only the first row is
     * read, even if more rows match.
     */
    public PaymentOptionModel getPaymentOptionSimple(String selectQuery) {
        PaymentOptionModel paymentOption = new PaymentOptionModel();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            paymentOption = getPaymentOptionCashDetails(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return paymentOption;
    }

    /**
     * Reads only the row the cursor is on. It neither moves nor closes the cursor, so the caller
     * must position it first and close it afterwards. A column missing from the result makes
     * getColumnIndex return -1 and the read fail, so queries feeding this must select every column
     * listed here.
     */
    public PaymentOptionModel getPaymentOptionCashDetails(Cursor cursor) {

        PaymentOptionModel paymentOption = new PaymentOptionModel();

        paymentOption.payCode = cursor.getInt(cursor.getColumnIndex("payCode"));
        paymentOption.paymentMethodId = cursor.getString(cursor.getColumnIndex("paymentMethod"));
        paymentOption.setPaymentMethodName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
        paymentOption.isPaid = cursor.getInt(cursor.getColumnIndex("status"));
        paymentOption.isBackUp = cursor.getInt(cursor.getColumnIndex("is_backup"));
        paymentOption.deleteFlag = cursor.getInt(cursor.getColumnIndex("delete_flag"));
        paymentOption.dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
        paymentOption.createUser = cursor.getString(cursor.getColumnIndex("CreateUser"));
        paymentOption.isFoc = cursor.getInt(cursor.getColumnIndex("is_foc"));
        paymentOption.isEnable = cursor.getInt(cursor.getColumnIndex("isEnable"));
        paymentOption.isSignature= cursor.getInt(cursor.getColumnIndex("is_signature"));
        paymentOption.loyaltyEnable = cursor.getInt(cursor.getColumnIndex("loyalty_enable"));
        paymentOption.cashDrawerEnable= cursor.getInt(cursor.getColumnIndex("cash_drawer_enable"));
        paymentOption.invoicingEnable= cursor.getInt(cursor.getColumnIndex("invoicing_enable"));
        paymentOption.inventoryEnable= cursor.getInt(cursor.getColumnIndex("inventory_enable"));
        paymentOption.settlementEnable= cursor.getInt(cursor.getColumnIndex("settlement_enable"));
        paymentOption.splitEnable= cursor.getInt(cursor.getColumnIndex("split_enable"));
        paymentOption.cashRoundingEnable= cursor.getInt(cursor.getColumnIndex("cash_rounding_enable"));
        paymentOption.cashRoundingIntervalId= cursor.getInt(cursor.getColumnIndex("cash_rounding_interval_id"));
        paymentOption.cashRoundingRuleId= cursor.getInt(cursor.getColumnIndex("cash_rounding_rule_id"));
        paymentOption.cashRoundingPaymentType= cursor.getString(cursor.getColumnIndex("rounding_payment_type"));
        paymentOption.surchargeValue = cursor.getDouble(cursor.getColumnIndex("surcharge_value"));
        paymentOption.surchargePaymentType= cursor.getString(cursor.getColumnIndex("surcharge_payment_type"));
        paymentOption.isDualPricing = cursor.getInt(cursor.getColumnIndex("is_dual_pricing"));
        paymentOption.isDoubleConfirmation = cursor.getInt(cursor.getColumnIndex("is_double_confirmation"));


        return paymentOption;
    }

    // Builds an ORDER BY clause from the stored payment method order (a JSON array of method ids)
    private String getPaymentMethodsOrder(SQLiteDatabase db) {

        String order;

        String selectQuery = "SELECT * FROM paymentMethodOrder LIMIT 1 ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            order = cursor.getString(cursor.getColumnIndex("payment_method_order"));
        }else {
            // If no order row is stored yet, this default array is used. So an empty result only
            // comes from a stored empty array.
            order = "[\"Cash\",\"Card\",\"Credit\",\"Cheque\",\"Credit Note\",\"Points\",\"Staff\"]";
        }
        cursor.close();

        List<String> orderArrayList = Utility.convertJsonArrayToList(order);

        StringBuilder builder = new StringBuilder();

        // An empty stored array gives an empty string, with no ORDER BY. Callers test for "" and
        // then leave the row order to SQLite.
        if (orderArrayList.size() > 0) {
            builder.append("ORDER BY ");
            String delimiter = "";

            for (String pm_name : orderArrayList) {
                // Each term is a 0/1 comparison sorted DESC, so rows matching an earlier name come
                // first. For ["Cash","Card"] this builds "ORDER BY paymentMethod = 'Cash' DESC
                // ,paymentMethod = 'Card' DESC ". Rows matching no name go last in no set order.
                builder.append(delimiter).append("paymentMethod = ").append(DatabaseUtils.sqlEscapeString(pm_name)).append(" DESC ");
                delimiter = ",";
            }
        }

        return builder.toString();
    }
    
    public List<String> getPaymentMethodsList() {

        List<String> paymentM = new ArrayList<>();
        // All rows, with no filter and no ORDER BY, so the order is whatever SQLite returns.
        String selectQuery = "SELECT * FROM paymentOption";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                String paymentMethod = cursor.getString(cursor.getColumnIndex("payment_method_name"));
                paymentM.add(paymentMethod);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paymentM;

    }

    public void updateQueueManagement(int id , int targetId, int isPrint) {

        Log.i("confrimQ","updateQueueList-----22---Id :"+id+" targetId "+targetId +" :status "+isPrint);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("status", isPrint);
        values.put("queueId", targetId);
        // Sets status and queueId together on the row with this id.
        db.update("QueueManagement", values, "id ='" + id+"'", null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateQueueManagement(String invoiceNo, int status) {

        Log.i("confrimQ","updateQueueList-----33---invoiceNo :"+invoiceNo +" :status "+status);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("status", status);
        // Updates every row with this invoice number. A null invoiceNo becomes the text "null".
        db.update("QueueManagement", values, "invoiceNo =" + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNo)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<ManageQueue> getQueueList(int isPrinted, int deleted , String date) {
        List<ManageQueue> manageQueueList = new ArrayList<>();

        // Only rows whose status is one of the two given values are returned. The trailing date
        // sort does nothing, since every row already has the given date.
        String selectQueue = "SELECT * FROM QueueManagement" +
                " WHERE date = " + DatabaseUtils.sqlEscapeString(String.valueOf(date)) +
                " AND status IN(" + isPrinted + "," + deleted + ")"+
                " ORDER BY orderId DESC , date";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQueue, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int orderId = cursor.getInt(cursor.getColumnIndex("orderId"));
                String invoiceNo = cursor.getString(cursor.getColumnIndex("invoiceNo"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int queueId = cursor.getInt(cursor.getColumnIndex("queueId"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int isBackup = cursor.getInt(cursor.getColumnIndex("isBackup"));
                // The date comes from the argument, which equals the column value because of the
                // WHERE clause.
                ManageQueue queue = new ManageQueue( id, orderId, invoiceNo, queueId, date,status );
                queue.setIsBackup(isBackup);
                manageQueueList.add(queue);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return manageQueueList;
    }

    public boolean getQueueListHasData(int isPrinted, int deleted , String date) {
        boolean isValue;

        // Same filter as getQueueList, but it reports only whether any row exists.
        String selectQueue = "SELECT * FROM QueueManagement" +
                " WHERE date = " + DatabaseUtils.sqlEscapeString(String.valueOf(date)) +
                " AND status IN(" + isPrinted + "," + deleted + ")"+
                " ORDER BY orderId DESC  ";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQueue, null);

        isValue = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isValue;
    }
}
