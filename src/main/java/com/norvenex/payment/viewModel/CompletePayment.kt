/*
 * Closes out the ongoing receipt. Redeemed loyalty points and credit are first stored as temporary
 * payments, and the available credit balance is copied onto the receipt. The receipt is then
 * passed to PaymentProcessor.finishReceipt, which clears the cart and shows the success dialog.
 * The processor calls the trailing lambda with a system type and an optional callback. FDMS,
 * NWSPIRE and MRA are submitted through executeZimra, MYINVOICE2U through executeMy2Invoice, and
 * the resulting signature reaches the processor through that callback.
 */
package com.norvenex.payment.viewModel

import android.content.Context
import com.norvenex.fiscalization.FiscalizationSelector
import com.norvenex.fiscalization.apis.ZimraFiscalizationController
import com.norvenex.fiscalization.models.ZimraFiscalizationResponse
import com.norvenex.payment.PaymentProcessor
import com.norvenex.util.Constant
import com.norvenex.util.DataBase2
import com.norvenex.util.Utility

/**
 * Finishes the receipt: saves temp loyalty/credit payment entries, delegates to
 * [PaymentProcessor.finishReceipt], and submits fiscal data to the matching tax system
 * (Zimra / MyInvoice) when the processor asks for it.
 */
suspend fun PaymentViewModel.completePayment(
    state: PaymentUiState,
    listener: PaymentProcessor.ConfirmPaymentFinishListener,
    context: Context
) {
    // Save temp payment records for redeemed points and credit
    if (state.redeemLoyaltyPoint > 0.0) {
        // A zero or negative point amount is skipped, so no empty points record is saved.
        val pointsPayment = createPointsPaymentObject(state.redeemLoyaltyPoint)
        paymentRepository.saveTempPointsPayment(pointsPayment)
    }

    if (state.redeemCredit > 0.0) {
        // Credit is handled like points: it is only recorded when the redeemed credit is above
        // zero.
        val creditPayment = createCreditRedeemPaymentObject(state.redeemCredit)
        paymentRepository.saveTempCreditTopUpPayment(creditPayment)
    }

    // Carry the available credit top-up balance onto the receipt
    onGoingReceipt.availableCreditTopupBalance = _redeemCreditState.value.redeemCreditModel?.availableBalance

    PaymentProcessor.getInstance().finishReceipt(
        context = this@completePayment.context,
        mainInvoiceId = state.mainInvoiceId,
        receipt = onGoingReceipt,
        receiptPaymentProcessingType = state.receiptProcessingType,
        alternativeCurrency = if (isSplitEnd) {
            // At the end of a split, the first split's currency code wins. If it is absent, the
            // selected currency is used, and if neither exists the code is an empty string.
            firstSplitPaymentCurrency?.code ?: state.selectedCurrency?.code ?: ""
        } else {
            state.selectedCurrency?.code ?: ""
        },
        alternativeValue = if (isSplitEnd) {
            // The value follows the same precedence as the code. With no first split currency, the
            // state's alternative value is used.
            firstSplitPaymentCurrency?.value ?: state.alternativeValue
        } else {
            state.alternativeValue
        },
        doClearCart = true,
        showPaymentSuccessDialog = true,
        confirmPaymentFinishListener = listener
    ) { systemType, callback ->
        if (
            Constant.SYSTEM_CODE_FDMS == systemType ||
            Constant.SYSTEM_CODE_NWSPIRE == systemType ||
            Constant.SYSTEM_CODE_MRA == systemType
        ) {
            // Submits the invoice number as an invoice-type receipt for the given system type. The
            // JSON response is parsed so its QR code, system invoice and day numbers, device
            // identifiers and decoded reference URL can be stored with the signature.
            FiscalizationSelector.getInstance().executeZimra(
                paymentRepository.dataBase,
                context,
                ZimraFiscalizationController.API_ACTION_SUBMIT_RECEIPT,
                null,
                null,
                state.mainInvoiceId.mainInvoiceNumber,
                ZimraFiscalizationController.DATA_TYPE_INVOICE,
                null,
                null,
                systemType
            ) { tableName, taxData, signature, jvCode, response ->
                val zimraResponse = FiscalizationSelector.getInstance()
                    .convertJsonToObject(response, ZimraFiscalizationResponse::class.java)
                // The row goes into the table named by the fiscalization result and is keyed by
                // the main invoice number.
                DataBase2.insertInvoiceTaxQRSignatures(
                    tableName,
                    ZimraFiscalizationController.DATA_TYPE_INVOICE,
                    state.mainInvoiceId.mainInvoiceNumber,
                    "",
                    signature,
                    taxData,
                    jvCode,
                    zimraResponse.receiptQRCodeFormated,
                    zimraResponse.systemInvoiceNo,
                    zimraResponse.systemDayNo,
                    zimraResponse.systemDeviceSerialNo,
                    zimraResponse.systemDeviceId,
                    Utility.decodeURL(zimraResponse.systemReferenceUrl)
                )
                // Passing the signature back lets finishReceipt continue. When the processor gives
                // no callback, nothing is returned.
                if (callback != null) callback(signature!!)
            }
        } else if (Constant.SYSTEM_CODE_MYINVOICE2U == systemType) {
            // The MyInvoice path uses the selector's own action and data-type constants. Its
            // invoice number and QR code are stored, and the last result value is ignored.
            FiscalizationSelector.getInstance().executeMy2Invoice(
                paymentRepository.dataBase,
                context,
                FiscalizationSelector.API_ACTION_SUBMIT_RECEIPT,
                state.mainInvoiceId.mainInvoiceNumber,
                FiscalizationSelector.DATA_TYPE_INVOICE
            ) { dbTableName, invoiceNumber, signature, qrCode, _ ->
                DataBase2.insertInvoiceTaxQRSignatures(
                    dbTableName,
                    ZimraFiscalizationController.DATA_TYPE_INVOICE,
                    state.mainInvoiceId.mainInvoiceNumber,
                    "",
                    signature,
                    invoiceNumber,
                    qrCode
                )
                callback?.invoke(signature!!)
            }
        } else {
            // Other system types get no fiscal submission, and the callback receives an empty
            // signature.
            if (callback != null) callback("")
        }
    }
}
