// Stand-in for the co.braveno ePOS models: a refund request.
package co.braveno.epos.models.request

import co.braveno.epos.models.common.Currency
import java.math.BigDecimal

data class RefundPayment(
    override val requestId: String,
    val isNonRefundable: Boolean,
    val amount: BigDecimal,
    val currency: Currency,
    val reference: String,
) : RequestModel, ForegroundRequest
