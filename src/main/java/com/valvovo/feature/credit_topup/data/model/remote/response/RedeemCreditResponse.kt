/*
 * Gson fills each field from the JSON key in its @SerializedName, and any absent key leaves that
 * field null.
 */
package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class RedeemCreditResponse(
    @SerializedName("transaction_id") val transactionId: Int?,
    @SerializedName("available_balance") val availableBalance: Double?,
    @SerializedName("hold_balance") val holdBalance: Double?,
    @SerializedName("total_balance") val totalBalance: Double?
)
