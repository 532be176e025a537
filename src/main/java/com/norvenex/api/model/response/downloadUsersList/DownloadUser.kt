/*
 * Maps one user entry of the downloaded users list from JSON: login name and password, full name,
 * email, role, account status, discount settings and a PIN.
 */
package com.norvenex.api.model.response.downloadUsersList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The limits max_value and max_percentage arrive as strings, while account_status and
 * discount_enable are integers, so using a limit as a number needs an explicit parse; every field
 * defaults to null when its key is missing.
 */
data class DownloadUser(
    @field:Expose
    @field:SerializedName("user_id")
    var userId: String? = null,

    @field:Expose
    @field:SerializedName("login_username")
    var loginUsername: String? = null,

    @field:Expose
    @field:SerializedName("login_password")
    var loginPassword: String? = null,

    @field:Expose
    @field:SerializedName("user_full_name")
    var userFullName: String? = null,

    @field:Expose
    @field:SerializedName("account_status")
    var accountStatus: Int? = null,

    @field:Expose
    @field:SerializedName("user_role")
    var userRole: String? = null,

    @field:Expose
    @field:SerializedName("user_email")
    var userEmail: String? = null,

    @field:Expose
    @field:SerializedName("discount_enable")
    var discountEnable: Int? = null,

    @field:Expose
    @field:SerializedName("max_value")
    var maxValue: String? = null,

    @field:Expose
    @field:SerializedName("max_percentage")
    var maxPercentage: String? = null,

    @field:Expose
    @field:SerializedName("pin_number")
    var pinNumber: String? = null
)
