/*
 * Passes the receipt from each emission to the fragment's cart sync; the two redeem values only
 * affect when emissions happen.
 */
package com.norvenex.payment.view

import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.Receipt1
import kotlinx.coroutines.flow.FlowCollector

internal class SyncCartReceiptCollector(private val fragment: PaymentBaseFragment) :
    FlowCollector<Triple<OpenBillReceipt?, Double, Double>> {
    override suspend fun emit(value: Triple<OpenBillReceipt?, Double, Double>) {
        // A null receipt is passed on as null.
        fragment.syncCartViewInPayment(value.first as Receipt1?)
    }
}
