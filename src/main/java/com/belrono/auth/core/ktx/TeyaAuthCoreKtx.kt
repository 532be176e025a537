package com.belrono.auth.core.ktx

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.belrono.auth.commons.AuthError
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.AuthStateChangeListener
import com.belrono.auth.core.AuthUiStateChangeListener
import com.belrono.auth.core.TeyaAuthCore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TeyaAuthCore.needsUserAuthKtx(): Boolean {
    // Not cancellable: the callback must fire exactly once, or the caller hangs or a second resume
    // throws.
    return suspendCoroutine { continuation ->
        needsUserAuth { needsAuth -> continuation.resume(needsAuth) }
    }
}

/**
 * Get a valid JWT token, refreshing it if needed.
 *
 * Refreshing can fail, so you have to handle the case where this method fails with a
 * [TokenRefreshFailure] error. Cancelling the coroutine cancels the underlying task.
 *
 * @param forceRefresh If set to true, forces a refresh even if the current JWT is valid.
 *
 * @return a [Result] containing the token if it was obtained correctly, or a [TokenRefreshFailure]
 */
suspend fun TeyaAuthCore.tokenRefreshingIfNeededKtx(
    forceRefresh: Boolean,
): Result<String, TokenRefreshFailure> =
    suspendCancellableCoroutine { cont ->
        val cancelable = tokenRefreshingIfNeeded(
            forceRefresh = forceRefresh,
            onSuccess = { token -> cont.resume(Ok(token)) },
            onFailure = { tokenFailure -> cont.resume(Err(tokenFailure)) },
        )
        // Registered after the task starts so cancellation reaches it; a callback arriving after
        // cancellation is ignored.
        cont.invokeOnCancellation { cancelable.cancel() }
    }

suspend fun TeyaAuthCore.authenticateKtx(
    authUiStateChangeListener: AuthUiStateChangeListener,
    showFirstTimeTutorial: Boolean = false
): Result<Unit, AuthError> =
    suspendCancellableCoroutine { cont ->
        val authStateListener = object : AuthStateChangeListener,
            AuthUiStateChangeListener by authUiStateChangeListener {
            // Resuming twice throws, so onError and onSuccess must not both fire.
            override fun onError(authError: AuthError) {
                cont.resume(Err(authError))
            }

            override fun onSuccess() {
                cont.resume(Ok(Unit))
            }
        }
        val cancelable = authenticate(
            authStateChangeListener = authStateListener,
            showFirstTimeTutorial = showFirstTimeTutorial
        )
        // Cancelling the coroutine cancels the authentication task.
        cont.invokeOnCancellation { cancelable.cancel() }
    }
