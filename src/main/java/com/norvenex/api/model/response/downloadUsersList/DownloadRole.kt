/*
 * Maps one role entry of the downloaded users list from JSON, tying a role to a module name and an
 * integer module value.
 */
package com.norvenex.api.model.response.downloadUsersList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any JSON
 * key that is absent leaves its field null.
 */
data class DownloadRole(
    @field:Expose
    @field:SerializedName("role_id")
    var roleId: String? = null,

    @field:Expose
    @field:SerializedName("user_role")
    var userRole: String? = null,

    @field:Expose
    @field:SerializedName("module_name")
    var moduleName: String? = null,

    @field:Expose
    @field:SerializedName("module_value")
    var moduleValue: Int? = null
)
