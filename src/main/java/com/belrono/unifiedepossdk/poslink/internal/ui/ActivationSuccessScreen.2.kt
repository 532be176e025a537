package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.painterResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.epos_screen_on_overlay
import telteza.unified_epos_sdk.poslink.generated.resources.integrated_mode_on

/**
 * Crop keeps the aspect ratio while filling the bounds and trims whatever overflows, so edges of
 * the overlay may be cut off.
 */
internal val EposScreenOverlay = @Composable {
    Image(
        painter = painterResource(Res.drawable.epos_screen_on_overlay),
        contentDescription = "E-POS screen overlay",
        contentScale = ContentScale.Crop
    )
}

/**
 * With no contentScale, the default Fit scaling keeps the whole image visible, uncropped.
 */
internal val IntegratedModeOnOff = @Composable {
    Image(
        painter = painterResource(Res.drawable.integrated_mode_on),
        contentDescription = "Integrated mode on/off"
    )
}
