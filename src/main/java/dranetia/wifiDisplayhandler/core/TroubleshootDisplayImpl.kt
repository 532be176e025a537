package dranetia.wifiDisplayhandler.core

import android.content.Context
import dranetia.wifiDisplayhandler.constants.DisplayTypes
import dranetia.wifiDisplayhandler.core.interfaces.IConnectedDisplaysRepository
import dranetia.wifiDisplayhandler.core.interfaces.INetworkServiceDiscoveryManager
import dranetia.wifiDisplayhandler.core.interfaces.ISocketsManager
import dranetia.wifiDisplayhandler.core.interfaces.ITroubleshootDisplay
import dranetia.wifiDisplayhandler.model.ServiceInfo
import dranetia.wifiDisplayhandler.model.WifiDisplay
import dranetia.wifiDisplayhandler.shared.OnTroubleshootListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Repairs the connection to a paired display: first it connects again at the kept address; if
 * that fails it searches the network for the display by its id, keeps its new address and
 * connects there.
 */
class TroubleshootDisplayImpl(
    private val context: Context,
    private val socketsManager: ISocketsManager,
    private val connectedDisplaysRepository: IConnectedDisplaysRepository
) : ITroubleshootDisplay {

    override fun startManualTroubleshooting(display: WifiDisplay, onTroubleshootListener: OnTroubleshootListener): Completable {
        return locate(display)
            .doOnSubscribe { onTroubleshootListener.onTroubleshootStarted() }
            .doOnSuccess { onTroubleshootListener.onTroubleshootCompleted(it) }
            .doOnError { onTroubleshootListener.onTroubleshootFailed(it.message ?: "Display not found") }
            .ignoreElement()
            .onErrorComplete()
    }

    override fun startSilentTroubleshooting(displaysToTroubleshoot: List<WifiDisplay>): Single<List<WifiDisplay>> {
        return Observable.fromIterable(displaysToTroubleshoot)
            .flatMapMaybe { display -> locate(display).toMaybe().onErrorComplete() }
            .toList()
            .map { it }
    }

    private fun locate(display: WifiDisplay): Single<WifiDisplay> {
        val type = DisplayTypes.fromValue(display.typeOfDisplay)
        return socketsManager.reconnect(display.displayID, display.displayIpAddress, type.port)
            .map { display }
            .onErrorResumeNext {
                search(type, display.displayID).flatMap { found ->
                    val moved = WifiDisplay(
                        display.displayID, display.displayName, found.ipAddress, display.isActivated,
                        display.isDarkModeActivated, display.typeOfDisplay
                    )
                    connectedDisplaysRepository.updateWifiDisplay(moved)
                        .flatMap { socketsManager.reconnect(it.displayID, it.displayIpAddress, found.port ?: type.port) }
                        .map { moved }
                }
            }
    }

    /**
     * Emits the first service of the type with the display's id, or fails when the search ends
     * without it.
     */
    private fun search(type: DisplayTypes, displayId: String): Single<ServiceInfo> {
        return Single.create { emitter ->
            val discovery = NetworkServiceDiscoveryManagerImpl(context)
            emitter.setCancellable { discovery.stopSearchForServices() }
            discovery.startSearchForServices(SEARCH_SECONDS, type.serviceType, object : INetworkServiceDiscoveryManager.SearchListener {
                override fun onSearchStarted() {
                }

                override fun onSearchFailed(error: String) {
                    emitter.tryOnError(IllegalStateException(error))
                }

                override fun onServiceFound(service: ServiceInfo) {
                    if (service.serverId == displayId && !service.ipAddress.isNullOrBlank()) {
                        emitter.onSuccess(service)
                    }
                }

                override fun onSearchCompleted() {
                    emitter.tryOnError(NoSuchElementException("Display $displayId was not found on the network"))
                }
            })
        }
    }

    private companion object {
        const val SEARCH_SECONDS = 8
    }
}
