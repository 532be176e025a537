/*
 * Runs three suspending tasks concurrently and returns the Result of whichever finishes first. All
 * three start together as async children of one coroutineScope, and select waits for the first to
 * complete.
 */
package com.belrono.auth.core.internal.commons

import com.github.michaelbull.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select

internal suspend fun <S, E> getFirstCompletedResult(
    task1: suspend () -> Result<S, E>,
    task2: suspend () -> Result<S, E>,
    task3: suspend () -> Result<S, E>
): Result<S, E> {
    return coroutineScope {
        val simplifiedRequests = listOf(
            async { task1() },
            async { task2() },
            async { task3() }
        )
        // The first Deferred to complete wins, and its Result is returned unchanged even when it
        // is an Err. The other two are cancelled so that coroutineScope, which waits for all its
        // children, can return without waiting for them to finish.
        select {
            simplifiedRequests[0].onAwait {
                it.also {
                    simplifiedRequests[1].cancel()
                    simplifiedRequests[2].cancel()
                }
            }
            simplifiedRequests[1].onAwait {
                it.also {
                    simplifiedRequests[0].cancel()
                    simplifiedRequests[2].cancel()
                }
            }
            simplifiedRequests[2].onAwait {
                it.also {
                    simplifiedRequests[0].cancel()
                    simplifiedRequests[1].cancel()
                }
            }
        }
    }
}
