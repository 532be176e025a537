/*
 * Declares the steps behind saving an order: listing service-area sections and filtering areas by
 * section and name query, deciding whether to show the save dialog, preparing hold-receipt data,
 * running the KOT save and then processSaveSuccess. It also covers edit permission, temporary
 * invoice ids, the open order status, and the KOT printers and formatted name for a receipt.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.KOTId
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.OrderDestination
import com.norvenex.openBills.MakeKOTReceiptKT
import java.util.HashMap

interface SaveOrderRepository {

    suspend fun saveOrder()

    suspend fun getServiceAreaSectionNames(): List<String>

    suspend fun getAvailableServiceAreas(
        serviceAreaSection: String,
        serviceAreaNameQuery: String
    ): List<OrderDestination>

    suspend fun shouldShowSaveOrderDialog(): Boolean

    suspend fun prepareHoldReceiptData(openBillReceipt: OpenBillReceipt, selectedOrderType: String)

    /**
     * This returns a HashMap of String keys to Boolean flags. The set of keys is defined by the
     * implementation.
     */
    suspend fun executeSaveKOT(openBillReceipt: OpenBillReceipt): HashMap<String, Boolean>

    suspend fun processSaveSuccess(mainInvoiceId: MainInvoiceId, kotId: KOTId): Boolean

    suspend fun isWebTableFeatureEnabled(): Boolean
    suspend fun isEditAllowed(mainInvoiceNumber: String): Boolean
    /**
     * This returns an Int result for the added temporary invoice id.
     */
    suspend fun addTempInvoiceId(mainInvoiceId: MainInvoiceId): Int

    /**
     * This call is synchronous, and its OrderStatus result is the type getKOTPrinterList takes, so
     * it can be passed straight on.
     */
    fun getOpenOrderStatus(isEditReceipt: Boolean): MakeKOTReceiptKT.OrderStatus
    suspend fun getKOTPrinterList(
        openBillReceipt: OpenBillReceipt,
        orderStatus: MakeKOTReceiptKT.OrderStatus
    ): List<ExternalPrinterAdapter>

    suspend fun getFormattedReceiptName(
        openBillReceipt: OpenBillReceipt,
        orderString: String
    ): String
}
