/*
 * Runs the PosLink device setup and returns the linked store and terminal. If both are already
 * saved and no sign-in is needed, it returns them without showing any UI. Otherwise it shows the
 * setup UI, runs sign-in, then the linking step, and hides the UI at the end. Every screen is a
 * UiState value published on one MutableStateFlow. A screen's callbacks complete a
 * CompletableDeferred that the flow is suspended on, so a tap resumes the coroutine. Store and
 * terminal fetches loop through a NetworkError screen on network-type failures until the user
 * retries or cancels.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.belrono.auth.commons.AuthError
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.kmp.uicontroller.UiController
import com.belrono.kmp.uicontroller.platformUiController
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableStore
import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableTerminal
import com.belrono.unifiedepossdk.poslink.internal.disk.PosLinkLinkingDetailsStore
import com.belrono.unifiedepossdk.poslink.internal.network.PosLinkApi
import com.belrono.unifiedepossdk.poslink.internal.network.dto.StoresResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.TerminalsResponseDto
import com.belrono.unifiedepossdk.poslink.internal.ui.PosLinkSetupFlow
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The setup UI, sign-in, the API and the saved linking details are all injected, and the UI
 * controller defaults to the platform one; setup progress lives only in uiState.
 */
class PosLinkEposIntegrationSetupFlow internal constructor(
    internal val posLinkAuthenticationWrapper: PosLinkAuthenticationWrapper,
    private val posLinkApi: PosLinkApi,
    internal val linkingDetailsDiskStore: PosLinkLinkingDetailsStore,
    internal val platformUiController: UiController = platformUiController(),
) {

    /**
     * These are the screens the setup UI can render; user input reaches the suspended flow only
     * through the lambdas each screen carries.
     */
    sealed interface UiState {
        data object Loading : UiState

        data class LandingPage(
            val onStart: () -> Unit,
            val onCancel: () -> Unit,
        ) : UiState

        data class QrCodeExpired(
            val onRetry: () -> Unit,
            val onCancel: () -> Unit,
        ) : UiState

        data class NetworkError(
            val onRetry: () -> Unit,
            val onCancel: () -> Unit,
        ) : UiState

        data class CardMachineNotFoundHelp(
            val helpCenterUrl: String,
            val onBack: () -> Unit,
        ) : UiState

        data class AccountHelp(
            val helpCenterUrl: String,
            val onBack: () -> Unit,
        ) : UiState

        /**
         * storesEmptyInitially is supplied by the caller here, while TerminalsList derives its
         * counterpart from its own fields.
         */
        data class StoresList(
            val searchInputFieldText: String,
            val onQueryChanged: (String) -> Unit,
            val stores: List<Store>,
            val selectedStoreId: String?,
            val onStoreSelected: (String) -> Unit,
            val onSubmit: () -> Unit,
            val onBack: (() -> Unit)?,
            val onRefresh: () -> Unit,
            val onNeedHelp: () -> Unit,
            val storesEmptyInitially: Boolean,
        ) : UiState {
            /**
             * Only the exact empty string counts as an empty query, so a query of spaces is
             * treated as a real search.
             */
            val emptyQuery: Boolean = searchInputFieldText.isEmpty()
            val storesEmpty: Boolean = stores.isEmpty()

            data class Store(
                val id: String,
                val name: String,
                val address: String,
            )
        }

        data class TerminalsList(
            val searchInputFieldText: String,
            val onQueryChanged: (String) -> Unit,
            val terminals: List<Terminal>,
            val selectedTerminalId: String?,
            val onTerminalSelected: (String) -> Unit,
            val onSubmit: () -> Unit,
            val onBack: () -> Unit,
            val onRefresh: () -> Unit,
            val onNeedHelp: () -> Unit,
        ) : UiState {
            val emptyQuery: Boolean = searchInputFieldText.isEmpty()
            val terminalsEmpty: Boolean = terminals.isEmpty()
            /**
             * This is true only when the list is empty and no query is set; for example, no
             * terminals with query "ab" gives false, which separates "no match" from "nothing to
             * show".
             */
            val terminalsEmptyInitially: Boolean =
                terminals.isEmpty() && searchInputFieldText.isEmpty()

            data class Terminal(
                val name: String,
                val serialNumber: String,
                val id: String,
            )
        }

        data class ActivationSuccess(
            val onClose: () -> Unit,
        ) : UiState
    }

    /**
     * Starts as Loading; each step replaces the whole value, and the setup UI renders whatever is
     * current.
     */
    internal val uiState = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * Both values must be saved; a store without a terminal, or the reverse, gives null, so invoke
     * runs the full setup again.
     */
    internal suspend fun getLinkedStoreAndTerminal(): LinkedDeviceDetails? {
        val store = linkingDetailsDiskStore.getStore()
        val terminal = linkingDetailsDiskStore.getTerminal()

        if (store != null && terminal != null) {
            return LinkedDeviceDetails(
                store = store,
                terminal = terminal,
            )
        } else {
            return null
        }
    }

    //region main flows

    // A device already linked and signed in needs no setup screens.
    suspend operator fun invoke(): Result<LinkedDeviceDetails, PosLinkSDK.Failure> =
        getLinkedStoreAndTerminal()?.takeUnless { posLinkAuthenticationWrapper.isUserAuthenticationNeeded() }?.let { Ok(it) } ?: try {
        // The UI is shown before the flows start, and the finally block hides it on Ok, Err or a
        // thrown exception, including coroutine cancellation.
        platformUiController.showUi { PosLinkSetupFlow(uiState) }
        // binding stops at the first bind that gets an Err and returns that Err, so linkingFlow
        // never runs when sign-in fails or is canceled.
        binding {
        coroutineScope {

            val auth = authUserFlow().bind()

            val linked = linkingFlow().bind()

            linked
        }
    }
    } finally {
        platformUiController.hideUi()
    }

    internal suspend fun linkingFlow(): Result<LinkedDeviceDetails, PosLinkSDK.Failure> =
        linkingFlowBinding()

    internal suspend fun authUserFlow(): Result<Unit, PosLinkSDK.Failure> {

        logger.i("PosLinkEposIntegrationSetupFlow | Starting authentication user flow")

        // Whichever callback fires first decides the result; CompletableDeferred ignores any later
        // complete calls, so double taps do no harm.
        val proceedWithAuth = CompletableDeferred<Boolean>()

        uiState.update {
            UiState.LandingPage(
                onStart = { proceedWithAuth.complete(true) },
                onCancel = { proceedWithAuth.complete(false) },
            )
        }

        // Cancel on the landing page ends the flow as Canceled without starting sign-in.
        if (!proceedWithAuth.await()) {
            return Err(PosLinkSDK.Failure.Canceled)
        }

        return authUserRetryingWhenNeeded()
    }

    private suspend fun authUserRetryingWhenNeeded(): Result<Unit, PosLinkSDK.Failure> {

        // The sign-in screens are shown by the auth UI, which cannot open while the setup screens
        // are shown, so those step aside until sign-in ends.
        platformUiController.hideUi()
        val authResult = posLinkAuthenticationWrapper.startAuthenticationFlow()
        // The setup UI is shown again before the result is handled, so the QR-expired screen below
        // has somewhere to appear.
        platformUiController.showUi { PosLinkSetupFlow(uiState) }

        when (val res = authResult) {
            is Ok -> {
                logger.i("PosLinkEposIntegrationSetupFlow | Auth flow success!")
                return Ok(Unit)
            }

            is Err -> {
                logger.i("PosLinkEposIntegrationSetupFlow | Auth flow -> ${res.error}")

                // This when is an expression with no else branch, so every AuthError value must be
                // mapped to a failure here.
                return when (res.error) {
                    AuthError.ServerError ->
                        Err(PosLinkSDK.Failure.ServerError)

                    AuthError.Canceled,
                    AuthError.CanceledAfterNetworkError ->
                        Err(PosLinkSDK.Failure.Canceled)

                    AuthError.QrCodeExpired -> {

                        val retryQrCodeFlow = CompletableDeferred<Boolean>()

                        uiState.update {
                            UiState.QrCodeExpired(
                                onRetry = { retryQrCodeFlow.complete(true) },
                                onCancel = { retryQrCodeFlow.complete(false) },
                            )
                        }

                        if (retryQrCodeFlow.await()) {
                            // Each retry starts a fresh sign-in through a recursive call, so
                            // repeated expiry keeps cycling until sign-in succeeds or the user
                            // cancels.
                            return authUserRetryingWhenNeeded()
                        } else {
                            return Err(PosLinkSDK.Failure.Canceled)
                        }
                    }
                }
            }
        }

    }

    /**
     * Store step, in LinkToStoreFlowBinding.kt.
     */
    internal suspend fun linkToStoreFlow(): Result<SerializableStore, PosLinkSDK.Failure> =
        linkToStoreFlowBinding()

    /**
     * Terminal step, in LinkToTerminalBinding.kt.
     */
    internal suspend fun linkToTerminalFlow(
        store: SerializableStore,
        onBack: () -> Unit,
    ): Result<SerializableTerminal, PosLinkSDK.Failure> = linkToTerminalBinding(store, onBack)

    //endregion

    //region error dialogs

    internal suspend fun getStoresHandlingNetworkRetries(): Result<StoresResponseDto, PosLinkSDK.Failure> {

        // Each pass makes one API call; on success, onSuccess returns Ok directly from this
        // function, because the lambda is inline.
        while (true) {
            val err = runSuspendCatching { posLinkApi.storesList() }
                .mapError {
                    // Cancellation is rethrown so that a canceled coroutine stops, rather than
                    // being reported as a ServerError.
                    if (it is CancellationException) {
                        throw it
                    } else {
                        it
                    }
                }
                .onSuccess { return Ok(it) }
                .getError()

            // Only IOException and TokenRefreshException can lead to the retry screen; any other
            // exception ends the flow as ServerError.
            if (err !is PosLinkApi.TokenRefreshException && err !is IOException) {
                return Err(PosLinkSDK.Failure.ServerError)
            }

            // A token refresh failure is retried only when its cause is the network; AuthRequired
            // or ServerError ends the flow as ServerError.
            if (err is PosLinkApi.TokenRefreshException && !isNetworkError(err)) {
                return Err(PosLinkSDK.Failure.ServerError)
            }

            // A new deferred is made on each pass, because a completed one would return its old
            // answer straight away.
            val retryCall = CompletableDeferred<Boolean>()

            uiState.update {
                UiState.NetworkError(
                    onRetry = { retryCall.complete(true) },
                    onCancel = { retryCall.complete(false) },
                )
            }

            // Retry repeats the same call; Cancel ends the flow as Canceled. The loop has no limit
            // on the number of retries.
            if (retryCall.await()) {
                continue
            } else {
                return Err(PosLinkSDK.Failure.Canceled)
            }
        }
    }

    /**
     * The when covers each TokenRefreshFailure value with no else branch, so a new value must be
     * classified here.
     */
    private fun isNetworkError(exception: PosLinkApi.TokenRefreshException): Boolean {
        return when (exception.failure) {
            TokenRefreshFailure.NetworkError -> true
            TokenRefreshFailure.AuthRequired,
            TokenRefreshFailure.ServerError,
            -> false
        }
    }

    /**
     * Same retry loop and error rules as the stores fetch, applied to the terminals of the given
     * store.
     */
    internal suspend fun getTerminalsHandlingNetworkRetries(
        storeId: String
    ): Result<TerminalsResponseDto, PosLinkSDK.Failure> {

        while (true) {
            val err = runSuspendCatching { posLinkApi.terminalsList(storeId = storeId) }
                .mapError {
                    if (it is CancellationException) {
                        throw it
                    } else {
                        it
                    }
                }
                .onSuccess { return Ok(it) }
                .getError()

            // Exceptions other than IOException and TokenRefreshException end the flow as
            // ServerError, as in the stores fetch.
            if (err !is PosLinkApi.TokenRefreshException && err !is IOException) {
                return Err(PosLinkSDK.Failure.ServerError)
            }

            // For example, a TokenRefreshException whose failure is NetworkError reaches the retry
            // screen, while one with AuthRequired returns ServerError.
            if (err is PosLinkApi.TokenRefreshException && !isNetworkError(err)) {
                return Err(PosLinkSDK.Failure.ServerError)
            }

            val retryCall = CompletableDeferred<Boolean>()

            uiState.update {
                UiState.NetworkError(
                    onRetry = { retryCall.complete(true) },
                    onCancel = { retryCall.complete(false) },
                )
            }

            // Retry fetches the same storeId again; Cancel returns Canceled.
            if (retryCall.await()) {
                continue
            } else {
                return Err(PosLinkSDK.Failure.Canceled)
            }
        }
    }

    //endregion
}
