package dranetia.wifiDisplayhandler.helpers

import io.reactivex.rxjava3.core.Single
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Finds this device's IPv4 address on the local network: the first non-loopback IPv4 address of an
 * interface that is up.
 */
class IPManagerImpl : IPManager {

    override fun getDeviceLocalIPAddress(): Single<String> = Single.fromCallable {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress
            ?: throw IllegalStateException("The device has no local network address")
    }
}
