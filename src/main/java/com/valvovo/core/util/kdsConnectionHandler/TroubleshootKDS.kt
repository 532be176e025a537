package com.valvovo.core.util.kdsConnectionHandler

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small progress dialog shown while a KDS connection is being repaired: a title, a spinner, a
 * status line the caller updates as the repair goes on, and a cancel button.
 */
class TroubleshootKDS {

    private var dialog: AlertDialog? = null
    private var statusTextView: TextView? = null

    /**
     * Shows the dialog; an earlier one still open is closed first. [onCancel] runs when the user
     * presses cancel, after the dialog has closed.
     */
    fun show(context: Context, title: String, onCancel: Runnable) {
        dismiss()
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val status = TextView(context).apply {
            setPadding(padding, 0, padding, 0)
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(status)
        }
        statusTextView = status
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setCancelable(false)
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
                onCancel.run()
            }
            .show()
    }

    fun updateStatus(status: String) {
        statusTextView?.text = status
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.let { runCatching { it.dismiss() } }
        dialog = null
        statusTextView = null
    }
}
