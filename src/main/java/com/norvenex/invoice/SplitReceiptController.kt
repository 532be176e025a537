/*
 * Runs one receipt-splitting session for an open bill. On construction it loads the stored main
 * receipt on an IO coroutine, renumbers it and breaks whole-number quantities into single-unit
 * items, then adds an empty new receipt on the main thread. Items the user picks collect in
 * selectedItems, and their invoice numbers decide which receipts the listener enables as move
 * targets; moveItems or createReceipt hands them to SplitItems and then recomputes totals.
 * Invoice, KOT and receipt counters are shared by every receipt and advanced after each use, and
 * save passes the receipts and item snapshot to SaveSplit on the same IO scope.
 */
package com.norvenex.invoice

import android.content.Context
import com.norvenex.models.Discount1
import com.norvenex.models.ItemTax
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only originalReceipt is read here; context, dataBase, profileData and uname are only forwarded
 * to SaveSplit.
 */
class SplitReceiptController(
    private val context: Context?,
    private val dataBase: DataBase?,
    private val profileData: ProfileData?,
    private val uname: String?,
    private val originalReceipt: OpenBillReceipt
) {
    /**
     * Set from the temporary id in generateInvoiceNumber and then advanced by one per receipt;
     * getMainInvoiceNumberString appends it to the terminal id, so an id of 40 gives the main
     * receipt number 40 and the next receipt 41.
     */
    private var invoiceNumber = 0
    /**
     * Taken from the temporary id only when the main receipt already has a KOT number.
     */
    private var kotNumber = 0
    private var kotNumberString = ""
    /**
     * Starts at 1, so the main receipt is renamed with suffix " - 1" and the first new receipt
     * gets " - 2".
     */
    private var receiptCount = 1
    private var selectedMainReceipt: OpenBillReceipt? = null
    /**
     * Holds the main receipt's items after sub-item expansion; SplitItems and SaveSplit both
     * receive it.
     */
    private val originalItems = ArrayList<ReceiptItem1>()

    /**
     * These two fields hold the target state that isMoveEnable reads.
     */
    private var enableReceipts = false
    private var selectedMainInvoiceNumber = ""
    private var receiptsEnableListener: ReceiptsEnableListener? = null

    /**
     * Set on the IO thread before the first new receipt has been added on the main thread.
     */
    var initiationDone = false
    @JvmField
    val splitReceipts = ArrayList<SplitReceiptWrapper>()
    val selectedItems = ArrayList<ReceiptItem1>()

    /**
     * Once splitDismiss cancels this scope, later launches in save do not run their body.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        // addInitialReceipt must finish before createReceipt, which dereferences
        // selectedMainReceipt. After init there are two receipts: the renumbered main one and an
        // empty new one. createReceipt runs on the main thread, where the adapter reads the lists
        // and the listener touches views.
        coroutineScope.launch {
            addInitialReceipt(originalReceipt)
            withContext(Dispatchers.Main) { createReceipt() }
        }
    }

    private suspend fun addInitialReceipt(originalReceipt: OpenBillReceipt) {
        // Every later step dereferences this with !!, so a missing stored receipt throws here in
        // the coroutine.
        selectedMainReceipt = DataBase2.getKOTByMainInvoiceNumber(originalReceipt.mainInvoiceNumber)

        val receiptWrapper = SplitReceiptWrapper()
        receiptWrapper.receipt = selectedMainReceipt
        splitReceipts.add(receiptWrapper)
        // Totals are taken before renumbering and before quantities are split into single units.
        calculateTotals(receiptWrapper)

        // This call also sets invoiceNumber, so the next lines name and number the main receipt
        // from the new id.
        val mainInvoiceId = generateInvoiceNumber()

        selectedMainReceipt!!.receiptName = generateReceiptName()
        selectedMainReceipt!!.mainInvoiceNumber = getMainInvoiceNumberString()

        if (isKOTEnabled()) {
            kotNumber = mainInvoiceId.kotId
            kotNumberString = mainInvoiceId.kotNumber
            createKOTNumberString()
        }

        // Must follow the renumbering above, because each item is stamped with the main receipt's
        // current mainInvoiceNumber.
        createSubItems()
        originalItems.addAll(selectedMainReceipt!!.receiptItemList)

        // Advancing the counters here gives the first createReceipt the next invoice, KOT and name
        // suffix.
        invoiceNumber++
        kotNumber++
        receiptCount++

        initiationDone = true
        withContext(Dispatchers.Main) {
            receiptsEnableListener?.initSplitDone()
        }
    }

    fun addSelectedItem(selectedItem: ReceiptItem1) {
        selectedItems.add(selectedItem)
        receiptsStateChangeAdd(selectedItem)
    }

    fun removeSelectedItem(selectedItem: ReceiptItem1?) {
        selectedItems.remove(selectedItem)
        receiptsStateChangeRemove()
    }

    /**
     * SplitItems moves the selection into toReceipt, and only that receipt's totals are recomputed
     * here.
     */
    fun moveItems(toReceipt: SplitReceiptWrapper) {
        val splitItems = SplitItems(selectedItems, toReceipt.receipt, splitReceipts, originalItems, selectedMainReceipt)
        splitItems.split()

        calculateTotals(toReceipt)
        selectedItems.clear()
        notifyDisableAllReceipts()
    }

    /**
     * Header, customer, employee and channel fields are copied from the main receipt, while
     * number, KOT string and name come from the shared counters.
     */
    fun createReceipt(): SplitReceiptWrapper {
        val receipt = OpenBillReceipt()

        receipt.mainInvoiceNumber = getMainInvoiceNumberString()
        receipt.kotNumber = kotNumberString
        receipt.invoiceNumber = invoiceNumber
        receipt.receiptName = generateReceiptName()
        receipt.billType = selectedMainReceipt!!.billType

        receipt.originalLicenseKey  = selectedMainReceipt!!.originalLicenseKey
        receipt.orderType = selectedMainReceipt!!.orderType
        receipt.customer = selectedMainReceipt!!.customer
        receipt.assignEmployee = selectedMainReceipt!!.assignEmployee
        receipt.employeeAssigned = selectedMainReceipt!!.employeeAssigned
        receipt.dateTime = selectedMainReceipt!!.dateTime

        receipt.eComChannelWiseOrder = selectedMainReceipt!!.eComChannelWiseOrder
        receipt.seteComChannelChannelCode(selectedMainReceipt!!.geteComChannelChannelCode())
        receipt.eComSystemUniqueId = selectedMainReceipt!!.eComSystemUniqueId
        receipt.eComReferenceNumber = selectedMainReceipt!!.eComReferenceNumber
        receipt.eComReferenceId = selectedMainReceipt!!.eComReferenceId

        receipt.numberOfQty = selectedMainReceipt!!.numberOfQty
        receipt.cashier = selectedMainReceipt!!.cashier

        // Each charge is rebuilt with ItemTax(it) and given the new receipt's invoice number.
        receipt.fixedCharges = cloneItemTaxList(
            selectedMainReceipt!!.fixedCharges,
            receipt.mainInvoiceNumber
        )
        receipt.dualFixedCharges = cloneItemTaxList(
            selectedMainReceipt!!.dualFixedCharges,
            receipt.mainInvoiceNumber
        )

        val splitReceiptWrapper = SplitReceiptWrapper()
        splitReceiptWrapper.receipt = receipt
        splitReceipts.add(splitReceiptWrapper)

        // During init the selection is empty, so that receipt starts with no items.
        if (selectedItems.isNotEmpty()) {
            val splitItems =
                SplitItems(selectedItems, receipt, splitReceipts, originalItems, selectedMainReceipt)
            splitItems.split()
        }

        calculateTotals(splitReceiptWrapper)

        selectedItems.clear()
        receiptCount++
        invoiceNumber++
        kotNumber++
        createKOTNumberString()

        notifyDisableAllReceipts()

        return splitReceiptWrapper
    }

    /**
     * mapModels runs first so the totals read next match the current items; the !! operands throw
     * if the receipt or its wrapper is null.
     */
    fun calculateTotals(receiptWrapper: SplitReceiptWrapper) {
        receiptWrapper.receipt?.receiptWrapper?.mapModels()

        val invoiceGrossTotal = receiptWrapper.receipt?.receiptWrapper?.receiptGrandTotal
        val discount = receiptWrapper.receipt?.receiptWrapper?.totalLineDiscount!! +
                receiptWrapper.receipt?.receiptWrapper?.totalReceiptDiscount!!
        val tax = receiptWrapper.receipt?.receiptWrapper?.totalItemsTax
        val includedTax = receiptWrapper.receipt?.receiptWrapper?.totalIncludeInPriceTax
        // For example, 5 of added-to-price tax and 2 of fixed charges give 7.
        val taxWithoutIncluded = receiptWrapper.receipt?.receiptWrapper?.totalAddedToThePriceTax!! +
                receiptWrapper.receipt?.receiptWrapper?.totalFixedCharge!!

        receiptWrapper.invoiceTotal = invoiceGrossTotal
        receiptWrapper.discount = discount
        receiptWrapper.tax = tax
        receiptWrapper.includedTax = includedTax
        receiptWrapper.taxWithoutIncluded = taxWithoutIncluded
    }

    fun save(listener: SaveSplit.SaveSplitListener?) {
        coroutineScope.launch {
            val saveSplit = SaveSplit(
                context,
                dataBase,
                profileData,
                uname,
                splitReceipts,
                originalReceipt,
                originalItems,
                listener
            )
            saveSplit.save()
        }
    }

    // Breaks whole-number quantities above one into separate single-quantity items
    private fun createSubItems() {
        val receiptItems = ArrayList(selectedMainReceipt!!.receiptItemList)
        val finalItemList = ArrayList<ReceiptItem1>()

        for (i in receiptItems.indices) {
            val parent = receiptItems[i]

            // Quantity 3 passes, and the loop runs while q is below 2, making two copies; with the
            // parent reset to 1, that is three one-unit lines. A quantity of 2.5 or 1.0 stays as
            // one line.
            if (parent.selectedQuantity > 1.0 && Utility.isWholeNumber(parent.selectedQuantity)) {
                val subItems = ArrayList<ReceiptItem1>()
                var q = 0.0

                while (q < parent.selectedQuantity - 1) {
                    val subItem = ReceiptItem1(parent)
                    // Must run while the parent still has its full quantity, since value discounts
                    // are divided by it: 9 over quantity 3 gives 3 per copy.
                    setSubDiscountValues(subItem, parent)

                    subItem.selectedQuantity = 1.0
                    subItem.mainInvoiceNumber = selectedMainReceipt!!.mainInvoiceNumber
                    subItem.comboItemList = parent.comboItemList
                    subItems.add(subItem)
                    q++
                }

                // subItems is never empty here, since a whole quantity above one yields at least
                // one copy; the parent takes the per-unit value, 3 in the example above.
                changeMainItemDiscountValue(subItems[0], parent)
                parent.selectedQuantity = 1.0
                parent.mainInvoiceNumber = selectedMainReceipt!!.mainInvoiceNumber

                finalItemList.add(parent)
                finalItemList.addAll(subItems)
            } else {
                parent.mainInvoiceNumber = selectedMainReceipt!!.mainInvoiceNumber
                finalItemList.add(parent)
            }

        }

        selectedMainReceipt!!.receiptItemList.clear()
        selectedMainReceipt!!.receiptItemList.addAll(finalItemList)
    }

    private fun setSubDiscountValues(childItem: ReceiptItem1, parentItem: ReceiptItem1) {
        for (i in parentItem.discountList.indices) {
            val parentDiscount = parentItem.discountList[i]

            if (parentDiscount.discountRecordType == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT) {

                if (parentDiscount.discountType == Discount1.DISCOUNT_TYPE_VALUE) {
                    val discountValue = parentDiscount.discountValue
                    val reducedValue = discountValue / parentItem.selectedQuantity
                    // Relies on the copy's discount list having the same order as the parent's,
                    // because index i is used on both.
                    childItem.discountList[i].discountValue = reducedValue
                }

            }
        }
    }

    private fun changeMainItemDiscountValue(childItem: ReceiptItem1, parentItem: ReceiptItem1) {
        for (i in childItem.discountList.indices) {
            val parentDiscount = childItem.discountList[i]

            if (parentDiscount.discountRecordType == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT) {

                if (parentDiscount.discountType == Discount1.DISCOUNT_TYPE_VALUE) {
                    val discountValue = parentDiscount.discountValue
                    parentItem.discountList[i].discountValue = discountValue
                }

            }
        }
    }

    /**
     * A null source gives an empty list rather than null.
     */
    private fun cloneItemTaxList(source: List<ItemTax>?, mainInvoiceNumber: String?): List<ItemTax> {
        val destination = ArrayList<ItemTax>()

        source?.forEach {
            val clone = ItemTax(it)
            clone.mainInvoiceNumber = mainInvoiceNumber
            destination.add(clone)
        }

        return destination
    }

    private fun getMainInvoiceNumberString(): String {
        return ProfileData.getInstance().terminalId + invoiceNumber
    }

    private fun createKOTNumberString() {
        kotNumberString = ProfileData.getInstance().terminalId + kotNumber
    }

    fun generateInvoiceNumber(): MainInvoiceId {
        val mainInvoiceId = DataBase2.makeTempInvoiceNumber()
        invoiceNumber = mainInvoiceId.invoiceId

        return mainInvoiceId
    }

    private fun isKOTEnabled(): Boolean {
        // A non-empty KOT number on the loaded main receipt is what turns KOT numbering on.
        return selectedMainReceipt!!.kotNumber.isNotEmpty()
    }

    fun generateReceiptName(): String {
        return originalReceipt.receiptName + " - " + receiptCount
    }

    fun setReceiptsEnableListener(receiptsEnableListener: ReceiptsEnableListener?) {
        this.receiptsEnableListener = receiptsEnableListener
    }

    private fun receiptsStateChangeAdd(selectedItem: ReceiptItem1) {
        // A selection spread over more than one invoice number enables every receipt; otherwise
        // only receipts other than the items' own become targets.
        if (selectedItems.size > 1) {
            for (selectedItem1 in selectedItems) {
                if (selectedItem1.mainInvoiceNumber != selectedItem.mainInvoiceNumber) {
                    notifyEnableAllReceipts()
                    return
                }
            }
        }
        notifyEnableSpecificReceipts(selectedItem)
    }

    /**
     * The target state is rebuilt from the first remaining item, and an empty selection disables
     * everything.
     */
    private fun receiptsStateChangeRemove() {
        if (selectedItems.isEmpty()) {
            notifyDisableAllReceipts()
        } else {
            val first = selectedItems[0]

            if (selectedItems.size > 1) {
                for (item in selectedItems) {
                    if (item.mainInvoiceNumber != first.mainInvoiceNumber) {
                        notifyEnableAllReceipts()
                        return
                    }
                }
            }
            notifyEnableSpecificReceipts(first)
        }
    }

    /**
     * With items selected from invoice X, receipt X returns false and the others true; after
     * enableAll the stored number is empty, so every receipt with a non-empty number returns true.
     */
    fun isMoveEnable(mainInvoiceNumber: String?): Boolean {
        return enableReceipts && selectedMainInvoiceNumber != mainInvoiceNumber
    }

    private fun notifyEnableSpecificReceipts(selectedItem: ReceiptItem1) {
        enableReceipts = true
        selectedMainInvoiceNumber = selectedItem.mainInvoiceNumber

        receiptsEnableListener?.enableReceiptsToMove(selectedItem.mainInvoiceNumber)
    }

    private fun notifyDisableAllReceipts() {
        enableReceipts = false
        selectedMainInvoiceNumber = ""
        receiptsEnableListener?.disableAllReceipts()
    }

    private fun notifyEnableAllReceipts() {
        enableReceipts = true
        selectedMainInvoiceNumber = ""
        receiptsEnableListener?.enableAllReceipts()
    }

    fun splitDismiss() {
        coroutineScope.cancel()
    }

    /**
     * initSplitDone is called on the main thread; the other callbacks fire on whichever thread
     * changes the selection or moves items.
     */
    interface ReceiptsEnableListener {
        fun enableReceiptsToMove(parentMainInvoiceNumber: String)
        fun enableAllReceipts()
        fun disableAllReceipts()
        fun initSplitDone()
    }
}
