package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.coroutineScope

/**
 * Runs [block] in a new coroutine scope, with a [SuspendableResultBindingImpl] bound to that scope's
 * context as its receiver, and wraps the returned value in [Ok].
 */
@Suppress("FunctionName")
internal suspend inline fun <V, E> binding(crossinline block: suspend SuspendableResultBindingImpl<E>.() -> V): Result<V, E> {
    lateinit var receiver: SuspendableResultBindingImpl<E>
    return try { coroutineScope {
        // The receiver is built inside coroutineScope so it captures that new scope's context;
        // lateinit allows assigning it from the lambda.
        receiver = SuspendableResultBindingImpl<E>(this.coroutineContext)
        Ok(block(receiver))
    } } catch (e: BindException) { receiver.result!! }
}
