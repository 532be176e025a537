package dranetia.wifiDisplayhandler.core

import dranetia.wifiDisplayhandler.core.interfaces.ITcpConnector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * Opens plain TCP connections to displays. A connection attempt gives up after
 * CONNECT_TIMEOUT_MS; tryToConnectWithingTimeout keeps trying until its own timeout.
 */
class TcpConnectorImpl : ITcpConnector {

    override fun tryToConnectWithingTimeout(ipAddress: String, port: Int, timeOutInSeconds: Int): Single<Socket> {
        return connectToServer(ipAddress, port)
            .retryWhen { errors -> errors.delay(RETRY_DELAY_MS, TimeUnit.MILLISECONDS) }
            .timeout(timeOutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    override fun connectToServer(ipAddress: String, port: Int): Single<Socket> {
        return Single.fromCallable {
            Socket().apply {
                connect(InetSocketAddress(ipAddress, port), CONNECT_TIMEOUT_MS)
                keepAlive = true
                tcpNoDelay = true
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun disconnectSafelyFromServer(socket: Socket): Completable {
        return Completable.fromAction { runCatching { socket.close() } }
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 5000
        const val RETRY_DELAY_MS = 1000L
    }
}
