package com.norvenex.paymentGateway.domain.model

/**
 * Domain Model: Configured Payment Gateway
 *
 * Represents a payment gateway configuration together with its
 * payment method and device connection settings.
 */
data class ConfiguredPaymentGateway(
    val pgId: String,
    val pgCode: String,
    val pgName: String,
    val deviceName: String,
    val apiSettings: String,
    val isSemiIntegration: String,

    val paymentTypeCode: String? = null,
    val paymentMethodName: String? = null,
    
    val protocol: String?,
    val ipAddress: String?,
    val port: String?,
    val batchCloseTime: String?,
    val batchCloseStatus: Int?,
    val isPaymentDevice: Int?,
    val isOfflinePayment: Int?,
    
    val isPaymentGatewayEnable: Int,
    val isPaymentDeviceEnable: Int,
    val isTerminalConnectionEnable: Int?
)
