/*
 * Provides the payment screen's storage operations, mostly by forwarding to the injected DataBase
 * instance or to the DataBase2 and VoucherDB helpers. The functions that build rows fill in
 * PaymentMethod objects for cash rounding, while saveFullTempPayment writes one payment in a fixed
 * order: the main row, then any rounding row, surcharge, split payment, alternative currency
 * record and dual price discount. Its result counts only the main and surcharge amounts that were
 * actually stored. After a dual price discount is inserted, the stored discount rows are adjusted
 * so that temporary payments plus discounts meet the standard grand total when they miss it by one
 * smallest currency unit. A customer's outstanding balance comes from a remote history download,
 * and the stored customer value is used when that download fails.
 */
package com.norvenex.payment.repository

import android.content.Context
import android.util.Log

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.api.apiCaller.DownloadCustomerHistoryAPICaller
import com.norvenex.api.model.response.invoiceManage.DownloadCustomerHistoryResponseResult
import com.norvenex.fiscalization.SPFeatures
import com.norvenex.models.Customer1
import com.norvenex.models.DualPriceDiscountPayment
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.util.CashRoundingServiceImpl
import com.norvenex.util.CloudUpload1
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.norvenex.util.VoucherDB

import java.util.HashMap

import kotlin.math.abs
import kotlin.math.pow

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Most reads and deletes go through the dataBase instance, while invoice numbers, temporary
 * payment inserts, receipts and customer lookups call DataBase2 or VoucherDB directly, so data is
 * reached through two entry points.
 */
class PaymentRepository(val dataBase: DataBase) {

    fun makeTempInvoiceNumber(): MainInvoiceId {
        return DataBase2.makeTempInvoiceNumber();
    }

    /**
     * Voucher invoice numbers come from VoucherDB, while temporary and main invoice numbers come
     * from DataBase2.
     */
    fun makeMainVoucherInvoiceNumber(): MainInvoiceId {
        return VoucherDB.makeMainVoucherInvoiceNumber()
    }

    fun makeMainInvoiceNumber(): MainInvoiceId {
        return DataBase2.makeMainInvoiceNumber()
    }

    /**
     * The functions in this class that check the returned Long treat a negative value as a failed
     * insert and any other value as success.
     */
    suspend fun addPaymentTemp(paymentMethod: PaymentMethod): Long {
        return DataBase2.addPaymentTemp(paymentMethod)
    }

    fun getLineNo(): String {
        return DataBase2.getLineNo()

    }

    fun addCustomerDiscount() {
        DataBase2.addCustomerDiscount()
    }

    fun getCustomerByCode(customerId: String?): Customer1 {
        return DataBase2.getCustomerByCode(customerId)
    }

    fun getFeature(featureId: String?): Boolean {
        return dataBase.getFeature(featureId)
    }

    fun getDualPriceEnablePayAmount(): Double {
        return dataBase.dualPriceEnablePayAmount
    }

    fun getDualPriceDisablePayAmount(): Double {
        return dataBase.dualPriceDisablePayAmount
    }

    fun getPaymentTempTotal(): Double {
        return dataBase.paymentTempTotal
    }

    fun getDualPriceDiscountTempTotal(): Double {
        return dataBase.dualPriceDiscountTempTotal
    }

    fun getPaymentOptionList(isAdvance: Boolean): List<PaymentOptionModel> {
        return dataBase.getPaymentOptionList(isAdvance)
    }

    fun deletePaymentById(uniqueId: String): Double {
        return dataBase.deletePaymentById(uniqueId)
    }

    fun findPaidPaymentTypeVsRefById(uniqueId: String): HashMap<String, String> {
        return dataBase.findPaidPaymentTypeVsRefById(uniqueId)
    }

    fun deletePaymentTempDataWithoutPoints() {
        dataBase.deletePaymentTempDataWithoutPoints()
    }

    fun getOnGoingReceipt(userName: String): OpenBillReceipt {
        return DataBase2.getOnGoingReceipt(userName)
    }

    fun getEnabledAlternativeCurrencies(): List<AlternativeCurrencyAdapter> {
        return dataBase.getEnabledAlternativeCurrency(true)
    }

