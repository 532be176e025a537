// Stand-in for the co.braveno ePOS models: requests the library itself sends to the payment app.
package co.braveno.epos.models.internal

import android.app.Application
import android.content.Intent
import co.braveno.epos.models.mappers.HandlerApp
import co.braveno.epos.models.mappers.toRequestIntent
import java.io.Serializable

sealed class InternalRequestModel : Serializable {
    abstract val requestId: String

    /** A log line for the payment app, about the request [relatedRequestId]. */
    data class Log(
        override val requestId: String,
        val relatedRequestId: String,
        val severity: Severity,
        val tag: String,
        val message: String,
    ) : InternalRequestModel() {

        enum class Severity {
            INFO,
        }
    }
}

/** Internal requests go to the payment app's background receiver. */
fun InternalRequestModel.toIntent(app: Application, handlerApp: HandlerApp, owner: String): Intent =
    toRequestIntent(this, false, handlerApp, owner)
