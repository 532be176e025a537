/*
 * Carries one large request payload as a Gson-mapped bean, where every field is a String written
 * under the JSON key in its @SerializedName. The payload fields are opaque text filled by callers
 * through the setters; nothing here parses, validates or combines them. Several Java names differ
 * from their wire keys, so searching the code by field name will not find the JSON key, and the
 * reverse also holds. The getter and setter pairs are plain pass-throughs, and some appear in a
 * different order from the field declarations.
 */
package com.norvenex.api.model.request.HoldReceiptCustomerOrder;

import com.google.gson.annotations.SerializedName;

public class UploadHoldReceiptCustomerOrderRequest {
    @SerializedName("action")
    private String action;

    /**
     * Sent as key_id even though the field is named key. The same key name appears in the download
     * and voucher requests.
     */
    @SerializedName("key_id")
    private String key;

    @SerializedName("location_id")
    private String locationID;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * appType and deviceTime are free-form strings. Any time format is the caller's choice, since
     * nothing here builds or parses it.
     */
    @SerializedName("app_type")
    private String appType;

    @SerializedName("device_time")
    private String deviceTime;

    @SerializedName("kot_main_invoice_numbers")
    private String kotMainInvoiceNumbers;

    @SerializedName("customerorder_main_invoice_numbers")
    private String customerOrderMainInvoiceNumbers;

    /**
     * The four deleted_* fields map to deleted_open_bill_items, deleted_open_bill_addons,
     * deleted_open_bill_taxes and deleted_open_bill_discounts. Their Java names use Kot or Invoice
     * wording instead.
     */
    @SerializedName("deleted_open_bill_items")
    private String deletedKotItem;

    @SerializedName("deleted_open_bill_addons")
    private String deletedInvoiceAddons;

    @SerializedName("deleted_open_bill_taxes")
    private String deletedInvoiceTax;

    @SerializedName("deleted_open_bill_discounts")
    private String deletedInvoiceDiscount;

    /**
     * This and the following payload fields are Strings. If a caller stores serialized JSON text
     * in one, Gson writes it as an escaped string literal rather than a nested object, so the
     * receiver has to parse that value a second time.
     */
    @SerializedName("kottemp")
    private String kotTemp;

    @SerializedName("customerorder")
    private String customerOrder;

    @SerializedName("invoicediscount")
    private String invoiceDiscount;

    @SerializedName("payment")
    private String payment;

    @SerializedName("kot_numbers")
    private String kotNumbers;

    @SerializedName("invoice_addons")
    private String invoiceAddons;

    @SerializedName("invoice_tax")
    private String invoiceTax;

    @SerializedName("queuelist")
    private String queueList;

    @SerializedName("queuemanagement")
    private String queueManagement;

    @SerializedName("combo_sale")
    private String comboSale;

    @SerializedName("selected_table")
    private String selectedTable;

    @SerializedName("invoicelineno")
    private String invoiceLineNo;

    @SerializedName("invoiceid")
    private String invoiceId;

    @SerializedName("composite_sale")
    private String compositeSale;

    @SerializedName("selectedadvancetempcomboitem")
    private String selectedAdvanceTempComboItem;

    /**
     * Sent as order_number_table, not under a key resembling the field name.
     */
    @SerializedName("order_number_table")
    private String encodedCustomerOrderNumberObject;

    /**
     * Sent as archive_data. UploadProductRequest uses the same key, on a field named archiveData.
     */
    @SerializedName("archive_data")
    private String encodeArchiveTempData;

    /**
     * In this class is_data_sync_enable is a String, so it serializes as a quoted value such as
     * "1". DownloadHoldReceiptCustomerOrderRequest uses the same key as an int, which goes out as
     * a bare number.
     */
    @SerializedName("is_data_sync_enable")
    private String is_data_sync_enable;

    /**
     * Also a String, so any flag value passed here is sent as quoted text.
     */
    @SerializedName("is_archive_table_id_validation")
    private String is_archive_table_id_validation;

