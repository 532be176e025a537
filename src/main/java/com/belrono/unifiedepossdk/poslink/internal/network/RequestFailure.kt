package com.belrono.unifiedepossdk.poslink.internal.network

/**
 * Produced by toRequestFailure; every thrown error maps to one of these.
 */
internal enum class RequestFailure {
    /** Client-side error, such as an I/O failure */
    NetworkError,

    /** Server-side or any other unexpected error */
    UnexpectedServerError,

    /** Authentication error, e.g. after a failed token refresh */
    AuthRequired;
}
