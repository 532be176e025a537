/*
 * Holds one GRN item row as read from JSON by Gson, with each snake_case key bound to a camelCase
 * property through SerializedName.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Costs, quantities and dates stay as raw strings, so callers must parse them themselves; every
 * property except id has a null default.
 */
data class GrnItemRecord(
    val id: String,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("grn_id")
    val grnId: String? = null,
    @SerializedName("product_code")
    val productCode: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("unit_cost")
    val unitCost: String? = null,
    @SerializedName("grn_qty")
    val grnQty: String? = null,
    @SerializedName("total_unit_cost")
    val totalUnitCost: String? = null,
    @SerializedName("average_cost")
    val averageCost: String? = null,
    @SerializedName("expire_mode")
    val expireMode: String? = null,
    @SerializedName("expire_date")
    val expireDate: String? = null,
    @SerializedName("create_date")
    val createDate: String? = null,
    @SerializedName("last_update")
    val lastUpdate: String? = null
)
