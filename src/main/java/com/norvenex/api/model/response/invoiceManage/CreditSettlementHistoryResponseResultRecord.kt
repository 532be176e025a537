/*
 * Holds one credit settlement history record parsed from JSON by Gson. Each constructor property
 * is bound to a snake_case key through SerializedName on its backing field. Expose keeps the field
 * when Gson is built to skip unannotated fields. Serializable lets a record travel through Java
 * serialization.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is non-null and has no default, but Gson sets fields by reflection, so a missing
 * key can still leave null in them. Amounts and dates stay strings. Only
 * is_other_settlement_option is read as an Int; is_cancel stays a string.
 */
data class CreditSettlementHistoryResponseResultRecord(
    @field:SerializedName("terminal_key")
    @field:Expose
    val terminalKey: String,
    @field:SerializedName("original_key")
    @field:Expose
    var originalKey: String,
    @field:SerializedName("settlement_id")
    @field:Expose
    var settlementId: String,
    @field:SerializedName("customer_id")
    @field:Expose
    val customerId: String,
    @field:SerializedName("invoice_main_number")
    @field:Expose
    var mainInvoiceNumber: String,
    @field:SerializedName("settle_amount")
    @field:Expose
    val settleAmount: String,
    @field:SerializedName("settle_date")
    @field:Expose
    val settleDate: String,
    @field:SerializedName("payment_type")
    @field:Expose
    var paymentType: String,
    @field:SerializedName("payment_type_name")
    @field:Expose
    var paymentTypeName: String,
    @field:SerializedName("is_other_settlement_option")
    @field:Expose
    var isOtherSettlementOption: Int,
    @field:SerializedName("other_option_type")
    @field:Expose
    var otherOptionType: String,
    @field:SerializedName("previous_outstanding")
    @field:Expose
    var previousOutstanding: String,
    @field:SerializedName("payment_reference")
    @field:Expose
    var paymentReference: String,
    @field:SerializedName("cheque_date")
    @field:Expose
    var chequeDate: String,
    @field:SerializedName("transaction_type")
    @field:Expose
    var transactionType: String,
    @field:SerializedName("is_cancel")
    @field:Expose
    var isCancel: String,
    @field:SerializedName("date_time")
    @field:Expose
    var dateTime: String,
    @field:SerializedName("other_option_reference")
    @field:Expose
    var otherOptionReference: String
) : Serializable
