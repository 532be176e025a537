/*
 * Downloads the settlement history of one credit receipt, identified by customer, original
 * terminal key and receipt number. It converts that history into a list of CreditSettlementAdapter
 * items plus the invoice's remaining credit balance. startDownload builds the request from the
 * constructor arguments and ProfileData, and the network callback routes to onAPISuccess or
 * onAPIFailure. The subclass is notified only through success; failures reach the user as a toast.
 */
package com.norvenex.api.apiCaller;

import android.content.Context;

import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.DownloadSettlementsRequest;
import com.norvenex.api.model.response.DownloadSettlementsCreditReceiptResponse;
import com.norvenex.api.model.response.invoiceManage.CreditSettlementHistoryResponseModel;
import com.norvenex.api.model.response.invoiceManage.CreditSettlementHistoryResponseResult;
import com.norvenex.api.model.response.invoiceManage.CreditSettlementHistoryResponseResultRecord;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import dranetia.NCPOS.R;

public abstract class DownloadSettlementsCreditReceiptAPICaller {

    private Context context;
    private String action;
    private String customerID;
    private String originalTerminalKey;
    private String receiptNo;
    private DraneTiaProgressDialog draneTiaProgressDialog;

    public DownloadSettlementsCreditReceiptAPICaller(Context context, String action, String customerID, String originalTerminalKey, String receiptNo){
        this.context = context;
        this.action = action;
        this.customerID = customerID;
        this.originalTerminalKey = originalTerminalKey;
        this.receiptNo = receiptNo;
        // Created in the constructor so both completion paths can call dismiss without a null
        // check.
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
    }

    public void startDownload(){
        startAPI();
    }

    private void startAPI(){
        DownloadSettlementsRequest request = setDate();
        ShopInvoiceManageApiManager.INSTANCE
                .getCreditSettlementHistory(request, new ResponseCallBack<CreditSettlementHistoryResponseModel>() {
                    @Override
                    public void onSuccess(Response<CreditSettlementHistoryResponseModel> response) {
                        // Success requires a 2xx status, the body's success flag and the result's
                        // status flag. Anything else goes to onAPIFailure, and requireNonNull
                        // throws when the body has no result.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            if (Objects.requireNonNull(response.body().getResult()).isSuccessStatus()) {
                                onAPISuccess(response.body());
                            } else {
                                onAPIFailure("", response.code());
                            }
                        } else {
                            onAPIFailure("", response.code());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, int statusCode) {
                        onAPIFailure(errorMessage, statusCode);
                    }
                }, false);
    }

    /**
     * Request fields, in order: action, app key and location from ProfileData, then customer ID,
     * original terminal key and receipt number.
     */
    private DownloadSettlementsRequest setDate(){
        return new DownloadSettlementsRequest(action, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), customerID, originalTerminalKey, receiptNo);
    }

    public void onAPISuccess(CreditSettlementHistoryResponseModel response) {
        // Dismissal comes first so the dialog closes before the subclass handles the data.
        draneTiaProgressDialog.dismiss();
        if(response != null){
            success(setResponseDataToModel(response.getResult()));
        }
    }

    /**
     * Builds one CreditSettlementAdapter per settlement record, in server order. Each item carries
     * customer, amount, date, payment type and name, terminal and original keys, settlement ID,
     * main invoice number and the other-option fields. With no records the list is empty, but the
     * invoice credit balance is still set.
     */
    private DownloadSettlementsCreditReceiptResponse setResponseDataToModel(CreditSettlementHistoryResponseResult creditSettlementHistoryResponseResult) {

        DownloadSettlementsCreditReceiptResponse downloadSettlementsCreditReceiptResponse = new DownloadSettlementsCreditReceiptResponse();
        ArrayList<CreditSettlementAdapter> creditSettlementAdapterList = new ArrayList<>();

        double invoiceCreditBalance = creditSettlementHistoryResponseResult.getInvoiceCreditBalance();
        List<CreditSettlementHistoryResponseResultRecord> creditSettlementdRecords = creditSettlementHistoryResponseResult.getCreditSettlementRecords();
        for (int i = 0; i < creditSettlementdRecords.size(); i++) {
            CreditSettlementHistoryResponseResultRecord creditSettlementdRecord = creditSettlementdRecords.get(i);
            CreditSettlementAdapter creditSettlementItem = new CreditSettlementAdapter(creditSettlementdRecord.getCustomerId(),
                    creditSettlementdRecord.getSettleAmount(), creditSettlementdRecord.getSettleDate(), creditSettlementdRecord.getPaymentType(),
                    creditSettlementdRecord.getTerminalKey(), creditSettlementdRecord.getOriginalKey(), creditSettlementdRecord.getSettlementId(),
                    creditSettlementdRecord.getMainInvoiceNumber(), creditSettlementdRecord.isOtherSettlementOption(), creditSettlementdRecord.getOtherOptionType(), creditSettlementdRecord.getPaymentTypeName());
            creditSettlementAdapterList.add(creditSettlementItem);

        }

        downloadSettlementsCreditReceiptResponse.setInvoiceCreditBalance(invoiceCreditBalance);
        downloadSettlementsCreditReceiptResponse.setCreditSettlementAdapterList(creditSettlementAdapterList);
        return downloadSettlementsCreditReceiptResponse;
    }

    /**
     * Closes the dialog and shows the fixed toast; no abstract hook is called on this path.
     */
    public void onAPIFailure(String errorMessage, int statusCode) {
        draneTiaProgressDialog.dismiss();
        CommonMethod.showToast(context, R.string.download_settle_credit_receipt_api_internet_required);
    }

    /**
     * Receives the invoice credit balance together with the settlement items.
     */
    public abstract void success(DownloadSettlementsCreditReceiptResponse downloadSettlementsCreditReceiptResponse);
}
