/*
 * Makes a stretch of text clickable so that a tap opens the privacy URL in any app that handles
 * it.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

class PrivacyLinkSpan(
    private val privacyUrl: String?,
    private val fragment: WelcomeFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null, empty or whitespace-only URL makes the tap do nothing.
        if (!privacyUrl.isNullOrBlank()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
                // This throws ActivityNotFoundException when no app handles the URI, and that
                // error is only logged.
                widget.context.startActivity(intent)
            } catch (error: Exception) {
                // The error is logged under the fragment's TAG, and the tap fails silently for the
                // user.
                Log.e(fragment.TAG, "Error opening privacy URL: $privacyUrl", error)
            }
        }
    }
}
