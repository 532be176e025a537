/*
 * Records each gateway void result into lists and an error holder shared with the caller, then
 * completes deferred so a waiting coroutine can resume.
 */
package com.norvenex.paymentGateway

import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.paymentGateway.integration.PaymentCallback
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

class VoidPaymentCallback(
    private val overallSuccess: MutableList<Boolean>,
    private val overallPending: MutableList<Boolean>,
    private val commonError: Ref.ObjectRef<String?>,
    private val deferred: CompletableDeferred<Unit>
) : PaymentCallback {

    override fun onResult(status: String, paymentResult: PGResponseStateDetails) {
        overallSuccess.add(status == "SUCCESS")
        // TIME_OUT and NO_INTERNET count as pending; a status such as FAILED adds false to both
        // lists.
        overallPending.add(
            status == "PENDING" ||
                status == "TIME_OUT" ||
                status == "NO_INTERNET"
        )
        // The error is the last one of a result that did not succeed; a later success leaves it.
        if (status != "SUCCESS") commonError.element = paymentResult.outcome.error
        // A second call still appends but cannot complete deferred again.
        deferred.complete(Unit)
    }
}
