package com.norvenex.adapter;

import com.norvenex.models.PaymentMethod;

import java.util.HashMap;

/**
 * Summary row of the cashier daily sales report: total sales, sold quantity and the total taken
 * by each payment method (keyed by payment method name).
 */
public class CashierDailySaleAdapter {
    private double total_sales;
    private double qty;
    private HashMap<String, Double> pTypes;
    private double credit_note_value;
    private double advance_payment;

    public CashierDailySaleAdapter(double total_sales, double qty, HashMap<String, Double> pTypes) {
        this.total_sales = total_sales;
        this.qty = qty;
        this.pTypes = pTypes;
    }

    public double getTotal_sales() {
        return total_sales;
    }

    public double getQty() {
        return qty;
    }

    public HashMap<String, Double> getpTypes() {
        return pTypes;
    }

    public double getCredit_note_value() {
        return credit_note_value;
    }

    public void setCredit_note_value(double credit_note_value) {
        this.credit_note_value = credit_note_value;
    }

    public double getAdvance_payment() {
        return advance_payment;
    }

    public void setAdvance_payment(double advance_payment) {
        this.advance_payment = advance_payment;
    }

    public double getCash_sales() {
        return payTotal(PaymentMethod.cashPayment);
    }

    public double getCredit_sale() {
        return payTotal(PaymentMethod.creditPayment);
    }

    public double getCheque_sale() {
        return payTotal(PaymentMethod.chequePayment);
    }

    public double getCredit_card_sale() {
        return payTotal(PaymentMethod.creditCardPayment);
    }

    public double getCredit_note_sale() {
        return payTotal(PaymentMethod.creditNotePayment);
    }

    public double getStaff() {
        return payTotal(PaymentMethod.staffPayment);
    }

    public double getPaypal_sale() {
        return payTotal(PaymentMethod.paypalPayment);
    }

    public double getPoint_sales() {
        return payTotal(PaymentMethod.pointsPayment);
    }

    private double payTotal(String paymentMethodName) {
        Double value = pTypes == null ? null : pTypes.get(paymentMethodName);
        return value == null ? 0.0 : value;
    }
}
