package com.norvenex.DTOs;

public class PaymentOption {
    private String paymentOption = "";

    public PaymentOption() {
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }
}
