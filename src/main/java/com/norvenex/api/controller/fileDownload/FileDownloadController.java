/*
 * Starts an asynchronous download of one URL through FileDownloadAPI and reports the outcome to a
 * FileDownloadCallBack. A successful reply passes its raw body on. A non-success status or a
 * transport error calls OnFailure with the message and code held in this instance's fields.
 */
package com.norvenex.api.controller.fileDownload;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.FileDownloadCallBack;
import com.norvenex.api.client.FileDownloadAPI;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloadController extends BaseController<String> implements Callback<ResponseBody> {
    /**
     * Holds the last non-success HTTP status for this instance, 0 until one arrives; onFailure
     * does not reset it, so a transport error can report an earlier status.
     */
    private int code = 0;
    private String networkErrorMessage = "";
    private FileDownloadCallBack fileDownloadCallBack;
    private FileDownloadAPI service;

    public FileDownloadController(FileDownloadCallBack fileDownloadCallBack, Retrofit retrofit) {
        this.fileDownloadCallBack = fileDownloadCallBack;
        service = retrofit.create(FileDownloadAPI.class);
    }

    @Override
    public void start(String fileURl) {
        service.downloadFile(fileURl).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The body is handed over unread, so the callback must read and close it.
            fileDownloadCallBack.onSuccess(response.body());
        } else {
            Log.d("FileDownload", "failed");
            code = response.code();
            fileDownloadCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("FileDownload", "failed");
        networkErrorMessage = t.getMessage();
        fileDownloadCallBack.OnFailure(networkErrorMessage, code);
    }
}
