/*
 * Callable that raises the submit flag, one of six inputs to the combined store-list state.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SetHasSubmitted(private val hasSubmittedFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        hasSubmittedFlow.update { true }
    }
}
