/*
 * Pairs a batch call's ProcessTransResult with its BatchResponse; either may be null.
 */
package com.norvenex.paymentGateway.integration.pax

import com.pax.poslink.BatchResponse
import com.pax.poslink.ProcessTransResult

data class ProcessBatchResponse(
    val processTransResult: ProcessTransResult?,
    val response: BatchResponse?
)
