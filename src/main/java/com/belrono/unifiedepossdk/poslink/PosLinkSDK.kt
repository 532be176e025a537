/*
 * Public contract for the PosLink SDK. It sets up the transactions API through success and failure
 * callbacks, exposes optional linked-device details, and clears the device link or user auth.
 * AuthConfig picks between client credentials and a host token provider.
 */
package com.belrono.unifiedepossdk.poslink

import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails

interface PosLinkSDK {
    fun setupTransactionsApi(
        onFailure: (failure: Failure) -> Unit,
        onSuccess: (TeyaCommonTransactionsApi) -> Unit,
    )

    sealed interface AuthConfig {
        data class Managed(
            val clientId: String,
            val clientSecret: String,
        ) : AuthConfig {
            /**
             * Masks the secret, so logging the config, as initPosLinkSDK does, shows only the
             * client id.
             */
            override fun toString(): String = "AuthConfig.Managed(clientId='$clientId', clientSecret='****')"
        }

        data class Delegated(
            val tokenProvider: PosLinkTokenProvider,
        ) : AuthConfig
    }

    val linkedDeviceDetails: LinkedDeviceDetails?

    fun clearDeviceLink()

    fun clearUserAuth()

    enum class Failure {
        ServerError,

        Canceled,
    }
}
