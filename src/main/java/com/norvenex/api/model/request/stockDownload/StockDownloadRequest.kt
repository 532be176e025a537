/*
 * Holds an action and a key, both nullable, serialised under action and key.
 */
package com.norvenex.api.model.request.stockDownload

import com.google.gson.annotations.SerializedName

data class StockDownloadRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("key") val key: String?
)
