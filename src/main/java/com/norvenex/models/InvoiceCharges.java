/*
 * Pairs a charge name, which is null until set, with a boxed Double total starting at 0.0.
 */
package com.norvenex.models;

public class InvoiceCharges {
    public String charge_name;
    public Double total_amount = 0.0;
}
