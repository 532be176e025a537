/*
 * Holds a query id and its query text, both nullable strings mapped by JSON name.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

data class QueryItem(
    @SerializedName("query_id") val queryId: String? = null,
    @SerializedName("query") val query: String? = null
)
