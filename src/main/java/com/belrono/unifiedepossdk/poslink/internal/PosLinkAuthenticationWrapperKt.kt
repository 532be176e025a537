/*
 * Chooses the authentication wrapper from the auth config. A managed config gets the SDK-run
 * wrapper, which uses the HTTP engine and environment flag. A delegated config gets a wrapper
 * around its token provider and ignores both.
 */
@file:JvmName("PosLinkAuthenticationWrapperKt")

package com.belrono.unifiedepossdk.poslink.internal

import com.belrono.unifiedepossdk.poslink.PosLinkSDK
import io.ktor.client.engine.HttpClientEngineFactory

internal fun PosLinkAuthenticationWrapper(
    isProductionEnv: Boolean,
    authConfig: PosLinkSDK.AuthConfig,
    httpEngine: HttpClientEngineFactory<*>,
): PosLinkAuthenticationWrapper =
    when (authConfig) {
        is PosLinkSDK.AuthConfig.Managed ->
            ManagedPosLinkAuthenticationWrapper(
                httpEngine = httpEngine,
                isProductionEnv = isProductionEnv,
                managedConfig = authConfig,
            )

        is PosLinkSDK.AuthConfig.Delegated ->
            DelegatedPosLinkAuthenticationWrapper(
                tokenProvider = authConfig.tokenProvider,
            )
    }
