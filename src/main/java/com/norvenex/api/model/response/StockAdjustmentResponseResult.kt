/*
 * Holds the nested result of a stock adjustment reply, mapping capitalised and snake_case JSON
 * keys onto Kotlin fields; each check tests one numeric Status value.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockAdjustmentResponseResult(
    @SerializedName("Status")
    val status: Int,

    @SerializedName("Description")
    val description: String,

    @SerializedName("stock_adj_number")
    val adjNumber: String,

    @SerializedName("stock_adj_id")
    val adjId: String,

    @SerializedName("success_table_ids")
    val successTableIds: String
) : Serializable {

    fun isResultSuccess1(): Boolean {
        // True only for Status 1; a Status of 2 passes only isResultSuccess2, and any other value
        // fails both.
        return  status == 1
    }
    fun isResultSuccess2(): Boolean {
        return  status == 2
    }
}
