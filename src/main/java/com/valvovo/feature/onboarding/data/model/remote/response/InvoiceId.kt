/*
 * Holds an invoice reference read from JSON whose keys mix snake_case and PascalCase, and Gson
 * matches each key case-sensitively.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class InvoiceId(
    @SerializedName("table_id") val tableId: String,
    @SerializedName("InvoiceId") val invoiceId: String,
    @SerializedName("MainInvoiceNumber")  val mainInvoiceNumber: String,
    @SerializedName("Date") val date: String
)
