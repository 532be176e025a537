/*
 * Holds one cash return record that Gson maps from JSON, and is Serializable for Java
 * serialization.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is a nullable String that defaults to null, the ids and amount included, so a
 * missing JSON key stays null and callers must parse numbers themselves.
 */
data class CashReturnRecord(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("table_id")
    @Expose
    var tableId: String? = null,

    @SerializedName("invoice")
    @Expose
    var invoice: String? = null,

    @SerializedName("cashier")
    @Expose
    var cashier: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: String? = null,

    @SerializedName("return_date")
    @Expose
    var returnDate: String? = null

) : Serializable
