/*
 * Renders a pending payment string as a QR code in a non-cancelable DialogFragment with three
 * actions. newInstance puts the string into the fragment arguments, so the Fragment framework
 * brings it back when it recreates the fragment. The caller assigns the three callback fields
 * after creating the instance; they are plain fields and not arguments. onCreateDialog inflates
 * the binding, builds the window and then calls initViews, which reads the argument, wires the
 * buttons and draws the bitmap. onDestroyView releases the binding.
 */
package com.norvenex.paymentGateway.presentation.pgPayment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.norvenex.util.CommonMethod
import dranetia.shreyans.databinding.DialogPgQrDisplayLayoutBinding

class DialogPGQRDisplay : DialogFragment() {

    // ViewBinding
    private var _binding: DialogPgQrDisplayLayoutBinding? = null
    /**
     * Non-null only from onCreateDialog until onDestroyView.
     */
    private val binding get() = _binding!!

    // Call Backs
    var onComplete: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    /**
     * Receives the same string that was encoded into the QR image, so the caller can print it.
     */
    var onPrint: ((String) -> Unit)? = null

    companion object {
        private const val ARG_PENDING_DATA = "arg_pending_data"

        fun newInstance(
            pendingData: String
        ): DialogPGQRDisplay {
            // Use this factory rather than the constructor so the pending data is stored where
            // initViews reads it.
            return DialogPGQRDisplay().apply {
                arguments = Bundle().apply {
                    putString(ARG_PENDING_DATA, pendingData)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No view is returned from onCreateView, so the layout is inflated here and becomes the
        // content of the dialog built by hand.
        _binding = DialogPgQrDisplayLayoutBinding.inflate(layoutInflater)

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            // The window wraps its content instead of taking the default dialog width.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
             setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }

        // Must run after the binding is inflated, because it writes straight into binding views.
        initViews()

        return dialog
    }

    private fun initViews() {

        // A missing argument falls back to an empty string, which is then both encoded and passed
        // to onPrint.
        val pendingData = arguments?.getString(ARG_PENDING_DATA) ?: ""

        binding.btnClose.visibility = View.VISIBLE
        binding.btnPaymentStatus.visibility = View.VISIBLE
        binding.btnPrintQr.visibility = View.VISIBLE

        // Listeners
        binding.btnPaymentStatus.setOnClickListener {
            onComplete?.invoke()
            dismiss()
        }

        // Printing does not dismiss, so the QR can be printed more than once while it stays on
        // screen.
        binding.btnPrintQr.setOnClickListener {
            onPrint?.invoke(pendingData)
        }

        binding.btnClose.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }

        // create a bitmap for the qr string
        val tempBitmap = CommonMethod.getBitmapForQR(pendingData)
        binding.imgViewQr.setImageBitmap(tempBitmap)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }

}
