package dranetia.wifiDisplayhandler.shared

import dranetia.wifiDisplayhandler.model.WifiDisplay

/**
 * Progress of repairing the connection to one display: it is searched for on the network (it may
 * have a new IP address) and connected to again. Called off the main thread.
 */
interface OnTroubleshootListener {
    fun onTroubleshootStarted()

    /** The display as it is now kept, with its current IP address. */
    fun onTroubleshootCompleted(display: WifiDisplay)

    fun onTroubleshootFailed(message: String)
}
