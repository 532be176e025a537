package com.belrono.designsystem

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

// Arguments follow the TeyaColors constructor order.
val teyaColors = TeyaColors(
    Color(color = 0xFFD5CCFF),
    Color(color = 0xFF7A7A01),
    Color(color = 0xFFA6A836),
    Color(color = 0xFFC0C42D),
    Color(color = 0xFFD4D72C),
    Color(color = 0xFFDDE048),
    Color(color = 0xFFE4E66D),
    Color(color = 0xFFEBEC91),
    Color(color = 0xFFF1F3B6),
    Color(color = 0xFF151515),
    Color(color = 0xFF333333),
    Color(color = 0xFF666666),
    Color(color = 0xFF878787),
    Color(color = 0xFF999999),
    Color(color = 0xFFD4D4D4),
    Color(color = 0xFFE6E6E6),
    Color(color = 0xFFF5F5F5),
    Color(color = 0xFFFFFFFF),
    Color(color = 0xFF008BB9),
    Color(color = 0xFF971F09),
    Color(color = 0xFFB7250B),
    Color(color = 0xFFD72C0D),
    Color(color = 0xFFF7D5CF),
    Color(color = 0xFFFFEEEE),
    Color(color = 0xFF8A6116),
    Color(color = 0xFFE8DFD0),
    Color(color = 0xFFFFF7D1),
    Color(color = 0xFF2B7C2F),
    Color(color = 0xFFD5E5D5),
    Color(color = 0xFFE9FBDD),
    Color(color = 0xFFEBF8D3),
    Color(color = 0xFF00A0AC),
    Color(color = 0xFFCCECEE),
    Color(color = 0xFFC8F1F7),
    Color(color = 0xFF9231F0),
    Color(color = 0xFF9D4CF7),
    Color(color = 0xFFA15CF5),
    Color(color = 0xFFA868FB),
    Color(color = 0xFFB986FC),
    Color(color = 0xFFCBA4FD),
    Color(color = 0xFFDCC3FD)
)
/**
 * Material's light palette is built from TeyaColors so that stock Material components follow the
 * design system. One charcoal fills the primary and secondary slots, onBackground and onSurface;
 * background, surface, onPrimary and onSecondary take pure white. Slots are read by property
 * name, so reordering the positional TeyaColors arguments above would change these colors.
 */
val MaterialLightColors = lightColors(
    primary = teyaColors.primaryCharcoal500,
    primaryVariant = teyaColors.primaryCharcoal500,
    secondary = teyaColors.primaryCharcoal500,
    secondaryVariant = teyaColors.primaryCharcoal500,
    background = teyaColors.primaryPureWhite,
    surface = teyaColors.primaryPureWhite,
    onPrimary = teyaColors.primaryPureWhite,
    onSecondary = teyaColors.primaryPureWhite,
    onBackground = teyaColors.primaryCharcoal500,
    onSurface = teyaColors.primaryCharcoal500
)
