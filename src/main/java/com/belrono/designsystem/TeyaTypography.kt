package com.belrono.designsystem

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * The design system's text styles, built by teyaTypography. The components read some of them
 * under their newer names (bodySemibold, largeSemibold, ...); those read the same styles.
 */
@Immutable
data class TeyaTypography(
    val headingXLargeRegular: TextStyle,
    val headingXLargeSemiBold: TextStyle,
    val headingLargeRegular: TextStyle,
    val headingLargeSemiBold: TextStyle,
    val headingMediumSemiBold: TextStyle,
    val headingMediumRegular: TextStyle,
    val headingSmallSemiBold: TextStyle,
    val headingSmallRegular: TextStyle,
    val bodyBold: TextStyle,
    val bodyRegular: TextStyle,
    val bodyRegularUnderlined: TextStyle,
    val largeSemiBold: TextStyle,
    val largeRegular: TextStyle,
    val largeRegularSemiBold: TextStyle,
    val smallBold: TextStyle,
    val smallRegular: TextStyle,
    val smallRegularUnderlined: TextStyle,
    val caption: TextStyle,
    val captionRegular: TextStyle,
    val smallRegularCompact: TextStyle,
) {
    val headingExtraLargeSemibold: TextStyle get() = headingXLargeSemiBold
    val headingSmallSemibold: TextStyle get() = headingSmallSemiBold
    val bodySemibold: TextStyle get() = bodyBold
    val bodyLink: TextStyle get() = bodyRegularUnderlined
    val largeSemibold: TextStyle get() = largeSemiBold
    val smallSemibold: TextStyle get() = smallBold
    val xSmallSemibold: TextStyle get() = caption
    val xSmallRegular: TextStyle get() = captionRegular
}

/**
 * Read through TeyaTheme.typography; only TeyaTheme provides it, as the styles need composition
 * to load their fonts.
 */
val LocalTeyaTypography = staticCompositionLocalOf<TeyaTypography> {
    error("No TeyaTypography provided: wrap the content in TeyaTheme")
}
