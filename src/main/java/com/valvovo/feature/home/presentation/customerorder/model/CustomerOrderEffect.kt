/*
 * Defines the one-shot effects a customer order screen can emit, such as picker requests, a save
 * carrying the advanced amount, and a customer selection carrying its id and point value.
 */
package com.valvovo.feature.home.presentation.customerorder.model

sealed class CustomerOrderEffect {
    data object ShowDatePicker  : CustomerOrderEffect()
    data object ShowTimePicker  : CustomerOrderEffect()
    /**
     * The advanced amount travels with the effect, so the receiver can read it without querying
     * screen state.
     */
    data class SaveClicked(val advancedAmount: Double) : CustomerOrderEffect()
    data object NoAction        : CustomerOrderEffect()
    data object AmountExceeded   : CustomerOrderEffect()
    data object ShowCustomerDialog : CustomerOrderEffect()
    data class SelectCustomer(val customerId: String, val point: Double) : CustomerOrderEffect()
    data class ShowCustomToast(val messageId: Int) : CustomerOrderEffect()
}
