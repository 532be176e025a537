/*
 * Gson request body listing the system unique ids of orders to confirm.
 */
package com.valvovo.feature.pickme.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class ConfirmPickMeOrderRequest(
    @SerializedName("system_unique_ids")
    val systemUniqueIds: List<Int>
)
