/*
 * Shows a tinted loading icon that spins in a centred column, with an optional caption below it. A
 * remembered float state holds the current angle. A launched coroutine drives an Animatable
 * forever and copies each frame's value into that state, and the image's rotate modifier reads it,
 * so the icon is redrawn every frame.
 */
package com.belrono.designsystem.components.general

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belrono.designsystem.TeyaTheme

import org.jetbrains.compose.resources.painterResource

import telteza.teya_design_system.generated.resources.Res
import telteza.teya_design_system.generated.resources.ic_black_loading_icon

@Composable
fun LoadingSpinner(modifier: Modifier = Modifier, text: String? = null, color: Color = TeyaTheme.colors.primaryCharcoal500) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Starts at 0 so that the Animatable created from it also starts at 0.
        val currentRotation = remember { mutableFloatStateOf(0f) }
        val rotation = remember { Animatable(currentRotation.floatValue) }

        // Spins the icon endlessly, one full turn every 3 seconds
        LaunchedEffect(true) {
            // The target is read once when the effect starts, so each cycle runs from 0 to 360 and
            // then restarts at 0, which looks seamless. This call never returns normally and ends
            // only when the spinner leaves composition.
            rotation.animateTo(
                targetValue = currentRotation.floatValue + 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(3000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
            ) {
                // Each frame's value is copied into the state so that the rotate modifier below
                // picks up the new angle.
                currentRotation.floatValue = value
            }
        }

        Image(
            painter = painterResource(Res.drawable.ic_black_loading_icon),
            contentDescription = "loading",
            modifier = Modifier.rotate(currentRotation.floatValue),
            colorFilter = ColorFilter.tint(color),
        )
        // The color parameter tints only the icon, and the caption keeps a fixed theme colour.
        text?.let {
            Text(
                text = text,
                modifier = Modifier.padding(8.dp),
                color = TeyaTheme.colors.primaryCharcoal500,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
                style = TeyaTheme.typography.largeSemibold
            )
        }
    }
}
