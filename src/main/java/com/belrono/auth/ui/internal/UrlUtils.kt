/*
 * Reduces verification URLs to short display forms: production maps to its own URL, and either dev
 * host maps to the simplified dev URL.
 */
package com.belrono.auth.ui.internal

internal const val DEV_VERIFICATION_URL_SIMPLIFIED = "id.dev.example/verify"
internal const val DEV_VERIFICATION_URL = "identity.dev.example/verify"
internal const val PROD_VERIFICATION_URL = "id.prod.example/verify"

/**
 * Dev url is simplified.
 */
fun getVerificationUrlForUi(isProd: Boolean): String {
    return if (isProd) PROD_VERIFICATION_URL else DEV_VERIFICATION_URL_SIMPLIFIED
}

/**
 * Dev url is simplified; unknown urls are returned unchanged.
 */
fun getMatchingVerificationUrlForUi(url: String): String {
    return when {
        url.contains(PROD_VERIFICATION_URL) -> PROD_VERIFICATION_URL
        url.contains(DEV_VERIFICATION_URL_SIMPLIFIED) || url.contains(DEV_VERIFICATION_URL) -> DEV_VERIFICATION_URL_SIMPLIFIED
        else -> url
    }
}
