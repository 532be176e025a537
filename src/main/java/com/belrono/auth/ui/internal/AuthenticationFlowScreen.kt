/*
 * Renders the terminal activation flow by observing the view model's UI state and switching
 * between a loading spinner, a first-time tutorial, the device verification screen and a network
 * error screen. Every user action goes to callbacks carried inside the state objects, so these
 * composables keep only small local flags for visibility and animation. The verification screen
 * then branches on the state's help field. With no help it shows numbered step cards, with either
 * a QR code or a link plus user code, each with a countdown ring. Otherwise it shows one of three
 * help pages. The tutorial and the help pages reuse the same how-to-scan and browser screens,
 * whose illustrations loop through timed animations started in LaunchedEffect blocks.
 */
package com.belrono.auth.ui.internal

import androidx.compose.foundation.Canvas
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.belrono.auth.ui.HelpHowTo
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.draw.clip
import com.belrono.auth.ui.internal.AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Brush
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import com.belrono.designsystem.components.general.LoadingSpinner
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.scaffolds.TeyaScreenScaffoldWithTrailingIcon
import com.belrono.designsystem.templates.GenericResultScreen
import com.belrono.designsystem.templates.ResultScreenTextButton
import kotlin.time.Duration
import com.belrono.qrcodeimage.utils.base64ToImageBitmap
import kotlin.text.padStart
import com.belrono.qrcodeimage.utils.urlToQrCodeImageBitmap
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.button_see_other_option
import telteza.teya_auth.ui_compose_impl.generated.resources.button_start_scanning
import telteza.teya_auth.ui_compose_impl.generated.resources.button_got_it
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error_cancel
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error_message
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error_try_again
import telteza.teya_auth.ui_compose_impl.generated.resources.help_title
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_chat
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_activation_browser
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_activation_browser_dev
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_mobile_scan
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_barcode_scan_url
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_check_square_transparent
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_network_error
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step2_log_in_with_teya_id_instruction
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step2_log_in_with_teya_id_title
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_go_to_link
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_ask_account_owner_to_access
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_ask_to_insert_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_insert_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_open_verification_page_title
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_show_me_how
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_new_code_in
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_how_to_scan
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_scan_qrcode
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_scan_qrcode_title
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_method_other
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_method_qr_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_check_spam_folders
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_message
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_need_more_help_qst
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_on_your_inbox
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_scan_this_qr_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_tip_search
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_help_tip_search_content
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_pax_terminal_cover
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_how_to_scan_title
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_how_to_scan_other_option
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_title

@Composable
internal fun AuthenticationFlowScreen(
  authFlowViewModel: AuthFlowViewModel
) {
  // The theme wraps everything so that the TeyaTheme colors and typography read by every child
  // composable resolve against it.
  TeyaTheme {
    // collectAsState subscribes to the view model's state; each new emitted state recomposes this
    // screen and picks one branch below.
    val state by authFlowViewModel.uiState.collectAsState()

    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      // Binding the state to a local val lets each branch receive the smart-cast subtype; the Box
      // centres whichever content is chosen.
      when (val uiState = state) {
        is AuthFlowViewModel.UiState.Loading -> LoadingScreenContent()
        is AuthFlowViewModel.UiState.FirstTimeTutorial -> FirstTimeTutorialContent(uiState)
        is AuthFlowViewModel.UiState.UserCodeVerification -> DeviceVerificationContent(uiState)
        is AuthFlowViewModel.UiState.NetworkError -> NetworkErrorScreenContent(uiState)
      }
    }
  }
}

@Composable
private fun NetworkErrorScreenContent(
  e: AuthFlowViewModel.UiState.NetworkError
) {
  // Retry and cancel go straight to the callbacks carried in the error state, so the view model
  // decides what each one does; the top bar keeps the verification title.
  GenericResultScreen(
    resultIcon = {
      Image(
        painter = painterResource(Res.drawable.ic_network_error),
        contentDescription = null,
      )
    },
    title = stringResource(Res.string.error_screen_network_error),
    primaryButton = ResultScreenTextButton(
      text = stringResource(Res.string.error_screen_network_error_try_again),
      onClick = e.onRetry,
    ),
    secondaryButton = ResultScreenTextButton(
      text = stringResource(Res.string.error_screen_network_error_cancel),
      onClick = e.onCancel,
    ),
    description = stringResource(Res.string.error_screen_network_error_message),
    topBarTitle = stringResource(Res.string.terminal_activation_verification_title),
  )
}

