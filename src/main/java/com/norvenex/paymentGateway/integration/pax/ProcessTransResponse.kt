/*
 * Pairs a payment call's ProcessTransResult with its PaymentResponse; either may be null.
 */
package com.norvenex.paymentGateway.integration.pax

import com.pax.poslink.PaymentResponse
import com.pax.poslink.ProcessTransResult

data class ProcessTransResponse (
    val processTransResult: ProcessTransResult?, val response: PaymentResponse?
)
