/*
 * Lists the five kinds of auth token the networking layer distinguishes.
 */
package com.valvovo.core.networking.authtoken

enum class AuthTokenType {
    PRE_SIGNING,
    USER,
    ACCESS,
    REFRESH,
    LEGACY
}
