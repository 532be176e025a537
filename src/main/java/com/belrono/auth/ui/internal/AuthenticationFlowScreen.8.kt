package com.belrono.auth.ui.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.scaffolds.TeyaScreenScaffoldWithTrailingIcon
import com.belrono.qrcodeimage.utils.urlToQrCodeImageBitmap
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.help_title
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_chat
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_check_spam_folders
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_message
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_need_more_help_qst
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_on_your_inbox
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_scan_this_qr_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_tip_search
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_tip_search_content

// Device verification help screen: a scrollable page with search tips, a spam-folder
// note and a QR code of the given address.
@Composable
private fun DeviceVerificationHelpContent(
    emailAddress: String,
    onTrailingIcon: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold always fills the screen; the caller's modifier is applied to the inner
    // scrolling column instead.
    TeyaScreenScaffoldWithTrailingIcon(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(Res.string.help_title),
        onTrailingIconClick = onTrailingIcon,
    ) {

        // Kept as a Float so it can be halved to 8.dp for the smaller gaps and paddings below.
        val space = 16f

        // Modifier order matters: padding after background keeps the off-white colour under the
        // margins, and padding after verticalScroll makes the margins scroll with the content.
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(TeyaTheme.colors.primaryOffWhite)
                    .padding(space.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first padding is a gap outside the white card, and the padding after background
            // is the card's inner spacing.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = space.dp)
                        .background(
                            color = TeyaTheme.colors.primaryPureWhite,
                            shape = RoundedCornerShape(space.dp),
                        ).padding(space.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(Res.string.terminal_activation_verification_help_message),
                    style = TeyaTheme.typography.bodySemibold,
                )

                // The border uses the same colour as the fill; the inner padding is 8.dp
                // horizontally and 16.dp vertically.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = space.dp)
                            .border(
                                width = 1.dp,
                                color = TeyaTheme.colors.primaryOffWhite,
                                shape = RoundedCornerShape(space.dp),
                            ).background(
                                color = TeyaTheme.colors.primaryOffWhite,
                                shape = RoundedCornerShape(space.dp),
                            ).padding(horizontal = (space / 2f).dp, vertical = (space).dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(Res.string.terminal_activation_verification_help_tip_search),
                        style = TeyaTheme.typography.bodyRegular,
                    )

                    // The curly quotes are added in code around the localized search term, so
                    // translations must not include their own.
                    Text(
                        text = "“${stringResource(Res.string.terminal_activation_verification_help_tip_search_content)}”",
                        style = TeyaTheme.typography.largeSemibold,
                    )

                    Text(
                        text = stringResource(Res.string.terminal_activation_verification_help_on_your_inbox),
                        style = TeyaTheme.typography.bodyRegular,
                    )

                    // This is the only text in the box with centred alignment, so it stays centred
                    // when it wraps onto several lines.
                    Text(
                        text = stringResource(Res.string.terminal_activation_verification_help_check_spam_folders),
                        color = TeyaTheme.colors.primaryCharcoal60,
                        style = TeyaTheme.typography.bodyRegular,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = space.dp)
                        .background(
                            color = TeyaTheme.colors.primaryPureWhite,
                            shape = RoundedCornerShape(space.dp),
                        ).padding(space.dp),
                horizontalArrangement = Arrangement.spacedBy((space / 2f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column only the width the QR image leaves free, so long
                // text wraps instead of pushing the code aside.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_chat),
                        contentDescription = "chat",
                    )
                    Text(
                        modifier = Modifier.padding(top = (space / 2f).dp),
                        text =
                            stringResource(
                                Res.string.terminal_activation_verification_help_need_more_help_qst,
                            ),
                        style = TeyaTheme.typography.bodySemibold,
                    )

                    Text(
                        modifier = Modifier.padding(top = (space / 2f).dp),
                        text =
                            stringResource(
                                Res.string.terminal_activation_verification_help_scan_this_qr_code,
                            ),
                        color = TeyaTheme.colors.primaryCharcoal60,
                        style = TeyaTheme.typography.bodySemibold,
                    )
                }

                // qr code
                val qrSize = 150.dp
                // The QR bitmap is rendered at the on-screen pixel size of 150.dp, so it is drawn
                // without rescaling blur; at density 2.0 this is 300 px, and toInt drops any
                // fraction (density 2.625 gives 393.75, then 393).
                val sizeInPx = with(LocalDensity.current) { qrSize.toPx() }.toInt()

                // Keyed only on emailAddress, so the QR bitmap is generated again only when the
                // address changes, not on every recomposition.
                val qrCode =
                    remember(emailAddress) {
                        // Width and height are the same value, so the generated code is square.
                        emailAddress.urlToQrCodeImageBitmap(sizeInPx, sizeInPx)
                    }

                // Only the height is fixed; FillBounds stretches the bitmap to whatever bounds the
                // Image ends up with.
                Image(
                    bitmap = qrCode,
                    contentDescription = emailAddress,
                    modifier = Modifier.height(qrSize),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
