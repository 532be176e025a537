/*
 * Number entry dialog for a top-up amount: a positive value closes the dialog and opens the
 * fragment's top-up confirmation, while zero or less keeps it open and shows an error snackbar.
 */
package com.norvenex.payment.view

import android.content.Context

import com.norvenex.dialog.NumberInputDialog
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.SnackbarMessageType

import dranetia.NCPOS.R

class TopUpNumberInputDialog(
    initialValue: Double?,
    private val fragment: PaymentFragment,
    context: Context
) : NumberInputDialog(context, initialValue!!) {

    override fun clickDone(doneValue: Double) {
        if (doneValue > 0) {
            // Dismissed first, so the entry dialog and the confirmation dialog are not shown
            // together.
            this.dismiss()
            fragment.showTopUpConfirmationDialog(doneValue)
        } else {
            // The snackbar attaches to the fragment's view, and requireView throws if the fragment
            // has no view.
            val paymentView = fragment.requireView()
            CustomSnackbar.show(
                view = paymentView,
                message = context.getString(R.string.select_customer_value_cannot_be_zero),
                messageType = SnackbarMessageType.ERROR,
                isCloseable = true,
                duration = 0
            )
        }
    }
}
