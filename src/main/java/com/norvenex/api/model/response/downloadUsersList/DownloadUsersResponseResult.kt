/*
 * Holds a decoded user download result: a status code, user and role counts, and the user and role
 * lists. Gson maps each field by its JSON key, and the class is Serializable so it can be passed
 * as a whole.
 */
package com.norvenex.api.model.response.downloadUsersList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DownloadUsersResponseResult(@field:Expose
                                       @field:SerializedName("Status")
                                       var status: Int,
                                       @field:Expose
                                       @field:SerializedName("no_of_users")
                                       var noOfUsers: Int,
                                       @field:Expose
                                       @field:SerializedName("no_of_roles")
                                       var noOfRoles: Int,
                                       @field:Expose
                                       @field:SerializedName("user_list")
                                       var downloadUserList: List<DownloadUser>,
                                       @field:Expose
                                       @field:SerializedName("role_list")
                                       var downloadRoleList: List<DownloadRole>) : Serializable{

    /**
     * Only status 1 counts as success; 0 or any other code returns false.
     */
    fun isSuccessStatus() : Boolean {
        return status == 1
    }
}
