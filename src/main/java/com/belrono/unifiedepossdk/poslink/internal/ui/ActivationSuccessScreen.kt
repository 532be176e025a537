/*
 * Shows the final activation step, a lime screen with an E-POS illustration above a white panel of
 * text and two buttons, which moves through a short local flow. Two saved flags drive it:
 * showEquipment switches the illustration overlays, the panel text and the button labels between
 * the question and finish states, and turnOnIntegratedModeDialog opens a modal card. In the
 * question state the primary button moves to the finish state and the secondary button opens the
 * card. In the finish state the primary button calls uiState.onClose and the secondary button
 * returns to the question state. Every fade uses an 800 ms tween.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.zIndex
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import com.belrono.designsystem.drawables.closePainterResource
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import com.belrono.unifiedepossdk.poslink.internal.ui.composables.AnimatedByFade
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.image_epos
import telteza.unified_epos_sdk.poslink.generated.resources.ic_teya_logo
import telteza.unified_epos_sdk.poslink.generated.resources.integrated_mode_off
import telteza.unified_epos_sdk.poslink.generated.resources.integrated_mode_on
import telteza.unified_epos_sdk.poslink.generated.resources.activation_integrated_mode_dialog_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.activation_integrated_mode_dialog_title
import telteza.unified_epos_sdk.poslink.generated.resources.activation_integrated_mode_negative_title
import telteza.unified_epos_sdk.poslink.generated.resources.activation_integrated_mode_positive_title
import telteza.unified_epos_sdk.poslink.generated.resources.activation_finish_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.activation_finish_title
import telteza.unified_epos_sdk.poslink.generated.resources.activation_is_integrated_mode_on_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.activation_is_integrated_mode_on_title
import telteza.unified_epos_sdk.poslink.generated.resources.back_title
import telteza.unified_epos_sdk.poslink.generated.resources.close_title
import telteza.unified_epos_sdk.poslink.generated.resources.epos_screen_on_overlay

@Composable
internal fun ActivationSuccessScreen(uiState: PosLinkEposIntegrationSetupFlow.UiState.ActivationSuccess) {
    // rememberSaveable keeps the open dialog across activity recreation, so a rotated device still
    // shows the card.
    var turnOnIntegratedModeDialog by rememberSaveable { mutableStateOf(false) }
    // False means the question state and true means the finish state. It is saved like the dialog
    // flag, so recreation does not reset the user's step.
    var showEquipment: Boolean by rememberSaveable { mutableStateOf(false) }
    // Plain remember, unlike the two flags above, so after recreation this starts false again and
    // the whole-illustration fade-in replays.
    var visible by remember { mutableStateOf(false) }

    // The Unit key runs this once per entry into composition. The 100 ms wait lets the first frame
    // draw at alpha 0, so the animation below has a real 0 to 1 change to play.
    LaunchedEffect(Unit) {
        delay(100L)
        visible = true
    }

    // Goes from 0 to 1 once visible turns true, and is applied only to the illustration area, not
    // to the bottom panel.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 800),
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = TeyaTheme.colors.primaryLime700)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The alpha modifier fades the whole illustration in. The visible argument only controls
        // the overlays that mark the finish state.
        ImagesContent(
            visible = showEquipment,
            modifier = Modifier.alpha(alpha),
        )
        // Both callbacks branch on showEquipment, so each button has two meanings. The last
        // argument receives showEquipment even though the parameter is named after the dialog.
        BottomPartContent(
            onSecondaryClick = {
                if (showEquipment) {
                    showEquipment = false
                } else {
                    turnOnIntegratedModeDialog = true
                }
            },
            onPrimaryClick = {
                if (showEquipment) {
                    uiState.onClose()
                } else {
                    showEquipment = true
                }
            },
            turnOnIntegratedModeDialog = showEquipment,
        )
    }

    // The card is drawn outside the Column and hosted in a Dialog window. The scrim dismissal and
    // the card's close icon both clear the same flag.
    if (turnOnIntegratedModeDialog) {
        Dialog(
            onDismissRequest = { turnOnIntegratedModeDialog = false },
        ) {
            TurnOnIntegratedModeDialog(
                onClose = { turnOnIntegratedModeDialog = false },
            )
        }
    }
}

/**
 * Being a ColumnScope extension lets weight(1F) give this box all the height the bottom panel
 * leaves. Every width here is capped as a fraction of the measured container width.
 */
