package com.norvenex.paymentGateway.integration

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A gateway that answers a payment with plain text (as the Payable device SDK does with "" when
 * the sale fails without one) is paid only when that text is "SUCCESS".
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentGatewayProcessorTest {
    @Test
    fun aTextOtherThanSuccessIsAFailedPayment() {
        val statuses = mutableListOf<String>()
        for (text in listOf("", "SUCCESS")) {
            @Suppress("UNCHECKED_CAST")
            val gateway = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPaymentGateway::class.java)) { _, _, args ->
                (args.last() as (Any?) -> Unit).invoke(text)
                true
            } as IPaymentGateway
            PaymentGatewayProcessor(gateway, object : PaymentCallback {
                override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                    statuses.add(status)
                }
            }).pay(2.5, "LKR", null, "INV-1")
        }
        assertEquals(listOf("FAILED", "SUCCESS"), statuses)
    }
}
