package com.belrono.auth.ui.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_mobile_scan

// Phone illustration that slides in, shows the scan overlay, holds, hides both and repeats.
@Composable
private fun Phone(
    modifier: Modifier = Modifier
) {
    var animatePhone by remember { mutableStateOf(false) }
    var animateScan by remember { mutableStateOf(false) }
    // Keyed on Unit, so the sequence starts once; leaving composition cancels it, which is the
    // only way the endless loop stops.
    LaunchedEffect(Unit) {
        delay(500.milliseconds)
        animatePhone = true
        delay(1000.milliseconds)
        animateScan = true
        delay(7.seconds)
        while (true) {
            animatePhone = false
            animateScan = false
            // The first wait lets the 500 ms fade-out finish; the second keeps both hidden another
            // 500 ms. One cycle is 9.5 s: 1 s hidden, 1 s phone alone, 7 s with the overlay.
            delay(500.milliseconds)
            delay(500.milliseconds)
            animatePhone = true
            // The slide-in takes 500 ms, so the overlay starts 500 ms after the phone settles.
            delay(1000.milliseconds)
            animateScan = true
            delay(7.seconds)
        }
    }
    // The enter offset equals the full height, so the phone rises from one height below its place.
    AnimatedVisibility(
        visible = animatePhone,
        modifier = modifier,
        enter = slideInVertically(animationSpec = tween(500, easing = LinearOutSlowInEasing)) { heightFull ->
            heightFull
        },
        exit = fadeOut(animationSpec = tween(500)),
    ) {
        Box {
            Image(
                painter = painterResource(Res.drawable.ic_mobile_scan),
                contentDescription = "Acme",
            )
            // Nested inside the phone, so it disappears whenever the phone does.
            AnimatedVisibility(
                visible = animateScan,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = 10.dp, y = (-20).dp),
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500)),
            ) {
                ScanBadgeContent()
            }
        }
    }
}
