/*
 * UI stage callbacks; two hand over lambdas the implementer invokes to continue, retry or cancel.
 */
package com.belrono.auth.core

public interface AuthUiStateChangeListener {
    public fun onPreInstructions(onPreInstructionsFinished: () -> Unit)
    public fun onAuthInstructions(authInstructions: AuthInstructions)
    public fun onLoading()
    public fun onNetworkConnectionFailed(onRetry: () -> Unit, onCancel: () -> Unit)
}
