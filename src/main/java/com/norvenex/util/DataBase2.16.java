package com.norvenex.util;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.database.DualPriceWriteDB;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import java.util.HashMap;
import java.util.List;

public class DataBase2 {

    /**
     * Builds one multi-row statement per table for a held KOT receipt, runs each statement that
     * received rows, and returns a map from table name to that statement's result. Keys are table
     * names, so when two statements target the same table the map keeps only the later result.
     */
    public static HashMap<String, Boolean> saveKOTData(SQLiteDatabase db, String queryID, OpenBillReceipt receipt) {
        HashMap<String,Boolean> result = new HashMap<>();
        boolean draftResult = false;
        int resultID;

        int compositeSaleQueryCount = 0;
        // This is read once, before any insert in this call, and handed to the composite helper
        // below.
        int lastCompositeTableID = getLastCompositeTableId(db);

        // The receipt is forced to the hold type and stamped with the current time before any row
        // is built. This makes date_time in KotTemp and in every addInsertQueryResult call this
        // save's time.
        receipt.setReceiptType(Constant.BILL_TYPE_HOLD);

        receipt.setDateTime(TimeUtility.getCurrentDateTime());

        // With a null item list nothing is executed and the returned map is empty.
        if (receipt != null && receipt.getReceiptItemList() != null) {

            // The values appended per item in the loop must follow this column order exactly.
            // Adding a column means adding its value at the matching position.
            StringBuilder sbItem = new StringBuilder("INSERT INTO KotTemp(KotNumber,InvoiceNumber,itemcode,qty,ItemPrice," +
                    "ItemCost,InvoiceTotal,Discount,InvoiceDate,InvoiceTime,CustomerID,SupplierID," +
                    "PayMethod,TotalDiscount,taxValue,stockID,MainInvoiceNumber,TypeNumber," +
                    "ValueType,ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,Reference," +
                    "cashierName,stControlMode,tax_mode,table_code,order_type,status,comment," +
                    "item_status,is_kot,emp_id,kot_note,item_remark,is_combo,isBackup,start_time,end_time," +
                    "bill_type,license_key,unique_id,is_complete_invoice,hold_invoice_delete_flag,is_new_hold_receipt," +
                    "merge_pos_key,merge_invoice_number,receipt_name,original_receipt_number,"
                    + "split_pos_key,split_invoice_number,location_id,originalLineNo,kot_set_id, last_edit_pos_key,is_edit_bill,item_order, date_time,is_restructuring,version_code,data_saved_from,is_channelwise_order,order_channel,system_unique_id,order_reference_number,order_reference_id,subtotal) VALUES ");

            //<editor-fold desc="sbDualPrice">
            StringBuilder sbDualPrice = new StringBuilder("INSERT INTO invoice_dual_pricing(InvoiceNumber,originalLineNo,itemcode,ItemPrice,ItemCost,ItemQty, dual_pricing_value_type,dual_pricing_value," +
                    "is_composite,is_production,is_combo,subtotal,InvoiceTotal,invoice_date_time,cashierName,bill_type,version_code,location_id,license_key) VALUES ");
            //</editor-fold>

            StringBuilder sbInvoiceDiscount = new StringBuilder("REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type," +
                    "discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id," +
                    "bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
            //<editor-fold desc="sbInvoiceDiscountDualPrice">
            StringBuilder sbInvoiceDiscountDualPrice = new StringBuilder("INSERT INTO InvoiceDiscountDualPrice (invoiceNumber,plan_id,plan_name,discount_type," +
                    "discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id," +
                    "bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
            //</editor-fold>

            // Only written to the log; nothing is appended to it
            StringBuilder sbInvoiceDiscountLog = new StringBuilder("REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type," +
                    "discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id," +
                    "bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");


            StringBuilder sbInvoiceDiscount_Line = new StringBuilder("REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type," +
                    "discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id," +
                    "bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
            //<editor-fold desc="sbInvoiceDiscount_LineDualPrice">
            StringBuilder sbInvoiceDiscount_LineDualPrice = new StringBuilder("INSERT INTO InvoiceDiscountDualPrice (invoiceNumber,plan_id,plan_name,discount_type," +
                    "discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id," +
                    "bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
            //</editor-fold>


            StringBuilder sbInvoiceItemAddons = new StringBuilder("INSERT INTO InvoiceItemAddons (code,MainInvoiceNumber," +
                    "cost,price,date_time,isBackup,status,create_user,qty,license_key,unique_id,location_id," +
                    "bill_type,originalLineNo,is_restructuring,version_code,item_qty) VALUES ");

            //<editor-fold desc="sbInvoiceItemAddonsDualPrice">
            StringBuilder sbInvoiceItemAddonsDualPrice = new StringBuilder("INSERT INTO InvoiceItemAddonsDualPrice (code,MainInvoiceNumber," +
                    "cost,price,date_time,isBackup,status,create_user,qty,license_key,location_id," +
                    "bill_type,originalLineNo,is_restructuring,version_code,item_qty) VALUES ");

            //</editor-fold>



            StringBuilder sbInvoiceTax = new StringBuilder("INSERT INTO InvoiceTax (tax_code,product_code,invoice_number,tax_mode,is_vat," +
                    "tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id," +
                    "bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name," +
                    "tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ");

            //<editor-fold desc="sbInvoiceTaxDualPrice">

            StringBuilder sbInvoiceTaxDualPrice = new StringBuilder("INSERT INTO InvoiceTaxDualPrice (tax_code,product_code,invoice_number,tax_mode,is_vat," +
                    "tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id," +
                    "bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name," +
                    "tax_value_type,tax_after_add_other_tax, is_charge) VALUES ");
            //</editor-fold>


            StringBuilder sbInvoiceTaxLineFixCharge = new StringBuilder("INSERT INTO InvoiceTax (tax_code,product_code,invoice_number,tax_mode,is_vat," +
                    "tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id," +
                    "bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name," +
                    "tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ");

            //<editor-fold desc="sbInvoiceTaxLineFixChargeDualPrice">


            StringBuilder sbInvoiceTaxLineFixChargeDualPrice = new StringBuilder("INSERT INTO InvoiceTaxDualPrice (tax_code,product_code,invoice_number,tax_mode,is_vat," +
                    "tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id," +
                    "bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name," +
                    "tax_value_type,tax_after_add_other_tax, is_charge) VALUES ");
            //</editor-fold>



            StringBuilder sbMethod= new StringBuilder("REPLACE INTO PaymentMethod (InvoiceNumber," +
                    "PaymentType,Amount,PaymentReference,Cashier,DateTime,flag_delete,flag_upload," +
                    "Balance,isBackup,is_advance,license_key,unique_id,is_rounding,location_id,bill_type," +
                    "pg_code,is_surcharge,default_surcharge_value,initial_payment_type," +
                    "is_restructuring,version_code,paid_pos_key,payment_method_name,credit_topup) VALUES");



            StringBuilder sbSelectedComboTable = new StringBuilder("INSERT INTO SelectedComboItem (inv_no,date_time,combo_code," +
                    "pool_id,product_code,crn_qty,seperate_item_qty,stock_id," +
                    "item_qty,isBackup,item_addons,license_key,unique_id,is_composite,is_production,location_id," +
                    "bill_type,originalLineNo,is_restructuring,version_code) VALUES ");

            // insertCompositeItem supplies every composite row in one string, which is appended
            // once without a separator.
            StringBuilder sb_composite = new StringBuilder("INSERT INTO CompositeItemSale (mainInvoiceNumber,item_qty,item_code," +
                    "crn_qty,stock_id,is_delete,isBackup,license_key," +
                    "unique_id,seperate_item_qty,location_id,bill_type,originalLineNo,is_restructuring,version_code) VALUES");
            // Reservation rows are joined onto this String with +=, not a builder.
            String insertInvoiceQueryReservation = "REPLACE INTO SelectedReservation (inv_no,bill_type," +
                    "table_id,start_time,end_time,isBackup,location_id,license_key,floor_id,select_table_name," +
                    "no_of_pax,no_of_selected_pax) VALUES ";

            //<editor-fold desc="sb_DualPricing_Payment">
            StringBuilder sb_DualPricing_Payment= new StringBuilder("INSERT INTO dual_pricing_discount_payment " +
                    "(InvoiceNumber,unique_id,license_key,location_id,amount,payment_method,date_time," +
                    "cashier,bill_type,version_code,payment_method_name) VALUES ");
            //</editor-fold>

            boolean isAppendDualPricingPaymentData = false;


            // Each count or flag gates its statement. A builder still ending in its "VALUES "
            // header has no rows and is not executed.
            int itemCount = 0;
            int dualPricingCount = 0;
            int addonsCount = 0;
            int addonsCountDualPrice = 0;
            int comboSaleQueryCount = 0;

            // Separators start empty so the first row gets no leading comma, and become "," once a
            // row has been appended.
            String splitter = "";
            String splitterAddon = "";
            // This separator is used for the SelectedComboItem rows.
            String splitterCompositeSale = "";

            String splitterDualPrice = "";
            String splitterDualPriceAddon = "";



            // Every item row gets the percentage type in ValueType.
            String itemType = Discount1.DISCOUNT_TYPE_PERCENTAGE;

            for (ReceiptItem1 item : receipt.getReceiptItemList()) {
                sbItem.append(splitter);
                sbItem.append("(").append(DatabaseUtils.sqlEscapeString(receipt.getKotNumber())); // KotNumber
                splitter = ",";
                // InvoiceNumber is appended unquoted, like every other unescaped value below, so
                // each must already be a valid SQL literal such as a number.
                sbItem.append(",").append(receipt.getInvoiceNumber()); // InvoiceNumber
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(item.getProductCode())); // itemcode
                // Quantity is stored scaled by 1000. A selected quantity of 2.5 is written as
                // 2500.0, so divide by 1000 to get the selected quantity back.
                sbItem.append(",").append(item.getSelectedQuantity() * 1000.0); //qty is multiplied to 1000.
                sbItem.append(",").append(item.getItemPrice()); // ItemPrice
                sbItem.append(",").append(item.getItemCost()); // ItemCost
                // The receipt grand total is repeated on every item row. The taxable subtotal at
                // the end of the row is repeated the same way.
                sbItem.append(",").append(receipt.getReceiptWrapper().getReceiptGrandTotal()); //InvoiceTotal
                sbItem.append(",0"); // Discount
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getDate())); // InvoiceDate
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getTime()));// InvoiceTime
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getCustomer().getCustomerId())); // CustomerID
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString("COM1")); // SupplierID
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString("")); // PayMethod

                sbItem.append(",0,0"); // TotalDiscount, taxValue
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(item.getStockId())); // stockID
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));// MainInvoiceNumber
                sbItem.append(",").append(Constant.typeReceiptItem);// TypeNumber
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(itemType)); // ValueType
                sbItem.append(",0"); // ChargeTotalTax
                sbItem.append(",0"); // ChargeTotalCharge
                sbItem.append(",0"); // FinalTotalDiscount
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString("0.0/0")); // Reference

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getCashier()));
                sbItem.append(",").append(item.getStockControl());
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString("Exclude"));
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getTableCode()));
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getOrderType()));
                sbItem.append(",0");// status = 0
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getBillNote()));
                sbItem.append(",0");//item_status = 0
                sbItem.append(",").append(item.getIsKot());//is_kot
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getAssignEmployee()));//EMP_ID
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(item.getKotNote()));
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(item.getItemRemark()));
                sbItem.append(",").append(item.getIsCombo());//is_combo

                sbItem.append(",0");//isBackup = 0

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(""));//start_time
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString("")); //end_time

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getBillType()));// bill_type

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getOriginalLicenseKey()));

                sbItem.append(",").append(item.getId());//unique_id

                sbItem.append(",").append(receipt.getIsCompleteInvoice());//is_complete_invoice
                sbItem.append(",").append(receipt.getIsCancelInvoice());//hold_invoice_delete_flag
                // Every row written here is marked as a new hold receipt.
                sbItem.append(",").append("1");//is_new_hold_receipt
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getMergePOSKey()));//merge_pos_key
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getMergeInvoiceNumber()));//merge_invoice_number
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getReceiptName()));//receipt_name

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getOriginalMainInvoiceNumber()));//original_receipt_number
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getSplitPOSKey()));//split_pos_key
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getSplitInvoiceNumber()));//split_invoice_number

                // Location comes from the current profile, not from the receipt.
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));//location_id

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()));
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(item.getKOTSetId()));//kot set id

                // This comes from the current profile on every save, not from the receipt's
                // license key.
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey()));//last_edit_pos_key

                sbItem.append(",").append(receipt.getIsEditReceipt());//is_edit_bill

                sbItem.append(",").append(item.getItemOrder());

                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getDateTime())); // SQL Date Time

                // is_restructuring is 1 and version_code is 3235 on every row written here.
                sbItem.append(",1,3235"); //is_restructuring and version_code

                sbItem.append(",").append(Constant.DATA_SAVED_FROM_POS);//data_saved_from

                sbItem.append(",").append(receipt.getEComChannelWiseOrder()); // is_channelwise_order
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.geteComChannelChannelCode())); // order_channel
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getEComSystemUniqueId())); // system_unique_id
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getEComReferenceNumber())); // order_reference_number
                sbItem.append(",").append(DatabaseUtils.sqlEscapeString(receipt.getEComReferenceId())); // order_reference_id
                sbItem.append(",").append(receipt.getReceiptWrapper().getReceiptTaxableSubtotal()); // subtotal

                sbItem.append(")");

                //<editor-fold desc="InvoiceItemAddons">
                String invoiceItemAddonData = insertInvoiceItemAddons(receipt.getOriginalLicenseKey(), receipt, item);
                // The helper returns an empty string when the item has no addon rows. The
                // separator and count advance only when a row is added.
                if (!invoiceItemAddonData.isEmpty()) {
                    sbInvoiceItemAddons.append(splitterAddon);
                    sbInvoiceItemAddons.append(invoiceItemAddonData);
                    addonsCount++;
                    splitterAddon = ",";
                }
                //</editor-fold>
                //<editor-fold desc="InvoiceItemAddons Dual Price">
                String invoiceDualPriceItemAddonData = DualPriceWriteDB.insertInvoiceItemAddons(receipt.getOriginalLicenseKey(), receipt, item);
                if (!invoiceDualPriceItemAddonData.isEmpty()) {
                    sbInvoiceItemAddonsDualPrice.append(splitterDualPriceAddon);
                    sbInvoiceItemAddonsDualPrice.append(invoiceDualPriceItemAddonData);
                    addonsCountDualPrice++;
                    splitterDualPriceAddon = ",";
                }
                //</editor-fold>

                //<editor-fold desc="SelectedComboItem">
                String selectedComboData = insertSelectedComboItem(receipt.getOriginalLicenseKey(), receipt, item);
                // Combo rows follow the same rule: only a non-empty string adds a row and moves
                // the separator.
                if (!selectedComboData.isEmpty()) {
                    sbSelectedComboTable.append(splitterCompositeSale);
                    sbSelectedComboTable.append(selectedComboData);
                    comboSaleQueryCount++;
                    splitterCompositeSale = ",";
                }
                //</editor-fold>

                //<editor-fold desc="Dual Pricing">
                String strDualPricingData = DualPriceWriteDB.insertInvoiceDualPricing(receipt, item);
                // Dual pricing rows are counted separately, so the statement runs only if at least
                // one item produced a row.
                if (!strDualPricingData.isEmpty()) {
                    sbDualPrice.append(splitterDualPrice);
                    sbDualPrice.append(strDualPricingData);
                    dualPricingCount++;
                    splitterDualPrice = ",";
                }
                //</editor-fold>


                itemCount++;


            }



            //<editor-fold desc="sbInvoiceDiscount">
            Log.d("DataBase2", "saveKOTData_Discount getLineDiscountList "+receipt.getReceiptWrapper().getLineDiscountList().size());
            // The discount helpers return all their rows as one string, so it is appended once
            // with no separator. Line discounts and raw receipt discounts reach InvoiceDiscount
            // through two separate REPLACE statements, each run only when its helper returned
            // rows.
            String invoiceDiscountData = insertBulkDiscount(receipt.getOriginalLicenseKey(),receipt.getReceiptWrapper().getLineDiscountList(),receipt);
            if (!invoiceDiscountData.isEmpty()) {
                sbInvoiceDiscount.append(invoiceDiscountData);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceDiscountDualPrice">
            String invoiceDiscountDualPriceData = DualPriceWriteDB.insertBulkDiscount(receipt.getOriginalLicenseKey(),receipt.getReceiptDualPriceWrapper().getLineDiscountList(),receipt);
            // Dual price discounts are read from the dual price wrapper, not the main one.
            if (!invoiceDiscountDualPriceData.isEmpty()) {
                sbInvoiceDiscountDualPrice.append(invoiceDiscountDualPriceData);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceDiscount_Line">
            Log.d("DataBase2", "saveKOTData_Discount getRawReceiptDiscountList " + receipt.getReceiptWrapper().getRawReceiptDiscountList().size());
            String invoiceDiscountLineData = insertBulkDiscount(receipt.getOriginalLicenseKey(),receipt.getReceiptWrapper().getRawReceiptDiscountList(),receipt);
            if (!invoiceDiscountLineData.isEmpty()) {
                sbInvoiceDiscount_Line.append(invoiceDiscountLineData);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceDiscount_LineDualPrice">
            String invoiceDiscountLineDualPriceData = DualPriceWriteDB.insertBulkDiscount(receipt.getOriginalLicenseKey(),receipt.getReceiptDualPriceWrapper().getRawReceiptDiscountList(),receipt);
            if (!invoiceDiscountLineDualPriceData.isEmpty()) {
                sbInvoiceDiscount_LineDualPrice.append(invoiceDiscountLineDualPriceData);
            }
            //</editor-fold>

            //<editor-fold desc="sb_composite">
            Log.d("DataBase2", "saveKOTData _insertCompositeItem_ lastCompositeTableId = " + lastCompositeTableID
                    + " compositeSaleQueryCount = " + compositeSaleQueryCount + itemCount
            );
            boolean isInsertCompositeSale = false;
            // The helper receives the composite id read at the start of the method.
            String compositeSaleData = insertCompositeItem(receipt.getOriginalLicenseKey(),receipt,lastCompositeTableID);
            if (!compositeSaleData.isEmpty()) {
                sb_composite.append(compositeSaleData);
                isInsertCompositeSale = true;
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTaxFixedCharge">
            String invoiceTaxLineFixChargeData = insertFixedCharge(receipt.getOriginalLicenseKey(),receipt);
            if (!invoiceTaxLineFixChargeData.isEmpty()) {
                sbInvoiceTaxLineFixCharge.append(invoiceTaxLineFixChargeData);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTaxFixedChargeDualPrice">
            String invoiceTaxLineFixChargeDualPriceData = DualPriceWriteDB.insertFixedCharge(receipt.getOriginalLicenseKey(),receipt);
            if (!invoiceTaxLineFixChargeDualPriceData.isEmpty()) {
                sbInvoiceTaxLineFixChargeDualPrice.append(invoiceTaxLineFixChargeDualPriceData);
            }
            //</editor-fold>

            //<editor-fold desc="sbMethod">
            String paymentMethodData = insertPaymentMethods(db,receipt.getOriginalLicenseKey(),receipt);
            // Payment rows are the only ones whose helper receives the database handle. The built
            // values are logged before use.
            Log.d("DataBase2","_saveKOTData_queryInsertPaymentMethod "+paymentMethodData);
            if (!paymentMethodData.isEmpty()) {
                sbMethod.append(paymentMethodData);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTax">
            List<ItemTax> taxList = receipt.getReceiptWrapper().getItemTaxList();
            String invoiceTaxData = insertInvoiceItemTax(receipt.getOriginalLicenseKey(),receipt,taxList);
            boolean isInsertInvoiceTax = false;
            if (!invoiceTaxData.isEmpty()) {
                isInsertInvoiceTax = true;
                sbInvoiceTax.append(invoiceTaxData);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTaxDualPrice">
            List<ItemTax> taxDualPriceList = receipt.getReceiptDualPriceWrapper().getItemTaxList();
            String invoiceTaxDualPricingData = DualPriceWriteDB.insertInvoiceItemTax(receipt.getOriginalLicenseKey(),receipt,taxDualPriceList);
            boolean isInsertInvoiceTaxDualPrice = false;
            if (!invoiceTaxDualPricingData.isEmpty()) {
                isInsertInvoiceTaxDualPrice = true;
                sbInvoiceTaxDualPrice.append(invoiceTaxDualPricingData);
            }
            //</editor-fold>

            //<editor-fold desc="DualPricingDiscountPayment">
            String dualPricingPaymentData = DualPriceWriteDB.insertInvoiceDualPricingDiscount(receipt);
            if (!dualPricingPaymentData.isEmpty()) {
                isAppendDualPricingPaymentData = true;
                sb_DualPricing_Payment.append(dualPricingPaymentData);
            }
            //</editor-fold>

            //<editor-fold desc="SelectedTable">
            String reservationData = addSelectedTable(receipt);
            // Reservation rows are always built, but they are only executed under the condition
            // checked near the end.
            if (!reservationData.isEmpty()) {
                insertInvoiceQueryReservation += reservationData;
            }
            //</editor-fold>




            Log.d("DataBase2", "saveReceiptData_sbInvoiceDiscount = " + sbInvoiceDiscountLog);


            // KotTemp is always executed, and before every other table. Later statements run
            // whatever the earlier results were, and draftResult only ever holds the latest
            // outcome.
            draftResult = executeQueryWithErrorReporting(db, sbItem.toString());
            result.put("KotTemp",draftResult);
            // resultID stays 0 for every addInsertQueryResult call below.
            resultID = 0;

            // Only the main tables and the fixed-charge dual price tax statement are passed to
            // addInsertQueryResult. The other dual price statements are executed without it.
            addInsertQueryResult(db, "KotTemp", sbItem.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);

            //<editor-fold desc="sbDualPrice">
            if (dualPricingCount > 0) {
                draftResult = executeQueryWithErrorReporting(db, sbDualPrice.toString());
                result.put("invoice_dual_pricing",draftResult);
            }
            //</editor-fold>

            if (addonsCount>0) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceItemAddons.toString());
                result.put("InvoiceItemAddons",draftResult);
                addInsertQueryResult(db, "InvoiceItemAddons", sbInvoiceItemAddons.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }

            //<editor-fold desc="sbInvoiceItemAddonsDualPrice">
            if (addonsCountDualPrice>0) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceItemAddonsDualPrice.toString());
                result.put("InvoiceItemAddonsDualPrice",draftResult);
            }
            //</editor-fold>



            //<editor-fold desc="sbInvoiceDiscount">
            if (!invoiceDiscountData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceDiscount.toString());
                result.put("InvoiceDiscount",draftResult);

                addInsertQueryResult(db, "InvoiceDiscount", sbInvoiceDiscount.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceDiscountDualPrice">
            if (!invoiceDiscountDualPriceData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceDiscountDualPrice.toString());
                result.put("InvoiceDiscountDualPrice",draftResult);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceDiscount_Line">
            if (!invoiceDiscountLineData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceDiscount_Line.toString());
                // This uses the same key as the header discount statement above, so this result
                // replaces the one stored there.
                result.put("InvoiceDiscount",draftResult);

                addInsertQueryResult(db, "InvoiceDiscount", sbInvoiceDiscount_Line.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceDiscount_LineDualPrice">
            if (!invoiceDiscountLineDualPriceData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceDiscount_LineDualPrice.toString());
                // This uses the same key as the dual price header discount statement, so only this
                // result is kept.
                result.put("InvoiceDiscountDualPrice",draftResult);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTax">
            if (isInsertInvoiceTax) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceTax.toString());
                result.put("InvoiceTax",draftResult);

                addInsertQueryResult(db, "InvoiceTax", sbInvoiceTax.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTaxDualPrice">
            if (isInsertInvoiceTaxDualPrice) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceTaxDualPrice.toString());
                result.put("InvoiceTaxDualPrice",draftResult);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTaxLineFixCharge">
            if (!invoiceTaxLineFixChargeData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceTaxLineFixCharge.toString());
                // This uses the same key as the item tax statement above, so the map keeps only
                // this fixed-charge result.
                result.put("InvoiceTax",draftResult);

                addInsertQueryResult(db, "InvoiceTax", sbInvoiceTaxLineFixCharge.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sbInvoiceTaxLineFixChargeDualPrice">
            if (!invoiceTaxLineFixChargeDualPriceData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbInvoiceTaxLineFixChargeDualPrice.toString());
                // This replaces any InvoiceTaxDualPrice result stored for the item tax statement
                // above.
                result.put("InvoiceTaxDualPrice",draftResult);

                addInsertQueryResult(db, "InvoiceTaxDualPrice", sbInvoiceTaxLineFixChargeDualPrice.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sbMethod">
            if (!paymentMethodData.isEmpty()) {
                draftResult = executeQueryWithErrorReporting(db, sbMethod.toString());
                result.put("PaymentMethod",draftResult);

                addInsertQueryResult(db, "PaymentMethod", sbMethod.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sbSelectedComboTable">
            if (comboSaleQueryCount>0) {
                draftResult = executeQueryWithErrorReporting(db, sbSelectedComboTable.toString());
                result.put("SelectedComboItem",draftResult);

                addInsertQueryResult(db, "SelectedComboItem", sbSelectedComboTable.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sb_composite">
            if (isInsertCompositeSale) {
                draftResult = executeQueryWithErrorReporting(db, sb_composite.toString());
                result.put("CompositeItemSale",draftResult);

                addInsertQueryResult(db, "CompositeItemSale", sb_composite.toString(), receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="insertInvoiceQueryReservation">
            if (!reservationData.isEmpty() && (receipt.getIsCancelInvoice() == 0 && receipt.getIsCompleteInvoice() == 0)) {
                draftResult = executeQueryWithErrorReporting(db, insertInvoiceQueryReservation);
                result.put("SelectedReservation",draftResult);

                addInsertQueryResult(db, "SelectedReservation", insertInvoiceQueryReservation, receipt.getMainInvoiceNumber(), receipt.getDateTime(), resultID);
            }
            //</editor-fold>

            //<editor-fold desc="sb_DualPricing_Payment">
            if (isAppendDualPricingPaymentData) {
                draftResult = executeQueryWithErrorReporting(db, sb_DualPricing_Payment.toString());
                result.put("dual_pricing_discount_payment",draftResult);
            }
            //</editor-fold>


        }
        // A table missing from the map had no rows and was not executed.
        return result;
    }

}
