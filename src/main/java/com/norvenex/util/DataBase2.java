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
import com.norvenex.models.Customer1;
import com.norvenex.models.Receipt1;
import com.norvenex.adapter.Terminal;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.ItemTax;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.TipTransaction;
import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.models.CRCNPaymentMethod;
import com.norvenex.models.Discount1;
import com.norvenex.models.EComOrder;
import android.content.ContentValues;
import com.norvenex.adapter.Employe;
import com.norvenex.models.ComboItem;
import com.norvenex.models.TempDeleteData;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.LoyaltyProgram;
import com.norvenex.models.PaymentData;
import com.norvenex.models.ReceiptPoint;
import com.valvovo.feature.credit_topup.domain.model.ReceiptCreditRedeem;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.PaymentValues;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DiscountPlan;
import com.norvenex.models.Feature;
import java.util.HashMap;
import java.util.Map;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.norvenex.adapter.ModifierGroup;
import java.util.Iterator;
import com.norvenex.database.DualPriceWriteDB;
import com.norvenex.models.StockTransactionQuery;
import com.norvenex.models.AlternativeCurrencyWiseSale;
import com.norvenex.models.StockTransaction;
import com.norvenex.models.COId;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OrderDestination;
import java.util.Collections;
import android.annotation.SuppressLint;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;
import java.util.UUID;
import android.content.Context;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.Login;
import com.valvovo.feature.pickme.data.model.remote.request.OrderStatusUpdate;
import com.norvenex.fiscalization.models.InvoiceTaxQRSignature;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.models.User;
import com.norvenex.payment.CustomerEmail;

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

    /**
     * String.valueOf turns null into the text "null", so a null argument matches the literal
     * 'null' string and never SQL NULL. The result is single-quoted with embedded quotes doubled.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static List<ReceiptItem1> getItemListSimple(SQLiteDatabase db, String queryReceiptItems, String invoiceNumber) {
        Cursor cReceiptItem;
        List<ReceiptItem1> receiptItemList = new ArrayList<>();
        Log.d("DataBase2", "_getItemListSimple_ queryReceiptItems = " + queryReceiptItems);
        cReceiptItem = db.rawQuery(queryReceiptItems, null);
        Log.d("DataBase2", "_getItemListSimple_" + "getCount " + cReceiptItem.getCount());
        // moveToFirst and the do-while run only on a non-empty cursor; an empty result gives an
        // empty list.
        if (cReceiptItem.getCount() > 0) {
            cReceiptItem.moveToFirst();
            do {
                // Read first because it keys every child query below.
                String originalLineNo = getString(cReceiptItem, "originalLineNo");

                ReceiptItem1 RItem = new ReceiptItem1();
                RItem.setId(getInt(cReceiptItem, "id"));
                RItem.setProductName(getString(cReceiptItem, "product_name"));
                RItem.setProductCode(getString(cReceiptItem, "itemcode"));
                // qty is stored in thousandths, so a stored 2500 becomes 2.5; credit_note_qty
                // below uses the same scale.
                RItem.setSelectedQuantity(getDouble(cReceiptItem, "qty") / 1000.0);
                RItem.setMeasurement(getString(cReceiptItem, "measurement"));
                RItem.setItemPrice(getDouble(cReceiptItem, "ItemPrice"));
                RItem.setItemDualPrice(getDouble(cReceiptItem, "item_dual_price"));
                RItem.setItemCost(getDouble(cReceiptItem, "ItemCost"));
                RItem.setCreditNote(getInt(cReceiptItem, "credit_note"));
                RItem.setCreditNoteQty(getDouble(cReceiptItem, "credit_note_qty") / 1000.0);
                RItem.setCreditNoteValue(getDouble(cReceiptItem, "credit_note_value"));
                RItem.setCrnId(getString(cReceiptItem, "crnId"));
                RItem.setIsKot(getInt(cReceiptItem, "kot_target"));
                RItem.setItemRemark(getString(cReceiptItem, "item_remark"));
                RItem.setIsVatProduct(getInt(cReceiptItem, "vat_product"));
                RItem.setKotNote(getString(cReceiptItem, "kot_note"));
                RItem.setKotStatus(getInt(cReceiptItem, "kot_item_status"));
                RItem.setUniqueId(getString(cReceiptItem, "unique_id"));
                RItem.setMainInvoiceNumber(getString(cReceiptItem, "MainInvoiceNumber"));
                RItem.setStockId(getString(cReceiptItem, "stockID"));
                RItem.setStockControl(getInt(cReceiptItem, "stock_control"));
                RItem.setIsComposite(getInt(cReceiptItem, "is_composite"));
                RItem.setIsCombo(getInt(cReceiptItem, "is_combo"));
                RItem.setIsProduction(getInt(cReceiptItem, "is_production"));
                RItem.setItemCreditNoteStatus(getInt(cReceiptItem, "CreditNoteStatus"));
                RItem.setOriginalLineNo(originalLineNo);
                Category cat = new Category();
                cat.setCategoryName(getString(cReceiptItem, "category_name"));
                cat.setCategoryCode(getString(cReceiptItem, "item_classification_code"));
                RItem.setCategory(cat);

                RItem.setKOTSetId(getString(cReceiptItem, "kot_set_id"));

                // Child lists are queried only when both keys are present; otherwise they are left
                // as ReceiptItem1 sets them by default.
                if (invoiceNumber != null && originalLineNo != null) {

                    // The inner join drops add-on rows whose code has no Addons row.
                    String queryModifiers = "SELECT InvoiceItemAddons.code,InvoiceItemAddons.MainInvoiceNumber,InvoiceItemAddons.cost,InvoiceItemAddons.price,InvoiceItemAddons.qty,InvoiceItemAddons.item_qty,InvoiceItemAddons.location_id,InvoiceItemAddons.bill_type,InvoiceItemAddons.originalLineNo,InvoiceItemAddons.license_key, Addons.name, InvoiceItemAddons.status FROM InvoiceItemAddons INNER JOIN Addons ON InvoiceItemAddons.code = Addons.code WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo);
                    Log.d("DataBase2", "_getAllReceipt_ queryModifiers:" + queryModifiers);
                    RItem.setModifierList(getModifierListSimple(db, queryModifiers));

                    // Percentage discounts come first, then Value, then any other type, each
                    // ordered by discount_ref read as a number. Callers that apply discounts in
                    // list order depend on this order.
                    String queryItemDiscount = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT +   "  ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC";
                    Log.d("DataBase2", "_getAllReceipt_ queryItemDiscount:" + queryItemDiscount);
                    RItem.setDiscountList(getDiscountListSimple(db, queryItemDiscount));

                    String queryItemFinalDiscount = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_FINAL_INVOICE_DISCOUNT;
                    RItem.setItemWiseReceiptDiscountList(getDiscountListSimple(db, queryItemFinalDiscount));

                    // Only manual_tax_status 0 or 1 rows are taken here, while fixed charges take
                    // 0 or 3. GROUP BY yields one row per tax code for this line, ordered by
                    // tax_after_add_other_tax ascending.
                    String queryItemTax = "SELECT * FROM InvoiceTax WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + "  AND (manual_tax_status = 0 OR manual_tax_status = 1)  GROUP BY tax_code, originalLineNo ORDER BY tax_after_add_other_tax ASC";
                    Log.d("DataBase2", "_getAllReceipt_ queryItemTax:" + queryItemTax);
                    RItem.setItemTaxList(getItemTaxListSimple(db, queryItemTax));

                    // GROUP BY SelectedComboItem.id keeps one row per selected combo item even if
                    // the joins repeat it. Items without a Product or PoolTable row are dropped.
                    String comboItemQuery = "SELECT SelectedComboItem.*,pool_name,Product.product_name FROM SelectedComboItem INNER JOIN Product ON SelectedComboItem.product_code = Product.product_code INNER JOIN PoolTable ON PoolTable.pool_id=SelectedComboItem.pool_id WHERE inv_no = "
                            + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " GROUP BY SelectedComboItem.id";
                    Log.d("DataBase2", "_getAllReceipt_ " + comboItemQuery);
                    RItem.setComboItemList(getComboListSimple(db, comboItemQuery));

                    String compositeItemQuery = "SELECT * FROM CompositeItemSale WHERE mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo);
                    Log.d("DataBase2", "_getAllReceipt_ " + compositeItemQuery);
                    RItem.setCompositeItemList(getCompositeListSimple(db, compositeItemQuery));
                }
                receiptItemList.add(RItem);
            } while (cReceiptItem.moveToNext());
        }
        cReceiptItem.close();
        return receiptItemList;
    }

    private static List<SelectedReservationModel> getReservationList(SQLiteDatabase db, String queryReservations, String invoiceNumber) {
        Log.d("DataBase2", "_getItemListSimple_ queryReservations = " + queryReservations);
        Cursor cReceiptItem = db.rawQuery(queryReservations, null);
        List<SelectedReservationModel> reservationModelList = new ArrayList<>();
        Log.d("DataBase2", "_getItemListSimple_" + "getCount " + cReceiptItem.getCount());
        if (cReceiptItem.getCount() > 0) {
            cReceiptItem.moveToFirst();
            do {
                SelectedReservationModel selectedReservationModel = new SelectedReservationModel();
                selectedReservationModel.setId(cReceiptItem.getInt(getColumnIndex(cReceiptItem, "id")));
                selectedReservationModel.setInvNo(cReceiptItem.getString(getColumnIndex(cReceiptItem, "inv_no")));
                selectedReservationModel.setBillType(cReceiptItem.getString(getColumnIndex(cReceiptItem, "bill_type")));
                selectedReservationModel.setCode(cReceiptItem.getString(getColumnIndex(cReceiptItem, "table_id")));
                selectedReservationModel.setStart_time(cReceiptItem.getString(getColumnIndex(cReceiptItem, "start_time")));
                selectedReservationModel.setEnd_time(cReceiptItem.getString(getColumnIndex(cReceiptItem, "end_time")));
                selectedReservationModel.setLicenseKey(cReceiptItem.getString(getColumnIndex(cReceiptItem, "license_key")));
                selectedReservationModel.setFloorID(cReceiptItem.getString(getColumnIndex(cReceiptItem, "floor_id")));
                selectedReservationModel.setTableName(cReceiptItem.getString(getColumnIndex(cReceiptItem, "select_table_name")));
                selectedReservationModel.setTotalPax(cReceiptItem.getInt(getColumnIndex(cReceiptItem, "no_of_pax")));
                selectedReservationModel.setPax(cReceiptItem.getInt(getColumnIndex(cReceiptItem, "no_of_selected_pax")));

                reservationModelList.add(selectedReservationModel);

            } while (cReceiptItem.moveToNext());
        }
        cReceiptItem.close();

        return reservationModelList;
    }

    /**
     * Counts distinct item codes, not quantities: the inner query emits one row of 1 per itemcode
     * and SUM adds them. For example, lines A, A, B give 2. When nothing matches, the outer SUM
     * still returns one row holding NULL.
     */
    private static int getNumberOfItems(SQLiteDatabase db, String refId, String tableName, String tableColumn) {
        String query;
        query = " WHERE " + tableColumn + " = " + quote(refId);
        // The temporary invoice table is filtered by KOT status instead of by reference id
        String queryNumberOfItems = "SELECT SUM(qty) as qty " + "FROM (" +
                "SELECT 1 AS qty " +
                "FROM " + tableName +
                (tableName.equals("InvoiceTemp") ?
                        " WHERE kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL :
                        query) +
                " GROUP BY itemcode)";
        Log.d("DataBase2", "_getNumberOfItems_ " + queryNumberOfItems);

        int qty;
        Cursor cQty = db.rawQuery(queryNumberOfItems, null);
        if (cQty.getCount() > 0) {
            cQty.moveToFirst();
            qty = cQty.getInt(cQty.getColumnIndexOrThrow("qty"));
        } else {
            qty = 0;
        }
        cQty.close();
        return qty;
    }

    /**
     * Counts units sold across the distinct original lines of one reference, or of the live
     * temporary invoice. Lines whose itemcode has no Product row are dropped by the inner join and
     * count nothing.
     */
    private static int getNumberOfQty(SQLiteDatabase db, String refId, String tableName, String tableColumn) {
        String queryNumberOfItems;
        queryNumberOfItems = " WHERE " + tableName + "." + tableColumn + " = " + quote(refId);
        // GROUP BY originalLineNo keeps one row per line; qty and itemcode come from whichever row
        // SQLite picks within the group.
        String primaryTableQuery = "(SELECT qty, originalLineNo,itemcode " +
                " FROM " + tableName +
                (tableName.equals("InvoiceTemp") ?
                        " WHERE kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL :
                        queryNumberOfItems) +
                " GROUP BY originalLineNo) AS PrimaryTable";

        // Per original line, when the Product.measurement test holds, qty is read in thousandths,
        // and a line counts as its whole units or as 1 if fractional. For example, 3000 gives 3 (3
        // < 3.0 is false), 2500 gives 1 (2 < 2.5) and 500 gives 1; any other line counts as 1. The
        // outer GROUP BY tempId sums all lines into one row. With no lines it returns no row at
        // all, so the else branch yields 0.
        String query =
                "SELECT SUM(qty) AS qty " +
                        "FROM (" +
                        "SELECT CASE WHEN Product.measurement = '' || UPPER(Product.measurement) THEN " +
                        "SUM(CASE WHEN CAST(PrimaryTable.qty AS int)/1000 < CAST(PrimaryTable.qty AS float)/1000 THEN 1 ELSE CAST(PrimaryTable.qty AS int)/1000 END) " +
                        "ELSE SUM(1) END AS qty, " +
                        "1 AS tempId " +
                        "FROM " + primaryTableQuery +
                        " INNER JOIN Product ON PrimaryTable.itemcode = Product.product_code  GROUP BY PrimaryTable.originalLineNo) " +
                        "GROUP BY tempId ";

        Log.d("DataBase2", "_getNumberOfQty_ " + query);

        int qty;
        Cursor cQty = db.rawQuery(query, null);
        if (cQty.getCount() > 0) {
            cQty.moveToFirst();
            qty = cQty.getInt(cQty.getColumnIndexOrThrow("qty"));
        } else {
            qty = 0;
        }
        cQty.close();

        return qty;
    }

    /**
     * Returns an empty Terminal, never null, when no row matches; only the first row is read.
     */
    public static Terminal getTerminal(SQLiteDatabase db, String key) {
        Terminal terminal = new Terminal();
        String query = "SELECT * FROM LocationTerminal WHERE terminal_id = " + quote(key);
        Cursor cTerminal = db.rawQuery(query, null);
        if (cTerminal.getCount() > 0) {
            cTerminal.moveToFirst();
            terminal.setTerminal_id(getString(cTerminal, "terminal_id"));
            terminal.setTerminal_name(getString(cTerminal, "terminal_name"));
        }
        cTerminal.close();

        return terminal;
    }

    public static List<ItemTax> getFixedCharge(SQLiteDatabase db, String mainInvoiceNumber) {
        List<ItemTax> taxList = new ArrayList<>();
        // Fixed charges are InvoiceTax rows with tax_mode '3', compared as text. The inner join
        // drops rows whose tax_code has no Tax row and adds is_tax_price_change.
        String query = "SELECT InvoiceTax.*,Tax.is_tax_price_change FROM InvoiceTax INNER JOIN Tax ON InvoiceTax.tax_code = Tax.taxCode " +
                "WHERE InvoiceTax.invoice_number = " + quote(mainInvoiceNumber) + " AND InvoiceTax.tax_mode = '3" +
                "' AND (manual_tax_status = 0 OR manual_tax_status = 3) ";
        Cursor cFixedCharge = db.rawQuery(query, null);
        if (cFixedCharge.getCount() > 0) {
            cFixedCharge.moveToFirst();
            do {
                taxList.add(setItemTax(cFixedCharge));
            }
            while (cFixedCharge.moveToNext());
        }
        cFixedCharge.close();

        return taxList;
    }

    private static List<ItemTax> getDualPriceFixedCharge(SQLiteDatabase db, String mainInvoiceNumber) {
        List<ItemTax> taxList = new ArrayList<>();
        // Unlike getFixedCharge, there is neither a manual_tax_status filter nor a join with Tax.
        String query = "SELECT * FROM InvoiceTaxDualPrice WHERE invoice_number = " + quote(mainInvoiceNumber) + " AND tax_mode = '3'";
        Cursor cFixedCharge = db.rawQuery(query, null);
        if (cFixedCharge.getCount() > 0) {
            cFixedCharge.moveToFirst();
            do {
                taxList.add(setItemTax(cFixedCharge));
            }
            while (cFixedCharge.moveToNext());
        }
        cFixedCharge.close();

        return taxList;
    }

    public static List<TipTransaction> getTipTransactions(SQLiteDatabase db, String mainInvoiceNumber) {
        List<TipTransaction> transactions = new ArrayList<>();
        String query = "SELECT * FROM TipTransaction WHERE main_invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                transactions.add(getTipTransaction(c));
            } while (c.moveToNext());
        }
        c.close();

        return transactions;
    }

    /**
     * Reads the row at the cursor's current position; the caller positions the cursor and closes
     * it.
     */
    private static TipTransaction getTipTransaction(Cursor cTip) {
        TipTransaction tipTransaction = new TipTransaction();

        tipTransaction.setId(cTip.getLong(getColumnIndex(cTip, "id")));
        tipTransaction.setCashierName(cTip.getString(getColumnIndex(cTip, "cashier_name")));
        tipTransaction.setEmployeeId(cTip.getString(getColumnIndex(cTip, "emp_id")));
        tipTransaction.setTempInvoiceNumber(cTip.getString(getColumnIndex(cTip, "invoice_temp_number")));
        tipTransaction.setMainInvoiceNumber(cTip.getString(getColumnIndex(cTip, "main_invoice_number")));
        tipTransaction.setInvoiceAmount(cTip.getString(getColumnIndex(cTip, "invoice_amount")));
        tipTransaction.setTipAmount(cTip.getDouble(getColumnIndex(cTip, "tip_amount")));
        tipTransaction.setPaymentType(cTip.getString(getColumnIndex(cTip, "payment_type")));
        tipTransaction.setPaymentGateway(cTip.getString(getColumnIndex(cTip, "payment_gateway")));
        tipTransaction.setLicenceKey(cTip.getString(getColumnIndex(cTip, "license_key")));
        tipTransaction.setCreatedAt(cTip.getString(getColumnIndex(cTip, "created_at")));

        return tipTransaction;
    }

    public static CashRefundCreditNote getCNCRReceiptByCrnId(String crnId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // CreditNote holds one row per credited item sharing a cnId, so LIMIT 1 takes the header
        // fields from the first item row. The items are read again by cnId further down.
        String query = "SELECT * FROM CreditNote WHERE cnId = " + quote(crnId) + " LIMIT 1";
        Log.d("DataBase2", "_getReceiptByMainInvoiceNumber_ " + query);
        CashRefundCreditNote cncrReceipt = null;
        Cursor cCNCR = db.rawQuery(query, null);

        if (cCNCR.getCount() > 0) {
            cCNCR.moveToFirst();
            cncrReceipt = getCNCRReceiptSimple(db, cCNCR);
        }
        cCNCR.close();
        // Must stay after getCNCRReceiptSimple, which runs every child query on the same db.
        // Returns null when no credit note has this id.
        DatabaseManager.getInstance().closeDatabase();
        return cncrReceipt;
    }

    /**
     * The argument order differs from the other overloads: queryString comes second. An empty
     * string disables that filter.
     */
    public static List<CashRefundCreditNote> getCNCRReceiptListHeadersByUser(String type, String queryString, String user, String fromDate, String toDate) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, user, "", queryString);
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListHeaders(String type, String fromDate, String toDate) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, "", "", "");
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListHeadersByUser(String type, String fromDate, String toDate, String user) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, user, "", "");
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListHeaders(String type, String fromDate, String toDate, String user, String customer) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, user, customer, "");
    }

    private static List<CashRefundCreditNote> getCNCRReceiptListHeaders(String type, String fromDate, String toDate, String user, String customer, String queryString) {
        String where = "WHERE flag_delete = 0 AND type = " + quote(type);

        // The date filter applies only when both bounds are non-empty; a null bound throws
        // NullPointerException. DATE() yields YYYY-MM-DD text and BETWEEN is inclusive, so the
        // bounds must use the same form.
        if (!fromDate.isEmpty() && !toDate.isEmpty()) {
            where += " AND DATE(CreditNote.date) BETWEEN " + quote(fromDate) + " AND " + quote(toDate);
        }

        String orderLimit = "";
        if (!user.equals("")) {
            where += " AND user = " + DatabaseUtils.sqlEscapeString(user);
        }

        if (!queryString.equals("")) {
            // Quotes are escaped, but % and _ inside queryString still act as LIKE wildcards.
            // Customers missing from the LEFT JOIN can match only through InvoiceNumber.
            String likeValue = DatabaseUtils.sqlEscapeString("%" + queryString + "%");
            where += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE " + likeValue
                    + " OR Customer.customer_name LIKE " + likeValue
                    + " OR Customer.customer_lname LIKE " + likeValue
                    + " OR Customer.phone LIKE " + likeValue
                    + " OR Customer.customer_code LIKE " + likeValue
                    + " OR CreditNote.InvoiceNumber LIKE " + likeValue + ")";
            // Only a text search caps the result; date and user filters alone return every
            // matching note.
            orderLimit = "LIMIT 25";
        }

        // GROUP BY cnId collapses the per-item CreditNote rows into one header per credit note,
        // newest first.
        String query = "SELECT CreditNote.InvoiceNumber,CreditNote.crnTotal,CreditNote.date," +
                "CreditNote.cnId,CreditNote.credit_note_customer_id,CreditNote.type " +
                "FROM CreditNote " +
                "LEFT JOIN Customer ON CreditNote.credit_note_customer_id = Customer.customer_id " +
                where +
                " GROUP BY CreditNote.cnId ORDER BY CreditNote.date DESC " + orderLimit;
        Log.d("DataBase2", "_getReceiptListHeaders_ " + query);

        return getCNCRReceiptListHeadersSimple(query);
    }

    /**
     * Only credit notes that are not finished and not deleted, one entry per cnId.
     */
    public static List<CashRefundCreditNote> getCRCNByInvoiceNumber(String invoiceNumber) {
        String query = "SELECT * FROM CreditNote WHERE InvoiceNumber = " + quote(invoiceNumber) +
                " AND isfinish = 0 AND flag_delete=0 GROUP BY cnId;";
        List<CashRefundCreditNote> CNCRList = new ArrayList<>();
        Cursor cCNCR = DatabaseManager.getInstance().openDatabase().rawQuery(query, null);
        if (cCNCR.getCount() > 0) {
            cCNCR.moveToFirst();
            do {
                CashRefundCreditNote CNCRNote = getCNCRReceiptListHeaders(cCNCR);
                CNCRList.add(CNCRNote);
            } while (cCNCR.moveToNext());
        }
        cCNCR.close();
        DatabaseManager.getInstance().closeDatabase();

        return CNCRList;
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListByCustomer(String type, String customerId) {
        // Filtering on Customer.customer_id drops notes with no matching customer even though the
        // join is LEFT. At most the 25 newest are returned.
        String where = "WHERE CreditNote.flag_delete = 0  AND Customer.customer_id = " + quote(customerId) + " AND flag_delete = 0 AND type = " + quote(type) + " ";

        String query = "SELECT CreditNote.InvoiceNumber,CreditNote.crnTotal,CreditNote.date," +
                "CreditNote.cnId,CreditNote.credit_note_customer_id,CreditNote.type " +
                "FROM CreditNote " +
                "LEFT JOIN Customer ON CreditNote.credit_note_customer_id = Customer.customer_id " +
                where +
                " GROUP BY CreditNote.cnId ORDER BY CreditNote.date DESC LIMIT 25";
        Log.d("DataBase2", "_getReceiptListHeaders_ " + query);

        return getCNCRReceiptListHeadersSimple(query);
    }

    private static List<CashRefundCreditNote> getCNCRReceiptListHeadersSimple(String queryInvoice) {
        List<CashRefundCreditNote> posReceiptList = new ArrayList<>();

        Cursor cCNCR = DatabaseManager.getInstance().openDatabase().rawQuery(queryInvoice, null);
        if (cCNCR.getCount() > 0) {
            cCNCR.moveToFirst();
            do {
                CashRefundCreditNote posReceipt = getCNCRReceiptListHeaders(cCNCR);
                posReceiptList.add(posReceipt);
            } while (cCNCR.moveToNext());
        }
        cCNCR.close();
        DatabaseManager.getInstance().closeDatabase();
        return posReceiptList;
    }

    /**
     * Header queries built in this class select neither user nor credit_note_reason; only
     * getCRCNByInvoiceNumber, which selects all columns, supplies them.
     */
    private static CashRefundCreditNote getCNCRReceiptListHeaders(Cursor cCNCR) {
        CashRefundCreditNote CNCRNote = new CashRefundCreditNote();
        CNCRNote.setInvoiceNumber(getString(cCNCR, "InvoiceNumber"));
        CNCRNote.setCN_CRId(getString(cCNCR, "cnId"));
        CNCRNote.setUser(getString(cCNCR, "user"));
        CNCRNote.setDateTime(getString(cCNCR, "date"));
        CNCRNote.setTotal(getDouble(cCNCR, "crnTotal"));
        CNCRNote.setType(getString(cCNCR, "type"));
        CNCRNote.setCrcnReason(getString(cCNCR, "credit_note_reason"));
        CNCRNote.setCreditNoteCustomerId(getString(cCNCR, "credit_note_customer_id"));
        return CNCRNote;
    }

    private static CashRefundCreditNote getCNCRReceiptSimple(SQLiteDatabase db, Cursor cCNCR) {
        CashRefundCreditNote CNCRNote = new CashRefundCreditNote();
        String invoiceNumber = getString(cCNCR, "InvoiceNumber");
        CNCRNote.setInvoiceNumber(invoiceNumber);
        CNCRNote.setCN_CRId(getString(cCNCR, "cnId"));
        CNCRNote.setUser(getString(cCNCR, "user"));
        CNCRNote.setDateTime(getString(cCNCR, "date"));
        CNCRNote.setTotal(getDouble(cCNCR, "crnTotal"));
        CNCRNote.setType(getString(cCNCR, "type"));
        CNCRNote.setCreditNoteCustomerId(getString(cCNCR, "credit_note_customer_id"));
        CNCRNote.setLicenseKey(getString(cCNCR, "license_key"));
        CNCRNote.setCrcnReason(getString(cCNCR, "credit_note_reason"));

        String queryCustomer = "SELECT * FROM Customer WHERE customer_id = " + quote(CNCRNote.getCreditNoteCustomerId());
        Log.d("DataBase2", "_getAllReceipt_ queryCustomer: " + queryCustomer);
        CNCRNote.setCustomer(getCustomerSimple(db, queryCustomer));

        // Aliases cnPrice AS ItemPrice and adds a constant 0 AS CreditNoteStatus so the columns
        // fit the names getItemListSimple reads. Many other columns it reads, such as id,
        // measurement or kot_target, are not selected here.
        String queryReceiptItems = "SELECT Product.product_name, CreditNote.itemcode, CreditNote.cnPrice AS ItemPrice, " +
                "CreditNote.qty,0 AS CreditNoteStatus, CreditNote.originalLineNo " +
                "FROM CreditNote " +
                "INNER JOIN Product ON CreditNote.itemcode = Product.product_code " +
                "WHERE CreditNote.cnId = " + quote(CNCRNote.getCN_CRId());

        // invoiceNumber is the credit note's own InvoiceNumber column, so modifiers, discounts,
        // taxes, combos and composites are looked up under that invoice and each line's
        // originalLineNo.
        CNCRNote.setReceiptItemList(getItemListSimple(db, queryReceiptItems, invoiceNumber));
        CNCRNote.setTerminal(getTerminal(db, CNCRNote.getLicenseKey()));
        CNCRNote.setCrcnPaymentMethodList(getCrCnPaymentMethodByNumber(db, CNCRNote.getCN_CRId()));

        return CNCRNote;
    }

    private static List<CRCNPaymentMethod> getCrCnPaymentMethodByNumber(SQLiteDatabase db, String invNum) {
        // The CASE keeps the credit note's own payment method name and falls back to the name from
        // paymentOption only when the stored name is an empty string. The LEFT JOIN keeps payments
        // whose method has no paymentOption row, and IFNULL turns that missing name into ''.
        String getCrCnPaymentMethodStatement = "SELECT " +
                "(CASE WHEN CreditNotePaymentMethod.payment_method_name = '' THEN " +
                "IFNULL(paymentOption.payment_method_name,'') ELSE CreditNotePaymentMethod.payment_method_name END) AS payment_method_name, " +
                "CreditNotePaymentMethod.terminal_key," +
                "CreditNotePaymentMethod.original_key," +
                "CreditNotePaymentMethod.credit_note_number," +
                "CreditNotePaymentMethod.credit_note_invoice_number," +
                "CreditNotePaymentMethod.type," +
                "CreditNotePaymentMethod.payment_method," +
                "CreditNotePaymentMethod.payment_method_amount," +
                "CreditNotePaymentMethod.user,CreditNotePaymentMethod.date," +
                "CreditNotePaymentMethod.credit_note_flag_delete FROM CreditNotePaymentMethod " +
                "LEFT JOIN paymentOption ON CreditNotePaymentMethod.payment_method = paymentOption.paymentMethod " +
                "WHERE CreditNotePaymentMethod.credit_note_number = " + DatabaseUtils.sqlEscapeString(invNum);
        return getCrCnPaymentMethod(db, getCrCnPaymentMethodStatement);
    }

    /**
     * Reads every row of the given SQL into payment objects, so the SQL must select all the
     * columns read below by these names. No rows gives an empty list.
     */
    private static List<CRCNPaymentMethod> getCrCnPaymentMethod(SQLiteDatabase db, String sql) {
        Log.d("DataBase2", "_getCrCnPaymentMethod_ " + sql);

        List<CRCNPaymentMethod> CRCNPayments = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        // The count check guards the do/while, which would otherwise read a row before checking
        // that one exists.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CRCNPaymentMethod crCnPayment = new CRCNPaymentMethod();
                crCnPayment.setTerminalKey(getString(cursor, "terminal_key"));
                crCnPayment.setOriginalKey(getString(cursor, "original_key"));
                crCnPayment.setCrCnNumber(getString(cursor, "credit_note_number"));
                crCnPayment.setCrCnInvoiceNumber(getString(cursor, "credit_note_invoice_number"));
                crCnPayment.setPaymentMethodId(getString(cursor, "payment_method"));
                crCnPayment.setPaymentMethodName(getString(cursor, "payment_method_name"));
                crCnPayment.setType(getString(cursor, "type"));
                crCnPayment.setPaymentMethodAmount(getDouble(cursor, "payment_method_amount"));
                crCnPayment.setUser(getString(cursor, "user"));
                crCnPayment.setDate(getString(cursor, "date"));
                crCnPayment.setCrCnFlagDelete(getInt(cursor, "credit_note_flag_delete"));
                CRCNPayments.add(crCnPayment);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return CRCNPayments;
    }

    /**
     * Returns a single KOT receipt for the main invoice. GROUP BY collapses the invoice's KotTemp
     * rows into one. When nothing matches, an empty OpenBillReceipt comes back rather than null.
     */
    public static OpenBillReceipt getKOTByMainInvoiceNumber(String mainInvoiceNumber) {
        String getKOTFullListSQL = "SELECT KotNumber," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "bill_type," +
                "license_key," +
                "receipt_name," +
                "date_time," +
                "emp_id," +
                "comment," +
                "1 AS dataTable," +
                "is_channelwise_order," +
                "system_unique_id," +
                "order_channel," +
                "order_reference_number," +
                "order_reference_id," +
                "hold_invoice_delete_flag," +
                "is_complete_invoice FROM KotTemp " +
                "WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY MainInvoiceNumber";

        // Every openDatabase call here is paired with closeDatabase after the read.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        OpenBillReceipt kotList = getKOTFullObj(db, getKOTFullListSQL);
        DatabaseManager.getInstance().closeDatabase();
        return kotList;
    }

    public static OpenBillReceipt getCOByMainInvoiceNumber(String mainInvoiceNumber) {
        Log.d("DataBase2", "_getCOByMainInvoiceNumber_ " + mainInvoiceNumber);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // bill_type is not read from customerOrder. It is always the BILL_TYPE_CO constant spliced
        // in between single quotes.
        String getCOFullListSQL = "SELECT kot_no," +
                "CustomerID," +
                "InvoiceNumber," +
                "orderNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "'" + OpenBillReceipt.BILL_TYPE_CO + "' AS bill_type," +
                "order_type," +
                "customer_order_type," +
                "license_key," +
                "due_date_time," +
                "end_date_time," +
                "date_time," +
                "emp_id," +
                "3 AS dataTable FROM customerOrder " +
                "WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY MainInvoiceNumber";

        Log.d("DataBase2", "_getCOByMainInvoiceNumber_ " + getCOFullListSQL);
        OpenBillReceipt openReceipt = getCOFullObj(db, getCOFullListSQL);
        DatabaseManager.getInstance().closeDatabase();
        return openReceipt;
    }

    /**
     * When no customer order matches, the returned DTO keeps whatever start and end dates
     * COTimeDTO defaults to.
     */
    public static COTimeDTO getReservationDataByMainInvoiceNumber(String mainInvoiceNumber) {
        Log.d("DataBase2", "getReservationDataByMainInvoiceNumber " + mainInvoiceNumber);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String getCOFullListSQL = "SELECT due_date_time,end_date_time "
                + "FROM customerOrder "
                + "WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber)
                + " GROUP BY MainInvoiceNumber";

        Log.d("DataBase2", "getReservationDataByMainInvoiceNumber " + getCOFullListSQL);

        COTimeDTO timeDTO = new COTimeDTO();
        Cursor cursor = db.rawQuery(getCOFullListSQL, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            timeDTO.setStartDate(cursor.getString(getColumnIndex(cursor, "due_date_time")));
            timeDTO.setEndDate(cursor.getString(getColumnIndex(cursor, "end_date_time")));
        }

        DatabaseManager.getInstance().closeDatabase();
        return timeDTO;
    }


    /**
     * Lists open KOT receipts of one channel: not deleted, not completed, one row per main
     * invoice, newest first.
     */
    public static List<OpenBillReceipt> getAllKOTList(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " + DatabaseUtils.sqlEscapeString(channelCode);

        String getKOTListSQL = "SELECT KotNumber," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "bill_type," +
                "license_key," +
                "receipt_name," +
                "originalLineNo, CustomerID," +
                " isBackup, date_time," +
                "1 AS dataTable ," +
                "is_channelwise_order FROM KotTemp " +
                whereClause +
                " GROUP BY MainInvoiceNumber" +
                " ORDER BY date_time DESC";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);
        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * table_code != '' also excludes NULL table codes, because comparing NULL yields NULL and the
     * row fails the WHERE.
     */
    public static List<OpenBillReceipt> getAllKOTTablesList(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " + DatabaseUtils.sqlEscapeString(channelCode)
                + " AND table_code != ''";

        String getKOTListSQL = "SELECT KotNumber," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "bill_type," +
                "license_key," +
                "receipt_name," +
                "originalLineNo, CustomerID," +
                " isBackup, date_time," +
                "1 AS dataTable ," +
                "is_channelwise_order FROM KotTemp " +
                whereClause +
                " GROUP BY MainInvoiceNumber" +
                " ORDER BY date_time DESC";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);
        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * cashierName, searchTxt and reservationName must be non-null. An empty value means no filter
     * on that field. The reservation filter compares against the joined OrderDestination, so when
     * it is set, receipts without a reservation drop out.
     */
    public static List<OpenBillReceipt> getAllKOTListFiltered(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String cashierName, String searchTxt, String reservationName) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " + DatabaseUtils.sqlEscapeString(channelCode);

        if (!cashierName.isEmpty()) {
            whereClause += " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        if (!reservationName.isEmpty()) {
            whereClause += " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservationName);
        }

        String sqlLimit = "";
        // A search matches any of the listed customer, receipt or reservation fields as a
        // substring, and it caps the result at the 25 newest receipts. Without search text the
        // list is unbounded.
        if (!searchTxt.equals("")) {
            // Quotes doubled so the text stays inside the LIKE literals
            String escapedSearchTxt = searchTxt.replace("'", "''");
            // If customer_lname is NULL the concatenated name is NULL, so only the single-field
            // alternatives can match that customer.
            whereClause += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.phone LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_code LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.email LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.MainInvoiceNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.receipt_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.KotNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.order_reference_number LIKE '%" + escapedSearchTxt + "%'" +
                    " OR OrderDestination.reservation_name LIKE '%" + escapedSearchTxt + "%')";

            sqlLimit = "LIMIT 25";
        }

        // The LEFT JOINs keep receipts that have no customer or reservation. They can also return
        // one row per SelectedReservation of an invoice, for example two rows for an invoice on
        // two tables. GROUP BY MainInvoiceNumber folds these back to a single receipt.
        String getKOTListSQL = "SELECT KotTemp.KotNumber," +
                "KotTemp.CustomerID," +
                "KotTemp.InvoiceNumber," +
                "KotTemp.MainInvoiceNumber," +
                "KotTemp.cashierName," +
                "KotTemp.table_code," +
                "KotTemp.order_type," +
                "KotTemp.bill_type," +
                "KotTemp.license_key," +
                "KotTemp.receipt_name," +
                "KotTemp.originalLineNo, " +
                "KotTemp.isBackup, KotTemp.date_time," +
                "1 AS dataTable ," +
                "KotTemp.is_channelwise_order,KotTemp.order_reference_number,KotTemp.order_channel FROM KotTemp" +
                " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                " LEFT JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code " + whereClause +
                " GROUP BY KotTemp.MainInvoiceNumber" +
                " ORDER BY KotTemp.date_time DESC " + sqlLimit;

        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    public static List<OpenBillReceipt> getAllKOTListByServiceArea(String channelCode, ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String searchTxt, String reservationName) {

        Log.d("DataBase2", "AllKOTListByServiceArea: " + reservationName);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String whereClause = "WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0 AND order_channel = " +
                DatabaseUtils.sqlEscapeString(channelCode);

        // Only receipts assigned to a table
        whereClause += " AND KotTemp.table_code IS NOT NULL AND KotTemp.table_code != ''";

        // ALL_PROCESSING_RECEIPTS acts like an empty name: no reservation filter is added.
        if (!reservationName.isEmpty() && !reservationName.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
            whereClause += " AND OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservationName);
        }

        String sqlLimit = "";
        if (!searchTxt.equals("")) {
            // Quotes doubled so the text stays inside the LIKE literals
            String escapedSearchTxt = searchTxt.replace("'", "''");
            whereClause += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.phone LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_code LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.email LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.MainInvoiceNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.receipt_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.KotNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR KotTemp.order_reference_number LIKE '%" + escapedSearchTxt + "%'" +
                    " OR OrderDestination.reservation_name LIKE '%" + escapedSearchTxt + "%')";

            sqlLimit = "LIMIT 25";
        }

        String getKOTListSQL = "SELECT KotTemp.KotNumber, " +
                "KotTemp.CustomerID, " +
                "KotTemp.InvoiceNumber, " +
                "KotTemp.MainInvoiceNumber, " +
                "KotTemp.cashierName, " +
                "KotTemp.table_code, " +
                "KotTemp.order_type, " +
                "KotTemp.bill_type, " +
                "KotTemp.license_key, " +
                "KotTemp.receipt_name, " +
                "KotTemp.originalLineNo, " +
                "KotTemp.isBackup, KotTemp.date_time, " +
                "1 AS dataTable, " +
                "KotTemp.is_channelwise_order, KotTemp.order_reference_number FROM KotTemp" +
                " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                " LEFT JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code " + whereClause +
                " GROUP BY KotTemp.MainInvoiceNumber" +
                " ORDER BY KotTemp.date_time DESC " + sqlLimit;

        List<OpenBillReceipt> openBillReceipts = getKOTListSimple(db, getKOTListSQL, selectedOpenBillReceipts);

        Log.d("DataBase2", "AllKOTListByServiceArea_query: " + getKOTListSQL);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;

    }

    /**
     * A cashierName of exactly "All" disables the cashier filter, and an empty reservationName
     * disables the reservation filter. Only the existence of at least one row is reported.
     */
    public static boolean hasKOTReceipts(String channelCode, String cashierName, String reservationName) {

        String whereClause = "";

        if (!cashierName.equals("All")) {
            whereClause = " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        if (!reservationName.isEmpty()) {
            whereClause += "AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservationName);
        }

        // The INNER JOIN drops receipts whose order_channel has no row in
        // ECommerceOrderingChannels, so such receipts never count.
        String getKOTListSQL = "SELECT KotNumber FROM KotTemp K " +
                " LEFT JOIN SelectedReservation ON MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code" +
                " INNER JOIN ECommerceOrderingChannels E ON K.order_channel = E.channel_code WHERE hold_invoice_delete_flag = 0 AND is_complete_invoice = 0" +
                " AND channel_code = " + DatabaseUtils.sqlEscapeString(channelCode) + " " + whereClause;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(getKOTListSQL, null);
        boolean hasReceipts = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return hasReceipts;
    }

    /**
     * Lists open customer orders, newest first, with their customer joined in for searching. An
     * empty searchTxt lists all open orders without a limit.
     */
    public static List<OpenBillReceipt> getAllCOListBySearch(ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String searchTxt) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sqlLimit = "";
        String whereClause = "WHERE customer_order_delete_flag = 0 AND is_customer_order_complete = 0";

        if (!searchTxt.equals("")) {
            // Quotes doubled so the text stays inside the LIKE literals
            String escapedSearchTxt = searchTxt.replace("'", "''");
            // With search text the whole WHERE clause is rebuilt. The delete and complete
            // conditions are repeated here so they still apply.
            whereClause = "WHERE customer_order_delete_flag = 0 AND is_customer_order_complete = 0 AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_name LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_lname LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.phone LIKE '%" + escapedSearchTxt + "%'" +
                    " OR Customer.customer_code LIKE '%" + escapedSearchTxt + "%'" +
                    " OR customerOrder.MainInvoiceNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR customerOrder.orderNumber LIKE '%" + escapedSearchTxt + "%'" +
                    " OR customerOrder.kot_no LIKE '%" + escapedSearchTxt + "%')";
            // Search results are capped at the 25 newest customer orders.
            sqlLimit = "LIMIT 25";
        }

        String getCOListSQL = "SELECT kot_no," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "'" + OpenBillReceipt.BILL_TYPE_CO + "' AS bill_type, orderNumber, customer_order_type," +
                "license_key," +
                "originalLineNo, CustomerID," +
                " customerOrder.isBackup, date_time, create_by FROM customerOrder" +
                " LEFT JOIN Customer ON customerOrder.CustomerID = Customer.customer_id " + whereClause +
                " GROUP BY MainInvoiceNumber" +
                " ORDER BY date_time DESC " + sqlLimit;
        Log.i("DataBase2", "getAllCOList : " + getCOListSQL);

        List<OpenBillReceipt> openBillReceipts = getCOListSimple(db, getCOListSQL, selectedOpenBillReceipts);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * Lists the open customer orders of one cashier, newest first, with no search and no limit.
     */
    public static List<OpenBillReceipt> getAllCOList(ArrayList<OpenBillReceipt> selectedOpenBillReceipts, String cashierName) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String getCOListSQL = "SELECT kot_no," +
                "CustomerID," +
                "InvoiceNumber," +
                "MainInvoiceNumber," +
                "cashierName," +
                "table_code," +
                "order_type," +
                "'" + OpenBillReceipt.BILL_TYPE_CO + "' AS bill_type, orderNumber, customer_order_type," +
                "license_key," +
                "originalLineNo, CustomerID," +
                " isBackup, date_time, create_by FROM customerOrder WHERE cashierName = " + DatabaseUtils.sqlEscapeString(cashierName) + " AND  customer_order_delete_flag = 0 AND is_customer_order_complete = 0 GROUP BY MainInvoiceNumber ORDER BY date_time DESC";

        Log.i("DataBase2", "getAllCOList : " + getCOListSQL);

        List<OpenBillReceipt> openBillReceipts = getCOListSimple(db, getCOListSQL, selectedOpenBillReceipts);

        DatabaseManager.getInstance().closeDatabase();
        return openBillReceipts;
    }

    /**
     * Maps each row of a KOT query to a receipt. The query must supply the columns that
     * getKOTObjSimple reads. No rows gives an empty list.
     */
    public static List<OpenBillReceipt> getKOTListSimple(SQLiteDatabase db, String sql, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        List<OpenBillReceipt> openBillReceipts = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt openBillReceipt = getKOTObjSimple(db, cursor);
                // Carries the selection state over from the previous list by matching
                // MainInvoiceNumber, so a refresh keeps the user's ticks. The break means the
                // first matching entry wins.
                for (OpenBillReceipt selectedOpenBillReceipt : selectedOpenBillReceipts) {
                    if (openBillReceipt.getMainInvoiceNumber().equals(selectedOpenBillReceipt.getMainInvoiceNumber())) {
                        openBillReceipt.getOpenBillReceiptWrapper().setSelected(selectedOpenBillReceipt.getOpenBillReceiptWrapper().isSelected());
                        break;
                    }
                }

                openBillReceipts.add(openBillReceipt);
            } while (cursor.moveToNext());
        }

        return openBillReceipts;
    }

    /**
     * Builds full KOT objects for every row of the query, in cursor order.
     */
    public static List<OpenBillReceipt> getKOTFullList(SQLiteDatabase db, String sql) {
        List<OpenBillReceipt> kots = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt KOT = getKOTFullObj(db, cursor);
                kots.add(KOT);
            } while (cursor.moveToNext());
        }
        return kots;
    }

    /**
     * Maps each row of a customer order query to a receipt via getCObjSimple. No rows gives an
     * empty list.
     */
    public static List<OpenBillReceipt> getCOListSimple(SQLiteDatabase db, String sql, ArrayList<OpenBillReceipt> selectedOpenBillReceipts) {
        List<OpenBillReceipt> openBillReceipts = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt openBillReceipt = getCObjSimple(db, cursor);
                // There is no break here, so every match is applied and the last matching entry in
                // selectedOpenBillReceipts decides the selection.
                for (OpenBillReceipt selectedOpenBillReceipt : selectedOpenBillReceipts) {
                    if (openBillReceipt.getMainInvoiceNumber().equals(selectedOpenBillReceipt.getMainInvoiceNumber())) {
                        openBillReceipt.getOpenBillReceiptWrapper().setSelected(selectedOpenBillReceipt.getOpenBillReceiptWrapper().isSelected());
                    }
                }

                openBillReceipts.add(openBillReceipt);
            } while (cursor.moveToNext());
        }
        return openBillReceipts;
    }

    /**
     * Only the first row of the result is used. No rows gives a fresh empty OpenBillReceipt.
     */
    private static OpenBillReceipt getKOTFullObj(SQLiteDatabase db, String sql) {
        OpenBillReceipt KOT = new OpenBillReceipt();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            KOT = getKOTFullObj(db, cursor);
        }
        return KOT;
    }

    /**
     * Only the first row of the result is used. No rows gives a fresh empty OpenBillReceipt.
     */
    private static OpenBillReceipt getCOFullObj(SQLiteDatabase db, String sql) {
        OpenBillReceipt CO = new OpenBillReceipt();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            CO = getCOFullObj(db, cursor);
        }
        return CO;
    }

    /**
     * Builds one receipt from the current cursor row and then runs two more queries per row, one
     * for the customer and one for the selected reservations. A list of n receipts therefore costs
     * 2n extra queries. The receipt type is always set to BILL_TYPE_HOLD, whatever the bill_type
     * column holds.
     */
    public static OpenBillReceipt getKOTObjSimple(SQLiteDatabase db, Cursor cursor) {
        OpenBillReceipt KOTObj = new OpenBillReceipt();
        String mainInvNum = getString(cursor, "MainInvoiceNumber");
        KOTObj.setKotNumber(getString(cursor, "KotNumber"));
        KOTObj.setInvoiceNumber(getInt(cursor, "InvoiceNumber"));
        KOTObj.setMainInvoiceNumber(mainInvNum);
        // The temp invoice number starts out equal to the main invoice number.
        KOTObj.setTempInvoiceNumber(mainInvNum);
        KOTObj.setCashier(getString(cursor, "cashierName"));
        KOTObj.setOrderType(getString(cursor, "order_type"));
        KOTObj.setBillType(getString(cursor, "bill_type"));
        KOTObj.setOriginalLicenseKey(getString(cursor, "license_key"));
        KOTObj.setReceiptName(getString(cursor, "receipt_name"));
        KOTObj.setDateTime(getString(cursor, "date_time"));
        KOTObj.setIsBackup(getInt(cursor, "isBackup"));

        KOTObj.setEComChannelWiseOrder(getInt(cursor, "is_channelwise_order"));
        KOTObj.seteComChannelChannelCode(getString(cursor, "order_channel"));
        KOTObj.setEComReferenceNumber(getString(cursor, "order_reference_number"));

        // Others
        KOTObj.setReceiptType(Constant.BILL_TYPE_HOLD);

        // Child Objects
        String customerId = getString(cursor, "CustomerID");
        // String.valueOf on a null String gives the text "null". A null CustomerID would therefore
        // be looked up as the literal 'null' rather than matching nothing.
        String customerFetchSql = "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId));
        KOTObj.setCustomer(getCustomerSimple(db, customerFetchSql));


        String selectedResFetchSql = "SELECT floor_id, id, inv_no, bill_type, table_id, start_time, end_time, license_key, select_table_name," +
                "no_of_pax, no_of_selected_pax FROM SelectedReservation WHERE inv_no = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvNum));
        KOTObj.setSelectedReservationList(getReservationList(db, selectedResFetchSql, mainInvNum));

        return KOTObj;
    }

/**
 * Static helpers that rebuild OpenBillReceipt objects from stored held bills and customer orders,
 * and load a held bill back into the cart for editing.
 */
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

/**
 * Static helpers that copy saved bill data into the temporary cart tables. Each public method
 * opens and closes the shared database through DatabaseManager.
 */
    /**
     * Rebuilds the temporary cart tables for one invoice from its saved KotTemp rows and the
     * invoice's tax, add-on, discount, combo and reservation rows. InvoiceTemp rows with the
     * edit-new status survive the rebuild; all other InvoiceTemp rows are replaced.
     */
    public static void syncCart(String mainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Delete InvoiceTemp rows except those with kot_item_status = KOT_ITEM_STATUS_EDIT_NEW
        db.delete("InvoiceTemp", "kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_NEW, null);

        // The INNER JOIN drops any KotTemp row whose itemcode has no matching Product row, so such
        // a line is neither copied nor has its child temp rows cleared.
        String query = "SELECT KotTemp.itemcode, KotTemp.qty, KotTemp.ItemPrice, KotTemp.ItemCost, KotTemp.originalLineNo, KotTemp.stockID, KotTemp.is_kot, " +
                "KotTemp.kot_note, KotTemp.kot_set_id, KotTemp.item_remark, Product.product_name " +
                "FROM KotTemp " +
                "INNER JOIN Product ON KotTemp.itemcode = Product.product_code " +
                "WHERE KotTemp.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        Log.d("DataBase2", "_syncCart_ " + query);

        // All deletes and inserts in this method commit together. If an exception skips
        // setTransactionSuccessful, endTransaction rolls everything back, including the
        // InvoiceTemp delete made before the transaction began on the same connection.
        db.beginTransaction();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(query, null);
            // When KotTemp has no joined rows for this invoice, only the InvoiceTemp delete takes
            // effect. Invoice-level discounts, TaxTemp, customer, order type and reservations are
            // then left as they were, and the transaction still commits.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Retrieve values from the cursor
                    String originalLineNo = getString(cursor, "originalLineNo");

                    // The child temp rows for this line are cleared before they are copied again,
                    // so running the sync twice for the same invoice does not duplicate add-ons,
                    // discounts, combo items or tax mappings.
                    db.delete("TaxLineNumberMap", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    db.delete("InvoiceItemAddonsTemp", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    db.delete("SelectedTempComboItem", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    db.delete("InvoiceDiscountTemp", "originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);

                    // Prepare ContentValues for insertion
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("InvoiceNumber", mainInvoiceNumber);
                    insertValues.put("itemcode", getString(cursor, "itemcode"));
                    insertValues.put("qty", getInt(cursor, "qty"));
                    insertValues.put("stockID", getString(cursor, "stockID"));
                    insertValues.put("itemprice", getDouble(cursor, "ItemPrice"));
                    insertValues.put("itemcost", getDouble(cursor, "ItemCost"));
                    insertValues.put("kot_note", getString(cursor, "kot_note"));
                    insertValues.put("kot_target", getInt(cursor, "is_kot"));
                    insertValues.put("item_remark", getString(cursor, "item_remark"));
                    insertValues.put("originalLineNo", originalLineNo);
                    // Lines rebuilt from KotTemp are marked delete-only, while rows kept by the
                    // first delete keep their edit-new status.
                    insertValues.put("item_insert_or_update", ReceiptItem1.ITEM_DELETE_ONLY);
                    // Rebuilt rows get the default status, so a later sync deletes them again;
                    // only edit-new rows carry over.
                    insertValues.put("kot_item_status", ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
                    insertValues.put("kot_set_id", getString(cursor, "kot_set_id"));
                    insertValues.put("itemname", getString(cursor, "product_name"));


                    db.insert("InvoiceTemp", null, insertValues);

                    // TaxLineNumberMap
                    Cursor cursorTax = db.rawQuery("SELECT * FROM InvoiceTax WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorTax.getCount() > 0) {
                        cursorTax.moveToFirst();
                        do {
                            ContentValues insertValuesTax = new ContentValues();
                            insertValuesTax.put("originalLineNo", originalLineNo);
                            insertValuesTax.put("taxCode", getString(cursorTax, "tax_code"));
                            insertValuesTax.put("manual_tax_status", getInt(cursorTax, "manual_tax_status"));
                            // replace is used so a second tax row with the same key overwrites the
                            // earlier one instead of failing the insert.
                            db.replace("TaxLineNumberMap", null, insertValuesTax);
                        } while (cursorTax.moveToNext());
                    }
                    cursorTax.close();

                    // InvoiceItemAddonsTemp
                    Cursor cursorAddons = db.rawQuery("SELECT * FROM InvoiceItemAddons WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorAddons.getCount() > 0) {
                        cursorAddons.moveToFirst();
                        do {
                            ContentValues insertValuesAddons = new ContentValues();
                            insertValuesAddons.put("code", getString(cursorAddons, "code"));
                            insertValuesAddons.put("qty", getDouble(cursorAddons, "qty"));
                            insertValuesAddons.put("MainInvoiceNumber", mainInvoiceNumber);
                            insertValuesAddons.put("cost", getDouble(cursorAddons, "cost"));
                            insertValuesAddons.put("price", getDouble(cursorAddons, "price"));
                            insertValuesAddons.put("originalLineNo", originalLineNo);
                            insertValuesAddons.put("license_key", getString(cursorAddons, "license_key"));
                            db.insert("InvoiceItemAddonsTemp", null, insertValuesAddons);
                        } while (cursorAddons.moveToNext());
                    }
                    cursorAddons.close();

                    // item level discount

                    Cursor cursorDiscounts = db.rawQuery("SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorDiscounts.getCount() > 0) {
                        cursorDiscounts.moveToFirst();
                        do {
                            ContentValues inserValueDiscount = new ContentValues();
                            inserValueDiscount.put("invoiceNumber", mainInvoiceNumber);
                            inserValueDiscount.put("plan_id", getString(cursorDiscounts, "plan_id"));
                            inserValueDiscount.put("plan_name", getString(cursorDiscounts, "plan_name"));
                            inserValueDiscount.put("discount_type", getString(cursorDiscounts, "discount_type"));
                            inserValueDiscount.put("discount_value", getDouble(cursorDiscounts, "discount_value"));
                            inserValueDiscount.put("discount_ref", getDouble(cursorDiscounts, "discount_ref"));
                            inserValueDiscount.put("apply_to_invoice", getInt(cursorDiscounts, "apply_to_invoice"));
                            inserValueDiscount.put("customer_on", getInt(cursorDiscounts, "customer_on"));
                            inserValueDiscount.put("originalLineNo", originalLineNo);
                            inserValueDiscount.put("license_key", getString(cursorDiscounts, "license_key"));
                            inserValueDiscount.put("discount_record_type", getInt(cursorDiscounts, "discount_record_type"));
                            db.insert("InvoiceDiscountTemp", null, inserValueDiscount);
                        } while (cursorDiscounts.moveToNext());
                    }
                    cursorDiscounts.close();

                    // productComboItems
                    Cursor cursorSelectedComboItems = db.rawQuery("SELECT * FROM SelectedComboItem WHERE inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo), null);
                    if (cursorSelectedComboItems.getCount() > 0) {
                        cursorSelectedComboItems.moveToFirst();
                        do {
                            ContentValues insertValuesSelectedComboItem = new ContentValues();

                            // inv_no comes from the source row, and the WHERE clause makes it
                            // equal to mainInvoiceNumber.
                            insertValuesSelectedComboItem.put("inv_no", getString(cursorSelectedComboItems, "inv_no"));
                            insertValuesSelectedComboItem.put("date_time", getString(cursorSelectedComboItems, "date_time"));
                            insertValuesSelectedComboItem.put("combo_code", getString(cursorSelectedComboItems, "combo_code"));
                            insertValuesSelectedComboItem.put("pool_id", getString(cursorSelectedComboItems, "pool_id"));
                            insertValuesSelectedComboItem.put("product_code", getString(cursorSelectedComboItems, "product_code"));
                            insertValuesSelectedComboItem.put("crn_qty", getDouble(cursorSelectedComboItems, "crn_qty"));
                            // The source column seperate_item_qty is written to item_qty in the
                            // temp table.
                            insertValuesSelectedComboItem.put("item_qty", getDouble(cursorSelectedComboItems, "seperate_item_qty"));
                            insertValuesSelectedComboItem.put("item_addons", getString(cursorSelectedComboItems, "item_addons"));
                            insertValuesSelectedComboItem.put("is_composite", getInt(cursorSelectedComboItems, "is_composite"));
                            insertValuesSelectedComboItem.put("is_production", getInt(cursorSelectedComboItems, "is_production"));
                            insertValuesSelectedComboItem.put("originalLineNo", originalLineNo); // Set the originalLineNo

                            db.insert("SelectedTempComboItem", null, insertValuesSelectedComboItem);
                        } while (cursorSelectedComboItems.moveToNext());
                    }
                    cursorSelectedComboItems.close();

                } while (cursor.moveToNext());

                // Invoice level discount
                db.delete("InvoiceDiscountTemp", "originalLineNo = ''", null);
                // Invoice-level discounts are the rows with an empty originalLineNo. The per-line
                // deletes above never touch them, so they are cleared and copied in their own
                // step. REPLACE INTO overwrites a conflicting row instead of failing the
                // transaction.
                db.execSQL("REPLACE INTO InvoiceDiscountTemp (\n" +
                        "    invoiceNumber, plan_id, plan_name, discount_type, discount_value,\n" +
                        "    discount_ref, apply_to_invoice, customer_on,\n" +
                        "    originalLineNo, license_key, discount_record_type\n" +
                        ")\n" +
                        "SELECT\n" +
                        "    invoiceNumber, plan_id, plan_name, discount_type, discount_value,\n" +
                        "    discount_ref, apply_to_invoice, customer_on,\n" +
                        "    originalLineNo, license_key, discount_record_type\n" +
                        "FROM InvoiceDiscount WHERE invoiceNumber =" + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + "        AND originalLineNo = ''\n");

                // invoice tax rows with tax_mode 3
                db.execSQL("REPLACE INTO TaxTemp (taxCode, taxValue, manual_tax_status) " + "SELECT tax_code, tax_percentage, manual_tax_status " + "FROM InvoiceTax " + "WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " AND tax_mode = 3");

                //customerId and orderType
                Cursor cursorCustomer = db.rawQuery("SELECT CustomerID, order_type FROM KotTemp WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " LIMIT 1", null);
                if (cursorCustomer.getCount() > 0) {
                    cursorCustomer.moveToFirst();
                    // LIMIT 1 takes customer and order type from the first KotTemp row only, and
                    // assumes every row of the invoice carries the same values.
                    ReceiptDynamicData.getInstance().setCustomerId(getString(cursorCustomer, "CustomerID"));
                    ReceiptDynamicData.getInstance().setOrderType(getString(cursorCustomer, "order_type"));
                    Log.d("DataBase2", "_syncCart_ getCustomerId:" + ReceiptDynamicData.getInstance().getCustomerId());
                    Log.d("DataBase2", "_syncCart_ getOrderType:" + ReceiptDynamicData.getInstance().getOrderType());
                }
                cursorCustomer.close();

                //selected reservations
                String selectedReservationQuery = "SELECT * FROM SelectedReservation WHERE inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);
                ReceiptDynamicData.getInstance().setSelectedReservation(getReservationList(db, selectedReservationQuery, mainInvoiceNumber));
            }

            // Only reached when no exception was thrown; without it endTransaction rolls back.
            db.setTransactionSuccessful(); // Mark the transaction as successful
        } finally {
            // Ensure cursor and transaction are properly closed/ended in case of an exception
            if (cursor != null) cursor.close();
            db.endTransaction(); // End the transaction
            // Pairs with the openDatabase call at the start, and runs even when the sync throws.
            DatabaseManager.getInstance().closeDatabase(); // Close the database
        }
    }
    /**
     * Loads a saved customer order into the temp cart tables and the receipt state for editing. No
     * transaction is opened here, so each insert below commits on its own.
     */
    public static void editCO(String mainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // The cart is cleared first so the temp tables hold only this order's rows before the
        // inserts below run.
        clearCart(db);
        OpenBillReceipt openBill = getCOByMainInvoiceNumber(mainInvoiceNumber);

        // Once an advance payment exists, no line may be updated or deleted. Without one, lines
        // may only be deleted.
        for(ReceiptItem1 item : openBill.getReceiptItemList()){
            if(openBill.getAdvancePaymentList().isEmpty()){
                item.setInsertUpdate(ReceiptItem1.ITEM_DELETE_ONLY);
            }else{
                item.setInsertUpdate(ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE);
            }
        }

        ReceiptDynamicData.getInstance().setEditReceipt(true);
        ReceiptDynamicData.getInstance().setOrderNumber(openBill.getOrderNumber());
        ReceiptDynamicData.getInstance().setInvoiceNumber(openBill.getInvoiceNumber());
        ReceiptDynamicData.getInstance().setTempMainInvoiceNumber(openBill.getMainInvoiceNumber());
        ReceiptDynamicData.getInstance().setBillType(openBill.getBillType());
        ReceiptDynamicData.getInstance().setCustomerId(openBill.getCustomer().getCustomerId());
        ReceiptDynamicData.getInstance().setOrderType(openBill.getOrderType());
        ReceiptDynamicData.getInstance().setOtherEmployeeId(openBill.getAssignEmployee());
        ReceiptDynamicData.getInstance().setReceiptType(Constant.BILL_TYPE_CUSTOMER_ORDER);
        ReceiptDynamicData.getInstance().setOriginalLicenseKey(openBill.getOriginalLicenseKey());
        ReceiptDynamicData.getInstance().setCustomerOrderDueDate(openBill.getDueDateTime());
        ReceiptDynamicData.getInstance().setSelectedReservation(openBill.getSelectedReservationList());
        String insertInvoiceTempQuery = buildInvoiceTempQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertInvoiceTempQuery = " + insertInvoiceTempQuery);
        Log.d("DataBase2", "_editKOT_tablename = " + CommonMethod.getTableNamesFromCodes(openBill.getTableName()));

        // The builders return an empty string when there is nothing to insert, because a bare
        // "INSERT ... VALUES " would be invalid SQL.
        if (!insertInvoiceTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertInvoiceTempQuery);
        }

        String insertModifierTempQuery = buildModifierTempQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertModifierTempQuery = " + insertModifierTempQuery);
        if (!insertModifierTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertModifierTempQuery);
        }

        String insertPaymentTempQuery = buildPaymentTempQuery(openBill.getAdvancePaymentList());
        Log.d("DataBase2", "_editCO_ insertPaymentTempQuery: " + insertPaymentTempQuery);

        if (!insertPaymentTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertPaymentTempQuery);
        }

        String insertItemDiscountTempQuery = buildItemDiscountTempQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertItemDiscountTempQuery = " + insertItemDiscountTempQuery);
        if (!insertItemDiscountTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertItemDiscountTempQuery);
        }

        String insertReceiptDiscountTempQuery = buildReceiptDiscountTempQuery(openBill.getDiscountList());
        Log.d("DataBase2", "_editKOT_ insertReceiptDiscountTempQuery = " + insertReceiptDiscountTempQuery);
        if (!insertReceiptDiscountTempQuery.isEmpty()) {
            executeQueryWithErrorReporting(db, insertReceiptDiscountTempQuery);
        }

        String insertComboTemp = buildSelectedTempComboItemQuery(openBill.getReceiptItemList());
        Log.d("DataBase2", "_editKOT_ insertComboTemp = " + insertComboTemp);
        if (!insertComboTemp.isEmpty()) {
            executeQueryWithErrorReporting(db, insertComboTemp);
        }
        // Tax mapping and TaxTemp are filled last, after the line rows they refer to have been
        // inserted.
        editTaxLineNumberMap(db, openBill.getMainInvoiceNumber());
        editTaxTemp(db, openBill.getMainInvoiceNumber());
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns false when there are no advance payments, since no statement runs. Otherwise it
     * returns the result reported by executeQueryWithErrorReporting.
     */
    public static boolean insertCOPaymentTemp(OpenBillReceipt openBill) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String insertPaymentTempQuery = buildPaymentTempQuery(openBill.getAdvancePaymentList());
        Log.d("DataBase2", "_editCO_ insertPaymentTempQuery: " + insertPaymentTempQuery);
        boolean isAdded = false;
        if (!insertPaymentTempQuery.isEmpty()) {
            isAdded = executeQueryWithErrorReporting(db, insertPaymentTempQuery);
        }
        DatabaseManager.getInstance().closeDatabase();
        return isAdded;
    }

    /**
     * Builds a single multi-row INSERT for all items, one VALUES tuple per item. Returns an empty
     * string for an empty list.
     */
    private static String buildInvoiceTempQuery(List<ReceiptItem1> list) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceTemp (InvoiceNumber, itemcode,qty,stockID,itemprice,itemcost,kot_note,kot_target,item_remark,"
                + "is_combo,originalLineNo,kot_item_id,item_order,item_insert_or_update,kot_set_id,kot_item_status) VALUES ");
        boolean isFirst = true;
        for (ReceiptItem1 receiptItem : list) {
            if (!isFirst) {
                queryBuilder.append(",");
            } else {
                isFirst = false;
            }
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getProductCode()));
            queryBuilder.append(",");
            // Quantity is stored scaled by 1000. For example, 1.5 becomes 1500.0.
            queryBuilder.append(receiptItem.getSelectedQuantity()*1000.0);
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getStockId()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getItemPrice());
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getItemCost());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getKotNote()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getIsKot());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getItemRemark()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getIsCombo());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getId());
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getItemOrder());
            queryBuilder.append(",");
            queryBuilder.append(receiptItem.getInsertUpdate());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getKOTSetId()));
            queryBuilder.append(",");
            // Every inserted line starts with the default KOT status, whatever status the item had
            // before.
            queryBuilder.append(ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
            queryBuilder.append(")");
        }
        // isFirst still being true means the loop added no tuple.
        if (isFirst) {
            // No items were added
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Collects only item-level discounts from all items into one multi-row INSERT. Returns an
     * empty string when no item has one.
     */
    private static String buildItemDiscountTempQuery(List<ReceiptItem1> list) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceDiscountTemp (invoiceNumber,plan_id,plan_name,discount_type,discount_ref,apply_to_invoice,customer_on,"
                + "originalLineNo,license_key,discount_record_type) VALUES ");
        boolean isFirst = true;
        for (ReceiptItem1 receiptItem : list) {
            for (Discount1 discount : receiptItem.getDiscountList()) {
                if(discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT){
                    if (!isFirst) {
                        queryBuilder.append(",");
                    } else {
                        isFirst = false;
                    }
                    queryBuilder.append("(");
                    // The line number is taken from the owning item, not from the discount, so
                    // each row links to its item's line.
                    queryBuilder.append(buildDiscountTempQuery(receiptItem,discount));
                    queryBuilder.append(")");
                }
            }
        }
        if (isFirst) {
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Builds one multi-row INSERT for invoice-level discounts. Each tuple uses the discount's own
     * originalLineNo.
     */
    private static String buildReceiptDiscountTempQuery(List<Discount1> discountList) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceDiscountTemp (invoiceNumber,plan_id,plan_name,discount_type,discount_ref,apply_to_invoice,customer_on,"
                + "originalLineNo,license_key,discount_record_type) VALUES ");
        boolean isFirst = true;
        for (Discount1 discount : discountList) {
            if (!isFirst) {
                queryBuilder.append(",");
            } else {
                isFirst = false;
            }
            queryBuilder.append("(");
            queryBuilder.append(buildDiscountTempQuery(discount));
            queryBuilder.append(")");
        }
        if (isFirst) {
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Produces the value tuple for an item-level discount, with the line number taken from the
     * given item. Any other record type yields an empty string.
     */
    private static String buildDiscountTempQuery(ReceiptItem1 receiptItem, Discount1 discount){
        StringBuilder queryBuilder = new StringBuilder();
        if(discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT){
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanId()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanName()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getDiscountType()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountValue());
            queryBuilder.append(",");
            queryBuilder.append(discount.getApplyToInvoice());
            queryBuilder.append(",");
            queryBuilder.append(discount.getCustomerOn());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getLicenseKey()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountRecordType());
        }
        return queryBuilder.toString();
    }

    /**
     * Produces the value tuple using the discount's own line number. Both item and raw-invoice
     * record types are accepted; any other type yields an empty string.
     */
    private static String buildDiscountTempQuery(Discount1 discount){
        StringBuilder queryBuilder = new StringBuilder();
        if(discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT
                || discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT){
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanId()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanName()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getDiscountType()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountValue());
            queryBuilder.append(",");
            queryBuilder.append(discount.getApplyToInvoice());
            queryBuilder.append(",");
            queryBuilder.append(discount.getCustomerOn());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getOriginalLineNo()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getLicenseKey()));
            queryBuilder.append(",");
            queryBuilder.append(discount.getDiscountRecordType());
        }
        return queryBuilder.toString();
    }

    /**
     * Flattens the modifiers of every item into one INSERT for InvoiceItemAddonsTemp. Returns an
     * empty string when no item has modifiers.
     */
    private static String buildModifierTempQuery(List<ReceiptItem1> list) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO InvoiceItemAddonsTemp (code,qty,MainInvoiceNumber,cost,price,originalLineNo,license_key)" +
                " VALUES ");
        boolean isFirst = true;
        for (ReceiptItem1 receiptItem : list) {
            for (com.norvenex.models.Modifier modifier : receiptItem.getModifierList()) {
                if (!isFirst) {
                    queryBuilder.append(",");
                } else {
                    isFirst = false;
                }
                queryBuilder.append("(");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getCode()));
                queryBuilder.append(",");
                queryBuilder.append(modifier.getQty());
                queryBuilder.append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getMainInvoiceNumber()));
                queryBuilder.append(",");
                queryBuilder.append(modifier.getCost());
                queryBuilder.append(",");
                queryBuilder.append(modifier.getPrice());
                queryBuilder.append(",");
                // Each modifier row is linked to its item through the item's originalLineNo.
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
                queryBuilder.append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getLicenseKey()));
                queryBuilder.append(")");
            }
        }
        if (isFirst) {
            return "";
        } else {
            return queryBuilder.toString();
        }
    }

    /**
     * Returns a single INSERT with one VALUES tuple per payment method, or "" for an empty list,
     * which is not valid SQL, so callers must check before executing. Text columns are quoted and
     * have inner quotes doubled by sqlEscapeString. Numeric getters are appended unquoted, in the
     * order the column list names them.
     */
    private static String buildPaymentTempQuery(List<PaymentMethod> paymentMethodList) {

        StringBuilder sb = new StringBuilder();

        sb.append("INSERT INTO PaymentTemp (paymentType,Amount,PaymentReference,Balance,is_advance,is_rounding,pg_code,is_surcharge,default_surcharge_value,initial_payment_type,DateTime,paid_pos_key,unique_id) VALUES ");
        String separator = "";
        boolean emptyList = true;
        for (PaymentMethod paymentMethod : paymentMethodList) {
            // The separator is empty for the first tuple and becomes "," after it. Two methods
            // give "VALUES (...),(...)" with no leading or trailing comma.
            sb.append(separator);

            sb.append("(");
            sb.append(DatabaseUtils.sqlEscapeString(paymentMethod.paymentMethodId));
            separator = ",";
            sb.append(",").append(paymentMethod.getPayAmount());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentReference()));
            sb.append(",").append(paymentMethod.getBalance());
            sb.append(",").append(paymentMethod.getIsAdvance());
            sb.append(",").append(paymentMethod.getIsRounding());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getPgCode()));
            sb.append(",").append(paymentMethod.getIsSurcharge());
            sb.append(",").append(paymentMethod.getDefaultSurchargeValue());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getInitialPaymentType()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.dateTime));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaidPosKey()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getUniqueId()));
            sb.append(")");
            emptyList = false;
        }
        if (emptyList) {
            return "";
        } else {
            return sb.toString();
        }
    }

    /**
     * Uses the caller's open database and leaves opening and closing to the caller. The Finish
     * variant below manages its own handle instead. String.valueOf on a null invoice number yields
     * the text "null", so only rows holding that literal would match.
     */
    public static void updateKOTPrinterTextCancel(SQLiteDatabase db, String invoiceNumber) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("kot_bill_status", Constant.KOT_BILL_CANCEL);

        db.update("kot_print_text", updateValues, "InvoiceNumber = ?", new String[]{String.valueOf(invoiceNumber)});
    }

    /**
     * Opens its own handle through DatabaseManager and closes it after the update. It should not
     * be called with a handle the caller already manages.
     */
    public static void updateKOTPrinterTextFinish(String invoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues updateValues = new ContentValues();
        updateValues.put("kot_bill_status", Constant.KOT_BILL_FINISH);

        db.update("kot_print_text", updateValues, "InvoiceNumber = ?", new String[]{String.valueOf(invoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one multi-row INSERT that logs, per affected table, which rows of this open bill are
     * being removed. Line-level rows are keyed by the item's original line number; bill-level rows
     * are keyed by the main invoice number or carry an empty value. The result is "" only when the
     * bill has no receipt items and every bill-level list is empty, because each receipt item
     * always adds a KotTemp row.
     */
    private static String buildInsertTempDeleteDataQuery(String user, OpenBillReceipt openBill, String invoiceType) {
        List<TempDeleteData> tempDeleteDataList = new ArrayList<>();
        // Read once, so every row built in this call shares the same create_date.
        String datetime = TimeUtility.getCurrentDateTime();
        // composite and combo rows are keyed by invoice number, so each is recorded only once
        boolean linkedCompositeItems = true;
        boolean linkedComboItems = true;

        for (ReceiptItem1 receiptItem : openBill.getReceiptItemList()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("KotTemp");
            tempDeleteData.setTableColumn("originalLineNo");
            tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            // The dual-pricing twin rows are added only when the flag is exactly 1. Any other
            // value skips all of them, here and in the branches below.
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_dual_pricing");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }

            if (!receiptItem.getModifierList().isEmpty()) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("InvoiceItemAddons");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);

                if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("invoice_addons_dual_pricing");
                    tempDeleteData.setTableColumn("invoice_line_no");
                    tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                }
            }

            if (!receiptItem.getDiscountList().isEmpty()) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("InvoiceDiscount");
                tempDeleteData.setTableColumn("line_number");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);

                if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("invoice_discount_dual_pricing");
                    tempDeleteData.setTableColumn("line_number");
                    tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                }
            }

            // A bill with three items that have composite parts still yields a single
            // CompositeItemSale row keyed by inv_no.
            if (!receiptItem.getCompositeItemSaleList().isEmpty()) {
                if (linkedCompositeItems) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("CompositeItemSale");
                    tempDeleteData.setTableColumn("inv_no");
                    tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                    linkedCompositeItems = false;
                }
            }

            if (!receiptItem.getComboItemList().isEmpty()) {
                if (linkedComboItems) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("SelectedComboItem");
                    tempDeleteData.setTableColumn("inv_no");
                    tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                    linkedComboItems = false;
                }
            }

            if (!receiptItem.getItemTaxList().isEmpty()) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_tax");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);

                if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("invoice_tax_dual_pricing");
                    tempDeleteData.setTableColumn("invoice_line_no");
                    tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                }
            }
        }

        // Bill-level discounts reuse the InvoiceDiscount table and line_number column, but with an
        // empty data value instead of a line number. This keeps them apart from the per-item
        // discount rows added above.
        if (!openBill.getDiscountList().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("InvoiceDiscount");
            tempDeleteData.setTableColumn("line_number");
            tempDeleteData.setDataValue("");
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_discount_dual_pricing");
                tempDeleteData.setTableColumn("line_number");
                tempDeleteData.setDataValue("");
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }
        }

        if (!openBill.getSelectedReservationList().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("selected_table");
            tempDeleteData.setTableColumn("inv_no");
            tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);
        }

        // Fixed charges are logged against invoice_tax with an empty line value, unlike per-item
        // tax rows which carry the item's line number.
        if (!openBill.getFixedCharges().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("invoice_tax");
            tempDeleteData.setTableColumn("invoice_line_no");
            tempDeleteData.setDataValue("");
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_tax_dual_pricing");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue("");
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }
        }

        if (!openBill.getAdvancePaymentList().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("invoice_payment");
            tempDeleteData.setTableColumn("invoice_number");
            tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            // Under dual pricing, advance payments also log invoice_dual_pricing_discount, keyed
            // by invoice_main_number rather than invoice_number.
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_dual_pricing_discount");
                tempDeleteData.setTableColumn("invoice_main_number");
                tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO TempDeleteData (table_name,table_column,data_value,create_date,user,isBackup,location_id,invoiceType,temp_invoice_number) VALUES ");
        String separator = "";
        boolean emptyList = true;
        // Same escaping pattern as the payment builder. Text fields pass through sqlEscapeString,
        // and only isBackup goes in as a bare number, always 0 here.
        for (TempDeleteData deletedData : tempDeleteDataList) {
            sb.append(separator);
            sb.append("(");
            sb.append(DatabaseUtils.sqlEscapeString(deletedData.getTableName()));
            separator = ",";
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getTableColumn()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getDataValue()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getCreateDate()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getUser()));
            sb.append(",").append(deletedData.getIsBackup());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getLocationId()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getInvoiceType()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getTempInvoiceNumber()));
            sb.append(")");
            emptyList = false;
        }

        if (emptyList) {
            return "";
        } else {
            return sb.toString();
        }
    }

    /**
     * Deletes the reservation rows, then records the deletion through the same open handle. The
     * database is closed only after both steps.
     */
    public static void deleteSelectedReservation(String user, String invoiceNumber, String invoiceType) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("SelectedReservation", "inv_no = ?", new String[]{String.valueOf(invoiceNumber)});

        TempDeleteData tempDeleteData = new TempDeleteData();
        tempDeleteData.setTableName("selected_table");
        tempDeleteData.setTableColumn("inv_no");
        tempDeleteData.setDataValue(invoiceNumber);
        tempDeleteData.setCreateDate(TimeUtility.getCurrentDateTime());
        tempDeleteData.setUser(user);
        tempDeleteData.setIsBackup(0);
        tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
        tempDeleteData.setInvoiceType(invoiceType);
        tempDeleteData.setTempInvoiceNumber(invoiceNumber);
        addDeleteTempTable(db, tempDeleteData);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes a single log row with replace. The location is read from ProfileData at write time,
     * not from the object's own location id, and user and isBackup are not written.
     */
    private static void addDeleteTempTable(SQLiteDatabase db, TempDeleteData tempDeleteData) {
        ContentValues values = new ContentValues();
        values.put("table_name", tempDeleteData.getTableName());
        values.put("table_column", tempDeleteData.getTableColumn());
        values.put("data_value", tempDeleteData.getDataValue());
        values.put("create_date", tempDeleteData.getCreateDate());
        values.put("invoiceType", tempDeleteData.getInvoiceType());
        values.put("location_id", ProfileData.getInstance().getLocationID());
        values.put("temp_invoice_number", tempDeleteData.getTempInvoiceNumber());

        db.replace("TempDeleteData", null, values);
    }

    /**
     * Emits one tuple per combo item across all receipt items, so items without combos add
     * nothing. Returns "" when no item has a combo item.
     */
    private static String buildSelectedTempComboItemQuery(List<ReceiptItem1> receiptItemList) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO SelectedTempComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,item_qty,item_addons,is_composite,is_production,originalLineNo) VALUES ");
        String separator = "";
        boolean emptyList = true;
        for (ReceiptItem1 receiptItem : receiptItemList) {
            for (ComboItem comboItem : receiptItem.getComboItemList()) {
                sb.append(separator);
                sb.append("(");
                sb.append(DatabaseUtils.sqlEscapeString(comboItem.getMainInvoiceNumber()));
                separator = ",";
                // date_time and item_addons are written as quoted empty text, and crn_qty as 0.
                // Only item_qty takes the combo item's separate quantity.
                sb.append(",").append(DatabaseUtils.sqlEscapeString(""));
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getComboCode()));
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getPoolId()));
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getProductCode()));
                sb.append(",").append(0);
                sb.append(",").append(comboItem.getSeparateItemQty());
                sb.append(",").append(DatabaseUtils.sqlEscapeString(""));
                sb.append(",").append(comboItem.getIsComposite());
                sb.append(",").append(comboItem.getIsProduction());
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getOriginalLineNo()));
                sb.append(")");
                emptyList = false;
            }
        }
        if (emptyList) {
            return "";
        } else {
            // Only the fixed INSERT header is logged, not the built values.
            Log.d("DataBase2", "_buildSelectedTempComboItemQuery_ " + "INSERT INTO SelectedTempComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,item_qty,item_addons,is_composite,is_production,originalLineNo) VALUES ");
            return sb.toString();
        }
    }


    /**
     * The code is escaped into the query text here because getCustomerSimple runs raw SQL with no
     * bind arguments.
     */
    public static Customer1 getCustomerByCode(String customerCode) {
        String query = "SELECT * FROM " + "Customer" + " WHERE " + "customer_id" + " = " + DatabaseUtils.sqlEscapeString(customerCode);
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Customer1 customer = getCustomerSimple(database, query);
        DatabaseManager.getInstance().closeDatabase();
        return customer;
    }

    /**
     * Never returns null. With no matching row the result is a freshly constructed Customer1, and
     * with several rows only the first is read.
     */
    public static Customer1 getCustomerSimple(SQLiteDatabase db, String query) {
        Customer1 customer = new Customer1();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            customer = setCustomer(cursor);
        }
        cursor.close();
        return customer;
    }

    /**
     * The cursor must already be on a row. Column names must match the Customer table exactly,
     * including "loyality_status" as spelled.
     */
    private static Customer1 setCustomer(Cursor cursor) {
        Customer1 customer = new Customer1();
        customer.setCustomerId(getString(cursor, "customer_id"));
        customer.setCustomerFirstName(getString(cursor, "customer_name"));
        customer.setCustomerLastName(getString(cursor, "customer_lname"));
        customer.setPhone(getString(cursor, "phone"));
        customer.setEmail(getString(cursor, "email"));
        customer.setCompanyName(getString(cursor, "company_name"));
        customer.setAddress(getString(cursor, "address"));
        customer.setCity(getString(cursor, "city"));
        customer.setRegion(getString(cursor, "region"));
        customer.setPostalCode(getString(cursor, "postalcode"));
        customer.setCountry(getString(cursor, "country"));
        customer.setNotes(getString(cursor, "notes"));
        customer.setLoyaltyStatus(getInt(cursor, "loyality_status"));
        customer.setLoyaltyProgram(getString(cursor, "loyalty_program"));
        customer.setLoyaltyPoint(getDouble(cursor, "loyalty_point"));
        customer.setTotalLoyaltyPoint(getDouble(cursor, "total_loyalty_point"));
        customer.setCustomerOutstanding(getDouble(cursor, "customer_outstanding"));
        customer.setCreditLimit(getString(cursor, "credit_limit"));
        customer.setCustomerBusinessName(getString(cursor, "customer_business_name"));
        customer.setCustomerBirthday(getString(cursor, "customer_birthday"));
        customer.setCustomerAttachToShop(getInt(cursor, "customer_attach_to_shop"));
        customer.setCustomerCode(getString(cursor, "customer_code"));
        customer.setIsCreditCustomer(getInt(cursor, "is_credit_customer"));
        customer.setIsValidateCreditLimit(getInt(cursor, "is_validate_credit_limit"));
        customer.setCustomerTIN(getString(cursor, "tin_number"));
        customer.setCustomerVAT(getString(cursor, "vat_number"));
        return customer;
    }

    /**
     * Same contract as getCustomerSimple: an empty Employe when nothing matches, otherwise the
     * first row only.
     */
    private static Employe getEmployeeSimple(SQLiteDatabase db, String query) {
        Employe employee = new Employe();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            employee = setEmployee(cursor);
        }
        cursor.close();
        return employee;
    }

    /**
     * Reads the current cursor row. The emp_id through is_backup column names must match the
     * table.
     */
    private static Employe setEmployee(Cursor cursor) {
        Employe employee = new Employe();
        employee.setId(getString(cursor, "emp_id"));
        employee.setName(getString(cursor, "name"));
        employee.setContactNo(getString(cursor, "contact"));
        employee.setType(getString(cursor, "type"));
        employee.setDateTime(getString(cursor, "customizeTime"));
        employee.setDelete_flag(getInt(cursor, "flag_delete"));
        employee.setIsBackup(getInt(cursor, "is_backup"));
        return employee;
    }

/**
 * Static read helpers over the local SQLite store. Methods that take a SQLiteDatabase leave it
 * open for the caller. The others pair openDatabase with closeDatabase on DatabaseManager
 * themselves. Single-row readers use only the first row of the result.
 */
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

    private static PaymentData getPaymentData(SQLiteDatabase mDb, String invoiceNumber) {
        PaymentData paymentData = new PaymentData();
        double surcharge = 0.00;

        // The string passed in is run as the complete query. It must return is_surcharge,
        // is_rounding, payment_method_name, Amount, Balance and credit_topup, or
        // getColumnIndexOrThrow throws.
        Cursor c = mDb.rawQuery(invoiceNumber, null);
        if (c.moveToFirst()) {
            do {
                int isSurcharge = c.getInt(c.getColumnIndexOrThrow("is_surcharge"));
                int isRounding = c.getInt(c.getColumnIndexOrThrow("is_rounding"));

                String paymentMethodName = c.getString(c.getColumnIndexOrThrow("payment_method_name"));
                double amount = c.getDouble(c.getColumnIndexOrThrow("Amount"));
                double balance = c.getDouble(c.getColumnIndexOrThrow("Balance"));
                double creditTopUp = c.getDouble(c.getColumnIndexOrThrow("credit_topup"));

                // A plain payment row has neither flag set. Each such row overwrites the fields
                // set by the previous one, so with several rows the last one wins.
                if (isSurcharge == 0 && isRounding == 0) {
                    PaymentValues paymentAmount = new PaymentValues();
                    paymentAmount.name = paymentMethodName;
                    paymentAmount.value = amount;
                    paymentData.amountDue = paymentAmount;

                    PaymentValues paymentPaymentAmount = new PaymentValues();
                    paymentPaymentAmount.name = paymentMethodName;
                    // Tendered amount is the amount due plus the change returned, plus any credit
                    // top-up. For example, amount 50, balance 10 and top-up 5 give 65, and a 2
                    // surcharge later makes it 67.
                    if(creditTopUp > 0){
                        paymentPaymentAmount.value = amount + balance + creditTopUp;
                    }else{
                        paymentPaymentAmount.value = amount + balance;
                    }
                    paymentData.paymentAmount = paymentPaymentAmount;

                    PaymentValues paymentBalance = new PaymentValues();
                    paymentBalance.name = paymentMethodName;
                    paymentBalance.value = balance;
                    paymentData.balance = paymentBalance;

                    PaymentValues paymentCreditTopUp = new PaymentValues();
                    paymentCreditTopUp.name = paymentMethodName;
                    paymentCreditTopUp.value = creditTopUp;
                    paymentData.creditTopUp = paymentCreditTopUp;
                }

                if (isSurcharge == 1) {
                    PaymentValues paymentSurcharge = new PaymentValues();
                    paymentSurcharge.name = paymentMethodName;
                    paymentSurcharge.value = amount;
                    paymentData.surcharge = paymentSurcharge;
                    surcharge = amount;
                }

                if (isRounding == 1) {
                    PaymentValues paymentRounded = new PaymentValues();
                    paymentRounded.name = paymentMethodName;
                    paymentRounded.value = amount;
                    paymentData.rounding = paymentRounded;
                }
            }
            while (c.moveToNext());
        }
        c.close();

        // The surcharge is added only after the loop, so it counts whether its row comes before or
        // after the payment row. If several surcharge rows exist, only the last one's amount is
        // used. If no plain payment row was read, paymentAmount stays null and the surcharge is
        // not added to anything.
        if (paymentData.paymentAmount != null) {
            paymentData.paymentAmount.value = paymentData.paymentAmount.value + surcharge;
        }
        return paymentData;
    }

    private static List<PaymentMethod> getPaymentMethodsByInvoiceNumber(SQLiteDatabase mDb, String invoiceNumber) {
        // sqlEscapeString adds the surrounding quotes, which is why the query below appends the
        // value unquoted.
        invoiceNumber = DatabaseUtils.sqlEscapeString(invoiceNumber);
        // An empty stored payment_method_name falls back to the option's name, and then to '' when
        // no option row joins. Advance payments are excluded here.
        String query = "SELECT (CASE WHEN PaymentMethod.payment_method_name = '' THEN IFNULL(paymentOption.payment_method_name,'') ELSE PaymentMethod.payment_method_name END) AS payment_method_name,"
                + "PaymentMethod.InvoiceNumber,"
                + "PaymentMethod.PaymentType AS paymentType,"
                + "PaymentMethod.Amount AS Amount,"
                + "PaymentMethod.PaymentReference,"
                + "PaymentMethod.Cashier,"
                + "PaymentMethod.DateTime,"
                + "PaymentMethod.flag_delete,"
                + "PaymentMethod.flag_upload,"
                + "PaymentMethod.Balance AS Balance,"
                + "PaymentMethod.isBackup,"
                + "PaymentMethod.is_advance,"
                + "PaymentMethod.license_key,"
                + "PaymentMethod.paid_pos_key,"
                + "PaymentMethod.unique_id,"
                + "PaymentMethod.is_rounding,"
                + "PaymentMethod.location_id,"
                + "PaymentMethod.bill_type,"
                + "PaymentMethod.pg_code,"
                + "PaymentMethod.is_surcharge,"
                + "PaymentMethod.default_surcharge_value,"
                + "PaymentMethod.initial_payment_type,"
                + "paymentOption.loyalty_enable,"
                + "paymentOption.cash_drawer_enable"
                + " FROM PaymentMethod"
                + " LEFT JOIN paymentOption ON PaymentMethod.PaymentType = paymentOption.PaymentMethod"
                + " WHERE InvoiceNumber = " + invoiceNumber + " AND PaymentMethod.is_advance = 0";

        Log.d("DataBase2", "_getPaymentMethodsByInvoiceNumber_ " + query);

        return getPaymentMethodSimple(mDb, query);
    }

    /**
     * Opens and closes its own handle through DatabaseManager, so it must not be given one.
     * Advance payments come back newest first.
     */
    private static List<PaymentMethod> getAdvancePaymentMethodsByInvoiceNumber(String preBillNumber) {
        SQLiteDatabase mDb = DatabaseManager.getInstance().openDatabase();

        String query = "SELECT(CASE WHEN PaymentMethod.payment_method_name = '' THEN IFNULL(paymentOption.payment_method_name,'') ELSE PaymentMethod.payment_method_name END) AS payment_method_name,"
                + "PaymentMethod.InvoiceNumber,"
                + "PaymentMethod.PaymentType AS paymentType,"
                + "PaymentMethod.Amount AS Amount,"
                + "PaymentMethod.PaymentReference,"
                + "PaymentMethod.Cashier,"
                + "PaymentMethod.DateTime,"
                + "PaymentMethod.flag_delete,"
                + "PaymentMethod.flag_upload,"
                + "PaymentMethod.Balance,"
                + "PaymentMethod.isBackup,"
                + "PaymentMethod.is_advance,"
                + "PaymentMethod.license_key,"
                + "PaymentMethod.paid_pos_key,"
                + "PaymentMethod.unique_id,"
                + "PaymentMethod.is_rounding,"
                + "PaymentMethod.location_id,"
                + "PaymentMethod.bill_type,"
                + "PaymentMethod.pg_code,"
                + "PaymentMethod.is_surcharge,"
                + "PaymentMethod.default_surcharge_value,"
                + "PaymentMethod.initial_payment_type,"
                + "paymentOption.loyalty_enable,"
                + "paymentOption.cash_drawer_enable"
                + " FROM PaymentMethod"
                + " LEFT JOIN paymentOption ON PaymentMethod.PaymentType = paymentOption.PaymentMethod"
                + " WHERE PaymentMethod.InvoiceNumber = " + DatabaseUtils.sqlEscapeString(preBillNumber) + " AND PaymentMethod.is_advance = 1 ORDER BY PaymentMethod.DateTime DESC";

        Log.d("DataBase2", "_getAdvancePaymentMethodsByInvoiceNumber_ " + query);

        List<PaymentMethod> paymentMethodList = getPaymentMethodSimple(mDb, query);

        DatabaseManager.getInstance().closeDatabase();
        return paymentMethodList;
    }

    private static List<PaymentMethod> getAllTempPaymentMethods(SQLiteDatabase mDb) {
        // record_order puts plain payments first (0), then rounding (1), then surcharge (2), then
        // rows flagged as both (3). The INNER JOIN drops temp payments that have no matching
        // paymentOption row.
        String query = "SELECT PT.*," +
                "PO.loyalty_enable AS loyalty_enable," +
                "PO.cash_drawer_enable AS cash_drawer_enable ," +
                "PO.surcharge_payment_type AS surcharge_payment_type," +
                "payment_method_name,voucher_name,(PT.is_rounding + (PT.is_surcharge * 2)) AS record_order, PO.is_foc" +
                " FROM PaymentTemp" +
                " AS PT INNER JOIN paymentOption AS PO" +
                " ON PT.paymentType = PO.paymentMethod" +
                " ORDER BY record_order";

        Log.d("DataBase2", "_getAllTempPaymentMethods_ " + query);

        return getPaymentMethodSimple(mDb, query);
    }

    private static List<PaymentMethod> getLastSplitPayments(SQLiteDatabase mDb) {
        // Keeps only the rows of the unique_id with the largest number after its first '-'. For
        // example, "7-120" sorts as 120, ahead of "9-45" at 45. A unique_id with no '-' makes
        // INSTR return 0, so the whole string is cast instead.
        String query = "SELECT PT.*," +
                "PO.loyalty_enable AS loyalty_enable," +
                "PO.cash_drawer_enable AS cash_drawer_enable ," +
                "PO.surcharge_payment_type AS surcharge_payment_type," +
                "payment_method_name,voucher_name FROM PaymentTemp" +
                " AS PT INNER JOIN paymentOption AS PO" +
                " ON PT.paymentType = PO.paymentMethod" +
                " " + " WHERE PT.unique_id = (" +
                "    SELECT unique_id " +
                "    FROM PaymentTemp " +
                "    ORDER BY CAST(SUBSTR(unique_id, INSTR(unique_id, '-') + 1) AS INTEGER) DESC" +
                "    LIMIT 1" +
                ")";
        Log.d("DataBase2", "_getAllTempPaymentMethods_ " + query);

        return getPaymentMethodSimple(mDb, query);
    }

    /**
     * The count check is needed because the do-while reads a row before testing moveToNext. An
     * empty result gives an empty list, never null.
     */
    public static List<PaymentMethod> getPaymentMethodSimple(SQLiteDatabase mDb, String query) {
        List<PaymentMethod> paymentMethodList = new ArrayList<>();
        Cursor c = mDb.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                PaymentMethod paymentMethod = setPaymentMethod(c);
                paymentMethodList.add(paymentMethod);
            } while (c.moveToNext());
        }
        c.close();
        return paymentMethodList;
    }


    /**
     * Maps one cursor row through the getInt, getString and getDouble helpers, so the same mapper
     * serves every payment query above. loyalty_enable and cash_drawer_enable come from the joined
     * paymentOption row.
     */
    private static PaymentMethod setPaymentMethod(Cursor c) {
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setId(getInt(c, "id"));
        paymentMethod.setUniqueId(getString(c, "unique_id"));
        Log.d("DataBase2", "_setPaymentMethod_getUniqueId " + paymentMethod.getUniqueId());
        paymentMethod.paymentMethodId = getString(c, "paymentType");
        paymentMethod.setPaymentMethodName(getString(c, "payment_method_name"));
        paymentMethod.setInitialPaymentType(getString(c, "initial_payment_type"));
        paymentMethod.setPgCode(getString(c, "pg_code"));
        paymentMethod.setPaymentReference(getString(c, "PaymentReference"));
        paymentMethod.dateTime = getString(c, "DateTime");
        paymentMethod.setPayAmount(getDouble(c, "Amount"));
        paymentMethod.setDefaultSurchargeValue(getDouble(c, "default_surcharge_value"));
        paymentMethod.setBalance(getDouble(c, "Balance"));
        paymentMethod.setIsAdvance(getInt(c, "is_advance"));
        paymentMethod.setIsRounding(getInt(c, "is_rounding"));
        paymentMethod.setIsSurcharge(getInt(c, "is_surcharge"));
        paymentMethod.surchargePaymentType = getString(c, "surcharge_payment_type");
        paymentMethod.loyaltyEnable = getInt(c, "loyalty_enable");
        paymentMethod.cashDrawerEnable = getInt(c, "cash_drawer_enable");
        paymentMethod.dateTime = getString(c, "DateTime");
        paymentMethod.setPaidPosKey(getString(c, "paid_pos_key"));
        paymentMethod.setCreditTopup(getDouble(c, "credit_topup"));
        paymentMethod.isFoc = getInt(c, "is_foc");

        Log.d("DataBase2", "_setPaymentMethod_ loyalty_enable = " + paymentMethod.loyaltyEnable);
        return paymentMethod;
    }


    private static List<DualPriceDiscountPayment> getAllDualPriceDiscountTemp(SQLiteDatabase mDb) {
        String query = "SELECT DP.*, payment_method_name" +
                " FROM dual_pricing_discount_temp AS DP" +
                " INNER JOIN (SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO" +
                " ON(DP.payment_method" +
                " = PO.paymentMethodCorrect)";

        Log.d("DataBase2", "_getAllDualPriceDiscountTemp_ " + query);
        return getDualPriceDiscountTempList(mDb, query);
    }

    /**
     * Uses the same empty-cursor guard as getPaymentMethodSimple. Only the id, payment, method and
     * amount fields are mapped here.
     */
    private static List<DualPriceDiscountPayment> getDualPriceDiscountTempList(SQLiteDatabase mDb, String query) {
        List<DualPriceDiscountPayment> dualPriceDiscountPaymentList = new ArrayList<>();
        Cursor c = mDb.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                DualPriceDiscountPayment dualPriceDiscountPayment = getDualPriceDiscountTemp(c);
                dualPriceDiscountPaymentList.add(dualPriceDiscountPayment);
            } while (c.moveToNext());
        }
        c.close();

        Log.d("DataBase2", "_getDualPriceDiscountTempList_ " + dualPriceDiscountPaymentList.size());
        return dualPriceDiscountPaymentList;
    }

    private static DualPriceDiscountPayment getDualPriceDiscountTemp(Cursor c) {
        DualPriceDiscountPayment dualPriceDiscountPayment = new DualPriceDiscountPayment();
        dualPriceDiscountPayment.setId(getString(c, "id"));
        dualPriceDiscountPayment.setPaymentId(getString(c, "payment_id"));
        dualPriceDiscountPayment.setPaymentMethodId(getString(c, "payment_method"));
        dualPriceDiscountPayment.setPaymentMethodName(getString(c, "payment_method_name"));
        dualPriceDiscountPayment.setAmount(getDouble(c, "amount"));
        return dualPriceDiscountPayment;
    }

    /**
     * IFNULL(SUM, 0) makes this query always return one row, even for an invoice with no discount
     * rows. That row's amount of 0 then makes getDualPriceDiscount return null, so callers get
     * null when there is no discount.
     */
    private static DualPriceDiscountPayment getDualPriceDiscountSumList(SQLiteDatabase mDb, String invoiceNumber) {
        String query = "SELECT IFNULL(SUM(amount),0) AS amount" +
                " FROM dual_pricing_discount_payment" +
                " WHERE InvoiceNumber" +
                " = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        Log.d("DataBase2", "_getDualPriceDiscountSumList_ " + query);

        return getDualPriceDiscountObj(mDb, query);
    }

    /**
     * Only the object built from the last row is returned. The result is null when there are no
     * rows or when the last row's amount is 0.
     */
    private static DualPriceDiscountPayment getDualPriceDiscountObj(SQLiteDatabase mDb, String query) {
        DualPriceDiscountPayment dualPriceDiscountPayment = null;
        Cursor c = mDb.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                dualPriceDiscountPayment = getDualPriceDiscount(c);
            } while (c.moveToNext());
        }
        c.close();
        return dualPriceDiscountPayment;
    }

    /**
     * Rows with a zero amount appear in the returned list as null elements, not as skipped rows.
     */
    private static List<DualPriceDiscountPayment> getDualPriceDiscountList(SQLiteDatabase mDb, String query) {
        List<DualPriceDiscountPayment> dualPriceDiscountPaymentList = new ArrayList<>();
        Cursor c = mDb.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                DualPriceDiscountPayment dualPriceDiscountPayment = getDualPriceDiscount(c);
                dualPriceDiscountPaymentList.add(dualPriceDiscountPayment);
            } while (c.moveToNext());
        }
        c.close();
        return dualPriceDiscountPaymentList;
    }

    /**
     * A zero amount yields null before any other column is read. Callers must therefore accept
     * null entries.
     */
    private static DualPriceDiscountPayment getDualPriceDiscount(Cursor c) {
        DualPriceDiscountPayment dualPriceDiscountPayment = new DualPriceDiscountPayment();

        double amount = getDouble(c, "amount");
        if (amount == 0.00) {
            return null;
        }
        dualPriceDiscountPayment.setAmount(amount);
        dualPriceDiscountPayment.setId(getString(c, "id"));
        dualPriceDiscountPayment.setMainInvoiceNumber(getString(c, "InvoiceNumber"));
        dualPriceDiscountPayment.setTerminalKey(getString(c, "license_key"));
        dualPriceDiscountPayment.setLocationID(getString(c, "location_id"));
        dualPriceDiscountPayment.setPaymentMethodId(getString(c, "payment_method"));
        dualPriceDiscountPayment.setBillDataType(getString(c, "bill_type"));
        dualPriceDiscountPayment.setInvoiceDateTime(getString(c, "date_time"));
        dualPriceDiscountPayment.setInvoiceCashierName(getString(c, "cashier"));
        dualPriceDiscountPayment.setPaymentMethodName(getString(c, "payment_method_name"));
        return dualPriceDiscountPayment;
    }

    /**
     * Filtering on PO.cash_drawer_enable in WHERE excludes payment rows with no matching option,
     * even though the join is LEFT. The drawer opens only if some payment of the invoice enables
     * it and the external printer profile also enables it.
     */
    public static boolean getOpenCashDrawer(SQLiteDatabase database, String invoiceNumber) {
        String query = "SELECT PaymentMethod.id" +
                " FROM PaymentMethod" +
                " LEFT JOIN (SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO" +
                " ON PaymentMethod.PaymentType = PO.paymentMethodCorrect" +
                " WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) +
                " AND PO.cash_drawer_enable = 1";
        Cursor c = database.rawQuery(query, null);
        boolean isOpenCashDrawer = c.getCount() > 0 &&
                ProfileData.getInstance().getExternalPrinter() != null &&
                ProfileData.getInstance().getExternalPrinter().isCashDrawerEnable == 1;
        c.close();

        return isOpenCashDrawer;
    }

    /**
     * itemArray is placed inside IN (...) as given, so it must already be a comma-separated list
     * of quoted, escaped codes. Lines in the edit-cancel KOT status are excluded.
     */
    public static List<CompositeItem> getCompositeItemListInInvoiceTemp(String itemArray) {
        List<CompositeItem> compositeItemList = new ArrayList<>();
        String query = "SELECT InvoiceTemp.itemcode," +
                "InvoiceTemp.qty" +
                ",Product.stock_control" +
                " FROM InvoiceTemp" +
                " INNER JOIN Product" +
                " ON Product.product_code = InvoiceTemp.itemcode" +
                " WHERE itemcode IN (" + itemArray + ")" +
                " AND InvoiceTemp.kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL;
        SQLiteDatabase mDb = DatabaseManager.getInstance().openDatabase();
        Cursor c = mDb.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {

                String item_code = c.getString(c.getColumnIndexOrThrow("itemcode"));
                // qty is stored in thousandths, so 2500 becomes 2.5 units before the sub-items are
                // scaled by it.
                double selectedQty = c.getDouble(c.getColumnIndexOrThrow("qty")) / 1000;
                compositeItemList.addAll(getCompositeItemList(item_code, selectedQty, mDb));
            } while (c.moveToNext());
        }
        c.close();
        DatabaseManager.getInstance().closeDatabase();
        return compositeItemList;
    }

    /**
     * Totals the quantity of this item on every other temp line, leaving out existingLineNumber
     * and edit-cancelled lines. qty is converted from thousandths, so 1500 and 500 sum to 2.0.
     */
    public static List<CompositeItem> getCompositeItemList(String itemId, String existingLineNumber) {
        SQLiteDatabase mDb = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT SUM(CAST(qty AS DOUBLE)/1000) AS qty" +
                ",Product.stock_control" +
                " FROM InvoiceTemp" +
                " INNER JOIN Product" +
                " ON Product.product_code = InvoiceTemp.itemcode" +
                " WHERE itemcode = " + DatabaseUtils.sqlEscapeString(itemId) +
                " AND originalLineNo != " + DatabaseUtils.sqlEscapeString(String.valueOf(existingLineNumber)) +
                " AND kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL;
        Log.d("DataBase2", "_getCompositeItemList_ " + query);

        double qty = 0.00;
        Cursor c = mDb.rawQuery(query, null);
        // An aggregate query without GROUP BY always returns one row, so this branch runs even
        // when nothing matched.
        if (c.getCount() > 0) {
            c.moveToFirst();
            qty = c.getDouble(c.getColumnIndexOrThrow("qty"));
        }
        c.close();
        List<CompositeItem> compositeItemList = getCompositeItemList(itemId, qty, mDb);
        DatabaseManager.getInstance().closeDatabase();
        return compositeItemList;
    }


    /**
     * Opens a handle for the shared recursive expansion and closes it once the whole tree is
     * built.
     */
    public static List<CompositeItem> getCompositeItemList(String itemId, double initQty) {
        Log.d("DataBase2", "getCompositeItemList_initQty  " + initQty);
        SQLiteDatabase mDb = DatabaseManager.getInstance().openDatabase();
        List<CompositeItem> compositeItemList = getCompositeItemList(itemId, initQty, mDb);
        DatabaseManager.getInstance().closeDatabase();
        return compositeItemList;
    }

    /**
     * Expands itemId into its packed sub-items, scaling each by qty. Production sub-items are
     * added without expanding them further. Every other sub-item goes through the recursive call
     * below, which returns an empty list when it has no active packed rows. Packed_item must hold
     * no cycle reachable from itemId, or the recursion never ends.
     */
    private static List<CompositeItem> getCompositeItemList(String itemId, double qty, SQLiteDatabase mDb) {
        List<CompositeItem> compositeItemList = new ArrayList<>();
        // status = 1 limits the expansion to active packed rows. stock_id is '' for sub-items with
        // no ShopStock row.
        String query1 = "SELECT Packed_item.*,"
                + "IFNULL(Packed_item.qty,'0'),"
                + "Product.is_production,"
                + "Product.stock_control,"
                + " IFNULL(ShopStock.stock_id,'') AS stock_id"
                + " FROM Packed_item"
                + " LEFT JOIN ShopStock ON Packed_item.item_id = ShopStock.product_code"
                + " INNER JOIN Product ON Product.product_code = Packed_item.item_id"
                + " WHERE Packed_item.product_id = " + DatabaseUtils.sqlEscapeString(itemId)

                + " AND Packed_item.status = 1";
        Log.d("DataBase2", "_getPackedItem_ query1 " + query1);
        Cursor c;
        c = mDb.rawQuery(query1, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CompositeItem compositeItem = getCompositeItem(c, qty);

                // Production items are listed as they are and are not broken down further.
                if (compositeItem.getIsProduction() == 1) {
                    compositeItemList.add(compositeItem);

                } else {
                    // a sub-item that is not itself a composite is kept as it is
                    String query2 = "SELECT Packed_item.id,"
                            + "Product.is_production"
                            + " FROM Packed_item"
                            + " INNER JOIN Product ON Product.product_code = Packed_item.product_id"
                            + " WHERE Packed_item.product_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(compositeItem.getItemId()));
                    Log.d("DataBase2", "_getPackedItem_ query2 " + query2);
                    Cursor c2 = mDb.rawQuery(query2, null);
                    // A sub-item with no packed rows of its own is listed as a leaf here. The
                    // recursive call that follows then adds nothing for it.
                    if (c2.getCount() == 0) {
                        compositeItemList.add(compositeItem);

                    }
                    c2.close();

                    compositeItemList.addAll(getCompositeItemList(compositeItem.getItemId(), compositeItem.getQty(), mDb));
                }
            } while (c.moveToNext());
        }
        c.close();
        return compositeItemList;
    }

    private static CompositeItem getCompositeItem(Cursor c, double totalSelectedQty) {
        CompositeItem compositeItem = new CompositeItem();
        compositeItem.setId(c.getInt(getColumnIndex(c, "id")));
        compositeItem.setItemId(c.getString(getColumnIndex(c, "item_id")));
        compositeItem.setProductId(c.getString(getColumnIndex(c, "product_id")));
        // The packed quantity is per unit of the parent, so it is multiplied by the parent's
        // selected quantity. For example, a parent qty of 2 and a packed qty of 3 give 6, and a
        // nested packed qty of 0.5 under that gives 3.
        compositeItem.setQty(c.getDouble(getColumnIndex(c, "qty")) * totalSelectedQty);
        compositeItem.setIsProduction(c.getInt(getColumnIndex(c, "is_production")));
        compositeItem.setStockId(getString(c, "stock_id"));
        compositeItem.setIsStockControlled(c.getInt(getColumnIndex(c, "stock_control")));

        return compositeItem;
    }


    /**
     * Returns the existing line with the same original line number only when it matches
     * receiptItem on every checked field. Otherwise it returns null, including when no such line
     * exists.
     */
    private static ReceiptItem1 compareLastAndCurrentItem(SQLiteDatabase database, ReceiptItem1 receiptItem) {
        ReceiptItem1 orgReceiptItem = getLastItemOriginalLineNumber(database, receiptItem);
        if (orgReceiptItem == null) {
            return null;
        }
        // A combo line is never reused.
        if (orgReceiptItem.getIsCombo() == 1) {
            return null;
        }
        // Both quantities must be whole numbers; 2.5 % 1 is 0.5, so a fractional quantity on
        // either side gives null.
        if (!(orgReceiptItem.getSelectedQuantity() % 1 == 0 && receiptItem.getSelectedQuantity() % 1 == 0)) {
            return null;
        }
        // Prices are compared as exact doubles, so any difference in stored precision counts as a
        // mismatch.
        if (orgReceiptItem.getItemPrice() != receiptItem.getItemPrice()) {
            return null;
        }
        if (!orgReceiptItem.getKotNote().equals(receiptItem.getKotNote())) {
            return null;
        }
        if (!orgReceiptItem.getItemRemark().equals(receiptItem.getItemRemark())) {
            return null;
        }
        if (!compareModifier(orgReceiptItem.getModifierList(), receiptItem.getModifierList())) {
            return null;
        }
        if (!compareDiscount(orgReceiptItem.getDiscountList(), receiptItem.getDiscountList())) {
            return null;
        }
        if (!compareTax(orgReceiptItem.getItemTaxList(), receiptItem)) {
            return null;
        }

        return orgReceiptItem;
    }

    /**
     * Compares two discount lists as multisets of plan ids, ignoring order but counting repeats.
     * [A, A, B] against [A, B, B] is false even though the sizes and the distinct ids match.
     */
    private static boolean compareDiscount(List<Discount1> lastDiscountList, List<Discount1> discountList) {
        Log.d("DataBase2", "_compareDiscount_ "+lastDiscountList.size()+" - "+discountList.size());
        if(lastDiscountList.size() != discountList.size()){
            return false;
        }

        Map<String,Integer> planIdMap = new HashMap<>();

        for (Discount1 discount : lastDiscountList){
            Integer count = planIdMap.get(discount.getPlanId());
            if(count == null){
                planIdMap.put(discount.getPlanId(),1);
            }else{
                planIdMap.put(discount.getPlanId(),count+1);
            }
        }

        for (Discount1 discount : discountList){
            Integer count = planIdMap.get(discount.getPlanId());

            if(count == null){
                return false;
            }else{
                if (count == 1){
                    planIdMap.remove(discount.getPlanId());
                }else{
                    planIdMap.put(discount.getPlanId(),count-1);
                }
            }
        }
        // Each id found in the second list decrements its count and is removed at zero, so an
        // empty map means every count matched exactly.
        return planIdMap.isEmpty();
    }

    /**
     * Multiset comparison of modifiers keyed by code and quantity. The same code with a different
     * quantity counts as a different modifier. Order does not matter, but duplicates must match in
     * number.
     */
    public static boolean compareModifier(List<com.norvenex.models.Modifier> lastModifierList, List<com.norvenex.models.Modifier> modifierList){
        if(lastModifierList.size() != modifierList.size()){
            return false;
        }

        Map<String,Integer> modifierMap = new HashMap<>();

        for (com.norvenex.models.Modifier modifier : lastModifierList){
            // The key is the code followed directly by the quantity's text, for example "M1" with
            // qty 2.0 gives "M12.0".
            Integer count = modifierMap.get(modifier.getCode()+modifier.getQty());
            if(count == null){
                modifierMap.put(modifier.getCode()+modifier.getQty(),1);
            }else{
                modifierMap.put(modifier.getCode()+modifier.getQty(),count+1);
            }
        }

        for (com.norvenex.models.Modifier modifier : modifierList){
            Integer count = modifierMap.get(modifier.getCode()+modifier.getQty());

            if(count == null){
                return false;
            }else{
                if (count == 1){
                    modifierMap.remove(modifier.getCode()+modifier.getQty());
                }else{
                    modifierMap.put(modifier.getCode()+modifier.getQty(),count-1);
                }
            }
        }
        return modifierMap.isEmpty();
    }

    /**
     * Multiset comparison of the stored tax rows with the item's tax list. A tax code with a
     * different manual tax status counts as a different entry.
     */
    private static boolean compareTax(List<ItemTax> lastTaxList, ReceiptItem1 item) {
        if(lastTaxList.size() != item.getItemTaxList().size()){
            return false;
        }

        Map<String,Integer> taxMap = new HashMap<>();

        for (ItemTax discount : lastTaxList){
            String key = discount.getTaxCode() +"-"+ discount.getManualTaxStatus();
            Integer count = taxMap.get(key);
            if(count == null){
                taxMap.put(key,1);
            }else{
                taxMap.put(key,count+1);
            }
        }

        for (ItemTax discount : item.getItemTaxList()){
            String key = discount.getTaxCode() +"-"+ discount.getManualTaxStatus();
            Integer count = taxMap.get(key);

            if(count == null){
                return false;
            }else{
                if (count == 1){
                    taxMap.remove(key);
                }else{
                    taxMap.put(key,count-1);
                }
            }
        }
        return taxMap.isEmpty();
    }

    /**
     * Reads only the newest live cart row by id, skipping delete-only, not-updatable and
     * edit-cancelled rows. Returns null when there is no such row or when its product code differs
     * from the item's. Any older line of the same product is never considered.
     */
    private static ReceiptItem1 getLastItemOriginalLineNumber(SQLiteDatabase db, ReceiptItem1 item){
        String query = "SELECT originalLineNo,itemprice,qty,kot_note,item_remark,itemcode FROM InvoiceTemp WHERE item_insert_or_update != '"+ReceiptItem1.ITEM_DELETE_ONLY+"' AND item_insert_or_update != '"+ReceiptItem1.ITEM_NOT_ALLOW_UPDATE_OR_DELETE+"'  AND kot_item_status != "+ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL+" ORDER BY InvoiceTemp.id DESC LIMIT 1";

        Cursor cursor = db.rawQuery(query,null);

        ReceiptItem1 result=null;

        if (cursor.getCount()>0){

            cursor.moveToFirst();

            String productCode = getString(cursor,"itemcode");

            if (item.getProductCode().equals(productCode)) {
                result = new ReceiptItem1();
                result.setOriginalLineNo(getString(cursor, "originalLineNo"));
                result.setItemPrice(getDouble(cursor, "itemprice"));
                // Quantities are stored multiplied by 1000, so a stored 2500 reads back as 2.5.
                result.setSelectedQuantity(getDouble(cursor, "qty") / 1000);
                result.setKotNote(getString(cursor,"kot_note"));
                result.setItemRemark(getString(cursor,"item_remark"));
                // The combo flag comes from the incoming item, not from the stored row.
                result.setIsCombo(item.getIsCombo());
                // The modifiers, taxes and discounts are all looked up by the stored line's
                // originalLineNo.
                result.setModifierList(getLastModifier(db,result.getOriginalLineNo()));
                result.setItemTaxList(getLastTaxList(db,result.getOriginalLineNo()));
                result.setDiscountList(getLastDiscountList(db,result.getOriginalLineNo()));
            }
        }
        cursor.close();

        return result;
    }

    private static List<com.norvenex.models.Modifier> getLastModifier(SQLiteDatabase db, String originalLineNumber){
        String query = "SELECT code,qty FROM InvoiceItemAddonsTemp WHERE originalLineNo = "+ DatabaseUtils.sqlEscapeString(originalLineNumber);

        List<com.norvenex.models.Modifier> result = new ArrayList<>();

        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
                modifier.setQty(getDouble(cursor,"qty"));
                modifier.setCode(getString(cursor,"code"));
                result.add(modifier);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }

    private static List<ItemTax> getLastTaxList(SQLiteDatabase db, String originalLineNumber){
        String query = "SELECT taxCode, manual_tax_status FROM TaxLineNumberMap WHERE originalLineNo = "+ DatabaseUtils.sqlEscapeString(originalLineNumber);

        List<ItemTax> result = new ArrayList<>();

        Cursor cursor = db.rawQuery(query,null);

        Log.d("DataBase2", "getLastTaxList_ "+cursor.getCount());

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                ItemTax itemTax = new ItemTax();
                itemTax.setTaxCode(getString(cursor,"taxCode"));
                itemTax.setManualTaxStatus(getInt(cursor,"manual_tax_status"));
                result.add(itemTax);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }

    private static List<Discount1> getLastDiscountList(SQLiteDatabase db, String originalLineNumber) {
        String query = "SELECT plan_id,discount_ref,discount_type FROM InvoiceDiscountTemp WHERE originalLineNo = "+ DatabaseUtils.sqlEscapeString(originalLineNumber);

        List<Discount1> result = new ArrayList<>();

        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                Discount1 discount1 = new Discount1();
                discount1.setPlanId(getString(cursor,"plan_id"));
                discount1.setDiscountType(getString(cursor,"discount_type"));
                discount1.setDiscountValue(getDouble(cursor,"discount_value"));
                result.add(discount1);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }

    /**
     * Adds a product to the temporary cart. It either merges into the last line when
     * compareLastAndCurrentItem returns a match, or inserts a new line with its own tax, modifier,
     * discount and combo rows.
     */
    public static void addItemToCart(ReceiptItem1 item) throws Exception {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor checkItemCursor = db.rawQuery("SELECT id FROM InvoiceTemp WHERE kot_item_status != "+ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL,null);

        // An empty cart, ignoring edit-cancelled rows, means a new receipt. Leftover discount rows
        // are cleared and the automatic receipt discount is applied again before the first item
        // goes in.
        if (checkItemCursor.getCount() == 0){
            db.delete("InvoiceDiscountTemp",null,null);
            addAutoReceiptDiscount(db);
        }

        checkItemCursor.close();

        ContentValues cv = new ContentValues();
        cv.put("itemcode", item.getProductCode());
        cv.put("stockID", item.getStockId());
        cv.put("itemprice", item.getItemPrice());
        cv.put("itemcost", item.getItemCost());
        cv.put("kot_target", item.getIsKot());
        cv.put("kot_note", item.getKotNote());
        cv.put("item_remark", item.getItemRemark());
        cv.put("itemname", item.getProductName());
        cv.put("is_voucher", 0);

        if (item.getPricingPlan() != null){
            cv.put("pricingPlanID",String.valueOf(item.getPricingPlan().getPlanID()));
        }

        // The auto discounts and, for product-list or combo-dialog adds, the available taxes are
        // set on the item before compareLastAndCurrentItem receives it.
        List<Discount1> autoDiscountList = getAutoProductDiscount(db,item);

        item.setDiscountList(autoDiscountList);

        if (item.getItemWriteFrom() == ReceiptItem1.PRODUCT_LIST || item.getItemWriteFrom() == ReceiptItem1.COMBO_DIALOG){
            List<ItemTax> itemTaxList = getAvailableItemTaxes(db,item.getOriginalLineNo(),item.getProductCode(),"");
            item.setItemTaxList(itemTaxList);
        }

        ReceiptItem1 checkItem = compareLastAndCurrentItem(db,item);

        if (checkItem != null){

            // Merging adds the quantities, for example 1.5 already on the line plus 2 gives 3.5,
            // stored as 3500. The line keeps its originalLineNo. This branch writes no new tax,
            // modifier or discount rows.
            double qty = checkItem.getSelectedQuantity();

            qty = qty + item.getSelectedQuantity();

            item.setOriginalLineNo(checkItem.getOriginalLineNo());

            cv.put("qty",qty * 1000);

            cv.put("originalLineNo",item.getOriginalLineNo());

            db.update("InvoiceTemp", cv, "originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()), null);
            Log.d("DataBase2","_itemWrite_ 3");

        }else{

            // The new line number is assigned before the tax, modifier and discount rows are
            // built, so all of them use this line's originalLineNo.
            item.setOriginalLineNo(getLineNo(db));
            item.setKOTSetId(getUniqueKOTSetId(db));
            cv.put("originalLineNo", item.getOriginalLineNo());
            cv.put("kot_set_id", item.getKOTSetId());
            cv.put("qty",item.getSelectedQuantity() * 1000);

            List<ReceiptItem1> receiptItemList = new ArrayList<>();

            receiptItemList.add(item);

            addAutoProductDiscount(db,item,0);

            addAutoCombo(db,item);

            String insertTaxLineNumberMapQuery = buildTaxLineNumberMapQuery(receiptItemList);
            Log.d("DataBase2", "addItemToCart_insertTaxLineNumber_ " + insertTaxLineNumberMapQuery);
            if (!insertTaxLineNumberMapQuery.isEmpty()){
                executeQueryWithErrorReporting(db,insertTaxLineNumberMapQuery);
            }

            String insertModifierTempQuery = buildModifierTempQuery(receiptItemList);

            if (!insertModifierTempQuery.isEmpty()){
                executeQueryWithErrorReporting(db,insertModifierTempQuery);
            }

            cv.put("item_insert_or_update",ReceiptItem1.ITEM_UPDATE_ALLOW);

            // A line added while editing a saved receipt is marked as edit-new rather than
            // default.
            if (ReceiptDynamicData.getInstance().isEditReceipt()) {
                cv.put("kot_item_status", ReceiptItem1.KOT_ITEM_STATUS_EDIT_NEW);
            }else{
                cv.put("kot_item_status",ReceiptItem1.KOT_ITEM_STATUS_DEFAULT);
            }

            db.insert("InvoiceTemp", null, cv);

            Log.d("DataBase2","_itemWrite_ 4");

        }

        DatabaseManager.getInstance().closeDatabase();
    }

    // Update an Item in cart
    public static void updateItem(ReceiptItem1 item){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("kot_note",item.getKotNote());
        cv.put("item_remark",item.getItemRemark());
        cv.put("itemprice",item.getItemPrice());
        cv.put("qty",item.getSelectedQuantity() * 1000);

        if (item.getPricingPlan() != null){
            cv.put("pricingPlanID",String.valueOf(item.getPricingPlan().getPlanID()));
        }else{
            // An empty plan id replaces any plan previously stored on the line.
            cv.put("pricingPlanID","");
        }

        // update modifier list
        List<ReceiptItem1> receiptItemList = new ArrayList<>();

        receiptItemList.add(item);

        // Modifier and discount rows for the line are deleted and then rebuilt from the item. This
        // replaces them instead of appending.
        db.delete("InvoiceItemAddonsTemp","originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()),null);

        String insertModifierTempQuery = buildModifierTempQuery(receiptItemList);

        Log.d("DataBase2","_updateItem_ insertModifierTempQuery = "+insertModifierTempQuery);

        if (!insertModifierTempQuery.isEmpty()){
            executeQueryWithErrorReporting(db,insertModifierTempQuery);
        }

        // update  discount
        db.delete("InvoiceDiscountTemp","originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()),null);
        String insertItemDiscountTempQuery = buildItemDiscountTempQuery(receiptItemList);

        Log.d("DataBase2","_updateItem_ insertItemDiscountTempQuery = "+insertItemDiscountTempQuery);

        if(!insertItemDiscountTempQuery.isEmpty()){
            executeQueryWithErrorReporting(db,insertItemDiscountTempQuery);
        }

        // update tax
        String insertTaxMapQuery = buildTaxLineNumberMapQuery(receiptItemList);

        Log.d("DataBase2","_updateItem_ insertTaxMapQuery = "+insertTaxMapQuery);

        if (!insertTaxMapQuery.isEmpty()){
            executeQueryWithErrorReporting(db,insertTaxMapQuery);
        }

        db.update("InvoiceTemp", cv, "originalLineNo = "+DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()), null);
        Log.d("DataBase2","_itemWrite_ 5");

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns the product's active taxes, those with status 0, as a comma-separated string. Each
     * entry is the tax name, or the tax code when the name is empty. Returns an empty string when
     * there are no rows or the tax-and-charges feature is off.
     */
    public static String getProductTax(String productCode){

        String query="SELECT Tax.tax_name,Tax.taxCode FROM Tax INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code WHERE ProductTax.product_code = "+DatabaseUtils.sqlEscapeString(productCode)+" AND Tax.status = 0";
		
        Log.d("DataBase2", "_getPackedItem_ query1 "+query);
		
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		
        Cursor cursor = db.rawQuery(query,null);
		
        String taxList = "";
		
        if (cursor.getCount()>0 && getFeature(db, Feature.featureTaxAndCharges)){
			
            cursor.moveToFirst();

            do{
                String columnName = "tax_name";

                if (cursor.getString(getColumnIndex(cursor,"tax_name")).isEmpty()){
                    columnName = "taxCode";
                }

                String taxCode = cursor.getString(getColumnIndex(cursor,columnName));
				
                // The first entry gets no leading separator, for example "VAT, NBT".
                if(cursor.getPosition() == 0){
                    taxList = taxCode;
                }else{
                    taxList = taxList + ", " + taxCode;
                }
				
            }while (cursor.moveToNext());
        }
		
        cursor.close();
		
        DatabaseManager.getInstance().closeDatabase();
		
        return taxList;
    }

    /**
     * True when any KotTemp row outside the PickMe channel matches the listed backup statuses or
     * any customer order has isBackup = 0.
     */
    public static boolean HasNotBackedUpItems(){
        String receiptQuery = "SELECT id FROM KotTemp WHERE (isBackup = "+ DataSyncStatus.NEW_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOAD_FAILED_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOADING_RECORD+") AND order_channel != 'PICKME'";

        String orderQuery = "SELECT id FROM customerOrder WHERE isBackup = 0";

        String query = "SELECT * FROM ("+receiptQuery+") UNION ALL SELECT * FROM ("+orderQuery+")";


        boolean result;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query,null);
        result = cursor.getCount()>0;
        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return result;
    }

    public static boolean hasSelmoNotBackedUpItems() {
        String query;
        int convertToTappOrder = ProfileData.getInstance().getConvertToTabOrder();
        if (convertToTappOrder == 1) {
            query = "SELECT id FROM KotTemp WHERE isBackup = " + DataSyncStatus.NEW_RECORD + " OR isBackup = " + DataSyncStatus.UPLOAD_FAILED_RECORD + " OR isBackup = " + DataSyncStatus.UPLOADING_RECORD;
        } else {
            query = "SELECT id FROM KotTemp WHERE is_complete_invoice = 1 AND (isBackup = " + DataSyncStatus.NEW_RECORD + " OR isBackup = " + DataSyncStatus.UPLOAD_FAILED_RECORD + " OR isBackup = " + DataSyncStatus.UPLOADING_RECORD + ")";
        }
        boolean result;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query,null);
        result = cursor.getCount()>0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return result;
    }

    /**
     * True only when this invoice still has rows waiting for upload and the current location has
     * more than one terminal. Either condition alone gives false.
     */
    public static boolean hasNotBackedUpReceipt(String MainInvoiceNumber){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String query = "SELECT id FROM KotTemp WHERE (isBackup = "+ DataSyncStatus.NEW_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOAD_FAILED_RECORD+" OR isBackup = "+ DataSyncStatus.UPLOADING_RECORD+")"+" AND MainInvoiceNumber = "+DatabaseUtils.sqlEscapeString(MainInvoiceNumber);

        boolean exitWaitingItem = false;

        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            exitWaitingItem = true;
        }

        cursor.close();

        query = "SELECT id FROM LocationTerminal WHERE location_id = "+DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID());

        boolean exitMultipleTerminal = false;

        cursor = db.rawQuery(query,null);

        if (cursor.getCount()>1){
            exitMultipleTerminal = true;
        }

        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return exitWaitingItem && exitMultipleTerminal;
    }

    /**
     * Inserts one payment row for the current receipt, tagged with this device's app key. Returns
     * the row id, or -1 if SQLite rejects the insert.
     */
    public static long addPaymentTemp(PaymentMethod paymentMethod){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("unique_id",paymentMethod.getUniqueId());
        cv.put("paymentType",paymentMethod.paymentMethodId);
        cv.put("Amount",paymentMethod.getPayAmount());
        cv.put("credit_topup",paymentMethod.getCreditTopup());
        cv.put("Balance",paymentMethod.getBalance());
        cv.put("PaymentReference",paymentMethod.getPaymentReference());
        cv.put("is_rounding",paymentMethod.getIsRounding());
        cv.put("is_surcharge",paymentMethod.getIsSurcharge());
        cv.put("pg_code",paymentMethod.getPgCode());
        cv.put("default_surcharge_value",paymentMethod.getDefaultSurchargeValue());
        cv.put("initial_payment_type",paymentMethod.getInitialPaymentType());
        cv.put("is_advance",paymentMethod.getIsAdvance());
        cv.put("rounding_method",paymentMethod.cashRoundingRuleId);
        cv.put("voucher_name",paymentMethod.getVoucherName());
        cv.put("paid_pos_key", ProfileData.getInstance().getAppKey());

        long id = db.insert("PaymentTemp",null,cv);
        Log.d("DataBase2","_addPayment_ "+paymentMethod.getCreditTopup());

        DatabaseManager.getInstance().closeDatabase();

        return id;
    }

    public static void addDualPriceDiscountTemp(String uniqueId, String paymentMethodCode,double discountAmount){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues cv = new ContentValues();

        cv.put("unique_id",uniqueId);
        cv.put("payment_method",paymentMethodCode);
        cv.put("amount",discountAmount);

        db.insert("dual_pricing_discount_temp",null,cv);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * productCodeArray is placed directly inside IN(...), so it must already be a comma-separated
     * list of quoted SQL literals. Only active, stock-controlled products appear in the result,
     * and codes with no match are simply absent.
     */
    public static List<CompositeItem> getCompositeInHandStockList(String productCodeArray) {

        // In-hand quantity is shop stock minus the sum of pending stock transactions, both divided
        // by 1000. For example, 5000 in hand with transactions of 1000 and 500 gives 5 - 1.5 =
        // 3.5.
        String query = "SELECT Product.product_code,(CASE WHEN Product.stock_control = 1 THEN ShopStock.inhand_qty/1000  - SUM(IFNULL(StockTransaction.transaction_qty,'0'))/1000 " +
                "ELSE 0 END) AS inHandQty FROM Product LEFT JOIN ShopStock ON Product.product_code = ShopStock.product_code"
                +" LEFT JOIN StockTransaction ON Product.product_code = StockTransaction.item_code WHERE Product.status = 1 AND Product.product_code IN("
                + productCodeArray +") AND Product.stock_control = 1 GROUP BY Product.product_code";

        List<CompositeItem> compositeItemList = new ArrayList<>();

        Log.d("DataBase2", "_getCompositeStockMap_ " + query);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                CompositeItem compositeItem = new CompositeItem();
                compositeItem.setItemId(cursor.getString(cursor.getColumnIndexOrThrow("product_code")));
                compositeItem.setQty(cursor.getDouble(cursor.getColumnIndexOrThrow("inHandQty")));
                compositeItemList.add(compositeItem);
            } while (cursor.moveToNext());

        }

        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return compositeItemList;
    }

    /**
     * The discount plans are looked up for the customer set on the current singleton receipt.
     */
    public static List<DiscountPlan> getReceiptDiscountList(){
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String customerId = SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId();
        List<DiscountPlan> discountPlanList = getReceiptDiscountPlans(db,customerId);
        DatabaseManager.getInstance().closeDatabase();
        return discountPlanList;
    }

    public static List<DiscountPlan> getManualProductDiscountPlan (String poductCode, String customerId){
        Log.d("DataBase2", "_getManualProductDiscountPlan_ productCode="+poductCode+" customerId="+customerId);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<DiscountPlan> discountPlanList = getManualProductDiscountPlan(db,poductCode,customerId);
        Log.d("DataBase2", "_getManualProductDiscountPlan_ "+discountPlanList.size());
        DatabaseManager.getInstance().closeDatabase();

        return discountPlanList;
    }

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
        contentValues.put("discount_ref", discount.getDiscountValue());
        contentValues.put("apply_to_invoice", discount.getApplyToInvoice());
        contentValues.put("customer_on", discount.getCustomerOn());
        contentValues.put("originalLineNo", originalLineNo);
        contentValues.put("discount_record_type", discount.getDiscountRecordType());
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
        contentValues.put("item_qty", comboItem.getItemQty());
        contentValues.put("is_composite", comboItem.getIsComposite());
        contentValues.put("is_production", comboItem.getIsProduction());
        contentValues.put("originalLineNo", originalLineNo);

        db.insert("SelectedTempComboItem", null, contentValues);
    }

    /**
     * Loads the modifier groups of a product, each with its modifiers. Modifiers already chosen for the
     * given original line are listed together with the ones not chosen.
     */
    public static List<ModifierGroup> getModifierGroups(String productCode, String originalLineNo) {
        Log.d("DataBase2", "_getModifierGroups_ start");
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        List<ModifierGroup> list = new ArrayList<>();
        // The join with Addons drops groups that hold no modifiers, and GROUP BY leaves one row
        // per group. The appended ORDER BY relies on AddonGroup being joined here.
        String queryModifierGroup = "SELECT AddonGroupProduct.addon_group_id,AddonGroup.addon_group_name FROM AddonGroupProduct INNER JOIN AddonGroupAddon ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id INNER JOIN Addons ON AddonGroupAddon.code = Addons.code  INNER JOIN AddonGroup ON AddonGroup.addon_group_id = AddonGroupAddon.addon_group_id WHERE product_code = ? GROUP BY AddonGroupProduct.addon_group_id "
                + getModifierGroupsOrderData(database);
        Log.d("DataBase2", "_getModifierGroups_ queryModifierGroup " + queryModifierGroup);
        Cursor cursor = database.rawQuery(queryModifierGroup, new String[]{productCode});
        // With no groups for the product, an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ModifierGroup group = new ModifierGroup();
                group.setGroupName(cursor.getString(getColumnIndex(cursor, "addon_group_name")));
                String groupId = cursor.getString(getColumnIndex(cursor, "addon_group_id"));
                group.setGroupId(groupId);
                // The filter on originalLineNo drops rows where the LEFT JOIN found no temp row,
                // so only modifiers already chosen for this line remain, each with its stored qty.
                String querySelectedModifiers = "SELECT Addons.*, IFNULL(InvoiceItemAddonsTemp.originalLineNo, 0) AS addon_temp_id, IFNULL(InvoiceItemAddonsTemp.qty, 1) AS qty FROM Addons INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code INNER JOIN AddonGroupProduct ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id LEFT JOIN InvoiceItemAddonsTemp ON Addons.code = InvoiceItemAddonsTemp.code WHERE AddonGroupProduct.addon_group_id = ? AND AddonGroupProduct.product_code = ? AND InvoiceItemAddonsTemp.originalLineNo = ?";
                Log.d("DataBase2", "_getModifierGroups_ querySelectedModifiers = " + querySelectedModifiers);
                // Lists the group's modifiers that have no temp row for this line, with temp_id
                // NULL and qty fixed at 1. It must yield the same column count as the selected
                // part for the UNION ALL.
                String queryUnselectModifiers = "SELECT Addons.*, temp_id, 1 AS qty FROM Addons LEFT JOIN (        SELECT Addons.*,               AddonGroupProduct.product_code,               InvoiceItemAddonsTemp.id AS temp_id        FROM Addons        INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code        INNER JOIN AddonGroupProduct ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id        LEFT JOIN InvoiceItemAddonsTemp ON Addons.code = InvoiceItemAddonsTemp.code        WHERE        AddonGroupProduct.addon_group_id = ?        AND AddonGroupProduct.product_code = ?        AND InvoiceItemAddonsTemp.originalLineNo = ? ) AS A ON Addons.code = A.code INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code WHERE AddonGroupAddon.addon_group_id = ? AND temp_id IS NULL";
                Log.d("DataBase2", "_getModifierGroups_ queryUnselectModifiers = " + queryUnselectModifiers);
                String queryModifiers = "SELECT * FROM (     SELECT * FROM ( " + querySelectedModifiers
                        + " )     UNION ALL     SELECT * FROM ( " + queryUnselectModifiers + " ) ) "
                        + getModifiersOrderData(database, groupId);
                Log.d("DataBase2", "_getModifierGroups_ " + queryModifiers);
                // arguments in the order of the placeholders: selected part, then unselected part
                Cursor modifierCursor = database.rawQuery(queryModifiers, new String[]{
                        groupId, productCode, originalLineNo,
                        groupId, productCode, originalLineNo, groupId});
                // A group with no modifier rows is still added, but no modifier list is set on it.
                if (modifierCursor.getCount() > 0) {
                    modifierCursor.moveToFirst();
                    List<com.norvenex.models.Modifier> modifierList = new ArrayList<>();
                    do {
                        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
                        modifier.setName(modifierCursor.getString(getColumnIndex(modifierCursor, "name")));
                        // The listed price goes through the dual-pricing conversion, while the
                        // dual price keeps the stored value.
                        modifier.setPrice(CommonMethod.getDualPricingUpValue(modifierCursor.getDouble(getColumnIndex(modifierCursor,
                                "price"))));
                        modifier.setDualPrice(modifierCursor.getDouble(getColumnIndex(modifierCursor, "price")));
                        // The union takes column names from the selected part, so unselected rows
                        // carry NULL under addon_temp_id. Selected rows are never NULL here
                        // because of the IFNULL.
                        modifier.setIsSelect(modifierCursor.getString(getColumnIndex(modifierCursor, "addon_temp_id")) == null ? 0 : 1);
                        modifier.setCode(modifierCursor.getString(getColumnIndex(modifierCursor, "code")));
                        modifier.setCost(modifierCursor.getDouble(getColumnIndex(modifierCursor, "cost")));
                        modifier.setQty(modifierCursor.getDouble(getColumnIndex(modifierCursor, "qty")));
                        modifierList.add(modifier);
                    } while (modifierCursor.moveToNext());
                    group.setModifierList(modifierList);
                }
                modifierCursor.close();
                list.add(group);
                Log.d("DataBase2", "_getModifierGroups_list_ " + list.toString());
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Every cursor is closed before this call, which pairs with openDatabase. The logging
        // below reads only the in-memory list.
        DatabaseManager.getInstance().closeDatabase();
        Log.d("DataBase2", "_getModifierGroups_ end " + list.size());
        for (ModifierGroup group : list) {
            Log.d("DataBase2", "_getModifierGroups_list_ group name: -- " + group.getGroupName());
            Iterator iterator = group.getModifierList().iterator();
            while (iterator.hasNext()) {
                Log.d("DataBase2",
                        "_getModifierGroups_list_ addon name: "
                        + ((com.norvenex.models.Modifier) iterator.next()).getName());
            }
        }
        return list;
    }

    /**
     * Builds the ORDER BY clause for modifier groups from the stored order, or orders by group name
     * when no order is stored.
     */
    private static String getModifierGroupsOrderData(SQLiteDatabase database) {
        // Only the first stored row is read. With no row the empty string is parsed, and name
        // order is used whenever the parsed list is empty.
        Cursor cursor = database.rawQuery("SELECT * FROM modifier_groups_order_data LIMIT 1 ", null);
        int count = cursor.getCount();
        String separator = "";
        String orderString;
        if (count > 0) {
            cursor.moveToFirst();
            orderString = cursor.getString(cursor.getColumnIndexOrThrow("order_string"));
        } else {
            orderString = "";
        }
        cursor.close();
        List<Integer> list = Utility.convertJsonArrayToIntList(orderString);
        if (!list.isEmpty()) {
            StringBuilder builder = new StringBuilder("ORDER BY ");
            for (Integer groupId : list) {
                builder.append(separator);
                // The comparison gives 1 for the matching group, so with DESC the listed ids sort
                // first, in list order. For [5, 2] the clause is "ORDER BY
                // AddonGroup.addon_group_id = 5 DESC ,AddonGroup.addon_group_id = 2 DESC ": group
                // 5 first, then 2, then unlisted groups in no set order.
                builder.append("AddonGroup.addon_group_id = ");
                builder.append(groupId);
                builder.append(" DESC ");
                separator = ",";
            }
            return builder.toString();
        }
        return "ORDER BY UPPER(AddonGroup.addon_group_name)";
    }

    /**
     * Builds the ORDER BY clause for the modifiers of a group from the stored order, or orders by name
     * when no order is stored.
     */
    private static String getModifiersOrderData(SQLiteDatabase database, String groupId) {
        // Order is stored per group, and only the first matching row is used.
        Cursor cursor = database.rawQuery("SELECT * FROM modifiers_order_data WHERE modifier_group_id = ?",
                new String[]{groupId});
        int count = cursor.getCount();
        String separator = "";
        String orderString;
        if (count > 0) {
            cursor.moveToFirst();
            orderString = cursor.getString(cursor.getColumnIndexOrThrow("order_string"));
        } else {
            orderString = "";
        }
        cursor.close();
        List<Integer> list = Utility.convertJsonArrayToIntList(orderString);
        if (!list.isEmpty()) {
            StringBuilder builder = new StringBuilder("ORDER BY ");
            for (Integer code : list) {
                builder.append(separator);
                // Same scheme per modifier code. The bare column names refer to the outer union
                // result, so both parts must keep the code and name columns from Addons.*.
                builder.append("code = ");
                builder.append(code);
                builder.append(" DESC ");
                separator = ",";
            }
            return builder.toString();
        }
        return "ORDER BY UPPER(name)";
    }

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

    /**
     * Joins one VALUES tuple per discount with commas. An empty list gives an empty string.
     */
    private static String insertBulkDiscount(String saleRecordId, List<Discount1> discount1List, Receipt1 receipt) {
        final StringBuilder queryBuilder = new StringBuilder();
        String condition = "";
        for (Discount1 discount1 : discount1List) {
            // The separator is empty before the first tuple and a comma before each later one, so
            // the result never starts or ends with a comma. The other builders below follow the
            // same pattern.
            queryBuilder.append(condition);
            queryBuilder.append(discountQueryBuilder(saleRecordId, discount1, receipt));
            condition = ",";
        }
        return  queryBuilder.toString();
    }
    /**
     * Builds one parenthesised tuple. The value order must match the column order of the INSERT
     * statement this tuple is placed into. Strings pass through sqlEscapeString, which quotes them
     * and doubles embedded single quotes, while numbers are appended as Java prints them.
     */
    private static String discountQueryBuilder(String saleRecordId, Discount1 discount1, Receipt1 receipt) {
        StringBuilder queryBuilder = new StringBuilder();
        // A null original line number is stored as an empty string, not as SQL NULL.
        queryBuilder.append("(")
                .append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()))
                .append(",")
                .append(DatabaseUtils.sqlEscapeString(discount1.getPlanId()))
                .append(",")
                .append(DatabaseUtils.sqlEscapeString(discount1.getPlanName()))
                .append(",")
                .append(DatabaseUtils.sqlEscapeString(discount1.getDiscountType()))
                .append(",")
                .append(discount1.getCalculatedDiscountValue())
                .append(",")
                .append(discount1.getDiscountValue())
                .append(",")
                .append(discount1.getApplyToInvoice())
                .append(",")
                .append(discount1.getCustomerOn())
                .append(",0,")
                .append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()))
                .append(",")
                .append(receipt.getReceiptType())
                .append(",")
                .append(DatabaseUtils.sqlEscapeString(discount1.getOriginalLineNo() == null ? "" : discount1.getOriginalLineNo()))
                .append(",")
                .append(DatabaseUtils.sqlEscapeString(saleRecordId))
                .append(",");

        Log.d("DataBase2", "discountQueryBuilder_getDiscountRecordType " + discount1.getDiscountRecordType());

        // The literals 1 and 3235 follow the record type here, just as they do in every other
        // tuple built in this class.
        queryBuilder.append(discount1.getDiscountRecordType())
                .append(",1,3235,")
                .append(DatabaseUtils.sqlEscapeString(receipt.getDateTime()))
                .append(")");
        return queryBuilder.toString();
    }
    /**
     * One tuple per modifier of the item. Each tuple ends with the parent item's selected
     * quantity, so all modifiers of one item share that value.
     */
    private static String insertInvoiceItemAddons(String saleRecordId, Receipt1 receipt, ReceiptItem1 item) {
        StringBuilder addonQueryBuilder = new StringBuilder();
        String condition = "";
        for (com.norvenex.models.Modifier addon : item.getModifierList()) {
            addonQueryBuilder.append(condition);
            addonQueryBuilder.append("(");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(addon.getCode()));
            condition = ",";
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(addon.getCost());
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(addon.getPrice());
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime()));
            addonQueryBuilder.append(",0,1,");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getCashier()));
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(addon.getQty());
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(addon.getId());
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(receipt.getReceiptType());
            addonQueryBuilder.append(",");
            addonQueryBuilder.append(DatabaseUtils.sqlEscapeString(addon.getOriginalLineNo()));
            addonQueryBuilder.append(",1,3235,");
            addonQueryBuilder.append(item.getSelectedQuantity());
            addonQueryBuilder.append(")");
        }
        return addonQueryBuilder.toString();
    }

    /**
     * One tuple per item tax, with the type always written as "Percentage". The tax total comes
     * from the tax object and is not recalculated here.
     */
    private static String insertInvoiceItemTax(String saleRecordId, Receipt1 receipt, List<ItemTax> itemTax) {
        StringBuilder taxQueryBuilder = new StringBuilder();
        String condition = "";

        for (ItemTax tax : itemTax) {
            taxQueryBuilder.append(condition);
            taxQueryBuilder.append("(");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(tax.getTaxCode()));
            condition = ",";
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(tax.getProductCode()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getTaxMode());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getIsVat());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getTaxPercentage());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDate()));
            taxQueryBuilder.append(",0,");
            taxQueryBuilder.append(tax.getItemTaxTotal());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(receipt.getReceiptType());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(tax.getOriginalLineNumber()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
            taxQueryBuilder.append(",1,3235,");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(tax.getTaxName()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString("Percentage"));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getTaxApplyTime());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getIsChargeORTax());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getManualTaxStatus());
            taxQueryBuilder.append(")");

        }
        return taxQueryBuilder.toString();
    }

    /**
     * Fixed charges share the tax tuple layout with item taxes. The product code and original line
     * number are written as empty strings, and the type is written as "Value" instead of
     * "Percentage".
     */
    private static String insertFixedCharge(String saleRecordId, Receipt1 receipt) {
        StringBuilder taxQueryBuilder = new StringBuilder();
        String condition = "";

        for (ItemTax tax : receipt.getFixedCharges()) {
            taxQueryBuilder.append(condition);
            taxQueryBuilder.append("(");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(tax.getTaxCode()));
            condition = ",";
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(""));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getTaxMode());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getIsVat());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getTaxPercentage());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDate()));
            taxQueryBuilder.append(",0,");
            // The charge's percentage field also goes into the slot where item taxes carry their
            // computed tax total.
            taxQueryBuilder.append(tax.getTaxPercentage());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(receipt.getReceiptType());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(""));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
            taxQueryBuilder.append(",1,3235,");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString(tax.getTaxName()));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(DatabaseUtils.sqlEscapeString("Value"));
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getTaxApplyTime());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getIsChargeORTax());
            taxQueryBuilder.append(",");
            taxQueryBuilder.append(tax.getManualTaxStatus());
            taxQueryBuilder.append(")");
        }
        return taxQueryBuilder.toString();
    }

    /**
     * One tuple per combo component of the item, with the composite and production flags and the
     * bill type taken from the component.
     */
    private static String insertSelectedComboItem(String saleRecordId, Receipt1 receipt, ReceiptItem1 item) {
        StringBuilder queryBuilder = new StringBuilder();
        String condition = "";

        for (ComboItem comboItem : item.getComboItemList()) {
            queryBuilder.append(condition);
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
            condition = ",";
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(comboItem.getComboCode()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(comboItem.getPoolId()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(comboItem.getProductCode()));
            queryBuilder.append(",0,");
            Log.d("DataBase2", "_insertSelectedComboItem_ getSeparateItemQty = " + comboItem.getSeparateItemQty() + " getSelectedQuantity = " + item.getSelectedQuantity());
            queryBuilder.append(comboItem.getSeparateItemQty());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(comboItem.getStockId()));
            queryBuilder.append(",");
            // The total quantity is the quantity per combo times the combos sold. For example, 2
            // per combo across 3 combos gives 6.
            queryBuilder.append(comboItem.getSeparateItemQty() * item.getSelectedQuantity());
            queryBuilder.append(",0,");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(""));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
            queryBuilder.append(",");
            queryBuilder.append(comboItem.getId());
            queryBuilder.append(",");
            queryBuilder.append(comboItem.getIsComposite());
            queryBuilder.append(",");
            queryBuilder.append(comboItem.getIsProduction());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            queryBuilder.append(",");
            queryBuilder.append(comboItem.getBillType());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(comboItem.getOriginalLineNo()));
            queryBuilder.append(",1,3235)");
        }
        return queryBuilder.toString();
    }

    /**
     * Builds one tuple per composite component. This covers components of each receipt item and
     * components nested inside that item's combo items. A null receipt yields an empty string.
     */
    private static String insertCompositeItem(String saleRecordId, Receipt1 receipt, int lastCompositeItemTableId) {
        Log.d("DataBase2", "_insertCompositeItem_ lastCompositeItemTableId = " + lastCompositeItemTableId + " - queryCount = ");
        StringBuilder queryBuilder = new StringBuilder();
        String condition = "";

        if (receipt != null) {
            // The counter starts at 1 and runs across all items, so ids continue from the last
            // stored id. With a last id of 40, the rows get 41, 42, 43 and so on, in list order.
            int queryCount = 1;
            for (ReceiptItem1 item : receipt.getReceiptItemList()) {
                // The copy keeps addAll from adding combo components to the item's own composite
                // list.
                List<CompositeItem> comboComItemList = new ArrayList<>(item.getCompositeItemList());
                for (ComboItem comboItem : item.getComboItemList()) {
                    comboComItemList.addAll(comboItem.getCompositeItemList());
                }
                for (CompositeItem compositeItem : comboComItemList) {
                    queryBuilder.append(condition);
                    queryBuilder.append("(");
                    queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
                    condition = ",";
                    queryBuilder.append(",");
                    queryBuilder.append(compositeItem.getQty());
                    queryBuilder.append(",");
                    queryBuilder.append(DatabaseUtils.sqlEscapeString(compositeItem.getItemId()));
                    queryBuilder.append(",0,");
                    queryBuilder.append(DatabaseUtils.sqlEscapeString(compositeItem.getStockId()));
                    queryBuilder.append(",0,0,");
                    queryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
                    queryBuilder.append(",");
                    queryBuilder.append(lastCompositeItemTableId + queryCount);
                    queryBuilder.append(",");
                    // The per-unit quantity is the component's total quantity divided by the
                    // item's selected quantity. For example, 6 for 3 units gives 2.
                    queryBuilder.append(compositeItem.getQty() / item.getSelectedQuantity());
                    queryBuilder.append(",");
                    queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
                    queryBuilder.append(",");
                    queryBuilder.append(receipt.getReceiptType());
                    queryBuilder.append(",");
                    queryBuilder.append(DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()));
                    queryBuilder.append(",1,3235)");

                    ++queryCount;
                }
            }
        }
        Log.d("DataBase2", "_insertCompositeItem_query " + queryBuilder.toString());
        return queryBuilder.toString();
    }

    /**
     * Builds the payment VALUES tuples and also writes to the database directly: it marks credit
     * notes used, records credit sales, adjusts customer outstanding and loyalty points, saves
     * credit-redeem and point records, and resets the split-payment backup flag. Each payment
     * appends exactly one tuple.
     */
    private static String insertPaymentMethods(SQLiteDatabase db, String saleRecordId, Receipt1 receipt) {
        // The loyalty program is resolved once from the receipt's customer and then used for every
        // payment in the loop.
        LoyaltyProgram loyaltyProgram = DataBase2.getLoyaltyPrograms(receipt.getCustomer().getLoyaltyProgram());
        StringBuilder queryBuilder = new StringBuilder();
        String condition = "";
        double point = 0;
        double earnPoint = 0;
        double redeemPoint = 0;
        // This is the rate recorded for points when no loyalty program is found.
        double value = 1;
        double receiptTotal = 0;
        double redeemValue = 0;
        for (PaymentMethod paymentMethod : receipt.getPaymentMethodList()) {
            queryBuilder.append(condition);
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.paymentMethodId));
            condition = ",";
            queryBuilder.append(",");
            queryBuilder.append(paymentMethod.getPayAmount());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentReference()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getCashier()));
            queryBuilder.append(",");
            // A payment without its own timestamp takes the receipt's date and time.
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.dateTime.isEmpty() ? receipt.getDateTime() : paymentMethod.dateTime));
            queryBuilder.append(",");
            queryBuilder.append("0,0,");
            queryBuilder.append(paymentMethod.getBalance());
            queryBuilder.append(",0,");
            Log.d("DataBase2", "_insertPaymentMethods_ getIsAdvance = " + paymentMethod.getIsAdvance());
            // The advance flag is 1 for every payment of a receipt with processing type 9, and
            // otherwise only for payments marked as advance.
            if (receipt.getReceiptPaymentProcessingType() == 9 || paymentMethod.getIsAdvance() == 1) {
                queryBuilder.append(1);
            } else {
                queryBuilder.append(0);
            }
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getUniqueId()));
            queryBuilder.append(",");
            queryBuilder.append(paymentMethod.getIsRounding());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            queryBuilder.append(",");
            queryBuilder.append(receipt.getReceiptType());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPgCode()));
            queryBuilder.append(",");
            queryBuilder.append(paymentMethod.getIsSurcharge());
            queryBuilder.append(",");
            queryBuilder.append(paymentMethod.getDefaultSurchargeValue());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getInitialPaymentType()));
            queryBuilder.append(",");
            queryBuilder.append("1,3235,");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaidPosKey()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentMethodName()));
            queryBuilder.append(",");
            queryBuilder.append(paymentMethod.getCreditTopup());
            queryBuilder.append(")");


            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditNotePayment)) {
                //Update credit note
                ContentValues contentValues = new ContentValues();
                contentValues.put("isfinish", 1);
                // For processing type 9 the credit note is linked to the invoice number with
                // "Advance" in front of it, matching the advance flag above.
                if (receipt.getReceiptPaymentProcessingType() == 9) {
                    contentValues.put("payment_invoice", "Advance" + receipt.getMainInvoiceNumber());
                } else {
                    contentValues.put("payment_invoice", receipt.getMainInvoiceNumber());
                }

                contentValues.put("flag_upload", 0);
                // The credit note whose id equals the payment reference is marked finished and
                // flagged for upload again.
                db.update("CreditNote", contentValues, "cnId = ?", new String[]{String.valueOf(paymentMethod.getPaymentReference())});
            }
            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditPayment)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("mainInvoiceNumber", receipt.getMainInvoiceNumber());
                contentValues.put("added_date", receipt.getDateTime());
                contentValues.put("customer_id", receipt.getCustomer().getCustomerId());
                contentValues.put("invoice_amount", receipt.getReceiptWrapper().getReceiptGrandTotal());
                contentValues.put("added_credit", paymentMethod.getPayAmount());
                // replace is INSERT OR REPLACE, so an existing row that conflicts on a unique key
                // is overwritten instead of failing the insert.
                db.replace("InvoiceCredit", null, contentValues);

                if (receipt.getCustomer() != null) {
                    ContentValues customerValues = new ContentValues();
                    // The customer outstanding grows by the credited amount, taken from the
                    // customer object loaded with the receipt.
                    customerValues.put("customer_outstanding", receipt.getCustomer().getCustomerOutstanding() + paymentMethod.getPayAmount());
                    db.update("Customer", customerValues, "customer_id = ?", new String[]{String.valueOf(receipt.getCustomer().getCustomerId())});
                }
            }

            if (loyaltyProgram != null) {
                if (!paymentMethod.paymentMethodId.equals(PaymentMethod.pointsPayment)) {
                    if (receipt.getCustomer().getLoyaltyStatus() == 1 && paymentMethod.loyaltyEnable == 1) {
                        // Points earned are the paid amount divided by the program's bill value,
                        // with a bill value of 0 treated as 1. For example, paying 250 with a bill
                        // value of 100 earns 2.5 points. Only payments that have loyalty enabled,
                        // for customers whose loyalty status is 1, count.
                        point = point + (paymentMethod.getPayAmount() / (loyaltyProgram.getBillValue() != 0 ? loyaltyProgram.getBillValue() : 1));
                        earnPoint = earnPoint + (paymentMethod.getPayAmount() / (loyaltyProgram.getBillValue() != 0 ? loyaltyProgram.getBillValue() : 1));
                        // The receipt total kept here sums only loyalty-earning, points and
                        // credit-redeem payments. It is not the receipt's full total.
                        receiptTotal = receiptTotal + paymentMethod.getPayAmount();
                        Log.d("DataBase2", "_insertPaymentMethods_ point = " + point);
                        Log.d("DataBase2", "_insertPaymentMethods_ getBillValue = " + loyaltyProgram.getBillValue());
                    }
                } else {
                    // Paying with points removes the paid amount divided by the purchasing value,
                    // with 0 treated as 1. For example, paying 50 with a purchasing value of 10
                    // redeems 5 points. Net points can go negative when more is redeemed than
                    // earned.
                    point = point - (paymentMethod.getPayAmount() / (loyaltyProgram.getPurchasingValue() != 0 ? loyaltyProgram.getPurchasingValue() : 1));
                    receiptTotal = receiptTotal + paymentMethod.getPayAmount();
                    redeemPoint = redeemPoint + (paymentMethod.getPayAmount() / (loyaltyProgram.getPurchasingValue() != 0 ? loyaltyProgram.getPurchasingValue() : 1));
                }
            } else {
                // With no loyalty program, points pay one for one. Paying 50 with points removes
                // 50 points, and the rate recorded below falls back to 1.
                if (paymentMethod.paymentMethodId.equals(PaymentMethod.pointsPayment)) {
                    point = point - (paymentMethod.getPayAmount());
                    receiptTotal = receiptTotal + paymentMethod.getPayAmount();
                    redeemPoint = redeemPoint + (paymentMethod.getPayAmount());
                }
            }
            // Credit-redeem payments add to the redeemed credit and to the receipt total, whether
            // or not a loyalty program exists.
            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditRedeem)) {
                //Credit Redeem
                redeemValue = redeemValue + paymentMethod.getPayAmount();
                receiptTotal = receiptTotal + paymentMethod.getPayAmount();
            }
        }
        // Redeemed credit is rounded the same way, and a record is saved only when the rounded
        // total is non-zero.
        redeemValue = Utility.round(redeemValue, ProfileData.getInstance().getDecimalPlaces());
        if (redeemValue != 0) {//Insert redeem
            ReceiptCreditRedeem default_redeem = new ReceiptCreditRedeem();
            default_redeem.setKey(ProfileData.getInstance().getAppKey());
            default_redeem.setDataType("INVOICE");
            default_redeem.setInvoiceNumber(receipt.getMainInvoiceNumber());
            default_redeem.setInvoiceDate(receipt.getDate());
            default_redeem.setInvoiceAmount(receiptTotal);
            default_redeem.setAvailableCreditTopupBalance(receipt.getAvailableCreditTopupBalance());
            default_redeem.setCustomerId(receipt.getCustomer().getCustomerId());
            default_redeem.setTransactionAmount(redeemValue);
            default_redeem.setCreateDate(TimeUtility.getCurrentDate());
            DataBase2.saveReceiptCreditRedeem(db, default_redeem);
        }

        // Rounding to the profile's decimal places happens before the zero test. Floating-point
        // leftovers from the divisions therefore cannot produce a point record on their own.
        point = Utility.round(point, ProfileData.getInstance().getDecimalPlaces());
        earnPoint = Utility.round(earnPoint, ProfileData.getInstance().getDecimalPlaces());
        redeemPoint = Utility.round(redeemPoint, ProfileData.getInstance().getDecimalPlaces());

        // A point record and a customer update happen only when some earned, redeemed or net
        // points remain after rounding.
        if (point != 0 || earnPoint != 0 || redeemPoint != 0) {//Insert Loyalty
            ReceiptPoint receiptPoint = new ReceiptPoint();
            receiptPoint.setMainInvoiceNumber(receipt.getMainInvoiceNumber());
            receiptPoint.setDate(receipt.getDate());
            receiptPoint.setCustomerId(receipt.getCustomer().getCustomerId());
            receiptPoint.setReceiptAmount(receiptTotal);
            receiptPoint.setAddedPoint(point);
            receiptPoint.setEarnPoint(earnPoint);
            receiptPoint.setRedeemPoint(redeemPoint);
            // The stored rate is the program's bill value, or 1 when there is no program.
            receiptPoint.setRate(loyaltyProgram != null ? loyaltyProgram.getBillValue() : value);
            receiptPoint.setDataType("INVOICE");
            DataBase2.saveReceiptPoint(db, receiptPoint);

            Log.d("DataBase2", "_insertPaymentMethods_ " + point);
            ContentValues customerValues = new ContentValues();
            // Both point columns become the loyalty points held on the in-memory customer plus the
            // net change for this receipt. Earning 3 and redeeming 5 on a balance of 20 stores 18.
            customerValues.put("total_loyalty_point", (receipt.getCustomer().getLoyaltyPoint() + point));
            customerValues.put("loyalty_point", (receipt.getCustomer().getLoyaltyPoint() + point));
            db.update("Customer", customerValues, "customer_id = ?", new String[]{String.valueOf(receipt.getCustomer().getCustomerId())});
        }

        ContentValues contentValue = new ContentValues();
        contentValue.put("isBackup", 0);
        // Every split-payment row for this invoice is set back to isBackup 0. The invoice number
        // is escaped because it is put directly into the where clause.
        db.update("SplitPayment", contentValue, "splitInvoiceNumber = " + DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()), null);

        return queryBuilder.toString();
    }

    /**
     * Returns the currency tuples only when at least one entry uses a currency other than the
     * profile's currency. If every entry is in the base currency, or the list is empty, it returns
     * an empty string and nothing is written.
     */
    private static String insertAlterCurrencyWiseSales(String saleRecordId, Receipt1 receipt) {
        final StringBuilder queryBuilder = new StringBuilder();
        boolean saveReceipt = false;
        String condition = "";
        for (AlternativeCurrencyWiseSale currencyWiseSale : receipt.getAlternativeCurrencyWiseSalesList()) {
            // The comparison is case-sensitive and exact against the profile's currency code.
            if (!currencyWiseSale.getAlternativeCurrencyCode().equals(ProfileData.getInstance().getCurrency())) {
                saveReceipt = true;
            }
            queryBuilder.append(condition);
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(saleRecordId));
            condition = ",";
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(currencyWiseSale.getDateTime()));
            queryBuilder.append(",");
            queryBuilder.append(currencyWiseSale.getAmount());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(currencyWiseSale.getPaymentType()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(currencyWiseSale.getAlternativeCurrencyCode()));
            queryBuilder.append(",");
            queryBuilder.append(currencyWiseSale.getAlternativeCurrencyRate());
            queryBuilder.append(",");
            queryBuilder.append(currencyWiseSale.getBalance());
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(currencyWiseSale.getPaymentMethodName()));
            queryBuilder.append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(currencyWiseSale.getUniqueId()));
            queryBuilder.append(")");
        }
        if (saveReceipt) {
            return queryBuilder.toString();
        }
        return "";
    }

    /**
     * Opens the shared database through DatabaseManager, saves through the overload that takes a
     * database, and then closes it again so that every open is matched by a close.
     */
    public static void saveReceiptPoint(ReceiptPoint receiptPoint) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        DataBase2.saveReceiptPoint(db, receiptPoint);
        DatabaseManager.getInstance().closeDatabase();
    }

/**
 * Static helpers that write invoice side tables, build escaped multi-row VALUES text for stock and
 * reservation inserts, and delete the rows of an unfinished invoice.
 */
    /**
     * Inserts one loyalty point row per call. SQLiteDatabase.insert returns -1 on failure, and
     * that value is not passed back to the caller.
     */
    public static void saveReceiptPoint(SQLiteDatabase db, ReceiptPoint rp){
        ContentValues contentValues = new ContentValues();
        contentValues.put("mainInvoiceNumber", rp.getMainInvoiceNumber());
        contentValues.put("added_date", rp.getDate());
        contentValues.put("customer_id", rp.getCustomerId());
        contentValues.put("invoice_amount", rp.getReceiptAmount());
        contentValues.put("added_point", rp.getAddedPoint());
        contentValues.put("loyalty_level", rp.getLoyaltyLevel());
        contentValues.put("invoice_earn_point", rp.getEarnPoint());
        contentValues.put("invoice_redeem_point", rp.getRedeemPoint());
        contentValues.put("data_type", rp.getDataType());
        contentValues.put("point_rate", rp.getRate());
        db.insert("InvoicePoint", null, contentValues);
    }

    /**
     * Inserts one credit top-up redeem row. The insert result is not passed back to the caller.
     */
    public static void saveReceiptCreditRedeem(SQLiteDatabase db, ReceiptCreditRedeem creditRedeem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", creditRedeem.getKey());
        contentValues.put("data_type", creditRedeem.getDataType());
        contentValues.put("invoice_number", creditRedeem.getInvoiceNumber());
        contentValues.put("invoice_date", creditRedeem.getInvoiceDate());
        contentValues.put("invoice_amount", creditRedeem.getInvoiceAmount());
        contentValues.put("available_balance", creditRedeem.getAvailableCreditTopupBalance());
        contentValues.put("customer_id", creditRedeem.getCustomerId());
        contentValues.put("transaction_amount", creditRedeem.getTransactionAmount());
        contentValues.put("create_date", creditRedeem.getCreateDate());
        db.insert("InvoiceCreditTopup", null, contentValues);
    }

    // Builds one escaped value tuple per selected table of the open bill
    private static String addSelectedTable(OpenBillReceipt openBillReceipt){
        StringBuilder values = new StringBuilder();
        Log.d("DataBase2", "_addSelectedTable_ "+openBillReceipt.getSelectedReservationList().size());
        String comma = "";
        for (SelectedReservationModel srm : openBillReceipt.getSelectedReservationList()) {
            values.append(comma);
            values.append("(");
            values.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()));
            comma = ",";
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getBillType()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getCode()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",0");
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(openBillReceipt.getOriginalLicenseKey()));

            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getFloorID()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getTableName()));
            values.append(",");
            values.append(srm.getTotalPax());
            values.append(",");
            values.append(srm.getPax());
            values.append(")");
        }
        return values.toString();
    }

    // Builds one escaped value tuple per reserved table of the receipt
    private static String addReservationInvoice(Receipt1 r){
        StringBuilder values = new StringBuilder();
        String comma = "";
        for (SelectedReservationModel srm : r.getSelectedReservationList()) {
            values.append(comma);
            values.append("(");
            values.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey()));
            comma = ",";
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(r.getMainInvoiceNumber()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getCode()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getTableName()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(srm.getFloorID()));
            values.append(",");
            values.append(srm.getTotalPax());
            values.append(",");
            values.append(srm.getPax());
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(r.getDateTime()));
            values.append(",");
            values.append(DatabaseUtils.sqlEscapeString(""));
            values.append(",3235)");
        }
        Log.d("DataBase2", "_addReservationInvoice_"+values);
        return values.toString();
    }

    /**
     * Child rows are deleted even if no KotTemp header matched. The open/close pair must stay
     * balanced on every path.
     */
    public static boolean deleteUnSuccessKOTItemRecord(String mainInvoiceNumber){
        boolean resultInvoice;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        resultInvoice = database.delete("KotTemp", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean resultSubRecord = deleteUnSuccessChildTableRecords(database, mainInvoiceNumber);
        DatabaseManager.getInstance().closeDatabase();
        return resultInvoice && resultSubRecord;
    }

    public static boolean deleteUnSuccessCOItemRecord(String mainInvoiceNumber){
        boolean resultInvoice;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        resultInvoice = database.delete("customerOrder", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean resultSubRecord = deleteUnSuccessChildTableRecords(database, mainInvoiceNumber);
        DatabaseManager.getInstance().closeDatabase();
        return resultInvoice && resultSubRecord;
    }

    public static boolean deleteUnSuccessReceiptItemRecord(String mainInvoiceNumber){
        boolean resultInvoice;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // Vouchers replace the normal path entirely. On that path no Invoice row or child-table
        // row is deleted here.
        if (VoucherDB.isVoucherInvoice(database)) {
            resultInvoice = VoucherDB.deleteUnSuccessVoucherRecords(database, mainInvoiceNumber);
        } else {
            resultInvoice = database.delete("Invoice", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
            boolean resultSubRecord = deleteUnSuccessChildTableRecords(database, mainInvoiceNumber);
            resultInvoice = resultInvoice && resultSubRecord;
        }
        DatabaseManager.getInstance().closeDatabase();
        return resultInvoice;
    }

    /**
     * Every delete runs, because each is its own statement before the combined check. The result
     * is true only if every table lost at least one row, so an invoice with no discount or tax
     * rows reports false even though its rows are gone. The key column name differs per table.
     */
    public static boolean deleteUnSuccessChildTableRecords(SQLiteDatabase database, String mainInvoiceNumber){
        boolean result1 = database.delete("InvoiceItemAddons", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result2 = database.delete("InvoiceDiscount", "invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result3 = database.delete("InvoiceTax", "invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result4 = database.delete("SelectedComboItem", "inv_no = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result5 = database.delete("CompositeItemSale", "mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result6 = database.delete("PaymentMethod", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result7 = database.delete("InvoiceDiscountDualPrice", "invoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result8 = database.delete("InvoiceItemAddonsDualPrice", "MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result9 = database.delete("InvoiceTaxDualPrice", "invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        boolean result10 = database.delete("invoice_dual_pricing", "InvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber), null) > 0;
        return result1 && result2 && result3 && result4 && result5 && result6 && result7 && result8 && result9 && result10;
    }

    /**
     * Builds the VALUES tuples for stock transactions of one sold line, plus a map of quantities
     * to subtract from ShopStock. Every quantity is scaled by 1000.0, so a selected quantity of
     * 2.5 is stored as 2500.0. Returns an empty query and an empty map when no branch writes a
     * row.
     */
    public static StockTransactionQuery addStockTransaction(Receipt1 r, ReceiptItem1 ri, String type, String reference){
        StringBuilder values = new StringBuilder();
        HashMapSum hashMapSum = new HashMapSum();
        StockTransactionQuery sTrx = new StockTransactionQuery();
        Log.d("DataBase2", "_addStockTransaction_ "+ri.getIsProduction()+" - "+ri.getProductCode());
        // A production composite with stock control writes one row for the product itself. Without
        // stock control it writes nothing. A non-production composite writes one row per component
        // instead.
        if(ri.getIsComposite() == 1){
            List<CompositeItem> citl = ri.getCompositeItemList();
            if(ri.getIsProduction() == 1) {
                if (ri.getStockControl() ==  1) {
                    StockTransaction sT = new StockTransaction();
                    sT.setUser(r.getCashier());
                    sT.setLocationId(ProfileData.getInstance().getLocationID());
                    sT.setQuantity(ri.getSelectedQuantity() * 1000.0);
                    sT.setItemCode(ri.getProductCode());
                    sT.setType(type);
                    sT.setReference(reference);
                    sT.setDate(r.getDateTime());
                    values.append(buildStockTransactionQuery(sT));
                    Log.d("DataBase2", "_addStockTransaction_is_production Quantity = "+sT.getQuantity());
                    Log.d("DataBase2", "_addStockTransaction_is_production ItemCode = "+sT.getItemCode());
                    Log.d("DataBase2", "_addStockTransaction_is_production MainInvoiceNumber = "+r.getMainInvoiceNumber());
                    hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                }
            } else {
                String comma = "";
                for (CompositeItem ci : citl) {
                    values.append(comma);
                    StockTransaction sT = new StockTransaction();
                    sT.setUser(r.getCashier());
                    sT.setLocationId(ProfileData.getInstance().getLocationID());
                    // The component quantity is not multiplied by the selected quantity here,
                    // unlike the combo branch.
                    sT.setQuantity(ci.getQty() * 1000.0);
                    sT.setItemCode(ci.getItemId());
                    sT.setType(type);
                    sT.setReference(reference);
                    sT.setDate(r.getDateTime());
                    values.append(buildStockTransactionQuery(sT));
                    // Sums are keyed by the sold line's product code, not the component code
                    // written in the tuple.
                    hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                    comma = ",";
                }
            }
        } else if(ri.getIsCombo() == 1){
            String comma = "";
            Log.d("DataBase2", "_isCombo_ 2");
            for (ComboItem comboItem : ri.getComboItemList()){
                // Only non-production composites inside a combo are expanded into their
                // components. Selected 2 × component qty 1.5 gives 3000.0.
                if(comboItem.getIsComposite() == 1 && comboItem.getIsProduction() == 0){
                    for (CompositeItem compositeItem : comboItem.getCompositeItemList()) {
                        values.append(comma);
                        StockTransaction sT = new StockTransaction();
                        sT.setUser(r.getCashier());
                        sT.setLocationId(ProfileData.getInstance().getLocationID());
                        Log.d("DataBase2", "addStockTransaction_ getSelectedQuantity: " + ri.getSelectedQuantity());
                        Log.d("DataBase2", "addStockTransaction_ getSeparateItemQty: " + comboItem.getSeparateItemQty());
                        Log.d("DataBase2", "addStockTransaction_ getQty: " + compositeItem.getQty());
                        sT.setQuantity(ri.getSelectedQuantity() * compositeItem.getQty() * 1000.0);
                        sT.setItemCode(compositeItem.getItemId());
                        sT.setType(type);
                        sT.setReference(reference);
                        sT.setDate(r.getDateTime());
                        values.append(buildStockTransactionQuery(sT));
                        hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                        comma = ",";
                    }
                } else {
                    // Any other combo child writes a row for its own code: selected 2 × separate
                    // qty 3 gives 6000.0.
                    values.append(comma);
                    Log.d("DataBase2", "_addStockTransaction_combo_n getSelectedQuantity = "+ri.getSelectedQuantity());
                    Log.d("DataBase2", "_addStockTransaction_combo_n getItemQty = "+comboItem.getItemQty());
                    StockTransaction sT = new StockTransaction();
                    sT.setUser(r.getCashier());
                    sT.setLocationId(ProfileData.getInstance().getLocationID());
                    sT.setQuantity(ri.getSelectedQuantity() * comboItem.getSeparateItemQty() * 1000.0);
                    sT.setItemCode(comboItem.getProductCode());
                    sT.setType(type);
                    sT.setReference(reference);
                    sT.setDate(r.getDateTime());
                    values.append(buildStockTransactionQuery(sT));
                    hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
                    comma = ",";
                }
            }
        } else {
            // Plain items write a row only when stock control is on.
            if(ri.getStockControl() ==  1) {
                StockTransaction sT = new StockTransaction();
                sT.setUser(r.getCashier());
                sT.setLocationId(ProfileData.getInstance().getLocationID());
                sT.setQuantity(ri.getSelectedQuantity() * 1000.0);
                sT.setItemCode(ri.getProductCode());
                sT.setType(type);
                sT.setReference(reference);
                sT.setDate(r.getDateTime());
                Log.d("DataBase2", "_addStockTransaction_normal_product Quantity = " + sT.getQuantity());
                Log.d("DataBase2", "_addStockTransaction_normal_product ItemCode = " + sT.getItemCode());
                Log.d("DataBase2", "_addStockTransaction_normal_product MainInvoiceNumber = " + r.getMainInvoiceNumber());
                values.append(buildStockTransactionQuery(sT));
                hashMapSum.addItem(ri.getProductCode(), sT.getQuantity());
            }
        }
        sTrx.setQuery(values.toString());
        sTrx.setMap(hashMapSum.getMap());
        return sTrx;
    }

    /**
     * Sums the per-call maps into one total per product code and turns it into a single UPDATE
     * that lowers each code's in-hand quantity. For {A: 2000.0} it yields "UPDATE ShopStock SET
     * inhand_qty = CASE WHEN product_code = 'A' THEN inhand_qty - 2000.0 END WHERE product_code IN
     * ('A')".
     */
    private static String updateShopStock(List<HashMap<String, Double>> map){
        HashMap<String, Double> summedHashMap = Utility.getSumOfHashMap(map);
        StringBuilder resultString = new StringBuilder("UPDATE ShopStock SET inhand_qty = CASE ");
        for (Map.Entry<String, Double> entry : summedHashMap.entrySet()) {
            resultString.append("WHEN product_code = ").append(DatabaseUtils.sqlEscapeString(String.valueOf(entry.getKey()))).append(" THEN inhand_qty - ").append(entry.getValue()).append(" ");
        }
        // The CASE has no ELSE, so any row it does not match would get NULL; this IN list keeps
        // the update to exactly the codes named in the CASE.
        resultString.append("END WHERE product_code IN (");
        for (String key : summedHashMap.keySet()) {
            resultString.append(DatabaseUtils.sqlEscapeString(String.valueOf(key))).append(",");
        }
        // Needs at least one entry: with an empty map the character cut here is the opening
        // parenthesis, not a comma.
        resultString.setLength(resultString.length() - 1); // Remove last comma
        resultString.append(")");
        return resultString.toString();
    }

    /**
     * Unit cost for a receipt line. For a composite: components 2 × 3.0 + 1 × 4.0 = 10.0 used
     * cost, divided by selected quantity 2, gives 5.0 before rounding. A selected quantity of zero
     * makes this division Infinity or NaN.
     */
    private static double calAvgCost(SQLiteDatabase database, ReceiptItem1 item) {
        double itemCost;
        if(item.getIsComposite() == 1){
            List<CompositeItem> citl = item.getCompositeItemList();
            double usedCost = 0;
            for (CompositeItem ci : citl) {
                usedCost += ci.getQty() * getProductDefaultCost(database, ci.getItemId());
                Log.d("DataBase2", "_calAvgCost_ 1: " + usedCost + " - " + item.getSelectedQuantity() + " - " + ci.getQty() + " - " + getProductDefaultCost(database, ci.getItemId()));
            }
            itemCost = Utility.round((usedCost / item.getSelectedQuantity()),
                    ProfileData.getInstance().getDecimalPlaces());
        } else if(item.getIsCombo() == 1){
            double productCost = 0;
            double compositeCost = 0;
            for (ComboItem ci : item.getComboItemList()) {
                if (ci.getIsComposite() == 1 && ci.getIsProduction() == 0) {
                    for (CompositeItem ci1 : ci.getCompositeItemList()){
                        compositeCost += (getProductDefaultCost(database, ci1.getItemId()) * ci1.getQty()) * ci.getSeparateItemQty();
                    }
                } else {
                    Log.d("DataBase2", "_calAvgCost_combo_ " + "getProductCode=" + ci.getProductCode() + " getItemQty=" + ci.getSeparateItemQty());
                    productCost += (getProductDefaultCost(database, ci.getProductCode())) * ci.getSeparateItemQty();
                }
            }
            Log.d("DataBase2", "_calAvgCost_ 2: " + productCost +compositeCost);
            itemCost = productCost + compositeCost;
        } else {
            Log.d("DataBase2", "_calAvgCost_ 3: " + item.getItemCost());
            itemCost = item.getItemCost();
        }
        return itemCost;
    }

    /**
     * The type is always the create-invoice transaction type. Quantity is written as given, with
     * no 1000.0 scaling here.
     */
    private static String setStockTransactionData(String reference, String itemCode, double quantity, String user, String date){
        StockTransaction sT = new StockTransaction();
        sT.setUser(user);
        sT.setLocationId(ProfileData.getInstance().getLocationID());
        sT.setQuantity(quantity);
        sT.setItemCode(itemCode);
        sT.setType(Constant.STOCK_TRANSACTION_TYPE_CREATE_INVOICE);
        sT.setReference(reference);
        sT.setDate(date);
        return buildStockTransactionQuery(sT);
    }

    /**
     * Column order: location, item, quantity, type, reference, date, user, average cost. It must
     * match the INSERT column list the tuples are joined into. Location is read from the profile
     * at build time, not from st. Quantity is appended unquoted as a number, e.g. 2500.0.
     */
    private static String buildStockTransactionQuery(StockTransaction st) {
        return "(" + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()) + "," + DatabaseUtils.sqlEscapeString(st.getItemCode()) + "," + st.getQuantity() + "," + DatabaseUtils.sqlEscapeString(st.getType()) + "," + DatabaseUtils.sqlEscapeString(st.getReference()) + "," + DatabaseUtils.sqlEscapeString(st.getDate()) + "," + DatabaseUtils.sqlEscapeString(st.getUser()) + "," + DatabaseUtils.sqlEscapeString(st.getAverageCost()) + ")";
    }

    private static String buildReservationQuery(SelectedReservationModel param, OpenBillReceipt openBillReceipt) {
        return "(" + DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber()) + "," + DatabaseUtils.sqlEscapeString(openBillReceipt.getBillType()) + "," + DatabaseUtils.sqlEscapeString(param.getCode()) + "," + DatabaseUtils.sqlEscapeString(param.getStart_time()) + "," + DatabaseUtils.sqlEscapeString(param.getEnd_time()) + ",0," + DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()) + "," + DatabaseUtils.sqlEscapeString(openBillReceipt.getOriginalLicenseKey()) + ")";
    }

    /**
     * Stock-controlled products take ShopStock.average_cost and others take Product.default_cost.
     * The LEFT JOIN plus IFNULL gives 0 when no ShopStock row exists. An unknown product code also
     * returns 0.
     */
    private static double getProductDefaultCost(SQLiteDatabase db, String itemId){
        double itemCost = 0;
        Cursor cur = db.rawQuery("SELECT IFNULL((CASE WHEN Product.stock_control = 0 THEN Product.default_cost ELSE ShopStock.average_cost END),0) AS cost FROM Product LEFT JOIN ShopStock ON Product.product_code = ShopStock.product_code WHERE Product.product_code =" + DatabaseUtils.sqlEscapeString(itemId), null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            itemCost = cur.getDouble(getColumnIndex(cur, "cost"));
            Log.d("DataBase2", "_getProductDefaultCost_ "+itemCost);
        }
        cur.close();
        return itemCost;
    }

    /**
     * Both updates are keyed by the temporary invoice number, and the central number is only
     * stored on the KotTemp row. Values go through bound arguments rather than escaped SQL.
     */
    public static void completeKOTOrder(String tempInvoiceNumber, String centralizeMainInvoiceNumber) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Log.d("DataBase2", "_completeKOTOrder_ tempInvoiceNumber = "+tempInvoiceNumber+" - centralizeMainInvoiceNumber = "+centralizeMainInvoiceNumber);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_complete_invoice", 1);
        contentValues.put("hold_invoice_delete_flag", 0);
        contentValues.put("original_receipt_number", centralizeMainInvoiceNumber);
        contentValues.put("isBackup", 0);
        database.update("KotTemp", contentValues, "MainInvoiceNumber = ?", new String[]{String.valueOf(tempInvoiceNumber)});

        // The print-text rows for the same temporary invoice are marked finished.
        contentValues = new ContentValues();
        contentValues.put("kot_bill_status", Constant.KOT_BILL_FINISH);
        database.update("kot_print_text", contentValues, "InvoiceNumber = ?", new String[]{String.valueOf(tempInvoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Marks the customer order complete, clears its delete flag and resets isBackup to 0.
     */
    public static void completeCO(String mainInvoiceNumber, String orderNumber){
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Log.d("DataBase2", "_saveCOData_ MainInvoiceNumber = "+mainInvoiceNumber);
        Log.d("DataBase2", "_saveCOData_ getOrderNumber = "+orderNumber);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_customer_order_complete", 1);
        contentValues.put("customer_order_delete_flag", 0);
        contentValues.put("isBackup", 0);
        database.update("customerOrder", contentValues, "MainInvoiceNumber = ?", new String[]{String.valueOf(mainInvoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }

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

    public static List<OrderDestination> getReservationList(String type, String search) {
        String sql, searchQuery;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OrderDestination> orderDestinations = new ArrayList<>();

        // Both arguments must be non-null. An empty string means no filter.
        if (!search.isEmpty()) {
            // The search term is upper-cased, wrapped in % for a substring match and escaped as a
            // literal. The same literal is used for every column tested below. KotNumber is
            // compared without UPPER.
            String searchEscaped = DatabaseUtils.sqlEscapeString("%"+search.toUpperCase()+"%");
            searchQuery = " AND (UPPER(KotTemp.MainInvoiceNumber ) LIKE " + searchEscaped +
                    " OR UPPER(reservation_name) LIKE " + searchEscaped +
                    " OR KotTemp.KotNumber LIKE " + searchEscaped +
                    " OR UPPER(Customer.customer_name) LIKE " + searchEscaped +
                    " OR UPPER(Customer.customer_lname) LIKE " + searchEscaped + " ) ";
        } else {
            searchQuery = "";
        }

        sql = "SELECT OrderDestination.* FROM OrderDestination" +
                " LEFT JOIN SelectedReservation ON SelectedReservation.table_id = OrderDestination.code" +
                " LEFT JOIN KotTemp ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                " WHERE is_advance_layout = 0 " + searchQuery +
                (!type.isEmpty() ? " AND  OrderDestination.type = " + DatabaseUtils.sqlEscapeString(type) : "") +
                " GROUP BY OrderDestination.code" +
                " " + getReservationOrder(db, type);
        getReservationOrder(db, type);
        Log.d("DataBase2", "_getReservationList_AAA " + sql);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                OrderDestination orderDestination = new OrderDestination();

                orderDestination.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                orderDestination.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                orderDestination.setTableName(cursor.getString(cursor.getColumnIndexOrThrow("reservation_name")));
                orderDestination.setPax(cursor.getInt(cursor.getColumnIndexOrThrow("no_of_pax")));

                List<OpenBillReceipt> openBillReceipts = new ArrayList<>();

                String queryKOTTemp = "SELECT KotTemp.MainInvoiceNumber,KotTemp.receipt_name,KotTemp.comment, 1 AS dataTable," +
                        " KotTemp.KotNumber AS KotNumber,KotTemp.InvoiceTotal AS InvoiceTotal,KotTemp.order_channel AS order_channel," +
                        "Customer.customer_id AS customer_id,Customer.customer_name,Customer.customer_lname," +
                        "SelectedReservation.no_of_selected_pax" +
                        " FROM KotTemp" +
                        " INNER JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                        " LEFT JOIN Customer ON KotTemp.CustomerID = Customer.customer_id" +
                        " WHERE SelectedReservation.table_id = " + DatabaseUtils.sqlEscapeString(orderDestination.getCode()) +
                        " GROUP BY KotTemp.MainInvoiceNumber";
                // Customer orders have no KOT, so this select fills the matching columns with
                // constants: the invoice number stands in as the receipt name, KotNumber is '' and
                // order_channel is '-1'.
                String queryCustomerOrder = "SELECT customerOrder.MainInvoiceNumber,customerOrder.MainInvoiceNumber AS receipt_name,customerOrder.comment, 3 AS dataTable," +
                        " '' AS KotNumber,customerOrder.InvoiceTotal AS InvoiceTotal,'-1' AS order_channel," +
                        "Customer.customer_id AS customer_id,Customer.customer_name,Customer.customer_lname," +
                        "SelectedReservation.no_of_selected_pax" +
                        " FROM customerOrder" +
                        " INNER JOIN SelectedReservation ON customerOrder.MainInvoiceNumber = SelectedReservation.inv_no" +
                        " LEFT JOIN Customer ON customerOrder.CustomerID = Customer.customer_id" +
                        " WHERE SelectedReservation.table_id = " + DatabaseUtils.sqlEscapeString(orderDestination.getCode()) +
                        " GROUP BY customerOrder.MainInvoiceNumber";
                // dataTable is 1 for KotTemp rows and 3 for customerOrder rows, so held bills
                // always come before customer orders. Both selects must keep the same column list
                // and order for UNION ALL.
                String orderQuery = "SELECT * FROM (" + queryKOTTemp + ") " +
                        " UNION ALL" +
                        " SELECT * FROM (" + queryCustomerOrder + ")"+
                        " ORDER BY dataTable";
                Log.d("DataBase2", "_getReservationList_orderQuery " + orderQuery);
                Log.d("DataBase2", "getReservationList_queryKOTTemp " + queryKOTTemp);
                Cursor csrOpenBill = db.rawQuery(orderQuery, null);
                if (csrOpenBill.getCount() > 0) {
                    csrOpenBill.moveToFirst();
                    do {
                        OpenBillReceipt openBillReceipt = new OpenBillReceipt();
                        openBillReceipt.setMainInvoiceNumber(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("MainInvoiceNumber")));
                        openBillReceipt.setBillNote(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("comment")));
                        openBillReceipt.setKotNumber(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("KotNumber")));
                        openBillReceipt.setReceiptTotal(csrOpenBill.getDouble(csrOpenBill.getColumnIndexOrThrow("InvoiceTotal")));
                        openBillReceipt.seteComChannelChannelCode(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("order_channel")));
                        openBillReceipt.setDataTable(csrOpenBill.getInt(csrOpenBill.getColumnIndexOrThrow("dataTable")));
                        openBillReceipt.setReceiptName(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("receipt_name")));
                        SelectedReservationModel selectedReservation = new SelectedReservationModel();
                        selectedReservation.setPax(getInt(csrOpenBill, "no_of_selected_pax"));
                        openBillReceipt.setSelectedReservationList(Collections.singletonList(selectedReservation));

                        Customer1 customer = new Customer1();
                        customer.setCustomerId(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("customer_id")));
                        customer.setCustomerFirstName(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("customer_name")));
                        customer.setCustomerLastName(csrOpenBill.getString(csrOpenBill.getColumnIndexOrThrow("customer_lname")));
                        openBillReceipt.setCustomer(customer);

                        openBillReceipts.add(openBillReceipt);

                    } while (csrOpenBill.moveToNext());
                }
                csrOpenBill.close();
                orderDestination.setOpenBillReceiptList(openBillReceipts);

                // The inner query makes one row per system_unique_id, and the outer SUM(1) counts
                // those rows. The result is the number of distinct e-commerce orders for the table
                // that have no status row yet. With no such orders, SUM gives NULL rather than 0.
                String queryECommerceKotTemp = "SELECT SUM(1) AS count FROM (SELECT SUM(1) AS count FROM ECommerceKotTemp WHERE table_code = " +
                        DatabaseUtils.sqlEscapeString(orderDestination.getCode()) + " AND system_unique_id NOT IN(SELECT system_unique_id FROM ECommerceOrderStatus) GROUP BY system_unique_id)";
                Log.d("DataBase2", "_getReservationList_queryECommerceKotTemp " + queryECommerceKotTemp);
                Cursor cursor1 = db.rawQuery(queryECommerceKotTemp, null);
                // An aggregate query always returns exactly one row, so this branch always runs.
                if (cursor1.getCount() > 0) {
                    cursor1.moveToFirst();
                    int count = cursor1.getInt(cursor1.getColumnIndexOrThrow("count"));
                    orderDestination.setEcommercePendingOrdersCount(count);
                }
                cursor1.close();
                orderDestinations.add(orderDestination);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return orderDestinations;
    }

    public static List<OrderDestination> getAvailableReservationList(String type, String search) {

        SingletonReceipt.getInstance().getReceipt().setSelectedReservationList(ReceiptDynamicData.getInstance().getSelectedReservation());

        String reservationType = "";
        String where = "";
        if (!type.isEmpty()) {
            reservationType = " AND type = " + DatabaseUtils.sqlEscapeString(type);
        }
        if (!search.isEmpty()) {
            where = " AND OrderDestination.reservation_name LIKE " + DatabaseUtils.sqlEscapeString("%" + search + "%");
        }

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT OrderDestination.code, OrderDestination.description, OrderDestination.type," +
                " OrderDestination.isBackup, OrderDestination.isEnable, OrderDestination.date_time," +
                " OrderDestination.reservation_name, OrderDestination.no_of_pax" +
                " FROM OrderDestination LEFT JOIN SelectedReservation" +
                " ON OrderDestination.code = SelectedReservation.table_id" +
                " WHERE SelectedReservation.id IS NULL AND is_advance_layout = 0" +
                " AND OrderDestination.code NOT IN (" + whereInBuilder(SingletonReceipt.getInstance().getReceipt().getTableCode()) + ") " +
                reservationType + " " + where + " " + getReservationOrder(db, type);

        Log.d("DataBase2", "_getAvailableReservationList_ " + sql);

        List<OrderDestination> orderDestinations = getOrderDestinationListSimple(db, sql);
        DatabaseManager.getInstance().closeDatabase();
        return orderDestinations;
    }

    public static OrderDestination getOrderDestinationByCode(String tableCode) {

        String sql = "SELECT * FROM OrderDestination WHERE code = " + DatabaseUtils.sqlEscapeString(tableCode);

        OrderDestination orderDestination = getOrderDestinationObjSimple(DatabaseManager.getInstance().openDatabase(), sql);
        DatabaseManager.getInstance().closeDatabase();
        return orderDestination;

    }

    private static List<OrderDestination> getOrderDestinationListSimple(SQLiteDatabase db, String sql) {

        Cursor cursor = db.rawQuery(sql, null);
        List<OrderDestination> orderDestination = new ArrayList<>();

        // When the service-area feature is off, this returns an empty list even if rows match.
        if (getFeature(db, Feature.featureServiceArea) && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                orderDestination.add(getOrderDestinationObj(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return orderDestination;

    }

    /**
     * Returns null when the query matches no row, so getOrderDestinationByCode can return null.
     */
    private static OrderDestination getOrderDestinationObjSimple(SQLiteDatabase db, String sql) {

        Cursor cursor = db.rawQuery(sql, null);
        OrderDestination orderDestination = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            orderDestination = getOrderDestinationObj(cursor);
        }
        cursor.close();

        return orderDestination;

    }

    /**
     * The cursor must already be on a row and must contain every column read here, or
     * getColumnIndexOrThrow throws.
     */
    public static OrderDestination getOrderDestinationObj(Cursor cursor) {

        OrderDestination orderDestination = new OrderDestination();

        orderDestination.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
        orderDestination.setTableName(cursor.getString(cursor.getColumnIndexOrThrow("reservation_name")));
        orderDestination.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
        orderDestination.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        orderDestination.setStart_time(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
        orderDestination.setPax(cursor.getInt(cursor.getColumnIndexOrThrow("no_of_pax")));

        return orderDestination;
    }

    public static List<OrderDestination> getReservedTableList() {
        String sql;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<OrderDestination> orderDestinations = new ArrayList<>();


        // Only advance-layout destinations are read. A table with no selection gets invoiceNumber
        // '', and a table with no KotTemp row gets a total of 0.
        sql = "SELECT A.*, IFNULL(kotTemp.InvoiceTotal,0) AS InvoiceTotal" +
                " FROM (SELECT SelectedReservation.floor_id AS floor_id, OrderDestination.*," +
                "IFNULL(SelectedReservation.inv_no,'') AS invoiceNumber" +
                " FROM OrderDestination" +
                " LEFT JOIN SelectedReservation ON OrderDestination.code = SelectedReservation.table_id " +
                " WHERE OrderDestination.is_advance_layout = 1 ) AS A" +
                " LEFT JOIN kotTemp ON A.invoiceNumber = kotTemp.MainInvoiceNumber" +
                " LEFT JOIN Customer ON kotTemp.CustomerID = Customer.customer_id";

        Log.d("DataBase2", "_getReservationList_ " + sql);

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OrderDestination orderDestination = new OrderDestination();

                String invNo = cursor.getString(cursor.getColumnIndexOrThrow("invoiceNumber"));
                String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                String floor_id = cursor.getString(cursor.getColumnIndexOrThrow("floor_id"));
                double invTotal = cursor.getDouble(cursor.getColumnIndexOrThrow("InvoiceTotal"));
                Log.d("DataBase2", "_getReservedTableList_ getInvNo = " + invNo);
                // Tables with no invoice are left out. A table selected for several invoices shows
                // up once per invoice. Only the code, floor, invoice number and total are filled
                // in.
                if (!invNo.isEmpty()) {
                    OpenBillReceipt openBillReceipt = new OpenBillReceipt();
                    orderDestination.setCode(code);
                    orderDestination.setFloorID(floor_id);
                    orderDestination.setInvNo(invNo);
                    openBillReceipt.setReceiptTotal(invTotal);
                    List<OpenBillReceipt> openBillReceipts = new ArrayList<>();
                    openBillReceipts.add(openBillReceipt);
                    orderDestination.setOpenBillReceiptList(openBillReceipts);
                    orderDestinations.add(orderDestination);
                }


            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return orderDestinations;

    }

    // Builds an ORDER BY clause that ranks the configured table codes of the group first
    private static String getReservationOrder(SQLiteDatabase db, String type) {

        ArrayList<String> tableCode = new ArrayList<>();
        String where = "";
        if (!type.isEmpty()) {
            where = " WHERE table_group_code = " + DatabaseUtils.sqlEscapeString(type);
        }
        // Groups are read in ascending table_group_code, so with an empty type, codes from earlier
        // groups rank ahead of codes from later ones.
        Cursor cursor = db.rawQuery("SELECT * FROM ReservationOrder " + where + " ORDER BY table_group_code ASC", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                tableCode.addAll(Utility.convertJsonArrayToList(cursor.getString(cursor.getColumnIndexOrThrow("reservation_order"))));
            } while (cursor.moveToNext());
        }
        cursor.close();

        StringBuilder orderBy = new StringBuilder();
        String sep = "";
        if (!tableCode.isEmpty()) {
            orderBy.append("ORDER BY ");

            for (String code : tableCode) {
                orderBy.append(sep);
                orderBy.append("code = ");
                orderBy.append(DatabaseUtils.sqlEscapeString(code));
                orderBy.append(" DESC ");
                sep = ",";
            }
        }

        Log.d("DataBase2", "_getReservationOrder1_ " + orderBy);
        return orderBy.toString();
    }

    public static void deleteInvalidSelectedReservations() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Removes selections whose invoice is in neither KotTemp nor customerOrder. It also
        // removes selections whose invoice is flagged deleted or complete in either table.
        String sql =
                "DELETE FROM SelectedReservation " +
                        "WHERE inv_no NOT IN ( " +
                        "    SELECT MainInvoiceNumber FROM " +
                        "(SELECT MainInvoiceNumber, hold_invoice_delete_flag AS flag_delete, is_complete_invoice AS flag_complete FROM KotTemp " +
                        " UNION ALL SELECT MainInvoiceNumber, customer_order_delete_flag AS flag_delete, is_customer_order_complete AS flag_complete FROM customerOrder )" +
                        " ) OR inv_no IN (" +
                        "     SELECT MainInvoiceNumber " +
                        "     FROM (SELECT MainInvoiceNumber, hold_invoice_delete_flag AS flag_delete, is_complete_invoice AS flag_complete FROM KotTemp " +
                        " UNION ALL SELECT MainInvoiceNumber, customer_order_delete_flag AS flag_delete, is_customer_order_complete AS flag_complete FROM customerOrder )" +
                        "    WHERE flag_delete = 1" +
                        "        OR flag_complete = 1" +
                        " )";

        db.execSQL(sql);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Deletes every temp row tied to this original line number in all five line-level tables.
     */
    public static void deleteItem(String originalLineNo) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("InvoiceTemp", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("InvoiceDiscountTemp", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("InvoiceItemAddonsTemp", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("SelectedTempComboItem", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        db.delete("TaxLineNumberMap", "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The InvoiceTemp row is kept and only its kot_item_status changes. The related discount,
     * addon, combo and tax rows stay untouched.
     */
    public static void deleteOpenBillItem(String originalLineNo) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues content = new ContentValues();
        content.put("kot_item_status", ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL);
        db.update("InvoiceTemp", content, "originalLineNo = ?", new String[]{String.valueOf(originalLineNo)});
        DatabaseManager.getInstance().closeDatabase();
    }

    public static void clearCart() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        clearCart(db);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Resets the order type to the enabled default before clearing. If no default exists, the
     * current order type stays as it is.
     */
    private static void clearCart(SQLiteDatabase db) {

        String sql = "SELECT order_type_name FROM OrderType WHERE enable = 1 AND is_default = 1";

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            ReceiptDynamicData.getInstance().setOrderType(cursor.getString(getColumnIndex(cursor, "order_type_name")));
        }
        cursor.close();
        clearTempTables(db);
        clearTaxTemp(db);
    }

    /**
     * Replaces the shared receipt with an empty one. TempDeleteData loses only its rows with
     * isBackup = 1, while the other tables are emptied completely.
     */
    public static void clearTempTables(SQLiteDatabase db) {
        SingletonReceipt.getInstance().setReceipt(new OpenBillReceipt());
        db.delete("InvoiceTemp", null, null);
        db.delete("InvoiceDiscountTemp", null, null);
        db.delete("InvoiceItemAddonsTemp", null, null);
        db.delete("PaymentTemp", null, null);
        db.delete("dual_pricing_discount_temp", null, null);
        db.delete("SelectedTempComboItem", null, null);
        db.delete("TempDeleteData", "isBackup = 1", null);
        db.delete("TaxLineNumberMap", null, null);
        db.delete("AlternativeCurrencyWiseSalesTemp", null, null);
    }

    /**
     * Only reads the next numbers and writes nothing. Two calls made before an invoice is saved
     * return the same numbers.
     */
    public static MainInvoiceId makeMainInvoiceNumber() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int invoiceId = 1;
        String maxInvNo;
        String date;
        int kotId;
        int invoiceSeqId;

        MainInvoiceId mainInvId = new MainInvoiceId();

        // Uses the English locale so the date digits stay ASCII whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = dateFormat.format(new Date());

        String sql = "SELECT MAX(InvoiceId) AS maxInvoiceId FROM CentralizedInvoiceId";

        Cursor cursor = db.rawQuery(sql, null);

        // MAX always returns one row, so the starting value of 1 is always replaced. On an empty
        // table the value read is NULL.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceId = cursor.getInt(cursor.getColumnIndexOrThrow("maxInvoiceId"));
            invoiceId = invoiceId + 1;
        }

        // Pads to at least four digits: 7 becomes "0007" and 12345 stays "12345". The invoice
        // number is then "<terminalId>-0007".
        if (invoiceId < 10000) {
            maxInvNo = String.format(Locale.ENGLISH, "%04d", invoiceId);
        } else {
            maxInvNo = String.valueOf(invoiceId);
        }

        mainInvId.setInvoiceId(invoiceId);
        mainInvId.setDate(date);

        String invNo = ProfileData.getInstance().getTerminalId() + "-" + maxInvNo;
        mainInvId.setMainInvoiceNumber(invNo);

        kotId = getKotNo(db);
        mainInvId.setKotNumber(ProfileData.getInstance().getTerminalId() + "-" + kotId);
        mainInvId.setKotId(kotId);

        invoiceSeqId = getInvoiceSequenceId(db);
        mainInvId.setInvoiceSequenceId(invoiceSeqId);
        // The sequence string extends the invoice number, for example "<terminalId>-0007-3".
        mainInvId.setInvoiceSequence(mainInvId.getMainInvoiceNumber() + "-" + invoiceSeqId);

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return mainInvId;
    }

    public static KOTId getKOTNumber() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        KOTId kotId = new KOTId();
        int KotNo = getKotNo(db);
        kotId.setKotId(KotNo);
        String fullKotNo = ProfileData.getInstance().getTerminalId() + "-" + getKotNo(db);
        kotId.setKOTNumber(fullKotNo);
        DatabaseManager.getInstance().closeDatabase();
        return kotId;
    }

    /**
     * The order number is generated for today's date in yyyy-MM-dd form and prefixed with the
     * terminal id and "-".
     */
    public static COId getCONumber() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Date todayDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = dateFormat.format(todayDate);
        int orderId = generateCustomerOrderNo(db, formattedDate);

        COId coId = new COId();
        coId.setOrderId(orderId);
        coId.setOrderNumber(ProfileData.getInstance().getTerminalId() + "-" + orderId);
        coId.setDate(formattedDate);

        DatabaseManager.getInstance().closeDatabase();

        return coId;
    }

    /**
     * Reads the InvoiceId table rather than CentralizedInvoiceId, and it also yields a customer
     * order number for the same date.
     */
    public static MainInvoiceId makeTempInvoiceNumber() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int invoiceId = 1;
        String maxInvNo;
        String date;
        int kotId;
        int orderNo;

        MainInvoiceId mainInvId = new MainInvoiceId();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = dateFormat.format(new Date());

        String sql = "SELECT MAX(InvoiceId) AS maxInvoiceId FROM InvoiceId";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            invoiceId = cursor.getInt(cursor.getColumnIndexOrThrow("maxInvoiceId"));
            invoiceId = invoiceId + 1;


        }

        // Pads to five digits, yet the cutoff is the same 10000: 7 becomes "00007", 9999 becomes
        // "09999" and 10000 stays "10000".
        if (invoiceId < 10000) {
            maxInvNo = String.format(Locale.ENGLISH, "%05d", invoiceId);
        } else {
            maxInvNo = String.valueOf(invoiceId);
        }

        mainInvId.setInvoiceId(invoiceId);
        mainInvId.setDate(date);

        // No separator goes between the terminal id and the number here, unlike the order and KOT
        // numbers below.
        String invNo = ProfileData.getInstance().getTerminalId() + maxInvNo;
        mainInvId.setMainInvoiceNumber(invNo);


        orderNo = generateCustomerOrderNo(db, date);
        mainInvId.setOrderId(orderNo);
        mainInvId.setOrderNumber(ProfileData.getInstance().getTerminalId() + "-" + orderNo);

        kotId = getKotNo(db);
        mainInvId.setKotNumber(ProfileData.getInstance().getTerminalId() + "-" + kotId);
        mainInvId.setKotId(kotId);

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return mainInvId;
    }

    /**
     * Numbers restart for each date because the maximum is taken only over rows with that date. A
     * date whose highest number is 4 gives 5.
     */
    private static int generateCustomerOrderNo(SQLiteDatabase db, String currentDate) {
        int id = 1;
        Cursor cur = db.rawQuery(
                "SELECT MAX(custOrderNo) AS max_id FROM orderNumTable WHERE Date =" + DatabaseUtils.sqlEscapeString(String.valueOf(currentDate)) + " ORDER BY custOrderNo DESC", null);
        // An aggregate always returns one row. On a date with no rows, max_id is NULL rather than
        // the row being absent.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            id = cur.getInt(cur.getColumnIndexOrThrow("max_id")) + 1;
        }
        cur.close();
        return id;
    }

    @SuppressLint("Range")
    public static boolean checkKOTItemAvailable(String system_unique_id) {
        boolean isAvailable;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cur = db.rawQuery("SELECT ECommerceKotTemp.id FROM ECommerceKotTemp\n" +
                                 "INNER JOIN Product ON ECommerceKotTemp.itemcode = Product.product_code\n" +
                                 "INNER JOIN KOT_group_device ON Product.is_kot = KOT_group_device.KOT_group_id\n" +
                                 "INNER JOIN ExternalPrinter ON KOT_group_device.device_id = ExternalPrinter.id\n" +
                                 "WHERE Product.status = 1 AND KOT_group_device.status = 1 AND ExternalPrinter.print_orders = 1 AND ExternalPrinter.is_enable = 1\n" +
                                 "AND ECommerceKotTemp.system_unique_id = " + DatabaseUtils.sqlEscapeString(system_unique_id), null);
        if (cur.getCount()<=0){
            isAvailable = false;
        } else {
            isAvailable = true;
        }
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return isAvailable;
    }

    @SuppressLint("Range")
    public static boolean checkKOTItemAvailable() {
        boolean isAvailable;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cur = db.rawQuery("SELECT InvoiceTemp.id FROM InvoiceTemp\n" +
                                 "INNER JOIN Product ON InvoiceTemp.itemcode = Product.product_code\n" +
                                 "INNER JOIN KOT_group_device ON Product.is_kot = KOT_group_device.KOT_group_id\n" +
                                 "INNER JOIN ExternalPrinter ON KOT_group_device.device_id = ExternalPrinter.id\n" +
                                 "WHERE Product.status = 1 AND KOT_group_device.status = 1 AND ExternalPrinter.print_orders = 1 AND ExternalPrinter.is_enable = 1", null);
        if (cur.getCount()<=0){
        isAvailable = false;
        } else {
            isAvailable = true;
        }
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return isAvailable;
    }

    /**
     * Existing rows are flagged as backed up first. The new row omits isBackup, so it takes the
     * column default and is the only pending one.
     */
    public static void addCOOrderNumber(COId id) {
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            db.execSQL("UPDATE orderNumTable set isBackup = 1 WHERE isBackup = 0");
            ContentValues values = new ContentValues();
            values.put("custOrderNo", id.getOrderId());
            values.put("Date", id.getDate());
            db.insert("orderNumTable", null, values);
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @SuppressLint("Range")
    public static int addTempInvoiceId(MainInvoiceId id) {
        int insertedRecords = 0;
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                db.execSQL("UPDATE InvoiceId set isBackup = 1 WHERE isBackup = 0");
                ContentValues values = new ContentValues();
                values.put("InvoiceId", id.getInvoiceId());
                values.put("MainInvoiceNumber", id.getMainInvoiceNumber());
                values.put("Date", id.getDate());
                values.put("CreateUser", id.getUser());
                db.insert("InvoiceId", null, values);
                Cursor cur = db.rawQuery("SELECT id FROM InvoiceId WHERE MainInvoiceNumber = "+DatabaseUtils.sqlEscapeString(id.getMainInvoiceNumber()), null);
                insertedRecords = cur.getCount();
                cur.close();
                DatabaseManager.getInstance().closeDatabase();
        }
        return insertedRecords;
    }


    public static void addKOTNo(KOTId id) {
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("isBackup", 0);
            values.put("location_id", ProfileData.getInstance().getLocationID());
            values.put("kot_number", id.getKotId());
            // replace overwrites any row that conflicts on a unique key instead of failing.
            db.replace("kot_numbers", null, values);
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Voucher receipts are recorded in VoucherInvoiceId, all others in CentralizedInvoiceId. This
     * depends on SingletonReceipt already holding a receipt.
     */
    public static int addCentralizedInvoiceId(MainInvoiceId id) {
        int insertedRecords = 0;
        if (id != null) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            if (SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()) {
                db.execSQL("UPDATE VoucherInvoiceId SET isBackup = 1 WHERE isBackup = 0");
                ContentValues values = new ContentValues();
                values.put("InvoiceId", id.getInvoiceId());
                values.put("MainInvoiceNumber", id.getMainInvoiceNumber());
                values.put("Date", id.getDate());
                values.put("CreateUser", id.getUser());
                db.insert("VoucherInvoiceId", null, values);
                Cursor cur = db.rawQuery("SELECT id FROM VoucherInvoiceId WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(id.getMainInvoiceNumber()), null);
                insertedRecords = cur.getCount();
                cur.close();
                // A zero count means the insert did not persist, so the number is logged to
                // InsertQueryResult.
                if (insertedRecords == 0) {
                    ContentValues values1 = new ContentValues();
                    values1.put("table_name", "CentralizedInvoiceId");
                    values1.put("insert_query", "MainInvoiceNumber=" + id.getMainInvoiceNumber());
                    values1.put("execute_time", Utility.getDateTime());
                    db.insert("InsertQueryResult", null, values1);
                }
            } else {
                db.execSQL("UPDATE CentralizedInvoiceId set isBackup = 1 WHERE isBackup = 0");
                ContentValues values = new ContentValues();
                values.put("InvoiceId", id.getInvoiceId());
                values.put("MainInvoiceNumber", id.getMainInvoiceNumber());
                values.put("Date", id.getDate());
                values.put("CreateUser", id.getUser());
                db.insert("CentralizedInvoiceId", null, values);
                Cursor cur = db.rawQuery("SELECT id FROM CentralizedInvoiceId WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(id.getMainInvoiceNumber()), null);
                insertedRecords = cur.getCount();
                cur.close();
                if (insertedRecords == 0) {
                    ContentValues values1 = new ContentValues();
                    values1.put("table_name", "CentralizedInvoiceId");
                    values1.put("insert_query", "MainInvoiceNumber=" + id.getMainInvoiceNumber());
                    values1.put("execute_time", Utility.getDateTime());
                    db.insert("InsertQueryResult", null, values1);
                }
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return insertedRecords;
    }

    @SuppressLint("Range")
    private static int getLastInvoiceTableId(SQLiteDatabase db) {
        int id = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(id) as max_id FROM Invoice", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            id = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();
        if (id==0){
            Cursor cur1 = db.rawQuery(
                    "SELECT InvoiceId FROM MaxInvoiceId", null);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                id = cur1.getInt(cur1.getColumnIndexOrThrow("InvoiceId"));
            }
            cur1.close();
        }
        return id;
    }

    /**
     * Every table in the map ends up empty. Inserting a row with the given id and then deleting
     * all rows leaves no data behind; the only lasting effect is on whatever id sequence the table
     * keeps. A failure on one table is swallowed so the remaining tables are still processed.
     */
    public static void updateTempTableMaxId(HashMap<String, Integer> tempTableMaxIdMap) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        for (Map.Entry<String, Integer> map : tempTableMaxIdMap.entrySet()) {
            String tableName = map.getKey();
            Integer maxId = map.getValue();
            ContentValues values = new ContentValues();
            values.put("id", maxId);
            try {
                db.insert(tableName, null, values);
                db.delete(tableName, null, null);
            } catch (Exception ignored) {
            }
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Maps a sale table to the temp table whose ids must stay above it. Invoice, KotTemp,
     * customerOrder and invoice_dual_pricing all renumber InvoiceTemp because they share one id
     * space. Any other name changes nothing.
     */
    public static void updateNewMaxId(String tableName) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                if (tableName.equals("Invoice") || tableName.equals("KotTemp") || tableName.equals("customerOrder")) {
                    int newMaxId = getLastInvoiceTempTableId(db);
                    updateTempTableId(db, newMaxId, "InvoiceTemp");

                } else if (tableName.equals("InvoiceItemAddons")) {
                    int newMaxId = getLastModifierTableId(db);
                    updateTempTableId(db, newMaxId, "InvoiceItemAddonsTemp");
                } else if (tableName.equals("PaymentMethod")) {
                    int newMaxId = getLastPaymentTempTableId(db);
                    updateTempTableId(db, newMaxId, "PaymentTemp");
                } else if (tableName.equals("SelectedComboItem")) {
                    int newMaxId = getLastComboTableId(db);
                    updateTempTableId(db, newMaxId, "SelectedTempComboItem");
                } else if (tableName.equals("CompositeItemSale")) {
                    // MaxCompositeId
                    int newMaxId = getLastCompositeTableId(db);
                    // The composite sale has no temp table to renumber, so the next id is kept in
                    // the single row 1 of MaxCompositeId, which replace overwrites.
                    ContentValues values = new ContentValues();
                    values.put("id", 1);
                    values.put("max_id", newMaxId);
                    db.replace("MaxCompositeId", null, values);
                }else if (tableName.equals("dual_pricing_discount_payment")){
                    int newMaxId = getLastDualPriceDiscountPayment(db);
                    updateTempTableId(db, newMaxId, "dual_pricing_discount_temp");
                } else if (tableName.equals("invoice_dual_pricing")) {
                    int newMaxId = getLastInvoiceTempTableId(db);
                    updateTempTableId(db, newMaxId, "InvoiceTemp");
                }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Renumbers every existing row to follow newMaxId, in cursor order. For example, with newMaxId
     * 100 and rows 3 and 7, they become 101 and 102.
     */
    private static void updateTempTableId(SQLiteDatabase db, int newMaxId, String tableName) {
        Cursor cur = db.rawQuery("SELECT id FROM " + tableName, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                newMaxId = newMaxId + 1;
                ContentValues values = new ContentValues();
                values.put("id", newMaxId);
                db.update(tableName, values, "id = '" + cur.getInt(cur.getColumnIndexOrThrow("id")) + "'", null);
            } while (cur.moveToNext());
        }
        // A throwaway row one past the last renumbered id is written and deleted at once. In the
        // example above that is 103, which raises the table's highest-used id without leaving a
        // row.
        newMaxId = newMaxId + 1;
        db.execSQL("REPLACE INTO "+tableName+" (id) VALUES (" + newMaxId + ")");
        db.delete(tableName, "id = '" + newMaxId + "'", null);
        cur.close();
    }

    public static int getLastCompositeTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastCompositeTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    /**
     * Next free composite id is one past the larger of the sale table's highest unique_id and the
     * stored MaxCompositeId.
     */
    @SuppressLint("Range")
    private static int getLastCompositeTableId(SQLiteDatabase db) {
        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM CompositeItemSale", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT max_id FROM MaxCompositeId", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }

    public static int getLastComboTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastComboTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    @SuppressLint("Range")
    public static int getLastComboTableId(SQLiteDatabase db) {
        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM SelectedComboItem", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT max_id FROM MaxComboItemId", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }

    public static int getLastModifierTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastModifierTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    @SuppressLint("Range")
    public static int getLastModifierTableId(SQLiteDatabase db) {
        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM InvoiceItemAddons", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT max_id FROM MaxInvoiceAddonId", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }
    /**
     * Unlike the other id helpers, this one also counts PaymentTemp's own ids. The result is
     * therefore above every row already in the temp table as well.
     */
    public static int getLastPaymentTempTableId(SQLiteDatabase db) {

        int tempInvoiceMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(id) AS max_id FROM PaymentTemp", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempInvoiceMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int tempMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM PaymentMethod", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            tempMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        int saleMaxId = 0;
        Cursor cur2 = db.rawQuery(
                "SELECT max_id FROM MaxPaymentMethod", null);
        if (cur2.getCount() > 0) {
            cur2.moveToFirst();
            saleMaxId = cur2.getInt(cur2.getColumnIndexOrThrow("max_id"));
        }
        cur2.close();

        return Math.max(tempInvoiceMaxId, Math.max(tempMaxId,saleMaxId)) + 1;
    }

    @SuppressLint("Range")
    public static int getLastDualPriceDiscountPayment(SQLiteDatabase db){

        int tempMaxId = 0;
        Cursor cur = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM dual_pricing_discount_payment", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            tempMaxId = cur.getInt(cur.getColumnIndexOrThrow("max_id"));
        }
        cur.close();

        int saleMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT MAX(CAST(id AS DECIMAL)) as max_id FROM dual_pricing_discount_temp", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            saleMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        return Math.max(tempMaxId, saleMaxId) + 1;
    }

    public static int getLastInvoiceTempTableId() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int lastId = getLastInvoiceTempTableId(db);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }
    @SuppressLint("Range")
    public static int getLastInvoiceTempTableId(SQLiteDatabase db) {
        int kotMaxId = 0;
        Cursor cur10 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM KotTemp", null);
        if (cur10.getCount() > 0) {
            cur10.moveToFirst();
            kotMaxId = cur10.getInt(cur10.getColumnIndexOrThrow("max_id"));
        }
        cur10.close();

        int customerOrderMaxId = 0;
        Cursor cur11 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM customerOrder", null);
        if (cur11.getCount() > 0) {
            cur11.moveToFirst();
            customerOrderMaxId = cur11.getInt(cur11.getColumnIndexOrThrow("max_id"));
        }
        cur11.close();

        int tempMaxId = 0;
        Cursor cur1 = db.rawQuery(
                "SELECT MAX(CAST(unique_id AS DECIMAL)) as max_id FROM Invoice", null);
        if (cur1.getCount() > 0) {
            cur1.moveToFirst();
            tempMaxId = cur1.getInt(cur1.getColumnIndexOrThrow("max_id"));
        }
        cur1.close();

        int saleMaxId = 0;
        Cursor cur2 = db.rawQuery(
                "SELECT InvoiceId FROM MaxInvoiceId", null);
        if (cur2.getCount() > 0) {
            cur2.moveToFirst();
            saleMaxId = cur2.getInt(cur2.getColumnIndexOrThrow("InvoiceId"));
        }
        cur2.close();

        return Math.max(Math.max(Math.max(kotMaxId, customerOrderMaxId), tempMaxId), saleMaxId) + 1;
    }

    private static void addInsertQueryResult(SQLiteDatabase db, String tableName, String insertQuery, String error, String executedTime, int effectedCount) {
        ContentValues values1 = new ContentValues();
        values1.put("table_name", tableName);
        values1.put("insert_query", insertQuery);
        values1.put("error", error);
        values1.put("effected_count", effectedCount);
        values1.put("execute_time", executedTime);
        // CONFLICT_IGNORE drops a log row that violates a constraint instead of throwing.
        db.insertWithOnConflict("InsertQueryResult", null, values1, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Returns false only on SQLException, after storing the failing statement and error text in
     * InsertQueryResult. Other exceptions propagate to the caller.
     */
    public static boolean executeQueryWithErrorReporting(SQLiteDatabase db, String insertQuery) {
        boolean queryResult;
        try {
            Log.d("DataBase2","_executeQueryWithErrorReporting_ "+insertQuery);
            db.execSQL(insertQuery);
            SQLiteStatement statement = db.compileStatement("SELECT changes()");
            statement.simpleQueryForLong();
            queryResult = true;
        } catch (SQLException e) {
            String error = e.toString();
            String executedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            ContentValues values = new ContentValues();
            values.put("table_name", "Invoice");
            values.put("error", error);
            values.put("effected_count", 0L);
            values.put("execute_time", executedTime);
            values.put("insert_query", insertQuery);
            Log.d("DataBase2","_executeQueryWithErrorReporting_"+error);
            db.insertWithOnConflict("InsertQueryResult", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            queryResult = false;
        }
        return queryResult;
    }

    public static String getLineNo() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String lineNo = getLineNo(db);
        DatabaseManager.getInstance().closeDatabase();
        return lineNo;
    }

    /**
     * Reserves a line number by inserting a row, then reads back the highest id and prefixes it
     * with the terminal id, giving something like "T1-57". Up to five attempts are made before a
     * random UUID suffix is used instead, so a value is always returned.
     */
    public static String getLineNo(SQLiteDatabase db) {
        int maxAttempts = 5;
        // Execute the loop at most `maxAttempts` times
        for (int attempts = 0; attempts < maxAttempts; attempts++) {
            int id = -1;
            // Prepare the content values for the insert operation
            ContentValues values = new ContentValues();
            values.put("isBackup", 0);

            // Perform the insert and check if it was successful
            boolean isInserted = db.insert("InvoiceLineNo", null, values) > 0;

            // Query for the max id from the table
            Cursor cursor = db.rawQuery("SELECT MAX(id) AS max_id FROM InvoiceLineNo", null);

            // Check if we have any data returned from the query
            if (cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndexOrThrow("max_id"));
            }
            cursor.close();

            // If id is still default, continue to next iteration
            if (id < 0) {
                continue;
            }

            // If insert was successful, return the formatted id
            if (isInserted) {
                // The id comes from MAX(id), not from the insert's return value.
                return ProfileData.getInstance().getTerminalId() + "-" + id;
            }
        }

        // If all attempts fail to insert an id, return a random UUID as a fallback
        return ProfileData.getInstance().getTerminalId() + "-" + UUID.randomUUID().toString();
    }

    private static String getUniqueKOTSetId(SQLiteDatabase db) {
        int id = getKOTSetId(db);
        return ProfileData.getInstance().getTerminalId() + "-" + id;
    }

    /**
     * Outside edit mode the set number is always 1. When editing, it is one past the highest
     * suffix after the first '-' in the receipt's kot_set_id values, so "T1-3" gives 4.
     */
    private static int getKOTSetId(SQLiteDatabase db) {
        int id = 1;
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            String base_query = "SELECT kot_set_id FROM KotTemp WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber()));
            String order_query = "SELECT CAST(SUBSTR(kot_set_id, INSTR(kot_set_id, '-') + 1) AS INTEGER) AS suffix FROM (" + base_query + ")";
            String sql = "SELECT MAX(suffix) AS max_id FROM (" + order_query + ")";
            Log.d("DataBase2", "_getKOTSetId_ " + sql);
            Cursor cur = db.rawQuery(sql, null);
            // The MAX aggregate always yields one row, so the count check passes even when no KOT
            // rows match.
            cur.moveToFirst();
            if (cur.getCount() > 0) {
                id = cur.getInt(cur.getColumnIndexOrThrow("max_id")) + 1;
            }
            cur.close();
        }
        return id;
    }

    /**
     * Reads the most recently inserted row by id, not the largest kot_number. An empty table gives
     * 1.
     */
    private static int getKotNo(SQLiteDatabase db) {
        int id = 1;
        Cursor cur = db.rawQuery(
                "SELECT kot_number AS max_id FROM kot_numbers ORDER BY id DESC LIMIT 1", null);
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            id = cur.getInt(cur.getColumnIndexOrThrow("max_id")) + 1;
        }
        cur.close();
        return id;
    }

    /**
     * The sequence lives in the single row with id 1. When that row is missing, numbering starts
     * at 1.
     */
    private static int getInvoiceSequenceId(SQLiteDatabase db) {
        int id = 1;
        Cursor cur = db.rawQuery(
                "SELECT invoice_sequence FROM centralized_invoice_sequence WHERE id = 1", null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            id = cur.getInt(cur.getColumnIndexOrThrow("invoice_sequence")) + 1;
        }
        cur.close();
        return id;
    }

/**
 * Reads e-commerce receipts, their items, discounts, payments, taxes and modifiers from the
 * database and converts them into model objects.
 */
    /**
     * Maps a column name to an index without failing. getColumnIndex returns -1 for an unknown
     * name, and clamping that to 0 makes callers read the first column of the row instead of
     * throwing. Reads that must default to zero when a column is absent use getInt, getString or
     * getDouble below.
     */
    private static int getColumnIndex(Cursor cursor, String columnName) {
        int index = 0;
        try {
            return Math.max(cursor.getColumnIndex(columnName), 0);
        } catch (Exception e) {
            Log.d("DataBase2", "_getColumnIndex_" + " " + e.toString());
        }
        return index;
    }

    /**
     * Looks the column up with getColumnIndexOrThrow, so an absent column throws inside the try
     * and the method returns 0. getString and getDouble follow the same rule, returning "" and
     * 0.0.
     */
    private static int getInt(Cursor cursor, String columnName) {
        int value = 0;
        try {
            value = cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
        } catch (Exception e) {
            Log.d("DataBase2", "_getInt_" + " " + e.toString());
        }
        return value;
    }

    private static String getString(Cursor cursor, String columnName) {
        String value = "";
        try {
            value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        } catch (Exception e) {
            Log.d("DataBase2", "_getString_" + " " + e.toString());
        }
        return value;
    }

    private static double getDouble(Cursor cursor, String columnName) {
        double value = 0.0;
        try {
            value = cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
        } catch (Exception e) {
            Log.d("DataBase2", "_getDouble_" + " " + e.toString());
        }
        return value;
    }

    // ==================== E-Commerce Related Methods ====================

    public static List<OpenBillReceipt> getAllEComReceipts(String searchText, String selectedReservationName) {
        // Neither argument may be null, since isEmpty and equals are called on them. Pass "" to
        // skip the reservation filter or the search.
        String conditionReservation = "";
        String limit = "";

        if (!selectedReservationName.isEmpty()) {
            // Orders with a row in ECommerceOrderStatus are left out. The same exclusion is
            // repeated in hasEComReceipts and hasEComReceiptNotViewed, so the three must change
            // together. The reservation match is exact after sqlEscapeString quotes the name.
            conditionReservation = "WHERE ECommerceKotTemp.system_unique_id NOT IN" +
                    "(SELECT system_unique_id FROM ECommerceOrderStatus) AND " +
                    " OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(selectedReservationName);
        } else {
            conditionReservation = "WHERE ECommerceKotTemp.system_unique_id NOT IN" +
                    "(SELECT system_unique_id FROM ECommerceOrderStatus)";
        }

        if (!searchText.equals("")) {
            // The pattern is quoted and its single quotes are escaped, but % and _ in the search
            // text still act as LIKE wildcards. SQLite's LIKE ignores ASCII case by default, so
            // the search is case-insensitive for Latin letters.
            String searchPattern = DatabaseUtils.sqlEscapeString("%" + searchText + "%");
            conditionReservation = conditionReservation + " AND " + "(" +
                    "order_channel LIKE " + searchPattern + " OR " +
                    "order_reference_number LIKE " + searchPattern + " OR " +
                    "OrderDestination.reservation_name LIKE " + searchPattern + " OR " +
                    "Customer.customer_name LIKE " + searchPattern + " OR " +
                    "Customer.customer_lname LIKE " + searchPattern + " OR " +
                    "Customer.phone LIKE " + searchPattern + " OR " +
                    "Customer.customer_code LIKE " + searchPattern + " OR " +
                    "Customer.email LIKE " + searchPattern +
                    ")";
            // The 25-row cap applies only while searching; the unfiltered list has no row limit.
            limit = "LIMIT 25";
        }

        // The trailing space keeps ORDER BY separate from the LIMIT clause appended straight after
        // it.
        String orderBy = "ORDER BY ECommerceKotTemp.order_date_time DESC ";

        // ECommerceKotTemp holds one row per order line, which is why getEComReceiptItems reads
        // several rows for one system_unique_id. Grouping by system_unique_id reduces the list to
        // one row per order, and the other selected columns come from one of that order's rows.
        // Every row also carries the constant dataTable 0.
        String sqlString = "SELECT ECommerceOrderingChannels.channel_name AS channel_name, ECommerceKotTemp.system_unique_id,ECommerceKotTemp.order_channel,ECommerceKotTemp.order_total,ECommerceKotTemp.order_date_time, " +
                "ECommerceKotTemp.order_reference_number, " + "0 AS dataTable," + "ECommerceKotTemp.customer_id,OrderDestination.reservation_name,ECommerceKotTemp.table_code" +
                " FROM ECommerceKotTemp" +
                " LEFT JOIN ECommerceOrderingChannels ON ECommerceKotTemp.order_channel = ECommerceOrderingChannels.channel_code" +
                " LEFT JOIN OrderDestination ON ECommerceKotTemp.table_code = OrderDestination.code" +
                " LEFT JOIN Customer ON ECommerceKotTemp.customer_id = Customer.customer_id" +

                " " + conditionReservation +
                " GROUP BY ECommerceKotTemp.system_unique_id" +
                " " + orderBy +
                limit;

        Log.d("DataBase2", "_getAllEComReceipts_" + " " + sqlString);

        return getAllEComReceiptsSimple(sqlString);
    }

    /**
     * True when at least one order not yet in ECommerceOrderStatus exists, limited to the given
     * reservation name when that name is non-empty. The name must not be null.
     */
    public static boolean hasEComReceipts(String selectedReservationName) {
        String conditionReservation = "";

        if (!selectedReservationName.isEmpty()) {
            conditionReservation = " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(selectedReservationName);
        }

        String sqlString = "SELECT system_unique_id FROM ECommerceKotTemp" +
                " LEFT JOIN OrderDestination ON ECommerceKotTemp.table_code = OrderDestination.code" +
                " WHERE system_unique_id NOT IN(SELECT system_unique_id FROM ECommerceOrderStatus) " +
                conditionReservation;

        // Each openDatabase here is matched by one closeDatabase after the cursor is closed. The
        // helpers that take a SQLiteDatabase argument never open or close it.
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(sqlString, null);

        // Counts order lines rather than orders, but only whether the count is above zero is used.
        boolean status = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    /**
     * True when any line of an order not in ECommerceOrderStatus still has is_viewed = 0, across
     * all reservations.
     */
    public static boolean hasEComReceiptNotViewed() {
        String sqlString = "SELECT id FROM ECommerceKotTemp" +
                " WHERE ECommerceKotTemp.is_viewed = 0 AND " +
                "ECommerceKotTemp.system_unique_id NOT IN" +
                "(SELECT system_unique_id FROM ECommerceOrderStatus)";

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(sqlString, null);
        boolean status = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    public static void markEComReceiptAsViewed(String orderRefId) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("is_viewed", 1);
        // Updates every line of the order at once. The is_viewed = 0 condition makes a repeated
        // call change no rows.
        database.update("ECommerceKotTemp", values,
                "system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefId) + " AND is_viewed = 0", null);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Runs caller-built SQL and expects the columns selected in getAllEComReceipts; a column the
     * query lacks reads as column 0 through getColumnIndex. The per-row customer lookup reuses
     * this open database, so it must run before closeDatabase below.
     */
    public static List<OpenBillReceipt> getAllEComReceiptsSimple(String sqlString) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> invoiceList = new ArrayList<>();
        Cursor cursor = database.rawQuery(sqlString, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OpenBillReceipt r = new OpenBillReceipt();

                String mainInvoiceNumber = cursor.getString(getColumnIndex(cursor, "system_unique_id"));
                String channelCode = cursor.getString(getColumnIndex(cursor, "order_channel"));
                String channelName = cursor.getString(getColumnIndex(cursor, "channel_name"));
                double orderTotal = cursor.getDouble(getColumnIndex(cursor, "order_total"));
                String orderDateTime = cursor.getString(getColumnIndex(cursor, "order_date_time"));
                int dataTable = cursor.getInt(getColumnIndex(cursor, "dataTable"));
                String referenceNumber = cursor.getString(getColumnIndex(cursor, "order_reference_number"));
                String customerId = cursor.getString(getColumnIndex(cursor, "customer_id"));
                String customerTable = cursor.getString(getColumnIndex(cursor, "table_code"));
                String reservationName = cursor.getString(getColumnIndex(cursor, "reservation_name"));
                // A null customer_id becomes the text "null" through String.valueOf, so the lookup
                // only matches a customer whose id is that text. setCustomerId below then stores
                // the raw value, null included, on whatever getCustomerSimple returned.
                Customer1 customer = getCustomerSimple(database, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId)));
                customer.setCustomerId(customerId);
                r.setMainInvoiceNumber(mainInvoiceNumber);
                r.seteComChannelChannelCode(channelCode);
                r.setEComOrderChannelName(channelName);
                r.setReceiptTotal(orderTotal);
                r.setDateTime(orderDateTime);
                r.setDataTable(dataTable);
                r.setEComReferenceNumber(referenceNumber);

                //Set customer
                r.setCustomer(customer);

                //Selected reservation
                r.setSelectedReservationList(getEcomSelectedReservation(customerTable, reservationName));

                r.setEComChannelWiseOrder(1);

                invoiceList.add(r);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return invoiceList;
    }

    /**
     * Returns an empty list when there is no table code. Otherwise it returns one entry whose
     * table name is never null, with an absent reservation giving "".
     */
    private static List<SelectedReservationModel> getEcomSelectedReservation(String customerTable, String reservationName) {
        List<SelectedReservationModel> reservationModelList = new ArrayList<>();

        if (customerTable != null && !customerTable.isEmpty()) {
            if (reservationName == null) {
                reservationName = "";
            }

            Log.d("DataBase2", "_getEcomSelectedReservation_" + " tableCode=" + customerTable + " - tableName=" + reservationName);
            SelectedReservationModel model = new SelectedReservationModel();
            model.setCode(customerTable);
            model.setTableName(reservationName);
            Log.d("DataBase2", "_getEcomSelectedReservation_" + " " + customerTable + " - " + model.getTableName());
            reservationModelList.add(model);
        }

        return reservationModelList;
    }

    /**
     * Never returns null: when no line of the order has product_type_number 1, the empty
     * OpenBillReceipt created above is returned. The header fields come from the first such line.
     */
    public static OpenBillReceipt getEComReceiptByOrderReferenceNumber(Context c, String orderRefNumber) {
        OpenBillReceipt r = new OpenBillReceipt();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT ECommerceOrderingChannels.channel_name AS channel_name, " +
                "system_unique_id," +
                "license_key," +
                "location_id," +
                "order_total," +
                "order_date," +
                "order_time," +
                "order_date_time," +
                "order_type," +
                "comment," +
                "table_code," +
                "customer_id," +
                "order_channel," +
                "order_reference_number," +
                "order_reference_id," +
                "channel_order_status_id," +
                "channel_order_status_name," +
                "system_order_status," +
                "0" + " AS dataTable" + "," +
                "OrderDestination.reservation_name" +
                " FROM ECommerceKotTemp" +
                " LEFT JOIN ECommerceOrderingChannels ON ECommerceKotTemp.order_channel = ECommerceOrderingChannels.channel_code" +
                " LEFT JOIN OrderDestination ON ECommerceKotTemp.table_code = OrderDestination.code" +
                " WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(orderRefNumber)) +
                " AND product_type_number = 1" +
                " LIMIT 1";


        Log.d("DataBase2", "_getReceiptByMainInvoiceNumber_" + " " + sql);
        Cursor cursor = database.rawQuery(sql, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            r = getEComReceiptSimple(c, database, cursor);
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return r;
    }

    /**
     * The cursor must already be on the header row. All child lookups use the caller's database
     * handle, which stays open until the caller closes it.
     */
    private static OpenBillReceipt getEComReceiptSimple(Context context, SQLiteDatabase database, Cursor cursor) {
        String orderRefNumber = cursor.getString(getColumnIndex(cursor, "system_unique_id"));
        OpenBillReceipt r = new OpenBillReceipt();

        r.setMainInvoiceNumber(orderRefNumber);
        r.setOriginalLicenseKey(cursor.getString(getColumnIndex(cursor, "license_key")));
        r.setLocationId(cursor.getString(getColumnIndex(cursor, "location_id")));
        r.setReceiptTotal(cursor.getDouble(getColumnIndex(cursor, "order_total")));
        r.setDate(cursor.getString(getColumnIndex(cursor, "order_date")));
        r.setTime(cursor.getString(getColumnIndex(cursor, "order_time")));
        r.setDateTime(cursor.getString(getColumnIndex(cursor, "order_date_time")));
        r.setOrderType(cursor.getString(getColumnIndex(cursor, "order_type")));
        r.setBillNote(cursor.getString(getColumnIndex(cursor, "comment")));
        r.setDataTable(cursor.getInt(getColumnIndex(cursor, "dataTable")));
        // The cashier is the currently logged-in user, not a value stored with the order.
        r.setCashier(ProfileData.getInstance().getUser().getUserName());
        //E-Commerce
        r.setEComSystemUniqueId(cursor.getString(getColumnIndex(cursor, "system_unique_id")));
        r.seteComChannelChannelCode(cursor.getString(getColumnIndex(cursor, "order_channel")));
        r.setEComReferenceNumber(cursor.getString(getColumnIndex(cursor, "order_reference_number")));
        r.setEComReferenceId(cursor.getString(getColumnIndex(cursor, "order_reference_id")));
        r.setEComChannelOrderStatusName(cursor.getString(getColumnIndex(cursor, "channel_order_status_name")));
        r.setEComSystemOrderStatus(cursor.getInt(getColumnIndex(cursor, "system_order_status")));
        r.setEComOrderChannelName(cursor.getString(getColumnIndex(cursor, "channel_name")));
        r.setEComChannelWiseOrder(1);

        //Selected reservation
        String customerTable = cursor.getString(getColumnIndex(cursor, "table_code"));
        String reservationName = cursor.getString(getColumnIndex(cursor, "reservation_name"));
        List<SelectedReservationModel> selectedReservationModelList = getEcomSelectedReservation(customerTable, reservationName);
        r.setSelectedReservationList(selectedReservationModelList);

        List<ReceiptItem1> itemList = getEComReceiptItems(database, orderRefNumber);
        r.setReceiptItemList(itemList);

        String customerId = cursor.getString(getColumnIndex(cursor, "customer_id"));
        Customer1 customer = getCustomerSimple(database, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(customerId)));
        customer.setCustomerId(customerId);
        r.setCustomer(customer);

        //set Discount
        String _str = "SELECT * FROM ECommerceInvoiceDiscount WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = ''";
        // Only rows whose originalLineNo is the empty string count as order-level. Rows carrying a
        // line number are read per item in getEComReceiptItemList, and a NULL originalLineNo
        // matches neither query.
        List<Discount1> discountList = getEComDiscountListSimple(database, _str);
        r.setDiscountList(discountList);

        //Set Payment
        List<PaymentMethod> paymentMethodList = getEComPaymentListSimple(database, "SELECT * FROM ECommerceInvoicePayment WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber));
        r.setPaymentMethodList(paymentMethodList);

        // Fixed Charges set properties
        String selectQuery = "SELECT * FROM ECommerceInvoiceTax WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = ''";
        // Order-level charges use the same empty-originalLineNo rule as the order discounts.
        List<ItemTax> fixedChargesList = getEComTaxes(database, selectQuery);
        r.setFixedCharges(fixedChargesList);

        //Set terminal
        r.setTerminal(getTerminal(database, r.getOriginalLicenseKey()));

        r.setNumberOfItem(getNumberOfItems(database, orderRefNumber, "ECommerceKotTemp", "system_unique_id"));
        r.setNumberOfQty(getNumberOfQty(database, orderRefNumber, "ECommerceKotTemp", "system_unique_id"));

        return r;
    }

    private static List<ReceiptItem1> getEComReceiptItems(SQLiteDatabase database, String systemUniqueId) {
        // The INNER JOIN drops any line whose itemcode has no Product row, and IFNULL keeps
        // measurement from being null.
        String stringQuery = "SELECT ECommerceKotTemp.*,Product.is_kot, IFNULL(Product.measurement,'') AS measurement, Product.stock_control " +
                " FROM ECommerceKotTemp INNER JOIN Product ON ECommerceKotTemp.itemcode = Product.product_code" +
                " WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(systemUniqueId);

        Log.d("DataBase2", "_getEComReceiptItems_" + " " + stringQuery);

        List<ReceiptItem1> itemList = new ArrayList<>();

        Cursor c = database.rawQuery(stringQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                ReceiptItem1 item = getEComReceiptItemList(database, c, systemUniqueId);
                itemList.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return itemList;
    }

    /**
     * Runs four more queries per line, each keyed by system_unique_id and the line's
     * originalLineNo, to attach discounts, taxes, modifiers and composite items.
     */
    private static ReceiptItem1 getEComReceiptItemList(SQLiteDatabase database, Cursor cursor, String orderRefNumber) {
        ReceiptItem1 item = new ReceiptItem1();
        item.setOriginalLineNo(cursor.getString(getColumnIndex(cursor, "originalLineNo")));
        item.setProductCode(cursor.getString(getColumnIndex(cursor, "itemcode")));
        item.setProductName(cursor.getString(getColumnIndex(cursor, "product_name")));
        // quantity is stored multiplied by 1000
        item.setSelectedQuantity(cursor.getDouble(getColumnIndex(cursor, "qty")) / 1000.0);
        item.setItemPrice(cursor.getDouble(getColumnIndex(cursor, "product_price")));
        item.setItemCost(cursor.getDouble(getColumnIndex(cursor, "product_cost")));
        item.setProductTypeNumber(cursor.getInt(getColumnIndex(cursor, "product_type_number")));
        item.setIsComposite(cursor.getInt(getColumnIndex(cursor, "is_composite")));
        item.setIsCombo(cursor.getInt(getColumnIndex(cursor, "is_combo")));
        item.setIsKot(cursor.getInt(getColumnIndex(cursor, "is_kot")));
        item.setItemRemark(cursor.getString(getColumnIndex(cursor, "item_remark")));
        item.setMeasurement(cursor.getString(getColumnIndex(cursor, "measurement")));
        // Unlike the neighbouring reads, this uses getInt, so when the query lacks stock_control
        // the value is 0 rather than the first column.
        item.setStockControl(getInt(cursor, "stock_control"));

        //Set Discount
        String sqlString = "SELECT * FROM ECommerceInvoiceDiscount WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        List<Discount1> discountList = getEComDiscountListSimple(database, sqlString);
        item.setDiscountList(discountList);

        // Item Taxes set properties
        String selectQuery = "SELECT * FROM ECommerceInvoiceTax WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) +
                " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        List<ItemTax> itemTaxList = getEComTaxes(database, selectQuery);
        item.setItemTaxList(itemTaxList);

        // Set Modifiers
        String sql = "SELECT * FROM ECommerceInvoiceAddonsItems WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) + " AND " +
                "originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        List<com.norvenex.models.Modifier> modifiers = getEComModifierListSimple(database, sql);
        item.setModifierList(modifiers);

        //Set Composite item
        String _sql = "SELECT * FROM ECommerceCompositeItemSale WHERE system_unique_id = " + DatabaseUtils.sqlEscapeString(orderRefNumber) + " AND " +
                "originalLineNo = " + DatabaseUtils.sqlEscapeString(item.getOriginalLineNo());
        item.setCompositeItemList(getEComCompositeListSimple(database, _sql));
        return item;
    }

    /**
     * Owns only its cursor and leaves the database handle open for the caller. An empty result
     * gives an empty list, never null. The tax, payment and modifier list readers follow the same
     * rule.
     */
    private static List<Discount1> getEComDiscountListSimple(SQLiteDatabase database, String sqlString) {
        List<Discount1> discountList = new ArrayList<>();

        Cursor cursor = database.rawQuery(sqlString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Discount1 discount = setEComDiscount(cursor);
                discountList.add(discount);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return discountList;
    }

    private static Discount1 setEComDiscount(Cursor c) {
        Discount1 discount = new Discount1();
        discount.setId(c.getInt(getColumnIndex(c, "id")));
        discount.setMainInvoiceNumber(c.getString(getColumnIndex(c, "system_unique_id")));
        discount.setOriginalLineNo(c.getString(getColumnIndex(c, "originalLineNo")));
        discount.setPlanId(c.getString(getColumnIndex(c, "plan_id")));
        discount.setPlanName(c.getString(getColumnIndex(c, "plan_name")));
        discount.setDiscountType(c.getString(getColumnIndex(c, "discount_type")));

        // Column names cross over here: discount_value holds the calculated amount and
        // discount_ref the configured discount value. Keep this mapping if either side is renamed.
        double calculatedDiscountValue = c.getDouble(getColumnIndex(c, "discount_value"));
        discount.setCalculatedDiscountValue(calculatedDiscountValue);
        discount.setDiscountValue(c.getDouble(getColumnIndex(c, "discount_ref")));


        return discount;
    }

    private static List<PaymentMethod> getEComPaymentListSimple(SQLiteDatabase database, String selectQuery) {
        List<PaymentMethod> paymentMethodList = new ArrayList<>();

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                paymentMethodList.add(setEComPayment(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paymentMethodList;
    }

    private static PaymentMethod setEComPayment(Cursor c) {
        PaymentMethod method = new PaymentMethod();
        method.setId(c.getInt(getColumnIndex(c, "id")));
        method.setMainInvoiceNumber(c.getString(getColumnIndex(c, "system_unique_id")));
        method.setPayAmount(c.getDouble(getColumnIndex(c, "Amount")));
        method.setPaymentReference(c.getString(getColumnIndex(c, "PaymentReference")));
        method.setIsAdvance(c.getInt(getColumnIndex(c, "is_advance")));
        // payment_type is written both to paymentMethodId and to the initial payment type.
        method.paymentMethodId = c.getString(getColumnIndex(c, "payment_type"));
        method.setInitialPaymentType(c.getString(getColumnIndex(c, "payment_type")));
        method.setPaymentMethodName(c.getString(getColumnIndex(c, "payment_method_name")));

        return method;
    }

    private static List<ItemTax> getEComTaxes(SQLiteDatabase database, String selectQuery) {
        List<ItemTax> itemTaxList = new ArrayList<>();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ItemTax itemTax = setEComItemTax(cursor);
                itemTaxList.add(itemTax);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return itemTaxList;
    }

    private static ItemTax setEComItemTax(Cursor c) {
        ItemTax itemTax = new ItemTax();
        itemTax.setMainInvoiceNumber(c.getString(getColumnIndex(c, "system_unique_id")));
        itemTax.setOriginalLineNumber(c.getString(getColumnIndex(c, "originalLineNo")));
        itemTax.setProductCode(c.getString(getColumnIndex(c, "product_code")));

        itemTax.setTaxCode(c.getString(getColumnIndex(c, "tax_code")));
        // fall back to the tax code when no tax name is stored
        itemTax.setTaxName(c.getString(!c.getString(getColumnIndex(c, "tax_name")).isEmpty() ? getColumnIndex(c, "tax_name") : getColumnIndex(c, "tax_code")));
        itemTax.setTaxValueType(c.getString(getColumnIndex(c, "tax_value_type")));
        itemTax.setTaxPercentage(c.getDouble(getColumnIndex(c, "tax_percentage")));

        // tax_type maps to the tax mode and apply_tax_after_other_taxes to the apply time.
        // is_charge sets whether the row is a charge or a tax.
        itemTax.setTaxMode(c.getInt(getColumnIndex(c, "tax_type")));
        itemTax.setItemTaxTotal(c.getDouble(getColumnIndex(c, "item_tax")));

        itemTax.setIsChargeORTax(c.getInt(getColumnIndex(c, "is_charge")));
        itemTax.setTaxApplyTime(c.getInt(getColumnIndex(c, "apply_tax_after_other_taxes")));

        return itemTax;

    }

    private static List<com.norvenex.models.Modifier> getEComModifierListSimple(SQLiteDatabase database, String sqlString) {
        List<com.norvenex.models.Modifier> modifierList = new ArrayList<>();

        Cursor c = database.rawQuery(sqlString, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                com.norvenex.models.Modifier modifier = setEComModifier(c);
                modifierList.add(modifier);
            } while (c.moveToNext());
        }
        c.close();
        return modifierList;
    }

    /**
     * The cursor must be on a row that has all the named columns. dualPrice is derived from the
     * same price column through reverseDualPricing.
     */
    private static com.norvenex.models.Modifier setEComModifier(Cursor cursor) {
        int id = cursor.getInt(getColumnIndex(cursor, "id"));
        String invoiceNumber = cursor.getString(getColumnIndex(cursor, "system_unique_id"));
        String lineNo = cursor.getString(getColumnIndex(cursor, "originalLineNo"));
        String productCode = cursor.getString(getColumnIndex(cursor, "product_code"));
        String code = cursor.getString(getColumnIndex(cursor, "code"));
        String name = cursor.getString(getColumnIndex(cursor, "addon_name"));
        double qty = cursor.getDouble(getColumnIndex(cursor, "qty"));
        double itemQty = cursor.getDouble(getColumnIndex(cursor, "item_qty"));
        double price = cursor.getDouble(getColumnIndex(cursor, "price"));
        double cost = cursor.getDouble(getColumnIndex(cursor, "cost"));

        double dualPrice = CommonMethod.reverseDualPricing(cursor.getDouble(getColumnIndex(cursor, "price")));

        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
        modifier.setId(id);
        modifier.setMainInvoiceNumber(invoiceNumber);
        modifier.setOriginalLineNo(lineNo);
        modifier.setProductCode(productCode);
        modifier.setCode(code);
        modifier.setName(name);
        modifier.setQty(qty);
        modifier.setItemQty(itemQty);
        modifier.setPrice(price);
        modifier.setDualPrice(dualPrice);
        modifier.setCost(cost);

        return modifier;
    }

    /**
     * Uses the caller's connection and does not close it. Only the cursor is closed. An empty
     * result gives an empty list.
     */
    private static List<CompositeItem> getEComCompositeListSimple(SQLiteDatabase db, String query) {
        List<CompositeItem> list = new ArrayList<>();

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CompositeItem item = setEComCompositeItem(cursor);
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * The cursor must be on a row with the composite columns. product_qty becomes the quantity and
     * seperate_item_qty the separate item quantity.
     */
    private static CompositeItem setEComCompositeItem(Cursor cursor) {
        CompositeItem item = new CompositeItem();
        item.setInvoiceNumber(cursor.getString(getColumnIndex(cursor, "system_unique_id")));
        item.setSystemProductLineNumber(cursor.getString(getColumnIndex(cursor, "originalLineNo")));
        item.setProductId(cursor.getString(getColumnIndex(cursor, "product_code")));
        item.setQty(cursor.getDouble(getColumnIndex(cursor, "product_qty")));
        item.setSeparateItemQty(cursor.getDouble(getColumnIndex(cursor, "seperate_item_qty")));
        return item;
    }

    public static void addEComOrderStatus(EComOrderStatus status) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("system_unique_id", status.getSystemUniqueId());
        values.put("order_reference_number", status.getOrderReferenceNumber());
        values.put("status", status.getStatus());
        values.put("status_name", status.getName());
        values.put("status_comment", status.getComment());
        values.put("order_channel", status.getChannel());
        values.put("license_key", status.getLicenseKey());
        values.put("date_time", status.getDateTime());

        sqLiteDatabase.insert("ECommerceOrderStatus", null, values);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Reads OrderingChannelsStatus, not the ECommerceOrderStatus table written by
     * addEComOrderStatus. With no matching row it returns an empty status whose name and
     * description stay unset.
     */
    public static EComOrderStatus getEComOrderStatus(int statusId) {
        String query = "SELECT * FROM OrderingChannelsStatus " +
                "WHERE status_id = " + statusId;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        EComOrderStatus status = new EComOrderStatus();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            status.setName(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
            status.setStatusDesc(cursor.getString(cursor.getColumnIndexOrThrow("status_desc")));
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    public static List<OpenBillReceipt> getAllPickMeOrders(String searchText, int status) {
        String whereClause = "WHERE 1=1 ";
        String limit = "";

        // A status of -1 or lower means no status filter, so orders of every status except 2 are
        // listed.
        if (status > -1) {
            whereClause += " AND pickme_order_header.order_status = " + status;
        }
        // searchText must not be null, since equals is called on it. An empty string means no
        // search, and then no LIMIT is applied either.
        if (!searchText.equals("")) {
            // Quotes are doubled so the search text stays inside the SQL string literals
            String search = searchText.replace("'", "''");
            whereClause += " AND (pickme_order_id LIKE '%" + search + "%' OR " +
                    "outlet_name LIKE '%" + search + "%' OR " +
                    "outlet_address LIKE '%" + search + "%' OR " +
                    "delivery_note LIKE '%" + search + "%' OR " +
                    "customer_contact_number LIKE '%" + search + "%' OR " +
                    "customer_address LIKE '%" + search + "%' OR " +
                    "delivery_mode LIKE '%" + search + "%' OR " +
                    "pickme_order_status LIKE '%" + search + "%')";
            // Only search results are capped at 25 rows, newest first by order_date and then
            // order_time. The unfiltered list has no row cap.
            limit = "LIMIT 25";
        }

        // The appended "AND order_status != 2" relies on whereClause always starting with "WHERE
        // 1=1", so the AND always follows a WHERE. Orders with order_status 2 are always left out,
        // whatever status is passed.
        String query = "SELECT "
                + "pickme_order_header.order_id, "
                + "pickme_order_header.pickme_order_id, "
                + "pickme_order_header.order_date, "
                + "pickme_order_header.order_time, "
                + "pickme_order_header.order_total, "
                + "pickme_order_header.payment_method, "
                + "pickme_order_header.pickme_order_status, "
                + "pickme_order_header.order_status, "
                + "pickme_order_header.delivery_mode, "
                + "pickme_order_header.delivery_note, "
                + "pickme_order_header.customer_contact_number, "
                + "pickme_order_header.customer_address, "
                + "pickme_order_header.outlet_name, "
                + "pickme_order_header.outlet_contact_number, "
                + "pickme_order_header.outlet_address, "
                + "'5' AS dataTable"
                + " FROM pickme_order_header "
                + whereClause
                + "  AND order_status != 2"
                + " GROUP BY pickme_order_header.order_id "
                + "ORDER BY "
                + "pickme_order_header.order_date DESC, "
                + "pickme_order_header.order_time DESC "
                + limit;
        Log.d("DataBase2", "_getAllPickMeOrders_ " + query);
        return getAllPickMeOrdersSimple(query);
    }

    /**
     * Each row becomes a PickMe open bill with only phone and address on the customer. The channel
     * code and name are fixed, and EComChannelWiseOrder is set to 1.
     */
    public static List<OpenBillReceipt> getAllPickMeOrdersSimple(String query) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        List<OpenBillReceipt> allPickMeOrders = new ArrayList<>();
        Cursor pickMeOrders = sqLiteDatabase.rawQuery(query, null);
        if (pickMeOrders.getCount() > 0) {
            pickMeOrders.moveToFirst();
            do {
                OpenBillReceipt openBillReceipt = new OpenBillReceipt();
                openBillReceipt.setMainInvoiceNumber(pickMeOrders.getString(getColumnIndex(pickMeOrders, "order_id")));
                openBillReceipt.seteComChannelChannelCode("PICKME");
                openBillReceipt.setEComOrderChannelName("PickMe");
                openBillReceipt.setReceiptTotal(pickMeOrders.getDouble(getColumnIndex(pickMeOrders, "order_total")));
                // The order date and time are joined with a single space into one dateTime string.
                openBillReceipt.setDateTime(pickMeOrders.getString(getColumnIndex(pickMeOrders, "order_date")) + " " + pickMeOrders.getString(getColumnIndex(pickMeOrders, "order_time")));
                openBillReceipt.setDataTable(pickMeOrders.getInt(getColumnIndex(pickMeOrders, "dataTable")));
                openBillReceipt.setEComReferenceNumber(pickMeOrders.getString(getColumnIndex(pickMeOrders, "pickme_order_id")));

                Customer1 eCommCustomer = new Customer1();
                eCommCustomer.setPhone(pickMeOrders.getString(getColumnIndex(pickMeOrders, "customer_contact_number")));
                eCommCustomer.setAddress(pickMeOrders.getString(getColumnIndex(pickMeOrders, "customer_address")));
                openBillReceipt.setCustomer(eCommCustomer);
                openBillReceipt.setEComChannelWiseOrder(1);
                allPickMeOrders.add(openBillReceipt);
            } while (pickMeOrders.moveToNext());
        }
        pickMeOrders.close();
        DatabaseManager.getInstance().closeDatabase();
        return allPickMeOrders;
    }

    /**
     * Returns a new, empty receipt rather than null when no header row matches orderId.
     */
    public static OpenBillReceipt getPickMeReceipt(String orderId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        OpenBillReceipt receipt = new OpenBillReceipt();
        String query = "SELECT "
                + "order_id, "
                + "pickme_order_id, "
                + "order_date, "
                + "order_time, "
                + "order_total, "
                + "payment_method, "
                + "pickme_order_status, "
                + "order_status, "
                + "delivery_mode, "
                + "delivery_note, "
                + "customer_contact_number, "
                + "customer_address, "
                + "outlet_name, "
                + "outlet_contact_number, "
                + "outlet_address, "
                + "'5' AS dataTable"
                + " FROM pickme_order_header "
                + "WHERE order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        Log.d("DataBase2", "_getPickMeReceipt_ " + query);
        Cursor pickMeOrder = sqLiteDatabase.rawQuery(query, null);
        // The helpers called from here reuse this open connection and do not close it.
        // closeDatabase must stay after them.
        if (pickMeOrder.moveToFirst()) {
            receipt = getPickMeReceiptSimple(sqLiteDatabase, pickMeOrder);
        }
        pickMeOrder.close();
        DatabaseManager.getInstance().closeDatabase();
        return receipt;
    }

    /**
     * The cursor must already be on a row. This also needs a logged-in ProfileData user for the
     * cashier name and a Login app key for the terminal.
     */
    private static OpenBillReceipt getPickMeReceiptSimple(SQLiteDatabase db, Cursor cursor) {
        String orderId = cursor.getString(getColumnIndex(cursor, "order_id"));
        String date = cursor.getString(getColumnIndex(cursor, "order_date"));
        String time = cursor.getString(getColumnIndex(cursor, "order_time"));

        OpenBillReceipt receipt = new OpenBillReceipt();
        receipt.setMainInvoiceNumber(orderId);
        receipt.setReceiptTotal(cursor.getDouble(getColumnIndex(cursor, "order_total")));
        receipt.seteComChannelChannelCode("PICKME");
        receipt.setEComOrderChannelName("PickMe");
        receipt.setPickMeOrderStatus(cursor.getInt(getColumnIndex(cursor, "order_status")));
        receipt.setEComReferenceNumber(cursor.getString(getColumnIndex(cursor, "pickme_order_id")));
        receipt.setDate(date);
        receipt.setTime(time);
        receipt.setDateTime(date + " " + time);
        receipt.setBillNote(cursor.getString(getColumnIndex(cursor, "delivery_note")));
        receipt.setDataTable(cursor.getInt(getColumnIndex(cursor, "dataTable")));
        receipt.setCashier(ProfileData.getInstance().getUser().getUserName());
        receipt.setReceiptItemList(getPickMeReceiptItems(db, orderId));
        Customer1 eCommCustomer = new Customer1();
        eCommCustomer.setAddress(cursor.getString(getColumnIndex(cursor, "customer_address")));
        eCommCustomer.setPhone(cursor.getString(getColumnIndex(cursor, "customer_contact_number")));
        receipt.setCustomer(eCommCustomer);
        // The whole order_total is recorded as one payment, and payment_method is stored as both
        // its type and its id.
        PaymentMethod pay = new PaymentMethod();
        pay.setInitialPaymentType(cursor.getString(getColumnIndex(cursor, "payment_method")));
        pay.paymentMethodId = cursor.getString(getColumnIndex(cursor, "payment_method"));
        pay.setPayAmount(cursor.getDouble(getColumnIndex(cursor, "order_total")));
        List<PaymentMethod> paymentMethod = new ArrayList<>();
        paymentMethod.add(pay);
        receipt.setPaymentMethodList(paymentMethod);
        receipt.setTerminal(getTerminal(db, Login.getInstance().getAppKey()));
        receipt.setNumberOfItem(pickMeNumberOfItems(db, orderId));
        receipt.setNumberOfQty(pickMeNumberOfQty(db, orderId));
        return receipt;
    }

    /**
     * COUNT(*) always returns one row, so this gives 0 for an order with no items.
     */
    private static int pickMeNumberOfItems(SQLiteDatabase db, String orderId) {
        String query = "SELECT COUNT(*) AS total FROM pickme_order_items WHERE order_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{orderId});
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
        }
        cursor.close();
        return count;
    }

    /**
     * SUM returns NULL when no items match. The isNull check keeps the result at 0 in that case.
     */
    private static int pickMeNumberOfQty(SQLiteDatabase db, String orderId) {
        String query = "SELECT SUM(product_qty) AS total_qty FROM pickme_order_items WHERE order_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{orderId});
        int totalQty = 0;
        if (cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndexOrThrow("total_qty"))) {
            totalQty = cursor.getInt(cursor.getColumnIndexOrThrow("total_qty"));
        }
        cursor.close();
        return totalQty;
    }

    /**
     * Uses the caller's connection and leaves it open. The LEFT JOIN keeps items that have no
     * matching Product row.
     */
    private static List<ReceiptItem1> getPickMeReceiptItems(SQLiteDatabase db, String orderId) {
        String query =
                "SELECT "
                        + "poi.order_id, "
                        + "poi.pickme_product_id, "
                        + "poi.product_code, "
                        + "poi.product_name, "
                        + "poi.product_qty, "
                        + "poi.product_total, "
                        + "poi.product_comment, "
                        + "p.stock_control, "
                        + "IFNULL(p.product_code, 0) AS pickMeItemAvailable, "
                        + "'5' AS dataTable"
                        + " FROM pickme_order_items poi"
                        + " LEFT JOIN Product p ON p.product_code = poi.product_code"
                        + " WHERE poi.order_id = " + DatabaseUtils.sqlEscapeString(orderId);

        Log.d("DataBase2", "_getPickMeReceiptItems_ " + query);
        List<ReceiptItem1> items = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReceiptItem1 item = getPickMeReceiptItemList(db, cursor, orderId);
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * The cursor must be on a row of the item query. Column lookups depend on the aliases used
     * there.
     */
    private static ReceiptItem1 getPickMeReceiptItemList(SQLiteDatabase db, Cursor cursor, String orderId) {
        ReceiptItem1 item = new ReceiptItem1();
        item.setOriginalLineNo(cursor.getString(getColumnIndex(cursor, "order_id")));
        item.setProductCode(cursor.getString(getColumnIndex(cursor, "product_code")));
        item.setProductName(cursor.getString(getColumnIndex(cursor, "product_name")));
        item.setSelectedQuantity(cursor.getDouble(getColumnIndex(cursor, "product_qty")));
        item.setItemPrice(cursor.getDouble(getColumnIndex(cursor, "product_total")));
        item.setStockControl(cursor.getInt(getColumnIndex(cursor, "stock_control")));
        item.setProductNotAvailableInProductTable(cursor.getInt(getColumnIndex(cursor, "pickMeItemAvailable")));
        item.setModifierList(getPickModifierListSimple(db, orderId, cursor.getString(getColumnIndex(cursor, "pickme_product_id"))));
        return item;
    }

    /**
     * Reads the option rows of one item of the order. It uses the caller's connection and does
     * not close it.
     */
    private static List<com.norvenex.models.Modifier> getPickModifierListSimple(SQLiteDatabase db, String orderId, String pickMeProductId) {
        String query = "SELECT "
                + "order_id, "
                + "pickme_product_id, "
                + "option_name, "
                + "option_item_name, "
                + "option_item_qty, "
                + "option_item_price, "
                + "option_ref_id"
                + " FROM pickme_order_options"
                + " WHERE order_id = " + DatabaseUtils.sqlEscapeString(orderId)
                + " AND pickme_product_id = ?";
        List<com.norvenex.models.Modifier> modifiers = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, new String[]{pickMeProductId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                com.norvenex.models.Modifier modifier = setPickMeModifier(cursor);
                modifiers.add(modifier);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modifiers;
    }

    private static com.norvenex.models.Modifier setPickMeModifier(Cursor cursor) {
        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
        modifier.setMainInvoiceNumber(cursor.getString(getColumnIndex(cursor, "order_id")));
        modifier.setProductCode(cursor.getString(getColumnIndex(cursor, "pickme_product_id")));
        modifier.setName(cursor.getString(getColumnIndex(cursor, "option_item_name")));
        modifier.setItemQty(cursor.getDouble(getColumnIndex(cursor, "option_item_qty")));
        modifier.setPrice(cursor.getDouble(getColumnIndex(cursor, "option_item_price")));
        return modifier;
    }

    /**
     * True when at least one item of the order maps to an active Product. That Product's KOT group
     * must be active and its device must be an enabled printer set to print orders. Items with no
     * Product row never count.
     */
    public static boolean checkPickMeKOTItemAvailable(String orderId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT pickme_order_items.product_code FROM pickme_order_items "
                + "INNER JOIN Product ON pickme_order_items.product_code = Product.product_code "
                + "INNER JOIN KOT_group_device ON Product.is_kot = KOT_group_device.KOT_group_id "
                + "INNER JOIN ExternalPrinter ON KOT_group_device.device_id = ExternalPrinter.id "
                + "WHERE Product.status = 1 "
                + "AND KOT_group_device.status = 1 "
                + "AND ExternalPrinter.print_orders = 1 "
                + "AND ExternalPrinter.is_enable = 1 "
                + "AND pickme_order_items.order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        Log.d("DataBase2", "_checkPickMeKOTItemAvailable_: " + query);
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        boolean isAvailable = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return isAvailable;
    }

    /**
     * Sets the status on every header row with this order_id. An unknown orderId changes nothing.
     */
    public static void updatePickMeOrderStatus(String orderId, int orderStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("order_status", orderStatus);
        db.update("pickme_order_header", values, "order_id = ?", new String[]{orderId});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one multi-row INSERT into StockTransaction from all receipt items, then updates shop
     * stock from the per-item maps.
     */
    public static void updatePickMeOrderItemStock(OpenBillReceipt pickMeOrder) {
        Log.d("DataBase2", "_savePickMeReceipt_shopStockUpdate start ");
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openDatabase();
        StringBuilder shopStockQuery = new StringBuilder();
        shopStockQuery.append("INSERT INTO StockTransaction (location_id,item_code,transaction_qty,transaction_type,transaction_reference,transaction_date,transaction_user,average_cost) VALUES ");
        HashMap<String, Boolean> isSuccess = new HashMap<>();
        List<HashMap<String, Double>> itemStockUpdate = new ArrayList<>();
        int queryConcatIndex = 0;
        // Iterate items and build the stock transaction insert
        for (ReceiptItem1 orderItem : pickMeOrder.getReceiptItemList()) {
            StockTransactionQuery query = addStockTransaction(pickMeOrder, orderItem, Constant.STOCK_TRANSACTION_TYPE_CREATE_ORDERS, pickMeOrder.getEComReferenceNumber());
            itemStockUpdate.add(query.getMap());
            // Items whose stock fragment is empty are left out of the INSERT. Their map is still
            // added to itemStockUpdate. Commas go only between fragments, so one item gives
            // "VALUES (...)" with no trailing comma.
            if (!query.getQuery().isEmpty()) {
                if (queryConcatIndex > 0) {
                    shopStockQuery.append(",");
                }
                shopStockQuery.append(query.getQuery());
                queryConcatIndex++;
            }
        }
        // With no fragments the statement would end at "VALUES ", so nothing is executed. The
        // database is still closed.
        if (queryConcatIndex > 0) {
            Log.d("DataBase2", "_savePickMeReceipt_shopStockUpdate " + shopStockQuery);
            boolean stockTransactionUpdateStatus = executeQueryWithErrorReporting(writableDatabase, shopStockQuery.toString());
            isSuccess.put("StockTransaction", stockTransactionUpdateStatus);
            // Update Shop stock table
            boolean shopStockUpdateStatus = executeQueryWithErrorReporting(writableDatabase, updateShopStock(itemStockUpdate));
            isSuccess.put("ShopStock", shopStockUpdateStatus);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns at most one update, built from the first matching header row. On any error it logs
     * and returns an empty list.
     */
    public static List<OrderStatusUpdate> getPickMeOrderStatusRows(String orderId, int orderStatus) {
        List<OrderStatusUpdate> updates = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT id, order_id" +
                " FROM pickme_order_header" +
                " WHERE order_id = " + DatabaseUtils.sqlEscapeString(orderId);
        Log.d("DataBase2", "getPickMeOrderStatusRows: " + query);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Positional reads: index 0 is id and index 1 is order_id, matching the SELECT
                // order. Reordering the SELECT columns changes what is read here.
                long id = cursor.getLong(0);
                long lineId = cursor.getLong(1);

                OrderStatusUpdate update = new OrderStatusUpdate(
                        lineId,
                        orderStatus,
                        id
                );
                updates.add(update);
            }

        } catch (Exception e) {
            Log.e("DB", "getMultipleOrderStatusRows ERROR", e);
        } finally {
            if (cursor != null) cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return updates;
    }

    /**
     * Lists order items whose product_code has no Product row, each as "code - name", e.g. "P1 -
     * Tea". Errors are logged and give whatever was collected so far.
     */
    public static List<String> getPickMeMissingProducts(String orderId) {
        List<String> missingList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;

        try {
            String query =
                    "SELECT pickme_order_items.product_code, pickme_order_items.product_name " +
                            "FROM pickme_order_items " +
                            "LEFT JOIN Product ON pickme_order_items.product_code = Product.product_code " +
                            "WHERE pickme_order_items.order_id = ? " +
                            "AND Product.product_code IS NULL";

            cursor = db.rawQuery(query, new String[]{orderId});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String code = cursor.getString(0);
                    String name = cursor.getString(1);

                    missingList.add(code + " - " + name);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e("DataBase2", "getMissingProducts ERROR", e);
        } finally {
            if (cursor != null) cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return missingList;
    }

    /**
     * searchKey must not be null. Single quotes are removed rather than escaped, so "Tom's" is
     * searched as "Toms".
     */
    public static List<CategoryWithProductCount> getCategoryListWithProductCount(String searchKey) {
        String query = "SELECT Category.*,COUNT(Product.id) AS ProductCount"
                + " FROM Category LEFT JOIN Product ON Category.category_name = Product.category "
                + (!searchKey.isEmpty() ? " WHERE Category.category_name LIKE '%" + searchKey.replace("'", "") + "%' " : "")
                + "GROUP BY Category.category_name";
        return getCategoryListWithProductCountSimple(query);
    }

    private static List<CategoryWithProductCount> getCategoryListWithProductCountSimple(String query) {
        List<CategoryWithProductCount> categoryListWithProductCount = new ArrayList<>();
        // The cursor is read fully and closed before closeDatabase.
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor getCategories = writableDatabase.rawQuery(query, null);
        if (getCategories.getCount() > 0) {
            getCategories.moveToFirst();
            do {
                CategoryWithProductCount category = getCategoryObjWithProductCountSimple(getCategories);
                categoryListWithProductCount.add(category);
            } while (getCategories.moveToNext());
        }
        getCategories.close();
        DatabaseManager.getInstance().closeDatabase();
        return categoryListWithProductCount;
    }

    /**
     * Expects Category.* columns plus the ProductCount alias. getColumnIndexOrThrow fails if any
     * is missing.
     */
    private static CategoryWithProductCount getCategoryObjWithProductCountSimple(Cursor cursor) {

        CategoryWithProductCount category = new CategoryWithProductCount();
        category.setCategoryId(cursor.getInt(cursor.getColumnIndexOrThrow("category_id")));
        category.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
        category.setCategoryCode(cursor.getString(cursor.getColumnIndexOrThrow("item_classification_code")));
        category.setProductCount(cursor.getInt(cursor.getColumnIndexOrThrow("ProductCount")));
        category.setCategoryImagePath(cursor.getString(cursor.getColumnIndexOrThrow("imagePath")));
        return category;
    }

/**
 * Static database helpers. Methods that open the database through DatabaseManager also close it
 * before returning. Methods that take an SQLiteDatabase leave opening and closing to the caller.
 */
    /**
     * Removes a subcategory and detaches its products by setting their sub_category_name to "".
     */
    public static void deleteSubcategoryAndUpdateProducts(String sub_cat_name) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String whereClause = "sub_category_name = " + DatabaseUtils.sqlEscapeString(sub_cat_name);
        database.delete("sub_Category", whereClause, null);

        ContentValues contentValues = new ContentValues();
        contentValues.put("sub_category_name", "");
        // Resetting isBackup to 0 marks the changed products as not yet backed up.
        contentValues.put("isBackup", 0);

        String sql = "sub_category_name = " + DatabaseUtils.sqlEscapeString(sub_cat_name);
        database.update("Product", contentValues, sql, null);

        String rawQuery = "UPDATE Product SET sub_category_name = '' WHERE sub_category_name = " + DatabaseUtils.sqlEscapeString(sub_cat_name);
        database.execSQL(rawQuery);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Turns a comma separated string into a quoted list for an IN (...) clause, for example ["A1",
     * "B2"] becomes 'A1','B2'. An empty list gives "", which the caller must not wrap as "IN ()".
     */
    private static String whereInBuilder(String commaSeparated){
        List<String> listData = Utility.commaSeparatedStringToList(commaSeparated);
        StringBuilder stringBuilder = new StringBuilder();
        String glue = "";
        for (String string : listData){
            stringBuilder.append(glue);
            // sqlEscapeString quotes each item and doubles inner single quotes, so an item
            // containing a quote cannot end the literal early.
            stringBuilder.append(DatabaseUtils.sqlEscapeString(string));
            glue = ",";
        }
        return stringBuilder.toString();
    }

    /**
     * Records status 2 for each order that was merged into mainInvoiceNumber. The "!=" condition
     * keeps the main order out even if its own merge_invoice_number holds its own number.
     */
    public static void checkMergeStatusAndSaveMergedEComOrderStatus(String mainInvoiceNumber) {
        String query = "SELECT system_unique_id, MainInvoiceNumber, order_channel FROM KotTemp" +
                " WHERE MainInvoiceNumber != " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) +
                " AND is_complete_invoice = 2" +
                " AND merge_invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " " +
                " GROUP BY MainInvoiceNumber";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                EComOrderStatus eComOrderStatus = new EComOrderStatus();
                eComOrderStatus.setSystemUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("system_unique_id")));
                eComOrderStatus.setOrderReferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("MainInvoiceNumber")));
                eComOrderStatus.setChannel(cursor.getString(cursor.getColumnIndexOrThrow("order_channel")));
                eComOrderStatus.setStatus(2);
                eComOrderStatus.setDateTime(Utility.getDateTime());
                eComOrderStatus.setLicenseKey(ProfileData.getInstance().getAppKey());
                eComOrderStatus.setName(getEComOrderStatus(2).getName());

                addEComOrderStatus(eComOrderStatus);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    //Alternative Currency Wise Sale
    public static List<AlternativeCurrencyWiseSale> getAllAlterCurrencyWiseSales(SQLiteDatabase database, String invoiceNumber) {
        // This query has no paymentOption join, so payment_method_name is not part of its result.
        String query = "SELECT * FROM AlternativeCurrencyWiseSales"+ " WHERE invoice_no = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        return getAlterCurrencyWiseSalesSimple(database, query);
    }

    /**
     * The subquery pulls only two paymentOption columns, so SELECT * adds nothing else that could
     * clash with the sale's own columns such as id. The LEFT JOIN keeps sales whose payment type
     * has no option row; payment_method_name is then NULL.
     */
    public static List<AlternativeCurrencyWiseSale> getAllTempAlterCurrencyWiseSales(SQLiteDatabase database) {
        String tempQuery = "SELECT * FROM AlternativeCurrencyWiseSalesTemp" +
                " LEFT JOIN (SELECT paymentMethod, payment_method_name FROM paymentOption) AS PO" +
                " ON AlternativeCurrencyWiseSalesTemp.payment_type = PO.paymentMethod";
        return getAlterCurrencyWiseSalesSimple(database, tempQuery);
    }

    public static List<AlternativeCurrencyWiseSale> getAllAlterCurrencyWiseSales() {
        // Only rows not yet backed up, at most 500 per call. There is no ORDER BY, so which 500
        // come back is not fixed.
        String query = "SELECT * FROM AlternativeCurrencyWiseSales WHERE isBackup = 0 Limit 500";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        List<AlternativeCurrencyWiseSale> alternativeCurrencyWiseSaleArrayList = getAlterCurrencyWiseSalesSimple(database, query);
        DatabaseManager.getInstance().closeDatabase();
        return alternativeCurrencyWiseSaleArrayList;
    }

    private static List<AlternativeCurrencyWiseSale> getAlterCurrencyWiseSalesSimple(SQLiteDatabase database, String query) {
        List<AlternativeCurrencyWiseSale> alternativeCurrencyWiseSaleArrayList = new ArrayList<>();

        Cursor cursor = database.rawQuery(query, null);

        // The count check is needed because the do-while reads the first row before any moveToNext
        // test. Without it, an empty result would be read.
        if(cursor.getCount() > 0){

            cursor.moveToFirst();

            do {
                AlternativeCurrencyWiseSale alternativeCurrencyWiseSale = setAlterCurrencyWiseSale(cursor);

                alternativeCurrencyWiseSaleArrayList.add(alternativeCurrencyWiseSale);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return alternativeCurrencyWiseSaleArrayList;
    }

    /**
     * Maps the current cursor row and does not move the cursor. Every column read here must be
     * present in the query that produced the cursor.
     */
    private static AlternativeCurrencyWiseSale setAlterCurrencyWiseSale(Cursor cursor) {
        AlternativeCurrencyWiseSale alternativeCurrencyWiseSale = new AlternativeCurrencyWiseSale();

        alternativeCurrencyWiseSale.setId(getInt(cursor, "id"));
        alternativeCurrencyWiseSale.setAppKey(getString(cursor,"app_key"));
        alternativeCurrencyWiseSale.setMainInvoiceNumber(getString(cursor, "invoice_no"));
        alternativeCurrencyWiseSale.setDateTime(getString(cursor, "date_time"));
        alternativeCurrencyWiseSale.setAmount(getDouble(cursor, "amount"));
        alternativeCurrencyWiseSale.setPaymentType(getString(cursor, "payment_type"));
        alternativeCurrencyWiseSale.setAlternativeCurrencyCode(getString(cursor,"currency_code"));
        alternativeCurrencyWiseSale.setAlternativeCurrencyRate(getDouble(cursor,"currency_rate"));
        alternativeCurrencyWiseSale.setBalance(getDouble(cursor,"Balance"));
        alternativeCurrencyWiseSale.setPaymentMethodName(getString(cursor,"payment_method_name"));
        alternativeCurrencyWiseSale.setUniqueId(getString(cursor, "unique_id"));

        return alternativeCurrencyWiseSale;
    }

    public static void insertLog(DraneTiaLog draneTiaLog) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("key_1", draneTiaLog.getKey1());
        values.put("key_2", draneTiaLog.getKey2());
        values.put("uname", draneTiaLog.getUser());
        values.put("date_time", draneTiaLog.getDateTime());
        values.put("type", draneTiaLog.getType());
        values.put("log", draneTiaLog.getLog());

        // replace inserts, or overwrites the row that conflicts on a unique key of the log table.
        database.replace("log", null, values);

        DatabaseManager.getInstance().closeDatabase();
    }

    public static void saveSignature(InvoiceSignatureModel invoiceSignatureModel) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("date_time", invoiceSignatureModel.getDateTime());
        contentValues.put("customer_name", invoiceSignatureModel.getCustomerName());
        contentValues.put("image_path", invoiceSignatureModel.getImagePath());
        contentValues.put("image_url", invoiceSignatureModel.getImageURL());
        contentValues.put("backend_image_name", invoiceSignatureModel.getBackendImageName());
        contentValues.put("invoice_cashier_name", invoiceSignatureModel.getInvoiceCashierName());
        contentValues.put("flag_delete", invoiceSignatureModel.getInvoiceDeleteFlag());
        contentValues.put("isBackup", invoiceSignatureModel.getIsBackUp());
        contentValues.put("MainInvoiceNumber", invoiceSignatureModel.getInvoiceNumber());
        contentValues.put("app_key", invoiceSignatureModel.getAppKey());
        contentValues.put("customer_id", invoiceSignatureModel.getCustomerID());
        // is_restructuring and version_code are fixed for every saved signature. version_code is
        // read back by getCustomerSignatureROWData.
        contentValues.put("is_restructuring", 1);
        contentValues.put("version_code", 3235);

        db.insert("invoice_signature", null, contentValues);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes the same column set as saveSignature, including the fixed is_restructuring and
     * version_code.
     */
    public static void updateSignature(InvoiceSignatureModel invoiceSignatureModel) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("date_time", invoiceSignatureModel.getDateTime());
        contentValues.put("customer_name", invoiceSignatureModel.getCustomerName());
        contentValues.put("image_path", invoiceSignatureModel.getImagePath());
        contentValues.put("image_url", invoiceSignatureModel.getImageURL());
        contentValues.put("backend_image_name", invoiceSignatureModel.getBackendImageName());
        contentValues.put("invoice_cashier_name", invoiceSignatureModel.getInvoiceCashierName());
        contentValues.put("flag_delete", invoiceSignatureModel.getInvoiceDeleteFlag());
        contentValues.put("isBackup", invoiceSignatureModel.getIsBackUp());
        contentValues.put("MainInvoiceNumber", invoiceSignatureModel.getInvoiceNumber());
        contentValues.put("app_key", invoiceSignatureModel.getAppKey());
        contentValues.put("customer_id", invoiceSignatureModel.getCustomerID());
        contentValues.put("is_restructuring", 1);
        contentValues.put("version_code", 3235);

        String whereClause = "WHERE customer_id = " + invoiceSignatureModel.getCustomerID() +
                " AND MainInvoiceNumber = " + invoiceSignatureModel.getInvoiceNumber();
        db.replace("invoice_signature", whereClause, contentValues);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns an empty model, never null, when the invoice has no signature. If several rows
     * match, only the first is used.
     */
    public static InvoiceSignatureModel getCustomerSignature(SQLiteDatabase db, String invoice_number) {
        InvoiceSignatureModel invoiceSignatureModel = new InvoiceSignatureModel();
        String customerSignatureQuery = "SELECT * FROM invoice_signature WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoice_number);
        Cursor cursor = db.rawQuery(customerSignatureQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceSignatureModel = getCustomerSignatureROWData(cursor);
        }
        cursor.close();
        return invoiceSignatureModel;
    }

    public static List<InvoiceSignatureModel> getCustomerSignatureData() {
        List<InvoiceSignatureModel> signatureList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Matches only rows whose image_url is exactly "". A NULL image_url or MainInvoiceNumber
        // fails these comparisons and is skipped.
        String customerSignatureQuery = "SELECT * FROM invoice_signature WHERE image_url = '' AND MainInvoiceNumber != ''";
        Cursor cursor = db.rawQuery(customerSignatureQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                InvoiceSignatureModel invoiceSignatureModel = getCustomerSignatureROWData(cursor);
                signatureList.add(invoiceSignatureModel);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return signatureList;
    }

    /**
     * image_url, flag_delete and isBackup are not read back into the model.
     */
    private static InvoiceSignatureModel getCustomerSignatureROWData(Cursor cursor) {
        InvoiceSignatureModel invoiceSignatureModel = new InvoiceSignatureModel();
        invoiceSignatureModel.setCustomerID(cursor.getString(cursor.getColumnIndexOrThrow("customer_id")));
        invoiceSignatureModel.setAppKey(cursor.getString(cursor.getColumnIndexOrThrow("app_key")));
        invoiceSignatureModel.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("customer_name")));
        invoiceSignatureModel.setInvoiceCashierName(cursor.getString(cursor.getColumnIndexOrThrow("invoice_cashier_name")));
        invoiceSignatureModel.setDateTime(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
        invoiceSignatureModel.setImagePath(cursor.getString(cursor.getColumnIndexOrThrow("image_path")));
        invoiceSignatureModel.setInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("MainInvoiceNumber")));
        invoiceSignatureModel.setVersionCode(cursor.getInt(cursor.getColumnIndexOrThrow("version_code")));
        invoiceSignatureModel.setBackendImageName(getString(cursor, "backend_image_name"));
        return invoiceSignatureModel;
    }

    /**
     * The newest PaymentTemp row is the one with the highest id. Returns "" when the table is
     * empty.
     */
    public static String getLatestPaymentTempUniqueID() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String latestPaymentTempUniqueIDQuery = "SELECT unique_id FROM PaymentTemp ORDER BY id DESC LIMIT 1";
        Cursor cursor = db.rawQuery(latestPaymentTempUniqueIDQuery, null);
        String latestPaymentTempUniqueID = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            latestPaymentTempUniqueID = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return latestPaymentTempUniqueID;
    }

    /**
     * There is no duplicate check, so the same invoice, email and id can be stored more than once.
     */
    public static void addCustomerEmail(String mainInvoiceNumber, String emailAddress, String uniqueId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("mainInvoiceNumber", mainInvoiceNumber);
        contentValues.put("email_address", emailAddress);
        contentValues.put("unique_id", uniqueId);

        db.insert("CustomerEmail", null, contentValues);
        DatabaseManager.getInstance().closeDatabase();
    }

    public static List<CustomerEmail> getEmailList() {

        // Returns emails whose document (invoice, KOT order, customer order or voucher receipt)
        // has isBackup = 1. The WHERE on the joined table drops emails with no matching document,
        // because a NULL isBackup never equals 1. GROUP BY collapses repeats caused by several
        // matching document rows, for example several KotTemp rows for one order. Across the UNION
        // ALL parts, an invoice number found in two document tables yields the email twice.
        String getEmailList = "SELECT CustomerEmail.*" +
                " FROM CustomerEmail" +
                " LEFT JOIN Invoice ON CustomerEmail.mainInvoiceNumber =  Invoice.MainInvoiceNumber" +
                " WHERE Invoice.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id" +

                " UNION ALL" +

                " SELECT CustomerEmail.* " +
                " FROM CustomerEmail" +
                " LEFT JOIN KotTemp ON CustomerEmail.mainInvoiceNumber =  KotTemp.MainInvoiceNumber" +
                " WHERE KotTemp.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id" +

                " UNION ALL" +

                " SELECT CustomerEmail.*" +
                " FROM CustomerEmail" +
                " LEFT JOIN customerOrder ON CustomerEmail.mainInvoiceNumber =  customerOrder.MainInvoiceNumber" +
                " WHERE customerOrder.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id" +

                " UNION ALL" +

                " SELECT CustomerEmail.*" +
                " FROM CustomerEmail" +
                " LEFT JOIN VoucherReceipt ON CustomerEmail.mainInvoiceNumber =  VoucherReceipt.receiptNumber" +
                " WHERE VoucherReceipt.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(getEmailList, null);

        List<CustomerEmail> listEmail = new ArrayList<>();
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                String mainInvoice = cursor.getString(cursor.getColumnIndexOrThrow("mainInvoiceNumber"));
                String email_address = cursor.getString(cursor.getColumnIndexOrThrow("email_address"));
                String emailUniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));

                CustomerEmail customerEmail = new CustomerEmail(mainInvoice, emailUniqueId, email_address);
                listEmail.add(customerEmail);
            }while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listEmail;
    }

    /**
     * Deletes every row for the invoice and id pair, including duplicates.
     */
    public static void deleteEmail(String mainInvoiceNumber, String uniqueId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String whereClause = "mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) +
                " AND unique_id = " + DatabaseUtils.sqlEscapeString(uniqueId);
        db.delete("CustomerEmail", whereClause, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Short form for callers without the formatted QR or device details. All six extra columns are
     * stored as "".
     */
    public static void insertInvoiceTaxQRSignatures(String systemCode, String dataType, String invoiceMainNumber, String systemInvoiceNumber, String qrCode, String apiStatus, String apiError) {
        insertInvoiceTaxQRSignatures(systemCode, dataType, invoiceMainNumber, systemInvoiceNumber, qrCode, apiStatus, apiError, "", "", "", "", "", "");
    }

    public static void insertInvoiceTaxQRSignatures(String systemCode, String dataType, String invoiceMainNumber, String systemInvoiceNumber, String qrCode, String apiStatus, String apiError, String qrCodeFormatted, String systemInvoNo, String systemTransNo, String serialNo, String deviceId, String referenceUrl) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();

        values.put("system_code", systemCode);
        values.put("data_type", dataType);
        values.put("invoice_main_number", invoiceMainNumber);
        // The columns do not follow the parameter names. systemInvoiceNumber goes to
        // original_invoice_number, while systemInvoNo goes to system_invoice_no and systemTransNo
        // to system_day_no.
        values.put("original_invoice_number", systemInvoiceNumber);
        values.put("receipt_qr_url", qrCode);
        values.put("api_status", apiStatus);
        values.put("api_error", apiError);

        values.put("receipt_qr_code_formated", qrCodeFormatted);
        values.put("system_invoice_no", systemInvoNo);
        values.put("system_day_no", systemTransNo);
        values.put("system_device_serial_no", serialNo);
        values.put("system_device_id", deviceId);
        values.put("system_reference_url", referenceUrl);

        // With replace, a row conflicting on a unique key of invoice_tax_qr_signatures is
        // overwritten instead of the insert failing.
        db.replace("invoice_tax_qr_signatures", null, values);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns "" when the invoice has no row, and the first row's URL when it has several.
     */
    public static String getInvoiceTaxQRURL(String invoiceNumber) {
        String invoiceTaxURLQuery = "SELECT receipt_qr_url FROM invoice_tax_qr_signatures WHERE invoice_main_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        String taxURL = "";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(invoiceTaxURLQuery, null);

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            taxURL = cursor.getString(cursor.getColumnIndexOrThrow("receipt_qr_url"));

        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return taxURL;
    }

    /**
     * Returns an object with nothing set when no row matches, never null.
     */
    public static InvoiceTaxQRSignature getInvoiceTaxQRSignatureData(String invoiceNumber) {
        String invoiceTaxURLQuery = "SELECT * FROM invoice_tax_qr_signatures WHERE invoice_main_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        InvoiceTaxQRSignature invoiceTaxQRSignature = new InvoiceTaxQRSignature();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(invoiceTaxURLQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            invoiceTaxQRSignature.setSystemCode(cursor.getString(cursor.getColumnIndexOrThrow("system_code")));
            invoiceTaxQRSignature.setDataType(cursor.getString(cursor.getColumnIndexOrThrow("data_type")));
            invoiceTaxQRSignature.setInvoiceMainNumber(cursor.getString(cursor.getColumnIndexOrThrow("invoice_main_number")));
            invoiceTaxQRSignature.setOriginalInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("original_invoice_number")));
            invoiceTaxQRSignature.setReceiptQRURL(cursor.getString(cursor.getColumnIndexOrThrow("receipt_qr_url")));
            invoiceTaxQRSignature.setApiStatus(cursor.getString(cursor.getColumnIndexOrThrow("api_status")));
            invoiceTaxQRSignature.setApiError(cursor.getString(cursor.getColumnIndexOrThrow("api_error")));

            invoiceTaxQRSignature.setReceiptQRCodeFormated(cursor.getString(cursor.getColumnIndexOrThrow("receipt_qr_code_formated")));
            invoiceTaxQRSignature.setSystemInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("system_invoice_no")));
            invoiceTaxQRSignature.setSystemDayNumber(cursor.getString(cursor.getColumnIndexOrThrow("system_day_no")));
            invoiceTaxQRSignature.setSystemDeviceSerialNumber(cursor.getString(cursor.getColumnIndexOrThrow("system_device_serial_no")));
            invoiceTaxQRSignature.setSystemDeviceId(cursor.getString(cursor.getColumnIndexOrThrow("system_device_id")));
            invoiceTaxQRSignature.setSystemReferenceUrl(cursor.getString(cursor.getColumnIndexOrThrow("system_reference_url")));

        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return invoiceTaxQRSignature;
    }

    /**
     * Takes the user of the most recent UserLogin row, that is, the highest id. When nobody has
     * logged in, a blank User is returned rather than null.
     */
    public static User getUserLoggedUser() {
        String query = "SELECT * FROM SystemUser INNER JOIN UserLogin ON SystemUser.Username = UserLogin.Username ORDER BY UserLogin.id DESC LIMIT 1";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        User user = new User();
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            user = new User();

            user.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            user.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            user.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("Username")));
            user.setUserType(cursor.getString(cursor.getColumnIndexOrThrow("User_type")));
            user.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("Password")));
            user.setDiscountEnable(cursor.getInt(cursor.getColumnIndexOrThrow("Discount")));
            // An empty stored limit means no cap: 100 percent for the percentage, and positive
            // infinity for the value limit.
            user.setMaxDiscountPercentage(cursor.getString(getColumnIndex(cursor, "max_percentage")).isEmpty() ? 100 :  cursor.getDouble(getColumnIndex(cursor, "max_percentage")));
            user.setMaxDiscountValue(cursor.getString(getColumnIndex(cursor, "max_value")).isEmpty() ? Double.POSITIVE_INFINITY :  cursor.getDouble(getColumnIndex(cursor, "max_value")));
            user.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
            user.setPin(cursor.getString(cursor.getColumnIndexOrThrow("pin")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return user;
    }

    /**
     * Runs insertTaxLineNumber on the same open connection for every temp line except items in the
     * edit-cancelled KOT status. The connection is closed only after all lines are done.
     */
    public static void changeOrderType() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT itemcode,originalLineNo FROM InvoiceTemp WHERE kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                String itemCode = cursor.getString(getColumnIndex(cursor, "itemcode"));
                String lineNo = cursor.getString(getColumnIndex(cursor, "originalLineNo"));
                insertTaxLineNumber(database, itemCode, lineNo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one query that lists every Tax of status 0 linked to the product exactly once. Taxes
     * tied to the current receipt's order type, and taxes tied to no order type at all, come with
     * manual_tax_status 0; the rest come with -1. For example, with product taxes T1 (charged for
     * DINE), T2 (no order type) and T3 (charged for TAKEAWAY) on a DINE receipt, T1 and T2 get 0
     * and T3 gets -1. extraQuery is inserted verbatim after "Tax.status = 0 " in all three parts,
     * so it must be empty or a complete fragment such as an AND condition.
     */
    public static String getProductTaxQuery(String productCode, String extraQuery) {
        String orderTypeId = SingletonReceipt.getInstance().getReceipt().getOrderType();

        String rawTaxQueryWithOrderType = "SELECT Tax.*, 0 AS manual_tax_status FROM Tax"
                + " INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code"
                + " INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id"
                + " WHERE ProductTax.product_code = " + DatabaseUtils.sqlEscapeString(productCode)
                + " AND OrderTypeCharges.order_type_id = " + DatabaseUtils.sqlEscapeString(orderTypeId)
                + " AND Tax.status = 0 " + extraQuery
                + " GROUP BY Tax.taxCode";

        // The LEFT JOIN with "charges_id IS NULL" keeps only taxes that have no OrderTypeCharges
        // row at all. Because part one requires such a row, the two parts never share a tax.
        String rawTaxQueryWithoutOrderType = "SELECT Tax.*, 0 AS manual_tax_status FROM Tax"
                + " INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code"
                + " LEFT JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id"
                + " WHERE OrderTypeCharges.charges_id IS NULL"
                + " AND ProductTax.product_code = " + DatabaseUtils.sqlEscapeString(productCode)
                + " AND Tax.status = 0 " + extraQuery
                + " GROUP BY Tax.taxCode";

        // Whatever is left is a product tax whose OrderTypeCharges rows name only other order
        // types. It is flagged -1 so it can be told apart from the taxes applied for this order
        // type.
        String rawManualTaxQuery = "SELECT Tax.*, -1 AS manual_tax_status FROM Tax"
                + " INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code"
                + " WHERE ProductTax.product_code = " + DatabaseUtils.sqlEscapeString(productCode)
                + " AND Tax.status = 0 AND Tax.taxCode NOT IN ("
                + "    SELECT taxCode FROM (" + rawTaxQueryWithOrderType + ")"
                + "    UNION"
                + "    SELECT taxCode FROM (" + rawTaxQueryWithoutOrderType + ") ) "
                + extraQuery + " GROUP BY Tax.taxCode";

        // UNION ALL does not deduplicate. No tax is repeated only because the three parts are
        // disjoint by construction, and each part already groups by taxCode.
        return "SELECT * FROM (" + rawTaxQueryWithOrderType + ") UNION ALL "
                + "SELECT * FROM (" + rawTaxQueryWithoutOrderType + ") UNION ALL "
                + "SELECT * FROM (" + rawManualTaxQuery + ")";
    }

    public static void insertTaxLineNumber(SQLiteDatabase sqLiteDatabase, String productCode, String originalLineNo) {

        Cursor cursor = null;

        // All tax rows for the line are written in one transaction, so either every tax code is
        // mapped or none is. A product with no taxes still commits an empty transaction.
        sqLiteDatabase.beginTransaction();
        try {

            //  Select the product's taxes
            cursor = sqLiteDatabase.rawQuery(DataBase2.getProductTaxQuery(productCode,""), null);

            // Now we insert LineNumber and TaxCode to TaxLineNumberMap table
            if (cursor.moveToFirst()) {
                int taxCodeIndex = cursor.getColumnIndexOrThrow("taxCode");
                int manualTaxStatusIndex = cursor.getColumnIndexOrThrow("manual_tax_status");

                do {
                    String taxCode = cursor.getString(taxCodeIndex);
                    int incomingStatus = cursor.getInt(manualTaxStatusIndex);

                    Log.d("DataBase2", "_insertTaxLineNumber_ taxCode = " + taxCode);
                    Log.d("DataBase2", "_insertTaxLineNumber_ incomingStatus = " + incomingStatus);

                    boolean rowExists;

                    // 1. Try to UPDATE the entry
                    ContentValues updateValues = new ContentValues();
                    updateValues.put("manual_tax_status", incomingStatus);

                    // Only rows whose status is still 0 or -1 take the product's status; a row
                    // holding any other status is left as it is. For example, an existing status
                    // of 1 matches nothing here, the existence check below finds the row, and no
                    // insert follows, so the 1 survives.
                    int updatedRows = sqLiteDatabase.update(
                            "TaxLineNumberMap",
                            updateValues,
                            "originalLineNo = ? AND taxCode = ? AND manual_tax_status IN (?, ?)",
                            new String[]{originalLineNo, taxCode, String.valueOf(0), String.valueOf(-1)});

                    // 2. If NO rows were updated, check whether the entry exists at all.
                    if (updatedRows == 0) {

                        // An update count of 0 means either no row exists or the row holds a
                        // protected status, so this check separates the two before inserting.
                        try (Cursor check = sqLiteDatabase.rawQuery(
                                "SELECT 1 FROM TaxLineNumberMap WHERE originalLineNo = ? AND taxCode = ? LIMIT 1",
                                new String[]{originalLineNo, taxCode})) {

                            rowExists = check.moveToFirst();
                        }

                        // 3. If the row does NOT exist, we now perform the INSERT
                        if (!rowExists) {
                            ContentValues values = new ContentValues();
                            values.put("originalLineNo", originalLineNo);
                            values.put("taxCode", taxCode);
                            values.put("manual_tax_status", incomingStatus);

                            sqLiteDatabase.insert("TaxLineNumberMap",
                                    null,
                                    values);
                        }
                    }
                } while (cursor.moveToNext());
            }

            sqLiteDatabase.setTransactionSuccessful();

        } finally {

            // The cursor is closed before the transaction ends, on success and on failure alike.
            if (cursor != null) cursor.close();

            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Opens and closes the shared database around the work, so callers must not pass or hold their
     * own handle here.
     */
    public static void updateOrderTypeFixedCharge() {
        updateOrderTypeFixedCharge(DatabaseManager.getInstance().openDatabase());
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The first pass resets every tax_mode 3 charge linked to any order type back to -1 and its
     * Tax value. The second pass then turns on (0) only those linked to the current order type. In
     * both passes, rows with a status other than 0 or -1 are left untouched.
     */
    private static void updateOrderTypeFixedCharge(SQLiteDatabase sqLiteDatabase) {
        // GROUP BY yields one row per charge even when it is linked to several order types.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT Tax.taxCode,Tax.taxValue FROM Tax INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id WHERE status = 0 AND taxCode != 'N/A' AND tax_mode = '3' GROUP BY Tax.taxCode", null);
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                ContentValues contentValues = new ContentValues();
                int manual_tax_status = -1;
                String taxCode = cursor.getString(cursor.getColumnIndexOrThrow("taxCode"));
                contentValues.put("manual_tax_status",manual_tax_status);
                contentValues.put("taxValue",cursor.getDouble(cursor.getColumnIndexOrThrow("taxValue")));
                contentValues.put("taxCode",taxCode);
                sqLiteDatabase.update("TaxTemp",contentValues,"taxCode = ? AND manual_tax_status IN (?, ?)",new String[]{taxCode, String.valueOf(0), String.valueOf(-1)});
            } while (cursor.moveToNext());
        }
        cursor.close();

        // With the feature off, the order-type charges stay at -1 after the reset above.
        if(getFeature(sqLiteDatabase, Feature.featureTaxAndCharges)){

            String sql = "SELECT Tax.taxCode,Tax.taxValue,OrderTypeCharges.order_type_id FROM Tax INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id WHERE status = 0 AND taxCode != 'N/A' AND tax_mode = '3' AND order_type_id = " + DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getOrderType());
            Log.d("DataBase2","_addFixedCharge_ " + sql);

            Cursor cursor1 = sqLiteDatabase.rawQuery(sql,null);
            if(cursor1.getCount() > 0){
                cursor1.moveToFirst();
                do {
                    ContentValues contentValues = new ContentValues();
                    String taxCode = cursor1.getString(cursor1.getColumnIndexOrThrow("taxCode"));
                    contentValues.put("taxCode",taxCode);
                    contentValues.put("taxValue",cursor1.getDouble(cursor1.getColumnIndexOrThrow("taxValue")));
                    contentValues.put("manual_tax_status",0);
                    int update = sqLiteDatabase.update("TaxTemp",contentValues,"taxCode = ? AND manual_tax_status IN (?, ?)",new String[]{taxCode, String.valueOf(0), String.valueOf(-1)});
                    Log.d("DataBase2","updateOrderTypeFixedCharge_ " + update);
                } while (cursor1.moveToNext());
            }
            cursor1.close();
        }
    }

    public static List<ItemTax> getTaxesForItemCustomizeDialog(ReceiptItem1 receiptItem, int tax_mode, int is_charge){
        // Both values are ints and go into the SQL as numbers, e.g. mode 3 and charge 1 give " AND
        // Tax.tax_mode = 3 AND Tax.is_charge = 1".
        String sqlAppend = " AND Tax.tax_mode = " + tax_mode + " AND Tax.is_charge = " + is_charge;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        List<ItemTax> taxList = getAvailableItemTaxes(db, receiptItem.getOriginalLineNo(), receiptItem.getProductCode(), sqlAppend);
        DatabaseManager.getInstance().closeDatabase();

        return  taxList;
    }

    public static List<ItemTax> getAvailableItemTaxes(SQLiteDatabase sqLiteDatabase, String originalLineNo, String productCode, String sqlAppend) {
        List<ItemTax> taxList = new ArrayList<>();

        // With the feature off this always returns an empty list without querying.
        if(getFeature(sqLiteDatabase, Feature.featureTaxAndCharges)){

            final String sql;
            // Only an empty line number reads the product's own taxes. Any other value, including
            // null, reads the per-line map.
            if(originalLineNo != null && originalLineNo.isEmpty()){
                sql = getProductTaxQuery(productCode, sqlAppend);
                Log.d("DataBase2","_getTaxByCodes_ 1");
            } else {
                // sqlAppend is appended as raw SQL, so it must begin with " AND" and contain only
                // trusted fragments.
                sql = "SELECT Tax.*,TaxLineNumberMap.manual_tax_status FROM Tax INNER JOIN TaxLineNumberMap ON Tax.taxCode = TaxLineNumberMap.taxCode WHERE TaxLineNumberMap.originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(originalLineNo)) + " " + sqlAppend + " AND Tax.status = 0"  ;
                Log.d("DataBase2","_getTaxByCodes_ 2");
            }

            Log.d("DataBase2","_getTaxByCodes_ " + sql);

            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                do {
                    ItemTax itemTax = new ItemTax();
                    itemTax.setTaxCode(getString(cursor,"taxCode"));
                    // A blank tax name falls back to the tax code for display.
                    itemTax.setTaxName(!getString(cursor,"tax_name").isEmpty() ? getString(cursor,"tax_name") : getString(cursor,"taxCode"));

                    double taxPercentage = getDouble(cursor,"taxValue");
                    itemTax.setTaxPercentage(taxPercentage);

                    int invoice_tax_vat_receipt = getInt(cursor,"vat_receipt");
                    itemTax.setIsVat(invoice_tax_vat_receipt);
                    itemTax.setTaxMode(getInt(cursor,"tax_mode"));

                    int incomingStatus = getInt(cursor, "manual_tax_status");
                    itemTax.setManualTaxStatus(incomingStatus);

                    itemTax.setTaxValueType(getString(cursor, "tax_value_type"));
                    itemTax.setTaxApplyTime(getInt(cursor,"tax_after_add_other_tax"));
                    itemTax.setIsChargeORTax(getInt(cursor,"is_charge"));
                    taxList.add(itemTax);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return taxList;
    }

    /**
     * Builds one multi-row statement, e.g. two items with one tax each give "... VALUES
     * ('L1','VAT',0),('L2','VAT',0)". The comma is set only after the first tuple, so there is no
     * leading separator.
     */
    private static String buildTaxLineNumberMapQuery(List<ReceiptItem1> receiptItems) {
        StringBuilder builder = new StringBuilder("REPLACE INTO TaxLineNumberMap (originalLineNo,taxCode, manual_tax_status) VALUES ");
        String comma = "";
        boolean isEmpty = true;
        for (ReceiptItem1 receiptItem : receiptItems) {
            for (ItemTax itemTax : receiptItem.getItemTaxList()) {

                builder.append(comma);
                builder.append("(");
                builder.append(DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()));
                comma = ",";
                builder.append(",")
                        .append(DatabaseUtils.sqlEscapeString(itemTax.getTaxCode()))
                        .append(",")
                        .append(itemTax.getManualTaxStatus())
                        .append(")");

                isEmpty = false;
            }
        }

        Log.d("DataBase2", "_buildTaxLineNumberMapQuery_ " + builder);

        // With no taxes on any item this returns "", because the bare prefix would not be valid
        // SQL; callers must skip executing it.
        return (isEmpty ? "" : builder.toString());
    }

    public static List<ItemTax> getCommonTaxList(int tax_mode) {
        List<ItemTax> taxList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT Tax.*,TaxTemp.manual_tax_status AS manual_tax_status, TaxTemp.taxValue AS tax_temp_tax_value FROM Tax INNER JOIN TaxTemp ON Tax.taxCode = TaxTemp.taxCode WHERE Tax.status = 0 AND Tax.tax_mode = '" + tax_mode + "' AND Tax.taxCode != " + DatabaseUtils.sqlEscapeString("N/A");
        Log.d("DataBase2","_getCommonTaxList_ " + sql);
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                ItemTax obj = new ItemTax();
                obj.setTaxCode(cursor.getString(getColumnIndex(cursor,"taxCode")));
                String taxNameC = !cursor.getString(getColumnIndex(cursor,"tax_name")).isEmpty() ? cursor.getString(getColumnIndex(cursor,"tax_name")) : cursor.getString(getColumnIndex(cursor,"taxCode"));
                obj.setTaxName(taxNameC);

                obj.setManualTaxStatus(cursor.getInt(getColumnIndex(cursor,"manual_tax_status")));

                // Statuses 4 and -1 use the Tax table's value; every other status uses the value
                // held in TaxTemp.
                if(obj.getManualTaxStatus() == 4 || obj.getManualTaxStatus() == -1){
                    obj.setTaxPercentage(cursor.getDouble(getColumnIndex(cursor,"taxValue")));
                }else {
                    obj.setTaxPercentage(cursor.getDouble(getColumnIndex(cursor,"tax_temp_tax_value")));
                }
                obj.setTaxValueType(cursor.getString(getColumnIndex(cursor, "tax_value_type")));
                obj.setTaxMode(cursor.getInt(getColumnIndex(cursor,"tax_mode")));
                obj.setTaxApplyTime(cursor.getInt(getColumnIndex(cursor,"tax_after_add_other_tax")));
                obj.setIsChargeORTax(cursor.getInt(getColumnIndex(cursor,"is_charge")));
                obj.setIsTaxPriceChange(cursor.getInt(getColumnIndex(cursor,"is_tax_price_change")));
                taxList.add(obj);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return taxList;
    }

    /**
     * True when at least one active tax_mode 3 tax has a TaxTemp row.
     */
    public static boolean isCommonTaxPopUp(){
        boolean status = false;
        String sql = "SELECT Tax.id FROM Tax INNER JOIN TaxTemp ON Tax.taxCode = TaxTemp.taxCode WHERE Tax.status = 0 AND Tax.taxCode != " + DatabaseUtils.sqlEscapeString("N/A") + " AND tax_mode = 3";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.getCount() > 0){
            status = true;
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }

    /**
     * Map keys are ignored; each value is written keyed by its own tax code.
     */
    public static void changeReceiptLevelTaxStatusManually(HashMap<String, ItemTax> taxList) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        for(Map.Entry<String,ItemTax> tax : taxList.entrySet()) {

            ContentValues cv = new ContentValues();

            cv.put("taxCode", tax.getValue().getTaxCode());
            cv.put("manual_tax_status", tax.getValue().getManualTaxStatus());
            cv.put("taxValue", tax.getValue().getTaxPercentage());

            // REPLACE acts like INSERT with automatic handling of conflicts.
            db.replace("TaxTemp", null, cv);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Unlike updateOrderTypeFixedCharge, this resets every active tax_mode 3 row to -1 and its Tax
     * value whatever its current status. Codes with no TaxTemp row are not created, since this
     * only updates.
     */
    private static void clearTaxTemp(SQLiteDatabase db){
        Cursor cursor1 = db.rawQuery("SELECT taxCode, taxValue FROM Tax WHERE tax_mode = '3' AND status = 0 AND taxCode != " + DatabaseUtils.sqlEscapeString("N/A"),null);
        if(cursor1.getCount() > 0){
            cursor1.moveToFirst();
            do {
                ContentValues cv1 = new ContentValues();
                cv1.put("taxValue",cursor1.getDouble(getColumnIndex(cursor1,"taxValue")));
                cv1.put("manual_tax_status",-1);
                db.update("TaxTemp",cv1,"taxCode = " + DatabaseUtils.sqlEscapeString(cursor1.getString(getColumnIndex(cursor1,"taxCode"))),null);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
    }

    private static List<ItemTax> getReceiptFixedChargeList(SQLiteDatabase db) {
        String sql = "SELECT Tax.taxCode,Tax.tax_name,Tax.tax_mode,Tax.tax_value_type,Tax.tax_after_add_other_tax," +
                "Tax.is_charge,Tax.tax_category_code," +
                "TaxTemp.manual_tax_status AS manual_tax_status, TaxTemp.taxValue FROM Tax INNER JOIN TaxTemp ON Tax.taxCode = TaxTemp.taxCode " +
                "WHERE Tax.status = 0 AND Tax.tax_mode = '3' AND Tax.taxCode != " + DatabaseUtils.sqlEscapeString("N/A") ;

        Log.d("DataBase2","_getReceiptFixedChargeList_ " + sql);

        return getItemTaxTemp(db, sql);
    }

    public static List<ItemTax> getAddedTaxesOnGoing(SQLiteDatabase db, ReceiptItem1 receiptItem){
        // GROUP BY collapses duplicate map rows for a line, and ordering by
        // tax_after_add_other_tax puts taxes applied before others first.
        String sql = "SELECT Tax.*,TaxLineNumberMap.manual_tax_status FROM Tax INNER JOIN TaxLineNumberMap ON Tax.taxCode = TaxLineNumberMap.taxCode WHERE Tax.status = 0 AND TaxLineNumberMap.originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(receiptItem.getOriginalLineNo())) + " GROUP BY Tax.taxCode, TaxLineNumberMap.originalLineNo ORDER BY Tax.tax_after_add_other_tax ASC";
        Log.d("DataBase2","_getTaxByCodes_getAddedTaxesOnGoing_ " + sql);

        return getItemTaxTemp(db, sql);
    }

    private static List<ItemTax> getItemTaxTemp(SQLiteDatabase db, String sql){
        List<ItemTax> objectList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql,null);
        Log.d("DataBase2","_getAddedTaxesOnGoing_ " + cursor.getCount());
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                ItemTax obj = new ItemTax();
                int taxStatus = getInt(cursor,"manual_tax_status");

                obj.setTaxCode(getString(cursor,"taxCode"));
                String taxNameC = !getString(cursor,"tax_name").isEmpty() ? getString(cursor,"tax_name") : getString(cursor,"taxCode");
                obj.setTaxName(taxNameC);
                // Only statuses 1, 0 and 3 carry a percentage; any other status yields 0, so that
                // tax adds nothing.
                if(taxStatus == 1 || taxStatus == 0 || taxStatus == 3){
                    obj.setTaxPercentage(getDouble(cursor,"taxValue"));
                } else {
                    obj.setTaxPercentage(0);
                }

                int vat_tax = getInt(cursor,"vat_receipt");
                obj.setIsVat(vat_tax);
                int tax_mode_r = getInt(cursor,"tax_mode");
                obj.setTaxMode(tax_mode_r);

                obj.setTaxValueType(getString(cursor, "tax_value_type"));

                obj.setManualTaxStatus(taxStatus);
                obj.setTaxApplyTime(getInt(cursor,"tax_after_add_other_tax"));
                obj.setIsChargeORTax(getInt(cursor,"is_charge"));
                obj.setTaxCategoryCode(getString(cursor, "tax_category_code"));
                objectList.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return objectList;
    }

    /**
     * Restores TaxTemp from the taxes saved with the invoice. GROUP BY tax_code gives one update
     * per code.
     */
    private static void editTaxTemp(SQLiteDatabase db, String invoiceNumber){
        Cursor cursor1 = db.rawQuery("SELECT tax_code, tax_percentage, manual_tax_status " +
                "FROM InvoiceTax " +
                "WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " GROUP BY tax_code", null);
        if(cursor1.getCount() > 0){
            cursor1.moveToFirst();
            do {
                ContentValues cv = new ContentValues();
                cv.put("taxValue",cursor1.getDouble(getColumnIndex(cursor1,"tax_percentage")));
                cv.put("manual_tax_status",cursor1.getDouble(getColumnIndex(cursor1,"manual_tax_status")));
                db.update("TaxTemp",cv,"taxCode = " + DatabaseUtils.sqlEscapeString(cursor1.getString(cursor1.getColumnIndexOrThrow("tax_code"))), null);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
    }

    /**
     * REPLACE overwrites a map row only where it conflicts with a unique key, so saved per-line
     * statuses win over existing ones.
     */
    private static void editTaxLineNumberMap(SQLiteDatabase db, String invoiceNumber){
        String sql1 = "REPLACE INTO TaxLineNumberMap (originalLineNo, taxCode, manual_tax_status) SELECT originalLineNo, tax_code, manual_tax_status FROM InvoiceTax WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " GROUP BY originalLineNo, tax_code";
        db.execSQL(sql1);
    }

    /**
     * True when any line number in InvoiceTemp is already used in Invoice;
     * resolveInvoiceTempLineNos renumbers such lines.
     */
    public static boolean isConflictingLineNos() {
        boolean isConflict = false;

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(
                    "SELECT COUNT(*) FROM Invoice WHERE originalLineNo IN (SELECT originalLineNo FROM InvoiceTemp)",
                    null
            );

            if (cursor.moveToFirst() && cursor.getInt(0) > 0) isConflict = true;

        } finally {

            if (cursor != null) cursor.close();

            DatabaseManager.getInstance().closeDatabase();
        }

        return isConflict;
    }

    public static void resolveInvoiceTempLineNos(OpenBillReceipt openBillReceipt) {

        // With no items on the receipt this returns before checking, even if InvoiceTemp still
        // conflicts with Invoice.
        if (openBillReceipt.getReceiptItemList() == null || openBillReceipt.getReceiptItemList().isEmpty()) {
            return;
        }

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();

        try {
            List<String> originalLineNos = getConflictingLineNos(sqLiteDatabase);

            if (originalLineNos.isEmpty()) {
                return;
            }

            // Conflicts are queried again after each pass, because a number from getLineNo may
            // itself already be in Invoice. Each pass renames in its own transaction, so a failed
            // pass leaves the earlier renames in place.
            while (!originalLineNos.isEmpty()) {

                sqLiteDatabase.beginTransaction();

                try {

                    Log.d("DataBase2", "resolveInvoiceTempLineNos_ReceiptItemSize: " + openBillReceipt.getReceiptItemList().size());


                    // The join gives one row per matching Invoice row, so the same line number can
                    // appear twice. The second visit renames nothing, since the first already
                    // moved it, but still draws a fresh number.
                    for (String lineNo : originalLineNos) {

                        // A null line number can never match "originalLineNo = ?", so renaming it
                        // would change nothing.
                        if (lineNo == null) continue;

                        String newValue = getLineNo(sqLiteDatabase);

                        Log.d("DataBase2", "resolveInvoiceTempLineNos: " + lineNo + " -> " + newValue);

                        updateTempReceiptItemLineNo(sqLiteDatabase, lineNo, newValue);
                    }
                    sqLiteDatabase.setTransactionSuccessful();

                } finally {
                    sqLiteDatabase.endTransaction();
                }

                // check again
                originalLineNos = getConflictingLineNos(sqLiteDatabase);
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    private static List<String>  getConflictingLineNos(SQLiteDatabase db) {

        List<String> originalLineNos = new ArrayList<>();

        String sql = "SELECT InvoiceTemp.originalLineNo AS InvoiceTempLineNumber "
                + "FROM InvoiceTemp "
                + "INNER JOIN Invoice ON InvoiceTemp.originalLineNo = Invoice.originalLineNo";

        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                originalLineNos.add(cursor.getString(cursor.getColumnIndexOrThrow("InvoiceTempLineNumber")));
            }
        } finally {
            cursor.close();
        }

        return originalLineNos;
    }

    /**
     * Every table keyed by the line number must be renamed together, or addons, discounts, tax
     * mappings and combo rows would stay on the old number. A new table that stores originalLineNo
     * belongs in this list.
     */
    private static void updateTempReceiptItemLineNo(SQLiteDatabase database, String originalLineNo, String newTempValue) {

        ContentValues contentValues = new ContentValues();

        contentValues.put("originalLineNo", newTempValue);

        database.update("InvoiceTemp", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("InvoiceItemAddonsTemp", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("InvoiceDiscountTemp", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("TaxLineNumberMap", contentValues, "originalLineNo = ?", new String[]{originalLineNo});

        database.update("SelectedTempComboItem", contentValues, "originalLineNo = ?", new String[]{originalLineNo});
    }
}
