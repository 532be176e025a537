package com.belrono.auth.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.screenContentPadding
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step2_ask_to_log_in_with_teya_id_instruction
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step2_log_in_with_teya_id_instruction
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step2_log_in_with_teya_id_title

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
    primaryColor: Color,
    secondaryColor: Color,
    onScanComplete: () -> Unit,
    verificationUrl: String,
    pageTitle: String,
    onBrowserOpened: () -> Unit,
) {
    // Padding comes after verticalScroll, so it scrolls along with the content instead of staying
    // pinned to the viewport.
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
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = TeyaTheme.colors.primaryPureWhite, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without tabs the user cannot switch, so the method passed in stays fixed.
            if (showTabs) {
                VerificationMethodTabs(method = method, onMethodSelected = onMethodSelected)
            }

            // Only the chosen method's content is composed, so switching tabs drops any remembered
            // state of the other method.
            when (method) {
                AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod.ByScan ->  ScanTheQrCode(qrText, primaryColor, secondaryColor, onScanComplete)
                AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod.ByBrowser ->  OpenVerificationPage(verificationUrl, showTabs, primaryColor, secondaryColor, pageTitle, onBrowserOpened)
            }
        }

        // The top padding comes before the background, so it leaves a 16dp gap between the two
        // cards; the second padding(16.dp) is the space inside the white card.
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
            // The "2." is added here in code, not taken from the string resource, so the
            // translated title never carries the number.
            Text(
                text = "2. ${stringResource(Res.string.terminal_activation_verification_step2_log_in_with_teya_id_title)}",
                style = TeyaTheme.typography.bodySemibold,
                modifier = Modifier.fillMaxWidth()
            )
            // The same showTabs flag that hides the tabs also picks the wording of the login
            // instruction, so the two cards always describe the same setup.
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
