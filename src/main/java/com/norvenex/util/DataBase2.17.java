package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import java.util.List;

public class DataBase2 {


    /**
     * Check exist KotTemp record by MainInvoiceNumber
     *
     * @param mainInvoiceNumber = MainInvoiceNumber
     */
    public static boolean isExistHoldReceipt(String mainInvoiceNumber) {
        String query = "SELECT id FROM KotTemp WHERE MainInvoiceNumber = ?";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{mainInvoiceNumber});
        // Any matching row counts as existing; duplicates give the same true.
        boolean result = (cursor.getCount() > 0);
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public static void deletePreviousHoldReceipt(String _editKOT_mainInvoiceNumber, OpenBillReceipt openBillReceipt) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Only in edit mode is the prior receipt looked up and logged for reversal. The lookup
        // runs before the deletes below, so what it reads for this invoice has not yet been
        // removed.
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            //use for delete KOT receipt
            OpenBillReceipt openBillReceiptForReverse = getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());

            String insertTempDeleteDataQuery = buildInsertTempDeleteDataQuery(_editKOT_mainInvoiceNumber, openBillReceiptForReverse, "OPEN_BILL");
            Log.d("DataBase2", "_editKOT_ insertTempDeleteDataQuery = " + insertTempDeleteDataQuery);
            // An empty query means there is nothing to record, so it is not executed.
            if (!insertTempDeleteDataQuery.isEmpty()) {
                executeQueryWithErrorReporting(db, insertTempDeleteDataQuery);
            }
        }

        // The invoice number is quoted by sqlEscapeString and embedded in the clause, so no bind
        // arguments are passed.
        db.delete("KotTemp", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()), null);
        db.delete("invoice_dual_pricing", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()), null);
        // Child rows go through the same open handle. That method neither opens nor closes the
        // database, so the single closeDatabase below balances the openDatabase above.
        deletePreviousOtherReceiptData(db, openBillReceipt.getMainInvoiceNumber());

        DatabaseManager.getInstance().closeDatabase();
    }


    /**
     * Delete Previous Hold Other Receipt Data
     *
     * @param db                SQLiteDatabase
     * @param mainInvoiceNumber String
     */
    public static void deletePreviousOtherReceiptData(SQLiteDatabase db, String mainInvoiceNumber) {
        db.delete("InvoiceDiscount", "invoiceNumber  = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("InvoiceItemAddons", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("SelectedComboItem", "inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("SelectedReservation", "inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("InvoiceTax", "invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("PaymentMethod", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);

        db.delete("InvoiceDiscountDualPrice", "invoiceNumber  = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("InvoiceItemAddonsDualPrice", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("InvoiceTaxDualPrice", "invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
        db.delete("dual_pricing_discount_payment", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null);
    }


    /**
     * Update KotTemp cancel
     *
     * @param mainInvoiceNumber = mainInvoiceNumber
     * @param reservationId     = cancel selectedReservation by reservation id
     */
    public static void updateKotCancel(String mainInvoiceNumber, String reservationId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        /*
         * -- Use for cancel Invoice
         * hold_invoice_delete_flag 1
         * isBackup = 0
         * is_complete_invoice 0
         * */
        ContentValues values = new ContentValues();
        values.put("is_complete_invoice", 0);
        values.put("hold_invoice_delete_flag", 1);
        values.put("isBackup", 0);
        // Cancelling keeps the KotTemp rows and only flags them; nothing here deletes them.
        db.update("KotTemp", values, "MainInvoiceNumber = ?", new String[]{mainInvoiceNumber});

        ContentValues valuesPrintText = new ContentValues();
        valuesPrintText.put("kot_bill_status", Constant.KOT_BILL_CANCEL);
        db.update("kot_print_text", valuesPrintText, "InvoiceNumber = ?", new String[]{mainInvoiceNumber});

        // Every reservation row for the invoice is removed before deleteSelectedReservation
        // handles the given reservation id.
        db.delete("SelectedReservation", "inv_no = ?", new String[]{mainInvoiceNumber});
        deleteSelectedReservation(reservationId, mainInvoiceNumber, Constant.HOLD_TYPE_OPEN_BILL);

        // The same handle is passed in, so this runs before closeDatabase below.
        updateKOTPrinterTextCancel(db, mainInvoiceNumber);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Update customer order cancel
     *
     * @param mainInvoiceNumber = mainInvoiceNumber
     * @param reservationId     = cancel selectedReservation by reservation id
     */
    public static void updateCOCancel(String mainInvoiceNumber, String reservationId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("is_customer_order_complete", 0);
        values.put("customer_order_delete_flag", 1);
        values.put("isBackup", 0);
        // As with KOT cancel, the order and its payment rows are flagged rather than deleted, and
        // isBackup is reset to 0 on both.
        db.update("customerOrder", values, "MainInvoiceNumber = ?", new String[]{mainInvoiceNumber});

        ContentValues paymentMethod = new ContentValues();
        paymentMethod.put("flag_delete", 1);
        paymentMethod.put("isBackup", 0);
        db.update("PaymentMethod", paymentMethod, "InvoiceNumber = ?", new String[]{mainInvoiceNumber});

        db.delete("SelectedReservation", "inv_no = ?", new String[]{mainInvoiceNumber});
        deleteSelectedReservation(reservationId, mainInvoiceNumber, Constant.HOLD_TYPE_OPEN_BILL);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Always returns null, so callers must handle a null list.
     */
    public static List<ReceiptItem1> getKOTReceiptToSendKOTTarget() {
        DatabaseManager.getInstance().openDatabase();

        DatabaseManager.getInstance().closeDatabase();
        return null;
    }

    /**
     * getOrderKotItemFromKOTTemp
     *
     * @param db                         SQLiteDatabase
     * @param _editKOT_deviceId          int
     * @param magentoItem_line_num       String
     * @param _editKOT_mainInvoiceNumber String
     * @return List<ReceiptItem1>
     */
    public static List<ReceiptItem1> getOrderKotItemFromKOTTemp(SQLiteDatabase db, int _editKOT_deviceId, String magentoItem_line_num, String _editKOT_mainInvoiceNumber) {
        // The optional line filter sits between "AND" and the invoice condition, so it relies on
        // its own trailing " AND ". GROUP BY originalLineNo yields one row per receipt line even
        // when several KOT devices match.
        String query = "SELECT KotTemp.itemcode AS itemcode,KotTemp.originalLineNo AS originalLineNo,KotTemp.kot_note AS kot_note,KotTemp.qty AS qty,KotTemp.kot_set_id,KotTemp.is_kot, Product.product_name, KotTemp.item_remark," +
                "Product.is_variant, Product.variant_product_code " +
                "FROM KotTemp INNER JOIN Product ON (KotTemp.itemcode = Product.product_code) " +
                "INNER JOIN KOT_group_device ON KOT_group_device.KOT_group_id = Product.is_kot " +
                "WHERE KotTemp.qty > 0 AND Product.is_kot > 0 AND " + getKOTOriginalLineNumberWherePartKOT(magentoItem_line_num) + " KotTemp.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(_editKOT_mainInvoiceNumber) + " AND KOT_group_device.device_id = " + _editKOT_deviceId + " AND KOT_group_device.status = 1 GROUP BY KotTemp.originalLineNo";
        return getItemListSimple(db, query, _editKOT_mainInvoiceNumber);
    }

    /**
     * getOrderKotItemFromPickMeOrderItems
     *
     * @param db                   SQLiteDatabase
     * @param _editKOT_mainInvoice String
     * @return List<ReceiptItem1>
     */
    public static List<ReceiptItem1> getOrderKotItemFromPickMeOrderItems(SQLiteDatabase db, String _editKOT_mainInvoice) {
        return getPickMeReceiptItems(db, _editKOT_mainInvoice);
    }

    /**
     * getOtherKOTItem
     *
     * @param db             SQLiteDatabase
     * @param seriesNumber   int
     * @param originalLineNo String
     * @return List<ReceiptItem1>
     */
    public static List<ReceiptItem1> getOtherKotItem(SQLiteDatabase db, int seriesNumber, String originalLineNo) {
        // seriesNumber is compared with KOT_group_device.device_id. Only lines whose
        // kot_item_status is the default status are returned.
        return getOnGoingItemListSimple(db, getKOTItemQuery(
                getKOTOriginalLineNumberWherePart(originalLineNo) +
                        "KOT_group_device.device_id = " + seriesNumber + " " +
                        "AND InvoiceTemp.kot_item_status = " + ReceiptItem1.KOT_ITEM_STATUS_DEFAULT));
    }

    /**
     * getNewKOTItem
     *
     * @param db             SQLiteDatabase
     * @param seriesNumber   int
     * @param originalLineNo String
     * @return List<ReceiptItem1>
     */
    public static List<ReceiptItem1> getNewKotItem(SQLiteDatabase db, int seriesNumber, String originalLineNo) {
        return getOnGoingItemListSimple(db, getKOTItemQuery(
                getKOTOriginalLineNumberWherePart(originalLineNo) +
                        "KOT_group_device.device_id = " + seriesNumber + " " +
                        "AND InvoiceTemp.kot_item_status = " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_NEW));
    }

    /**
     * getCancelKOTItem
     *
     * @param db             SQLiteDatabase
     * @param seriesNumber   int
     * @param originalLineNo String
     * @return List<ReceiptItem1>
     */
    public static List<ReceiptItem1> getCancelKotItem(SQLiteDatabase db, int seriesNumber, String originalLineNo) {
        return getOnGoingItemListSimple(db, getKOTItemQuery(
                getKOTOriginalLineNumberWherePart(originalLineNo) +
                        "KOT_group_device.device_id = " + seriesNumber + " " +
                        "AND InvoiceTemp.kot_item_status = " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL));
    }

    /**
     * An empty line number adds no filter, so every line of the invoice matches. Otherwise the
     * fragment ends in " AND " so the next condition can follow directly; "5" gives "
     * InvoiceTemp.originalLineNo = '5' AND ". A null argument throws before any query runs.
     */
    private static String getKOTOriginalLineNumberWherePart(String originalLineNo) {
        if (originalLineNo.isEmpty()) {
            return "";
        }
        return " InvoiceTemp.originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND ";
    }

    /**
     * Same rule as above but for KotTemp; "5" gives " KotTemp.originalLineNo = '5' AND ".
     */
    private static String getKOTOriginalLineNumberWherePartKOT(String originalLineNo) {
        if (originalLineNo.isEmpty()) {
            return "";
        }
        return " KotTemp.originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND ";
    }


    /**
     * filterData must be a complete condition with no leading or trailing AND, because fixed "AND"
     * text surrounds it. Rows come one per originalLineNo in item_order.
     */
    private static String getKOTItemQuery(String filterData) {
        return "SELECT InvoiceTemp.itemcode AS itemcode,InvoiceTemp.originalLineNo AS originalLineNo," +
                "InvoiceTemp.kot_note AS kot_note,InvoiceTemp.qty AS qty,InvoiceTemp.kot_set_id," +
                "InvoiceTemp.kot_target, Product.product_name, InvoiceTemp.kot_item_status, InvoiceTemp.item_remark," +
                "Product.is_variant, Product.variant_product_code " +
                "FROM InvoiceTemp INNER JOIN Product ON (InvoiceTemp.itemcode = Product.product_code) " +
                "INNER JOIN KOT_group_device ON KOT_group_device.KOT_group_id = Product.is_kot " +
                "WHERE InvoiceTemp.qty > 0 AND Product.is_kot > 0 AND " +
                filterData + " " +
                "AND KOT_group_device.status = 1 GROUP BY InvoiceTemp.originalLineNo ORDER BY InvoiceTemp.item_order";
    }

    /**
     * This matches on the KotTemp.is_kot group and has no qty or device status filter, so
     * zero-quantity lines and lines for inactive devices are included.
     */
    public static List<ReceiptItem1> getKOTItemByPrinter(String mainInvoiceNumber, int deviceId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String kotReceiptQuery = "SELECT KotTemp.originalLineNo,Product.product_name "
                + "FROM KotTemp INNER JOIN Product ON KotTemp.itemcode = Product.product_code "
                + "INNER JOIN KOT_group_device ON KotTemp.is_kot = KOT_group_device.KOT_group_id "
                + "WHERE KOT_group_device.device_id = " + deviceId + " AND KotTemp.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber)
                + " GROUP BY KotTemp.originalLineNo";

        List<ReceiptItem1> dataList = getItemListSimple(db, kotReceiptQuery, mainInvoiceNumber);
        DatabaseManager.getInstance().closeDatabase();

        return dataList;
    }

}
