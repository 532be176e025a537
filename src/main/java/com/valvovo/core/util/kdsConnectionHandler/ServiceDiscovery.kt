package com.valvovo.core.util.kdsConnectionHandler

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import java.util.ArrayDeque

/**
 * Finds KDS brokers on the local network through Android's network service discovery. Every
 * found service is resolved (one at a time, as NsdManager requires) into a [BrokerInfo]; the
 * broker's device id and name come from its TXT record. After each change the listener gets the
 * whole current list.
 */
class ServiceDiscovery(context: Context) {

    interface BrokerDiscoveryListener {
        fun onBrokersUpdated(brokers: MutableList<BrokerInfo>)
    }

    private val nsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as? NsdManager
    private val lock = Any()
    private val brokers = LinkedHashMap<String, BrokerInfo>()
    private val resolveQueue = ArrayDeque<NsdServiceInfo>()
    private var isResolving = false
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var brokerDiscoveryListener: BrokerDiscoveryListener? = null

    fun setBrokerDiscoveryListener(listener: BrokerDiscoveryListener?) {
        brokerDiscoveryListener = listener
    }

    fun startDiscovery() {
        val manager = nsdManager ?: run {
            Log.w(TAG, "Network service discovery is not available")
            return
        }
        synchronized(lock) {
            if (discoveryListener != null) return
            val listener = createDiscoveryListener()
            discoveryListener = listener
            runCatching {
                manager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
            }.onFailure {
                Log.e(TAG, "Failed to start discovery", it)
                discoveryListener = null
            }
        }
    }

    fun stopDiscovery() {
        synchronized(lock) {
            val listener = discoveryListener ?: return
            discoveryListener = null
            resolveQueue.clear()
            runCatching { nsdManager?.stopServiceDiscovery(listener) }
                .onFailure { Log.w(TAG, "Failed to stop discovery", it) }
        }
    }

    /**
     * Forgets the known brokers and searches again, e.g. after the network changed.
     */
    fun restartDiscovery() {
        stopDiscovery()
        synchronized(lock) { brokers.clear() }
        startDiscovery()
    }

    fun cleanup() {
        stopDiscovery()
        synchronized(lock) { brokers.clear() }
        brokerDiscoveryListener = null
    }

    private fun createDiscoveryListener() = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            Log.d(TAG, "Discovery started for $serviceType")
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            synchronized(lock) {
                if (discoveryListener !== this) return
                resolveQueue.add(serviceInfo)
            }
            resolveNext()
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            val removed = synchronized(lock) { brokers.remove(serviceInfo.serviceName) != null }
            if (removed) notifyBrokers()
        }

        override fun onDiscoveryStopped(serviceType: String) {
            Log.d(TAG, "Discovery stopped for $serviceType")
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.e(TAG, "Discovery failed to start: $errorCode")
            synchronized(lock) { if (discoveryListener === this) discoveryListener = null }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.w(TAG, "Discovery failed to stop: $errorCode")
        }
    }

    private fun resolveNext() {
        val (next, owner) = synchronized(lock) {
            if (isResolving || resolveQueue.isEmpty()) return
            isResolving = true
            (resolveQueue.poll() ?: return) to discoveryListener
        }

        @Suppress("DEPRECATION")
        val started = runCatching {
            nsdManager?.resolveService(next, object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    Log.w(TAG, "Resolve failed for ${serviceInfo.serviceName}: $errorCode")
                    onResolveDone()
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    addBroker(serviceInfo, owner)
                    onResolveDone()
                }
            })
        }.isSuccess
        if (!started) onResolveDone()
    }

    private fun onResolveDone() {
        synchronized(lock) { isResolving = false }
        resolveNext()
    }

    @Suppress("DEPRECATION")
    private fun addBroker(serviceInfo: NsdServiceInfo, owner: NsdManager.DiscoveryListener?) {
        val host = serviceInfo.host?.hostAddress ?: return
        val attributes = serviceInfo.attributes.orEmpty()
        val broker = BrokerInfo(
            serviceName = serviceInfo.serviceName,
            host = host,
            port = serviceInfo.port,
            deviceId = attributes[TXT_DEVICE_ID]?.toString(Charsets.UTF_8),
            deviceName = attributes[TXT_DEVICE_NAME]?.toString(Charsets.UTF_8) ?: serviceInfo.serviceName
        )
        synchronized(lock) {
            if (discoveryListener !== owner) return
            brokers[serviceInfo.serviceName] = broker
        }
        notifyBrokers()
    }

    private fun notifyBrokers() {
        val snapshot = synchronized(lock) { brokers.values.toMutableList() }
        brokerDiscoveryListener?.onBrokersUpdated(snapshot)
    }

    companion object {
        private const val TAG = "ServiceDiscovery"
        /** The DNS-SD type a KDS broker advertises. */
        const val SERVICE_TYPE = "_kds._tcp."
        private const val TXT_DEVICE_ID = "deviceId"
        private const val TXT_DEVICE_NAME = "deviceName"
    }
}
