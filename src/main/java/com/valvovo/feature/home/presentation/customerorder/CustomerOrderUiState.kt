/*
 * Holds the customer order screen's state as one immutable value: the open bill receipt and
 * customer, the bill total and redeemed points, the chosen due date and time, the advance payment
 * input, and a pending effect.
 */
package com.valvovo.feature.home.presentation.customerorder

import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.valvovo.feature.home.domain.model.customerorder.CalenderResult
import com.valvovo.feature.home.domain.model.customerorder.TimeAMPM
import com.valvovo.feature.home.presentation.customerorder.model.CustomerOrderEffect

/**
 * Every field has a default, so a no-argument call gives a blank state with effect set to
 * NoAction; since all fields are vals, any change means building a new instance with copy.
 */
data class CustomerOrderUiState(
    val openBillReceipt: OpenBillReceipt? = null,
    val receiptStatus: Int = 0,
    val customer: Customer1? = null,
    val orderDueDate: String = "",
    val billTotal: Double = 0.0,
    val redeemPoints: Double = 0.0,
    val isTabOrderingApp: Boolean = false,
    val calenderResult: CalenderResult? = null,
    val date: String = "",
    val hourOfDay: Int = 0,
    val minuteOfHour: Int = 0,
    val timeAMPM: TimeAMPM? = null,
    val isAdvancedPaymentChecked: Boolean = false,
    val advanceAmount: String = "",
    val minuteStr: String = "",
    val effect: CustomerOrderEffect = CustomerOrderEffect.NoAction
)
