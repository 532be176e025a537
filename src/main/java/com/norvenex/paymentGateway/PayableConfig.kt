/*
 * Data holder of client, API key, token, serial and Int auth code, typed as GatewayConfig.
 */
package com.norvenex.paymentGateway

data class PayableConfig(
    val clientId: String,
    val clientName: String,
    val apiKey: String,
    val connectionType: String,
    val posName: String,
    val token: String,
    val serialNumber: String,
    val authCode: Int
) : GatewayConfig
