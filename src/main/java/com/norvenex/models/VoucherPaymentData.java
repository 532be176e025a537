/*
 * Subclass of PaymentMethod that adds no members of its own.
 */
package com.norvenex.models;

public class VoucherPaymentData extends PaymentMethod {
}
