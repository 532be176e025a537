/*
 * Sends order, pairing and repair requests to a device named by an ExternalPrinterAdapter as
 * newline-delimited JSON over TCP, and returns the device's parsed reply. sendOrderSync does the
 * work for every public sender. It resolves a host from discovered endpoints, the stored last
 * known IP or a fallback IP. It then gets a pooled socket, opening and handshaking a new one if
 * needed, writes one request line, reads one reply line, and makes up to three attempts. The
 * socket pool, discovered endpoints, discovery instance and callback flag live in the companion
 * object, so all instances share them under managerLock.
 */
package com.valvovo.core.util.kdsConnectionHandler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.MSG
import com.norvenex.util.CommonMethod
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranetia.NCPOS.R

class OrderSender {
    /**
     * One Gson instance serializes requests and parses replies and handshake acknowledgements.
     */
    private val gson = Gson()

    /**
     * Blocks the calling thread, because it opens sockets and sleeps between attempts. With
     * RETRY_COUNT 2 it makes at most 3 attempts. It either returns the first reply it read and
     * parsed, whatever its status or message, or throws.
     */
    private fun sendOrderSync(
        fallbackIp: String?,
        externalPrinter: ExternalPrinterAdapter,
        request: OrderDispatchRequest,
        context: Context,
        dataBase: DataBase,
        port: Int = DEFAULT_ORDER_PORT
    ): OrderDispatchResponse {
        // Discovery and the connectivity callback are set up once; later calls only take
        // managerLock and find both already present.
        initializeNetworking(context)

        // Holds the exception of the latest failed attempt so the final throw reports a real
        // cause.
        var lastError: Throwable? = null
        // The target is resolved again on every attempt so rediscovered endpoints are picked up.
        repeat(RETRY_COUNT + 1) { attempt ->
            val target = resolveTarget(externalPrinter, dataBase, fallbackIp, port)
                ?: throw IllegalStateException("No reachable endpoint for target device")

            // A null target throws before this try and ends the loop at once without retrying;
            // only failures during the exchange are retried.
            try {
                val response = sendOverConnection(target, request, context)
                // The IP is stored only for targets with a device id, so a later resolveTarget for
                // that device can use it when discovery has no entry.
                target.deviceId?.takeIf { it.isNotBlank() }?.let {
                    saveLastKnownIp(target.host, externalPrinter, dataBase)
                }
                return response
            } catch (error: Throwable) {
                lastError = error
                val endpointLabel = "${target.deviceId ?: target.host}:${target.port}"
                Log.w(TAG, "Send failed for $endpointLabel attempt ${attempt + 1}/${RETRY_COUNT + 1}", error)
                // sendOverConnection usually dropped the connection already; invalidating the same
                // key again does nothing because a missing key returns early.
                markConnectionAsFailed(target)
                // Clearing the endpoints means the next attempt uses the stored or fallback IP
                // unless the discovery listener reports the device again first.
                restartDiscovery()
                if (attempt < RETRY_COUNT) {
                    // Linear backoff: 700 ms after the first failure and 1400 ms after the second,
                    // with no sleep after the last attempt.
                    Thread.sleep(RETRY_BACKOFF_MS * (attempt + 1))
                }
            }
        }

        // Reached only after every attempt threw inside the try, so lastError holds the final
        // exception.
        throw lastError ?: IllegalStateException("Failed sending order request")
    }

    /**
     * Runs the blocking send on Dispatchers.IO and logs any thrown error, including the
     * no-endpoint case. It returns the error as a failed Result instead of rethrowing it.
     */
    suspend fun sendOrder(
        fallbackIp: String?,
        externalPrinter: ExternalPrinterAdapter,
        request: OrderDispatchRequest,
        context: Context,
        dataBase: DataBase,
        port: Int = DEFAULT_ORDER_PORT
    ): Result<OrderDispatchResponse> = withContext(Dispatchers.IO) {
        runCatching {
            sendOrderSync(fallbackIp, externalPrinter, request, context, dataBase, port)
        }.onFailure {
            Log.e(TAG, "Failed sending order ${request.orderId} to ${externalPrinter.deviceId ?: fallbackIp}", it)
        }
    }

