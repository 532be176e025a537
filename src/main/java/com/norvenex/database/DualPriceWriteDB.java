/*
 * Builds the value-tuple part of SQL INSERT statements that record a receipt's dual-pricing data:
 * per-item prices, discount payments, discounts, item add-ons, item taxes and fixed charges. Each
 * public constant holds an INSERT INTO ... VALUES prefix whose column list matches, position for
 * position, the tuples that one builder method produces, and a caller joins the prefix and the
 * returned string. Text values go through DatabaseUtils.sqlEscapeString, which quotes them and
 * doubles embedded single quotes, while numbers are appended as Java renders them. Apart from
 * insertFixedCharge, every builder first checks the shared ReceiptDynamicData dual-pricing flag
 * and returns an empty string unless it equals 1. Location, decimal places and app key come from
 * the ProfileData singleton at call time.
 */
package com.norvenex.database;

import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.models.Discount1;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.ItemTax;
import com.norvenex.models.Modifier;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.List;

/**
 * Has only static members and keeps no state, so each result depends only on the arguments and on
 * the two singletons read at the moment of the call.
 */
public class DualPriceWriteDB {
    private static final String TAG = "DualPriceWriteDB";
    /**
     * Nineteen columns. insertInvoiceDualPricing supplies one tuple in exactly this order, so
     * adding or moving a column means changing both together.
     */
    public static final String buildInsertQueryInvoiceDualPricing = "INSERT INTO invoice_dual_pricing(InvoiceNumber,originalLineNo,itemcode,ItemPrice,ItemCost,ItemQty," +
            " dual_pricing_value_type,dual_pricing_value" +
            ",is_composite,is_production,is_combo,subtotal,InvoiceTotal,invoice_date_time,cashierName,bill_type,version_code,location_id,license_key) VALUES ";

    /**
     * Eleven columns, filled in this order by insertInvoiceDualPricingDiscount.
     */
    public static final String buildInsertDualPricingDiscount = "INSERT INTO dual_pricing_discount_payment " +
            "(InvoiceNumber,unique_id,license_key,location_id,amount,payment_method,date_time,cashier,bill_type,version_code,payment_method_name) VALUES ";

    /**
     * Seventeen columns, filled by discountQueryBuilder. discount_value receives the calculated
     * discount amount, and discount_ref receives the discount's configured value.
     */
    public static final String buildInsertQueryInvoiceDiscountDualPricing =
            "INSERT INTO InvoiceDiscountDualPrice " +
                    "(invoiceNumber,plan_id,plan_name,discount_type," +
                    "discount_value,discount_ref,apply_to_invoice," +
                    "customer_on,isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type,is_restructuring,version_code,invoice_date_time) VALUES ";

    /**
     * Sixteen columns for insertInvoiceItemAddons. create_user takes the receipt's cashier, and
     * item_qty takes the parent item's selected quantity.
     */
    public static final String buildInsertQueryInvoiceItemAddonsDualPricing =
            "INSERT INTO InvoiceItemAddonsDualPrice " +
                    "(code,MainInvoiceNumber,cost," +
                    "price,date_time,isBackup," +
                    "status,create_user,qty,license_key,location_id,bill_type,originalLineNo,is_restructuring,version_code,item_qty) VALUES ";

    /**
     * Twenty columns, shared by insertInvoiceItemTax and insertFixedCharge. tax_value_type is the
     * literal 'Percentage' for item taxes and 'Value' for fixed charges.
     */
    public static final String buildInsertQueryInvoiceItemTaxDualPricing =
            "INSERT INTO InvoiceTaxDualPrice " +
                    "(tax_code,product_code,invoice_number," +
                    "tax_mode,is_vat,tax_percentage," +
                    "InvoiceDate,isBackup,itemTaxTotal,location_id,bill_type,originalLineNo,license_key,is_restructuring,version_code,invoice_date_time,tax_name,tax_value_type," +
                    "tax_after_add_other_tax, is_charge) VALUES ";