@Composable
private fun LoadingScreenContent() {
  // The white background sits behind the spinner across the whole screen.
  LoadingSpinner(modifier = Modifier.background(color = TeyaTheme.colors.primaryPureWhite).fillMaxSize())
}

@Composable
private fun DeviceVerificationContent(verification: AuthFlowViewModel.UiState.UserCodeVerification) {
    // helpState decides the page: null means the normal verification steps, and any other value
    // shows the help page matching its type.
    val helpState = verification.helpState
    if (helpState == null) {
        // substringAfter returns the whole string when no comma is present, so a bare base64
        // payload also passes through unchanged.
        DeviceVerificationInternalContent(
            // The QR code arrives as a data URI; only the payload after the first comma is used
            qrCode = verification.qrCode.substringAfter(","),
            verificationUri = verification.verificationUri,
            userCode = verification.userCode,
            totalExpiryDuration = verification.totalExpiryDuration,
            expiryRemainingDuration = verification.expiryRemainingDuration,
            isAccountOwner = verification.isAccountOwner,
            verificationMethod = verification.verificationMethod,
            onVerificationMethodSelected = verification.onVerificationMethodSelected,
            onBack = verification.onBack,
            onHelpCenter = { verification.onHelpClick(HelpHowTo.HelpCenter) },
            onHelpByScan = { verification.onHelpClick(HelpHowTo.ByScan) },
            onHelpByBrowser = { verification.onHelpClick(HelpHowTo.ByBrowser) },
            overrideTitle = verification.overrideDefaultFlowTitle,
        )
    } else {
        // Each help page closes through helpState.onBack, so leaving help is handled by the view
        // model rather than by local state here.
        when (helpState.type) {
            HelpHowTo.ByScan -> {
                // Here "see other option" moves to the browser help through
                // onHelpClick(ByBrowser), while "start scanning" acts as back and closes the help
                // page.
                HowToScanContent(
                    { verification.onHelpClick(HelpHowTo.ByBrowser) },
                    helpState.onBack,
                )
            }

            HelpHowTo.ByBrowser -> {
                // The verification URI from the outer state is the link shown, and the environment
                // flag picks which browser illustration is drawn.
                HowToVerifyOnBrowser(
                    verification.verificationUri,
                    helpState.onBack,
                    verification.isProductionEnv,
                )
            }

            HelpHowTo.HelpCenter -> {
                // The help state's url is passed in as the address that the help page encodes into
                // its QR code.
                DeviceVerificationHelpContent(
                    helpState.url,
                    helpState.onBack,
                )
            }
        }
    }
}

/**
 * Flattens the verification state into plain values and callbacks; the three help callbacks each
 * call onHelpClick with a different HelpHowTo value, and the body takes the rest.
 */