    /**
     * Checks only that a TCP connect to ip:port succeeds within 5 seconds, then closes the socket.
     * No handshake or data is sent, and any failure, including an unresolvable host, gives false.
     */
    fun pingSync(ip: String, port: Int = DEFAULT_ORDER_PORT): Boolean {
        return runCatching {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(ip, port), SOCKET_TIMEOUT_MS)
            }
            true
        }.getOrDefault(false)
    }

    suspend fun ping(ip: String, port: Int = DEFAULT_ORDER_PORT): Boolean {
        return withContext(Dispatchers.IO) {
            pingSync(ip, port)
        }
    }

    fun sendPairingRequestSync(
        externalPrinter: ExternalPrinterAdapter,
        sourceIp: String,
        sourceDeviceName: String,
        sourceCashierName: String,
        port: Int = DEFAULT_ORDER_PORT,
        context: Context,
        dataBase: DataBase
    ): OrderDispatchResponse? {
        val profileData = ProfileData.getInstance()
        val msg = MSG.getInstance()
        // The timestamp suffix gives each pairing request its own orderId. Order fields unrelated
        // to pairing are left empty, and the printer's deviceAddress becomes the fallback IP.
        val request = OrderDispatchRequest(
            accountEmail = profileData.email,
            dbBackupUrl = msg.appBackupPath,
            orderId = "PAIR_${System.currentTimeMillis()}",
            orderContent = OrderContent("[Paring]", "[Paring]", "PAIRING"),
            orderType = "",
            customerName = "",
            tableName = "",
            sourceDeviceId = externalPrinter.deviceId,
            sourceIp = sourceIp,
            sourceCashierName = sourceCashierName,
            kotDescription = "",
            requestType = "PAIRING_REQUEST",
            sourceDeviceName = sourceDeviceName
        )
        // All attempts failing yields null instead of an exception.
        return runCatching {
            sendOrderSync(externalPrinter.deviceAddress, externalPrinter, request, context, dataBase, port)
        }.onFailure {
            Log.e(TAG, "Failed sending pairing request to ${externalPrinter.deviceAddress}", it)
        }.getOrNull()
    }

    /**
     * Reduces the pairing reply to its status; the result is null when sending failed.
     */
    fun sendPairingRequestStatusSync(
        externalPrinter: ExternalPrinterAdapter,
        sourceIp: String,
        sourceDeviceName: String,
        sourceCashierName: String,
        port: Int = DEFAULT_ORDER_PORT,
        context: Context,
        dataBase: DataBase
    ): String? {
        return sendPairingRequestSync(
            externalPrinter = externalPrinter,
            sourceIp = sourceIp,
            sourceDeviceName = sourceDeviceName,
            sourceCashierName = sourceCashierName,
            port = port,
            context = context,
            dataBase = dataBase
        )?.status
    }

    /**
     * Sends requestType HEARTBEAT through the same retrying path, which reuses the pooled
     * connection or opens and handshakes a new one. It returns the reply's status, or null when
     * every attempt failed.
     */
    fun sendSilentRepairStatusSync(
        externalPrinter: ExternalPrinterAdapter,
        sourceIp: String,
        sourceDeviceName: String,
        sourceCashierName: String,
        port: Int = DEFAULT_ORDER_PORT,
        context: Context,
        dataBase: DataBase
    ): String? {
        val profileData = ProfileData.getInstance()
        val msg = MSG.getInstance()
        val request = OrderDispatchRequest(
            accountEmail = profileData.email,
            dbBackupUrl = msg.appBackupPath,
            orderId = "REPAIR_${System.currentTimeMillis()}",
            orderContent = OrderContent("[Repair]", "[Repair]", "REPAIR"),
            orderType = "",
            customerName = "",
            tableName = "",
            sourceDeviceId = externalPrinter.deviceId,
            sourceIp = sourceIp,
            sourceCashierName = sourceCashierName,
            kotDescription = "",
            requestType = "HEARTBEAT",
            sourceDeviceName = sourceDeviceName
        )

        return runCatching {
            sendOrderSync(externalPrinter.deviceAddress, externalPrinter, request, context, dataBase, port).status
        }.onFailure {
            Log.e(TAG, "Failed silent KDS repair request for ${externalPrinter.deviceAddress}", it)
        }.getOrNull()
    }

    /**
     * Writes one request line and reads exactly one reply line. The per-connection lock keeps each
     * write with its read, so two threads sending to one device cannot take each other's replies.
     */
    private fun sendOverConnection(
        target: ConnectionTarget,
        request: OrderDispatchRequest,
        context: Context
    ): OrderDispatchResponse {
        val connection = getOrCreateConnection(target, request)

        synchronized(connection.lock) {
            try {
                connection.writer.write(gson.toJson(request))
                connection.writer.newLine()
                connection.writer.flush()
                // readLine returns null when the peer closed the stream. It throws when no line
                // arrives within the 5 second soTimeout, and both cases reach the catch below.
                val responseRaw = connection.reader.readLine()
                    ?: throw IllegalStateException("No response from ${target.host}")
                val response = gson.fromJson(responseRaw, OrderDispatchResponse::class.java)
                // A duplicate is still returned as a normal response and only triggers a toast.
                // The toast is posted to the main looper because this runs on a background thread.
                if (response.message == ALREADY_RECEIVED) {
                    Handler(Looper.getMainLooper()).post {
                        CommonMethod.showToast(
                            context.applicationContext,
                            context.getString(R.string.order_sender_already_sent_to_kds)
                        )
                    }
                }
                connection.lastUsedAt = System.currentTimeMillis()
                return response
            } catch (error: Throwable) {
                // A failed exchange can leave the stream mid-message, so the connection is removed
                // from the pool and closed. The next attempt then opens a fresh socket.
                invalidateConnection(connection.key)
                throw error
            }
        }
    }

    private fun getOrCreateConnection(
        target: ConnectionTarget,
        request: OrderDispatchRequest
    ): DeviceConnection {
        val key = buildConnectionKey(target)
        // Lookup and creation run under managerLock, so two callers cannot open two sockets for
        // one key. A slow connect or handshake, up to 5 seconds each, also delays other callers
        // needing any connection.
        synchronized(managerLock) {
            val existing = deviceConnections[key]
            if (existing != null) {
                // A cached socket is reused only if it still targets the same host and port and
                // looks open. A device that moved gets its old socket closed and replaced.
                if (isConnectionUsable(existing, target)) {
                    return existing
                }
                invalidateConnection(key)
            }

            val socket = Socket()
            val writer: BufferedWriter
            val reader: BufferedReader
            try {
                socket.apply {
                    connect(InetSocketAddress(target.host, target.port), SOCKET_TIMEOUT_MS)
                    // soTimeout limits every later readLine, including the handshake reply, to 5
                    // seconds.
                    soTimeout = SOCKET_TIMEOUT_MS
                    keepAlive = true
                }
                writer = BufferedWriter(OutputStreamWriter(socket.getOutputStream()))
                reader = BufferedReader(InputStreamReader(socket.getInputStream()))
                performHandshake(writer, reader, request, target)
            } catch (error: Throwable) {
                // The half-opened socket is closed and nothing enters the pool, so the caller's
                // next attempt starts from scratch.
                runCatching { socket.close() }
                throw error
            }

            val created = DeviceConnection(
                key = key,
                deviceId = target.deviceId,
                host = target.host,
                port = target.port,
                deviceName = target.deviceName,
                socket = socket,
                reader = reader,
                writer = writer
            )
            // Only connections whose handshake succeeded are stored.
            deviceConnections[key] = created
            return created
        }
    }

    // A new socket must be acknowledged with HANDSHAKE_ACK before orders are sent over it.
    private fun performHandshake(
        writer: BufferedWriter,
        reader: BufferedReader,
        request: OrderDispatchRequest,
        target: ConnectionTarget
    ) {
        // The sender is identified by the request's source device id, or by the target's device id
        // when that is blank.
        val handshake = HandshakeRequest(
            deviceId = request.sourceDeviceId.ifBlank { target.deviceId },
            deviceName = request.sourceDeviceName
        )
        writer.write(gson.toJson(handshake))
        writer.newLine()
        writer.flush()
        val responseRaw = reader.readLine() ?: throw IllegalStateException("No handshake response")
        // A reply that is not valid JSON becomes null here, so it fails the check below with the
        // raw text in the message.
        val response = runCatching { gson.fromJson(responseRaw, HandshakeResponse::class.java) }.getOrNull()
        if (response?.requestType != "HANDSHAKE_ACK") {
            throw IllegalStateException("Invalid handshake response: $responseRaw")
        }
    }

    /**
     * These Socket flags reflect only local state. A peer that silently dropped the link still
     * passes, and that surfaces as a failed write or read in sendOverConnection.
     */
    private fun isConnectionUsable(connection: DeviceConnection, target: ConnectionTarget): Boolean {
        val socket = connection.socket
        return connection.host == target.host &&
            connection.port == target.port &&
            socket.isConnected &&
            !socket.isClosed &&
            !socket.isInputShutdown &&
            !socket.isOutputShutdown
    }

    private fun buildConnectionKey(target: ConnectionTarget): String {
        // A non-blank device id is the key, the same key the discovery listener invalidates;
        // otherwise the key is host:port, so a blank id with port 9090 gives host:9090.
        return target.deviceId?.takeIf { it.isNotBlank() } ?: "${target.host}:${target.port}"
    }

    // Prefers a discovered endpoint, then the stored last known IP, then the fallback IP.
    private fun resolveTarget(
        externalPrinter: ExternalPrinterAdapter,
        dataBase: DataBase,
        fallbackIp: String?,
        port: Int
    ): ConnectionTarget? {
        // Blank or absent ids become an empty string; a non-blank id is trimmed before lookup.
        val deviceId = externalPrinter.deviceId?.takeIf { it.isNotBlank() }?.trim().orEmpty()
        if (deviceId.isNotBlank()) {
            val discovered = discoveredEndpoints[deviceId]
            if (discovered != null && discovered.host.isNotBlank()) {
                // A discovered endpoint supplies its own port and name, so the port argument is
                // not used on this branch.
                return ConnectionTarget(deviceId, discovered.host, discovered.port, discovered.deviceName)
            }

            val stored = getLastKnownIp(externalPrinter, dataBase)
            if (stored.isNotBlank()) {
                return ConnectionTarget(deviceId, stored, port)
            }

            if (!fallbackIp.isNullOrBlank()) {
                return ConnectionTarget(deviceId, fallbackIp, port)
            }

            // A device id with no address from any source gives null, which sendOrderSync turns
            // into an immediate failure.
            return null
        }

        // Without a device id only the fallback IP is usable, and its connection is keyed by
        // host:port.
        if (!fallbackIp.isNullOrBlank()) {
            return ConnectionTarget(null, fallbackIp, port)
        }
        return null
    }

    private fun initializeNetworking(context: Context) {
        val appContext = context.applicationContext
        synchronized(managerLock) {
            if (serviceDiscovery == null) {
                // The application context is used because the discovery instance is kept in shared
                // companion state.
                serviceDiscovery = ServiceDiscovery(appContext).also { discovery ->
                    discovery.setBrokerDiscoveryListener(object : ServiceDiscovery.BrokerDiscoveryListener {
                        // Each update is treated as the complete broker set. Devices missing from
                        // it are removed and their connections closed, and a device whose host
                        // changed has its connection closed. Brokers without a device id are
                        // ignored.
                        override fun onBrokersUpdated(brokers: MutableList<BrokerInfo>) {
                            synchronized(managerLock) {
                                val seen = mutableSetOf<String>()
                                brokers.forEach { broker ->
                                    val id = broker.deviceId?.trim().orEmpty()
                                    if (id.isBlank()) return@forEach
                                    seen.add(id)
                                    val previous = discoveredEndpoints[id]
                                    discoveredEndpoints[id] = broker
                                    if (previous != null && previous.host != broker.host) {
                                        invalidateConnection(id)
                                    }
                                }

                                val stale = discoveredEndpoints.keys.filter { it !in seen }
                                stale.forEach {
                                    discoveredEndpoints.remove(it)
                                    invalidateConnection(it)
                                }
                            }
                        }
                    })
                    discovery.startDiscovery()
                }
            }

            // The flag is set only if the block finishes without throwing, so a failed
            // registration is retried on the next send. Each callback event restarts discovery,
            // which also empties the discovered endpoints.
            if (!connectivityCallbackRegistered) {
                val connectivityManager =
                    appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (connectivityManager != null) {
                    runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            connectivityManager.registerDefaultNetworkCallback(
                                object : ConnectivityManager.NetworkCallback() {
                                    override fun onAvailable(network: Network) {
                                        restartDiscovery()
                                    }

                                    override fun onLost(network: Network) {
                                        restartDiscovery()
                                    }

                                    override fun onCapabilitiesChanged(
                                        network: Network,
                                        networkCapabilities: NetworkCapabilities
                                    ) {
                                        restartDiscovery()
                                    }
                                }
                            )
                        }
                        connectivityCallbackRegistered = true
                    }.onFailure {
                        Log.w(TAG, "Failed to register network callback", it)
                    }
                }
            }
        }
    }

    /**
     * Empties the endpoint map until the listener reports brokers again. Pooled connections stay
     * open and are reused if the next resolved target matches their host and port.
     */
    private fun restartDiscovery() {
        synchronized(managerLock) {
            serviceDiscovery?.restartDiscovery()
            discoveredEndpoints.clear()
        }
    }

    private fun markConnectionAsFailed(target: ConnectionTarget) {
        invalidateConnection(buildConnectionKey(target))
    }

    private fun invalidateConnection(key: String) {
        // A missing key returns here, so repeated invalidation of the same key is harmless.
        val connection = deviceConnections.remove(key) ?: return
        runCatching { connection.socket.close() }.onFailure {
            Log.w(TAG, "Error closing socket for $key", it)
        }
    }

    private fun saveLastKnownIp(
        ip: String,
        externalPrinter: ExternalPrinterAdapter,
        dataBase: DataBase
    ) {
        dataBase.updateKOTDisplayLastKnownIp(ip, externalPrinter)
    }

    private fun getLastKnownIp(
        externalPrinter: ExternalPrinterAdapter,
        dataBase: DataBase
    ): String {
        return dataBase.getKOTDisplayLastKnownIp(externalPrinter)!!
    }

    /**
     * The address a single attempt connects to; deviceId is null when only a fallback IP was
     * available.
     */
    data class ConnectionTarget(
        val deviceId: String?,
        val host: String,
        val port: Int,
        val deviceName: String = ""
    )

    /**
     * A pooled socket with its buffered streams. lock serializes request and reply pairs on it,
     * and lastUsedAt is updated after each successful exchange.
     */
    private data class DeviceConnection(
        val key: String,
        val deviceId: String?,
        var host: String,
        var port: Int,
        var deviceName: String,
        val socket: Socket,
        val reader: BufferedReader,
        val writer: BufferedWriter,
        val lock: Any = Any(),
        var lastUsedAt: Long = System.currentTimeMillis()
    )

    /**
     * All state here is shared by every OrderSender instance. managerLock guards pool creation,
     * discovery setup and endpoint updates, while the concurrent maps also allow the unlocked
     * reads in resolveTarget.
     */
    companion object {
        const val DEFAULT_ORDER_PORT = 9090
        private const val TAG = "OrderSender"
        private const val RETRY_COUNT = 2
        private const val RETRY_BACKOFF_MS = 700L
        private const val SOCKET_TIMEOUT_MS = 5000
        private const val ORDER_ACCEPTED = "ORDER_ACCEPTED"
        private const val ALREADY_RECEIVED = "ALREADY_RECEIVED"
        private val managerLock = Any()
        @Volatile
        private var serviceDiscovery: ServiceDiscovery? = null
        @Volatile
        private var connectivityCallbackRegistered = false
        private val deviceConnections = ConcurrentHashMap<String, DeviceConnection>()
        private val discoveredEndpoints = ConcurrentHashMap<String, BrokerInfo>()
    }
}
