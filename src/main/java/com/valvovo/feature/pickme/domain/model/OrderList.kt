/*
 * Holds one PickMe order as the domain layer sees it, with order, payment, customer, outlet and
 * delivery details and its item list.
 */
package com.valvovo.feature.pickme.domain.model

/**
 * Only systemUniqueId is non-null, so consumers must handle a missing value in any other field,
 * including orderItems.
 */
data class OrderList(
    val systemUniqueId: Int,
    val orderId: String?,
    val pickmeOrderId: Int?,
    val orderDate: String?,
    val orderTime: String?,
    val orderTotal: String?,
    val paymentMethod: String?,
    val pickemeOrderStatus: String?,
    val orderStatus: String?,
    val deliveryMode: String?,
    val deliveryNote: String?,
    val customerContactNumber: String?,
    val customerAddress: String?,
    val outletName: String?,
    val outletContactNumber: String?,
    val outletAddress: String?,
    val orderItems: List<PickMeOrderItem>?
)
