/*
 * Runs sale payments and refunds on an all-in-one terminal through the shared request sender. It
 * translates between the SDK's minor-unit integers and gateway ids on one side and the terminal
 * library's BigDecimal amounts and string request ids on the other. makePayment delegates the
 * payment flow to AndroidAioPaymentStateSubscription in a supervised child scope, while
 * refundPayment sends one RefundPayment request and stores the mapped outcome in a
 * CompletableDeferred that subscribers await. Request ids are an EPOS or gateway id followed by
 * "@@at-" and a millisecond timestamp, and the top-level helpers strip that suffix to recover the
 * id.
 */
package com.belrono.unifiedepossdk.aio.internal

import co.braveno.epos.models.request.RefundPayment
import co.braveno.epos.models.response.CardVerificationMethod
import co.braveno.epos.models.response.RefundPaymentResponse
import co.braveno.epos.models.response.SalePaymentResponse

import com.belrono.finance.models.Currency
import com.belrono.unifiedepossdk.GatewayPaymentId
import com.belrono.unifiedepossdk.GatewayRefundId
import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription
import com.belrono.unifiedepossdk.RefundResultSubscription.RefundResultListener
import com.belrono.unifiedepossdk.RefundResultSubscription.ResultDetails
import com.belrono.unifiedepossdk.TeyaCommonTransactionsApi
import java.math.BigDecimal

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AndroidAioTeyaTransactionsApi(
    private val requestSender: AioLibRequestSender,
    private val scope: CoroutineScope
) : TeyaCommonTransactionsApi {

    override val type: TeyaCommonTransactionsApi.Type = TeyaCommonTransactionsApi.Type.AllInOne

    override fun makePayment(
        transactionId: String,
        amount: Int,
        currency: String,
        tip: Int?
    ): PaymentStateSubscription {

        // The SupervisorJob is parented to the caller scope's Job, so cancelling that scope still
        // cancels the payment; if the scope has no Job, the child scope stands alone.
        val paymentStateSubscription = AndroidAioPaymentStateSubscription(
            requestSender = requestSender,
            eposTransactionId = transactionId,
            // child scope whose failures don't cancel the parent
            scope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job])),
            amount = amount,
            currency = currency,
            tip = tip
        )
        // pay is invoked with the same amount, currency and tip before the subscription is
        // returned, so the caller receives a payment that has already been started.
        paymentStateSubscription.pay(amount, currency, tip)

        return paymentStateSubscription
    }

    override fun refundPayment(
        paymentId: GatewayPaymentId,
        amount: Int,
        currency: String
    ): RefundResultSubscription {
        // Completed by the refund coroutine below; subscribers that arrive earlier suspend on
        // await, and later ones get the stored result at once.
        val deferredResultDetails: CompletableDeferred<ResultDetails> = CompletableDeferred()

        class RefundResultSubscriptionImpl(
            val deferredResult: CompletableDeferred<ResultDetails>
        ) : RefundResultSubscription {
            // Each call launches its own coroutine, so several listeners can subscribe and each
            // receives the same ResultDetails; Main.immediate runs the listener without a
            // redispatch when already on the main thread.
            override fun subscribe(listener: RefundResultListener) {
                scope.launch(Dispatchers.Main.immediate) {
                    listener.onRefundResult(deferredResult.await())
                }
            }
        }

        val resultSubscription: RefundResultSubscription = RefundResultSubscriptionImpl(deferredResultDetails)

        // The currency lookup and the HUF check run before launching, so any exception they throw
        // reaches the caller of refundPayment directly rather than the coroutine.
        val teyaCurrency = Currency.valueOf(currency)
        val aioAmount = sdkMinorUnitsToAioBigDecimal(amount, teyaCurrency)

        scope.launch {

            // The request id embeds the gateway payment id, which toGatewayPaymentId can later
            // recover from the response; the payment id is also sent as the reference.
            val response = requestSender.request(
                model = RefundPayment(
                    requestId = gatewayPaymentIdToAioRequestId(paymentId),
                    isNonRefundable = false,
                    amount = aioAmount,
                    currency = co.braveno.epos.models.common.Currency(
                        currency,
                        teyaCurrency.numericCode.toString(),
                        teyaCurrency.uiExponent
                    ),
                    reference = paymentId.id
                )
            )

            // Any response type other than RefundPaymentResponse becomes a Failed result with no
            // refund id, so subscribers still get an answer.
            val resultDetails = when (response) {
                is RefundPaymentResponse -> response.toRefundResultDetails()
                else -> {
                    ResultDetails(
                        gatewayRefundId = null, result = RefundResultSubscription.Result.Failed
                    )
                }
            }
            deferredResultDetails.complete(resultDetails)
        }

        return resultSubscription
    }
}

