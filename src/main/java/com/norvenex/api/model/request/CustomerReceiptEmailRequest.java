package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Receipt details for the customer receipt email. Amounts and JSON sections travel as text; the
 * share and print flags are ints.
 */
public class CustomerReceiptEmailRequest {

    @SerializedName("data_type")
    private String dataType;

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_billing_name")
    private String customerBillingName;

    @SerializedName("customer_billing_address")
    private String customerBillingAddress;

    @SerializedName("customer_business_name")
    private String customerBusinessName;

    @SerializedName("customer_notes")
    private String customerNotes;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("business_address")
    private String businessAddress;

    @SerializedName("business_tel_number")
    private String businessTelNumber;

    @SerializedName("invoice_date")
    private String invoiceDate;

    @SerializedName("invoice_time")
    private String invoiceTime;

    @SerializedName("invoice_amount")
    private String invoiceAmount;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("invoice_cashier_name")
    private String invoiceCashierName;

    @SerializedName("pay_value")
    private String payValue;

    @SerializedName("balance")
    private String balance;

    @SerializedName("table_name")
    private String tableName;

    @SerializedName("split_payment_due_amount")
    private String splitPaymentDueAmount;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("employee_name")
    private String employeeName;

    @SerializedName("total_discount")
    private String totalDiscount;

    @SerializedName("total_discount_percentage")
    private String totalDiscountPercentage;

    @SerializedName("payment_methods")
    private String paymentMethods;

    @SerializedName("invoice_items")
    private String invoiceItems;

    @SerializedName("invoice_other_charges")
    private String invoiceOtherCharges;

    @SerializedName("invoice_multi_payments")
    private String invoiceMultiPayments;

    @SerializedName("customer_total_outstanding")
    private String customerTotalOutstanding;

    @SerializedName("order_number")
    private String orderNumber;

    @SerializedName("total_tax_names")
    private String totalTaxNames;

    @SerializedName("total_tax_value")
    private String totalTaxValue;

    @SerializedName("invoice_all_tax")
    private String invoiceAllTax;

    @SerializedName("is_share_file_generate_only")
    private int isShareFileGenerateOnly;

    @SerializedName("customer_signature_img_name")
    private String customerSignatureImgName;

    @SerializedName("receipt_comment")
    private String receiptComment;

    @SerializedName("is_share_receipt_link_only")
    private int isShareReceiptLinkOnly;

    @SerializedName("invoice_number_reference")
    private String invoiceNumberReference;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("duration")
    private String duration;

    @SerializedName("product_name_print_enable")
    private int productNamePrintEnable;

    @SerializedName("product_code_print_enable")
    private int productCodePrintEnable;

    public String getDataType() {
        return dataType;
    }

    public String getAction() {
        return action;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerBillingName() {
        return customerBillingName;
    }

    public String getCustomerBillingAddress() {
        return customerBillingAddress;
    }

    public String getCustomerBusinessName() {
        return customerBusinessName;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getBusinessTelNumber() {
        return businessTelNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public String getPayValue() {
        return payValue;
    }

    public String getBalance() {
        return balance;
    }

    public String getTableName() {
        return tableName;
    }

    public String getSplitPaymentDueAmount() {
        return splitPaymentDueAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalDiscountPercentage() {
        return totalDiscountPercentage;
    }

    public String getPaymentMethods() {
        return paymentMethods;
    }

    public String getInvoiceItems() {
        return invoiceItems;
    }

    public String getInvoiceOtherCharges() {
        return invoiceOtherCharges;
    }

    public String getInvoiceMultiPayments() {
        return invoiceMultiPayments;
    }

    public String getCustomerTotalOutstanding() {
        return customerTotalOutstanding;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTotalTaxNames() {
        return totalTaxNames;
    }

    public String getTotalTaxValue() {
        return totalTaxValue;
    }

    public String getInvoiceAllTax() {
        return invoiceAllTax;
    }

    public int getIsShareFileGenerateOnly() {
        return isShareFileGenerateOnly;
    }

    public String getCustomerSignatureImgName() {
        return customerSignatureImgName;
    }

    public String getReceiptComment() {
        return receiptComment;
    }

    public int getIsShareReceiptLinkOnly() {
        return isShareReceiptLinkOnly;
    }

    public String getInvoiceNumberReference() {
        return invoiceNumberReference;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDuration() {
        return duration;
    }

    public int getProductNamePrintEnable() {
        return productNamePrintEnable;
    }

    public int getProductCodePrintEnable() {
        return productCodePrintEnable;
    }
}
