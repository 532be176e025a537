/*
 * Android setup hook called by initPosLinkSDK; its body is empty.
 */
package com.belrono.unifiedepossdk.poslink.internal

internal fun setupPlatform() {
}
