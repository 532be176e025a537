/*
 * Mutable record pairing an invoice's number, date and amount with a customer's available credit
 * top-up balance.
 */
package com.valvovo.feature.credit_topup.domain.model

/**
 * dataType defaults to "INVOICE", id and invoiceDeleteFlag default to 0, and every other field
 * defaults to null.
 */
data class ReceiptCreditRedeem (

    var id: Int =0,
    var key: String? = null,
    var dataType: String = "INVOICE",
    var invoiceNumber: String? = null,
    var invoiceDate: String? = null,
    var invoiceAmount: Double? = null,
    var availableCreditTopupBalance: Double? = null,
    var customerId: String? = null,
    var transactionAmount: Double? = null,
    var invoiceDeleteFlag: Int =0,
    var createDate:String? =null,
    var lastUpdate:String? =null
    )
