package com.norvenex.adapter;

/**
 * One payment method (paymentOption table).
 */
public class PaymentOption {
    private int payCode;
    private String paymentId;
    private String paymentMethodName;
    private int status;
    private int backup;
    public int isEnable;
    private int deleteFlag;
    private String dateTime;
    private String createUser;

    /**
     * A default payment method as seeded into a new database.
     */
    public PaymentOption(String paymentId, String paymentMethodName, int status, int backup, int isEnable) {
        this.paymentId = paymentId;
        this.paymentMethodName = paymentMethodName;
        this.status = status;
        this.backup = backup;
        this.isEnable = isEnable;
    }

    public PaymentOption(int payCode, String paymentId, String paymentMethodName, int status, int backup, int deleteFlag, String dateTime, String createUser) {
        this.payCode = payCode;
        this.paymentId = paymentId;
        this.paymentMethodName = paymentMethodName;
        this.status = status;
        this.backup = backup;
        this.deleteFlag = deleteFlag;
        this.dateTime = dateTime;
        this.createUser = createUser;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public int getStatus() {
        return status;
    }

    public int getBackup() {
        return backup;
    }
}
