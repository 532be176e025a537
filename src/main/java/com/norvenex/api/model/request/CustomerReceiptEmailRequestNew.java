package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Receipt email or share request; the server builds the receipt from the stored invoice.
 */
public class CustomerReceiptEmailRequestNew {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("bill_data_type")
    private String billDataType;

    @SerializedName("is_share_file_generate_only")
    private int isShareFileGenerateOnly;

    @SerializedName("is_share_receipt_link_only")
    private int isShareReceiptLinkOnly;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getBillDataType() {
        return billDataType;
    }

    public void setBillDataType(String billDataType) {
        this.billDataType = billDataType;
    }

    public int getIsShareFileGenerateOnly() {
        return isShareFileGenerateOnly;
    }

    public void setIsShareFileGenerateOnly(int isShareFileGenerateOnly) {
        this.isShareFileGenerateOnly = isShareFileGenerateOnly;
    }

    public int getIsShareReceiptLinkOnly() {
        return isShareReceiptLinkOnly;
    }

    public void setIsShareReceiptLinkOnly(int isShareReceiptLinkOnly) {
        this.isShareReceiptLinkOnly = isShareReceiptLinkOnly;
    }
}
