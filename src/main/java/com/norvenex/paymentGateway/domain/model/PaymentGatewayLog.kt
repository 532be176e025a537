/*
 * Holds one payment gateway exchange as a plain value: the raw request and response text with
 * their times, plus invoice, card, tip, terminal connection and batch details. Most fields are
 * nullable strings, while payAmount, tipAmount, batchClose and isBackup must always be given.
 */
package com.norvenex.paymentGateway.domain.model

/**
 * Data class equality and hashCode use every constructor property, including id, so two otherwise
 * identical logs with different ids are unequal.
 */
data class PaymentGatewayLog(
    val id: Int,
    val request: String?,
    val requestTime: String?,
    val response: String?,
    val responseCode: String?,
    val responseStatus: String?,
    val responseTime: String?,
    val pgDeviceId: String?,
    val pgCode: String?,
    val paymentType: String?,
    val mainInvoiceNumber: String?,
    val licenseKey: String?,
    val invoiceCashierName: String?,
    val transactionId: String?,
    val apiTransactionId: String?,
    val apiTransactionType: String?,
    val apiMethodName: String?,
    val apiReferenceNumber: String?,
    val payAmount: Double,
    val tipAmount: Double,
    val tipAddedFrom: String?,
    val tipType: String?,
    val cardNumber: String?,
    val cardType: String?,
    val tenderType: String?,
    val serialNumber: String?,
    val ipAddress: String?,
    val port: String?,
    val braudRate: String?,
    val batchClose: Int,
    val apiBatchNumber: String?,
    val isBackup: Int
)
