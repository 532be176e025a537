package com.norvenex.api.model.response.TOG

import com.google.gson.annotations.SerializedName

/**
 * Reply to completing a scheduled stock transfer. The caller only logs it and then downloads the
 * day's transfers again.
 */
data class TOGResponse(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null
)
