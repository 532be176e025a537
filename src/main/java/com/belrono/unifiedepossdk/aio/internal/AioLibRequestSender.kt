/*
 * Sends one request to the EPOS dispatcher and suspends until the matching response arrives
 * through AioResponsePublisher. For foreground requests, a visibility service runs for the whole
 * wait: it is started before sending and stopped whenever the wait ends, by any path. If the
 * dispatcher reports anything other than SentSuccessfully, the caller gets an EposDisabledResponse
 * for the same request id instead.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.integrationlib.EposRequestDispatcherApi
import co.braveno.epos.integrationlib.common.SentSuccessfully
import co.braveno.epos.models.request.ForegroundRequest
import co.braveno.epos.models.request.RequestModel
import co.braveno.epos.models.response.EposDisabledResponse
import co.braveno.epos.models.response.ResponseModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class AioLibRequestSender(
    private val eposRequestDispatcherApi: EposRequestDispatcherApi,
    private val aioResponsePublisher: AioResponsePublisher,
) {

    suspend fun request(
        model: RequestModel,
        onSentSuccessfully: (() -> Unit)? = null,
    ): ResponseModel {
        return coroutineScope {
            startKeepVisibleServiceIfNeeded(model)
            // UNDISPATCHED runs the child at once, up to its first suspension. The awaiter
            // therefore subscribes and registers its request id before the request is sent, so a
            // fast response is not missed.
            val response = this.async(start = CoroutineStart.UNDISPATCHED) {
                try {
                    aioResponsePublisher
                        .awaitResponseFor(model.requestId)
                } finally {
                    stopKeepVisibleServiceIfNeeded(model)
                }
            }
            when (eposRequestDispatcherApi.request(model)) {
                is SentSuccessfully -> {
                    // Called only after a successful send, and before waiting for the response.
                    onSentSuccessfully?.invoke()
                    response.await()
                }

                else -> {
                    // Cancelling the wait is required, otherwise coroutineScope would suspend on
                    // the unfinished child and never return. The child's finally stops the
                    // visibility service.
                    response.cancel()
                    EposDisabledResponse(model.requestId)
                }
            }
        }
    }

    private fun startKeepVisibleServiceIfNeeded(requestModel: RequestModel) {
        when (requestModel) {
            is ForegroundRequest -> KeepProcessVisibleService.startService()
            else -> Unit
        }
    }

    private fun stopKeepVisibleServiceIfNeeded(requestModel: RequestModel) {
        when (requestModel) {
            is ForegroundRequest -> KeepProcessVisibleService.stopService()
            else -> Unit
        }
    }
}
