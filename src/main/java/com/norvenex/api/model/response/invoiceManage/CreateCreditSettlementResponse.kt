/*
 * Models the create-credit-settlement reply envelope with non-null error, status and result;
 * isSuccess checks the status alone.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateCreditSettlementResponse (

    @SerializedName("error")
    val error: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: CreateCreditSettlementResponseResult

): Serializable {
    /**
     * The comparison ignores case, so "success" passes.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
