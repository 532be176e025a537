package com.norvenex.util;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.models.AlternativeCurrencyWiseSale;
import com.norvenex.models.ComboItem;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.LoyaltyProgram;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.ReceiptPoint;
import com.valvovo.feature.credit_topup.domain.model.ReceiptCreditRedeem;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {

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
                contentValues.put("invoice_amount", receipt.getReceiptTotal());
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
}