@Suppress("LongParameterList")
@Composable
private fun DeviceVerificationInternalContent(
    qrCode: String,
    verificationUri: String,
    userCode: String,
    totalExpiryDuration: Duration,
    expiryRemainingDuration: Duration,
    isAccountOwner: Boolean,
    verificationMethod: AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod,
    onVerificationMethodSelected: (AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod) -> Unit,
    onBack: () -> Unit,
    onHelpCenter: () -> Unit,
    onHelpByScan: () -> Unit,
    onHelpByBrowser: () -> Unit,
    overrideTitle: String?,
    modifier: Modifier = Modifier,
) {
    // The modifier parameter is passed to the body content, not the scaffold, which always fills
    // the screen. In the Help action, the end padding lies outside the clickable and the 5 dp
    // padding inside it, so the tap area reaches 5 dp beyond the text.
    TeyaScreenScaffold(
        modifier = Modifier.fillMaxSize(),
        title = overrideTitle ?: stringResource(Res.string.terminal_activation_verification_title),
        onBackClick = onBack,
        trailingActions = {
            Text(
                modifier =
                    Modifier
                        .padding(0.dp, 0.dp, screenContentPadding, 0.dp)
                        .clickable { onHelpCenter() }
                        .padding(5.dp),
                text = stringResource(Res.string.help_title),
                style = TeyaTheme.typography.smallSemibold,
            )
        },
        body = {
            // Account owners get the method tabs; other users see the browser steps only.
            DeviceVerificationScaffoldContent(
                modifier = modifier,
                showTabs = isAccountOwner,
                method = verificationMethod,
                onMethodSelected = onVerificationMethodSelected,
                qrText = qrCode,
                remainingDuration = expiryRemainingDuration,
                totalDuration = totalExpiryDuration,
                onHowToScanClick = onHelpByScan,
                verificationUrl = verificationUri,
                userCode = userCode,
                onShowHowDialogDisplay = onHelpByBrowser,
            )
        },
    )
}

