/*
 * Renders the account help page of the POS link setup flow as a Compose screen driven entirely by
 * an AccountHelp UI state. The scaffold title and back action come first, then three white rounded
 * cards on an off-white background: two text cards and a support card that pairs text with a QR
 * code. The QR code is built from the state's help center URL and cached across recompositions.
 * The only callback is the state's onBack, and the URL is the only other value read from the
 * state.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.qrcodeimage.utils.urlToQrCodeImageBitmap
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_match_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_match_title
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_support_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_support_title
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_which_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_which_title
import telteza.unified_epos_sdk.poslink.generated.resources.help_title
import telteza.unified_epos_sdk.poslink.generated.resources.ic_chat_bubble

/**
 * Stateless apart from the remembered bitmap; every piece of text comes from generated string
 * resources, so the screen itself holds no copy.
 */
@Composable
fun AccountHelpScreen(uiState: PosLinkEposIntegrationSetupFlow.UiState.AccountHelp) {
    // The back click is wrapped in a lambda, so onBack is looked up on the current uiState each
    // time the button is pressed.
    TeyaScreenScaffold(
        title = stringResource(Res.string.help_title),
        onBackClick = { uiState.onBack() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TeyaTheme.colors.primaryOffWhite)
                .padding(screenContentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One radius is shared by all three cards, so changing it here reshapes them together.
            val cornerRadius = 16.dp

            // Modifier order matters here: the first padding sits outside the background, spacing
            // the card from the one above it. The padding after the background insets the text
            // inside the white rounded area.
            Column(
                modifier = Modifier
                    .padding(top = screenContentPadding)
                    .background(TeyaTheme.colors.primaryPureWhite, RoundedCornerShape(cornerRadius))
                    .padding(screenContentPadding),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(Res.string.help_account_match_title),
                    color = TeyaTheme.colors.primaryCharcoal100,
                    style = TeyaTheme.typography.bodySemibold
                )
                Text(
                    text = stringResource(Res.string.help_account_match_subtitle),
                    color = TeyaTheme.colors.primaryCharcoal60,
                    style = TeyaTheme.typography.bodyRegular,
                    modifier = Modifier.padding(top = smallPadding)
                )
            }

            // This card has no fillMaxWidth, unlike the support row below. Its width therefore
            // follows its text, up to the column's width, and it is centred by the parent column.
            Column(
                modifier = Modifier
                    .padding(top = screenContentPadding)
                    .background(TeyaTheme.colors.primaryPureWhite, RoundedCornerShape(cornerRadius))
                    .padding(screenContentPadding),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(Res.string.help_account_which_title),
                    color = TeyaTheme.colors.primaryCharcoal100,
                    style = TeyaTheme.typography.bodySemibold
                )
                Text(
                    text = stringResource(Res.string.help_account_which_subtitle),
                    color = TeyaTheme.colors.primaryCharcoal60,
                    style = TeyaTheme.typography.bodyRegular,
                    modifier = Modifier.padding(top = smallPadding)
                )
            }

            // Unlike the text cards, this row fills the width so the support card spans the
            // column. spacedBy keeps a small gap between the text column and the QR image.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = screenContentPadding)
                    .background(TeyaTheme.colors.primaryPureWhite, RoundedCornerShape(cornerRadius))
                    .padding(screenContentPadding),
                horizontalArrangement = Arrangement.spacedBy(smallPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets this column take whatever width is left after the QR image is
                // measured. Long support text wraps instead of pushing the image out.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_chat_bubble),
                        contentDescription = "Chat",
                        tint = TeyaTheme.colors.primaryCharcoal60
                    )
                    Text(
                        text = stringResource(Res.string.help_account_support_title),
                        style = TeyaTheme.typography.bodySemibold,
                        modifier = Modifier.padding(top = smallPadding)
                    )
                    Text(
                        text = stringResource(Res.string.help_account_support_subtitle),
                        color = TeyaTheme.colors.primaryCharcoal60,
                        style = TeyaTheme.typography.bodyRegular,
                        modifier = Modifier.padding(top = smallPadding)
                    )
                }
                val qrSize = 150.dp
                // Converts the QR side length to whole pixels for the bitmap generator. At density
                // 2.0, 150.dp gives 300 px; toInt drops any fraction.
                val size = with(LocalDensity.current) { qrSize.toPx().toInt() }
                // Keyed on the URL, so the QR bitmap is rebuilt only when the URL changes, not on
                // every recomposition.
                val bitmap = remember(uiState.helpCenterUrl) {
                    uiState.helpCenterUrl.urlToQrCodeImageBitmap(size, size)
                }
                // Height is fixed at qrSize, and the bitmap's pixel size maps back to about the
                // same width at the current density, so the image stays roughly square. FillBounds
                // stretches it to exactly those bounds.
                Image(
                    bitmap = bitmap,
                    contentDescription = uiState.helpCenterUrl,
                    modifier = Modifier.height(qrSize),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
