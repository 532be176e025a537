/*
 * Receives a payment outcome as a status string plus a PGResponseStateDetails object.
 */
package com.norvenex.paymentGateway.integration

interface PaymentCallback {
    fun onResult(status: String, paymentResult: PGResponseStateDetails )
}
