/*
 * Finishes a sale in the point-of-sale flow, either as a paid receipt or, for processing type 9,
 * as a customer order saved through executeCOSave. For a receipt, finishReceipt may first show a
 * signature or comment dialog, then saveReceipt writes the receipt in the background and records a
 * centralized invoice id. On success it completes any edited hold or customer-order bill, shows
 * success, prints or sends the KOT, uploads data and updates e-commerce status. All screen work
 * goes through the newest registered Listener, so one must be added and user and dataBase must be
 * set before any finish. ReceiptDynamicData, SingletonReceipt and KOTDynamicData carry the current
 * cart's state between these steps.
 */
package com.norvenex.payment

import android.app.Activity
import android.content.Context
import android.util.Log

import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.api.model.request.ImageUploadRequest
import com.norvenex.dbThread.CreateCOExecutor
import com.norvenex.dbThread.CreateKOTExecutor
import com.norvenex.dbThread.ReceiptFinishExecutor
import com.norvenex.dialog.ESignatureDialog
import com.norvenex.fiscalization.SPFeatures
import com.norvenex.fiscalization.XmlReceipt
import com.norvenex.models.DataSyncStatus
import com.norvenex.models.EComOrderStatus
import com.norvenex.models.InvoiceSignatureModel
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.Receipt1
import com.norvenex.models.SingletonReceipt
import com.norvenex.models.User
import com.norvenex.openBills.MakeKOTReceiptKT
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods
import com.norvenex.util.CommonMethod
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.KOTDynamicData
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import com.norvenex.util.VoucherDB

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so the only instance is the one handed out by getInstance.
 */
