/*
 * Keeps one set of auth tokens current for concurrent callers. At construction it loads any stored
 * tokens and, depending on expiry and whether a refresh token exists, schedules a refresh, keeps
 * only the access token, or deletes the tokens. Every change to the sealed State goes through
 * updateState under stateMutex. A refresh moves from RefreshTaskQueued, a delayed Job, to
 * Refreshing, a Deferred that calls the refresh API and writes the outcome back. Public suspend
 * entry points first wait for initJob and any pending cleanUpJob, so they never act on state that
 * the initial load or a cleanup is about to replace.
 */
package com.belrono.auth.core.internal.token

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.expiresAt
import com.belrono.auth.core.isValid
import com.belrono.auth.core.logger
import com.belrono.auth.core.refreshIn
import com.belrono.auth.core.internal.api.TeyaIdApi
import com.belrono.auth.core.internal.api.TeyaIdTokensDto
import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.commons.ExpiringToken
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AuthTokenManagerImpl(
    private val teyaIdApi: TeyaIdApi,
    internal val authTokenStore: AuthTokenStore,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthTokenManager {

    /**
     * Written only inside updateState while holding stateMutex; getCurrentTokenIfValid reads it
     * directly without the lock.
     */
    private var state: State
    private val stateMutex: Mutex
    /**
     * SupervisorJob means a failing child, such as one refresh job, does not cancel the scope or
     * the other jobs in it.
     */
    internal val scope: CoroutineScope
    private val initJob: Job
    /**
     * Non-null only while a cleanUp is running; it clears itself on completion.
     */
    private var cleanUpJob: Job? = null

    init {
        scope =
            CoroutineScope(ioDispatcher + SupervisorJob())
        state = State.NoTokenToManage
        stateMutex = Mutex()
        logger.d("AuthTokenManager | init")
        // If the store has no token, the state stays NoTokenToManage and nothing is scheduled.
        initJob = scope.launch {
            authTokenStore.loadToken()?.let { token ->
                refreshIn(token).let { refreshIn ->
                    if (refreshIn < 1.seconds) {
                        handleTokenExpiresSoon(loadedToken = token)
                    } else {
                        handleTokenNotExpiredYet(loadedToken = token, refreshIn = refreshIn)
                    }
                }
            }
        }
    }

    private suspend fun handleTokenExpiresSoon(loadedToken: AuthTokens) {
        if (loadedToken.refreshToken != null) {
            logger.i("AuthTokenManager | init - refresh now")
            // Both the zero-delay job and the direct call below reach
            // refreshTokenIfNotAlreadyRefreshing; whichever runs second sees Refreshing and leaves
            // the state unchanged, so only one network call is made.
            updateState {
                State.RefreshTaskQueued(
                    currentToken = loadedToken,
                    job = scheduleTokenRefreshJob(Duration.ZERO)
                )
            }
            refreshTokenIfNotAlreadyRefreshing()
        } else if (loadedToken.accessToken.isValid()) {
            logger.i("AuthTokenManager | init - token about to expire, no refresh token")
            updateState {
                State.AccessTokenOnly(currentToken = loadedToken)
            }
        } else {
            logger.i("AuthTokenManager | init - token expired, no refresh token")
            updateState {
                // Deleting inside the lock keeps the store and the in-memory state changing
                // together.
                authTokenStore.deleteToken()
                State.NoTokenToManage
            }
        }
    }

    private suspend fun handleTokenNotExpiredYet(
        loadedToken: AuthTokens,
        refreshIn: Duration
    ) {
        if (loadedToken.refreshToken != null) {
            logger.i("AuthTokenManager | init - schedule refresh in $refreshIn")
            updateState {
                State.RefreshTaskQueued(
                    currentToken = loadedToken,
                    job = scheduleTokenRefreshJob(refreshIn)
                )
            }
        } else {
            logger.i("AuthTokenManager | init - refresh not available")
            updateState {
                State.AccessTokenOnly(currentToken = loadedToken)
            }
        }
    }

    override suspend fun needsUserAuth(): Boolean {
        initJob.join()
        cleanUpJob?.join()
        // Queued or running refreshes report false even when the current access token has expired,
        // because a refresh may still produce a new one.
        return when (val currState = getCurrentState()) {
            is State.NoTokenToManage -> true
            is State.AccessTokenOnly ->
                getCurrentTokenIfValid() == null
            is State.Refreshing,
            is State.RefreshTaskQueued -> false
        }
    }

    /**
     * Being non-suspending, it cannot take the mutex, so it may read a state that another
     * coroutine is about to replace.
     */
    override fun getCurrentTokenIfValid(): String? = state.let { state ->
        when (state) {
            is State.ManagingToken ->
                state.currentToken.accessToken.takeIf(ExpiringToken::isValid)?.token
            State.NoTokenToManage -> null
        }
    }

    override suspend fun getValidToken(forceRefresh: Boolean): Result<String, TokenRefreshFailure> {
        initJob.join()
        cleanUpJob?.join()
        if (!forceRefresh) {
            getCurrentTokenIfValid()?.let {
                return Ok(it)
            }
        }

        val currState = getCurrentState()
        logger.d("AuthTokenManager | getValidToken forceRefresh=$forceRefresh; state=$currState")
        // check again after reading the state under the lock
        if (!forceRefresh) getCurrentTokenIfValid()?.let {
            return Ok(it)
        }
        when (currState) {
            is State.Refreshing -> {
                val newTokenResult: Result<AuthTokens, TokenRefreshFailure> = try {
                    // Every awaiting caller shares the one Deferred, so concurrent callers cause a
                    // single network call.
                    currState.job.await()
                } catch (e: CancellationException) {
                    // currState.job was cancelled
                    currentCoroutineContext().ensureActive()
                    // recursion
                    return getValidToken(forceRefresh = false)
                }

                // Only the access token string reaches the caller; the error is passed through
                // unchanged.
                return when (newTokenResult) {
                    is Ok -> Ok(newTokenResult.value.accessToken.token)
                    is Err -> newTokenResult
                }
            }

            is State.RefreshTaskQueued -> {
                // Cancelling the delayed job stops it from starting a second refresh later, and
                // resetFailures clears the failure count because the refresh is now demanded by a
                // caller.
                currState.job.cancel()
                scope.launch {
                    refreshTokenIfNotAlreadyRefreshing(resetFailures = true)
                }.join()
                // recursion, new state should be Refreshing
                return getValidToken(forceRefresh = forceRefresh)
            }

            is State.AccessTokenOnly,
            State.NoTokenToManage -> return Err(TokenRefreshFailure.AuthRequired)
        }
    }

    /**
     * Returns at once; waiting for initJob keeps the token loaded from the store from overwriting
     * the token passed here.
     */
    override fun manageToken(token: AuthTokens) {
        logger.d("AuthTokenManager | manageToken - token=$token")
        scope.launch {
            initJob.join()
            cleanUpJob?.join()
            updateState(ManageTokenAction(this@AuthTokenManagerImpl, token)::invoke)
        }
    }

    // scope.launch
    internal fun scheduleTokenRefreshJob(refreshesIn: Duration): Job {
        // The returned Job is stored in RefreshTaskQueued so it can be cancelled to drop the
        // pending refresh.
        logger.d("AuthTokenManager | scheduleTokenRefreshJob - refreshesIn=$refreshesIn")
        return scope.launch {
            delay(refreshesIn)
            refreshTokenIfNotAlreadyRefreshing()
        }
    }

    // Is responsible for starting the task and updating the state
    // with the Refreshing state which holds a Deferred that completes the operation,
    // giving out the new token or the failure if it failed to refresh.
    // ** This is half of the synchronization of the process, the other half being
    // refreshTokenUpdatingStateJob.
    internal suspend fun refreshTokenIfNotAlreadyRefreshing(resetFailures: Boolean = false) {
        // Only RefreshTaskQueued moves on; a state that is already Refreshing is returned
        // unchanged, so at most one refresh runs at a time.
        updateState { state ->
            logger.d("AuthTokenManager | refreshTokenIfNotAlreadyRefreshing - updateState currState=$state")
            when (state) {
                is State.NoTokenToManage,
                is State.AccessTokenOnly,
                is State.Refreshing -> state

                is State.RefreshTaskQueued -> {
                    val currentToken = state.currentToken
                    val job: Deferred<Result<AuthTokens, TokenRefreshFailure>> =
                        refreshTokenUpdatingStateJob()
                    // The Deferred is created while the lock is held; its first getCurrentState
                    // waits on stateMutex until this new Refreshing state has been stored.
                    State.Refreshing(
                        currentToken = currentToken,
                        job = job,
                        lastFailure = if (resetFailures) null else state.lastFailure,
                        failureCount = if (resetFailures) 0 else state.failureCount
                    )
                }
            }
        }
    }

    // ** Second half of the synchronization of the task.
    // This Deferred is responsible for doing the network call and updating the state
    // based on the result. Deferred allows others to await for the result.
    // ** It is started on the IO Dispatcher as it runs the network call.
    // The state updates are synchronized so they will never collide.
    private fun refreshTokenUpdatingStateJob():
        Deferred<Result<AuthTokens, TokenRefreshFailure>> =
        scope.async(ioDispatcher) {
            // With no refresh token it returns AuthRequired without a network call and leaves the
            // state as it is.
            val refreshToken = when (val state = getCurrentState()) {
                is State.ManagingToken ->
                    state.currentToken.refreshToken
                is State.NoTokenToManage -> null
            } ?: return@async Err(TokenRefreshFailure.AuthRequired)

            val refreshResult: Result<AuthTokens, TokenRefreshFailure> = refreshAccessToken(
                refreshToken = refreshToken
            )
            when (refreshResult) {
                is Ok<AuthTokens> -> {
                    val refreshedToken = refreshResult.value
                    // Awaiting callers get refreshResult from the Deferred even though the new
                    // tokens are written to the state here.
                    updateState(RefreshTokenUpdatingStateAction(this@AuthTokenManagerImpl, refreshedToken)::invoke)
                }
                is Err<TokenRefreshFailure> -> {
                    val failure = refreshResult.error
                    // The current token is kept and another refresh is scheduled after a backoff
                    // that grows with failureCount, which keeps growing until a caller forces a
                    // refresh with resetFailures.
                    updateState { state ->
                        when (state) {
                            is State.ManagingToken -> refreshFailureState(state, failure)
                            // A cleanUp may have run during the call, and then there is nothing
                            // left to record the failure on.
                            State.NoTokenToManage -> state
                        }
                    }
                }
            }
            // This is the value that getValidToken obtains through await.
            refreshResult
        }

    // runs inside another Job that can be cancelled.
    private suspend fun refreshAccessToken(
        refreshToken: String,
        retry: Int = 0
    ): Result<AuthTokens, TokenRefreshFailure> {
        // 0 on first try, no delay, 350 on first retry, 1050 on second retry
        val waitMillis = 350L * (3.0.pow(retry - 1)).toLong()
        // delay is cancellable, so cancelling the refresh job during a backoff ends it without a
        // network call.
        delay(waitMillis)
        // runCatching also catches CancellationException, which is why it is rethrown below.
        val refreshResult: Result<TeyaIdTokensDto, Throwable> = runCatching {
            teyaIdApi.refreshToken(refreshToken)
        }
        return when (refreshResult) {
            is Ok -> {
                val dto = refreshResult.value
                val access = ExpiringToken(
                    token = dto.accessToken,
                    validity = dto.expiresInSeconds.seconds,
                    expiresAt = expiresAt(dto)
                )
                Ok(AuthTokens(accessToken = access, refreshToken = dto.refreshToken))
            }
            is Err -> {
                val error: Throwable = refreshResult.error
                // Rethrowing lets the cancellation of the surrounding job propagate instead of
                // being turned into a ServerError.
                if (error is CancellationException) {
                    throw error
                }
                val failureReason = when {
                    error is IOException -> {
                        // IOExceptions are retried twice, so there are three attempts with waits
                        // of 0, 350 and 1050 ms; a third failure gives NetworkError.
                        if (retry < 2) {
                            return refreshAccessToken(
                                refreshToken = refreshToken,
                                retry = retry + 1
                            ) // recursion
                        } else {
                            TokenRefreshFailure.NetworkError
                        }
                    }
                    error is ClientRequestException -> {
                        // A 401 means the refresh token was rejected: the tokens are wiped through
                        // cleanUp and AuthRequired is reported. Any other client error maps to
                        // ServerError.
                        if (error.response.status == HttpStatusCode.Unauthorized) {
                            cleanUp()
                            TokenRefreshFailure.AuthRequired
                        } else {
                            TokenRefreshFailure.ServerError
                        }
                    }
                    else -> TokenRefreshFailure.ServerError
                }
                Err(failureReason)
            }
        }
    }

    // scope.launch
    override fun cleanUp() {
        // NonCancellable detaches this job from the scope's Job, so cancelling the scope does not
        // stop the deletion.
        cleanUpJob = scope.launch(NonCancellable) {
            // Any queued delay or running refresh is cancelled before the tokens are deleted,
            // inside the same lock.
            updateState { state ->
                (state as? State.ManagingToken)?.job?.cancel()
                authTokenStore.deleteToken()
                State.NoTokenToManage
            }
        }.apply {
            invokeOnCompletion {
                // The identity check stops an older cleanup that finishes late from clearing the
                // reference to a newer one.
                if (cleanUpJob === this) cleanUpJob = null
            }
        }
    }

    /**
     * ensureActive before and after newStateFunc means a caller cancelled while waiting for the
     * lock or during the function stores no new state, though side effects inside newStateFunc may
     * already have run.
     */
    private suspend fun updateState(
        newStateFunc: suspend (State) -> State
    ): Unit = stateMutex.withLock {
        currentCoroutineContext().ensureActive()
        val newState: State = newStateFunc(state)
        currentCoroutineContext().ensureActive()
        state = newState
    }

    /**
     * Takes the lock so the read is ordered after any updateState in progress.
     */
    private suspend fun getCurrentState() = stateMutex.withLock { state }

    /**
     * Each state is immutable; a transition replaces the whole object.
     */
    sealed interface State {
        data object NoTokenToManage : State
        /**
         * States that hold tokens; job, lastFailure and failureCount describe the refresh cycle.
         */
        sealed interface ManagingToken : State {
            val currentToken: AuthTokens
            val job: Job?
            val lastFailure: TokenRefreshFailure?
            val failureCount: Int
        }

        data class AccessTokenOnly(
            override val currentToken: AuthTokens
        ) : ManagingToken {
            /**
             * Without a refresh token there is nothing to schedule, so no job or failure is kept.
             */
            override val job: Job? = null
            override val lastFailure: TokenRefreshFailure? = null
            override val failureCount: Int = 0
        }

        /**
         * job is the delayed launch from scheduleTokenRefreshJob.
         */
        data class RefreshTaskQueued(
            override val currentToken: AuthTokens,
            override val job: Job,
            override val lastFailure: TokenRefreshFailure? = null,
            override val failureCount: Int = 0,
        ) : ManagingToken

        /**
         * job is the Deferred from refreshTokenUpdatingStateJob, and callers await it for the
         * refreshed tokens.
         */
        data class Refreshing(
            override val currentToken: AuthTokens,
            override val job: Deferred<Result<AuthTokens, TokenRefreshFailure>>,
            override val lastFailure: TokenRefreshFailure? = null,
            override val failureCount: Int = 0
        ) : ManagingToken
    }
}
