package dranetia.wifiDisplayhandler.shared

import dranetia.wifiDisplayhandler.model.WifiDisplay

/**
 * Progress of pairing with a display. [onPairingStatusChanged] gets each step's status text
 * (PairDisplayImpl's STATUS_ values); the pairing then ends with [onPairingCompleted] or with
 * [onPairingFailed] and the status text of the failure. Called off the main thread.
 */
interface OnPairingServerListener {
    fun onPairingStatusChanged(status: String)
    fun onPairingCompleted(display: WifiDisplay)
    fun onPairingFailed(status: String)
}
