/*
 * Carries the clear-request payload: a numeric status, an availability value, a count and a list
 * of ClearRequestItem.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

data class DownloadDBDataClearResult(
    @SerializedName("Status")
    val status: Int = 0,

    @SerializedName("clear_request_available")
    val clearRequestAvailable: Int = 0,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("clear_request_count")
    val clearRequestCount: Int = 0,

    @SerializedName("clear_requests")
    val clearRequests: List<ClearRequestItem>? = null
) {
    /**
     * Only a status of 1 counts as success; the default 0, kept when the key is absent, gives
     * false.
     */
    fun isSuccessStatus(): Boolean = status == 1
}
