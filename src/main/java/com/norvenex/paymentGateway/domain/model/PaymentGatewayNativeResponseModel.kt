/*
 * Holds a gateway reply's status, error, code, invoice, amount and raw response, every field
 * defaulting to null.
 */
package com.norvenex.paymentGateway.domain.model

data class PaymentGatewayNativeResponseModel(
    val status: String? = null,
    val error: String? = null,
    val pgCode: String? = null,
    val invoiceNumber: String? = null,
    val payAmount: Double? = null,
    val response: String? = null,
)
