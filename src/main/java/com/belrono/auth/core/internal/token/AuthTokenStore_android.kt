/*
 * Builds an Android Settings store backed by a private SharedPreferences file obtained from the
 * application context.
 */
package com.belrono.auth.core.internal.token

import android.content.Context
import android.content.SharedPreferences
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import com.belrono.appprovider.application

/**
 * Platform-specific factory for creating a [Settings] instance.
 *
 * Implementation for Android.
 */
fun platformSettings(): Settings {
    // The name is fixed, so every call opens the same preferences file.
    val prefsName = "com.belrono.auth.core.settings"

    val prefs: SharedPreferences =
        application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    return SharedPreferencesSettings(prefs)
}