    /**
     * The five dual-pricing fields map to invoice_dual_pricing, invoice_dual_pricing_discount,
     * invoice_tax_dual_pricing, invoice_discount_dual_pricing and invoice_addons_dual_pricing. The
     * field that ends in DiscountPayment is still sent as invoice_dual_pricing_discount.
     */
    @SerializedName("invoice_dual_pricing")
    private String encodeInvoiceDualPricing;

    @SerializedName("invoice_dual_pricing_discount")
    private String encodeInvoiceDualPricingDiscountPayment;

    @SerializedName("invoice_tax_dual_pricing")
    private String encodeInvoiceTaxDualPricing;

    @SerializedName("invoice_discount_dual_pricing")
    private String encodeInvoiceDiscountDualPricing;

    @SerializedName("invoice_addons_dual_pricing")
    private String encodeInvoiceAddonsDualPricing;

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

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getKotMainInvoiceNumbers() {
        return kotMainInvoiceNumbers;
    }

    public void setKotMainInvoiceNumbers(String kotMainInvoiceNumbers) {
        this.kotMainInvoiceNumbers = kotMainInvoiceNumbers;
    }

    public String getCustomerOrderMainInvoiceNumbers() {
        return customerOrderMainInvoiceNumbers;
    }

    public void setCustomerOrderMainInvoiceNumbers(String customerOrderMainInvoiceNumbers) {
        this.customerOrderMainInvoiceNumbers = customerOrderMainInvoiceNumbers;
    }

    public String getKotTemp() {
        return kotTemp;
    }

    public void setKotTemp(String kotTemp) {
        this.kotTemp = kotTemp;
    }

    public String getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(String customerOrder) {
        this.customerOrder = customerOrder;
    }

