/*
 * Carries one invoice upload as a flat bean of String fields, each serialized by Gson under the
 * key in its @SerializedName annotation. Besides invoice, the keys name many related record groups
 * such as payment, credit_note, cash_transaction, tax, add-on, dual pricing and voucher entries.
 * Every group is a single String, so the caller turns each group into text first, and Gson embeds
 * it as an escaped JSON string. The key, backup_id and location_id fields sit alongside action, as
 * in UploadCustomerRequest. The object is built empty, filled by setters and then passed to Gson;
 * no field depends on another inside the class.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class UploadInvoiceRequest {

    @SerializedName("action")
    private String action;

    /**
     * This shares its key name with UploadCustomerRequest. The class neither produces nor checks
     * the value, so whatever the caller sets is sent.
     */
    @SerializedName("key")
    private String key;

    @SerializedName("backup_id")
    private String backupId;

    @SerializedName("location_id")
    private String locationId;

    /**
     * The Java name invoiceReservations drops the word selected that the JSON key
     * invoice_selected_reservations carries. When matching payloads, search by the key, not the
     * field name.
     */
    @SerializedName("invoice_selected_reservations")
    private String invoiceReservations;

    /**
     * This holds the main invoice body as text. Gson escapes any quotes in it, so a JSON document
     * set here arrives as a string value: {"a":1} is written as "{\"a\":1}".
     */
    @SerializedName("invoice")
    private String invoice;

    @SerializedName("credit_settlements")
    private String creditSettlements;

    @SerializedName("payment")
    private String payment;

    @SerializedName("credit_note")
    private String creditNote;

    @SerializedName("cash_transaction")
    private String cashTransaction;

    @SerializedName("other_tax")
    private String otherTax;

    @SerializedName("kot_transactions")
    private String kotTransactions;

    @SerializedName("advance_invoice")
    private String advanceInvoice;

    @SerializedName("split_payment")
    private String splitPayment;

    /**
     * Loyalty points are a String too, so a count such as 25 is sent as "25". No numeric parsing
     * or range check happens here.
     */
    @SerializedName("loyalty_points")
    private String loyaltyPoints;

    @SerializedName("composite_sale")
    private String compositeSale;

    @SerializedName("invoice_addons")
    private String invoiceAddons;

    /**
     * This is a separate key from cash_transaction. Both can be set on one request, and nothing
     * here checks that they are consistent with each other.
     */
    @SerializedName("cash_transaction_delete")
    private String cashTransactionDelete;

    @SerializedName("combo_sale")
    private String comboSale;

    @SerializedName("invoice_tax")
    private String invoiceTax;

    /**
     * Signature data is held as a String, so any binary content has to be turned into text before
     * it is set.
     */
    @SerializedName("invoice_customer_signatures")
    private String invoiceCustomerSignatures;

    /**
     * This and the next four keys all carry dual_pricing, but their word order varies:
     * invoice_dual_pricing_discount and invoice_discount_dual_pricing pair the same words in
     * opposite order. Copying a key by pattern therefore easily targets the wrong one.
     */
    @SerializedName("invoice_dual_pricing")
    private String invoiceDualPricing;

    @SerializedName("invoice_dual_pricing_discount")
    private String invoiceDualPricingDiscount;

    @SerializedName("invoice_tax_dual_pricing")
    private String invoiceTaxDualPricing;

    @SerializedName("invoice_discount_dual_pricing")
    private String invoiceDiscountDualPricing;

    @SerializedName("invoice_addons_dual_pricing")
    private String invoiceAddonsDualPricing;

    @SerializedName("invoice_alternative_sales")
    private String invoiceAlternativeSales;

    /**
     * The four voucher_* fields form their own group: header, items, payment and invoice numbers.
     * Like the rest, they are independent Strings, so sending only some of them is not prevented
     * here.
     */
    @SerializedName("voucher_header_data")
    private String voucherHeaderData;

    @SerializedName("voucher_items_data")
    private String voucherItemsData;

    @SerializedName("voucher_payment_data")
    private String voucherPaymentData;

    @SerializedName("voucher_invoice_numbers_data")
    private String voucherInvoiceNumbersData;


    /**
     * Gson works on the fields directly and does not call these accessors. They exist for Java
     * callers and add no conversion.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getInvoiceReservations() {
        return invoiceReservations;
    }

    public void setInvoiceReservations(String invoiceReservations) {
        this.invoiceReservations = invoiceReservations;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getCreditSettlements() {
        return creditSettlements;
    }

    public void setCreditSettlements(String creditSettlements) {
        this.creditSettlements = creditSettlements;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getCreditNote() {
        return creditNote;
    }

    public void setCreditNote(String creditNote) {
        this.creditNote = creditNote;
    }

    public String getCashTransaction() {
        return cashTransaction;
    }

    public void setCashTransaction(String cashTransaction) {
        this.cashTransaction = cashTransaction;
    }

    public String getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(String otherTax) {
        this.otherTax = otherTax;
    }

    public String getKotTransactions() {
        return kotTransactions;
    }

    public void setKotTransactions(String kotTransactions) {
        this.kotTransactions = kotTransactions;
    }

    public String getAdvanceInvoice() {
        return advanceInvoice;
    }

    public void setAdvanceInvoice(String advanceInvoice) {
        this.advanceInvoice = advanceInvoice;
    }

    public String getSplitPayment() {
        return splitPayment;
    }

    public void setSplitPayment(String splitPayment) {
        this.splitPayment = splitPayment;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getCompositeSale() {
        return compositeSale;
    }

    public void setCompositeSale(String compositeSale) {
        this.compositeSale = compositeSale;
    }

    public String getInvoiceAddons() {
        return invoiceAddons;
    }

    public void setInvoiceAddons(String invoiceAddons) {
        this.invoiceAddons = invoiceAddons;
    }

    public String getCashTransactionDelete() {
        return cashTransactionDelete;
    }

    public void setCashTransactionDelete(String cashTransactionDelete) {
        this.cashTransactionDelete = cashTransactionDelete;
    }

    public String getComboSale() {
        return comboSale;
    }

    public void setComboSale(String comboSale) {
        this.comboSale = comboSale;
    }

    public String getInvoiceTax() {
        return invoiceTax;
    }

    public void setInvoiceTax(String invoiceTax) {
        this.invoiceTax = invoiceTax;
    }

    public String getInvoiceCustomerSignatures() {
        return invoiceCustomerSignatures;
    }

    public void setInvoiceCustomerSignatures(String invoiceCustomerSignatures) {
        this.invoiceCustomerSignatures = invoiceCustomerSignatures;
    }

    public String getInvoiceDualPricing() {
        return invoiceDualPricing;
    }

    public void setInvoiceDualPricing(String invoiceDualPricing) {
        this.invoiceDualPricing = invoiceDualPricing;
    }

    public String getInvoiceDualPricingDiscount() {
        return invoiceDualPricingDiscount;
    }

    public void setInvoiceDualPricingDiscount(String invoiceDualPricingDiscount) {
        this.invoiceDualPricingDiscount = invoiceDualPricingDiscount;
    }

    public String getInvoiceTaxDualPricing() {
        return invoiceTaxDualPricing;
    }

    public void setInvoiceTaxDualPricing(String invoiceTaxDualPricing) {
        this.invoiceTaxDualPricing = invoiceTaxDualPricing;
    }

    public String getInvoiceDiscountDualPricing() {
        return invoiceDiscountDualPricing;
    }

    public void setInvoiceDiscountDualPricing(String invoiceDiscountDualPricing) {
        this.invoiceDiscountDualPricing = invoiceDiscountDualPricing;
    }

    public String getInvoiceAddonsDualPricing() {
        return invoiceAddonsDualPricing;
    }

    public void setInvoiceAddonsDualPricing(String invoiceAddonsDualPricing) {
        this.invoiceAddonsDualPricing = invoiceAddonsDualPricing;
    }

    public String getInvoiceAlternativeSales() {
        return invoiceAlternativeSales;
    }

    public void setInvoiceAlternativeSales(String invoiceAlternativeSales) {
        this.invoiceAlternativeSales = invoiceAlternativeSales;
    }

    public String getVoucherHeaderData() {
        return voucherHeaderData;
    }

    public void setVoucherHeaderData(String voucherHeaderData) {
        this.voucherHeaderData = voucherHeaderData;
    }

    public String getVoucherItemsData() {
        return voucherItemsData;
    }

    public void setVoucherItemsData(String voucherItemsData) {
        this.voucherItemsData = voucherItemsData;
    }

    public String getVoucherPaymentData() {
        return voucherPaymentData;
    }

    public void setVoucherPaymentData(String voucherPaymentData) {
        this.voucherPaymentData = voucherPaymentData;
    }

    public String getVoucherInvoiceNumbersData() {
        return voucherInvoiceNumbersData;
    }

    /**
     * Like the others, the last setter stores the given value as is. Leaving any field unset keeps
     * it null, which default Gson output omits rather than writing null.
     */
    public void setVoucherInvoiceNumbersData(String voucherInvoiceNumbersData) {
        this.voucherInvoiceNumbersData = voucherInvoiceNumbersData;
    }

}
