/*
 * Gson-mapped envelope for a stock adjustment reply, holding top-level error and status strings
 * and a nested result.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockAdjustmentResponseModel(
    @SerializedName("error")
    val error: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: StockAdjustmentResponseResult
) : Serializable {

    fun isSuccess(): Boolean {
        // Only the envelope status is tested, ignoring case; the nested result carries its own
        // numeric Status.
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
