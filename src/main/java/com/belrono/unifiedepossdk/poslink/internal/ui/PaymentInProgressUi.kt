/*
 * Renders the payment-in-progress screen from a flow of PaymentInProgressUiState values. A centred
 * spinner shows until the first State arrives, and then the payment screen takes over.
 * PaymentStateContent draws the amount header, an optional tip row, a status icon with title, the
 * brand image and one action button, and all of these switch and animate on whether state.isFinal
 * is set and whether the state is Successful. Cancellation runs through three bottom sheets, each
 * driven by fields of the state: confirmation, failure and success. Every user action is forwarded
 * to callbacks carried in the state, so the file keeps no state of its own beyond animations and
 * the first tip value seen.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.designsystem.components.CommonTeyaBottomSheet
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import com.belrono.designsystem.components.buttons.TeyaTertiaryTextButton
import com.belrono.designsystem.components.general.LoadingSpinner
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.PaymentStateSubscription.PaymentState
import com.belrono.unifiedepossdk.poslink.internal.commons.formatPriceForUI
import com.belrono.unifiedepossdk.poslink.internal.ui.TeyaPosLinkPaymentInProgressUiInternal.PaymentInProgressUiState
import com.belrono.unifiedepossdk.poslink.internal.ui.composables.AnimatedByFade
import kotlinx.coroutines.flow.Flow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.cancel_title
import telteza.unified_epos_sdk.poslink.generated.resources.close_title
import telteza.unified_epos_sdk.poslink.generated.resources.ic_info
import telteza.unified_epos_sdk.poslink.generated.resources.ic_no_wifi
import telteza.unified_epos_sdk.poslink.generated.resources.ic_payment_error
import telteza.unified_epos_sdk.poslink.generated.resources.ic_payment_success
import telteza.unified_epos_sdk.poslink.generated.resources.ic_success
import telteza.unified_epos_sdk.poslink.generated.resources.ic_teya_logo_payment
import telteza.unified_epos_sdk.poslink.generated.resources.no_title
import telteza.unified_epos_sdk.poslink.generated.resources.original_amount_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_attempt_failed_network_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_attempt_failed_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_attempt_failed_unexpected_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_failed_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_failed_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_in_progress_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_success_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.payment_cancellation_success_title
import telteza.unified_epos_sdk.poslink.generated.resources.payment_confirm_cancel_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.payment_confirm_cancel_title
import telteza.unified_epos_sdk.poslink.generated.resources.yes_title

/**
 * Entry point that wraps the content in TeyaTheme and picks the Loading or State content for each
 * value the flow emits.
 */
@Composable
internal fun TeyaPaymentInProgressUi(
    uiStateFlow: Flow<PaymentInProgressUiState>,
) {
    TeyaTheme {
        // Loading is the initial value, so the spinner shows until the flow's first emission
        // arrives, and it stays if the flow never emits.
        val uiState = uiStateFlow.collectAsState(PaymentInProgressUiState.Loading).value

        when (uiState) {
            is PaymentInProgressUiState.Loading -> InitialLoadingContent()
            is PaymentInProgressUiState.State -> PaymentStateContent(uiState)
        }
    }
}

