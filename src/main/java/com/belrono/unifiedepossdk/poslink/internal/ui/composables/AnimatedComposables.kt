/*
 * Shows or hides caller-supplied composable content with AnimatedVisibility, animating it either
 * by fading or by scaling. Both functions use one tween for entering and exiting alike, starting
 * at once and lasting durationMillis, and the caller triggers each animation by flipping
 * isVisible.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fades between fully transparent and opaque; with durationMillis 300, both the fade in and the
 * fade out take 300 ms.
 */
@Composable
fun AnimatedByFade(
    isVisible: Boolean,
    durationMillis: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = durationMillis
            ),
            initialAlpha = 0f
        ),
        exit = fadeOut(
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = durationMillis
            ),
            targetAlpha = 0f
        ),
        modifier = modifier
    ) {
        // AnimatedVisibility keeps this content composed while the exit animation runs and removes
        // it only once that animation ends.
        content()
    }
}

/**
 * Grows the content from zero size to full size, and shrinks it back to zero on exit, so it
 * vanishes to a point.
 */
@Composable
fun AnimatedByScale(
    isVisible: Boolean,
    durationMillis: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = scaleIn(
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = durationMillis
            ),
            initialScale = 0f
        ),
        exit = scaleOut(
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = durationMillis
            ),
            targetScale = 0f
        ),
        modifier = modifier
    ) {
        content()
    }
}
