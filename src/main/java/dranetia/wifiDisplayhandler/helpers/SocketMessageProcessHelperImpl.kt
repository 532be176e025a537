package dranetia.wifiDisplayhandler.helpers

import dranetia.wifiDisplayhandler.model.ConnectionApproval
import dranetia.wifiDisplayhandler.model.SocketMessageBase

/**
 * Builds the pairing messages: a bare message of a type for a display, the POS's request for
 * approval and the acknowledgement id that ties the display's answer to one request.
 */
class SocketMessageProcessHelperImpl(private val clientId: String) : ISocketMessageProcessHelper {

    override fun getBaseMessage(type: String, id: String): SocketMessageBase =
        SocketMessageBase(null, type, id, clientId, null)

    override fun getConnectionApproval(deviceId: String, posName: String?, posIP: String): ConnectionApproval =
        ConnectionApproval(deviceId, posName, posIP)

    override fun getAcknowledgeMessageId(id: String, targetId: String, connectedIp: String): String =
        "$id-$targetId-$connectedIp"
}
