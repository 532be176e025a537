/*
 * Gson request body of a nullable action and key, with no defaults.
 */
package com.norvenex.api.model.request.downloadOtherData

import com.google.gson.annotations.SerializedName

data class DownloadDBDataClearRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("key") val key: String?
)
