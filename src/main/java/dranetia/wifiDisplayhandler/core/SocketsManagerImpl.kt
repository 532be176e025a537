package dranetia.wifiDisplayhandler.core

import android.util.Pair
import dranetia.wifiDisplayhandler.core.interfaces.ISocketsManager
import dranetia.wifiDisplayhandler.core.interfaces.ITcpConnector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one open socket per display id. Every new connection is published, so its messages can
 * be listened to.
 */
class SocketsManagerImpl(private val tcpConnector: ITcpConnector) : ISocketsManager {

    private val sockets = ConcurrentHashMap<String, Socket>()
    private val socketConnections = PublishSubject.create<Pair<String, Socket>>()

    override fun getSocketConnectionSubject(): PublishSubject<Pair<String, Socket>> = socketConnections

    override fun reconnect(displayID: String, ipAddress: String, port: Int): Single<Socket> {
        return disconnectIfConnected(displayID)
            .andThen(tcpConnector.connectToServer(ipAddress, port))
            .doOnSuccess { socket ->
                sockets[displayID] = socket
                socketConnections.onNext(Pair(displayID, socket))
            }
    }

    override fun reconnectIfDisconnected(displayID: String, ipAddress: String, port: Int): Single<Socket> {
        return Single.defer {
            val existing = sockets[displayID]
            // A socket to an old address is replaced, as the display may have moved.
            if (existing != null && existing.isOpen() &&
                existing.inetAddress?.hostAddress == ipAddress && existing.port == port
            ) {
                Single.just(existing)
            } else {
                reconnect(displayID, ipAddress, port)
            }
        }
    }

    override fun disconnectIfConnected(displayID: String): Completable {
        return Completable.fromAction {
            sockets.remove(displayID)?.let { runCatching { it.close() } }
        }
    }

    /** Closes every socket, e.g. when the display handler is disposed. */
    fun disconnectAll() {
        sockets.keys.toList().forEach { id -> sockets.remove(id)?.let { runCatching { it.close() } } }
    }

    private fun Socket.isOpen(): Boolean =
        isConnected && !isClosed && !isInputShutdown && !isOutputShutdown
}
