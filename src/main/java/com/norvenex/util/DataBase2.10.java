package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Discount1;
import com.norvenex.models.DiscountPlan;
import com.norvenex.models.Feature;
import com.norvenex.models.ItemTax;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBase2 {

    /**
     * Compares two discount lists as multisets of plan ids, ignoring order but counting repeats.
     * [A, A, B] against [A, B, B] is false even though the sizes and the distinct ids match.
     */
    private static boolean compareDiscount(List<Discount1> lastDiscountList, List<Discount1> discountList) {
        Log.d("DataBase2", "_compareDiscount_ "+lastDiscountList.size()+" - "+discountList.size());
        if(lastDiscountList.size() != discountList.size()){
            return false;
        }

        Map<String,Integer> planIdMap = new HashMap<>();

        for (Discount1 discount : lastDiscountList){
            Integer count = planIdMap.get(discount.getPlanId());
            if(count == null){
                planIdMap.put(discount.getPlanId(),1);
            }else{
                planIdMap.put(discount.getPlanId(),count+1);
            }
        }

        for (Discount1 discount : discountList){
            Integer count = planIdMap.get(discount.getPlanId());

            if(count == null){
                return false;
            }else{
                if (count == 1){
                    planIdMap.remove(discount.getPlanId());
                }else{
                    planIdMap.put(discount.getPlanId(),count-1);
                }
            }
        }
        // Each id found in the second list decrements its count and is removed at zero, so an
        // empty map means every count matched exactly.
        return planIdMap.isEmpty();
    }

    /**
     * Multiset comparison of modifiers keyed by code and quantity. The same code with a different
     * quantity counts as a different modifier. Order does not matter, but duplicates must match in
     * number.
     */
    public static boolean compareModifier(List<com.norvenex.models.Modifier> lastModifierList, List<com.norvenex.models.Modifier> modifierList){
        if(lastModifierList.size() != modifierList.size()){
            return false;
        }

        Map<String,Integer> modifierMap = new HashMap<>();

        for (com.norvenex.models.Modifier modifier : lastModifierList){
            // The key is the code followed directly by the quantity's text, for example "M1" with
            // qty 2.0 gives "M12.0".
            Integer count = modifierMap.get(modifier.getCode()+modifier.getQty());
            if(count == null){
                modifierMap.put(modifier.getCode()+modifier.getQty(),1);
            }else{
                modifierMap.put(modifier.getCode()+modifier.getQty(),count+1);
            }
        }

        for (com.norvenex.models.Modifier modifier : modifierList){
            Integer count = modifierMap.get(modifier.getCode()+modifier.getQty());

            if(count == null){
                return false;
            }else{
                if (count == 1){
                    modifierMap.remove(modifier.getCode()+modifier.getQty());
                }else{
                    modifierMap.put(modifier.getCode()+modifier.getQty(),count-1);
                }
            }
        }
        return modifierMap.isEmpty();
    }

    /**
     * Multiset comparison of the stored tax rows with the item's tax list. A tax code with a
     * different manual tax status counts as a different entry.
     */
    private static boolean compareTax(List<ItemTax> lastTaxList, ReceiptItem1 item) {
        if(lastTaxList.size() != item.getItemTaxList().size()){
            return false;
        }

        Map<String,Integer> taxMap = new HashMap<>();

        for (ItemTax discount : lastTaxList){
            String key = discount.getTaxCode() +"-"+ discount.getManualTaxStatus();
            Integer count = taxMap.get(key);
            if(count == null){
                taxMap.put(key,1);
            }else{
                taxMap.put(key,count+1);
            }
        }

        for (ItemTax discount : item.getItemTaxList()){
            String key = discount.getTaxCode() +"-"+ discount.getManualTaxStatus();
            Integer count = taxMap.get(key);

            if(count == null){
                return false;
            }else{
                if (count == 1){
                    taxMap.remove(key);
                }else{
                    taxMap.put(key,count-1);
                }
            }
        }
        return taxMap.isEmpty();
    }

    /**
     * Reads only the newest live cart row by id, skipping delete-only, not-updatable and
     * edit-cancelled rows. Returns null when there is no such row or when its product code differs
     * from the item's. Any older line of the same product is never considered.
     */
    private static ReceiptItem1 getLastItemOriginalLineNumber(SQLiteDatabase db, ReceiptItem1 item){
        String query = "SELECT originalLineNo,itemprice,qty,kot_note,item_remark,itemcode FROM InvoiceTemp WHERE item_insert_or_update != '"+ReceiptItem1.ITEM_DELETE_ONLY+"' AND item_insert_or_update != '"+ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE+"'  AND kot_item_status != "+ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL+" ORDER BY InvoiceTemp.id DESC LIMIT 1";

        Cursor cursor = db.rawQuery(query,null);

        ReceiptItem1 result=null;

        if (cursor.getCount()>0){

            cursor.moveToFirst();

            String productCode = getString(cursor,"itemcode");

            if (item.getProductCode().equals(productCode)) {
                result = new ReceiptItem1();
                result.setOriginalLineNo(getString(cursor, "originalLineNo"));
                result.setItemPrice(getDouble(cursor, "itemprice"));
                // Quantities are stored multiplied by 1000, so a stored 2500 reads back as 2.5.
                result.setSelectedQuantity(getDouble(cursor, "qty") / 1000);
                result.setKotNote(getString(cursor,"kot_note"));
                result.setItemRemark(getString(cursor,"item_remark"));
                // The combo flag comes from the incoming item, not from the stored row.
                result.setIsCombo(item.getIsCombo());
                // The modifiers, taxes and discounts are all looked up by the stored line's
                // originalLineNo.
                result.setModifierList(getLastModifier(db,result.getOriginalLineNo()));
                result.setItemTaxList(getLastTaxList(db,result.getOriginalLineNo()));
                result.setDiscountList(getLastDiscountList(db,result.getOriginalLineNo()));
            }
        }
        cursor.close();

        return result;
    }

    private static List<com.norvenex.models.Modifier> getLastModifier(SQLiteDatabase db, String originalLineNumber){
        String query = "SELECT code,qty FROM InvoiceItemAddonsTemp WHERE originalLineNo = "+ DatabaseUtils.sqlEscapeString(originalLineNumber);

        List<com.norvenex.models.Modifier> result = new ArrayList<>();

        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
                modifier.setQty(getDouble(cursor,"qty"));
                modifier.setCode(getString(cursor,"code"));
                result.add(modifier);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }

    private static List<ItemTax> getLastTaxList(SQLiteDatabase db, String originalLineNumber){
        String query = "SELECT taxCode, manual_tax_status FROM TaxLineNumberMap WHERE originalLineNo = "+ DatabaseUtils.sqlEscapeString(originalLineNumber);

        List<ItemTax> result = new ArrayList<>();

        Cursor cursor = db.rawQuery(query,null);

        Log.d("DataBase2", "getLastTaxList_ "+cursor.getCount());

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                ItemTax itemTax = new ItemTax();
                itemTax.setTaxCode(getString(cursor,"taxCode"));
                itemTax.setManualTaxStatus(getInt(cursor,"manual_tax_status"));
                result.add(itemTax);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }

    private static List<Discount1> getLastDiscountList(SQLiteDatabase db, String originalLineNumber) {
        String query = "SELECT plan_id,discount_ref,discount_type FROM InvoiceDiscountTemp WHERE originalLineNo = "+ DatabaseUtils.sqlEscapeString(originalLineNumber);

        List<Discount1> result = new ArrayList<>();

        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                Discount1 discount1 = new Discount1();
                discount1.setPlanId(getString(cursor,"plan_id"));
                discount1.setDiscountType(getString(cursor,"discount_type"));
                discount1.setDiscountValue(getDouble(cursor,"discount_value"));
                result.add(discount1);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }

    /**
     * Adds a product to the temporary cart. It either merges into the last line when
     * compareLastAndCurrentItem returns a match, or inserts a new line with its own tax, modifier,
     * discount and combo rows.
     */
    public static void addItemToCart(ReceiptItem1 item) throws Exception {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor checkItemCursor = db.rawQuery("SELECT id FROM InvoiceTemp WHERE kot_item_status != "+ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL,null);

        // An empty cart, ignoring edit-cancelled rows, means a new receipt. Leftover discount rows
        // are cleared and the automatic receipt discount is applied again before the first item
        // goes in.
        if (checkItemCursor.getCount() == 0){
            db.delete("InvoiceDiscountTemp",null,null);
            addAutoReceiptDiscount(db);
        }

        checkItemCursor.close();

        ContentValues cv = new ContentValues();
        cv.put("itemcode", item.getProductCode());
        cv.put("stockID", item.getStockId());
        cv.put("itemprice", item.getItemPrice());
        cv.put("itemcost", item.getItemCost());
        cv.put("kot_target", item.getIsKot());
        cv.put("kot_note", item.getKotNote());
        cv.put("item_remark", item.getItemRemark());
        cv.put("itemname", item.getProductName());
        cv.put("is_voucher", 0);

        if (item.getPricingPlan() != null){
            cv.put("pricingPlanID",String.valueOf(item.getPricingPlan().getPlanID()));
        }

        // The auto discounts and, for product-list or combo-dialog adds, the available taxes are
        // set on the item before compareLastAndCurrentItem receives it.
        List<Discount1> autoDiscountList = getAutoProductDiscount(db,item);

        item.setDiscountList(autoDiscountList);

        if (item.getItemWriteFrom() == ReceiptItem1.PRODUCT_LIST || item.getItemWriteFrom() == ReceiptItem1.COMBO_DIALOG){
            List<ItemTax> itemTaxList = getAvailableItemTaxes(db,item.getOriginalLineNo(),item.getProductCode(),"");
            item.setItemTaxList(itemTaxList);
        }

        ReceiptItem1 checkItem = compareLastAndCurrentItem(db,item);

        if (checkItem != null){

            // Merging adds the quantities, for example 1.5 already on the line plus 2 gives 3.5,
            // stored as 3500. The line keeps its originalLineNo. This branch writes no new tax,
            // modifier or discount rows.
            double qty = checkItem.getSelectedQuantity();

            qty = qty + item.getSelectedQuantity();

            item.setOriginalLineNo(checkItem.getOriginalLineNo());

            cv.put("qty",qty * 1000);

            cv.put("originalLineNo",item.getOriginalLineNo());

            db.update("InvoiceTemp", cv, "originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()), null);
            Log.d("DataBase2","_itemWrite_ 3");

        }else{

            // The new line number is assigned before the tax, modifier and discount rows are
            // built, so all of them use this line's originalLineNo.
            item.setOriginalLineNo(getLineNo(db));
            item.setKOTSetId(getUniqueKOTSetId(db));
            cv.put("originalLineNo", item.getOriginalLineNo());
            cv.put("kot_set_id", item.getKOTSetId());
            cv.put("qty",item.getSelectedQuantity() * 1000);

            List<ReceiptItem1> receiptItemList = new ArrayList<>();

            receiptItemList.add(item);

            addAutoProductDiscount(db,item,0);

            addAutoCombo(db,item);

            String insertTaxLineNumberMapQuery = buildTaxLineNumberMapQuery(receiptItemList);
            Log.d("DataBase2", "addItemToCart_insertTaxLineNumber_ " + insertTaxLineNumberMapQuery);
            if (!insertTaxLineNumberMapQuery.isEmpty()){
                executeQueryWithErrorReporting(db,insertTaxLineNumberMapQuery);
            }

            String insertModifierTempQuery = buildModifierTempQuery(receiptItemList);

            if (!insertModifierTempQuery.isEmpty()){
                executeQueryWithErrorReporting(db,insertModifierTempQuery);
            }

            cv.put("item_insert_or_update",ReceiptItem1.ITEM_UPDATE_ALLOW);

            // A line added while editing a saved receipt is marked as edit-new rather than
            // default.
            if (ReceiptDynamicData.getInstance().isEditReceipt()) {
                cv.put("kot_item_status", ReceiptItem1.KOT_ITEM_STATUS_EDIT_NEW);
            }else{
                cv.put("kot_item_status",ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
            }

            db.insert("InvoiceTemp", null, cv);

            Log.d("DataBase2","_itemWrite_ 4");

        }

        DatabaseManager.getInstance().closeDatabase();
    }

    // Update an Item in cart
    public static void updateItem(ReceiptItem1 item){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("kot_note",item.getKotNote());
        cv.put("item_remark",item.getItemRemark());
        cv.put("itemprice",item.getItemPrice());
        cv.put("qty",item.getSelectedQuantity() * 1000);

        if (item.getPricingPlan() != null){
            cv.put("pricingPlanID",String.valueOf(item.getPricingPlan().getPlanID()));
        }else{
            // An empty plan id replaces any plan previously stored on the line.
            cv.put("pricingPlanID","");
        }

        // update modifier list
        List<ReceiptItem1> receiptItemList = new ArrayList<>();

        receiptItemList.add(item);

        // Modifier and discount rows for the line are deleted and then rebuilt from the item. This
        // replaces them instead of appending.
        db.delete("InvoiceItemAddonsTemp","originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()),null);

        String insertModifierTempQuery = buildModifierTempQuery(receiptItemList);

        Log.d("DataBase2","_updateItem_ insertModifierTempQuery = "+insertModifierTempQuery);

        if (!insertModifierTempQuery.isEmpty()){
            executeQueryWithErrorReporting(db,insertModifierTempQuery);
        }

        // update  discount
        db.delete("InvoiceDiscountTemp","originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()),null);
        String insertItemDiscountTempQuery = buildItemDiscountTempQuery(receiptItemList);

        Log.d("DataBase2","_updateItem_ insertItemDiscountTempQuery = "+insertItemDiscountTempQuery);

        if(!insertItemDiscountTempQuery.isEmpty()){
            executeQueryWithErrorReporting(db,insertItemDiscountTempQuery);
        }

        // update tax
        String insertTaxMapQuery = buildTaxLineNumberMapQuery(receiptItemList);

        Log.d("DataBase2","_updateItem_ insertTaxMapQuery = "+insertTaxMapQuery);

        if (!insertTaxMapQuery.isEmpty()){
            executeQueryWithErrorReporting(db,insertTaxMapQuery);
        }

        db.update("InvoiceTemp", cv, "originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()), null);
        Log.d("DataBase2","_itemWrite_ 5");

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns the product's active taxes, those with status 0, as a comma-separated string. Each
     * entry is the tax name, or the tax code when the name is empty. Returns an empty string when
     * there are no rows or the tax-and-charges feature is off.
     */
    public static String getProductTax(String productCode){

        String query="SELECT Tax.tax_name,Tax.taxCode FROM Tax INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code WHERE ProductTax.product_code = "+DatabaseUtils.sqlEscapeString(productCode)+" AND Tax.status = 0";
		
        Log.d("DataBase2", "_getPackedItem_ query1 "+query);
		
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		
        Cursor cursor = db.rawQuery(query,null);
		
        String taxList = "";
		
        if (cursor.getCount()>0 && getFeature(db, Feature.featureTaxAndCharges)){
			
            cursor.moveToFirst();

            do{
                String columnName = "tax_name";

                if (cursor.getString(getColumnIndex(cursor,"tax_name")).isEmpty()){
                    columnName = "taxCode";
                }

                String taxCode = cursor.getString(getColumnIndex(cursor,columnName));
				
                // The first entry gets no leading separator, for example "VAT, NBT".
                if(cursor.getPosition() == 0){
                    taxList = taxCode;
                }else{
                    taxList = taxList + ", " + taxCode;
                }
				
            }while (cursor.moveToNext());
        }
		
        cursor.close();
		
        DatabaseManager.getInstance().closeDatabase();
		
        return taxList;
    }

    /**
     * True when any KotTemp row matches the listed backup statuses or any customer order has
     * isBackup = 0.
     */
    public static boolean HasNotBackedUpItems(){
        String receiptQuery = "SELECT id FROM KotTemp WHERE isBackup = "+ DataSyncStatus.NEW_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOAD_FAILED_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOADING_RECORD+" AND order_channel != 'PICKME'";

        String orderQuery = "SELECT id FROM customerOrder WHERE isBackup = 0";

        String query = "SELECT * FROM ("+receiptQuery+") UNION ALL SELECT * FROM ("+orderQuery+")";


        boolean result;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query,null);
        result = cursor.getCount()>0;
        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return result;
    }

    public static boolean hasSelmoNotBackedUpItems() {
        String query;
        int convertToTappOrder = ProfileData.getInstance().getConvertToTabOrder();
        if (convertToTappOrder == 1) {
            query = "SELECT id FROM KotTemp WHERE isBackup = " + DataSyncStatus.NEW_RECORD + " OR isBackup = " + DataSyncStatus.UPLOAD_FAILED_RECORD + " OR isBackup = " + DataSyncStatus.UPLOADING_RECORD;
        } else {
            query = "SELECT id FROM KotTemp WHERE is_complete_invoice = 1 AND isBackup = " + DataSyncStatus.NEW_RECORD + " OR isBackup = " + DataSyncStatus.UPLOAD_FAILED_RECORD + " OR isBackup = " + DataSyncStatus.UPLOADING_RECORD;
        }
        boolean result;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query,null);
        result = cursor.getCount()>0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return result;
    }

    /**
     * True only when this invoice still has rows waiting for upload and the current location has
     * more than one terminal. Either condition alone gives false.
     */
    public static boolean hasNotBackedUpReceipt(String MainInvoiceNumber){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String query = "SELECT id FROM KotTemp WHERE (isBackup = "+ DataSyncStatus.NEW_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOAD_FAILED_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOADING_RECORD+")"+" AND MainInvoiceNumber = "+DatabaseUtils.sqlEscapeString(MainInvoiceNumber);

        boolean exitWaitingItem = false;

        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            exitWaitingItem = true;
        }

        cursor.close();

        query = "SELECT id FROM LocationTerminal WHERE location_id = "+DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID());

        boolean exitMultipleTerminal = false;

        cursor = db.rawQuery(query,null);

        if (cursor.getCount()>1){
            exitMultipleTerminal = true;
        }

        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return exitWaitingItem && exitMultipleTerminal;
    }

    /**
     * Inserts one payment row for the current receipt, tagged with this device's app key. Returns
     * the row id, or -1 if SQLite rejects the insert.
     */
    public static long addPaymentTemp(PaymentMethod paymentMethod){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("unique_id",paymentMethod.getUniqueId());
        cv.put("paymentType",paymentMethod.paymentMethodId);
        cv.put("Amount",paymentMethod.getPayAmount());
        cv.put("credit_topup",paymentMethod.getCreditTopup());
        cv.put("Balance",paymentMethod.getBalance());
        cv.put("PaymentReference",paymentMethod.getPaymentReference());
        cv.put("is_rounding",paymentMethod.getIsRounding());
        cv.put("is_surcharge",paymentMethod.getIsSurcharge());
        cv.put("pg_code",paymentMethod.getPgCode());
        cv.put("default_surcharge_value",paymentMethod.getDefaultSurchargeValue());
        cv.put("initial_payment_type",paymentMethod.getInitialPaymentType());
        cv.put("is_advance",paymentMethod.getIsAdvance());
        cv.put("rounding_method",paymentMethod.cashRoundingRuleId);
        cv.put("voucher_name",paymentMethod.getVoucherName());
        cv.put("paid_pos_key", ProfileData.getInstance().getAppKey());

        long id = db.insert("PaymentTemp",null,cv);
        Log.d("DataBase2","_addPayment_ "+paymentMethod.getCreditTopup());

        DatabaseManager.getInstance().closeDatabase();

        return id;
    }

    public static void addDualPriceDiscountTemp(String uniqueId, String paymentMethodCode,double discountAmount){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues cv = new ContentValues();

        cv.put("unique_id",uniqueId);
        cv.put("payment_method",paymentMethodCode);
        cv.put("amount",discountAmount);

        db.insert("dual_pricing_discount_temp",null,cv);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * productCodeArray is placed directly inside IN(...), so it must already be a comma-separated
     * list of quoted SQL literals. Only active, stock-controlled products appear in the result,
     * and codes with no match are simply absent.
     */
    public static List<CompositeItem> getCompositeInHandStockList(String productCodeArray) {

        // In-hand quantity is shop stock minus the sum of pending stock transactions, both divided
        // by 1000. For example, 5000 in hand with transactions of 1000 and 500 gives 5 - 1.5 =
        // 3.5.
        String query = "SELECT Product.product_code,(CASE WHEN Product.stock_control = 1 THEN ShopStock.inhand_qty/1000  - SUM(IFNULL(StockTransaction.transaction_qty,'0'))/1000 " +
                "ELSE 0 END) AS inHandQty FROM Product LEFT JOIN ShopStock ON Product.product_code = ShopStock.product_code"
                +" LEFT JOIN StockTransaction ON Product.product_code = StockTransaction.item_code WHERE Product.status = 1 AND Product.product_code IN("
                + productCodeArray +") AND Product.stock_control = 1 GROUP BY Product.product_code";

        List<CompositeItem> compositeItemList = new ArrayList<>();

        Log.d("DataBase2", "_getCompositeStockMap_ " + query);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                CompositeItem compositeItem = new CompositeItem();
                compositeItem.setItemId(cursor.getString(cursor.getColumnIndexOrThrow("product_code")));
                compositeItem.setQty(cursor.getDouble(cursor.getColumnIndexOrThrow("inHandQty")));
                compositeItemList.add(compositeItem);
            } while (cursor.moveToNext());

        }

        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return compositeItemList;
    }

    /**
     * The discount plans are looked up for the customer set on the current singleton receipt.
     */
    public static List<DiscountPlan> getReceiptDiscountList(){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String customerId = SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId();
        List<DiscountPlan> discountPlanList = getReceiptDiscountPlans(db,customerId);
        DatabaseManager.getInstance().closeDatabase();
        return discountPlanList;
    }

    public static List<DiscountPlan> getManualProductDiscountPlan (String poductCode, String customerId){
        Log.d("DataBase2", "_getManualProductDiscountPlan_ productCode="+poductCode+" customerId="+customerId);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<DiscountPlan> discountPlanList = getManualProductDiscountPlan(db,poductCode,customerId);
        Log.d("DataBase2", "_getManualProductDiscountPlan_ "+discountPlanList.size());
        DatabaseManager.getInstance().closeDatabase();

        return discountPlanList;
    }

}
