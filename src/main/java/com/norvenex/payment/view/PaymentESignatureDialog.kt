/*
 * Bridges the e-signature dialog to a single callback. Cancelling reports false with an empty
 * input and a freshly built signature model and upload request. Confirming reports true with the
 * entered input and whatever model and request the dialog supplies, either of which may be null.
 */
package com.norvenex.payment.view

import android.content.Context
import com.norvenex.api.model.request.ImageUploadRequest
import com.norvenex.dialog.ESignatureDialog
import com.norvenex.models.InvoiceSignatureModel
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt

internal class PaymentESignatureDialog(
    receipt: OpenBillReceipt,
    id: MainInvoiceId,
    flag: Boolean,
    private val callBack: (Boolean, String, InvoiceSignatureModel?, ImageUploadRequest?) -> Unit,
    context: Context
) : ESignatureDialog(context, receipt, id, flag) {

    override fun cancel() {
        callBack(
            false,
            "",
            InvoiceSignatureModel(),
            ImageUploadRequest()
        )
    }

    override fun conform(
        input: String,
        invoiceSignatureModelTemp: InvoiceSignatureModel?,
        imageUploadRequestTemp: ImageUploadRequest?
    ) {
        callBack(
            true,
            input,
            invoiceSignatureModelTemp,
            imageUploadRequestTemp
        )
    }
}
