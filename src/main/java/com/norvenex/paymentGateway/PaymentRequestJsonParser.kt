/*
 * Reads paymentGateway.paymentMethodName from a JSON string. It returns "" when the input is null
 * or malformed, or when either field is missing.
 */
package com.norvenex.paymentGateway

import com.google.gson.JsonParser

class PaymentRequestJsonParser(private val jsonString: String?) {

    fun getPaymentMethodName(): String {
        return try {
            JsonParser.parseString(jsonString)
                .asJsonObject
                .getAsJsonObject("paymentGateway")
                ?.get("paymentMethodName")
                ?.asString
                ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