    fun getPrimaryCurrency(): AlternativeCurrencyAdapter? {
        return dataBase.primaryCurrency
    }

    fun deletePaymentTempDataByName(paymentMethodId: String?): Int {
        return dataBase.deletePaymentTempDataByName(paymentMethodId)
    }

    fun hasAdvancePayments(): Boolean {
        return dataBase.hasAdvancePayments()
    }

    suspend fun addAlternativeCurrencyWiseSalesTemp(
        appKey: String,
        invoiceNumber: String,
        mainInvoiceNumber: String,
        currentDateTime: String,
        payAmount: Double,
        balance: Double,
        paymentType: String,
        currencyCode: String,
        alternativeCurrencyValue: Double
    ) {
        // The pay amount and the balance come already in the record's currency (the payment
        // screen converts them) and are stored as they are, the amount rounded to the profile's
        // decimal places.
        dataBase.addAlternativeCurrencyWiseSalesTemp(
            appKey,
            invoiceNumber,
            mainInvoiceNumber,
            currentDateTime,
            Utility.round(
                payAmount,
                ProfileData.getInstance().decimalPlaces
            ),
            balance,
            paymentType,
            currencyCode,
            alternativeCurrencyValue
        )
    }

    fun getDualPriceDiscountPaymentList(): List<DualPriceDiscountPayment> {
        return dataBase.dualPriceDiscountPaymentList
    }

    fun getMaxDualPriceDiscountTempValue(): Double {
        return dataBase.maxDualPriceDiscountTempValue
    }

    fun updateDualPricePaymentTemp(paymentUniqueId: String?, value: Double) {
        dataBase.updateDualPricePaymentTemp(paymentUniqueId, value)
    }


    fun getMinDualPriceDiscountTempValue(): Double {
        return dataBase.minDualPriceDiscountTempValue
    }

    fun addDualPriceDiscountTemp(paymentUniqueId: String, paymentMethodId: String, value: Double) {
        DataBase2.addDualPriceDiscountTemp(
            paymentUniqueId,
            paymentMethodId,
            value
        )
    }

    fun getCashRoundValue(): Double {
        return dataBase.cashRoundValue
    }

    /**
     * Writes the difference between the due amount and the manually rounded amount as its own
     * temporary payment row. It is recorded under the rounding payment type configured on the
     * chosen payment option, not under the option's own method.
     */
    suspend fun addManualRoundPayment(
        roundingDifference: Double,
        paymentOptionModel: PaymentOptionModel,
        invoiceNumber: String,
    ): Long {
        val paymentMethod = PaymentMethod()
        paymentMethod.paymentMethodId = paymentOptionModel.cashRoundingPaymentType
        // saveFullTempPayment passes the payment's unique id here, so the rounding row carries the
        // same id as the payment it belongs to.
        paymentMethod.uniqueId = invoiceNumber
        paymentMethod.payAmount = roundingDifference
        paymentMethod.balance = 0.0
        paymentMethod.paymentReference = ""
        // The rounding flag, with a zero balance and no surcharge, advance, gateway code or
        // voucher, keeps this row apart from real tender rows.
        paymentMethod.isRounding = 1
        paymentMethod.isSurcharge = 0
        paymentMethod.isAdvance = 0
        paymentMethod.pgCode = ""
        paymentMethod.defaultSurchargeValue = 0.0
        paymentMethod.initialPaymentType = paymentOptionModel.cashRoundingPaymentType
        // 2 marks a manual rounding entry
        paymentMethod.cashRoundingRuleId = 2
        paymentMethod.voucherName = ""

        // This calls DataBase2 directly, whereas addAutoRoundingPayment goes through
        // addPaymentTemp; both reach the same insert.
        return DataBase2.addPaymentTemp(paymentMethod)
    }

    fun checkPayMethodExist(paymentMethodId: String?): Boolean {
        return dataBase.checkPayMethodExist(paymentMethodId)
    }