// Device verification body: an outer scrolling column holding a card with the
// method tabs and the chosen verification method's content, followed by a card
// with the numbered login instructions.
@Composable
private fun DeviceVerificationScaffoldContent(
    modifier: Modifier,
    showTabs: Boolean,
    method: AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod,
    onMethodSelected: (AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod) -> Unit,
    qrText: String,
    remainingDuration: Duration,
    totalDuration: Duration,
    onHowToScanClick: () -> Unit,
    verificationUrl: String,
    userCode: String,
    onShowHowDialogDisplay: () -> Unit,
) {
    // verticalScroll comes before background and padding, so the off-white background and the
    // padding scroll along with the content instead of staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(TeyaTheme.colors.primaryOffWhite)
            .padding(screenContentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {
        // First card, step 1. The tabs appear only when showTabs is true, but the method still
        // selects the content, so a user without tabs sees whatever method the state holds.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = TeyaTheme.colors.primaryPureWhite, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showTabs) {
                VerificationMethodTabs(method = method, onSelect = onMethodSelected)
            }

            // Exactly one method's content is drawn: ScanTheQrCode is a ColumnScope extension,
            // while OpenVerificationPage receives this column scope as an explicit argument.
            when (method) {
                AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod.ByScan ->  ScanTheQrCode(qrText, totalDuration, remainingDuration, onHowToScanClick)
                // showTabs is passed as showHowRedirect, so account owners see the go-to-link
                // wording and other users see the ask-the-owner wording.
                AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod.ByBrowser ->  OpenVerificationPage(this, verificationUrl, showTabs, totalDuration, remainingDuration, userCode, onShowHowDialogDisplay)
            }
        }

        // Second card, step 2. The top padding is applied before the background, so it becomes a
        // 16 dp gap outside the white rounded card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(
                    color = TeyaTheme.colors.primaryPureWhite,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "2. ${stringResource(Res.string.terminal_activation_verification_step2_log_in_with_teya_id_title)}",
                style = TeyaTheme.typography.bodySemibold,
                modifier = Modifier.fillMaxWidth()
            )
            // The instruction wording follows showTabs: the direct login text for account owners
            // and the ask-to-log-in text for everyone else.
            Text(
                text =
                    if (showTabs)
                        stringResource(Res.string.terminal_activation_verification_step2_log_in_with_teya_id_instruction)
                    else
                        stringResource(Res.string.terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction),
                style = TeyaTheme.typography.bodyRegular,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Shows the two scan instructions, a tappable "how to scan" link and the QR code image decoded
// from a base64 string, followed by the timer.
@Composable
private fun ColumnScope.ScanTheQrCode(
    qrCodeBase64: String,
    remainingTime: Duration,
    totalInitialDuration: Duration,
    onHowToScanClick: () -> Unit,
) {
    // The "1." prefix is added in code, matching the "2." of the second card, so the resource
    // holds only the title text.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text =
            "1. ${stringResource(
                Res.string.
                terminal_activation_verification_step1_scan_qrcode_title,
            )}",
        style = TeyaTheme.typography.bodySemibold,
    )

    Text(
        modifier = Modifier.fillMaxWidth(),
        text =
            stringResource(
                Res.string.
                terminal_activation_verification_step1_scan_qrcode,
            ),
        style = TeyaTheme.typography.bodyRegular,
    )

    // The link fills the full width, so the whole row is tappable, not just the words.
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onHowToScanClick() },
        text =
            stringResource(
                Res.string.
                terminal_activation_verification_step1_how_to_scan,
            ),
        style =
            TeyaTheme.typography.bodyLink.copy(
                textDecoration = TextDecoration.Underline,
            ),
        color = TeyaTheme.colors.primaryLime900,
    )

    // The decoder returns a nullable bitmap; on null the image is skipped and only the texts and
    // timer remain. FillBounds stretches the bitmap to the fixed 170 dp square.
    base64ToImageBitmap(qrCodeBase64)?.let {
        Image(
            bitmap = it,
            contentDescription = null,
            modifier = Modifier.size(170.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
    // ScanTheQrCode is called with the total first and the remaining time second, so remainingTime
    // holds the total and totalInitialDuration the remaining time; passing them in this order
    // gives the timer the remaining time first and the total second.
    TimerWithCircularLoading(
        totalInitialDuration,
        remainingTime,
    )
}

/**
 * with(scope) makes the caller's ColumnScope the receiver, so every text and box below is emitted
 * as a child of the card column that passed itself in.
 */
@Composable
private fun OpenVerificationPage(
    scope: ColumnScope,
    verificationUri: String,
    showHowRedirect: Boolean,
    timeoutDuration: Duration,
    remainingDuration: Duration,
    userCode: String,
    onShowHowDialogDisplay: () -> Unit,
) = with(scope) {
    Text(
        text = "1. ${stringResource(Res.string.terminal_activation_verification_step1_open_verification_page_title)}",
        style = TeyaTheme.typography.bodySemibold,
        modifier = Modifier.fillMaxWidth(),
    )

    // When false (no tabs, so not an account owner), the user is told to ask the owner to open the
    // URI and enter the code; when true, the link follows a go-to label on one row.
    if (!showHowRedirect) {
        Text(
            text = stringResource(Res.string.terminal_activation_verification_step1_ask_account_owner_to_access),
            modifier = Modifier.fillMaxWidth(),
            style = TeyaTheme.typography.bodyRegular,
        )
        Text(
            text = verificationUri,
            style = TeyaTheme.typography.bodySemibold,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(Res.string.terminal_activation_verification_step1_ask_to_insert_code),
            modifier = Modifier.fillMaxWidth(),
            style = TeyaTheme.typography.bodyRegular,
        )
    } else {
        // The label and the URI share one row with 4 dp between them, both aligned to the top.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(Res.string.terminal_activation_verification_go_to_link),
                style = TeyaTheme.typography.bodyRegular,
            )
            Text(
                text = verificationUri,
                style = TeyaTheme.typography.bodySemibold,
            )
        }
        Text(
            text = stringResource(Res.string.terminal_activation_verification_step1_insert_code),
            modifier = Modifier.fillMaxWidth(),
            style = TeyaTheme.typography.bodyRegular,
        )
    }

    // Code box: a 1 dp border in the same off-white as its fill and 16 dp rounded corners, holding
    // the split user code and the countdown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .border(
                width = 1.dp,
                color = TeyaTheme.colors.primaryOffWhite,
                RoundedCornerShape(16.dp),
            )
            .background(TeyaTheme.colors.primaryOffWhite, RoundedCornerShape(16.dp))
            .padding(
                horizontal = 8.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Insert dash in code
        val codeValue = StringBuilder(userCode)
            .insert(userCode.length / 2, "-")
            .toString()

        // For an even length the dash splits the code in half, so "ABCD1234" becomes "ABCD-1234";
        // for an odd length the extra character goes after the dash, so "ABC1234" becomes
        // "ABC-1234"; an empty code shows just "-".
        Text(
            text = codeValue,
            style = TeyaTheme.typography.headingSmallSemibold,
        )

        // The remaining time goes first and drives both the ring and the countdown text; the total
        // only serves as the ring's denominator.
        TimerWithCircularLoading(
            remainingDuration,
            timeoutDuration,
        )
    }

    // The link is only as wide as its text, and the top padding lies inside the clickable area, so
    // the tap target extends 8 dp upward.
    Text(
        text = stringResource(Res.string.terminal_activation_verification_step1_show_me_how),
        modifier = Modifier
            .clickable(onClick = { onShowHowDialogDisplay() })
            .padding(top = 8.dp),
        color = TeyaTheme.colors.primaryLime900,
        style = TeyaTheme.typography.bodyLink.copy(
            textDecoration = TextDecoration.Underline,
        ),
    )
}

