/*
 * Declares the suspending calls to the POS link backend: listing stores and their terminals;
 * creating, retrieving, cancelling and refunding payment requests. It also declares two exceptions
 * that implementations can throw.
 */
package com.belrono.unifiedepossdk.poslink.internal.network

import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CreatePaymentRequestDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.CreatePaymentResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RefundPaymentRequestDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RefundPaymentResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.RetrievePaymentRequestResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.StoresResponseDto
import com.belrono.unifiedepossdk.poslink.internal.network.dto.TerminalsResponseDto

internal interface PosLinkApi {
    suspend fun storesList(): StoresResponseDto

    suspend fun terminalsList(storeId: String): TerminalsResponseDto

    /**
     * The caller supplies the idempotency key, which comes from PosLinkIdempotencyKey.generate.
     */
    suspend fun makePayment(
        createPaymentRequestDto: CreatePaymentRequestDto,
        idempotencyKey: PosLinkIdempotencyKey,
    ): CreatePaymentResponseDto

    suspend fun retrievePayment(paymentRequestId: String): RetrievePaymentRequestResponseDto

    suspend fun cancelPayment(paymentRequestId: String)

    suspend fun refundPayment(refundPaymentRequestDto: RefundPaymentRequestDto): RefundPaymentResponseDto

    /**
     * A message-only exception; nothing here says which call throws it.
     */
    class PaymentAlreadyFinished : Exception("Payment already finished")

    /**
     * Carries the TokenRefreshFailure so that toRequestFailure can map it to AuthRequired,
     * NetworkError or UnexpectedServerError.
     */
    class TokenRefreshException(val failure: TokenRefreshFailure) : Exception("Token refresh failed")
}
