/*
 * Implements the save-order repository over the injected DataBase, the static DataBase2 helper and
 * the shared ProfileData, ReceiptDynamicData and KOTDynamicData singletons. Most methods run their
 * query on Dispatchers.IO and return the result to the calling coroutine. A caller-supplied
 * OpenBillReceipt carries the data: prepareHoldReceiptData stamps numbers, bill type, order type
 * and timestamps on it, executeSaveKOT copies more session values onto it and passes it to the
 * background KOT executor, and processSaveSuccess stores the resulting invoice and KOT ids.
 * Results depend on whatever the current receipt session last wrote into those singletons.
 */
package com.valvovo.feature.home.data.repository

import android.util.Log

import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.dbThread.CreateKOTExecutor
import com.norvenex.dbThread.ReceiptFinishExecutor
import com.norvenex.models.Feature
import com.norvenex.models.KOTId
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.OrderDestination
import com.norvenex.openBills.MakeKOTReceiptKT
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.KOTDynamicData
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.repository.SaveOrderRepository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The injected DataBase handles features, edit permission, printers and the KOT save, while
 * DataBase2 handles the other lookups and inserts.
 */
class SaveOrderRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : SaveOrderRepository {

    override suspend fun getAvailableServiceAreas(
        serviceAreaSection: String,
        serviceAreaNameQuery: String
    ): List<OrderDestination> = withContext(Dispatchers.IO) {
        DataBase2.getAvailableReservationList(serviceAreaSection, serviceAreaNameQuery)
    }

    override suspend fun getServiceAreaSectionNames(): List<String> = withContext(Dispatchers.IO) {
        DataBase2.getReservationGroupName()
    }

