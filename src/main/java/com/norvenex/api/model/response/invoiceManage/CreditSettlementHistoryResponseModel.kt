/*
 * Envelope of a credit settlement history reply, holding error, status and the nested result;
 * every field carries @Expose.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreditSettlementHistoryResponseModel(

    @Expose
    @SerializedName(value = "error")
    val error: String,

    @Expose
    @SerializedName(value = "status")
    val status: String,

    @Expose
    @SerializedName(value = "result")
    val result: CreditSettlementHistoryResponseResult

) : Serializable {

    /**
     * Case-insensitive check on status alone; error and result are ignored.
     */
    fun isSuccess() = status.equals("SUCCESS", true)

}