@Composable
private fun InitialLoadingContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        LoadingSpinner(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Lays out the screen as a full-height column with a header, the status block, the logo, the
 * action button and a bottom spacer. The three cancellation sheets are composed after the column,
 * and their visibility comes only from the state. Because the visuals depend on isFinal and
 * Successful, a final non-successful state such as Canceled gets the charcoal header and the error
 * icon, while in-progress and Successful states keep the lime header.
 */
@Composable
private fun PaymentStateContent(
    uiState: PaymentInProgressUiState.State,
) {
    // Captures the tip from the first composition. The remember call has no keys, so later tips
    // never replace this value.
    val lastTip = remember { mutableStateOf(uiState.tip) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TeyaTheme.colors.primaryPureWhite),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header turns charcoal only for final states other than Successful.
        // animateContentSize over 500 ms smooths the height change when the tip row fades in or
        // out.
        Column(
            modifier = Modifier
                .background(
                    if (uiState.state.isFinal && uiState.state != PaymentState.Successful)
                        TeyaTheme.colors.primaryCharcoal10
                    else
                        TeyaTheme.colors.primaryLime50
                )
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = tween(500)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The amount is truncated to Long before formatting, so any fractional part is
            // dropped. For example, an amount of 1050.9 formats as 1050 in the given currency. A
            // Canceled payment gets a line-through.
            Text(
                text = uiState.amount.toLong().formatPriceForUI(uiState.currency),
                modifier = Modifier
                    .padding(start = screenContentPadding, top = 48.dp, bottom = 32.dp, end = screenContentPadding),
                color = TeyaTheme.colors.primaryCharcoal500,
                textAlign = TextAlign.Center,
                style = TeyaTheme.typography.headingExtraLargeSemibold.copy(
                    textDecoration = if (uiState.state == PaymentState.Canceled) TextDecoration.LineThrough else TextDecoration.None
                ),
            )

            // A null tip counts as 0, so the tip row appears only for a positive tip. For example,
            // a tip of 200 shows the row, while a tip of null or 0 hides it.
            val hasTip = (uiState.tip ?: 0) > 0
            AnimatedByFade(
                isVisible = hasTip,
                durationMillis = 800
            ) {
                TipContent(uiState)
            }
            // Keeps a small gap under the amount when there is no tip row, because the tip row
            // brings its own bottom padding.
            if (!hasTip) {
                Spacer(modifier = Modifier.height(smallPadding))
            }
        }

        // The offset only animates while the tip is unchanged from the first composition
        val animatedAlignment by animateDpAsState(
            targetValue = if (uiState.state.isFinal) (-32).dp else 0.dp,
            animationSpec = tween(if ((lastTip.value ?: 0) != (uiState.tip ?: 0)) 0 else 800)
        )

        // Shifts the status block up by 32 dp once the state is final. For example, an in-progress
        // state sits at 0 dp and a final state slides to -32 dp over 800 ms. If the tip differs
        // from the first-seen value, the tween length is 0, so the block jumps without animating.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = animatedAlignment),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Fades the status icon in over 800 ms when the state becomes final. While the
                // state is not final the icon is fully transparent, and the spinner is what shows.
                val alpha by animateFloatAsState(
                    targetValue = if (uiState.state.isFinal) 1f else 0f,
                    animationSpec = tween(800),
                )

                // Only Successful gets the success image. Every other state, including non-final
                // ones, composes the error image, which stays invisible through alpha 0 until the
                // state turns final.
                if (uiState.state == PaymentState.Successful) {
                    Image(
                        painter = painterResource(Res.drawable.ic_payment_success),
                        contentDescription = "Payment success",
                        modifier = Modifier
                            .alpha(alpha)
                    )
                } else {
                    Image(
                        painter = painterResource(Res.drawable.ic_payment_error),
                        contentDescription = "Payment error",
                        modifier = Modifier
                            .alpha(alpha)
                    )
                }

                // While the payment is still running, a 32 dp spinner is overlaid at the bottom
                // centre of the hidden icon.
                if (!uiState.state.isFinal) {
                    LoadingSpinner(
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.BottomCenter),
                        color = TeyaTheme.colors.primaryLime700,
                    )
                }
            }
            // minLines = 2 reserves two lines, so the block's height stays steady when the title
            // text changes between states.
            Text(
                text = uiState.getStateTitle(),
                modifier = Modifier
                    .padding(start = screenContentPadding, top = smallPadding, end = screenContentPadding),
                color = TeyaTheme.colors.primaryCharcoal500,
                textAlign = TextAlign.Center,
                minLines = 2,
                style = TeyaTheme.typography.largeRegular,
            )
        }

        // Animates opposite to the icon alpha, so the brand logo fades out over 800 ms as the
        // status icon fades in.
        val animatedTints by animateFloatAsState(
            targetValue = if (uiState.state.isFinal) 0f else 1f,
            animationSpec = tween(800)
        )

        // weight(1f) gives the logo all the leftover vertical space, which pushes the button to
        // the bottom. aspectRatio then limits the logo's width relative to that height.
        Image(
            painter = painterResource(Res.drawable.ic_teya_logo_payment),
            contentDescription = "Payment",
            modifier = Modifier
                .alpha(animatedTints)
                .weight(1f)
                .padding(horizontal = screenContentPadding)
                .aspectRatio(1.05f)
        )

        // Final states show only Close, and non-final states show only Cancel, so the screen never
        // offers both buttons at once.
        if (uiState.state.isFinal) {
            val closeTitle = stringResource(Res.string.close_title)
            TeyaSecondaryTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = screenContentPadding, end = screenContentPadding, top = smallPadding),
                onClick = remember(uiState) {
                    {
                        // The lambda is remembered per uiState instance, so each new state object
                        // yields a callback bound to that state's onCloseUi. Nothing happens if
                        // onCloseUi is null.
                        uiState.onCloseUi?.invoke()
                    }
                },
                text = closeTitle,
            )
        } else {
            val cancelTitle = stringResource(Res.string.cancel_title)
            // Cancel is enabled only if onCancel exists, no cancellation is loading, and there is
            // either no result yet or an error result. For example, after a NetworkError result
            // the button is enabled again so the user can retry, while a non-error result keeps it
            // disabled.
            TeyaTertiaryTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = screenContentPadding, end = screenContentPadding, top = smallPadding),
                enabled = uiState.onCancel != null && !uiState.cancellationLoading && (uiState.cancellationResult == null || uiState.cancellationResult.isError()),
                onClick = remember(uiState) {
                    {
                        // Tapping Cancel does not cancel right away. It asks the state owner to
                        // open the confirmation sheet.
                        uiState.onToggleCancellationBottomSheet(true)
                    }
                },
                text = cancelTitle,
            )
        }

        Spacer(modifier = Modifier.height(smallPadding))
    }

    // The confirmation sheet stays composed for as long as the state keeps
    // isCancellationBottomSheetOpen set. Closing it means sending false back through
    // onToggleCancellationBottomSheet.
    if (uiState.isCancellationBottomSheetOpen) {
        CommonTeyaBottomSheet(
            onSheetDismiss = if (!uiState.cancellationLoading) {
                // While cancellationLoading is true, null is passed in place of a dismiss
                // callback, so dismissing the sheet has no effect while the request is in flight.
                remember(uiState) {
                    {
                        uiState.onToggleCancellationBottomSheet(false)
                    }
                }
            } else null,
        ) {
            CancelPaymentBottomSheet(
                onCancel = remember(uiState) {
                    {
                        // Starts cancellation through the state's onCancel. If onCancel is null,
                        // nothing happens.
                        uiState.onCancel?.invoke()
                    }
                },
                onDismiss = remember(uiState) {
                    {
                        uiState.onToggleCancellationBottomSheet(false)
                    }
                },
                cancellationLoading = uiState.cancellationLoading,
            )
        }
    }

    // The failure sheet is shown whenever cancellationResult is an error, independent of the
    // confirmation sheet. It remains until the state owner clears or replaces that result after
    // onCloseCancellationFailedBottomSheet.
    if (uiState.cancellationResult != null && uiState.cancellationResult.isError()) {
        CommonTeyaBottomSheet(
            onSheetDismiss = uiState.onCloseCancellationFailedBottomSheet,
        ) {
            CancellationFailedBottomSheet(
                result = uiState.cancellationResult,
                onClose = uiState.onCloseCancellationFailedBottomSheet
            )
        }
    }

    // The success sheet is controlled by its own flag rather than by cancellationResult. Both its
    // dismiss gesture and its Close button use the same callback.
    if (uiState.isCancellationSuccessBottomSheetOpen) {
        CommonTeyaBottomSheet(
            onSheetDismiss = uiState.onCloseSuccessfulCancellationBottomSheet
        ) {
            PaymentCancellationConfirmedBottomSheet(
                onClose = uiState.onCloseSuccessfulCancellationBottomSheet
            )
        }
    }
}

