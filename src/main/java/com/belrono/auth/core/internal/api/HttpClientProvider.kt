/*
 * Builds Ktor HTTP clients on the engine given by KtorConfig, each with a default host and scheme,
 * logging sent to the app logger, lenient JSON, gzip, and exceptions thrown for non-success
 * responses.
 */
package com.belrono.auth.core.internal.api

import com.belrono.auth.commons.KtorConfig
import com.belrono.auth.core.logger as teyaLogger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal class HttpClientProvider(private val ktorConfig: KtorConfig) {
    val httpRequestBuilder = ktorConfig.requestBuilderBlock

    private val teyaHttpClientConfig: (HttpClientConfig<*>) -> Unit = { config ->
        config.install(Logging) {
            // Forwards Ktor's log lines to the app logger at info level.
            logger = object : Logger {
                override fun log(message: String) {
                    teyaLogger.i(message)
                }
            }
            level = LogLevel.INFO
        }

        config.install(ContentNegotiation) {
            // Unknown keys are skipped, so extra fields in replies don't fail decoding into the
            // DTOs.
            json(Json {
                isLenient = true
                ignoreUnknownKeys = true
            })
        }

        config.install(ContentEncoding) {
            // Advertises gzip with quality 0.9 in Accept-Encoding and decodes gzip responses.
            gzip(0.9f)
        }

        config.expectSuccess = true
    }

    fun provide(host: String? = null, configure: HttpClientConfig<*>.() -> Unit = {}): HttpClient {
        return HttpClient(ktorConfig.httpEngine) {
            defaultRequest {
                if (host != null) this.host = host
                // A host given as an address (the app's server setting) keeps its scheme and port.
                if (host != null && "://" in host) url(host) else url { protocol = URLProtocol.HTTPS }
            }

            // Engine settings come first, then the shared plugins, then the caller's block, so the
            // caller's settings are applied after the shared ones.
            ktorConfig.httpEngineConfig(this)
            teyaHttpClientConfig(this)
            configure()
        }
    }
}
