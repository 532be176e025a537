/*
 * Defines the design system's text styles for Compose. Two Figtree font families are loaded from
 * generated resources. Twenty TextStyle values are built from them and packed into a
 * TeyaTypography, and a subset is mapped onto Material's Typography slots. Every getter here is
 * @Composable because the resource Font call is, so they can only be read during composition. No
 * getter caches its result, so each read creates new FontFamily and TextStyle objects.
 */
package com.belrono.designsystem

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.Font

import telteza.teya_design_system.generated.resources.Res
import telteza.teya_design_system.generated.resources.figtree_regular
import telteza.teya_design_system.generated.resources.figtree_semi_bold

/**
 * Wraps the single regular-weight Figtree file in a FontFamily; the getter has no backing field,
 * so a new family is built on each read.
 */
val FontRegular: FontFamily
    @Composable get() = FontFamily(Font(Res.font.figtree_regular))

val FontSemiBold: FontFamily
    @Composable get() = FontFamily(Font(Res.font.figtree_semi_bold))

val FontBlack: FontFamily
    @Composable get() = FontFamily(Font(Res.font.figtree_semi_bold))

/**
 * Builds all styles in one pass and returns them as a TeyaTypography, so callers such as
 * MaterialTypography get a fresh instance on every read.
 */
val teyaTypography: TeyaTypography
    @Composable get() {

        // Regular styles pair W400 with FontRegular and semi-bold ones pair W600 with
        // FontSemiBold. Line height sits 8sp above the font size from 48sp down to 16sp text (48
        // gets 56, 16 gets 24), then the gap narrows: 14sp text gets 20sp lines and 12sp text gets
        // 16sp.
        val headingXLargeRegular = TextStyle(
            fontSize = 48.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 56.sp,
            platformStyle = platformStyle(),
        )
        val headingXLargeSemiBold = TextStyle(
            fontSize = 48.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 56.sp,
            platformStyle = platformStyle(),
        )
        val headingLargeRegular = TextStyle(
            fontSize = 40.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 48.sp,
            platformStyle = platformStyle(),
        )
        val headingLargeSemiBold = TextStyle(
            fontSize = 40.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 48.sp,
            platformStyle = platformStyle(),
        )
        val headingMediumRegular = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 40.sp,
            platformStyle = platformStyle(),
        )
        val headingMediumSemiBold = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 40.sp,
            platformStyle = platformStyle(),
        )
        val headingSmallRegular = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 32.sp,
            platformStyle = platformStyle(),
        )
        val headingSmallSemiBold = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 32.sp,
            platformStyle = platformStyle(),
        )
        val bodyRegular = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 28.sp,
            platformStyle = platformStyle(),
        )
        val bodyBold = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 28.sp,
            platformStyle = platformStyle(),
        )
        // Keeps bodyBold's size, weight, family and 28sp line height and only adds the underline
        // decoration.
        val bodyRegularUnderlined = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 28.sp,
            textDecoration = TextDecoration.Underline,
            platformStyle = platformStyle(),
        )
        val largeRegular = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 24.sp,
            platformStyle = platformStyle(),
        )
        val largeSemiBold = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 24.sp,
            platformStyle = platformStyle(),
        )
        // Carries the same size, weight, family and line height as largeSemiBold, so the two
        // render identically; editing one does not change the other.
        val largeRegularSemiBold = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 24.sp,
            platformStyle = platformStyle(),
        )
        val smallRegular = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 20.sp,
            platformStyle = platformStyle(),
        )
        val smallBold = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 20.sp,
            platformStyle = platformStyle(),
        )
        // Breaks the size ladder with 13sp text on a 20sp line, giving 7sp of leading where
        // smallRegular has 6sp, and adds an underline.
        val smallRegularUnderlined = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontSemiBold,
            lineHeight = 20.sp,
            textDecoration = TextDecoration.Underline,
            platformStyle = platformStyle(),
        )
        val captionRegular = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 16.sp,
            platformStyle = platformStyle(),
        )
        val caption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontSemiBold,
            lineHeight = 16.sp,
            platformStyle = platformStyle(),
        )
        // Uses the same 14sp regular text as smallRegular but a 16sp line instead of 20sp, leaving
        // 2sp of leading rather than 6sp for tighter rows.
        val smallRegularCompact = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontRegular,
            lineHeight = 16.sp,
            platformStyle = platformStyle(),
        )

        // Arguments are named, so their order here can differ from the declarations above without
        // swapping styles; each parameter must still receive its matching local.
        return TeyaTypography(
            headingXLargeRegular = headingXLargeRegular,
            headingXLargeSemiBold = headingXLargeSemiBold,
            headingLargeRegular = headingLargeRegular,
            headingLargeSemiBold = headingLargeSemiBold,
            headingMediumSemiBold = headingMediumSemiBold,
            headingMediumRegular = headingMediumRegular,
            headingSmallSemiBold = headingSmallSemiBold,
            headingSmallRegular = headingSmallRegular,
            bodyBold = bodyBold,
            bodyRegular = bodyRegular,
            bodyRegularUnderlined = bodyRegularUnderlined,
            largeSemiBold = largeSemiBold,
            largeRegular = largeRegular,
            largeRegularSemiBold = largeRegularSemiBold,
            smallBold = smallBold,
            smallRegular = smallRegular,
            smallRegularUnderlined = smallRegularUnderlined,
            caption = caption,
            captionRegular = captionRegular,
            smallRegularCompact = smallRegularCompact,
        )
    }

/**
 * Maps seven Material slots to Teya styles, and each teyaTypography access rebuilds the full set.
 * Material applies defaultFontFamily only to styles that lack their own family. It therefore
 * affects the unmapped Material defaults, such as h4 to h6, body2 and overline, and not the Teya
 * styles, which all set fontFamily.
 */
val MaterialTypography: Typography
    @Composable get() = Typography(
        h1 = teyaTypography.headingLargeRegular,
        h2 = teyaTypography.headingMediumRegular,
        h3 = teyaTypography.headingSmallRegular,
        body1 = teyaTypography.bodyRegular,
        subtitle1 = teyaTypography.smallRegular,
        button = teyaTypography.largeRegular,
        caption = teyaTypography.caption,
        defaultFontFamily = FontSemiBold,
    )
