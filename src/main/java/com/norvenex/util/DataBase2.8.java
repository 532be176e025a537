package com.norvenex.util;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.adapter.Employe;
import com.norvenex.models.ComboItem;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.LoyaltyProgram;
import com.norvenex.models.PaymentData;
import com.norvenex.models.ReceiptPoint;
import com.valvovo.feature.credit_topup.domain.model.ReceiptCreditRedeem;
import java.util.ArrayList;
import java.util.List;

/**
 * Static read helpers over the local SQLite store. Methods that take a SQLiteDatabase leave it
 * open for the caller. The others pair openDatabase with closeDatabase on DatabaseManager
 * themselves. Single-row readers use only the first row of the result.
 */
public class DataBase2 {
    // ================== Loyalty / Employee / Discounts / Modifiers / Features ==================

    public static LoyaltyProgram getLoyaltyPrograms(String programCode) {
        String SQL = "SELECT * FROM LoyaltyPrograms WHERE is_enable=1 AND program_code=" + DatabaseUtils.sqlEscapeString(programCode);
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(SQL, null);
        LoyaltyProgram loyaltyProgram = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            loyaltyProgram = new LoyaltyProgram();
            loyaltyProgram.setProgramCode(getString(cursor,"program_code"));
            loyaltyProgram.setProgramName(getString(cursor,"programe_name"));
            loyaltyProgram.setPurchasingValue(getDouble(cursor,"purchasing_value"));
            loyaltyProgram.setBillValue(getDouble(cursor,"bill_value"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return loyaltyProgram;
    }

    /**
     * String.valueOf turns a null invoice number into the text "null", so the query then matches
     * that literal instead of failing.
     */
    public static ReceiptPoint getPointByInvoiceNumber(String receiptPoint){
        String SQL = "SELECT * FROM InvoicePoint WHERE mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(receiptPoint));
        ReceiptPoint receiptPoint1 = getReceiptPointSimple(DatabaseManager.getInstance().openDatabase(),SQL);
        DatabaseManager.getInstance().closeDatabase();
        return receiptPoint1;
    }

    /**
     * Never returns null. With no matching row the caller gets a ReceiptPoint from the no-arg
     * constructor, so an absent record and an empty one look alike.
     */
    public static ReceiptPoint getReceiptPointSimple(SQLiteDatabase db, String sql) {
        ReceiptPoint receiptPoint = new ReceiptPoint();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            receiptPoint = setReceiptPoint(cursor);
        }
        cursor.close();
        return receiptPoint;
    }

    private static ReceiptPoint setReceiptPoint(Cursor cursor) {
        ReceiptPoint receiptPoint = new ReceiptPoint();
        receiptPoint.setMainInvoiceNumber(getString(cursor, "mainInvoiceNumber"));
        receiptPoint.setDate(getString(cursor, "added_date"));
        receiptPoint.setReceiptAmount(getDouble(cursor, "invoice_amount"));
        receiptPoint.setAddedPoint(getDouble(cursor, "added_point"));
        receiptPoint.setEarnPoint(getDouble(cursor, "invoice_earn_point"));
        receiptPoint.setRedeemPoint(getDouble(cursor, "invoice_redeem_point"));
        receiptPoint.setRate(getDouble(cursor, "point_rate"));
        return receiptPoint;
    }

    /**
     * Same contract as getReceiptPointSimple: an empty result yields a freshly constructed object,
     * not null.
     */
    public static ReceiptCreditRedeem getReceiptCreditRedeemSimple(SQLiteDatabase db, String sql) {
        ReceiptCreditRedeem receiptCreditRedeem = new ReceiptCreditRedeem();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            receiptCreditRedeem = setReceiptCreditRedeem(cursor);
        }
        cursor.close();
        return receiptCreditRedeem;
    }

    private static ReceiptCreditRedeem setReceiptCreditRedeem(Cursor cursor) {
        ReceiptCreditRedeem receiptCreditRedeem = new ReceiptCreditRedeem();
        receiptCreditRedeem.setInvoiceNumber(getString(cursor, "invoice_number"));
        receiptCreditRedeem.setInvoiceDate(getString(cursor,"invoice_date"));
        receiptCreditRedeem.setInvoiceAmount(getDouble(cursor, "invoice_amount"));
        receiptCreditRedeem.setTransactionAmount(getDouble(cursor, "transaction_amount"));
        receiptCreditRedeem.setAvailableCreditTopupBalance(getDouble(cursor, "available_balance"));
        return receiptCreditRedeem;
    }

