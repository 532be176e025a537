package dranetia.wifiDisplayhandler.shared

import dranetia.wifiDisplayhandler.model.WifiDisplay

/**
 * Outcome of sending one update to every activated display of a type. Called off the main thread.
 */
interface OnSendUpdatesToDisplaysListener {
    fun onAllUpdatesSentWithSuccess()

    /** Displays that still failed after troubleshooting and one resend. */
    fun onSomeUpdatesFailed(failedDisplays: MutableList<WifiDisplay>)

    fun onSystemError(message: String)

    /** Raised when failed displays are troubleshot and sent to again. */
    fun onRetryUpdate()
}
