/*
 * Renders the setup flow by collecting a StateFlow of UI states and showing exactly one screen for
 * the current state, centred in a full-size box inside TeyaTheme. Each value the flow emits
 * recomposes the when block and swaps in the matching screen, passing it that state. The Loading
 * state shows a full-screen spinner on a white background.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.general.LoadingSpinner
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import com.belrono.unifiedepossdk.poslink.internal.ui.error.NetworkErrorScreen
import com.belrono.unifiedepossdk.poslink.internal.ui.error.QrCodeExpiredErrorScreen
import com.belrono.unifiedepossdk.poslink.internal.ui.help.AccountHelpScreen
import com.belrono.unifiedepossdk.poslink.internal.ui.help.CardMachineNotFoundHelpScreen

import kotlinx.coroutines.flow.StateFlow

@Composable
fun PosLinkSetupFlow(
    uiState: StateFlow<PosLinkEposIntegrationSetupFlow.UiState>,
) {
    TeyaTheme {
        // Collecting inside the theme's content means every new state recomposes only this block.
        // The first frame uses the flow's current value.
        val state by uiState.collectAsState()

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Binding state to s gives a plain local that each branch can smart-cast to its
            // subtype. A delegated property like state cannot be smart-cast.
            when (val s = state) {
                is PosLinkEposIntegrationSetupFlow.UiState.LandingPage -> LandingScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.StoresList -> StoresListScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.TerminalsList -> TerminalsListScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.AccountHelp ->
                    AccountHelpScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.CardMachineNotFoundHelp ->
                    CardMachineNotFoundHelpScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.ActivationSuccess ->
                    ActivationSuccessScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.NetworkError -> NetworkErrorScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.QrCodeExpired -> QrCodeExpiredErrorScreen(uiState = s)

                is PosLinkEposIntegrationSetupFlow.UiState.Loading -> LoadingScreenContent()
            }
        }
    }
}

@Composable
private fun LoadingScreenContent() {
    // The spinner fills the whole centred box with a white background, so nothing from a previous
    // screen shows around it.
    LoadingSpinner(
        modifier = Modifier
            .background(color = TeyaTheme.colors.primaryPureWhite)
            .fillMaxSize()
    )
}
