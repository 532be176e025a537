/*
 * Builds a TeyaAuthCore from the host URL, client credentials and Ktor settings. One HTTP client
 * provider feeds the Teya ID API client, and the token manager and the core share that client. The
 * shared logger is set first, so the code built after it logs through it. The token disk store is
 * passed as a factory, not as an instance, so its crypto setup runs only when the token manager
 * calls it.
 */
package com.belrono.auth.core

import com.belrono.auth.commons.KtorConfig
import com.belrono.auth.commons.TokenManagementStrategy
import com.belrono.auth.core.internal.TeyaAuthCoreImpl
import com.belrono.auth.core.internal.api.HttpClientProvider
import com.belrono.auth.core.internal.api.TeyaIdApiImpl
import com.belrono.auth.core.internal.token.AuthTokenDiskStore
import com.belrono.auth.core.internal.token.AuthTokenManager
import com.belrono.sdkutilities.Logger
import com.belrono.sdkutilities.NoOpLogger

var _logger: Logger? = null

@Suppress("LongParameterList")
fun initTeyaAuthCore(
    teyaIdHostUrl: String,
    clientId: String,
    clientSecret: String,
    ktorConfig: KtorConfig,
    tokenScopes: List<String>? = null,
    tokenManagementStrategy: TokenManagementStrategy = TokenManagementStrategy.PersistedRefreshing,
    logger: Logger? = null,
): TeyaAuthCore {
    // Each call overwrites the shared logger, so the logger from the latest init call applies to
    // all code that reads the logger property.
    _logger = logger

    val httpClient = HttpClientProvider(ktorConfig = ktorConfig)

    val teyaIdApi = TeyaIdApiImpl(
        httpClientProvider = httpClient,
        teyaIdHostUrl = teyaIdHostUrl,
        clientId = clientId,
        clientSecret = clientSecret,
        tokenScopes = tokenScopes,
    )

    // The salt is the first ten characters of clientId, or all of it if shorter, and clientSecret
    // is the key, so different credentials give different crypto parameters.
    val tokenDiskStoreFactory: () -> AuthTokenDiskStore =
        {
            AuthTokenDiskStore(
                cryptoApi = platformCryptoApi(
                    salt = clientId.take(10),
                    secretKey = clientSecret,
                ),
            )
        }

    return TeyaAuthCoreImpl(
        teyaIdApi = teyaIdApi,
        tokenManager = AuthTokenManager.Factory.create(
            teyaIdApi = teyaIdApi,
            tokenStore = tokenDiskStoreFactory,
            tokenManagementStrategy = tokenManagementStrategy,
        ),
    )
}

/**
 * Falls back to NoOpLogger when no logger was passed, so internal code can log without null
 * checks.
 */
internal val logger: Logger
    get() = _logger ?: NoOpLogger