    suspend fun updateCreditNoteIsFinish(
        paymentMethodId: String,
        isFinish: Int,
        reference: String,
        invoiceNumber: String
    ) {
        dataBase.updateCreditNoteIsFinish(paymentMethodId, isFinish, reference, invoiceNumber)
    }

    suspend fun getCreditNoteValue(paymentMethodId: String): Double {
        return dataBase.getCreditNoteValue(paymentMethodId)
    }

    /**
     * The result inverts checkPayMethod, so a credit note counts as available exactly when that
     * check returns false.
     */
    suspend fun isCreditNoteAvailable(paymentMethodId: String): Boolean {
        return !dataBase.checkPayMethod(paymentMethodId)
    }

    fun addInvoiceSplitPayment(
        mainInvoiceNumber: String,
        paymentMethodId: String,
        paymentAmount: Double,
        email: String,
        mainInvoiceDateAndTime: String?,
        displayUser: String?,
        appKey: String?,
        paymentUniqueId: String,
        paymentMethodName: String
    ): Long {
        return dataBase.addInvoiceSplitPayment(
            mainInvoiceNumber,
            paymentMethodId,
            paymentAmount,
            email,
            mainInvoiceDateAndTime,
            displayUser,
            appKey,
            paymentUniqueId,
            paymentMethodName
        )
    }

    fun checkPaymentGatewayPaymentEnable(): Boolean {
        return dataBase.checkPaymentGatewayPaymentEnable()
    }

    fun checkVoucherPaymentEnable(): Boolean {
        return dataBase.checkVoucherPaymentEnable()
    }

    fun deletePaymentTempDataWithoutAdvance() {
        return dataBase.deletePaymentTempDataWithoutAdvance()
    }

    fun deleteAlternativeCurrencyWiseSales() {
        return dataBase.deleteAlternativeCurrencyWiseSales()
    }

    fun getVoucherReceiptByMainInvoiceNumber(mainInvoiceNumber: String?): OpenBillReceipt? {
        return VoucherDB.getVoucherReceiptByMainInvoiceNumber(mainInvoiceNumber)
    }

    fun getReceiptByMainInvoiceNumber(mainInvoiceNumber: String?): OpenBillReceipt? {
        return DataBase2.getReceiptByMainInvoiceNumber(mainInvoiceNumber)
    }

    fun getCOByMainInvoiceNumber(mainInvoiceNumber: String?): OpenBillReceipt? {
        return DataBase2.getCOByMainInvoiceNumber(mainInvoiceNumber)
    }

    fun insertCOPaymentTemp(openBillReceipt: OpenBillReceipt): Boolean {
        return DataBase2.insertCOPaymentTemp(openBillReceipt)
    }

    fun getLatestPaymentTempUniqueID(): String {
        return DataBase2.getLatestPaymentTempUniqueID()
    }

    fun addCustomerEmail(invoiceNumber: String, email: String, uniqueID: String) {
        DataBase2.addCustomerEmail(invoiceNumber, email, uniqueID)

    }

    /**
     * Returns the rounded due amount produced by CashRoundingServiceImpl, using the rounding
     * interval and rule set on the payment option. The caller gets the rounded total, not the
     * difference.
     */
    fun calculateAutoRounding(
        totalDueAmount: Double,
        paymentMethod: PaymentOptionModel
    ): Double {
        val cashRoundingServiceImpl = CashRoundingServiceImpl()

        // For JPY the amount is truncated to an Int before rounding, so 1234.9 becomes 1234. Every
        // other currency keeps its fractional part and uses the common rounding path.
        return if (ProfileData.getInstance().currency.equals("JPY")) cashRoundingServiceImpl.roundCashJapanCurrency(
            totalDueAmount.toInt(),
            paymentMethod.cashRoundingIntervalId,
            paymentMethod.cashRoundingRuleId
        ) else cashRoundingServiceImpl.roundCashCommonCurrency(
            totalDueAmount,
            paymentMethod.cashRoundingIntervalId,
            paymentMethod.cashRoundingRuleId
        )
    }

