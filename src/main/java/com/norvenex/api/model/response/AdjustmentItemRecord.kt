/*
 * Describes one stock adjustment line from a response; every field, including quantities, costs
 * and flags, is a nullable string, so callers parse numbers themselves. Omitted constructor
 * arguments default to empty strings, except is_composite and is_production, which default to "0".
 * Serializable allows Java serialization of a whole record.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdjustmentItemRecord(
    @SerializedName("id") val id: String? = "",
    @SerializedName("location_id") val locationId: String? = "",
    @SerializedName("sa_id") val saId: String? = "",
    @SerializedName("product_code") val productCode: String? = "",
    @SerializedName("product_name") val productName: String? = "",
    @SerializedName("measurement") val measurement: String? = "",
    @SerializedName("current_inhand_qty") val currentInHandQty: String? = "",
    @SerializedName("average_unit_cost") val averageUnitCost: String? = "",
    @SerializedName("adjust_qty") val adjustQty: String? = "",
    @SerializedName("new_unit_cost") val newUnitCost: String? = "",
    @SerializedName("new_inhand_qty") val newInHandQty: String? = "",
    @SerializedName("is_composite") val isComposite: String? = "0",
    @SerializedName("is_production") val isProduction: String? = "0",
    @SerializedName("create_date") val createDate: String? = "",
    @SerializedName("last_update") val lastUpdate: String? = ""
) : Serializable
