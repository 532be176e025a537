package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

/* ---------- TOP UP ---------- */
data class CreditTopUpResponse(
    @SerializedName("transaction_id") val transactionId: Int?,
    @SerializedName("customer_id") val customerId: Int?,
    @SerializedName("topup_amount") val topupAmount: Double?,
    @SerializedName("available_balance") val availableBalance: Double?,
    @SerializedName("total_balance") val totalBalance: Double?
)
