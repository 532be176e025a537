package dranetia.wifiDisplayhandler.shared

import dranetia.wifiDisplayhandler.model.ServiceInfo

/**
 * Outcome of looking for a display at a given IP address on the network. Called off the main
 * thread.
 */
interface OnFindDisplayListener {
    fun onDisplayFound(serviceInfo: ServiceInfo)
    fun onDisplayNotFound(message: String)
}
