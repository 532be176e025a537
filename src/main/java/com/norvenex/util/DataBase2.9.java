package com.norvenex.util;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.PaymentData;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.PaymentValues;
import com.norvenex.models.ReceiptItem1;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {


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

}
