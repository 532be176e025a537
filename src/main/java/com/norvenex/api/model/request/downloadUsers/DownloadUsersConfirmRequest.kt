/*
 * Holds the fields of a confirm request for downloading users, with Gson JSON names; user and role
 * IDs are sent as single strings, not lists.
 */
package com.norvenex.api.model.request.downloadUsers

import com.google.gson.annotations.SerializedName

class DownloadUsersConfirmRequest @JvmOverloads constructor(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("user_ids")
    var userIdsList: String? = null,

    @SerializedName("role_ids")
    var roleIdsList: String? = null
)
