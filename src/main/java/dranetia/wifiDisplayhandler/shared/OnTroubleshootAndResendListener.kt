package dranetia.wifiDisplayhandler.shared

/**
 * Outcome of repairing the connection to a display and sending it an update again. Called off the
 * main thread.
 */
interface OnTroubleshootAndResendListener {
    fun onTroubleshootAndResendSuccess()
    fun onTroubleshootAndResendFailed(message: String)
}
