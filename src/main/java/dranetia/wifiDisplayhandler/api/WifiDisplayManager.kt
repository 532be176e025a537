package dranetia.wifiDisplayhandler.api

import android.content.Context
import android.util.Log
import dranetia.wifiDisplayhandler.constants.DisplayTypes
import dranetia.wifiDisplayhandler.core.ClientInfoManagerImpl
import dranetia.wifiDisplayhandler.core.ConnectedDisplaysRepositoryImpl
import dranetia.wifiDisplayhandler.core.MulticastManagerImpl
import dranetia.wifiDisplayhandler.core.NetworkServiceDiscoveryManagerImpl
import dranetia.wifiDisplayhandler.core.PairDisplayImpl
import dranetia.wifiDisplayhandler.core.SocketsManagerImpl
import dranetia.wifiDisplayhandler.core.TcpConnectorImpl
import dranetia.wifiDisplayhandler.core.TcpMessageListenerImpl
import dranetia.wifiDisplayhandler.core.TcpMessageSenderImpl
import dranetia.wifiDisplayhandler.core.TroubleshootDisplayImpl
import dranetia.wifiDisplayhandler.core.WifiDisplayUpdatesSenderImpl
import dranetia.wifiDisplayhandler.core.interfaces.INetworkServiceDiscoveryManager
import dranetia.wifiDisplayhandler.helpers.IPManagerImpl
import dranetia.wifiDisplayhandler.helpers.SharedPrefManagerImpl
import dranetia.wifiDisplayhandler.model.ServiceInfo
import dranetia.wifiDisplayhandler.model.SocketMessageBase
import dranetia.wifiDisplayhandler.model.WifiDisplay
import dranetia.wifiDisplayhandler.shared.OnFindDisplayListener
import dranetia.wifiDisplayhandler.shared.OnPairingServerListener
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplayListener
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplaysListener
import dranetia.wifiDisplayhandler.shared.OnTroubleshootAndResendListener
import dranetia.wifiDisplayhandler.shared.OnTroubleshootListener
import dranetia.wifiDisplayhandler.utils.JsonUtilImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.Socket
import java.util.UUID

/**
 * The app's one entry to its network displays (customer displays and KOT displays): finds them on
 * the local network, pairs with them, keeps the paired ones, sends them updates over TCP (each
 * acknowledged, with troubleshooting and one resend for a display that fails) and repairs their
 * connections. Every result goes to the listener passed in, off the main thread unless a listener
 * says otherwise.
 */
class WifiDisplayManager(context: Context) : IWifiDisplayManager {

    private val appContext = context.applicationContext
    private val jsonUtil = JsonUtilImpl.getInstance()
    private val sharedPrefManager = SharedPrefManagerImpl(appContext)
    private val clientInfoManager = ClientInfoManagerImpl(sharedPrefManager, IPManagerImpl())
    private val connectedDisplaysRepository = ConnectedDisplaysRepositoryImpl(sharedPrefManager, jsonUtil)
    private val tcpConnector = TcpConnectorImpl()
    private val socketsManager = SocketsManagerImpl(tcpConnector)
    private val messageListener = TcpMessageListenerImpl()
    private val messageSender = TcpMessageSenderImpl(messageListener, jsonUtil)
    private val troubleshootDisplay = TroubleshootDisplayImpl(appContext, socketsManager, connectedDisplaysRepository)
    private val updatesSender = WifiDisplayUpdatesSenderImpl(
        troubleshootDisplay, socketsManager, connectedDisplaysRepository, messageSender, clientInfoManager, jsonUtil
    )
    private val pairDisplay = PairDisplayImpl(tcpConnector, clientInfoManager, connectedDisplaysRepository, jsonUtil)
    private val multicastManager = MulticastManagerImpl()
    private val searchManager = NetworkServiceDiscoveryManagerImpl(appContext)

    private val updateDisposables = CompositeDisposable()
    private val listeningDisposables = CompositeDisposable()
    private var pairingDisposable: Disposable? = null
    private var troubleshootDisposable: Disposable? = null
    private var connectionsDisposable: Disposable = listenToNewConnections()

