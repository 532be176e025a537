package com.belrono.auth.ui.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_barcode_scan_url
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_check_square_transparent

// Shows the QR scanning hint with its icons and keeps pulsing the hint's border
// between two lime shades.
@Composable
private fun QrCodeScanningEffect() {
    val primaryLime100 = TeyaTheme.colors.primaryLime100
    val primaryLime900 = TeyaTheme.colors.primaryLime900

    // The border starts at lime900, the same shade as the bar below, before the first fade.
    val borderColor = remember { Animatable(primaryLime900) }

    // Keyed on Unit, so the loop starts once when this enters composition and is cancelled when it
    // leaves; that cancellation is the only way the infinite loop ends. Theme colours read later
    // are not picked up.
    LaunchedEffect(Unit) {
        // The first pass differs from the loop: hold 1 s, fade to lime100 over 500 ms, hold 200
        // ms.
        delay(1.seconds)
        borderColor.animateTo(primaryLime100, animationSpec = tween(500))
        delay(200.milliseconds)
        // Each cycle lasts 2.2 s: 500 ms to lime900, 1 s hold, 500 ms to lime100, 200 ms hold.
        while (true) {
            borderColor.animateTo(primaryLime900, animationSpec = tween(500))
            delay(1.seconds)
            borderColor.animateTo(primaryLime100, animationSpec = tween(500))
            delay(200.milliseconds)
        }
    }

    // The column's width follows its widest child, the 100 dp row, so the 48 dp icon centres over
    // it.
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(Res.drawable.ic_check_square_transparent),
            contentDescription = "Acmepay",
            modifier = Modifier.size(48.dp)
        )

        Row(
            modifier = Modifier
                .padding(top = 30.dp)
                .width(100.dp)
                .border(1.dp, borderColor.value, RoundedCornerShape(11.25.dp))
                .background(TeyaTheme.colors.primaryLime700, RoundedCornerShape(11.25.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(Res.drawable.ic_barcode_scan_url),
                contentDescription = null,
                modifier = Modifier.size(11.dp),
            )

            Box(
                modifier = Modifier
                    .width(69.dp)
                    .height(6.dp).background(primaryLime900, RoundedCornerShape(4.dp)),
            )
        }
    }
}
