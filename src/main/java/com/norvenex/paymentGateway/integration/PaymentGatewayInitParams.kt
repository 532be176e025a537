/*
 * Holds the startup inputs for each payment gateway as one subclass of a sealed class, so a `when`
 * on PaymentGatewayInitParams can cover every gateway and read only that gateway's fields.
 */
package com.norvenex.paymentGateway.integration

import android.app.Activity
import android.content.Context
import com.norvenex.paymentGateway.integration.teya.LoggerImpl

sealed class PaymentGatewayInitParams {

    data class Pax(
        val context: Context,
        val ipAddress: String,
        val port: String,
    ) : PaymentGatewayInitParams()

    data class Cba(
        val context: Context,
        val isOffline: Boolean,
    ) : PaymentGatewayInitParams()

    data class PayableECR(
        val connectionType: String,
        val ipAddress: String?,
        val token: String,
        val pos: String,
        val serialNumber: String,
        val authCode: Int,
    ) : PaymentGatewayInitParams()

    data class Wallee(
        val token: String,
        val environment: String,
    ) : PaymentGatewayInitParams()

    data class Teya(
        val isProduction: Boolean = false,
        val clientId: String,
        val clientSecret: String,
        val eposInstanceId: String? = null,
        val logger: LoggerImpl? = null,
        val pgClearAction: PGClearAction? = null
    ) : PaymentGatewayInitParams()

    data class PayableDEV(
        val activity: Activity,
        val clientId: String,
        val clientName: String,
        val apiKey: String,
    ) : PaymentGatewayInitParams()
}
