/*
 * Implements the managed authentication path, where the SDK runs sign-in itself. It builds an auth
 * core from the managed client id and secret, and an auth UI provider, then forwards each
 * interface call to them. Both objects are created lazily on first use, and the same instances
 * serve every later call. The identity host is chosen from isProductionEnv when the core is first
 * built.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.valvovo.core.networking.ServerConfig
import com.github.michaelbull.result.Result
import com.belrono.auth.commons.AuthError
import com.belrono.auth.commons.KtorConfig
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.TeyaAuthCore
import com.belrono.auth.core.initTeyaAuthCore
import com.belrono.auth.core.ktx.needsUserAuthKtx
import com.belrono.auth.core.ktx.tokenRefreshingIfNeededKtx
import com.belrono.auth.ui.TeyaAuthUiListenerProvider
import com.belrono.auth.ui.initTeyaAuthUi
import com.belrono.unifiedepossdk.commons.UnifiedSdkLoggerImpl
import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import com.belrono.unifiedepossdk.poslink.internal.commons.authenticateWithUiKtx
import io.ktor.client.engine.HttpClientEngineFactory

internal class ManagedPosLinkAuthenticationWrapper(
    private val httpEngine: HttpClientEngineFactory<*>,
    private val isProductionEnv: Boolean,
    private val managedConfig: PosLinkSDK.AuthConfig.Managed,
) : PosLinkAuthenticationWrapper {
    /**
     * False because sign-in and token refresh run inside the SDK, not in the host app.
     */
    override val isAuthenticationHandledExternally: Boolean = false
    /**
     * The inner logger is passed only when the shared logger is a UnifiedSdkLoggerImpl; any other
     * logger gives null here.
     */
    private val teyaAuthUiListenerProvider: TeyaAuthUiListenerProvider by lazy {
        initTeyaAuthUi(
            logger = (logger as? UnifiedSdkLoggerImpl)?.logger,
            isProductionEnv = isProductionEnv,
        )
    }
    private val teyaAuthCore: TeyaAuthCore by lazy {
        initTeyaAuthCore(
            teyaIdHostUrl = teyaIdHost(),
            clientId = managedConfig.clientId,
            clientSecret = managedConfig.clientSecret,
            ktorConfig = KtorConfig(httpEngine),
            logger = (logger as? UnifiedSdkLoggerImpl)?.logger,
        )
    }

    override suspend fun isUserAuthenticationNeeded(): Boolean {
        return teyaAuthCore.needsUserAuthKtx()
    }

    override suspend fun startAuthenticationFlow(): Result<Unit, AuthError> {
        // The UI listener is fetched fresh from the provider on each call, while the core stays
        // the same lazy instance.
        return teyaAuthCore.authenticateWithUiKtx(teyaAuthUi = teyaAuthUiListenerProvider.provide())
    }

    override suspend fun getToken(forceRefresh: Boolean): Result<String, TokenRefreshFailure> {
        return teyaAuthCore.tokenRefreshingIfNeededKtx(forceRefresh)
    }

    /**
     * Always returns true, so clearUserAuth always drops its cached transactions API after this
     * cleanup.
     */
    override fun cleanUp(): Boolean {
        teyaAuthCore.cleanUp()
        return true
    }

    /**
     * Picks the production or sandbox identity host from the environment flag and turns it into a
     * base URL.
     */
    private fun teyaIdHost() = ServerConfig.baseUrl(if (isProductionEnv) "id.production.example" else "id.sandbox.example")
}
