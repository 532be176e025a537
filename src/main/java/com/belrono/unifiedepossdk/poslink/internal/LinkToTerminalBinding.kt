/*
 * Runs the terminal step of the setup. It first fetches the store's terminals, then streams
 * terminal-list states into uiState until a null state ends the stream. Afterwards the refresh
 * flag decides whether to save and return the chosen terminal or to run the step again. Failures
 * from the fetch or from the rerun end the binding block as PosLinkSDK.Failure.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.coroutines.binding.binding
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow.UiState
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableStore
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableTerminal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.takeWhile

/**
 * Lets the user pick one of the terminals of [store] and saves the chosen one.
 * Starts over when the terminals list is refreshed.
 */
@Suppress("LongMethod")
internal suspend fun PosLinkEposIntegrationSetupFlow.linkToTerminalBinding(
    store: SerializableStore,
    onBack: () -> Unit,
) = binding<SerializableTerminal, PosLinkSDK.Failure> {
    logger.i("PosLinkEposIntegrationSetupFlow | Starting linking to terminal flow")

    // Show loading while the terminals are fetched
    while (!uiState.compareAndSet(uiState.value, UiState.Loading)) {
    }
    // If the fetch fails, bind() ends the block here and no state flows are created.
    val terminalsResponse = getTerminalsHandlingNetworkRetries(store.id).bind()
    val terminals =
        terminalsResponse
            .map { terminal ->
                UiState.TerminalsList.Terminal(
                    name = terminal.name,
                    serialNumber = terminal.serialNumber,
                    id = terminal.id,
                )
            }

    // The first terminal is preselected, and with no terminals the id starts as null.
    val selectedTerminalIdFlow = MutableStateFlow<String?>(terminals.firstOrNull()?.id)
    // These flows are created anew on each run, so a rerun after a refresh starts with no flags
    // set and an empty query.
    val hasBackedFlow = MutableStateFlow(false)
    val searchQueryTextFlow = MutableStateFlow("")
    val hasSubmittedFlow = MutableStateFlow(false)
    val isHelpOpenedFlow = MutableStateFlow(false)
    val hasRefreshedFlow = MutableStateFlow(false)

    // Collection stops at the first null state, and the null itself never reaches uiState.
    // CombinedUiStateFlow reads the values by position, in this order.
    linkToTerminalCombine(
        arrayOf(
            selectedTerminalIdFlow,
            hasSubmittedFlow,
            searchQueryTextFlow,
            isHelpOpenedFlow,
            hasBackedFlow,
            hasRefreshedFlow,
        ),
        terminals = terminals,
        onBack = onBack,
        isHelpOpenedFlow = isHelpOpenedFlow,
        hasSubmittedFlow = hasSubmittedFlow,
        searchQueryTextFlow = searchQueryTextFlow,
        selectedTerminalIdFlow = selectedTerminalIdFlow,
        hasBackedFlow = hasBackedFlow,
        hasRefreshedFlow = hasRefreshedFlow,
    ).takeWhile { it != null }
        .filterNotNull()
        .collect(uiState)

    // This is read only after collection has stopped. The UI items copy the response ids, so the
    // selection is looked up in the raw response.
    if (!hasRefreshedFlow.value) {
        // If no response terminal has the selected id, as when the list was empty and the id
        // stayed null, first throws NoSuchElementException.
        val terminal = terminalsResponse.first { it.id == selectedTerminalIdFlow.value }
        logger.i("PosLinkEposIntegrationSetupFlow | linked to terminal $terminal")
        linkingDetailsDiskStore.saveTerminal(terminal)
        terminal
    } else {
        // Through bind, a Failure from the rerun becomes this block's failure.
        linkToTerminalFlow(store, onBack).bind()
    }
}
