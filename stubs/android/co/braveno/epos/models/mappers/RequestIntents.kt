// Stand-in for the co.braveno ePOS models: turns requests into intents for the payment app.
package co.braveno.epos.models.mappers

import android.app.Application
import android.content.Intent
import co.braveno.epos.models.request.BaseRequestModel
import co.braveno.epos.models.request.ForegroundRequest
import java.io.Serializable

private const val FOREGROUND_REQUEST = "co.braveno.terminal.FOREGROUND_REQUEST"
private const val REQUEST = "co.braveno.terminal.REQUEST"

/**
 * A [ForegroundRequest] starts the payment app's activity; any other request goes to its
 * background receiver.
 */
fun BaseRequestModel.toIntent(app: Application, handlerApp: HandlerApp, owner: String): Intent =
    toRequestIntent(this, this is ForegroundRequest, handlerApp, owner)

/**
 * An intent for [handlerApp] carrying [request] and the [owner] that sent it.
 */
internal fun toRequestIntent(request: Serializable, foreground: Boolean, handlerApp: HandlerApp, owner: String): Intent =
    Intent(if (foreground) FOREGROUND_REQUEST else REQUEST)
        .setPackage(handlerApp.packageName)
        .putExtra("request", request)
        .putExtra("owner", owner)
        .apply {
            // Started from the application context, which has no task of its own.
            if (foreground) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
