/*
 * Keeps process-wide Teya SDK state in a singleton: the PosLink SDK instance, the transactions API
 * and the payment subscription in progress. initialize creates the SDK and then asks it to set up
 * the transactions API, and success of that setup stores the API. isInitialized is true only once
 * both are present.
 */
package com.norvenex.paymentGateway.integration.teya

import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi
import com.belrono.unifiedepossdk.TeyaPosLinkSDK
import com.belrono.unifiedepossdk.poslink.PosLinkSDK

object TeyaSDKManager {

    private lateinit var _teyaPosLinkSDK: PosLinkSDK

    /**
     * Reading this before initialize has assigned the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    val teyaPosLinkSDK: PosLinkSDK
        get() = _teyaPosLinkSDK


    //you can access this via TeyaSDKManager.activePaymentSubscription
    internal var activePaymentSubscription: PaymentStateSubscription? = null
        private set


    //Set once the transactions API has been set up; access it via TeyaSDKManager.teyaIntegration
    var teyaIntegration: TeyaCommonTransactionsApi? = null
        private set


    fun isInitialized(): Boolean{
        return this::_teyaPosLinkSDK.isInitialized && this.teyaIntegration != null
    }


    internal fun updateActiveSubscription(subscription: PaymentStateSubscription?) {
        activePaymentSubscription = subscription
    }


    fun initialize(
        isProduction: Boolean = false,
        clientId: String,
        clientSecret: String,
        eposInstanceId: String? = null,
        logger: LoggerImpl? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null
    ) {

        val authConfig = PosLinkSDK.AuthConfig.Managed(
            clientId = clientId,
            clientSecret = clientSecret
        )

        val loggerImpl = logger ?: LoggerImpl()

        // Each call replaces the SDK instance but keeps any previously stored teyaIntegration
        // until setup succeeds again, so isInitialized can stay true in between.
        _teyaPosLinkSDK =
            TeyaPosLinkSDK.init(authConfig, isProduction, eposInstanceId, loggerImpl)

        teyaPosLinkSDK.setupTransactionsApi(
            onFailure = {
                onFailure?.invoke(it.name)
            },
            onSuccess = {
                this.teyaIntegration = it
                onSuccess?.invoke()
            }
        )
    }


}
