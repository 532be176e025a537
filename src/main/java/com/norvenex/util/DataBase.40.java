package com.norvenex.util;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetInvoiceTempData;
import com.norvenex.adapter.KotTarget;
import com.norvenex.models.KOTGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for the POS data: transaction reset, KOT targets and groups, and the queries that
 * split a cart into new, cancelled and unchanged KOT lines. Read methods return an empty list,
 * never null, when nothing matches.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Clears every per-transaction table and zeroes ShopStock.inhand_qty, keeping the product
     * stock rows themselves. Tables not listed here, such as Product, Kot_target and KOT_group,
     * survive the reset.
     */
    public void resetTransactionTable(Context context)
    {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Log.d("invoiceLineno", "resetTransactionTable()");

        //TRANSACTION RELATED DATA
        db.delete("Stock", null, null);
        db.delete("Invoice", null, null);
        db.delete("Return", null, null);
        db.delete("InvoiceLineNo", null, null);
        db.delete("CreditNote", null, null);
        db.delete("Cash_return",null,null);
        db.delete("PaymentMethod", null, null);
        db.delete("InvoiceId", null, null);
        db.delete("Cash", null, null);
        db.delete("KotTemp", null, null);
        db.delete("kot_numbers", null, null);
        db.delete("HoldInvoice", null, null);
        db.delete("customerOrder", null, null);
        db.delete("Agent_invoice", null, null);
        db.delete("CustomerEmail", null, null);
        db.delete("KotItems", null, null);
        db.delete("Recipe_stock_grn", null, null);
        db.delete("DailyStockTransaction", null, null);
        db.delete("StockTransferItem", null, null);
        db.delete("DayEndLogs", null, null);
        db.delete("DayEndCancelLogs", null, null);
        db.delete("AdvanceInvoice", null, null);
        db.delete("SplitPayment", null, null);
        db.delete("InvoicePoint", null, null);
        db.delete("CompositeItemSale", null, null);
        db.delete("TempCustomerOrder", null, null);
        db.delete("Stock_adjustment", null, null);
        db.delete("QueueManagement", null, null);
        db.delete("TempCustomerOrderKOT", null, null);
        db.delete("InvoiceItemAddons", null, null);
        db.delete("InvoiceTax", null, null);
        db.delete("QueueList", null, null);
        db.delete("Cash_draw_delete", null, null);
        db.delete("orderNumTable", null, null);
        db.delete("FinishOrder", null, null);
        db.delete("stockTranferWebTemp", null, null);
        db.delete("OrderLog", null, null);
        db.delete("selected_table", null, null);
        db.delete("SelectedReservation", null, null);
        db.delete("OrderDeliveryAddress", null, null);
        db.delete("SelectedComboItem", null, null);
        db.delete("InvoiceDiscount", null, null);
        db.delete("InvoiceOther", null, null);
        db.delete("PaymentMethodOther", null, null);
        db.delete("CreditNoteOther", null, null);
        db.delete("CreditSettlementOther", null, null);
        db.delete("SplitPaymentOther", null, null);
        db.delete("InvoiceItemAddonsOther", null, null);
        db.delete("AdvanceInvoiceOther", null, null);
        db.delete("CompositeItemSaleOther", null, null);
        db.delete("KotItemsOther", null, null);
        db.delete("ComboItemOther", null, null);
        db.delete("ShiftEndReports", null, null);
        db.delete("StockTransaction", null, null);
        // ShopStock rows are updated rather than deleted, so items keep their stock records with a
        // quantity of 0.
        ContentValues cv = new ContentValues();
        cv.put("inhand_qty",0);
        db.update("ShopStock",cv,null,null);

        db.delete("Grn_header", null, null);
        db.delete("Grn_items", null, null);
        db.delete("CentralizedInvoiceId", null, null);
        db.delete("VoucherInvoiceId", null, null);
        db.delete("stock_adjustment_header", null, null);
        db.delete("stock_adjustment_items", null, null);
        db.delete("stock_transfer_header", null, null);
        db.delete("shop_stock_transfer_items", null, null);

        db.delete("InvoiceCredit", null, null);
        db.delete("CustomerLocationCredit", null, null);
        db.delete("CreditSettlement", null, null);
        db.delete("CreditNoteId", null, null);
        db.delete("SelectedAdvanceTempComboItem", null, null);
        db.delete("KOT_group_device", null, null);
        db.delete("kot_print_text", null, null);
        db.delete("employee_timecards", null, null);

        db.delete("centralized_invoice_sequence", null, null);

        db.delete("TempDeleteData", null, null);


        db.delete("ECommerceKotTemp", null, null);
        db.delete("ECommerceInvoiceDiscount", null, null);
        db.delete("ECommerceInvoiceTax", null, null);
        db.delete("ECommerceInvoiceAddonsItems", null, null);
        db.delete("ECommerceCompositeItemSale", null, null);
        db.delete("ECommerceOrderStatus", null, null);
        db.delete("InvoiceDiscountDualPrice", null, null);
        db.delete("InvoiceTaxDualPrice", null, null);
        db.delete("InvoiceItemAddonsDualPrice", null, null);
        db.delete("invoice_dual_pricing", null, null);
        db.delete("dual_pricing_discount_payment", null, null);
        // DayEndLogs was emptied above, so this inserts a fresh log with the reset time and the
        // current user. It has is_shift_open 0 and isBackup 0, so it is a closed-shift entry that
        // has not been backed up yet.
        String dateTime = Utility.getDateTime();
        ContentValues contentValues4 = new ContentValues();
        contentValues4.put("transaction_date", dateTime);
        contentValues4.put("run_date", dateTime);
        contentValues4.put("run_by", ProfileData.getInstance().getUser().getUserName());
        contentValues4.put("isBackup", 0);
        contentValues4.put("actual_cash_amount", 0);
        contentValues4.put("cash_difference", 0);
        contentValues4.put("is_shift_open", 0);
        db.insert("DayEndLogs",null,contentValues4);

        DynamicData.getInstance().setShowEcommerceOrderNotification();

        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Inserts or overwrites a KOT target. Only a target with isBackup 1 carries its id, so replace
     * overwrites the row holding that id. Any other target goes in without an id.
     */
    public void addKotTarget(KotTarget kotTarget){
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("name", kotTarget.name);
        values.put("type", kotTarget.type);
        values.put("printer_type", kotTarget.printer_type);
        values.put("device_id", kotTarget.deviceId);
        values.put("printer_ip", kotTarget.ip);
        values.put("customizeTime", getTime());
        values.put("isBackup", kotTarget.isBackup);
        values.put("paper_size", kotTarget.paperSize);
        values.put("status", kotTarget.status);
        values.put("text_graphic", kotTarget.textOrGraphic);
        values.put("printing_technology", kotTarget.printingMethod);
        values.put("data_sending_method", kotTarget.stringArrayPrint);
        if(kotTarget.isBackup == 1){
            values.put("id", kotTarget.id);
        }
        sqLiteDatabase.replace("Kot_target", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Returns only active targets (status 1). Disabled targets are left out.
     */
    public ArrayList<KotTarget> getKotTargetList(){
        ArrayList<KotTarget> kotTargetArrayList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT * FROM Kot_target WHERE status="+1;
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                KotTarget kotTarget = new KotTarget();
                kotTarget.id = cursor.getInt(cursor.getColumnIndex("id"));
                kotTarget.name = cursor.getString(cursor.getColumnIndex("name"));
                kotTarget.type = cursor.getInt(cursor.getColumnIndex("type"));
                kotTarget.ip = cursor.getString(cursor.getColumnIndex("printer_ip"));
                kotTarget.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
                kotTarget.printer_type = cursor.getInt(cursor.getColumnIndex("printer_type"));
                kotTarget.status = cursor.getInt(cursor.getColumnIndex("status"));
                kotTarget.paperSize = cursor.getInt(cursor.getColumnIndex("paper_size"));
                kotTarget.textOrGraphic = cursor.getInt(cursor.getColumnIndex("text_graphic"));
                kotTarget.printingMethod = cursor.getInt(cursor.getColumnIndex("printing_technology"));
                kotTarget.stringArrayPrint = cursor.getInt(cursor.getColumnIndex("data_sending_method"));
                kotTargetArrayList.add(kotTarget);

            }while(cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotTargetArrayList;
    }

    /**
     * Removes the group and its device links, then moves products that pointed at it back to
     * is_kot 0. Product.is_kot holds the KOT group id, the same link getAllAttachedKOTGroups joins
     * on.
     */
    public void deleteKotGroup(String groupCode){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String escapedGroupCode = DatabaseUtils.sqlEscapeString(String.valueOf(groupCode));
        db.delete("KOT_group", "KOT_group_id"+ "= " + escapedGroupCode, null);
        db.delete("KOT_group_device", "KOT_group_id"+ "= " + escapedGroupCode, null);

        String KOT_GROUP_UPDATE_QUERY = "UPDATE Product SET is_kot=" + "0 WHERE is_kot = " + escapedGroupCode;
        db.execSQL(KOT_GROUP_UPDATE_QUERY);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteTip(String tipCode){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("table_tip_percentage", "tip_code"+ "= " + DatabaseUtils.sqlEscapeString(String.valueOf(tipCode)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Nothing is deleted unless both codes are non-null and non-empty. The database is still
     * opened and closed either way.
     */
    public void deletePaymentTypePg(String paymentTypeCode, String pgTypeCode){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        if ((paymentTypeCode != null && !paymentTypeCode.equals("")) && (pgTypeCode != null && !pgTypeCode.equals("")))
            db.delete("paymentTypesPgData", "payment_type"+ "= " + DatabaseUtils.sqlEscapeString(paymentTypeCode) + " AND pg_code=" + DatabaseUtils.sqlEscapeString(pgTypeCode), null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Lines still to be sent to the kitchen: cart lines with no KotTemp row for this invoice, or
     * whose addons or note changed since they were sent. Only lines with qty > 0 and is_kot > 0
     * count. A NULL on either side of the != tests makes the test NULL, so such a line counts only
     * when it has no KotTemp row at all.
     */
    public ArrayList<GetInvoiceTempData> getNewKotItem(String invoiceText, String invoiceId)
    {
        ArrayList<GetInvoiceTempData> KOTTempItems = new ArrayList<>();

        String qry = "SELECT IT.itemcode AS INVOICE_TEMP_ITEMCODE,IT.qty AS INVOICE_TEMP_QTY,IT.kot_note AS NOTE," +
                "IT.is_kot AS IS_KOT,IT.item_remark AS item_remark, P.product_name AS NAME,IT.item_addons AS item_addons," +
                "IT.originalLineNo AS originalLineNo FROM InvoiceTemp AS IT LEFT JOIN KotTemp AS K ON (IT.kot_item_id=K.id" +
                " AND K.MainInvoiceNumber="+DatabaseUtils.sqlEscapeString(String.valueOf(invoiceText))+") INNER JOIN Product P ON (IT.itemcode = P.product_code)" +
                " WHERE (K.id IS NULL OR K.item_addons != IT.item_addons OR K.kot_note != IT.kot_note) AND IT.qty>0 AND IT.is_kot > 0 ORDER BY IT.item_order";
        System.out.println("_____getNewKotItem______ 1 "+qry);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor kotItems = sqLiteDatabase.rawQuery(qry, null);

        if(kotItems.getCount() > 0){
            kotItems.moveToFirst();
            do{
                String kotItemCode = kotItems.getString(kotItems.getColumnIndex("INVOICE_TEMP_ITEMCODE"));
                // qty is stored in thousandths, e.g. 2500 becomes 2.5.
                Double quantity = (kotItems.getDouble(kotItems.getColumnIndex("INVOICE_TEMP_QTY"))) / 1000.0;
                int itemType = (kotItems.getInt(kotItems.getColumnIndex("IS_KOT")));
                String item_name = kotItems.getString(kotItems.getColumnIndex("NAME"));
                String KOT_ITEM_NOTES = kotItems.getString(kotItems.getColumnIndex("NOTE"));
                String addons = kotItems.getString(kotItems.getColumnIndex("item_addons"));
                String item_line_no = kotItems.getString(kotItems.getColumnIndex("originalLineNo"));
                String itemRemark = kotItems.getString(kotItems.getColumnIndex("item_remark"));

                GetInvoiceTempData cartItem = new GetInvoiceTempData(kotItemCode, quantity, item_name, itemType);
                cartItem.setKotNote(KOT_ITEM_NOTES);
                cartItem.setAddons(addons);
                cartItem.newItem = 1;

                cartItem.setOriginalLineNo(item_line_no);
                cartItem.itemRemark = itemRemark;

                KOTTempItems.add(cartItem);
            }while (kotItems.moveToNext());
        }
        kotItems.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return KOTTempItems;
    }

    /**
     * Lines already sent for this invoice (TypeNumber 1) that no longer have a matching cart row,
     * i.e. items removed from the cart. They are flagged cancelItem so the kitchen can be told to
     * drop them.
     */
    public ArrayList<GetInvoiceTempData> getCancelKotItem(String invoiceText, String invoiceId)
    {
        ArrayList<GetInvoiceTempData> KOTTempItems = new ArrayList<>();

        String qry = "SELECT K.itemcode AS KOT_ITEMCODE,K.qty AS KOT_QTY,K.is_kot AS KOT_ITEM_IS_KOT," +
                "K.originalLineNo AS originalLineNo,K.kot_note AS KOT_NOTES,"+
                "P.product_name AS NAME,IT.item_addons AS item_addons FROM KotTemp AS K LEFT JOIN InvoiceTemp AS IT " +
                "ON (K.id=IT.kot_item_id) INNER JOIN Product " +
                "P ON (K.itemcode = P.product_code) WHERE IT.kot_item_id IS NULL AND K.MainInvoiceNumber="+DatabaseUtils.sqlEscapeString(String.valueOf(invoiceText))+" AND K.TypeNumber=1 AND K.is_kot > 0" +
                " ORDER BY IT.item_order";
        System.out.println("_____getCancelKotItem______ 1 "+qry);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor kotItems = sqLiteDatabase.rawQuery(qry, null);

        if(kotItems.getCount() > 0){
            kotItems.moveToFirst();
            do{
                String kotItemCode = kotItems.getString(kotItems.getColumnIndex("KOT_ITEMCODE"));
                // Stored in thousandths, like the cart quantity, e.g. 1000 becomes 1.0.
                Double quantity = (kotItems.getDouble(kotItems.getColumnIndex("KOT_QTY"))) / 1000.0;
                int itemType = (kotItems.getInt(kotItems.getColumnIndex("KOT_ITEM_IS_KOT")));
                String item_name = kotItems.getString(kotItems.getColumnIndex("NAME"));
                String addons = kotItems.getString(kotItems.getColumnIndex("item_addons"));
                String item_line_no = kotItems.getString(kotItems.getColumnIndex("originalLineNo"));
                String KOT_ITEM_NOTES = kotItems.getString(kotItems.getColumnIndex("KOT_NOTES"));

                GetInvoiceTempData cartItem = new GetInvoiceTempData(kotItemCode, quantity, item_name, itemType);
                cartItem.setKotNote(KOT_ITEM_NOTES);
                cartItem.setAddons(addons);
                cartItem.setOriginalLineNo(item_line_no);

                cartItem.cancelItem = 1;

                KOTTempItems.add(cartItem);
            }while (kotItems.moveToNext());
        }
        kotItems.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return KOTTempItems;
    }

    /**
     * Lines already sent whose cart row still matches on addons, note and qty. These are unchanged
     * items that are neither new nor cancelled.
     */
    public ArrayList<GetInvoiceTempData> getOtherKotItem(String invoiceText, String invoiceId)
    {
        ArrayList<GetInvoiceTempData> KOTTempItems = new ArrayList<>();

        String qry = "SELECT K.itemcode AS KOT_ITEMCODE,IT.originalLineNo AS originalLineNo,IT.kot_note AS KOT_NOTE," +
                "K.qty AS KOT_QTY,K.is_kot AS KOT_ITEM_IS_KOT,P.product_name AS NAME,IT.kot_target AS KOT_TARGET," +
                "IT.item_addons AS item_addons" +
                " FROM KotTemp AS K" +
                " INNER JOIN InvoiceTemp AS IT ON (K.id=IT.kot_item_id AND K.item_addons = IT.item_addons" +
                " AND K.kot_note = IT.kot_note AND K.qty = IT.qty) INNER JOIN Product" +
                " P ON (K.itemcode = P.product_code) WHERE K.MainInvoiceNumber="+DatabaseUtils.sqlEscapeString(String.valueOf(invoiceText))+" AND K.TypeNumber=1 AND K.is_kot > 0" +
                " ORDER BY IT.item_order";
        System.out.println("_____getOtherKotItem______ "+qry);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor kotItems = sqLiteDatabase.rawQuery(qry, null);

        if(kotItems.getCount() > 0){
            kotItems.moveToFirst();
            do{
                String kotItemCode = kotItems.getString(kotItems.getColumnIndex("KOT_ITEMCODE"));
                Double quantity = (kotItems.getDouble(kotItems.getColumnIndex("KOT_QTY"))) / 1000.0;
                int itemType = (kotItems.getInt(kotItems.getColumnIndex("KOT_ITEM_IS_KOT")));
                String item_name = kotItems.getString(kotItems.getColumnIndex("NAME"));
                String KOT_ITEM_NOTES = kotItems.getString(kotItems.getColumnIndex("KOT_NOTE"));
                String KOT_TARGET = kotItems.getString(kotItems.getColumnIndex("KOT_TARGET"));
                String addons = kotItems.getString(kotItems.getColumnIndex("item_addons"));

                GetInvoiceTempData cartItem = new GetInvoiceTempData(kotItemCode, quantity, item_name, itemType, KOT_ITEM_NOTES, KOT_TARGET);
                String item_line_no = kotItems.getString(kotItems.getColumnIndex("originalLineNo"));
                cartItem.setOriginalLineNo(item_line_no);
                cartItem.setAddons(addons);

                KOTTempItems.add(cartItem);
            }while (kotItems.moveToNext());
        }
        kotItems.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return KOTTempItems;
    }

    /**
     * Works on the handle passed in rather than DatabaseManager and does not close it. CommonData
     * codes 21, 22 and 23 feed isKot, isKotDevice and kotPrinterType. If a code appears more than
     * once, the last row read wins.
     */
    public void updateVerssion51(SQLiteDatabase db) {
        int isKot = 0;
        int isKotDevice = 0;
        int  kotPrinterType = 0;
        String printerIp = "";

        String sqlKotPrint = "SELECT * FROM CommonData";
        Cursor cursorKotPrint = db.rawQuery(sqlKotPrint, null);

        if (cursorKotPrint.getCount() > 0){
            cursorKotPrint.moveToFirst();
            do {
                int code = cursorKotPrint.getInt(cursorKotPrint.getColumnIndex("code"));
                if(code == 22){
                    isKotDevice = cursorKotPrint.getInt(cursorKotPrint.getColumnIndex("value"));
                }else if(code == 21){
                    isKot = cursorKotPrint.getInt(cursorKotPrint.getColumnIndex("value"));
                }else if(code == 23){
                    kotPrinterType = cursorKotPrint.getInt(cursorKotPrint.getColumnIndex("value"));
                }
            } while(cursorKotPrint.moveToNext());
        }
        cursorKotPrint.close();

        // Only the first row with key 1 is read. printerIp stays "" when there is none.
        String sqlPatterSize = "select * FROM  salesplaydata where key=1";
        Cursor c = db.rawQuery(sqlPatterSize, null);
        if (c.getCount() > 0){
            c.moveToFirst();
            printerIp = c.getString(c.getColumnIndex("value"));
        }
        c.close();

        // Printer type 1 in CommonData becomes a Kot_target with printer_type 2 and the stored IP.
        // Any other type becomes printer_type 1 with an empty IP.
        if(isKot == 1){
            if(kotPrinterType == 1){
                db.execSQL("INSERT INTO Kot_target (name,type,printer_type,printer_ip) VALUES('Printer1',1,2,'"+printerIp+"')");
            }else{
                db.execSQL("INSERT INTO Kot_target (name,type,printer_type,printer_ip) VALUES('Printer1',1,1,'')");
            }
        }
        // A display target is added independently, so both a printer and a display row can be
        // created.
        if(isKotDevice == 1){
            db.execSQL("INSERT INTO Kot_target (name,type,printer_type,printer_ip) VALUES('Display1',2,0,'')");
        }

    }

    /**
     * Returns the highest id in InvoiceId, or 0 when the table is empty.
     */
    public int getInvoiceCountForDemo(){
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        String qry = "SELECT id FROM InvoiceId ORDER BY id DESC LIMIT 1";
        Cursor invoiceCursor = sqLiteDatabase.rawQuery(qry, null);
        int invoiceCount = 0;
        if(invoiceCursor.getCount()>0){
            invoiceCursor.moveToFirst();
            invoiceCount = invoiceCursor.getInt(invoiceCursor.getColumnIndex("id"));
        }
        invoiceCursor.close();
        return invoiceCount;
    }

    /**
     * Also removes Subscribe_activations rows whose activation_value equals the username.
     */
    public void deleteUser(String UserName){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("SystemUser", "Username" + "="+ DatabaseUtils.sqlEscapeString(UserName), null);
        db.delete("Subscribe_activations", "activation_value" + " = "+ DatabaseUtils.sqlEscapeString(UserName), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<KOTGroup> getAllKOTGroups() {
        String selectQuery = "SELECT * FROM KOT_group WHERE status = 1";
        Log.d("DataBase", "_getAllKOTGroups_ "+selectQuery);
        return getKOTGroupListSimple(selectQuery);
    }

    /**
     * Only groups that have at least one device link and at least one product assigned. The joins
     * repeat a group once per link and product, and GROUP BY collapses them to one row per group.
     */
    public List<KOTGroup> getAllAttachedKOTGroups() {
        String selectQuery = "SELECT KOT_group.* FROM KOT_group INNER JOIN KOT_group_device ON KOT_group.KOT_group_id = KOT_group_device.KOT_group_id"
                +" INNER JOIN Product ON KOT_group.KOT_group_id = Product.is_kot GROUP BY KOT_group.KOT_group_id";
        Log.d("DataBase", "_getAllKOTGroups_ "+selectQuery);
        return getKOTGroupListSimple(selectQuery);
    }

    /**
     * Runs any query that returns KOT_group columns and maps each row with
     * getKOTGroupSimple(Cursor).
     */
    private List<KOTGroup> getKOTGroupListSimple(String selectQuery) {
        List<KOTGroup> products = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                KOTGroup kotGroup = getKOTGroupSimple(cursor);
                products.add(kotGroup);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return products;
    }

    /**
     * Returns an empty KOTGroup rather than null when the id is unknown. Callers must check
     * groupId for null.
     */
    public KOTGroup getKOTGroupByGroupId(String groupId){
        String sql = "SELECT * FROM KOT_group WHERE KOT_group_id = "+DatabaseUtils.sqlEscapeString(String.valueOf(groupId));
        return getKOTGroupSimple(sql);
    }

    /**
     * Only the first row is used if the query matches several.
     */
    private KOTGroup getKOTGroupSimple(String sql){
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

        KOTGroup kotGroup = new KOTGroup();
        if(cursor.getCount()>0) {
            cursor.moveToFirst();
            kotGroup = getKOTGroupSimple(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotGroup;
    }

    /**
     * Reads only id and name from the current row. The cursor must already be positioned, and
     * fields such as status are left at their defaults.
     */
    private KOTGroup getKOTGroupSimple(Cursor cursor){
        KOTGroup kotGroup = new KOTGroup();

        kotGroup.groupId = cursor.getString(cursor.getColumnIndex("KOT_group_id"));
        kotGroup.groupName = cursor.getString(cursor.getColumnIndex("KOT_group_name"));

        return kotGroup;
    }

    /**
     * True only when the first matching link has status 1. No link, or any other status, gives
     * false.
     */
    public boolean isSelectKOTGroup(String devId,String KOTGroupId){
        String sql = "SELECT status FROM KOT_group_device WHERE device_id = "+DatabaseUtils.sqlEscapeString(String.valueOf(devId))+" AND KOT_group_id = "+DatabaseUtils.sqlEscapeString(String.valueOf(KOTGroupId));
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        boolean isPossible = false;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        if(cursor.getCount()>0) {
            cursor.moveToFirst();
            int invoiceDiscountPresita = cursor.getInt(cursor.getColumnIndex("status"));
            if(invoiceDiscountPresita == 1){
                isPossible = true;
            }
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isPossible;
    }

    /**
     * Builds one multi-row REPLACE, e.g. two groups give VALUES ('G1','Grill',1),('G2','Bar',1).
     * Ids and names are escaped; status is an int and goes in as is. An empty list leaves VALUES
     * with no rows, so at least one group must be passed.
     */
    public boolean addKOTGroups(List<KOTGroup> kotGroups){
        StringBuilder insQuery = new StringBuilder();
        String separator = "";
        for(KOTGroup kotGroup : kotGroups){

            insQuery.append(separator).append("(").append(DatabaseUtils.sqlEscapeString(kotGroup.groupId))
                    .append(",").append(DatabaseUtils.sqlEscapeString(kotGroup.groupName))
                    .append(",").append(kotGroup.status).append(")");

            separator = ",";
        }

        String sql = "REPLACE INTO KOT_group(KOT_group_id,KOT_group_name,status) VALUES "+insQuery.toString();
        String tag = "";
        return backupTable(sql,tag);

    }

    /**
     * Device links not yet backed up (isBackup 0).
     */
    public List<KOTGroup> getKOTGroupDeviceForUpload() {
        String selectQuery = "SELECT * FROM KOT_group_device WHERE isBackup = 0";
        return getKOTGroupDeviceListSimple(selectQuery);
    }

    private List<KOTGroup> getKOTGroupDeviceListSimple(String selectQuery) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        List<KOTGroup> products = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                KOTGroup kotGroup = getKOTGroupDeviceObjectSimple(cursor);
                products.add(kotGroup);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return products;
    }

}
