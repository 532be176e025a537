// Stand-in for kotlin-result-coroutines' binding receiver, which the served kotlin-result-jvm 1.1.18 lacks.
package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Receiver of a [binding] block. [bind] unwraps an [Ok]; on an [Err] it keeps that error in
 * [result] and throws [BindException] to end the block, so [binding] can return [result].
 */
internal class SuspendableResultBindingImpl<E>(
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {

    var result: Err<E>? = null

    fun <V> Result<V, E>.bind(): V = when (this) {
        is Ok -> value
        is Err -> {
            result = this
            throw BindException
        }
    }
}

/** Ends a [binding] block at a failed [SuspendableResultBindingImpl.bind]. */
internal object BindException : Exception("binding ended by an Err")
