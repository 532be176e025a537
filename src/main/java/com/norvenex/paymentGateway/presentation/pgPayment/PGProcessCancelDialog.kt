/*
 * Shows payment progress with an optional cancel button that asks the caller to stop the payment.
 * A click swaps the message for a cancelling notice, hides the button and passes a completion
 * callback to onPaymentCancelled. The caller's answer decides what happens next: true dismisses
 * the dialog, while false restores the previous message and the button. The dialog cannot be
 * closed with back or an outside tap, so the caller or that answer has to close it.
 */
package com.norvenex.paymentGateway.presentation.pgPayment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.norvenex.dialog.BaseDialog
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.PgProcessCancelDialogLayoutBinding

class PGProcessCancelDialog(
    context: Context,
    private val showCancel: Boolean,
    private val onPaymentCancelled: ((Boolean) -> Unit) -> Unit
) : BaseDialog(context) {

    // Viewbinding
    private var _binding: PgProcessCancelDialogLayoutBinding? = null
    /**
     * Set in onCreate and read by the listeners registered there.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PgProcessCancelDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        // adjust the btn progress cancel visibility
        binding.btnProgressCancel.visibility = if(!showCancel) View.GONE else View.VISIBLE

        // Enable the cancel button after 3 seconds
        if(showCancel) {
            // Runs after 3000 ms. The safe call leaves the runnable harmless if the binding is
            // null by then.
            binding.btnProgressCancel.postDelayed({
                _binding?.btnProgressCancel?.isEnabled = true
            }, 3000)
        }

        // Listeners
        binding.btnProgressCancel.setOnClickListener {
            // Captured before it is replaced so a refused cancel can put it back.
            val previousMessage = binding.progressMessage.text
            binding.progressMessage.text = context.getString(R.string.pg_process_cancell_dialog_msg_canceling)

            // Hidden while the request is pending, so only one cancel request can be outstanding.
            binding.btnProgressCancel.visibility = View.GONE

            // The caller may answer later; the binding is reached through _binding so the callback
            // holds no views of its own.
            onPaymentCancelled { isCancel: Boolean? ->
                if(isCancel!!) {
                    dismiss()
                } else {
                    // A refused cancel restores the button's visibility but does not change its
                    // enabled state.
                    _binding?.progressMessage?.text = previousMessage
                    _binding?.btnProgressCancel?.visibility = View.VISIBLE
                }
            }
        }
    }
}
