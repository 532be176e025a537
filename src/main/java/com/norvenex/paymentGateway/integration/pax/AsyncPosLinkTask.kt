/*
 * Runs a listener's blocking run() on a single thread from POSLinkThreadPool at lowered priority,
 * then posts onTaskCompleted() to the Android main looper, so the completion callback is queued
 * only after run() returns.
 */
package com.norvenex.paymentGateway.integration.pax

import android.os.Handler
import android.os.Looper
import android.os.Process

class AsyncPosLinkTask(private val onPaymentListener: OnPaymentListener) {

    fun execute() {
        onPreExecute()
        val poslinkThreadPool = POSLinkThreadPool.instance
        poslinkThreadPool.runInSingleThread {
            Process.setThreadPriority(10)
            doInBackground()
            Handler(Looper.getMainLooper()).post { onPostExecute() }
        }
    }

    private fun onPreExecute() {}

    private fun doInBackground() {
        onPaymentListener.run()
    }

    private fun onPostExecute() {
        onPaymentListener.onTaskCompleted()
    }
}
