/*
 * Reduces per-void success and pending flags to one status and reports it, with the last recorded
 * error, through resultCallback.
 */
package com.norvenex.paymentGateway

import kotlin.jvm.internal.Ref

fun voidPgExecutionSummary(
    overallSuccess: List<Boolean>,
    overallPending: List<Boolean>,
    resultCallback: (success: Boolean, status: String?, message: String?) -> Unit,
    commonError: Ref.ObjectRef<String?>
) {
    // Empty lists yield FAILED; mixed success [true,false] with pending [false,true] also yields
    // FAILED.
    val finalStatus = when {
        overallSuccess.isNotEmpty() && overallSuccess.all { it } -> "SUCCESS"
        overallPending.isNotEmpty() && overallPending.all { it } -> "PENDING"
        else -> "FAILED"
    }

    val combinedSuccess = overallSuccess.isNotEmpty() && overallSuccess.all { it }
    resultCallback.invoke(combinedSuccess, finalStatus, commonError.element)
}
