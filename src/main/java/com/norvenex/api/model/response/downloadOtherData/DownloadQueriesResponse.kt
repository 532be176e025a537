/*
 * Gson maps the download-queries reply envelope: error text, a status string and the nested
 * result.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

data class DownloadQueriesResponse(
    @SerializedName("error")
    val error: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("result")
    val result: DownloadQueriesResult? = null
) {
    /**
     * An exact, case-sensitive match, so null or "success" gives false.
     */
    val isSuccess: Boolean
        get() = status == "SUCCESS"
}
