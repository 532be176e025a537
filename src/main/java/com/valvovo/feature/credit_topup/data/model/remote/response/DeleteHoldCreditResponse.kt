/*
 * Gson target listing which held transaction IDs were released and which were reported as failed.
 */
package com.valvovo.feature.credit_topup.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class DeleteHoldCreditResponse(
    @SerializedName("released_transaction_ids") val releasedTransactionIds: List<Int>,
    @SerializedName("failed") val failed: List<Int>
)
