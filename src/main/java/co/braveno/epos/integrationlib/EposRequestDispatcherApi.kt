package co.braveno.epos.integrationlib

import android.app.Application
import co.braveno.epos.integrationlib.common.RequestSendingResult
import co.braveno.epos.integrationlib.common.log
import co.braveno.epos.integrationlib.di.CompositionRootImpl
import co.braveno.epos.integrationlib.di.prepareRootAccessor
import co.braveno.epos.models.request.ExtensionRequestModel
import co.braveno.epos.models.request.RequestModel

interface EposRequestDispatcherApi {
    /**
     * If this application can be found, that means that the request can be sent there.
     */
    val isPaymentAppAvailable: Boolean

    /**
     * Would send a request for any of the available apps
     *
     * @param requestModel model of the request to be handled.
     * @return [RequestSendingResult] is representing the result of sending the request. So if this
     * result is error, then the request will not be possible to sent
     */
    fun request(requestModel: RequestModel): RequestSendingResult

    /**
     * Would send an extenstion request for one of the available apps to be handled.
     * Similar to the normal requests, same model where is a specific request model [ExtensionRequestModel]
     * which is different from [RequestModel].
     *
     * @param extensionRequestModel model of the extension request to be handled.
     * @return [RequestSendingResult] is representing the result of sending the request. So if this
     * result is error, then the request will not be possible to sent
     */
    fun extensionRequest(extensionRequestModel: ExtensionRequestModel): RequestSendingResult

    /**
     * init is the entry point. The returned dispatcher comes from the composition root, not from a
     * direct constructor call.
     */
    companion object {

        /**
         * Init the library whenever it would be used.
         *
         * Would create require objects with information about [context], [internalPackageName].
         *
         * @param context any application. Possible to pass application context
         * @param eposResponseListener callback interface to be called on responses.
         * @param extensionListener to receive a callback for extension requests error or success.
         * @param posId id of the POS; the dispatcher does not use it.
         * @param internalPackageName owner of the library usage. If has not been provided, than app's [android.content.pm.ApplicationInfo.packageName]
         * would be used instead.
         * @return [EposRequestDispatcherApi] with the methods to send [co.braveno.epos.models.request.RequestModel]
         */
        @JvmOverloads
        fun init(
            context: Application,
            eposResponseListener: EposResponseListener,
            extensionListener: EposExtensionResponseListener? = null,
            posId: String? = null,
            internalPackageName: String? = null,
        ): EposRequestDispatcherApi {
            // Every call builds a new composition root. A null owner falls back to the package
            // name.
            val compositionRoot = CompositionRootImpl(
                internalPackageName ?: context.packageName,
                context,
                eposResponseListener,
                extensionListener,
            )
            // The root is handed to prepareRootAccessor before its dispatcher is returned to the
            // caller.
            prepareRootAccessor(compositionRoot)
            return compositionRoot.eposRequestDispatcherApi
                .also {
                    it.log(TAG, "init called!")
                }
        }
    }
}

/**
 * File-level tag, separate from the TAG inside EposRequestDispatcher.
 */
private const val TAG: String = "EposRequestDispatcherApi"
