package com.norvenex.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.CustomSnackbarBinding

/**
 * A utility object to display customizable Snackbar messages.
 */
object CustomSnackbar {

    /**
     * Shows a customizable Snackbar.
     *
     * @param view The view to anchor the Snackbar to.
     * @param message The message to display.
     * @param messageType The pre-defined style for the message (icon).
     * @param actionText The text for the optional action button. If null or empty, no action button is shown.
     * @param isCloseable If true, a close (X) button will be visible.
     * @param duration The duration for which the Snackbar is displayed.
     * @param onActionClick The callback invoked when the action button is clicked.
     * @param isTop If true, the Snackbar is shown at the top of its parent instead of the bottom.
     */
    @JvmOverloads
    fun show(
        view: View,
        message: String?,
        messageType: SnackbarMessageType = SnackbarMessageType.NONE,
        actionText: String? = null,
        isCloseable: Boolean = false,
        duration: Int = Snackbar.LENGTH_SHORT,
        onActionClick: (() -> Unit)? = null,
        isTop: Boolean = false
    ) {
        // Inflated without a parent, so the root gets its size only from the params passed to
        // addView.
        val customView = CustomSnackbarBinding.inflate(LayoutInflater.from(view.context))
        // The text is left empty because the default Snackbar content is removed below and the
        // custom layout carries the message.
        val snackbar = Snackbar.make(view, "", duration)
        val snackbarLayout = snackbar.view as ViewGroup

        // 1. Set message
        customView.snackbarText.text = message

        // Handle Icon based on messageType
        val snackbarIcon = customView.snackbarIcon
        if (messageType == SnackbarMessageType.NONE) {
            snackbarIcon.visibility = View.GONE
        } else {
            // An icon is set only when the type supplies a resource id; a null id leaves the icon
            // view as the layout declares it.
            messageType.iconResId?.let { iconResId ->
                snackbarIcon.setImageResource(iconResId)
                snackbarIcon.visibility = View.VISIBLE
            }
        }

        // 2. Handle Action Button (snackbarAction)
        val snackbarAction= customView.snackbarAction
        // Both a non-empty label and a callback are required; if either is missing the button
        // stays hidden.
        if (!actionText.isNullOrEmpty() && onActionClick != null) {
            snackbarAction.text = actionText
            snackbarAction.visibility = View.VISIBLE
            snackbarAction.setOnClickListener {
                onActionClick()
                // The Snackbar is dismissed after the callback runs.
                snackbar.dismiss()
            }
        } else {
            snackbarAction.visibility = View.GONE
        }

        // 3. Handle Close Button (snackbarCloseButton)
        val snackbarCloseButton= customView.snackbarCloseButton
        if (isCloseable) {
            snackbarCloseButton.visibility = View.VISIBLE
            snackbarCloseButton.setOnClickListener {
                snackbar.dismiss()
            }
        } else {
            snackbarCloseButton.visibility = View.GONE
        }

        // --- Custom Layout ---

        // A. Clear any default content and padding
        snackbarLayout.setPadding(0, 0, 0, 0)
        // Drops the built-in text and action views so only the custom layout shows; this must run
        // before addView.
        snackbarLayout.removeAllViews()

        // B. Add the custom layout into the Snackbar, spanning its full width
        snackbarLayout.addView(
            customView.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // C. Apply margins around the Snackbar
        val layoutParams = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams

        val margin= view.resources.getDimensionPixelSize(R.dimen.snackbar_layout_margin)

        layoutParams.setMargins(
            margin, // Margin left
            margin, // Margin top
            margin, // Margin right
            margin  // Margin bottom
        )
        if (isTop) {
            when (layoutParams) {
                is CoordinatorLayout.LayoutParams -> layoutParams.gravity = Gravity.TOP
                is FrameLayout.LayoutParams -> layoutParams.gravity = Gravity.TOP
            }
        }
        // Reassigning the params makes the new margins take effect.
        snackbarLayout.layoutParams = layoutParams
        // Shown only after every view and listener is configured.
        snackbar.show()
    }
}
