/*
 * Holds client credentials and an environment flag, built by decodeGatewayConfig for
 * teya_semi_integrated_mode.
 */
package com.norvenex.paymentGateway

data class TeyaConfig(
    val clientId: String,
    val clientSecret: String,
    val isProduction: Boolean
) : GatewayConfig
