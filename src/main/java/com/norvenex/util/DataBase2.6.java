package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Discount1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import java.util.List;

/**
 * Static helpers that copy saved bill data into the temporary cart tables. Each public method
 * opens and closes the shared database through DatabaseManager.
 */
public class DataBase2 {

    /**
     * Rebuilds the temporary cart tables for one invoice from its saved KotTemp rows and the
     * invoice's tax, add-on, discount, combo and reservation rows. InvoiceTemp rows with the
     * edit-new status survive the rebuild; all other InvoiceTemp rows are replaced.
     */
    public static void syncCart(String mainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Delete InvoiceTemp rows except those with kot_item_status = KOT_ITEM_STATUS_EDIT_NEW
        db.delete("InvoiceTemp", "kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_NEW, null);

        // The INNER JOIN drops any KotTemp row whose itemcode has no matching Product row, so such
        // a line is neither copied nor has its child temp rows cleared.
        String query = "SELECT KotTemp.itemcode, KotTemp.qty, KotTemp.ItemPrice, KotTemp.ItemCost, KotTemp.originalLineNo, KotTemp.stockID, KotTemp.is_kot, " +
                "KotTemp.kot_note, KotTemp.kot_set_id, KotTemp.item_remark, Product.product_name " +
                "FROM KotTemp " +
                "INNER JOIN Product ON KotTemp.itemcode = Product.product_code " +
                "WHERE KotTemp.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        Log.d("DataBase2", "_syncCart_ " + query);

        // All deletes and inserts in this method commit together. If an exception skips
        // setTransactionSuccessful, endTransaction rolls everything back, including the
        // InvoiceTemp delete made before the transaction began on the same connection.
        db.beginTransaction();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(query, null);
            // When KotTemp has no joined rows for this invoice, only the InvoiceTemp delete takes
            // effect. Invoice-level discounts, TaxTemp, customer, order type and reservations are
            // then left as they were, and the transaction still commits.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Retrieve values from the cursor
                    String originalLineNo = getString(cursor, "originalLineNo");

                    // The child temp rows for this line are cleared before they are copied again,
                    // so running the sync twice for the same invoice does not duplicate add-ons,
                    // discounts, combo items or tax mappings.
                    db.delete("TaxLineNumberMap", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    db.delete("InvoiceItemAddonsTemp", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    db.delete("SelectedTempComboItem", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    db.delete("InvoiceDiscountTemp", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);

                    // Prepare ContentValues for insertion
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("InvoiceNumber", mainInvoiceNumber);
                    insertValues.put("itemcode", getString(cursor, "itemcode"));
                    insertValues.put("qty", getInt(cursor, "qty"));
                    insertValues.put("stockID", getString(cursor, "stockID"));
                    insertValues.put("itemprice", getDouble(cursor, "ItemPrice"));
                    insertValues.put("itemcost", getDouble(cursor, "ItemCost"));
                    insertValues.put("kot_note", getString(cursor, "kot_note"));
                    insertValues.put("kot_target", getInt(cursor, "is_kot"));
                    insertValues.put("item_remark", getString(cursor, "item_remark"));
                    insertValues.put("originalLineNo", originalLineNo);
                    // Lines rebuilt from KotTemp are marked delete-only, while rows kept by the
                    // first delete keep their edit-new status.
                    insertValues.put("item_insert_or_update", ReceiptItem1.ITEM_DELETE_ONLY);
                    // Rebuilt rows get the default status, so a later sync deletes them again;
                    // only edit-new rows carry over.
                    insertValues.put("kot_item_status", ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
                    insertValues.put("kot_set_id", getString(cursor, "kot_set_id"));
                    insertValues.put("itemname", getString(cursor, "product_name"));


                    db.insert("InvoiceTemp", null, insertValues);

                    // TaxLineNumberMap
                    Cursor cursorTax = db.rawQuery("SELECT * FROM InvoiceTax WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorTax.getCount() > 0) {
                        cursorTax.moveToFirst();
                        do {
                            ContentValues insertValuesTax = new ContentValues();
                            insertValuesTax.put("originalLineNo", originalLineNo);
                            insertValuesTax.put("taxCode", getString(cursorTax, "tax_code"));
                            insertValuesTax.put("manual_tax_status", getInt(cursorTax, "manual_tax_status"));
                            // replace is used so a second tax row with the same key overwrites the
                            // earlier one instead of failing the insert.
                            db.replace("TaxLineNumberMap", null, insertValuesTax);
                        } while (cursorTax.moveToNext());
                    }
                    cursorTax.close();

                    // InvoiceItemAddonsTemp
                    Cursor cursorAddons = db.rawQuery("SELECT * FROM InvoiceItemAddons WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorAddons.getCount() > 0) {
                        cursorAddons.moveToFirst();
                        do {
                            ContentValues insertValuesAddons = new ContentValues();
                            insertValuesAddons.put("code", getString(cursorAddons, "code"));
                            insertValuesAddons.put("qty", getDouble(cursorAddons, "qty"));
                            insertValuesAddons.put("MainInvoiceNumber", mainInvoiceNumber);
                            insertValuesAddons.put("cost", getDouble(cursorAddons, "cost"));
                            insertValuesAddons.put("price", getDouble(cursorAddons, "price"));
                            insertValuesAddons.put("originalLineNo", originalLineNo);
                            insertValuesAddons.put("license_key", getString(cursorAddons, "license_key"));
                            db.insert("InvoiceItemAddonsTemp", null, insertValuesAddons);
                        } while (cursorAddons.moveToNext());
                    }
                    cursorAddons.close();

                    // item level discount

                    Cursor cursorDiscounts = db.rawQuery("SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorDiscounts.getCount() > 0) {
                        cursorDiscounts.moveToFirst();
                        do {
                            ContentValues inserValueDiscount = new ContentValues();
                            inserValueDiscount.put("invoiceNumber", mainInvoiceNumber);
                            inserValueDiscount.put("plan_id", getString(cursorDiscounts, "plan_id"));
                            inserValueDiscount.put("plan_name", getString(cursorDiscounts, "plan_name"));
                            inserValueDiscount.put("discount_type", getString(cursorDiscounts, "discount_type"));
                            inserValueDiscount.put("discount_value", getDouble(cursorDiscounts, "discount_value"));
                            inserValueDiscount.put("discount_ref", getDouble(cursorDiscounts, "discount_ref"));
                            inserValueDiscount.put("apply_to_invoice", getInt(cursorDiscounts, "apply_to_invoice"));
                            inserValueDiscount.put("customer_on", getInt(cursorDiscounts, "customer_on"));
                            inserValueDiscount.put("originalLineNo", originalLineNo);
                            inserValueDiscount.put("license_key", getString(cursorDiscounts, "license_key"));
                            inserValueDiscount.put("discount_record_type", getInt(cursorDiscounts, "discount_record_type"));
                            db.insert("InvoiceDiscountTemp", null, inserValueDiscount);
                        } while (cursorDiscounts.moveToNext());
                    }
                    cursorDiscounts.close();

                    // productComboItems
                    Cursor cursorSelectedComboItems = db.rawQuery("SELECT * FROM SelectedComboItem WHERE inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorSelectedComboItems.getCount() > 0) {
                        cursorSelectedComboItems.moveToFirst();
                        do {
                            ContentValues insertValuesSelectedComboItem = new ContentValues();

                            // inv_no comes from the source row, and the WHERE clause makes it
                            // equal to mainInvoiceNumber.
                            insertValuesSelectedComboItem.put("inv_no", getString(cursorSelectedComboItems, "inv_no"));
                            insertValuesSelectedComboItem.put("date_time", getString(cursorSelectedComboItems, "date_time"));
                            insertValuesSelectedComboItem.put("combo_code", getString(cursorSelectedComboItems, "combo_code"));
                            insertValuesSelectedComboItem.put("pool_id", getString(cursorSelectedComboItems, "pool_id"));
                            insertValuesSelectedComboItem.put("product_code", getString(cursorSelectedComboItems, "product_code"));
                            insertValuesSelectedComboItem.put("crn_qty", getDouble(cursorSelectedComboItems, "crn_qty"));
                            // The source column seperate_item_qty is written to item_qty in the
                            // temp table.
                            insertValuesSelectedComboItem.put("item_qty", getDouble(cursorSelectedComboItems, "seperate_item_qty"));
                            insertValuesSelectedComboItem.put("item_addons", getString(cursorSelectedComboItems, "item_addons"));
                            insertValuesSelectedComboItem.put("is_composite", getInt(cursorSelectedComboItems, "is_composite"));
                            insertValuesSelectedComboItem.put("is_production", getInt(cursorSelectedComboItems, "is_production"));
                            insertValuesSelectedComboItem.put("originalLineNo", originalLineNo); // Set the originalLineNo

                            db.insert("SelectedTempComboItem", null, insertValuesSelectedComboItem);
                        } while (cursorSelectedComboItems.moveToNext());
                    }
                    cursorSelectedComboItems.close();

                } while (cursor.moveToNext());

                // Invoice level discount
                db.delete("InvoiceDiscountTemp", "originalLineNo = ''", null);
                // Invoice-level discounts are the rows with an empty originalLineNo. The per-line
                // deletes above never touch them, so they are cleared and copied in their own
                // step. REPLACE INTO overwrites a conflicting row instead of failing the
                // transaction.
                db.execSQL("REPLACE INTO InvoiceDiscountTemp (\n" +
                        "    invoiceNumber, plan_id, plan_name, discount_type, discount_value,\n" +
                        "    discount_ref, apply_to_invoice, customer_on,\n" +
                        "    originalLineNo, license_key, discount_record_type\n" +
                        ")\n" +
                        "SELECT\n" +
                        "    invoiceNumber, plan_id, plan_name, discount_type, discount_value,\n" +
                        "    discount_ref, apply_to_invoice, customer_on,\n" +
                        "    originalLineNo, license_key, discount_record_type\n" +
                        "FROM InvoiceDiscount WHERE invoiceNumber =" + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + "        AND originalLineNo = ''\n");

                // invoice tax rows with tax_mode 3
                db.execSQL("REPLACE INTO TaxTemp (taxCode, taxValue, manual_tax_status) " + "SELECT tax_code, tax_percentage, manual_tax_status " + "FROM InvoiceTax " + "WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND tax_mode = 3");

                //customerId and orderType
                Cursor cursorCustomer = db.rawQuery("SELECT CustomerID, order_type FROM KotTemp WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " LIMIT 1", null);
                if (cursorCustomer.getCount() > 0) {
                    cursorCustomer.moveToFirst();
                    // LIMIT 1 takes customer and order type from the first KotTemp row only, and
                    // assumes every row of the invoice carries the same values.
                    ReceiptDynamicData.getInstance().setCustomerId(getString(cursorCustomer, "CustomerID"));
                    ReceiptDynamicData.getInstance().setOrderType(getString(cursorCustomer, "order_type"));
                    Log.d("DataBase2", "_syncCart_ getCustomerId:" + ReceiptDynamicData.getInstance().getCustomerId());
                    Log.d("DataBase2", "_syncCart_ getOrderType:" + ReceiptDynamicData.getInstance().getOrderType());
                }
                cursorCustomer.close();

                //selected reservations
                String selectedReservationQuery = "SELECT * FROM SelectedReservation WHERE inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);
                ReceiptDynamicData.getInstance().setSelectedReservation(getReservationList(db, selectedReservationQuery, mainInvoiceNumber));
            }

            // Only reached when no exception was thrown; without it endTransaction rolls back.
            db.setTransactionSuccessful(); // Mark the transaction as successful
        } finally {
            // Ensure cursor and transaction are properly closed/ended in case of an exception
            if (cursor != null) cursor.close();
            db.endTransaction(); // End the transaction
            // Pairs with the openDatabase call at the start, and runs even when the sync throws.
            DatabaseManager.getInstance().closeDatabase(); // Close the database
        }
    }
    /**
     * Loads a saved customer order into the temp cart tables and the receipt state for editing. No
     * transaction is opened here, so each insert below commits on its own.
     */
    public static void editCO(String mainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // The cart is cleared first so the temp tables hold only this order's rows before the
        // inserts below run.
        clearCart(db);
        OpenBillReceipt openBill = getCOByMainInvoiceNumber(mainInvoiceNumber);

        // Once an advance payment exists, no line may be updated or deleted. Without one, lines
        // may only be deleted.
        for(ReceiptItem1 item : openBill.getReceiptItemList()){
            if(openBill.getAdvancePaymentList().isEmpty()){
                item.setInsertUpdate(ReceiptItem1.ITEM_DELETE_ONLY);
            }else{
                item.setInsertUpdate(ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE);
            }
        }

        ReceiptDynamicData.getInstance().setEditReceipt(true);
        ReceiptDynamicData.getInstance().setOrderNumber(openBill.getOrderNumber());
        ReceiptDynamicData.getInstance().setInvoiceNumber(openBill.getInvoiceNumber());
        ReceiptDynamicData.getInstance().setTempMainInvoiceNumber(openBill.getMainInvoiceNumber());
        ReceiptDynamicData.getInstance().setBillType(openBill.getBillType());
        ReceiptDynamicData.getInstance().setCustomerId(openBill.getCustomer().getCustomerId());
        ReceiptDynamicData.getInstance().setOrderType(openBill.getOrderType());
        ReceiptDynamicData.getInstance().setOtherEmployeeId(openBill.getAssignEmployee());
        ReceiptDynamicData.getInstance().setReceiptType(Constant.BILL_TYPE_CUSTOMER_ORDER);
        ReceiptDynamicData.getInstance().setOriginalLicenseKey(openBill.getOriginalLicenseKey());
        ReceiptDynamicData.getInstance().setCustomerOrderDueDate(openBill.getDueDateTime());
        ReceiptDynamicData.getInstance().setSelectedReservation(openBill.getSelectedReservationList());
        String insertInvoiceTempQuery = buildInvoiceTempQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertInvoiceTempQuery = " + insertInvoiceTempQuery);
        Log.d("DataBase2", "_editKOT_tablename = " + CommonMethod.getTableNamesFromCodes(openBill.getTableName()));

        // The builders return an empty string when there is nothing to insert, because a bare
        // "INSERT ... VALUES " would be invalid SQL.
        if (!insertInvoiceTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertInvoiceTempQuery);
        }

        String insertModifierTempQuery = buildModifierTempQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertModifierTempQuery = " + insertModifierTempQuery);
        if (!insertModifierTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertModifierTempQuery);
        }

        String insertPaymentTempQuery = buildPaymentTempQuery(openBill.getAdvancePaymentList());
        Log.d("DataBase2", "_editCO_ insertPaymentTempQuery: " + insertPaymentTempQuery);

        if (!insertPaymentTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertPaymentTempQuery);
        }

        String insertItemDiscountTempQuery = buildItemDiscountTempQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertItemDiscountTempQuery = " + insertItemDiscountTempQuery);
        if (!insertItemDiscountTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertItemDiscountTempQuery);
        }

