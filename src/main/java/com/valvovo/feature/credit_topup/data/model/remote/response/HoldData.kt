/*
 * Gson fills both fields from their JSON keys; a missing key leaves null.
 */
package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class HoldData(
    @SerializedName("transaction_id") val transactionId: Int?,
    @SerializedName("hold_amount") val holdAmount: String?
)