    override suspend fun isWebTableFeatureEnabled(): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(Feature.featureWebTable)
    }

    override suspend fun saveOrder() {
        Log.d("saveOrder", "saveOrder: ")
    }

    override suspend fun shouldShowSaveOrderDialog(): Boolean = withContext(Dispatchers.IO) {
        val isKotItemAvailable = DataBase2.checkKOTItemAvailable()
        // Either condition alone is enough to show the dialog.
        ProfileData.getInstance().hideOpenBillPopup == Constant.SHOW_RECEIPT_NAME_CHANGE_DIALOG || isKotItemAvailable
    }

    override suspend fun prepareHoldReceiptData(openBillReceipt: OpenBillReceipt, selectedOrderType: String): Unit = withContext(Dispatchers.IO) {
        // One Date feeds all three formats so they agree: 2:05 PM gives time "02:05 PM" (12-hour)
        // and a datetime ending "14:05:00" (24-hour).
        val dateTime = Date()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dateTime)
        val time = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(dateTime)
        val datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(dateTime)
        
        val rDD = ReceiptDynamicData.getInstance()
        openBillReceipt.apply {
            kotNumber = rDD.kotNumber
            mainInvoiceNumber = rDD.tempMainInvoiceNumber
            // A receipt not loaded from an open bill has no type yet: with kitchen items it is a
            // KOT bill, otherwise a hold bill (as ManageEComOrders types the orders it saves).
            billType = rDD.billType.ifEmpty { if (DataBase2.checkKOTItemAvailable()) OpenBillReceipt.BILL_TYPE_KOT else OpenBillReceipt.BILL_TYPE_HOLD }
        }

        // An edited receipt takes its kitchen items from the database rather than from the
        // receipt's own item list.
        if (rDD.isEditReceipt) {
            KOTDynamicData.getInstance().kotReceipt = DataBase2.getKOTReceiptToSendKOTTarget()
        } else {
            KOTDynamicData.getInstance().kotReceipt = openBillReceipt.receiptItemList
        }

        openBillReceipt.apply {
            setOrderType(selectedOrderType)
            this.date = date
            this.time = time
            this.dateTime = datetime
        }
    }

    override suspend fun getFormattedReceiptName(openBillReceipt: OpenBillReceipt, orderString: String): String = withContext(Dispatchers.IO) {
        val isKotItemAvailable = DataBase2.checkKOTItemAvailable()
        // Editing keeps the existing name. Otherwise, with KOT items the name is orderString plus
        // the current time in the profile's time format. Without KOT items it is orderString plus
        // the main invoice number, so "Table" and invoice "15" give "Table: 15".
        if (ReceiptDynamicData.getInstance().isEditReceipt) {
            openBillReceipt.receiptName
        } else if (isKotItemAvailable) {
            val formatString = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().timeFormat, Utility.getCurrentDateTime())
            "$orderString: $formatString"
        } else {
            "$orderString: ${openBillReceipt.mainInvoiceNumber}"
        }
    }

    override suspend fun isEditAllowed(mainInvoiceNumber: String): Boolean = withContext(Dispatchers.IO) {
        dataBase.editAllowedHoldReceipt(mainInvoiceNumber)
    }

    /**
     * Pure mapping with no database access, so it needs no IO dispatcher.
     */
    override fun getOpenOrderStatus(isEditReceipt: Boolean): MakeKOTReceiptKT.OrderStatus {
        return if (!isEditReceipt) {
            MakeKOTReceiptKT.OrderStatus.DEFAULT
        } else {
            MakeKOTReceiptKT.OrderStatus.EDIT
        }
    }

    override suspend fun getKOTPrinterList(
        openBillReceipt: OpenBillReceipt,
        orderStatus: MakeKOTReceiptKT.OrderStatus
    ): List<ExternalPrinterAdapter> = withContext(Dispatchers.IO) {
        dataBase.getKOTPrinterList(openBillReceipt, orderStatus)
    }

    /**
     * Suspends until the executor's callback delivers the per-query result map. The field copying
     * below runs on the caller's thread, since no withContext is used.
     */
    override suspend fun executeSaveKOT(openBillReceipt: OpenBillReceipt): HashMap<String, Boolean> = suspendCancellableCoroutine { continuation ->
        val kotExecutor = CreateKOTExecutor.getInstance()
        openBillReceipt.apply {
            originalLicenseKey = ReceiptDynamicData.getInstance().originalLicenseKey
            invoiceNumber = ReceiptDynamicData.getInstance().invoiceNumber
            assignEmployee = ReceiptDynamicData.getInstance().otherEmployeeId
            // The edit flag is passed as 1 or 0, not as a Boolean.
            setIsEditReceipt(if (ReceiptDynamicData.getInstance().isEditReceipt) 1 else 0)
            selectedReservationList = ReceiptDynamicData.getInstance().selectedReservation
        }
        
        kotExecutor.executeQueryInBackground(
            dataBase,
            ProfileData.getInstance().user,
            openBillReceipt,
            object : ReceiptFinishExecutor.QueryResultCallback {
                override fun onQueryResult(queryResultMap: HashMap<String, Boolean>) {
                    // A cancelled coroutine is not resumed, so a result arriving after
                    // cancellation is dropped.
                    if (continuation.isActive) {
                        continuation.resume(queryResultMap)
                    }
                }
            }
        )
    }

    override suspend fun processSaveSuccess(mainInvoiceId: MainInvoiceId, kotId: KOTId): Boolean = withContext(Dispatchers.IO) {
        val dbQueryResult = DataBase2.addTempInvoiceId(mainInvoiceId)
        // The KOT number is stored only after the invoice id insert reports a positive count.
        // Otherwise false is returned and no KOT number is added.
        if (dbQueryResult > 0) {
            DataBase2.addKOTNo(kotId)
            true
        } else {
            false
        }
    }

    /**
     * Returns the raw insert count and, unlike processSaveSuccess, adds no KOT number.
     */
    override suspend fun addTempInvoiceId(mainInvoiceId: MainInvoiceId): Int = withContext(Dispatchers.IO) {
        DataBase2.addTempInvoiceId(mainInvoiceId)
    }
}
