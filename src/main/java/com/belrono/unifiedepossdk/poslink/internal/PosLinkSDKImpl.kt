/*
 * Implements the public POS link SDK by caching at most one transactions API, built after a
 * successful setup flow. Setup and the two clear calls each launch a coroutine on the main
 * dispatcher under one shared mutex. As a result they never interleave, and only one task at a
 * time reads or writes the cache. Setup reuses the cached API when present. Either clear call
 * drops it, so the next setup runs the flow again.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.di.PosLinkCompositionRoot
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PosLinkSDKImpl(
    private val root: PosLinkCompositionRoot,
) : PosLinkSDK {
    /**
     * Null until setup succeeds and after either clear call; linkedDeviceDetails reads through it,
     * so it is null in the same cases.
     */
    private var transactionsApi: TeyaPosLinkTransactionsApiImpl? = null
    private val atomicTasksMutex = Mutex()
    private val scope get() = root.scope

    override val linkedDeviceDetails: LinkedDeviceDetails?
        get() = transactionsApi?.linkedDeviceDetails

    override fun setupTransactionsApi(
        onFailure: (PosLinkSDK.Failure) -> Unit,
        onSuccess: (TeyaCommonTransactionsApi) -> Unit,
    ) {
        logger.i("PosLinkSetupImpl | setup called")
        // Both callbacks run inside the locked block on the main dispatcher, so a slow callback
        // delays any queued task.
        scope.launchAtomically {
            if (transactionsApi != null) {
                logger.d("PosLinkSetupImpl | already integrated, returning existing integration")
                onSuccess(transactionsApi!!)
                return@launchAtomically
            }

            logger.d("PosLinkSetupImpl | going through setup flow")
            val flow = root.createSetupFlow()

            // The flow runs while the lock is held, so a second setup call waits and then takes
            // the cached-API path instead of running another flow.
            val result = flow()

            if (result is Ok) {
                val linkedDeviceDetails = result.value
                transactionsApi = root.createPosLinkTransactionsApi(linkedDeviceDetails)
                logger.i("PosLinkSetupImpl | onSuccess with integration to -> $linkedDeviceDetails")
                onSuccess(transactionsApi!!)
            }
            if (result is Err) {
                val error = result.error
                logger.i("PosLinkSetupImpl | setup failed $error")
                onFailure(error)
            }
        }
    }

    override fun clearDeviceLink() =
        scope.launchAtomically {
            logger.i("PosLinkSetupImpl | clearTerminalLink called")
            // Both stored store and terminal details are cleared, so the old link cannot be
            // reused.
            root.linkingDetailsDiskStore.saveStore(null)
            root.linkingDetailsDiskStore.saveTerminal(null)
            transactionsApi = null
        }

    override fun clearUserAuth() =
        scope.launchAtomically {
            logger.i("PosLinkSetupImpl | clearUserAuth called")
            // The cached API is dropped only when cleanup reports success.
            if (root.posLinkAuthenticationWrapper.cleanUp()) {
                transactionsApi = null
            }
        }

    // Runs block on the main dispatcher, one task at a time.
    private fun CoroutineScope.launchAtomically(block: suspend () -> Unit) {
        // Main.immediate starts the block at once when the caller is already on the main thread,
        // instead of posting it.
        launch(Dispatchers.Main.immediate) {
            atomicTasksMutex.withLock { block() }
        }
    }
}
