package com.belrono.applang.utils

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The two-letter code of the language the app shows: the language chosen for the app, else the
 * device's.
 */
fun getApplicationLanguage(): String {
    val appLocales = AppCompatDelegate.getApplicationLocales()
    val locale = if (appLocales.isEmpty) Locale.getDefault() else appLocales[0] ?: Locale.getDefault()
    return locale.language
}