        String insertReceiptDiscountTempQuery = buildReceiptDiscountTempQuery(openBill.getDiscountList());
        Log.d("DataBase2", "_editKOT_ insertReceiptDiscountTempQuery = " + insertReceiptDiscountTempQuery);
        if (!insertReceiptDiscountTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertReceiptDiscountTempQuery);
        }

        String insertComboTemp = buildSelectedTempComboItemQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertComboTemp = " + insertComboTemp);
        if (!insertComboTemp.isEmpty()) {
            executeQueryWithErrorReporting(db, insertComboTemp);
        }
        // Tax mapping and TaxTemp are filled last, after the line rows they refer to have been
        // inserted.
        editTaxLineNumberMap(db, openBill.getMainInvoiceNumber());
        editTaxTemp(db, openBill.getMainInvoiceNumber());
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns false when there are no advance payments, since no statement runs. Otherwise it
     * returns the result reported by executeQueryWithErrorReporting.
     */
    public static boolean insertCOPaymentTemp(OpenBillReceipt openBill) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String insertPaymentTempQuery = buildPaymentTempQuery(openBill.getAdvancePaymentList());
        Log.d("DataBase2", "_editCO_ insertPaymentTempQuery: " + insertPaymentTempQuery);
        boolean isAdded = false;
        if (!insertPaymentTempQuery.isEmpty()) {
            isAdded = executeQueryWithErrorReporting(db, insertPaymentTempQuery);
        }
        DatabaseManager.getInstance().closeDatabase();
        return isAdded;
    }

    /**
     * Builds a single multi-row INSERT for all items, one VALUES tuple per item. Returns an empty
     * string for an empty list.
     */
    private static String buildInvoiceTempQuery(List<ReceiptItem1> list) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceTemp (InvoiceNumber, itemcode,qty,stockID,itemprice,itemcost,kot_note,kot_target,item_remark,"
                + "is_combo,originalLineNo,kot_item_id,item_order,item_insert_or_update,kot_set_id,kot_item_status) VALUES ");
        boolean isFirst = true;
        for (ReceiptItem1 receiptItem : list) {
            if (!isFirst) {
                queryBuilder.append(",");
            } else {
                isFirst = false;
            }
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getProductCode()));
            queryBuilder.append(",");
            // Quantity is stored scaled by 1000. For example, 1.5 becomes 1500.0.
            queryBuilder.append(receiptItem.getSelectedQuantity()*1000.0);
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getStockId()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getItemPrice());
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getItemCost());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getKotNote()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getIsKot());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getItemRemark()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getIsCombo());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getId());
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getItemOrder());
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getInsertUpdate());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getKOTSetId()));
            queryBuilder.append(",");
            // Every inserted line starts with the default KOT status, whatever status the item had
            // before.
            queryBuilder.append(ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
            queryBuilder.append(")");
        }
        // isFirst still being true means the loop added no tuple.
        if (isFirst) {
            // No items were added
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Collects only item-level discounts from all items into one multi-row INSERT. Returns an
     * empty string when no item has one.
     */
    private static String buildItemDiscountTempQuery(List<ReceiptItem1> list) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceDiscountTemp (invoiceNumber,plan_id,plan_name,discount_type,discount_ref,apply_to_invoice,customer_on,"
                + "originalLineNo,license_key,discount_record_type) VALUES ");
        boolean isFirst = true;
        for (ReceiptItem1 receiptItem : list) {
            for (Discount1 discount : receiptItem.getDiscountList()) {
                if(discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT){
                    if (!isFirst) {
                        queryBuilder.append(",");
                    } else {
                        isFirst = false;
                    }
                    queryBuilder.append("(");
                    // The line number is taken from the owning item, not from the discount, so
                    // each row links to its item's line.
                    queryBuilder.append(buildDiscountTempQuery(receiptItem,discount));
                    queryBuilder.append(")");
                }
            }
        }
        if (isFirst) {
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Builds one multi-row INSERT for invoice-level discounts. Each tuple uses the discount's own
     * originalLineNo.
     */
    private static String buildReceiptDiscountTempQuery(List<Discount1> discountList) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceDiscountTemp (invoiceNumber,plan_id,plan_name,discount_type,discount_ref,apply_to_invoice,customer_on,"
                + "originalLineNo,license_key,discount_record_type) VALUES ");
        boolean isFirst = true;
        for (Discount1 discount : discountList) {
            if (!isFirst) {
                queryBuilder.append(",");
            } else {
                isFirst = false;
            }
            queryBuilder.append("(");
            queryBuilder.append(buildDiscountTempQuery(discount));
            queryBuilder.append(")");
        }
        if (isFirst) {
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Produces the value tuple for an item-level discount, with the line number taken from the
     * given item. Any other record type yields an empty string.
     */
    private static String buildDiscountTempQuery(ReceiptItem1 receiptItem, Discount1 discount){
        StringBuilder queryBuilder = new StringBuilder();
        if(discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT){
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanId()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanName()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getDiscountType()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountValue());
            queryBuilder.append(",");
            queryBuilder.append(discount.getApplyToInvoice());
            queryBuilder.append(",");
            queryBuilder.append(discount.getCustomerOn());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getLicenseKey()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountRecordType());
        }
        return queryBuilder.toString();
    }

    /**
     * Produces the value tuple using the discount's own line number. Both item and raw-invoice
     * record types are accepted; any other type yields an empty string.
     */
    private static String buildDiscountTempQuery(Discount1 discount){
        StringBuilder queryBuilder = new StringBuilder();
        if(discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT
                || discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT){
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanId()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanName()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getDiscountType()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountValue());
            queryBuilder.append(",");
            queryBuilder.append(discount.getApplyToInvoice());
            queryBuilder.append(",");
            queryBuilder.append(discount.getCustomerOn());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getOriginalLineNo()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getLicenseKey()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountRecordType());
        }
        return queryBuilder.toString();
    }

    /**
     * Flattens the modifiers of every item into one INSERT for InvoiceItemAddonsTemp. Returns an
     * empty string when no item has modifiers.
     */
    private static String buildModifierTempQuery(List<ReceiptItem1> list) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceItemAddonsTemp (code,qty,MainInvoiceNumber,cost,price,originalLineNo,license_key)" +
                " VALUES ");
        boolean isFirst = true;
        for (ReceiptItem1 receiptItem : list) {
            for (com.norvenex.models.Modifier modifier : receiptItem.getModifierList()) {
                if (!isFirst) {
                    queryBuilder.append(",");
                } else {
                    isFirst = false;
                }
                queryBuilder.append("(");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getCode()));
                queryBuilder.append(",");
                queryBuilder.append(modifier.getQty());
                queryBuilder.append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getMainInvoiceNumber()));
                queryBuilder.append(",");
                queryBuilder.append(modifier.getCost());
                queryBuilder.append(",");
                queryBuilder.append(modifier.getPrice());
                queryBuilder.append(",");
                // Each modifier row is linked to its item through the item's originalLineNo.
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
                queryBuilder.append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getLicenseKey()));
                queryBuilder.append(")");
            }
        }
        if (isFirst) {
            return "";
        } else {
            return queryBuilder.toString();
        }
    }
}