    public String getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public void setInvoiceDiscount(String invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getKotNumbers() {
        return kotNumbers;
    }

    public void setKotNumbers(String kotNumbers) {
        this.kotNumbers = kotNumbers;
    }

    public String getInvoiceAddons() {
        return invoiceAddons;
    }

    public void setInvoiceAddons(String invoiceAddons) {
        this.invoiceAddons = invoiceAddons;
    }

    /**
     * The deleted tax and discount accessors sit here, ahead of getDeletedKotItem and
     * getDeletedInvoiceAddons just below. This order does not follow the field declarations.
     */
    public String getDeletedInvoiceTax() {
        return deletedInvoiceTax;
    }

    public void setDeletedInvoiceTax(String deletedInvoiceTax) {
        this.deletedInvoiceTax = deletedInvoiceTax;
    }

    public String getDeletedInvoiceDiscount() {
        return deletedInvoiceDiscount;
    }

    public void setDeletedInvoiceDiscount(String deletedInvoiceDiscount) {
        this.deletedInvoiceDiscount = deletedInvoiceDiscount;
    }

    public String getDeletedKotItem() {
        return deletedKotItem;
    }


    public void setDeletedKotItem(String deletedKotItem) {
        this.deletedKotItem = deletedKotItem;
    }

    public String getDeletedInvoiceAddons() {
        return deletedInvoiceAddons;
    }

    public void setDeletedInvoiceAddons(String deletedInvoiceAddons) {
        this.deletedInvoiceAddons = deletedInvoiceAddons;
    }

    public String getInvoiceTax() {
        return invoiceTax;
    }

    public void setInvoiceTax(String invoiceTax) {
        this.invoiceTax = invoiceTax;
    }

    public String getQueueList() {
        return queueList;
    }

    public void setQueueList(String queueList) {
        this.queueList = queueList;
    }

    public String getQueueManagement() {
        return queueManagement;
    }

    public void setQueueManagement(String queueManagement) {
        this.queueManagement = queueManagement;
    }

    public String getComboSale() {
        return comboSale;
    }

    public void setComboSale(String comboSale) {
        this.comboSale = comboSale;
    }

    public String getSelectedTable() {
        return selectedTable;
    }

    public void setSelectedTable(String selectedTable) {
        this.selectedTable = selectedTable;
    }

    public String getInvoiceLineNo() {
        return invoiceLineNo;
    }

    public void setInvoiceLineNo(String invoiceLineNo) {
        this.invoiceLineNo = invoiceLineNo;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getCompositeSale() {
        return compositeSale;
    }

    public void setCompositeSale(String compositeSale) {
        this.compositeSale = compositeSale;
    }

    public String getSelectedAdvanceTempComboItem() {
        return selectedAdvanceTempComboItem;
    }

    public void setSelectedAdvanceTempComboItem(String selectedAdvanceTempComboItem) {
        this.selectedAdvanceTempComboItem = selectedAdvanceTempComboItem;
    }

    public String getEncodedCustomerOrderNumberObject() {
        return encodedCustomerOrderNumberObject;
    }

    public void setEncodedCustomerOrderNumberObject(String encodedCustomerOrderNumberObject) {
        this.encodedCustomerOrderNumberObject = encodedCustomerOrderNumberObject;
    }

    public String getEncodeArchiveTempData() {
        return encodeArchiveTempData;
    }

    public void setEncodeArchiveTempData(String encodeArchiveTempData) {
        this.encodeArchiveTempData = encodeArchiveTempData;
    }

    /**
     * Returns the flag as text, so a caller comparing it with a number must convert it first. A
     * null here means the flag was never set.
     */
    public String getIs_data_sync_enable() {
        return is_data_sync_enable;
    }

    public void setIs_data_sync_enable(String is_data_sync_enable) {
        this.is_data_sync_enable = is_data_sync_enable;
    }

    public String getIs_archive_table_id_validation() {
        return is_archive_table_id_validation;
    }

    public void setIs_archive_table_id_validation(String is_archive_table_id_validation) {
        this.is_archive_table_id_validation = is_archive_table_id_validation;
    }

    public String getEncodeInvoiceDualPricing() {
        return encodeInvoiceDualPricing;
    }

    public void setEncodeInvoiceDualPricing(String encodeInvoiceDualPricing) {
        this.encodeInvoiceDualPricing = encodeInvoiceDualPricing;
    }

    /**
     * This accessor pair works on the field sent as invoice_dual_pricing_discount, despite the
     * Payment in its name.
     */
    public String getEncodeInvoiceDualPricingDiscountPayment() {
        return encodeInvoiceDualPricingDiscountPayment;
    }

    public void setEncodeInvoiceDualPricingDiscountPayment(String encodeInvoiceDualPricingDiscountPayment) {
        this.encodeInvoiceDualPricingDiscountPayment = encodeInvoiceDualPricingDiscountPayment;
    }

    public String getEncodeInvoiceTaxDualPricing() {
        return encodeInvoiceTaxDualPricing;
    }

    public void setEncodeInvoiceTaxDualPricing(String encodeInvoiceTaxDualPricing) {
        this.encodeInvoiceTaxDualPricing = encodeInvoiceTaxDualPricing;
    }

    public String getEncodeInvoiceDiscountDualPricing() {
        return encodeInvoiceDiscountDualPricing;
    }

    public void setEncodeInvoiceDiscountDualPricing(String encodeInvoiceDiscountDualPricing) {
        this.encodeInvoiceDiscountDualPricing = encodeInvoiceDiscountDualPricing;
    }

    public String getEncodeInvoiceAddonsDualPricing() {
        return encodeInvoiceAddonsDualPricing;
    }

    /**
     * Last setter. It stores the value as given, so null leaves the key out under default Gson
     * settings and an empty string is sent as an empty value.
     */
    public void setEncodeInvoiceAddonsDualPricing(String encodeInvoiceAddonsDualPricing) {
        this.encodeInvoiceAddonsDualPricing = encodeInvoiceAddonsDualPricing;
    }
}
