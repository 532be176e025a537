/*
 * Configures the PAX POSLink SDK for a TCP connection to a terminal at a given host and port, and
 * keeps one PosLink configured with the same settings for later use. getPosLink returns null until
 * initialize has run and again after release. Calling initialize again replaces the previous link
 * with a new one.
 */
package com.norvenex.paymentGateway.integration.pax

import android.content.Context
import android.os.Build
import com.pax.poslink.CommSetting
import com.pax.poslink.LogSetting
import com.pax.poslink.POSLinkAndroid
import com.pax.poslink.PosLink
import com.pax.poslink.util.LogStaticWrapper
import java.lang.ref.WeakReference

/**
 * Holds the single PosLink strongly until release, and exposes it through a WeakReference.
 */
object POSLinkAndroidSDKManager {

    private var posLink: WeakReference<PosLink>? = null
    private var heldPosLink: PosLink? = null

    fun getPosLink(): PosLink? = posLink?.get()

    /**
     * False before initialize or after release.
     */
    fun isInitialized(): Boolean = getPosLink() != null

    fun initialize(context: Context, ipAddress: String, port: String) {
        // Initialize POSLink Android
        LogSetting.setLogMode(true)
        // Logging is set up first so that the log call after SDK init has an implementation to
        // write to.
        LogStaticWrapper.setLogImpl(LogStaticAndroidImpl())

        val commSetting = getCommSetting(ipAddress, port)

        POSLinkAndroid.init(context, commSetting)
        POSLinkAndroid.initPOSListener(context, commSetting)

        LogStaticWrapper.getLog().v("DeviceMode:" + Build.MODEL)
        val link = PosLink(context)
        // The strong reference set here keeps the weakly referenced link alive; without it
        // getPosLink could return null at any time after initialize.
        heldPosLink = link
        posLink = WeakReference(link)
        posLink?.get()?.SetCommSetting(commSetting)
        // Initialization is done at this point.
    }

    /**
     * Both initialize calls and the PosLink receive this same setting, so the SDK listener and the
     * link target one host and port.
     */
    private fun getCommSetting(posHost: String, posPort: String): CommSetting {
        val commSetting = CommSetting()
        commSetting.setType("TCP")
        commSetting.setTimeOut("-1")
        commSetting.setDestIP(posHost)
        commSetting.setDestPort(posPort)
        return commSetting
    }

    /**
     * Releases the held POSLink reference.
     */
    fun release() {
        LogStaticWrapper.getLog().v("Releasing POSLinkAndroidSDKManager resources.")
        posLink?.clear() // Clear WeakReference before nulling
        posLink = null
        // Once both references are gone, isInitialized turns false at once and the PosLink can be
        // garbage collected.
        heldPosLink = null
    }

    const val SUCCESS_TRANSACTION = "000000"
    const val DUPLICATE_TRANSACTION = "100011"
}
