// Stand-in for kotlin-result-coroutines' runSuspendCatching, which the served kotlin-result-jvm 1.1.18 lacks.
package com.github.michaelbull.result.coroutines

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Runs [block] and wraps its value in [Ok], or anything it throws (cancellation included) in [Err].
 */
inline fun <V> runSuspendCatching(block: () -> V): Result<V, Throwable> = try {
    Ok(block())
} catch (e: Throwable) {
    Err(e)
}