/**
 * Shifts the decimal point left by the currency's isoExponent; with an exponent of 2, 1250 becomes
 * 12.50.
 */
internal fun sdkMinorUnitsToAioBigDecimal(amount: Int, currency: Currency) : BigDecimal {
    // only relevant for HUF
    if (currency == Currency.HUF && amount % 100 != 0) {
        // For HUF, 12345 is rejected here while 12300 passes.
        throw IllegalArgumentException("HUF amount must end with '00' as it officially has two decimal places, but only 00 are allowed for those.")
    }
    return BigDecimal(amount).movePointLeft(currency.isoExponent)
}

internal fun gatewayPaymentIdToAioRequestId(paymentId: GatewayPaymentId): String {
    return paymentId.id + "@@at-" + System.currentTimeMillis()
}

public fun RefundPaymentResponse.toGatewayPaymentId(): GatewayPaymentId {
    // Takes everything before the first "@@at-", turning "pay1@@at-42" back into
    // GatewayPaymentId("pay1").
    return GatewayPaymentId(requestId.split("@@at-").first())
}

public fun RefundPaymentResponse.toRefundResultDetails(): RefundResultSubscription.ResultDetails {
    // Approved always carries a refund id. A Failed response keeps its refund id when present and
    // collapses its reasons into fewer SDK results; for example, three reasons about the payment
    // or currency all become InvalidAmountOrPaymentId.
    return when(this) {
        is RefundPaymentResponse.Approved -> RefundResultSubscription.ResultDetails(
            gatewayRefundId = GatewayRefundId(refundId),
            result = RefundResultSubscription.Result.Success
        )
        is RefundPaymentResponse.Failed -> RefundResultSubscription.ResultDetails(
            gatewayRefundId = refundId?.let { GatewayRefundId(it) },
            result = when (reason) {
                RefundPaymentResponse.Failed.Reason.PAYMENT_NON_REFUNDABLE -> RefundResultSubscription.Result.InvalidAmountOrPaymentId
                RefundPaymentResponse.Failed.Reason.CURRENCY_DOES_NOT_MATCH_ORIGINAL -> RefundResultSubscription.Result.InvalidAmountOrPaymentId
                RefundPaymentResponse.Failed.Reason.INVALID_SALE_ID -> RefundResultSubscription.Result.InvalidAmountOrPaymentId
                RefundPaymentResponse.Failed.Reason.AMOUNT_EXCEEDS_REMAINING -> RefundResultSubscription.Result.AmountExceedsAllowed
                RefundPaymentResponse.Failed.Reason.SERVER_CONNECTION_ERROR -> RefundResultSubscription.Result.NetworkError
                RefundPaymentResponse.Failed.Reason.CANCELLED -> RefundResultSubscription.Result.Cancelled
                RefundPaymentResponse.Failed.Reason.DECLINED -> RefundResultSubscription.Result.Declined
                // A wrong manager PIN has no dedicated SDK result and is reported as a generic
                // failure, as are FAILED and CURRENCY_NOT_AVAILABLE.
                RefundPaymentResponse.Failed.Reason.WRONG_MANAGER_PIN -> RefundResultSubscription.Result.Failed
                RefundPaymentResponse.Failed.Reason.FAILED -> RefundResultSubscription.Result.Failed
                RefundPaymentResponse.Failed.Reason.CURRENCY_NOT_AVAILABLE -> RefundResultSubscription.Result.Failed
            }
        )
    }
}

/**
 * Strips the timestamp suffix added by aioRequestIdFromEposTransactionId to recover the EPOS
 * transaction id.
 */
public fun SalePaymentResponse.toEposRequestId(): String {
    return this.requestId.split("@@at-").first()
}

internal fun aioRequestIdFromEposTransactionId(eposTransactionId: String): String {
    return eposTransactionId + "@@at-" + System.currentTimeMillis()
}

/**
 * The EPOS transaction id is passed in rather than parsed from the response, so the caller decides
 * which id the resulting state carries.
 */
public fun SalePaymentResponse.toPaymentStateDetails(eposTransactionId: String): PaymentStateSubscription.PaymentStateDetails {
    return when(this) {
        is SalePaymentResponse.Approved -> this.toNewState(eposTransactionId)
        is SalePaymentResponse.Failed -> this.toNewState(eposTransactionId)
    }
}

/**
 * Expects the failed response to carry currency and amount, because the non-null assertions throw
 * if either is missing. Amounts move right by isoExponent and are truncated to Int, so 12.50 with
 * exponent 2 gives 1250, and a zero tip is reported as null.
 */
