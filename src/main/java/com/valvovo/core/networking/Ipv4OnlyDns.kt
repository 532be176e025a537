/*
 * Resolves hostnames through the system resolver and keeps only the IPv4 addresses, falling back
 * to the full list when none of them are IPv4.
 */
package com.valvovo.core.networking

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class Ipv4OnlyDns : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val all = Dns.SYSTEM.lookup(hostname)
        val v4 = all.filterIsInstance<Inet4Address>()
        return if (v4.isNotEmpty()) v4 else all
    }
}