    /**
     * Every socket the sockets manager opens is read for the display's answers (the
     * acknowledgements the sender waits for); a socket whose reading ends is closed, so the next
     * send connects again.
     */
    private fun listenToNewConnections(): Disposable {
        return socketsManager.socketConnectionSubject.subscribe { connection ->
            listen(connection.first, connection.second)
        }
    }

    private fun listen(displayId: String, socket: Socket) {
        listeningDisposables.add(
            messageListener.startListening(displayId, socket)
                .doFinally { runCatching { socket.close() } }
                .subscribe({}, { Log.d(TAG, "Stopped listening to $displayId: ${it.message}") })
        )
    }

    override fun startSearchForWifiDisplays(
        displayType: DisplayTypes,
        searchListener: INetworkServiceDiscoveryManager.SearchListener
    ) {
        if (displayType == DisplayTypes.UNKNOWN) {
            searchListener.onSearchFailed("Unknown display type")
            return
        }
        searchManager.startSearchForServices(SEARCH_SECONDS, displayType.serviceType, searchListener)
    }

    override fun stopSearchForWifiDisplays() {
        searchManager.stopSearchForServices()
    }

    override fun setTerminalID(terminalID: String?) {
        clientInfoManager.setTerminalID(terminalID)
    }

    /**
     * [isTimeout] false waits for the display's user without a time limit (in practice
     * NO_TIMEOUT_SECONDS); true or null gives up after PAIRING_TIMEOUT_SECONDS.
     */
    override fun startPairingWifiDisplay(
        displayType: DisplayTypes,
        serviceInfo: ServiceInfo,
        isTimeout: Boolean?,
        onPairingServerListener: OnPairingServerListener
    ) {
        stopPairingServer()
        val timeout = if (isTimeout == false) NO_TIMEOUT_SECONDS else PAIRING_TIMEOUT_SECONDS
        pairingDisposable = pairDisplay
            .startDisplayPairing(timeout, serviceInfo, true, displayType, onPairingServerListener)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "Pairing failed", it) })
    }

    override fun stopPairingServer() {
        pairingDisposable?.dispose()
        pairingDisposable = null
    }

    /**
     * Keeps the display's new settings and sends it its theme.
     */
    override fun updateWifiDisplay(
        display: WifiDisplay,
        onUpdateDisplayListener: IWifiDisplayManager.OnUpdateDisplayListener
    ) {
        updateDisposables.add(
            connectedDisplaysRepository.updateWifiDisplay(display)
                .flatMapCompletable { updatesSender.beginUpdateDisplayTheme(it) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onUpdateDisplayListener.onDisplayUpdated() },
                    { onUpdateDisplayListener.onUpdateDisplayFailed(it.message ?: "Failed to update the display") }
                )
        )
    }

    override fun getConnectedDisplays(
        type: DisplayTypes,
        onConnectedDisplaysReceiveListener: IWifiDisplayManager.GetConnectedDisplaysListener
    ) {
        updateDisposables.add(
            connectedDisplaysRepository.getListOfConnectedDisplays()
                .map { displays -> displays.filter { it.typeOfDisplay == type.value } }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onConnectedDisplaysReceiveListener.onConnectedDisplaysReceived(it.toMutableList()) },
                    { onConnectedDisplaysReceiveListener.onConnectedDisplaysReceiveFailed(it.message ?: "Failed to read the displays") }
                )
        )
    }

    /**
     * Tells the display, if it can be reached, that the POS leaves it, closes the connection and
     * forgets the display.
     */
    override fun removeConnectedDisplay(
        displayToRemove: String,
        onDisplayRemoveListener: IWifiDisplayManager.RemoveWifiDisplayListener
    ) {
        updateDisposables.add(
            connectedDisplaysRepository.getWifiDisplayById(displayToRemove)
                .flatMapCompletable { display ->
                    socketsManager.reconnectIfDisconnected(
                        display.displayID, display.displayIpAddress, DisplayTypes.fromValue(display.typeOfDisplay).port
                    ).flatMapCompletable { socket ->
                        messageSender.sendOneWayMessage(socket, SocketMessageBase.TYPE_DISCONNECT, display.displayID)
                    }.onErrorComplete()
                }
                .andThen(socketsManager.disconnectIfConnected(displayToRemove))
                .andThen(connectedDisplaysRepository.removeWifiDisplay(displayToRemove))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onDisplayRemoveListener.onDisplayRemoved() },
                    { onDisplayRemoveListener.onDisplayRemoveFailed(it.message ?: "Failed to remove the display") }
                )
        )
    }

    override fun sendUpdatesToWifiDisplays(
        type: DisplayTypes,
        updates: Any?,
        onSendUpdatesToDisplaysListener: OnSendUpdatesToDisplaysListener
    ) {
        updateDisposables.add(
            updatesSender.beginUpdateDisplays(type, updates, UUID.randomUUID().toString(), onSendUpdatesToDisplaysListener)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { results ->
                        val failed = results.filterValues { !it }.keys.toMutableList()
                        if (failed.isEmpty()) {
                            onSendUpdatesToDisplaysListener.onAllUpdatesSentWithSuccess()
                        } else {
                            onSendUpdatesToDisplaysListener.onSomeUpdatesFailed(failed)
                        }
                    },
                    { onSendUpdatesToDisplaysListener.onSystemError(it.message ?: "Failed to send the updates") }
                )
        )
    }

    /**
     * [displayIpAddress] may be the display's id (callers pass the KOT display's device id) or its
     * IP address.
     */
    override fun sendUpdatesToWifiDisplay(
        displayIpAddress: String,
        updates: Any?,
        onSendUpdatesToDisplayListener: OnSendUpdatesToDisplayListener
    ) {
        updateDisposables.add(
            findDisplay(displayIpAddress)
                .flatMapCompletable { display ->
                    updatesSender.beginUpdateDisplayById(
                        display.displayID, updates, updateTypeOf(display), UUID.randomUUID().toString()
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onSendUpdatesToDisplayListener.onSentWithSuccess() },
                    {
                        Log.e(TAG, "Failed to send updates to $displayIpAddress", it)
                        onSendUpdatesToDisplayListener.onFailed()
                    }
                )
        )
    }

    override fun startListeningForServerMessages(selectedDisplayIp: String, socket: Socket) {
        updateDisposables.add(
            findDisplay(selectedDisplayIp)
                .map { it.displayID }
                .onErrorReturnItem(selectedDisplayIp)
                .subscribeOn(Schedulers.io())
                .subscribe({ displayId -> listen(displayId, socket) }, {})
        )
    }

    override fun stopSendingUpdatesToCustomerDisplays() {
        updateDisposables.clear()
    }

    override fun disposeCustomerDisplayManager() {
        stopSearchForWifiDisplays()
        stopPairingServer()
        stopManualTroubleshooting()
        updateDisposables.clear()
        listeningDisposables.clear()
        connectionsDisposable.dispose()
        socketsManager.disconnectAll()
        connectionsDisposable = listenToNewConnections()
    }

    override fun startManualTroubleshooting(selectedDisplay: WifiDisplay, onTroubleshootListener: OnTroubleshootListener) {
        stopManualTroubleshooting()
        troubleshootDisposable = troubleshootDisplay.startManualTroubleshooting(selectedDisplay, onTroubleshootListener)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "Troubleshooting failed", it) })
    }

    override fun stopManualTroubleshooting() {
        troubleshootDisposable?.dispose()
        troubleshootDisposable = null
    }

    override fun troubleshootAndResendUpdates(
        selectedDisplay: WifiDisplay,
        updates: Any?,
        onTroubleshootAndResendListener: OnTroubleshootAndResendListener
    ) {
        updateDisposables.add(
            troubleshootDisplay.startSilentTroubleshooting(listOf(selectedDisplay))
                .flatMapCompletable { displays ->
                    val display = displays.firstOrNull()
                        ?: throw NoSuchElementException("Display ${selectedDisplay.displayName} was not found")
                    updatesSender.sendUpdateToTargetDisplay(
                        display, updates, updateTypeOf(display), UUID.randomUUID().toString()
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onTroubleshootAndResendListener.onTroubleshootAndResendSuccess() },
                    { onTroubleshootAndResendListener.onTroubleshootAndResendFailed(it.message ?: "Failed to resend the updates") }
                )
        )
    }

    /**
     * Searches the network for KOT displays and reports the one at [ipAddress].
     */
    override fun findKotDisplayByIp(ipAddress: String, onFindDisplayListener: OnFindDisplayListener) {
        val discovery = NetworkServiceDiscoveryManagerImpl(appContext)
        discovery.startSearchForServices(SEARCH_SECONDS, DisplayTypes.KOT_DISPLAY.serviceType,
            object : INetworkServiceDiscoveryManager.SearchListener {
                private var found = false

                override fun onSearchStarted() {
                }

                override fun onSearchFailed(error: String) {
                    onFindDisplayListener.onDisplayNotFound(error)
                }

                override fun onServiceFound(service: ServiceInfo) {
                    if (!found && service.ipAddress == ipAddress) {
                        found = true
                        discovery.stopSearchForServices()
                        onFindDisplayListener.onDisplayFound(service)
                    }
                }

                override fun onSearchCompleted() {
                    if (!found) onFindDisplayListener.onDisplayNotFound("No KOT display found at $ipAddress")
                }
            })
    }

    override fun sendMulticastMessage(message: String, displayType: DisplayTypes) {
        updateDisposables.add(
            multicastManager.sendMessage(message, MULTICAST_GROUP, displayType.port)
                .subscribe({}, { Log.e(TAG, "Failed to send the multicast message", it) })
        )
    }

    override fun toggleWifiDisplayActivation(
        displayId: String,
        displayType: DisplayTypes,
        onWifiDisplayActivationToggleListener: IWifiDisplayManager.OnWifiDisplayActivationToggleListener
    ) {
        updateDisposables.add(
            connectedDisplaysRepository.getWifiDisplayById(displayId)
                .switchIfEmpty(Single.error(NoSuchElementException("Display $displayId is not paired")))
                .flatMap { display ->
                    connectedDisplaysRepository.updateWifiDisplay(
                        WifiDisplay(
                            display.displayID, display.displayName, display.displayIpAddress,
                            display.isActivated != true, display.isDarkModeActivated, displayType.value
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { display ->
                        if (display.isActivated == true) {
                            onWifiDisplayActivationToggleListener.onDisplayActivated()
                        } else {
                            onWifiDisplayActivationToggleListener.onDisplayDeactivated()
                        }
                    },
                    { onWifiDisplayActivationToggleListener.onDisplayActivationToggleFailed(it.message ?: "Failed to change the display") }
                )
        )
    }

    /**
     * The paired display with this id, else the one at this IP address.
     */
    private fun findDisplay(idOrIpAddress: String): Single<WifiDisplay> {
        return connectedDisplaysRepository.getListOfConnectedDisplays().map { displays ->
            displays.firstOrNull { it.displayID == idOrIpAddress }
                ?: displays.firstOrNull { it.displayIpAddress == idOrIpAddress }
                ?: throw NoSuchElementException("No paired display $idOrIpAddress")
        }
    }

    private fun updateTypeOf(display: WifiDisplay): String =
        if (display.typeOfDisplay == DisplayTypes.KOT_DISPLAY.value) {
            SocketMessageBase.TYPE_UPDATE_KOT_DISPLAY
        } else {
            UPDATE_CUSTOMER_DISPLAY
        }

    private companion object {
        const val TAG = "WifiDisplayManager"
        const val SEARCH_SECONDS = 10
        const val PAIRING_TIMEOUT_SECONDS = 60
        const val NO_TIMEOUT_SECONDS = 24 * 60 * 60
        const val UPDATE_CUSTOMER_DISPLAY = "UPDATE_CUSTOMER_DISPLAY"
        /** The group network displays join for announcements from the POS. */
        const val MULTICAST_GROUP = "239.255.73.73"
    }
}
