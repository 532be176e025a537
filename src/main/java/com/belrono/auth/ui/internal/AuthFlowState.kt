/*
 * The screen states of the sign-in flow. The variants that carry lambdas pass the user's choice
 * back to whoever raised that state.
 */
package com.belrono.auth.ui.internal

internal sealed interface AuthFlowState {

  data object Loading : AuthFlowState

  data class PreInstructions(
    val onPreInstructionsFinished: () -> Unit
  ) : AuthFlowState

  data class AuthInstructions(
    val instructions: com.belrono.auth.core.AuthInstructions
  ) : AuthFlowState

  data class NetworkError(
    val onRetry: () -> Unit,
    val onCancel: () -> Unit
  ) : AuthFlowState
}
