/*
 * Coroutine helpers: raceBetween waits for whichever of two concurrent tasks finishes first, and
 * exponentialBackOff reruns a Result-returning block with growing, randomized pauses. Both run
 * inside coroutineScope, so the caller stays suspended until every child coroutine has finished or
 * been cancelled.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.math.pow
import kotlin.random.Random
import kotlin.random.nextLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

// Runs both tasks concurrently, returns the first result and cancels both afterwards.
internal suspend inline fun <T> raceBetween(
  noinline task1: suspend CoroutineScope.() -> T,
  noinline task2: suspend CoroutineScope.() -> T,
): T = coroutineScope {
  val deferred1 = async(block = task1)
  val deferred2 = async(block = task2)
  select<T> {
    deferred1.onAwait { it }
    deferred2.onAwait { it }
  }.also {
    // Cancelling the losing task lets coroutineScope return without waiting for it to finish.
    deferred1.cancel()
    deferred2.cancel()
  }
}

// Retries block with an exponentially growing, capped and jittered delay
// until breakingCondition holds or maxRetries is reached.
internal suspend fun <S, E> exponentialBackOff(
  maxRetries: Long = 10,
  maxBackOff: Duration = 10.seconds,
  breakingCondition: (Result<S, E>) -> Boolean = { it is Ok },
  block: suspend (attempt: Int) -> Result<S, E>,
): Result<S, E> = coroutineScope {
  var attempt = 0
  var result = block(attempt)
  // The block runs at most maxRetries + 1 times, so the default of 10 allows 11 calls, and a
  // maxRetries of 0 or less allows a single call.
  while (!(attempt >= maxRetries || breakingCondition(result))) {
    // The post-increment reads the old attempt. For attempt 0, this gives 2^1 = 2 s, which is
    // under the cap and is halved to 1000 ms. Once the cap applies, the value is 5000 ms.
    val backOffMillis = attempt++.inc().let { 2.0.pow(it) }
      .seconds.coerceAtMost(maxBackOff)
      .inWholeMilliseconds.div(2)
    // The jitter puts each pause between backOffMillis and twice that, for example 1000 to 2000 ms
    // on the first retry.
    val minOffsetMillis = backOffMillis + Random.nextLong(0..backOffMillis)
    delay(minOffsetMillis)
    if (!isActive) return@coroutineScope result
    result = block(attempt)
  }
  result
}
