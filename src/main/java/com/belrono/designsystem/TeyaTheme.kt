/*
 * Exposes typography and colors from composition locals, so each read resolves to the nearest
 * value provided at that point in the composition.
 */
package com.belrono.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object TeyaTheme {
    val typography: TeyaTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTeyaTypography.current
    val colors: TeyaColors
        @Composable
        @ReadOnlyComposable
        get() = LocalTeyaColor.current
}
