package com.norvenex.util;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Customer1;
import com.norvenex.models.Discount1;
import com.norvenex.models.Employe;
import com.norvenex.models.EComOrder;
import com.norvenex.models.ItemTax;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.models.Terminal;

import java.util.List;

/**
 * Static helpers that rebuild OpenBillReceipt objects from stored held bills and customer orders,
 * and load a held bill back into the cart for editing.
 */
public class DataBase2 {

    /**
     * Builds a held bill (receipt type always BILL_TYPE_HOLD) from the cursor's current row, plus
     * its discounts, reservations, payments, charges and items, all keyed by MainInvoiceNumber.
     * The cursor must already point at a row that has every column named here.
     */
    public static OpenBillReceipt getKOTFullObj(SQLiteDatabase db, Cursor cursor) {
        OpenBillReceipt receipt = new OpenBillReceipt();

        String mainInvoiceNumber = getString(cursor, "MainInvoiceNumber");

        receipt.setKotNumber(getString(cursor, "KotNumber"));
        receipt.setInvoiceNumber(getInt(cursor, "InvoiceNumber"));
        receipt.setMainInvoiceNumber(mainInvoiceNumber);
        // The temp invoice number is the same as the main invoice number for a held bill.
        receipt.setTempInvoiceNumber(mainInvoiceNumber);
        receipt.setCashier(getString(cursor, "cashierName"));
        receipt.setOrderType(getString(cursor, "order_type"));
        receipt.setBillType(getString(cursor, "bill_type"));
        receipt.setOriginalLicenseKey(getString(cursor, "license_key"));
        receipt.setReceiptName(getString(cursor, "receipt_name"));
        receipt.setDateTime(getString(cursor, "date_time"));
        receipt.setBillNote(getString(cursor, "comment"));
        receipt.setAssignEmployee(getString(cursor, "emp_id"));
        receipt.setReceiptType(Constant.BILL_TYPE_HOLD);
        receipt.setDataTable(getInt(cursor, "dataTable"));
        receipt.setEComChannelWiseOrder(getInt(cursor, "is_channelwise_order"));
        receipt.setEComSystemUniqueId(getString(cursor, "system_unique_id"));
        receipt.seteComChannelChannelCode(getString(cursor, "order_channel"));
        receipt.setEComReferenceNumber(getString(cursor, "order_reference_number"));
        receipt.setEComReferenceId(getString(cursor, "order_reference_id"));

        receipt.setIsCancelInvoice(getInt(cursor, "hold_invoice_delete_flag"));
        receipt.setIsCompleteInvoice(getInt(cursor,"is_complete_invoice"));

        // The customer lookup always runs, even for an empty CustomerID. sqlEscapeString quotes
        // the value, so it is compared as a text literal.
        Customer1 customer = getCustomerSimple(db, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(getString(cursor, "CustomerID")));
        receipt.setCustomer(customer);

        // The employee lookup runs only when emp_id is non-empty. With no assigned employee,
        // employeeAssigned is left as OpenBillReceipt defaults it.
        if (!getString(cursor, "emp_id").isEmpty()) {
            Employe employe = getEmployeeSimple(db, "SELECT * FROM employe WHERE emp_id = " + DatabaseUtils.sqlEscapeString(getString(cursor, "emp_id")));
            receipt.setEmployeeAssigned(employe);
        }

        // Sorts percentage discounts first, then value discounts, then any other type. Within each
        // group, rows go by discount_ref read as a number, so "9" comes before "10"; plain text
        // ordering would put "10" first. The list keeps this order.
        String invoiceDiscountQuery = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + "  ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC";
        Log.d("DataBase2","_getAllReceipt_ "+invoiceDiscountQuery);
        List<Discount1> discountList = getDiscountListSimple(db, invoiceDiscountQuery);
        receipt.setDiscountList(discountList);

        List<Discount1> discountDulPriceList = getDiscountListSimple(db, "SELECT * FROM InvoiceDiscountDualPrice WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT);
        receipt.setDiscountDulPriceList(discountDulPriceList);

        // The LEFT JOIN keeps lines whose product code has no Product row, with product_name and
        // measurement set to ''. GROUP BY originalLineNo leaves one row per original line even
        // when the dual-pricing join matches several. This query is only built here and runs
        // further down, when the item list is loaded.
        String itemListQuery = "SELECT K.id, IFNULL(P.product_name,'') AS product_name, P.stock_control, K.stockID, K.itemcode, IFNULL(P.measurement,'') AS measurement, K.qty, K.ItemPrice,invoice_dual_pricing.ItemPrice AS item_dual_price, K.itemcost, K.is_kot AS kot_target, K.kot_note, K.item_remark, K.item_order, K.originalLineNo,K.kot_set_id, K.is_channelwise_order,0 AS CreditNoteStatus FROM KotTemp K LEFT JOIN Product P ON P.product_code = K.itemcode  LEFT JOIN invoice_dual_pricing ON K.originalLineNo = invoice_dual_pricing.originalLineNo WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY K.originalLineNo";
        Log.d("DataBase2","_getAllReceipt_ "+itemListQuery);

        // This reservation query also reads the pax columns; the customer-order one reads
        // location_id instead.
        String qry = "SELECT floor_id, id, inv_no, bill_type, table_id, start_time, end_time, license_key, select_table_name,no_of_pax, no_of_selected_pax FROM SelectedReservation WHERE inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);
        Log.d("DataBase2", "_getAllReceipt_qq " + qry);
        List<SelectedReservationModel> reservationList = getReservationList(db, qry, mainInvoiceNumber);
        receipt.setSelectedReservationList(reservationList);

        // The subquery renames paymentOption.paymentMethod so it can be joined on PaymentType.
        // With the LEFT JOIN, payments that have no matching option are still returned, with null
        // loyalty and cash-drawer flags. Newest payments come first.
        List<PaymentMethod> paymentMethodList = getPaymentMethodSimple(db, "SELECT PaymentMethod.InvoiceNumber,PaymentMethod.PaymentType AS paymentType,PaymentMethod.Amount,PaymentMethod.PaymentReference,PaymentMethod.Cashier,PaymentMethod.DateTime,PaymentMethod.flag_delete,PaymentMethod.flag_upload,PaymentMethod.Balance,PaymentMethod.isBackup,PaymentMethod.is_advance,PaymentMethod.license_key,PaymentMethod.unique_id,PaymentMethod.is_rounding,PaymentMethod.location_id,PaymentMethod.bill_type,PaymentMethod.pg_code,PaymentMethod.is_surcharge,PaymentMethod.default_surcharge_value,PaymentMethod.initial_payment_type,PO.loyalty_enable,PO.cash_drawer_enable,PaymentMethod.payment_method_name FROM PaymentMethod LEFT JOIN (SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO ON PaymentMethod.PaymentType = PO.paymentMethodCorrect WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " ORDER BY PaymentMethod.DateTime DESC");
        receipt.setPaymentMethodList(paymentMethodList);

        List<ItemTax> fixedChargeList = getFixedCharge(db, mainInvoiceNumber);
        receipt.setFixedCharges(fixedChargeList);

        List<ItemTax> dualFixedChargeList = getDualPriceFixedCharge(db, mainInvoiceNumber);
        receipt.setDualFixedCharges(dualFixedChargeList);

        List<ReceiptItem1> receiptItemList = getItemListSimple(db, itemListQuery, mainInvoiceNumber);
        receipt.setReceiptItemList(receiptItemList);

        // The shrink list and the counts below read KotTemp; the customer-order path passes
        // customerOrder.
        List<ReceiptItem1> shrinkItemList = getShrinkItemListToPrint(db, mainInvoiceNumber, "KotTemp");
        receipt.setReceiptShrinkItemList(shrinkItemList);

        // Reads the license key set from the cursor earlier, so this must stay after that setter.
        Terminal terminal = getTerminal(db, receipt.getOriginalLicenseKey());
        receipt.setTerminal(terminal);

        int numberOfItems = getNumberOfItems(db, mainInvoiceNumber, "KotTemp", "MainInvoiceNumber");
        receipt.setNumberOfItem(numberOfItems);

        int numberOfQty = getNumberOfQty(db, mainInvoiceNumber, "KotTemp", "MainInvoiceNumber");
        receipt.setNumberOfQty(numberOfQty);

        return receipt;
    }

    /**
     * Light customer-order object with no item, discount or payment lists. The customer carries
     * only its id and is not read from the Customer table.
     */
    public static OpenBillReceipt getCObjSimple(SQLiteDatabase db, Cursor cursor) {
        OpenBillReceipt receipt = new OpenBillReceipt();

        String mainInvoiceNumber = getString(cursor, "MainInvoiceNumber");

        receipt.setKotNumber(getString(cursor, "kot_no"));
        receipt.setInvoiceNumber(getInt(cursor, "InvoiceNumber"));
        receipt.setMainInvoiceNumber(mainInvoiceNumber);
        receipt.setCashier(getString(cursor, "cashierName"));
        receipt.setOrderType(getString(cursor, "order_type"));
        receipt.setBillType(getString(cursor, "customer_order_type"));
        receipt.setOriginalLicenseKey(getString(cursor, "license_key"));
        receipt.setDateTime(getString(cursor, "date_time"));
        // Bill type is set twice; the bill_type column wins because it is set after
        // customer_order_type.
        receipt.setBillType(getString(cursor, "bill_type"));
        receipt.setReceiptType(Constant.BILL_TYPE_CUSTOMER_ORDER);

        receipt.setOrderNumber(getString(cursor, "orderNumber"));

        receipt.setCreatedBY(getString(cursor, "create_by"));
        receipt.setIsBackup(getInt(cursor, "isBackup"));

        Customer1 customer = new Customer1();
        customer.setCustomerId(getString(cursor, "CustomerID"));
        receipt.setCustomer(customer);

        return receipt;
    }

    /**
     * Full customer-order object. Items, shrink list and counts come from customerOrder rather
     * than KotTemp, and advance payments are loaded as well.
     */
    public static OpenBillReceipt getCOFullObj(SQLiteDatabase db, Cursor cursor) {
        OpenBillReceipt receipt = new OpenBillReceipt();

        String mainInvoiceNumber = getString(cursor, "MainInvoiceNumber");

        receipt.setKotNumber(getString(cursor, "kot_no"));
        receipt.setInvoiceNumber(getInt(cursor, "InvoiceNumber"));
        receipt.setMainInvoiceNumber(mainInvoiceNumber);
        receipt.setCashier(getString(cursor, "cashierName"));
        receipt.setOrderType(getString(cursor, "order_type"));
        receipt.setBillType(getString(cursor, "customer_order_type"));
        receipt.setOriginalLicenseKey(getString(cursor, "license_key"));
        receipt.setDueDateTime(getString(cursor, "due_date_time"));
        receipt.setEndDateTime(getString(cursor, "end_date_time"));
        receipt.setDateTime(getString(cursor, "date_time"));

        receipt.setOrderNumber(getString(cursor, "orderNumber"));
        receipt.setAssignEmployee(getString(cursor, "emp_id"));
        receipt.setBillType(getString(cursor, "bill_type"));
        receipt.setReceiptType(Constant.BILL_TYPE_CUSTOMER_ORDER);
        receipt.setDataTable(getInt(cursor, "dataTable"));

        String customerId = getString(cursor, "CustomerID");
        Customer1 customer = getCustomerSimple(db, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(customerId));
        receipt.setCustomer(customer);

        if (!getString(cursor, "emp_id").isEmpty()) {
            Employe employe = getEmployeeSimple(db, "SELECT * FROM employe WHERE emp_id = " + DatabaseUtils.sqlEscapeString(getString(cursor, "emp_id")));
            receipt.setEmployeeAssigned(employe);
        }

        String invoiceDiscountQuery = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT + "  ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC";
        Log.d("DataBase2","_getAllReceipt_ "+invoiceDiscountQuery);
        List<Discount1> discountList = getDiscountListSimple(db, invoiceDiscountQuery);

        receipt.setDiscountList(discountList);

        List<Discount1> discountDulPriceList = getDiscountListSimple(db, "SELECT * FROM InvoiceDiscountDualPrice WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT);
        receipt.setDiscountDulPriceList(discountDulPriceList);

        // Unlike the hold-bill query, this one uses an INNER JOIN. Lines whose itemcode has no
        // Product row are dropped, and only TypeNumber = 1 rows are read.
        String itemListQuery = "SELECT customerOrder.id, customerOrder.MainInvoiceNumber, Product.product_name,Product.measurement, customerOrder.itemcode,customerOrder.qty,customerOrder.ItemPrice,customerOrder.itemcost,customerOrder.is_kot AS kot_target,customerOrder.kot_note,customerOrder.item_remark,customerOrder.originalLineNo,0 AS CreditNoteStatus FROM customerOrder INNER JOIN Product ON customerOrder.itemcode = Product.product_code WHERE TypeNumber = 1 AND MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY customerOrder.originalLineNo";
        Log.d("DataBase2","_getAllReceipt_ "+itemListQuery);
        List<ReceiptItem1> receiptItemList = getItemListSimple(db, itemListQuery, mainInvoiceNumber);

        receipt.setReceiptItemList(receiptItemList);

        List<ReceiptItem1> shrinkItemList = getShrinkItemListToPrint(db, mainInvoiceNumber, "customerOrder");
        receipt.setReceiptShrinkItemList(shrinkItemList);

        // get selected reservation List
        String qry = "SELECT floor_id, id, inv_no, bill_type, table_id, start_time, end_time, location_id, license_key FROM SelectedReservation WHERE inv_no = "+DatabaseUtils.sqlEscapeString(mainInvoiceNumber);
        Log.d("DataBase2","_getAllReceipt_ "+qry);
        List<SelectedReservationModel> reservationList = getReservationList(db, qry, mainInvoiceNumber);
        receipt.setSelectedReservationList(reservationList);

        Terminal terminal = getTerminal(db, receipt.getOriginalLicenseKey());
        receipt.setTerminal(terminal);

        List<ItemTax> fixedChargeList = getFixedCharge(db, mainInvoiceNumber);
        receipt.setFixedCharges(fixedChargeList);

        List<ItemTax> dualFixedChargeList = getDualPriceFixedCharge(db, mainInvoiceNumber);
        receipt.setDualFixedCharges(dualFixedChargeList);

        List<PaymentMethod> advancePaymentList = getAdvancePaymentMethodsByInvoiceNumber(mainInvoiceNumber);
        receipt.setAdvancePaymentList(advancePaymentList);

        int numberOfItems = getNumberOfItems(db, mainInvoiceNumber, "customerOrder", "MainInvoiceNumber");
        receipt.setNumberOfItem(numberOfItems);

        int numberOfQty = getNumberOfQty(db, mainInvoiceNumber, "customerOrder", "MainInvoiceNumber");
        receipt.setNumberOfQty(numberOfQty);

        return receipt;
    }

    /**
     * Loads a held bill into the edit cart. It fills the ReceiptDynamicData and SingletonReceipt
     * singletons, then rebuilds the temp tables from the receipt's lists in the numbered order
     * below.
     */
    public static void editKOT(OpenBillReceipt openBillReceipt) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Clears the cart first so the temp tables hold only this bill's rows once the inserts
        // below run.
        clearCart(db);

        Log.d("DataBase2","_editKOT_openBillReceipt_ "+openBillReceipt.getReceiptName());

        List<ReceiptItem1> receiptItemList = openBillReceipt.getReceiptItemList();

        // Every loaded line is flagged ITEM_DELETE_ONLY before the temp-table inserts below are
        // built from this same list.
        for (ReceiptItem1 item : receiptItemList) {
            item.setInsertUpdate(ReceiptItem1.ITEM_DELETE_ONLY);
        }

        ReceiptDynamicData.getInstance().setEditReceipt(true);
        ReceiptDynamicData.getInstance().setKotNumber(openBillReceipt.getKotNumber());
        ReceiptDynamicData.getInstance().setInvoiceNumber(openBillReceipt.getInvoiceNumber());
        ReceiptDynamicData.getInstance().setTempMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
        ReceiptDynamicData.getInstance().setBillType(openBillReceipt.getBillType());
        // Needs getCustomer() to be non-null, or this throws before any temp rows are written.
        ReceiptDynamicData.getInstance().setCustomerId(openBillReceipt.getCustomer().getCustomerId());
        ReceiptDynamicData.getInstance().setOrderType(openBillReceipt.getOrderType());
        ReceiptDynamicData.getInstance().setOtherEmployeeId(openBillReceipt.getAssignEmployee());
        ReceiptDynamicData.getInstance().setCashier(openBillReceipt.getCashier());
        ReceiptDynamicData.getInstance().setReceiptType(Constant.BILL_TYPE_HOLD);
        ReceiptDynamicData.getInstance().setOriginalLicenseKey(openBillReceipt.getOriginalLicenseKey());
        ReceiptDynamicData.getInstance().setSelectedReservation(openBillReceipt.getSelectedReservationList());

        EComOrder eComOrder = new EComOrder();
        eComOrder.setEComChannelWiseOrder(openBillReceipt.getEComChannelWiseOrder());
        eComOrder.setEComSystemUniqueId(openBillReceipt.getEComSystemUniqueId());
        eComOrder.setEComReferenceId(openBillReceipt.getEComReferenceId());
        eComOrder.setEComReferenceNumber(openBillReceipt.getEComReferenceNumber());
        eComOrder.setEComOrderChannelName(openBillReceipt.getEComOrderChannelName());
        eComOrder.seteComChannelChannelCode(openBillReceipt.geteComChannelChannelCode());
        ReceiptDynamicData.getInstance().setEComOrder(eComOrder);

        SingletonReceipt.getInstance().setReceipt(openBillReceipt);

        //1 invoice temp
        String insertInvoiceTempQuery = buildInvoiceTempQuery(openBillReceipt.getReceiptItemList());
        Log.d("DataBase2","_editKOT_ insertInvoiceTempQuery = "+insertInvoiceTempQuery);
        // An empty string means the list gave nothing to insert, so no statement is run.
        if (!insertInvoiceTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertInvoiceTempQuery);
        }

        //2 Modifier temp
        String insertModifierTempQuery = buildModifierTempQuery(openBillReceipt.getReceiptItemList());
        Log.d("DataBase2","_editKOT_ insertModifierTempQuery = "+insertModifierTempQuery);
        if (!insertModifierTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertModifierTempQuery);
        }

        //3 Item discount temp
        String insertItemDiscountTempQuery = buildItemDiscountTempQuery(openBillReceipt.getReceiptItemList());
        Log.d("DataBase2","_editKOT_ insertItemDiscountTempQuery = "+insertItemDiscountTempQuery);
        if (!insertItemDiscountTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertItemDiscountTempQuery);
        }

