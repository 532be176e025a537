/*
 * Lets the request sender wait for the response to a given request id.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.models.response.ResponseModel

internal interface AioResponsePublisher {

    suspend fun awaitResponseFor(requestId: String): ResponseModel
}
