/*
 * Holds one cash transaction record that Gson maps from snake_case JSON keys. It is Serializable,
 * so Java serialization can write it out whole.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is non-null and has no default, so construction needs every value. dayEndId is a
 * String while tableId and id are Int, and isDelete is an Int rather than a Boolean, matching the
 * JSON types.
 */
data class CashRecord(
    @Expose
    @SerializedName("table_id")
    var tableId: Int,

    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("transaction_type")
    var transactionType: String,

    @Expose
    @SerializedName("transaction_reason")
    var transactionReason: String,

    @Expose
    @SerializedName("other_description")
    var otherDescription: String,

    @Expose
    @SerializedName("transaction_amount")
    var transactionAmount: Double,

    @Expose
    @SerializedName("cashier_username")
    var cashierUserName: String,

    @Expose
    @SerializedName("transaction_date")
    var transactionDate: String,

    @Expose
    @SerializedName("day_end_id")
    var dayEndId: String,

    @Expose
    @SerializedName("is_delete")
    var isDelete: Int
) : Serializable
