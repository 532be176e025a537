/*
 * Holds one payment terminal's connection details and settings, with its flags kept as Int rather
 * than Boolean.
 */
package com.norvenex.paymentGateway.domain.model

data class PaymentTerminal(
    val deviceId: String,
    val protocol: String,
    val ipAddress: String,
    val port: String,
    val autoBatchStatus: Int,
    val batchCloseTime: String,
    val isPaymentDevice: Int,
    val isOfflinePayment: Int,
    val isEnable: Int
)
