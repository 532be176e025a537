package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Feature;
import com.norvenex.models.ItemTax;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBase2 {

    public static void insertTaxLineNumber(SQLiteDatabase sqLiteDatabase, String productCode, String originalLineNo) {

        Cursor cursor = null;

        // All tax rows for the line are written in one transaction, so either every tax code is
        // mapped or none is. A product with no taxes still commits an empty transaction.
        sqLiteDatabase.beginTransaction();
        try {

            //  Select the product's taxes
            cursor = sqLiteDatabase.rawQuery(DataBase2.getProductTaxQuery(productCode,""), null);

            // Now we insert LineNumber and TaxCode to TaxLineNumberMap table
            if (cursor.moveToFirst()) {
                int taxCodeIndex = cursor.getColumnIndexOrThrow("taxCode");
                int manualTaxStatusIndex = cursor.getColumnIndexOrThrow("manual_tax_status");

                do {
                    String taxCode = cursor.getString(taxCodeIndex);
                    int incomingStatus = cursor.getInt(manualTaxStatusIndex);

                    Log.d("DataBase2", "_insertTaxLineNumber_ taxCode = " + taxCode);
                    Log.d("DataBase2", "_insertTaxLineNumber_ incomingStatus = " + incomingStatus);

                    boolean rowExists;

                    // 1. Try to UPDATE the entry
                    ContentValues updateValues = new ContentValues();
                    updateValues.put("manual_tax_status", incomingStatus);

                    // Only rows whose status is still 0 or -1 take the product's status; a row
                    // holding any other status is left as it is. For example, an existing status
                    // of 1 matches nothing here, the existence check below finds the row, and no
                    // insert follows, so the 1 survives.
                    int updatedRows = sqLiteDatabase.update(
                            "TaxLineNumberMap",
                            updateValues,
                            "originalLineNo = ? AND taxCode = ? AND manual_tax_status IN (?, ?)",
                            new String[]{originalLineNo, taxCode, String.valueOf(0), String.valueOf(-1)});

                    // 2. If NO rows were updated, check whether the entry exists at all.
                    if (updatedRows == 0) {

                        // An update count of 0 means either no row exists or the row holds a
                        // protected status, so this check separates the two before inserting.
                        try (Cursor check = sqLiteDatabase.rawQuery(
                                "SELECT 1 FROM TaxLineNumberMap WHERE originalLineNo = ? AND taxCode = ? LIMIT 1",
                                new String[]{originalLineNo, taxCode})) {

                            rowExists = check.moveToFirst();
                        }

                        // 3. If the row does NOT exist, we now perform the INSERT
                        if (!rowExists) {
                            ContentValues values = new ContentValues();
                            values.put("originalLineNo", originalLineNo);
                            values.put("taxCode", taxCode);
                            values.put("manual_tax_status", incomingStatus);

                            sqLiteDatabase.insert("TaxLineNumberMap",
                                    null,
                                    values);
                        }
                    }
                } while (cursor.moveToNext());
            }

            sqLiteDatabase.setTransactionSuccessful();

        } finally {

            // The cursor is closed before the transaction ends, on success and on failure alike.
            if (cursor != null) cursor.close();

            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Opens and closes the shared database around the work, so callers must not pass or hold their
     * own handle here.
     */
    public static void updateOrderTypeFixedCharge() {
        updateOrderTypeFixedCharge(DatabaseManager.getInstance().openDatabase());
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The first pass resets every tax_mode 3 charge linked to any order type back to -1 and its
     * Tax value. The second pass then turns on (0) only those linked to the current order type. In
     * both passes, rows with a status other than 0 or -1 are left untouched.
     */
    private static void updateOrderTypeFixedCharge(SQLiteDatabase sqLiteDatabase) {
        // GROUP BY yields one row per charge even when it is linked to several order types.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT Tax.taxCode,Tax.taxValue FROM Tax INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id WHERE status = 0 AND taxCode != 'N/A' AND tax_mode = '3' GROUP BY Tax.taxCode", null);
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                ContentValues contentValues = new ContentValues();
                int manual_tax_status = -1;
                String taxCode = cursor.getString(cursor.getColumnIndexOrThrow("taxCode"));
                contentValues.put("manual_tax_status",manual_tax_status);
                contentValues.put("taxValue",cursor.getDouble(cursor.getColumnIndexOrThrow("taxValue")));
                contentValues.put("taxCode",taxCode);
                sqLiteDatabase.update("TaxTemp",contentValues,"taxCode = ? AND manual_tax_status IN (?, ?)",new String[]{taxCode, String.valueOf(0), String.valueOf(-1)});
            } while (cursor.moveToNext());
        }
        cursor.close();

        // With the feature off, the order-type charges stay at -1 after the reset above.
        if(getFeature(sqLiteDatabase, Feature.featureTaxAndCharges)){

            String sql = "SELECT Tax.taxCode,Tax.taxValue,OrderTypeCharges.order_type_id FROM Tax INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id WHERE status = 0 AND taxCode != 'N/A' AND tax_mode = '3' AND order_type_id = " + DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getOrderType());
            Log.d("DataBase2","_addFixedCharge_ " + sql);

            Cursor cursor1 = sqLiteDatabase.rawQuery(sql,null);
            if(cursor1.getCount() > 0){
                cursor1.moveToFirst();
                do {
                    ContentValues contentValues = new ContentValues();
                    String taxCode = cursor1.getString(cursor1.getColumnIndexOrThrow("taxCode"));
                    contentValues.put("taxCode",taxCode);
                    contentValues.put("taxValue",cursor1.getDouble(cursor1.getColumnIndexOrThrow("taxValue")));
                    contentValues.put("manual_tax_status",0);
                    int update = sqLiteDatabase.update("TaxTemp",contentValues,"taxCode = ? AND manual_tax_status IN (?, ?)",new String[]{taxCode, String.valueOf(0), String.valueOf(-1)});
                    Log.d("DataBase2","updateOrderTypeFixedCharge_ " + update);
                } while (cursor1.moveToNext());
            }
            cursor1.close();
        }
    }

    public static List<ItemTax> getTaxesForItemCustomizeDialog(ReceiptItem1 receiptItem, int tax_mode, int is_charge){
        // Both values are ints and go into the SQL as numbers, e.g. mode 3 and charge 1 give " AND
        // Tax.tax_mode = 3 AND Tax.is_charge = 1".
        String sqlAppend = " AND Tax.tax_mode = " + tax_mode + " AND Tax.is_charge = " + is_charge;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<ItemTax> taxList = getAvailableItemTaxes(db, receiptItem.getOriginalLineNo(), receiptItem.getProductCode(), sqlAppend);
        DatabaseManager.getInstance().closeDatabase();

        return  taxList;
    }

    public static List<ItemTax> getAvailableItemTaxes(SQLiteDatabase sqLiteDatabase, String originalLineNo, String productCode, String sqlAppend) {
        List<ItemTax> taxList = new ArrayList<>();

        // With the feature off this always returns an empty list without querying.
        if(getFeature(sqLiteDatabase, Feature.featureTaxAndCharges)){

            final String sql;
            // Only an empty line number reads the product's own taxes. Any other value, including
            // null, reads the per-line map.
            if(originalLineNo != null && originalLineNo.isEmpty()){
                sql = getProductTaxQuery(productCode, sqlAppend);
                Log.d("DataBase2","_getTaxByCodes_ 1");
            } else {
                // sqlAppend is appended as raw SQL, so it must begin with " AND" and contain only
                // trusted fragments.
                sql = "SELECT Tax.*,TaxLineNumberMap.manual_tax_status FROM Tax INNER JOIN TaxLineNumberMap ON Tax.taxCode = TaxLineNumberMap.taxCode WHERE TaxLineNumberMap.originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(originalLineNo)) + " " + sqlAppend + " AND Tax.status = 0"  ;
                Log.d("DataBase2","_getTaxByCodes_ 2");
            }

            Log.d("DataBase2","_getTaxByCodes_ " + sql);

            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                do {
                    ItemTax itemTax = new ItemTax();
                    itemTax.setTaxCode(getString(cursor,"taxCode"));
                    // A blank tax name falls back to the tax code for display.
                    itemTax.setTaxName(!getString(cursor,"tax_name").isEmpty() ? getString(cursor,"tax_name") : getString(cursor,"taxCode"));

                    double taxPercentage = getDouble(cursor,"taxValue");
                    itemTax.setTaxPercentage(taxPercentage);

                    int invoice_tax_vat_receipt = getInt(cursor,"vat_receipt");
                    itemTax.setIsVat(invoice_tax_vat_receipt);
                    itemTax.setTaxMode(getInt(cursor,"tax_mode"));

                    int incomingStatus = getInt(cursor, "manual_tax_status");
                    itemTax.setManualTaxStatus(incomingStatus);

                    itemTax.setTaxValueType(getString(cursor, "tax_value_type"));
                    itemTax.setTaxApplyTime(getInt(cursor,"tax_after_add_other_tax"));
                    itemTax.setIsChargeORTax(getInt(cursor,"is_charge"));
                    taxList.add(itemTax);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return taxList;
    }

    /**
     * Builds one multi-row statement, e.g. two items with one tax each give "... VALUES
     * ('L1','VAT',0),('L2','VAT',0)". The comma is set only after the first tuple, so there is no
     * leading separator.
     */
    private static String buildTaxLineNumberMapQuery(List<ReceiptItem1> receiptItems) {
        StringBuilder builder = new StringBuilder("REPLACE INTO TaxLineNumberMap (originalLineNo,taxCode, manual_tax_status) VALUES ");
        String comma = "";
        boolean isEmpty = true;
        for (ReceiptItem1 receiptItem : receiptItems) {
            for (ItemTax itemTax : receiptItem.getItemTaxList()) {

                builder.append(comma);
                builder.append("(");
                builder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
                comma = ",";
                builder.append(",")
                        .append(DatabaseUtils.sqlEscapeString(itemTax.getTaxCode()))
                        .append(",")
                        .append(itemTax.getManualTaxStatus())
                        .append(")");

                isEmpty = false;
            }
        }

        Log.d("DataBase2", "_buildTaxLineNumberMapQuery_ " + builder);

        // With no taxes on any item this returns "", because the bare prefix would not be valid
        // SQL; callers must skip executing it.
        return (isEmpty ? "" : builder.toString());
    }

    public static List<ItemTax> getCommonTaxList(int tax_mode) {
        List<ItemTax> taxList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT Tax.*,TaxTemp.manual_tax_status AS manual_tax_status, TaxTemp.taxValue AS tax_temp_tax_value FROM Tax INNER JOIN TaxTemp ON Tax.taxCode = TaxTemp.taxCode WHERE Tax.status = 0 AND Tax.tax_mode = '" + tax_mode + "' AND Tax.taxCode != " + DatabaseUtils.sqlEscapeString("N/A");
        Log.d("DataBase2","_getCommonTaxList_ " + sql);
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                ItemTax obj = new ItemTax();
                obj.setTaxCode(cursor.getString(getColumnIndex(cursor,"taxCode")));
                String taxNameC = !cursor.getString(getColumnIndex(cursor,"tax_name")).isEmpty() ? cursor.getString(getColumnIndex(cursor,"tax_name")) : cursor.getString(getColumnIndex(cursor,"taxCode"));
                obj.setTaxName(taxNameC);

                obj.setManualTaxStatus(cursor.getInt(getColumnIndex(cursor,"manual_tax_status")));

                // Statuses 4 and -1 use the Tax table's value; every other status uses the value
                // held in TaxTemp.
                if(obj.getManualTaxStatus() == 4 || obj.getManualTaxStatus() == -1){
                    obj.setTaxPercentage(cursor.getDouble(getColumnIndex(cursor,"taxValue")));
                }else {
                    obj.setTaxPercentage(cursor.getDouble(getColumnIndex(cursor,"tax_temp_tax_value")));
                }
                obj.setTaxValueType(cursor.getString(getColumnIndex(cursor, "tax_value_type")));
                obj.setTaxMode(cursor.getInt(getColumnIndex(cursor,"tax_mode")));
                obj.setTaxApplyTime(cursor.getInt(getColumnIndex(cursor,"tax_after_add_other_tax")));
                obj.setIsChargeORTax(cursor.getInt(getColumnIndex(cursor,"is_charge")));
                obj.setIsTaxPriceChange(cursor.getInt(getColumnIndex(cursor,"is_tax_price_change")));
                taxList.add(obj);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return taxList;
    }

    /**
     * True when at least one active tax_mode 3 tax has a TaxTemp row.
     */
    public static boolean isCommonTaxPopUp(){
        boolean status = false;
        String sql = "SELECT Tax.id FROM Tax INNER JOIN TaxTemp ON Tax.taxCode = TaxTemp.taxCode WHERE Tax.status = 0 AND Tax.taxCode != " + DatabaseUtils.sqlEscapeString("N/A") + " AND tax_mode = 3";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.getCount() > 0){
            status = true;
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    /**
     * Map keys are ignored; each value is written keyed by its own tax code.
     */
    public static void changeReceiptLevelTaxStatusManually(HashMap<String, ItemTax> taxList) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        for(Map.Entry<String,ItemTax> tax : taxList.entrySet()) {

            ContentValues cv = new ContentValues();

            cv.put("taxCode", tax.getValue().getTaxCode());
            cv.put("manual_tax_status", tax.getValue().getManualTaxStatus());
            cv.put("taxValue", tax.getValue().getTaxPercentage());

            // REPLACE acts like INSERT with automatic handling of conflicts.
            db.replace("TaxTemp", null, cv);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Unlike updateOrderTypeFixedCharge, this resets every active tax_mode 3 row to -1 and its Tax
     * value whatever its current status. Codes with no TaxTemp row are not created, since this
     * only updates.
     */
    private static void clearTaxTemp(SQLiteDatabase db){
        Cursor cursor1 = db.rawQuery("SELECT taxCode, taxValue FROM Tax WHERE tax_mode = '3' AND status = 0 AND taxCode != " + DatabaseUtils.sqlEscapeString("N/A"),null);
        if(cursor1.getCount() > 0){
            cursor1.moveToFirst();
            do {
                ContentValues cv1 = new ContentValues();
                cv1.put("taxValue",cursor1.getDouble(getColumnIndex(cursor1,"taxValue")));
                cv1.put("manual_tax_status",-1);
                db.update("TaxTemp",cv1,"taxCode = " + DatabaseUtils.sqlEscapeString(cursor1.getString(getColumnIndex(cursor1,"taxCode"))),null);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
    }

    private static List<ItemTax> getReceiptFixedChargeList(SQLiteDatabase db) {
        String sql = "SELECT Tax.taxCode,Tax.tax_name,Tax.tax_mode,Tax.tax_value_type,Tax.tax_after_add_other_tax," +
                "Tax.is_charge,Tax.tax_category_code," +
                "TaxTemp.manual_tax_status AS manual_tax_status, TaxTemp.taxValue FROM Tax INNER JOIN TaxTemp ON Tax.taxCode = TaxTemp.taxCode " +
                "WHERE Tax.status = 0 AND Tax.tax_mode = '3' AND Tax.taxCode != " + DatabaseUtils.sqlEscapeString("N/A") ;

        Log.d("DataBase2","_getReceiptFixedChargeList_ " + sql);

        return getItemTaxTemp(db, sql);
    }

    public static List<ItemTax> getAddedTaxesOnGoing(SQLiteDatabase db, ReceiptItem1 receiptItem){
        // GROUP BY collapses duplicate map rows for a line, and ordering by
        // tax_after_add_other_tax puts taxes applied before others first.
        String sql = "SELECT Tax.*,TaxLineNumberMap.manual_tax_status FROM Tax INNER JOIN TaxLineNumberMap ON Tax.taxCode = TaxLineNumberMap.taxCode WHERE Tax.status = 0 AND TaxLineNumberMap.originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(receiptItem.getOriginalLineNo())) + " GROUP BY Tax.taxCode, TaxLineNumberMap.originalLineNo ORDER BY Tax.tax_after_add_other_tax ASC";
        Log.d("DataBase2","_getTaxByCodes_getAddedTaxesOnGoing_ " + sql);

        return getItemTaxTemp(db, sql);
    }

    private static List<ItemTax> getItemTaxTemp(SQLiteDatabase db, String sql){
        List<ItemTax> objectList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql,null);
        Log.d("DataBase2","_getAddedTaxesOnGoing_ " + cursor.getCount());
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                ItemTax obj = new ItemTax();
                int taxStatus = getInt(cursor,"manual_tax_status");

                obj.setTaxCode(getString(cursor,"taxCode"));
                String taxNameC = !getString(cursor,"tax_name").isEmpty() ? getString(cursor,"tax_name") : getString(cursor,"taxCode");
                obj.setTaxName(taxNameC);
                // Only statuses 1, 0 and 3 carry a percentage; any other status yields 0, so that
                // tax adds nothing.
                if(taxStatus == 1 || taxStatus == 0 || taxStatus == 3){
                    obj.setTaxPercentage(getDouble(cursor,"taxValue"));
                } else {
                    obj.setTaxPercentage(0);
                }

                int vat_tax = getInt(cursor,"vat_receipt");
                obj.setIsVat(vat_tax);
                int tax_mode_r = getInt(cursor,"tax_mode");
                obj.setTaxMode(tax_mode_r);

                obj.setTaxValueType(getString(cursor, "tax_value_type"));

                obj.setManualTaxStatus(taxStatus);
                obj.setTaxApplyTime(getInt(cursor,"tax_after_add_other_tax"));
                obj.setIsChargeORTax(getInt(cursor,"is_charge"));
                obj.setTaxCategoryCode(getString(cursor, "tax_category_code"));
                objectList.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return objectList;
    }

    /**
     * Restores TaxTemp from the taxes saved with the invoice. GROUP BY tax_code gives one update
     * per code.
     */
    private static void editTaxTemp(SQLiteDatabase db, String invoiceNumber){
        Cursor cursor1 = db.rawQuery("SELECT tax_code, tax_percentage, manual_tax_status " +
                "FROM InvoiceTax " +
                "WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " GROUP BY tax_code", null);
        if(cursor1.getCount() > 0){
            cursor1.moveToFirst();
            do {
                ContentValues cv = new ContentValues();
                cv.put("taxValue",cursor1.getDouble(getColumnIndex(cursor1,"tax_percentage")));
                cv.put("manual_tax_status",cursor1.getDouble(getColumnIndex(cursor1,"manual_tax_status")));
                db.update("TaxTemp",cv,"taxCode = " + DatabaseUtils.sqlEscapeString(cursor1.getString(cursor1.getColumnIndexOrThrow("tax_code"))), null);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
    }

    /**
     * REPLACE overwrites a map row only where it conflicts with a unique key, so saved per-line
     * statuses win over existing ones.
     */
    private static void editTaxLineNumberMap(SQLiteDatabase db, String invoiceNumber){
        String sql1 = "REPLACE INTO TaxLineNumberMap (originalLineNo, taxCode, manual_tax_status) SELECT originalLineNo, tax_code, manual_tax_status FROM InvoiceTax WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " GROUP BY originalLineNo, tax_code";
        db.execSQL(sql1);
    }

    /**
     * True when any line number in InvoiceTemp is already used in Invoice;
     * resolveInvoiceTempLineNos renumbers such lines.
     */
    public static boolean isConflictingLineNos() {
        boolean isConflict = false;

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(
                    "SELECT COUNT(*) FROM Invoice WHERE originalLineNo IN (SELECT originalLineNo FROM InvoiceTemp)",
                    null
            );

            if (cursor.moveToFirst() && cursor.getInt(0) > 0) isConflict = true;

        } finally {

            if (cursor != null) cursor.close();

            DatabaseManager.getInstance().closeDatabase();
        }

        return isConflict;
    }

    public static void resolveInvoiceTempLineNos(OpenBillReceipt openBillReceipt) {

        // With no items on the receipt this returns before checking, even if InvoiceTemp still
        // conflicts with Invoice.
        if (openBillReceipt.getReceiptItemList() == null || openBillReceipt.getReceiptItemList().isEmpty()) {
            return;
        }

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();

        try {
            List<String> originalLineNos = getConflictingLineNos(sqLiteDatabase);

            if (originalLineNos.isEmpty()) {
                return;
            }

            // Conflicts are queried again after each pass, because a number from getLineNo may
            // itself already be in Invoice. Each pass renames in its own transaction, so a failed
            // pass leaves the earlier renames in place.
            while (!originalLineNos.isEmpty()) {

                sqLiteDatabase.beginTransaction();

                try {

                    Log.d("DataBase2", "resolveInvoiceTempLineNos_ReceiptItemSize: " + openBillReceipt.getReceiptItemList().size());


                    // The join gives one row per matching Invoice row, so the same line number can
                    // appear twice. The second visit renames nothing, since the first already
                    // moved it, but still draws a fresh number.
                    for (String lineNo : originalLineNos) {

                        // A null line number can never match "originalLineNo = ?", so renaming it
                        // would change nothing.
                        if (lineNo == null) continue;

                        String newValue = getLineNo(sqLiteDatabase);

                        Log.d("DataBase2", "resolveInvoiceTempLineNos: " + lineNo + " -> " + newValue);

                        updateTempReceiptItemLineNo(sqLiteDatabase, lineNo, newValue);
                    }
                    sqLiteDatabase.setTransactionSuccessful();

                } finally {
                    sqLiteDatabase.endTransaction();
                }

                // check again
                originalLineNos = getConflictingLineNos(sqLiteDatabase);
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    private static List<String>  getConflictingLineNos(SQLiteDatabase db) {

        List<String> originalLineNos = new ArrayList<>();

        String sql = "SELECT InvoiceTemp.originalLineNo AS InvoiceTempLineNumber "
                + "FROM InvoiceTemp "
                + "INNER JOIN Invoice ON InvoiceTemp.originalLineNo = Invoice.originalLineNo";

        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                originalLineNos.add(cursor.getString(cursor.getColumnIndexOrThrow("InvoiceTempLineNumber")));
            }
        } finally {
            cursor.close();
        }

        return originalLineNos;
    }

    /**
     * Every table keyed by the line number must be renamed together, or addons, discounts, tax
     * mappings and combo rows would stay on the old number. A new table that stores originalLineNo
     * belongs in this list.
     */
    private static void updateTempReceiptItemLineNo(SQLiteDatabase database, String originalLineNo, String newTempValue) {

        ContentValues contentValues = new ContentValues();

        contentValues.put("originalLineNo", newTempValue);

        database.update("InvoiceTemp", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("InvoiceItemAddonsTemp", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("InvoiceDiscountTemp", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("TaxLineNumberMap", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("SelectedTempComboItem", contentValues, "originalLineNo = ?", new String[]{originalLineNo});
    }
}
