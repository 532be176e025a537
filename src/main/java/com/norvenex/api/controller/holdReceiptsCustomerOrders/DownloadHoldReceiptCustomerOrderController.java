/*
 * Requests held receipts and customer orders for a location in one asynchronous Retrofit call,
 * passing twelve request values to DownloadHoldReceiptCustomerOrderAPI. A successful reply is read
 * in full into a string for APIResponseCallBack.onSuccess. An unreadable body, a non-success
 * status or a transport error calls OnFailure and also writes a DraneTiaLog row through
 * addSyncLog, tagged with the user given to the constructor. The code and networkErrorMessage
 * fields persist across calls on the same instance and feed every OnFailure.
 */
package com.norvenex.api.controller.holdReceiptsCustomerOrders;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.client.DownloadHoldReceiptCustomerOrderAPI;
import com.norvenex.api.model.request.HoldReceiptCustomerOrder.DownloadHoldReceiptCustomerOrderRequest;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadHoldReceiptCustomerOrderController extends BaseController<DownloadHoldReceiptCustomerOrderRequest> implements Callback<ResponseBody> {
    private APIResponseCallBack downloadHoldReceiptCustomerOrderCallBack;
    private DownloadHoldReceiptCustomerOrderAPI service;
    /**
     * Used only by addSyncLog, so every failure path depends on it being set; success never
     * touches it.
     */
    private DataBase dataBase;
    private String user;
    private int code = 0;
    private String networkErrorMessage = "";

    public DownloadHoldReceiptCustomerOrderController(DataBase dataBase, String user, APIResponseCallBack downloadHoldReceiptCustomerOrderCallBack, Retrofit retrofit) {
        this.dataBase = dataBase;
        this.user = user;
        this.downloadHoldReceiptCustomerOrderCallBack = downloadHoldReceiptCustomerOrderCallBack;
        service = retrofit.create(DownloadHoldReceiptCustomerOrderAPI.class);
    }

    @Override
    public void start(DownloadHoldReceiptCustomerOrderRequest downloadHoldReceiptCustomerOrderRequest) {
        // Arguments are positional, so they must stay in the parameter order of
        // downloadHoldReceiptCustomerOrder; the call returns at once and the result arrives later
        // in onResponse or onFailure.
        service.downloadHoldReceiptCustomerOrder(downloadHoldReceiptCustomerOrderRequest.getAction(),
                downloadHoldReceiptCustomerOrderRequest.getKey(),
                downloadHoldReceiptCustomerOrderRequest.getLocationID(),
                downloadHoldReceiptCustomerOrderRequest.getAppVersion(),
                downloadHoldReceiptCustomerOrderRequest.getHoldReceiptStatus(),
                downloadHoldReceiptCustomerOrderRequest.getIs_data_sync_enable(),
                downloadHoldReceiptCustomerOrderRequest.getOther_terminals_old_data_flag(),
                downloadHoldReceiptCustomerOrderRequest.getIs_open_bills_related_data_only(),
                downloadHoldReceiptCustomerOrderRequest.getIs_dual_pricing_enable(),
                downloadHoldReceiptCustomerOrderRequest.getIs_data_filter(),
                downloadHoldReceiptCustomerOrderRequest.getFilter_open_bill_original_key(),
                downloadHoldReceiptCustomerOrderRequest.getFilter_open_bill_number()).
                enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body into memory and closes it, so the callback gets
                // plain text and no open body is left behind.
                String downloadResponse = response.body().string();
                downloadHoldReceiptCustomerOrderCallBack.onSuccess(downloadResponse);
            } catch (IOException e) {
                Log.d("downloadHoldReceiptCustomerOrder", "failed");
                // Reports networkErrorMessage and code as they stand, which are "" and 0 on a
                // fresh instance; the IOException text goes only to the sync log, written after
                // the callback.
                downloadHoldReceiptCustomerOrderCallBack.OnFailure(networkErrorMessage, code);
                addSyncLog("DownloadHoldReceiptCustomerOrderController", "", e.getMessage());
            }
        } else {
            Log.d("downloadHoldReceiptCustomerOrder", "failed");
            // Example: on a fresh instance a 500 reply stores 500, logs "500" as the message, then
            // calls OnFailure("", 500).
            code = response.code();
            addSyncLog("DownloadHoldReceiptCustomerOrderController", "",
                    String.valueOf(code));
            downloadHoldReceiptCustomerOrderCallBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("downloadHoldReceiptCustomerOrder", "failed");
        // Only the message is replaced; code keeps any status stored by an earlier non-success
        // reply, else 0.
        networkErrorMessage = t.getMessage();
        addSyncLog("DownloadHoldReceiptCustomerOrderController", "",
                networkErrorMessage);
        downloadHoldReceiptCustomerOrderCallBack.OnFailure(networkErrorMessage, code);
    }

    /**
     * Builds one log row from a millisecond timestamp, the constructor's user, pKey as key1
     * (always empty from this class), the type and the message, then passes it to
     * dataBase.insertLog on whichever thread is running the callback.
     */
    private void addSyncLog(String type, String pKey, String message) {
        DraneTiaLog log = new DraneTiaLog();
        log.setDateTime(Utility.getDateTimeWithMilliseconds());
        log.setUser(user);
        log.setKey1(pKey);
        log.setType(type);
        log.setLog(message);
        dataBase.insertLog(log);
    }
}
