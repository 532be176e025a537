/*
 * Keeps a registry of coroutine Jobs and Retrofit Calls, plus a flag saying whether API calls are
 * enabled. Callers register work with addJob and addCall and drop it with removeJob and
 * removeCall. cancelAllJobs clears the flag, cancels everything registered and forgets it. Only
 * enableAllApiCalls turns the flag back on.
 */
package com.valvovo.core.networking

import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import retrofit2.Call

class APIMainControllerKT {
    private val trackedJobs: MutableSet<Job> = Collections.synchronizedSet(mutableSetOf())
    private val isAllApiCallsEnabled = AtomicBoolean(true)

    private val trackedCalls: MutableList<Call<*>> = mutableListOf()

    val isCallEnabled: Boolean
        get() = isAllApiCallsEnabled.get()

    fun enableAllApiCalls() {
        isAllApiCallsEnabled.set(true)
    }

    fun addJob(job: Job) {
        trackedJobs.add(job)
    }

    fun addCall(call: Call<*>) {
        trackedCalls.add(call)
    }

    fun removeJob(job: Job) {
        trackedJobs.remove(job)
    }

    fun removeCall(call: Call<*>) {
        trackedCalls.remove(call)
    }

    /**
     * Cancels all registered Jobs and Calls and disables all future API calls
     * Each cancelled job gets the provided cancellation reason
     */
    fun cancelAllJobs(reason: String? = null) {
        // The flag is cleared first, so isCallEnabled already reads false before any cancellation
        // runs.
        isAllApiCallsEnabled.set(false)

        // The loop runs over an array copy of the set, so removeJob calls made during cancellation
        // do not disturb it.
        trackedJobs.toTypedArray().forEach { job ->
            if (reason != null) {
                job.cancel(CancellationException(reason))
            } else {
                job.cancel()
            }
        }
        trackedJobs.clear()

        trackedCalls.forEach { call ->
            call.cancel()
        }
        trackedCalls.clear()
    }
}
