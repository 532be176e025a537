/*
 * WorkerFactory that answers every request with a SyncManager, whatever workerClassName asks for,
 * built from the application context and the given worker parameters.
 */
package com.valvovo.core.networking

import android.app.Application
import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class SyncWorkerFactory(private val syncRequest: SyncRequest) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return SyncManager(appContext.applicationContext as Application, workerParameters)
    }
}
