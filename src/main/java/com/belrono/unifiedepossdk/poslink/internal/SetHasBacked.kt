/*
 * Callable that raises the back flag, so the linking step re-authenticates before restarting.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SetHasBacked(private val hasBackedFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        hasBackedFlow.update { true }
    }
}
