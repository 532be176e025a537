package com.belrono.unifiedepossdk.poslink.internal.network

import com.belrono.unifiedepossdk.commons.userAgentPlatformInfo
import com.belrono.unifiedepossdk.poslink.internal.logger as posLinkLogger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.json.Json

/**
 * Provides configured Ktor [HttpClient] instances for Teya's backend services
 *
 * This provider creates clients with standardized configuration,
 * ensuring consistent [HTTPS][io.ktor.http.URLProtocol.HTTPS] usage
 * and support for Teya's backend services.
 */
internal class HttpClientProvider(
    private val httpClientEngine: HttpClientEngineFactory<*>,
) {
    /**
     * Applied to every client; expectSuccess makes non-2xx responses throw instead of being
     * returned.
     */
    private val teyaHttpClientConfig: HttpClientConfig<*>.() -> Unit = {
    install(Logging) {
        logger = object : Logger {
            override fun log(message: String) {
                posLinkLogger.i(message)
            }
        }
        // INFO logs request lines and response status, not headers or bodies.
        level = LogLevel.INFO
    }
    install(ContentNegotiation) {
        json(
            Json {
                isLenient = true
                // Loosely formatted JSON or extra fields from the server don't fail decoding.
                ignoreUnknownKeys = true
            },
        )
    }
    install(ContentEncoding) {
        // Advertises gzip in Accept-Encoding with quality 0.9.
        gzip(0.9f)
    }
    expectSuccess = true
}

    /**
     * Creates a configured HTTP client for API communication
     *
     * @param host The destination host.
     * @param configure Optional client configuration.
     *
     * @see HttpClientConfig
     */
    fun provide(
        host: String? = null,
        configure: HttpClientConfig<*>.() -> Unit = {},
    ) = HttpClient(httpClientEngine) {
        defaultRequest {
            // Without a host, each request must supply its own.
            host?.let { this.host = it }

            // A host given as an address (the app's server setting) keeps its scheme and port.
            if (host != null && "://" in host) url(host) else url { protocol = URLProtocol.HTTPS }

            headers {
                // Added only when a request sets no User-Agent of its own.
                appendIfNameAbsent(
                    HttpHeaders.UserAgent,
                    "TeyaUnifiedEposSDK/1.0.1 (${userAgentPlatformInfo()})",
                )
            }
        }
        teyaHttpClientConfig(this)
        // Runs last so caller settings apply on top of the shared ones.
        configure(this)
    }
}
