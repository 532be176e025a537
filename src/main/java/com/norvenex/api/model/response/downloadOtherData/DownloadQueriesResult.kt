/*
 * Gson maps the nested result payload: a numeric status, a query count, upload-request flags and
 * an optional query list.
 */
package com.norvenex.api.model.response.downloadOtherData

import com.google.gson.annotations.SerializedName

data class DownloadQueriesResult(
    @SerializedName("Status")
    val status: Int = 0,

    @SerializedName("query_count")
    val queryCount: Int = 0,

    @SerializedName("db_backup_upload_request")
    val dbBackupUploadRequest: Int = 1,

    @SerializedName("logcat_upload_request")
    val logcatUploadRequest: Int = 0,

    @SerializedName("query_list")
    val queryList: List<QueryItem>? = null
) {
    /**
     * Only status 1 counts as success.
     */
    val isSuccessStatus: Boolean
        get() = status == 1
}
