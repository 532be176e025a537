/*
 * Renders the setup flow's landing page: a full-screen column holding a cancel button, an image
 * area and a white bottom panel with two buttons. The image area reports its measured size into
 * local state, and the E-POS picture, its overlay and the logo all size themselves from that
 * width. The login button and the cancel button hand off to callbacks on the landing-page UI
 * state. The other bottom button only flips a local flag that shows a bottom sheet, and that sheet
 * closes itself by clearing the same flag.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.components.CommonTeyaBottomSheet
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaTertiaryTextButton
import com.belrono.designsystem.drawables.closePainterResource
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.close_title
import telteza.unified_epos_sdk.poslink.generated.resources.epos_screen_initial_overlay
import telteza.unified_epos_sdk.poslink.generated.resources.ic_teya_logo_with_circles
import telteza.unified_epos_sdk.poslink.generated.resources.image_epos
import telteza.unified_epos_sdk.poslink.generated.resources.image_terminals_preview
import telteza.unified_epos_sdk.poslink.generated.resources.landing_screen_get_teya_title
import telteza.unified_epos_sdk.poslink.generated.resources.landing_screen_login_title
import telteza.unified_epos_sdk.poslink.generated.resources.landing_screen_sign_up_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.landing_screen_sign_up_title
import telteza.unified_epos_sdk.poslink.generated.resources.landing_screen_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.landing_screen_title

/**
 * Composable lambda that draws the shared close painter tinted with the charcoal 500 theme colour,
 * with "Close" as its content description.
 */
internal val CloseIcon = @Composable {
    Icon(
        painter = closePainterResource,
        contentDescription = "Close",
        tint = TeyaTheme.colors.primaryCharcoal500
    )
}

@Composable
internal fun LandingScreen(uiState: PosLinkEposIntegrationSetupFlow.UiState.LandingPage) {
    // Starts at IntSize.Zero, so on the first frame every widthIn(max) derived from it is 0dp and
    // the images take no width. Once onSizeChanged writes the real size, the state change triggers
    // a recomposition with proper limits.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Held with plain remember rather than rememberSaveable, so the open sheet is forgotten and
    // closed again if the composition is recreated.
    var isGetTeyaBottomSheetShown by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TeyaTheme.colors.primaryLime700),
    ) {
        // align(Alignment.End) comes from the Column scope and pins the button to the right edge.
        // Tapping it forwards straight to uiState.onCancel.
        IconButton(
            modifier = Modifier
                .padding(smallPadding)
                .align(Alignment.End),
            onClick = uiState.onCancel,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Cancel",
            )
        }

        // weight(1f) gives this box all the height left after the cancel button and the bottom
        // panel. onSizeChanged sits before padding, so the size it records includes the bottom
        // padding.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .onSizeChanged { size = it }
                .padding(bottom = bottomPadding),
        ) {
            // Shared by the E-POS image and its overlay so both line up exactly
            val eposModifier = Modifier
                .widthIn(max = with(LocalDensity.current) { (size.width * 0.85f).toDp() })
                .aspectRatio(0.718f)
                .align(Alignment.BottomEnd)

            // The picture and its overlay share eposModifier and are drawn in this order, so the
            // overlay lands exactly on top. For example, a 1000px-wide box at density 2.5 gives a
            // limit of 850px, which is 340dp. The aspect ratio 0.718 then asks for a height of
            // about 473.5dp when the box is tall enough. Both images are anchored to the
            // bottom-end corner, and Crop fills their bounds.
            Image(
                painter = painterResource(Res.drawable.image_epos),
                contentDescription = "E-POS",
                modifier = eposModifier,
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(Res.drawable.epos_screen_initial_overlay),
                contentDescription = "E-POS screen overlay",
                modifier = eposModifier,
                contentScale = ContentScale.Crop,
            )

            // 458f / 458f evaluates to 1, so the logo is square. Its width is capped at 60% of the
            // box, so the 1000px example gives a 600px (240dp) square. Because the 30dp start
            // padding comes before widthIn, it is added outside that cap. The logo is pinned
            // top-start, so it can sit over the E-POS picture.
            Image(
                painter = painterResource(Res.drawable.ic_teya_logo_with_circles),
                contentDescription = "Vendor logo",
                modifier = Modifier
                    .padding(start = 30.dp)
                    .widthIn(max = with(LocalDensity.current) { (size.width * 0.6f).toDp() })
                    .align(Alignment.TopStart)
                    .aspectRatio(458f / 458f),
                contentScale = ContentScale.Fit,
            )
        }

        // Login goes to uiState.onStart. The other button never reaches the UI state and only sets
        // the local sheet flag.
        BottomPartContent(
            onLoginClick = uiState.onStart,
            onGetTeyaClick = { isGetTeyaBottomSheetShown = true },
        )
    }

    // The sheet is composed outside the Column and exists only while the flag is true. Both the
    // dismiss callback and the sheet's own close button set the flag back to false, which removes
    // the sheet.
    if (isGetTeyaBottomSheetShown) {
        CommonTeyaBottomSheet(
            onSheetDismiss = { isGetTeyaBottomSheetShown = false }
        ) {
            SignUpForTeyaBottomSheetContent(
                onCloseClick = { isGetTeyaBottomSheetShown = false }
            )
        }
    }
}

