/*
 * Turns a URL-encoded JSON string into a config object for one payment gateway, picking the config
 * class from the gateway type string. Any failure returns null instead of throwing.
 */
package com.norvenex.paymentGateway

import android.util.Log

import java.net.URLDecoder

import org.json.JSONObject

fun decodeGatewayConfig(encodedString: String?, gatewayType: String): GatewayConfig? {
    // Null or blank input returns null before any decoding is tried.
    if (encodedString.isNullOrBlank()) return null
    return try {
        val decoded = URLDecoder.decode(encodedString, Charsets.UTF_8.name())
        val json = JSONObject(decoded)
        // optString gives "" and optInt gives 0 for missing keys, so absent fields never throw.
        // Two payable type strings share one mapping, and any other type returns null.
        // isProduction is true only for an exact, case-sensitive "PRODUCTION".
        when (gatewayType) {
            "teya_semi_integrated_mode" -> TeyaConfig(
                clientId = json.optString("client_id"),
                clientSecret = json.optString("client_secret"),
                isProduction = (json.optString("environment") == "PRODUCTION")
            )
            "pax_semit_integrated_mode" -> StripeConfig(
                apiKey = json.optString("api_key"),
                secretKey = json.optString("secret_key")
            )
            "payable_integrated_mode", "payable_semit_integrated_mode" -> PayableConfig(
                clientId = json.optString("client_id"),
                clientName = json.optString("client_name"),
                apiKey = json.optString("api_key"),
                connectionType = json.optString("payable_connection_type"),
                posName = json.optString("payable_pos_name"),
                token = json.optString("payable_token"),
                serialNumber = json.optString("payable_serial_number"),
                authCode = json.optInt("auth_code")
            )
            else -> null
        }
    } catch (e: Exception) {
        // Bad percent-encoding or invalid JSON ends here. The error is logged with the gateway
        // type, and the null result looks the same to callers as an unknown type.
        Log.e("GatewayConfig", "Failed to decode config for $gatewayType: ${e.message}")
        null
    }
}
