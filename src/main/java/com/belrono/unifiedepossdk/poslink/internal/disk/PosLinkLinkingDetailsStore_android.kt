/*
 * Supplies the Android Settings by wrapping the app's private SharedPreferences file with a fixed
 * name, so every instance reads and writes the same file.
 */
package com.belrono.unifiedepossdk.poslink.internal.disk

import android.content.Context
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import com.belrono.appprovider.application

private const val PREFS_NAME = "com.belrono.unifiedepossdk.poslink.settings"

internal fun platformSettings(): Settings = SharedPreferencesSettings(
    application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
)
