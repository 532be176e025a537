/*
 * Builds the help center address, adding a locale path segment for six app languages.
 */
package com.belrono.feature.help

import com.belrono.applang.utils.getApplicationLanguage

fun getHelpCenterUrlForCurrentLanguage(): String {
    // Any other language code falls back to the root address with no locale segment.
    return "https://help.example/${
        when (getApplicationLanguage()) {
            "cs" -> "cs_CZ/"
            "sk" -> "sk_SK/"
            "is" -> "is_IS/"
            "pt" -> "pt_PT/"
            "hr" -> "hr_HR/"
            "hu" -> "hu_HU/"
            else -> ""
        }
    }"
}
