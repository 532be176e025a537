package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.ComboItem;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.ReceiptPoint;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.StockTransaction;
import com.norvenex.models.StockTransactionQuery;
import com.valvovo.feature.credit_topup.domain.model.ReceiptCreditRedeem;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that write invoice side tables, build escaped multi-row VALUES text for stock and
 * reservation inserts, and delete the rows of an unfinished invoice.
 */
public class DataBase2 {

    /**
     * Inserts one loyalty point row per call. SQLiteDatabase.insert returns -1 on failure, and
     * that value is not passed back to the caller.
     */
    public static void saveReceiptPoint(SQLiteDatabase db, ReceiptPoint rp){
        ContentValues contentValues = new ContentValues();
        contentValues.put("mainInvoiceNumber", rp.getMainInvoiceNumber());
        contentValues.put("added_date", rp.getDate());
        contentValues.put("customer_id", rp.getCustomerId());
        contentValues.put("invoice_amount", rp.getReceiptAmount());
        contentValues.put("added_point", rp.getAddedPoint());
        contentValues.put("loyalty_level", rp.getLoyaltyLevel());
        contentValues.put("invoice_earn_point", rp.getEarnPoint());
        contentValues.put("invoice_redeem_point", rp.getRedeemPoint());
        contentValues.put("data_type", rp.getDataType());
        contentValues.put("point_rate", rp.getRate());
        db.insert("InvoicePoint", null, contentValues);
    }

    /**
     * Inserts one credit top-up redeem row. The insert result is not passed back to the caller.
     */
    public static void saveReceiptCreditRedeem(SQLiteDatabase db, ReceiptCreditRedeem creditRedeem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", creditRedeem.getKey());
        contentValues.put("data_type", creditRedeem.getDataType());
        contentValues.put("invoice_number", creditRedeem.getInvoiceNumber());
        contentValues.put("invoice_date", creditRedeem.getInvoiceDate());
        contentValues.put("invoice_amount", creditRedeem.getInvoiceAmount());
        contentValues.put("available_balance", creditRedeem.getAvailableCreditTopupBalance());
        contentValues.put("customer_id", creditRedeem.getCustomerId());
        contentValues.put("transaction_amount", creditRedeem.getTransactionAmount());
        contentValues.put("create_date", creditRedeem.getCreateDate());
        db.insert("InvoiceCreditTopup", null, contentValues);
    }

