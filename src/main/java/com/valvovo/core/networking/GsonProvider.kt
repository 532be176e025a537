/*
 * Builds one Gson instance with SafeTypeAdapterFactory registered on first access and reuses it
 * afterwards.
 */
package com.valvovo.core.networking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valvovo.core.networking.utils.SafeTypeAdapterFactory

object GsonProvider {
    val safeGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(SafeTypeAdapterFactory())
            .create()
    }
}
