package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for GRN (Goods Received Note) list API
 */
data class GrnRecord(
    val id: String,

    @SerializedName("location_id")
    val locationId: String? = null,

    @SerializedName("grn_id")
    val grnId: String? = null,

    @SerializedName("grn_number")
    val grnNumber: String? = null,

    @SerializedName("supplier_id")
    val supplierId: String? = null,

    @SerializedName("grn_amount")
    val grnAmount: String? = null,

    @SerializedName("payment_method")
    val paymentMethod: String? = null,

    @SerializedName("payment_type_name")
    val paymentTypeName: String? = null,

    @SerializedName("grn_date")
    val grnDate: String? = null,

    @SerializedName("grn_status")
    val grnStatus: String? = null,

    @SerializedName("supplier_invoice_no")
    val supplierInvoiceNo: String? = null,

    @SerializedName("grn_comment")
    val grnComment: String? = null,

    @SerializedName("master_username")
    val masterUsername: String? = null,

    @SerializedName("supplier_name")
    val supplierName: String? = null,

    @SerializedName("supplier_address")
    val supplierAddress: String? = null,

    @SerializedName("supplier_email")
    val supplierEmail: String? = null,

    @SerializedName("supplier_phone")
    val supplierPhone: String? = null,

    @SerializedName("location_name")
    val locationName: String? = null,

    @SerializedName("location_address")
    val locationAddress: String? = null,

    @SerializedName("grn_type")
    val grnType: String? = null,

    @SerializedName("po_id")
    val poId: String? = null,

    @SerializedName("po_number")
    val poNumber: String? = null,

    @SerializedName("grn_from")
    val grnFrom: String? = null,

    @SerializedName("create_date")
    val createDate: String? = null,

    @SerializedName("create_user")
    val createUser: String? = null,

    @SerializedName("last_update")
    val lastUpdate: String? = null
)
