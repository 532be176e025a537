// Stand-in for the co.braveno ePOS models: a sale request.
package co.braveno.epos.models.request

import co.braveno.epos.models.common.Currency
import java.math.BigDecimal

data class SalePayment(
    override val requestId: String,
    val amount: BigDecimal,
    val currency: Currency,
    val tip: BigDecimal,
    val reference: String?,
) : RequestModel, ForegroundRequest
