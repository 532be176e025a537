/*
 * Connects the host app to the payment app and hands out APIs that share one connection.
 * Construction builds a response listener that is given the missed-response callback, a dispatcher
 * registered with that listener, and a request sender that wraps both. It also creates the
 * notification channel used by KeepProcessVisibleService. Receipt printing and transaction APIs
 * share that sender and one coroutine scope on the Default dispatcher. Each setup method returns
 * null instead of an API when its precondition fails.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.integrationlib.EposRequestDispatcherApi
import co.braveno.epos.integrationlib.common.SentSuccessfully
import co.braveno.epos.models.request.PayAppConfigRequest

import com.belrono.appprovider.application
import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi
import com.belrono.unifiedepossdk.aio.AllInOneSDK
import com.belrono.unifiedepossdk.aio.MissedResponseListener
import com.belrono.unifiedepossdk.aio.ReceiptPrintingApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AndroidAllInOneSDK(
    onMissedResponseListener: MissedResponseListener
) : AllInOneSDK {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val aioLibResponseListener = AioLibResponseListener(
        missedResponseListener = onMissedResponseListener
    )

    /**
     * No POS id is given, and the internal package name comes from the host package, so a host
     * "com.example.pos" gets "com.example.pos.unified-epos-sdk".
     */
    private val eposDispatcher: EposRequestDispatcherApi = EposRequestDispatcherApi.init(
        context = application,
        eposResponseListener = aioLibResponseListener,
        posId = null,
        internalPackageName = "${application.packageName}.unified-epos-sdk"
    )

    private val aioLibRequestSender =  AioLibRequestSender(eposDispatcher, aioLibResponseListener)

    init {
        // The channel is created during construction so that it exists on Android O and later
        // before the service posts its foreground notification.
        KeepProcessVisibleService.createNotificationChannel()
    }

    override fun isAvailable(): Boolean {
        return eposDispatcher.isPaymentAppAvailable
    }

    override fun setupReceiptPrintingApi(): ReceiptPrintingApi? {
        // Availability is checked again on each call, so a payment app that appears or disappears
        // later changes the result.
        return if (isAvailable().not()) {
            null
        } else {
            AndroidAioReceiptPrintingApi(
                requestSender = aioLibRequestSender,
                scope = coroutineScope
            )
        }
    }

    override fun setupTransactionsApi(
        skipApprovedScreen: Boolean,
        allowPaymentAppTips: Boolean,
        showReceiptOptionsOnPaymentApp: Boolean,
    ): TeyaCommonTransactionsApi? {
        // The config is sent before the API is built, with a fixed requestId;
        // showReceiptOptionsOnPaymentApp=true maps to IncludedOnPaymentFlows, and
        // skipApprovedScreen=true maps to AlwaysShowDeclinedOnPaymentFlow.
        val configSendResult = eposDispatcher.request(
            PayAppConfigRequest(
                requestId = "initial-config-request",
                receiptHandlingMode =
                    if (showReceiptOptionsOnPaymentApp) PayAppConfigRequest.ReceiptHandlingMode.IncludedOnPaymentFlows
                    else PayAppConfigRequest.ReceiptHandlingMode.UnifiedEposFullyCompliant,
                resultScreenMode =
                    if (skipApprovedScreen) PayAppConfigRequest.ResultScreenMode.AlwaysShowDeclinedOnPaymentFlow
                    else PayAppConfigRequest.ResultScreenMode.AlwaysShowOnPaymentFlow,
                tippingMode = allowPaymentAppTips
            )
        )

        // Any send result other than SentSuccessfully gives null with no retry, so callers must
        // handle a missing transactions API.
        return if (configSendResult !is SentSuccessfully) {
            null
        } else {
            AndroidAioTeyaTransactionsApi(
                requestSender = aioLibRequestSender,
                scope = coroutineScope
            )
        }
    }
}
