package dranetia.wifiDisplayhandler.model

/**
 * Payload of a pairing request: the POS's client id, its name and its IP address, for the
 * display to show when it asks whether to accept the POS.
 */
data class ConnectionApproval(
    val deviceId: String,
    val posName: String?,
    val posIP: String
)
