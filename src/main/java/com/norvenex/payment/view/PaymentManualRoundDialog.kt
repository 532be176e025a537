/*
 * Routes the dialog's reset and round actions to the payment view model. A null amount throws at
 * construction because it is forced non-null.
 */
package com.norvenex.payment.view

import android.content.Context
import com.norvenex.dialog.ManualRoundDialog

internal class PaymentManualRoundDialog(
    private val fragment: PaymentBaseFragment,
    context: Context,
    amount: Double?
) : ManualRoundDialog(context, amount!!) {

    override fun onReset() {
        fragment.paymentViewModel.removeManualRound()
    }

    override fun onRound(value: Double) {
        fragment.paymentViewModel.applyManualRound(value)
    }
}