    /**
     * The id is copied from the argument, not the row, and only when a row exists. With no match
     * the returned Employe has no id, name or contact set.
     */
    public static Employe getEmployee(SQLiteDatabase db, String code) {
        Employe employee = new Employe();
        Cursor cursor = db.rawQuery("SELECT * FROM employe WHERE emp_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(code)), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            employee.setId(code);
            employee.setName(cursor.getString(getColumnIndex(cursor, "name")));
            employee.setContactNo(cursor.getString(getColumnIndex(cursor, "contact")));
        }
        cursor.close();
        return employee;
    }

    private static List<Discount1> getDiscountListSimple(SQLiteDatabase db, String sql) {
        List<Discount1> discountList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                discountList.add(setDiscount(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return discountList;
    }

    private static Discount1 getDiscountSimple(SQLiteDatabase db, String sql) {
        Discount1 discount1 = new Discount1();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            discount1 = setDiscount(cursor);
        }
        cursor.close();
        return discount1;
    }

    /**
     * discount_value feeds the calculated amount and discount_ref the configured value; keep this
     * pairing when adding columns.
     */
    private static Discount1 setDiscount(Cursor cursor) {
        Discount1 discount = new Discount1();
        discount.setId(getInt(cursor, "id"));
        discount.setMainInvoiceNumber(getString(cursor, "invoiceNumber"));
        discount.setPlanId(getString(cursor, "plan_id"));
        discount.setPlanName(getString(cursor, "plan_name"));
        discount.setDiscountType(getString(cursor, "discount_type"));
        discount.setCalculatedDiscountValue(getDouble(cursor, "discount_value"));
        discount.setDiscountValue(getDouble(cursor, "discount_ref"));
        discount.setApplyToInvoice(getInt(cursor, "apply_to_invoice"));
        discount.setCustomerOn(getInt(cursor, "customer_on"));
        discount.setLocationId(getString(cursor, "location_id"));
        discount.setBillType(getInt(cursor, "bill_type"));
        discount.setOriginalLineNo(getString(cursor, "originalLineNo"));
        discount.setLicenseKey(getString(cursor, "license_key"));
        discount.setDiscountRecordType(getInt(cursor, "discount_record_type"));
        Log.d("DataBase2","_setDiscountRecordType_ " + 4);
        return discount;
    }

    private static List<com.norvenex.models.Modifier> getModifierListSimple(SQLiteDatabase db, String sql) {
        List<com.norvenex.models.Modifier> modifierList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                modifierList.add(setModifier(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modifierList;
    }

    private static com.norvenex.models.Modifier setModifier(Cursor cursor) {
        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
        modifier.setId(getInt(cursor, "id"));
        modifier.setCode(getString(cursor, "code"));
        modifier.setLicenseKey(getString(cursor, "license_key"));
        modifier.setLocationId(getString(cursor, "location_id"));
        modifier.setMainInvoiceNumber(getString(cursor, "MainInvoiceNumber"));
        modifier.setOriginalLineNo(getString(cursor, "originalLineNo"));
        modifier.setCost(getDouble(cursor, "cost"));
        modifier.setPrice(cursor.getDouble(getColumnIndex(cursor,"price")));
        // The dual price is derived from the same stored price through
        // CommonMethod.reverseDualPricing; only the single price column is stored.
        modifier.setDualPrice(CommonMethod.reverseDualPricing(cursor.getDouble(getColumnIndex(cursor,"price"))));
        modifier.setQty(getDouble(cursor, "qty"));
        modifier.setItemQty(getDouble(cursor, "item_qty"));
        modifier.setBillType(getInt(cursor, "bill_type"));
        modifier.setStatus(getInt(cursor, "status"));
        modifier.setName(getString(cursor, "name"));
        return modifier;
    }

    /**
     * True when at least one enabled row carries this feature id; the row contents are not read.
     */
    private static boolean getFeature(SQLiteDatabase dbObject, String featureId){
        Cursor res = dbObject.rawQuery("SELECT * FROM FeaturesData WHERE status = 1 AND featuresId = " + DatabaseUtils.sqlEscapeString(String.valueOf(featureId)), null);
        boolean isAvailable = res.getCount() > 0;
        res.close();
        return  isAvailable;
    }

    /**
     * Builds one line's tax list from three sources. Taxes with manual_tax_status 1 or 2 are kept
     * whatever the order type. Taxes with status 0 or -1 are kept only in two cases: their code is
     * a charge of orderTypeId, or it is not listed in OrderTypeCharges at all. A code tied only to
     * other order types is dropped. Every part inner-joins Tax, so a tax_code with no Tax row
     * never appears, and tax_percentage comes from Tax.taxValue.
     */
    public static List<ItemTax> getItemTaxListForMerge(String originalLineNumber, String orderTypeId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String sql;

        // Get valued Tax Codes
        sql = "SELECT InvoiceTax.tax_code,InvoiceTax.product_code,InvoiceTax.tax_mode,InvoiceTax.is_vat,InvoiceTax.originalLineNo,Tax.taxValue AS tax_percentage," +
                "InvoiceTax.itemTaxTotal,InvoiceTax.location_id,InvoiceTax.bill_type,InvoiceTax.tax_name,InvoiceTax.tax_value_type,InvoiceTax.tax_after_add_other_tax," +
                "InvoiceTax.is_charge,InvoiceTax.manual_tax_status " +
                "FROM InvoiceTax " +
                "INNER JOIN Tax ON InvoiceTax.tax_code = Tax.taxCode " +
                "WHERE InvoiceTax.originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNumber) + " " +
                "AND (InvoiceTax.manual_tax_status = 1 OR InvoiceTax.manual_tax_status = 2) ";

        // Get Included Tax Codes (Order type select charge value in order type charge table)
        String sql2 = "SELECT InvoiceTax.tax_code,InvoiceTax.product_code,InvoiceTax.tax_mode,InvoiceTax.is_vat,InvoiceTax.originalLineNo,Tax.taxValue AS tax_percentage," +
                "InvoiceTax.itemTaxTotal,InvoiceTax.location_id,InvoiceTax.bill_type,InvoiceTax.tax_name,InvoiceTax.tax_value_type,InvoiceTax.tax_after_add_other_tax," +
                "InvoiceTax.is_charge,0 AS manual_tax_status " +
                "FROM InvoiceTax " +
                "INNER JOIN Tax ON InvoiceTax.tax_code = Tax.taxCode " +
                "INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id " +
                "WHERE InvoiceTax.originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNumber) + " " +
                "AND OrderTypeCharges.order_type_id = " + DatabaseUtils.sqlEscapeString(orderTypeId) + " " +
                "AND (InvoiceTax.manual_tax_status =  0 OR InvoiceTax.manual_tax_status = -1) ";

        // Included Tax Codes for apply tax table
        String codeList2 = "SELECT InvoiceTax.tax_code,InvoiceTax.product_code,InvoiceTax.tax_mode,InvoiceTax.is_vat,InvoiceTax.originalLineNo,Tax.taxValue AS tax_percentage," +
                "InvoiceTax.itemTaxTotal,InvoiceTax.location_id,InvoiceTax.bill_type,InvoiceTax.tax_name,InvoiceTax.tax_value_type,InvoiceTax.tax_after_add_other_tax," +
                "InvoiceTax.is_charge,0 AS manual_tax_status " +
                "FROM InvoiceTax " +
                "INNER JOIN Tax ON InvoiceTax.tax_code = Tax.taxCode " +
                "LEFT JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id " +
                "WHERE OrderTypeCharges.charges_id IS NULL AND InvoiceTax.originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNumber) + " " +
                "AND (InvoiceTax.manual_tax_status =  0 OR InvoiceTax.manual_tax_status = -1) ";

        // The three parts do not overlap by manual status and charge link. One tax code may still
        // yield several rows, for example when OrderTypeCharges lists it more than once for this
        // order type. GROUP BY keeps one row per line and tax code, and SQLite picks the values of
        // the non-grouped columns from one of them. Rows with lower tax_after_add_other_tax come
        // first. The two included parts report manual_tax_status as 0, so a stored -1 never
        // reaches the caller.
        sql = "SELECT * FROM (" + sql + " UNION ALL " + sql2 + " UNION ALL " + codeList2+ ") GROUP BY originalLineNo,tax_code ORDER BY tax_after_add_other_tax ASC";

        Log.d("DataBase2","_getItemTaxListForMerge_ " + sql);

        List<ItemTax> taxList = getItemTaxListSimple(db, sql);

        DatabaseManager.getInstance().closeDatabase();
        return taxList;
    }

    public static List<ItemTax> getItemTaxList(String originalLineNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Unlike the merge query, this reads InvoiceTax alone, with every manual status and no
        // order-type filter.
        String sql = "SELECT * FROM InvoiceTax WHERE originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNumber) + " GROUP BY originalLineNo,tax_code ORDER BY tax_after_add_other_tax ASC";

        Log.d("DataBase2","_getItemTaxList_ " + sql);
        List<ItemTax> taxList = getItemTaxListSimple(db, sql);
        DatabaseManager.getInstance().closeDatabase();
        return taxList;
    }

    private static List<ItemTax> getItemTaxListSimple(SQLiteDatabase db, String sql) {
        List<ItemTax> taxList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql,null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                taxList.add(setItemTax(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return taxList;
    }

    private static ItemTax setItemTax(Cursor cursor) {
        ItemTax tax = new ItemTax();
        tax.setTaxCode(getString(cursor, "tax_code"));
        // When tax_name is empty, the name is read from the taxCode column instead.
        tax.setTaxName(getString(cursor,getString(cursor, "tax_name").isEmpty() ? "taxCode" : "tax_name" ));
        tax.setProductCode(getString(cursor, "product_code"));
        tax.setMainInvoiceNumber(getString(cursor, "invoice_number"));
        tax.setTaxMode(getInt(cursor, "tax_mode"));
        tax.setIsVat(getInt(cursor, "is_vat"));
        tax.setTaxPercentage(getDouble(cursor, "tax_percentage"));
        tax.setItemTaxTotal(getDouble(cursor, "itemTaxTotal"));
        tax.setLocationId(getString(cursor, "location_id"));
        tax.setOriginalLineNumber(getString(cursor, "originalLineNo"));
        tax.setLicenseKey(getString(cursor, "license_key"));
        tax.setTaxValueType(getString(cursor, "tax_value_type"));
        tax.setTaxApplyTime(getInt(cursor, "tax_after_add_other_tax"));
        tax.setIsChargeORTax(getInt(cursor, "is_charge"));
        tax.setIsTaxPriceChange(getInt(cursor, "is_tax_price_change"));
        tax.setManualTaxStatus(getInt(cursor, "manual_tax_status"));
        return tax;
    }

    private static List<ComboItem> getOnGoingComboListSimple(SQLiteDatabase db, String sql) {
        List<ComboItem> comboItemList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                comboItemList.add(setOnGoingComboItem(db, cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return comboItemList;
    }

    private static List<ComboItem> getComboListSimple(SQLiteDatabase db, String sql) {
        List<ComboItem> comboItemList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                comboItemList.add(setComboItem(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return comboItemList;
    }

    private static ComboItem setOnGoingComboItem(SQLiteDatabase db, Cursor cursor) {
        ComboItem comboItem = new ComboItem();
        comboItem.setId(getInt(cursor, "id"));
        comboItem.setComboCode(getString(cursor, "combo_code"));
        comboItem.setPoolId(getString(cursor, "pool_id"));
        comboItem.setPoolName(getString(cursor, "pool_name"));
        comboItem.setProductCode(getString(cursor, "product_code"));
        // Ongoing combo rows carry a single quantity column, so item_qty fills both quantities
        // here.
        comboItem.setSeparateItemQty(getDouble(cursor, "item_qty"));
        comboItem.setItemQty(getDouble(cursor, "item_qty"));
        comboItem.setStockId(getString(cursor, "stock_id"));
        comboItem.setIsComposite(getInt(cursor, "is_composite"));
        comboItem.setIsProduction(getInt(cursor, "is_production"));
        comboItem.setOriginalLineNo(getString(cursor, "originalLineNo"));
        comboItem.setComboName(getString(cursor, "product_name"));

        // Runs a further lookup on db for each combo row while the outer cursor is still open.
        comboItem.setCompositeItemList(getCompositeItemList(comboItem.getProductCode(), comboItem.getSeparateItemQty(), db));

        return comboItem;
    }

    private static ComboItem setComboItem(Cursor cursor) {
        ComboItem comboItem = new ComboItem();
        comboItem.setId(getInt(cursor, "id"));
        comboItem.setMainInvoiceNumber(getString(cursor, "inv_no"));
        comboItem.setComboCode(getString(cursor, "combo_code"));
        comboItem.setComboName(getString(cursor, "product_name"));
        comboItem.setPoolId(getString(cursor, "pool_id"));
        comboItem.setPoolName(getString(cursor, "pool_name"));
        comboItem.setProductCode(getString(cursor, "product_code"));
        // Column seperate_item_qty is read as spelled in the schema.
        comboItem.setSeparateItemQty(getDouble(cursor, "seperate_item_qty"));
        comboItem.setItemQty(getDouble(cursor, "item_qty"));
        comboItem.setStockId(getString(cursor, "stock_id"));
        comboItem.setIsComposite(getInt(cursor, "is_composite"));
        comboItem.setIsProduction(getInt(cursor, "is_production"));
        comboItem.setBillType(getInt(cursor, "bill_type"));
        comboItem.setOriginalLineNo(getString(cursor, "originalLineNo"));
        return comboItem;
    }

    private static List<CompositeItem> getCompositeListSimple(SQLiteDatabase db, String sql) {
        List<CompositeItem> compositeItemList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                compositeItemList.add(setCompositeItem(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return compositeItemList;
    }

    private static CompositeItem setCompositeItem(Cursor cursor) {
        CompositeItem compositeItem = new CompositeItem();
        compositeItem.setItemId(getString(cursor, "item_code"));
        compositeItem.setQty(getDouble(cursor, "seperate_item_qty"));
        compositeItem.setStockId(getString(cursor, "stock_id"));
        return compositeItem;
    }

    // ============== Payment Helpers ==============

    private static List<PaymentData> getSplitPaymentData(SQLiteDatabase db) {
        // Picks the newest unique_id by the number after its first '-'. The cast to integer makes
        // suffix 10 sort above 9, which text order would not. Without a '-' the whole id is cast,
        // and a non-numeric start casts to 0. Surcharge, rounding and advance rows are ignored
        // when choosing. GROUP BY leaves at most one id, so the list holds zero or one entry.
        String querySplit = "SELECT unique_id AS unique_id FROM PaymentTemp  WHERE unique_id = ( "+
                "   SELECT unique_id " +
                "    FROM PaymentTemp WHERE is_surcharge = 0 AND is_rounding = 0 AND is_advance = 0 " +
                "   ORDER BY CAST(SUBSTR(unique_id, INSTR(unique_id, '-') + 1) AS INTEGER) DESC " +
                "   LIMIT 1) GROUP BY unique_id";
        List<PaymentData> paymentDataList = new ArrayList<>();
        List<String> uniqueIdList = new ArrayList<>();
        Log.d("DataBase2","_getSplitPaymentData_ " + "queryOuter: " + querySplit);
        Cursor cursor = db.rawQuery(querySplit, null);
        if (cursor.moveToFirst()) {
            do {
                String uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));
                uniqueIdList.add(uniqueId);
            } while (cursor.moveToNext());
        }
        for (String uniqueId : uniqueIdList) {
            // Unlike the query that chose the id, this reads every row of that id, surcharge and
            // rounding rows included. The inner join drops rows whose paymentType has no
            // paymentOption.
            String dataQuery = "SELECT paymentOption.payment_method_name AS payment_method_name, Amount, Balance, is_surcharge, is_rounding, credit_topup FROM PaymentTemp INNER JOIN paymentOption ON paymentOption.paymentMethod = PaymentTemp.paymentType WHERE unique_id = "
                    + DatabaseUtils.sqlEscapeString(uniqueId);
            Log.d("DataBase2","_getSplitPaymentData_ " + "queryInner: " + dataQuery);
            paymentDataList.add(getPaymentData(db, dataQuery));
        }
        Log.d("DataBase2","_getSplitPaymentData_" + "paymentDataList " + paymentDataList.size());
        cursor.close();

        return paymentDataList;
    }

    /**
     * Adds one entry per matching non-surcharge, non-rounding, non-advance row. There is no
     * DISTINCT, so an id found on several such rows is queried once per row.
     */
    private static List<PaymentData> getPastPaymentData(SQLiteDatabase db, String invoiceNumber) {
        String querySplit = "SELECT unique_id FROM PaymentMethod WHERE is_surcharge = 0 AND is_rounding = 0 AND is_advance = 0 AND InvoiceNumber = "
                + DatabaseUtils.sqlEscapeString(invoiceNumber);
        List<PaymentData> paymentDataList = new ArrayList<>();
        List<String> uniqueIdList = new ArrayList<>();
        Log.d("DataBase2","_getPastPaymentData_ " + "queryOuter: " + querySplit);
        Cursor cursor = db.rawQuery(querySplit, null);
        if (cursor.moveToFirst()) {
            do {
                String uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));
                uniqueIdList.add(uniqueId);
            } while (cursor.moveToNext());
        }
        for (String uniqueId : uniqueIdList) {
            // Limited to the same invoice number, but with no surcharge or rounding filter, so
            // those rows of the id are read too.
            String dataQuery = "SELECT payment_method_name, Amount, Balance, is_surcharge, is_rounding, credit_topup FROM PaymentMethod WHERE unique_id = "
                    + DatabaseUtils.sqlEscapeString(uniqueId) + " AND InvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber);

            Log.d("DataBase2","_getPastPaymentData_ " + "queryInner: " + dataQuery);
            paymentDataList.add(getPaymentData(db, dataQuery));
        }
        cursor.close();

        return paymentDataList;
    }
}
