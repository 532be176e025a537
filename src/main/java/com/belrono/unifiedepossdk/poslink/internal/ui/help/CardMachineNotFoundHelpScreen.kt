/*
 * Renders a scrollable help screen of four white, rounded cards on an off-white background, inside
 * a scaffold with a title and back navigation. The first three cards each pair a bold heading with
 * a dimmer subtitle, all read from string resources. The last card sets support text beside a QR
 * code. Only two things come from `uiState`: the `onBack` callback and `helpCenterUrl`, which the
 * QR code encodes. The one piece of composition state is the QR bitmap, remembered per URL so it
 * is not rebuilt on every recomposition.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.qrcodeimage.utils.urlToQrCodeImageBitmap
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_support_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.help_account_support_title
import telteza.unified_epos_sdk.poslink.generated.resources.ic_chat_bubble
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_help_machine_available_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_help_machine_available_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_help_search_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_help_search_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_help_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_title

@Composable
internal fun CardMachineNotFoundHelpScreen(
    uiState: PosLinkEposIntegrationSetupFlow.UiState.CardMachineNotFoundHelp,
) {
    val title = stringResource(Res.string.terminals_empty_help_title)

    // The back lambda calls `uiState.onBack()` at click time, so it always uses the callback of
    // the `uiState` from the latest composition.
    TeyaScreenScaffold(
        title = title,
        onBackClick = { uiState.onBack() },
    ) {
        // Modifier order matters here. `background` comes before `padding`, so the off-white fills
        // the whole screen, padding included. `verticalScroll` comes last, so the scrolling
        // viewport sits inside the padding. Cards are centred horizontally because they wrap their
        // content width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TeyaTheme.colors.primaryOffWhite)
                .padding(screenContentPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each card follows the same modifier pattern. The top padding comes before
            // `background`, so it leaves an off-white gap between cards. The inner padding comes
            // after, so it insets the text from the rounded white edge.
            Column(
                modifier = Modifier
                    .padding(top = screenContentPadding)
                    .background(
                        color = TeyaTheme.colors.primaryPureWhite,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(screenContentPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading uses full-strength charcoal in semibold. The subtitle below it uses
                // the 60 shade, set off by `smallPadding`. Both cards that follow repeat this
                // hierarchy.
                Text(
                    text = stringResource(Res.string.terminals_empty_title),
                    color = TeyaTheme.colors.primaryCharcoal100,
                    style = TeyaTheme.typography.bodySemibold,
                )
                Text(
                    modifier = Modifier
                        .padding(top = smallPadding),
                    text = stringResource(Res.string.terminals_empty_subtitle),
                    color = TeyaTheme.colors.primaryCharcoal60,
                    style = TeyaTheme.typography.bodyRegular,
                )
            }
            // This card uses the same layout as the one above and differs only in its
            // search-related strings.
            Column(
                modifier = Modifier
                    .padding(top = screenContentPadding)
                    .background(
                        color = TeyaTheme.colors.primaryPureWhite,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(screenContentPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.terminals_empty_help_search_title),
                    color = TeyaTheme.colors.primaryCharcoal100,
                    style = TeyaTheme.typography.bodySemibold,
                )
                Text(
                    modifier = Modifier
                        .padding(top = smallPadding),
                    text = stringResource(Res.string.terminals_empty_help_search_subtitle),
                    color = TeyaTheme.colors.primaryCharcoal60,
                    style = TeyaTheme.typography.bodyRegular,
                )
            }
            // This card again uses the same layout, with the strings about the machine being
            // available.
            Column(
                modifier = Modifier
                    .padding(top = screenContentPadding)
                    .background(
                        color = TeyaTheme.colors.primaryPureWhite,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(screenContentPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.terminals_empty_help_machine_available_title),
                    color = TeyaTheme.colors.primaryCharcoal100,
                    style = TeyaTheme.typography.bodySemibold,
                )
                Text(
                    modifier = Modifier
                        .padding(top = smallPadding),
                    text = stringResource(Res.string.terminals_empty_help_machine_available_subtitle),
                    color = TeyaTheme.colors.primaryCharcoal60,
                    style = TeyaTheme.typography.bodyRegular,
                )
            }
            // Unlike the cards above, this Row fills the full width. That gives the text column
            // and the QR image a fixed width to share, rather than wrapping their content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = screenContentPadding)
                    .background(
                        color = TeyaTheme.colors.primaryPureWhite,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(screenContentPadding),
                horizontalArrangement = Arrangement.spacedBy(smallPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `weight(1f)` gives this column whatever width is left after the QR image is
                // measured, so long support text wraps instead of pushing the image out of the
                // card.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Icon(
                        painter = painterResource(resource = Res.drawable.ic_chat_bubble),
                        contentDescription = "Chat",
                        tint = TeyaTheme.colors.primaryCharcoal60,
                    )
                    // No color is set on this title, so it falls back to the text style or the
                    // surrounding content color, unlike the other headings on the screen.
                    Text(
                        modifier = Modifier
                            .padding(top = smallPadding),
                        text = stringResource(Res.string.help_account_support_title),
                        style = TeyaTheme.typography.bodySemibold,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = smallPadding),
                        text = stringResource(Res.string.help_account_support_subtitle),
                        color = TeyaTheme.colors.primaryCharcoal60,
                        style = TeyaTheme.typography.bodyRegular,
                    )
                }
                // One dp size drives both the bitmap's pixel dimensions and the height it is
                // displayed at, which keeps the rendered code close to square.
                val qrSize = 150.dp
                val density = LocalDensity.current
                // The dp value is converted to pixels at the current density and then truncated.
                // For example, at density 2.0 this gives 300 px, and at 2.625 it gives 393.75,
                // truncated to 393 px.
                val qrSizePx = with(density) { qrSize.toPx() }.toInt()
                val helpCenterUrl = uiState.helpCenterUrl
                // The bitmap is keyed only on the URL. It is generated once and reused across
                // recompositions until `helpCenterUrl` changes.
                val bitmap = remember(helpCenterUrl) {
                    urlToQrCodeImageBitmap(
                        url = helpCenterUrl,
                        height = qrSizePx,
                        width = qrSizePx,
                    )
                }
                // Only the height is fixed. The width follows the bitmap's own pixel width, about
                // 150 dp, and `FillBounds` stretches the image to exactly those bounds. The URL
                // doubles as the accessibility description.
                Image(
                    bitmap = bitmap,
                    contentDescription = helpCenterUrl,
                    modifier = Modifier.height(qrSize),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
