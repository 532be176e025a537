package com.valvovo.core.util.kdsConnectionHandler

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {

    /**
     * The IPv4 address this device has on the local network, which a KDS uses to answer it: the
     * address of the active network first, else the first non-loopback IPv4 address of any
     * interface that is up. Null when the device has none.
     */
    fun getLocalIpAddress(context: Context): String? {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        runCatching {
            val linkProperties = connectivityManager?.getLinkProperties(connectivityManager.activeNetwork)
            linkProperties?.linkAddresses
                ?.map { it.address }
                ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        }.getOrNull()?.let { return it }

        return runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        }.getOrNull()
    }
}
