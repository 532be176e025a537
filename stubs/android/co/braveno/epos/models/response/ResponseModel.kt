// Stand-in for the co.braveno ePOS models: the payment app's responses.
package co.braveno.epos.models.response

/** Every response; [requestId] is that of the request it answers. */
interface ResponseModel {
    val requestId: String
}

/** The request could not be sent: no payment app took it. */
data class EposDisabledResponse(override val requestId: String) : ResponseModel

data class PayAppConfigResponse(override val requestId: String) : ResponseModel

data class ReverseLastPaymentResponse(override val requestId: String) : ResponseModel

data class LibrariesVersionMismatch(override val requestId: String) : ResponseModel

data class PayAppBusy(override val requestId: String) : ResponseModel

data class PayAppNotConfiguredError(override val requestId: String) : ResponseModel
