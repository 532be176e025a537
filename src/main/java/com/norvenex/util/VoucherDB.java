/*
 * Persists voucher sales to SQLite and reads them back. Cart lines go into InvoiceTemp flagged as
 * vouchers, and a finished sale becomes one VoucherReceipt row with its VoucherReceiptItem and
 * VoucherPayment rows; the readers rebuild Receipt1 objects for lists, searches and reprints from
 * those rows. Saving runs in one transaction, and building the payment rows also updates credit
 * notes, customer credit, loyalty points and redeemed top-up credit on the same connection.
 * Methods without a database argument open and close their own connection through DatabaseManager,
 * while those given a SQLiteDatabase leave it open for the caller. Rows still marked isBackup = 0
 * are handed out in batches of at most 500 for upload.
 */
package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norvenex.models.Customer1;
import com.norvenex.models.LoyaltyProgram;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentData;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.PaymentValues;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.ReceiptPoint;
import com.norvenex.models.VoucherPaymentData;
import com.norvenex.models.VoucherReceipt;
import com.norvenex.models.VoucherReceiptItem;
import com.valvovo.feature.credit_topup.domain.model.ReceiptCreditRedeem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static and the class keeps no state besides the log tag. Callers share data only
 * through the database reached via DatabaseManager and the ProfileData and ReceiptDynamicData
 * singletons.
 */
public class VoucherDB {
    private static final String TAG = "VoucherDB";

    /**
     * Builds the next voucher invoice number from the highest InvoiceId in VoucherInvoiceId plus
     * one, together with today's date. The method only reads that table, so this call does not
     * reserve the returned id.
     */
    public static MainInvoiceId makeMainVoucherInvoiceNumber() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        MainInvoiceId mainInvoiceId = new MainInvoiceId();
        // Locale.ENGLISH keeps the digits and layout of yyyy-MM-dd fixed whatever the device
        // locale is.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        int invoiceId = 1;
        // MAX over the whole table yields a single row. The branch below takes the stored maximum
        // and adds one, so a stored maximum of 41 gives a new id of 42.
        Cursor cursor = database.rawQuery("SELECT MAX(InvoiceId) AS maxInvoiceId FROM VoucherInvoiceId", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceId = cursor.getInt(cursor.getColumnIndexOrThrow("maxInvoiceId")) + 1;
        }
        // Ids below 10000 are zero-padded to four digits and larger ids are used as they are: 42
        // becomes 0042, while 12345 stays 12345.
        String formattedId = invoiceId < 10000 ?
                String.format(Locale.ENGLISH, "%04d", invoiceId) :
                String.valueOf(invoiceId);

        mainInvoiceId.setInvoiceId(invoiceId);
        mainInvoiceId.setDate(formattedDate);
        // The number is V, then the terminal id, a hyphen and the padded id. Id 42 on a terminal
        // whose id is T1 gives VT1-0042.
        mainInvoiceId.setMainInvoiceNumber("V" + ProfileData.getInstance().getTerminalId() + "-" + formattedId);

        cursor.close();
        // Closing only after every value has been read keeps this method's openDatabase and
        // closeDatabase calls paired.
        DatabaseManager.getInstance().closeDatabase();

