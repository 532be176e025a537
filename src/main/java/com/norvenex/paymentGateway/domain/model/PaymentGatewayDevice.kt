/*
 * Immutable record of one payment gateway device, whose two is-prefixed fields are Int values
 * rather than Boolean.
 */
package com.norvenex.paymentGateway.domain.model

data class PaymentGatewayDevice(
    val deviceId:String,
    val pgCode:String,
    val deviceName:String,
    val isSemiIntegration:Int,
    val apiSettings:String,
    val isEnable:Int
)
