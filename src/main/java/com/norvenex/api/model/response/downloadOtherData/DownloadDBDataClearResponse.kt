/*
 * Wraps the clear-request reply: a text status, an error text and the nested result.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

/**
 * Response model for Download DBData Clear API
 */
data class DownloadDBDataClearResponse(
    @SerializedName("error")
    val error: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("result")
    val result: DownloadDBDataClearResult? = null
) {
    /**
     * Compares status to the exact, case-sensitive text SUCCESS; null or any other value gives
     * false.
     */
    fun isSuccess(): Boolean = status == "SUCCESS"
}
