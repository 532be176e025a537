/*
 * Wraps the PosLink HTTP endpoints for stores, terminals, payment requests, refunds and
 * cancellation behind the PosLinkApi interface. Every call passes through handlingToken, which
 * fetches a bearer token from the injected getToken function and hands it to a request lambda. If
 * that request fails with a 401 ClientRequestException, the lambda runs once more with a
 * force-refreshed token. Token fetch failures and a second 401 both surface as
 * PosLinkApi.TokenRefreshException.
 */
package com.belrono.unifiedepossdk.poslink.internal.network

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CreatePaymentRequestDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CreatePaymentResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RefundPaymentRequestDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RefundPaymentResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RetrievePaymentRequestResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.StoresResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.TerminalsResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.util.concurrent.CancellationException

/**
 * getToken receives true only on the retry after a 401, asking the provider to fetch a fresh token
 * instead of reusing one.
 */
internal class PosLinkApiImpl(
    private val getToken: suspend (forceRefetch: Boolean) -> Result<String, TokenRefreshFailure>,
    teyaApiHostUrl: String,
    httpClientProvider: HttpClientProvider,
) : PosLinkApi {
    /**
     * One client is built per instance from the host URL, and every method below sends its path
     * through it.
     */
    private val httpClient = httpClientProvider.provide(teyaApiHostUrl)

    override suspend fun storesList(): StoresResponseDto = handlingToken {
        httpClient.get("/poslink/v1/stores") {
            headers {
                contentType(ContentType.Application.Json)
                // The header is rebuilt on each run of the lambda, so a retry carries the
                // refreshed token rather than the rejected one.
                append(HttpHeaders.Authorization, "Bearer $it")
            }
        }.body()
    }

    override suspend fun terminalsList(storeId: String): TerminalsResponseDto = handlingToken {
        httpClient.get("/poslink/v1/stores/$storeId/terminals") {
            headers {
                contentType(ContentType.Application.Json)
                append(HttpHeaders.Authorization, "Bearer $it")
            }
        }.body()
    }

    override suspend fun makePayment(
        createPaymentRequestDto: CreatePaymentRequestDto,
        idempotencyKey: PosLinkIdempotencyKey,
    ): CreatePaymentResponseDto = handlingToken {
        httpClient.post("/poslink/v2/payment-requests") {
            headers {
                contentType(ContentType.Application.Json)
                append(HttpHeaders.Authorization, "Bearer $it")
                // The lambda captures the key, so the 401 retry in handlingToken sends the same
                // Idempotency-Key as the first attempt.
                append("Idempotency-Key", idempotencyKey.value)
            }
            // The DTO is passed as is; how it is encoded depends on the client's serialization
            // setup.
            setBody(createPaymentRequestDto)
        }.body()
    }

    override suspend fun refundPayment(refundPaymentRequestDto: RefundPaymentRequestDto): RefundPaymentResponseDto = handlingToken {
        httpClient.post("/poslink/v1/refunds") {
            headers {
                contentType(ContentType.Application.Json)
                append(HttpHeaders.Authorization, "Bearer $it")
            }
            setBody(refundPaymentRequestDto)
        }.body()
    }

    override suspend fun retrievePayment(paymentRequestId: String): RetrievePaymentRequestResponseDto = handlingToken {
        httpClient.get("/poslink/v1/payment-requests/$paymentRequestId") {
            headers {
                contentType(ContentType.Application.Json)
                append(HttpHeaders.Authorization, "Bearer $it")
            }
        }.body()
    }

    override suspend fun cancelPayment(paymentRequestId: String) {
        handlingToken {
            httpClient.patch("/poslink/v2/payment-requests/$paymentRequestId") {
                headers {
                    contentType(ContentType.Application.Json)
                    append(HttpHeaders.Authorization, "Bearer $it")
                }
                // The status change is sent as a fixed JSON string, not a serialized DTO.
                setBody("""{
  "status": "CANCELLING"
}""")
            }.let {
                // The body is read as raw text and checked for two substrings. Both must appear: a
                // body with "CANCELLING" but no "updated_at" still throws.
                val bodyString = it.bodyAsText()
                // A response without the cancelling update means the payment can no longer be cancelled
                if (
                    !bodyString.contains("updated_at") ||
                    !bodyString.contains("CANCELLING")
                ) {
                    throw PosLinkApi.PaymentAlreadyFinished()
                }
            }
        }
    }

    // Runs the call with a valid token; on 401 retries once with a force-refreshed token.
    private suspend fun <T> handlingToken(forceRefresh: Boolean = false, makeCall: suspend (String) -> T): T {
        // The token is obtained before any request, so an Err from getToken throws without
        // touching the network.
        val validToken = getValidTokenOrThrow(forceRefresh)
        try {
            return makeCall(validToken)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // On the first attempt forceRefresh is false, so a 401 recurses with true. If that
            // attempt also gets a 401, the next branch throws AuthRequired. This caps each call at
            // two requests.
            if (!forceRefresh && t is ClientRequestException && t.response.status == HttpStatusCode.Unauthorized) {
                return handlingToken(true, makeCall)
            } else if (forceRefresh && t is ClientRequestException && t.response.status == HttpStatusCode.Unauthorized) {
                throw PosLinkApi.TokenRefreshException(TokenRefreshFailure.AuthRequired)
            }
            // Every other failure, including non-401 client errors, propagates unchanged.
            throw t
        }
    }

    /**
     * Converts the Result from getToken into either the token string or a thrown
     * TokenRefreshException carrying the failure.
     */
    @Throws(PosLinkApi.TokenRefreshException::class)
    private suspend fun getValidTokenOrThrow(forceRefresh: Boolean): String = when (val result = getToken(forceRefresh)) {
        is Ok -> result.value
        is Err -> throw PosLinkApi.TokenRefreshException(result.error)
    }
}
