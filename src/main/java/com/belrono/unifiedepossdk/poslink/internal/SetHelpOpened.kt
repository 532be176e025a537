/*
 * Callable that sets the shared help flag to true, marking help as opened.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow

internal class SetHelpOpened(private val isHelpOpenedFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        isHelpOpenedFlow.value = true
    }
}
