/*
 * Sends a KOT for one order to each entry in kotPrinterList. PRINTER entries get a text receipt
 * built from a header, the items and the order note. WIFI_DISPLAY entries get a request built by
 * KDSRequestBuilder and sent by OrderSender. sendKOTData or cancelKOTData splits the list into two
 * queues and drains both at once: each print job starts the next from its endPrinting callback,
 * and each display send starts the next once its result is handled on the main thread. Every
 * result goes through handlePrintResult, which stores it and raises kotFinishCount; reaching the
 * list size fires the finished listener, plus the failed listener if any device failed.
 */
package com.norvenex.openBills

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.Feature
import com.norvenex.models.KOTReceipt
import com.norvenex.models.ReceiptItem1
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods
import com.norvenex.printers.epson.EpsonPrinterHelper
import com.norvenex.printers.paxgl.PaxGLHelper
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.PrintString
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.norvenex.wifi_displays.kot_display.KDSRequestBuilder
import com.valvovo.core.util.kdsConnectionHandler.OrderDispatchResponse
import com.valvovo.core.util.kdsConnectionHandler.OrderSender

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dranetia.NCPOS.R

/**
 * Queues, counters and listeners belong to one run. Set the listener properties before calling
 * sendKOTData or cancelKOTData, because they are read at the moment the last device reports.
 */
