package dranetia.wifiDisplayhandler.core

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import dranetia.wifiDisplayhandler.core.interfaces.INetworkServiceDiscoveryManager
import dranetia.wifiDisplayhandler.model.ServiceInfo
import java.util.ArrayDeque

/**
 * Searches the local network for displays with Android's network service discovery for a given
 * time. Each found service is resolved (one at a time, as NsdManager requires) and reported with
 * the id and name from its TXT record, else its service name. The listener is called on the main
 * thread; one search runs at a time, and starting a new one stops the old.
 */
class NetworkServiceDiscoveryManagerImpl(context: Context) : INetworkServiceDiscoveryManager {

    private val nsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as? NsdManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private val resolveQueue = ArrayDeque<NsdServiceInfo>()
    private var isResolving = false
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var searchListener: INetworkServiceDiscoveryManager.SearchListener? = null
    private var timer: Runnable? = null

    override fun startSearchForServices(
        timerInSeconds: Int,
        serviceType: String,
        listener: INetworkServiceDiscoveryManager.SearchListener
    ) {
        stopSearchForServices()
        val manager = nsdManager
        if (manager == null) {
            mainHandler.post { listener.onSearchFailed("Network service discovery is not available") }
            return
        }
        val discovery = createDiscoveryListener()
        synchronized(lock) {
            searchListener = listener
            discoveryListener = discovery
        }
        try {
            manager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discovery)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start the search", e)
            endSearch { it.onSearchFailed(e.message ?: "Search failed") }
            return
        }
        val endTimer = Runnable { endSearch { it.onSearchCompleted() } }
        timer = endTimer
        mainHandler.postDelayed(endTimer, timerInSeconds * 1000L)
    }

    override fun stopSearchForServices() {
        endSearch { }
    }

    /**
     * Stops the running search, if any, and tells its listener how it ended.
     */
    private fun endSearch(report: (INetworkServiceDiscoveryManager.SearchListener) -> Unit) {
        val (discovery, listener) = synchronized(lock) {
            val running = discoveryListener to searchListener
            discoveryListener = null
            searchListener = null
            resolveQueue.clear()
            isResolving = false
            running
        }
        timer?.let { mainHandler.removeCallbacks(it) }
        timer = null
        discovery?.let { runCatching { nsdManager?.stopServiceDiscovery(it) } }
        listener?.let { mainHandler.post { report(it) } }
    }

    private fun createDiscoveryListener() = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            val listener = synchronized(lock) { searchListener.takeIf { discoveryListener === this } }
            listener?.let { mainHandler.post { it.onSearchStarted() } }
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            synchronized(lock) {
                if (discoveryListener !== this) return
                resolveQueue.add(serviceInfo)
            }
            resolveNext()
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        }

        override fun onDiscoveryStopped(serviceType: String) {
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            val isCurrent = synchronized(lock) { discoveryListener === this }
            if (isCurrent) endSearch { it.onSearchFailed("Search failed to start (error $errorCode)") }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.w(TAG, "Search failed to stop: $errorCode")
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
                    finishResolve(owner, null)
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    finishResolve(owner, serviceInfo)
                }
            })
        }.isSuccess
        if (!started) finishResolve(owner, null)
    }

    private fun finishResolve(owner: NsdManager.DiscoveryListener?, resolved: NsdServiceInfo?) {
        val isCurrent = synchronized(lock) {
            (discoveryListener === owner).also { current ->
                if (current) {
                    resolved?.let { report(it) }
                    isResolving = false
                }
            }
        }
        if (isCurrent) resolveNext()
    }

    @Suppress("DEPRECATION")
    private fun report(serviceInfo: NsdServiceInfo) {
        val listener = synchronized(lock) { searchListener } ?: return
        val ipAddress = serviceInfo.host?.hostAddress ?: return
        val attributes = serviceInfo.attributes.orEmpty()
        val service = ServiceInfo(
            attributes[TXT_SERVER_ID]?.toString(Charsets.UTF_8) ?: serviceInfo.serviceName,
            attributes[TXT_DEVICE_NAME]?.toString(Charsets.UTF_8) ?: serviceInfo.serviceName,
            ipAddress,
            serviceInfo.port
        )
        mainHandler.post { listener.onServiceFound(service) }
    }

    private companion object {
        const val TAG = "NsdDisplaySearch"
        const val TXT_SERVER_ID = "serverId"
        const val TXT_DEVICE_NAME = "deviceName"
    }
}
