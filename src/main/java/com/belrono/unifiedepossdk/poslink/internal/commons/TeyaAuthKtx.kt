/*
 * Runs core authentication with a UI, then always hides that UI, whether the call returns a
 * Result, throws or is cancelled.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

import com.github.michaelbull.result.Result
import com.belrono.auth.commons.AuthError
import com.belrono.auth.core.AuthUiStateChangeListener
import com.belrono.auth.core.TeyaAuthCore
import com.belrono.auth.core.ktx.authenticateKtx
import com.belrono.auth.ui.TeyaAuthUi

internal suspend fun TeyaAuthCore.authenticateWithUiKtx(teyaAuthUi: TeyaAuthUi): Result<Unit, AuthError> {
    return try {
        // The UI doubles as the listener for auth state changes, and the resulting Result is
        // returned unchanged.
        authenticateKtx(teyaAuthUi as AuthUiStateChangeListener)
    } finally {
        teyaAuthUi.hide()
    }
}