open class MakeKOTReceiptKT(
    private val context: Context,
    private val dataBase: DataBase,
    private val kotPrinterList: List<ExternalPrinterAdapter>,
    private val orderStatus: OrderStatus,
    private val printHistoryListId: Int,
    private val callingFrom: String
) {

    /**
     * In getKOTPrinterJson only EDIT and CANCELED_PICKME select the new and cancel item lists;
     * every other value keeps the default list.
     */
    enum class OrderStatus {
        DEFAULT, ECOM, PICKME, CANCELED_PICKME, EDIT, CANCEL
    }

    /**
     * Assigned in initPrinter when the printer is PaxGL; processNextPrint hands its bitmap to the
     * print job.
     */
    private var paxGLHelper: PaxGLHelper? = null
    /**
     * Rebuilt in initPrinter before each receipt is built, so header and item formatting target
     * the printer now being processed. Displays do not use it.
     */
    private var receiptPrintBuild: ReceiptBuildUtils? = null
    /**
     * PRINTER entries waiting to print; processNextPrint removes one per job.
     */
    private val printQueue: Queue<ExternalPrinterAdapter> = LinkedList()
    /**
     * WIFI_DISPLAY entries waiting to be sent; processNextKOTDisplayList removes one per send.
     */
    private val WIFIDisplayQueue: Queue<ExternalPrinterAdapter> = LinkedList()
    /**
     * Counts failed results from both printers and displays. showFailedKOT reports only when this
     * is above zero after every device has finished.
     */
    private var kotErrorCount = 0

    private val kdsOrderSender = OrderSender()
    /**
     * Uses a SupervisorJob on IO, so a failing send coroutine does not cancel the scope for later
     * displays.
     */
    private val kdsDispatchScope =
        kotlinx.coroutines.CoroutineScope(
            kotlinx.coroutines.SupervisorJob() +
                    kotlinx.coroutines.Dispatchers.IO
        )
    private val dispatchedKdsRequests = HashSet<String>()

    /**
     * Passed to KDSRequestBuilder when display requests are built.
     */
    protected val gson: Gson = Gson()
    protected val TAG: String = "MakeKOTReceiptKT"

    /**
     * Sets up brand helpers before the receipt is built. EPSON printers get the shared Epson
     * helper initialised with the device address. PaxGL printers get a new PaxGLHelper, which
     * ReceiptBuildUtils receives and whose bitmap is later attached to the job.
     */
    private fun initPrinter(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName == "EPSON") {
            EpsonPrinterHelper.getInstance()
                .init(context, externalPrinter.deviceAddress, externalPrinter)
        }
        val isPaxGL: Boolean = PrinterCommonMethods.getPaxGLReceiptPrinterAvailable(externalPrinter)
        if (isPaxGL) {
            paxGLHelper = PaxGLHelper(context, externalPrinter)
        }
        receiptPrintBuild = ReceiptBuildUtils(
            context, paxGLHelper, externalPrinter, null,
            Constant.RECEIPT_HARD_COPY
        )
    }

    /**
     * Does the same queue setup as sendKOTData. What the ticket shows comes from orderStatus and
     * the receipt data, not from which entry point was called.
     */
    fun cancelKOTData() {
        createCancelKOTPrint()
    }

    fun sendKOTData() {
        createKOTPrint()
    }

    private fun createCancelKOTPrint() {
        dispatchedKdsRequests.clear()
        for (externalPrinter in kotPrinterList) {
            createQueue(externalPrinter)
        }
        // Printers and displays run as two independent chains at the same time, and both feed the
        // shared kotFinishCount.
        processNextPrint()
        processNextKOTDisplayList()
    }

    private fun createKOTPrint() {
        dispatchedKdsRequests.clear()
        for (externalPrinter in kotPrinterList) {
            createQueue(externalPrinter)
        }
        processNextPrint()
        processNextKOTDisplayList()
    }

    /**
     * An entry joins at most one queue. Entries of any other deviceType are queued nowhere.
     */
    private fun createQueue(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.deviceType == Constant.PRINTER) {
            printQueue.add(externalPrinter)
        }
        if (externalPrinter.deviceType == Constant.WIFI_DISPLAY) {
            WIFIDisplayQueue.add(externalPrinter)
        }
    }

    /**
     * Prints one queued printer. The PrintString endPrinting override calls this method again, so
     * jobs run one after another; an empty queue ends the chain.
     */
    internal fun processNextPrint() {
        if (!printQueue.isEmpty()) {
            var externalPrinter: ExternalPrinterAdapter? = printQueue.poll()
            if (externalPrinter != null) {
                initPrinter(externalPrinter)
                var receiptToPrint: String
                // getKOTPrinterJson returns the same object it receives, so this name and
                // externalPrinter refer to one adapter carrying the trimmed receipt.
                val finalExternalPrinter = externalPrinter
                // A positive history id prints the receipt as stored, without trimming item lists
                // by orderStatus.
                if (this.printHistoryListId > 0) {
                    receiptToPrint = getKOTReceipt(externalPrinter.getKotReceipt())
                } else {
                    externalPrinter = getKOTPrinterJson(externalPrinter)
                    receiptToPrint = getKOTReceipt(externalPrinter.getKotReceipt())
                }

                // Wraps the single receipt string in a one-element list. Overriding endPrinting is
                // what advances the queue.
                val printString: PrintString = object : PrintString(
                    context, ArrayList(
                        mutableListOf<String?>(
                            receiptToPrint
                        )
                    ), externalPrinter, 2
                ) {
                    override fun endPrinting() {
                        processNextPrint()
                    }
                }
                // Both outcomes record the result and raise kotFinishCount through
                // handlePrintResult. A failure raises kotErrorCount first, so showFailedKOT
                // already sees it if this was the last device.
                printString.setPrintFinishListener(object : PrintString.PrintFinishListener {
                    override fun onSuccess() {
                        handlePrintResult(
                            Constant.KOT_PRINT_SUCCESS,
                            finalExternalPrinter, dataBase, callingFrom
                        )
                    }

                    override fun onFailed() {
                        kotErrorCount += 1
                        handlePrintResult(
                            Constant.KOT_PRINT_FAILED,
                            finalExternalPrinter, dataBase, callingFrom
                        )
                    }
                })
                printString.setKey("KOT_NUMBER", externalPrinter.getKotReceipt().kotNumber)
                // Null unless a PaxGL helper has been created.
                printString.setReceiptBitMap(paxGLHelper?.getBitmap())
                // Starts the job. Results arrive through the listener and the endPrinting override
                // above.
                printString.configPrinter()
            }
        }
    }

    /**
     * Sends one queued display and moves to the next only after that send's result has been
     * handled, so displays are contacted one at a time. When the KOT display feature is off, the
     * else branch empties the queue without sending anything.
     */
    internal fun processNextKOTDisplayList() {
        if (dataBase.getFeature(Feature.featureKOTDisplay)) {
            if (!WIFIDisplayQueue.isEmpty()) {
                val finalExternalPrinter0 = WIFIDisplayQueue.poll()
                if (finalExternalPrinter0 == null) return

                // Apply same JSON preparation as printer path
                val externalPrinter: ExternalPrinterAdapter = if (printHistoryListId > 0) {
                    finalExternalPrinter0
                } else {
                    getKOTPrinterJson(finalExternalPrinter0)
                }

                // Resolve deviceId and address; fail when both are missing

                val deviceId = externalPrinter.deviceId?.takeUnless { it.isBlank() }
                // Blank values count as missing. For example, a deviceId of spaces and an empty
                // address both become null, and the entry fails below.
                val ip = externalPrinter.deviceAddress?.takeUnless { it.isBlank() }
                // Failing here still counts the entry as finished, then moves straight on to the
                // next display.
                if (deviceId.isNullOrEmpty() && ip.isNullOrEmpty()) {
                    kotErrorCount++
                    handlePrintResult(
                        Constant.KOT_PRINT_FAILED,
                        externalPrinter,
                        dataBase,
                        callingFrom
                    )
                    processNextKOTDisplayList()
                    return
                }

                // Unlike printers, displays get a request built from the adapter rather than the
                // text from getKOTReceipt.
                val builder = KDSRequestBuilder(context, gson)
                val request = builder.build(externalPrinter)

                kdsDispatchScope.launch {
                    // ip may be null when only deviceId is set; the adapter itself is passed along
                    // too.
                    val result = kdsOrderSender.sendOrder(
                        ip,
                        externalPrinter,
                        request,
                        context,
                        dataBase
                    )
                    // Results are handled on Main, so the database write, the listener checks and
                    // the call for the next display all start from the main thread.
                    withContext(kotlinx.coroutines.Dispatchers.Main) {
                        result.onSuccess { response: OrderDispatchResponse ->
                            handlePrintResult(
                                Constant.KOT_PRINT_SUCCESS,
                                externalPrinter,
                                dataBase,
                                callingFrom
                            )
                            Log.d(TAG, "_sendKotDisplayUpdates_ onSentWithSuccess")
                        }
                        result.onFailure {
                            kotErrorCount++
                            handlePrintResult(
                                Constant.KOT_PRINT_FAILED,
                                externalPrinter,
                                dataBase,
                                callingFrom
                            )
                            Log.d(TAG, "_sendKotDisplayUpdates_ onFailed")
                        }
                        // Runs after either outcome, so one failed display does not stop the rest.
                        processNextKOTDisplayList()
                    }
                }
            }
        } else if (WIFIDisplayQueue.poll() != null) {
            // With the feature off a display is not sent, but it still counts as finished.
            kotFinishCount += 1
            // A drained display can be the one that brings the count up to the list size, so both
            // listener checks run here too.
            onAllKOTFinished()
            showFailedKOT()
            processNextKOTDisplayList()
        }
    }

    /**
     * Trims the receipt to the items this order status should show. The lists are written back
     * onto the adapter's own KOTReceipt, so the change stays on the adapter and is what
     * handlePrintResult serialises. Example: a receipt with 3 default, 2 new and 1 cancel items
     * becomes 0, 2 and 1 with EDIT, and 3, 0 and 0 with DEFAULT.
     */
    private fun getKOTPrinterJson(
        externalPrinter: ExternalPrinterAdapter
    ): ExternalPrinterAdapter {
        val defaultItemList = ArrayList<ReceiptItem1>()
        val newItemList = ArrayList<ReceiptItem1>()
        val cancelItemList = ArrayList<ReceiptItem1>()

        if (orderStatus == OrderStatus.DEFAULT
            || orderStatus == OrderStatus.CANCEL
            || orderStatus == OrderStatus.ECOM
            || orderStatus == OrderStatus.PICKME
        ) {
            for (item in externalPrinter.getKotReceipt().defaultItemList) {
                defaultItemList.add(item)
            }
        } else {
            for (item in externalPrinter.getKotReceipt().newItemList) {
                newItemList.add(item)
            }
            for (item in externalPrinter.getKotReceipt().cancelItemList) {
                cancelItemList.add(item)
            }
        }
        // Lists not filled above are replaced with empty ones rather than left as they were.
        externalPrinter.getKotReceipt().defaultItemList = defaultItemList
        externalPrinter.getKotReceipt().newItemList = newItemList
        externalPrinter.getKotReceipt().cancelItemList = cancelItemList
        return externalPrinter
    }

    /**
     * Joins the header and item text for one receipt; PrintString prints this string.
     */
    private fun getKOTReceipt(kotReceipt: KOTReceipt?): String {
        val receiptBuilder = java.lang.StringBuilder()
        receiptBuilder.append(if (kotReceipt != null) getHeader(kotReceipt) else null)
        receiptBuilder.append(if (kotReceipt != null) getItemList(kotReceipt) else null)
        Log.d(TAG, "_getKOTReceipt_: $receiptBuilder")
        return receiptBuilder.toString()
    }

    /**
     * styleEnable picks the layout. With 2, the reprint title, title, number, receipt name, table,
     * customer and phone are centred in size 3 bold. With 1, they print plainly and labelled
     * customer lines follow the date. Any other value prints them plainly with no customer
     * details. Date, staff, target and order type follow in every style.
     */
    private fun getHeader(kotReceipt: KOTReceipt): String {
        val headerBuilder = java.lang.StringBuilder()
        Log.d(TAG, "_getHeader_styleEnable " + kotReceipt.styleEnable)

        if (kotReceipt.styleEnable == 2) {
            headerBuilder.append(
                receiptPrintBuild?.print(
                    kotReceipt.titleReprint,
                    ReceiptBuildUtils.Align.CENTER,
                    ReceiptBuildUtils.TextSize.SIZE_3,
                    ReceiptBuildUtils.TextStyle.BOLD
                )
            )
            headerBuilder.append(
                receiptPrintBuild?.print(
                    kotReceipt.title,
                    ReceiptBuildUtils.Align.CENTER,
                    ReceiptBuildUtils.TextSize.SIZE_3,
                    ReceiptBuildUtils.TextStyle.BOLD
                )
            )
            // The number gets a # prefix, so kotNumber 12 prints #12.
            if (kotReceipt.kotNumber.length > 0) {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        "#" + kotReceipt.kotNumber,
                        ReceiptBuildUtils.Align.CENTER,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            }
            if (kotReceipt.receiptName != null && kotReceipt.receiptName.length > 0) {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        kotReceipt.receiptName,
                        ReceiptBuildUtils.Align.CENTER,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            }
            if (kotReceipt.tableName != null && kotReceipt.tableName.length > 0) {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        kotReceipt.tableName,
                        ReceiptBuildUtils.Align.CENTER,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            }
            if (kotReceipt.customerName != null && kotReceipt.customerName.length > 0) {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        kotReceipt.customerName,
                        ReceiptBuildUtils.Align.CENTER,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            }

            // The phone line is left out when it is empty and also when it equals the literal
            // xxxx-xxxxxxx.
            if ((kotReceipt.customerPhoneNumber != null) &&
                (kotReceipt.customerPhoneNumber.length > 0) && (kotReceipt.customerPhoneNumber != "xxxx-xxxxxxx")
            ) {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        kotReceipt.customerPhoneNumber,
                        ReceiptBuildUtils.Align.CENTER,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            }
        } else {
            headerBuilder.append(receiptPrintBuild?.print(kotReceipt.titleReprint))
            headerBuilder.append(receiptPrintBuild?.print(kotReceipt.title))
            if (kotReceipt.kotNumber.length > 0) {
                headerBuilder.append(receiptPrintBuild?.print("#" + kotReceipt.kotNumber))
            }
            if (kotReceipt.receiptName != null && kotReceipt.receiptName.length > 0) {
                headerBuilder.append(receiptPrintBuild?.print(kotReceipt.receiptName))
            }
            if (kotReceipt.tableName != null && kotReceipt.tableName.length > 0) {
                headerBuilder.append(receiptPrintBuild?.print(kotReceipt.tableName))
            }
        }

        headerBuilder.append(receiptPrintBuild?.divider())
        // dateTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and printed in the profile's
        // dateTimeFormat.
        headerBuilder.append(
            receiptPrintBuild?.print(
                Utility.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    ProfileData.getInstance().dateTimeFormat,
                    kotReceipt.dateTime
                )
            )
        )

        // Style 1 shows customer details here as labelled lines instead of in the large block.
        // listOfNotNull keeps only the lines that were built, so an empty name plus an
        // xxxx-xxxxxxx phone adds nothing.
        if (kotReceipt.styleEnable == 1) {
            val customerNameLine: String? =
                if (kotReceipt.customerName.length > 0) {
                    context.getString(R.string.make_kot_receipt_cust_name) + ": " + kotReceipt.customerName
                } else null

            val customerPhoneLine: String? =
                if ((kotReceipt.customerPhoneNumber.length > 0) && (kotReceipt.customerPhoneNumber != "xxxx-xxxxxxx"))
                    context.getString(R.string.make_kot_receipt_phone_number) + ": " + kotReceipt.customerPhoneNumber
                else null

            val linesToPrint = listOfNotNull(customerNameLine, customerPhoneLine)
            for (line in linesToPrint) {
                headerBuilder.append(receiptPrintBuild?.print(line))
            }
        }

        headerBuilder.append(
            receiptPrintBuild?.print(
                context.getString(R.string.make_kot_receipt_print_cashier_name) + ": " + kotReceipt.cashierName
            )
        )

        // Other staff is skipped when it is empty or NA.
        if (kotReceipt.otherStaff != null && kotReceipt.otherStaff.length > 0 && kotReceipt.otherStaff != "NA") {
            headerBuilder.append(
                receiptPrintBuild?.print(
                    context.getString(R.string.make_kot_receipt_print_str_other_staff) + ": " + kotReceipt.otherStaff
                )
            )
        }

        headerBuilder.append(
            receiptPrintBuild?.print(
                context.getString(R.string.make_kot_receipt_kot_target) + ": " + kotReceipt.kotTargetName
            )
        )

        // The order type gets its own section opened by a divider: large and bold in style 2,
        // centred otherwise. An empty or NA value leaves the section out.
        if (kotReceipt.orderType != null && kotReceipt.orderType.length > 0 && kotReceipt.orderType != "NA") {
            headerBuilder.append(receiptPrintBuild?.divider())
            if (kotReceipt.styleEnable == 2) {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        kotReceipt.orderType,
                        ReceiptBuildUtils.Align.CENTER,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            } else {
                headerBuilder.append(
                    receiptPrintBuild?.print(
                        kotReceipt.orderType,
                        ReceiptBuildUtils.Align.CENTER
                    )
                )
            }
        }
        // Closing divider between the header and the first item.
        headerBuilder.append(receiptPrintBuild?.divider())

        return headerBuilder.toString()
    }

    /**
     * Prints the lists in a fixed order: default, new, cancel, then the order note. After
     * getKOTPrinterJson, either the default list or the new and cancel lists are empty. With a
     * positive history id, all three stored lists print as they are.
     */
    private fun getItemList(kotReceipt: KOTReceipt): String {
        val itemBuilder = java.lang.StringBuilder()
        for (receiptItem1 in kotReceipt.defaultItemList) {
            itemBuilder.append(getItem(kotReceipt, receiptItem1))
        }
        for (receiptItem1 in kotReceipt.newItemList) {
            itemBuilder.append(getItem(kotReceipt, receiptItem1))
        }
        for (receiptItem1 in kotReceipt.cancelItemList) {
            itemBuilder.append(getItem(kotReceipt, receiptItem1))
        }
        itemBuilder.append(getDescription(kotReceipt))
        return itemBuilder.toString()
    }

    /**
     * Builds one item block: the quantity and name line, then one line per combo entry, one per
     * modifier, and the KOT note and item remark if present, ending with a divider. In style 2
     * every line is left-aligned, size 3 and bold. For example, a modifier with quantity 1 named
     * Cheese prints + 1 x Cheese.
     */
    private fun getItem(kotReceipt: KOTReceipt, receiptItem1: ReceiptItem1): String {
        val itemBuilder = java.lang.StringBuilder()
        var itemName = Utility.getDecimalPlaceQty(receiptItem1.getSelectedQuantity()) + " x " + receiptItem1.getProductName()
        // Items with the edit-cancel KOT status get (Cancel) appended to their name line.
        if (receiptItem1.getKotStatus() == ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL) {
            itemName += " (Cancel)"
        }
        if (kotReceipt.styleEnable == 2) {
            itemBuilder.append(
                receiptPrintBuild?.print(
                    itemName,
                    ReceiptBuildUtils.Align.LEFT,
                    ReceiptBuildUtils.TextSize.SIZE_3,
                    ReceiptBuildUtils.TextStyle.BOLD
                )
            )
        } else {
            itemBuilder.append(receiptPrintBuild?.print(itemName))
        }

        for (comboItem in receiptItem1.getComboItemList()) {
            // Combo and modifier quantities go through toInt(), while the item quantity goes
            // through Utility.getDecimalPlaceQty. A combo named Fries with quantity 1 prints -
            // Fries (1).
            val comboLine = "- " + comboItem.getComboName() + " (" + comboItem.getSeparateItemQty().toInt() + ")"
            if (kotReceipt.styleEnable == 2) {
                itemBuilder.append(
                    receiptPrintBuild?.print(
                        comboLine,
                        ReceiptBuildUtils.Align.LEFT,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            } else {
                itemBuilder.append(receiptPrintBuild?.print(comboLine))
            }
        }
        for (modifier in receiptItem1.getModifierList()) {
            val modLine = "+ " + modifier.getQty().toInt() + " x " + modifier.getName()
            if (kotReceipt.styleEnable == 2) {
                itemBuilder.append(
                    receiptPrintBuild?.print(
                        modLine,
                        ReceiptBuildUtils.Align.LEFT,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            } else {
                itemBuilder.append(receiptPrintBuild?.print(modLine))
            }
        }
        // The KOT note and the item remark both use the * prefix, so they look the same on the
        // ticket.
        if (receiptItem1.getKotNote().length > 0) {
            val kotNoteLine = "* " + receiptItem1.getKotNote()
            if (kotReceipt.styleEnable == 2) {
                itemBuilder.append(
                    receiptPrintBuild?.print(
                        kotNoteLine,
                        ReceiptBuildUtils.Align.LEFT,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            } else {
                itemBuilder.append(receiptPrintBuild?.print(kotNoteLine))
            }
        }
        if (receiptItem1.getItemRemark().length > 0) {
            val kotNoteLine = "* " + receiptItem1.getItemRemark()
            if (kotReceipt.styleEnable == 2) {
                itemBuilder.append(
                    receiptPrintBuild?.print(
                        kotNoteLine,
                        ReceiptBuildUtils.Align.LEFT,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            } else {
                itemBuilder.append(receiptPrintBuild?.print(kotNoteLine))
            }
        }
        itemBuilder.append(receiptPrintBuild?.divider())
        return itemBuilder.toString()
    }

    /**
     * Returns an empty string when there is no order description, so getItemList adds nothing.
     */
    private fun getDescription(kotReceipt: KOTReceipt): String {
        val descBuilder = java.lang.StringBuilder()
        if (kotReceipt.kotDescription.length > 0) {
            val descLine = context.getString(R.string.make_kot_receipt_note_note) + ": " + kotReceipt.kotDescription
            if (kotReceipt.styleEnable == 2) {
                descBuilder.append(
                    receiptPrintBuild?.print(
                        descLine,
                        ReceiptBuildUtils.Align.LEFT,
                        ReceiptBuildUtils.TextSize.SIZE_3,
                        ReceiptBuildUtils.TextStyle.BOLD
                    )
                )
            } else {
                descBuilder.append(receiptPrintBuild?.print(descLine))
            }
        }
        return descBuilder.toString()
    }

    /**
     * Records one device's outcome and advances completion. With a positive history id it only
     * updates that stored entry's status. Otherwise it serialises the adapter's current KOTReceipt
     * to JSON and adds a printer text record with the status and callingFrom. Both queue chains
     * call it once per device they handle.
     */
    internal fun handlePrintResult(
        resultStatus: Int,
        kotPrinter: ExternalPrinterAdapter?,
        dataBase: DataBase,
        callingFrom: String?
    ) {
        if (this.printHistoryListId > 0) {
            dataBase.updateKOTPrinterSuccessFailed(this.printHistoryListId, resultStatus)
        } else {
            // A null adapter skips the record but is still counted as finished below.
            if (kotPrinter != null) {
                val kotReceiptJSON = KOTReceiptJSON()
                val receiptJSON = kotReceiptJSON.kotReceiptToJSON(kotPrinter.getKotReceipt()).toString()
                kotReceiptJSON.addKOTPrinterText(kotPrinter, dataBase, receiptJSON, resultStatus, callingFrom)
            }
        }

        // The listeners fire only when this count equals kotPrinterList.size. Every entry has to
        // be counted exactly once: device types other than PRINTER and WIFI_DISPLAY never report.
        kotFinishCount += 1
        onAllKOTFinished()
        showFailedKOT()
    }

    /**
     * Rises once per reported device. Both listener checks compare it with kotPrinterList.size.
     */
    private var kotFinishCount: Int = 0

    /**
     * Runs after every reported result but only calls the listener when the count equals the list
     * size and at least one device failed. It passes the receiptNumber of the last list entry;
     * with 3 devices, that is the third entry's receipt.
     */
    private fun showFailedKOT() {
        Log.d(
            TAG,
            "showFailedKOT_ kotTaskCount=" + kotPrinterList.size + " kotFinishCount=" + kotFinishCount + " kotErrorCount=" + kotErrorCount
        )
        if (kotPrinterList.size == kotFinishCount && kotErrorCount > 0) {
            if (this.kotFailedListener != null) {
                this.kotFailedListener!!.onFailed(kotPrinterList[kotPrinterList.size - 1]!!.kotReceipt.receiptNumber)
            }
        }
    }

    interface KOTDataSendListener {
        fun onSend()
    }

    var kotDataSendListener: KOTDataSendListener? = null

    /**
     * Called when the count of reported devices reaches the size of kotPrinterList, whether each
     * one succeeded or failed.
     */
    interface AllKOTFinishedListener {
        fun onFinished()
    }

    var allKOTFinishedListener: AllKOTFinishedListener? = null

    /**
     * The listener is read at the moment the count matches. A listener set after that point is not
     * called.
     */
    private fun onAllKOTFinished() {
        if (kotPrinterList.size == kotFinishCount && allKOTFinishedListener != null) {
            allKOTFinishedListener!!.onFinished()
        }
    }

    /**
     * Receives the receipt number taken from the last entry of kotPrinterList.
     */
    interface KOTFailedListener {
        fun onFailed(mainInvoiceNumber: String?)
    }

    var kotFailedListener: KOTFailedListener? = null
}
