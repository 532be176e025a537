/*
 * Runs the store-linking step. It fetches the stores, then drives a store-list UI from six mutable
 * flags until the combined state turns null. Refresh restarts linking. Back re-authenticates, then
 * restarts. Otherwise the selected store is saved to disk and returned.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.coroutines.binding.binding
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update

/**
 * The result is the SerializableStore from the final branch, or else the first PosLinkSDK.Failure
 * from any bind() call.
 */
internal suspend fun PosLinkEposIntegrationSetupFlow.linkToStoreFlowBinding() = binding<SerializableStore, PosLinkSDK.Failure> {
    logger.i("PosLinkEposIntegrationSetupFlow | Starting linking to store flow")

    uiState.update { PosLinkEposIntegrationSetupFlow.UiState.Loading }

    // A failed fetch leaves here, with uiState still at Loading.
    val storesDto = getStoresHandlingNetworkRetries()
        .bind()

    // Only the first street line is kept for display. storesDto is kept as well because the final
    // branch saves the full DTO.
    val stores = storesDto
        .map { store ->
            PosLinkEposIntegrationSetupFlow.UiState.StoresList.Store(
                id = store.id,
                name = store.name,
                address = store.address.streetAddressLine1,
            )
        }

    // This defaults to the first store, so submitting with no choice picks it. It is null when the
    // list is empty.
    val selectedStoreIdFlow = MutableStateFlow<String?>(stores.firstOrNull()?.id)
    val searchQueryTextFlow = MutableStateFlow("")
    val isHelpOpenedFlow = MutableStateFlow(false)
    val hasBackedFlow = MutableStateFlow(false)
    val hasSubmittedFlow = MutableStateFlow(false)
    val hasRefreshedFlow = MutableStateFlow(false)

    // linkToStoreUiState reads the values by position, in this order.
    linkToStoreFlowCombine(
        arrayOf(
            selectedStoreIdFlow,
            hasBackedFlow,
            searchQueryTextFlow,
            hasSubmittedFlow,
            isHelpOpenedFlow,
            hasRefreshedFlow,
        ),
        stores = stores,
        flow = this@linkToStoreFlowBinding,
        isHelpOpenedFlow = isHelpOpenedFlow,
        hasBackedFlow = hasBackedFlow,
        searchQueryTextFlow = searchQueryTextFlow,
        selectedStoreIdFlow = selectedStoreIdFlow,
        hasSubmittedFlow = hasSubmittedFlow,
        hasRefreshedFlow = hasRefreshedFlow,
    )
        .takeWhile { hasStoreState(it) }
        .filterNotNull()
        .collect { state ->
            uiState.value = state
        }

    // Refresh is checked before back, so refresh wins if both are set. Submit is the fallback.
    if (hasRefreshedFlow.value) {
        linkToStoreFlow().bind()
    } else if (hasBackedFlow.value) {
        authUserFlow().bind()
        linkToStoreFlow().bind()
    } else {
        // first throws NoSuchElementException when no id matches, for example when the list was
        // empty and the selection stayed null.
        val selectedStoreDto = storesDto
            .first { store -> store.id == selectedStoreIdFlow.value }

        logger.i("PosLinkEposIntegrationSetupFlow | linked to store $selectedStoreDto")

        linkingDetailsDiskStore.saveStore(selectedStoreDto)
        selectedStoreDto
    }
}
