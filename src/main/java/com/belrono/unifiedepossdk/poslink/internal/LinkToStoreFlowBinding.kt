package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update

/**
 * Any failed bind ends the block early with that error; otherwise it yields the chosen store DTO.
 */
internal suspend fun PosLinkEposIntegrationSetupFlow.linkToStoreFlowBinding() = binding {
    logger.i("PosLinkEposIntegrationSetupFlow | Starting linking to store flow")

    // Loading stays shown while the store list is fetched.
    uiState.update { PosLinkEposIntegrationSetupFlow.UiState.Loading }

    // A fetch error ends the whole flow with that error.
    val storesDto = getStoresHandlingNetworkRetries()
        .bind()

    val stores = storesDto
        .map { store ->
            PosLinkEposIntegrationSetupFlow.UiState.StoresList.Store(
                id = store.id,
                name = store.name,
                streetAddress = store.address.streetAddressLine1,
            )
        }

    // Preselects the first store, or null when the list is empty.
    val selectedStoreIdFlow = MutableStateFlow<String?>(stores.firstOrNull()?.id)
    val searchQueryTextFlow = MutableStateFlow<String?>("")
    val isHelpOpenedFlow = MutableStateFlow(false)
    val hasBackedFlow = MutableStateFlow(false)
    val hasSubmittedFlow = MutableStateFlow(false)
    val hasRefreshedFlow = MutableStateFlow(false)

    // The values array follows this argument order, so the casts below must match it.
    combine(
        selectedStoreIdFlow,
        isHelpOpenedFlow,
        searchQueryTextFlow,
        hasBackedFlow,
        hasSubmittedFlow,
        hasRefreshedFlow,
    ) { values ->
        val selectedStoreId = values[0] as String?
        val isHelpOpened = values[1] as Boolean
        val searchQueryText = values[2] as String?
        val hasBacked = values[3] as Boolean
        val hasSubmitted = values[4] as Boolean
        val hasRefreshed = values[5] as Boolean

        // A null state ends the collection once the user leaves the store list
        if (hasSubmitted || hasBacked || hasRefreshed) {
            null
        } else {
            PosLinkEposIntegrationSetupFlow.UiState.StoresList(
                stores = stores,
                selectedStoreId = selectedStoreId,
                searchQueryText = searchQueryText,
                isHelpOpened = isHelpOpened,
                onHelpClosed = ResetHelpOpened(isHelpOpenedFlow),
                onBack = SetHasBacked(hasBackedFlow),
                onSearchQueryChanged = SetSearchQuery(searchQueryTextFlow),
                onStoreSelected = SetSelectedStoreId(selectedStoreIdFlow),
                onSubmit = SetHasSubmitted(hasSubmittedFlow),
                onRefresh = SetHasRefreshed(hasRefreshedFlow),
                onHelpOpened = SetHelpOpened(isHelpOpenedFlow),
            )
        }
    }
        .takeWhile { hasStoreState(it) }
        .filterNotNull()
        .collect { state ->
            uiState.value = state
        }

    // Checked in the order refresh, back, then submit; each flag is only ever set to true.
    if (hasRefreshedFlow.value) {
        // Restarting fetches the store list again and returns that run's result.
        linkToStoreFlow().bind()
    } else if (hasBackedFlow.value) {
        // Going back authenticates again, then restarts store linking from the beginning.
        authUserFlow().bind()
        linkToStoreFlow().bind()
    } else {
        val selectedStoreDto = storesDto
            .first { store -> store.id == selectedStoreIdFlow.value }

        logger.i("PosLinkEposIntegrationSetupFlow | linked to store $selectedStoreDto")

        // The store is saved before it becomes the flow's result.
        linkingDetailsDiskStore.saveStore(selectedStoreDto)
        selectedStoreDto
    }
}
