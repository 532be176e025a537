package com.norvenex.util;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {

    public static List<Receipt1> getAllReceipt() {
        // Unlike the date-range overload, this query has no flag_delete filter, so deleted
        // receipts are returned too. The constant 4 is read back through the dataTable column by
        // getReceiptSimple.
        String query = "SELECT MainInvoiceNumber,InvoiceNumber,temp_invoice_number,invoice_number_reference,kot_number,InvoiceTotal,customizeTime,invoice_last_action,bill_note,license_key,CustomerID,cashierName,table_code,order_type,emp_id,credit_amount,isBackup,4 AS dataTable,system_unique_id, is_channelwise_order, order_channel, order_reference_number,order_reference_id, is_foc FROM Invoice GROUP BY MainInvoiceNumber ORDER BY customizeTime DESC";
        return getReceiptListSimple(query);

    }

    /**
     * BETWEEN is inclusive at both ends and compares the values as text, so both bounds must use
     * the same sortable format as InvoiceDate.
     */
    public static List<Receipt1> getAllReceipt(String startDate, String endDate) {
        String query = "SELECT MainInvoiceNumber,InvoiceNumber,temp_invoice_number,invoice_number_reference,kot_number,InvoiceTotal,customizeTime,invoice_last_action,bill_note,license_key,CustomerID,cashierName,table_code,order_type,emp_id,credit_amount,isBackup,4 AS dataTable,system_unique_id, is_channelwise_order, order_channel, order_reference_number,order_reference_id, is_foc " +
                "FROM Invoice " +
                "WHERE flag_delete = 0 " +
                "AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(startDate) + " AND " + DatabaseUtils.sqlEscapeString(endDate) + " " +
                "GROUP BY MainInvoiceNumber " +
                "ORDER BY customizeTime DESC";

        return getReceiptListSimple(query);
    }

    /**
     * An empty string turns a filter off; null is not accepted, because the private overload calls
     * isEmpty on every argument.
     */
    public static List<Receipt1> getReceiptListHeaders(String searchString) {
        return getReceiptListHeaders("", "", "", searchString);
    }

    public static List<Receipt1> getReceiptListHeadersByCashier(String searchString, String cashierName) {
        return getReceiptListHeaders("", "", cashierName, searchString);
    }

    public static List<Receipt1> getReceiptListHeaders(String startDate, String endDate) {
        return getReceiptListHeaders(startDate, endDate, "", "");
    }

    public static List<Receipt1> getReceiptListHeaders(String startDate, String endDate, String cashierName) {
        return getReceiptListHeaders(startDate, endDate, cashierName, "");
    }


    /**
     * The date filter applies only when both startDate and endDate are non-empty; one date alone
     * is ignored. All four arguments must be non-null.
     */
    private static List<Receipt1> getReceiptListHeaders(String startDate, String endDate, String cashierName, String searchString) {

        // Credit note status per receipt: 0 none, 1 only CN, 2 only CR, 3 both
        String creditNoteSubQuery = "(SELECT    CASE        WHEN NOT EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.flag_delete = 0) THEN 0        WHEN EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CN' AND CreditNote.flag_delete = 0) AND NOT EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CR' AND CreditNote.flag_delete = 0) THEN 1        WHEN NOT EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CN' AND CreditNote.flag_delete = 0) AND EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CR' AND CreditNote.flag_delete = 0) THEN 2        ELSE 3    END AS CreditNoteStatus, Invoice.MainInvoiceNumber FROM Invoice GROUP BY MainInvoiceNumber) AS CnCrReceipt ";
        // Only TypeNumber 1 rows count as receipt rows here, and the date branch below keeps the
        // same two conditions.
        String where = "WHERE flag_delete = 0 AND Invoice.TypeNumber = 1";
        Log.d("DataBase2", "getReceiptListHeaders: " + creditNoteSubQuery);

        // Check if startDate and endDate are provided
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            where = "WHERE flag_delete = 0 AND Invoice.TypeNumber = 1 AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(startDate) + " AND " + DatabaseUtils.sqlEscapeString(endDate);
        }

        // Check if cashierName is provided
        if (!cashierName.isEmpty()) {
            where += " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        String length = "";
        if (!searchString.isEmpty()) {
            // Apostrophes are removed before matching, so typing O'Neil searches for ONeil.
            searchString = searchString.replace("'", "");
            // The term is wrapped in % on both sides for a contains-match. Any % or _ the user
            // types still works as a LIKE wildcard.
            String searchPattern = DatabaseUtils.sqlEscapeString("%" + searchString + "%");
            where += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE " + searchPattern + " OR Customer.customer_name LIKE " + searchPattern +
                    " OR Customer.customer_lname LIKE " + searchPattern + " " +
                    "OR Customer.phone LIKE " + searchPattern + " " +
                    "OR Customer.customer_code LIKE " + searchPattern + " " +
                    "OR Invoice.MainInvoiceNumber LIKE " + searchPattern + ")";
            // The 25-row cap applies only to searches; date and cashier listings are unlimited.
            length = "LIMIT 25";
        }
        // Invoice holds several rows per MainInvoiceNumber (the item query groups them by
        // originalLineNo), so GROUP BY returns one header row per receipt.
        String query = "SELECT Invoice.MainInvoiceNumber AS MainInvoiceNumber, Invoice.InvoiceTotal AS InvoiceTotal, Invoice.customizeTime AS customizeTime," +
                " Invoice.invoice_number_reference AS invoice_number_reference, Invoice.isBackup AS isBackup, Customer.customer_name AS customer_name, Customer.customer_lname " +
                "AS customer_lname, Customer.customer_id AS customer_id, CnCrReceipt.CreditNoteStatus AS CreditNoteStatus FROM Invoice " +
                "LEFT JOIN Customer ON Invoice.CustomerID = Customer.customer_id " +
               "LEFT JOIN " + creditNoteSubQuery + " ON Invoice.MainInvoiceNumber = CnCrReceipt.MainInvoiceNumber " + where
                + " GROUP BY Invoice.MainInvoiceNumber ORDER BY Invoice.customizeTime DESC " + length;
        Log.d("DataBase2", "_getReceiptListHeaders_ " + query);
        return getReceiptListHeadersSimple(query);
    }

    /**
     * This is capped at 25 rows and has no CreditNoteStatus column, unlike the other header
     * queries.
     */
    public static List<Receipt1> getReceiptListByCustomerID(String customerId) {
        String where = "WHERE Invoice.flag_delete = 0 AND Invoice.TypeNumber = 1 AND Customer.customer_id = " + DatabaseUtils.sqlEscapeString(customerId) + " ";
        String query = "SELECT Invoice.MainInvoiceNumber,Invoice.InvoiceTotal,Invoice.customizeTime,Invoice.invoice_number_reference,Invoice.isBackup," +
                "Customer.customer_name,Customer.customer_lname, Customer.customer_id " +
                "FROM Invoice " +
                "LEFT JOIN Customer " +
                "ON Invoice.CustomerID = Customer.customer_id " + where + " GROUP BY Invoice.MainInvoiceNumber ORDER BY Invoice.customizeTime DESC LIMIT 25";
        Log.d("DataBase2", "_getReceiptListHeaders_ " + query);
        return getReceiptListHeadersSimple(query);
    }


    /**
     * An empty result gives an empty list, never null. The cursor is closed before the database is
     * released.
     */
    private static List<Receipt1> getReceiptListHeadersSimple(String query) {
        List<Receipt1> list = new ArrayList<>();
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                list.add(getReceiptListHeaders(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * The same open database is passed into each row's build, so every nested lookup runs while
     * this outer cursor is still open, before closeDatabase.
     */
    private static List<Receipt1> getReceiptListSimple(String query) {
        List<Receipt1> list = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                list.add(getReceiptSimple(db, cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    private static Receipt1 getReceiptListHeaders(Cursor cursor) {
        Receipt1 receipt = new Receipt1();
        receipt.setIsVoucherReceipt(false);
        receipt.setMainInvoiceNumber(getString(cursor, "MainInvoiceNumber"));
        receipt.setReceiptTotal(getDouble(cursor, "InvoiceTotal"));
        receipt.setInvoiceNumberReference(getString(cursor, "invoice_number_reference"));
        receipt.setDateTime(getString(cursor, "customizeTime"));

        receipt.setIsBackup(getInt(cursor, "isBackup"));
        receipt.setCreditNoteStatus(getInt(cursor, "CreditNoteStatus"));

        Customer1 customer = new Customer1();
        customer.setCustomerFirstName(getString(cursor, "customer_name"));
        customer.setCustomerLastName(getString(cursor, "customer_lname"));
        customer.setCustomerId(getString(cursor, "customer_id"));
        receipt.setCustomer(customer);
        return receipt;
    }

    private static Receipt1 getReceiptSimple(SQLiteDatabase db, Cursor cursor) {
        // An OpenBillReceipt is built here but returned as a Receipt1.
        Receipt1 receipt = new OpenBillReceipt();
        String mainInvoiceNumber = getString(cursor, "MainInvoiceNumber");
        receipt.setMainInvoiceNumber(mainInvoiceNumber);
        receipt.setInvoiceNumber(getInt(cursor, "InvoiceNumber"));
        receipt.setReceiptTotal(getDouble(cursor, "InvoiceTotal"));

        receipt.setTempInvoiceNumber(getString(cursor, "temp_invoice_number"));
        receipt.setInvoiceNumberReference(getString(cursor, "invoice_number_reference"));
        receipt.setKotNumber(getString(cursor, "kot_number"));
        receipt.setDateTime(getString(cursor, "customizeTime"));
        receipt.setInvoiceLastAction(getString(cursor, "invoice_last_action"));
        receipt.setBillNote(getString(cursor, "bill_note"));
        receipt.setOriginalLicenseKey(getString(cursor, "license_key"));

        receipt.setCashier(getString(cursor, "cashierName"));
        receipt.setOrderType(getString(cursor, "order_type"));

        receipt.setCreditAmount(getDouble(cursor, "credit_amount"));
        receipt.setIsBackup(getInt(cursor, "isBackup"));
        receipt.setDataTable(getInt(cursor, "dataTable"));

        receipt.setEComChannelWiseOrder(getInt(cursor, "is_channelwise_order"));
        receipt.seteComChannelChannelCode(getString(cursor, "order_channel"));
        receipt.setEComSystemUniqueId(getString(cursor, "system_unique_id"));
        receipt.setEComReferenceNumber(getString(cursor, "order_reference_number"));
        receipt.setEComReferenceId(getString(cursor, "order_reference_id"));

        String customerId = getString(cursor, "CustomerID");
        String employeeId = getString(cursor, "emp_id");

        receipt.setIsFoc(getInt(cursor, "is_foc"));

        // String.valueOf turns a null customerId into the text "null", so a receipt without a
        // customer looks up customer_id = 'null' instead of using SQL NULL.
        receipt.setCustomer(getCustomerSimple(db, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId))));

        receipt.setReceiptPoint(getReceiptPointSimple(db, "SELECT * FROM InvoicePoint WHERE mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber))));

        receipt.setReceiptCreditRedeem(getReceiptCreditRedeemSimple(db, "SELECT * FROM InvoiceCreditTopup WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber))));

        // Invoice-level discounts are ordered Percentage first, then Value, then any other type.
        // Within each group discount_ref is cast to REAL, so "9" sorts before "10"; as text, "10"
        // would sort first.
        String queryInvoiceDiscount = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber)) + " " + "AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + "  ORDER BY " +
                " CASE     " + "" +
                " WHEN discount_type = 'Percentage' THEN 0     " +
                " WHEN discount_type = 'Value' THEN 1      " +
                "ELSE 2  END,  CAST(discount_ref AS REAL) ASC";
        Log.d("DataBase2", "_getAllReceipt_ queryInvoiceDiscount:" + queryInvoiceDiscount);

        receipt.setDiscountList(getDiscountListSimple(db, queryInvoiceDiscount));

        receipt.setDiscountDulPriceList(getDiscountListSimple(db, "SELECT * FROM InvoiceDiscountDualPrice WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber)) + " " + "AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT));

        // Per-line credit note status: 0 when crnId is 0. Otherwise it is 3 when both types exist,
        // 1 for CN only and 2 for CR only. With one type, MAX(type) is that type, because 'CR'
        // sorts after 'CN'. If no undeleted credit note matches the line, the subquery yields
        // NULL. GROUP BY originalLineNo folds the extra rows produced by the credit note and
        // dual-price joins back into one row per line.
        String queryReceiptItems = "SELECT Invoice.itemcode, Invoice.qty, Invoice.ItemPrice, invoice_dual_pricing.ItemPrice AS item_dual_price, Invoice.ItemCost, Invoice.credit_note, "
                + "Invoice.credit_note_qty, Invoice.credit_note_value, Invoice.crnId, Invoice.originalLineNo, Invoice.item_remark, Invoice.unique_id, "
                + "Product.product_name, Product.vat_product, IFNULL(Category.category_name, '') AS category_name, IFNULL(Category.item_classification_code, '') AS item_classification_code, "
                + "Invoice.kot_target, Product.measurement, Product.stock_control, Invoice.is_composite, Invoice.is_combo, Invoice.is_production, "
                + "CASE     WHEN Invoice.crnId = 0 THEN 0     ELSE         (SELECT             CASE                 WHEN COUNT(DISTINCT type) = 2 THEN 3                 WHEN MAX(type) = 'CN' THEN 1                 WHEN MAX(type) = 'CR' THEN 2             END         FROM (SELECT * FROM CreditNote WHERE flag_delete = 0) AS CreditNoteTemp         WHERE CreditNoteTemp.originalLineNo = Invoice.originalLineNo) END AS CreditNoteStatus FROM Invoice "
                + "INNER JOIN Product ON Product.product_code = Invoice.itemcode "
                + "LEFT JOIN     Category ON Product.category = Category.category_name "
                + "LEFT JOIN ((SELECT * FROM CreditNote WHERE flag_delete = 0) AS CreditNoteTemp) AS CreditNoteTemp ON CreditNoteTemp.originalLineNo = Invoice.originalLineNo "
                + "LEFT JOIN invoice_dual_pricing ON Invoice.originalLineNo = invoice_dual_pricing.originalLineNo "
                + "WHERE Invoice.TypeNumber = 1 AND Invoice.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber)) + " GROUP BY Invoice.originalLineNo";
        Log.d("DataBase2", "_getAllReceipt_ queryReceiptItems:" + queryReceiptItems);

        receipt.setOpenCashDrawer(getOpenCashDrawer(db, mainInvoiceNumber));

        receipt.setReceiptItemList(getItemListSimple(db, queryReceiptItems, mainInvoiceNumber));
        receipt.setReceiptShrinkItemList(getShrinkItemListToPrint(db, mainInvoiceNumber, "Invoice"));

        receipt.setNumberOfItem(getNumberOfItems(db, receipt.getMainInvoiceNumber(), "Invoice", "MainInvoiceNumber"));
        receipt.setNumberOfQty(getNumberOfQty(db, receipt.getMainInvoiceNumber(), "Invoice", "MainInvoiceNumber"));

        receipt.setPaymentMethodList(getPaymentMethodsByInvoiceNumber(db, mainInvoiceNumber));
        receipt.setPaymentDataList(getPastPaymentData(db, mainInvoiceNumber));

        receipt.setAlternativeCurrencyWiseSalesList(getAllAlterCurrencyWiseSales(db, mainInvoiceNumber));

        receipt.setDualPriceDiscountPayment(getDualPriceDiscountSumList(db, mainInvoiceNumber));
        receipt.setAdvancePaymentList(getAdvancePaymentMethodsByInvoiceNumber(mainInvoiceNumber));

        receipt.setEmployeeAssigned(getEmployee(db, employeeId));
        receipt.setTerminal(getTerminal(db, receipt.getOriginalLicenseKey()));
        receipt.setFixedCharges(getFixedCharge(db, receipt.getMainInvoiceNumber()));
        receipt.setDualFixedCharges(getDualPriceFixedCharge(db, receipt.getMainInvoiceNumber()));
        receipt.setTipTransactionList(getTipTransactions(db, receipt.getMainInvoiceNumber()));
        receipt.setReceiptSignature(getCustomerSignature(db, receipt.getMainInvoiceNumber()));

        receipt.setAlternativeCurrencyWiseSalesList(getAlterCurrencyWiseSalesSimple(db, "SELECT * FROM AlternativeCurrencyWiseSales WHERE invoice_no = " + DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber())));

        receipt.setReceiptSignature(getCustomerSignature(db, receipt.getMainInvoiceNumber()));

        String queryReservationList = "SELECT " +
                "license_key," +
                "invoice_main_number," +
                "table_code AS table_id," +
                "table_name AS select_table_name," +
                "start_time," +
                "end_time," +
                "floor_id," +
                "no_of_pax," +
                "no_of_selected_pax," +
                "invoice_date_time," +
                "invoice_delete_flag," +
                "version_code " +
                "FROM invoice_selected_reservations WHERE invoice_main_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        // Reservations are matched by invoice_main_number. table_code and table_name are aliased
        // to the column names the reservation reader expects.
        receipt.setSelectedReservationList(getReservationList(db, queryReservationList, mainInvoiceNumber));
        Log.d("DataBase2", "_getReservationList_asd" + queryReservationList);

        return receipt;
    }


    /**
     * TableInvoice is placed into the SQL unescaped, so it must be a fixed table name that has
     * MainInvoiceNumber, itemcode, qty, itemprice, originalLineNo and item_remark columns. Callers
     * here pass "Invoice".
     */
    public static List<ReceiptItem1> getShrinkItemListToPrint(SQLiteDatabase db, String mainInvoiceNum, String TableInvoice) {
        // The inner query collapses join fan-out to one row per originalLineNo. The outer query
        // then merges lines that share item, price, remark and add-on, discount and combo markers,
        // summing qty. A plain line's markers are '0', but a line with add-ons, an item discount
        // or a combo carries its own originalLineNo as the marker, so only plain lines merge. For
        // example, two plain lines of one item at 100.0 with qty 1 and 2 print as one row with qty
        // 3. CreditNoteStatus is always 0 in this printed list.
        String queryReceiptItems = "SELECT A.itemcode AS itemcode,SUM(qty) AS qty,A.product_name AS product_name,A.itemprice AS ItemPrice,A.item_dual_price AS item_dual_price, A.measurement AS measurement, A.originalLineNo AS originalLineNo,A.item_remark AS item_remark,A.addon_available,A.discount_available , A.tax_available ,0 AS CreditNoteStatus "
                + "FROM ("
                + "SELECT " + TableInvoice + ".itemcode," + TableInvoice + ".qty," + TableInvoice + ".itemprice," + TableInvoice + ".originalLineNo," + TableInvoice + ".item_remark,Product.product_name,Product.measurement, CASE WHEN InvoiceItemAddons.originalLineNo >0 THEN InvoiceItemAddons.originalLineNo ELSE '0' END addon_available,CASE WHEN SelectedComboItem.originalLineNo >0 THEN SelectedComboItem.originalLineNo ELSE '0' END combo_available, CASE WHEN InvoiceDiscount.originalLineNo >0 AND InvoiceDiscount.discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT + " THEN InvoiceDiscount.originalLineNo ELSE '0' END discount_available, CASE WHEN InvoiceTax.originalLineNo >0 THEN InvoiceTax.originalLineNo ELSE '0' END tax_available, invoice_dual_pricing.ItemPrice AS item_dual_price "
                + "FROM " + TableInvoice + " "
                + "INNER JOIN Product ON " + TableInvoice + ".itemcode = Product.product_code "
                + "LEFT JOIN InvoiceItemAddons ON " + TableInvoice + ".originalLineNo = InvoiceItemAddons.originalLineNo "
                + "LEFT JOIN InvoiceDiscount ON " + TableInvoice + ".originalLineNo = InvoiceDiscount.originalLineNo "
                + "LEFT JOIN InvoiceTax ON " + TableInvoice + ".originalLineNo = InvoiceTax.originalLineNo "
                + "LEFT JOIN invoice_dual_pricing ON " + TableInvoice + ".originalLineNo = invoice_dual_pricing.originalLineNo "
                + "LEFT JOIN SelectedComboItem ON " + TableInvoice + ".originalLineNo = SelectedComboItem.originalLineNo "
                + "WHERE " + TableInvoice + ".MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNum)) + " "
                + "GROUP BY " + TableInvoice + ".originalLineNo"
                + ") AS A "
                + "GROUP BY A.itemcode,A.addon_available,A.itemprice,A.item_remark,A.discount_available, A.combo_available ORDER BY A.originalLineNo ASC";
        Log.d("DataBase2", "_getShrinkItemListToPrint_ " + queryReceiptItems);
        return getItemListSimple(db, queryReceiptItems, mainInvoiceNum);
    }

}
