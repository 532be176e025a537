/*
 * Supplies the no-wifi icon that NetworkErrorScreen hands to its GenericResultScreen as the result
 * icon, with top spacing taken from the design system's screenContentPadding.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.error

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.belrono.designsystem.screenContentPadding

import org.jetbrains.compose.resources.painterResource

import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.ic_no_wifi

@Composable
internal fun NetworkErrorIcon() {
    // A tint of Color.Unspecified leaves the drawable's own colours as they are, instead of
    // recolouring it with the surrounding content colour.
    Icon(
        painterResource(Res.drawable.ic_no_wifi),
        contentDescription = "No network",
        modifier = Modifier
            .padding(top = screenContentPadding),
        tint = Color.Unspecified,
    )
}
