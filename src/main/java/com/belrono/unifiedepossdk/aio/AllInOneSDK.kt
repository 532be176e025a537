/*
 * Contract for the all-in-one SDK. Callers check availability, then obtain receipt-printing and
 * transactions APIs, either of which may be null.
 */
package com.belrono.unifiedepossdk.aio

import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi

interface AllInOneSDK {

    fun isAvailable(): Boolean

    fun setupReceiptPrintingApi(): ReceiptPrintingApi?

    fun setupTransactionsApi(
        skipApprovedScreen: Boolean = false,
        allowPaymentAppTips: Boolean = true,
        showReceiptOptionsOnPaymentApp: Boolean = false,
    ): TeyaCommonTransactionsApi?
}