/**
 * The first argument is the value displayed, and both call sites pass the remaining time there, so
 * the ring shrinks and the text counts down as new values arrive. Both durations are cut to whole
 * seconds before dividing.
 */
@Composable
private fun TimerWithCircularLoading(
    elapsedTime: Duration,
    totalTime: Duration,
) {
    // Calculate the progress percentage (0 to 1)
    val progress = elapsedTime.inWholeSeconds.toFloat() / totalTime.inWholeSeconds.toFloat()

    // Example: 30 s remaining of 120 s gives progress 0.25 and a sweep of -90 degrees, drawn
    // counter-clockwise from 12 o'clock to 9 o'clock.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draw the circular timer
        Canvas(modifier = Modifier.size(26.dp)) {
            drawArc(
                color = Color(0xFFA8A837), // Timer color
                startAngle = -90f, // Start from the top
                sweepAngle = progress * -360f, // Sweeping angle based on progress
                useCenter = false,
                style = Stroke(
                    width = 2.dp.toPx(), // Line width of the timer arc
                    cap = StrokeCap.Round, // Rounded end for the arc
                ),
            )
        }
        // toComponents splits the duration into whole minutes and leftover seconds: 95 s gives 1
        // and 35, shown as "01:35", and 0 s shows "00:00". padStart only adds zeros, so 100 or
        // more minutes keep all their digits.
        Text(
            text = elapsedTime.toComponents { wholeMinutes, secondsComponent, _ ->
                val minutes = wholeMinutes.toString().padStart(2, '0')
                val seconds = secondsComponent.toString().padStart(2, '0')
                stringResource(Res.string.terminal_activation_verification_step1_new_code_in) + " " + "$minutes:$seconds"
            },
            modifier = Modifier.padding(start = 8.dp),
            style = TeyaTheme.typography.bodyRegular,
        )
    }
}

/**
 * Draws the two-option selector; the chosen option comes from the state, and a tap only reports
 * the tapped option through onSelect.
 */
@Composable
private fun VerificationMethodTabs(
    method: VerificationMethod,
    onSelect: (VerificationMethod) -> Unit,
) {
    // The border and the clip use 60 dp corners while the background uses 20 dp. The clip comes
    // after the border and background, so it only clips the padding and tabs drawn inside.
    Row(
        modifier = Modifier
            .width(170.dp)
            .padding(bottom = 8.dp)
            .border(
                width = 1.dp,
                color = TeyaTheme.colors.primaryCharcoal30,
                shape = RoundedCornerShape(60.dp),
            )
            .background(
                color = TeyaTheme.colors.primaryOffWhite,
                shape = RoundedCornerShape(20.dp),
            )
            .clip(RoundedCornerShape(60.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The when below has no else, so the enum has exactly these two entries, drawn in
        // declaration order. Each takes weight 1f, so both share the 170 dp width less 8 dp of
        // padding, 81 dp each.
        VerificationMethod.entries.forEach { tab ->
            val isSelected = tab == method
            val tabBackgroundColor = if (isSelected)
                TeyaTheme.colors.primaryPureWhite
            else
                Color.Transparent

            val text = when (tab) {
                VerificationMethod.ByScan -> stringResource(Res.string.terminal_activation_verification_method_qr_code)
                VerificationMethod.ByBrowser -> stringResource(Res.string.terminal_activation_verification_method_other)
            }

            // Clip comes before clickable and background, so both the ripple and the white
            // highlight of the selected tab get 16 dp rounded corners; the highlight moves only
            // when a new method is passed in.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onSelect(tab) }
                    .background(tabBackgroundColor)
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = text,
                    color = TeyaTheme.colors.primaryCharcoal500,
                    style = TeyaTheme.typography.xSmallSemibold,
                )
            }
        }
    }
}

