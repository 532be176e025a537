package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a single stock adjustment record from the API response.
 */
data class AdjustmentRecord(
    @SerializedName("id") val id: String? = "",
    @SerializedName("sa_id") val stockAdjustmentId: String? = "",
    @SerializedName("sa_number") val saNumber: String? = "",
    @SerializedName("sa_date") val saDate: String? = "",
    @SerializedName("location_id") val locationId: String? = "",
    @SerializedName("sa_type_id") val typeId: String? = "",
    @SerializedName("sa_type") val typeName: String? = "",
    @SerializedName("sa_reason_id") val reasonId: String? = "",
    @SerializedName("sa_reason") val reasonName: String? = "",
    @SerializedName("sa_comment") val comment: String? = "",
    @SerializedName("adjust_qty") val totalQty: String? = "",
    @SerializedName("transfer_status") val transferStatus: String? = "",
    @SerializedName("master_username") val masterUserName: String? = "",
    @SerializedName("location_name") val locationName: String? = "",
    @SerializedName("location_address") val locationAddress: String? = "",
    @SerializedName("supplier_id") val supplierId: String? = "",
    @SerializedName("supplier_name") val supplierName: String? = "",
    @SerializedName("supplier_address") val supplierAddress: String? = "",
    @SerializedName("supplier_email") val supplierEmail: String? = "",
    @SerializedName("supplier_phone") val supplierPhone: String? = "",
    @SerializedName("create_date") val createDate: String? = "",
    @SerializedName("create_user") val createUser: String? = "",
    @SerializedName("last_update") val lastUpdate: String? = ""
) : Serializable
