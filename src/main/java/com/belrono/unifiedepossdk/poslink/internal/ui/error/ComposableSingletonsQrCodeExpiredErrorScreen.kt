/*
 * Defines two visuals backed by generated drawable resources: a question-mark icon for a Row and a
 * device verification illustration for a Column. Each is an extension on its layout scope, so it
 * can only be called inside that kind of layout, although neither body uses the scope's members.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.screenContentPadding

import org.jetbrains.compose.resources.painterResource

import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.ic_device_verification_preview
import telteza.unified_epos_sdk.poslink.generated.resources.ic_question

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun RowScope.QrCodeExpiredIcon() {
    // The two padding calls stack: screenContentPadding is applied only on the end side, then 5.dp
    // on every side inside it. The tint recolours the drawable with the theme's charcoal shade.
    Icon(
        painterResource(Res.drawable.ic_question),
        contentDescription = "Verify your machine",
        modifier = Modifier
            .padding(end = screenContentPadding)
            .padding(5.dp),
        tint = TeyaTheme.colors.primaryCharcoal300,
    )
}

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun ColumnScope.VerifyYourMachineIllustration() {
    // Fills the full width and 80% of the height the parent Column offers. FillBounds stretches
    // the image to that box without keeping its aspect ratio, so the drawable can look distorted.
    Image(
        painter = painterResource(Res.drawable.ic_device_verification_preview),
        contentDescription = "Device verification illustration",
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.8f),
        contentScale = ContentScale.FillBounds,
    )
}
