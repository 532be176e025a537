package com.norvenex.helpers;

/**
 * Receives the code of the payment gateway picked in the payment type list.
 */
public interface PaymentOptionItemClickListener {

    void onClick(String pgKey);

}
