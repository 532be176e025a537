/*
 * Suspending contract for saving and reading back the linked store and terminal. In the disk
 * implementation, saving null clears the value and reads return null when nothing is saved.
 */
package com.belrono.unifiedepossdk.poslink.internal.disk

import com.russhwolf.settings.Settings
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableStore
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableTerminal

internal interface PosLinkLinkingDetailsStore {
    suspend fun saveStore(store: SerializableStore?)
    suspend fun saveTerminal(terminal: SerializableTerminal?)
    suspend fun getStore(): SerializableStore?
    suspend fun getTerminal(): SerializableTerminal?
}

