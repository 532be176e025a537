// Stand-in for the co.braveno ePOS models: the answer to a refund request.
package co.braveno.epos.models.response

sealed class RefundPaymentResponse : ResponseModel {

    data class Approved(
        override val requestId: String,
        val refundId: String,
    ) : RefundPaymentResponse()

    data class Failed(
        override val requestId: String,
        val refundId: String?,
        val reason: Reason,
    ) : RefundPaymentResponse() {

        enum class Reason {
            PAYMENT_NON_REFUNDABLE,
            CURRENCY_DOES_NOT_MATCH_ORIGINAL,
            INVALID_SALE_ID,
            AMOUNT_EXCEEDS_REMAINING,
            SERVER_CONNECTION_ERROR,
            CANCELLED,
            DECLINED,
            WRONG_MANAGER_PIN,
            FAILED,
            CURRENCY_NOT_AVAILABLE,
        }
    }
}
