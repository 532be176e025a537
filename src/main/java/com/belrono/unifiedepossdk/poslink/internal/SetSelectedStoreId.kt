/*
 * Callable that stores the chosen store id; the linking step saves whichever store matches this id
 * after submission.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SetSelectedStoreId(private val selectedStoreIdFlow: MutableStateFlow<String?>) :
    (String) -> Unit {
    override fun invoke(newSelectedId: String) {
        selectedStoreIdFlow.update { newSelectedId }
    }
}
