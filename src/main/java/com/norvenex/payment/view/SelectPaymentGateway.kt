/*
 * Hands the gateway, tip and phone number unchanged to the suspend callback and waits until it
 * returns.
 */
package com.norvenex.payment.view

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway

internal suspend fun selectPaymentGateway(
    onSelect: suspend (ConfiguredPaymentGateway, Double, String) -> Unit,
    pgCodeJson: ConfiguredPaymentGateway,
    tip: Double,
    phoneNo: String
) {
    onSelect(pgCodeJson, tip, phoneNo)
}
