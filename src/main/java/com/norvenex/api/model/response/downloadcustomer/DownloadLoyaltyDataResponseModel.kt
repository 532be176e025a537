/*
 * Wrapper for the loyalty data download, holding an error text, a status string and the nested
 * result, all null by default.
 */
package com.norvenex.api.model.response.downloadcustomer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DownloadLoyaltyDataResponseModel(
    @SerializedName("error") val error: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: DownloadLoyaltyDataResponseResult? = null
) : Serializable {
    /**
     * The match ignores case, so "success" passes too; a null status compares unequal and yields
     * false.
     */
    val isSuccess get() = status.equals("SUCCESS", ignoreCase = true)
}
