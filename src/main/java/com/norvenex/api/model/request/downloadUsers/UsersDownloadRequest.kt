/*
 * Carries an action and key for a user-download request, each mapped to a Gson JSON name.
 */
package com.norvenex.api.model.request.downloadUsers

import com.google.gson.annotations.SerializedName

class UsersDownloadRequest @JvmOverloads constructor(
    @SerializedName("action")
    var action: String? = null,

    @SerializedName("key")
    var key: String? = null
)
