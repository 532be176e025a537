/*
 * Gson body listing the hold transaction ids to delete, together with who performed the action.
 */
package com.valvovo.feature.credit_topup.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class DeleteHoldCreditRequest(
    @SerializedName("hold_transaction_ids") val holdTransactionIds: List<Int>,
    @SerializedName("action_by") val actionBy: String,
)
