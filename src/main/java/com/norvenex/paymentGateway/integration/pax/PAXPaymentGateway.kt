/*
 * Connects the IPaymentGateway operations to a PAX terminal reached through
 * POSLinkAndroidSDKManager. Each transaction method first checks that the manager is initialized.
 * It then creates an AsyncPosLinkTask whose listener builds a PaymentRequest or BatchRequest, sets
 * it on the PosLink and calls ProcessTrans() on the background thread. The listener keeps the
 * result in a field and reads it back in onTaskCompleted() on the main thread, where it is wrapped
 * with the PosLink's response and passed to onResult. A Boolean return reports only whether the
 * task was started, not how the transaction ended.
 */
package com.norvenex.paymentGateway.integration.pax

import com.pax.poslink.BatchRequest
import com.pax.poslink.PaymentRequest
import com.pax.poslink.PosLink
import com.pax.poslink.ProcessTransResult
import com.norvenex.paymentGateway.integration.IPaymentGateway
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams
import kotlin.math.roundToLong

class PAXPaymentGateway : IPaymentGateway {

    /**
     * Only Pax params set up the manager, and "SUCCESS" is reported as soon as that call returns,
     * without any check of the terminal connection. Other param types get "FAILED" and leave the
     * manager untouched.
     */
    override fun initialize(params: PaymentGatewayInitParams, onResult: ((Any?) -> Unit)?) {
        if (params is PaymentGatewayInitParams.Pax) {
            POSLinkAndroidSDKManager.initialize(
                params.context,
                params.ipAddress,
                params.port
            )
            onResult?.invoke("SUCCESS")
        } else {
            onResult?.invoke("FAILED")
        }
    }