@Composable
private fun ColumnScope.ImagesContent(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {

    // Starts at IntSize.Zero, so on the first pass every widthIn cap is 0 dp. onSizeChanged then
    // stores the real size and a recomposition draws the images at full size.
    var containerSize: IntSize by remember { mutableStateOf(IntSize.Zero) }
    // Holds the drawn size of the E-POS image, which sets the logo offset. While it is zero the
    // logo is not shifted.
    var imageEPosSize: IntSize by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .weight(1F)
            .onSizeChanged { containerSize = it },
        contentAlignment = Alignment.TopStart,
    ) {
        // Shared by the E-POS container, the image itself and its fade overlay
        val eposModifier = Modifier
            .widthIn(max = with(LocalDensity.current) { containerSize.width.times(EposWidthScale).toDp() })
            .aspectRatio(0.718F)
            .align(Alignment.BottomEnd)
            .zIndex(1F)
        // The align inside eposModifier applies inside whichever Box hosts it. The outer box
        // places this frame at the bottom end, and inside it the image and the overlay both sit at
        // its bottom end on the same bounds. Example: a container 1000 px wide caps the frame at
        // 650 px wide, about 905 px tall at ratio 0.718.
        Box(
            modifier = eposModifier,
        ) {
            // Crop fills the 0.718 frame even if the drawable's own ratio differs, so the overlay
            // lines up with it.
            Image(
                painter = painterResource(Res.drawable.image_epos),
                contentDescription = "E-POS",
                modifier = eposModifier.onSizeChanged { imageEPosSize = it },
                contentScale = ContentScale.Crop,
            )
            // Fades the screen-on artwork in over the E-POS image in the finish state and out
            // again on return.
            AnimatedByFade(
                isVisible = visible,
                durationMillis = 800,
                modifier = eposModifier,
            ) { EposScreenOverlay() }

            // The logo is shifted up and left relative to the measured E-POS image
            AnimatedByFade(
                isVisible = visible,
                durationMillis = 800,
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(2F)
                    .offset(
                        x = -with(LocalDensity.current) { imageEPosSize.width.times(0.15F).toDp() },
                        y = -with(LocalDensity.current) { imageEPosSize.height.times(0.2F).toDp() },
                    ),
            ) {
                // Example: with the 650 by 905 px image above, the logo is moved 97.5 px left and
                // 181 px up from the frame centre. Its width is capped at 200 px for a 1000 px
                // container and it stays square.
                Image(
                    painter = painterResource(Res.drawable.ic_teya_logo),
                    contentDescription = "Teya logo",
                    modifier = Modifier
                        .widthIn(max = with(LocalDensity.current) { containerSize.width.times(LogoWidthScale).toDp() })
                        .aspectRatio(1f),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // The off indicator is always drawn. The on version below uses the same padding,
        // alignment, size and z-order, so fading it in covers this one and reads as a switch
        // toggling.
        Image(
            painter = painterResource(Res.drawable.integrated_mode_off),
            contentDescription = "Integrated mode on/off",
            modifier = Modifier
                .padding(start = 24.dp, bottom = bottomPadding)
                .align(Alignment.BottomStart)
                .widthIn(max = with(LocalDensity.current) { containerSize.width.times(IntegratorModeIndicationWidthScale).toDp() })
                .aspectRatio(2.5f)
                .zIndex(2F),
        )
        // Example: a 1000 px container caps both indicators at 600 px wide and 240 px tall at
        // ratio 2.5.
        AnimatedByFade(
            isVisible = visible,
            durationMillis = 800,
            modifier = Modifier
                .padding(start = 24.dp, bottom = bottomPadding)
                .align(Alignment.BottomStart)
                .widthIn(max = with(LocalDensity.current) { containerSize.width.times(IntegratorModeIndicationWidthScale).toDp() })
                .aspectRatio(2.5f)
                .zIndex(2F),
        ) { IntegratedModeOnOff() }
    }
}

/**
 * turnOnIntegratedModeDialog here means the finish state is active. It picks which text block is
 * opaque and which label each button shows.
 */
@Composable
private fun BottomPartContent(
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    turnOnIntegratedModeDialog: Boolean,
) {
    Column(
        modifier = Modifier
            .background(color = TeyaTheme.colors.primaryPureWhite)
            .padding(top = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Both text blocks stay composed and overlap in this Box, which takes the size of the
        // larger one. Switching states cross-fades them without the panel changing height.
        Box {
            AnimatedTextColumn(
                visible = turnOnIntegratedModeDialog.not(),
                title = Res.string.activation_is_integrated_mode_on_title,
                subtitle = Res.string.activation_is_integrated_mode_on_subtitle,
            )
            AnimatedTextColumn(
                visible = turnOnIntegratedModeDialog,
                title = Res.string.activation_finish_title,
                subtitle = Res.string.activation_finish_subtitle,
            )
        }


        Spacer(modifier = Modifier.height(bottomPadding))

        // Question state: goes to the finish state. Finish state: closes the flow through the
        // caller.
        TeyaPrimaryTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = screenContentPadding,
                    end = screenContentPadding,
                    top = screenContentPadding,
                ),
            onClick = onPrimaryClick,
            text = if (turnOnIntegratedModeDialog) {
                stringResource(Res.string.close_title)
            } else {
                stringResource(Res.string.activation_integrated_mode_positive_title)
            },
        )

        // Question state: opens the integrated-mode card. Finish state: goes back to the question
        // state. Only this button adds bottom padding, which sets the gap under the panel.
        TeyaSecondaryTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = screenContentPadding,
                    top = screenContentPadding,
                    end = screenContentPadding,
                    bottom = bottomPadding,
                ),
            onClick = onSecondaryClick,
            text = if (turnOnIntegratedModeDialog) {
                stringResource(Res.string.back_title)
            } else {
                stringResource(Res.string.activation_integrated_mode_negative_title)
            },
        )
    }
}

