/*
 * Gson maps a status-query reply into this object: an error text, a success flag and an optional
 * result.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

data class QueryStatusResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("result") val result: QueryStatusResult? = null
) {
    /**
     * Reads only the flag; error and result are not consulted.
     */
    fun isSuccess(): Boolean = success
}
