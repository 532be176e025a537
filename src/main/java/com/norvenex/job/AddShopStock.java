package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.ShopStockGrnRequestModel;
import com.norvenex.api.model.response.ShopStockGrnResponseModel;
import com.norvenex.models.GRN;
import com.norvenex.models.GRNItem;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.NCPOS.R;

/**
 * Sends one goods received note (GRN) as two URL-encoded JSON payloads, a header and an item list,
 * under action STOCK_GRN. The payloads are built off the main thread; success() gets the server's
 * message with the GRN number, and the new GRN id. A progress dialog stays up until the reply.
 */
public abstract class AddShopStock extends AsyncTask<Void, Void, String[]> {
    private static final String TAG = "AddShopStock";
    private final Context context;
    private final String locationId;
    private final List<GRNItem> grnItemList;
    private final GRN grn;
    private final String keyId;
    private final String userName;
    private final String transactionId;
    private ProgressDialog progressDialog;

    public AddShopStock(Context context, String locationId, List<GRNItem> grnItemList, GRN grn,
                        String keyId, String userName, String transactionId) {
        this.context = context;
        this.locationId = locationId;
        this.grnItemList = grnItemList;
        this.grn = grn;
        this.keyId = keyId;
        this.userName = userName;
        this.transactionId = transactionId;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = Utility.showProgress(context);
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        try {
            JSONObject header = new JSONObject();
            header.put("grn_date", grn.grnDate);
            header.put("grn_amount", grn.grnAmount);
            header.put("payment_method", grn.paymentMethodId);
            header.put("payment_type_name", grn.paymentMethodName);
            header.put("supplier_id", grn.supplier.supplierID);
            header.put("supplier_name", grn.supplier.supplierName);
            header.put("supplier_address", grn.supplier.supplierAddress);
            header.put("supplier_email", grn.supplier.supplierEmail);
            header.put("supplier_phone", grn.supplier.supplierPhone);
            header.put("supplier_invoice_no", grn.supplierInvoiceNumber);
            header.put("grn_comment", grn.getGrnComment);

            JSONArray items = new JSONArray();
            for (GRNItem item : grnItemList) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("product_code", item.productCode);
                jsonItem.put("product_name", item.productName);
                jsonItem.put("grn_qty", item.quantity);
                jsonItem.put("unit_cost", item.unitCost);
                jsonItem.put("total_unit_cost", item.totalUnitCost);
                jsonItem.put("expire_mode", item.expireMode);
                jsonItem.put("expire_date", item.expireDate);
                items.put(jsonItem);
            }
            return new String[]{
                    URLEncoder.encode(new JSONObject().put("stock_header", header).toString(), "UTF-8"),
                    URLEncoder.encode(new JSONObject().put("stock_items", items).toString(), "UTF-8")};
        } catch (Exception e) {
            Log.e(TAG, "_doInBackground_ " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String[] data) {
        if (data == null) {
            progressDialog.dismiss();
            CommonMethod.showToast(context, R.string.upload_stock_transfer_toast_try_agin);
            return;
        }
        ShopStockGrnRequestModel requestModel = new ShopStockGrnRequestModel(
                "STOCK_GRN",
                keyId,
                locationId,
                userName,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()),
                transactionId,
                Utility.getVersion(context),
                data[0],
                data[1]);
        InventoryApiManager.INSTANCE.getShopStockGrn(requestModel, new ResponseCallBack<ShopStockGrnResponseModel>() {
            @Override
            public void onSuccess(Response<ShopStockGrnResponseModel> response) {
                progressDialog.dismiss();
                ShopStockGrnResponseModel responseModel = response.body();
                if (response.isSuccessful() && responseModel != null && responseModel.isSuccess()
                        && responseModel.getResult() != null && responseModel.getResult().isResultSuccess()) {
                    success(responseModel.getResult().getDescription() + " (" + responseModel.getResult().getGrnNumber() + ")",
                            responseModel.getResult().getGrnId());
                } else if (responseModel != null && responseModel.getError() != null) {
                    CommonMethod.showToast(context, responseModel.getError());
                } else {
                    CommonMethod.showToast(context, R.string.upload_stock_transfer_toast_try_agin);
                }
            }

            @Override
            public void onFailure(String errorMessage, int code) {
                progressDialog.dismiss();
                Log.e(TAG, "Error: " + errorMessage + " Code: " + code);
                CommonMethod.showToast(context, R.string.upload_stock_transfer_toast_try_agin);
            }
        }, false);
    }

    public abstract void success(String message, String stockId);
}
