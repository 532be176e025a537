/*
 * Shows the expired QR code state of the POS link setup flow as an empty titled screen with a
 * bottom sheet over it. QrCodeExpiredErrorScreen draws the scaffold and opens the sheet, and the
 * private BottomSheet lays out the sheet's icons, texts and buttons. Every user action goes back
 * through the two callbacks carried by the QrCodeExpired state: onRetry for starting again, and
 * onCancel for the back button, sheet dismissal, the close icon and the cancel button. No state is
 * kept here, so the caller decides what each callback leads to.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.components.CommonTeyaBottomSheet
import com.belrono.designsystem.components.buttons.ButtonSize
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import com.belrono.designsystem.drawables.closePainterResource
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.designsystem.smallPadding
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.auth_verification_code_expired_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.auth_verification_code_expired_title
import telteza.unified_epos_sdk.poslink.generated.resources.auth_verification_title
import telteza.unified_epos_sdk.poslink.generated.resources.cancel_title
import telteza.unified_epos_sdk.poslink.generated.resources.ic_info
import telteza.unified_epos_sdk.poslink.generated.resources.start_again_title

@Composable
internal fun QrCodeExpiredErrorScreen(
    uiState: PosLinkEposIntegrationSetupFlow.UiState.QrCodeExpired
) {
    // The scaffold has an empty body and no trailing actions, so only the title and back
    // navigation show behind the sheet.
    TeyaScreenScaffold(
        title = stringResource(Res.string.auth_verification_title),
        modifier = Modifier.Companion.fillMaxSize(),
        onBackClick = uiState.onCancel,
        trailingActions = {},
        body = {},
    )
    // Dismissing the sheet calls onCancel, the same callback as the back button.
    CommonTeyaBottomSheet(
        onSheetDismiss = uiState.onCancel,
    ) {
        // The sheet content reads its callbacks from the same uiState as the scaffold, so both
        // layers report to one handler.
        BottomSheet(uiState)
    }
}

@Composable
private fun BottomSheet(
    uiState: PosLinkEposIntegrationSetupFlow.UiState.QrCodeExpired
) {
    // Content is stacked towards the bottom and aligned to the start edge, and the white
    // background fills the sheet area.
    Column(
        modifier = Modifier.Companion
            .background(TeyaTheme.colors.primaryPureWhite)
            .padding(bottomPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // The end alignment overrides the column's start alignment, which puts the close icon in
        // the top right corner.
        Icon(
            modifier = Modifier.Companion
                .align(Alignment.Companion.End)
                .clickable {
                    uiState.onCancel()
                },
            painter = closePainterResource,
            contentDescription = "Close"
        )
        // Groups the warning icon, title and subtitle so that only they are spaced by
        // smallPadding, not the buttons below them.
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.spacedBy(smallPadding),
            horizontalAlignment = Alignment.Companion.Start,
        ) {
            // The info icon has a fixed 24dp size and the warning colour, which marks the message
            // as an alert.
            Icon(
                painter = painterResource(Res.drawable.ic_info),
                contentDescription = "Attention",
                modifier = Modifier.Companion.size(24.dp),
                tint = TeyaTheme.colors.semanticWarning500
            )
            Text(
                text = stringResource(Res.string.auth_verification_code_expired_title),
                style = TeyaTheme.typography.largeSemibold,
                textAlign = TextAlign.Companion.Start,
                color = TeyaTheme.colors.primaryCharcoal500
            )
            Text(
                text = stringResource(Res.string.auth_verification_code_expired_subtitle),
                style = TeyaTheme.typography.bodyRegular,
                textAlign = TextAlign.Companion.Start,
                color = TeyaTheme.colors.primaryCharcoal500
            )
        }
        // Restarting is the main action and calls onRetry, and the top padding separates it from
        // the message.
        TeyaPrimaryTextButton(
            modifier = Modifier.Companion
                .padding(top = screenContentPadding)
                .fillMaxWidth(),
            onClick = uiState.onRetry,
            text = stringResource(Res.string.start_again_title),
            size = ButtonSize.Large,
        )
        // Padding is applied after fillMaxWidth, so the button keeps the full width and only gains
        // space above and below it.
        TeyaSecondaryTextButton(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = screenContentPadding, bottom = smallPadding),
            onClick = uiState.onCancel,
            text = stringResource(Res.string.cancel_title),
        )
    }
}
