/*
 * Pairs an error string with optional payment data, which defaults to null.
 */
package com.norvenex.paymentGateway.integration

data class PGOutcome(
    val error: String,
    val paymentData:String?=null
)
