/*
 * Turns a mode string into a gateway implementation. getGateway compares its argument with the
 * constants below by exact, case-sensitive equality and builds a new instance on every call, so
 * nothing is cached or shared between callers.
 */
package com.norvenex.paymentGateway.integration

import com.norvenex.paymentGateway.integration.cba.CBAPaymentGateway
import com.norvenex.paymentGateway.integration.pax.PAXPaymentGateway
import com.norvenex.paymentGateway.integration.payable.dev.PayableDEVPaymentGateway
import com.norvenex.paymentGateway.integration.payable.ecr.PayableECRPaymentGateway
import com.norvenex.paymentGateway.integration.teya.TeyaPaymentGateway

object PaymentGatewayFactory {

    /**
     * Callers must pass these exact values: for example "pax_semit_integrated_mode" matches, but
     * "pax_semi_integrated_mode" does not.
     */
    const val PAYABLE_SEMI_INTEGRATED_MODE = "payable_semit_integrated_mode"
    const val WALLEE_SEMI_INTEGRATED_MODE = "wallee_semit_integrated_mode"
    const val PHONEPE_SEMI_INTEGRATED_MODE = "phonepe_semit_integrated_mode"
    const val PAIDCHAIN_SEMI_INTEGRATED_MODE = "paidchain_semit_integrated_mode"
    const val TEYA_SEMI_INTEGRATED_MODE = "teya_semi_integrated_mode"
    const val TEYA_INTEGRATED_MODE = "teya_integrated_mode"
    const val PAX_INTEGRATED_MODE = "pax_integrated_mode"
    const val WALLEE_INTEGRATED_MODE = "wallee_integrated_mode"
    const val PAYABLE_INTEGRATED_MODE = "payable_integrated_mode"
    const val PAX_SEMI_INTEGRATED_MODE = "pax_semit_integrated_mode"
    const val UNSUPPORTED_MODE = "unsupported_mode"

    /**
     * Only five of the constants are mapped; the other six, including UNSUPPORTED_MODE, fall to
     * else and throw IllegalArgumentException.
     */
    fun getGateway(type: String): IPaymentGateway {
        return when (type) {
            PAYABLE_SEMI_INTEGRATED_MODE -> PayableECRPaymentGateway()
            // PAX_INTEGRATED_MODE yields CBAPaymentGateway; PAXPaymentGateway is reached only
            // through PAX_SEMI_INTEGRATED_MODE.
            PAX_INTEGRATED_MODE -> CBAPaymentGateway()
            PAYABLE_INTEGRATED_MODE -> PayableDEVPaymentGateway()
            PAX_SEMI_INTEGRATED_MODE -> PAXPaymentGateway()
            TEYA_SEMI_INTEGRATED_MODE -> TeyaPaymentGateway()
            else -> throw IllegalArgumentException("Unsupported gateway: $type")
        }
    }
}
