package dranetia.wifiDisplayhandler.constants

/**
 * The kinds of network display. [value] is the code kept in WifiDisplay.typeOfDisplay,
 * [serviceType] the DNS-SD type the display advertises and [port] the TCP port it listens on.
 */
enum class DisplayTypes(val value: Int, val serviceType: String, val port: Int) {
    UNKNOWN(0, "", 0),
    CUSTOMER_DISPLAY(1, "_customerdisplay._tcp.", 49200),
    KOT_DISPLAY(2, "_kotdisplay._tcp.", 49202);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): DisplayTypes = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