        return mainInvoiceId;
    }


    /**
     * Adds one voucher line to the cart table InvoiceTemp and marks it with is_voucher = 1, which
     * isVoucherInvoice later reads. Throws when SQLite rejects the row.
     */
    public static void addVoucherItemToCart(ReceiptItem1 receiptItem) throws Exception  {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("itemcode", receiptItem.getProductCode());
        values.put("itemprice", receiptItem.getItemPrice());
        values.put("itemname", receiptItem.getProductName());
        values.put("is_voucher", 1);
        // The next line number comes from DataBase2.getLineNo on the same connection. It is
        // written back into the item before the insert, so the caller's object carries the same
        // originalLineNo as the stored row.
        receiptItem.setOriginalLineNo(DataBase2.getLineNo(database));
        values.put("originalLineNo", receiptItem.getOriginalLineNo());
        // Quantity is stored multiplied by 1000, so a selected quantity of 2 is written as 2000.0.
        values.put("qty", receiptItem.getSelectedQuantity() * 1000.0);
        // The insert-or-update marker is taken from ReceiptItem1.ITEM_DELETE_ONLY for every
        // voucher line added here.
        values.put("item_insert_or_update", ReceiptItem1.ITEM_DELETE_ONLY);
        long result = database.insert("InvoiceTemp", null, values);
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing. The
        // connection is released before the exception so the open and close calls stay paired.
        if (result == -1) {
            DatabaseManager.getInstance().closeDatabase();
            throw new Exception("Failed to add voucher to cart");
        }

        Log.d(TAG, "_addVoucherItemToCart_ " + receiptItem.getProductName());

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes a finished voucher sale: the header row, one item row per receipt item and one
     * multi-row payment insert. Returns success flags keyed by table name (VoucherReceipt,
     * VoucherReceiptItem, VoucherPayment); a key is missing when its insert never ran.
     */
    public static HashMap<String, Boolean> saveVoucherReceipt(OpenBillReceipt openBillReceipt) {
        // Receipt type and date fields are set on the passed object itself, so after the call the
        // caller sees the timestamp that was saved.
        openBillReceipt.setReceiptType(Constant.BILL_TYPE_RECEIPT);

        Date date = new Date();
        HashMap<String, Boolean> hashMap = new HashMap<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
        String timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
        // This one yyyy-MM-dd HH:mm:ss string fills both date_time and timestamp in the header row
        // and in every item row, so all rows of one sale share the same moment.
        openBillReceipt.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date));
        openBillReceipt.setDate(dateFormat);

        // All inserts and the payment side updates run inside this transaction. It commits
        // whenever no exception escapes: the boolean results of the single inserts do not decide
        // whether setTransactionSuccessful is reached.
        database.beginTransaction();
        try{
            if (openBillReceipt != null) {
                if (openBillReceipt.getReceiptItemList() != null) {
                    boolean isReceiptSaved = false;
                    boolean isReceiptItemSaved = false;
                    boolean isReceiptPaymentsSaved = false;

                    StringBuilder builder = new StringBuilder();
                    // String values are embedded with sqlEscapeString. The grand total goes in as
                    // a raw number, and isBackup as 0 so the row counts as not yet uploaded by the
                    // upload readers below.
                    builder.append("INSERT INTO ").append("VoucherReceipt").append(" (").append("license_key").append(", ").append("receiptNumber")
                            .append(", ").append("CustomerID").append(", ").append("cashierName").append(", ").append("emp_id")
                            .append(", ").append("total").append(", ").append("date_time").append(", ").append("InvoiceDate")
                            .append(", ").append("timestamp").append(", ").append("isBackup").append(")").append(" VALUES (")
                            .append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey())).append(',')
                            .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber())).append(',')
                            .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCustomer().getCustomerId())).append(',')
                            .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getCashier())).append(',')
                            .append(DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getOtherEmployeeId())).append(',')
                            .append(openBillReceipt.getReceiptWrapper().getReceiptGrandTotal()).append(',')
                            .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime())).append(',')
                            .append(DatabaseUtils.sqlEscapeString(dateFormat)).append(',')
                            .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime())).append(',')
                            .append('0').append(')');

                    // executeQueryWithErrorReporting returns whether the statement ran, and that
                    // flag is stored under the table name.
                    isReceiptSaved = DataBase2.executeQueryWithErrorReporting(database, builder.toString());
                    hashMap.put("VoucherReceipt", isReceiptSaved);

                    // Each item gets its own insert. The map entry for items is overwritten on
                    // every pass, so after the loop it holds the result of the last item; an empty
                    // item list leaves that key absent.
                    for (ReceiptItem1 item : openBillReceipt.getReceiptItemList()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("INSERT INTO ").append("VoucherReceiptItem").append(" (").append("license_key").append(", ")
                                .append("receiptNumber").append(", ").append("originalLineNumber").append(", ").append("price").append(", ")
                                .append("code").append(", ").append("name").append(", ").append("date_time").append(", ")
                                .append("timestamp").append(", ").append("isBackup").append(")").append(" VALUES (")
                                .append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey())).append(',')
                                .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getMainInvoiceNumber())).append(',')
                                .append(DatabaseUtils.sqlEscapeString(item.getOriginalLineNo())).append(',')
                                .append(item.getItemPrice()).append(',')
                                .append(DatabaseUtils.sqlEscapeString(item.getProductCode())).append(',')
                                .append(DatabaseUtils.sqlEscapeString(item.getProductName())).append(',')
                                .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime())).append(',')
                                .append(DatabaseUtils.sqlEscapeString(openBillReceipt.getDateTime())).append(',')
                                .append('0').append(");");

                        isReceiptItemSaved = DataBase2.executeQueryWithErrorReporting(database, stringBuilder.toString());
                        hashMap.put("VoucherReceiptItem", isReceiptItemSaved);
                    }

                    // The column list must match, one for one and in order, the 23 values per row
                    // that insertVoucherPayment produces.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("INSERT INTO ").append("VoucherPayment");
                    stringBuilder.append(" (");
                    stringBuilder.append("InvoiceNumber");
                    stringBuilder.append(", ");
                    stringBuilder.append("PaymentType");
                    stringBuilder.append(", ");
                    stringBuilder.append("Amount");
                    stringBuilder.append(", ");
                    stringBuilder.append("PaymentReference");
                    stringBuilder.append(", ");
                    stringBuilder.append("Cashier");
                    stringBuilder.append(", ");
                    stringBuilder.append("DateTime");
                    stringBuilder.append(", ");
                    stringBuilder.append("flag_delete");
                    stringBuilder.append(", ");
                    stringBuilder.append("flag_upload");
                    stringBuilder.append(", ");
                    stringBuilder.append("Balance");
                    stringBuilder.append(", ");
                    stringBuilder.append("isBackup");
                    stringBuilder.append(", ");
                    stringBuilder.append("is_advance");
                    stringBuilder.append(", ");
                    stringBuilder.append("license_key");
                    stringBuilder.append(", ");
                    stringBuilder.append("unique_id");
                    stringBuilder.append(", ");
                    stringBuilder.append("is_rounding");
                    stringBuilder.append(", ");
                    stringBuilder.append("location_id");
                    stringBuilder.append(", ");
                    stringBuilder.append("bill_type");
                    stringBuilder.append(", ");
                    stringBuilder.append("pg_code");
                    stringBuilder.append(", ");
                    stringBuilder.append("is_surcharge");
                    stringBuilder.append(", ");
                    stringBuilder.append("default_surcharge_value");
                    stringBuilder.append(", ");
                    stringBuilder.append("initial_payment_type");
                    stringBuilder.append(", ");
                    stringBuilder.append("is_restructuring");
                    stringBuilder.append(", ");
                    stringBuilder.append("version_code");
                    stringBuilder.append(", ");
                    stringBuilder.append("payment_method_name");
                    stringBuilder.append(") VALUES ");
                    // insertVoucherPayment returns the VALUES rows. While building them it also
                    // writes the credit note, customer credit, loyalty and credit redeem changes
                    // through this connection, so those changes commit or roll back together with
                    // the sale.
                    String queryValue = insertVoucherPayment(database, ProfileData.getInstance().getAppKey(), openBillReceipt);
                    // With no payment methods the returned string is empty. No payment insert runs
                    // then, and the VoucherPayment key is missing from the map.
                    if (!queryValue.isEmpty()) {
                        isReceiptPaymentsSaved = DataBase2.executeQueryWithErrorReporting(database, stringBuilder.append(queryValue).toString());
                        hashMap.put("VoucherPayment", isReceiptPaymentsSaved);
                    }
                    // Reached only when no exception was thrown above, whatever the individual
                    // insert flags were.
                    database.setTransactionSuccessful();
                }
            }
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran, and the connection is
            // closed on both paths.
            database.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }

        return hashMap;
    }


    /**
     * Builds one parenthesised VALUES row per payment method and applies the side effects of each
     * payment type. It also totals loyalty points and redeemed top-up credit across all payments
     * and stores each total once after the loop.
     */
    private static String insertVoucherPayment(SQLiteDatabase database, String licenseKey, Receipt1 receipt) {
        // separator placed before every value row except the first
        String tempValues = "";
        // point is the net change in points (earned minus redeemed), addedPoint is only the earned
        // part and redeemPoint only the redeemed part. getBillAmount sums the payments that took
        // part in earning points, paying with points or redeeming credit.
        double point = 0;
        double getBillAmount = 0;
        // billVal is the rate recorded on the point record when no loyalty program is found.
        double billVal = 1;
        double addedPoint = 0;
        double redeemPoint = 0;
        double addedCredit = 0;

        // A null program means no matching loyalty program exists. In that case points payments
        // count one point per unit of money and nothing is earned.
        LoyaltyProgram loyaltyProgram = DataBase2.getLoyaltyPrograms(receipt.getCustomer().getLoyaltyProgram());
        StringBuilder builder = new StringBuilder();
        for (PaymentMethod paymentMethod : receipt.getPaymentMethodList()) {
            builder.append(tempValues);
            builder.append("(");
            builder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()));  //InvoiceNumber
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(paymentMethod.paymentMethodId));   //PaymentType
            builder.append(",");
            builder.append(paymentMethod.getPayAmount());                                   //Amount
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentReference()));                    //PaymentReference
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(receipt.getCashier()));        //Cashier
            builder.append(",");
            // dateTime must not be null. An empty value falls back to the receipt's date_time, so
            // payments without their own time share the sale's time.
            builder.append(DatabaseUtils.sqlEscapeString(paymentMethod.dateTime.length() == 0 ? receipt.getDateTime() : paymentMethod.dateTime));      //DateTime
            builder.append(",");                                                            //flag_delete
            builder.append("0");
            builder.append(",");                                                            //flag_upload
            builder.append("0");
            builder.append(",");                                                            //Balance
            builder.append(paymentMethod.getBalance());
            builder.append(",");                                                            //isBackup
            builder.append("0");
            builder.append(",");                                                            //is_advance
            Log.d(TAG, "_insertPaymentMethods_ getIsAdvance = " + paymentMethod.getIsAdvance());

            // Processing type 9 marks every payment of the receipt as advance. Otherwise the
            // method's own is_advance flag decides, so a single advance payment can sit among
            // ordinary ones.
            if (receipt.getReceiptPaymentProcessingType() == 9 || paymentMethod.getIsAdvance() == 1) {
                builder.append(1);
            } else {
                builder.append(0);
            }

            builder.append(",");                                                            //license_key
            builder.append(DatabaseUtils.sqlEscapeString(licenseKey));
            builder.append(",");                                                            //unique_id
            // unique_id and the numeric flags that follow are appended as raw values without
            // quoting.
            builder.append(paymentMethod.getId());
            builder.append(",");                                                            //is_rounding
            builder.append(paymentMethod.getIsRounding());
            builder.append(",");                                                            //location_id
            builder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            builder.append(",");                                                            //bill_type
            // The same processing type 9 switches bill_type on every row to
            // BILL_TYPE_CUSTOMER_ORDER. All other receipts use BILL_TYPE_RECEIPT.
            if (receipt.getReceiptPaymentProcessingType() == 9) {
                builder.append(Constant.BILL_TYPE_CUSTOMER_ORDER);
            } else {
                builder.append(Constant.BILL_TYPE_RECEIPT);
            }
            builder.append(",");                                                            //pg_code
            builder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPgCode()));
            builder.append(",");                                                            //is_surcharge
            builder.append(paymentMethod.getIsSurcharge());
            builder.append(",");                                                            //default_surcharge_value
            builder.append(paymentMethod.getDefaultSurchargeValue());
            builder.append(",");                                                            //initial_payment_type
            builder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getInitialPaymentType()));
            builder.append(",");                                                            //is_restructuring
            // is_restructuring and version_code are fixed literals written with every row.
            builder.append("1");
            builder.append(",");                                                            //version_code
            builder.append("3235");
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentMethodName()));//payment_method_name
            builder.append(")");

            // Paying with a credit note closes that note. The CreditNote row whose cnId equals the
            // payment reference gets isfinish = 1, flag_upload = 0 and the invoice it paid,
            // prefixed with Advance for processing type 9.
            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditNotePayment)) {
                ContentValues cValues = new ContentValues();
                cValues.put("isfinish",1);
                if(receipt.getReceiptPaymentProcessingType() == 9){
                    cValues.put("payment_invoice", "Advance"+ receipt.getMainInvoiceNumber());
                } else {
                    cValues.put("payment_invoice",receipt.getMainInvoiceNumber());
                }
                cValues.put("flag_upload",0);
                database.update("CreditNote", cValues, "cnId" +" ="+DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentReference()),null);
            }

            // A credit payment records the amount owed against this invoice in InvoiceCredit.
            // replace deletes a row that conflicts on a unique key and inserts the new one;
            // otherwise it simply inserts.
            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditPayment)) {
                ContentValues cvalues = new ContentValues();
                cvalues.put("mainInvoiceNumber", receipt.getMainInvoiceNumber());
                cvalues.put("added_date", receipt.getDateTime());
                cvalues.put("customer_id", receipt.getCustomer().getCustomerId());
                cvalues.put("invoice_amount", receipt.getReceiptWrapper().getReceiptGrandTotal());
                cvalues.put("added_credit", paymentMethod.getPayAmount());

                database.replace("InvoiceCredit", null, cvalues);

                if (receipt.getCustomer() != null) {
                    ContentValues customerValues = new ContentValues();
                    // Outstanding is computed from the in-memory customer value and not re-read
                    // from the table: an outstanding of 100 plus a credit payment of 30 writes
                    // 130.
                    customerValues.put("customer_outstanding", receipt.getCustomer().getCustomerOutstanding() + paymentMethod.getPayAmount());
                    database.update("Customer", customerValues, "customer_id = ?", new String[]{receipt.getCustomer().getCustomerId()});
                }
            }

            // A payment that is not a points payment earns points only when both the customer's
            // loyalty status and the method's loyaltyEnable equal 1. It earns one point per
            // billValue of money.
            if (loyaltyProgram != null) {
                if (!paymentMethod.paymentMethodId.equals(PaymentMethod.pointsPayment)) {
                    if (receipt.getCustomer().getLoyaltyStatus() == 1 && paymentMethod.loyaltyEnable == 1) {
                        // A billValue of 0 is treated as 1 to avoid dividing by zero. With
                        // billValue 100, a payment of 250 earns 2.5 points and adds 250 to the
                        // bill amount.
                        point += paymentMethod.getPayAmount() / (loyaltyProgram.getBillValue() == 0 ? 1 : loyaltyProgram.getBillValue());
                        addedPoint += paymentMethod.getPayAmount() / (loyaltyProgram.getBillValue() == 0 ? 1 : loyaltyProgram.getBillValue());
                        getBillAmount += paymentMethod.getPayAmount();
                        Log.d(TAG, "_insertPaymentMethods_ point = " + point);
                        Log.d(TAG, "_insertPaymentMethods_ getBillValue = " + loyaltyProgram.getBillValue());
                    }
                } else {
                    // A points payment converts money back to points through purchasingValue,
                    // which is also guarded against 0. With purchasingValue 0.5, paying 10 uses 20
                    // points.
                    point -= paymentMethod.getPayAmount() / (loyaltyProgram.getPurchasingValue() == 0 ? 1 : loyaltyProgram.getPurchasingValue());
                    getBillAmount += paymentMethod.getPayAmount();
                    redeemPoint += paymentMethod.getPayAmount() / (loyaltyProgram.getPurchasingValue() == 0 ? 1 : loyaltyProgram.getPurchasingValue());
                }
            } else {
                // Without a program only points payments count, at one point per unit of money;
                // non-points payments neither earn points nor add to the bill amount here.
                if (paymentMethod.paymentMethodId.equals(PaymentMethod.pointsPayment)) {
                    point -= paymentMethod.getPayAmount();
                    getBillAmount += paymentMethod.getPayAmount();
                    redeemPoint += paymentMethod.getPayAmount();
                }
            }


            // Redeemed top-up credit is totalled on its own and also added to the bill amount
            // reported with the credit redeem and point records.
            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditRedeem)) {
                addedCredit += paymentMethod.getPayAmount();
                getBillAmount += paymentMethod.getPayAmount();
            }

            tempValues = ",";
        }

        //record the redeemed top-up credit for this invoice
        addedCredit = Utility.round(addedCredit, ProfileData.getInstance().getDecimalPlaces());

        // The total was rounded to the profile's decimal places first, so a tiny floating residue
        // does not create a record. Only a nonzero rounded total is saved, with getBillAmount as
        // the invoice amount and addedCredit as the transaction amount.
        if (addedCredit != 0) {
            ReceiptCreditRedeem creditRedeem = new ReceiptCreditRedeem();
            creditRedeem.setKey(ProfileData.getInstance().getAppKey());
            creditRedeem.setDataType("INVOICE");
            creditRedeem.setInvoiceNumber(receipt.getMainInvoiceNumber());
            creditRedeem.setInvoiceDate(receipt.getDate());
            creditRedeem.setInvoiceAmount(getBillAmount);
            creditRedeem.setAvailableCreditTopupBalance(receipt.getAvailableCreditTopupBalance());
            creditRedeem.setCustomerId(receipt.getCustomer().getCustomerId());

            creditRedeem.setTransactionAmount(addedCredit);

            creditRedeem.setCreateDate(TimeUtility.getCurrentDate());

            DataBase2.saveReceiptCreditRedeem(database, creditRedeem);
        }


        // All three point totals are rounded before the zero test below, so a point record is
        // written when any of them is still nonzero after rounding.
        point = Utility.round(point, ProfileData.getInstance().getDecimalPlaces());
        addedPoint = Utility.round(addedPoint, ProfileData.getInstance().getDecimalPlaces());
        redeemPoint = Utility.round(redeemPoint, ProfileData.getInstance().getDecimalPlaces());

        // Example: a loyalty payment of 250 at billValue 100 plus a points payment of 10 at
        // purchasingValue 0.5 gives addedPoint 2.5, redeemPoint 20, net point -17.5 and a bill
        // amount of 260.
        if (point != 0 || addedPoint != 0 || redeemPoint != 0) {
            ReceiptPoint receiptPoint = new ReceiptPoint();

            receiptPoint.setMainInvoiceNumber(receipt.getMainInvoiceNumber());
            receiptPoint.setDate(receipt.getDate());
            receiptPoint.setCustomerId(receipt.getCustomer().getCustomerId());
            receiptPoint.setReceiptAmount(getBillAmount);
            receiptPoint.setAddedPoint(point);
            receiptPoint.setEarnPoint(addedPoint);
            receiptPoint.setRedeemPoint(redeemPoint);
            // The recorded rate is the program's billValue, or 1 when no program was found.
            receiptPoint.setRate(loyaltyProgram != null ? loyaltyProgram.getBillValue() : billVal);
            receiptPoint.setDataType("INVOICE");

            DataBase2.saveReceiptPoint(database, receiptPoint);

            Log.d(TAG, "_insertPaymentMethods_ " + point);

            ContentValues cvalues = new ContentValues();
            // Both point columns are set to the in-memory balance plus the net change. A balance
            // of 50 with a net change of -17.5 writes 32.5 to each.
            cvalues.put("total_loyalty_point", receipt.getCustomer().getLoyaltyPoint() + point);
            cvalues.put("loyalty_point", receipt.getCustomer().getLoyaltyPoint() + point);

            database.update("Customer", cvalues, "customer_id = ?", new String[]{receipt.getCustomer().getCustomerId()});
        }

        // The rows are joined by commas, and the string is empty when the payment list was empty.
        return builder.toString();
    }

    /**
     * Removes every row of one invoice from the three voucher tables, using the caller's
     * connection and transaction state. Returns true only if each delete removed at least one row,
     * so an invoice with no payment rows reports false even though its header and items were
     * deleted.
     */
    public static boolean deleteUnSuccessVoucherRecords(SQLiteDatabase db,String invoice_number)
    {
        int rowsAffected;
        boolean returnVal0 = false;
        boolean returnVal1 = false;
        boolean returnVal2 = false;

        // Each delete matches the invoice number as an escaped literal; header and items use
        // receiptNumber, while payments use InvoiceNumber.
        rowsAffected =db.delete("VoucherReceipt", "receiptNumber" + " = " + DatabaseUtils.sqlEscapeString(invoice_number) , null);

        if (rowsAffected > 0){
            returnVal0 = true;
        }

        rowsAffected = db.delete("VoucherReceiptItem", "receiptNumber" + " = " + DatabaseUtils.sqlEscapeString(invoice_number) , null);
        if (rowsAffected > 0){
            returnVal1 = true;
        }


        rowsAffected = db.delete("VoucherPayment", "InvoiceNumber" + " = " + DatabaseUtils.sqlEscapeString(invoice_number), null);
        if (rowsAffected > 0){
            returnVal2 = true;
        }

        return  returnVal0 && returnVal1 && returnVal2;
    }


    /**
     * Reads only the highest is_voucher flag in the cart and compares it with
     * Constant.THIS_IS_VOUCHER, so the answer depends on that single maximum and not on each row.
     * The caller owns and closes the connection.
     */
    public static boolean isVoucherInvoice(SQLiteDatabase db) {
        int voucher = 0;
        String invoiceTempReadQuery = "SELECT MAX(is_voucher) AS is_voucher FROM InvoiceTemp";
        Cursor invoiceTempCursor = db.rawQuery(invoiceTempReadQuery,null);
        if (invoiceTempCursor.getCount() > 0) {
            invoiceTempCursor.moveToFirst();
            // The getInt helper returns 0 when the value cannot be read, rather than throwing.
            voucher = getInt(invoiceTempCursor, "is_voucher");
        }
        invoiceTempCursor.close();

        return voucher == Constant.THIS_IS_VOUCHER;
    }

    /**
     * Wraps isVoucherInvoice with its own open and close through DatabaseManager, for callers that
     * hold no connection.
     */
    public static boolean doesCartHasVouchers() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        boolean hasVouchers = isVoucherInvoice(db);
        DatabaseManager.getInstance().closeDatabase();
        return hasVouchers;
    }

    /**
     * Rebuilds a full voucher receipt from the current row of a cursor placed on VoucherReceipt
     * columns. Customer, points, items, payments and related data are then filled through further
     * queries. The cursor is neither moved nor closed here.
     */
    public static Receipt1 getVoucherReceiptSimple(SQLiteDatabase database, Cursor cursor) {
        Receipt1 receipt = new OpenBillReceipt();

        // The column helpers turn missing or unreadable columns into an empty string, 0 or 0.0, so
        // a partial row still yields a receipt.
        String  invoice_number   =   getString(cursor, "receiptNumber");
        receipt.setMainInvoiceNumber(invoice_number);
        receipt.setReceiptTotal(getDouble(cursor, "total"));
        receipt.setDateTime(getString(cursor, "date_time"));
        receipt.setOriginalLicenseKey(getString(cursor, "license_key"));
        receipt.setIsBackup(getInt(cursor, "isBackup"));
        receipt.setCashier(getString(cursor,"cashierName"));
        String customer_id = getString(cursor, "CustomerID");
        String employee_id = getString(cursor, "emp_id");

        // Customer and point lookups go to DataBase2 with the escaped ids embedded in the SQL.
        // Whatever those helpers return for an unknown id is stored as is.
        Customer1 customer = DataBase2.getCustomerSimple(database, "SELECT * FROM Customer WHERE customer_id = " + DatabaseUtils.sqlEscapeString(customer_id));
        receipt.setCustomer(customer);

        ReceiptPoint point = DataBase2.getReceiptPointSimple(database, "SELECT * FROM InvoicePoint"
                + " WHERE " + "mainInvoiceNumber" + " = " + DatabaseUtils.sqlEscapeString(invoice_number));
        receipt.setReceiptPoint(point);

        // Items are read from the header joined with its items, which gives one row per stored
        // item line of this invoice.
        String queryReceiptItems = "SELECT * FROM VoucherReceipt JOIN VoucherReceiptItem"
                + " ON VoucherReceipt.receiptNumber = VoucherReceiptItem.receiptNumber"
                + " WHERE VoucherReceipt.receiptNumber = " + DatabaseUtils.sqlEscapeString(invoice_number);
        Log.d(TAG,"_getAllReceipt_ queryReceiptItems:"+queryReceiptItems);
        receipt.setOpenCashDrawer(DataBase2.getOpenCashDrawer(database, invoice_number));
        receipt.setReceiptItemList(getVoucherItemListSimple(database, queryReceiptItems, invoice_number));
        // The shrink list keeps one item per originalLineNumber for printing.
        receipt.setReceiptShrinkItemList(getShrinkVoucherReceiptItemListToPrint(database, invoice_number));
        receipt.setNumberOfItem(getNumberOfVoucherItems(database, receipt.getMainInvoiceNumber(), "VoucherReceiptItem", "receiptNumber"));
        // Quantity is set equal to the item count because every voucher line is read back with
        // quantity 1. Three item rows give three items and a quantity of three.
        receipt.setNumberOfQty(receipt.getNumberOfItem());
        // Both payment lists open their own connection through DatabaseManager rather than using
        // the database passed in. Regular payments are the rows with is_advance 0, advance
        // payments those with 1.
        receipt.setPaymentMethodList(getVoucherPaymentByInvoiceNumber(invoice_number));
        receipt.setPaymentDataList(getPastPaymentData(database, invoice_number));
        receipt.setAdvancePaymentList(getAdvancePaymentMethodsByVoucherInvoiceNumber(invoice_number));

        receipt.setEmployeeAssigned(DataBase2.getEmployee(database, employee_id));

        receipt.setTerminal(DataBase2.getTerminal(database, receipt.getOriginalLicenseKey()));

        receipt.setFixedCharges(DataBase2.getFixedCharge(database, invoice_number));

        receipt.setTipTransactionList(DataBase2.getTipTransactions(database, invoice_number));

        return receipt;
    }

    /**
     * Returns the display breakdown of every VoucherPayment row of one invoice, one PaymentData
     * per row.
     */
    public static List<PaymentData> getPastPaymentData(SQLiteDatabase db, String mainInvoiceNumber) {
        String queryInner = "SELECT payment_method_name, Amount, Balance, is_surcharge, is_rounding"
                + " FROM VoucherPayment"
                + " WHERE " + "InvoiceNumber" + " = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        Log.d(TAG, "_getPastPaymentDataVoucher_ queryInner: " + queryInner);
        return getPaymentData(db, queryInner);
    }

    /**
     * Maps each row to a PaymentData whose filled fields depend on the flags. Ordinary rows get
     * amount due, amount tendered and change; surcharge rows fill only surcharge, and rounding
     * rows only rounding.
     */
    private static List<PaymentData> getPaymentData(SQLiteDatabase db, String queryInner) {
        List<PaymentData> paymentData = new ArrayList<>();

        Cursor cursor = db.rawQuery(queryInner, null);
        if (cursor.moveToFirst()) {
            do {
                PaymentData data = new PaymentData();
                PaymentValues paymentValues;

                int isSurcharge = cursor.getInt(cursor.getColumnIndexOrThrow("is_surcharge"));
                int isRounding = cursor.getInt(cursor.getColumnIndexOrThrow("is_rounding"));
                String paymentName = cursor.getString(cursor.getColumnIndexOrThrow("payment_method_name"));
                double payAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("Amount"));
                double payBalance = cursor.getDouble(cursor.getColumnIndexOrThrow("Balance"));

                // For an ordinary row the tendered amount is Amount plus Balance: Amount 80 with
                // Balance 20 shows 100 paid, 80 due and 20 change.
                if (isSurcharge == 0 && isRounding == 0) {
                    paymentValues = new PaymentValues();
                    paymentValues.name = paymentName;
                    paymentValues.value = payAmount;
                    data.amountDue = paymentValues;

                    paymentValues = new PaymentValues();
                    paymentValues.name = paymentName;
                    paymentValues.value = payAmount + payBalance;
                    data.paymentAmount = paymentValues;

                    paymentValues = new PaymentValues();
                    paymentValues.name = paymentName;
                    paymentValues.value = payBalance;
                    data.balance = paymentValues;
                }

                // A row with both flags at 1 fills both surcharge and rounding. A row whose flags
                // are neither 0 nor 1 still adds a PaymentData, with no fields filled.
                if (isSurcharge == 1) {
                    paymentValues = new PaymentValues();
                    paymentValues.name = paymentName;
                    paymentValues.value = payAmount;
                    data.surcharge = paymentValues;
                }

                if (isRounding == 1) {
                    paymentValues = new PaymentValues();
                    paymentValues.name = paymentName;
                    paymentValues.value = payAmount;
                    data.rounding = paymentValues;
                }

                paymentData.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return paymentData;
    }

    /**
     * Loads the advance payments of one invoice (is_advance = 1), newest DateTime first. The left
     * join adds loyalty_enable and cash_drawer_enable from paymentOption, and both are null where
     * no option matches the payment type.
     */
    private static List<PaymentMethod> getAdvancePaymentMethodsByVoucherInvoiceNumber(String invoiceNumber) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = "SELECT VoucherPayment.InvoiceNumber, VoucherPayment.PaymentType AS paymentType, VoucherPayment.Amount AS Amount, VoucherPayment.PaymentReference, " +
                "VoucherPayment.Cashier, VoucherPayment.DateTime, VoucherPayment.flag_delete, " +
                "VoucherPayment.flag_upload, VoucherPayment.Balance, VoucherPayment.isBackup, " +
                "VoucherPayment.is_advance, VoucherPayment.license_key, VoucherPayment.unique_id, " +
                "VoucherPayment.is_rounding, VoucherPayment.location_id, VoucherPayment.bill_type, " +
                "VoucherPayment.pg_code, VoucherPayment.is_surcharge, VoucherPayment.default_surcharge_value, " +
                "VoucherPayment.initial_payment_type, " +
                "VoucherPayment.payment_method_name, PO.loyalty_enable, PO.cash_drawer_enable " +
                "FROM VoucherPayment " +
                "LEFT JOIN paymentOption AS PO " +
                "ON VoucherPayment.PaymentType = PO.paymentMethod " +
                "WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND VoucherPayment.is_advance = 1 ORDER BY VoucherPayment.DateTime DESC";

        Log.d(TAG, "_getPaymentMethodsByInvoiceNumber_ " + query);

        List<PaymentMethod> paymentMethods = DataBase2.getPaymentMethodSimple(database, query);
        DatabaseManager.getInstance().closeDatabase();

        return paymentMethods;
    }

    /**
     * Same selection as the advance query, but for regular payments (is_advance = 0) and with no
     * ORDER BY, so SQLite chooses the row order.
     */
    private static List<PaymentMethod> getVoucherPaymentByInvoiceNumber(String invoiceNumber) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = "SELECT VoucherPayment.InvoiceNumber, VoucherPayment.PaymentType AS paymentType, VoucherPayment.Amount AS Amount, VoucherPayment.PaymentReference, " +
                "VoucherPayment.Cashier, VoucherPayment.DateTime, VoucherPayment.flag_delete, " +
                "VoucherPayment.flag_upload, VoucherPayment.Balance, VoucherPayment.isBackup, " +
                "VoucherPayment.is_advance, VoucherPayment.license_key, VoucherPayment.unique_id, " +
                "VoucherPayment.is_rounding, VoucherPayment.location_id, VoucherPayment.bill_type, " +
                "VoucherPayment.pg_code, VoucherPayment.is_surcharge, VoucherPayment.default_surcharge_value, " +
                "VoucherPayment.initial_payment_type, PO.loyalty_enable, PO.cash_drawer_enable, " +
                "VoucherPayment.payment_method_name " +
                "FROM VoucherPayment " +
                "LEFT JOIN paymentOption AS PO " +
                "ON VoucherPayment.PaymentType = PO.paymentMethod " +
                "WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND is_advance = 0 ";

        Log.d(TAG, "_getPaymentMethodsByInvoiceNumber_ " + query);

        List<PaymentMethod> paymentMethods = DataBase2.getPaymentMethodSimple(database, query);
        DatabaseManager.getInstance().closeDatabase();

        return paymentMethods;
    }

    /**
     * Counts item rows with a non-null code. For InvoiceTemp the filter is dropped and the whole
     * cart is counted; otherwise only rows whose invoiceNumCol equals tempID count. For example,
     * two coded voucher lines on a receipt return 2.
     */
    private static int getNumberOfVoucherItems(SQLiteDatabase db, String tempID, String tableName, String invoiceNumCol) {

        String query = " WHERE " + invoiceNumCol + " = " + DatabaseUtils.sqlEscapeString(tempID) ;
        String qry1 = "SELECT COUNT(code) AS qty FROM "
                + tableName + (tableName.equals("InvoiceTemp") ? "" : query);
        Log.d(TAG, "_getNumberOfItems_ " + qry1);
        int numOfItems = 0;
        Cursor cursor1 = db.rawQuery(qry1, null);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            numOfItems = cursor1.getInt(cursor1.getColumnIndexOrThrow("qty"));
        }

        cursor1.close();
        return numOfItems;
    }

    /**
     * Returns full receipts whose InvoiceDate falls in the range, bounds included, newest first.
     * The inner join with GROUP BY yields one row per receipt that has at least one item, so
     * receipts without items are left out.
     */
    public static List<Receipt1> getAllVoucherReceipt(String fromDate, String toDate) {

        // InvoiceDate holds fixed-width yyyy-MM-dd text, so the BETWEEN string comparison orders
        // days correctly.
        String queryReceipts = "SELECT * FROM VoucherReceipt JOIN VoucherReceiptItem"
                + " ON VoucherReceipt.receiptNumber = VoucherReceiptItem.receiptNumber" +
                " WHERE VoucherReceipt.InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " AND " + DatabaseUtils.sqlEscapeString(toDate) +
                " GROUP BY VoucherReceipt.receiptNumber ORDER BY VoucherReceipt.date_time DESC";


        return getVoucherReceiptListSimple(queryReceipts);
    }

    /**
     * Turns every row of the query into a full receipt through getVoucherReceiptSimple on the one
     * connection opened here, then closes the cursor and the connection. An empty result gives an
     * empty list.
     */
    private static List<Receipt1> getVoucherReceiptListSimple(String query) {
        List<Receipt1> receiptList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(query, null);
        {
            if (cursor.getCount() > 0) {
                Receipt1 receipt1;
                cursor.moveToFirst();
                do {
                    receipt1 = getVoucherReceiptSimple(database, cursor);
                    receiptList.add(receipt1);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return receiptList;
    }

    /**
     * Turns each row into a ReceiptItem1 marked as voucher, with its quantity fixed at 1. The
     * query may be the header-item join or a plain item select, since only item columns are read.
     */
    private static List<ReceiptItem1> getVoucherItemListSimple(SQLiteDatabase database, String query, String num) {
        Log.d(TAG, "_getVoucherItemListSimple_ queryReceiptItems = " + query);
        Cursor itemsCursor = database.rawQuery(query, null);
        List<ReceiptItem1> itemList = new ArrayList<>();
        Log.d(TAG, "_getVoucherItemListSimple_" + "getCount " + itemsCursor.getCount());
        if (itemsCursor.getCount() > 0) {
            itemsCursor.moveToFirst();
            do {
                String originalLineNo = getString(itemsCursor, "originalLineNumber");

                ReceiptItem1 item = new ReceiptItem1();
                item.setIsVoucher(true);
                item.setId(getInt(itemsCursor, "id"));
                item.setProductName(getString(itemsCursor, "name"));
                item.setProductCode(getString(itemsCursor, "code"));
                item.setSelectedQuantity(1);
                item.setItemPrice(getDouble(itemsCursor, "price"));
                item.setMainInvoiceNumber(getString(itemsCursor, "receiptNumber"));
                item.setOriginalLineNo(originalLineNo);
                itemList.add(item);

            } while (itemsCursor.moveToNext());
        }

        itemsCursor.close();
        return itemList;
    }

    /**
     * GROUP BY originalLineNumber returns one row per line number, so several stored rows of the
     * same line print once.
     */
    public static List<ReceiptItem1> getShrinkVoucherReceiptItemListToPrint(SQLiteDatabase db, String mainInvoiceNumber) {
        String queryReceiptItems = "SELECT * FROM VoucherReceiptItem"
                + " WHERE " + "receiptNumber" + " = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " GROUP BY originalLineNumber";

        Log.d(TAG, "_getShrinkItemListToPrint_ " + queryReceiptItems);
        return getVoucherItemListSimple(db, queryReceiptItems, mainInvoiceNumber);
    }


    /**
     * Searches by free text alone, without date or cashier filters; the text search caps the
     * result at 25 rows.
     */
    public static List<Receipt1> getVoucherReceiptListHeaders(String mainInvoiceNumber) {
        return getVoucherReceiptListHeaders("", "", "", mainInvoiceNumber);
    }

    public static List<Receipt1> getVoucherReceiptListHeadersByCashier(String cashierName ,String mainInvoiceNumber) {
        return getVoucherReceiptListHeaders("", "", mainInvoiceNumber, cashierName);
    }

    /**
     * Filters by date range only. Both bounds must be non-empty for the filter to apply.
     */
    public static List<Receipt1> getVoucherReceiptListHeaders(String fromDate, String toDate) {
        return getVoucherReceiptListHeaders(fromDate, toDate, "", "");
    }

    /**
     * Filters by date range plus cashier name, and each filter is skipped when its strings are
     * empty.
     */
    public static List<Receipt1> getVoucherReceiptListHeaders(String fromDate, String toDate, String cashierName) {
        return getVoucherReceiptListHeaders(fromDate, toDate, cashierName, "");
    }

    /**
     * Each argument is a filter that applies only when non-empty. The WHERE clause is built step
     * by step, and a non-empty search text also adds LIMIT 25.
     */
    private static List<Receipt1> getVoucherReceiptListHeaders(String fromDate, String toDate, String cashierName, String mainInvoiceNumber) {
        String where = "";
        String limit = "";

        // Both dates are required: if either one is empty, the date filter is dropped entirely
        // rather than left open-ended.
        if (!fromDate.isEmpty() && !toDate.isEmpty()) {
            where = " WHERE " + "InvoiceDate" + " BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " AND " + DatabaseUtils.sqlEscapeString(toDate);
        }

        // The clause starts with WHERE when no earlier condition exists; otherwise the cashier
        // condition is appended after AND.
        if (!cashierName.isEmpty()) {
            where = where.isEmpty() ? where + "WHERE " : where + " AND";
            where = where + " cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }

        // The search text is matched anywhere inside the customer's first name, last name, both
        // names joined by a space, phone, customer code or the receipt number.
        if (!mainInvoiceNumber.isEmpty()) {
            where = where.isEmpty() ? where + "WHERE " : where + " AND";
            // Single quotes are stripped before the text is wrapped in % wildcards and escaped, so
            // ab'c is searched as abc.
            mainInvoiceNumber = mainInvoiceNumber.replace("'", "");
            String pattern = DatabaseUtils.sqlEscapeString("%" + mainInvoiceNumber + "%");
            where =  where + " (" +
                    "Customer.customer_name || \" \" || Customer.customer_lname LIKE " + pattern +
                    " OR Customer.customer_name LIKE " + pattern +
                    " OR Customer.customer_lname LIKE " + pattern +
                    " OR Customer.phone LIKE " + pattern +
                    " OR Customer.customer_code LIKE " + pattern +
                    " OR VoucherReceipt.receiptNumber LIKE " + pattern + ")";
            limit = "LIMIT 25";
        }

        // The aliases are the column names that the header mapper reads. The left join keeps
        // receipts whose customer row is missing, with null customer fields.
        String queryReceipts = "SELECT receiptNumber AS MainInvoiceNumber"
                + ", total AS InvoiceTotal, "
                + "date_time AS customizeTime, "
                + "receiptNumber AS invoice_number_reference, "
                + "VoucherReceipt.isBackup AS isBackup, Customer.customer_name AS customer_name"
                + ", Customer.customer_id AS customer_id"
                + " FROM VoucherReceipt"
                + " LEFT JOIN Customer ON VoucherReceipt.CustomerID"
                + " = Customer.customer_id " + where
                + " GROUP BY VoucherReceipt.receiptNumber"
                + " ORDER BY VoucherReceipt.date_time DESC "
                + limit;


        Log.d(TAG, "_getVoucherReceiptListHeaders_ " + queryReceipts);
        return getVoucherReceiptListHeadersSimple(queryReceipts);
    }

    /**
     * Lists the 25 newest voucher receipts of one customer. The filter on Customer.customer_id,
     * applied after the left join, keeps only receipts whose customer row exists.
     */
    public static List<Receipt1> getVoucherReceiptListByCustomerID(String customerID) {

        String where = "WHERE Customer.customer_id = " + DatabaseUtils.sqlEscapeString(customerID) + " ";

        String queryReceipts = "SELECT receiptNumber AS MainInvoiceNumber"
                + ", total AS InvoiceTotal, "
                + "date_time AS customizeTime, "
                + "receiptNumber AS invoice_number_reference,"
                + "VoucherReceipt.isBackup,Customer.customer_name"
                + ", Customer.customer_id"
                + " FROM VoucherReceipt"
                + " LEFT JOIN Customer ON VoucherReceipt.CustomerID"
                + " = Customer.customer_id "
                + where
                + " ORDER BY date_time DESC LIMIT 25";


        Log.d(TAG, "_getVoucherReceiptListHeaders_ " + queryReceipts);
        return getVoucherReceiptListHeadersSimple(queryReceipts);
    }

    /**
     * Maps every row to a header-only receipt on a connection opened and closed here, and returns
     * an empty list for no rows.
     */
    private static List<Receipt1> getVoucherReceiptListHeadersSimple(String queryReceipts) {
        List<Receipt1> receiptList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(queryReceipts, null);
        if (cursor.getCount() > 0) {
            Receipt1 receipt;
            cursor.moveToFirst();
            do {
                receipt = getVoucherReceiptListHeaders(cursor);
                receiptList.add(receipt);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return receiptList;
    }

    /**
     * Creates a header-only receipt flagged as a voucher receipt, with a customer that holds just
     * name and id. CreditNoteStatus is not among the selected columns, so the helper's fallback
     * sets it to 0.
     */
    private static Receipt1 getVoucherReceiptListHeaders(Cursor cursor) {
        Receipt1 receipt = new Receipt1();
        receipt.setIsVoucherReceipt(true);
        receipt.setMainInvoiceNumber(getString(cursor, "MainInvoiceNumber"));
        receipt.setReceiptTotal(getDouble(cursor, "InvoiceTotal"));
        receipt.setInvoiceNumberReference(getString(cursor, "invoice_number_reference"));
        receipt.setDateTime(getString(cursor, "customizeTime"));
        receipt.setIsBackup(getInt(cursor, "isBackup"));
        receipt.setCreditNoteStatus(getInt(cursor, "CreditNoteStatus"));

        Customer1 customer = new Customer1();
        customer.setCustomerFirstName(getString(cursor, "customer_name"));
        customer.setCustomerId(getString(cursor, "customer_id"));

        receipt.setCustomer(customer);

        return receipt;
    }

    /**
     * Returns the full receipt for one invoice number, or null when no row joins, which includes a
     * receipt with no item rows. The cast holds because getVoucherReceiptSimple always creates an
     * OpenBillReceipt.
     */
    public static OpenBillReceipt getVoucherReceiptByMainInvoiceNumber(String mainInvoiceNumber) {
        OpenBillReceipt receipt = null;

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = "SELECT * FROM VoucherReceipt JOIN VoucherReceiptItem"
                + " ON VoucherReceipt.receiptNumber = VoucherReceiptItem.receiptNumber"
                + " WHERE VoucherReceipt.receiptNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        Log.d(TAG, "_getVoucherReceiptByMainInvoiceNumber_ " + query);

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            receipt = (OpenBillReceipt) getVoucherReceiptSimple(database, cursor);
        }

        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return receipt;
    }

    /**
     * Collects up to 500 VoucherReceipt rows still marked isBackup = 0, through the
     * DatabaseManager instance tied to the given helper, and copies them field by field into
     * upload models.
     */
    public static ArrayList<VoucherReceipt> getAllVoucherReceipts(SQLiteOpenHelper openDBHelper) {
        ArrayList<VoucherReceipt> voucherReceiptList = new ArrayList<>();

        String queryInner = "SELECT * FROM VoucherReceipt WHERE " + "isBackup" + " = 0 Limit 500";

        Log.d(TAG, "_getAllVoucherReceipts_ " + queryInner);

        Cursor cursor = DatabaseManager.getInstance(openDBHelper).openDatabase().rawQuery(queryInner,null);
        Log.d(TAG,"_getAllVoucherReceipts_ count:"+cursor.getCount());

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // getColumnIndex returns -1 for a column that is absent, so these reads rely on
                // the table having every listed column.
                String id                      = cursor.getString(cursor.getColumnIndex("id"));
                double invoice_total           = cursor.getDouble(cursor.getColumnIndex("total"));
                String invoice_date            = cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                String invoice_customer_id     = cursor.getString(cursor.getColumnIndex("CustomerID"));
                String date_time               = cursor.getString(cursor.getColumnIndex("date_time"));
                String main_invoice_number     = cursor.getString(cursor.getColumnIndex("receiptNumber"));
                String invoice_cashier_name    = cursor.getString(cursor.getColumnIndex("cashierName"));
                String emp_id                  = cursor.getString(cursor.getColumnIndex("emp_id"));
                String license_key             = cursor.getString(cursor.getColumnIndex("license_key"));

                VoucherReceipt voucherReceipt = new VoucherReceipt();
                voucherReceipt.setTableId(id);
                voucherReceipt.setTerminalKey(license_key);
                voucherReceipt.setInvoiceMainNumber(main_invoice_number);
                voucherReceipt.setInvoiceCustomerId(invoice_customer_id);
                voucherReceipt.setEmpId(emp_id);
                voucherReceipt.setInvoiceCashierName(invoice_cashier_name);
                voucherReceipt.setInvoiceTotal(invoice_total);
                voucherReceipt.setInvoiceDate(invoice_date);
                voucherReceipt.setInvoiceDateTime(date_time);
                voucherReceiptList.add(voucherReceipt);

            } while (cursor.moveToNext());
            // Both branches close the cursor and the connection, so the list is returned with
            // nothing left open.
            cursor.close();
            DatabaseManager.getInstance(openDBHelper).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(openDBHelper).closeDatabase();
        }
        return voucherReceiptList;
    }

    /**
     * Same batch pattern for VoucherReceiptItem rows not yet backed up, at most 500 per call,
     * opened through the given helper.
     */
    public static ArrayList<VoucherReceiptItem> getAllVoucherReceiptItems(SQLiteOpenHelper openDBHelper) {
        ArrayList<VoucherReceiptItem> voucherReceiptItemList = new ArrayList<>();

        String queryInner = "SELECT * FROM VoucherReceiptItem WHERE " + "isBackup" + "=0 Limit 500";
        Log.d(TAG, "_getAllVoucherReceiptItems_ " + queryInner);

        Cursor cursor = DatabaseManager.getInstance(openDBHelper).openDatabase().rawQuery(queryInner,null);
        Log.d(TAG,"_getAllVoucherReceiptItems_ count:"+cursor.getCount());

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id                    = cursor.getString(cursor.getColumnIndex("id"));
                String license_key           = cursor.getString(cursor.getColumnIndex("license_key"));
                String invoice_main_no       = cursor.getString(cursor.getColumnIndex("receiptNumber"));
                String invoice_line_no       = cursor.getString(cursor.getColumnIndex("originalLineNumber"));
                String invoice_voucher_code  = cursor.getString(cursor.getColumnIndex("code"));
                String invoice_voucher_name  = cursor.getString(cursor.getColumnIndex("name"));
                double invoice_voucher_price = cursor.getDouble(cursor.getColumnIndex("price"));
                String date_time             = cursor.getString(cursor.getColumnIndex("date_time"));

                VoucherReceiptItem voucherReceiptItem = new VoucherReceiptItem();
                voucherReceiptItem.setTableId(id);
                voucherReceiptItem.setTerminalKey(license_key);
                voucherReceiptItem.setInvoiceMainNumber(invoice_main_no);
                voucherReceiptItem.setInvoiceLineNo(invoice_line_no);
                voucherReceiptItem.setInvoiceVoucherCode(invoice_voucher_code);
                voucherReceiptItem.setInvoiceVoucherName(invoice_voucher_name);
                voucherReceiptItem.setInvoiceVoucherPrice(invoice_voucher_price);
                voucherReceiptItem.setInvoiceDateTime(date_time);

                voucherReceiptItemList.add(voucherReceiptItem);

            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(openDBHelper).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(openDBHelper).closeDatabase();
        }
        return voucherReceiptItemList;
    }

    /**
     * Column readers that log the error and return a default (0, an empty string or 0.0) instead
     * of throwing, so a query that lacks a column still maps.
     */
    private static int getInt(Cursor cr, String colName){
        try{
            return cr.getInt(cr.getColumnIndexOrThrow(colName));
        } catch (Exception e){
            Log.d(TAG,"_getInt_ "+e.toString());
            return 0;
        }
    }

    private static String getString(Cursor cr, String colName){
        try{
            return cr.getString(cr.getColumnIndexOrThrow(colName));
        } catch (Exception e){
            Log.d(TAG,"_getString_ "+e.toString());
            return "";
        }
    }

    private static double getDouble(Cursor cr, String colName){
        try{
            return cr.getDouble(cr.getColumnIndexOrThrow(colName));
        } catch (Exception e){
            Log.d(TAG,"_getDouble_ "+e.toString());
            return 0.0;
        }
    }

    /**
     * Returns up to 500 VoucherPayment rows with isBackup = 0, read through the given helper for
     * upload.
     */
    public static ArrayList<VoucherPaymentData> getAllVoucherPaymentDataForUpload(SQLiteOpenHelper openDBHelper) {
        String queryReceipts = "SELECT * FROM VoucherPayment"
                + " WHERE " + "isBackup" + " = 0 Limit 500";
        return getVoucherPaymentListSimple(queryReceipts,openDBHelper);
    }

    private static ArrayList<VoucherPaymentData> getVoucherPaymentListSimple(String query, SQLiteOpenHelper openDBHelper) {
        ArrayList<VoucherPaymentData> paymentList       = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance(openDBHelper).openDatabase();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                VoucherPaymentData paymentData  = getVoucherPaymentObjectSimple(cursor);
                paymentList.add(paymentData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(openDBHelper).closeDatabase();
        return paymentList;
    }

    /**
     * Copies every stored payment column into an upload object, including the fixed
     * is_restructuring and version_code values written at save time.
     */
    private static VoucherPaymentData getVoucherPaymentObjectSimple(Cursor cursor) {
        VoucherPaymentData paymentData = new VoucherPaymentData();

        // id and flag_delete are read as strings and parsed, so a NULL or non-numeric value throws
        // NumberFormatException and stops the whole batch.
        paymentData.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
        paymentData.paymentMethodId = cursor.getString(cursor.getColumnIndex("PaymentType"));
        paymentData.setPaymentMethodName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
        paymentData.setPayAmount(cursor.getDouble(cursor.getColumnIndex("Amount")));
        paymentData.setBalance(cursor.getDouble(cursor.getColumnIndex("Balance")));
        paymentData.setMainInvoiceNumber(cursor.getString(cursor.getColumnIndex("InvoiceNumber")));
        paymentData.dateTime = cursor.getString(cursor.getColumnIndex("DateTime"));
        paymentData.deleteFlag = Integer.parseInt(cursor.getString(cursor.getColumnIndex("flag_delete")));
        paymentData.setPaymentReference(cursor.getString(cursor.getColumnIndex("PaymentReference")));
        paymentData.createUser = cursor.getString(cursor.getColumnIndex("Cashier"));
        paymentData.setIsAdvance(cursor.getInt(cursor.getColumnIndex("is_advance")));
        paymentData.setLicenseKey(cursor.getString(cursor.getColumnIndex("license_key")));
        paymentData.setUniqueId(cursor.getString(cursor.getColumnIndex("unique_id")));
        paymentData.setIsRounding(cursor.getInt(cursor.getColumnIndex("is_rounding")));
        paymentData.setLocationId(cursor.getString(cursor.getColumnIndex("location_id")));
        paymentData.setBillType(cursor.getInt(cursor.getColumnIndex("bill_type")));
        paymentData.setPgCode(cursor.getString(cursor.getColumnIndex("pg_code")));
        paymentData.setDefaultSurchargeValue(cursor.getDouble(cursor.getColumnIndex("default_surcharge_value")));
        paymentData.setIsSurcharge(cursor.getInt(cursor.getColumnIndex("is_surcharge")));
        paymentData.setInitialPaymentType(cursor.getString(cursor.getColumnIndex("initial_payment_type")));
        paymentData.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
        paymentData.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));

        return paymentData;
    }

    /**
     * Empties the cart through DataBase2.clearTempTables on a connection opened and closed here.
     */
    public static void clearCart() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        DataBase2.clearTempTables(database);
        DatabaseManager.getInstance().closeDatabase();
    }
}
