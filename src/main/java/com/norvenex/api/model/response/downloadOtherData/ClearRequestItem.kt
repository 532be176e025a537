package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

/**
 * Single data clear request item from server
 */
data class ClearRequestItem(
    @SerializedName("request_id")
    val requestId: String? = null,

    @SerializedName("record_type")
    val recordType: Int = 0,

    @SerializedName("clear_options")
    val clearOptions: String? = null
)
