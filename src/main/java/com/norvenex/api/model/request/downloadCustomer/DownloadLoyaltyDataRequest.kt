/*
 * Gson request body whose action defaults to "loyalty"; key has no default and must be passed.
 */
package com.norvenex.api.model.request.downloadCustomer

import com.google.gson.annotations.SerializedName

data class DownloadLoyaltyDataRequest(
    @SerializedName("action") val action: String? = "loyalty",
    @SerializedName("key") val key: String?
)
