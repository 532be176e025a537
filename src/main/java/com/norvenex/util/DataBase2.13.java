package com.norvenex.util;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.database.DualPriceWriteDB;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.StockTransactionQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DataBase2 {

    /**
     * Saves one completed receipt. Each table gets a single multi-row statement, built from a
     * fixed header plus comma-joined row tuples, and all statements run inside one transaction.
     * Returns each table name mapped to its execute result. A table with nothing to write has no
     * key. The passed receipt is changed: its type, date-time and date are set before any row is
     * built.
     */
    public static HashMap<String, Boolean> saveReceiptData(OpenBillReceipt openBillReceipt) {
        openBillReceipt.setReceiptType(Constant.BILL_TYPE_RECEIPT);
        // One Date instance feeds all three formats, so InvoiceDate, InvoiceTime and the date-time
        // string all describe the same instant.
        Date date = new Date();
        HashMap<String, Boolean> queryRecord = new HashMap<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String mdate = formatDate.format(date);
        // 12-hour clock with a marker, e.g. 14:05 becomes "02:05 PM". Locale.ENGLISH keeps the
        // digits and AM/PM in English whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String mTime = sdf.format(date);
        // 24-hour form whose time part looks like "14:05:00". This value goes to customizeTime and
        // start_date_time on every row.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String dateTime = simpleDateFormat.format(date);
        openBillReceipt.setDateTime(dateTime);
        // Read before the transaction begins and passed to insertCompositeItem.
        int compositeTableId = getLastCompositeTableId(db);
        openBillReceipt.setDate(mdate);
        // Every statement below shares this transaction. setTransactionSuccessful is reached
        // whatever Boolean each execute returns, so a false entry in the returned map does not
        // undo anything. Only an exception escaping the try skips it, and endTransaction in the
        // finally block then rolls every table back together.
        db.beginTransaction();
        try {
            if (openBillReceipt != null && openBillReceipt.getReceiptItemList() != null) {
                StringBuilder invoiceItemBuilder = new StringBuilder();
                StringBuilder invoiceItemDualPricingBuilder = new StringBuilder();
                StringBuilder discountBuilder = new StringBuilder();
                StringBuilder discountDPBuilder = new StringBuilder();
                StringBuilder itemPortionDisDPBuilder = new StringBuilder();
                StringBuilder itemPortionDisBuilder = new StringBuilder();
                StringBuilder rawDisBuilder = new StringBuilder();
                StringBuilder rawDisDPBuilder = new StringBuilder();
                StringBuilder invoiceItemAddonsBuilder = new StringBuilder();
                StringBuilder invoiceItemAddonsDPBuilder = new StringBuilder();
                StringBuilder itemTaxBuilder = new StringBuilder();
                StringBuilder itemTaxDualPricingBuilder = new StringBuilder();
                StringBuilder fixedChargeBuilder = new StringBuilder();
                StringBuilder fixedChargeDualPricingBuilder = new StringBuilder();
                StringBuilder selectedComboItemBuilder = new StringBuilder();
                StringBuilder compositeItemSaleBuilder = new StringBuilder();
                StringBuilder mainPaymentBuilder = new StringBuilder();
                StringBuilder stockBuilder = new StringBuilder();
                StringBuilder dpCreditPaymentsBuilder = new StringBuilder();
                StringBuilder currencyListBuilder = new StringBuilder();
                StringBuilder queryInvoiceSelectedReservations = new StringBuilder();

                // The column list is positional: 56 columns, matched one to one by the 56 values
                // appended to each tuple below. Adding or moving a column means adding or moving
                // its value at the same position, or every later value shifts into the wrong
                // column.
                invoiceItemBuilder.append("INSERT INTO Invoice (InvoiceNumber,MainInvoiceNumber,itemcode,qty,ItemPrice,ItemCost,InvoiceTotal,Discount,InvoiceDate,InvoiceTime,CustomerID,SupplierID,PayMethod,TotalDiscount,taxValue,stockID,customizeTime,TypeNumber,ValueType, ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,Reference,customerCash,customerBalance,cashierName,isBackup,stControlMode,tax_mode,order_type,emp_id,kot_number,credit_amount,is_composite,is_production,kot_target,product_tax, flag_delete,item_remark,is_combo,start_date_time,license_key,unique_id,bill_note,invoice_number_reference, originalLineNo,temp_invoice_number,is_restructuring,version_code,is_channelwise_order,order_channel,system_unique_id,order_reference_number,order_reference_id,subtotal, is_foc) VALUES ");
                invoiceItemDualPricingBuilder.append("INSERT INTO invoice_dual_pricing(InvoiceNumber,originalLineNo,itemcode,ItemPrice,ItemCost,ItemQty, dual_pricing_value_type,dual_pricing_value,is_composite,is_production,is_combo,subtotal,InvoiceTotal,invoice_date_time,cashierName,bill_type,version_code,location_id,license_key) VALUES ");
                // REPLACE INTO deletes any existing row that clashes on a unique key before
                // inserting, so saving the same discount rows again overwrites them. The
                // dual-price discount table uses plain INSERT instead.
                discountBuilder.append("REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
                discountDPBuilder.append("INSERT INTO InvoiceDiscountDualPrice (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
                itemPortionDisBuilder.append("REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
                itemPortionDisDPBuilder.append("INSERT INTO InvoiceDiscountDualPrice (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
                rawDisBuilder.append("REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
                rawDisDPBuilder.append("INSERT INTO InvoiceDiscountDualPrice (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ");
                invoiceItemAddonsBuilder.append("INSERT INTO InvoiceItemAddons (code,MainInvoiceNumber,cost,price,date_time,isBackup,status,create_user,qty,license_key,unique_id,location_id,bill_type,originalLineNo,is_restructuring,version_code,item_qty) VALUES ");
                invoiceItemAddonsDPBuilder.append("INSERT INTO InvoiceItemAddonsDualPrice (code,MainInvoiceNumber,cost,price,date_time,isBackup,status,create_user,qty,license_key,location_id,bill_type,originalLineNo,is_restructuring,version_code,item_qty) VALUES ");
                itemTaxBuilder.append("INSERT INTO InvoiceTax (tax_code,product_code,invoice_number,tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id,bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ");
                itemTaxDualPricingBuilder.append("INSERT INTO InvoiceTaxDualPrice (tax_code,product_code,invoice_number,tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id,bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge) VALUES ");
                fixedChargeBuilder.append("INSERT INTO InvoiceTax (tax_code,product_code,invoice_number,tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id,bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ");
                fixedChargeDualPricingBuilder.append("INSERT INTO InvoiceTaxDualPrice (tax_code,product_code,invoice_number,tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id,bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge) VALUES ");
                selectedComboItemBuilder.append("INSERT INTO SelectedComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,seperate_item_qty,stock_id,item_qty,isBackup,item_addons,license_key,unique_id,is_composite,is_production,location_id,bill_type,originalLineNo,is_restructuring,version_code) VALUES ");
                compositeItemSaleBuilder.append("INSERT INTO CompositeItemSale (mainInvoiceNumber,item_qty,item_code,crn_qty,stock_id,is_delete,isBackup,license_key,unique_id,seperate_item_qty,location_id,bill_type,originalLineNo,is_restructuring,version_code) VALUES");
                mainPaymentBuilder.append("REPLACE INTO PaymentMethod (InvoiceNumber,PaymentType,Amount,PaymentReference,Cashier,DateTime,flag_delete,flag_upload,Balance,isBackup,is_advance,license_key,unique_id,is_rounding,location_id,bill_type,pg_code,is_surcharge,default_surcharge_value,initial_payment_type,is_restructuring,version_code,paid_pos_key,payment_method_name,credit_topup) VALUES");
                dpCreditPaymentsBuilder.append("INSERT INTO dual_pricing_discount_payment (InvoiceNumber,unique_id,license_key,location_id,amount,payment_method,date_time,cashier,bill_type,version_code,payment_method_name) VALUES ");
                stockBuilder.append("INSERT INTO StockTransaction (location_id,item_code,transaction_qty,transaction_type,transaction_reference,transaction_date,transaction_user,average_cost) VALUES ");
                currencyListBuilder.append("REPLACE INTO AlternativeCurrencyWiseSales (app_key,invoice_no,date_time,amount,payment_type,currency_code,currency_rate,Balance,payment_method_name,unique_id) VALUES ");
                queryInvoiceSelectedReservations.append("REPLACE INTO invoice_selected_reservations (license_key,invoice_main_number,table_code,table_name,start_time,end_time,floor_id,no_of_pax,no_of_selected_pax,invoice_date_time,invoice_delete_flag,version_code) VALUES ");

                double creditAmount = 0;
                List<HashMap<String, Double>> shopStockMaps = new ArrayList<>();
                // Sums every payment whose id equals creditPayment, and the same total is written
                // on every invoice row of this receipt. The payment list and each paymentMethodId
                // must be non-null, because equals is called on the id.
                for (PaymentMethod paymentMethod : openBillReceipt.getPaymentMethodList()) {
                    Log.d("DataBase2", "_saveReceiptData_getPaymentMethod_ " + paymentMethod.paymentMethodId);
                    if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditPayment)) {
                        creditAmount += paymentMethod.getPayAmount();
                    }
                }
                Log.d("DataBase2", "_saveReceiptData_size " + (openBillReceipt.getReceiptItemList().size()));
                // Separators start empty and become "," after the first tuple, so the first tuple
                // follows VALUES directly and later ones are comma-joined. Each count records that
                // at least one tuple was added. A header with nothing after VALUES is not valid
                // SQL, so those statements run only when their count is above zero.
                String invoiceSeparator = "";
                String dualPriceSeparator = "";
                String invoiceItemAddonSeparator = "";
                String invoiceItemAddonDPSeparator = "";
                String stockTransactionSeparator = "";
                int invoiceItemAddonsCount = 0;
                int invoiceItemAddonsDPCount = 0;
                int invoiceItemDualPricingCount = 0;
                int comboItemSaleCount = 0;
                int stockTransactionCount = 0;
                String selectedComboItemSeparate = "";
                for (ReceiptItem1 receiptItem1 : openBillReceipt.getReceiptItemList()) {
                    invoiceItemBuilder.append(invoiceSeparator);
                    invoiceItemBuilder.append("(");

                    // Appended without quotes, so the invoice number must render as a plain SQL
                    // literal such as a number. The other text values go through sqlEscapeString,
                    // which wraps them in single quotes and doubles embedded quotes, e.g. O'Neil
                    // becomes 'O''Neil'.
                    invoiceItemBuilder.append(openBillReceipt.getInvoiceNumber());
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem1.getProductCode()));
                    invoiceItemBuilder.append(",");
                    // Quantity is stored scaled by 1000 as a double, e.g. 1.5 units is written as
                    // 1500.0.
                    invoiceItemBuilder.append((receiptItem1.getSelectedQuantity() * 1000.0));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(receiptItem1.getItemPrice());
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(calAvgCost(db, receiptItem1));
                    invoiceItemBuilder.append(",");
                    // The receipt grand total, not a line total, is repeated on every item row.
                    invoiceItemBuilder.append(openBillReceipt.getReceiptWrapper().getReceiptGrandTotal());
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(mdate));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(mTime));
                    invoiceItemBuilder.append(",");
                    // getCustomer() must be non-null.
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCustomer().getCustomerId()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString("COM1"));
                    invoiceItemBuilder.append(","); // supplier id
                    // PayMethod is always multiPayment here. The individual payments are written
                    // to the PaymentMethod table below.
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(PaymentMethod.multiPayment));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem1.getStockId()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(Constant.typeReceiptItem);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(Discount1.DISCOUNT_TYPE_PERCENTAGE));
                    invoiceItemBuilder.append(","); //value type
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString("0.0/0"));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCashier()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0);
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(receiptItem1.getStockControl());
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString("Exclude"));
                    invoiceItemBuilder.append(","); // tax type
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getOrderType()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getOtherEmployeeId())); // emp id
                    invoiceItemBuilder.append(",");
                    // This dereferences getEmployeeAssigned(), so the receipt must carry a
                    // non-null employee even though emp_id comes from ReceiptDynamicData.
                    Log.d("DataBase2", "_saveReceiptData_ " + (openBillReceipt.getEmployeeAssigned().getId()));
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getKotNumber())); //kot
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(creditAmount); //credit amount
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(receiptItem1.getIsComposite()); //is composite
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(receiptItem1.getIsProduction()); //is production
                    invoiceItemBuilder.append(",");
                    // Written to the kot_target column.
                    invoiceItemBuilder.append(receiptItem1.getIsKot()); //is kot
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString("")); //product tax
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(0); // flag delete
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem1.getItemRemark()));
                    invoiceItemBuilder.append(","); // item remark
                    invoiceItemBuilder.append(receiptItem1.getIsCombo()); // is combo
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime())); // start time
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey())); // license key
                    invoiceItemBuilder.append(",");
                    // originalLineNo fills both unique_id and originalLineNo, so the two columns
                    // always match for a line.
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem1.getOriginalLineNo())); // unique id
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getBillNote())); // bill note
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getInvoiceNumberReference())); // invoice number reference
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem1.getOriginalLineNo())); // original line no
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getTempInvoiceNumber())); // temp invoice number
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(1); // restructuring
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(3235); // version code
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(ReceiptDynamicData.getInstance().getEComOrder().getEComChannelWiseOrder());
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getEComOrder().geteComChannelChannelCode()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getEComOrder().getEComSystemUniqueId()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getEComOrder().getEComReferenceNumber()));
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getEComOrder().getEComReferenceId()));
                    invoiceItemBuilder.append(",");
                    // Only the subtotal is rounded to the profile's decimal places. Prices and
                    // totals are written as they are held.
                    invoiceItemBuilder.append(Utility.round(openBillReceipt.getReceiptWrapper().getReceiptTaxableSubtotal(), ProfileData.getInstance().getDecimalPlaces())); // subtotal
                    invoiceItemBuilder.append(",");
                    invoiceItemBuilder.append(openBillReceipt.getIsFoc());
                    invoiceItemBuilder.append(")");

                    // Addon tuples are collected per line. An empty string means the line has no
                    // addons, and it adds no tuple or separator.
                    String invoiceItem = insertInvoiceItemAddons(ProfileData.getInstance().getAppKey(), openBillReceipt, receiptItem1);
                    if (!invoiceItem.isEmpty()) {
                        invoiceItemAddonsBuilder.append(invoiceItemAddonSeparator);
                        invoiceItemAddonsBuilder.append(invoiceItem);
                        invoiceItemAddonsCount++;
                        invoiceItemAddonSeparator = ",";
                    }

                    invoiceItem = DualPriceWriteDB.insertInvoiceItemAddons(ProfileData.getInstance().getAppKey(), openBillReceipt, receiptItem1);
                    if (!invoiceItem.isEmpty()) {
                        invoiceItemAddonsDPBuilder.append(invoiceItemAddonDPSeparator);
                        invoiceItemAddonsDPBuilder.append(invoiceItem);
                        invoiceItemAddonsDPCount++;
                        invoiceItemAddonDPSeparator = ",";
                    }

                    String selectedComboItemString = insertSelectedComboItem(ProfileData.getInstance().getAppKey(), openBillReceipt, receiptItem1);
                    if (!selectedComboItemString.isEmpty()) {
                        selectedComboItemBuilder.append(selectedComboItemSeparate);
                        selectedComboItemBuilder.append(selectedComboItemString);
                        comboItemSaleCount++;
                        selectedComboItemSeparate = ",";
                    }
                    //Update Stock
                    Log.d("DataBase2", "saveReceiptData: getStockControl: "+receiptItem1.getStockControl());
                    // A stock map is kept for every item, even when its transaction tuple is
                    // empty, and updateShopStock receives the full list.
                    StockTransactionQuery stockTransactionQuery = addStockTransaction(openBillReceipt, receiptItem1, Constant.STOCK_TRANSACTION_TYPE_CREATE_INVOICE, openBillReceipt.getMainInvoiceNumber());
                    shopStockMaps.add(stockTransactionQuery.getMap());
                    if (!stockTransactionQuery.getQuery().isEmpty()) {
                        stockBuilder.append(stockTransactionSeparator);
                        stockBuilder.append(stockTransactionQuery.getQuery());
                        stockTransactionCount++;
                        stockTransactionSeparator = ",";
                    }
                    // Dual-price tuples are built per line alongside the main row and run as a
                    // separate statement into invoice_dual_pricing.
                    String dualPricingQuery = DualPriceWriteDB.insertInvoiceDualPricing(openBillReceipt, receiptItem1);
                    if(!dualPricingQuery.isEmpty()) {
                        invoiceItemDualPricingBuilder.append(dualPriceSeparator);
                        invoiceItemDualPricingBuilder.append(dualPricingQuery);
                        invoiceItemDualPricingCount++;
                        dualPriceSeparator = ",";
                    }
                    invoiceSeparator = ",";
                }
                Log.d("DataBase2", "_saveReceiptData_ " + invoiceItemBuilder);

                // insertBulkDiscount returns the whole comma-joined tuple list, so it is appended
                // once with no separator. An empty string means there are no discounts of that
                // kind, and the statement is skipped.
                String lineDiscountQuery = insertBulkDiscount(ProfileData.getInstance().getAppKey(), openBillReceipt.getReceiptWrapper().getLineDiscountList(), openBillReceipt);
                if (!lineDiscountQuery.isEmpty()) {
                    discountBuilder.append(lineDiscountQuery);
                }

                String lineDiscountDPQuery = DualPriceWriteDB.insertBulkDiscount(ProfileData.getInstance().getAppKey(), openBillReceipt.getReceiptDualPriceWrapper().getLineDiscountList(), openBillReceipt);
                if (!lineDiscountDPQuery.isEmpty()) {
                    discountDPBuilder.append(lineDiscountDPQuery);
                }

                String portionDiscountQuery = insertBulkDiscount(ProfileData.getInstance().getAppKey(), openBillReceipt.getReceiptWrapper().getReceiptDiscountPortionList(), openBillReceipt);
                if (!portionDiscountQuery.isEmpty()) {
                    itemPortionDisBuilder.append(portionDiscountQuery);
                }

                String portionDiscountDPQuery = DualPriceWriteDB.insertBulkDiscount(ProfileData.getInstance().getAppKey(), openBillReceipt.getReceiptDualPriceWrapper().getReceiptDiscountPortionList(), openBillReceipt);
                if (!portionDiscountDPQuery.isEmpty()) {
                    itemPortionDisDPBuilder.append(portionDiscountDPQuery);
                }

                String rawDiscountQuery = insertBulkDiscount(ProfileData.getInstance().getAppKey(), openBillReceipt.getReceiptWrapper().getRawReceiptDiscountList(), openBillReceipt);
                if (!rawDiscountQuery.isEmpty()) {
                    rawDisBuilder.append(rawDiscountQuery);
                }

                String rawDiscountDPQuery = DualPriceWriteDB.insertBulkDiscount(ProfileData.getInstance().getAppKey(), openBillReceipt.getReceiptDualPriceWrapper().getRawReceiptDiscountList(), openBillReceipt);
                if (!rawDiscountDPQuery.isEmpty()) {
                    rawDisDPBuilder.append(rawDiscountDPQuery);
                }

                int itemTaxCount = 0;
                List<ItemTax> itemTaxList = openBillReceipt.getReceiptWrapper().getItemTaxList();
                String query = insertInvoiceItemTax(ProfileData.getInstance().getAppKey(), openBillReceipt, itemTaxList);
                if (!query.isEmpty()) {
                    itemTaxBuilder.append(query);
                    // The helper returns all tax tuples at once, so this count is only a 0 or 1
                    // flag.
                    itemTaxCount = 1;
                }

                int itemTaxDualPricingCount = 0;
                List<ItemTax> dualPriceItemTaxList = openBillReceipt.getReceiptDualPriceWrapper().getItemTaxList();
                query = DualPriceWriteDB.insertInvoiceItemTax(ProfileData.getInstance().getAppKey(), openBillReceipt, dualPriceItemTaxList);
                Log.d("DataBase2", "_saveReceiptData_cssss_ " + (query));
                if (!query.isEmpty()) {
                    itemTaxDualPricingBuilder.append(query);
                    itemTaxDualPricingCount = 1;
                }

                int compositeItemSaleCount = 0;
                query = insertCompositeItem(ProfileData.getInstance().getAppKey(), openBillReceipt, compositeTableId);
                if (!query.isEmpty()) {
                    compositeItemSaleBuilder.append(query);
                    compositeItemSaleCount = 1;
                }
                Log.d("DataBase2", "_saveReceiptData_asass " + (2));
                String fixedChargeQuery = insertFixedCharge(ProfileData.getInstance().getAppKey(), openBillReceipt);
                if (!fixedChargeQuery.isEmpty()) {
                    fixedChargeBuilder.append(fixedChargeQuery);
                }
                String fixedChargeDPQuery = DualPriceWriteDB.insertFixedCharge(ProfileData.getInstance().getAppKey(), openBillReceipt);
                if (!fixedChargeDPQuery.isEmpty()) {
                    fixedChargeDualPricingBuilder.append(fixedChargeDPQuery);
                }

                int paymentMethodCount = 0;
                query = insertPaymentMethods(db, ProfileData.getInstance().getAppKey(), openBillReceipt);
                if (!query.isEmpty()) {
                    mainPaymentBuilder.append(query);
                    paymentMethodCount = 1;
                }

                int dpleDiscountPaymentCount = 0;
                query = DualPriceWriteDB.insertInvoiceDualPricingDiscount(openBillReceipt);
                if (!query.isEmpty()) {
                    dpCreditPaymentsBuilder.append(query);
                    dpleDiscountPaymentCount = 1;
                }

                int currencyCount = 0;
                query = insertAlterCurrencyWiseSales(ProfileData.getInstance().getAppKey(), openBillReceipt);
                if (!query.isEmpty()) {
                    currencyListBuilder.append(query);
                    currencyCount = 1;
                }

                String reservationQuery = addReservationInvoice(openBillReceipt);
                if (!reservationQuery.isEmpty()) {
                    queryInvoiceSelectedReservations.append(reservationQuery);
                }

                // The Invoice statement runs first and has no count check, so it runs even when no
                // item tuple was added.
                queryRecord.put("Invoice", executeQueryWithErrorReporting(db, invoiceItemBuilder.toString()));
                if (invoiceItemDualPricingCount > 0) {
                    queryRecord.put("invoice_dual_pricing", executeQueryWithErrorReporting(db, invoiceItemDualPricingBuilder.toString()));
                }
                if (invoiceItemAddonsCount > 0) {
                    queryRecord.put("InvoiceItemAddons", executeQueryWithErrorReporting(db, invoiceItemAddonsBuilder.toString()));
                }
                if (invoiceItemAddonsDPCount > 0) {
                    queryRecord.put("InvoiceItemAddonsDualPrice", executeQueryWithErrorReporting(db, invoiceItemAddonsDPBuilder.toString()));
                }
                // Line, portion and raw discounts all go to InvoiceDiscount and report under the
                // same key, so the map keeps only the result of the last one executed. The same
                // holds for InvoiceDiscountDualPrice. It also holds for InvoiceTax and
                // InvoiceTaxDualPrice, where the fixed charge result replaces the item tax result.
                if (!lineDiscountQuery.isEmpty()) {
                    queryRecord.put("InvoiceDiscount", executeQueryWithErrorReporting(db, discountBuilder.toString()));
                }
                if (!lineDiscountDPQuery.isEmpty()) {
                    queryRecord.put("InvoiceDiscountDualPrice", executeQueryWithErrorReporting(db, discountDPBuilder.toString()));
                }

                if (!portionDiscountQuery.isEmpty()) {
                    queryRecord.put("InvoiceDiscount", executeQueryWithErrorReporting(db, itemPortionDisBuilder.toString()));
                }

                if (!portionDiscountDPQuery.isEmpty()) {
                    queryRecord.put("InvoiceDiscountDualPrice", executeQueryWithErrorReporting(db, itemPortionDisDPBuilder.toString()));
                }

                if (!rawDiscountQuery.isEmpty()) {
                    queryRecord.put("InvoiceDiscount", executeQueryWithErrorReporting(db, rawDisBuilder.toString()));
                }

                if (!rawDiscountDPQuery.isEmpty()) {
                    queryRecord.put("InvoiceDiscountDualPrice", executeQueryWithErrorReporting(db, rawDisDPBuilder.toString()));
                }

                if (itemTaxCount > 0) {
                    queryRecord.put("InvoiceTax", executeQueryWithErrorReporting(db, itemTaxBuilder.toString()));
                }
                if (itemTaxDualPricingCount > 0) {
                    queryRecord.put("InvoiceTaxDualPrice", executeQueryWithErrorReporting(db, itemTaxDualPricingBuilder.toString()));
                }
                if (!fixedChargeQuery.isEmpty()) {
                    queryRecord.put("InvoiceTax", executeQueryWithErrorReporting(db, fixedChargeBuilder.toString()));
                }
                if (!fixedChargeDPQuery.isEmpty()) {
                    queryRecord.put("InvoiceTaxDualPrice", executeQueryWithErrorReporting(db, fixedChargeDualPricingBuilder.toString()));
                }
                if (comboItemSaleCount > 0) {
                    queryRecord.put("SelectedComboItem", executeQueryWithErrorReporting(db, selectedComboItemBuilder.toString()));
                }
                if (compositeItemSaleCount > 0) {
                    queryRecord.put("CompositeItemSale", executeQueryWithErrorReporting(db, compositeItemSaleBuilder.toString()));
                }
                if (paymentMethodCount > 0) {
                    queryRecord.put("PaymentMethod", executeQueryWithErrorReporting(db, mainPaymentBuilder.toString()));
                }
                if (dpleDiscountPaymentCount > 0) {
                    queryRecord.put("dual_pricing_discount_payment", executeQueryWithErrorReporting(db, dpCreditPaymentsBuilder.toString()));
                }
                // ShopStock is updated only when at least one StockTransaction tuple was written.
                // It runs after that insert and inside the same transaction.
                if (stockTransactionCount > 0) {
                    queryRecord.put("StockTransaction", executeQueryWithErrorReporting(db, stockBuilder.toString()));
                    String shopStockQuery = updateShopStock(shopStockMaps);
                    Log.d("DataBase2", "_saveReceiptData_shopStockUpdate " + (shopStockQuery));
                    queryRecord.put("ShopStock", executeQueryWithErrorReporting(db, shopStockQuery));
                }

                // The signature is saved inside the transaction block, but its outcome is not
                // recorded in the map.
                if (openBillReceipt.getReceiptSignature() != null) {
                    saveSignature(openBillReceipt.getReceiptSignature());
                }

                if (currencyCount > 0) {
                    queryRecord.put("AlternativeCurrencyWiseSales", executeQueryWithErrorReporting(db, currencyListBuilder.toString()));
                }

                if (!reservationQuery.isEmpty()) {
                    queryRecord.put("invoice_selected_reservations", executeQueryWithErrorReporting(db, queryInvoiceSelectedReservations.toString()));
                    // The reservation statement is also passed to addInsertQueryResult with this
                    // receipt's main invoice number and date-time.
                    addInsertQueryResult(db, "invoice_selected_reservations", queryInvoiceSelectedReservations.toString(), openBillReceipt.getMainInvoiceNumber(), openBillReceipt.getDateTime(), 0);
                }

            }
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
        // Reached only when no exception left the try block. It pairs with openDatabase at the
        // start.
        DatabaseManager.getInstance().closeDatabase();
        return queryRecord;
    }

}
