package com.valvovo.feature.onboarding.presentation.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects POS-related flows from [WelcomeFragment.posViewModel]: UI state, "no POS" dialog, and navigation result events.
 * All three are collected within the given [CoroutineScope].
 */
internal fun observePosViewModelScope(fragment: WelcomeFragment, scope: CoroutineScope) {
    // Each collect runs in its own launch, so one suspended collection never blocks the others.
    scope.launch { collectPosUiState(fragment) }
    scope.launch { collectNoPosDialog(fragment) }
    scope.launch { collectPosEvents(fragment) }
}