@Composable
private fun FirstTimeTutorialContent(tutorial: AuthFlowViewModel.UiState.FirstTimeTutorial) {
    // remember has no key, so includeHowToScan is read only on first composition and later changes
    // to it are ignored while this screen stays composed; only "see other option" flips the flag,
    // and nothing flips it back.
    var isShowingHowToScan by remember { mutableStateOf(tutorial.includeHowToScan) }

    if (isShowingHowToScan) {
        HowToScanContent(
            onSeeOtherOptionClick = { isShowingHowToScan = false },
            onStartScanningClick = tutorial.onNext,
        )
    } else {
        // Reached either directly or after "see other option"; its got-it button calls onNext,
        // just as "start scanning" does on the scan screen, so both paths end the tutorial through
        // the view model.
        HowToVerifyOnBrowser(
            url = tutorial.verificationUri,
            navigateBack = tutorial.onNext,
            isProduction = tutorial.isProductionEnv,
        )
    }
}

// Device verification help screen: a scrollable page with search tips, a spam-folder
// note and a QR code of the given address.
@Composable
private fun DeviceVerificationHelpContent(
    emailAddress: String,
    onTrailingIcon: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold's back action is the onTrailingIcon callback, which the caller wires to
    // helpState.onBack.
    TeyaScreenScaffoldWithTrailingIcon(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(Res.string.help_title),
        onBackClick = onTrailingIcon,
    ) {

        // space is a Float turned into dp where used, so halves such as space / 2f give 8 dp for
        // inner gaps while full steps stay 16 dp.
        val space = 16f

        // Scroll comes before background and padding, so the whole page, padding included, scrolls
        // as one.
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

                    // The tip content is wrapped in curly quotation marks added in code, not taken
                    // from the resource.
                    Text(
                        text = "“${stringResource(Res.string.terminal_activation_verification_help_tip_search_content)}”",
                        style = TeyaTheme.typography.largeSemibold,
                    )

                    Text(
                        text = stringResource(Res.string.terminal_activation_verification_help_on_your_inbox),
                        style = TeyaTheme.typography.bodyRegular,
                    )

                    Text(
                        text = stringResource(Res.string.terminal_activation_verification_help_check_spam_folders),
                        color = TeyaTheme.colors.primaryCharcoal60,
                        style = TeyaTheme.typography.bodyRegular,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // Contact row: the weighted text column takes all the width left beside the QR image,
            // with 8 dp between them, and both are centred vertically.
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
                // The pixel size comes from the current density; at density 2.0, the 150 dp QR
                // code is rendered at 300 by 300 pixels.
                val sizeInPx = with(LocalDensity.current) { qrSize.toPx() }.toInt()

                // Keyed only on the address, so the bitmap is rebuilt when the address changes but
                // not when the density, and with it sizeInPx, changes.
                val qrCode =
                    remember(emailAddress) {
                        emailAddress.urlToQrCodeImageBitmap(sizeInPx, sizeInPx)
                    }

                // Only the height is set to 150 dp; the address doubles as the image's content
                // description.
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

// How-to-scan screen content: a gradient background, a title, the terminal
// image with the phone on top and the two action buttons at the bottom.
@Composable
private fun HowToScanContent(
    onSeeOtherOptionClick: () -> Unit,
    onStartScanningClick: () -> Unit,
) {
    // The gradient runs top to bottom from the theme lime to a fixed shade; the content column is
    // top-centred and the button panel, composed later, is pinned to the bottom over the
    // illustration.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        TeyaTheme.colors.primaryLime500,
                        Color(0xFFB7BA2C),
                    ),
                ),
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(24.dp),
                text = stringResource(Res.string.terminal_activation_how_to_scan_title),
                textAlign = TextAlign.Center,
                style = TeyaTheme.typography.largeSemibold,
            )

            // fillMaxSize lets the terminal image and phone extend under the bottom panel; the
            // phone is composed after the image so it sits on top, shifted 10 dp left and 60 dp
            // down.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painterResource(Res.drawable.ic_pax_terminal_cover),
                    "image description",
                    contentScale = ContentScale.Crop,
                )

                Phone(modifier = Modifier.offset(x = (-10).dp, y = 60.dp))
            }
        }

        // The white button panel is aligned to the bottom of the outer Box, so it covers any part
        // of the illustration that reaches that far.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TeyaTheme.colors.primaryPureWhite)
                .align(Alignment.BottomCenter)
                .padding(screenContentPadding)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(screenContentPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // "Start scanning" sits above "see other option", spaced by screenContentPadding.
            TeyaPrimaryTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onStartScanningClick,
                text = stringResource(Res.string.button_start_scanning),
            )
            TeyaSecondaryTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSeeOtherOptionClick,
                text = stringResource(Res.string.button_see_other_option),
            )
        }
    }
}