/**
 * Shows the original amount on the left and the tip as a "+" chip on the right. The original
 * amount is truncated to Long before formatting, just like the header amount.
 */
@Composable
private fun TipContent(
    uiState: PaymentInProgressUiState.State,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.original_amount_title),
                modifier = Modifier.padding(bottom = smallPadding),
                color = TeyaTheme.colors.primaryCharcoal100,
                style = TeyaTheme.typography.smallRegular,
            )
            Text(
                text = uiState.originalAmount.toLong().formatPriceForUI(uiState.currency),
                color = TeyaTheme.colors.primaryCharcoal500,
                style = TeyaTheme.typography.bodySemibold,
            )
        }

        // A null tip would format as 0, but this row is composed only when the tip is positive.
        // The chip goes translucent white on the charcoal header and lime otherwise, following the
        // same rule as the header background.
        Text(
            text = "+ ${(uiState.tip?.toLong() ?: 0L).formatPriceForUI(uiState.currency)}",
            modifier = Modifier.background(
                if (uiState.state.isFinal && uiState.state != PaymentState.Successful)
                    TeyaTheme.colors.primaryPureWhite.copy(0.56f)
                else
                    TeyaTheme.colors.primaryLime500,
                RoundedCornerShape(24.dp)
            )
                .padding(smallPadding),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.smallRegular,
        )
    }
}

