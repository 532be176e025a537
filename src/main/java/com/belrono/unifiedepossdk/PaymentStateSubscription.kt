/*
 * Models a single payment that callers observe. Listeners registered through subscribe receive
 * PaymentStateDetails snapshots, and currentState exposes a snapshot on demand. cancelPayment
 * requests cancellation and answers through a callback. Each snapshot carries the amounts, a
 * PaymentState whose isFinal flag separates ongoing states from finished ones, and an optional
 * gateway id, reason and card metadata. unsubscribe removes one listener, and unsubscribeAll
 * removes all of them.
 */
package com.belrono.unifiedepossdk

interface PaymentStateSubscription {

    fun subscribe(listener: PaymentStateChangeListener): PaymentStateSubscription

    fun unsubscribe(listener: PaymentStateChangeListener)

    fun unsubscribeAll()

    /**
     * The outcome comes through onResult rather than as a return value, so the call itself tells
     * the caller nothing about the cancellation.
     */
    fun cancelPayment(onResult: (result: CancellationResult) -> Unit)

    val currentState: PaymentStateDetails

    enum class CancellationResult {
        PaymentNotYetCreated,
        CancellingPayment,
        PaymentAlreadyFinished,
        NetworkError,
        UnexpectedServerCommunicationError,
        NotSupported,
    }

    /**
     * amount and tip are separate Ints, and tip is null when no tip applies; gatewayPaymentId,
     * reason and metadata default to null, and wasUnsubscribed defaults to false.
     */
    data class PaymentStateDetails(
        val eposTransactionId: String,
        val amount: Int,
        val tip: Int?,
        val currency: String,
        val state: PaymentState,
        val gatewayPaymentId: GatewayPaymentId? = null,
        val reason: PaymentStateReason? = null,
        val metadata: Metadata? = null,
        val wasUnsubscribed: Boolean = false,
    ) {
        /**
         * Delegates to state, so a snapshot in Cancelling reports false while one in Canceled
         * reports true.
         */
        val isFinal get() = state.isFinal

        data class Metadata(
            val card: Card?,
            val entryMode: EntryMode?,
            val verificationMethod: VerificationMethod?,
            val applicationId: String?,
            val merchantAcquiringId: String?,
            val responseCode: String?,
            val authorisationCode: String?,
        ) {
            data class Card(
                val last4: String,
                val issuingCountry: String?,
                val brand: CardBrand,
                val type: CardType?,
            )

            enum class CardBrand {
                Visa,
                Maestro,
                Mastercard,
                UnionPay,
                Jcb,
                Diners,
                Amex,
                Other,
            }

            enum class CardType {
                Debit,
                Credit,
                Prepaid,
                Charge,
                Unknown,
            }

            enum class EntryMode {
                ECom,
                EmvPin,
                ContactIcc,
                EmvContactless,
                Keyed,
                MagstripeSwiped,
                OnFile,
                MagstripeFallback,
            }

            enum class VerificationMethod {
                None,
                ElectronicSignature,
                OnDevice,
                Manual,
                Signature,
                OfflinePin,
                OnlinePin,
                OfflinePinPlusSignature,
                SecuredElectronicCommerce,
            }
        }
    }

    enum class PaymentStateReason {
        ProcessingFailedDeclinedOnline,
        ProcessingFailedDeclinedOffline,
        ProcessingFailedTimeout,
        ProcessingFailedConnectionError,
        ProcessingFailedCommTimeout,
        ProcessingFailedCardProcessingError,
        Unknown,
        CanceledByEpos,
        CanceledByUser,
        Expired,
        CommunicationFailedNetwork,
        CommunicationFailedUnexpectedly,
        CommunicationFailedAuthRequired,
    }

    /**
     * Four states (Pending, New, InProgress, Cancelling) are non-final and four (Canceled,
     * Successful, ProcessingFailed, CommunicationFailed) are final; each constant fixes its
     * isFinal value.
     */
    enum class PaymentState(val isFinal: Boolean) {
        Pending(isFinal = false),
        New(isFinal = false),
        InProgress(isFinal = false),
        Cancelling(isFinal = false),
        Canceled(isFinal = true),
        Successful(isFinal = true),
        ProcessingFailed(isFinal = true),
        CommunicationFailed(isFinal = true),
    }

    /**
     * Being a fun interface, it lets a Kotlin lambda that takes PaymentStateDetails be passed
     * straight to subscribe.
     */
    fun interface PaymentStateChangeListener {
        fun onPaymentStateChanged(state: PaymentStateDetails)
    }
}
