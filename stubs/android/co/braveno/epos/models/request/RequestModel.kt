// Stand-in for the co.braveno ePOS models: the kinds of request sent to the payment app.
package co.braveno.epos.models.request

import java.io.Serializable

/** Every request; the payment app answers with the same [requestId]. */
interface BaseRequestModel : Serializable {
    val requestId: String
}

interface RequestModel : BaseRequestModel

interface ExtensionRequestModel : BaseRequestModel

/** A request the payment app handles on screen, so it is started as an activity. */
interface ForegroundRequest