    /**
     * Builds the same kind of rounding row as addManualRoundPayment, but with rule id 1 and the
     * same unique id, so the two kinds of rounding can be told apart only by that field.
     */
    suspend fun addAutoRoundingPayment(
        roundingDifference: Double,
        cashRoundingPaymentMethod: PaymentOptionModel,
        invoiceNumber: String
    ): Long {
        val roundingPayAmountDataObject = PaymentMethod()
        roundingPayAmountDataObject.paymentMethodId =
            cashRoundingPaymentMethod.cashRoundingPaymentType
        roundingPayAmountDataObject.uniqueId = invoiceNumber
        roundingPayAmountDataObject.payAmount = roundingDifference
        roundingPayAmountDataObject.isRounding = 1
        // 1 marks an automatic rounding entry
        roundingPayAmountDataObject.cashRoundingRuleId = 1
        roundingPayAmountDataObject.balance = 0.0
        roundingPayAmountDataObject.paymentReference = ""
        roundingPayAmountDataObject.isSurcharge = 0
        roundingPayAmountDataObject.isAdvance = 0
        roundingPayAmountDataObject.pgCode = ""
        roundingPayAmountDataObject.defaultSurchargeValue = 0.0
        roundingPayAmountDataObject.initialPaymentType =
            cashRoundingPaymentMethod.cashRoundingPaymentType
        roundingPayAmountDataObject.voucherName = ""
        return addPaymentTemp(roundingPayAmountDataObject)
    }

    fun updateCustomerAsIsCreditCustomer(customerId: String) {
        dataBase.updateCustomerAsIsCreditCustomer(customerId)
    }

    /**
     * A new CloudUpload1 is built for each call, bound to the given context and this repository's
     * database.
     */
    fun uploadCustomer(context: Context) {
        val cloudUpload = CloudUpload1(
            dataBase,
            context
        )
        cloudUpload.uploadCustomer()
    }

    fun doesCustomerHasDiscount(customerId: String): Boolean {
        return DataBase2.doesCustomerHasDiscount(customerId)
    }

    /**
     * Corrects a one-unit rounding gap between the temporary payments plus dual price discounts
     * and the standard grand total. With 2 decimal places, payments of 50.00 and discounts of 2.01
     * give 52.01. Against a standard total of 52.00 the difference is +0.01, so the largest
     * discount row drops by 0.01. A difference of −0.01 raises the smallest discount row instead,
     * and a difference of 0 or of two or more units is left as it is.
     */
    private fun adjustDualPriceValue(
        standardGrandTotal: Double,
        decimalPlaces: Int
    ) {
        val totalDualPrice =
            Utility.round(getPaymentTempTotal() + getDualPriceDiscountTempTotal(), decimalPlaces)
        val difference = totalDualPrice - standardGrandTotal
        // The smallest currency unit for the profile's precision: 2 decimal places give 0.01, and
        // 0 give 1.0.
        val minDecimalValue = 10.0.pow((-decimalPlaces).toDouble())

        // The 1e-9 tolerance absorbs binary floating point error, because 52.01 − 52.00 is not
        // exactly 0.01 as a Double.
        if (abs(difference - minDecimalValue) < 0.000000001) {
            // Total is greater by one decimal place
            adjustMaxDualPriceDiscount(-minDecimalValue)
        } else if (abs(difference + minDecimalValue) < 0.000000001) {
            // Total is lower by one decimal place
            adjustMinDualPriceDiscount(minDecimalValue)
        }
    }

    private fun adjustMaxDualPriceDiscount(adjustment: Double) {
        val maxDualPriceDiscountTempValue = getMaxDualPriceDiscountTempValue()
        // Only the first row whose amount equals the maximum is changed. If two rows share that
        // amount, just one of them absorbs the unit, and if none matches, nothing is updated.
        getDualPriceDiscountPaymentList().find {
            abs(it.amount - maxDualPriceDiscountTempValue) < 0.000000001
        }?.let { dualPriceDiscount ->
            updateDualPricePaymentTemp(dualPriceDiscount.id, dualPriceDiscount.amount + adjustment)
        }
    }

