package com.belrono.auth.ui.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.belrono.auth.ui.HelpHowTo
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.designsystem.screenContentPadding
import kotlin.time.Duration
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.help_title
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_title

@Composable
private fun DeviceVerificationContent(verification: AuthFlowViewModel.UiState.UserCodeVerification) {
    // A non-null helpState replaces the whole verification screen with the help page for its type.
    // Null shows the normal flow.
    val helpState = verification.helpState
    if (helpState == null) {
        // If the QR string has no comma, substringAfter returns it whole, so a bare payload passes
        // through unchanged.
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
        when (helpState.type) {
            HelpHowTo.ByScan -> {
                // The first action moves on to the browser help through onHelpClick instead of
                // closing help. helpState.onBack is the way back.
                HowToScanContent(
                    { verification.onHelpClick(HelpHowTo.ByBrowser) },
                    helpState.onBack,
                )
            }

            HelpHowTo.ByBrowser -> {
                HowToVerifyOnBrowser(
                    verification.verificationUri,
                    helpState.onBack,
                    verification.isProductionEnv,
                )
            }

            HelpHowTo.HelpCenter -> {
                DeviceVerificationHelpContent(
                    helpState.url,
                    helpState.onBack,
                )
            }
        }
    }
}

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
    // The caller's modifier goes to the inner content, not to the scaffold, which always fills the
    // screen.
    TeyaScreenScaffold(
        modifier = Modifier.fillMaxSize(),
        title = overrideTitle ?: stringResource(Res.string.terminal_activation_verification_title),
        onNavigationClick = onBack,
        topBarActions = {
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
        content = {
            if (isAccountOwner) {
                // Account owners always see the selection screen first. verificationMethod decides
                // the content only for other users.
                AccountOwnerSelectionContent(
                    modifier = modifier.semantics { testTag = "AccountOwnerSelectionContent" },
                    onSelected = onVerificationMethodSelected,
                    verificationMethod = verificationMethod,
                )
            } else {
                when (verificationMethod) {
                    AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod.ScanQrCode -> {
                        // The test tag lets UI tests tell the QR screen from the code screen.
                        ActivationViaQrContent(
                            modifier = modifier.semantics { testTag = "ActivationViaQrContent" },
                            qrCode = qrCode,
                            expiryRemainingDuration = expiryRemainingDuration,
                            totalExpiryDuration = totalExpiryDuration,
                            onHelpClick = onHelpByScan,
                        )
                    }

                    AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod.LinkCode -> {
                        // The code screen also receives the QR payload but gets no test tag.
                        ActivationViaCodeContent(
                            modifier = modifier,
                            verificationUri = verificationUri,
                            userCode = userCode,
                            qrCode = qrCode,
                            expiryRemainingDuration = expiryRemainingDuration,
                            onHelpClick = onHelpByBrowser,
                        )
                    }
                }
            }
        },
    )
}
