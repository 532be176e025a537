/*
 * Holds one immutable snapshot of the save-order screen: receipt fields, search and pax input,
 * service-area choice, and the finished FinalOrderObject, which stays null until set.
 */
package com.valvovo.feature.home.presentation.saveorder

import com.norvenex.models.OrderDestination

/**
 * Every field has a default, so SaveOrderUiState() gives the starting state; receiptName starts
 * null while receiptDescription starts empty, and enteredPaxQty is text starting at "0".
 */
data class SaveOrderUiState(
    val receiptName: String? = null,
    val receiptNameError: Int = 0,
    val receiptDescription: String = "",
    val searchText: String = "",
    val searchLayoutVisible: Boolean = false,

    val paxSelectionVisible: Boolean = false,
    val serviceAreaSectionNameList: List<Any> = emptyList(),
    val serviceAreaList: List<OrderDestination> = emptyList(),
    val selectedServiceAreaSectionPosition: Int = 0,
    val selectedServiceArea: OrderDestination? = null,
    val serviceAreaLayoutVisible: Boolean = false,
    val enteredPaxQty: String = "0",

    val finalOrderObject: FinalOrderObject? = null
)
