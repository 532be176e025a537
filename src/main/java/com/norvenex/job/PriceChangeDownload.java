package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.DownloadPriceChangesCallBack;
import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.DownloadPriceChangesController;
import com.norvenex.api.model.request.DownloadPriceChangesRequest;
import com.norvenex.api.model.request.downloadConfirm.DownloadPriceChangeConfirmRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.models.ProductPrice;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.shreyans.MainApplication;

public abstract class PriceChangeDownload implements DownloadPriceChangesCallBack {

    private static final String TAG = "PriceChangeDownload";
    private String json;
    private JSONObject jObj;
    private Context context;
    private DataBase database;
    private String upload_id_list = "";

    public PriceChangeDownload(Context context,  DataBase database) {
        this.context = context;
        this.database = database;
    }

    public void downloadPriceChange() {

        try {
            DownloadPriceChangesRequest request = new DownloadPriceChangesRequest();
            request.setAction("download");
            request.setKey(ProfileData.getInstance().getAppKey());

            DownloadPriceChangesController controller = new DownloadPriceChangesController(PriceChangeDownload.this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());
            controller.start(request);

        } catch (Exception e) {
            Log.d(TAG,"_PriceChangeDownload_" + e.toString());
        }
    }


    @Override
    public void onSuccess(String response) {

        try {

            JSONObject responseObj = new JSONObject(response);
            Log.d(TAG,"_PriceChangeDownload_" + responseObj.toString());
            JSONObject jObj1 = responseObj.getJSONObject("result");

            if(Integer.parseInt(jObj1.getString("Status")) == 1) {

                String qty = jObj1.getString("qty");

                int callValue = jObj1.getInt("no_of_time_api_call_pending");


                int qtyInt = Integer.parseInt(qty);

                if(qtyInt>0) {

                    List<ProductPrice> list = new ArrayList<>();
                    Map<String,ProductPrice> map = new HashMap<>();

                    for(int i=0;i<qtyInt;i++) {
                        JSONObject temp = jObj1.getJSONObject("" + i);


                        String product_code_new = temp.getString("product_code");
                        String new_selling_price = temp.getString("new_selling_price");
                        String table_id = temp.getString("table_id");
                        temp.getString("effective_date");


                        ProductPrice productPrice = new ProductPrice();
                        productPrice.setPrice(new_selling_price);
                        productPrice.setProductCode(product_code_new);
                        map.put(product_code_new,productPrice);

                        if (upload_id_list.length() > 0) {
                            upload_id_list = upload_id_list + "," + table_id;
                        } else {
                            upload_id_list = table_id;
                        }

                    }

                    for(Map.Entry<String, ProductPrice>  entry : map.entrySet()){
                        ProductPrice productPriced = entry.getValue();
                        if(productPriced != null)
                            list.add(productPriced);
                    }

                    boolean status = database.updateProductPrice(list);
                    if(!status) {
                        upload_id_list = "";
                    }

                    DownloadPriceChangeConfirmRequest requestConfirm = setData();
                    DownloadConfirmApiManager.INSTANCE.getDownloadPriceChangeConfirm(requestConfirm, new ResponseCallBack<DownloadConfirmResponse>() {
                        @Override
                        public void onSuccess(Response<DownloadConfirmResponse> result) {

                            if (result.isSuccessful() && result.body() != null) {

                                if (result.body().isSuccess()) {
                                    downloadFinish(true,callValue);
                                    Log.d(TAG, "___DownloadPriceChange___ confirm " + result.toString());
                                }else {
                                    downloadFinish(false,0);
                                    Log.d(TAG, "___DownloadPriceChange___ error " + result.toString());
                                }
                            } else {
                                downloadFinish(false,0);
                                Log.d(TAG, "___DownloadPriceChange___ error " + result.toString());
                            }

                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            downloadFinish(false,0);
                            Log.d(TAG, "___DownloadPriceChange___ error " + msg.toString());
                        }
                    },false);

                    ProductSyncObserver.getInstance().updateProducts();

                } else {
                    downloadFinish(true,callValue);
                }



            }else{
                downloadFinish(false,0);
            }

        } catch (JSONException e) {
            downloadFinish(false,0);
            Log.d(TAG,"_PriceChangeDownload_" + e.toString());
          }
    }

    private DownloadPriceChangeConfirmRequest setData() {

        return new DownloadPriceChangeConfirmRequest("CONFIRM",ProfileData.getInstance().getAppKey(),
                "AUTO", upload_id_list);
    }

    @Override
    public void OnFailure(String json, int errorCode) {
        downloadFinish(false,0);
    }


   public abstract void downloadFinish(boolean status, int pendingApiCalls);

 }
