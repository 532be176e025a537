/*
 * One credit receipt entry: terminal and original keys, invoice number and date, invoice total,
 * credit total and credit balance.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Amounts stay as JSON Strings and must be parsed before arithmetic.
 */
data class CreditReceiptResponseResultCreditReceipt(

    @SerializedName("terminal_key")
    val terminalKey: String,

    @SerializedName("original_key")
    val originalKey: String,

    @SerializedName("invoice_main_number")
    val invoiceMainNumber: String,

    @SerializedName("invoice_date")
    val invoiceDate: String,

    @SerializedName("invoice_total")
    val invoiceTotal: String,

    @SerializedName("credit_total")
    val creditTotal: String,

    @SerializedName("credit_balance")
    val creditBalance: String

) : Serializable
