/*
 * Downloads a customer's outstanding credit invoices from the shop invoice service and hands them
 * to a subclass as selectable rows. A caller constructs it with action, invoice type and progress
 * flag, sets the customer ID, and then calls startDownload. startAPI may show a progress dialog,
 * builds the request from those fields plus ProfileData, and routes the network callback into
 * onAPISuccess or onAPIFailure. Both paths dismiss any dialog before calling the abstract success
 * or failed hook, and the outstanding total is kept in a field so it travels with the list.
 */
package com.norvenex.api.apiCaller;

import android.content.Context;

import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.CreditReceiptRequest;
import com.norvenex.api.model.response.invoiceManage.CreditReceiptResponse;
import com.norvenex.api.model.response.invoiceManage.CreditReceiptResponseResult;
import com.norvenex.api.model.response.invoiceManage.CreditReceiptResponseResultCreditReceipt;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.models.WrapperCustomerCreditOutStandingDTO;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import dranetia.NCPOS.R;

public abstract class DownloadCreditReceiptAPICaller {

    private static final String TAG = "DownloadCreditReceipt";
    private Context context;
    private String customerID;
    /**
     * Holds the customer outstanding from the latest parsed response; it stays 0 until
     * setResponseDataToModel runs.
     */
    private double totalOutstanding = 0;
    /**
     * Created only when showProgress is true, which is why both completion paths check it for null
     * before dismissing.
     */
    private DraneTiaProgressDialog draneTiaProgressDialog;
    private String action;
    private int downloadCreditInvoiceType;
    private boolean showProgress;

    public DownloadCreditReceiptAPICaller(Context context, String action, int downloadCreditInvoiceType, boolean showProgress){
        this.context = context;
        this.action = action;
        this.downloadCreditInvoiceType = downloadCreditInvoiceType;
        this.showProgress = showProgress;
    }

    public void startDownload(){
        startAPI();
    }

    private void startAPI(){
        if (showProgress) {
            draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
            draneTiaProgressDialog.show();
        }
        CreditReceiptRequest request = setData();
        ShopInvoiceManageApiManager.INSTANCE
                .getCustomerCreditReceipts(request, new ResponseCallBack<CreditReceiptResponse>() {
                    @Override
                    public void onSuccess(Response<CreditReceiptResponse> response) {
                        // A response counts as good only when the HTTP status is 2xx, the body's
                        // success flag is set and the nested result's status flag is set. Any
                        // other outcome goes to onAPIFailure with an empty message and the HTTP
                        // code, and requireNonNull throws if the body has no result.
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
     * customerID is read here, so setCustomerID must be called before startDownload or the request
     * carries null. The invoice type is sent as text, so 2 becomes "2".
     */
    private CreditReceiptRequest setData(){
        return new CreditReceiptRequest(action, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), customerID, String.valueOf(downloadCreditInvoiceType));
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void onAPISuccess(CreditReceiptResponse response) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }
        if(response != null){
            // Java evaluates arguments left to right, so setResponseDataToModel updates
            // totalOutstanding before the field is read as the third argument, and the hook
            // receives the fresh total.
            success(setResponseDataToModel(response.getResult()), customerID, totalOutstanding);
        }else{
            failed();
        }
    }

    /**
     * Maps each server credit receipt, in server order, into a CustomerCreditOutStandingDTO
     * wrapped with its main invoice number and marked unselected. An empty receipt list gives an
     * empty list, but the outstanding total is still taken.
     */
    private ArrayList<WrapperCustomerCreditOutStandingDTO> setResponseDataToModel(CreditReceiptResponseResult creditReceiptResponseResult) {
        ArrayList<WrapperCustomerCreditOutStandingDTO> customerMainInvoiceList = new ArrayList<>();

        totalOutstanding = creditReceiptResponseResult.getCustomerOutstanding();
        List<CreditReceiptResponseResultCreditReceipt> creditReceipts = creditReceiptResponseResult.getCreditReceipts();
        for (int i = 0; i < creditReceipts.size(); i++) {
            CreditReceiptResponseResultCreditReceipt creditReceipt = creditReceipts.get(i);
            CustomerCreditOutStandingDTO receipt = new CustomerCreditOutStandingDTO(context);
            receipt.setMainInvoiceNumber(creditReceipt.getInvoiceMainNumber());
            receipt.setPrice(creditReceipt.getCreditBalance());
            receipt.setDate(creditReceipt.getInvoiceDate());
            receipt.setOriginalKey(creditReceipt.getOriginalKey());
            receipt.setInvoiceTotal(creditReceipt.getInvoiceTotal());
            receipt.setCreditTotal(creditReceipt.getCreditTotal());
            WrapperCustomerCreditOutStandingDTO customerCreditOutStandingDTO = new WrapperCustomerCreditOutStandingDTO();
            customerCreditOutStandingDTO.setReceipt(receipt);
            customerCreditOutStandingDTO.setMainInvoiceNumber(creditReceipt.getInvoiceMainNumber());
            customerCreditOutStandingDTO.setSelected(false);
            customerMainInvoiceList.add(customerCreditOutStandingDTO);
        }
        return customerMainInvoiceList;
    }

    /**
     * Runs for transport errors and rejected responses alike: it dismisses any dialog, calls
     * failed() first and then shows the fixed internet-required toast.
     */
    public void onAPIFailure(String errorMessage, int statusCode) {
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }
        failed();
        CommonMethod.showToast(context, R.string.download_credit_receipt_api_internet_required);
    }

    /**
     * Receives the mapped rows, the customer ID this caller sent, and the outstanding total from
     * the same response.
     */
    public abstract void success(ArrayList<WrapperCustomerCreditOutStandingDTO> wrapperCustomerCreditOutStandingList, String customerIdFromCreditReceiptResponse, double totalOutstanding);
    public abstract void failed();
}
