package com.norvenex.job;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.api.controller.downloadOtherData.DownloadOtherDataApiManager;
import com.norvenex.api.model.request.downloadOtherData.DownloadQueriesRequest;
import com.norvenex.api.model.response.downloadOtherData.DownloadQueriesResponse;
import com.norvenex.api.model.response.downloadOtherData.DownloadQueriesResult;
import com.norvenex.api.model.response.downloadOtherData.QueryItem;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public abstract class OnlineQueryExecution {

    private static final String TAG = "OnlineQueryExecution";
    private final Context context;
    private final String appKey;
    private final DataBase database;
    
    private int dbBackupUploadRequest = 1;
    private int logcatUploadRequest = 0;

    public OnlineQueryExecution(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        this.database = new DataBase(context);
    }

    public abstract void result(boolean status, int dbBackup, int logcat);

    public abstract void enableTask();

    public void execute() {
        try {
            DownloadQueriesRequest request = new DownloadQueriesRequest("DOWNLOAD_QUERY", appKey);
            DownloadOtherDataApiManager.INSTANCE.downloadQueries(request, new ResponseCallBack<DownloadQueriesResponse>() {
                @Override
                public void onSuccess(Response<DownloadQueriesResponse> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        DownloadQueriesResult result = response.body().getResult();
                        if (result != null && result.isSuccessStatus()) {
                            dbBackupUploadRequest = result.getDbBackupUploadRequest();
                            logcatUploadRequest = result.getLogcatUploadRequest();
                            int queryCount = result.getQueryCount();
                            Log.d(TAG, "_OnlineQueryExecution_ query_count: " + queryCount);

                            if (queryCount > 0) {
                                List<QueryItem> queryList = result.getQueryList();
                                if (queryList != null) {
                                    processQueriesInBackground(queryList);
                                    return;
                                }
                            }
                        }
                    }
                    enableTask();
                    result(true, dbBackupUploadRequest, logcatUploadRequest);
                }

                @Override
                public void onFailure(String msg, int code) {
                    Log.e(TAG, "_OnlineQueryExecution_ Failed: " + msg);
                    enableTask();
                    result(false, 0, 0);
                }
            }, false);
        } catch (Exception e) {
            Log.e(TAG, "_OnlineQueryExecution_ Failed: " + e.toString());
            enableTask();
            result(false, 0, 0);
        }
    }

    private void processQueriesInBackground(List<QueryItem> queryList) {
        new Thread(() -> {
            try {
                for (QueryItem queryItem : queryList) {
                    String id = queryItem.getQueryId();
                    String queryStr = queryItem.getQuery();

                    if (id != null && queryStr != null) {
                        queryStr = URLDecoder.decode(queryStr, "UTF-8");
                        QueryResultAdapter queryRes = database.queryExecute(id, queryStr);
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                        database.addQueryResult(queryRes.getId(), queryRes.getError(), queryRes.getEffected_count(), date);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "_processQueries_ encoding error: " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "_processQueries_ error: " + e.getMessage());
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                enableTask();
                result(true, dbBackupUploadRequest, logcatUploadRequest);
            });
        }).start();
    }
}
