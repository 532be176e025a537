/*
 * Wraps content in a Material 3 MaterialTheme whose color scheme, shapes and typography are all
 * read from the Material 2 MaterialTheme in scope where it is called, so Material 3 components
 * such as ModalBottomSheet match the surrounding Material 2 styling. For that match to hold it
 * must sit inside a Material 2 theme; outside one, the Material 2 defaults are read instead. The
 * values are composition locals read during composition, so a changed Material 2 theme flows
 * through on recomposition.
 */
package com.belrono.designsystem.components

import androidx.compose.runtime.Composable

// Provides a Material 3 theme derived from the current Material 2 theme.
@Composable
fun M3Wrapper(content: @Composable () -> Unit) {
    // The lightColorScheme mapping passes primary positionally. Every primary, secondary and
    // tertiary container role takes background and onBackground. Tertiary takes secondaryVariant
    // paired with onSecondary, and surfaceVariant and surfaceTint both reuse surface. Unlisted
    // roles such as error and outline keep the lightColorScheme defaults. Material 2 has only
    // three shape sizes, so extraSmall and extraLarge keep Material 3 defaults. In typography, h3
    // fills both displaySmall and headlineLarge and overline fills both labelMedium and
    // labelSmall, because Material 2 has fewer styles than Material 3 has slots.
    androidx.compose.material3.MaterialTheme(
        colorScheme = androidx.compose.material3.lightColorScheme(
            androidx.compose.material.MaterialTheme.colors.primary,
            onPrimary = androidx.compose.material.MaterialTheme.colors.onPrimary,
            primaryContainer = androidx.compose.material.MaterialTheme.colors.background,
            onPrimaryContainer = androidx.compose.material.MaterialTheme.colors.onBackground,
            secondary = androidx.compose.material.MaterialTheme.colors.secondary,
            onSecondary = androidx.compose.material.MaterialTheme.colors.onSecondary,
            secondaryContainer = androidx.compose.material.MaterialTheme.colors.background,
            onSecondaryContainer = androidx.compose.material.MaterialTheme.colors.onBackground,
            tertiary = androidx.compose.material.MaterialTheme.colors.secondaryVariant,
            onTertiary = androidx.compose.material.MaterialTheme.colors.onSecondary,
            tertiaryContainer = androidx.compose.material.MaterialTheme.colors.background,
            onTertiaryContainer = androidx.compose.material.MaterialTheme.colors.onBackground,
            background = androidx.compose.material.MaterialTheme.colors.background,
            onBackground = androidx.compose.material.MaterialTheme.colors.onBackground,
            surface = androidx.compose.material.MaterialTheme.colors.surface,
            onSurface = androidx.compose.material.MaterialTheme.colors.onSurface,
            surfaceVariant = androidx.compose.material.MaterialTheme.colors.surface,
            onSurfaceVariant = androidx.compose.material.MaterialTheme.colors.onSurface,
            surfaceTint = androidx.compose.material.MaterialTheme.colors.surface,
        ),
        shapes = androidx.compose.material3.Shapes(
            small = androidx.compose.material.MaterialTheme.shapes.small,
            medium = androidx.compose.material.MaterialTheme.shapes.medium,
            large = androidx.compose.material.MaterialTheme.shapes.large,
        ),
        typography = androidx.compose.material3.Typography(
            displayLarge = androidx.compose.material.MaterialTheme.typography.h1,
            displayMedium = androidx.compose.material.MaterialTheme.typography.h2,
            displaySmall = androidx.compose.material.MaterialTheme.typography.h3,
            headlineLarge = androidx.compose.material.MaterialTheme.typography.h3,
            headlineMedium = androidx.compose.material.MaterialTheme.typography.h4,
            headlineSmall = androidx.compose.material.MaterialTheme.typography.h5,
            titleLarge = androidx.compose.material.MaterialTheme.typography.h6,
            titleMedium = androidx.compose.material.MaterialTheme.typography.subtitle1,
            titleSmall = androidx.compose.material.MaterialTheme.typography.subtitle2,
            bodyLarge = androidx.compose.material.MaterialTheme.typography.body1,
            bodyMedium = androidx.compose.material.MaterialTheme.typography.body2,
            bodySmall = androidx.compose.material.MaterialTheme.typography.caption,
            labelLarge = androidx.compose.material.MaterialTheme.typography.button,
            labelMedium = androidx.compose.material.MaterialTheme.typography.overline,
            labelSmall = androidx.compose.material.MaterialTheme.typography.overline,
        ),
        content = content
    )
}
