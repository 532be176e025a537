/*
 * Renders the setup flow's NetworkError state as a centred GenericResultScreen, filled with the
 * no-wifi icon and localized title, message and button labels. The callbacks come from the UI
 * state, so retrying or cancelling is handled by whoever built that NetworkError value. This
 * composable keeps no state of its own.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belrono.designsystem.templates.GenericResultScreen
import com.belrono.designsystem.templates.ResultScreenTextButton
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow

import org.jetbrains.compose.resources.stringResource

import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.error_screen_network_error
import telteza.unified_epos_sdk.poslink.generated.resources.error_screen_network_error_cancel
import telteza.unified_epos_sdk.poslink.generated.resources.error_screen_network_error_message
import telteza.unified_epos_sdk.poslink.generated.resources.error_screen_network_error_try_again

/**
 * The network error screen represents an error screen with retry option for network relate operations.
 */
@Composable
fun NetworkErrorScreen(
    uiState: PosLinkEposIntegrationSetupFlow.UiState.NetworkError,
) {
    // Using fillMaxSize with Center alignment puts the result content in the middle of all the
    // available space, whatever size GenericResultScreen measures to.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Every string is read through stringResource during composition, so the labels follow the
        // current locale. The onRetry and onCancel lambdas are passed on unchanged as the primary
        // and secondary actions.
        GenericResultScreen(
            resultIcon = { NetworkErrorIcon() },
            title = stringResource(Res.string.error_screen_network_error),
            description = stringResource(Res.string.error_screen_network_error_message),
            primaryButton = ResultScreenTextButton(
                text = stringResource(Res.string.error_screen_network_error_try_again),
                onClick = uiState.onRetry,
            ),
            secondaryButton = ResultScreenTextButton(text = stringResource(Res.string.error_screen_network_error_cancel), onClick = uiState.onCancel),
        )
    }
}