    private fun adjustMinDualPriceDiscount(adjustment: Double) {
        val minDualPriceDiscountTempValue = getMinDualPriceDiscountTempValue()
        // Picks the first row whose amount equals the stored minimum, by the same tolerance. A
        // missing match quietly skips the adjustment.
        getDualPriceDiscountPaymentList().find {
            abs(it.amount - minDualPriceDiscountTempValue) < 0.000000001
        }?.let { dualPriceDiscount ->
            updateDualPricePaymentTemp(dualPriceDiscount.id, dualPriceDiscount.amount + adjustment)
        }
    }

    /**
     * The total is delivered through onResult, not as a return value. The caller receives either
     * the figure downloaded across all shops or, when the download fails, the outstanding value
     * already held on the passed customer.
     */
    suspend fun getCustomerTotalOutstanding(
        context: Context?,
        customer: Customer1,
        onResult: (outstanding: Double) -> Unit
    ) {
        val customerId = customer.customerId
        // An anonymous subclass of the API caller supplies the success and failure callbacks, and
        // startDownload then starts the request.
        object : DownloadCustomerHistoryAPICaller(
            context,
            "DOWNLOAD_CUSTOMER_HISTORY",
            customerId,
            1,
            false
        ) {
            override fun success(result: DownloadCustomerHistoryResponseResult) {
                val customerOutstanding = result.customerAllShopsTotalCreditOutstanding

                onResult(customerOutstanding)
            }

            override fun failed() {
                // invoke customer outstanding stored inside customer table
                onResult(customer.customerOutstanding)
            }
        }.startDownload()
    }

