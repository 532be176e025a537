/*
 * Pairs an outcome state with a message for the caller.
 */
package com.norvenex.paymentGateway.integration.cba

data class UnifiedAPIBaseResponse(
    val state: UnifiedAPIResultState,
    val message: String
)
