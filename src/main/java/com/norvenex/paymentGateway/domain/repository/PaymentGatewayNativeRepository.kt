/*
 * Starts a payment for a configured gateway, with the amount as a Double plus its decimal places,
 * reporting through the callback.
 */
package com.norvenex.paymentGateway.domain.repository

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.integration.PaymentCallback

interface PaymentGatewayNativeRepository {
    fun init(config: ConfiguredPaymentGateway,invoiceNumber:String, payAmount: Double, decimalPlaces: Int, callback: PaymentCallback)
}
