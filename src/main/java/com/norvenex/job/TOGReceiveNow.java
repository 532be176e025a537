/*
 * Completes a scheduled stock transfer on the server and then refreshes the current day's stock
 * transfers. Constructing the object immediately sends a COMPLETE_SCHEDULE_STOCK_TRANSFER request
 * through TOGReceiveNowController, with this object as the callback. On success, downloadTOG runs
 * a DownloadStockTransfer subclass whose finishDownload calls the abstract STDownloadSuccess. On
 * failure, the error is only logged and STDownloadSuccess is not called.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.TOGReceiveNowCallBack;
import com.norvenex.api.controller.tog.TOGReceiveNowController;
import com.norvenex.api.model.request.TOGReceiveNowRequest;
import com.norvenex.api.model.response.TOG.TOGResponse;
import com.norvenex.util.ProfileData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dranetia.shreyans.MainApplication;

public abstract class TOGReceiveNow implements TOGReceiveNowCallBack {
    private static final String TAG = "TOGReceiveNow";
    private String transferId;
    private Context context ;

    public TOGReceiveNow(String transferId,Context context){
        this.transferId = transferId;
        this.context = context;
        startAPI();
    }

    private void startAPI(){
        TOGReceiveNowRequest tOGReceiveNowRequest = setDataForRequest();
        // The context must be an Activity, because it is cast to reach the MainApplication and its
        // Retrofit instance.
        MainApplication mainApplication = (MainApplication) ((Activity) context).getApplication();
        TOGReceiveNowController tOGReceiveNowController = new TOGReceiveNowController(this,mainApplication.appCompositionRoot.getRetrofit());
        tOGReceiveNowController.start(tOGReceiveNowRequest);
    }

    private TOGReceiveNowRequest setDataForRequest(){
        TOGReceiveNowRequest tOGReceiveNowRequest = new TOGReceiveNowRequest();

        tOGReceiveNowRequest.setAction("COMPLETE_SCHEDULE_STOCK_TRANSFER");
        // The app key comes from the ProfileData singleton rather than a constructor argument;
        // only the transfer ID is supplied by the caller.
        tOGReceiveNowRequest.setKey(ProfileData.getInstance().getAppKey());
        tOGReceiveNowRequest.setApiCallingFrom("APP");
        tOGReceiveNowRequest.setTransferId(transferId);

        return tOGReceiveNowRequest;
    }

    @Override
    public void onSuccess(TOGResponse tOGResponse) {
        Log.d(TAG, "_TOGReceiveNow_ "+tOGResponse);
        downloadTOG();
    }

    @Override
    public void OnFailure(String errorMsg, int statusCode) {
        Log.d(TAG, "_TOGReceiveNow_ "+errorMsg);
    }

    public void downloadTOG() {

        System.out.println("____downloadGRN___ ");

        // Start and end are both the current date in yyyy-MM-dd format, formatted with the English
        // locale, so the download covers only the current day.
        DateFormat formater1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        //Selected date
        Date dateTime1 = new Date();
        String selectedStartDateValue = formater1.format(dateTime1);
        String selectedEndDateValue = formater1.format(dateTime1);
        //App Key
        String app_key = ProfileData.getInstance().getAppKey();
        //Location
        String locId = ProfileData.getInstance().getLocationID();

        SubStockTransferDownload stockTransferDownload = new SubStockTransferDownload(context, app_key, locId, 1, selectedStartDateValue, selectedEndDateValue);
        stockTransferDownload.startApi();

    }

    /**
     * An inner, non-static class, so finishDownload can reach the enclosing instance and forward
     * completion to STDownloadSuccess.
     */
    class SubStockTransferDownload extends DownloadStockTransfer {


        public SubStockTransferDownload(Context context, String app_key, String locId, int type, String selectedStartDateValue, String selectedEndDateValue) {
            super(context, app_key, locId, type, selectedStartDateValue, selectedEndDateValue);
        }

        @Override
        public void finishDownload() {
            TOGReceiveNow.this.STDownloadSuccess();
        }


    }
    public abstract void STDownloadSuccess();
}