@Composable
private fun HowToVerifyOnBrowser(
    url: String,
    navigateBack: () -> Unit,
    isProduction: Boolean,
) {
    // Starting false keeps the illustration hidden on the first frame; AnimatedVisibility needs a
    // change from false to true to play its enter transition.
    var uiVisible by remember { mutableStateOf(false) }
    // Show the illustration once the screen is composed so it slides in
    LaunchedEffect(Unit) {
        uiVisible = true
    }
    Column(
        modifier = Modifier
            .background(
                color = TeyaTheme.colors.primaryLime500,
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label and the URL are split by a newline and a space, so the URL begins its own
        // centred line.
        Text(
            text = "${stringResource(Res.string.terminal_activation_how_to_scan_other_option)} \n $url",
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                start = 24.dp,
                top = 22.dp,
                end = 24.dp,
            ),
            style = TeyaTheme.typography.largeSemibold,
        )
        // weight(1f) gives this column all the height left between the title and the button panel,
        // and the bottom-end arrangement anchors the image to the lower right, just above the
        // buttons.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End,
        ) {
            // Enter starts with the image offset by its full width, so it slides in from the right
            // edge over 300 ms at a constant rate.
            AnimatedVisibility(
                visible = uiVisible,
                enter = slideInHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                    initialOffsetX = { it },
                ),
                exit = slideOutHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                    targetOffsetX = { 0 },
                ),
            ) {
                // isProduction picks between two illustrations; both are cropped to fit the space
                // given.
                Image(
                    painter = if (isProduction) {
                        painterResource(Res.drawable.ic_activation_browser)
                    } else {
                        painterResource(Res.drawable.ic_activation_browser_dev)
                    },
                    contentDescription = "browser activation",
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The background comes before the padding, so the white area includes the padding; the
        // second padding adds 8 dp below on top of screenContentPadding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TeyaTheme.colors.primaryPureWhite)
                .padding(screenContentPadding)
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(screenContentPadding),
        ) {
            // The single button calls navigateBack, which callers set to the tutorial's onNext or
            // to the help state's onBack.
            TeyaPrimaryTextButton(
                Modifier.fillMaxWidth(),
                text = stringResource(Res.string.button_got_it),
                onClick = navigateBack,
            )
        }
    }
}

