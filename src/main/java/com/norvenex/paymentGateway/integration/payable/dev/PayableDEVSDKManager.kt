/*
 * Keeps one Payable client, built from an Activity and credentials, and forwards sales and
 * activity results to it.
 */
package com.norvenex.paymentGateway.integration.payable.dev

import android.app.Activity
import android.content.Intent
import com.payable.sdk.Payable
import com.payable.sdk.PayableListener
import com.payable.sdk.PayableSale

object PayableDEVSDKManager {
    private lateinit var _payableClient: Payable
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so startPayment
     * and handleResult need initialize first.
     */
    val payableClient: Payable
        get() = _payableClient

    val isInitialized: Boolean
        get() = this::_payableClient.isInitialized

    fun initialize(activity: Activity, clientId: String?, clientName: String?, apiKey: String?) {
        // A second call replaces the earlier client.
        _payableClient = Payable.createPayableClient(activity, clientId, clientName, apiKey)
    }

    fun startPayment(payableSale: PayableSale, listener: PayableListener) {
        payableClient.startPayment(payableSale, listener)
    }

    fun handleResult(requestCode: Int, data: Intent?) {
        payableClient.handleResponse(requestCode, data)
    }
}
