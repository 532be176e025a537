/*
 * Fetches a customer's history and credit outstanding figures from the shop invoice service and
 * returns the parsed result object to a subclass. The constructor chosen decides the request
 * flags. One sets the credit top-up flag and never shows progress; the other sets the all-shops
 * outstanding flag and may show a progress dialog at once. startDownload builds the request from
 * those fields plus ProfileData, and the network callback routes to onSuccessAPI or onFailureAPI,
 * each of which dismisses any dialog before calling the abstract hook.
 */
package com.norvenex.api.apiCaller;

import android.content.Context;

import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.DownloadCustomerHistoryRequest;
import com.norvenex.api.model.response.CustomerShopWiseCreditOutstandingRecord;
import com.norvenex.api.model.response.DownloadCustomerHistoryRecord;
import com.norvenex.api.model.response.invoiceManage.DownloadCustomerHistoryResponseResult;
import com.norvenex.api.model.response.invoiceManage.DownloadCustomerResponseModel;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import dranetia.NCPOS.R;

public abstract class DownloadCustomerHistoryAPICaller {

    private static final String TAG = "DownloadCustomerHistory";
    private String customerId;
    private Context context;
    private String action;
    private boolean showProgress;
    private DraneTiaProgressDialog draneTiaProgressDialog;
    /**
     * Both flags are sent as text, so whichever one the chosen constructor leaves untouched is
     * sent as "0".
     */
    private int isAllShopsCreditOutstandingData = 0;
    private int isCustomerCreditTopupData = 0;

    public DownloadCustomerHistoryAPICaller(Context context, String action, String customerId, int isCustomerCreditTopupData){
        this.context = context;
        this.action = action;
        this.customerId = customerId;
        this.isCustomerCreditTopupData = isCustomerCreditTopupData;
    }

    /**
     * Unlike the first constructor, this one shows the dialog during construction, so it is
     * visible from then until a response arrives, even if startDownload is called later.
     */
    public DownloadCustomerHistoryAPICaller(Context context, String action, String customerId, int isAllShopsCreditOutstandingData, boolean showProgress){
        this.context = context;
        this.action = action;
        this.customerId = customerId;
        this.isAllShopsCreditOutstandingData = isAllShopsCreditOutstandingData;
        if (showProgress) {
            draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
            draneTiaProgressDialog.show();
        }
    }

    public void startDownload(){
        startAPI();
    }

    private void startAPI(){
        DownloadCustomerHistoryRequest request = setData();
        ShopInvoiceManageApiManager.INSTANCE
                .getCustomerHistory(request, new ResponseCallBack<DownloadCustomerResponseModel>() {
                    @Override
                    public void onSuccess(Response<DownloadCustomerResponseModel> response) {
                        // Success needs a 2xx status, the body's success flag and the result's
                        // status flag. Other cases reach onFailureAPI with an empty message and
                        // the HTTP code, and requireNonNull throws if the body lacks a result.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            if (Objects.requireNonNull(response.body().getResult()).isSuccessStatus()) {
                                onSuccessAPI(response.body());
                            } else {
                                onFailureAPI("", response.code());
                            }
                        } else {
                            onFailureAPI("", response.code());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, int statusCode) {
                        onFailureAPI(errorMessage, statusCode);
                    }
                }, false);
    }

    private DownloadCustomerHistoryRequest setData(){
        // Example: the second constructor with isAllShopsCreditOutstandingData 1 sends "1" for
        // that flag and "0" for the top-up flag.
        return new DownloadCustomerHistoryRequest(action, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), customerId, Integer.toString(isAllShopsCreditOutstandingData), String.valueOf(isCustomerCreditTopupData));
    }

    public void onSuccessAPI(DownloadCustomerResponseModel response) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }
        if(response != null){
            success(setResponseDataToModel(response.getResult()));
        }else{
            failed();
        }
    }

    /**
     * Returns the same instance it was given. Each value is read through its getter and written
     * back through the matching setter, so the subclass sees the server's parsed values as they
     * came.
     */
    private DownloadCustomerHistoryResponseResult setResponseDataToModel(DownloadCustomerHistoryResponseResult historyResult){
        int customerHistoryRecordsCount = historyResult.getCustomerHistoryRecordsCount();
        List<DownloadCustomerHistoryRecord> customerHistoryRecords = historyResult.getCustomerHistoryRecords();
        List<CustomerShopWiseCreditOutstandingRecord> customerShopWiseCreditOutstandingRecords = historyResult.getCustomerShopWiseCreditOutstandingRecords();
        int customerShopWiseCreditOutstandingRecordsCount = historyResult.getCustomerShopWiseCreditOutstandingRecordsCount();
        double customerAllShopsTotalCreditOutstanding = historyResult.getCustomerAllShopsTotalCreditOutstanding();
        int customerCreditTopupBalanceAvailable = historyResult.getCustomerCreditTopupBalanceAvailable();
        double customerCreditTopupBalanceAmount = historyResult.getCustomerCreditTopupBalanceAmount();

        historyResult.setCustomerHistoryRecordsCount(customerHistoryRecordsCount);
        historyResult.setCustomerHistoryRecords(customerHistoryRecords);
        historyResult.setCustomerShopWiseCreditOutstandingRecordsCount(customerShopWiseCreditOutstandingRecordsCount);
        historyResult.setCustomerShopWiseCreditOutstandingRecords(customerShopWiseCreditOutstandingRecords);
        historyResult.setCustomerAllShopsTotalCreditOutstanding(customerAllShopsTotalCreditOutstanding);
        historyResult.setCustomerCreditTopupBalanceAvailable(customerCreditTopupBalanceAvailable);
        historyResult.setCustomerCreditTopupBalanceAmount(customerCreditTopupBalanceAmount);

        return historyResult;
    }

    /**
     * Shows the fixed internet-required toast first and then calls failed(), for transport errors
     * and rejected responses alike.
     */
    public void onFailureAPI(String errorMessage, int statusCode) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }
        CommonMethod.showToast(context, R.string.download_customer_history_api_internet_required);
        failed();
    }

    /**
     * Receives the whole result, including history records, per-shop outstanding records and the
     * top-up balance fields.
     */
    public abstract void success(DownloadCustomerHistoryResponseResult downloadCustomerHistoryResponseResult);
    public abstract void failed();
}
