/*
 * Builds a cash and sales summary for one time window by running a series of aggregate SQLite
 * queries when the five-argument constructor is called. The constructor first runs setData, which
 * opens the shared database, fills the invoice, payment, refund, tax, discount and charge totals
 * and the per-payment-type maps, then closes it. It then runs setVoucherData, which reopens the
 * database for the voucher figures. Most invoice and refund queries reuse two subquery strings
 * built in setData: one selects invoice numbers and one selects credit note ids, both limited to
 * the window, the app key and optionally a cashier. Results stay in fields that the getters return
 * and the setters can overwrite, and getCashManagementReportWrapper hands the finished object to a
 * wrapper.
 */
package com.norvenex.models;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.norvenex.wrappers.CashManagementReportWrapper;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Each instance holds the figures for one window. The five-argument constructor fills them at
 * once. The no-argument constructor leaves every number at 0 and every map null, for the setters
 * to populate.
 */
public class CashManagementReport {

    private static final String TAG = "CashManagementReport";


    public static final int SHIFT_REPORT = 1;
    public static final int SALES_REPORT = 2;
    /**
     * Separator placed between a charge's tax_name and tax_code in chargesMap keys, so readers can
     * split a key back into its two parts: "Service" and "SC1" become "Service#-#-#-#SC1".
     */
    public static final String splitter = "#-#-#-#";
    /**
     * Key under which getPickMeTypeWiseSales stores the summed PickMe order totals in
     * paymentTypeWiseSales.
     */
    public static final String PickMe = "PickMe";
    private String shopName = "";
    /**
     * With currentDateTime, the bounds of the report window. Every BETWEEN here compares stored
     * timestamp text against these strings, so they must use the stored format for the ordering to
     * hold.
     */
    private String sessionStartTime = "";
    private String currentDateTime = "";
    /**
     * Cashier name used to narrow some queries. Null or Constant.ALL_PROCESSING_FILTER means no
     * cashier restriction.
     */
    private String filterCashier = "";
    private String shiftCloseUser = "";
    private String shiftEndTime = "";
    private String shiftEndId = "";
    private String fiscalDayNumber = "";
    private String fiscalDayOpened = "";
    private String deviceSerialNumber = "";
    private String deviceId = "";

    private DataBase dataBase;
    private double actualCashAmount;
    /**
     * A LinkedHashMap keeps insertion order: plain payment types first, then the " (Advance
     * received)" entries, then the PickMe entry if one is added.
     */
    private LinkedHashMap<String, Double> paymentTypeWiseSales;
    /**
     * Maps tax_name + splitter + tax_code to that charge's summed itemTaxTotal, filled by
     * getChargesWiseSale.
     */
    private HashMap<String, Double> chargesMap;

    private HashMap<String, Double> paymentTypeWiseAdvance;
    private HashMap<String, Double> paymentTypeWiseSettlement;
    private HashMap<String, Double> paymentTypeWiseVoucherSales;
    private HashMap<String, Double> paymentTypeWiseRefunds;
    private HashMap<String, Double> paymentTypeCashDiscount;
    /**
     * Running sum of every amount put into paymentTypeCashDiscount. It is only ever added to,
     * never reset.
     */
    private double cashDiscountTotal=0;
    private CashManagementReportWrapper cashManagementReportWrapper;
    private boolean isShiftEnd=false;
    private String shiftOpenTime = "";
    private String shiftCloseTime = "";
    private String shiftOpenUser = "";

    private double totalSale = 0;
    private double startingCash = 0;
    private double cashSale = 0;
    private double voucherSaleCashSale = 0;
    private double voucherSaleTotal = 0;
    private double cashAdvancePayment = 0;
    private double finishedCashAdvance = 0;
    private double cashCreditSettlement = 0;
    private double creditTopUp = 0;
    private double cashRefund = 0;
    private double refund = 0;
    private double paidIn = 0;
    private double paidOut = 0;
    private double totalCreditNote = 0;
    private double totalDiscount = 0;
    private double taxInclude = 0;
    private double taxExclude = 0;
    private double fixCharges = 0;
    /**
     * Sum of charge rows whose tax_mode is not 2. It is kept apart from grossSale and added in
     * getGrossSale().
     */
    private double totalCharge = 0;
    /**
     * Holds only the item plus modifier gross. getGrossSale() returns it with totalCharge added.
     */
    private double grossSale = 0;
    private double netSale = 0;
    /**
     * All payments for the window's invoices, less refund and totalCreditNote, as set in
     * getTotalTendered.
     */
    private double totalTendered = 0;
    private double differance;

    /**
     * Leaves all figures at their defaults and all maps null. The map getters that check for null
     * then hand out new empty maps.
     */
    public CashManagementReport() {

    }

    /**
     * Runs every query on the calling thread before returning. The time bounds and cashier filter
     * must be assigned first, because setData and setVoucherData build their SQL from these
     * fields. Changing them later through the setters does not rerun any query.
     */
    public CashManagementReport(String sessionStartTime, String currentDateTime, String filterCashier, boolean isShiftEnd, DataBase dataBase) {
        this.sessionStartTime = sessionStartTime;
        this.filterCashier = filterCashier;
        this.currentDateTime = currentDateTime;
        this.isShiftEnd = isShiftEnd;
        this.dataBase = dataBase;
        Log.d(TAG, "_CashManagementReport_cashier " + filterCashier);
        setData();
        setVoucherData();
    }