/**
 * Confirmation sheet for cancelling the payment. While cancellationLoading is true, the Yes button
 * is disabled, its text changes to the in-progress title, and a 24 dp spinner is added as its
 * trailing icon.
 */
@Composable
private fun CancelPaymentBottomSheet(
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    cancellationLoading: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = smallPadding)
    ) {
        Text(
            text = stringResource(Res.string.payment_confirm_cancel_title),
            modifier = Modifier
                .padding(bottom = smallPadding),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.largeSemibold,
        )
        Text(
            text = stringResource(Res.string.payment_confirm_cancel_subtitle),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.bodyRegular,
        )

        TeyaPrimaryTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding, bottom = smallPadding),
            onClick = onCancel,
            enabled = !cancellationLoading,
            text = if (cancellationLoading) stringResource(Res.string.payment_cancellation_in_progress_title) else stringResource(Res.string.yes_title),
            trailingIcon = {
                if (cancellationLoading) {
                    LoadingSpinner(modifier = Modifier.size(24.dp), color = TeyaTheme.colors.primaryCharcoal60)
                }
            }
        )

        // The No button is removed entirely while a cancellation is loading. Whenever it is shown,
        // its enabled flag is therefore always true.
        if (!cancellationLoading) {
            TeyaTertiaryTextButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !cancellationLoading,
                onClick = onDismiss,
                text = stringResource(Res.string.no_title)
            )
        }
    }
}

/**
 * Success sheet with a check icon, a title, a subtitle and a Close button. The button calls
 * onClose, which the caller also uses as the sheet's dismiss callback.
 */
@Composable
private fun PaymentCancellationConfirmedBottomSheet(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_success),
            contentDescription = "Cancellation success",
            modifier = Modifier.size(20.dp),
            tint = TeyaTheme.colors.primaryCharcoal500,
        )

        Text(
            text = stringResource(Res.string.payment_cancellation_success_title),
            modifier = Modifier.padding(vertical = smallPadding),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.largeSemibold,
        )

        Text(
            text = stringResource(Res.string.payment_cancellation_success_subtitle),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.bodyRegular,
        )

        TeyaPrimaryTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            onClick = onClose,
            text = stringResource(Res.string.close_title),
        )
    }
}

/**
 * Failure sheet whose icon, title and subtitle each depend on which CancellationResult occurred.
 * For example, NetworkError gets the no-wifi icon, the attempt-failed title and the network
 * subtitle, while PaymentAlreadyFinished gets the info icon and the cancellation-failed title and
 * subtitle.
 */
@Composable
private fun CancellationFailedBottomSheet(
    result: PaymentStateSubscription.CancellationResult,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
    ) {
        // Only NetworkError gets the no-wifi icon, and every other error result gets the info
        // icon. Both are tinted with the critical colour.
        Icon(
            painter = if (result == PaymentStateSubscription.CancellationResult.NetworkError) {
                painterResource(Res.drawable.ic_no_wifi)
            } else {
                painterResource(Res.drawable.ic_info)
            },
            contentDescription = "Error",
            modifier = Modifier.size(24.dp),
            tint = TeyaTheme.colors.semanticCritical800,
        )

        // PaymentAlreadyFinished is worded as the cancellation itself having failed, while every
        // other error is worded as a failed attempt.
        Text(
            text = if (result == PaymentStateSubscription.CancellationResult.PaymentAlreadyFinished) {
                stringResource(Res.string.payment_cancellation_failed_title)
            } else {
                stringResource(Res.string.payment_cancellation_attempt_failed_title)
            },
            modifier = Modifier.padding(vertical = smallPadding),
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.largeSemibold,
        )

        // Any result other than the two named cases falls into the unexpected-error subtitle.
        Text(
            text = when (result) {
                PaymentStateSubscription.CancellationResult.PaymentAlreadyFinished -> stringResource(Res.string.payment_cancellation_failed_subtitle)
                PaymentStateSubscription.CancellationResult.NetworkError -> stringResource(Res.string.payment_cancellation_attempt_failed_network_subtitle)
                else -> stringResource(Res.string.payment_cancellation_attempt_failed_unexpected_subtitle)
            },
            color = TeyaTheme.colors.primaryCharcoal500,
            style = TeyaTheme.typography.bodyRegular,
        )

        TeyaPrimaryTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            onClick = onClose,
            text = stringResource(Res.string.close_title),
        )
    }
}