/**
 * Fades one title and subtitle pair in or out. At alpha 0 the block is not drawn but still takes
 * layout space.
 */
@Composable
private fun AnimatedTextColumn(
    visible: Boolean,
    title: StringResource,
    subtitle: StringResource,
) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 800),
    )

    // alpha comes before fillMaxWidth, but it only affects drawing, so the order does not change
    // layout.
    Column(
        modifier = Modifier.alpha(alpha).fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = screenContentPadding),
            text = stringResource(title),
            color = TeyaTheme.colors.primaryCharcoal500,
            textAlign = TextAlign.Start,
            style = TeyaTheme.typography.largeSemibold,
        )
        Spacer(modifier = Modifier.height(smallPadding))
        Text(
            modifier = Modifier.padding(horizontal = screenContentPadding),
            text = stringResource(subtitle),
            color = TeyaTheme.colors.primaryCharcoal500,
            textAlign = TextAlign.Start,
            style = TeyaTheme.typography.bodyRegular,
        )
    }


}

/**
 * Rounded white card shown inside the Dialog. It has no action other than the close icon, which
 * calls onClose to clear the caller's flag.
 */
@Composable
private fun TurnOnIntegratedModeDialog(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .background(
                color = TeyaTheme.colors.primaryPureWhite,
                shape = RoundedCornerShape(bottomSheetCornerRadius),
            )
            .padding(bottomPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {

        // End alignment places the icon on its own row at the right, above the title.
        Icon(
            painter = closePainterResource,
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.End)
                .clickable(
                    onClick = { onClose() },
                ),
        )
        Text(
            text = stringResource(Res.string.activation_integrated_mode_dialog_title),
            color = TeyaTheme.colors.primaryCharcoal500,
            textAlign = TextAlign.Start,
            style = TeyaTheme.typography.largeSemibold,
        )

        Spacer(modifier = Modifier.height(smallPadding))

        Text(
            text = stringResource(Res.string.activation_integrated_mode_dialog_subtitle),
            color = TeyaTheme.colors.primaryCharcoal500,
            textAlign = TextAlign.Start,
            style = TeyaTheme.typography.bodyRegular,
        )


    }
}


/**
 * Fraction of the container width used as the E-POS frame's maximum width.
 */
private const val EposWidthScale = 0.65F

/**
 * Fraction of the container width used as the maximum width of both integrated-mode indicators.
 */
private const val IntegratorModeIndicationWidthScale = 0.6F

/**
 * Fraction of the container width used as the logo's maximum width.
 */
private const val LogoWidthScale = 0.2F

/**
 * Kept as a composable lambda value so it can be passed straight in as AnimatedByFade content. It
 * has no modifier, so the modifier on AnimatedByFade sets its bounds.
 */
internal val EposScreenOverlay = @Composable {
    Image(
        painter = painterResource(Res.drawable.epos_screen_on_overlay),
        contentDescription = "E-POS screen overlay",
        contentScale = ContentScale.Crop
    )
}

/**
 * The on drawable shown over the static off image. It uses the same content description as that
 * image.
 */
internal val IntegratedModeOnOff = @Composable {
    Image(
        painter = painterResource(Res.drawable.integrated_mode_on),
        contentDescription = "Integrated mode on/off"
    )
}
