package com.belrono.designsystem

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Gives [content] the Teya palette and text styles (read through the TeyaTheme object), and the
 * Material theme built from them for the stock Material components.
 */
@Composable
fun TeyaTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalTeyaColor provides teyaColors,
        LocalTeyaTypography provides teyaTypography
    ) {
        MaterialTheme(
            colors = MaterialLightColors,
            typography = MaterialTypography,
            content = content
        )
    }
}
