package com.belrono.auth.ui.internal

import androidx.compose.runtime.State

/** Returns the current UI state held by the given state holder. */
private fun currentUiState(state: State<AuthFlowViewModel.UiState>): AuthFlowViewModel.UiState =
  state.value