    /**
     * Saves every part of one tender and returns the amount actually stored as paid. Rounding,
     * split, alternative currency and dual price rows are written, but they add nothing to the
     * returned value.
     */
    suspend fun saveFullTempPayment(
        fullTempPaymentDetails: FullTempPaymentDetails,
        decimalPlaces: Int
    ): Double = coroutineScope {
        // Each async block is awaited at once, so the steps run one after another in source order,
        // not in parallel. A thrown exception cancels the whole scope, and the steps after it do
        // not run.
        val paidAmountFromMainPayment = async {
            val paymentResult =
                addPaymentTemp(fullTempPaymentDetails.mainPaymentDataObject)

            return@async if (paymentResult < 0) {
                return@async 0.0
            } else {
                return@async fullTempPaymentDetails.mainPaymentDataObject.payAmount
            }
        }.await()

        // Manual rounding takes precedence: when manualRoundInput is nonzero, no automatic
        // rounding row is written, even if the payment qualifies for it. A failed rounding insert
        // is only logged and does not change the returned total.
        val manualRoundingOperation = async {
            if (fullTempPaymentDetails.manualRoundInput != 0.0) {
                val result = addManualRoundPayment(
                    fullTempPaymentDetails.manualRoundingDifference,
                    fullTempPaymentDetails.paymentType,
                    fullTempPaymentDetails.paymentUniqueId
                )

                if (result < 0) {
                    Log.e("PaymentRepository", "saveFullTempPayment: Error in saving manual rounding payment")
                }
            } else if (fullTempPaymentDetails.isAutoRoundingEligible) {
                if (fullTempPaymentDetails.autoRoundingDifference != 0.0) {
                    val result = addAutoRoundingPayment(
                        fullTempPaymentDetails.autoRoundingDifference,
                        fullTempPaymentDetails.paymentType,
                        fullTempPaymentDetails.paymentUniqueId
                    )

                    if (result < 0) {
                        Log.e(
                            "PaymentRepository",
                            "saveFullTempPayment: Error in saving auto rounding payment"
                        )
                    }
                }
            }
            return@async 0.0
        }.await()

        // A surcharge counts only when it exists, is positive and its insert returns a
        // non-negative id. A zero or negative surcharge is neither stored nor counted.
        val paidAmountFromSurcharge = async {
            val surchargeDataObject = fullTempPaymentDetails.surchargeDataObject
            if (surchargeDataObject != null && surchargeDataObject.payAmount > 0) {
                val surchargeResult = addPaymentTemp(surchargeDataObject)
                if (surchargeResult > -1) {
                    return@async surchargeDataObject.payAmount

                } else {
                    return@async 0.0
                }
            }
            return@async 0.0
        }.await()

        // The split payment record uses the current time and the payment method's id and name. Its
        // returned Long is ignored here.
        val splitPaymentResult = async {
            if (fullTempPaymentDetails.isSplitPayment) {
                addInvoiceSplitPayment(
                    fullTempPaymentDetails.mainInvoiceId.mainInvoiceNumber,
                    fullTempPaymentDetails.paymentType.paymentMethodId,
                    fullTempPaymentDetails.amount,
                    fullTempPaymentDetails.email,
                    Utility.getCurrentDateTime(),
                    fullTempPaymentDetails.userName,
                    fullTempPaymentDetails.appKey,
                    fullTempPaymentDetails.paymentUniqueId,
                    fullTempPaymentDetails.paymentType.paymentMethodName
                )
            }

            return@async 0.0
        }.await()

        // The alternative currency record is written only when the feature is enabled and data is
        // present. A null currency code is stored as an empty string.
        val alternativeCurrencyOperation = async {
            if (fullTempPaymentDetails.isAlternativeCurrencyEnabled) {
                if (fullTempPaymentDetails.alternativeCurrencyWiseSalesData != null) {

                    val alternativeCurrencyWiseSalesData =
                        fullTempPaymentDetails.alternativeCurrencyWiseSalesData

                    return@async addAlternativeCurrencyWiseSalesTemp(
                        fullTempPaymentDetails.appKey,
                        fullTempPaymentDetails.paymentUniqueId,
                        fullTempPaymentDetails.mainInvoiceId.mainInvoiceNumber,
                        Utility.getCurrentDateTime(),
                        alternativeCurrencyWiseSalesData.amount,
                        alternativeCurrencyWiseSalesData.balance,
                        fullTempPaymentDetails.paymentType.paymentMethodId,
                        alternativeCurrencyWiseSalesData.currencyCode ?: "",
                        alternativeCurrencyWiseSalesData.alternativeValue
                    )
                }
                return@async 0.0
            }
            return@async 0.0
        }.await()

        // The discount must be inserted before adjustDualPriceValue runs, because the adjustment
        // reads the temporary totals and the discount rows, including this new one.
        val dualPriceDiscountOperation = async {
            if (fullTempPaymentDetails.dualPriceDiscount > 0) {
                addDualPriceDiscountTemp(
                    fullTempPaymentDetails.paymentUniqueId,
                    fullTempPaymentDetails.paymentType.paymentMethodId,
                    fullTempPaymentDetails.dualPriceDiscount
                )
                adjustDualPriceValue(
                    fullTempPaymentDetails.standardGrandTotal,
                    decimalPlaces
                )
            }
            return@async 0.0
        }.await()
        // For example, a stored main payment of 100.0 plus a stored surcharge of 2.5 returns
        // 102.5. If the main insert returned a negative id, only 2.5 is returned.
        val totalPaidAmount = paidAmountFromMainPayment + paidAmountFromSurcharge
        return@coroutineScope totalPaidAmount

    }

    /**
     * Points and credit top-up rows go to the same temporary payment store, and the insert result
     * is discarded, so a failure is not reported to the caller.
     */
    suspend fun saveTempPointsPayment(pointsPaymentDataObject: PaymentMethod) {
        addPaymentTemp(pointsPaymentDataObject)
    }

    suspend fun saveTempCreditTopUpPayment(creditTopUpPaymentDataObject: PaymentMethod) {
        addPaymentTemp(creditTopUpPaymentDataObject)
    }


    /**
     * Returns the tax QR URL stored for the receipt's main invoice number when any of the three
     * fiscalization or tax integration features checked through SPFeatures is enabled. Otherwise
     * it returns an empty string, without querying the database.
     */
    fun getFiscalizationQRIfExist(receipt: OpenBillReceipt): String {

        if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(
                dataBase
            ) || SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(dataBase)
        ) {
            return DataBase2.getInvoiceTaxQRURL(receipt.mainInvoiceNumber)
        }
        return ""
    }

}
