/*
 * How saving an order ended, in one of three cases; Success bundles the open bill receipt, the KOT
 * printer adapters and the order status.
 */
package com.valvovo.feature.home.domain.model

import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.OpenBillReceipt
import com.norvenex.openBills.MakeKOTReceiptKT

import java.util.HashMap

sealed class SaveOrderResult {
    data class Success(
        val openBillReceipt: OpenBillReceipt,
        val kotPrinterList: List<ExternalPrinterAdapter>,
        val openOrderStatus: MakeKOTReceiptKT.OrderStatus
    ): SaveOrderResult()

    /**
     * Carries a map from string keys to boolean results.
     */
    data class Failure(
        val queryResultMap: HashMap<String,Boolean>
    ): SaveOrderResult()

    /**
     * Holds the main invoice number and a flag for whether the receipt is an edit.
     */
    data class EditNotAllowed(
        val mainInvoiceNumber:String , val isEditReceipt: Boolean
    ): SaveOrderResult()
}
