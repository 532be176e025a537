/*
 * Holds one returned-item record that Gson reads from JSON, and implements Serializable so Java
 * serialization can write it whole. Each JSON key maps to a mutable property. The quantity is
 * reached through a derived getter, while the raw value stays in its own field.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No property has a default, so every value must be supplied. returnQty has no backing field, so
 * Gson reads and writes only the raw quantity, and the scaled value is recomputed on each read: a
 * raw 0.25 gives 250.0.
 */
data class ReturnRecord(
    @SerializedName("table_id") @Expose var tableId: Int,
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("return_code") @Expose var returnCode: String,
    @SerializedName("return_unit_value") @Expose var returnUnitValue: Double,
    @SerializedName("return_supplier_id") @Expose var returnSupplierId: String,
    @SerializedName("return_qty") @Expose var _returnQty: Double,
    @SerializedName("return_cost") @Expose var returnCost: Double,
    @SerializedName("return_product_name") @Expose var returnProductName: String,
    @SerializedName("return_date") @Expose var returnDate: String,
    @SerializedName("return_type") @Expose var returnType: String,
    @SerializedName("return_reason") @Expose var returnReason: String,
    @SerializedName("target_location") @Expose var targetLocation: String,
    @SerializedName("transfer_id") @Expose var transferId: String,
    @SerializedName("return_user") @Expose var returnUser: String
) : Serializable {
    // Raw quantity scaled by 1000
    val returnQty: Double
        get() = _returnQty * 1000
}