class PaymentProcessor private constructor() {
    companion object {
        /**
         * Tag used for every Log call in this class.
         */
        val TAG: String = PaymentProcessor::class.java.name

        /**
         * Volatile makes an instance written under the lock visible to threads that read it
         * without the lock.
         */
        @Volatile
        private var instance: PaymentProcessor? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists. The
         * inner check stops two threads that both saw null from each creating one.
         */
        fun getInstance(): PaymentProcessor {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PaymentProcessor()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Must be assigned before any finish. Its user name is used in customer-order saves,
     * reservation deletes and KOT creation, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User
    /**
     * Must be assigned before finishReceipt, since the KOT printer lookup in saveReceipt always
     * uses it.
     */
    lateinit var dataBase: DataBase
    /**
     * Only the last element is ever called, through listener.last(), so earlier entries are
     * ignored. If the list is empty, the first UI callback throws NoSuchElementException.
     */
    val listener: MutableList<Listener> = ArrayList()
    /**
     * Built on each non-type-9 finish unless a screen set its own, so it keeps the activity,
     * context, currency, value and receipt of the current finish.
     */
    var paymentFinishListener: PaymentFinishListener? = null
    /**
     * Holds the listener this class built. The identity check in finishReceipt uses it to tell its
     * own listener, which is rebuilt on each finish, from one a screen supplied, which is kept.
     */
    private var builtPaymentFinishListener: PaymentFinishListener? = null

    /**
     * Picks the flow from receiptPaymentProcessingType. context must be non-null whenever the
     * built listener shows the signature dialog, because that dialog unwraps it with !!.
     */
    fun finishReceipt(
        activityProvider: (() -> Activity)? = null,
        context: Context?,
        mainInvoiceId: MainInvoiceId,
        receipt: OpenBillReceipt,
        receiptPaymentProcessingType: Int,
        alternativeCurrency: String,
        alternativeValue: Double,
        doClearCart: Boolean,
        showPaymentSuccessDialog: Boolean,
        confirmPaymentFinishListener: ConfirmPaymentFinishListener?,
        fiscalizationCallBack: ((requestCode: String, callback: (qrCodeLink: String) -> Unit) -> Unit)?
    ) {
        // Type 9 skips the signature dialog, the fiscalization callback and the alternative
        // currency. It saves the receipt as an advance customer order with no reservation.
        if (receiptPaymentProcessingType == 9) {
            receipt.setInvoiceNumber(mainInvoiceId.getInvoiceId())
            receipt.setMainInvoiceNumber(mainInvoiceId.mainInvoiceNumber)
            receipt.setReceiptPaymentProcessingType(9)
            executeCOSave(
                receipt,
                true, false, doClearCart, showPaymentSuccessDialog,
                confirmPaymentFinishListener
            )
        } else {
            //init payment finish listener
            if (paymentFinishListener == null || paymentFinishListener === builtPaymentFinishListener) {
                // The activity provider is only invoked here, so it is not called when a screen's
                // listener is set.
                initPaymentFinishListener(
                    activityProvider?.invoke(),
                    context,
                    alternativeCurrency,
                    alternativeValue,
                    receipt
                )
            }
            // This is set before the dialog opens, because the dialog receives the receipt and the
            // signature model below copies this number.
            receipt.setMainInvoiceNumber(mainInvoiceId.mainInvoiceNumber)
            //show e-signature dialog if settings is enabled
            val isSignatureEnable =
                ProfileData.getInstance().isSignature == 1 && dataBase.isShowSignature(1)
            //show comment dialog
            val isCommentEnable = ProfileData.getInstance().receiptComment == 1
            // isShowSignature is only queried when the profile signature flag is 1, because &&
            // short-circuits. The save waits until the dialog calls back.
            if (isSignatureEnable || isCommentEnable) {
                //show e-signature dialog and finish payment
                paymentFinishListener?.showESignatureDialog(
                    receipt,
                    mainInvoiceId,
                    isSignatureEnable
                ) { isConform, billNote, invoiceSignatureModel, imageUploadRequest ->
                    if (isConform) {
                        // The image URL and backend name are blanked, and the model is tied to
                        // this invoice and the current customer before it is attached to the
                        // receipt.
                        if (invoiceSignatureModel != null) {
                            invoiceSignatureModel.imageURL = ""
                            invoiceSignatureModel.backendImageName = ""
                            invoiceSignatureModel.invoiceNumber = receipt.mainInvoiceNumber
                            invoiceSignatureModel.customerID =
                                ReceiptDynamicData.getInstance().customerId
                            receipt.receiptSignature = invoiceSignatureModel
                        }
                        // The note is stored even when only the comment box was shown and no
                        // signature was taken.
                        receipt.billNote = billNote
                        saveReceipt(
                            mainInvoiceId,
                            receipt,
                            alternativeCurrency,
                            alternativeValue,
                            doClearCart,
                            confirmPaymentFinishListener,
                            fiscalizationCallBack
                        )
                    } else {
                        // Cancel still finishes the sale, but without a note or signature. The
                        // empty model passed on cancel is never used.
                        saveReceipt(
                            mainInvoiceId,
                            receipt,
                            alternativeCurrency,
                            alternativeValue,
                            doClearCart,
                            confirmPaymentFinishListener,
                            fiscalizationCallBack
                        )
                    }
                }
            } else {
                //finish payment
                saveReceipt(
                    mainInvoiceId,
                    receipt,
                    alternativeCurrency,
                    alternativeValue,
                    doClearCart,
                    confirmPaymentFinishListener,
                    fiscalizationCallBack
                )
            }
        }
    }

    //saveReceipt
    private fun saveReceipt(
        mainInvoiceId: MainInvoiceId,
        receipt: OpenBillReceipt,
        alternativeCurrency: String,
        alternativeValue: Double,
        doClearCart: Boolean,
        confirmPaymentFinishListener: ConfirmPaymentFinishListener?,
        fiscalizationCallBack: ((requestCode: String, callback: (qrCodeLink: String) -> Unit) -> Unit)?
    ) {
        // Read once to pick the order status. The later edit checks read ReceiptDynamicData again.
        val isEditHoldReceipt = ReceiptDynamicData.getInstance().isEditReceipt
        Log.d(
            TAG,
            "_saveReceipt_getTempInvoiceNumber " + receipt.tempInvoiceNumber + " is_foc: " + receipt.isFoc
        )

        // EDIT or DEFAULT selects which KOT printers are looked up and is passed on to printing
        // and KOT sending.
        val orderStatus =
            if (isEditHoldReceipt) MakeKOTReceiptKT.OrderStatus.EDIT else MakeKOTReceiptKT.OrderStatus.DEFAULT

        receipt.kotNumber = ReceiptDynamicData.getInstance().kotNumber
        // The order type comes from the newest Listener.
        receipt.orderType = listener.last().getSelectedOrderType()
        // Whatever type the caller passed, a saved receipt is stored with processing type 1.
        receipt.receiptPaymentProcessingType = 1
        //set main invoice number to receipt

        receipt.invoiceNumber = mainInvoiceId.getInvoiceId()
        receipt.mainInvoiceNumber =
            mainInvoiceId.mainInvoiceNumber //set main invoice number to receipt
        // The invoice id, main number and sequence all come from the same MainInvoiceId, so the
        // three stay consistent.
        receipt.invoiceNumberReference = mainInvoiceId.getInvoiceSequence()

        //Send after save
        val kotPrinterList = dataBase.getKOTPrinterList(receipt, orderStatus)


        //check receipt is hold receipt
        if (ReceiptDynamicData.getInstance().isEditReceipt) {
            // An edited hold bill keeps its temp number so it stays linked to the held bill. A new
            // sale stores an empty one.
            receipt.tempInvoiceNumber = ReceiptDynamicData.getInstance().tempMainInvoiceNumber
        } else {
            receipt.tempInvoiceNumber = ""
        }

        //set KOT list
        if (ReceiptDynamicData.getInstance().isEditReceipt) {
            // When editing, the KOT items come from DataBase2's pending KOT target; otherwise the
            // whole cart's item list is used.
            Log.d(TAG, "_finishReceipt_isNewOrder 1")
            KOTDynamicData.getInstance()
                .kotReceipt = DataBase2.getKOTReceiptToSendKOTTarget()
        } else {
            Log.d(TAG, "_finishReceipt_isNewOrder 2")
            KOTDynamicData.getInstance().kotReceipt =
                SingletonReceipt.getInstance().receipt.receiptItemList

        }

        //save Receipt to database
        ReceiptFinishExecutor(
            receipt
        ).executeQueryInBackground { queryResultMap ->
            var isSuccess = true
            // Stays 0 unless every query succeeded. A value of 0 or below is treated as a failed
            // save.
            var saveCentralizedInvoiceId = 0
            //get hashMap data key and value
            for ((key, value) in queryResultMap!!) {
                Log.d(
                    TAG,
                    "_finishReceipt_  key = $key Value = $value"
                )
                // A single false value fails the whole save. The loop stops at the first false, so
                // entries after it in iteration order are not logged. For example, with A=true and
                // B=false, isSuccess becomes false once B is reached. A null result map throws at
                // !!.
                if (queryResultMap[key] == false) {
                    isSuccess = false
                    break
                }
            }

            //save centralized invoice id
            if (isSuccess && mainInvoiceId != null) {
                // The centralized invoice id is only recorded after every query has succeeded.
                saveCentralizedInvoiceId =
                    DataBase2.addCentralizedInvoiceId(mainInvoiceId)
            }

            // If either step failed, rows stored under the cart receipt's main invoice number are
            // deleted.
            if (!isSuccess || saveCentralizedInvoiceId <= 0) {
                //remove the records of the failed receipt save
                DataBase2.deleteUnSuccessReceiptItemRecord(
                    SingletonReceipt.getInstance().receipt.mainInvoiceNumber
                )
            }

            // Success requires both a fully true result map and a positive centralized id.
            if (isSuccess && mainInvoiceId != null && saveCentralizedInvoiceId > 0) {

                //check if receipt is hold receipt
                if (ReceiptDynamicData.getInstance().isEditReceipt) {
                    // Copying the temp number back onto the cart receipt matters because
                    // saveFinishKOT makes it that receipt's main invoice number.
                    SingletonReceipt.getInstance().receipt.tempInvoiceNumber =
                        ReceiptDynamicData.getInstance().tempMainInvoiceNumber
                    //Completed the old temp invoice
                    DataBase2.deleteSelectedReservation(
                        user.getUserName(),
                        ReceiptDynamicData.getInstance().tempMainInvoiceNumber,
                        Constant.HOLD_TYPE_OPEN_BILL
                    )
                    // A hold bill is saved again as a completed KOT record. A customer order is
                    // marked complete and linked to the new main invoice number.
                    if (ReceiptDynamicData.getInstance().receiptType == Constant.BILL_TYPE_HOLD) {
                        saveFinishKOT(
                            SingletonReceipt.getInstance().receipt,
                            mainInvoiceId.mainInvoiceNumber,
                            doClearCart
                        )
                    } else if (ReceiptDynamicData.getInstance().receiptType == Constant.BILL_TYPE_CUSTOMER_ORDER) {
                        DataBase2.completeCO(
                            ReceiptDynamicData.getInstance().tempMainInvoiceNumber,
                            mainInvoiceId.mainInvoiceNumber
                        )
                    }
                    // Marks the edited hold bill's upload status through the Listener.
                    listener.last().setHoldReceiptUploadStatus(true)
                }

                //set new order number to list
                if (!SingletonReceipt.getInstance().receipt.isVoucherReceipt) {
                    // The KOT id is consumed only for non-voucher receipts.
                    DataBase2.addKOTNo(ReceiptDynamicData.getInstance().kotId)
                }

                //get printer receipt
                var bill: OpenBillReceipt
                // The bill is read back from storage, from the voucher table or the receipt table,
                // so success, printing and e-com use the saved values.
                if (SingletonReceipt.getInstance().receipt.isVoucherReceipt) {
                    bill =
                        VoucherDB.getVoucherReceiptByMainInvoiceNumber(mainInvoiceId.mainInvoiceNumber)
                } else {
                    bill = DataBase2.getReceiptByMainInvoiceNumber(
                        mainInvoiceId.mainInvoiceNumber
                    )
                }
                // Printing type 1 and the receipt bill type are set on the read-back copy only,
                // not on the stored row.
                bill.receiptPrintingType = 1
                bill.receiptType = Constant.BILL_TYPE_RECEIPT

                // With a fiscalization callback, success, printing, KOT and uploads all wait until
                // the callback returns a QR link. If it never calls back, none of these run.
                if (fiscalizationCallBack != null) {
                    val systemCode =
                        SPFeatures.getInstance().enabledFeatureSystemCode(dataBase)
                    // The enabled feature's system code is passed to the callback as its request
                    // code.
                    fiscalizationCallBack.invoke(systemCode) { fiscalizationQrLink ->
                        showPaymentSuccess(bill, confirmPaymentFinishListener)
                        //print Receipt
                        if (PrinterCommonMethods.isReceiptPrinterAvailable() && PrinterCommonMethods.autoPrintEnable()) {
                            // With auto-print, the KOT printer list and order status go to
                            // printReceipt along with the QR link, instead of being sent here.
                            listener.last().printReceipt(
                                bill,
                                kotPrinterList,
                                orderStatus,
                                alternativeCurrency,
                                alternativeValue,
                                fiscalizationQrLink
                            )
                        } else {
                            // Without auto-print, the cash drawer opens only when a receipt
                            // printer exists and the bill asks for it. The KOT is then sent
                            // directly.
                            if (PrinterCommonMethods.isReceiptPrinterAvailable() && bill.openCashDrawer) {
                                listener.last().openCashDrawer(true)
                            }

                            //send KOT
                            listener.last().sendKOT(
                                kotPrinterList,
                                orderStatus,
                                "FINISH_RECEIPT_WITHOUT_RECEIPT_PRINTER"
                            )

                            //uplode Receipt Data To Cloud
                            if (fiscalizationQrLink.isEmpty()) {
                                // The cloud upload here runs only when the fiscalization QR link
                                // is empty.
                                listener.last().uploadReceiptDataToCloud()
                            }

                            //uplode hold receipt
                            listener.last().uploadHoldCoReceipt(
                                intArrayOf(
                                    DataSyncStatus.NEW_RECORD,
                                    DataSyncStatus.UPLOAD_FAILED_RECORD
                                )
                            )
                        }
                    }
                } else {
                    //show success message
                    showPaymentSuccess(bill, confirmPaymentFinishListener)
                    //print Receipt
                    if (PrinterCommonMethods.isReceiptPrinterAvailable() && PrinterCommonMethods.autoPrintEnable()) {
                        // Same as the fiscal branch, but no QR link is passed and the cloud upload
                        // always runs.
                        listener.last().printReceipt(
                            bill,
                            kotPrinterList,
                            orderStatus,
                            alternativeCurrency,
                            alternativeValue
                        )
                    } else {
                        if (PrinterCommonMethods.isReceiptPrinterAvailable() && bill.openCashDrawer) {
                            listener.last().openCashDrawer(true)
                        }

                        //send KOT
                        listener.last().sendKOT(
                            kotPrinterList,
                            orderStatus,
                            "FINISH_RECEIPT_WITHOUT_RECEIPT_PRINTER"
                        )

                        //uplode Receipt Data To Cloud
                        listener.last().uploadReceiptDataToCloud()

                        //uplode hold receipt
                        listener.last().uploadHoldCoReceipt(
                            intArrayOf(
                                DataSyncStatus.NEW_RECORD,
                                DataSyncStatus.UPLOAD_FAILED_RECORD
                            )
                        )
                    }
                }

                //update ecom status
                if (bill.eComChannelWiseOrder == 1) {
                    // The status code 2 and its name, looked up from stored status 2, are recorded
                    // for e-commerce channel orders only.
                    val eComOrderStatus = EComOrderStatus()
                    eComOrderStatus.status = 2
                    eComOrderStatus.systemUniqueId = bill.eComSystemUniqueId
                    eComOrderStatus.orderReferenceNumber = bill.mainInvoiceNumber
                    eComOrderStatus.channel = bill.geteComChannelChannelCode()
                    eComOrderStatus.dateTime = Utility.getDateTime()
                    eComOrderStatus.licenseKey = ProfileData.getInstance().appKey
                    eComOrderStatus.name = DataBase2.getEComOrderStatus(2).name
                    // The merge status for the bill's temp invoice number is checked and saved
                    // before the new status row is added.
                    DataBase2.checkMergeStatusAndSaveMergedEComOrderStatus(bill.tempInvoiceNumber)
                    DataBase2.addEComOrderStatus(eComOrderStatus)

                    // The stored status is then pushed through the Listener's upload call.
                    listener.last().callEcommerceStatusUploadAPI()

                    confirmPaymentFinishListener?.confirmPaymentFinished()
                }

                //dismiss holdReceiptsDialogs
                listener.last().dismissHoldReceiptsDialogs()
            } else {

                // On failure the Listener receives the full result map, so it can show which query
                // failed.
                listener.last().showDataSavedFailedDialog(queryResultMap)
            }
        }
    }

    /**
     * The object built here captures this activity, context, currency, value and receipt.
     * paymentProcessFinished uses those captured values, not the bill later passed to
     * showPaymentSuccess.
     */
    private fun initPaymentFinishListener(
        activity: Activity?,
        context: Context?,
        alternativeCurrency: String,
        alternativeValue: Double,
        receipt: OpenBillReceipt
    ) {
        paymentFinishListener = object : PaymentFinishListener {
            override fun showESignatureDialog(
                receipt: OpenBillReceipt,
                mainInvoiceId: MainInvoiceId,
                showSignature: Boolean,
                callBack: (isConform: Boolean, remarks: String, invoiceSignatureModel: InvoiceSignatureModel?, imageUploadRequest: ImageUploadRequest?) -> Unit
            ) {
                // A null context throws at !!, and a receipt that is not a Receipt1 throws
                // ClassCastException.
                val dialog: ESignatureDialog = object : ESignatureDialog(
                    context!!, receipt as Receipt1,
                    mainInvoiceId, showSignature
                ) {
                    // Confirm reports true with the entered remarks and the signature data.
                    override fun conform(
                        remarks: String,
                        invoiceSignatureModelTemp: InvoiceSignatureModel?,
                        imageUploadRequestTemp: ImageUploadRequest?
                    ) {
                        callBack.invoke(
                            true,
                            remarks,
                            invoiceSignatureModelTemp,
                            imageUploadRequestTemp
                        )
                    }

                    // Cancel reports false with empty remarks.
                    override fun cancel() {
                        callBack.invoke(false, "", InvoiceSignatureModel(), ImageUploadRequest())
                    }
                }
                // show returns at once. The receipt is saved only when a dialog button calls the
                // callback.
                dialog.show()
            }

            // Runs after success is shown. The XML invoice is built from the captured receipt only
            // when XML fiscalization is enabled.
            override fun paymentProcessFinished(confirmPaymentFinishListener: ConfirmPaymentFinishListener?) {
                //Generate XML Tax Invoice
                if (SPFeatures.getInstance().isEnableXMLReceiptFiscalization(dataBase)) {
                    val makeXmlReceipt =
                        XmlReceipt(activity)
                    // Smart-casts the captured receipt to Receipt1 for XmlReceipt. A different
                    // type throws here.
                    receipt as Receipt1
                    makeXmlReceipt.createXmlFromReceipt(
                        receipt,
                        alternativeCurrency,
                        alternativeValue,
                        context
                    )
                }

                // The caller's confirmation fires after any XML generation has finished.
                confirmPaymentFinishListener?.confirmPaymentFinished()
            }
        }
        // Recorded so finishReceipt can recognize this listener and replace it on the next finish.
        builtPaymentFinishListener = paymentFinishListener
    }

    /**
     * Runs after a successful save or advance customer order.
     */
    private fun showPaymentSuccess(
        receipt: OpenBillReceipt,
        confirmPaymentFinishListener: ConfirmPaymentFinishListener?
    ) {
        //show success dialog
        if (ProfileData.getInstance().receiptSummary == 1) {
            // With receipt summary on, the Listener shows the success view. Otherwise the cart is
            // cleared with true, whatever doClearCart was, and the table reservation dialog may
            // open.
            listener.last().showDualDisplayPaymentSuccess(receipt)
        } else {
            //clear cart
            listener.last().clearPayment(true)

            //open table reservation dialog
            if (ProfileData.getInstance().isTableLayoutHomeEnable) {
                listener.last().showTableReservationDialog()
            }
        }

        // Post-payment work runs in either case, if a finish listener is set.
        paymentFinishListener?.paymentProcessFinished(confirmPaymentFinishListener)
    }

    /**
     * Rewrites the edited hold bill as a completed KOT record and saves it in the background.
     */
    private fun saveFinishKOT(
        openBillReceipt: OpenBillReceipt,
        mainInvoiceNumber: String,
        doClearCart: Boolean
    ) {
        // The time is stamped with an English locale. For example, 14:05 gives date 2024-03-09
        // style text "yyyy-MM-dd" and time "02:05 PM".
        val date = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val finalDate = formatter.format(date)
        val timeFormatter = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val finalTime = timeFormatter.format(date)
        openBillReceipt.date = finalDate
        openBillReceipt.time = finalTime
        // Marks the record as a completed invoice and sets its edit option flag.
        openBillReceipt.setIsCompleteInvoice(1)
        // The held bill keeps its temp number as its own main invoice number. The new sale's
        // number goes into originalMainInvoiceNumber below.
        openBillReceipt.mainInvoiceNumber =
            openBillReceipt.tempInvoiceNumber //set main invoice number to receipt
        openBillReceipt.setOriginalLicenseKey(ReceiptDynamicData.getInstance().originalLicenseKey)
        openBillReceipt.invoiceNumber = ReceiptDynamicData.getInstance().getInvoiceNumber()
        openBillReceipt.setAssignEmployee(ReceiptDynamicData.getInstance().otherEmployeeId)
        openBillReceipt.setOriginalLicenseKey(ReceiptDynamicData.getInstance().originalLicenseKey)
        openBillReceipt.setIsEditReceipt(1) //set Receipt has Edit Option


        openBillReceipt.originalMainInvoiceNumber = mainInvoiceNumber
        openBillReceipt.selectedReservationList =
            ReceiptDynamicData.getInstance().selectedReservation
        // Payments and advances are cleared, so the KOT record carries no payment lines.
        openBillReceipt.paymentMethodList.clear()
        openBillReceipt.advancePaymentList.clear()
        //Combo Data
        var lastSizeComboTable = DataBase2.getLastComboTableId()
        //Add on Data
        var lastAddOnTableId = DataBase2.getLastModifierTableId()
        // Each call receives the highest combo or modifier id so far and returns the value the
        // next item continues from.
        for (receiptItem in openBillReceipt.receiptItemList) {
            lastSizeComboTable = CommonMethod.setComboData(
                receiptItem,
                receiptItem.originalLineNo,
                openBillReceipt.tempInvoiceNumber,
                lastSizeComboTable
            )
            lastAddOnTableId = CommonMethod.changeModifiersData(
                receiptItem,
                receiptItem.originalLineNo,
                openBillReceipt.tempInvoiceNumber,
                lastAddOnTableId
            )
        }
        // The final maxima are stored under these table keys, so later temp inserts start after
        // them.
        val maxOpenBillData = java.util.HashMap<String, Int>()
        maxOpenBillData["SelectedTempComboItem"] = lastSizeComboTable
        maxOpenBillData["InvoiceItemAddonsTemp"] = lastAddOnTableId
        DataBase2.updateTempTableMaxId(maxOpenBillData)

        // The callback ignores the success flag and always updates the KOT printer text for the
        // temp invoice.
        CreateKOTExecutor.getInstance().executeQueryInBackground(
            dataBase,
            user,
            openBillReceipt
        ) { success ->
            DataBase2.updateKOTPrinterTextFinish(
                openBillReceipt.tempInvoiceNumber
            )
        }
    }

    /**
     * Always returns true right away. The outcome is only known inside the background callback.
     */
    fun executeCOSave(
        openBillReceipt: OpenBillReceipt,
        isAdvance: Boolean,
        isReservation: Boolean,
        doClearCart: Boolean,
        showPaymentSuccessDialog: Boolean,
        confirmPaymentFinishListener: ConfirmPaymentFinishListener?
    ): Boolean {
        // The order number, main invoice number, invoice number and reservations all come from
        // ReceiptDynamicData.
        openBillReceipt.billType = OpenBillReceipt.BILL_TYPE_CO
        openBillReceipt.setOrderNumber(ReceiptDynamicData.getInstance().orderNumber)
        openBillReceipt.mainInvoiceNumber = ReceiptDynamicData.getInstance().tempMainInvoiceNumber
        openBillReceipt.setInvoiceNumber(ReceiptDynamicData.getInstance().invoiceNumber)
        openBillReceipt.setSelectedReservationList(ReceiptDynamicData.getInstance().selectedReservation)
        Log.d(TAG, "_executeCOSave_ " + openBillReceipt.mainInvoiceNumber)

        CreateCOExecutor.getInstance().executeQueryInBackground(
            user.getUserName(),
            openBillReceipt
        ) { queryResultMap ->
            var isSuccess = true
            // isError makes only the first false change the state, and the loop keeps going so
            // every key is logged.
            var isError = false

            //get hashMap data key and value
            for ((key, value) in queryResultMap!!) {
                Log.d(
                    TAG,
                    "_finishReceipt_  key = $key Value = $value"
                )
                if (queryResultMap[key] == false && !isError) {
                    isSuccess = false
                    isError = true
                }
            }
            // On success the temp invoice id and the customer-order number are recorded as used.
            if (isSuccess) {
                DataBase2.addTempInvoiceId(ReceiptDynamicData.getInstance().mainInvoiceId)
                DataBase2.addCOOrderNumber(ReceiptDynamicData.getInstance().coId)

                //reset customer order dialog
                listener.last().dismissCustomerOrderDialog()

                val coBill =
                    DataBase2.getCOByMainInvoiceNumber(openBillReceipt.mainInvoiceNumber)
                // An advance gets printing type 6 and a success dialog. Otherwise the cart is
                // cleared per doClearCart and the printing type is 5.
                coBill.receiptType = Constant.BILL_TYPE_CUSTOMER_ORDER
                if (isAdvance) {
                    coBill.receiptPrintingType = 6
                    // Either the Listener's own success dialog, or showPaymentSuccess, which also
                    // runs post-payment work.
                    if (showPaymentSuccessDialog) {
                        listener.last().showPaymentSuccessDialog(coBill)
                    } else {
                        //show success dialog
                        showPaymentSuccess(coBill, confirmPaymentFinishListener)
                    }
                } else {
                    listener.last().clearPayment(doClearCart)
                    coBill.receiptPrintingType = 5
                }


                // Prints when this is an advance or auto pre-bill is on. No KOT list is passed,
                // the status is DEFAULT, and the base currency is used at rate 1.0.
                if (isAdvance || ProfileData.getInstance().autoPrintPreBill == 1) {
                    //print receipt
                    if (PrinterCommonMethods.isReceiptPrinterAvailable()) {
                        listener.last().printReceipt(
                            coBill,
                            null,
                            MakeKOTReceiptKT.OrderStatus.DEFAULT,
                            ProfileData.getInstance().currency,
                            1.0
                        )
                    }
                }

                // A reservation save also opens the reserved-information dialog for the saved
                // bill.
                if (isReservation) {
                    listener.last().openReservedInformationDialog(openBillReceipt)
                }

                //upload Hold Po Receipt
                listener.last().uploadHoldCoReceipt(
                    intArrayOf(
                        DataSyncStatus.NEW_RECORD,
                        DataSyncStatus.UPLOAD_FAILED_RECORD
                    )
                )

                //enable co button
                listener.last().enableCustomerOrderButton()
            } else {
                // On failure the Listener gets a retry action. It reloads the user's ongoing
                // receipt into SingletonReceipt and runs executeCOSave again with the same flags.
                // Each failed retry shows the dialog again.
                listener.last().showDataSavedFailedDialogCustomerOrder(
                    queryResultMap,
                    isAdvance,
                    isReservation,
                    doClearCart
                ) {
                    SingletonReceipt.getInstance()
                        .setReceipt(DataBase2.getOnGoingReceipt(user.getUserName()))
                    executeCOSave(
                        SingletonReceipt.getInstance().receipt,
                        isAdvance,
                        isReservation,
                        doClearCart,
                        showPaymentSuccessDialog,
                        confirmPaymentFinishListener
                    )
                }
            }
        }
        return true
    }

    /**
     * Implemented by a screen. Only the last registered implementation receives calls.
     */
    interface Listener {
        fun getSelectedOrderType(): String
        fun enableCustomerOrderButton()
        fun setHoldReceiptUploadStatus(status: Boolean)
        fun openReservedInformationDialog(openBillReceipt: OpenBillReceipt)
        fun dismissHoldReceiptsDialogs()
        fun openCashDrawer(openDrawer: Boolean)
        fun uploadHoldCoReceipt(intArrayOf: IntArray)
        fun uploadReceiptDataToCloud()
        fun showTableReservationDialog()
        fun clearPayment(doClearCart: Boolean)
        fun dismissCustomerOrderDialog()
        fun showDualDisplayPaymentSuccess(receipt: OpenBillReceipt?)
        /**
         * retry reruns the customer-order save, as set up in executeCOSave.
         */
        fun showDataSavedFailedDialogCustomerOrder(
            queryResultMap: java.util.HashMap<String, Boolean>,
            isAdvance: Boolean,
            isReservation: Boolean,
            doClearCart: Boolean,
            retry: () -> Unit
        )

        fun showDataSavedFailedDialog(
            queryResultMap: java.util.HashMap<String, Boolean>
        )

        fun showPaymentSuccessDialog(finalBill: OpenBillReceipt)

        /**
         * The QR link defaults to null, and only the fiscalized receipt path passes it.
         */
        fun printReceipt(
            receipt: OpenBillReceipt,
            kotPrintList: List<ExternalPrinterAdapter>?,
            openOrderStatus: MakeKOTReceiptKT.OrderStatus,
            alternativeCurrency: String,
            alternativeValue: Double,
            fiscalizationQrLink: String? = null
        )

        fun sendKOT(
            kotPrinterList: List<ExternalPrinterAdapter>,
            orderStatus: MakeKOTReceiptKT.OrderStatus,
            callingFrom: String
        )

        fun callEcommerceStatusUploadAPI()
    }

    /**
     * Hooks built by initPaymentFinishListener, or set by a screen, for the signature dialog and
     * post-payment work.
     */
    interface PaymentFinishListener {

        //show e signature dialog if its active
        fun showESignatureDialog(
            receipt: OpenBillReceipt,
            mainInvoiceId: MainInvoiceId,
            showSignature: Boolean,
            callBack: (isConform: Boolean, remarks: String, invoiceSignatureModel: InvoiceSignatureModel?, imageUploadRequest: ImageUploadRequest?) -> Unit,
        )

        //payment finish task after finish
        fun paymentProcessFinished(
            confirmPaymentFinishListener: ConfirmPaymentFinishListener?
        )

    }

    /**
     * Called from the built listener's paymentProcessFinished and from the e-commerce branch of
     * saveReceipt.
     */
    interface ConfirmPaymentFinishListener {
        fun confirmPaymentFinished()
    }
}
