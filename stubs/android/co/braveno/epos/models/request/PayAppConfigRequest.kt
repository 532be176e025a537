// Stand-in for the co.braveno ePOS models: settings sent to the payment app.
package co.braveno.epos.models.request

data class PayAppConfigRequest(
    override val requestId: String,
    val receiptHandlingMode: ReceiptHandlingMode,
    val resultScreenMode: ResultScreenMode,
    val tippingMode: Boolean,
) : RequestModel {

    enum class ReceiptHandlingMode {
        IncludedOnPaymentFlows,
        UnifiedEposFullyCompliant,
    }

    enum class ResultScreenMode {
        AlwaysShowDeclinedOnPaymentFlow,
        AlwaysShowOnPaymentFlow,
    }
}
