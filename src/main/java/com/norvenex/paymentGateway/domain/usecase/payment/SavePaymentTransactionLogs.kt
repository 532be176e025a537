/*
 * Turns one payment gateway result into a PaymentGatewayLog row, stores it through the transaction
 * record repository and returns the repository's Boolean. The concrete PGResponseStateDetails
 * subtype of the result decides which of its fields become transaction ids, amounts, response
 * code, card data and serial data. PGPaymentData holds that normalised set and is destructured by
 * position. Device data comes from the configured gateway, the merchant token from ProfileData,
 * and the request JSON and time from the caller. Amounts are carried in hundredths through the
 * when branches and divided by 100 once, when the log is built.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.paymentGateway.JsonUtils
import com.norvenex.paymentGateway.toSafeDouble
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.repository.PGTransactionRecordRepository
import com.norvenex.paymentGateway.integration.PGResponseStateDetails
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

class SavePaymentTransactionLogs(
    private val repository: PGTransactionRecordRepository
) {
    suspend operator fun invoke(
        status: String,
        configPGDetails: ConfiguredPaymentGateway,
        pgInitStateDetails: PGResponseStateDetails?,
        paymentResult: PGResponseStateDetails?,
        mainInvoiceNumber: String,
        cashierName: String,
        jsonRequest: String,
        requestDateTime: String,
        apiMethodName: String,
        tipType: String = "",
        transactionLog: PaymentGatewayLog? = null
    ): Boolean {
        val pgDeviceId = configPGDetails.pgId
        val pgCode = configPGDetails.pgCode
        // The configured payment type wins, and an earlier log's paymentType is used only when the
        // configuration has none. The value stays null if neither exists.
        val pgPaymentTypeCode = configPGDetails.paymentTypeCode ?: transactionLog?.paymentType
        val pgIPAddress = configPGDetails.ipAddress
        val pgPort = configPGDetails.port
        // The app key from the ProfileData singleton is logged as the license key.
        val pgMerchantToken = ProfileData.getInstance().appKey

        // Destructuring goes by component order, not by name: the eleventh component, batchNumber,
        // lands in batchNumer, so reordering PGPaymentData fields would silently shift values
        // between columns. Any other subtype, and a null result, take the else branch and log
        // empty fields with zero amounts.
        val (
            transactionId,
            apiTransactionId,
            apiTransactionType,
            apiReferenceNumber,
            payAmount,
            tipAmount,
            responseCode,
            cardNumber,
            cardType,
            serialNumber,
            batchNumer
        ) = when (paymentResult) {
            is PGResponseStateDetails.TeyaPayment -> {
                // Teya amounts are taken as hundredths, and a missing tip or payment id becomes
                // 0.0 or empty. The serial number comes from the init state, which must be a
                // TeyaInit or null here; null gives an empty serial.
                PGPaymentData(
                    transactionId = paymentResult.gatewayPaymentId?.id.orEmpty(),
                    apiTransactionId = paymentResult.eposTransactionId,
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = paymentResult.amount.toDouble(),
                    tipAmount = paymentResult.tip?.toDouble() ?: 0.0,
                    responseCode = paymentResult.metadata?.responseCode.orEmpty(),
                    cardNumber = paymentResult.metadata?.card?.last4.orEmpty(),
                    cardType = paymentResult.metadata?.card?.brand?.name.orEmpty(),
                    serialNumber = (pgInitStateDetails as PGResponseStateDetails.TeyaInit?)?.serialNumer.orEmpty(),
                    batchNumber = ""
                )
            }

            is PGResponseStateDetails.DefualtResponse -> {
                // Only the id and state string are kept, so the log records zero amounts for this
                // response.
                PGPaymentData(
                    transactionId = paymentResult.id,
                    apiTransactionId = "",
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = 0.0,
                    tipAmount = 0.0,
                    responseCode = paymentResult.stateRes,
                    cardNumber = "",
                    cardType = "",
                    serialNumber = "",
                    batchNumber = ""
                )
            }

            is PGResponseStateDetails.CBAPayment -> {
                // Voucher, response code and batch number are converted with toString. The amount
                // goes through toSafeDouble and is treated as hundredths like the other device
                // results.
                PGPaymentData(
                    transactionId = paymentResult.voucherNo.toString(),
                    apiTransactionId = paymentResult.refNo,
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = paymentResult.amount.toSafeDouble(),
                    tipAmount = 0.0,
                    responseCode = paymentResult.rspCode.toString(),
                    cardNumber = paymentResult.cardNo,
                    cardType = paymentResult.issuerName,
                    serialNumber = paymentResult.serialNumer,
                    batchNumber = paymentResult.batchNo.toString()
                )
            }

            is PGResponseStateDetails.PAXPayment -> {
                // PAX amounts arrive as strings, and anything that does not parse becomes 0.0. For
                // example, "1250" is logged as 12.5 after the later division.
                PGPaymentData(
                    transactionId = paymentResult.refNum,
                    apiTransactionId = paymentResult.ecrRefNum,
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = paymentResult.approvedAmount.toDoubleOrNull() ?: 0.0,
                    tipAmount = paymentResult.approvedTipAmount.toDoubleOrNull() ?: 0.0,
                    responseCode = paymentResult.resultCode,
                    cardNumber = paymentResult.cardNumber,
                    cardType = paymentResult.cardType,
                    serialNumber = paymentResult.serialNumber,
                    batchNumber = paymentResult.batchNumber
                )
            }

            is PGResponseStateDetails.PayableECRPayment -> {
                // The status text serves as the response code. The amount is used as it is, so it
                // is already in hundredths when divided later.
                PGPaymentData(
                    transactionId = paymentResult.transactionId.orEmpty(),
                    apiTransactionId = "",
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = paymentResult.amount,
                    tipAmount = 0.0,
                    responseCode = paymentResult.status.orEmpty(),
                    cardNumber = paymentResult.cardNumber.orEmpty(),
                    cardType = paymentResult.cardName.orEmpty(),
                    serialNumber = paymentResult.serialNumer.orEmpty(),
                    batchNumber = ""
                )
            }

            is PGResponseStateDetails.PayableDEVPayment -> {
                // This has the same shape as the ECR branch, except that the numeric statusCode is
                // stringified for the response code.
                PGPaymentData(
                    transactionId = paymentResult.transactionId.orEmpty(),
                    apiTransactionId = "",
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = paymentResult.amount,
                    tipAmount = 0.0,
                    responseCode = paymentResult.statusCode.toString(),
                    cardNumber = paymentResult.cardNumber.orEmpty(),
                    cardType = paymentResult.cardType.orEmpty(),
                    serialNumber = paymentResult.serialNumer.orEmpty(),
                    batchNumber = ""
                )
            }

            is PGResponseStateDetails.PaymentGatewayAPIResponse -> {
                // This response carries major units, so amount and tip are scaled up by 100 to
                // survive the shared division: 12.5 becomes 1250.0 here and 12.5 again in the log.
                // Its apiTransactionId fills both id columns.
                PGPaymentData(
                    transactionId = paymentResult.apiTransactionId.orEmpty(),
                    apiTransactionId = paymentResult.apiTransactionId.orEmpty(),
                    apiTransactionType = paymentResult.apiTransactionType.orEmpty(),
                    apiReferenceNumber = paymentResult.apiReferenceNumber,
                    payAmount = paymentResult.amount * 100,
                    tipAmount = paymentResult.tip * 100,
                    responseCode = paymentResult.statusCode.toString(),
                    cardNumber = paymentResult.cardNumber.orEmpty(),
                    cardType = paymentResult.cardType.orEmpty(),
                    serialNumber = paymentResult.serialNumer.orEmpty(),
                    batchNumber = paymentResult.batchNumer.orEmpty()
                )
            }

            is PGResponseStateDetails.PaymentGatewatNatvieResponse -> {
                // Only the paid amount is known, and it is scaled by 100 for the same reason as
                // the API response.
                PGPaymentData(
                    transactionId = "",
                    apiTransactionId = "",
                    apiTransactionType = "",
                    apiReferenceNumber = "",
                    payAmount = paymentResult.payAmount * 100,
                    tipAmount = 0.0,
                    responseCode = "",
                    cardNumber = "",
                    cardType = "",
                    serialNumber = "",
                    batchNumber = ""
                )
            }

            else -> PGPaymentData(
                transactionId = "",
                apiTransactionId = "",
                apiTransactionType = "",
                apiReferenceNumber = "",
                payAmount = 0.0,
                tipAmount = 0.0,
                responseCode = "",
                cardNumber = "",
                cardType = "",
                serialNumber = "",
                batchNumber = ""
            )
        }

        // Id 0 is passed for a new row, and the response time is stamped now rather than taken
        // from the caller. Tip origin and tip type are recorded only when the tip is positive, so
        // a tip of 0.0 leaves both empty even if tipType was supplied.
        val paymentLog = PaymentGatewayLog(
            id = 0,
            request = jsonRequest,
            requestTime = requestDateTime,
            response = JsonUtils.createJson(paymentResult),
            responseCode = responseCode,
            responseStatus = status,
            responseTime = Utility.getDateTime(),
            pgDeviceId = pgDeviceId,
            pgCode = pgCode,
            paymentType = pgPaymentTypeCode,
            mainInvoiceNumber = mainInvoiceNumber,
            licenseKey = pgMerchantToken,
            invoiceCashierName = cashierName,
            transactionId = transactionId,
            apiTransactionId = apiTransactionId,
            apiTransactionType = apiTransactionType,
            apiMethodName = apiMethodName,
            apiReferenceNumber = apiReferenceNumber,
            payAmount = payAmount / 100,
            tipAmount = tipAmount / 100,
            tipAddedFrom = if (tipAmount > 0.0) "POS" else "",
            tipType = if (tipAmount > 0.0) tipType else "",
            cardNumber = cardNumber,
            cardType = cardType,
            tenderType = "",
            serialNumber = serialNumber,
            ipAddress = pgIPAddress,
            port = pgPort,
            braudRate = "",
            batchClose = 0,
            apiBatchNumber = batchNumer,
            isBackup = 0
        )

        // The Boolean from save is passed straight back to the caller.
        return repository.save(paymentLog)
    }

    /**
     * Field order here fixes the componentN order used by the destructuring above.
     */
    private data class PGPaymentData(
        val transactionId: String,
        val apiTransactionId: String,
        val apiTransactionType: String,
        val apiReferenceNumber: String,
        val payAmount: Double,
        val tipAmount: Double,
        val responseCode: String,
        val cardNumber: String,
        val cardType: String,
        val serialNumber: String,
        val batchNumber: String
    )
}
