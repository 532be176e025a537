package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.ComboItem;
import com.norvenex.models.Discount1;
import com.norvenex.models.DiscountPlan;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataBase2 {

    /**
     * Returns the PRODUCT_WISE plans valid today for this product and customer, plus the ones
     * already recorded for this receipt line. Opens and closes its own database connection.
     */
    public static List<DiscountPlan> getManualProductDiscountPlan(String productCode, String customerId, String originalLineNo) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Date c = new Date();
        // The dates are device local time. SQLite's strftime('%w','now') uses UTC, with 0 for
        // Sunday, so day_id and the date and time strings can disagree near midnight.
        // Locale.ENGLISH keeps the digits ASCII so they compare as text with the stored values.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat df_time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formattedDate = df.format(c);
        // Times are compared as "HH:mm" strings and BETWEEN includes both ends. For example,
        // "09:30" falls in "09:00".."17:00" only because both are zero-padded 24-hour values.
        String formattedTime = df_time.format(c);
        List<DiscountPlan> productDiscountPlan = new ArrayList<>();

        // The WHERE test on InvoiceDiscountTemp.originalLineNo drops every unmatched row of the
        // LEFT JOIN. Only plans already stored for this line are returned, and temp_id is never
        // NULL, so getDiscountPlan sets tempTableId to 1.
        String querySelectedDiscount = "SELECT DP.*,IFNULL(InvoiceDiscountTemp.originalLineNo,0) AS temp_id " +
                "FROM Discount_plan AS DP " +
                "INNER JOIN Discount_plan_days AS PD ON(DP.plan_id = PD.plan_id) " +
                "INNER JOIN Discount_plan_product AS PP ON(DP.plan_id = PP.plan_id) " +
                "LEFT JOIN Discount_plan_customer AS CP ON(DP.plan_id = CP.plan_id) " +
                "LEFT JOIN Customer AS C ON(CP.customer_id = C.customer_id) " +
                "LEFT JOIN InvoiceDiscountTemp ON DP.plan_id = InvoiceDiscountTemp.plan_id " +
                "WHERE DP.is_enable=1 AND DP.plan_type = 'PRODUCT_WISE' AND PD.day_id = strftime('%w','now') AND ('" + formattedDate + "' BETWEEN DP.start_date AND DP.end_date OR (DP.end_date='' AND DP.start_date <= '" + formattedDate + "')) AND '" + formattedTime + "' BETWEEN PD.start_time AND PD.end_time AND PP.product_code =" + DatabaseUtils.sqlEscapeString(productCode) + " AND (DP.customer_on = 0 OR (DP.customer_on = 1 AND CP.customer_id =" + DatabaseUtils.sqlEscapeString(customerId) + " AND '" + formattedDate + "' BETWEEN C.start AND C.end)) AND InvoiceDiscountTemp.originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(originalLineNo));
        Log.d("DataBase2", "_getManualProductDiscountPlan_ querySelectedDiscount = " + querySelectedDiscount);

        // This is an anti-join. A holds the plans that apply now, B holds the plans already stored
        // for this originalLineNo, and only A rows with no B match are kept. Their temp_id is
        // therefore always NULL, so getDiscountPlan marks them as not stored. The customer here
        // comes from SingletonReceipt, not from the customerId argument.
        String queryUnSelectedDiscount = "SELECT A.*,B.temp_id AS temp_id " +
                "FROM (SELECT  DP.* FROM Discount_plan AS DP " +
                "INNER JOIN Discount_plan_days AS PD ON(DP.plan_id = PD.plan_id) " +
                "INNER JOIN Discount_plan_product AS PP ON(DP.plan_id = PP.plan_id) " +
                "LEFT JOIN Discount_plan_customer AS CP ON(DP.plan_id = CP.plan_id) " +
                "LEFT JOIN Customer AS C ON(CP.customer_id = C.customer_id) " +
                "WHERE DP.is_enable=1 AND DP.plan_type = 'PRODUCT_WISE' AND PD.day_id = strftime('%w','now') AND ('" + formattedDate + "' BETWEEN DP.start_date AND DP.end_date OR (DP.end_date='' AND DP.start_date <= '" + formattedDate + "')) AND '" + formattedTime + "' BETWEEN PD.start_time AND PD.end_time AND PP.product_code =" + DatabaseUtils.sqlEscapeString(productCode) + " AND (DP.customer_on = 0 OR (DP.customer_on = 1 AND CP.customer_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId())) + " AND '" + formattedDate + "' BETWEEN C.start AND C.end))) AS A " +
                "LEFT JOIN " +
                "(SELECT Discount_plan.*,InvoiceDiscountTemp.id AS temp_id FROM Discount_plan " +
                "LEFT JOIN InvoiceDiscountTemp ON Discount_plan.plan_id = InvoiceDiscountTemp.plan_id " +
                "WHERE InvoiceDiscountTemp.originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(originalLineNo)) + ") AS B " +
                "ON A.plan_id = B.plan_id " +
                "WHERE temp_id IS NULL";
        Log.d("DataBase2", "_getManualProductDiscountPlan_ queryUnSelectedDiscount = " + queryUnSelectedDiscount);

        // Both halves return DP.* followed by one temp_id column, which UNION ALL needs to line
        // up. ORDER BY applies to the combined result, so stored and unstored plans come back
        // interleaved by plan_name.
        String queryDiscount = "SELECT * FROM (" + querySelectedDiscount + ") UNION ALL SELECT * FROM (" + queryUnSelectedDiscount + ") ORDER BY plan_name";
        Log.d("DataBase2", "_getManualProductDiscountPlan_ queryDiscount = " + queryDiscount);

        Cursor cursor = db.rawQuery(queryDiscount, null);
        // moveToFirst is called only after a non-empty count, so the do-while reads at least one
        // valid row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                productDiscountPlan.add(getDiscountPlan(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return productDiscountPlan;
    }

    /**
     * The caller owns db and closes it. temp_id is 1 when apply_to_invoice is non-zero, otherwise
     * NULL, so tempTableId copies apply_to_invoice. With no GROUP BY, a plan appears once for each
     * joined row that passes the filter.
     */
    public static List<DiscountPlan> getManualProductDiscountPlan(SQLiteDatabase db, String productCode, String customerId) {
        Date c = new Date();
        Log.d("DataBase2", "_getManualProductDiscountPlan_ " + productCode + " " + customerId);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat df_time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formattedDate = df.format(c);
        String formattedTime = df_time.format(c);
        List<DiscountPlan> productDiscountPlan = new ArrayList<>();
        String query = "SELECT " +
                " DP.*," +
                "(CASE WHEN apply_to_invoice = 0 THEN NULL ELSE 1 END) AS temp_id " +
                "FROM Discount_plan AS DP " +
                "INNER JOIN Discount_plan_days AS PD ON(DP.plan_id = PD.plan_id) " +
                "INNER JOIN Discount_plan_product AS PP ON(DP.plan_id = PP.plan_id) " +
                "LEFT JOIN Discount_plan_customer AS CP ON(DP.plan_id = CP.plan_id) " +
                "LEFT JOIN Customer AS C ON(CP.customer_id = C.customer_id) " +
                "WHERE DP.is_enable=1 AND DP.plan_type = 'PRODUCT_WISE' AND PD.day_id = strftime('%w','now') AND ('" + formattedDate + "' BETWEEN DP.start_date AND DP.end_date OR (DP.end_date='' AND DP.start_date <= '" + formattedDate + "')) AND '" + formattedTime + "' BETWEEN PD.start_time AND PD.end_time AND PP.product_code =" + DatabaseUtils.sqlEscapeString(productCode) + " AND (DP.customer_on = 0 OR (DP.customer_on = 1 AND CP.customer_id =" + DatabaseUtils.sqlEscapeString(customerId) + " AND '" + formattedDate + "' BETWEEN C.start AND C.end))";
        Cursor cursor = db.rawQuery(query, null);
        Log.d("DataBase2", "_getProductDiscountPlans_ " + query);
        Log.d("DataBase2", "_getProductDiscountPlans_cursor " + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                productDiscountPlan.add(getDiscountPlan(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return productDiscountPlan;
    }

    /**
     * Only auto-applied plans (apply_to_invoice=1). GROUP BY plan_id collapses the duplicates
     * produced by the day, customer and temp joins into one row per plan.
     */
    private static List<DiscountPlan> getProductAutoDiscountPlans(SQLiteDatabase db, String productCode, String customerId) {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat df_time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formattedDate = df.format(c);
        String formattedTime = df_time.format(c);
        List<DiscountPlan> productDiscountPlan = new ArrayList<>();
        String query = "SELECT " +
                " DP.*,IFNULL(InvoiceDiscountTemp.originalLineNo,0) AS temp_id " +
                "FROM Discount_plan AS DP " +
                "INNER JOIN Discount_plan_days AS PD ON(DP.plan_id = PD.plan_id) " +
                "INNER JOIN Discount_plan_product AS PP ON(DP.plan_id = PP.plan_id) " +
                "LEFT JOIN Discount_plan_customer AS CP ON(DP.plan_id = CP.plan_id) " +
                "LEFT JOIN Customer AS C ON(CP.customer_id = C.customer_id) " +
                "LEFT JOIN InvoiceDiscountTemp ON DP.plan_id = InvoiceDiscountTemp.plan_id " +
                "WHERE DP.apply_to_invoice=1 AND DP.is_enable=1 AND DP.plan_type = 'PRODUCT_WISE' AND PD.day_id = strftime('%w','now') AND ('" + formattedDate + "' BETWEEN DP.start_date AND DP.end_date OR (DP.end_date='' AND DP.start_date <= '" + formattedDate + "')) AND '" + formattedTime + "' BETWEEN PD.start_time AND PD.end_time AND PP.product_code =" + DatabaseUtils.sqlEscapeString(productCode) + " AND (DP.customer_on = 0 OR (DP.customer_on = 1 AND CP.customer_id =" + DatabaseUtils.sqlEscapeString(customerId) + " AND '" + formattedDate + "' BETWEEN C.start AND C.end)) GROUP BY DP.plan_id";
        Log.d("DataBase2", "_getProductDiscountPlans_ " + query);
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                productDiscountPlan.add(getDiscountPlan(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return productDiscountPlan;
    }

    /**
     * INVOICE_WISE plans have no product join. temp_id is non-NULL if the plan has a temp row for
     * any line.
     */
    private static List<DiscountPlan> getReceiptDiscountPlans(SQLiteDatabase db, String customerId) {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat df_time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formattedDate = df.format(c);
        String query = "SELECT " +
                " DP.*,InvoiceDiscountTemp.id AS temp_id " +
                "FROM Discount_plan AS DP " +
                "INNER JOIN Discount_plan_days AS PD ON(DP.plan_id = PD.plan_id) " +
                "LEFT JOIN Discount_plan_customer AS CP ON(DP.plan_id = CP.plan_id) " +
                "LEFT JOIN Customer AS C ON(CP.customer_id = C.customer_id) " +
                "LEFT JOIN InvoiceDiscountTemp ON DP.plan_id = InvoiceDiscountTemp.plan_id " +
                "WHERE DP.is_enable=1 AND DP.plan_type = 'INVOICE_WISE' AND PD.day_id = strftime('%w','now') AND ('" + formattedDate + "' BETWEEN DP.start_date AND DP.end_date OR (DP.end_date='' AND DP.start_date <= '" + formattedDate + "')) AND '" + df_time.format(c) + "' BETWEEN PD.start_time AND PD.end_time AND (DP.customer_on = 0 OR (DP.customer_on = 1 AND CP.customer_id =" + DatabaseUtils.sqlEscapeString(customerId) + " AND '" + formattedDate + "' BETWEEN C.start AND C.end)) GROUP BY DP.plan_id";
        Log.d("DataBase2", "_getReceiptDiscountPlans_ " + query);
        List<DiscountPlan> productDiscountPlan = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                productDiscountPlan.add(getDiscountPlan(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return productDiscountPlan;
    }

    public static boolean doesCustomerHasDiscount(String customerId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        boolean customerHasDiscount = checkIfCustomerHasDiscount(db, customerId);
        DatabaseManager.getInstance().closeDatabase();
        return customerHasDiscount;
    }

    /**
     * Unlike the receipt-plan query, plans with customer_on = 0 do not count. Only plans linked to
     * this customer, within that customer's start..end range, make this true.
     */
    private static boolean checkIfCustomerHasDiscount(SQLiteDatabase db, String customerId) {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat df_time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formattedDate = df.format(c);
        String query = "SELECT " +
                " DP.*,InvoiceDiscountTemp.id AS temp_id " +
                "FROM Discount_plan AS DP " +
                "INNER JOIN Discount_plan_days AS PD ON(DP.plan_id = PD.plan_id) " +
                "LEFT JOIN Discount_plan_customer AS CP ON(DP.plan_id = CP.plan_id) " +
                "LEFT JOIN Customer AS C ON(CP.customer_id = C.customer_id) " +
                "LEFT JOIN InvoiceDiscountTemp ON DP.plan_id = InvoiceDiscountTemp.plan_id " +
                "WHERE DP.is_enable=1 AND DP.plan_type = 'INVOICE_WISE' AND PD.day_id = strftime('%w','now') AND ('" + formattedDate + "' BETWEEN DP.start_date AND DP.end_date OR (DP.end_date='' AND DP.start_date <= '" + formattedDate + "')) AND '" + df_time.format(c) + "' BETWEEN PD.start_time AND PD.end_time AND (DP.customer_on = 1 AND CP.customer_id =" + DatabaseUtils.sqlEscapeString(customerId) + " AND '" + formattedDate + "' BETWEEN C.start AND C.end) GROUP BY DP.plan_id";
        Log.d("DataBase2", "_doesCustomerHasDiscount_ " + query);
        List<DiscountPlan> productDiscountPlan = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Always builds a Discount1, which lets getAutoProductDiscount cast the result.
     */
    private static DiscountPlan getDiscountPlan(Cursor cursor) {
        DiscountPlan discountPlan = new Discount1();
        discountPlan.setPlanId(cursor.getString(getColumnIndex(cursor, "plan_id")));
        discountPlan.setPlanName(cursor.getString(getColumnIndex(cursor, "plan_name")));
        discountPlan.setApplyToInvoice(cursor.getInt(getColumnIndex(cursor, "apply_to_invoice")));
        discountPlan.setCustomerOn(cursor.getInt(getColumnIndex(cursor, "customer_on")));
        discountPlan.setPlanType(cursor.getString(getColumnIndex(cursor, "plan_type")));
        discountPlan.setDiscountType(cursor.getString(getColumnIndex(cursor, "value_type")));
        discountPlan.setDiscountValue(cursor.getDouble(getColumnIndex(cursor, "value")));
        Log.d("DataBase2", "_getDiscountPlan_temp_id_ " + cursor.getString(getColumnIndex(cursor, "temp_id")));
        // Only NULL versus non-NULL matters here, so any stored value, even "0", gives 1. Each
        // query that reaches this method must return plan_id, plan_name, apply_to_invoice,
        // customer_on, plan_type, value_type, value and temp_id.
        discountPlan.setTempTableId(cursor.getString(getColumnIndex(cursor, "temp_id")) == null ? 0 : 1);
        return discountPlan;
    }

    public static void deletePlanReceiptDiscount() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Plan-based invoice discounts are rows with a non-empty plan_id, an empty originalLineNo
        // and the raw-invoice record type.
        db.delete("InvoiceDiscountTemp", "plan_id != '' AND originalLineNo = '' AND discount_record_type = '" + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + "'", null);
        DatabaseManager.getInstance().closeDatabase();
    }

    public static void deleteCustomReceiptDiscount() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The custom invoice discount is the row with an empty plan_id and plan_name 'Custom'.
        db.delete("InvoiceDiscountTemp", "plan_id = '' AND originalLineNo = '' AND plan_name = 'Custom' AND discount_record_type = '" + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + "'", null);
        DatabaseManager.getInstance().closeDatabase();
    }

    private static void deleteAutoAddedDiscount(SQLiteDatabase db, String originalLineNo) {
        // Removes every plan-based discount on this line, whether it was added automatically or
        // chosen.
        db.delete("InvoiceDiscountTemp", "plan_id != '' AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
    }

    private static void deleteAutoAddedDiscountCustomerOn(SQLiteDatabase db, String originalLineNo) {
        db.delete("InvoiceDiscountTemp", "plan_id != '' AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND customer_on = 1", null);
    }

    /**
     * Reapplies customer-bound discounts for the current receipt customer. Item rows are rebuilt
     * first. Then customer-linked invoice rows are removed and the invoice-level plans are added
     * again, so plans the new customer doesn't qualify for are gone.
     */
    public static void addCustomerDiscount() {
        //remove all discount and re-add
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<ReceiptItem1> receiptItemList = getOnGoingItemListSimple(db);
        for (ReceiptItem1 item : receiptItemList) {
            List<Discount1> discountList = getAutoProductDiscount(db, item);
            item.setDiscountList(discountList);
            // Mode 1 removes only customer_on = 1 rows for the line. Other plan rows stay, and
            // addDiscountTemp replaces any plan re-added here.
            addAutoProductDiscount(db, item, 1);
        }
        // Removes invoice rows for every plan that has at least one Discount_plan_customer link,
        // whoever the current customer is.
        db.delete("InvoiceDiscountTemp", "plan_id IN(SELECT Discount_plan.plan_id FROM Discount_plan INNER JOIN Discount_plan_customer ON Discount_plan.plan_id = Discount_plan_customer.plan_id) AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT, null);

        addAutoReceiptDiscount(db);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Lines written from the customize dialog keep their own list. Other lines get the auto plans
     * for their product and the receipt's current customer, tagged as item discounts.
     */
    private static List<Discount1> getAutoProductDiscount(SQLiteDatabase db, ReceiptItem1 item) {
        if (item.getItemWriteFrom() == ReceiptItem1.ITEM_CUSTOMIZE_DIALOG) {
            return item.getDiscountList();
        }
        List<DiscountPlan> productAutoDiscountPlans = getProductAutoDiscountPlans(db, item.getProductCode(), SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        List<Discount1> autoDiscount = new ArrayList<>();
        for (DiscountPlan dp : productAutoDiscountPlans) {
            Log.d("DataBase2", "_addAutoDiscount_addDiscountTemp_ 2: " + dp.getPlanId());
            Discount1 discount1 = (Discount1) dp;
            discount1.setDiscountRecordType(Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT);
            autoDiscount.add(discount1);
        }
        return autoDiscount;
    }

    /**
     * deleteMode 0 removes every plan-based row for the line. Any other value removes only
     * customer_on = 1 rows. Rows with an empty plan_id are never touched here.
     */
    private static void addAutoProductDiscount(SQLiteDatabase db, ReceiptItem1 item, int deleteMode) {
        Log.d("DataBase2", "_addAutoDiscount_ getItemWriteFrom: " + item.getItemWriteFrom());

        if (deleteMode == 0) {
            deleteAutoAddedDiscount(db, item.getOriginalLineNo());
        } else {
            deleteAutoAddedDiscountCustomerOn(db, item.getOriginalLineNo());
        }

        if (item.getItemWriteFrom() == ReceiptItem1.ITEM_CUSTOMIZE_DIALOG) {
            for (Discount1 dp : item.getDiscountList()) {
                Log.d("DataBase2", "_addAutoDiscount_addDiscountTemp_ 1: " + dp.getPlanId());
                addDiscountTemp(db, dp, item.getOriginalLineNo());
            }

        } else {
            for (Discount1 dp : item.getDiscountList()) {
                Log.d("DataBase2", "_addAutoDiscount_addDiscountTemp_ 3: " + dp.getPlanId());
                addDiscountTemp(db, dp, item.getOriginalLineNo());
            }
        }
    }

    /**
     * Only plans with apply_to_invoice == 1 are stored. An empty originalLineNo marks the row as
     * invoice-level. A new Discount1 is filled in, so dp itself is not modified.
     */
    private static void addAutoReceiptDiscount(SQLiteDatabase db) {
        List<DiscountPlan> productAutoDiscountPlans = getReceiptDiscountPlans(db, SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        for (DiscountPlan dp : productAutoDiscountPlans) {
            if (dp.getApplyToInvoice() == 1) {
                Discount1 discount = new Discount1();
                discount.setDiscountType(dp.getDiscountType());
                discount.setDiscountValue(dp.getDiscountValue());
                discount.setPlanId(dp.getPlanId());
                discount.setPlanName(dp.getPlanName());
                discount.setApplyToInvoice(dp.getApplyToInvoice());
                discount.setCustomerOn(dp.getCustomerOn());
                discount.setDiscountRecordType(Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT);
                addDiscountTemp(db, discount, "");
            }
        }
    }

    /**
     * Stores an invoice-level discount, with an empty originalLineNo, using its own connection.
     */
    public static void addAutoReceiptDiscount(Discount1 discount) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        addDiscountTemp(db, discount, "");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The delete before the insert keeps at most one row per plan_id and originalLineNo pair for
     * writes made through here. Calling it twice with the same plan and line leaves a single row.
     */
    private static void addDiscountTemp(SQLiteDatabase db, Discount1 discount, String originalLineNo) {
        db.delete("InvoiceDiscountTemp", "plan_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(discount.getPlanId())) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(originalLineNo)), null);

        ContentValues contentValues = new ContentValues();
        contentValues.put("plan_id", discount.getPlanId());
        contentValues.put("plan_name", discount.getPlanName());
        contentValues.put("discount_type", discount.getDiscountType());
        contentValues.put("discount_ref", Double.valueOf(discount.getDiscountValue()));
        contentValues.put("apply_to_invoice", Integer.valueOf(discount.getApplyToInvoice()));
        contentValues.put("customer_on", Integer.valueOf(discount.getCustomerOn()));
        contentValues.put("originalLineNo", originalLineNo);
        contentValues.put("discount_record_type", Integer.valueOf(discount.getDiscountRecordType()));
        db.insert("InvoiceDiscountTemp", null, contentValues);
    }

    /**
     * True only for plan-based invoice-level rows. The custom invoice discount has an empty
     * plan_id and is not counted.
     */
    public static boolean hasDiscountCartReceipt() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String queryItemsDiscount = "SELECT id FROM InvoiceDiscountTemp WHERE plan_id != '' AND originalLineNo = '' AND discount_record_type = '" + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + "'";
        Log.d("DataBase2", "hasDiscountCartReceipt : " + queryItemsDiscount);
        Cursor cursor = db.rawQuery(queryItemsDiscount, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    private static void deleteComboItems(SQLiteDatabase db, String originalLineNo) {
        db.delete("SelectedTempComboItem", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
    }

    /**
     * A line's combo selections are replaced wholesale: the old rows are deleted, then one row is
     * written per ComboItem.
     */
    private static void addAutoCombo(SQLiteDatabase db, ReceiptItem1 item) {
        deleteComboItems(db, item.getOriginalLineNo());
        for (ComboItem comboItem : item.getComboItemList()) {
            addComboTemp(db, comboItem, item.getOriginalLineNo());
        }
    }

    private static void addComboTemp(SQLiteDatabase db, ComboItem comboItem, String originalLineNo) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("combo_code", comboItem.getComboCode());
        contentValues.put("pool_id", comboItem.getPoolId());
        contentValues.put("product_code", comboItem.getProductCode());
        contentValues.put("item_qty", Double.valueOf(comboItem.getItemQty()));
        contentValues.put("is_composite", Integer.valueOf(comboItem.getIsComposite()));
        contentValues.put("is_production", Integer.valueOf(comboItem.getIsProduction()));
        contentValues.put("originalLineNo", originalLineNo);

        db.insert("SelectedTempComboItem", null, contentValues);
    }

}
