/*
 * Links a payment type to a gateway code, with an Int enable flag.
 */
package com.norvenex.paymentGateway.domain.model

data class PaymentTypePaymentGateway(
    val paymentType: String,
    val pgCode: String,
    val isEnable: Int,
)
