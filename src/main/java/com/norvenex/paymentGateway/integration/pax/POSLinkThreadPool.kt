package com.norvenex.paymentGateway.integration.pax

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One worker thread shared by every POSLink terminal call, so calls to the terminal run one at a
 * time in the order they were started.
 */
class POSLinkThreadPool private constructor() {

    private val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun runInSingleThread(task: Runnable) {
        singleThreadExecutor.execute(task)
    }

    companion object {
        val instance: POSLinkThreadPool by lazy { POSLinkThreadPool() }
    }
}
