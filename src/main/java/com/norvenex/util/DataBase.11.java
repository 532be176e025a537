package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.net.londatiga.android.bluebamboo.util.DateUtil;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.database.ProductsDB;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.valvovo.feature.pickme.domain.model.OrderList;
import com.valvovo.feature.pickme.domain.model.PickMeOrderItem;
import com.valvovo.feature.pickme.domain.model.PickMeOrderModel;
import com.valvovo.feature.pickme.domain.model.PickMeOrderOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Database helper holding the PickMe order store, KOT printer lookup, one-off data migrations and
 * the numbered schema upgrade steps.
 */
public class DataBase extends SQLiteOpenHelper {
    String sqlCommonData33;
    String sqlCommonData34;

    /**
     * table_group_code is UNIQUE, so a REPLACE with an existing code overwrites that group's row
     * instead of adding a second one.
     */
    String CREATE_TABLE_RESERVATION_ORDER = "CREATE TABLE IF NOT EXISTS ReservationOrder(" +
            "id INTEGER PRIMARY KEY," +
            "table_group_code TEXT UNIQUE," +
            "reservation_order TEXT DEFAULT ''" +
            ");";

    /**
     * Stores each order once. Orders whose Order_id is already in pickme_order_header are skipped
     * whole, so their items and options are not written a second time. A null or empty order list
     * writes nothing.
     */
    public void savePickMeOrders(PickMeOrderModel model) {
        if (model == null || model.getOrderList() == null || model.getOrderList().isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance(this).openDatabase();
            for (OrderList order : model.getOrderList()) {
                String[] args = new String[]{String.valueOf(order.getOrderId())};
                Cursor cursor = db.rawQuery("SELECT 1 FROM pickme_order_header WHERE Order_id = ?", args);
                boolean exists = cursor.moveToFirst();
                cursor.close();
                if (exists) {
                    continue;
                }
                ContentValues cv = new ContentValues();
                cv.put("Order_id", order.getOrderId());
                cv.put("pickme_order_id", order.getPickmeOrderId());
                cv.put("order_date", order.getOrderDate());
                cv.put("order_time", DateUtil.convertTimeTo24hFormat(order.getOrderTime()));
                cv.put("order_total", order.getOrderTotal());
                cv.put("payment_method", order.getPaymentMethod());
                cv.put("pickme_order_status", order.getPickemeOrderStatus());
                cv.put("order_status", order.getOrderStatus());
                cv.put("delivery_mode", order.getDeliveryMode());
                cv.put("delivery_note", order.getDeliveryNote());
                cv.put("customer_contact_number", order.getCustomerContactNumber());
                cv.put("customer_address", order.getCustomerAddress());
                cv.put("outlet_name", order.getOutletName());
                cv.put("outlet_contact_number", order.getOutletContactNumber());
                cv.put("outlet_address", order.getOutletAddress());
                db.replace("pickme_order_header", null, cv);

                // Save order items for each order
                for (PickMeOrderItem item : order.getOrderItems()) {
                    savePickMeOrderItems(db, order, item);
                    // Save order options for each item
                    for (PickMeOrderOption option : item.getOptions()) {
                        savePickMeOrderOptions(db, order, item, option);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("DataBase", "savePickMeOrders: savePickMeOrders failed" + e.toString());
            // Rethrown so callers see the failure; the finally block still releases the shared
            // connection.
            throw new RuntimeException(e);
        } finally {
            // Only release what was opened; if openDatabase threw, db is still null and there is
            // nothing to close.
            if (db != null) DatabaseManager.getInstance(this).closeDatabase();
        }
    }

    private void savePickMeOrderItems(SQLiteDatabase db, OrderList order, PickMeOrderItem item) {
        ContentValues cv = new ContentValues();
        cv.put("Order_id", order.getOrderId());
        cv.put("pickme_product_id", item.getPickmeProductId());
        cv.put("product_code", item.getProductCode());
        cv.put("product_name", item.getProductName());
        cv.put("product_qty", item.getProductQty());
        cv.put("product_total", item.getProductTotal());
        cv.put("product_comment", item.getProductComment());

        // Insert or replace order items
        db.replace("pickme_order_items", null, cv);
    }

    private void savePickMeOrderOptions(SQLiteDatabase db, OrderList order, PickMeOrderItem item, PickMeOrderOption option) {
        ContentValues cv = new ContentValues();
        cv.put("Order_id", order.getOrderId());
        cv.put("pickme_product_id", item.getPickmeProductId());
        cv.put("option_name", option.getOptionName());
        cv.put("option_item_name", option.getOptionItemName());
        cv.put("option_item_qty", option.getOptionItemQty());
        cv.put("option_item_price", option.getOptionItemPrice());
        cv.put("option_ref_id", option.getOptionRefId());

        // Insert or replace order options
        db.replace("pickme_order_options", null, cv);
    }

    public List<ExternalPrinterAdapter> getKOTPrinterListFromPickMeOrderItems(OpenBillReceipt printReceipt, MakeKOTReceiptKT.OrderStatus orderStatus){
        String sqlCommonData = getKOTDeviceCommonPartFromPickMeOrderItem();
        // sqlEscapeString quotes the id, so it can be concatenated into the SQL below as a string
        // literal.
        String orderId = DatabaseUtils.sqlEscapeString(String.valueOf(printReceipt.getMainInvoiceNumber()));

        //Query for Printer, single kot receipt
        String sqlNotItemWiseKOT = sqlCommonData
                +" AND pickme_order_items.Order_id = "+orderId
                +" AND device_type = "+Constant.PRINTER
                +" AND item_wise_kot_receipt = 0"
                +" GROUP BY ExternalPrinter.id";

        //Query for Printer, item wise kot receipt
        String sqlItemWiseKOT = sqlCommonData
                +" AND pickme_order_items.Order_id = "+orderId
                +" AND device_type = "+Constant.PRINTER
                +" AND item_wise_kot_receipt = 1"
                +" GROUP BY ExternalPrinter.id, pickme_order_items.Order_id"; // Grouping by order id also separates the item wise list per order

        //Query for WiFi
        String sqlWiFi = sqlCommonData
                +" AND device_type = "+Constant.WIFI_DISPLAY
                +"  GROUP BY ExternalPrinter.id";


        // UNION ALL needs the same column list in every branch; all three share sqlCommonData, so
        // they stay aligned only while none adds its own columns.
        String sqlQuery = sqlNotItemWiseKOT+" UNION ALL "+sqlItemWiseKOT+" UNION ALL "+sqlWiFi;

        Log.d("DataBase", "_getPickMeKOTPrinterList_ "+sqlQuery);
        return getKOTList(sqlQuery, printReceipt, orderStatus);
    }

    /**
     * Copies each printer_name's matching Printer.id (matched on brandName) into
     * ExternalPrinter.printerID. Names with no matching brand keep their current printerID; if
     * several brands match, the first row returned is used.
     */
    private void updatePrinterId(SQLiteDatabase db){
        Cursor c = db.rawQuery("SELECT DISTINCT printer_name FROM ExternalPrinter",null);
        if(c.getCount()>0){
            c.moveToFirst();
            do{
                Cursor c1 = db.rawQuery("SELECT id FROM Printer WHERE brandName = "+ DatabaseUtils.sqlEscapeString(c.getString(c.getColumnIndexOrThrow("printer_name"))),null);
                if(c1.getCount()>0){
                    c1.moveToFirst();
                    ContentValues cv = new ContentValues();
                    cv.put("printerID",c1.getInt(c1.getColumnIndexOrThrow("id")));
                    db.update("ExternalPrinter",cv,"printer_name = "+DatabaseUtils.sqlEscapeString(c.getString(c.getColumnIndexOrThrow("printer_name"))),null);
                }
                c1.close();
            }while (c.moveToNext());
        }
        c.close();
    }

    /**
     * Spreads favourites over pages in favourites order. pages_id is 1-based and position is
     * 0-based within its page.
     */
    private void updateFavToPage(SQLiteDatabase db){
        Cursor c = db.rawQuery("SELECT * FROM FavoriteProducts "+ProductsDB.getFavouritesOrder(db),null);
        List<String> productCodeList = new ArrayList<>();
        if(c.getCount()>0){
            c.moveToFirst();
            do{
                productCodeList.add(c.getString(c.getColumnIndexOrThrow("product_code")));
            }while (c.moveToNext());
        }
        c.close();

        // At most 20 products per page and 6 pages, so favourites past the 120th are not placed on
        // any page.
        List<List<String>> splittedList = splitList(productCodeList,20,6);
        for(int i=0;i<splittedList.size();i++){
            ContentValues cv = new ContentValues();
            cv.put("pages_id",i+1);
            for (int j=0;j<splittedList.get(i).size();j++){
                ContentValues cv1 = new ContentValues();
                cv1.put("product_code",splittedList.get(i).get(j));
                cv1.put("position",j);
                cv1.put("pages_id",i+1);

                db.replace("pages_products_order",null,cv1);
            }
            db.replace("pages",null,cv);
        }
    }
    /**
     * Ceiling division gives the page count. Example: 45 codes at 20 per page gives (45+19)/20 = 3
     * pages of 20, 20 and 5. An empty list gives no pages. The sublists are views over
     * productCodeList.
     */
    private List<List<String>> splitList(List<String> productCodeList, int lNumberOfProducts, int MaxPage){
        List<List<String>> splittedList = new ArrayList<>();

        int inputListSize = productCodeList.size();
        int numNew = (inputListSize+lNumberOfProducts-1)/lNumberOfProducts;

        if(numNew > MaxPage){//collect up to MaxPage
            numNew = MaxPage;
        }

        for (int i=0;i<numNew;i++){
            int srtPos = i * lNumberOfProducts;
            int endPos = Math.min(srtPos + lNumberOfProducts, inputListSize);
            splittedList.add(productCodeList.subList(srtPos,endPos));
        }
        return splittedList;
    }

    private void insertDefaultAPIFeatures(SQLiteDatabase db) {
        String[][] rows = {
                {"1", "Device User List"},
                {"2", "Loyalty Data Download"},
        };
        for (String[] row : rows) {
            ContentValues cv = new ContentValues();
            cv.put("feature_key", row[0]);
            cv.put("api_name", row[1]);
            cv.put("enabled", 0);
            cv.put("last_value", 0);
            // CONFLICT_IGNORE keeps rows that already exist, so running this again leaves their
            // enabled and last_value as they are.
            db.insertWithOnConflict("api_feature", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }
    private void enableAllAPIFeatures(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("enabled", 1);
        // A null where clause updates every row in api_feature.
        db.update("api_feature", cv,null,null);
    }

    private void addToken(SQLiteDatabase sqLiteDatabase, int id, String token){
        ContentValues cv = new ContentValues();
        cv.put("id",id);
        cv.put("cache",token);
        // REPLACE on id overwrites any cached value already stored under the same id.
        sqLiteDatabase.replace("system_cache",null,cv);
    }


    /**
     * Adds a default admin login only when UserLogin has no rows at all.
     */
    private void updateUserLogin(SQLiteDatabase db){
        Cursor c = db.rawQuery("SELECT id FROM UserLogin",null);
        if(c.getCount()==0){
            ContentValues cv = new ContentValues();
            cv.put("Username","admin");
            cv.put("Login_time", TimeUtility.getCurrentDateTime());

            db.replace("UserLogin",null,cv);
        }
        c.close();
    }

    public void updateMaxId(SQLiteDatabase db){
        updateMainTransactionTableUniqueId(db);
        getMaxUniqueId(db,"SelectedComboItem","unique_id","SelectedTempComboItem","id");
        getMaxUniqueId(db,"InvoiceItemAddons","unique_id","InvoiceItemAddonsTemp","id");
        getMaxUniqueId(db,"PaymentMethod","unique_id","PaymentTemp","id");
    }

    /**
     * Writes the current maximum of tableName.uniqueId into the temp table and then empties it.
     * The table always ends up empty, so only what the write does beyond the row itself stays in
     * place, such as a raised AUTOINCREMENT counter if the table declares one.
     */
    private void getMaxUniqueId(SQLiteDatabase db, String tableName, String uniqueId, String temp, String tampId){
        db.execSQL("DELETE FROM "+ temp );
        // CAST to DECIMAL compares ids as numbers, so '10' ranks above '9'. An aggregate always
        // returns one row; on an empty table MAX is NULL and getInt reads it as 0.
        Cursor c = db.rawQuery("SELECT MAX(CAST("+uniqueId+" AS DECIMAL)) AS maxUniqueId FROM "+tableName,null);
        if(c.getCount()>0){
            c.moveToFirst();
            db.execSQL("REPLACE INTO "+temp+" ("+tampId+") VALUES ("+c.getInt(c.getColumnIndex("maxUniqueId"))+")");
        }
        c.close();
        db.execSQL("DELETE FROM "+ temp );
    }
    
    /**
     * Same write-then-delete as getMaxUniqueId, but seeded with the highest unique_id across
     * Invoice, KotTemp and customerOrder.
     */
    private void updateMainTransactionTableUniqueId(SQLiteDatabase db){
        List<Integer> invoiceMaxList = new ArrayList<>();
        int invoiceMax;
        db.execSQL("DELETE FROM InvoiceTemp" );
        Cursor c = db.rawQuery("SELECT MAX(CAST(unique_id AS DECIMAL)) AS maxUniqueId FROM Invoice",null);
        if(c.getCount()>0){
            c.moveToFirst();
            invoiceMaxList.add(c.getInt(c.getColumnIndex("maxUniqueId")));
        }
        c.close();
        
        Cursor c1 = db.rawQuery("SELECT MAX(CAST(unique_id AS DECIMAL)) AS maxUniqueId FROM KotTemp",null);
        if(c1.getCount()>0){
            c1.moveToFirst();
            invoiceMaxList.add(c1.getInt(c1.getColumnIndex("maxUniqueId")));
        }
        c1.close();
        
        Cursor c2 = db.rawQuery("SELECT MAX(CAST(unique_id AS DECIMAL)) AS maxUniqueId FROM customerOrder",null);
        if(c2.getCount()>0){
            c2.moveToFirst();
            invoiceMaxList.add(c2.getInt(c2.getColumnIndex("maxUniqueId")));
        }
        c2.close();
        
        // Each aggregate query returns exactly one row, so the list has three entries and
        // Collections.max never sees an empty list.
        invoiceMax = Collections.max(invoiceMaxList);
        // Skipped when all three tables have no ids, so nothing is written for a maximum of 0.
        if(invoiceMax>0)db.execSQL("REPLACE INTO InvoiceTemp (id) VALUES ("+invoiceMax+")");
        db.execSQL("DELETE FROM InvoiceTemp" );
        
    }

    private void V170(SQLiteDatabase db){

        db.execSQL("CREATE TABLE IF NOT EXISTS FireBaseToken(" +
                "id INTEGER PRIMARY KEY UNIQUE," +
                "token TEXT DEFAULT ''," +
                "isBackup INTEGER DEFAULT 0" +
                ");");

        // The table must exist before existing tokens are copied into it.
        updateFirebaseTokenToNewTable(db);
        db.execSQL("DELETE FROM KotItems");
    }

    private void V171(SQLiteDatabase db){
        db.execSQL("DELETE FROM KotItems");
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN item_order INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN item_order INTEGER DEFAULT 0");

    }

    private void V172(SQLiteDatabase db){
        db.execSQL("ALTER TABLE Partner ADD COLUMN support_phone_international TEXT DEFAULT ''");
    }

    private void V173(SQLiteDatabase db){
        // Both statements must be assigned before this upgrade step runs.
        db.execSQL(sqlCommonData33);
        db.execSQL(sqlCommonData34);
    }

    private void V174(SQLiteDatabase db){
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN date_time TEXT DEFAULT ''");
    }

    private void V175(SQLiteDatabase db){
        // Existing rows get ITEM_UPDATE_ALLOW through the column default.
        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN item_insert_or_update INTEGER DEFAULT "+ ReceiptItem1.ITEM_UPDATE_ALLOW);
        
        db.execSQL("CREATE TABLE IF NOT EXISTS MaxInvoiceAddonId(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "max_id INTEGER DEFAULT 0" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS MaxPaymentMethod(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "max_id INTEGER DEFAULT 0" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS MaxComboItemId(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "max_id INTEGER DEFAULT 0" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS MaxCompositeId(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "max_id INTEGER DEFAULT 0" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS TaxLineNumberMap(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "originalLineNo TEXT DEFAULT ''," +
                "taxCode TEXT DEFAULT ''," +
                " UNIQUE (originalLineNo,taxCode)"+
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS TaxTemp(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "taxCode TEXT UNIQUE,"+
                "status INTEGER DEFAULT 0" +
                ")");

        // Existing discount rows are marked as item discounts through the default.
        db.execSQL("ALTER TABLE InvoiceDiscountTemp ADD COLUMN discount_record_type INTEGER DEFAULT "+ Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT);
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN discount_record_type INTEGER DEFAULT "+ Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT);

        db.execSQL("ALTER TABLE InvoicePoint ADD COLUMN is_backup INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoicePoint ADD COLUMN invoice_redeem_point DOUBLE DEFAULT 0");
        db.execSQL("ALTER TABLE InvoicePoint ADD COLUMN invoice_earn_point DOUBLE DEFAULT 0");

        db.execSQL("ALTER TABLE InvoiceTemp ADD COLUMN pricingPlanID TEXT DEFAULT ''");

        db.execSQL("ALTER TABLE Tax ADD COLUMN tax_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Tax ADD COLUMN tax_value_type TEXT DEFAULT 'Percentage'");
        // Backfills names from codes so rows that existed before this step do not keep an empty
        // tax_name.
        db.execSQL("UPDATE Tax SET tax_name = taxCode");

        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN tax_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN tax_value_type TEXT DEFAULT 'Percentage'");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN version_code INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN invoice_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceTax ADD COLUMN invoice_delete_flag INTEGER DEFAULT 0");
        // Same backfill for invoice taxes, taken from tax_code.
        db.execSQL("UPDATE InvoiceTax SET tax_name = tax_code");

        db.execSQL("ALTER TABLE Invoice ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN version_code INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN invoice_date_time TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE InvoiceDiscount ADD COLUMN invoice_delete_flag INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE PaymentMethod ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE KotTemp ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE customerOrder ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE customerOrder ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE CompositeItemSale ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SelectedComboItem ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE TipTransaction ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE TipTransaction ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE SplitPayment ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SplitPayment ADD COLUMN version_code INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE invoice_signature ADD COLUMN is_restructuring INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE invoice_signature ADD COLUMN version_code INTEGER DEFAULT 0");
    }

    private void V177(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS MaxDiscount(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "max_id INTEGER DEFAULT 0" +
                ");");

        // ALTER TABLE ADD COLUMN fails when the column already exists. Any failure here is ignored
        // so the rest of the upgrade still runs; the other ALTER steps have no such guard and
        // would throw if run twice.
        try{
            db.execSQL("ALTER TABLE customerOrder ADD COLUMN date_time TEXT DEFAULT ''");
        }catch (Exception ignore){ }

    }

    private void V178(SQLiteDatabase db){
        db.execSQL(CREATE_TABLE_RESERVATION_ORDER);
    }

    private void V179(SQLiteDatabase db){
        // Rows already in KotTemp get DATA_SAVED_FROM_POS through the default.
        db.execSQL("ALTER TABLE KotTemp ADD COLUMN data_saved_from INTEGER DEFAULT "+ Constant.DATA_SAVED_FROM_POS);
    }

    private void V180(SQLiteDatabase db){
        db.execSQL("ALTER TABLE ShiftEndReports ADD COLUMN isBackup INTEGER DEFAULT 0");
    }

    private void V181(SQLiteDatabase db){
        // Existing addon rows count as quantity 1.
        db.execSQL("ALTER TABLE InvoiceItemAddons ADD COLUMN item_qty DOUBLE DEFAULT 1");
    }

    private void V182(SQLiteDatabase db){
        db.execSQL("ALTER TABLE PaymentTemp ADD COLUMN DateTime TEXT DEFAULT ''");
    }
}