        //4 Receipt discount temp
        String insertReceiptDiscountTempQuery = buildReceiptDiscountTempQuery(openBillReceipt.getDiscountList());
        Log.d("DataBase2","_editKOT_ insertReceiptDiscountTempQuery = "+insertReceiptDiscountTempQuery);
        if (!insertReceiptDiscountTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertReceiptDiscountTempQuery);
        }

        //5 ComboTemp
        String insertComboTemp = buildSelectedTempComboItemQuery(openBillReceipt.getReceiptItemList());
        Log.d("DataBase2","_editKOT_ insertComboTemp = "+insertComboTemp);
        if (!insertComboTemp.isEmpty()) {
            executeQueryWithErrorReporting(db, insertComboTemp);
        }

        // Tax maps are rebuilt from the main invoice number, not from the item list, after the
        // item, modifier, discount and combo rows are written.
        editTaxLineNumberMap(db,openBillReceipt.getMainInvoiceNumber());
        editTaxTemp(db,openBillReceipt.getMainInvoiceNumber());

        //6 temp payment
        String insertPaymentTempQuery = buildPaymentTempQuery(openBillReceipt.getPaymentMethodList());
        Log.d("DataBase2","_editKOT_ insertPaymentTempQuery: "+insertPaymentTempQuery);
        if (!insertPaymentTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertPaymentTempQuery);
        }

        // Pairs with openDatabase at the start of this method.
        DatabaseManager.getInstance().closeDatabase();
    }

}
