/*
 * Handle to cancel work, register a cancellation callback and check completion.
 */
package com.belrono.auth.commons

public interface Task {
    public fun cancel()
    public fun onCanceled(callback: () -> Unit)
    public val isCompleted: Boolean
}
