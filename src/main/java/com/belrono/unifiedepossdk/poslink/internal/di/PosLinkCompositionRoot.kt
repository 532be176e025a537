/*
 * Builds and wires the PosLink SDK's internal objects from an auth config, an environment flag and
 * an optional EPOS instance id. One HTTP engine factory is shared by the authentication wrapper
 * and the lazily built HTTP client provider. The API client gets its tokens from the wrapper's
 * getToken and its host from the environment flag. Setup flows and transaction APIs are built anew
 * on each call, but they share one lazily created API client, disk store and coroutine scope.
 */
package com.belrono.unifiedepossdk.poslink.internal.di

import com.valvovo.core.networking.ServerConfig
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.PosLinkAuthenticationWrapper
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import com.belrono.unifiedepossdk.poslink.internal.TeyaPosLinkTransactionsApiImpl
import com.belrono.unifiedepossdk.poslink.internal.commons.platformKtorEngine
import com.belrono.unifiedepossdk.poslink.internal.disk.PosLinkLinkingDetailsDiskStore
import com.belrono.unifiedepossdk.poslink.internal.network.HttpClientProvider
import com.belrono.unifiedepossdk.poslink.internal.network.PosLinkApiImpl
import com.belrono.unifiedepossdk.poslink.models.LinkedDeviceDetails
import io.ktor.client.engine.HttpClientEngineFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The default scope runs on Dispatchers.Default with a SupervisorJob, so one failed child
 * coroutine does not cancel its siblings.
 */
internal class PosLinkCompositionRoot(
    val authConfig: PosLinkSDK.AuthConfig,
    val isProductionEnv: Boolean,
    val eposInstanceId: String?,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) {
    /**
     * Created eagerly so the same engine factory reaches both the auth wrapper and the HTTP client
     * provider.
     */
    private val httpEngine: HttpClientEngineFactory<*> = platformKtorEngine()
    private val httpClientProvider by lazy { HttpClientProvider(httpClientEngine = httpEngine) }

    /**
     * Lazy, so the bound reference to posLinkAuthenticationWrapper, which is declared below, is
     * taken only after construction has initialised it.
     */
    private val posLinkApi by lazy {
        PosLinkApiImpl(
            getToken = posLinkAuthenticationWrapper::getToken,
            teyaApiHostUrl = teyaApiHost(),
            httpClientProvider = httpClientProvider,
        )
    }

    val posLinkAuthenticationWrapper = PosLinkAuthenticationWrapper(
        isProductionEnv = isProductionEnv,
        authConfig = authConfig,
        httpEngine = httpEngine,
    )

    val linkingDetailsDiskStore by lazy { PosLinkLinkingDetailsDiskStore() }

    fun createSetupFlow() = PosLinkEposIntegrationSetupFlow(
        posLinkAuthenticationWrapper = posLinkAuthenticationWrapper,
        posLinkApi = posLinkApi,
        linkingDetailsDiskStore = linkingDetailsDiskStore,
    )

    /**
     * Each call returns a new instance, but all of them launch work in the same shared scope.
     */
    fun createPosLinkTransactionsApi(linkedDeviceDetails: LinkedDeviceDetails) =
        TeyaPosLinkTransactionsApiImpl(
            posLinkApi = posLinkApi,
            eposInstanceId = eposInstanceId,
            linkedDeviceDetails = linkedDeviceDetails,
            scope = scope,
        )

    /**
     * Bare host with no scheme (the app's server address when ServerConfig has one); production
     * selects the .com host, otherwise the .xyz one.
     */
    private fun teyaApiHost() = ServerConfig.baseUrl(if (isProductionEnv) "api.belrono.com" else "api.teya.xyz")
}
