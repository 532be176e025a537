/*
 * Merges six upstream flows into one nullable setup screen state and rebuilds it whenever any of
 * them emits. The state is null while connecting or fetching. Otherwise activation success takes
 * priority over the no-terminals help screen, which takes priority over the searchable terminal
 * list. The lambdas placed in each state write back into the injected mutable flows, so user
 * actions reach the caller through that shared state, not through return values.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.belrono.feature.help.getHelpCenterUrlForCurrentLanguage
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

internal class CombinedUiStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val terminals: List<UiState.TerminalsList.Terminal>,
    private val onBack: () -> Unit,
    private val finishFlow: MutableStateFlow<Boolean>,
    private val isHelpOpenedFlow: MutableStateFlow<Boolean>,
    private val searchQueryTextFlow: MutableStateFlow<String>,
    private val selectedTerminalIdFlow: MutableStateFlow<String?>,
    private val hasSubmittedFlow: MutableStateFlow<Boolean>,
    private val hasRefreshedFlow: MutableStateFlow<Boolean>,
) : Flow<UiState?> {
    override suspend fun collect(collector: FlowCollector<UiState?>) {
        // flows must hold at least six flows in this order and with these types, or the casts
        // below throw; nothing is emitted until every flow has emitted at least once.
        combine(*flows) { values ->
            val removeErrorsOnChangeTextPingState: String? = values[0] as String?
            val isActive: Boolean = values[1] as Boolean
            val searchTextQueryState: String = values[2] as String
            val isNoTerminalsFound: Boolean = values[3] as Boolean
            val isConnecting: Boolean = values[4] as Boolean
            val isFetching: Boolean = values[5] as Boolean
            when {
                isConnecting || isFetching -> null
                // The success callback raises finishFlow, and the help screen's callback below
                // lowers isHelpOpenedFlow.
                isActive -> UiState.ActivationSuccess {
                    finishFlow.value = true
                }

                isNoTerminalsFound -> UiState.CardMachineNotFoundHelp(getHelpCenterUrlForCurrentLanguage()) {
                    isHelpOpenedFlow.value = false
                }

                else -> {
                    // An empty or all-blank query yields zero words, so the check below passes and
                    // every terminal is listed.
                    val splitSearchTextQueryState = searchTextQueryState.split(" ").filter {
                        it.isNotBlank()
                    }
                    val matchedTerminals = terminals.filter {
                        val nameMatches = splitSearchTextQueryState.count { query ->
                            it.name.contains(query, ignoreCase = true)
                        }
                        val serialNumberMatches = splitSearchTextQueryState.count { query ->
                            it.serialNumber.contains(query, ignoreCase = true)
                        }
                        // Word hits in the name and the serial number are summed, so query "front
                        // 12" keeps name "Front desk" with serial "A12" (1 + 1 >= 2), and a word
                        // found in both counts twice.
                        nameMatches + serialNumberMatches >= splitSearchTextQueryState.size
                    }
                    UiState.TerminalsList(
                        searchInputFieldText = searchTextQueryState,
                        onQueryChanged = { newQuery -> searchQueryTextFlow.update { newQuery } },
                        terminals = matchedTerminals,
                        selectedTerminalId = removeErrorsOnChangeTextPingState,
                        onTerminalSelected = { newSelectedId -> selectedTerminalIdFlow.update { newSelectedId } },
                        onSubmit = { hasSubmittedFlow.update { true } },
                        onBack = onBack,
                        onRefresh = { hasRefreshedFlow.update { true } },
                        onNeedHelp = { isHelpOpenedFlow.value = true }
                    )
                }
            }
        }.collect(collector)
    }
}
