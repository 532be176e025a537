/*
 * Adapts the customer picker dialog to the payment screen. A chosen customer must pass the
 * eligibility check and the attach check before it goes to the payment view model. That view
 * model's callback then either restarts payment or pushes a changed total into the split view
 * model. Deleting a credit redeem and checking for a split top-up also go through the fragment's
 * view models.
 */
package com.norvenex.payment.view

import androidx.fragment.app.FragmentActivity
import com.norvenex.dialog.DialogSelectCustomer
import com.norvenex.fiscalization.SPFeatures
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.CommonMethod
import dranetia.NCPOS.R

internal class PaymentCustomerDialog(
    receipt: OpenBillReceipt?,
    private val fragment: PaymentBaseFragment,
    activity: FragmentActivity
) : DialogSelectCustomer(activity, receipt, 0) {

    override fun enableCustomerButton() {
        // No-op
    }

    override fun selectedCustomer(cusId: String, point: Double, credit: Double) {
        // Without the cart view there is no receipt status to check, so the selection is ignored.
        val cartViewPayment = fragment.binding.cartViewPayment ?: return
        val receiptStatus = cartViewPayment.receiptStatus
        if (!isEligibleToChangeCustomer(
                receiptStatus,
                cusId,
                fragment.binding.cartViewPayment?.receipt
            )
        ) return
        if (!SPFeatures.getInstance().isCustomerAttachEnabled(dataBase, cusId)) {
            CommonMethod.showCustomToast(
                context,
                context.getString(R.string.home_fragment_customer_empty_vat_tin)
            )
            return
        }
        // Captured before the update so the callback can tell whether the grand total actually
        // changed.
        val previousTotal = fragment.paymentViewModel.uiState.value.standardGrandTotal
        fragment.paymentViewModel.onCustomerSelected(cusId, point, credit) { newState ->
            val sViewModel = fragment.splitViewModel
            // A total of zero or less with no paid splits leaves nothing to pay. Payment is
            // reinitialised and the back stack is popped to the CreatePaymentFragment entry, which
            // flag 0 keeps.
            if (newState.standardGrandTotal <= 0 && sViewModel != null && !sViewModel.hasPaidSplits()) {
                fragment.paymentViewModel.initializePayment()
                fragment.childFragmentManager.popBackStackImmediate(
                    "CreatePaymentFragment",
                    0
                )
            } else {
                val stateAfter = fragment.paymentViewModel.uiState.value
                // Compares the captured total against the live state rather than newState. Totals
                // are clamped at zero before they reach the split view model.
                if (previousTotal != stateAfter.standardGrandTotal) {
                    fragment.splitViewModel?.changeTotal(
                        newState.standardGrandTotal.coerceAtLeast(0.0),
                        newState.discountedGrandTotal.coerceAtLeast(0.0)
                    )
                }
            }
        }
    }

    override fun showPurchaseHistory(customerId: String) {
        // No-op
    }

    override fun onCreditRedeemDeleted() {
        fragment.paymentViewModel.rollbackCredit("REDEEM")
    }

    override fun hasCreditTopUpInSplit(): Boolean {
        val sViewModel = fragment.splitViewModel ?: return false
        return sViewModel.hasCreditTopUp()
    }
}
