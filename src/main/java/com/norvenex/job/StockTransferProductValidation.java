/*
 * Asks the server which product codes of a stock transfer are invalid for the destination location
 * and passes them to the abstract success method. startApi turns the item list into URL-encoded
 * JSON, builds a VALIDATE_PRODUCTS request with the key and location IDs, and sends it through
 * InventoryApiManager. Subclasses receive the invalid codes in success, and errors are shown as
 * toasts instead.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.controller.InventoryApiManager;
import com.norvenex.api.model.request.StockTransferValidationRequestModel;
import com.norvenex.api.model.response.StockTransferProductValidationResponse;
import com.norvenex.models.TOGItem;
import com.norvenex.util.CommonMethod;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.NCPOS.R;

public abstract class StockTransferProductValidation {
    private final Context context;
    private ProgressDialog progressDialog;
    private final String action = "VALIDATE_PRODUCTS";
    private final String key_id;
    private final String to_location_id;
    /**
     * Holds the URL-encoded product code JSON. If encoding fails, it keeps its previous value,
     * which starts as an empty string, and the request is sent with that value.
     */
    private String stock_product_codes = "";
    private final List<TOGItem> TOGItemList;

    public StockTransferProductValidation(Context context, String to_location_id,
                                          List<TOGItem> TOGItemList, String key_id) {
        this.context = context;
        this.to_location_id = to_location_id;
        this.TOGItemList = TOGItemList;
        this.key_id = key_id;
    }

    public void startApi() {
        try {
            // For codes A1 and B2, the JSON {"stock_product_codes":["A1","B2"]} encodes to
            // %7B%22stock_product_codes%22%3A%5B%22A1%22%2C%22B2%22%5D%7D.
            stock_product_codes = URLEncoder.encode(makeStockProductCodeJsonObject().toString(),  "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StockTransferValidationRequestModel requestModel =
                new StockTransferValidationRequestModel(action, key_id, to_location_id, stock_product_codes);

        InventoryApiManager.INSTANCE.shopStockTransferValidation(requestModel, new ResponseCallBack<StockTransferProductValidationResponse>() {
            @Override
            public void onSuccess(Response<StockTransferProductValidationResponse> response) {
                StockTransferProductValidationResponse responseModel = response.body();
                // success runs only when the call succeeded, the body and result exist, and the
                // result reports success. A failed result shows the server's error text, and any
                // other reply shows a generic retry toast.
                if (response.isSuccessful() && responseModel != null && responseModel.getResult() != null) {
                    if (responseModel.getResult().isSuccess()){
                        // A null invalid-code list becomes an empty list, so success always
                        // receives a non-null list.
                        List<String> productCodeList = new ArrayList<>();
                        List<String> invalidProductCodes = responseModel.getResult().getInvalidProductCodes();
                        if (invalidProductCodes != null) {
                            productCodeList.addAll(invalidProductCodes);
                        }
                        success(productCodeList);
                    }else {
                        CommonMethod.showToast(context, responseModel.getError());
                    }
                }else {
                    CommonMethod.showToast(context, context.getString(R.string.stock_trans_product_valid_toast_try_agin));
                }

                if (progressDialog != null) progressDialog.dismiss();
            }

            @Override
            public void onFailure(String message, int code) {
                CommonMethod.showToast(context, context.getString(R.string.stock_trans_product_valid_toast_try_agin));
                Log.e("StockTransferProductValidation", "Error: " + message + " Code: " + code);
                if (progressDialog != null) progressDialog.dismiss();
            }
        }, false);
    }

    /**
     * Puts each item's productCode into a stock_product_codes array in list order; an empty list
     * gives {} with no key at all.
     */
    private JSONObject makeStockProductCodeJsonObject() throws JSONException {
        JSONObject productCodeJsonObject = new JSONObject();
        JSONArray productCodeArray = new JSONArray();

        if (TOGItemList.size() > 0) {
            int size = TOGItemList.size();
            for (int i = 0; i < size; i++) {
                productCodeArray.put(TOGItemList.get(i).productCode);
            }
            productCodeJsonObject.put("stock_product_codes", productCodeArray);
        }
        return productCodeJsonObject;
    }

    /**
     * Called with the codes the server marked invalid; the list may be empty but is never null.
     */
    public abstract void success(List<String> invalidProductCodes);
}
