package com.norvenex.models;

/**
 * A new customer-order number for one day.
 */
public class COId {
    private int orderId;
    private String orderNumber = "";
    private String date = "";

    public COId() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
