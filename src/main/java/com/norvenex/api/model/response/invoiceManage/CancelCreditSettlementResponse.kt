/*
 * Models the cancel-credit-settlement reply envelope; isSuccess judges it by the top-level status
 * text alone, not by the result.
 */
package com.norvenex.api.model.response.invoiceManage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CancelCreditSettlementResponse (

    @SerializedName("error")
    val error: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: CancelCreditSettlementResponseResult

): Serializable {
    /**
     * The comparison ignores case, so "Success" also passes.
     */
    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)
}
