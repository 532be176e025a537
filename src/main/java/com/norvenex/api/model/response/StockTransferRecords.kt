/*
 * Holds one stock transfer record as Gson reads it from JSON. Each property is bound by
 * @SerializedName to a snake_case key, so some Kotlin names differ from their keys: transfer_type
 * becomes transferTypeName and transfer_qty becomes transferTotalQty. The record carries transfer
 * ids and dates, source and destination locations with names and addresses, status, quantity, a
 * linked GRN and audit fields.
 */
package com.norvenex.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. A key missing from the JSON leaves its property null instead of failing, and
 * callers must null-check each field.
 */
data class StockTransferRecords(
    @SerializedName("id")
    val id: String?=null,

    @SerializedName("transfer_id")
    val transferId: String?=null,

    @SerializedName("transfer_number")
    val transferNumber: String?=null,

    @SerializedName("transfer_date")
    val transferDate: String?=null,

    @SerializedName("schedule_date")
    val scheduleDate: String?=null,

    @SerializedName("is_schedule")
    val isSchedule: Int?=null,

    @SerializedName("from_location_id")
    val fromLocationId: String?=null,

    @SerializedName("to_location_id")
    val toLocationId: String?=null,

    @SerializedName("transfer_type_id")
    val transferTypeId: String?=null,

    @SerializedName("transfer_type")
    val transferTypeName: String?=null,

    @SerializedName("transfer_note")
    val transferNote: String?=null,

    @SerializedName("transfer_qty")
    val transferTotalQty: Double?=null,

    @SerializedName("transfer_status")
    val transferStatus: Int?=null,

    @SerializedName("master_username")
    val masterUserName: String?=null,

    @SerializedName("from_location_name")
    val fromLocationName: String?=null,

    @SerializedName("from_location_address")
    val fromLocationAddress: String?=null,

    @SerializedName("to_location_name")
    val toLocationName: String?=null,

    @SerializedName("to_location_address")
    val toLocationAddress: String?=null,

    @SerializedName("grn_id")
    val grnId: String?=null,

    @SerializedName("grn_number")
    val grnNumber: String?=null,

    @SerializedName("create_user")
    val createUser: String?=null,

    @SerializedName("create_date")
    val createDate: String?=null,

    @SerializedName("last_update")
    val lastUpdate: String?=null
)
