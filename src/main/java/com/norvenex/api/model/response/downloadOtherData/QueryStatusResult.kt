/*
 * Gson-mapped status result holding a numeric code and a string of successful query ids.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

data class QueryStatusResult(
    @SerializedName("Status") val status: Int = 0,
    @SerializedName("succees_query_ids") val successQueryIds: String? = null
) {
    /**
     * Only code 1 counts as success, so the default 0 does not.
     */
    fun isSuccessStatus(): Boolean = status == 1
}
