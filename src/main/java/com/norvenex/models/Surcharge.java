package com.norvenex.models;

public class Surcharge {
    private String paymentType = "";
    private double value;

    public Surcharge() {
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
