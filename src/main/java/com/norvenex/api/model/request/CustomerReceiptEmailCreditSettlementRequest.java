package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Credit settlement, credit note and cash refund receipt sent to customer_receipt_other_email.php.
 * Amounts are doubles; is_share_file_generate_only is the text "1" or "0".
 */
public class CustomerReceiptEmailCreditSettlementRequest implements Serializable {

    @SerializedName("action")
    private String action;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("receipt_type")
    private String receiptType;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("business_address")
    private String businessAddress;

    @SerializedName("business_tel_number")
    private String businessTelNumber;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("receipt_id")
    private String receiptID;

    @SerializedName("cashier_name")
    private String cashierName;

    @SerializedName("credit_receipt")
    private double creditReceipt;

    @SerializedName("payment_received")
    private double paymentReceived;

    @SerializedName("previous_outstanding")
    private double previousOutstanding;

    @SerializedName("last_update_date")
    private String lastUpdateDate;

    @SerializedName("payment_type")
    private String paymentType;

    @SerializedName("settlement_amount")
    private double settlementAmount;

    @SerializedName("settlement_date")
    private String settlementDate;

    @SerializedName("new_outstanding")
    private double newOutstanding;

    @SerializedName("customer_total_outstanding")
    private double customerTotalOutstanding;

    @SerializedName("settlement_ref_id")
    private String settlementRefID;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("is_share_file_generate_only")
    private String isShareFileGenerateOnly;

    @SerializedName("receipt_outstanding")
    private double receiptOutstanding;

    @SerializedName("payment_history")
    private String paymentHistory;

    @SerializedName("action_by")
    private String actionBy;

    @SerializedName("action_date_time")
    private String actionDate;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_signature_img_name")
    private String customerSignatureImgName;

    @SerializedName("transaction_amount")
    private double transactionAmountCNCR;

    @SerializedName("transaction_number")
    private String transactionNumberCNCR;

    @SerializedName("receipt_number")
    private String receiptNumberCNCR;

    @SerializedName("transaction_date_time")
    private String transactionDateTimeCNCR;

    @SerializedName("credit_note_items")
    private String creditNoteItems;

    @SerializedName("credit_rollback")
    private double creditRollback;

    @SerializedName("is_other_settlement_option")
    private String isOtherSettlementOption;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessTelNumber() {
        return businessTelNumber;
    }

    public void setBusinessTelNumber(String businessTelNumber) {
        this.businessTelNumber = businessTelNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiptID() {
        return receiptID;
    }

    public void setReceiptID(String receiptID) {
        this.receiptID = receiptID;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public double getCreditReceipt() {
        return creditReceipt;
    }

    public void setCreditReceipt(double creditReceipt) {
        this.creditReceipt = creditReceipt;
    }

    public double getPaymentReceived() {
        return paymentReceived;
    }

    public void setPaymentReceived(double paymentReceived) {
        this.paymentReceived = paymentReceived;
    }

    public double getPreviousOutstanding() {
        return previousOutstanding;
    }

    public void setPreviousOutstanding(double previousOutstanding) {
        this.previousOutstanding = previousOutstanding;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public double getNewOutstanding() {
        return newOutstanding;
    }

    public void setNewOutstanding(double newOutstanding) {
        this.newOutstanding = newOutstanding;
    }

    public double getCustomerTotalOutstanding() {
        return customerTotalOutstanding;
    }

    public void setCustomerTotalOutstanding(double customerTotalOutstanding) {
        this.customerTotalOutstanding = customerTotalOutstanding;
    }

    public String getSettlementRefID() {
        return settlementRefID;
    }

    public void setSettlementRefID(String settlementRefID) {
        this.settlementRefID = settlementRefID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIsShareFileGenerateOnly() {
        return isShareFileGenerateOnly;
    }

    public void setIsShareFileGenerateOnly(String isShareFileGenerateOnly) {
        this.isShareFileGenerateOnly = isShareFileGenerateOnly;
    }

    public double getReceiptOutstanding() {
        return receiptOutstanding;
    }

    public void setReceiptOutstanding(double receiptOutstanding) {
        this.receiptOutstanding = receiptOutstanding;
    }

    public String getPaymentHistory() {
        return paymentHistory;
    }

    public void setPaymentHistory(String paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerSignatureImgName() {
        return customerSignatureImgName;
    }

    public void setCustomerSignatureImgName(String customerSignatureImgName) {
        this.customerSignatureImgName = customerSignatureImgName;
    }

    public double getTransactionAmountCNCR() {
        return transactionAmountCNCR;
    }

    public void setTransactionAmountCNCR(double transactionAmountCNCR) {
        this.transactionAmountCNCR = transactionAmountCNCR;
    }

    public String getTransactionNumberCNCR() {
        return transactionNumberCNCR;
    }

    public void setTransactionNumberCNCR(String transactionNumberCNCR) {
        this.transactionNumberCNCR = transactionNumberCNCR;
    }

    public String getReceiptNumberCNCR() {
        return receiptNumberCNCR;
    }

    public void setReceiptNumberCNCR(String receiptNumberCNCR) {
        this.receiptNumberCNCR = receiptNumberCNCR;
    }

    public String getTransactionDateTimeCNCR() {
        return transactionDateTimeCNCR;
    }

    public void setTransactionDateTimeCNCR(String transactionDateTimeCNCR) {
        this.transactionDateTimeCNCR = transactionDateTimeCNCR;
    }

    public String getCreditNoteItems() {
        return creditNoteItems;
    }

    public void setCreditNoteItems(String creditNoteItems) {
        this.creditNoteItems = creditNoteItems;
    }

    public double getCreditRollback() {
        return creditRollback;
    }

    public void setCreditRollback(double creditRollback) {
        this.creditRollback = creditRollback;
    }

    public void setIsOtherSettlementOption(String isOtherSettlementOption) {
        this.isOtherSettlementOption = isOtherSettlementOption;
    }
}
