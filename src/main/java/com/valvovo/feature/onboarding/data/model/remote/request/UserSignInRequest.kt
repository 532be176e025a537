/*
 * Holds sign-in credentials as a request body for Gson. loginPassword has no default, so every
 * constructor, including the Java overloads, takes it, and it may be null.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class UserSignInRequest @JvmOverloads constructor(
    @SerializedName("login_email")
    val loginEmail: String? = "",
    @SerializedName("login_password")
    val loginPassword: String?,
    @SerializedName("transaction_id")
    val transactionId: String = ""
)
