/*
 * Saves a tip taken on a card terminal as a tip transaction record, and returns the result of the
 * repository save. Each gateway response type is first reduced to one common set of fields. Those
 * fields are then joined with the cashier, the receipt, the gateway settings and the time of
 * saving. The only state is the injected repository, so each call stands alone.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.repository.PGTransactionRecordRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.util.Utility

class SaveTipTransaction(private val repository: PGTransactionRecordRepository) {

    suspend operator fun invoke(
        cashierName: String,
        mainInvoiceNumber : String,
        pg: ConfiguredPaymentGateway,
        pgInitStateDetails: PGResponseStateDetails?,
        paymentResult: PGResponseStateDetails,
        tipType:String,
        receipt : Receipt1,
        transactionLog : PaymentGatewayLog? = null,
    ): Boolean {

        // Picks the mapping by the response's runtime subtype. The branches fill the amount fields
        // so that the division by 100 further down gives the value to be stored.
        val paymentData = when (paymentResult) {
            is PGResponseStateDetails.TeyaPayment -> {
                val receptId = paymentResult.gatewayPaymentId?.id ?: ""
                val invoiceNumber = paymentResult.eposTransactionId
                val cardPayAmount = paymentResult.amount.toDouble()
                // A missing tip becomes 0.0, which later leaves the stored tip text blank.
                val tipAmount = paymentResult.tip?.toInt()?.toDouble() ?: 0.0
                val responseCode = paymentResult.metadata?.responseCode ?: ""
                val last4Digit = paymentResult.metadata?.card?.last4 ?: ""
                val cardType = paymentResult.metadata?.card?.brand?.name ?: ""

                // The cast only accepts a TeyaInit or null. Any other init subtype throws
                // ClassCastException instead of falling back to an empty serial number.
                val serialNumber =
                    (pgInitStateDetails as PGResponseStateDetails.TeyaInit?)?.serialNumer ?: ""

                PGPaymentData(
                    transactionId = receptId,
                    apiTransactionId = invoiceNumber,
                    payAmount = cardPayAmount,
                    tipAmount = tipAmount,
                    responseCode = responseCode,
                    cardNumber = last4Digit,
                    cardType = cardType,
                    serialNumber = serialNumber
                )
            }

            is PGResponseStateDetails.PAXPayment -> {
                val receptId = paymentResult.refNum
                val invoiceNumber = paymentResult.ecrRefNum
                // PAX amounts arrive as strings, and any text that cannot be parsed is recorded as
                // 0.0 rather than failing the save.
                val cardPayAmount = paymentResult.approvedAmount.toDoubleOrNull() ?: 0.0
                val tipAmount = paymentResult.approvedTipAmount.toDoubleOrNull() ?: 0.0
                val responseCode = paymentResult.resultCode
                val maskedNumber = paymentResult.cardNumber
                val cardType = paymentResult.cardType
                val serialNumber = paymentResult.serialNumber

                PGPaymentData(
                    transactionId = receptId,
                    apiTransactionId = invoiceNumber,
                    payAmount = cardPayAmount,
                    tipAmount = tipAmount,
                    responseCode = responseCode,
                    cardNumber = maskedNumber,
                    cardType = cardType,
                    serialNumber = serialNumber
                )
            }

            is PGResponseStateDetails.DefualtResponse -> {
                PGPaymentData(
                    transactionId = paymentResult.id,
                    apiTransactionId = "",
                    responseCode = paymentResult.stateRes,
                    cardNumber = "",
                    cardType = "",
                    serialNumber = "",
                    payAmount = 0.0,
                    tipAmount = 0.0
                )
            }

            is PGResponseStateDetails.PaymentGatewayAPIResponse -> {
                // These amounts are multiplied by 100 so that the shared division by 100 below
                // gives back the original value. For example, an amount of 12.5 becomes 1250.0
                // here and is stored as "12.5".
                PGPaymentData(
                    transactionId = "",
                    apiTransactionId = paymentResult.apiTransactionId?:"",
                    responseCode = paymentResult.statusCode.toString(),
                    cardNumber = paymentResult.cardNumber ?:"",
                    cardType = paymentResult.cardType?:"",
                    serialNumber = paymentResult.serialNumer ?: "" ,
                    payAmount = paymentResult.amount * 100,
                    tipAmount = paymentResult.tip * 100
                )
            }

            else -> {
                // Any other response subtype still produces a record, with empty text and zero
                // amounts.
                PGPaymentData("", "", 0.0, 0.0, "", "", "", "")
            }
        }

        // Destructuring matches the property order of PGPaymentData by position. Reordering its
        // String or Double properties would silently swap values of the same type here.
        val (
            transactionId,
            apiTransactionId,
            payAmount,
            tipAmount,
            responseCode,
            cardNumber,
            cardType,
            serialNumber
        ) = paymentData

        // The id is 0 for the new record. The payment type comes from the gateway's code and falls
        // back to the log's type when that code is null. A tip of 250.0 is stored as "2.5", while
        // a zero or negative tip is stored as an empty string. The pay amount is always written,
        // so 0.0 becomes "0.0".
        val tipTransaction = PGTipTransaction(
            id = 0,
            cashierName = cashierName,
            employeeId = receipt.employeeAssigned?.id ?:"",
            mainInvoiceNumber = mainInvoiceNumber,
            invoiceTotal = receipt.receiptWrapper.receiptGrandTotal.toString(),
            invoiceDateTime = Utility.getDateTime(),
            paymentType = pg. paymentTypeCode ?: transactionLog?.paymentType,
            pgCode = pg.pgCode,
            licenseKey = receipt.originalLicenseKey,
            tipAddedFrom = "POS",
            tipType = tipType,
            tipAmount = if (tipAmount > 0.0) {
                (tipAmount/100).toString()
            } else {
                ""
            },
            payAmount = "${payAmount / 100}",
            apiTransactionId = apiTransactionId,
            cardNumber = cardNumber,
            cardType = cardType,
            serialNumber = serialNumber,
            isRestructuring = "",
            versionCode = ""
        )

        // The Boolean from the repository is passed straight to the caller.
        return repository.save(tipTransaction)
    }
    /**
     * Holds the gateway fields that every branch above must fill. Its property order sets the
     * order of the destructuring.
     */
    private data class PGPaymentData(
        val transactionId: String,
        val apiTransactionId: String,
        val payAmount: Double,
        val tipAmount: Double,
        val responseCode: String,
        val cardNumber: String,
        val cardType: String,
        val serialNumber: String,
    )
}
