/*
 * Wraps a coroutine Job as a Task. Completion is read from the job, cancel is skipped once the job
 * has completed, and onCanceled callbacks run only if the job ends cancelled, which includes
 * failing with an exception.
 */
package com.belrono.auth.core.internal

import com.belrono.auth.commons.Task
import kotlinx.coroutines.Job

internal class JobTask(private val job: Job) : Task {
    override val isCompleted: Boolean
        get() = job.isCompleted

    override fun onCanceled(callback: () -> Unit) {
        job.invokeOnCompletion {
            if (job.isCancelled) {
                callback()
            }
        }
    }

    override fun cancel() {
        if (!job.isCompleted) {
            job.cancel()
        }
    }
}
