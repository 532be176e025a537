/*
 * Gson request body; appKey serializes under "key", and neither field accepts null.
 */
package com.norvenex.api.model.request.downloadOtherData

import com.google.gson.annotations.SerializedName

data class DownloadQueriesRequest(
    @SerializedName("action")
    val action: String,

    @SerializedName("key")
    val appKey: String
)
