/*
 * Turns request models into Android intents for whichever handler app is installed, sends them by
 * starting an activity or by broadcast, and remembers each successfully sent request by its id.
 * Every public send path goes through requestSendingResult, which asks chooseIntent to build one
 * candidate intent per HandlerApp, highest ordinal first, and keeps the first one the package
 * manager can resolve. Sent requests are stored in requestsWaitingForResponse or, for old-format
 * models, in recoverTries; both are mutable maps keyed by requestId. Send failures come back as
 * result values rather than exceptions, except for the missing extension listener check.
 */
package co.braveno.epos.integrationlib

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import co.braveno.epos.integrationlib.common.FailureSendingRequest
import co.braveno.epos.integrationlib.common.RequestSendingResult
import co.braveno.epos.integrationlib.common.SentSuccessfully
import co.braveno.epos.models.internal.InternalRequestModel
import co.braveno.epos.models.internal.toIntent
import co.braveno.epos.models.mappers.HandlerApp
import co.braveno.epos.models.mappers.OldRequestModel
import co.braveno.epos.models.mappers.toIntent
import co.braveno.epos.models.request.BaseRequestModel
import co.braveno.epos.models.request.ExtensionRequestModel
import co.braveno.epos.models.request.RequestModel

class EposRequestDispatcher(
    private val app: Application,
    private val hasSetExtensionListener: Boolean,
    private val owner: String,
) : EposRequestDispatcherApi {

    /**
     * Only filled after a send reports SentSuccessfully; a repeated requestId replaces the earlier
     * entry.
     */
    internal val requestsWaitingForResponse = mutableMapOf<String, BaseRequestModel>()

    /**
     * Keyed the same way as requestsWaitingForResponse, but holds old-format models sent through
     * requestOldModel.
     */
    internal val recoverTries = mutableMapOf<String, OldRequestModel>()

    /**
     * Any exception while building or resolving intents is caught, so the property reads false
     * instead of throwing; true means at least one HandlerApp produced a resolvable intent.
     */
    override val isPaymentAppAvailable: Boolean get() = runCatching {
        val dummyRequest = InternalRequestModel.Log(
            requestId = "requestId",
            relatedRequestId = "relatedRequestId",
            severity = InternalRequestModel.Log.Severity.INFO,
            tag = "tag",
            message = "test",
        )
        // we don't care what intent it is. If we found any, then the request is available
        // we just need an intent that doesn't need to have better granulation between apps
        chooseIntent { handlerApp -> dummyRequest.toIntent(app, handlerApp, owner) }
    }.getOrNull() != null

    override fun request(requestModel: RequestModel): RequestSendingResult {
        return requestSendingResult { handlerApp ->
            requestModel.toIntent(app, handlerApp, owner)
        }.also {
            // Only a sent request is tracked, so a failed send leaves no entry waiting for a
            // response.
            if (it is SentSuccessfully) {
                requestsWaitingForResponse[requestModel.requestId] = requestModel
            }
        }
    }

    internal fun requestOldModel(requestModel: OldRequestModel): RequestSendingResult {
        return requestSendingResult { handlerApp ->
            requestModel.toIntent(app, handlerApp, owner)
        }.also {
            if (it is SentSuccessfully) {
                recoverTries[requestModel.requestId] = requestModel
            }
        }
    }

    override fun extensionRequest(extensionRequestModel: ExtensionRequestModel): RequestSendingResult {
        // This check runs outside runCatching, so a missing listener throws
        // IllegalArgumentException to the caller instead of returning a FailureSendingRequest.
        require(hasSetExtensionListener) { "EposExtensionResponseListener is not provided. You need to provide it to handle extension request!" }
        return requestSendingResult { handlerApp ->
            extensionRequestModel.toIntent(app, handlerApp, owner)
        }.also {
            if (it is SentSuccessfully) {
                requestsWaitingForResponse[extensionRequestModel.requestId] = extensionRequestModel
            }
        }
    }

    private fun requestSendingResult(
        intentMaker: (pay: HandlerApp) -> Intent,
    ): RequestSendingResult = runCatching {
        chooseIntent(intentMaker)
            ?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            ?.let { intent ->
                when (intent.action) {
                    "co.braveno.terminal.FOREGROUND_REQUEST" -> app.startActivity(intent)
                    "co.braveno.terminal.REQUEST" -> app.sendBroadcast(intent)
                    else -> return@runCatching SentSuccessfully
                }
                SentSuccessfully
            }
            ?: FailureSendingRequest.HandlerAppNotAvailable
    }.getOrElse {
        FailureSendingRequest.Unknown(it)
    }

    /**
     * Send a request for the payapp to internal request to this library
     *
     * @see InternalRequestModel
     */
    fun internalRequest(internalRequest: InternalRequestModel) {
        // Errors are only logged, and callers get no result back from this method.
        runCatching {
            val intent = chooseIntent { handlerApp ->
                internalRequest.toIntent(app, handlerApp, owner)
            }.apply {
                if (this == null) {
                    Log.w(TAG, "No handlers to receive the internal request $internalRequest")
                }
            }
            app.sendBroadcast(intent)
        }.onFailure { error ->
            Log.w(TAG, "Error sending internal request to pay app: ${error.stackTraceToString()}")
        }
    }

    /**
     * return the most stable app installed to receive the request based on backgroud receiver and
     * foreground activity handlers
     */
    private fun chooseIntent(intentMaker: (pay: HandlerApp) -> Intent): Intent? {

        // values() returns a new array on each call, so sorting it in place here affects nothing
        // else; with three entries, ordinals 2, 1 and 0 are tried in that order.
        return HandlerApp.values()
            .apply {
                sortByDescending { it.ordinal }
            }
            .asSequence()
            .map(intentMaker)
            .firstOrNull { intent ->
                if (intent.action == "co.braveno.terminal.REQUEST") {
                    // A broadcast intent needs at least one receiver, and any other action is
                    // checked as an activity intent.
                    intent.hasBackgroundHandlers()
                } else {
                    intent.hasForegroundHandlers()
                }
            }
    }

    private fun Intent.hasBackgroundHandlers(): Boolean = app.packageManager
        .queryBroadcastReceivers(this, PackageManager.MATCH_DEFAULT_ONLY)
        .size > 0

    /**
     * Only the first matching activity is checked, and it counts only if it is exported, since
     * another app must be able to start it.
     */
    private fun Intent.hasForegroundHandlers(): Boolean = app.packageManager
        .queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
        .firstOrNull()
        ?.activityInfo
        ?.exported ?: false

    companion object {
        private const val TAG = "EposRequestDispatcher"
    }
}
