/*
 * Defines a contract for showing a composable UI under a chosen layout configuration and hiding it
 * again.
 */
package com.belrono.kmp.uicontroller

import androidx.compose.runtime.Composable

public interface UiController {
    public fun showUi(
        uiConfiguration: UiConfiguration = UiConfiguration.PortraitUiUsingRightSideMenuIfNeeded,
        ui: @Composable () -> Unit
    )

    public fun hideUi()
}
