/*
 * Confirms a database-clear download with action, key and request ids under their annotated JSON
 * keys, each nullable with no default.
 */
package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

data class DownloadDBDataClearConfirmRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("request_ids")
    val requestIds: String?
)