    override fun processPayment(
        amount: Double,
        currency: String,
        tip: Double?,
        invoiceNumber: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        // When the manager is not initialized, this returns false and onResult is never called, so
        // a false return means nothing was sent.
        if (!POSLinkAndroidSDKManager.isInitialized()) return false

        val task = AsyncPosLinkTask(object : OnPaymentListener {
            // Written by run() on the pool thread and read by onTaskCompleted() on the main
            // thread; the main-looper post in AsyncPosLinkTask happens after run() returns, which
            // orders the write before the read.
            var processTransResult: ProcessTransResult? = null

            override fun run() {
                val request = PaymentRequest()
                request.TenderType = request.ParseTenderType("CREDIT")
                request.TransType = request.ParseTransType("SALE")
                // Each request gets a fresh ECR reference from UniqueIdGenerator, so retries are
                // not sent under the same reference.
                request.ECRRefNum = UniqueIdGenerator.generate()
                request.InvNum = invoiceNumber
                // Amounts are sent as a string of whole cents rounded to the nearest cent: 25.5
                // becomes "2550", and 0.125 gives 12.5, which rounds up to "13".
                request.Amount = ((amount * 100).roundToLong()).toString()
                // A null tip leaves TipAmt null rather than "0"; otherwise it uses the same cents
                // conversion as Amount.
                request.TipAmt = tip?.let { ((it * 100).roundToLong()).toString() }
                // Only sales built here set this ExtData tag; the refund, void and adjust requests
                // below leave ExtData unset.
                request.ExtData = "<Force>T</Force>"

                // If getPosLink() returns null, the safe calls skip both the setup and
                // ProcessTrans(), so processTransResult stays null and no callback follows.
                val poslink: PosLink? = POSLinkAndroidSDKManager.getPosLink()
                poslink?.PaymentRequest = request
                // The status listener is cleared before and after the transaction, so this request
                // gets no progress reports.
                poslink?.setReportStatusListener(null)
                try {
                    // The 500 ms pause runs on the pool thread, delaying only the terminal call.
                    // If the sleep is interrupted, ProcessTrans() is skipped, the interrupt flag
                    // is restored and the result stays null.
                    Thread.sleep(500)
                    // ProcessTrans() returns its result directly, so this pool thread waits here
                    // until the terminal call ends.
                    processTransResult = POSLinkAndroidSDKManager.getPosLink()?.ProcessTrans()
                    POSLinkAndroidSDKManager.getPosLink()?.setReportStatusListener(null)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            override fun onTaskCompleted() {
                // A null result, from a missing PosLink or an interrupted sleep, ends here without
                // calling onResult, so the caller hears nothing in that case.
                val result = processTransResult ?: return
                when {
                    // OK and TimeOut both pair the result with the PosLink's current
                    // PaymentResponse; every other code passes a null response, so callers should
                    // check result.Code before reading the response.
                    result.Code == ProcessTransResult.ProcessTransResultCode.OK ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    result.Code == ProcessTransResult.ProcessTransResultCode.TimeOut ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    else ->
                        onResult?.invoke(ProcessTransResponse(result, null))
                }
            }
        })
        // execute() returns at once; the outcome arrives later through onResult on the main
        // thread.
        task.execute()
        return true
    }

    /**
     * CancelTrans() runs on the caller's thread and onResult is never invoked here; true only
     * means the manager was initialized.
     */
    override fun cancelPayment(onResult: ((Any?) -> Unit)?): Boolean {
        if (!POSLinkAndroidSDKManager.isInitialized()) return false
        POSLinkAndroidSDKManager.getPosLink()?.CancelTrans()
        return true
    }

    override fun refundPayment(
        transactionId: String,
        amount: Double,
        currency: String,
        onResult: ((Any?) -> Unit)?
    ): Boolean {
        if (!POSLinkAndroidSDKManager.isInitialized()) return false
        // Same flow as processPayment, but the request is a RETURN for the amount in cents,
        // without tip, invoice or ExtData.
        val task = AsyncPosLinkTask(object : OnPaymentListener {
            var processTransResult: ProcessTransResult? = null
            override fun run() {
                val request = PaymentRequest()
                request.TenderType = request.ParseTenderType("CREDIT")
                request.TransType = request.ParseTransType("RETURN")
                request.ECRRefNum = UniqueIdGenerator.generate()
                request.Amount = ((amount * 100).roundToLong()).toString()

                val poslink = POSLinkAndroidSDKManager.getPosLink()
                poslink?.PaymentRequest = request
                poslink?.setReportStatusListener(null)
                try {
                    Thread.sleep(500)
                    processTransResult = POSLinkAndroidSDKManager.getPosLink()?.ProcessTrans()
                    POSLinkAndroidSDKManager.getPosLink()?.setReportStatusListener(null)
                } catch (e: InterruptedException) { Thread.currentThread().interrupt() }
            }
            override fun onTaskCompleted() {
                val result = processTransResult ?: return
                when {
                    result.Code == ProcessTransResult.ProcessTransResultCode.OK ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    result.Code == ProcessTransResult.ProcessTransResultCode.TimeOut ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    else ->
                        onResult?.invoke(ProcessTransResponse(result, null))
                }
            }
        })
        task.execute()
        return true
    }

    override fun voidPayment(transactionId: String, onResult: ((Any?) -> Unit)?): Boolean {
        if (!POSLinkAndroidSDKManager.isInitialized()) return false
        // A VOID carries no amount; the terminal finds the original transaction through
        // OrigRefNum.
        val task = AsyncPosLinkTask(object : OnPaymentListener {
            var processTransResult: ProcessTransResult? = null
            override fun run() {
                val request = PaymentRequest()
                request.TenderType = request.ParseTenderType("CREDIT")
                request.TransType = request.ParseTransType("VOID")
                request.ECRRefNum = UniqueIdGenerator.generate()
                // transactionId must be the reference the terminal gave the original transaction,
                // passed through unchanged.
                request.OrigRefNum = transactionId
                val poslink = POSLinkAndroidSDKManager.getPosLink()
                poslink?.PaymentRequest = request
                poslink?.setReportStatusListener(null)
                try {
                    Thread.sleep(500)
                    processTransResult = POSLinkAndroidSDKManager.getPosLink()?.ProcessTrans()
                    POSLinkAndroidSDKManager.getPosLink()?.setReportStatusListener(null)
                } catch (e: InterruptedException) { Thread.currentThread().interrupt() }
            }
            override fun onTaskCompleted() {
                val result = processTransResult ?: return
                when {
                    result.Code == ProcessTransResult.ProcessTransResultCode.OK ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    result.Code == ProcessTransResult.ProcessTransResultCode.TimeOut ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    else ->
                        onResult?.invoke(ProcessTransResponse(result, null))
                }
            }
        })
        task.execute()
        return true
    }

    override fun tipAdjustment(transactionId: String, tipAmount: Double, onResult: ((Any?) -> Unit)?): Boolean {
        if (!POSLinkAndroidSDKManager.isInitialized()) return false
        // ADJUST sends tipAmount as Amount against the original transaction in OrigRefNum; a tip
        // of 3.5 is sent as "350".
        val task = AsyncPosLinkTask(object : OnPaymentListener {
            var processTransResult: ProcessTransResult? = null
            override fun run() {
                val request = PaymentRequest()
                request.TenderType = request.ParseTenderType("CREDIT")
                request.TransType = request.ParseTransType("ADJUST")
                request.ECRRefNum = UniqueIdGenerator.generate()
                request.OrigRefNum = transactionId
                request.Amount = ((tipAmount * 100).roundToLong()).toString()
                val poslink = POSLinkAndroidSDKManager.getPosLink()
                poslink?.PaymentRequest = request
                poslink?.setReportStatusListener(null)
                try {
                    Thread.sleep(500)
                    processTransResult = POSLinkAndroidSDKManager.getPosLink()?.ProcessTrans()
                    POSLinkAndroidSDKManager.getPosLink()?.setReportStatusListener(null)
                } catch (e: InterruptedException) { Thread.currentThread().interrupt() }
            }
            override fun onTaskCompleted() {
                val result = processTransResult ?: return
                when {
                    result.Code == ProcessTransResult.ProcessTransResultCode.OK ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    result.Code == ProcessTransResult.ProcessTransResultCode.TimeOut ->
                        onResult?.invoke(ProcessTransResponse(result, POSLinkAndroidSDKManager.getPosLink()?.PaymentResponse))
                    else ->
                        onResult?.invoke(ProcessTransResponse(result, null))
                }
            }
        })
        task.execute()
        return true
    }

    override fun wipe(params: PaymentGatewayInitParams) {
        TODO("Not yet implemented")
    }

    /**
     * Returns Unit, so an uninitialized manager simply does nothing, and the caller can tell this
     * case only by never getting onResult.
     */
    override fun batchClose(onResult: ((Any?) -> Unit)?) {
        if (!POSLinkAndroidSDKManager.isInitialized()) return
        val task = AsyncPosLinkTask(object : OnPaymentListener {
            var processTransResult: ProcessTransResult? = null
            override fun run() {
                val request = BatchRequest()
                request.TransType = request.ParseTransType("BATCHCLOSE")
                val poslink = POSLinkAndroidSDKManager.getPosLink()
                poslink?.BatchRequest = request
                // The batch request is processed right after it is set, with no pause and no
                // change to the status listener, unlike the transaction methods above.
                processTransResult = POSLinkAndroidSDKManager.getPosLink()?.ProcessTrans()
            }
            override fun onTaskCompleted() {
                val result = processTransResult ?: return
                when {
                    // Batch results are wrapped in ProcessBatchResponse. OK and TimeOut carry the
                    // PosLink's BatchResponse, while every other code passes null.
                    result.Code == ProcessTransResult.ProcessTransResultCode.OK ->
                        onResult?.invoke(ProcessBatchResponse(result, POSLinkAndroidSDKManager.getPosLink()?.BatchResponse))
                    result.Code == ProcessTransResult.ProcessTransResultCode.TimeOut ->
                        onResult?.invoke(ProcessBatchResponse(result, POSLinkAndroidSDKManager.getPosLink()?.BatchResponse))
                    else ->
                        onResult?.invoke(ProcessBatchResponse(result, null))
                }
            }
        })
        task.execute()
    }
}
