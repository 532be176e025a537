// Stand-in for the co.braveno ePOS models: the answer to a sale request.
package co.braveno.epos.models.response

import co.braveno.epos.models.common.Currency
import java.math.BigDecimal

sealed class SalePaymentResponse : ResponseModel {

    data class Approved(
        override val requestId: String,
        val saleId: String,
        val amount: BigDecimal,
        val tip: BigDecimal?,
        val currency: Currency,
        val maskedPan: String?,
        val extendedData: ExtendedData?,
    ) : SalePaymentResponse()

    data class Failed(
        override val requestId: String,
        val reason: Reason,
        val amount: BigDecimal?,
        val tip: BigDecimal?,
        val currency: Currency?,
    ) : SalePaymentResponse() {

        enum class Reason {
            CANCELLED,
            FAILED,
            CURRENCY_NOT_AVAILABLE,
            DECLINED,
        }
    }

    data class ExtendedData(
        val cardBrand: String?,
        val cardEntryMode: String?,
        val verificationMethod: CardVerificationMethod?,
        val applicationId: String?,
        val responseCode: String?,
        val approvalCode: String?,
    )
}
