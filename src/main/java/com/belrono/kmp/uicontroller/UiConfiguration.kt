/*
 * Lists the two layout modes a shown UI can take.
 */
package com.belrono.kmp.uicontroller

public enum class UiConfiguration {
    PortraitUiUsingRightSideMenuIfNeeded,
    CenteredUiSquareModalUsingFullScreenIfNeeded
}
