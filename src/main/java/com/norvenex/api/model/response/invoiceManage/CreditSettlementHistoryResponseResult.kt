/*
 * Credit settlement history result: numeric Status, the invoice credit balance and the settlement
 * records, all marked @Expose.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Balance and records are var and can be replaced after parsing.
 */
data class CreditSettlementHistoryResponseResult(

    @Expose
    @SerializedName(value = "Status")
    val status: Int,

    @Expose
    @SerializedName(value = "invoice_credit_balance")
    var invoiceCreditBalance: Double,

    @Expose
    @SerializedName(value = "credit_settlement_records")
    var creditSettlementRecords: List<CreditSettlementHistoryResponseResultRecord>

) : Serializable {

    /**
     * Only Status 1 is success.
     */
    fun isSuccessStatus() = status == 1

}
