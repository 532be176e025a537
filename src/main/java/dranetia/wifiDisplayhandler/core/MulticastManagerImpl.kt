package dranetia.wifiDisplayhandler.core

import dranetia.wifiDisplayhandler.core.interfaces.IMulticastManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket

/**
 * Sends one UDP datagram to a multicast group, which every display on the network that joined
 * the group receives.
 */
class MulticastManagerImpl : IMulticastManager {

    override fun sendMessage(message: String, address: String, port: Int): Completable {
        return Completable.fromAction {
            val bytes = message.toByteArray(Charsets.UTF_8)
            MulticastSocket().use { socket ->
                socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(address), port))
            }
        }.subscribeOn(Schedulers.io())
    }
}
