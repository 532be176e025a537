package dranetia.wifiDisplayhandler.model

/**
 * Who this POS is to a display: a client id kept for the life of the install, the terminal id set
 * by the app and the POS's current local IP address.
 */
data class ClientInfo(
    val clientID: String,
    val terminalID: String?,
    val ipAddress: String
)
