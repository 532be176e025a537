/*
 * Persists the linked store and terminal as JSON strings in platform key-value settings, one key
 * for each, and does every read and write on the IO dispatcher. Saving null removes that key, so a
 * later get for it returns null. Store and terminal are kept apart, so saving or clearing one
 * leaves the other unchanged. Reads decode with ignoreUnknownKeys, so extra fields in the saved
 * JSON are skipped.
 */
package com.belrono.unifiedepossdk.poslink.internal.disk

import com.russhwolf.settings.Settings
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableStore
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableTerminal
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class PosLinkLinkingDetailsDiskStore(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PosLinkLinkingDetailsStore {
    /**
     * Lenient only about extra keys: malformed text or a missing required field still throws from
     * getStore or getTerminal.
     */
    val json = Json { ignoreUnknownKeys = true  }

    private val settings: Settings = platformSettings()

    override suspend fun saveStore(store: SerializableStore?) = withContext(ioDispatcher) {
        // A null store maps to a null value through let, which selects the removal branch below.
        val value = store?.let { json.encodeToString(it) }

        if (value == null) {
            settings.remove(STORE_KEY)
        } else {
            // Typed put keyed on the value's class; the stored value is always a JSON string.
            val type: KClass<*> = String::class
            when (type) {
                Int::class -> settings.putInt(STORE_KEY, value as Int)
                Long::class -> settings.putLong(STORE_KEY, value as Long)
                String::class -> settings.putString(STORE_KEY, value)
                Float::class -> settings.putFloat(STORE_KEY, value as Float)
                Double::class -> settings.putDouble(STORE_KEY, value as Double)
                Boolean::class -> settings.putBoolean(STORE_KEY, value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Same scheme as saveStore, but under TERMINAL_KEY. For example, saveTerminal(null) deletes
     * linked_terminal and leaves linked_store in place.
     */
    override suspend fun saveTerminal(terminal: SerializableTerminal?) = withContext(ioDispatcher) {
        val value = terminal?.let { json.encodeToString(it) }

        if (value == null) {
            settings.remove(TERMINAL_KEY)
        } else {
            // Typed put keyed on the value's class; the stored value is always a JSON string.
            val type: KClass<*> = String::class
            when (type) {
                Int::class -> settings.putInt(TERMINAL_KEY, value as Int)
                Long::class -> settings.putLong(TERMINAL_KEY, value as Long)
                String::class -> settings.putString(TERMINAL_KEY, value)
                Float::class -> settings.putFloat(TERMINAL_KEY, value as Float)
                Double::class -> settings.putDouble(TERMINAL_KEY, value as Double)
                Boolean::class -> settings.putBoolean(TERMINAL_KEY, value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    override suspend fun getStore() = withContext(ioDispatcher) {
        // Returns null when the key is absent. Decoding errors propagate to the caller and are not
        // turned into null.
        settings.getStringOrNull(STORE_KEY)?.let { json.decodeFromString<SerializableStore>(it) }
    }

    override suspend fun getTerminal() = withContext(ioDispatcher) {
        settings.getStringOrNull(TERMINAL_KEY)?.let {
            json.decodeFromString<SerializableTerminal>(it)
        }
    }

    /**
     * These keys name the entries already saved on devices, so renaming them makes the earlier
     * values unreachable.
     */
    companion object {
        private const val STORE_KEY = "linked_store"
        private const val TERMINAL_KEY = "linked_terminal"
    }
}
