/*
 * Wraps a non-null list of OrderList entries as one order payload.
 */
package com.valvovo.feature.pickme.domain.model

data class PickMeOrderModel(
    val orderList: List<OrderList>
)
