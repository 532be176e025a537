/*
 * Runs one sync pass as a WorkManager coroutine worker. It decodes a SyncConfig from its input
 * data, drives a SyncRequest against the app database, and turns the request's events into
 * progress updates and a final Result. A CompletableDeferred bridges these callback-style events
 * to the suspending doWork. doWork returns only once a Completed or Failed event completes that
 * deferred.
 */
package com.valvovo.core.networking

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.valvovo.core.usecases.SyncUseCase

import kotlinx.coroutines.CompletableDeferred

import dranetia.shreyans.MainApplication

class SyncManager(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // A malformed config string throws here and ends in the catch below as
            // Result.failure().
            val config = Gson().fromJson(inputData.getString(CONFIG_DATA) ?: "", SyncConfig::class.java)
            val resultDeferred = CompletableDeferred<Result>()
            // Holds the latest Result event's data, so that Completed can attach it to the success
            // result.
            var finalData: Data? = null

            SyncRequest(
                config,
                (applicationContext as MainApplication).appCompositionRoot.database,
                applicationContext as Application
            ) { api, event ->
                when (event) {
                    is SyncRequest.EVENT.Result -> {
                        finalData = Data.Builder().apply {
                            putString(CONFIG_DATA, event.result)
                            putString(API_DATA, Gson().toJson(api))
                            putInt(PROGRESS_DATA, event.progress)
                        }.build()
                        // Progress is published only while the outcome is still open; Result
                        // events after Completed or Failed just overwrite finalData.
                        if (!resultDeferred.isCompleted) {
                            setProgressAsync(finalData!!)
                           Log.i(TAG, "doWork: progress : ${event.result}")
                        }
                    }
                    is SyncRequest.EVENT.Completed -> {
                        Log.i(TAG, "doWork: on completed : ${event.result}")
                        resultDeferred.complete(
                            if (event.result != SyncUseCase.Status.SUCCESS) {
                                Result.failure()
                            } else {
                                finalData?.let { Result.success(it)  } ?: Result.success()
                            }
                        )
                    }
                    is SyncRequest.EVENT.Failed -> {
                        resultDeferred.complete(
                            Result.failure(
                                Data.Builder().apply {
                                    putString(API_DATA, Gson().toJson(api))
                                }.build()
                            )
                        )
                    }
                }
            }.execute()

            // Suspends until Completed or Failed fires; execute() returning does not by itself
            // decide the worker's outcome.
            resultDeferred.await()
        } catch (e: Exception) {
            Log.e(TAG, "Error in doWork", e)
            Result.failure()
        }

    }

    companion object {
        private const val TAG = "SyncManager"

        const val CONFIG_DATA = "SyncConfig"

        const val PROGRESS_DATA = "Progress"

        const val API_DATA = "API"
    }
}
