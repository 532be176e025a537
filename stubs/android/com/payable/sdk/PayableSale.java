// Stand-in for the PAYable SDK (com.payable.sdk): one sale and, once processed, its result.
package com.payable.sdk;

public class PayableSale {

    private final double saleAmount;
    private final int paymentMethod;
    private String orderTracking;
    private int statusCode;
    private String txId;
    private String cardNo;
    private int cardType;
    private String terminalId;

    public PayableSale(double saleAmount, int paymentMethod) {
        this.saleAmount = saleAmount;
        this.paymentMethod = paymentMethod;
    }

    public void setOrderTracking(String orderTracking) {
        this.orderTracking = orderTracking;
    }

    public String getOrderTracking() {
        return orderTracking;
    }

    public double getSaleAmount() {
        return saleAmount;
    }

    /** 0 while the sale has not been processed by the PAYable app. */
    public int getStatusCode() {
        return statusCode;
    }

    public String getTxId() {
        return txId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