    /**
     * Opens the shared database once, builds the invoice-number and credit-note-id subqueries, and
     * runs each aggregate against that one handle before closing it. Call order matters in one
     * place: getRefund and getCreditNote must run before getTotalTendered, which subtracts the
     * values they set.
     */
    private void setData() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Selects invoice numbers in the window for this app key, dropping rows with is_foc or
        // flag_delete set. It is embedded as an IN (...) subquery by the cash, discount, tax,
        // gross, tendered and payment-type queries.
        String query = "SELECT MainInvoiceNumber FROM Invoice WHERE customizeTime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND is_foc = 0 AND flag_delete = 0 AND license_key = " + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey());
        // Selects ids of type 'CR' credit notes in the window. The refund queries use it through
        // IN (...).
        String ediCreditNoteQuery = "SELECT cnId FROM CreditNote WHERE date BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND flag_delete = 0 AND license_key = " + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey()) + " AND type = 'CR'";
        // Only these two subqueries take the cashier filter here. getTotalSale, getOpeningBalance,
        // getPaidIn, getPaidOut, getCashAdvancePayment, getCreditTopUp and both settlement queries
        // read every cashier's rows.
        if (filterCashier != null && !Constant.ALL_PROCESSING_FILTER.equals(filterCashier)) {
            // sqlEscapeString wraps the name in single quotes and doubles any quote inside it, so
            // a name such as O'Neil stays a single literal.
            query = query + " AND cashierName = " + DatabaseUtils.sqlEscapeString(filterCashier);
            ediCreditNoteQuery = ediCreditNoteQuery + " AND user = " + DatabaseUtils.sqlEscapeString(filterCashier);
        }
        // GROUP BY makes each invoice number appear once in the subquery result.
        query = query + " GROUP BY MainInvoiceNumber";
        ediCreditNoteQuery = ediCreditNoteQuery + " GROUP BY cnId";
        getTotalSale(db);
        getOpeningBalance(db);
        getCashSale(db, query);
        getCashAdvancePayment(db);
        getFinishedCashAdvance(db);
        getCashCreditSettlement(db);
        getCreditTopUp(db);
        getCashRefund(db, ediCreditNoteQuery);
        getRefund(db, ediCreditNoteQuery);
        getPaidIn(db);
        getPaidOut(db);
        getCreditNote(db);
        getTotalDiscount(db, query);
        getTaxInclude(db, query);
        getTaxExclude(db, query);
        getFixedCharge(db, query);
        getGrossSale(db, query);
        // Must follow getRefund and getCreditNote, since it subtracts the refund and
        // totalCreditNote values those two have just stored.
        getTotalTendered(db, query);
        getPaymentTypeWiseSale(db, query);
        getPaymentTypeCashDiscount(db, query);
        getPaymentTypeWiseAdvance(db);
        getPaymentTypeWiseCreditSettlement(db);
        getPaymentTypeWiseRefund(db, ediCreditNoteQuery);
        getChargesWiseSale(db, query);
        // Releases the handle opened at the top. setVoucherData opens its own handle afterwards.
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds a subquery of voucher receipt numbers in the window, joined to VoucherReceipt so the
     * cashier filter can test its cashierName, then fills the voucher figures on a separate open
     * and close of the shared database.
     */
    private void setVoucherData() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT I.receiptNumber FROM VoucherReceiptItem I INNER JOIN VoucherReceipt V ON I.receiptNumber = V.receiptNumber WHERE I.date_time BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND I.license_key = " + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey());
        if (!(filterCashier == null || Constant.ALL_PROCESSING_FILTER.equals(filterCashier))) {
            query = query + " AND V.cashierName = " + DatabaseUtils.sqlEscapeString(filterCashier);
        }
        query = query + " GROUP BY I.receiptNumber";
        getPaymentTypeWiseVoucherSale(db, query);
        // This call and the next read VoucherPayment directly by DateTime and Cashier, not through
        // the receipt subquery built above.
        getVoucherSaleCashSale(db);
        getVoucherSaleTotal(db);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Sums InvoiceTotal once per MainInvoiceNumber, because the inner GROUP BY keeps one row per
     * invoice. An invoice stored on three rows, each carrying InvoiceTotal 90, adds 90, not 270.
     * Only TypeNumber 1 rows count, and no cashier filter applies.
     */
    private void getTotalSale(SQLiteDatabase db) {
        String query = "SELECT SUM(InvoiceTotal) AS totalSale FROM (" +
                "SELECT InvoiceTotal FROM Invoice " +
                "WHERE license_key = '" + ProfileData.getInstance().getAppKey() + "' AND TypeNumber =1 AND flag_delete = 0 AND is_foc = 0 AND customizeTime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' " +
                "GROUP BY MainInvoiceNumber)";
        Log.d(TAG, "_getTotalSale_ " + query);
        Cursor cursor = db.rawQuery(query, null);
        // An aggregate without GROUP BY always yields one row, so this branch runs even when no
        // invoice matches.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalSale = cursor.getDouble(cursor.getColumnIndexOrThrow("totalSale"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ totalSale = " + totalSale);
    }

    /**
     * Takes the 'Open Balance' cash entry with the highest id at or after the session start. There
     * is no upper time bound and no key or cashier filter. If no such row exists, startingCash
     * keeps its current value, which is 0 on a new instance.
     */
    private void getOpeningBalance(SQLiteDatabase db) {
        String query = "SELECT amount FROM Cash WHERE datetime >= '" + sessionStartTime + "' AND reason = 'Open Balance' ORDER BY id DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            startingCash = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ startingCash = " + startingCash);
    }

    /**
     * Sums non-advance cash payments made under this device's key for the window's invoices. The
     * WHERE fixes PaymentType to 'Cash', so GROUP BY yields at most one row. With no cash payments
     * it yields none, and cashSale stays 0.
     */
    private void getCashSale(SQLiteDatabase db, String query) {
        String allCashSaleQuery = "SELECT SUM(Amount) AS Amount FROM PaymentMethod  WHERE paid_pos_key = '" +
                ProfileData.getInstance().getAppKey() + "' AND InvoiceNumber IN (" + query + ") AND flag_delete = 0 AND PaymentType = 'Cash' AND is_advance = 0 " +
                "GROUP BY PaymentType";
        Log.d(TAG, "_getCashSale_ " + allCashSaleQuery);
        Cursor cursor = db.rawQuery(allCashSaleQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cashSale = cursor.getDouble(cursor.getColumnIndexOrThrow("Amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ cashSale = " + cashSale);
    }

    /**
     * Sums cash advance payments (is_advance 1, bill_type 3) by payment time within the window,
     * not through the invoice subquery. No cashier filter applies.
     */
    private void getCashAdvancePayment(SQLiteDatabase db) {
        String advancePaymentQuery = "SELECT SUM(Amount) AS amount FROM PaymentMethod WHERE paid_pos_key = '" +
                ProfileData.getInstance().getAppKey() + "' AND is_advance=1 AND bill_type = " + 3 + " AND  DateTime BETWEEN '" + sessionStartTime + "' and '" + currentDateTime + "' and PaymentType ='Cash' AND flag_delete = 0 ";
        Log.d(TAG, "_getCashAdvancePayment_ " + advancePaymentQuery);
        Cursor cursor = db.rawQuery(advancePaymentQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cashAdvancePayment = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ cashAdvancePayment = " + cashAdvancePayment);
    }

    /**
     * Sums cash voucher payments in the window under this license key, narrowed by Cashier when a
     * filter is set. Because of GROUP BY there is no row when nothing matches, and the field keeps
     * 0.
     */
    private void getVoucherSaleCashSale(SQLiteDatabase db) {
        String query = "SELECT SUM(Amount) AS Amount FROM VoucherPayment " +
                "WHERE license_key = '" + ProfileData.getInstance().getAppKey() + "' AND DateTime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND flag_delete = 0 AND PaymentType = 'Cash'";
        if (!(filterCashier == null || Constant.ALL_PROCESSING_FILTER.equals(filterCashier))) {
            query = query + " AND Cashier = " + DatabaseUtils.sqlEscapeString(filterCashier);
        }
        query = query + " GROUP BY PaymentType";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            voucherSaleCashSale = cursor.getDouble(cursor.getColumnIndexOrThrow("Amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_VoucherSaleCashSale = " + voucherSaleCashSale);
    }

    /**
     * Sums cash payments with any nonzero is_advance whose invoice, matched through
     * temp_invoice_number, is not deleted. The join can repeat a payment once per matching Invoice
     * row, so the inner GROUP BY unique_id keeps one row per payment. A 50 payment joined to three
     * invoice rows still adds 50.
     */
    private void getFinishedCashAdvance(SQLiteDatabase db) {
        String advancePaymentQuery = "SELECT SUM(amount) AS amount FROM (" +
                "SELECT PaymentMethod.Amount AS amount FROM PaymentMethod " +
                "INNER JOIN Invoice ON PaymentMethod.InvoiceNumber = Invoice.temp_invoice_number " +
                "WHERE PaymentMethod.paid_pos_key = '" + ProfileData.getInstance().getAppKey() + "' AND PaymentMethod.is_advance!=0 AND PaymentMethod.flag_delete = 0 AND Invoice.flag_delete = 0 AND PaymentMethod.DateTime BETWEEN '" + sessionStartTime + "' and '" + currentDateTime + "' and PaymentMethod.PaymentType ='Cash' " +
                "GROUP BY PaymentMethod.unique_id" +
                ")";
        Log.d(TAG, "_getFinishedCashAdvance_ " + advancePaymentQuery);
        Cursor cursor = db.rawQuery(advancePaymentQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            finishedCashAdvance = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        }
        cursor.close();
    }

    /**
     * Sums non-cancelled cash 'SETTLEMENT' rows by trsnsaction_date within the window for this
     * license key. isCancel is compared against the text '0'.
     */
    private void getCashCreditSettlement(SQLiteDatabase db) {
        String creditSettlementQuery = "SELECT SUM (settlement_amount) AS amount FROM CreditSettlement " +
                "WHERE trsnsaction_date BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND settlement_method = 'Cash' AND trsnsaction_type = 'SETTLEMENT' AND isCancel = '0' " +
                "AND license_key = '" + ProfileData.getInstance().getAppKey() + "'";
        Cursor cursor = db.rawQuery(creditSettlementQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cashCreditSettlement = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ creditSettlement = " + cashCreditSettlement);
    }

    /**
     * Takes the cash share of the 'CR' credit notes chosen by the subquery, matching
     * payment_method to PaymentMethod.cashPayment.
     */
    private void getCashRefund(SQLiteDatabase db, String query) {
        String getRefund = "SELECT SUM(payment_method_amount) AS cashRefund  FROM CreditNotePaymentMethod WHERE credit_note_number IN (" + query + ")" +
                " AND payment_method = " + DatabaseUtils.sqlEscapeString(PaymentMethod.cashPayment);
        Cursor cursor = db.rawQuery(getRefund, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cashRefund = cursor.getDouble(cursor.getColumnIndexOrThrow("cashRefund"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ cashRefund = " + cashRefund);
    }

    /**
     * Runs the same sum as getCashRefund across every payment method. The alias cashRefund is
     * reused only as the column name. getTotalTendered later reads this value through getRefund().
     */
    private void getRefund(SQLiteDatabase db, String query) {
        String getRefund = "SELECT SUM(payment_method_amount) AS cashRefund  FROM CreditNotePaymentMethod WHERE credit_note_number IN (" + query + ")";
        Cursor cursor = db.rawQuery(getRefund, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            refund = cursor.getDouble(cursor.getColumnIndexOrThrow("cashRefund"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ getRefund = " + refund);
    }

    /**
     * Sums cnPrice of type 'CN' notes in the window. It does not use the shared subqueries, so it
     * applies the cashier filter itself, against CreditNote.user.
     */
    private void getCreditNote(SQLiteDatabase db) {
        String query = "";
        if (filterCashier != null && !Constant.ALL_PROCESSING_FILTER.equals(filterCashier)) {
            query = " AND user = " + DatabaseUtils.sqlEscapeString(filterCashier);
        }
        String creditNoteQuery = "SELECT SUM(cnPrice) AS creditNote  FROM CreditNote WHERE license_key = '" + ProfileData.getInstance().getAppKey() + "' AND flag_delete = " + 0 +
                " AND type = 'CN' AND date BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' " + query;
        Cursor cursor = db.rawQuery(creditNoteQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalCreditNote = cursor.getDouble(cursor.getColumnIndexOrThrow("creditNote"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ totalCreditNote = " + totalCreditNote);
    }

    /**
     * getPaidIn takes Cash rows of type '1' and getPaidOut takes type '0'. Both keep only rows
     * whose is_delete equals 1, and neither applies a key or cashier filter.
     */
    private void getPaidIn(SQLiteDatabase db) {
        String paidInQuery = "SELECT SUM(amount) AS amount FROM Cash WHERE datetime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND type = '1' AND is_delete = 1";
        Cursor cursor = db.rawQuery(paidInQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            paidIn = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ paidIn = " + paidIn);
    }

    private void getPaidOut(SQLiteDatabase db) {
        String paidOutQuery = "SELECT SUM(amount) AS amount FROM Cash WHERE datetime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND type = '0' AND is_delete = 1";
        Cursor cursor = db.rawQuery(paidOutQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            paidOut = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ paidOut = " + paidOut);
    }

    /**
     * Sums discount_value for the window's invoices, counting only the raw-invoice and item
     * discount record types from Constant.
     */
    private void getTotalDiscount(SQLiteDatabase db, String query) {
        String discountQuery = "SELECT SUM(discount_value) AS discount FROM InvoiceDiscount WHERE invoiceNumber IN(" + query + ") AND (discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + " OR discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT + ")";
        Cursor cursor = db.rawQuery(discountQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalDiscount = cursor.getDouble(cursor.getColumnIndexOrThrow("discount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ totalDiscount = " + totalDiscount);
    }

    /**
     * Sums itemTaxTotal on non-charge rows with tax_mode 2 and manual_tax_status 0 or 1.
     * getTaxExclude runs the same query with tax_mode 1.
     */
    private void getTaxInclude(SQLiteDatabase db, String query) {
        String taxQuery = "SELECT SUM(itemTaxTotal) AS tax FROM InvoiceTax WHERE invoice_number IN(" + query + ") AND tax_mode = " + 2 + " AND is_charge = 0 " +
                " AND (manual_tax_status = 0 OR manual_tax_status = 1) ";
        Cursor cursor = db.rawQuery(taxQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            taxInclude = cursor.getDouble(cursor.getColumnIndexOrThrow("tax"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ taxInclude = " + taxInclude);
    }

    private void getTaxExclude(SQLiteDatabase db, String query) {
        String taxQuery = "SELECT SUM(itemTaxTotal) AS tax FROM InvoiceTax WHERE invoice_number IN(" + query + ") " +
                "AND tax_mode = " + 1 + " AND is_charge = 0 " +
                " AND (manual_tax_status = 0 OR manual_tax_status = 1) ";
        Cursor cursor = db.rawQuery(taxQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            taxExclude = cursor.getDouble(cursor.getColumnIndexOrThrow("tax"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ taxExclude = " + taxExclude);
    }

    /**
     * Stores the tax_mode 3 sum in fixCharges. This query accepts manual_tax_status 0 or 3,
     * whereas the include and exclude queries accept 0 or 1.
     */
    private void getFixedCharge(SQLiteDatabase db, String query) {
        String taxQuery = "SELECT SUM(itemTaxTotal) AS tax FROM InvoiceTax WHERE invoice_number IN(" + query + ") AND tax_mode = " + 3 + " AND is_charge = 0 " +
                " AND (manual_tax_status = 0 OR manual_tax_status = 3) ";
        Cursor cursor = db.rawQuery(taxQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fixCharges = cursor.getDouble(cursor.getColumnIndexOrThrow("tax"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_ fixCharges = " + fixCharges);
    }

    /**
     * Adds item and modifier gross only. Charges are added in the public getter, so this can run
     * before getChargesWiseSale fills totalCharge.
     */
    private void getGrossSale(SQLiteDatabase db, String query) {
        double itemGrossSale = getItemGrossSale(db, query);
        double modifierGrossSale = getModifierGrossSale(db, query);

        grossSale = itemGrossSale + modifierGrossSale;
    }

    private double getItemGrossSale(SQLiteDatabase db, String query) {
        // Casting qty to FLOAT keeps the division by 1000 from truncating. ItemPrice 250 with qty
        // 1500 gives 250 * 1500 / 1000 = 375.
        String grossSaleQuery = "SELECT SUM((ItemPrice * CAST(qty AS FLOAT)/1000)) AS total FROM Invoice " +
                "WHERE Invoice.MainInvoiceNumber IN (" + query + ")";
        Log.d(TAG, "_getItemGrossSale_ " + grossSaleQuery);
        Cursor cursor = db.rawQuery(grossSaleQuery, null);
        double grossSale = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            grossSale = cursor.getDouble(cursor.getColumnIndexOrThrow("total"));
        }
        cursor.close();
        return grossSale;
    }

    private double getModifierGrossSale(SQLiteDatabase db, String query) {
        // Multiplies each addon price by its own qty and by item_qty, with no 1000 scaling. A 20
        // addon with qty 2 on an item with item_qty 3 adds 120.
        String grossSaleQuery = "SELECT SUM(price * qty * item_qty) AS total FROM InvoiceItemAddons " +
                "WHERE MainInvoiceNumber IN (" + query + ")";
        Log.d(TAG, "_getModifierGrossSale_ " + grossSaleQuery);
        Cursor cursor = db.rawQuery(grossSaleQuery, null);
        double grossSale = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            grossSale = cursor.getDouble(cursor.getColumnIndexOrThrow("total"));
        }
        cursor.close();
        return grossSale;
    }

    /**
     * Sums every payment row, advance or not, for the window's invoices, then subtracts refund and
     * totalCreditNote. Payments of 1000, refund 120 and credit notes 30 give 850.
     */
    private void getTotalTendered(SQLiteDatabase db, String query) {
        String grossSaleQuery = "SELECT SUM(Amount) AS total FROM PaymentMethod WHERE InvoiceNumber IN (" + query + ")";
        Cursor cursor = db.rawQuery(grossSaleQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalTendered = cursor.getDouble(cursor.getColumnIndexOrThrow("total"));
            totalTendered = totalTendered - getRefund() - getTotalCreditNote();
        }
        cursor.close();
    }

    /**
     * Fills the ordered per-type map from two grouped queries. Display names come from
     * paymentOption through an inner join, so payment rows with no matching paymentOption entry
     * are left out. The map is recreated on each call.
     */
    private void getPaymentTypeWiseSale(SQLiteDatabase db, String query) {
        String paymentTypeQuery = "SELECT paymentOption.payment_method_name AS PaymentType, SUM(PaymentMethod.Amount) AS Amount FROM " +
                "PaymentMethod INNER JOIN paymentOption ON PaymentMethod.PaymentType = paymentOption.paymentMethod " +
                "WHERE PaymentMethod.InvoiceNumber IN (" + query + ") AND is_advance = 0 GROUP BY PaymentMethod.PaymentType";
        Log.d(TAG, "_getPaymentTypeWiseSale_ " + paymentTypeQuery);
        paymentTypeWiseSales = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery(paymentTypeQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentTypeWiseSales.put(cursor.getString(cursor.getColumnIndexOrThrow("PaymentType")), cursor.getDouble(cursor.getColumnIndexOrThrow("Amount")));
            } while (cursor.moveToNext());

        }
        cursor.close();

        // Advance rows get separate keys with the suffix " (Advance received)", so an advance paid
        // by a method named "Cash" appears under "Cash (Advance received)" beside plain "Cash".
        Cursor cursor1 = db.rawQuery("SELECT paymentOption.payment_method_name AS PaymentType, SUM(PaymentMethod.Amount) AS Amount FROM " +
                "PaymentMethod INNER JOIN paymentOption ON PaymentMethod.PaymentType = paymentOption.paymentMethod " +
                "WHERE PaymentMethod.InvoiceNumber IN (" + query + ") AND is_advance = 1 GROUP BY PaymentMethod.PaymentType", null);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            do {
                paymentTypeWiseSales.put(cursor1.getString(cursor1.getColumnIndexOrThrow("PaymentType")) + " (Advance received)", cursor1.getDouble(cursor1.getColumnIndexOrThrow("Amount")));
            } while (cursor1.moveToNext());

        }
        cursor1.close();

        // PickMe totals are added only when the feature check on dataBase passes. This is the only
        // place the class reads dataBase.
        if(SPFeatures.getInstance().isEnablePickMe(dataBase)) {
            getPickMeTypeWiseSales(db, this.paymentTypeWiseSales);
        }
    }
    
    /**
     * Sums order_total of pickme_order_header rows with order_status 3 whose date and time, joined
     * by a space, fall within the window. That joined "date time" text must match the session
     * strings' format for BETWEEN to order it correctly.
     */
    private void getPickMeTypeWiseSales(SQLiteDatabase db, LinkedHashMap<String, Double> paymentTypeWiseSales) {
        String pickMeQuery = "SELECT order_total FROM pickme_order_header " +
                "WHERE (order_date || ' ' || order_time) BETWEEN '" + 
                sessionStartTime + "' AND '" + 
                currentDateTime + "' AND order_status = 3";
        Log.d(TAG, "_getPickMeTypeWiseSales_ " + pickMeQuery);
        
        double totalPickMeAmount = 0;
        Cursor cursor = null;
        
        // A query or read failure is logged and not rethrown. Whatever was summed before the
        // failure is still used below.
        try {
            cursor = db.rawQuery(pickMeQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    totalPickMeAmount += cursor.getDouble(cursor.getColumnIndexOrThrow("order_total"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "_getPickMeTypeWiseSales_ Error: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        // Only a positive total creates the entry, so the map has no PickMe key when the sum is 0.
        // put replaces any value already stored under that key.
        if (totalPickMeAmount > 0) {
            paymentTypeWiseSales.put(PickMe, totalPickMeAmount);
        }
        Log.d(TAG, "_getPickMeTypeWiseSales_ Total: " + totalPickMeAmount);
    }

    /**
     * Groups dual_pricing_discount_payment amounts by payment method, maps them to display names,
     * and adds each amount to cashDiscountTotal. The total is added to rather than reassigned, so
     * this must run once per instance for it to match the map.
     */
    private void getPaymentTypeCashDiscount(SQLiteDatabase db, String query) {
        String paymentTypeQuery = "SELECT paymentOption.payment_method_name AS PaymentType, SUM(dual_pricing_discount_payment.amount) AS amount FROM " +
                "dual_pricing_discount_payment INNER JOIN paymentOption ON dual_pricing_discount_payment.payment_method = paymentOption.paymentMethod " +
                "WHERE dual_pricing_discount_payment.InvoiceNumber IN (" + query + ") GROUP BY dual_pricing_discount_payment.payment_method";
        paymentTypeCashDiscount = new HashMap<>();
        Cursor cursor = db.rawQuery(paymentTypeQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                cashDiscountTotal = cashDiscountTotal + amount;
                paymentTypeCashDiscount.put(cursor.getString(cursor.getColumnIndexOrThrow("PaymentType")), amount);
            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    /**
     * Groups voucher payments by type for the receipts chosen by the voucher subquery, matching
     * VoucherPayment.InvoiceNumber to those receipt numbers. Keys are paymentOption display names.
     */
    private void getPaymentTypeWiseVoucherSale(SQLiteDatabase db, String query) {
        String paymentTypeQuery = "SELECT paymentOption.payment_method_name AS PaymentType, SUM(VoucherPayment.Amount) AS Amount FROM " +
                "VoucherPayment INNER JOIN paymentOption ON VoucherPayment.PaymentType = paymentOption.paymentMethod " +
                "WHERE VoucherPayment.InvoiceNumber IN (" + query + ") GROUP BY VoucherPayment.PaymentType";
        paymentTypeWiseVoucherSales = new HashMap<>();
        Cursor cursor = db.rawQuery(paymentTypeQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentTypeWiseVoucherSales.put(cursor.getString(cursor.getColumnIndexOrThrow("PaymentType")), cursor.getDouble(cursor.getColumnIndexOrThrow("Amount")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.i(TAG, "_CashManagementReport_ paymentTypeWiseVoucherSales = " + paymentTypeWiseVoucherSales);
    }

    /**
     * The CTE reduces customerOrder to distinct MainInvoiceNumber values, so joining it does not
     * repeat a payment when one order has several rows. Only is_advance 1 payments under this key
     * within the window count, and any cashier filter is tested against PaymentMethod.Cashier.
     */
    private void getPaymentTypeWiseAdvance(SQLiteDatabase db) {
        String paymentTypeAdvanceQuery = "WITH CO AS (" +
                "    SELECT MainInvoiceNumber" +
                "    FROM customerOrder" +
                "    GROUP BY MainInvoiceNumber" +
                ") " +
                "SELECT paymentOption.payment_method_name AS PaymentType, " +
                "    SUM(PaymentMethod.Amount) AS Amount " +
                "FROM " +
                "    PaymentMethod " +
                "INNER JOIN " +
                "    CO ON " +
                "    PaymentMethod.InvoiceNumber = CO.MainInvoiceNumber " +
                "INNER JOIN paymentOption ON PaymentMethod.PaymentType = paymentOption.paymentMethod " +
                "WHERE " +
                "    PaymentMethod.paid_pos_key = '" + ProfileData.getInstance().getAppKey() + "' " +
                "    AND PaymentMethod.is_advance = 1 " +
                "    AND PaymentMethod.DateTime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' " +
                "    AND flag_delete = 0";

        if (!(filterCashier == null || Constant.ALL_PROCESSING_FILTER.equals(filterCashier))) {
            paymentTypeAdvanceQuery = paymentTypeAdvanceQuery + " AND PaymentMethod.Cashier = " + DatabaseUtils.sqlEscapeString(filterCashier);
        }
        paymentTypeAdvanceQuery = paymentTypeAdvanceQuery + " GROUP BY PaymentMethod.PaymentType";

        paymentTypeWiseAdvance = new HashMap<>();
        Log.i(TAG, "getPaymentTypeWiseAdvance: " + paymentTypeAdvanceQuery);
        Cursor cursor = db.rawQuery(paymentTypeAdvanceQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentTypeWiseAdvance.put(cursor.getString(cursor.getColumnIndexOrThrow("PaymentType")), cursor.getDouble(cursor.getColumnIndexOrThrow("Amount")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Filters on date_time and original_key, where getCashCreditSettlement uses trsnsaction_date
     * and license_key. It also skips rows with an empty settlement_method. Each grouped method is
     * keyed by its paymentOption display name.
     */
    private void getPaymentTypeWiseCreditSettlement(SQLiteDatabase db) {
        String paymentTypeAdvanceQuery = "SELECT SUM(CreditSettlement.settlement_amount) AS settlement_amount, paymentOption.payment_method_name FROM " +
                "CreditSettlement " +
                "INNER JOIN paymentOption ON CreditSettlement.settlement_method = paymentOption.paymentMethod " +
                "WHERE CreditSettlement.trsnsaction_type = 'SETTLEMENT' " +
                "AND CreditSettlement.date_time BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' " +
                "AND CreditSettlement.original_key = '" + ProfileData.getInstance().getAppKey() + "' " +
                "AND CreditSettlement.isCancel = 0 " +
                "AND CreditSettlement.settlement_method != '' " +
                "GROUP BY CreditSettlement.settlement_method";
        Log.d(TAG, "_getPaymentTypeWiseCreditSettlement_ " + paymentTypeAdvanceQuery);
        paymentTypeWiseSettlement = new HashMap<>();
        Cursor cursor = db.rawQuery(paymentTypeAdvanceQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentTypeWiseSettlement.put(cursor.getString(cursor.getColumnIndexOrThrow("payment_method_name")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("settlement_amount")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Splits the 'CR' credit note payments from the shared subquery by payment method, keyed by
     * display name. Together its values cover the same rows that getRefund sums.
     */
    private void getPaymentTypeWiseRefund(SQLiteDatabase db, String query) {
        String paymentTypeQuery = "SELECT paymentOption.payment_method_name AS PaymentType, SUM(CreditNotePaymentMethod.payment_method_amount) AS Amount FROM " +
                "CreditNotePaymentMethod INNER JOIN paymentOption ON CreditNotePaymentMethod.payment_method = paymentOption.paymentMethod " +
                "WHERE CreditNotePaymentMethod.credit_note_number IN (" + query + ") GROUP BY CreditNotePaymentMethod.payment_method";
        paymentTypeWiseRefunds = new HashMap<>();
        Cursor cursor = db.rawQuery(paymentTypeQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentTypeWiseRefunds.put(cursor.getString(cursor.getColumnIndexOrThrow("PaymentType")), cursor.getDouble(cursor.getColumnIndexOrThrow("Amount")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Collects charge rows (is_charge 1) grouped by tax_code, each keyed as tax_name + splitter +
     * tax_code. Every charge enters chargesMap, but only those whose tax_mode is not 2 are added
     * to totalCharge. Charges of 30 with mode 1 and 10 with mode 2 give two map entries and a
     * totalCharge of 30.
     */
    private void getChargesWiseSale(SQLiteDatabase db, String query) {
        String paymentTypeQuery = "SELECT SUM(itemTaxTotal) AS itemTaxTotal, tax_code, tax_name,tax_mode FROM InvoiceTax WHERE invoice_number IN (" + query + ")" +
                " AND is_charge = 1 " +
                " AND (manual_tax_status = 0 OR manual_tax_status = 3 OR manual_tax_status = 1 ) " +
                " GROUP BY tax_code ";
        Log.d(TAG, "_getChargesWiseSale_ " + paymentTypeQuery);
        chargesMap = new HashMap<>();
        // Reset before summing, so totalCharge reflects only this query's rows.
        totalCharge = 0;
        Cursor cursor = db.rawQuery(paymentTypeQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                chargesMap.put(cursor.getString(cursor.getColumnIndexOrThrow("tax_name")) + splitter + cursor.getString(cursor.getColumnIndexOrThrow("tax_code")), cursor.getDouble(cursor.getColumnIndexOrThrow("itemTaxTotal")));
                // tax mode 2 is already included in the item price
                if (cursor.getInt(cursor.getColumnIndexOrThrow("tax_mode")) != 2) {
                    totalCharge += cursor.getDouble(cursor.getColumnIndexOrThrow("itemTaxTotal"));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Sums Cash rows with reason 'Credit Topup' in the window, passing the bounds and reason as
     * bound arguments. No key or cashier filter applies. The aggregate always returns a row, so
     * the else branch only covers an empty cursor.
     */
    private void getCreditTopUp(SQLiteDatabase db) {
        String creditTopUpQuery = "SELECT SUM(amount) AS amount " +
                "FROM Cash " +
                "WHERE datetime BETWEEN ? AND ? " +
                "AND reason = ?";

        Cursor cursor = db.rawQuery(creditTopUpQuery, new String[]{sessionStartTime, currentDateTime, "Credit Topup"});

        if (cursor.moveToFirst()) {
            creditTopUp = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
        } else {
            creditTopUp = 0;
        }

        cursor.close();
        Log.d(TAG, "_CashManagementReport_ creditTopUp = " + creditTopUp);
    }


    /**
     * Builds the wrapper on the first call and returns that same instance on every later call.
     * Changing fields afterwards through the setters never creates a new wrapper.
     */
    public CashManagementReportWrapper getCashManagementReportWrapper() {
        if (cashManagementReportWrapper == null) {
            cashManagementReportWrapper = new CashManagementReportWrapper(this);
        }
        return cashManagementReportWrapper;
    }

    /**
     * While its field is null, as after the no-argument constructor, this getter and the other
     * null-checking map getters return a new empty map. That map is not stored back into the
     * field.
     */
    public HashMap<String, Double> getChargesMap() {
        return chargesMap == null ? new HashMap<>() : chargesMap;
    }

    /**
     * Declared as HashMap, but after setData it returns the LinkedHashMap itself, so iteration
     * keeps insertion order.
     */
    public HashMap<String, Double> getPaymentTypeWiseSales() {
        return paymentTypeWiseSales == null ? new HashMap<>() : paymentTypeWiseSales;
    }

    public HashMap<String, Double> getPaymentTypeWiseAdvance() {
        return paymentTypeWiseAdvance == null ? new HashMap<>() : paymentTypeWiseAdvance;
    }

    public HashMap<String, Double> getPaymentTypeWiseSettlement() {
        return paymentTypeWiseSettlement == null ? new HashMap<>() : paymentTypeWiseSettlement;
    }

    public HashMap<String, Double> getPaymentTypeWiseVoucherSales() {
        return paymentTypeWiseVoucherSales == null ? new HashMap<>() : paymentTypeWiseVoucherSales;
    }

    public void setPaymentTypeWiseVoucherSales(HashMap<String, Double> paymentTypeWiseVoucherSales) {
        this.paymentTypeWiseVoucherSales = paymentTypeWiseVoucherSales;
    }

    public double getStartingCash() {
        return startingCash;
    }

    public double getCashSale() {
        return cashSale;
    }

    public double getCashAdvancePayment() {
        return cashAdvancePayment;
    }

    public double getFinishedCashAdvance() {
        return finishedCashAdvance;
    }

    public double getCashCreditSettlement() {
        return cashCreditSettlement;
    }

    public double getCreditTopUp() {
        return creditTopUp;
    }

    public double getCashRefund() {
        return cashRefund;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }

    public double getPaidIn() {
        return paidIn;
    }

    public double getPaidOut() {
        return paidOut;
    }

    public double getTotalCreditNote() {
        return totalCreditNote;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public double getTaxInclude() {
        return taxInclude;
    }

    public double getTaxExclude() {
        return taxExclude;
    }

    public double getFixCharges() {
        return fixCharges;
    }

    public double getTotalSale() {
        return totalSale;
    }

    /**
     * Adds totalCharge at read time. setGrossSale replaces only the base, so the returned value
     * still includes charges: a base of 500 with 40 in charges reads as 540.
     */
    public double getGrossSale() {
        return grossSale + totalCharge;
    }

    public double getTotalTendered() {
        return totalTendered;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setFilterCashier(String filterCashier) {
        this.filterCashier = filterCashier;
    }

    public void setPaymentTypeWiseSettlement(HashMap<String, Double> paymentTypeWiseSettlement) {
        this.paymentTypeWiseSettlement = paymentTypeWiseSettlement;
    }

    public void setPaymentTypeWiseSales(LinkedHashMap<String, Double> paymentTypeWiseSales) {
        this.paymentTypeWiseSales = paymentTypeWiseSales;
    }

    public void setPaymentTypeWiseAdvance(HashMap<String, Double> paymentTypeWiseAdvance) {
        this.paymentTypeWiseAdvance = paymentTypeWiseAdvance;
    }

    /**
     * Returns the field as it is, which stays null until getPaymentTypeWiseRefund or
     * setPaymentTypeWiseRefunds assigns it.
     */
    public HashMap<String, Double> getPaymentTypeWiseRefunds() {
        return paymentTypeWiseRefunds;
    }

    public void setPaymentTypeWiseRefunds(HashMap<String, Double> paymentTypeWiseRefunds) {
        this.paymentTypeWiseRefunds = paymentTypeWiseRefunds;
    }

    public void setTotalSale(double totalSale) {
        this.totalSale = totalSale;
    }

    public void setStartingCash(double startingCash) {
        this.startingCash = startingCash;
    }

    public void setCashSale(double cashSale) {
        this.cashSale = cashSale;
    }

    public void setCashAdvancePayment(double cashAdvancePayment) {
        this.cashAdvancePayment = cashAdvancePayment;
    }

    public void setFinishedCashAdvance(double finishedCashAdvance) {
        this.finishedCashAdvance = finishedCashAdvance;
    }

    public void setCashCreditSettlement(double cashCreditSettlement) {
        this.cashCreditSettlement = cashCreditSettlement;
    }

    public void setCreditTopUp(double creditTopUp) {
        this.creditTopUp = creditTopUp;
    }

    public HashMap<String, Double> getPaymentTypeCashDiscount() {
        return paymentTypeCashDiscount == null ? new HashMap<>() : paymentTypeCashDiscount;
    }

    public void setPaymentTypeCashDiscount(HashMap<String, Double> paymentTypeCashDiscount) {
        this.paymentTypeCashDiscount = paymentTypeCashDiscount;
    }

    public double getCashDiscountTotal() {
        return cashDiscountTotal;
    }

    public void setCashRefund(double cashRefund) {
        this.cashRefund = cashRefund;
    }

    public void setPaidIn(double paidIn) {
        this.paidIn = paidIn;
    }

    public void setPaidOut(double paidOut) {
        this.paidOut = paidOut;
    }

    public void setTotalCreditNote(double totalCreditNote) {
        this.totalCreditNote = totalCreditNote;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTaxInclude(double taxInclude) {
        this.taxInclude = taxInclude;
    }

    public void setTaxExclude(double taxExclude) {
        this.taxExclude = taxExclude;
    }

    public void setFixCharges(double fixCharges) {
        this.fixCharges = fixCharges;
    }

    public void setGrossSale(double grossSale) {
        this.grossSale = grossSale;
    }

    public void setNetSale(double netSale) {
        this.netSale = netSale;
    }

    public void setTotalTendered(double totalTendered) {
        this.totalTendered = totalTendered;
    }

    public void setDifferance(double differance) {
        this.differance = differance;
    }

    public boolean isShiftEnd() {
        return isShiftEnd;
    }

    public void setShiftEnd(boolean shiftEnd) {
        isShiftEnd = shiftEnd;
    }

    public String getShiftCloseUser() {
        return shiftCloseUser;
    }

    /**
     * Stores the five shift fields together. getShiftEndTime reads a separate field that only
     * setShiftEndTime assigns.
     */
    public void setShiftDetails(String shiftEndId, String shiftOpenUser, String shiftCloseUser, String shiftOpenTime, String shiftCloseTime) {
        this.shiftEndId = shiftEndId;
        this.shiftOpenUser = shiftOpenUser;
        this.shiftCloseUser = shiftCloseUser;
        this.shiftOpenTime = shiftOpenTime;
        this.shiftCloseTime = shiftCloseTime;
    }

    public String getShiftEndTime() {
        return shiftEndTime;
    }

    public void setShiftEndTime(String shiftEndTime) {
        this.shiftEndTime = shiftEndTime;
    }

    public String getShiftEndId() {
        return shiftEndId;
    }

    public void setActualCashAmount(double actualCashAmount) {
        this.actualCashAmount = actualCashAmount;
    }

    public double getActualCashAmount() {
        return actualCashAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setChargesMap(HashMap<String, Double> chargesMap) {
        this.chargesMap = chargesMap;
    }

    public double getVoucherSaleCashSale() {
        return voucherSaleCashSale;
    }

    public void setVoucherSaleCashSale(double voucherSaleCashSale) {
        this.voucherSaleCashSale = voucherSaleCashSale;
    }

    public double getVoucherSaleTotal() {
        return voucherSaleTotal;
    }

    public void setVoucherSaleTotal(double voucherSaleTotal) {
        this.voucherSaleTotal = voucherSaleTotal;
    }

    public String getFiscalDayNumber() {
        return fiscalDayNumber;
    }

    public void setFiscalDayNumber(String fiscalDayNumber) {
        this.fiscalDayNumber = fiscalDayNumber;
    }

    public String getShiftOpenTime() {
        return shiftOpenTime;
    }

    public String getShiftCloseTime() {
        return shiftCloseTime;
    }

    public String getShiftOpenUser() {
        return shiftOpenUser;
    }

    public String getFiscalDayOpened() {
        return fiscalDayOpened;
    }

    public void setFiscalDayOpened(String fiscalDayOpened) {
        this.fiscalDayOpened = fiscalDayOpened;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Uses the caller's open handle and does not open or close the database itself. It sums every
     * voucher payment type in the window, not only cash, and has no GROUP BY, so it always returns
     * one row.
     */
    public void getVoucherSaleTotal(SQLiteDatabase db) {
        String query = "SELECT SUM(Amount) AS Amount FROM VoucherPayment " +
                "WHERE license_key = '" + ProfileData.getInstance().getAppKey() + "' AND DateTime BETWEEN '" + sessionStartTime + "' AND '" + currentDateTime + "' AND flag_delete = 0";
        if (!(filterCashier == null || Constant.ALL_PROCESSING_FILTER.equals(filterCashier))) {
            query = query + " AND Cashier = " + DatabaseUtils.sqlEscapeString(filterCashier);
        }
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            voucherSaleTotal = cursor.getDouble(cursor.getColumnIndexOrThrow("Amount"));
        }
        cursor.close();
        Log.d(TAG, "_CashManagementReport_VoucherSaleTotal = " + voucherSaleTotal);
    }
}
