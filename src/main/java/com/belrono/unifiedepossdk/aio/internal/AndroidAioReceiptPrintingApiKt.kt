/*
 * Converts between gateway transaction ids and print-receipt request ids, and maps print responses
 * to the SDK's result type. getRequestId builds ids of the form id@@type:SALE@@at-millis, and
 * toGatewayTransactionId reads the id and type back from the first two segments.
 */
@file:JvmName("AndroidAioReceiptPrintingApiKt")

package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.models.common.PaymentType
import co.braveno.epos.models.response.PrintReceiptResponse

import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.GatewayRefundId
import com.belrono.unifiedepossdk.GatewayTransactionId
import com.belrono.unifiedepossdk.aio.ReceiptPrintingApi

// The request id holds the transaction id and its type, separated by "@@"
internal fun PrintReceiptResponse.toGatewayTransactionId(): GatewayTransactionId =
    requestId.split("@@").let {
        // For "p1@@type:REFUND@@at-42" the split gives ["p1", "type:REFUND", "at-42"], so a
        // GatewayRefundId("p1") results; a second segment containing neither word throws.
        if (it[1].contains("SALE")) GatewayPaymentId(it[0])
        else if (it[1].contains("REFUND")) GatewayRefundId(it[0])
        else throw IllegalStateException("Unknown id format")
    }

/**
 * The millisecond suffix gives repeated requests for the same transaction distinct ids.
 */
internal fun GatewayTransactionId.getRequestId() = "$id@@type:${
    when (this) {
        is GatewayPaymentId -> PaymentType.SALE
        is GatewayRefundId -> PaymentType.REFUND
    }.name
}@@at-${System.currentTimeMillis()}"

internal fun PrintReceiptResponse.toPrintResult() =
    when (this) {
        is PrintReceiptResponse.Success -> ReceiptPrintingApi.PrintResult.Success
        is PrintReceiptResponse.Failure -> {
            // UNKNOWN from the printer maps to FailureOther, the same result printReceipt uses for
            // an unexpected response type.
            when (reason) {
                PrintReceiptResponse.Failure.Reason.SERVER_CONNECTION_ERROR -> ReceiptPrintingApi.PrintResult.FailureServerConnectionError
                PrintReceiptResponse.Failure.Reason.OUT_OF_PAPER -> ReceiptPrintingApi.PrintResult.FailureOutOfPaper
                PrintReceiptResponse.Failure.Reason.BUSY -> ReceiptPrintingApi.PrintResult.FailureBusy
                PrintReceiptResponse.Failure.Reason.OVERHEAT -> ReceiptPrintingApi.PrintResult.FailureOverheat
                PrintReceiptResponse.Failure.Reason.COVER_OPEN -> ReceiptPrintingApi.PrintResult.FailureCoverOpen
                PrintReceiptResponse.Failure.Reason.UNKNOWN -> ReceiptPrintingApi.PrintResult.FailureOther
            }
        }
    }
