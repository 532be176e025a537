package com.belrono.designsystem

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The design system's palette: the lavender and lime brand colors, the charcoal greys with their
 * white and off-white, the semantic colors (info, critical, warning, success) and the secondary
 * teal and purple scales. Higher numbers are darker. teyaColors fills it in this order.
 */
@Immutable
data class TeyaColors(
    val primaryLavender: Color,
    val primaryLime900: Color,
    val primaryLime800: Color,
    val primaryLime700: Color,
    val primaryLime600: Color,
    val primaryLime500: Color,
    val primaryLime300: Color,
    val primaryLime100: Color,
    val primaryLime50: Color,
    val primaryCharcoal500: Color,
    val primaryCharcoal400: Color,
    val primaryCharcoal300: Color,
    val primaryCharcoal100: Color,
    val primaryCharcoal60: Color,
    val primaryCharcoal30: Color,
    val primaryCharcoal10: Color,
    val primaryOffWhite: Color,
    val primaryPureWhite: Color,
    val semanticInfo500: Color,
    val semanticCritical800: Color,
    val semanticCritical700: Color,
    val semanticCritical500: Color,
    val semanticCritical100: Color,
    val semanticCritical50: Color,
    val semanticWarning500: Color,
    val semanticWarning100: Color,
    val semanticWarning50: Color,
    val semanticSuccess500: Color,
    val semanticSuccess100: Color,
    val semanticSuccess50: Color,
    val semanticSuccess10: Color,
    val secondaryTeal500: Color,
    val secondaryTeal100: Color,
    val secondaryTeal50: Color,
    val secondaryPurple700: Color,
    val secondaryPurple600: Color,
    val secondaryPurple500: Color,
    val secondaryPurple400: Color,
    val secondaryPurple300: Color,
    val secondaryPurple200: Color,
    val secondaryPurple100: Color
)

/**
 * Read through TeyaTheme.colors; TeyaTheme provides it, and without it the default palette
 * applies.
 */
val LocalTeyaColor = staticCompositionLocalOf { teyaColors }
