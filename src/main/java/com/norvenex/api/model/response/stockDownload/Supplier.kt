/*
 * Describes one supplier in a stock download result: identifiers, name, type, contact details, a
 * note and an enable flag, all mapped by Gson from JSON keys.
 */
package com.norvenex.api.model.response.stockDownload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so a key missing from the JSON leaves
 * its property null; is_enable is kept as raw text too.
 */
data class Supplier(

    @field:Expose
    @field:SerializedName("table_id")
    var tableId: String? = null,

    @field:Expose
    @field:SerializedName("upload_id")
    var uploadId: String? = null,

    @field:Expose
    @field:SerializedName("supplier_code")
    var supplierCode: String? = null,

    @field:Expose
    @field:SerializedName("supplier_name")
    var supplierName: String? = null,

    @field:Expose
    @field:SerializedName("supplier_type")
    var supplierType: String? = null,

    @field:Expose
    @field:SerializedName("supplier_email")
    var supplierEmail: String? = null,

    @field:Expose
    @field:SerializedName("supplier_mobile_no")
    var supplierMobileNo: String? = null,

    @field:Expose
    @field:SerializedName("supplier_address")
    var supplierAddress: String? = null,

    @field:Expose
    @field:SerializedName("supplier_note")
    var supplierNote: String? = null,

    @field:Expose
    @field:SerializedName("is_enable")
    var isEnable: String? = null
)
