/*
 * Callback contract for supplying tokens; the delegated wrapper suspends until onTokenReady is
 * called.
 */
package com.belrono.unifiedepossdk.poslink

interface PosLinkTokenProvider {
    fun provide(
        forceRefresh: Boolean,
        onTokenReady: (token: String) -> Unit,
    )
}
