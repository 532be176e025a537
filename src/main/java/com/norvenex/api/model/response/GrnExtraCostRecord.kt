/*
 * Models one named extra cost tied to a grn_id, with Gson mapping the snake_case JSON keys onto
 * the properties.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default; the amount and both dates stay unparsed strings.
 */
data class GrnExtraCostRecord(
    val id: String,
    @SerializedName("grn_id") val grnId: String? = null,
    @SerializedName("cost_name") val costName: String? = null,
    @SerializedName("cost_amount") val costAmount: String? = null,
    @SerializedName("create_date") val createDate: String? = null,
    @SerializedName("last_update") val lastUpdate: String? = null
)
