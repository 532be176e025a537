/*
 * Holds a table's customer order number and date.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson leaves missing keys as
 * empty strings.
 */
data class OrderNumberTable(
    @SerializedName("table_id") val tableId: String?  = "",
    @SerializedName("date") val date: String? = "",
    @SerializedName("custorderno") val custOrderNo: String? = ""
)