private fun SalePaymentResponse.Failed.toNewState(eposTransactionId: String): PaymentStateSubscription.PaymentStateDetails {
    val currency = Currency.valueOf(currency!!.alphaCode)
    return PaymentStateSubscription.PaymentStateDetails(
        eposTransactionId = eposTransactionId,
        amount = amount!!.movePointRight(currency.isoExponent).toInt(),
        tip = this.tip?.movePointRight(currency.isoExponent)?.toInt()?.takeIf { it > 0 },
        currency = currency.name,
        gatewayPaymentId = null,
        state = when (reason) {
            // Only a user cancel maps to Canceled; every other reason becomes ProcessingFailed,
            // and the reason field below separates an online decline from unknown failures.
            SalePaymentResponse.Failed.Reason.CANCELLED -> PaymentStateSubscription.PaymentState.Canceled
            SalePaymentResponse.Failed.Reason.FAILED -> PaymentStateSubscription.PaymentState.ProcessingFailed
            SalePaymentResponse.Failed.Reason.CURRENCY_NOT_AVAILABLE -> PaymentStateSubscription.PaymentState.ProcessingFailed
            SalePaymentResponse.Failed.Reason.DECLINED -> PaymentStateSubscription.PaymentState.ProcessingFailed
        },
        metadata = null,
        reason = when (reason) {
            SalePaymentResponse.Failed.Reason.CANCELLED -> PaymentStateSubscription.PaymentStateReason.CanceledByUser
            SalePaymentResponse.Failed.Reason.FAILED -> PaymentStateSubscription.PaymentStateReason.Unknown
            SalePaymentResponse.Failed.Reason.CURRENCY_NOT_AVAILABLE -> PaymentStateSubscription.PaymentStateReason.Unknown
            SalePaymentResponse.Failed.Reason.DECLINED -> PaymentStateSubscription.PaymentStateReason.ProcessingFailedDeclinedOnline
        }
    )
}

private fun SalePaymentResponse.Approved.toNewState(eposTransactionId: String): PaymentStateSubscription.PaymentStateDetails {
    val currency = Currency.valueOf(currency.alphaCode)
    // Card metadata comes from the optional extendedData. Brand and entry mode match SDK enum
    // entries by exact name; an unmatched brand falls back to Other, but an unmatched entry mode
    // stays null. last4 is an empty string when no masked PAN is present.
    return PaymentStateSubscription.PaymentStateDetails(
        eposTransactionId = eposTransactionId,
        gatewayPaymentId = GatewayPaymentId(saleId),
        state = PaymentStateSubscription.PaymentState.Successful,
        reason = null,
        amount = amount.movePointRight(currency.isoExponent).toInt(),
        tip = this.tip?.movePointRight(currency.isoExponent)?.toInt()?.takeIf { it > 0 },
        currency = currency.name,
        metadata = PaymentStateSubscription.PaymentStateDetails.Metadata(
            card = PaymentStateSubscription.PaymentStateDetails.Metadata.Card(
                last4 = maskedPan?.takeLast(4) ?: "",
                issuingCountry = null,
                brand = extendedData?.cardBrand?.let { cardBrand  ->
                    PaymentStateSubscription.PaymentStateDetails.Metadata.CardBrand.entries
                        .firstOrNull { it.name == cardBrand }
                } ?: PaymentStateSubscription.PaymentStateDetails.Metadata.CardBrand.Other,
                type = PaymentStateSubscription.PaymentStateDetails.Metadata.CardType.Unknown
            ),
            entryMode = extendedData?.cardEntryMode?.let { cardEntryMode ->
                PaymentStateSubscription.PaymentStateDetails.Metadata.EntryMode.entries
                    .firstOrNull { it.name == cardEntryMode }
            },
            verificationMethod = when(extendedData?.verificationMethod) {
                // Missing extended data or a missing verification method leaves verificationMethod
                // null; ConsumerDevice is the only value renamed, to OnDevice.
                null -> null
                CardVerificationMethod.NoCvm -> PaymentStateSubscription.PaymentStateDetails.Metadata.VerificationMethod.None
                CardVerificationMethod.OnlinePin -> PaymentStateSubscription.PaymentStateDetails.Metadata.VerificationMethod.OnlinePin
                CardVerificationMethod.OfflinePin -> PaymentStateSubscription.PaymentStateDetails.Metadata.VerificationMethod.OfflinePin
                CardVerificationMethod.Signature -> PaymentStateSubscription.PaymentStateDetails.Metadata.VerificationMethod.Signature
                CardVerificationMethod.ConsumerDevice -> PaymentStateSubscription.PaymentStateDetails.Metadata.VerificationMethod.OnDevice
            },
            applicationId = extendedData?.applicationId,
            merchantAcquiringId = null,
            responseCode = extendedData?.responseCode,
            authorisationCode = extendedData?.approvalCode
        )
    )
}
