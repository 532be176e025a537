package dranetia.wifiDisplayhandler.model

import java.io.Serializable

/**
 * A display found on the network, or typed in by hand (then serverId and port may be null).
 * serverId is the id the display reports for itself.
 */
class ServiceInfo(
    var serverId: String?,
    var deviceName: String?,
    var ipAddress: String?,
    var port: Int?
) : Serializable
