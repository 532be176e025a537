/*
 * Shows a QR code for qrString on a second Display, such as a customer-facing screen, without any
 * buttons wired. The Dialog is built on a context for that display, and its window is attached
 * with the parent window's token. The caller keeps the Dialog reference and closes it, because
 * setCancelable(false) blocks back and outside taps.
 */
package com.norvenex.paymentGateway.presentation.pgPayment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.norvenex.util.CommonMethod
import dranetia.shreyans.databinding.DialogPgQrDisplayLayoutBinding

class DialogPGQRDualDisplay(
    context: Context,
    display: Display,
    private val parentWindow: Window,
    private val qrString: String
): Dialog(context.createDisplayContext(display)) {

    /**
     * Set in onCreate, before setupUI reads it.
     */
    private lateinit var binding: DialogPgQrDisplayLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPgQrDisplayLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so the window already exists when its attributes are changed.
        setupWindowAttributes()
        setupUI()
    }

    private fun setupWindowAttributes() {
        setCancelable(false)

        // To anchor the dialog to the already given window which is the os main display
        window?.let { dialogWindow ->
           val layoutparams = dialogWindow.attributes

            layoutparams.apply {
                // parentWindow must already be attached to a display when this runs; a detached
                // decor view has a null token.
                token = parentWindow.decorView.windowToken
                type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                gravity = Gravity.CENTER
            }

            // The attributes are assigned back so the changed copy takes effect on the window.
            dialogWindow.attributes = layoutparams
        }
    }

    private fun setupUI() {
        binding.imgViewQr.setImageBitmap(CommonMethod.getBitmapForQR(qrString))
    }

}
