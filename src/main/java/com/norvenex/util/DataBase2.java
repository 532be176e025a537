package com.norvenex.util;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.Category;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.PricingPlan;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {

    private static final String TAG = "DataBase2" ;
    /**
     * These fragments start with " AND " and must be appended after an existing WHERE clause. This
     * one keeps manual_tax_status 0, 1 and 3.
     */
    public static final String excludeOffAllTaxCharges = " AND (manual_tax_status = 0 OR manual_tax_status = 3 OR manual_tax_status = 1 ) ";
    /**
     * Keeps manual_tax_status 0 and 1.
     */
    public static final String excludeOffTaxes = " AND (manual_tax_status = 0 OR manual_tax_status = 1) ";
    /**
     * Keeps manual_tax_status 0 and 3.
     */
    public static final String excludeOffFixedCharges = " AND (manual_tax_status = 0 OR manual_tax_status = 3) ";
    public static OpenBillReceipt getOnGoingReceipt(String mainInvoiceNumber){
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Log.d(TAG, "_getOnGoingReceipt_init ");

        OpenBillReceipt openBillReceipt = new OpenBillReceipt();
        openBillReceipt.setMainInvoiceNumber(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber());
        openBillReceipt.setTempInvoiceNumber(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber());
        openBillReceipt.setReceiptPaymentProcessingType(ReceiptDynamicData.getInstance().getReceiptPaymentProcessingType());
        openBillReceipt.setReceiptType(ReceiptDynamicData.getInstance().getReceiptType());
        openBillReceipt.setReceiptPrintingType(ReceiptDynamicData.getInstance().getReceiptPrintingType());

        openBillReceipt.setReceiptItemList(getOnGoingItemListSimple(database));
        openBillReceipt.setCustomer(getCustomerSimple(database, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(ReceiptDynamicData.getInstance().getCustomerId()))));
        openBillReceipt.setEmployeeAssigned(getEmployee(database, ReceiptDynamicData.getInstance().getOtherEmployeeId()));

        openBillReceipt.setOriginalLicenseKey(ReceiptDynamicData.getInstance().getOriginalLicenseKey());
        openBillReceipt.setCashier(ReceiptDynamicData.getInstance().getCashier());
        // Voucher receipts always carry an empty order type.
        openBillReceipt.setOrderType(openBillReceipt.isVoucherReceipt() ? "" : ReceiptDynamicData.getInstance().getOrderType());

        openBillReceipt.setInvoiceLastAction("CREATE");


        // A voucher receipt uses the item count for both the item and the quantity totals.
        if (openBillReceipt.isVoucherReceipt()){
            double pos_qty  =  (double)getNumberOfItems(database, openBillReceipt.getMainInvoiceNumber(), "InvoiceTemp", "");
            openBillReceipt.setNumberOfItem(pos_qty);
            openBillReceipt.setNumberOfQty(pos_qty);
        }else {
            openBillReceipt.setNumberOfItem((double) getNumberOfItems(database, openBillReceipt.getMainInvoiceNumber(), "InvoiceTemp", ""));
            openBillReceipt.setNumberOfQty((double) getNumberOfQty(database, openBillReceipt.getMainInvoiceNumber(), "InvoiceTemp", ""));

        }

        openBillReceipt.setPaymentMethodList(getAllTempPaymentMethods(database));
        openBillReceipt.setPaymentDataList(getSplitPaymentData(database));
        openBillReceipt.setLastSplitPaymentList(getLastSplitPayments(database));
        openBillReceipt.setDualPriceDiscountList(getAllDualPriceDiscountTemp(database));
        // This and the other SingletonReceipt reads below take values from the receipt already
        // held there. The new receipt is stored only at the end, so any such read moved after
        // setReceipt would get the new object's own unset fields.
        openBillReceipt.setReceiptName(SingletonReceipt.getInstance().getReceipt().getReceiptName());

        openBillReceipt.setAlternativeCurrencyWiseSalesList(getAllTempAlterCurrencyWiseSales(database ));
        // Invoice-level discounts are the rows with an empty originalLineNo. They are ordered
        // percentage first, then value, then the rest, each by numeric discount_ref ascending.
        openBillReceipt.setDiscountList(getDiscountListSimple(database, "SELECT id,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,originalLineNo,license_key,discount_record_type FROM InvoiceDiscountTemp WHERE originalLineNo = ''  ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC"));
        openBillReceipt.setFixedCharges(getReceiptFixedChargeList(database));

        openBillReceipt.setEComReferenceId(SingletonReceipt.getInstance().getReceipt().getEComReferenceId());
        openBillReceipt.setEComReferenceNumber(SingletonReceipt.getInstance().getReceipt().getEComReferenceNumber());
        openBillReceipt.setEComSystemUniqueId(SingletonReceipt.getInstance().getReceipt().getEComSystemUniqueId());
        openBillReceipt.setEComChannelWiseOrder(SingletonReceipt.getInstance().getReceipt().getEComChannelWiseOrder());
        openBillReceipt.seteComChannelChannelCode(SingletonReceipt.getInstance().getReceipt().geteComChannelChannelCode());
        openBillReceipt.setBillNote(SingletonReceipt.getInstance().getReceipt().getBillNote());
        openBillReceipt.setSelectedReservationList(ReceiptDynamicData.getInstance().getSelectedReservation());

        openBillReceipt.getCoTimeDTO().setStartDate(ReceiptDynamicData.getInstance().getCustomerOrderDueDate());

        // Replaces the employee loaded from the database earlier with the one on the receipt
        // currently in SingletonReceipt.
        openBillReceipt.setEmployeeAssigned(SingletonReceipt.getInstance().getReceipt().getEmployeeAssigned());
        Log.d(TAG, "getOnGoingReceipt_sss_ "+openBillReceipt.getSelectedReservationList().size());

        // isFoc is set to 1 as soon as one payment method is flagged, and is never reset to 0
        // here. A null list leaves it untouched.
        if (openBillReceipt.getPaymentMethodList() != null){
            for (PaymentMethod paymentMethod : openBillReceipt.getPaymentMethodList()){
                if (paymentMethod.isFoc == 1){
                    openBillReceipt.setIsFoc(1);
                    break;
                }
            }
        }



        // Every query in this method runs on the handle opened above, so all of them must come
        // before this close.
        DatabaseManager.getInstance().closeDatabase();
        // Must stay after every read from SingletonReceipt above, since this replaces the receipt
        // those reads copy from.
        SingletonReceipt.getInstance().setReceipt(openBillReceipt);
        return openBillReceipt;
    }

    private static List<ReceiptItem1> getOnGoingItemListSimple(SQLiteDatabase database) {
        String selectOnGoingItem = "";

        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValue();
            ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValueType();
        }



        if(VoucherDB.isVoucherInvoice(database)){
            // This branch reads InvoiceTemp alone, with no Product join. Product-side columns such
            // as price, taxcode or category_name are therefore not in this cursor.
            selectOnGoingItem = "SELECT InvoiceTemp.id, InvoiceTemp.InvoiceNumber, InvoiceTemp.originalLineNo," +
                    "InvoiceTemp.qty," +
                    "InvoiceTemp.itemcode," +
                    "InvoiceTemp.stockID," +
                    "InvoiceTemp.itemprice," +
                    "InvoiceTemp.itemcost," +
                    "InvoiceTemp.kot_target," +
                    "InvoiceTemp.kot_note," +
                    "InvoiceTemp.item_remark," +
                    "InvoiceTemp.item_order," +
                    "InvoiceTemp.item_insert_or_update, InvoiceTemp.pricingPlanID, InvoiceTemp.itemname, InvoiceTemp.is_voucher FROM InvoiceTemp GROUP BY InvoiceTemp.originalLineNo ORDER BY InvoiceTemp.id DESC";
        }else {
            selectOnGoingItem = "SELECT " +
                    "    InvoiceTemp.id, " +
                    "    InvoiceTemp.InvoiceNumber, " +
                    "    InvoiceTemp.originalLineNo," +
                    "   InvoiceTemp.qty," +
                    "   InvoiceTemp.itemcode," +
                    "   InvoiceTemp.stockID," +
                    "   InvoiceTemp.itemprice," +
                    "   InvoiceTemp.itemcost," +
                    "   InvoiceTemp.kot_target," +
                    "   InvoiceTemp.kot_note," +
                    "   InvoiceTemp.item_remark," +
                    "   InvoiceTemp.item_order," +
                    "   InvoiceTemp.kot_set_id," +
                    "   InvoiceTemp.item_insert_or_update," +
                    "   InvoiceTemp.itemname, " +
                    "    InvoiceTemp.is_voucher, " +
                    "    Product.taxcode," +
                    "   Product.product_name," +
                    "   Product.measurement," +
                    "   Product.is_composite," +
                    "   Product.is_combo," +
                    "   Product.stock_control," +
                    "   Product.is_production," +
                    "   Product.vat_product, " +
                    "    Product.price, " +
                    "    Product.price_change, " +
                    "    InvoiceTemp.pricingPlanID," +
                    "   Product.is_ebt," +
                    "   Product.is_variant, " +
                    "    Product.variant_product_code, " +
                    "    measurement.weight_scale_enable AS weight_scale_enable, " +
                    "    IFNULL(Category.category_name, '') AS category_name, " +
                    "    IFNULL(Category.item_classification_code, '') AS item_classification_code " +
                    "FROM " +
                    "    InvoiceTemp " +
                    "INNER JOIN " +
                    "    Product ON InvoiceTemp.itemcode = Product.product_code " +
                    "LEFT JOIN " +
                    "    measurement ON Product.measurement = measurement.name " +
                    "LEFT JOIN " +
                    "    Category ON Product.category = Category.category_name " +
                    "WHERE " +
                    "    InvoiceTemp.kot_item_status != "+ ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL +
                    " GROUP BY InvoiceTemp.originalLineNo " +
                    "ORDER BY " +
                    "    InvoiceTemp.id DESC";
        }

        Log.d(TAG, "_getOnGoingItemListSimple_ " + selectOnGoingItem);
        return getOnGoingItemListSimple(database,selectOnGoingItem);
    }


    /**
     * Counts every InvoiceTemp row, including ones with the edit-cancel status that the item list
     * leaves out.
     */
    public static boolean isCartEmpty() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT * FROM InvoiceTemp";
        Cursor cursor = database.rawQuery(query, null);
        boolean isCartEmpty = (cursor.getCount() == 0);
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return isCartEmpty;
    }


    private static List<ReceiptItem1> getOnGoingItemListSimple(SQLiteDatabase database, String selectOnGoingItem) {

        Cursor cursor = database.rawQuery(selectOnGoingItem, null);
        List<ReceiptItem1> receiptItemListFrom = new ArrayList<>();

        Log.d(TAG, "_getOnGoingItemListSimple_ before add data : " + cursor.getCount()+ " - " + selectOnGoingItem);
        // An empty cursor gives an empty list, never null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String originalLineNo = getString(cursor, "originalLineNo");
                Log.d(TAG, "_getOnGoingItemListSimple_ "+ originalLineNo);
                // Rows with a null originalLineNo are skipped, so the list can be shorter than the
                // cursor count.
                if (originalLineNo != null) {
                    ReceiptItem1 receiptItem = new ReceiptItem1();
                    receiptItem.setId(getInt(cursor, "id"));
                    receiptItem.setMainInvoiceNumber(getString(cursor, "InvoiceNumber"));
                    receiptItem.setProductCode(getString(cursor, "itemcode"));

                    // Get product name from InvoiceTemp first, fallback to Product table
                    String productName = getString(cursor, "itemname");
                    // The name stored on the temp row takes priority. The product name is used
                    // only when that value is blank.
                    if(productName.isBlank()){
                        productName  = getString(cursor, "product_name");
                    }
                    receiptItem.setProductName(productName);

                    int is_voucher=getInt(cursor,"is_voucher");
                    receiptItem.setIsVoucher(is_voucher==Constant.THIS_IS_VOUCHER);




                    receiptItem.setMeasurement(getString(cursor, "measurement"));
                    // Quantity is stored times 1000. For example, a stored 1500 becomes 1.5, and
                    // this scaled value is also passed on to the composite lookup below.
                    receiptItem.setSelectedQuantity((getDouble(cursor, "qty"))/1000);
                    receiptItem.setStockId(getString(cursor, "stockID"));
                    receiptItem.setItemPrice(getDouble(cursor, "itemprice"));
                    receiptItem.setPrice(getDouble(cursor, "price"));
                    receiptItem.setPriceChange(getInt(cursor, "price_change"));
                    // A positive itemprice becomes the source of the dual price when the product
                    // has no list price (0) or allows price change (1). Otherwise the product's
                    // own price is used. For example, itemprice 12 with price 0 goes through
                    // reverseDualPricing.
                    if (receiptItem.getItemPrice() > 0 && (receiptItem.getPrice() == 0 || receiptItem.getPriceChange() == 1)) {
                        receiptItem.setItemDualPrice(CommonMethod.reverseDualPricing(getDouble(cursor, "itemprice")));
                    } else {
                        receiptItem.setItemDualPrice(getDouble(cursor, "price"));
                    }
                    receiptItem.setItemCost(getDouble(cursor, "itemcost"));
                    receiptItem.setStockControl(getInt(cursor, "stock_control"));
                    receiptItem.setIsComposite(getInt(cursor, "is_composite"));
                    receiptItem.setIsCombo(getInt(cursor, "is_combo"));
                    receiptItem.setIsProduction(getInt(cursor, "is_production"));
                    receiptItem.setIsKot(getInt(cursor, "kot_target"));
                    receiptItem.setKotNote(getString(cursor, "kot_note"));
                    receiptItem.setIsVatProduct(getInt(cursor, "vat_product"));
                    receiptItem.setItemRemark(getString(cursor, "item_remark"));
                    receiptItem.setItemOrder(getInt(cursor, "item_order"));
                    receiptItem.setTaxCode(getString(cursor, "taxcode"));
                    receiptItem.setInsertUpdate(getInt(cursor, "item_insert_or_update"));
                    receiptItem.setKotStatus(getInt(cursor, "kot_item_status"));
                    receiptItem.setIsEbt(getInt(cursor, "is_ebt"));
                    receiptItem.setIsVariant(getInt(cursor, "is_variant"));
                    receiptItem.setVariantProductCode(getString(cursor, "variant_product_code"));
                    receiptItem.setWeightScaleAvailable(cursor.getInt(getColumnIndex(cursor,"weight_scale_enable")));
                    String pricingPlanId = getString(cursor, "pricingPlanID");
                    // An empty pricingPlanID means no plan. Otherwise only the plan id is filled
                    // in.
                    if (!pricingPlanId.isEmpty()){
                        PricingPlan pricingPlan = new PricingPlan();
                        pricingPlan.setPlanID(pricingPlanId);
                        receiptItem.setPricingPlan(pricingPlan);
                    }
                    receiptItem.setOriginalLineNo(originalLineNo);
                    Category category = new Category();
                    category.setCategoryName(getString(cursor, "category_name"));
                    category.setCategoryCode(getString(cursor, "item_classification_code"));
                    receiptItem.setCategory(category);
                    receiptItem.setKOTSetId(getString(cursor, "kot_set_id"));

                    Log.d(TAG, "_getOnGoingItemListSimple_ ");

                    // The line number is quoted and escaped once here, then reused in the
                    // modifier, discount and combo queries.
                    String quotedLineNo = DatabaseUtils.sqlEscapeString(originalLineNo);
                    String getModifierQuery = "SELECT InvoiceItemAddonsTemp.id,InvoiceItemAddonsTemp.code,InvoiceItemAddonsTemp.cost,InvoiceItemAddonsTemp.price,InvoiceItemAddonsTemp.qty,InvoiceItemAddonsTemp.originalLineNo,InvoiceItemAddonsTemp.license_key,Addons.name FROM InvoiceItemAddonsTemp INNER JOIN Addons ON InvoiceItemAddonsTemp.code = Addons.code WHERE originalLineNo = " + quotedLineNo;
                    Log.d(TAG, "_getAllReceipt_ " + getModifierQuery);
                    receiptItem.setModifierList(getModifierListSimple(database,getModifierQuery));

                    String selectDiscount = "SELECT id,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,originalLineNo,license_key,discount_record_type FROM InvoiceDiscountTemp WHERE originalLineNo = " + quotedLineNo + "  ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC";
                    Log.d(TAG, "_getAllReceipt_ " + selectDiscount);
                    receiptItem.setDiscountList(getDiscountListSimple(database,selectDiscount));

                    // The LEFT JOIN on ShopStock can return one row per stock record. GROUP BY id
                    // collapses them to one row per combo entry, and which stock_id survives is
                    // not defined.
                    String comboItemQuery = "SELECT SelectedTempComboItem.id,SelectedTempComboItem.combo_code,SelectedTempComboItem.pool_id,PoolTable.pool_name,SelectedTempComboItem.product_code,SelectedTempComboItem.item_qty,SelectedTempComboItem.is_composite,SelectedTempComboItem.is_production,SelectedTempComboItem.originalLineNo,Product.product_name,IFNULL(ShopStock.stock_id,'') AS stock_id FROM SelectedTempComboItem INNER JOIN Product ON SelectedTempComboItem.product_code = Product.product_code LEFT JOIN ShopStock ON Product.product_code = ShopStock.product_code LEFT JOIN PoolTable on PoolTable.pool_id=SelectedTempComboItem.pool_id WHERE originalLineNo = " + quotedLineNo + " GROUP BY SelectedTempComboItem.id";
                    Log.d(TAG, "_getAllReceipt_ " + comboItemQuery);
                    receiptItem.setComboItemList(getOnGoingComboListSimple(database, comboItemQuery));

                    // This takes the whole item, so it runs after the item's fields and child
                    // lists are set.
                    receiptItem.setItemTaxList(getAddedTaxesOnGoing(database, receiptItem));

                    receiptItem.setCompositeItemList(getCompositeItemList(
                            receiptItem.getProductCode(),
                            receiptItem.getSelectedQuantity(),
                            database));


                    receiptItemListFrom.add(receiptItem);
                }
            } while (cursor.moveToNext());
        }

        Log.d(TAG, "_getOnGoingItemListSimple_ after add data");
        cursor.close();
        Log.d(TAG, "_getOnGoingItemListSimple_ " + receiptItemListFrom.size());
        return receiptItemListFrom;
    }

    /**
     * Returns null when no Invoice row matches with TypeNumber = 1. Only the first match is read.
     */
    public static OpenBillReceipt getReceiptByMainInvoiceNumber(String mainInvoiceNumber) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String selectQuery = selectReceipt + "FROM Invoice WHERE MainInvoiceNumber = ? AND TypeNumber = 1 LIMIT 1";
        Log.d(TAG, "_getReceiptByMainInvoiceNumber_ " + selectQuery);
        OpenBillReceipt receipt = null;
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(mainInvoiceNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            receipt = (OpenBillReceipt) getReceiptSimple(database, cursor);
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return receipt;
    }

    /**
     * The trailing space lets "FROM ..." be appended directly. dataTable is always the constant 4
     * for rows read through this list.
     */
    private static final String selectReceipt = "SELECT MainInvoiceNumber,InvoiceNumber,temp_invoice_number,invoice_number_reference,kot_number,InvoiceTotal,customizeTime,invoice_last_action,bill_note,license_key,CustomerID,cashierName,table_code,order_type,emp_id,credit_amount,isBackup,4 AS dataTable,system_unique_id, is_channelwise_order, order_channel, order_reference_number,order_reference_id, is_foc ";

    /**
     * The insert prefixes here end at VALUES, and callers append the value tuples. REPLACE rows
     * overwrite any existing row that clashes on a unique key, while INSERT rows do not.
     */
    private final static String buildInsertQueryInvoiceDiscount = "REPLACE INTO InvoiceDiscount (invoiceNumber,plan_id,plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ";
    private static final String buildInsertQueryInvoiceItemTax = "INSERT INTO InvoiceTax (tax_code,product_code,invoice_number,tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup,itemTaxTotal,location_id,bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ";
    private static final String buildInsertQueryPaymentMethods = "REPLACE INTO PaymentMethod (InvoiceNumber,PaymentType,Amount,PaymentReference,Cashier,DateTime,flag_delete,flag_upload,Balance,isBackup,is_advance,license_key,unique_id,is_rounding,location_id,bill_type,pg_code,is_surcharge,default_surcharge_value,initial_payment_type,is_restructuring,version_code,paid_pos_key,payment_method_name,credit_topup) VALUES";
    /**
     * The discount queries in this class spell out this same ordering inline rather than reading
     * this constant, so a change here does not reach them.
     */
    public static final String discountOrder = " ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC"; // use when query
    private static final String buildInsertQueryInvoiceItemAddons = "INSERT INTO InvoiceItemAddons (code,MainInvoiceNumber,cost,price,date_time,isBackup,status,create_user,qty,license_key,unique_id,location_id,bill_type,originalLineNo,is_restructuring,version_code,item_qty) VALUES ";

    private static final String buildInsertQueryCompositeSale = "INSERT INTO CompositeItemSale (mainInvoiceNumber,item_qty,item_code,crn_qty,stock_id,is_delete,isBackup,license_key,unique_id,seperate_item_qty,location_id,bill_type,originalLineNo,is_restructuring,version_code) VALUES";
    private final static String buildInsertQueryStockTransaction = "INSERT INTO StockTransaction (location_id,item_code,transaction_qty,transaction_type,transaction_reference,transaction_date,transaction_user,average_cost) VALUES ";
    private final static String buildInsertQuerySelectedComboItem = "INSERT INTO SelectedComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,seperate_item_qty,stock_id,item_qty,isBackup,item_addons,license_key,unique_id,is_composite,is_production,location_id,bill_type,originalLineNo,is_restructuring,version_code) VALUES ";
    private final static String buildInsertQueryAlterCurrencyWiseSale = "REPLACE INTO AlternativeCurrencyWiseSales (app_key,invoice_no,date_time,amount,payment_type,currency_code,currency_rate,Balance,payment_method_name,unique_id) VALUES ";
    /**
     * CreditNoteStatus looks only at rows with flag_delete = 0. It is 0 with none, 1 with only CN,
     * 2 with only CR, and 3 with both or another type. The derived table has one row per
     * MainInvoiceNumber.
     */
    private static final String filterCnCrReceipt = "(SELECT " +
            "   CASE " +
            "       WHEN NOT EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.flag_delete = 0) THEN 0 " +
            "       WHEN EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CN' AND CreditNote.flag_delete = 0) AND NOT EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CR' AND CreditNote.flag_delete = 0) THEN 1 " +
            "       WHEN NOT EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CN' AND CreditNote.flag_delete = 0) AND EXISTS (SELECT 1 FROM CreditNote WHERE CreditNote.InvoiceNumber = Invoice.MainInvoiceNumber AND CreditNote.type = 'CR' AND CreditNote.flag_delete = 0) THEN 2 " +
            "       ELSE 3 " +
            "   END AS CreditNoteStatus, Invoice.MainInvoiceNumber FROM Invoice GROUP BY MainInvoiceNumber) AS CnCrReceipt ";

    private static final String buildInsertSelectedReservation = "REPLACE INTO SelectedReservation (inv_no,bill_type,table_id,start_time,end_time,isBackup,location_id,license_key,floor_id,select_table_name,no_of_pax,no_of_selected_pax) VALUES ";
    private static final String buildInsertReservationInvoiceData = "REPLACE INTO invoice_selected_reservations (license_key,invoice_main_number,table_code,table_name,start_time,end_time,floor_id,no_of_pax,no_of_selected_pax,invoice_date_time,invoice_delete_flag,version_code) VALUES ";


}
