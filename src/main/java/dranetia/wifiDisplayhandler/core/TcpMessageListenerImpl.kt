package dranetia.wifiDisplayhandler.core

import android.util.Pair
import dranetia.wifiDisplayhandler.core.interfaces.ITcpMessageListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket

/**
 * Reads what displays send, one JSON message per line, and publishes each as (display id,
 * message). Listening on a socket ends when the display closes it or the socket fails.
 */
class TcpMessageListenerImpl : ITcpMessageListener {

    private val serverMessages = BehaviorSubject.create<Pair<String, String>>()

    override fun getServerMessageSubject(): BehaviorSubject<Pair<String, String>> = serverMessages

    override fun startListening(displayID: String, connectedSocket: Socket): Completable {
        return Completable.fromAction {
            val reader = BufferedReader(InputStreamReader(connectedSocket.getInputStream(), Charsets.UTF_8))
            while (true) {
                val line = reader.readLine() ?: break
                if (line.isNotBlank()) {
                    // Several sockets are read on their own threads; a subject takes one value at
                    // a time.
                    synchronized(serverMessages) {
                        serverMessages.onNext(Pair(displayID, line))
                    }
                }
            }
        }.subscribeOn(Schedulers.io())
    }
}
