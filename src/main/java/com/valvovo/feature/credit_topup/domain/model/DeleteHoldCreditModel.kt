/*
 * Gson-mapped result of releasing holds, splitting transaction ids into released and failed lists.
 */
package com.valvovo.feature.credit_topup.domain.model

import com.google.gson.annotations.SerializedName

data class DeleteHoldCreditModel(
    @SerializedName("released_transaction_ids")
    val releasedTransactionIds: List<Int>,

    @SerializedName("failed")
    val failed: List<Int>
)
