/*
 * Work done off the main thread, then a completion callback on it.
 */
package com.norvenex.paymentGateway.integration.pax

interface OnPaymentListener {
    fun onTaskCompleted()
    fun run()
}
