package com.norvenex.paymentGateway.domain.model

/**
 * Domain model representing a single tip transaction.
 */
data class PGTipTransaction(
    val id: Int,
    val cashierName: String?,
    val employeeId: String?,
    val mainInvoiceNumber: String?,
    val invoiceTotal: String?,
    val invoiceDateTime: String?,
    val paymentType: String?,
    val pgCode: String?,
    val licenseKey: String?,
    val tipAddedFrom: String?,
    val tipType: String?,
    val tipAmount: String?,
    val payAmount: String?,
    val apiTransactionId: String?,
    val cardNumber: String?,
    val cardType: String?,
    val serialNumber: String?,
    val isRestructuring: String?,
    val versionCode: String?
)
