/*
 * Runs a payment through a configured gateway. initPayment loads the gateways for a payment
 * method, but only when the payment-gateway feature is enabled. It then either asks the UI to
 * choose one or goes straight to executePayment with the only gateway. executePayment reports
 * progress and calls processPayment, which initializes the gateway service, starts a sale or a
 * status check, logs the result on a background scope, and hands the status back on the main
 * dispatcher. Each status string becomes a PaymentResult whose callbacks re-enter executePayment
 * for retries or status checks. The gateway list, ongoing gateway id, last onAction, network flag
 * and retryCount are shared, so cancelOnGoingPayment must follow an executePayment call.
 */
package com.norvenex.paymentGateway.domain.usecase

import com.norvenex.models.Feature
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.JsonUtils
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.paymentpolicy.PGIntegrationType
import com.norvenex.paymentGateway.domain.paymentpolicy.PaymentGateway
import com.norvenex.paymentGateway.domain.usecase.payment.GetFeatureEnable
import com.norvenex.paymentGateway.integration.PGOutcome
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import com.norvenex.util.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the state of one payment flow at a time; the feature check can be passed in, otherwise it
 * is resolved from ServiceLocator.
 */
class PaymentGatewayManager(
    private val featureEnableUseCase: GetFeatureEnable = ServiceLocator.pgPaymentUseCase.featureEnable
) {

    /**
     * Refilled on every initPayment; getPGList hands out this same mutable list, so callers see
     * later refills.
     */
    private val pgList: MutableList<ConfiguredPaymentGateway> = mutableListOf()
    /**
     * Set by executePayment and read with !! by cancelOnGoingPayment, so cancelling requires a
     * prior executePayment.
     */
    private var onGoingPGId: String? = null
    /**
     * Stored only by initPayment, so cancelOnGoingPayment reports to the listener of the most
     * recent initPayment call.
     */
    private var onAction: ((PaymentResult) -> Unit)? = null
    /**
     * True only after a TIME_OUT or NO_INTERNET result; it lets a cancel report Cancelled even
     * when the gateway's cancel status is not SUCCESS.
     */
    private var isNetworkInterrupted = false

    sealed class PaymentResult {
        /**
         * The UI calls onPGSelected with the chosen gateway, tip and phone number, which runs
         * executePayment as a new sale.
         */
        class ShowGatewaySelector(
            val onPGSelected: suspend (
                selectedPG: ConfiguredPaymentGateway,
                tip: Double,
                phoneNo: String
            ) -> Unit,
        ) : PaymentResult()

        /**
         * showProgress is false only for gateways whose integration type is NATIVE; showCancel is
         * false for status re-checks.
         */
        data class PGPaymentInitiated(
            val showProgress: Boolean,
            val showCancel: Boolean
        ) : PaymentResult()

        /**
         * retryCount is the counter value at the moment the result arrived, or 2 for
         * initialization failures.
         */
        data class Failure(
            val error: String,
            val retryCount: Int,
            val onRetry: suspend () -> Unit,
            val onCancel: () -> Unit,
        ) : PaymentResult()

        /**
         * onComplete reports Success without contacting the gateway, onStatus queries the
         * gateway's status, and onCancel only resets retryCount.
         */
        data class Pendind(
            val pendingData: String?,
            val error: String,
            val onComplete: () -> Unit,
            val onStatus: suspend () -> Unit,
            val onCancel: () -> Unit,
        ) : PaymentResult()

        data object Success : PaymentResult()
        data class Cancelled(val error: String) : PaymentResult()

        /**
         * Emitted when the gateway feature is off or no gateway is configured for the payment
         * method.
         */
        data object PGEmpty : PaymentResult()
    }

    /**
     * Alternates after every gateway callback: a callback that sees 1 sets it to 2, and one that
     * sees 2 sets it back to 1; initialization failures leave it unchanged.
     */
    internal var retryCount = 1

    suspend fun initPayment(
        paymentMethod: String,
        amount: Double,
        surcharge: Double,
        currency: String,
        mainInvoiceNumber: String,
        cashierName: String,
        receipt: OpenBillReceipt,
        onAction: (PaymentResult) -> Unit
    ) {
        this.onAction = onAction
        // Cleared first so gateways from a previous call never linger; with the feature disabled
        // the list stays empty and PGEmpty is sent.
        pgList.clear()

        if (featureEnableUseCase(Feature.featurePaymentGateway)) {
            pgList.addAll(ServiceLocator.pgPaymentUseCase.getPGsByPaymentType(paymentMethod))
        }

        if (pgList.isEmpty()) {
            onAction(PaymentResult.PGEmpty)
            return
        }

        // Chooser path: the payment only starts once the UI invokes the selector callback, with
        // the tip and phone number the UI supplies.
        if (!isSkipPGChooser()) {
            onAction(PaymentResult.ShowGatewaySelector { pg, tip, phoneNo ->
                executePayment(
                    amount,
                    surcharge,
                    currency,
                    tip,
                    pg,
                    mainInvoiceNumber,
                    cashierName,
                    phoneNo,
                    receipt,
                    onAction = onAction
                )
            })
            return
        }

        // Direct path for a single gateway: no tip and an empty phone number.
        executePayment(
            amount,
            surcharge,
            currency,
            0.0,
            pgList[0],
            mainInvoiceNumber,
            cashierName,
            "",
            receipt,
            onAction = onAction
        )
    }

    suspend fun executePayment(
        amount: Double,
        surcharge: Double,
        currency: String,
        tip: Double,
        selectedPG: ConfiguredPaymentGateway,
        mainInvoiceNumber: String,
        cashierName: String,
        phoneNo: String,
        receipt: OpenBillReceipt,
        isNewPayment: Boolean = true,
        onAction: (PaymentResult) -> Unit
    ) {
        // Recorded before processing so that a cancel issued mid-payment targets this gateway.
        onGoingPGId = selectedPG.pgId
        onAction(
            PaymentResult.PGPaymentInitiated(
                showProgress = shouldShowDefaultLoader(
                    selectedPG.pgCode
                ), showCancel = isNewPayment
            )
        )

        processPayment(
            amount = amount,
            surcharge = surcharge,
            currency = currency,
            tip = tip,
            phoneNo = phoneNo,
            pg = selectedPG,
            mainInvoiceNumber = mainInvoiceNumber,
            cashierName = cashierName,
            receipt = receipt,
            isNewPayment = isNewPayment
        ) { retryCount, status, outcome ->
            isNetworkInterrupted = false
            // The flag has just been reset for every status, so only the branch below can leave it
            // true.
            when (status) {
                "SUCCESS" -> {
                    onAction(PaymentResult.Success)
                }

                "TIME_OUT", "PENDING", "NO_INTERNET" -> {
                    // PENDING leaves the flag false, so a later cancel is reported only if the
                    // gateway confirms it.
                    isNetworkInterrupted = status == "TIME_OUT" || status == "NO_INTERNET"
                    onAction(
                        PaymentResult.Pendind(
                            pendingData = outcome.paymentData,
                            error = outcome.error,
                            onComplete = { onAction(PaymentResult.Success) },
                            onStatus = {
                                executePayment(
                                    amount,
                                    surcharge,
                                    currency,
                                    tip,
                                    selectedPG,
                                    mainInvoiceNumber,
                                    cashierName,
                                    phoneNo,
                                    receipt,
                                    isNewPayment = false,
                                    onAction = onAction
                                )
                            },
                            onCancel = {
                                this@PaymentGatewayManager.retryCount = 1
                            }
                        )
                    )
                }

                "CANCELED" -> {
                    // The gateway's own cancellation; the cancel callback in cancelOnGoingPayment
                    // may also emit Cancelled.
                    onAction(PaymentResult.Cancelled(outcome.error))
                }

                else -> {
                    // Any other status lands here, including the FAILED reported by processPayment
                    // for initialization errors; onRetry keeps isNewPayment, so retrying a failed
                    // status check checks status again rather than charging anew.
                    onAction(
                        PaymentResult.Failure(
                            error = outcome.error,
                            retryCount = retryCount,
                            onRetry = {
                                executePayment(
                                    amount,
                                    surcharge,
                                    currency,
                                    tip,
                                    selectedPG,
                                    mainInvoiceNumber,
                                    cashierName,
                                    phoneNo,
                                    receipt,
                                    isNewPayment = isNewPayment,
                                    onAction = onAction
                                )
                            },
                            onCancel = {
                                this@PaymentGatewayManager.retryCount = 1
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Emits Cancelled only when the gateway reports SUCCESS or the last result was a network
     * interruption; otherwise nothing is sent to the listener.
     */
    suspend fun cancelOnGoingPayment() {
        ServiceLocator.pgPaymentUseCase.paymentCancelPGExecutor(
            onGoingPGId!!,
            object : PaymentCallback {
                override fun onResult(
                    status: String,
                    paymentResult: PGResponseStateDetails
                ) {
                    if (status == "SUCCESS" || isNetworkInterrupted) {
                        onAction?.invoke(PaymentResult.Cancelled(""))
                    }
                }
            }
        )
    }

    /**
     * Calls onComplete once per gateway callback, or once directly when initialization fails or
     * throws.
     */
    private suspend fun processPayment(
        amount: Double,
        surcharge: Double,
        currency: String,
        tip: Double,
        phoneNo: String,
        pg: ConfiguredPaymentGateway,
        mainInvoiceNumber: String,
        cashierName: String,
        receipt: OpenBillReceipt,
        isNewPayment: Boolean,
        onComplete: (Int, String, PGOutcome) -> Unit
    ) {
        // This JSON is only passed to the transaction log; the gateway executors receive the
        // values as separate arguments.
        val requestJsonString = JsonUtils.createJson(
            "amount" to amount,
            "currency" to currency,
            "tip" to tip,
            "paymentGateway" to pg,
            "mainInvoiceNumber" to mainInvoiceNumber,
            "cashierName" to cashierName
        )
        // Captured before initialization so the log entry carries the request time; the callback
        // dereferences it with !!.
        val date = Utility.getDateTime()
        // Filled only after a successful initialization; the callback reads it later, when it is
        // already set.
        var pgInitStateDetails: PGResponseStateDetails? = null

        val callback =  object : PaymentCallback {
            override fun onResult(
                status: String,
                paymentResult: PGResponseStateDetails
            ) {
                // A fresh scope per callback, cancelled once the result has been delivered.
                val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                backgroundScope.launch {
                    ServiceLocator.pgPaymentUseCase.savePaymentTransactionLogs(
                        status,
                        pg,
                        pgInitStateDetails,
                        paymentResult,
                        mainInvoiceNumber,
                        cashierName,
                        requestJsonString,
                        date!!,
                        "SALE",
                        "BEFORE"
                    )
                    // A tip record is written only for a successful payment with a positive tip,
                    // and then the receipt must be a Receipt1 or the cast throws.
                    if (status == "SUCCESS" && tip > 0) {
                        ServiceLocator.pgPaymentUseCase.saveTipTransaction(
                            cashierName,
                            mainInvoiceNumber,
                            pg,
                            pgInitStateDetails,
                            paymentResult,
                            "BEFORE",
                            receipt as Receipt1
                        )
                    }

                    // The status is delivered on the main dispatcher after both logs are saved,
                    // and the counter is toggled only after onComplete has read it.
                    withContext(Dispatchers.Main) {
                        onComplete(retryCount, status, paymentResult.outcome)
                        retryCount = if (retryCount > 1) 1 else retryCount + 1
                    }
                    backgroundScope.cancel()
                }
            }
        }

        try {
            // The service returns a map whose SUCCESS key holds the initialization state details;
            // any other key set counts as a failure.
            val resultMap = ServiceLocator.configPaymentGatewayUseCases.initializePGService(pg.pgId)
            if (resultMap.containsKey("SUCCESS")) {
                pgInitStateDetails = resultMap["SUCCESS"] as PGResponseStateDetails?
                if (isNewPayment) {
                    // New sale: TYRO and VALOR get the amount minus the surcharge.
                    ServiceLocator.pgPaymentUseCase.paymentPGExecutor(
                        pg.pgId,
                        getDefinePayAmount(pg.pgCode, amount, surcharge),
                        currency,
                        tip,
                        phoneNo,
                        mainInvoiceNumber,
                        receipt,
                        callback
                    )
                } else {
                    // Re-check: asks the gateway for the status of the existing payment instead of
                    // charging again.
                    ServiceLocator.pgPaymentUseCase.paymentStatusPGExecutor(
                        pg.pgId,
                        callback
                    )
                }
            } else {
                // Reported synchronously with a fixed retry count of 2, so the UI receives a
                // Failure result.
                onComplete(
                    2,
                    "FAILED",
                    PGOutcome("Payment initialization error")
                )
            }

        } catch (e: Throwable) {
            // Catches anything thrown by initialization or the executors and reports it as FAILED
            // with the exception message.
            onComplete(
                2,
                "FAILED",
                PGOutcome(e.localizedMessage ?: "Payment initialization error")
            )
        }
    }

    /**
     * Returns the live internal list, not a copy.
     */
    fun getPGList(): List<ConfiguredPaymentGateway> {
        return pgList
    }

    // The chooser is skipped only for a single gateway, unless tips are enabled for TEYA, PAX or VALOR,
    // or the gateway is ECOCASH.
    private suspend fun isSkipPGChooser(): Boolean {
        // Example: a single PAX gateway with tips enabled yields false, so the selector is shown
        // and can collect a tip.
        val existTiple = featureEnableUseCase(Feature.featureTips)
        return !(pgList.size != 1 || (pgList[0].pgCode == "TEYA" && existTiple)
                || (pgList[0].pgCode == "PAX" && existTiple)
                || (pgList[0].pgCode == "VALOR" && existTiple)
                || pgList[0].pgCode == "ECOCASH")
    }

    private fun shouldShowDefaultLoader(pgCode: String): Boolean {
        // Unknown gateway codes default to showing the loader.
        val pg = PaymentGateway.fromCode(pgCode) ?: return true
        return pg.integrationType != PGIntegrationType.NATIVE
    }

    // TYRO and VALOR are charged the amount without the surcharge.
    private fun getDefinePayAmount(
        pgCode: String,
        amount: Double,
        surcharge: Double
    ): Double {
        // Example: amount 10.50 with surcharge 0.50 charges 10.00 on TYRO, but 10.50 on any other
        // gateway.
        return if (pgCode == "TYRO" || pgCode == "VALOR") amount - surcharge
        else amount
    }
}
