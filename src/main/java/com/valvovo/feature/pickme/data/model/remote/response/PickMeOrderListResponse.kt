/*
 * Gson response wrapping the list of PickMe orders under order_list.
 */
package com.valvovo.feature.pickme.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class PickMeOrderListResponse(
    @SerializedName("order_list")
    val orderList: List<PickMeOrders>
)
