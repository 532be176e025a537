/*
 * Hosts UI in an Activity whose window shape depends on the UiConfiguration and tag read from its
 * launch Intent extras. The portrait configuration shows a right-side panel when the screen is
 * wider than tall, and otherwise fills the screen. The centered configuration fills the screen on
 * displays below the large size class, and otherwise shows a square centered window. onCreate sets
 * the theme and status bar before super.onCreate and then resizes the window, while finish removes
 * the close animation only in full-screen mode.
 */
package com.belrono.kmp.uicontroller

import android.app.Activity
import android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
import android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt

import com.belrono.kmp.uicontroller.UiConfiguration.CenteredUiSquareModalUsingFullScreenIfNeeded
import com.belrono.kmp.uicontroller.UiConfiguration.PortraitUiUsingRightSideMenuIfNeeded

import kotlin.math.min

internal class UiControllerActivity : ComponentActivity() {

    /**
     * A missing extra and an explicit -1 both throw IllegalStateException, because -1 is the
     * default used to detect an absent value.
     */
    val tag: Long
        get() = intent.getLongExtra("tag", -1L)
            .takeIf { it != -1L }
            ?: error("UiControllerActivity needs a tag extra!")

    /**
     * Parsed by enum name on every access. A missing extra throws IllegalStateException, and an
     * unknown name throws IllegalArgumentException from valueOf.
     */
    val uiConfiguration: UiConfiguration
        get() = intent.getStringExtra("uiConfiguration")
            ?.let { UiConfiguration.valueOf(it) }
            ?: error("UiControllerActivity needs a uiConfiguration extra!")

    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    val screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    /**
     * Only applies in landscape: a 2400x1080 screen gets a side panel, while a square or portrait
     * screen does not.
     */
    fun isShowingAsRightSideModal(): Boolean {
        return uiConfiguration == PortraitUiUsingRightSideMenuIfNeeded && screenWidth > screenHeight
    }

    /**
     * True for the portrait configuration when not in landscape, and for the centered
     * configuration only on small screens.
     */
    fun isOccupyingTheWholeScreen(): Boolean {
        return !isShowingAsRightSideModal() &&
                (uiConfiguration != CenteredUiSquareModalUsingFullScreenIfNeeded || shouldShowFullScreenModal())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and theme are set before super.onCreate, which is why this block
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isOccupyingTheWholeScreen()) {
            setTheme(android.R.style.Theme_Material_NoActionBar)
            setStatusBarColorToBlack()
        }

        super.onCreate(savedInstanceState)

        when (uiConfiguration) {
            PortraitUiUsingRightSideMenuIfNeeded -> {
                if (isShowingAsRightSideModal()) {
                    // Stops taps outside the floating panel from closing the activity.
                    setFinishOnTouchOutside(false)

                    val window = window
                    window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

                    // Side panel width is derived from the screen height
                    val width = screenHeight / 1.9f
                    val params = window.attributes
                    params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // A 1080-pixel-tall screen gives 1080 / 1.9 ≈ 568.4, truncated to 568 pixels,
                    // with the height spanning the full screen.
                    params.width = width.toInt()
                    params.height = WindowManager.LayoutParams.MATCH_PARENT

                    window.attributes = params
                }
            }
            CenteredUiSquareModalUsingFullScreenIfNeeded -> {
                // Small screens keep the default full-screen window, so the sizing below is
                // skipped.
                if (shouldShowFullScreenModal()) return
                setFinishOnTouchOutside(false)

                val window = window
                window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

                // The square's side is 80% of the shorter edge, so a 1600x2560 screen gives 1280
                // pixels each way.
                val w = (min(screenHeight, screenWidth) * .8).toInt()
                val h = w
                val params = window.attributes
                params.gravity = Gravity.CENTER
                params.width = w
                params.height = h

                window.attributes = params
            }
        }
    }

    fun shouldShowFullScreenModal(): Boolean {
        // Screens smaller than "large" use the whole screen
        val size = resources.configuration.screenLayout and SCREENLAYOUT_SIZE_MASK
        return size < SCREENLAYOUT_SIZE_LARGE
    }

    private fun setStatusBarColorToBlack() {
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = "#FF151515".toColorInt()
    }

    /**
     * Calls super first and then, only for full-screen layouts, sets zero enter and exit
     * animations so the close has no transition. The API 34+ call replaces the deprecated one.
     */
    override fun finish() {
        super.finish()
        if (isOccupyingTheWholeScreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    0,
                    0
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(
                    0,
                    0
                )
            }
        }
    }
}
