/*
 * Callable that sets the shared help flag to false, marking help as closed.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow

internal class ResetHelpOpened(private val isHelpOpenedFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        isHelpOpenedFlow.value = false
    }
}
