/*
 * Gson-mapped reply to a download request, holding an error text, a status string and the nested
 * result payload, all nullable.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OtherDataResponseModel(
    @Expose @SerializedName("error") val error: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("result") val result: OtherDataResponseResult? = null
) : Serializable {

    fun isSuccess(): Boolean {
        // Compares ignoring case, so "success" also passes; a null status gives false.
        return status.equals("SUCCESS", true)
    }
}
