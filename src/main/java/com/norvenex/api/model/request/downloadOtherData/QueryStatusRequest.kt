/*
 * Gson request body sending key and query_details, with action defaulting to "QUERY_STATUS"; no
 * field is nullable.
 */
package com.norvenex.api.model.request.downloadOtherData

import com.google.gson.annotations.SerializedName

data class QueryStatusRequest(
    @SerializedName("action")
    val action: String = "QUERY_STATUS",

    @SerializedName("key")
    val appKey: String,

    @SerializedName("query_details")
    val queryDetails: String
)
