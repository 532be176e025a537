/*
 * Gson target for the result of a credit hold, holding the transaction ID and the total, held and
 * available balances.
 */
package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so missing keys read as null.
 */
data class HoldCreditResponse(
    @SerializedName("customer_id") val customerId: Int?,
    @SerializedName("transaction_id") val transactionId: Int?,
    @SerializedName("available_balance") val availableBalance: Double?,
    @SerializedName("hold_balance") val holdBalance: Double?,
    @SerializedName("total_balance") val totalBalance: Double?
)
