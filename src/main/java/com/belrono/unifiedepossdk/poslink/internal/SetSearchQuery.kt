/*
 * Callable that takes the new search text and stores it in the shared query flow, replacing the
 * previous value.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SetSearchQuery(private val searchQueryTextFlow: MutableStateFlow<String?>) :
    (String) -> Unit {
    override fun invoke(newQ: String) {
        searchQueryTextFlow.update { newQ }
    }
}
