// Stand-in for the co.braveno ePOS models: a request to print a payment's receipt.
package co.braveno.epos.models.request

import co.braveno.epos.models.common.PaymentType

data class PrintReceipt(
    override val requestId: String,
    val paymentType: PaymentType,
    val paymentReference: String,
    val receiptType: ReceiptType,
) : RequestModel {

    enum class ReceiptType {
        MERCHANT,
        CUSTOMER,
    }
}
