/*
 * Wraps the email sent as login_email, which defaults to empty.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(

    @SerializedName("login_email")
    val loginEmail: String = ""

)
