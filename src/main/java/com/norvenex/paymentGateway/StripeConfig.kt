/*
 * Holds the two keys that decodeGatewayConfig builds for pax_semit_integrated_mode.
 */
package com.norvenex.paymentGateway

data class StripeConfig(
    val apiKey: String,
    val secretKey: String
) : GatewayConfig
