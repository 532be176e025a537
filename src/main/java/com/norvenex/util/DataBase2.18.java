package com.norvenex.util;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DataBase2 {

    /**
     * Saves an open customer order as rows in customerOrder and its side tables, all inside one
     * transaction. Returns a map from table key to the boolean each executed statement reported. A
     * table whose statement was skipped has no key.
     */
    public static HashMap<String, Boolean> saveCOData(OpenBillReceipt openBillReceipt) {

        HashMap<String, Boolean> returnHashMap = new HashMap<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // The singleton is filled before any SQL is built because the row loop reads emp_id and
        // license_key back from it rather than from openBillReceipt. Setting the edit flag here
        // also makes a later deletePreviousCOReceipt call archive the old order before deleting
        // it.
        ReceiptDynamicData.getInstance().setEditReceipt(true);
        ReceiptDynamicData.getInstance().setOrderNumber(openBillReceipt.getOrderNumber());
        ReceiptDynamicData.getInstance().setInvoiceNumber(openBillReceipt.getInvoiceNumber());
        ReceiptDynamicData.getInstance().setTempMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
        ReceiptDynamicData.getInstance().setBillType(openBillReceipt.getBillType());
        ReceiptDynamicData.getInstance().setCustomerId(openBillReceipt.getCustomer().getCustomerId());
        ReceiptDynamicData.getInstance().setOrderType(openBillReceipt.getOrderType());
        ReceiptDynamicData.getInstance().setOtherEmployeeId(openBillReceipt.getEmployeeAssigned().getId());
        ReceiptDynamicData.getInstance().setReceiptType(Constant.BILL_TYPE_CUSTOMER_ORDER);
        ReceiptDynamicData.getInstance().setOriginalLicenseKey(openBillReceipt.getOriginalLicenseKey());


        // Both strings come from the same Date instance, so the date and the time always describe
        // the same moment. Locale.ENGLISH keeps the AM/PM marker in English. hh is 12-hour, so
        // 14:05 becomes "02:05 PM".
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dateString = simpleDateFormatDate.format(currentDate);
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String timeString = simpleDateFormatTime.format(currentDate);

        openBillReceipt.setReceiptType(Constant.BILL_TYPE_CUSTOMER_ORDER);
        getLastInvoiceTableId(database);
        // The composite-sale helper receives this id. It is read inside the method, before the
        // transaction starts.
        int lastCompositeTableId = getLastCompositeTableId(database);
        openBillReceipt.setDateTime(TimeUtility.getCurrentDateTime());
        openBillReceipt.setDate(dateString);
        openBillReceipt.setTime(timeString);

        Log.d("DataBase2", "_saveCOData_ MainInvoiceNumber = " + openBillReceipt.getMainInvoiceNumber());
        Log.d("DataBase2", "_saveCOData_ getOrderNumber = " + openBillReceipt.getOrderNumber());

        // If anything below throws, setTransactionSuccessful is never reached, so endTransaction
        // rolls back every insert in this block together.
        database.beginTransaction();
        try {
            if (openBillReceipt != null) {

                // A null item list writes nothing, yet the transaction is still marked successful
                // and an empty map is returned.
                if (openBillReceipt.getReceiptItemList() != null) {

                    StringBuilder sbReceiptData = new StringBuilder();
                    StringBuilder sbInvoiceDiscount = new StringBuilder();
                    StringBuilder sbLineDiscount = new StringBuilder();
                    StringBuilder sbReceiptDiscount = new StringBuilder();
                    StringBuilder sbInvoiceItemAddons = new StringBuilder();
                    StringBuilder sbinvoiceItemTax = new StringBuilder();
                    StringBuilder sbFixedChargeTax = new StringBuilder();
                    StringBuilder sbSelectedComboItem = new StringBuilder();
                    StringBuilder sbCompositeItem = new StringBuilder();
                    StringBuilder sbPaymentMethod = new StringBuilder();
                    StringBuilder sbSelectedTable = new StringBuilder();

                    // The column order here must match the value order appended per item in the
                    // loop below. Adding or moving a column means changing both places in step.
                    sbReceiptData.append("INSERT INTO customerOrder" + " (orderNumber,InvoiceNumber,itemcode,qty," +
                            "ItemPrice,ItemCost,InvoiceTotal,Discount,InvoiceDate,InvoiceTime,CustomerID,SupplierID," +
                            "PayMethod,TotalDiscount,taxValue,stockID,MainInvoiceNumber,TypeNumber,ValueType," +
                            "ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,Reference,cashierName,stControlMode," +
                            "tax_mode,order_type,status," +
                            "comment,item_status,is_kot,emp_id,kot_no,unique_id,kot_note,device_ip,kot_target," +
                            "item_addons,create_by,item_remark,is_combo,due_date_time,appoiment_duration," +
                            "end_date_time,hour_list,channel,pickup_details,isFinish,isBackup,customer_order_type," +
                            "license_key,is_customer_order_complete,customer_order_delete_flag," +
                            "is_new_customer_order,location_id,originalLineNo,last_edit_pos_key," +
                            "is_edit_bill,date_time,is_restructuring,version_code,subtotal" + ") " +
                            "VALUES ");

                    sbInvoiceDiscount.append("REPLACE INTO InvoiceDiscount" + " (invoiceNumber,plan_id," +
                                    "plan_name,discount_type,discount_value,discount_ref,apply_to_invoice," +
                            "customer_on,isBackup,location_id,bill_type,originalLineNo,license_key," +
                                    "discount_record_type,is_restructuring,version_code,invoice_date_time" + ") " +
                                    "VALUES ");

                    sbLineDiscount.append("REPLACE INTO InvoiceDiscount" + " (invoiceNumber,plan_id," +
                                            "plan_name,discount_type,discount_value,discount_ref,apply_to_invoice," +
                                            "customer_on,isBackup,location_id,bill_type,originalLineNo,license_key," +
                                            "discount_record_type,is_restructuring,version_code,invoice_date_time" + ") " +
                                            "VALUES ");

                    sbReceiptDiscount.append("REPLACE INTO InvoiceDiscount" + " (invoiceNumber,plan_id," +
                                    "plan_name,discount_type,discount_value,discount_ref,apply_to_invoice," +
                                    "customer_on,isBackup,location_id,bill_type,originalLineNo,license_key," +
                                    "discount_record_type,is_restructuring,version_code,invoice_date_time" + ") " +
                                    "VALUES ");

                    sbInvoiceItemAddons.append("INSERT INTO InvoiceItemAddons (" + "code,MainInvoiceNumber," +
                            "cost,price,date_time,isBackup,status,create_user," +
                            "qty,license_key,unique_id,location_id,bill_type,originalLineNo,is_restructuring,version_code,item_qty" +
                            ") " + "VALUES ");

                    sbinvoiceItemTax.append(
                            "INSERT INTO InvoiceTax " +
                                    "(tax_code,product_code,invoice_number," +
                                    "tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal," +
                                    "location_id,bill_type,originalLineNo,license_key," +
                                    "is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ");


                    sbFixedChargeTax.append(
                            "INSERT INTO InvoiceTax " +
                                    "(tax_code,product_code,invoice_number," +
                                    "tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal," +
                                    "location_id,bill_type,originalLineNo,license_key," +
                                    "is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ");

                    sbSelectedComboItem.append("INSERT INTO SelectedComboItem (" + "inv_no,date_time,combo_code," +
                            "pool_id,product_code,crn_qty,seperate_item_qty,stock_id,item_qty," +
                            "isBackup,item_addons,license_key,unique_id,is_composite,is_production," +
                            "location_id,bill_type,originalLineNo,is_restructuring,version_code" +
                            ") VALUES ");

                    sbCompositeItem.append("INSERT INTO CompositeItemSale (" + "mainInvoiceNumber,item_qty," +
                            "item_code,crn_qty,stock_id,is_delete,isBackup,license_key," +
                            "unique_id,seperate_item_qty,location_id,bill_type,originalLineNo," +
                            "is_restructuring,version_code" +
                            ") VALUES");

                    sbPaymentMethod.append("REPLACE INTO PaymentMethod" + " (InvoiceNumber,PaymentType," +
                            "Amount,PaymentReference," + "Cashier,DateTime,flag_delete,flag_upload,Balance," +
                            "isBackup,is_advance,license_key,unique_id,is_rounding," +
                            "location_id,bill_type,pg_code,is_surcharge," +
                            "default_surcharge_value,initial_payment_type,is_restructuring,version_code,paid_pos_key,payment_method_name,credit_topup" + ") VALUES");

                    sbSelectedTable.append("REPLACE INTO SelectedReservation" + " (inv_no,bill_type,table_id,start_time,end_time," +
                            "isBackup,location_id,license_key,floor_id,select_table_name,no_of_pax,no_of_selected_pax" + ") " +
                            "VALUES ");

                    // Insert Bill Items Data
                    String separator = "";
                    String separatorItemAddons = "";
                    String separatorSelectedComboItem = "";
                    int insertItemAddonCount = 0;
                    int insertSelectedComboItemCount = 0;
                    for (ReceiptItem1 cartItem : openBillReceipt.getReceiptItemList()) {
                        sbReceiptData.append(separator);
                        sbReceiptData.append("(");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getOrderNumber()));
                        sbReceiptData.append(",");
                        // The invoice number goes in as a raw literal, without sqlEscapeString, so
                        // it must already be valid in SQL as written, such as a plain number.
                        // unique_id is written the same way.
                        sbReceiptData.append(openBillReceipt.getInvoiceNumber());
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(cartItem.getProductCode()));
                        sbReceiptData.append(",");
                        // Quantity is stored scaled by 1000. For example, 2.5 selected is written
                        // as 2500.0.
                        sbReceiptData.append(cartItem.getSelectedQuantity() * 1000.0);
                        sbReceiptData.append(",");
                        sbReceiptData.append(cartItem.getItemPrice());
                        sbReceiptData.append(",");
                        sbReceiptData.append(cartItem.getItemCost());
                        sbReceiptData.append(",");
                        // The receipt grand total is repeated on every item row, so summing
                        // InvoiceTotal across the rows of one order counts it once per item.
                        sbReceiptData.append(openBillReceipt.getReceiptWrapper().getReceiptGrandTotal());
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // Discount
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDate()));
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getTime()));
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCustomer().getCustomerId()));
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("COM1")); // supplier id
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("Multi")); // pay method
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // total discount
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // taxValue
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(cartItem.getStockId()));
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()));
                        sbReceiptData.append(",");
                        sbReceiptData.append(Constant.typeReceiptItem);
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(Discount1.DISCOUNT_TYPE_PERCENTAGE)); // ValueType
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // ChargeTotalTax
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // ChargeTotalCharge
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // FinalTotalDiscount
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("0.0/0"));  // Reference
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCashier()));  // cashierName
                        sbReceiptData.append(",");
                        sbReceiptData.append(cartItem.getStockControl());  // stControlMode
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("Exclude"));  // tax_mode
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getOrderType()));  // order_type
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // status
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getBillNote())); // comment
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // item_status
                        sbReceiptData.append(",");
                        // The same is_kot value is also written to kot_target further down.
                        sbReceiptData.append(cartItem.getIsKot()); // is_kot
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getOtherEmployeeId())); // emp_id
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getKotNumber())); // kot_no
                        sbReceiptData.append(",");
                        sbReceiptData.append(cartItem.getId()); // unique_id
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(cartItem.getKotNote())); // kot_note
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("")); // device_ip
                        sbReceiptData.append(",");
                        sbReceiptData.append(cartItem.getIsKot()); // kot_target
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("")); // item_addons
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("pos")); // create_by
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(cartItem.getItemRemark())); // item_remark
                        sbReceiptData.append(",");
                        sbReceiptData.append(cartItem.getIsCombo()); // is_combo
                        sbReceiptData.append(",");
                        // With no time DTO, due_date_time and end_date_time are stored as empty
                        // strings instead of NULL.
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCoTimeDTO() == null ? "" : openBillReceipt.getCoTimeDTO().getStartDate())); // due_date_time
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("0")); // appoiment_duration
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCoTimeDTO() == null ? "" : openBillReceipt.getCoTimeDTO().getEndDate())); // end_date_time
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("")); // hour_list
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getEComOrderChannelName())); // channel
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString("")); // pickup_details
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // isFinish
                        sbReceiptData.append(",");
                        sbReceiptData.append(0); // isBackup
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getBillType())); // customer_order_type
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getOriginalLicenseKey())); // license_key
                        sbReceiptData.append(",");
                        sbReceiptData.append(openBillReceipt.getIsCompleteInvoice()); // is_customer_order_complete
                        sbReceiptData.append(",");
                        sbReceiptData.append(openBillReceipt.getIsCancelInvoice()); // customer_order_delete_flag
                        sbReceiptData.append(",");
                        sbReceiptData.append(1); // is_new_customer_order
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID())); // location_id
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(cartItem.getOriginalLineNo())); // originalLineNo
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey())); // last_edit_pos_key
                        sbReceiptData.append(",");
                        sbReceiptData.append(openBillReceipt.getIsEditReceipt()); // is_edit_bill
                        sbReceiptData.append(",");
                        sbReceiptData.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime())); // date_time
                        sbReceiptData.append(",");
                        sbReceiptData.append(1); // is_restructuring
                        sbReceiptData.append(",");
                        sbReceiptData.append(3235); // version_code
                        sbReceiptData.append(",");
                        sbReceiptData.append(openBillReceipt.getReceiptWrapper().getReceiptTaxableSubtotal()); // subtotal
                        sbReceiptData.append(")");

                        //  --------------------------------- InvoiceItemAddons -----------------------------------

                        String selectedItemAdd = insertInvoiceItemAddons(openBillReceipt.getOriginalLicenseKey(), openBillReceipt, cartItem);
                        // An empty string means this item has no add-on rows. The separator
                        // becomes "," only after the first real fragment, so the value list never
                        // starts with a comma. The count decides whether the statement runs at
                        // all, because a header ending at VALUES with no rows cannot be executed.
                        if (!selectedItemAdd.isEmpty()) {
                            sbInvoiceItemAddons.append(separatorItemAddons);
                            sbInvoiceItemAddons.append(selectedItemAdd);
                            insertItemAddonCount += 1;
                            separatorItemAddons = ",";
                        }

                        //  --------------------------------- Selected Combo Item -----------------------------------

                        String itemSql = insertSelectedComboItem(openBillReceipt.getOriginalLicenseKey(), openBillReceipt, cartItem);
                        if (!itemSql.isEmpty()) {
                            sbSelectedComboItem.append(separatorSelectedComboItem);
                            sbSelectedComboItem.append(itemSql);
                            insertSelectedComboItemCount += 1;
                            separatorSelectedComboItem = ",";
                        }

                        Log.d("DataBase2", "saveReceiptData: getStockControl: " + cartItem.getStockControl());
                        separator = ",";
                    }

                    //  --------------------------------- Composite Item -----------------------------------

                    int compositeItemCount = 0;

                    // This is one call for the whole receipt, not one per item. Its fragment is
                    // appended right after a header ending in "VALUES" with no trailing space or
                    // separator, so the helper must return the complete comma-joined row list
                    // itself.
                    String compositeItemSql = insertCompositeItem(openBillReceipt.getOriginalLicenseKey(), openBillReceipt, lastCompositeTableId);
                    if (!compositeItemSql.isEmpty()) {
                        sbCompositeItem.append(compositeItemSql);
                        compositeItemCount += 1;
                    }

                    //  --------------------------------- Selected Table -----------------------------------

                    int selectedTableCount = 0;

                    String selectedTableSql = addSelectedTable(openBillReceipt);
                    if (!selectedTableSql.isEmpty()) {
                        sbSelectedTable.append(selectedTableSql);
                        selectedTableCount += 1;
                    }


                    // ------------------- Insert Line Discount -------------------

                    String lineDiscountSql = insertBulkDiscount(openBillReceipt.getOriginalLicenseKey(), openBillReceipt.getReceiptWrapper().getLineDiscountList(), openBillReceipt);
                    // Line discounts go into sbInvoiceDiscount, not sbLineDiscount. Both line and
                    // receipt discounts land in InvoiceDiscount through REPLACE, so a row whose
                    // key matches an existing row replaces it instead of failing.
                    if (!lineDiscountSql.isEmpty()) {
                        sbInvoiceDiscount.append(lineDiscountSql);
                    }

                    // ------------------- Insert Receipt Discount ----------------------

                    String receiptDiscountSql = insertBulkDiscount(openBillReceipt.getOriginalLicenseKey(), openBillReceipt.getReceiptWrapper().getRawReceiptDiscountList(), openBillReceipt);
                    if (!receiptDiscountSql.isEmpty()) {
                        sbReceiptDiscount.append(receiptDiscountSql);
                    }

                    // ------------------- Insert Item Tax -------------------

                    List<ItemTax> lstItemTax = openBillReceipt.getReceiptWrapper().getItemTaxList();
                    int invoiceItemTaxCount = 0;

                    String invoiceItemTaxSql = insertInvoiceItemTax(openBillReceipt.getOriginalLicenseKey(), openBillReceipt, lstItemTax);
                    if (!invoiceItemTaxSql.isEmpty()) {
                        sbinvoiceItemTax.append(invoiceItemTaxSql);
                        invoiceItemTaxCount += 1;
                    }

                    // ------------------- Insert Fixed Charge -------------------

                    String fixedChargeTaxSql = insertFixedCharge(openBillReceipt.getOriginalLicenseKey(), openBillReceipt);

                    if (!fixedChargeTaxSql.isEmpty()) {
                        sbFixedChargeTax.append(fixedChargeTaxSql);
                    }

                    // ------------------- Insert Payment Methods -------------------

                    int paymentMethodsCount = 0;

                    // The database handle is passed in so the helper works on the same connection,
                    // and therefore inside the open transaction.
                    String paymentMethodsSql = insertPaymentMethods(database, openBillReceipt.getOriginalLicenseKey(), openBillReceipt);
                    if (!paymentMethodsSql.isEmpty()) {
                        sbPaymentMethod.append(paymentMethodsSql);
                        paymentMethodsCount += 1;
                    }

                    Log.d("DataBase2", "saveReceiptData_sbInvoiceDiscount = " + sbLineDiscount);


                    // ===================== Execute Insert Queries ======================

                    boolean res = executeQueryWithErrorReporting(database, sbReceiptData.toString());
                    // The customerOrder statement runs whenever the item list is non-null, even if
                    // it is empty. In that case no value rows follow VALUES. All other statements
                    // run only when their fragment or count shows at least one row.
                    returnHashMap.put("Invoice", res);


                    // The statements run in a fixed order: order rows first, then add-ons,
                    // discounts, taxes, combo items, composite items, payments, and reservations.
                    if (insertItemAddonCount > 0) {

                        res = executeQueryWithErrorReporting(database, sbInvoiceItemAddons.toString());
                        returnHashMap.put("InvoiceItemAddons", res);
                    }

                    // Execute insert invoice line discount query
                    if (!lineDiscountSql.isEmpty()) {
                        res = executeQueryWithErrorReporting(database, sbInvoiceDiscount.toString());
                        returnHashMap.put("InvoiceDiscount", res);
                    }

                    // Execute insert receipt discount query
                    if (!receiptDiscountSql.isEmpty()) {
                        res = executeQueryWithErrorReporting(database, sbReceiptDiscount.toString());
                        // This uses the same map key as the line-discount result, so when both
                        // run, only the receipt-discount outcome is reported.
                        returnHashMap.put("InvoiceDiscount", res);
                    }

                    // Execute insert item tax query
                    if (invoiceItemTaxCount > 0) {
                        res = executeQueryWithErrorReporting(database, sbinvoiceItemTax.toString());
                        returnHashMap.put("InvoiceTax", res);
                    }

                    // Execute insert fixed charge query
                    if (!fixedChargeTaxSql.isEmpty()) {
                        res = executeQueryWithErrorReporting(database, sbFixedChargeTax.toString());
                        // This shares the "InvoiceTax" key with the item-tax statement. When both
                        // run, the fixed-charge result replaces the item-tax result in the
                        // returned map.
                        returnHashMap.put("InvoiceTax", res);
                    }

                    if (insertSelectedComboItemCount > 0) {
                        res = executeQueryWithErrorReporting(database, sbSelectedComboItem.toString());
                        returnHashMap.put("SelectedComboItem", res);
                    }

                    if (compositeItemCount > 0) {
                        res = executeQueryWithErrorReporting(database, sbCompositeItem.toString());
                        returnHashMap.put("CompositeItemSale", res);
                    }

                    if (paymentMethodsCount > 0) {
                        res = executeQueryWithErrorReporting(database, sbPaymentMethod.toString());
                        returnHashMap.put("PaymentMethod", res);
                    }

                    if (selectedTableCount > 0) {
                        res = executeQueryWithErrorReporting(database, sbSelectedTable.toString());
                        returnHashMap.put("Reservation", res);
                    }

                }

            }

            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }

        // This pairs with openDatabase at the start. It sits outside the finally block, so it is
        // skipped if an exception escapes the transaction.
        DatabaseManager.getInstance().closeDatabase();
        return returnHashMap;
    }

    /**
     * Removes an existing customer order by MainInvoiceNumber, along with its related data. There
     * is no surrounding transaction, so each step below commits on its own.
     */
    public static void deletePreviousCOReceipt(String oldLicenseKey, OpenBillReceipt openBillReceipt) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // In edit mode, the current order is read and copied into the temp-delete record under the
        // old license key first. Once the customerOrder rows are gone, this read would find
        // nothing.
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            OpenBillReceipt tempOpenBillReceipt = getCOByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());

            String insertTempDeleteDataQuery = buildInsertTempDeleteDataQuery(oldLicenseKey, tempOpenBillReceipt,
                    "CUSTOMER_ORDER");
            Log.d("DataBase2", "_editKOT_ insertTempDeleteDataQuery = " + insertTempDeleteDataQuery);
            // An empty query means nothing was built to archive, so nothing is executed.
            if (!insertTempDeleteDataQuery.isEmpty()) {
                executeQueryWithErrorReporting(database, insertTempDeleteDataQuery);
            }
        }
        // The invoice number is escaped before it is placed into the WHERE clause. Every item row
        // that shares it is removed.
        database.delete("customerOrder", "MainInvoiceNumber = " +
                DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()), null);
        deletePreviousOtherReceiptData(database, openBillReceipt.getMainInvoiceNumber());
        DatabaseManager.getInstance().closeDatabase();

    }

    /**
     * Returns the distinct type values of OrderDestination rows whose is_advance_layout is 0,
     * sorted case-insensitively. An empty result gives an empty list, never null.
     */
    public static List<String> getReservationGroupName() {
        List<String> floorList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // GROUP BY collapses duplicates but compares case-sensitively, so values differing only in
        // case each appear. UPPER affects only the sort order.
        String sql = "SELECT type FROM OrderDestination  WHERE is_advance_layout = 0 " +
                "GROUP BY type ORDER BY UPPER(type) ASC";
        Cursor cursor = database.rawQuery(sql, null);
        // The cursor starts before the first row, so moveToFirst is needed before the do-while
        // reads. The count check keeps the loop from reading an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                floorList.add(type);
            } while (cursor.moveToNext());
        }
        // Both the cursor and the database handle are released only on this normal path. An
        // exception while reading skips them.
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return floorList;
    }

}
