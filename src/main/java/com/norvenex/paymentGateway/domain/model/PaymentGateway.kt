/*
 * Describes a payment gateway by code, name and integer enable flag.
 */
package com.norvenex.paymentGateway.domain.model

data class PaymentGateway(
    val pgCode: String,
    val pgName: String,
    val isEnable: Int
)