    /**
     * Returns one parenthesised tuple for a single receipt item, with no leading comma, so a
     * caller writing several items must place the commas between them itself. Item fields come
     * from receiptItem, while subtotal, grand total, date, cashier and bill type come from receipt
     * and repeat on every item's row.
     */
    public static String insertInvoiceDualPricing(Receipt1 receipt, ReceiptItem1 receiptItem){

        if(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1){
            // The dual-pricing value type and value are read from the current settings when the
            // tuple is built, not from the receipt. The taxable subtotal is rounded to the
            // profile's decimal places, but the grand total is appended as is. The constant after
            // bill type fills version_code.
            return "(" +
                    DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber()) +
                    "," +
                    DatabaseUtils.sqlEscapeString(receiptItem.getOriginalLineNo()) +
                    "," +
                    DatabaseUtils.sqlEscapeString(receiptItem.getProductCode()) +
                    "," +
                    (receiptItem.getItemDualPrice()) +
                    "," +
                    receiptItem.getItemCost() +
                    "," +
                    receiptItem.getSelectedQuantity() +
                    "," +
                    DatabaseUtils.sqlEscapeString(ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValueType()) +
                    "," +
                    ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValue() +
                    "," +
                    receiptItem.getIsComposite() + "," +
                    receiptItem.getIsProduction() + "," +
                    receiptItem.getIsCombo() + "," +
                    Utility.round(receipt.getReceiptDualPriceWrapper().getReceiptTaxableSubtotal(), ProfileData.getInstance().getDecimalPlaces()) + "," +
                    receipt.getReceiptDualPriceWrapper().getReceiptGrandTotal() + "," +
                    DatabaseUtils.sqlEscapeString(receipt.getDateTime()) + "," +
                    DatabaseUtils.sqlEscapeString(receipt.getCashier()) + "," +
                    receipt.getReceiptType() +
                    "," +
                    3235 +
                    "," +
                    DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()) +
                    "," +
                    DatabaseUtils.sqlEscapeString(receipt.getOriginalLicenseKey()) +
                    ")";
        }
        // With dual pricing off, the caller gets an empty string and has no row to insert.
        return "";
    }

    /**
     * Builds one tuple per entry in the receipt's dual-price discount list, joined by commas. Its
     * license_key column takes the profile's app key rather than a key passed in, unlike the other
     * list builders.
     */
    public static String insertInvoiceDualPricingDiscount(Receipt1 receipt){

        if(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1){

            StringBuilder queryBuilder = new StringBuilder();
            // Starts empty and becomes a comma after the first tuple, so two discounts give
            // "(…),(…)" with no trailing comma. An empty list gives an empty string, which after
            // the VALUES prefix would not form a complete statement, so a caller has to check for
            // it.
            String prefix = "";
            Log.d(TAG, "_insertInvoiceDualPricing_ "+receipt.getDualPriceDiscountList().size());
            // Loop through the discount payments for dual pricing
            for (DualPriceDiscountPayment discount : receipt.getDualPriceDiscountList()) {
                queryBuilder.append(prefix);
                queryBuilder.append("(");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getId())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID())).append(",");
                // The amount is appended as a bare number, without quotes.
                queryBuilder.append(discount.getAmount()).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPaymentMethodId())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getCashier())).append(",");
                queryBuilder.append(receipt.getReceiptType()).append(",");
                queryBuilder.append(3235).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPaymentMethodName()));
                queryBuilder.append(")");
                prefix = ",";
            }
            return queryBuilder.toString();
        }else{
            return "";
        }
    }

    /**
     * Joins discountQueryBuilder's tuples for every discount in the list, using the same
     * leading-comma scheme. The flag is checked here and again inside each discountQueryBuilder
     * call.
     */
    public static String insertBulkDiscount(String licenseKey , List<Discount1> dualPricingDiscountList, Receipt1 receipt){
        if(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            StringBuilder queryBuilder = new StringBuilder();
            String prefix = "";

            // Loop through the list to retrieve each Discount object
            for (Discount1 discount : dualPricingDiscountList) {
                queryBuilder.append(prefix);
                queryBuilder.append(discountQueryBuilder(licenseKey, discount, receipt));
                prefix = ",";
            }
            return queryBuilder.toString();
        }else{
            return "";
        }
    }

    /**
     * Produces a single InvoiceDiscountDualPrice tuple. It can be called alone for one discount or
     * through insertBulkDiscount for a list.
     */
    public static String discountQueryBuilder(String licenseKey , Discount1 discount, Receipt1 receipt) {
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber())).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanId())).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getPlanName())).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(discount.getDiscountType())).append(",");
            // The calculated amount comes first and the configured value second, matching
            // discount_value and then discount_ref.
            queryBuilder.append(discount.getCalculatedDiscountValue()).append(",");
            queryBuilder.append(discount.getDiscountValue()).append(",");
            queryBuilder.append(discount.getApplyToInvoice()).append(",");
            queryBuilder.append(discount.getCustomerOn()).append(",");
            // isBackup is always 0 for rows built here.
            queryBuilder.append("0").append(","); // isBackup
            queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID())).append(",");
            queryBuilder.append(receipt.getReceiptType()).append(","); // bill_type

            // A missing original line number is stored as an empty quoted string, so this column
            // never receives a null from this path.
            String originalLineNo = "";
            if (discount.getOriginalLineNo() != null) {
                originalLineNo = discount.getOriginalLineNo();
            }
            queryBuilder.append(DatabaseUtils.sqlEscapeString(originalLineNo)).append(",");

            queryBuilder.append(DatabaseUtils.sqlEscapeString(licenseKey)).append(","); // license key
            Log.d(TAG, "discountQueryBuilder_getDiscountRecordType "+discount.getDiscountRecordType());
            // The record type is appended unquoted, so it has to render as a bare SQL literal such
            // as a number.
            queryBuilder.append(discount.getDiscountRecordType()).append(","); // Discount record type
            // is_restructuring is always 1 here. The constant that follows fills version_code, and
            // the row ends with the receipt date-time.
            queryBuilder.append("1").append(","); //is_restructuring
            queryBuilder.append(3235).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime()));
            queryBuilder.append(")");
            return queryBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * One tuple per modifier of the given item, joined by commas. An item without modifiers yields
     * an empty string.
     */
    public static String insertInvoiceItemAddons(String licenseKey,Receipt1 receipt, ReceiptItem1 receiptItem){

        if(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1){
            StringBuilder queryBuilder = new StringBuilder();
            String prefix = "";

            // Loop through the modifier object for dual pricing
            for (Modifier modifier : receiptItem.getModifierList()) {
                queryBuilder.append(prefix);
                queryBuilder.append("(");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getCode())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber())).append(",");
                queryBuilder.append((modifier.getCost())).append(",");
                // Only the dual price is rounded to the profile's decimal places; the cost goes in
                // unrounded.
                queryBuilder.append(Utility.round(modifier.getDualPrice(), ProfileData.getInstance().getDecimalPlaces())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime())).append(",");
                queryBuilder.append("0").append(","); // isBackup
                // Status is always 1, and the cashier fills create_user next.
                queryBuilder.append("1").append(","); // status
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getCashier())).append(",");
                queryBuilder.append(modifier.getQty()).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID())).append(",");
                queryBuilder.append(receipt.getReceiptType()).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(modifier.getOriginalLineNo())).append(",");
                // Sets is_restructuring to 1, followed by the version_code constant.
                queryBuilder.append("1").append(",");
                queryBuilder.append(3235).append(",");
                // item_qty repeats the parent item's selected quantity on each modifier row,
                // alongside the modifier's own qty.
                queryBuilder.append(receiptItem.getSelectedQuantity());
                queryBuilder.append(")");

                prefix = ",";
            }

            return queryBuilder.toString();
        }else{
            return "";
        }
    }

    /**
     * One tuple per tax in the list the caller supplies, joined by commas. The taxes come from
     * that argument, not from the receipt.
     */
    public static String insertInvoiceItemTax(String licenseKey,Receipt1 receipt, List<ItemTax> receiptItemTaxes){

        if(ReceiptDynamicData.getInstance().getDualPricingEnable() == 1){

            StringBuilder queryBuilder = new StringBuilder();
            String prefix = "";

            // Loop through the item taxes for dual pricing
            for (ItemTax itemTax : receiptItemTaxes) {
                queryBuilder.append(prefix);
                queryBuilder.append("(");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(itemTax.getTaxCode())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(itemTax.getProductCode())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber())).append(",");
                queryBuilder.append(itemTax.getTaxMode()).append(",");
                queryBuilder.append(itemTax.getIsVat()).append(",");
                queryBuilder.append(itemTax.getTaxPercentage()).append(",");
                // InvoiceDate takes receipt.getDate(), while invoice_date_time further on takes
                // getDateTime().
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDate())).append(",");
                queryBuilder.append("0").append(","); // isBackup
                queryBuilder.append(itemTax.getItemTaxTotal()).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID())).append(",");
                queryBuilder.append(receipt.getReceiptType()).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(itemTax.getOriginalLineNumber())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",");
                queryBuilder.append("1").append(","); //is_restructuring
                queryBuilder.append(3235).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime())).append(",");
                queryBuilder.append(DatabaseUtils.sqlEscapeString(itemTax.getTaxName())).append(",");
                // Item taxes are always tagged as percentage-based in tax_value_type.
                queryBuilder.append(DatabaseUtils.sqlEscapeString("Percentage")).append(",");
                // Apply time fills tax_after_add_other_tax and the charge-or-tax flag fills
                // is_charge. Both are appended unquoted.
                queryBuilder.append(itemTax.getTaxApplyTime()).append(",");
                queryBuilder.append(itemTax.getIsChargeORTax());
                queryBuilder.append(")");
                prefix = ",";
            }

            return queryBuilder.toString();
        }else{
            return "";
        }
    }

    /**
     * Writes receipt-level fixed charges into the same InvoiceTaxDualPrice layout. It does not
     * read the dual-pricing flag, so it returns rows whenever the receipt has fixed charges and an
     * empty string when it has none.
     */
    public static String insertFixedCharge(String licenseKey, Receipt1 receipt){

        StringBuilder queryBuilder = new StringBuilder();
        String prefix = "";

        // Loop through the receipt's fixed charges
        for (ItemTax itemTax : receipt.getFixedCharges()) {
            queryBuilder.append(prefix);
            queryBuilder.append("(");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(itemTax.getTaxCode())).append(",");
            // A fixed charge carries no product here, so product_code is an empty quoted string.
            // originalLineNo is blanked the same way further down.
            queryBuilder.append(DatabaseUtils.sqlEscapeString("")).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getMainInvoiceNumber())).append(",");
            queryBuilder.append(itemTax.getTaxMode()).append(",");
            queryBuilder.append(itemTax.getIsVat()).append(",");
            queryBuilder.append(itemTax.getTaxPercentage()).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDate())).append(",");
            queryBuilder.append("0").append(","); // isBackup
            // The tax percentage also fills the itemTaxTotal position in these rows.
            queryBuilder.append(itemTax.getTaxPercentage()).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID())).append(",");
            queryBuilder.append(receipt.getReceiptType()).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString("")).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",");
            queryBuilder.append("1").append(","); //is_restructuring
            queryBuilder.append(3235).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(receipt.getDateTime())).append(",");
            queryBuilder.append(DatabaseUtils.sqlEscapeString(itemTax.getTaxName())).append(",");
            // Tagged 'Value' in tax_value_type, unlike the 'Percentage' used for item taxes.
            queryBuilder.append(DatabaseUtils.sqlEscapeString("Value")).append(",");
            queryBuilder.append(itemTax.getTaxApplyTime()).append(",");
            queryBuilder.append(itemTax.getIsChargeORTax());
            queryBuilder.append(")");
            prefix = ",";
        }

        return queryBuilder.toString();
    }
}
