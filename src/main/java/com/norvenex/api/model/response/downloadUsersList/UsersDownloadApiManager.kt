/*
 * Sends a user download request through the shared APIRequestManager. The request is turned into a
 * field map, the manager's readiness is checked, and then the interface call is built and run with
 * the caller's callback.
 */
package com.norvenex.api.model.response.downloadUsersList

import com.norvenex.api.model.request.downloadUsers.UsersDownloadRequest
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ResponseCallBack
import com.valvovo.core.networking.utils.toFieldMapWithEmpty

object UsersDownloadApiManager {

    fun getDownloadedUsers(
        request: UsersDownloadRequest,
        callBack: ResponseCallBack<DownloadUsersResponseModel>,
        enableRetry: Boolean = false
    ) {
        val map = request.toFieldMapWithEmpty()

        // When the check fails, the method returns without building a call; the callback is handed
        // to the check.
        if (!APIRequestManager.isInitializedOrFail(callBack)) return

        val call = APIRequestManager
            .apiInterface.getDownloadUsers(map)
        // Retry stays off unless the caller passes true.
        APIRequestManager.performApiCall(call, callBack, enableRetry = enableRetry)
    }

}
