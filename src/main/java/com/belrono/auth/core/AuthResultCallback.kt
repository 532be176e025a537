/*
 * Receives the outcome: onSuccess, or onError with an AuthError kind.
 */
package com.belrono.auth.core

import com.belrono.auth.commons.AuthError

public interface AuthResultCallback {
    public fun onSuccess()
    public fun onError(error: AuthError)
}
