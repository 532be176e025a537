/*
 * Turns one snapshot of the store-picking inputs into the screen to show, or null once the user
 * leaves it by backing, submitting or refreshing. Otherwise the help page is shown if it was
 * opened, or else the store list filtered by the search words. Each callback in the built state
 * writes one of the passed MutableStateFlows, and the combining flow turns that write into a new
 * snapshot.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.belrono.feature.help.getHelpCenterUrlForCurrentLanguage
import kotlinx.coroutines.flow.MutableStateFlow

internal fun linkToStoreUiState(
    args: Array<Any?>,
    stores: List<PosLinkEposIntegrationSetupFlow.UiState.StoresList.Store>,
    flow: PosLinkEposIntegrationSetupFlow,
    isHelpOpenedFlow: MutableStateFlow<Boolean>,
    hasBackedFlow: MutableStateFlow<Boolean>,
    searchQueryTextFlow: MutableStateFlow<String>,
    selectedStoreIdFlow: MutableStateFlow<String?>,
    hasSubmittedFlow: MutableStateFlow<Boolean>,
    hasRefreshedFlow: MutableStateFlow<Boolean>,
): PosLinkEposIntegrationSetupFlow.UiState? {
    // The values are read by position, so any other order of the combined flows makes these casts
    // throw; only index 0 may be null.
    val selectedStoreId = args[0] as String?
    val hasBacked = args[1] as Boolean
    val searchQueryText = args[2] as String
    val hasSubmitted = args[3] as Boolean
    val isHelpOpened = args[4] as Boolean
    val hasRefreshed = args[5] as Boolean
    val uiState =
        if (hasBacked || hasSubmitted || hasRefreshed) {
            null
        } else if (isHelpOpened) {
            PosLinkEposIntegrationSetupFlow.UiState.AccountHelp(
                helpCenterUrl = getHelpCenterUrlForCurrentLanguage(),
                onBack = { isHelpOpenedFlow.value = false },
            )
        } else {
            // Splitting on single spaces leaves empty pieces between repeated spaces, and the
            // filter drops them: "  red  cafe " gives [red, cafe]. A blank query gives no words,
            // so 0 >= 0 and every store matches.
            val searchQueryWords = searchQueryText.split(" ").filter { it.isNotBlank() }
            val isCounterpartStorePreSelected = stores.isEmpty() && searchQueryText.isEmpty()
            val showBackButton =
                isCounterpartStorePreSelected &&
                    !flow.posLinkAuthenticationWrapper.isAuthenticationHandledExternally
            // A word found in the name or the address counts once
            val matchingStores =
                stores.filter { store ->
                    searchQueryWords.count {
                        // With the words [red, cafe], a store named "Red Cafe" counts 2 >= 2 and
                        // matches, while "Red Bar" counts 1 and is dropped.
                        store.name.contains(it, ignoreCase = true) ||
                            store.address.contains(it, ignoreCase = true)
                    } >=
                        searchQueryWords.size
                }
            PosLinkEposIntegrationSetupFlow.UiState.StoresList(
                searchInputFieldText = searchQueryText,
                onQueryChanged = { searchQueryTextFlow.value = it },
                stores = matchingStores,
                selectedStoreId = selectedStoreId,
                onStoreSelected = { selectedStoreIdFlow.value = it },
                onSubmit = { hasSubmittedFlow.value = true },
                onBack = if (showBackButton) { { hasBackedFlow.value = true } } else null,
                onRefresh = { hasRefreshedFlow.value = true },
                onNeedHelp = { isHelpOpenedFlow.value = true },
                storesEmptyInitially = isCounterpartStorePreSelected,
            )
        }
    return uiState
}
