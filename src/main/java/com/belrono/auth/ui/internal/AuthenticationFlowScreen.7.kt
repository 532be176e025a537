package com.belrono.auth.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belrono.auth.ui.internal.AuthFlowViewModel.UiState.UserCodeVerification.VerificationMethod
import com.belrono.designsystem.TeyaTheme
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_method_other
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_method_qr_code

/**
 * Stateless: the caller owns the selected method. onSelect also fires when the already-selected
 * tab is tapped.
 */
@Composable
private fun VerificationMethodTabs(
    method: VerificationMethod,
    onSelect: (VerificationMethod) -> Unit,
) {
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
        // One equal-weight tab per enum entry, in declaration order. With two entries, the 170.dp
        // row less 4.dp padding each side gives each tab 81.dp.
        VerificationMethod.entries.forEach { tab ->
            val isSelected = tab == method
            val tabBackgroundColor = if (isSelected)
                TeyaTheme.colors.primaryPureWhite
            else
                Color.Transparent

            // Exhaustive when, so a new VerificationMethod entry will not compile until it has a
            // label.
            val text = when (tab) {
                VerificationMethod.ByScan -> stringResource(Res.string.terminal_activation_verification_method_qr_code)
                VerificationMethod.ByBrowser -> stringResource(Res.string.terminal_activation_verification_method_other)
            }

            // Clipping before clickable and background keeps the ripple and the selected white
            // fill inside the 16.dp rounded shape.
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
    // Seeded once from includeHowToScan; a later tutorial with a different value does not reset
    // it. Once switched to the browser steps, nothing here switches back.
    var isShowingHowToScan by remember { mutableStateOf(tutorial.includeHowToScan) }

    if (isShowingHowToScan) {
        HowToScanContent(
            onShowBrowser = { isShowingHowToScan = false },
            onNext = tutorial.onNext,
        )
    } else {
        HowToVerifyOnBrowser(
            verificationUri = tutorial.verificationUri,
            onNext = tutorial.onNext,
            isProductionEnv = tutorial.isProductionEnv,
        )
    }
}
