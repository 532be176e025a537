/*
 * Runs a device-authorization sign-in. It can first wait for a tutorial to be dismissed, then
 * fetches device verification data, then polls for tokens until one arrives, an error ends the
 * flow, the code expires or the user backs out. authenticate chains these steps in a binding
 * block, so the first Err stops the remaining steps and becomes the result. Each user decision
 * arrives through a listener callback that completes a CompletableDeferred the flow is suspended
 * on. A network failure pauses on a retry prompt, and a retry calls the failed step again
 * recursively; cancellation exceptions are rethrown, not turned into errors.
 */
package com.belrono.auth.core.internal

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.belrono.auth.commons.AuthError
import com.belrono.auth.core.AuthInstructions
import com.belrono.auth.core.AuthStateChangeListener
import com.belrono.auth.core.EpochSeconds
import com.belrono.auth.core.currentSeconds
import com.belrono.auth.core.expiresAt
import com.belrono.auth.core.internal.api.DeviceVerificationDataDto
import com.belrono.auth.core.internal.api.TeyaIdApi
import com.belrono.auth.core.internal.api.TeyaIdTokensDto
import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.commons.ExpiringToken
import com.belrono.auth.core.internal.commons.getFirstCompletedResult
import com.belrono.sdkutilities.Logger
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class AuthenticationFlow(private val teyaIdApi: TeyaIdApi, private val logger: Logger) {

    /**
     * Returns the first Err from step 2 or step 3, otherwise the tokens from polling; step 1
     * cannot fail and only suspends until the listener's callback runs.
     */
    suspend fun authenticate(
        showFirstTimeTutorial: Boolean,
        authStateChangedListener: AuthStateChangeListener
    ): Result<AuthTokens, AuthError> = binding {
        // 1. Display first time tutorial.
        if (showFirstTimeTutorial) showPreInstructions(authStateChangedListener)

        // 2. Confirm Device.
        val deviceVerificationData = verifyDeviceWithErrorHandling(authStateChangedListener).bind()
        // 3. Verify Device.
        continuouslyRequestToken(authStateChangedListener, deviceVerificationData).bind()
    }

    private suspend fun showPreInstructions(listener: AuthStateChangeListener) {
        // If the listener never invokes the callback, await below never resumes and authenticate
        // stays suspended here.
        val tutorialComplete = CompletableDeferred<Unit>()
        listener.onPreInstructions {
            tutorialComplete.complete(Unit)
        }
        tutorialComplete.await()
    }

    private suspend fun verifyDeviceWithErrorHandling(
        listener: AuthStateChangeListener
    ): Result<DeviceVerificationDataDto, AuthError> {
        // Loading is signalled before every attempt, including each retry, because a retry
        // re-enters this method.
        listener.onLoading()
        // runCatching also catches cancellation, which is why it is rethrown below so the
        // coroutine can still be cancelled.
        val deviceVerification = runCatching {
            teyaIdApi.verifyDevice()
        }
        return deviceVerification.fold(
            onSuccess = {
                Ok(it)
            },
            onFailure = {
                if (it is CancellationException) throw it
                // NetworkError: Display network issue dialog and offer recovery
                if (it is IOException) {
                    // Each retry adds one recursion level and there is no retry limit, so repeated
                    // IO failures keep prompting until the user declines.
                    return if (handleNetworkError(listener)) {
                        verifyDeviceWithErrorHandling(listener)
                    } else {
                        Err(AuthError.CanceledAfterNetworkError)
                    }
                }
                Err(AuthError.ServerError)
            }
        )
    }

    private suspend fun continuouslyRequestToken(
        listener: AuthStateChangeListener,
        deviceVerificationData: DeviceVerificationDataDto
    ): Result<AuthTokens, AuthError> {
        // Completed by the back action on the instructions screen, which lets the third block
        // finish with Canceled.
        val checkActivationCanceledDeferred = CompletableDeferred<Unit>()
        // The three blocks are the poller, an expiry timer and a back-action waiter; the timer and
        // the waiter can only produce Err.
        return getFirstCompletedResult(
            {
                // currentSeconds is captured once here and passed unchanged through every polling
                // restart, so restarted instructions keep the original receive time.
                consistentlyCheckDeviceVerificationState(
                    listener,
                    deviceVerificationData,
                    currentSeconds
                ) {
                    checkActivationCanceledDeferred.complete(Unit)
                }
            },
            {
                // expiresIn is read as seconds, so a value of 300 makes this block yield
                // QrCodeExpired 300 seconds after it starts, independent of any retry prompt the
                // poller is waiting on.
                delay(deviceVerificationData.expiresIn.seconds)
                logger.i("Activation::CheckDeviceVerification QRCode expired")
                Err(AuthError.QrCodeExpired)
            },
            {
                checkActivationCanceledDeferred.await()
                logger.i("Activation::CheckDeviceVerification canceled")
                Err(AuthError.Canceled)
            }
        )
    }

    private suspend fun consistentlyCheckDeviceVerificationState(
        listener: AuthStateChangeListener,
        deviceVerification: DeviceVerificationDataDto,
        deviceVerificationDataReceivedAt: EpochSeconds,
        onBackClick: () -> Unit
    ): Result<AuthTokens, AuthError> {
        logger.d("Activation::checkDeviceVerification started")
        // Sent once per call, so every restart after a network retry shows the instructions again.
        listener.onAuthInstructions(
            AuthInstructions(
                deviceVerification.userCode,
                deviceVerification.verificationUri,
                deviceVerification.verificationUriComplete,
                deviceVerificationDataReceivedAt,
                deviceVerification.expiresIn,
                deviceVerification.qrCode,
                onBackClick
            )

        )
        // Poll for the token at the given interval while the coroutine is active
        while (currentCoroutineContext().isActive) {
            // The wait comes before each request, including the first: with an interval of 5, the
            // first token request goes out 5 seconds after the instructions are shown.
            delay(deviceVerification.interval.seconds)

            val fetchTokenResult = requestToken(deviceVerification)
            fetchTokenResult.onSuccess {
                logger.i("Activation::CheckDeviceVerification success")
                // The access token keeps both its lifetime as a Duration and an absolute expiry
                // computed by expiresAt from the same DTO.
                return Ok(
                    AuthTokens(
                        accessToken = ExpiringToken(it.accessToken, it.expiresInSeconds.seconds, expiresAt(it)),
                        refreshToken = it.refreshToken
                    )
                )
            }
            fetchTokenResult.onFailure {
                when (it) {
                    // Pending means the device is not yet approved; nothing is returned, so the
                    // loop continues to the next delay.
                    CheckActivationError.Pending -> logger.d("Activation::CheckDeviceVerification pending")

                    // The restart recurses instead of continuing this loop, so the instructions
                    // are re-sent and the interval delay starts again.
                    CheckActivationError.NetworkError -> {
                        logger.w("Activation::CheckDeviceVerification failed $it")
                        // Display network issue dialog and offer recovery
                        return if (handleNetworkError(listener)) {
                            // Restart polling for TeyaId
                            consistentlyCheckDeviceVerificationState(
                                listener = listener,
                                deviceVerification = deviceVerification,
                                deviceVerificationDataReceivedAt = deviceVerificationDataReceivedAt,
                                onBackClick = onBackClick
                            )
                        } else {
                            Err(AuthError.CanceledAfterNetworkError)
                        }
                    }

                    CheckActivationError.ServerError,
                    CheckActivationError.UnexpectedError -> {
                        logger.w("Activation::CheckDeviceVerification failed $it")
                        // Handle unknown error
                        return Err(AuthError.ServerError)
                    }

                    // requestToken produces this for a 400 response whose body contains
                    // invalid_grant; it maps to the same error as the timer expiring.
                    CheckActivationError.VerificationExpiredError -> {
                        logger.w("Activation::CheckDeviceVerification failed $it")
                        // Handle expired verification
                        return Err(AuthError.QrCodeExpired)
                    }
                }
            }
        }
        // Reached only when isActive is false at the loop check before any branch has returned.
        return Err(AuthError.ServerError)
    }

    private suspend fun handleNetworkError(listener: AuthStateChangeListener): Boolean {
        // Whichever callback runs first decides the result; a later call to the other has no
        // effect because complete does nothing once the deferred is done.
        val retryDecision = CompletableDeferred<Boolean>()
        listener.onNetworkConnectionFailed(
            { retryDecision.complete(true) },
            { retryDecision.complete(false) }
        )
        return retryDecision.await()
    }

    private suspend fun requestToken(
        deviceVerification: DeviceVerificationDataDto
    ): Result<TeyaIdTokensDto, CheckActivationError> {
        val requestTokenResult = runCatching {
            teyaIdApi.requestToken(deviceVerification.deviceCode)
        }
        requestTokenResult.onSuccess { return Ok(it) }
        // The non-null assertion holds because the success case has already returned above.
        val exception = requestTokenResult.exceptionOrNull()!!
        // Rethrown so that cancelling the poller is not reported as a server error.
        if (exception is CancellationException) throw exception

        when (exception) {
            is IOException -> {
                return Err(CheckActivationError.NetworkError)
            }

            is ClientRequestException -> {
                // Pending is checked before expiry, so a body that contains both markers counts as
                // pending.
                if (isPendingError(exception)) return Err(CheckActivationError.Pending)
                if (isVerificationExpired(exception)) return Err(CheckActivationError.VerificationExpiredError)
            }

            else -> {
                return Err(CheckActivationError.ServerError)
            }
        }
        // Reached by a ClientRequestException that is neither pending nor expired, such as a 401
        // or a 400 with any other body.
        return Err(CheckActivationError.ServerError)
    }

    /**
     * Requires both a 400 status and the device-flow pending error code in the response body text.
     */
    private suspend fun isPendingError(
        exception: ClientRequestException
    ) = exception.response.status == HttpStatusCode.BadRequest &&
            exception.response.bodyAsText().contains(
                "authorization_pending"
            )

    /**
     * Requires a 400 status and invalid_grant in the body; any other 4xx falls through to
     * ServerError in requestToken.
     */
    private suspend fun isVerificationExpired(
        exception: ClientRequestException
    ) = exception.response.status == HttpStatusCode.BadRequest &&
            exception.response.bodyAsText().contains(
                "invalid_grant"
            )

    /**
     * Internal failure kinds used only while polling; consistentlyCheckDeviceVerificationState
     * maps them to the public AuthError values.
     */
    private enum class CheckActivationError {
        NetworkError,
        ServerError,
        UnexpectedError,
        VerificationExpiredError,
        Pending,
    }
}
