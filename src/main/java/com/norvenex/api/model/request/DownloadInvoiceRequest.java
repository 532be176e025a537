/*
 * Collects the filters and id sets of an invoice download request into one Gson-mapped bean, where
 * each @SerializedName fixes the JSON key sent. Most fields are Strings, including the flags
 * is_filter and is_centralise, while is_all_data_sync_enable and is_dual_pricing_enable are ints.
 * Setters store values as given, and only getAction and getKey change a value on the way out,
 * turning null into an empty string.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class DownloadInvoiceRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

    @SerializedName("location_id")
    private String locationId;

    /**
     * A String, not an int like is_all_data_sync_enable, so the text the caller sets is sent
     * exactly as given.
     */
    @SerializedName("is_filter")
    private String isFilter;

    /**
     * Serialized under the key fiter_type exactly as written; the Java name filterType has no
     * effect on the JSON.
     */
    @SerializedName("fiter_type")
    private String filterType;

    /**
     * Another String flag; its allowed values are not checked in this class.
     */
    @SerializedName("is_centralise")
    private String isCentralise;

    /**
     * One String holds all other terminal keys, so a caller with several keys must combine them
     * into this single value.
     */
    @SerializedName("other_terminal_keys")
    private String otherTerminalKeys;

    /**
     * Holds one invoice number; the separate field multipleInvoiceNumbers carries the
     * multiple_invoice_main_numbers key.
     */
    @SerializedName("invoice_main_number")
    private String invoiceMainNumber;

    @SerializedName("customer_id")
    private String customerId;

    /**
     * Start and end dates are plain strings; neither their format nor their order is checked here.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("filter_receipt_type")
    private String filterReceiptType;

    /**
     * Each *_ids field from here on is a single String, so the caller builds the text for each id
     * set; nothing in this class splits, joins or validates it.
     */
    @SerializedName("invoice_ids")
    private String invoiceIds;

    @SerializedName("payment_ids")
    private String paymentIds;

    @SerializedName("credit_note_ids")
    private String creditNoteIds;

    @SerializedName("credit_settlement_ids")
    private String creditSettlementIds;

    @SerializedName("split_payment_ids")
    private String splitPaymentIds;

    @SerializedName("invoice_addon_ids")
    private String invoiceAddonIds;

    @SerializedName("invoice_advance_ids")
    private String invoiceAdvanceIds;

    @SerializedName("invoice_combo_ids")
    private String invoiceComboIds;

    @SerializedName("invoice_composite_ids")
    private String invoiceCompositeIds;

    @SerializedName("invoice_kot_ids")
    private String invoiceKotIds;

    @SerializedName("invoice_tax_ids")
    private String invoiceTaxIds;

    @SerializedName("credit_note_payment_ids")
    private String creditNotePaymentIds;

    @SerializedName("invoice_alternative_sales_table_ids")
    private String invoiceAlternativeSalesTableIds;

    /**
     * An int, so an unset flag is 0 rather than null, unlike the String fields around it.
     */
    @SerializedName("is_all_data_sync_enable")
    private int isAllDataSyncEnable;

    @SerializedName("multiple_invoice_main_numbers")
    private String multipleInvoiceNumbers;

    /**
     * Nothing in this class links the dual pricing id fields to is_dual_pricing_enable; each value
     * is set and sent on its own.
     */
    @SerializedName("invoice_dual_pricing_ids")
    private String invoiceDualPricingIDs;

    @SerializedName("is_dual_pricing_enable")
    private int isDualPricingEnable;

    @SerializedName("invoice_dual_pricing_discount_ids")
    private String invoiceDualPricingDiscountIDs;

    /**
     * A separate key from invoice_dual_pricing_discount_ids above; the word order differs, so the
     * two values must not be swapped when set.
     */
    @SerializedName("invoice_discount_dual_pricing_ids")
    private String invoiceDiscountDualPricingIDs;

    @SerializedName("invoice_tax_dual_pricing_ids")
    private String invoiceTaxDualPricingIDs;

    @SerializedName("invoice_addon_dual_pricing_ids")
    private String invoiceAddonDualPricingIDs;

    /**
     * The field keeps the JSON key spelling, while its accessors are named
     * getInvoiceReservationsIds and setInvoiceReservationsIds; search by both names when tracing
     * it.
     */
    @SerializedName("invoice_selected_reservation_ids")
    private String invoice_selected_reservation_ids;

    @SerializedName("voucher_sales_header_table_ids")
    private String voucherSalesHeaderTableIds;

    @SerializedName("voucher_sales_items_table_ids")
    private String voucherSalesItemsTableIds;

    @SerializedName("voucher_sales_payment_table_ids")
    private String voucherSalesPaymentTableIds;

    @SerializedName("invoice_tax_qr_signature_table_ids")
    private String invoiceTaxQRSignatureTableIds;


    public String getAction() {
        // Turns a null action into an empty string, so callers never get null here; the other
        // String getters return null when unset.
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        // Same null-to-empty rule as getAction, but setKey still stores null as given, so the
        // field itself can remain null.
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocationId() {
        // Returns the stored value, which is null if it was never set; there is no empty-string
        // default as for action and key.
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getIsCentralise() {
        return isCentralise;
    }

    public void setIsCentralise(String isCentralise) {
        this.isCentralise = isCentralise;
    }

    public String getOtherTerminalKeys() {
        return otherTerminalKeys;
    }

    public void setOtherTerminalKeys(String otherTerminalKeys) {
        this.otherTerminalKeys = otherTerminalKeys;
    }

    public String getInvoiceMainNumber() {
        return invoiceMainNumber;
    }

    public void setInvoiceMainNumber(String invoiceMainNumber) {
        this.invoiceMainNumber = invoiceMainNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFilterReceiptType() {
        return filterReceiptType;
    }

    public void setFilterReceiptType(String filterReceiptType) {
        this.filterReceiptType = filterReceiptType;
    }

    public String getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(String invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public String getPaymentIds() {
        return paymentIds;
    }

    public void setPaymentIds(String paymentIds) {
        this.paymentIds = paymentIds;
    }

    public String getCreditNoteIds() {
        return creditNoteIds;
    }

    public void setCreditNoteIds(String creditNoteIds) {
        this.creditNoteIds = creditNoteIds;
    }

    public String getCreditSettlementIds() {
        return creditSettlementIds;
    }

    public void setCreditSettlementIds(String creditSettlementIds) {
        this.creditSettlementIds = creditSettlementIds;
    }

    public String getSplitPaymentIds() {
        return splitPaymentIds;
    }

    public void setSplitPaymentIds(String splitPaymentIds) {
        this.splitPaymentIds = splitPaymentIds;
    }

    public String getInvoiceAddonIds() {
        return invoiceAddonIds;
    }

    public void setInvoiceAddonIds(String invoiceAddonIds) {
        this.invoiceAddonIds = invoiceAddonIds;
    }

    public String getInvoiceAdvanceIds() {
        return invoiceAdvanceIds;
    }

    public void setInvoiceAdvanceIds(String invoiceAdvanceIds) {
        this.invoiceAdvanceIds = invoiceAdvanceIds;
    }

    public String getInvoiceComboIds() {
        return invoiceComboIds;
    }

    public void setInvoiceComboIds(String invoiceComboIds) {
        this.invoiceComboIds = invoiceComboIds;
    }

    public String getInvoiceCompositeIds() {
        return invoiceCompositeIds;
    }

    public void setInvoiceCompositeIds(String invoiceCompositeIds) {
        this.invoiceCompositeIds = invoiceCompositeIds;
    }

    public String getInvoiceKotIds() {
        return invoiceKotIds;
    }

    public void setInvoiceKotIds(String invoiceKotIds) {
        this.invoiceKotIds = invoiceKotIds;
    }

    public String getInvoiceTaxIds() {
        return invoiceTaxIds;
    }

    public void setInvoiceTaxIds(String invoiceTaxIds) {
        this.invoiceTaxIds = invoiceTaxIds;
    }

    public String getCreditNotePaymentIds() {
        return creditNotePaymentIds;
    }

    public void setCreditNotePaymentIds(String creditNotePaymentIds) {
        this.creditNotePaymentIds = creditNotePaymentIds;
    }

    public String getInvoiceAlternativeSalesTableIds() {
        return invoiceAlternativeSalesTableIds;
    }

    public void setInvoiceAlternativeSalesTableIds(String invoiceAlternativeSalesTableIds) {
        this.invoiceAlternativeSalesTableIds = invoiceAlternativeSalesTableIds;
    }

    public int getIsAllDataSyncEnable() {
        // Returns 0 when never set, the int field's default.
        return isAllDataSyncEnable;
    }

    public void setIsAllDataSyncEnable(int isAllDataSyncEnable) {
        this.isAllDataSyncEnable = isAllDataSyncEnable;
    }

    public String getMultipleInvoiceNumbers() {
        // Reads the field that Gson writes under multiple_invoice_main_numbers.
        return multipleInvoiceNumbers;
    }

    public void setMultipleInvoiceNumbers(String multipleInvoiceNumbers) {
        this.multipleInvoiceNumbers = multipleInvoiceNumbers;
    }

    public String getInvoiceDualPricingIDs() {
        return invoiceDualPricingIDs;
    }

    public void setInvoiceDualPricingIDs(String invoiceDualPricingIDs) {
        this.invoiceDualPricingIDs = invoiceDualPricingIDs;
    }

    public int getIsDualPricingEnable() {
        return isDualPricingEnable;
    }

    public void setIsDualPricingEnable(int isDualPricingEnable) {
        this.isDualPricingEnable = isDualPricingEnable;
    }

    public String getInvoiceDualPricingDiscountIDs() {
        return invoiceDualPricingDiscountIDs;
    }

    public void setInvoiceDualPricingDiscountIDs(String invoiceDualPricingDiscountIDs) {
        this.invoiceDualPricingDiscountIDs = invoiceDualPricingDiscountIDs;
    }

    public String getInvoiceDiscountDualPricingIDs() {
        return invoiceDiscountDualPricingIDs;
    }

    public void setInvoiceDiscountDualPricingIDs(String invoiceDiscountDualPricingIDs) {
        this.invoiceDiscountDualPricingIDs = invoiceDiscountDualPricingIDs;
    }

    public String getInvoiceTaxDualPricingIDs() {
        return invoiceTaxDualPricingIDs;
    }

    public void setInvoiceTaxDualPricingIDs(String invoiceTaxDualPricingIDs) {
        this.invoiceTaxDualPricingIDs = invoiceTaxDualPricingIDs;
    }

    public String getInvoiceAddonDualPricingIDs() {
        return invoiceAddonDualPricingIDs;
    }

    public void setInvoiceAddonDualPricingIDs(String invoiceAddonDualPricingIDs) {
        this.invoiceAddonDualPricingIDs = invoiceAddonDualPricingIDs;
    }

    /**
     * The accessor name differs from both the field and its JSON key
     * invoice_selected_reservation_ids; both accessors use the field directly.
     */
    public String getInvoiceReservationsIds() {
        return invoice_selected_reservation_ids;
    }

    public void setInvoiceReservationsIds(String invoice_selected_reservation_ids) {
        this.invoice_selected_reservation_ids = invoice_selected_reservation_ids;
    }

    public String getVoucherSalesHeaderTableIds() {
        return voucherSalesHeaderTableIds;
    }

    public void setVoucherSalesHeaderTableIds(String voucherSalesHeaderTableIds) {
        this.voucherSalesHeaderTableIds = voucherSalesHeaderTableIds;
    }

    public String getVoucherSalesItemsTableIds() {
        return voucherSalesItemsTableIds;
    }

    public void setVoucherSalesItemsTableIds(String voucherSalesItemsTableIds) {
        this.voucherSalesItemsTableIds = voucherSalesItemsTableIds;
    }

    public String getVoucherSalesPaymentTableIds() {
        return voucherSalesPaymentTableIds;
    }

    public void setVoucherSalesPaymentTableIds(String voucherSalesPaymentTableIds) {
        this.voucherSalesPaymentTableIds = voucherSalesPaymentTableIds;
    }

    public String getInvoiceTaxQRSignatureTableIds() {
        return invoiceTaxQRSignatureTableIds;
    }

    public void setInvoiceTaxQRSignatureTableIds(String invoiceTaxQRSignatureTableIds) {
        this.invoiceTaxQRSignatureTableIds = invoiceTaxQRSignatureTableIds;
    }
}
