package com.belrono.auth.ui.internal

import androidx.compose.foundation.Image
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
import com.belrono.designsystem.templates.GenericResultScreen
import com.belrono.designsystem.templates.ResultScreenTextButton
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error_cancel
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error_message
import telteza.teya_auth.ui_compose_impl.generated.resources.error_screen_network_error_try_again
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_network_error
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_title

@Composable
fun AuthenticationFlowScreen(
  authFlowViewModel: AuthFlowViewModel
) {
  TeyaTheme {
    // Recomposes whenever `uiState` emits a new value. It is read inside `TeyaTheme` so every
    // branch below draws with the theme.
    val state by authFlowViewModel.uiState.collectAsState()

    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      // `state` is a delegated property and cannot be smart-cast, so it is bound to a local
      // `uiState` to let each branch receive the narrowed subtype.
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
  // Retry and cancel run the callbacks carried by the error state, so this screen holds no flow
  // logic of its own. A null content description marks the icon as decorative, and the title
  // carries the message.
  GenericResultScreen(
    icon = {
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
    toolbarTitle = stringResource(Res.string.terminal_activation_verification_title),
  )
}

@Composable
private fun LoadingScreenContent() {
  // The white background fills the whole screen, so the spinner always shows on a plain backdrop.
  LoadingSpinner(modifier = Modifier.background(color = TeyaTheme.colors.primaryPureWhite).fillMaxSize())
}
