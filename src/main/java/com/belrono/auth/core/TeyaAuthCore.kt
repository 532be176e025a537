package com.belrono.auth.core

import com.belrono.auth.commons.Task
import com.belrono.auth.commons.TokenRefreshFailure

/**
 * In TeyaAuthCoreImpl every callback given to these methods runs on a background coroutine (the IO
 * dispatcher by default), not on the caller's thread. authenticate calls run one at a time, in the
 * order they were made. cleanUp cancels pending work, so callbacks of tasks still running at that
 * point may never be invoked. A Task's onCanceled fires on cancellation or failure, but not on
 * normal completion.
 */
public interface TeyaAuthCore {
    /**
     * Launch an auth process with the API.
     * Returns a [Task] that can be used to check the completion status of the process and
     * to cancel it.
     *
     * @param authStateChangeListener A listener that will notify any changes to the authentication
     * state and handle the result of the process.
     * Important: If the authentication is successful but the result is not correctly awaited
     * by the client, then the internal logic of the SDK tasked with retrieving and refreshing new
     * tokens might no launch, essentially rendering the SDK useless unless the user
     * re-authenticates
     * @param showFirstTimeTutorial If true, a short cosmetic tutorial will appear when the user
     * is asked to press the button on an Auther device, on the first launch. Default is false
     *
     * @return A [Task] representing the authentication process.
     */
    public fun authenticate(
        authStateChangeListener: AuthStateChangeListener,
        showFirstTimeTutorial: Boolean = false,
    ): Task

    /**
     * Launches an asynchronous check of whether the user needs to authenticate and calls
     * the onResult callback with the result.
     */
    public fun needsUserAuth(onResult: (needsReAuth: Boolean) -> Unit)

    /**
     * Returns the current stored AccessToken, if valid.
     * Keep in mind that is Access Token is null, then a user has not authenticated or the
     * authenticated TEYA ID account has been deleted.
     */
    public fun getCurrentTokenIfValid(): String?

    /**
     * Returns a valid token, ie : a token that can be used immediately by the client to make
     * authenticated requests to the API waiting for the token refreshing to complete if needed.
     * If needed, a refresh is launched asynchronously and the result is provided either through
     * the onSuccess or the onFailure callback, respectively as a new token or as a refresh error.
     *
     * The provided token can be used immediately.
     * Tokens expire sometime shortly after new tokens are obtained. It is recommended to refresh
     * before costly or long duration processes to make sure expiration will not happen during.
     *
     * If there isn't any stored token locally, a [TeyaAuthCore.authenticate]
     * call is recommended to provision new tokens.
     */
    public fun tokenRefreshingIfNeeded(
        forceRefresh: Boolean,
        onSuccess: (String) -> Unit,
        onFailure: (TokenRefreshFailure) -> Unit,
    ): Task

    /**
     * Cleans up the SDK's session by invalidating all active tasks and deleting the in-memory and
     * persistent session data.
     * Should be called on log out after calling the server API's counterpart to also invalidate
     * server side Teya ID tokens.
     */
    public fun cleanUp()
}
