package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.drawables.getClosePainterResource

/**
 * Stored as a composable lambda, so it can fill a slot directly and renders only inside a
 * composition.
 */
internal val CloseIcon = @Composable {
    Icon(
        painter = getClosePainterResource(),
        contentDescription = "Close",
        tint = TeyaTheme.colors.primaryCharcoal500
    )
}