// Phone illustration that slides in, shows the scan overlay, holds, hides both and repeats.
@Composable
private fun Phone(
    modifier: Modifier = Modifier
) {
    // Two flags drive nested AnimatedVisibility blocks: animatePhone the phone and animateScan the
    // overlay on it; the overlay can only be seen while the phone is visible.
    var animatePhone by remember { mutableStateOf(false) }
    var animateScan by remember { mutableStateOf(false) }
    // Timeline: the phone slides in at 0.5 s and the overlay fades in at 1.5 s; both stay until
    // 8.5 s. Each loop then hides both, waits 1 s, shows the phone, adds the overlay 1 s later and
    // holds 7 s, so a loop lasts 9 s. The effect is cancelled when Phone leaves composition, which
    // ends the endless loop.
    LaunchedEffect(Unit) {
        delay(500.milliseconds)
        animatePhone = true
        delay(1000.milliseconds)
        animateScan = true
        delay(7.seconds)
        while (true) {
            animatePhone = false
            animateScan = false
            // Together the two delays give a 1 s pause, the first half of which covers the 500 ms
            // fade-out of both layers.
            delay(500.milliseconds)
            delay(500.milliseconds)
            animatePhone = true
            delay(1000.milliseconds)
            animateScan = true
            delay(7.seconds)
        }
    }
    // Enter slides the phone up from one full height below its place, with a decelerating curve;
    // exit only fades it out.
    AnimatedVisibility(
        visible = animatePhone,
        modifier = modifier,
        enter = slideInVertically(animationSpec = tween(500, easing = LinearOutSlowInEasing)) { heightFull ->
            heightFull
        },
        exit = fadeOut(animationSpec = tween(500)),
    ) {
        Box {
            Image(
                painter = painterResource(Res.drawable.ic_mobile_scan),
                contentDescription = "Acme",
            )
            // The overlay is centred on the phone image and moved 10 dp right and 20 dp up; it
            // fades in and out over 500 ms each.
            AnimatedVisibility(
                visible = animateScan,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = 10.dp, y = (-20).dp),
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500)),
            ) {
                QrCodeScanningEffect()
            }
        }
    }
}

// Shows the QR scanning hint with its icons and keeps pulsing the hint's border
// between two lime shades.
@Composable
internal fun QrCodeScanningEffect() {
    // The theme colours are captured as plain values here so the effect's coroutine and the bar
    // below can use them.
    val primaryLime100 = TeyaTheme.colors.primaryLime100
    val primaryLime900 = TeyaTheme.colors.primaryLime900

    // Animatable keeps the border colour across recompositions and only the effect changes it; the
    // Row reads borderColor.value, so each animation frame redraws the border.
    val borderColor = remember { Animatable(primaryLime900) }

    // Pulse timing: after 1 s the border fades to the light shade. Each loop then fades back to
    // the dark shade over 0.5 s, holds 1 s, fades light over 0.5 s and holds 0.2 s, a 2.2 s cycle.
    LaunchedEffect(Unit) {
        delay(1.seconds)
        borderColor.animateTo(primaryLime100, animationSpec = tween(500))
        delay(200.milliseconds)
        while (true) {
            borderColor.animateTo(primaryLime900, animationSpec = tween(500))
            delay(1.seconds)
            borderColor.animateTo(primaryLime100, animationSpec = tween(500))
            delay(200.milliseconds)
        }
    }

    // IntrinsicSize.Max makes the column as wide as its widest child, the fixed 100 dp row, so the
    // 48 dp icon centres over it.
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(Res.drawable.ic_check_square_transparent),
            contentDescription = "Acmepay",
            modifier = Modifier.size(48.dp)
        )

        // The border and the fill share 11.25 dp corners; only the border colour animates, while
        // the fill stays primaryLime700.
        Row(
            modifier = Modifier
                .padding(top = 30.dp)
                .width(100.dp)
                .border(1.dp, borderColor.value, RoundedCornerShape(11.25.dp))
                .background(TeyaTheme.colors.primaryLime700, RoundedCornerShape(11.25.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(Res.drawable.ic_barcode_scan_url),
                contentDescription = null,
                modifier = Modifier.size(11.dp),
            )

            // The 69 dp bar uses the captured dark lime value, not the animated one, so it stays
            // fixed while the border pulses.
            Box(
                modifier = Modifier
                    .width(69.dp)
                    .height(6.dp).background(primaryLime900, RoundedCornerShape(4.dp)),
            )
        }
    }
}

/** Returns the current UI state held by the given state holder. */
private fun currentUiState(state: State<AuthFlowViewModel.UiState>): AuthFlowViewModel.UiState =
  state.value
