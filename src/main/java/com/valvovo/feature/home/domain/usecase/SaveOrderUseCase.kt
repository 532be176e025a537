/*
 * Saves the receipt held in SingletonReceipt as an order and reports the outcome as a
 * SaveOrderResult. Call prepareSaveOrder first, because the order type and prefix it stores start
 * empty and are used both to prepare hold data and to format the name. saveOrderToDb prepares hold
 * data and names the receipt. Only if the repository allows editing does it run the KOT save and
 * then the final save, taking IDs and edit mode from ReceiptDynamicData. The other methods pass
 * service-area and settings queries on to the repository.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.DeleteReceiptSingleton
import com.norvenex.models.OrderDestination
import com.norvenex.models.SingletonReceipt
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.home.domain.model.SaveOrderResult
import com.valvovo.feature.home.domain.repository.SaveOrderRepository

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveOrderUseCase @Inject constructor(
    private val repository: SaveOrderRepository
) {

    /**
     * These values persist on this singleton, so one prepareSaveOrder call applies to every later
     * save until it is called again.
     */
    private var orderType: String = ""
    private var orderPrefix: String = ""

    fun prepareSaveOrder(orderType: String, orderPrefix: String) {
        this.orderType = orderType
        this.orderPrefix = orderPrefix
    }

    suspend fun getFormattedName(): String {
        // Throws NullPointerException when no receipt is currently set.
        val receipt = SingletonReceipt.getInstance().getReceipt()!!
        return repository.getFormattedReceiptName(receipt, orderPrefix)
    }

    suspend fun saveOrderToDb(receiptDescription: String?, receiptName: String? = null): SaveOrderResult {
        val receipt = SingletonReceipt.getInstance().getReceipt()!!

        repository.prepareHoldReceiptData(receipt, orderType)

        // An explicit name wins: passing "Table 4" keeps it, while null falls back to the
        // prefix-based name.
        receipt.receiptName = receiptName ?: getFormattedName()
        receipt.billNote = receiptDescription

        val mainInvoiceNumber = receipt.mainInvoiceNumber

        if (repository.isEditAllowed(mainInvoiceNumber)) {

            val isEditMode = ReceiptDynamicData.getInstance().isEditReceipt
            val status = repository.getOpenOrderStatus(isEditMode)

            val kotPrinterList = repository.getKOTPrinterList(receipt, status)

            val isSuccess = repository.executeSaveKOT(receipt)

            // If any station reports false, the whole save fails; an empty map counts as success
            // because all is true on no elements.
            val allStationsSuccess = isSuccess.values.all { it }


            if (!allStationsSuccess) {
                return  SaveOrderResult.Failure(isSuccess)
            }

            val mainInvoiceId = ReceiptDynamicData.getInstance().mainInvoiceId
            val kotId = ReceiptDynamicData.getInstance().kotId
            // A false result still returns Failure carrying the KOT map, which may then hold only
            // true values.
            val isSaveSuccess = repository.processSaveSuccess(mainInvoiceId, kotId)
            if (isSaveSuccess) {
                // Clear delete receipt data
                DeleteReceiptSingleton.getInstance().receipt.receiptItemList.clear()

                return SaveOrderResult.Success(receipt, kotPrinterList, status)
            }
            return SaveOrderResult.Failure(isSuccess)
        } else {
            // Only a new receipt registers its main invoice id as temporary.
            if (!ReceiptDynamicData.getInstance().isEditReceipt) {
                repository.addTempInvoiceId(ReceiptDynamicData.getInstance().mainInvoiceId)
                ReceiptDynamicData.getInstance().tempMainInvoiceNumber
            }
            // In edit mode the result is EditNotAllowed with the invoice number; a new receipt
            // gets Failure with an empty map, so it carries no station entries.
            return if (ReceiptDynamicData.getInstance().isEditReceipt) {
                SaveOrderResult.EditNotAllowed(receipt.mainInvoiceNumber, true)
            } else {
                SaveOrderResult.Failure(HashMap())
            }
        }
    }

    suspend fun getServiceAreaSectionNames(): List<String> {
        return repository.getServiceAreaSectionNames()
    }

    suspend fun getAvailableServiceAreas(serviceAreaSection: String, serviceAreaNameQuery: String): List<OrderDestination> {
        return repository.getAvailableServiceAreas(serviceAreaSection, serviceAreaNameQuery)
    }

    suspend fun isWebTableFeatureEnabled(): Boolean {
        return repository.isWebTableFeatureEnabled()
    }

    // Check if save order dialog should be shown
    suspend fun shouldShowSaveOrderDialog(): Boolean {
        return repository.shouldShowSaveOrderDialog()
    }

}