/**
 * clip comes before background, so the white fill gets the rounded top corners of radius
 * bottomSheetCornerRadius. The bottom corners stay square.
 */
@Composable
private fun BottomPartContent(
    onLoginClick: () -> Unit,
    onGetTeyaClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = bottomSheetCornerRadius, topEnd = bottomSheetCornerRadius))
            .background(TeyaTheme.colors.primaryPureWhite)
            .padding(start = screenContentPadding, top = topPadding, end = screenContentPadding, bottom = screenContentPadding)
    ) {
        Text(
            text = stringResource(Res.string.landing_screen_title),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.largeSemibold
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(Res.string.landing_screen_subtitle),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.bodyRegular
        )
        Spacer(Modifier.height(bottomPadding))
        // The tertiary button keeps its own width. After the spacer, weight(1f) stretches the
        // login button across the rest of the row.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            TeyaTertiaryTextButton(
                text = stringResource(Res.string.landing_screen_get_teya_title),
                onClick = onGetTeyaClick,
            )
            Spacer(Modifier.width(bottomPadding))

            TeyaPrimaryTextButton(
                modifier = Modifier.weight(1f),
                text = stringResource(Res.string.landing_screen_login_title),
                onClick = onLoginClick
            )
        }
    }
}

/**
 * Content shown inside the landing page's bottom sheet. Its only action is the close button, which
 * hands control back to the parent through onCloseClick.
 */
@Composable
private fun SignUpForTeyaBottomSheetContent(onCloseClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
    ) {
        // The width fills the sheet, and the height is width / 3.86. For example, 328dp of width
        // gives about 85dp of height.
        Image(
            painter = painterResource(Res.drawable.image_terminals_preview),
            contentDescription = "Terminals Preview",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.86f),
        )
        Spacer(Modifier.height(bottomPadding))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Res.string.landing_screen_sign_up_title),
            style = TeyaTheme.typography.largeSemibold,
            color = TeyaTheme.colors.primaryCharcoal500,
        )
        Spacer(Modifier.height(smallPadding))
        // "vendor.example" is passed as the format argument for the subtitle resource and is
        // substituted wherever that string has a placeholder.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Res.string.landing_screen_sign_up_subtitle, "vendor.example"),
            style = TeyaTheme.typography.bodyRegular,
            color = TeyaTheme.colors.primaryCharcoal500,
        )
        Spacer(Modifier.height(bottomPadding))
        // Calls onCloseClick, which the landing screen wires to the same flag reset as swiping the
        // sheet away.
        TeyaPrimaryTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Res.string.close_title),
            onClick = onCloseClick
        )
    }
}
