/*
 * Envelope for a stock transfer download reply, with nullable, null-defaulted error, status and
 * result fields mapped by @SerializedName.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockTransferDownloadResponseModel(
    @SerializedName("error")
    val error: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("result")
    val result: StockTransferDownloadResponseResult? = null
) : Serializable {
    fun isSuccess(): Boolean {
        // Matches SUCCESS ignoring case; a null or absent status yields false instead of throwing.
        return status.equals("SUCCESS", ignoreCase = true)
    }
}
