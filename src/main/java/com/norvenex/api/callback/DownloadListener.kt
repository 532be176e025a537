/*
 * Callback contract for reporting a download's start, error and final outcome.
 */
package com.norvenex.api.callback

interface DownloadListener {
    fun onDownloadStarted()
    fun onDownloadError(message:String)
    fun onDownloadFinished(success: Boolean, noOfTimeApiCallPending: Int, supplierCount: Int)
}
