// Stand-in for the co.braveno ePOS integration library: whether a request reached the payment app.
package co.braveno.epos.integrationlib.common

sealed interface RequestSendingResult

object SentSuccessfully : RequestSendingResult

sealed class FailureSendingRequest : RequestSendingResult {
    /** No installed app handles the request. */
    object HandlerAppNotAvailable : FailureSendingRequest()

    /** Building or sending the request threw [error]. */
    data class Unknown(val error: Throwable) : FailureSendingRequest()
}
