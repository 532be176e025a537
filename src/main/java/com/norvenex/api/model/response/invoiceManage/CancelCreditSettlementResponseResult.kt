/*
 * Holds the result body of a settlement cancellation: a numeric status, its description and the
 * count of cancelled settlements.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CancelCreditSettlementResponseResult (

    @SerializedName("Status")
    val status: Int,

    @SerializedName("Description")
    val description: String,

    @SerializedName("success_canel_settlements_count")
    val successCancelSettlementsCount: Int

): Serializable {
    /**
     * Only a status of 1 counts; 0 gives false.
     */
    fun isSuccessStatus(): Boolean = status == 1
}
