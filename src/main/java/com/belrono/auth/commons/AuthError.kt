/*
 * Enumerates the error kinds passed to AuthResultCallback.onError.
 */
package com.belrono.auth.commons

public enum class AuthError {
    ServerError,
    QrCodeExpired,
    Canceled,
    CanceledAfterNetworkError,
}
