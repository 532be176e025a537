package dranetia.wifiDisplayhandler.model

/**
 * One message between the POS and a display, sent as one JSON object per line. The display
 * answers a message that carries an acknowledgementID with a [TYPE_ACKNOWLEDGEMENT] message
 * carrying the same id.
 */
class SocketMessageBase(
    val payload: Any?,
    val type: String?,
    val displayID: String?,
    val clientID: String?,
    val acknowledgementID: String?
) {
    companion object {
        const val TYPE_ACKNOWLEDGEMENT = "ACKNOWLEDGEMENT"
        const val TYPE_CONNECTION_REQUEST = "CONNECTION_REQUEST"
        const val TYPE_CONNECTION_APPROVED = "CONNECTION_APPROVED"
        const val TYPE_CONNECTION_REFUSED = "CONNECTION_REFUSED"
        const val TYPE_DISCONNECT = "DISCONNECT"
        const val TYPE_UPDATE_THEME = "UPDATE_THEME"
        const val TYPE_UPDATE_KOT_DISPLAY = "UPDATE_KOT_DISPLAY"
    }
}
