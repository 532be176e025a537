package dranetia.wifiDisplayhandler.shared

/**
 * Outcome of sending one update to one display. Called off the main thread.
 */
interface OnSendUpdatesToDisplayListener {
    fun onSentWithSuccess()
    fun onFailed()
}
