/*
 * Gson target for the customer's credit balances and their hold entries.
 */
package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key absent from the JSON is left as null.
 */
data class CreditStatusResponse(
    @SerializedName("total_balance") val totalBalance: Double?,
    @SerializedName("hold_balance") val holdBalance: Double?,
    @SerializedName("available_balance") val availableBalance: Double?,
    @SerializedName("hold_data") val holdData: List<HoldData>?
)
