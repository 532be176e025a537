/*
 * Returns the linked store and terminal, using values saved on disk and running a linking flow
 * only for whichever is missing; any Err ends the binding.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.coroutines.binding.binding
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.commons.raceBetween
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails
import kotlinx.coroutines.CompletableDeferred

internal suspend fun PosLinkEposIntegrationSetupFlow.linkingFlowBinding() =
    binding<LinkedDeviceDetails, PosLinkSDK.Failure> {
        // Store linking runs only when no store is saved; bind() turns its failure into the
        // binding's result.
        val store = linkingDetailsDiskStore.getStore() ?: run {
            linkToStoreFlow().bind()
        }
        val posDevice = linkingDetailsDiskStore.getTerminal() ?: run {
            // The terminal flow's cancel callback completes this, so the second task returns
            // Ok(null) and reaches the restart branch below.
            val deferredOnCancel = CompletableDeferred<Unit>()
            raceBetween(
                task1 = { linkToTerminalFlow(store) { deferredOnCancel.complete(Unit) } },
                task2 = { deferredOnCancel.await(); Ok(null) }
            ).bind()
        } ?: run {
            // Terminal linking was cancelled: forget the store and start linking over
            linkingDetailsDiskStore.saveStore(null)
            return@binding linkingFlow().bind()
        }

        LinkedDeviceDetails(
            store = store,
            terminal = posDevice
        )
    }
