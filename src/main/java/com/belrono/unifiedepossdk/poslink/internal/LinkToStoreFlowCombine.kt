/*
 * Merges the given flows into one stream of store-picking screen states: whenever any source
 * emits, the latest values of all of them go, as one positional array, to linkToStoreUiState with
 * the stores and the state flows its callbacks write to.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The flows must be passed in the order linkToStoreUiState reads them: selected store id, backed,
 * search text, submitted, help opened, refreshed.
 */
@Suppress("LongParameterList")
internal fun linkToStoreFlowCombine(
    flows: Array<@JvmSuppressWildcards Flow<Any?>>,
    stores: List<PosLinkEposIntegrationSetupFlow.UiState.StoresList.Store>,
    flow: PosLinkEposIntegrationSetupFlow,
    isHelpOpenedFlow: MutableStateFlow<Boolean>,
    hasBackedFlow: MutableStateFlow<Boolean>,
    searchQueryTextFlow: MutableStateFlow<String>,
    selectedStoreIdFlow: MutableStateFlow<String?>,
    hasSubmittedFlow: MutableStateFlow<Boolean>,
    hasRefreshedFlow: MutableStateFlow<Boolean>,
) =
    combine(*flows) { args ->
        linkToStoreUiState(args, stores, flow, isHelpOpenedFlow, hasBackedFlow, searchQueryTextFlow, selectedStoreIdFlow, hasSubmittedFlow, hasRefreshedFlow)
    }
