/*
 * Updates the customer area of the payment screen. A default customer hides the name and email,
 * and any other customer shows them. The selectable state is applied last.
 */
package com.norvenex.payment.view

import android.view.View
import com.norvenex.models.Customer1
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerSelectCollector(private val fragment: PaymentBaseFragment) :
    FlowCollector<Pair<Customer1?, Boolean>> {
    override suspend fun emit(value: Pair<Customer1?, Boolean>) {
        val (customer: Customer1?, isSelected: Boolean) = value
        // A null customer passes a null id, and isDefaultCustomer decides what that counts as.
        val isDefault = fragment.paymentViewModel.isDefaultCustomer(customer?.customerId)
        fragment.binding.cusImage?.setImageResource(
            fragment.getCustomerSelectImage(isDefault)
        )

        fragment.binding.cusNameHolder?.visibility =
            if (!isDefault) View.VISIBLE else View.GONE

        fragment.binding.cusNameHolder?.text =
            if (!isDefault) customer?.customerFirstName else ""

        // The text is cleared for a default customer, so no stale email remains behind the hidden
        // view.
        fragment.binding.customerEmail?.text =
            if (!isDefault) customer?.email else ""

        // Visibility depends on whether an email exists and on isDefault.
        fragment.binding.customerEmail?.visibility =
            if (!isDefault && !customer?.email.isNullOrEmpty()) View.VISIBLE else View.GONE

        // This runs on every emission, so the selectable flag is reapplied even when the customer
        // is unchanged.
        fragment.checkCustomerSelectable(isSelected)
    }
}
