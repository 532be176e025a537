package dranetia.wifiDisplayhandler.core

import dranetia.wifiDisplayhandler.core.interfaces.IClientInfoManager
import dranetia.wifiDisplayhandler.helpers.IPManager
import dranetia.wifiDisplayhandler.helpers.ISharedPrefManager
import dranetia.wifiDisplayhandler.model.ClientInfo
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * The POS's identity towards displays. The client id is made once and kept, so displays know the
 * POS again after a restart; the IP address is read anew each time.
 */
class ClientInfoManagerImpl(
    private val sharedPrefManager: ISharedPrefManager,
    private val ipManager: IPManager
) : IClientInfoManager {

    override fun setTerminalID(terminalId: String?) {
        sharedPrefManager.putString(KEY_TERMINAL_ID, terminalId)
    }

    override fun getClientInfo(): Single<ClientInfo> {
        return ipManager.deviceLocalIPAddress.map { ipAddress ->
            ClientInfo(clientId(), sharedPrefManager.getString(KEY_TERMINAL_ID, null), ipAddress)
        }
    }

    @Synchronized
    private fun clientId(): String {
        return sharedPrefManager.getString(KEY_CLIENT_ID, null)
            ?: UUID.randomUUID().toString().also { sharedPrefManager.putString(KEY_CLIENT_ID, it) }
    }

    private companion object {
        const val KEY_CLIENT_ID = "client_id"
        const val KEY_TERMINAL_ID = "terminal_id"
    }
}
