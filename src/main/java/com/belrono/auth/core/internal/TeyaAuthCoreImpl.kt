/*
 * Implements the public auth API by launching each operation as a coroutine on a shared IO scope
 * and reporting results through callbacks. Token reads, refreshes and user-auth checks go to the
 * AuthTokenManager. Authentication runs an AuthenticationFlow against the Teya ID API, and on
 * success it hands the received token to the manager before notifying the listener. The scope uses
 * a SupervisorJob, so one failing launch does not cancel the others, and cleanUp cancels every
 * running child before clearing token state.
 */
package com.belrono.auth.core.internal

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.belrono.auth.commons.Task
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.AuthStateChangeListener
import com.belrono.auth.core.TeyaAuthCore
import com.belrono.auth.core.logger
import com.belrono.auth.core.internal.api.TeyaIdApi
import com.belrono.auth.core.internal.token.AuthTokenManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TeyaAuthCoreImpl(
    internal val teyaIdApi: TeyaIdApi,
    internal val tokenManager: AuthTokenManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val scope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob()),
) : TeyaAuthCore {

    /**
     * Kept per instance and set only after a flow that showed the tutorial returns, so later
     * authenticate calls on this object skip the tutorial.
     */
    internal var hasShownFirstTimeTutorial = false

    private val noParallelismDispatcher =
        ioDispatcher.limitedParallelism(1) // run authentication code on a single thread.

    private val authenticationMutex = Mutex() // do not run two authentication processes in parallel.

    override fun needsUserAuth(onResult: (needsReAuth: Boolean) -> Unit) {
        scope.launch {
            onResult(tokenManager.needsUserAuth())
        }
    }

    override fun getCurrentTokenIfValid(): String? =
        tokenManager.getCurrentTokenIfValid()

    override fun tokenRefreshingIfNeeded(
        forceRefresh: Boolean,
        onSuccess: (String) -> Unit,
        onFailure: (TokenRefreshFailure) -> Unit,
    ): Task {
        // The returned task controls only this refresh's coroutine, and both callbacks run on the
        // IO scope, not on the caller's thread.
        return JobTask(
            scope.launch {
                tokenManager.getValidToken(
                    forceRefresh,
                ).onSuccess {
                    onSuccess(it)
                }.onFailure {
                    onFailure(it)
                }
            },
        )
    }

    override fun cleanUp() {
        // Cancels the children but leaves the scope's own job active, so this instance can still
        // launch work after cleanUp.
        scope.coroutineContext.cancelChildren()
        tokenManager.cleanUp()
    }

    override fun authenticate(
        authStateChangeListener: AuthStateChangeListener,
        showFirstTimeTutorial: Boolean,
    ): Task {
        val job = scope.launch(noParallelismDispatcher) { authenticationMutex.withLock {
            // Queued calls are serialized by authenticationMutex, so this read and the later
            // write cannot race.
            val showTutorial = showFirstTimeTutorial && !hasShownFirstTimeTutorial

            val result = with(AuthenticationFlow(teyaIdApi, logger)) {
                authenticate(showTutorial, authStateChangeListener)
            }

            if (showTutorial) {
                hasShownFirstTimeTutorial = true
            }

            // On failure no token is given to the manager and only onError runs.
            result.onSuccess {
                tokenManager.manageToken(token = it)
                authStateChangeListener.onSuccess()
            }.onFailure {
                authStateChangeListener.onError(it)
            }
        } }
        return JobTask(job)
    }
}
