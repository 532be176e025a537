// Stand-in for the co.braveno ePOS models: the answer to a receipt printing request.
package co.braveno.epos.models.response

sealed class PrintReceiptResponse : ResponseModel {

    data class Success(override val requestId: String) : PrintReceiptResponse()

    data class Failure(
        override val requestId: String,
        val reason: Reason,
    ) : PrintReceiptResponse() {

        enum class Reason {
            SERVER_CONNECTION_ERROR,
            OUT_OF_PAPER,
            BUSY,
            OVERHEAT,
            COVER_OPEN,
            UNKNOWN,
        }
    }
}
