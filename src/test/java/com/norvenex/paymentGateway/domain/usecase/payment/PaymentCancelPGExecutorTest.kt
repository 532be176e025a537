package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentGatewayAPIRepository
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Cancelling a dynamic QR payment (a native gateway: the QR code is built on the device) answers
 * through the callback, which the payment screen waits on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentCancelPGExecutorTest {
    @Test
    fun cancellingADynamicQrPaymentAnswers() = runBlocking {
        val qr = ConfiguredPaymentGateway("7", "DYNAMIC_QR", "Dynamic QR", "Counter QR", "", "0",
            protocol = null, ipAddress = null, port = null, batchCloseTime = null, batchCloseStatus = null,
            isPaymentDevice = 0, isOfflinePayment = 0, isPaymentGatewayEnable = 1, isPaymentDeviceEnable = 1,
            isTerminalConnectionEnable = 0)
        val gateways = object : PaymentPGRepository {
            override suspend fun getPaymentGatewayDetails(paymentDeviceID: String) = qr
            override suspend fun getData(paymentMethod: String?) = listOf(qr)
        }
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentGatewayAPIRepository::class.java)) { _, _, _ ->
            null
        } as PaymentGatewayAPIRepository
        val statuses = mutableListOf<String>()
        PaymentCancelPGExecutor(gateways, api)("7", object : PaymentCallback {
            override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
                statuses.add(status)
            }
        })
        assertEquals(listOf("SUCCESS"), statuses)
    }
}
