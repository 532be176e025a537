package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Terminal counterpart of linkToStoreFlowCombine: the states of the terminal step, built by
 * CombinedUiStateFlow from the flows' latest values. Closing the success screen sets hasBackedFlow,
 * which ends the step.
 */
@Suppress("LongParameterList")
internal fun linkToTerminalCombine(
    flows: Array<Flow<Any?>>,
    terminals: List<PosLinkEposIntegrationSetupFlow.UiState.TerminalsList.Terminal>,
    onBack: () -> Unit,
    isHelpOpenedFlow: MutableStateFlow<Boolean>,
    hasSubmittedFlow: MutableStateFlow<Boolean>,
    searchQueryTextFlow: MutableStateFlow<String>,
    selectedTerminalIdFlow: MutableStateFlow<String?>,
    hasBackedFlow: MutableStateFlow<Boolean>,
    hasRefreshedFlow: MutableStateFlow<Boolean>,
): Flow<PosLinkEposIntegrationSetupFlow.UiState?> =
    CombinedUiStateFlow(
        flows = flows,
        terminals = terminals,
        onBack = onBack,
        finishFlow = hasBackedFlow,
        isHelpOpenedFlow = isHelpOpenedFlow,
        searchQueryTextFlow = searchQueryTextFlow,
        selectedTerminalIdFlow = selectedTerminalIdFlow,
        hasSubmittedFlow = hasSubmittedFlow,
        hasRefreshedFlow = hasRefreshedFlow,
    )
