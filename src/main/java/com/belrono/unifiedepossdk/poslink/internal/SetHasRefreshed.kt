/*
 * Callable that raises the refresh flag, which the linking step checks first in order to restart
 * linking.
 */
package com.belrono.unifiedepossdk.poslink.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SetHasRefreshed(private val hasRefreshedFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        hasRefreshedFlow.update { true }
    }
}