    // Builds one escaped value tuple per selected table of the open bill
    private static String addSelectedTable(OpenBillReceipt openBillReceipt){
        StringBuilder values = new StringBuilder();
        Log.d("DataBase2", "_addSelectedTable_ "+openBillReceipt.getSelectedReservationList().size());
        String comma = "";
        for (SelectedReservationModel srm : openBillReceipt.getSelectedReservationList()) {
            values.append(comma);
            values.append("(");
            values.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()));
            comma = ",";
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getBillType()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getCode()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",0");
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getOriginalLicenseKey()));

            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getFloorID()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getTableName()));
            values.append(",");
            values.append(srm.getTotalPax());
            values.append(",");
            values.append(srm.getPax());
            values.append(")");
        }
        return values.toString();
    }

    // Builds one escaped value tuple per reserved table of the receipt
    private static String addReservationInvoice(Receipt1 r){
        StringBuilder values = new StringBuilder();
        String comma = "";
        for (SelectedReservationModel srm : r.getSelectedReservationList()) {
            values.append(comma);
            values.append("(");
            values.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey()));
            comma = ",";
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(r.getMainInvoiceNumber()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getCode()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getTableName()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getFloorID()));
            values.append(",");
            values.append(srm.getTotalPax());
            values.append(",");
            values.append(srm.getPax());
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(r.getDateTime()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",3235)");
        }
        Log.d("DataBase2", "_addReservationInvoice_"+values);
        return values.toString();
    }

    /**
     * Child rows are deleted even if no KotTemp header matched. The open/close pair must stay
     * balanced on every path.
     */
    public static boolean deleteUnSuccessKOTItemRecord(String mainInvoiceNumber){
        boolean resultInvoice;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        resultInvoice = database.delete("KotTemp", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean resultSubRecord = deleteUnSuccessChildTableRecords(database, mainInvoiceNumber);
        DatabaseManager.getInstance().closeDatabase();
        return resultInvoice && resultSubRecord;
    }

    public static boolean deleteUnSuccessCOItemRecord(String mainInvoiceNumber){
        boolean resultInvoice;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        resultInvoice = database.delete("customerOrder", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean resultSubRecord = deleteUnSuccessChildTableRecords(database, mainInvoiceNumber);
        DatabaseManager.getInstance().closeDatabase();
        return resultInvoice && resultSubRecord;
    }

    public static boolean deleteUnSuccessReceiptItemRecord(String mainInvoiceNumber){
        boolean resultInvoice;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // Vouchers replace the normal path entirely. On that path no Invoice row or child-table
        // row is deleted here.
        if (VoucherDB.isVoucherInvoice(database)) {
            resultInvoice = VoucherDB.deleteUnSuccessVoucherRecords(database, mainInvoiceNumber);
        } else {
            resultInvoice = database.delete("Invoice", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
            boolean resultSubRecord = deleteUnSuccessChildTableRecords(database, mainInvoiceNumber);
            resultInvoice = resultInvoice && resultSubRecord;
        }
        DatabaseManager.getInstance().closeDatabase();
        return resultInvoice;
    }

    /**
     * Every delete runs, because each is its own statement before the combined check. The result
     * is true only if every table lost at least one row, so an invoice with no discount or tax
     * rows reports false even though its rows are gone. The key column name differs per table.
     */
    public static boolean deleteUnSuccessChildTableRecords(SQLiteDatabase database, String mainInvoiceNumber){
        boolean result1 = database.delete("InvoiceItemAddons", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result2 = database.delete("InvoiceDiscount", "invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result3 = database.delete("InvoiceTax", "invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result4 = database.delete("SelectedComboItem", "inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result5 = database.delete("CompositeItemSale", "mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result6 = database.delete("PaymentMethod", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result7 = database.delete("InvoiceDiscountDualPrice", "invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result8 = database.delete("InvoiceItemAddonsDualPrice", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result9 = database.delete("InvoiceTaxDualPrice", "invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result10 = database.delete("invoice_dual_pricing", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        return result1 && result2 && result3 && result4 && result5 && result6 && result7 && result8 && result9 && result10;
    }

    /**
     * Builds the VALUES tuples for stock transactions of one sold line, plus a map of quantities
     * to subtract from ShopStock. Every quantity is scaled by 1000.0, so a selected quantity of
     * 2.5 is stored as 2500.0. Returns an empty query and an empty map when no branch writes a
     * row.
     */
    public static StockTransactionQuery addStockTransaction(Receipt1 r, ReceiptItem1 ri, String type, String reference){
        StringBuilder values = new StringBuilder();
        HashMapSum hashMapSum = new HashMapSum();
        StockTransactionQuery sTrx = new StockTransactionQuery();
        Log.d("DataBase2", "_addStockTransaction_ "+ri.getIsProduction()+" - "+ri.getProductCode());
        // A production composite with stock control writes one row for the product itself. Without
        // stock control it writes nothing. A non-production composite writes one row per component
        // instead.
        if(ri.getIsComposite() == 1){
            List<CompositeItem> citl = ri.getCompositeItemList();
            if(ri.getIsProduction() == 1) {
                if (ri.getStockControl() ==  1) {
                    StockTransaction sT = new StockTransaction();
                    sT.setUser(r.getCashier());
                    sT.setLocationId(ProfileData.getInstance().getLocationID());
                    sT.setQuantity(ri.getSelectedQuantity() * 1000.0);
                    sT.setItemCode(ri.getProductCode());
                    sT.setType(type);
                    sT.setReference(reference);
                    sT.setDate(r.getDateTime());
                    values.append(buildStockTransactionQuery(sT));
                    Log.d("DataBase2", "_addStockTransaction_is_production Quantity = "+sT.getQuantity());
                    Log.d("DataBase2", "_addStockTransaction_is_production ItemCode = "+sT.getItemCode());
                    Log.d("DataBase2", "_addStockTransaction_is_production MainInvoiceNumber = "+r.getMainInvoiceNumber());
                    hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                }
            } else {
                String comma = "";
                for (CompositeItem ci : citl) {
                    values.append(comma);
                    StockTransaction sT = new StockTransaction();
                    sT.setUser(r.getCashier());
                    sT.setLocationId(ProfileData.getInstance().getLocationID());
                    // The component quantity is not multiplied by the selected quantity here,
                    // unlike the combo branch.
                    sT.setQuantity(ci.getQty() * 1000.0);
                    sT.setItemCode(ci.getItemId());
                    sT.setType(type);
                    sT.setReference(reference);
                    sT.setDate(r.getDateTime());
                    values.append(buildStockTransactionQuery(sT));
                    // Sums are keyed by the sold line's product code, not the component code
                    // written in the tuple.
                    hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                    comma = ",";
                }
            }
        } else if(ri.getIsCombo() == 1){
            String comma = "";
            Log.d("DataBase2", "_isCombo_ 2");
            for (ComboItem comboItem : ri.getComboItemList()){
                // Only non-production composites inside a combo are expanded into their
                // components. Selected 2 × component qty 1.5 gives 3000.0.
                if(comboItem.getIsComposite() == 1 && comboItem.getIsProduction() == 0){
                    for (CompositeItem compositeItem : comboItem.getCompositeItemList()) {
                        values.append(comma);
                        StockTransaction sT = new StockTransaction();
                        sT.setUser(r.getCashier());
                        sT.setLocationId(ProfileData.getInstance().getLocationID());
                        Log.d("DataBase2", "addStockTransaction_ getSelectedQuantity: " + ri.getSelectedQuantity());
                        Log.d("DataBase2", "addStockTransaction_ getSeparateItemQty: " + comboItem.getSeparateItemQty());
                        Log.d("DataBase2", "addStockTransaction_ getQty: " + compositeItem.getQty());
                        sT.setQuantity(ri.getSelectedQuantity() * compositeItem.getQty() * 1000.0);
                        sT.setItemCode(compositeItem.getItemId());
                        sT.setType(type);
                        sT.setReference(reference);
                        sT.setDate(r.getDateTime());
                        values.append(buildStockTransactionQuery(sT));
                        hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                        comma = ",";
                    }
                } else {
                    // Any other combo child writes a row for its own code: selected 2 × separate
                    // qty 3 gives 6000.0.
                    values.append(comma);
                    Log.d("DataBase2", "_addStockTransaction_combo_n getSelectedQuantity = "+ri.getSelectedQuantity());
                    Log.d("DataBase2", "_addStockTransaction_combo_n getItemQty = "+comboItem.getItemQty());
                    StockTransaction sT = new StockTransaction();
                    sT.setUser(r.getCashier());
                    sT.setLocationId(ProfileData.getInstance().getLocationID());
                    sT.setQuantity(ri.getSelectedQuantity() * comboItem.getSeparateItemQty() * 1000.0);
                    sT.setItemCode(comboItem.getProductCode());
                    sT.setType(type);
                    sT.setReference(reference);
                    sT.setDate(r.getDateTime());
                    values.append(buildStockTransactionQuery(sT));
                    hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                    comma = ",";
                }
            }
        } else {
            // Plain items write a row only when stock control is on.
            if(ri.getStockControl() ==  1) {
                StockTransaction sT = new StockTransaction();
                sT.setUser(r.getCashier());
                sT.setLocationId(ProfileData.getInstance().getLocationID());
                sT.setQuantity(ri.getSelectedQuantity() * 1000.0);
                sT.setItemCode(ri.getProductCode());
                sT.setType(type);
                sT.setReference(reference);
                sT.setDate(r.getDateTime());
                Log.d("DataBase2", "_addStockTransaction_normal_product Quantity = " + sT.getQuantity());
                Log.d("DataBase2", "_addStockTransaction_normal_product ItemCode = " + sT.getItemCode());
                Log.d("DataBase2", "_addStockTransaction_normal_product MainInvoiceNumber = " + r.getMainInvoiceNumber());
                values.append(buildStockTransactionQuery(sT));
                hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
            }
        }
        sTrx.setQuery(values.toString());
        sTrx.setMap(hashMapSum.getMap());
        return sTrx;
    }

    /**
     * Sums the per-call maps into one total per product code and turns it into a single UPDATE
     * that lowers each code's in-hand quantity. For {A: 2000.0} it yields "UPDATE ShopStock SET
     * inhand_qty = CASE WHEN product_code = 'A' THEN inhand_qty - 2000.0 END WHERE product_code IN
     * ('A')".
     */
    private static String updateShopStock(List<HashMap<String, Double>> map){
        HashMap<String, Double> summedHashMap = Utility.getSumOfHashMap(map);
        StringBuilder resultString = new StringBuilder("UPDATE ShopStock SET inhand_qty = CASE ");
        for (Map.Entry<String, Double> entry : summedHashMap.entrySet()) {
            resultString.append("WHEN product_code = ").append(DatabaseUtils.sqlEscapeString(String.valueOf(entry.getKey()))).append(" THEN inhand_qty - ").append(entry.getValue()).append(" ");
        }
        // The CASE has no ELSE, so any row it does not match would get NULL; this IN list keeps
        // the update to exactly the codes named in the CASE.
        resultString.append("END WHERE product_code IN (");
        for (String key : summedHashMap.keySet()) {
            resultString.append(DatabaseUtils.sqlEscapeString(String.valueOf(key))).append(",");
        }
        // Needs at least one entry: with an empty map the character cut here is the opening
        // parenthesis, not a comma.
        resultString.setLength(resultString.length() - 1); // Remove last comma
        resultString.append(")");
        return resultString.toString();
    }

    /**
     * Unit cost for a receipt line. For a composite: components 2 × 3.0 + 1 × 4.0 = 10.0 used
     * cost, divided by selected quantity 2, gives 5.0 before rounding. A selected quantity of zero
     * makes this division Infinity or NaN.
     */
    private static double calAvgCost(SQLiteDatabase database, ReceiptItem1 item) {
        double itemCost;
        if(item.getIsComposite() == 1){
            List<CompositeItem> citl = item.getCompositeItemList();
            double usedCost = 0;
            for (CompositeItem ci : citl) {
                usedCost += ci.getQty() * getProductDefaultCost(database, ci.getItemId());
                Log.d("DataBase2", "_calAvgCost_ 1: " + usedCost + " - " + item.getSelectedQuantity() + " - " + ci.getQty() + " - " + getProductDefaultCost(database, ci.getItemId()));
            }
            itemCost = Utility.round((usedCost / item.getSelectedQuantity()),
                    ProfileData.getInstance().getDecimalPlaces());
        } else if(item.getIsCombo() == 1){
            double productCost = 0;
            double compositeCost = 0;
            for (ComboItem ci : item.getComboItemList()) {
                if (ci.getIsComposite() == 1 && ci.getIsProduction() == 0) {
                    for (CompositeItem ci1 : ci.getCompositeItemList()){
                        compositeCost += (getProductDefaultCost(database, ci1.getItemId()) * ci1.getQty()) * ci.getSeparateItemQty();
                    }
                } else {
                    Log.d("DataBase2", "_calAvgCost_combo_ " + "getProductCode=" + ci.getProductCode() + " getItemQty=" + ci.getSeparateItemQty());
                    productCost += (getProductDefaultCost(database, ci.getProductCode())) * ci.getSeparateItemQty();
                }
            }
            Log.d("DataBase2", "_calAvgCost_ 2: " + productCost +compositeCost);
            itemCost = productCost + compositeCost;
        } else {
            Log.d("DataBase2", "_calAvgCost_ 3: " + item.getItemCost());
            itemCost = item.getItemCost();
        }
        return itemCost;
    }

    /**
     * The type is always the create-invoice transaction type. Quantity is written as given, with
     * no 1000.0 scaling here.
     */
    private static String setStockTransactionData(String reference, String itemCode, double quantity, String user, String date){
        StockTransaction sT = new StockTransaction();
        sT.setUser(user);
        sT.setLocationId(ProfileData.getInstance().getLocationID());
        sT.setQuantity(quantity);
        sT.setItemCode(itemCode);
        sT.setType(Constant.STOCK_TRANSACTION_TYPE_CREATE_INVOICE);
        sT.setReference(reference);
        sT.setDate(date);
        return buildStockTransactionQuery(sT);
    }

    /**
     * Column order: location, item, quantity, type, reference, date, user, average cost. It must
     * match the INSERT column list the tuples are joined into. Location is read from the profile
     * at build time, not from st. Quantity is appended unquoted as a number, e.g. 2500.0.
     */
    private static String buildStockTransactionQuery(StockTransaction st) {
        return "(" + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()) + "," + DatabaseUtils.sqlEscapeString(st.getItemCode()) + "," + st.getQuantity() + "," + DatabaseUtils.sqlEscapeString(st.getType()) + "," + DatabaseUtils.sqlEscapeString(st.getReference()) + "," + DatabaseUtils.sqlEscapeString(st.getDate()) + "," + DatabaseUtils.sqlEscapeString(st.getUser()) + "," + DatabaseUtils.sqlEscapeString(st.getAverageCost()) + ")";
    }

    private static String buildReservationQuery(SelectedReservationModel param, OpenBillReceipt openBillReceipt) {
        return "(" + DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()) + "," + DatabaseUtils.sqlEscapeString(openBillReceipt.getBillType()) + "," + DatabaseUtils.sqlEscapeString(param.getCode()) + "," + DatabaseUtils.sqlEscapeString(param.getStart_time()) + "," + DatabaseUtils.sqlEscapeString(param.getEnd_time()) + ",0," + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()) + "," + DatabaseUtils.sqlEscapeString(openBillReceipt.getOriginalLicenseKey()) + ")";
    }

    /**
     * Stock-controlled products take ShopStock.average_cost and others take Product.default_cost.
     * The LEFT JOIN plus IFNULL gives 0 when no ShopStock row exists. An unknown product code also
     * returns 0.
     */
    private static double getProductDefaultCost(SQLiteDatabase db, String itemId){
        double itemCost = 0;
        Cursor cur = db.rawQuery("SELECT IFNULL((CASE WHEN Product.stock_control = 0 THEN Product.default_cost ELSE ShopStock.average_cost END),0) AS cost FROM Product LEFT JOIN ShopStock ON Product.product_code = ShopStock.product_code WHERE Product.product_code =" + DatabaseUtils.sqlEscapeString(itemId), null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            itemCost = cur.getDouble(getColumnIndex(cur, "cost"));
            Log.d("DataBase2", "_getProductDefaultCost_ "+itemCost);
        }
        cur.close();
        return itemCost;
    }

    /**
     * Both updates are keyed by the temporary invoice number, and the central number is only
     * stored on the KotTemp row. Values go through bound arguments rather than escaped SQL.
     */
    public static void completeKOTOrder(String tempInvoiceNumber, String centralizeMainInvoiceNumber) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Log.d("DataBase2", "_completeKOTOrder_ tempInvoiceNumber = "+tempInvoiceNumber+" - centralizeMainInvoiceNumber = "+centralizeMainInvoiceNumber);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_complete_invoice", 1);
        contentValues.put("hold_invoice_delete_flag", 0);
        contentValues.put("original_receipt_number", centralizeMainInvoiceNumber);
        contentValues.put("isBackup", 0);
        database.update("KotTemp", contentValues, "MainInvoiceNumber = ?", new String[]{String.valueOf(tempInvoiceNumber)});

        // The print-text rows for the same temporary invoice are marked finished.
        contentValues = new ContentValues();
        contentValues.put("kot_bill_status", Constant.KOT_BILL_FINISH);
        database.update("kot_print_text", contentValues, "InvoiceNumber = ?", new String[]{String.valueOf(tempInvoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Marks the customer order complete, clears its delete flag and resets isBackup to 0.
     */
    public static void completeCO(String mainInvoiceNumber, String orderNumber){
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Log.d("DataBase2", "_saveCOData_ MainInvoiceNumber = "+mainInvoiceNumber);
        Log.d("DataBase2", "_saveCOData_ getOrderNumber = "+orderNumber);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_customer_order_complete", 1);
        contentValues.put("customer_order_delete_flag", 0);
        contentValues.put("isBackup", 0);
        database.update("customerOrder", contentValues, "MainInvoiceNumber = ?", new String[]{String.valueOf(mainInvoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }
}
