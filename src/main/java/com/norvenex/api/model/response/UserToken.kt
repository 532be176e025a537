/*
 * Holds a token string, its expiry value and its type, and all three are required.
 */
package com.norvenex.api.model.response

data class UserToken(
    val token: String,
    val expiresIn: Long,
    val tokenType: String,
)
