package dranetia.wifiDisplayhandler.core

import dranetia.wifiDisplayhandler.constants.DisplayTypes
import dranetia.wifiDisplayhandler.core.interfaces.IClientInfoManager
import dranetia.wifiDisplayhandler.core.interfaces.IConnectedDisplaysRepository
import dranetia.wifiDisplayhandler.core.interfaces.IPairDisplay
import dranetia.wifiDisplayhandler.core.interfaces.ITcpConnector
import dranetia.wifiDisplayhandler.helpers.ISocketMessageProcessHelper
import dranetia.wifiDisplayhandler.helpers.SocketMessageProcessHelperImpl
import dranetia.wifiDisplayhandler.model.ServiceInfo
import dranetia.wifiDisplayhandler.model.SocketMessageBase
import dranetia.wifiDisplayhandler.model.WifiDisplay
import dranetia.wifiDisplayhandler.shared.OnPairingServerListener
import dranetia.wifiDisplayhandler.utils.IJsonUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeoutException

/**
 * Pairs the POS with one display: connects to it, sends a connection request carrying the POS's
 * id, name and address, waits for the display's user to approve or refuse it, and keeps the
 * approved display as a paired, activated display. Each step is reported to the listener with
 * one of the STATUS_ texts.
 */
class PairDisplayImpl(
    private val tcpConnector: ITcpConnector,
    private val clientInfoManager: IClientInfoManager,
    private val connectedDisplaysRepository: IConnectedDisplaysRepository,
    private val jsonUtil: IJsonUtil
) : IPairDisplay {

    override fun startDisplayPairing(
        timeOutInSeconds: Int,
        serviceInfo: ServiceInfo,
        launchMonitorIfNotLaunched: Boolean?,
        displayType: DisplayTypes,
        pairingCallback: OnPairingServerListener
    ): Completable {
        val ipAddress = serviceInfo.ipAddress
        if (ipAddress.isNullOrBlank()) {
            return Completable.error(IllegalArgumentException("The display has no IP address"))
                .doOnError { pairingCallback.onPairingFailed(it.message ?: STATUS_ERROR) }
                .onErrorComplete()
        }
        val port = serviceInfo.port ?: displayType.port
        val displayId = serviceInfo.serverId?.takeIf { it.isNotBlank() } ?: ipAddress

        return Completable.defer {
            pairingCallback.onPairingStatusChanged(STATUS_SEARCHING)
            tcpConnector.tryToConnectWithingTimeout(ipAddress, port, timeOutInSeconds)
                .flatMap { socket ->
                    pairingCallback.onPairingStatusChanged(STATUS_FOUND)
                    requestApproval(socket, displayId, ipAddress, timeOutInSeconds, pairingCallback)
                        .doFinally { runCatching { socket.close() } }
                }
                .flatMap { approvedId -> saveDisplay(approvedId, serviceInfo, ipAddress, displayType) }
                .doOnSuccess { display ->
                    pairingCallback.onPairingStatusChanged(STATUS_COMPLETED)
                    pairingCallback.onPairingCompleted(display)
                }
                .ignoreElement()
        }.doOnError { error ->
            pairingCallback.onPairingFailed(
                when (error) {
                    is TimeoutException, is SocketTimeoutException -> STATUS_TIMEOUT
                    is ConnectionRefusedException -> STATUS_REFUSED
                    else -> error.message ?: STATUS_ERROR
                }
            )
        }.onErrorComplete()
    }

    /**
     * Sends the connection request and reads the display's answer on the same socket. Emits the
     * id the display gives itself in its answer, else [displayId].
     */
    private fun requestApproval(
        socket: Socket,
        displayId: String,
        ipAddress: String,
        timeOutInSeconds: Int,
        pairingCallback: OnPairingServerListener
    ): Single<String> {
        return clientInfoManager.clientInfo.map { clientInfo ->
            val helper: ISocketMessageProcessHelper = SocketMessageProcessHelperImpl(clientInfo.clientID)
            val acknowledgementId = helper.getAcknowledgeMessageId(UUID.randomUUID().toString(), displayId, ipAddress)
            val approval = helper.getConnectionApproval(clientInfo.clientID, clientInfo.terminalID, clientInfo.ipAddress)
            val request = SocketMessageBase(
                approval, SocketMessageBase.TYPE_CONNECTION_REQUEST, displayId, clientInfo.clientID, acknowledgementId
            )
            // The wait for the display's user is bounded by the same timeout.
            socket.soTimeout = timeOutInSeconds * 1000
            val output = socket.getOutputStream()
            output.write((jsonUtil.toJson(request) + "\n").toByteArray(Charsets.UTF_8))
            output.flush()
            pairingCallback.onPairingStatusChanged(STATUS_REQUEST_SENT)

            val reader = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
            while (true) {
                val line = reader.readLine() ?: throw IllegalStateException(STATUS_ERROR)
                val answer = jsonUtil.fromJson(line, SocketMessageBase::class.java) ?: continue
                when (answer.type) {
                    SocketMessageBase.TYPE_CONNECTION_APPROVED -> {
                        pairingCallback.onPairingStatusChanged(STATUS_APPROVED)
                        return@map answer.displayID?.takeIf { it.isNotBlank() } ?: displayId
                    }
                    SocketMessageBase.TYPE_CONNECTION_REFUSED -> throw ConnectionRefusedException()
                    // An acknowledgement of the request only says it arrived; the answer follows.
                    else -> continue
                }
            }
            @Suppress("UNREACHABLE_CODE")
            displayId
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A display paired before keeps its dark-mode choice.
     */
    private fun saveDisplay(
        displayId: String,
        serviceInfo: ServiceInfo,
        ipAddress: String,
        displayType: DisplayTypes
    ): Single<WifiDisplay> {
        return connectedDisplaysRepository.getWifiDisplayById(displayId)
            .map { it.isDarkModeActivated ?: false }
            .defaultIfEmpty(false)
            .flatMap { isDarkMode ->
                val display = WifiDisplay(
                    displayId, serviceInfo.deviceName ?: ipAddress, ipAddress, true, isDarkMode, displayType.value
                )
                connectedDisplaysRepository.addWifiDisplay(display).andThen(Single.just(display))
            }
    }

    private class ConnectionRefusedException : Exception(STATUS_REFUSED)

    companion object {
        const val STATUS_SEARCHING = "Please wait while we looking for customer display..."
        const val STATUS_FOUND = "Customer display found, sending connection request..."
        const val STATUS_REQUEST_SENT = "Connection request sent to the customer display, waiting for approval..."
        const val STATUS_APPROVED = "Customer display approved the connection request, saving the configuration..."
        const val STATUS_COMPLETED = "All set! Customer display is successfully connected"
        const val STATUS_TIMEOUT = "Connection request timed out"
        const val STATUS_REFUSED = "Sorry, customer display refused to connect"
        const val STATUS_ERROR = "Pairing failed"
    }
}
