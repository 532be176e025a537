/*
 * Sealed set of provider-specific payment inputs, so an exhaustive when must handle CBA, Teya and
 * Pax, each with a nullable tip.
 */
package com.norvenex.paymentGateway.integration

sealed class  PGPaymentParams {
    data class CBA(val amount:Double, val tip:Double?): PGPaymentParams()

    data class Teya(
        val amount: Double,
        val tip: Double?,
        val currency: String
    ): PGPaymentParams()

    data class Pax(
        val amount: Double,
        val tip: Double?,
        val eCRRefNum:String,
        val invoiceNumber:String,
        val isNotDuplicateTrans: Boolean
    ): PGPaymentParams()
}
