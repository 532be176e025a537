/*
 * Shows a payment-gateway error with an optional title and description, and offers up to three
 * actions. Retry and Check Status each run their callback and then close the dialog, while Dismiss
 * only runs onCancel. Retry is shown only when retryCount equals 1. Check Status is shown only
 * when a callback is supplied. The dialog cannot be closed with back or an outside tap, so one of
 * its buttons is the only way out.
 */
package com.norvenex.paymentGateway.presentation.pgPayment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.norvenex.dialog.BaseDialog
import dranetia.shreyans.databinding.DialogPgErrorDisplayLayoutBinding

class DialogPGErrorDisplay(
    context: Context,
    private val errorTitle: String?,
    private val errorDescription: String?,
    private val retryCount: Int = 1,
    private val onRetry: () -> Unit,
    private val onCheckStatus: (() -> Unit)?,
    private val onCancel: () -> Unit
): BaseDialog(context) {

    // ViewBinding
    private var _binding: DialogPgErrorDisplayLayoutBinding? = null
    /**
     * Valid only between inflation in onCreate and teardown; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogPgErrorDisplayLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        // A null title or description leaves the text from the layout in place.
        errorTitle?.let {
            binding.tvErrorTitle.text = it
        }

        errorDescription?.let {
            binding.tvErrorDescription.text = it
        }

        // Retry button visibility
        binding.btnRetry.visibility = if(retryCount == 1) View.VISIBLE else View.GONE
        // CheckStatus button visibility
        binding.btnCheckStatus.visibility = if(onCheckStatus == null) View.GONE else View.VISIBLE

        // Listeners
        binding.btnRetry.setOnClickListener {
            // The callback runs before dismiss(), so the caller acts while the dialog is still
            // showing.
            onRetry()
            dismiss()
        }
        binding.btnCheckStatus.setOnClickListener {
            // The button is hidden when onCheckStatus is null, so the safe call only guards a
            // click that the UI never exposes.
            onCheckStatus?.invoke()
            dismiss()
        }
        binding.btnDismiss.setOnClickListener {
            onCancel()
        }
    }
}
