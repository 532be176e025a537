/*
 * Reports the status of stored queries to the server and, when the server confirms them, deletes
 * those queries from the local database. The constructor captures the app key and query details
 * and opens a DataBase. execute sends a QUERY_STATUS request through DownloadOtherDataApiManager
 * and handles the reply asynchronously in its callback.
 */
package com.norvenex.job;

import android.content.Context;
import android.util.Log;

import com.norvenex.api.controller.downloadOtherData.DownloadOtherDataApiManager;
import com.norvenex.api.model.request.downloadOtherData.QueryStatusRequest;
import com.norvenex.api.model.response.downloadOtherData.QueryStatusResponse;
import com.norvenex.api.model.response.downloadOtherData.QueryStatusResult;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import retrofit2.Response;

public class SendResult {
    private static final String TAG = "SendResult";
    private final Context context;
    private final String appKey;
    private final String queryDetails;
    private final DataBase database;

    public SendResult(Context context, String appKey, String queryDetails) {
        this.context = context;
        this.appKey = appKey;
        this.queryDetails = queryDetails;
        database = new DataBase(context);
    }

    public void execute(){
        try{
            QueryStatusRequest queryStatusRequest = new QueryStatusRequest("QUERY_STATUS", appKey, queryDetails);

            DownloadOtherDataApiManager.INSTANCE.downloadQueriesStatus(queryStatusRequest, new ResponseCallBack<QueryStatusResponse>() {
                @Override
                public void onSuccess(Response<QueryStatusResponse> response) {
                    // Deletion happens only if the HTTP call succeeded, the body exists and
                    // reports success, and the result's own status is successful; any other reply
                    // is only logged.
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                        QueryStatusResult queryStatusResult = response.body().getResult();
                        if (queryStatusResult != null && queryStatusResult.isSuccessStatus()){
                            // The successful IDs arrive as one string and are passed as is to
                            // deleteQueryData; a null or empty string means nothing is deleted.
                            String successfulQueriesArray = queryStatusResult.getSuccessQueryIds();
                            //success queries delete from DB
                            if (successfulQueriesArray != null && !successfulQueriesArray.isEmpty()){
                                database.deleteQueryData(successfulQueriesArray);
                            }
                        }
                    }
                    Log.d(TAG, "SendResult success: "+ response.toString());
                }

                @Override
                public void onFailure(String message, int code) {
                    Log.e(TAG, "SendResult Failed: "+ message);
                }
            }, false);
        }catch (Exception e){
            Log.e(TAG, "SendResult Failed: "+ e.toString());
        }
    }
}
