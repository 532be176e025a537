package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

// Response model for selected advance temp combo items
data class SelectedAdvanceTempComboItemRecord(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("table_id")
    val tableId: String? = null,

    @Expose
    @SerializedName("inv_no")
    val invNo: String? = null,

    @Expose
    @SerializedName("lineNo")
    val lineNo: String? = null,

    @Expose
    @SerializedName("date_time")
    val dateTime: String? = null,

    @Expose
    @SerializedName("combo_code")
    val comboCode: String? = null,

    @Expose
    @SerializedName("pool_id")
    val poolId: String? = null,

    @Expose
    @SerializedName("product_code")
    val productCode: String? = null,

    @Expose
    @SerializedName("crn_qty")
    val crnQty: String? = null,

    @Expose
    @SerializedName("item_qty")
    val itemQty: String? = null,

    @Expose
    @SerializedName("item_addons")
    val itemAddons: String? = null
): Serializable
