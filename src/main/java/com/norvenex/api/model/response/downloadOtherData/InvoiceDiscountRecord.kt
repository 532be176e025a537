package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 服务器返回的单条折扣记录（扁平结构，字段名与后端 JSON 对应）
 */
data class InvoiceDiscountRecord(
    @Expose @SerializedName("id")
    var id: String,
    @Expose @SerializedName("table_id")
    var tableId: String,
    @Expose @SerializedName("terminal_key")
    var terminalKey: String,
    @Expose @SerializedName("location_id")
    var locationId: String,
    @Expose @SerializedName("invoiceNumber")
    var invoiceNumber: String,
    @Expose @SerializedName("plan_id")
    var planId: String,
    @Expose @SerializedName("plan_name")
    var planName: String,
    @Expose @SerializedName("line_number")
    var lineNumber: String,
    @Expose @SerializedName("discount_type")
    var discountType: String,
    @Expose @SerializedName("discount_value")
    var discountValue: String,
    @Expose @SerializedName("discount_ref")
    var discountRef: String,
    @Expose @SerializedName("apply_to_invoice")
    var applyToInvoice: String,
    @Expose @SerializedName("customer_on")
    var customerOn: String,
    @Expose @SerializedName("discount_record_type")
    var discountRecordType: String,
    @Expose @SerializedName("bill_data_type")
    var billDataType: String,
    @Expose @SerializedName("is_restructuring")
    var isRestructuring: String,
    @Expose @SerializedName("version_code")
    var versionCode: String,
    @Expose @SerializedName("invoice_date_time")
    var invoiceDateTime: String,
    @Expose @SerializedName("invoice_delete_flag")
    var invoiceDeleteFlag: String
) : Serializable
