/*
 * Holds the sign-out reply: status, message, a Data and a UserToken.
 */
package com.norvenex.api.model.response

data class SignOutResponse(
    val status: String,
    val message: String,
    val data: Data,
    val userToken: UserToken
)
