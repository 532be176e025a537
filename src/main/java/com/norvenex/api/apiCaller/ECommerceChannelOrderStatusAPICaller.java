/*
 * Uploads locally stored e-commerce order status changes and marks the ones the server accepted.
 * Constructing it starts the upload at once, and the request is sent only when DataUploadDB
 * reports pending statuses. Those statuses are serialized into a URL-encoded JSON array. The
 * controller calls back into onSuccess, which reads the accepted IDs from the JSON reply and
 * updates their backup flag through the DataBase passed in.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.eCommerce.ECommerceChannelOrderStatusController;
import com.norvenex.api.model.request.eCommerce.ECommerceChannelOrderStatusRequest;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataUploadDB;
import com.norvenex.util.ProfileData;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public class ECommerceChannelOrderStatusAPICaller implements APIResponseCallBack {

    private final String TAG = "channelOrderStatus";
    private final Context context;
    private final DataBase dataBase;

    /**
     * context must be an Activity whose application is MainApplication, because startAPI casts it
     * to reach the Retrofit instance.
     */
    public ECommerceChannelOrderStatusAPICaller(Context context, DataBase dataBase){
        this.context = context;
        this.dataBase = dataBase;
        startAPI();
    }

    private void startAPI(){
        if(!DataUploadDB.getEComOrderStatusToUpload().isEmpty()) {
            new ECommerceChannelOrderStatusController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()).start(setDataForRequest());
        }
    }

    private ECommerceChannelOrderStatusRequest setDataForRequest(){
        ECommerceChannelOrderStatusRequest request = new ECommerceChannelOrderStatusRequest();
        request.setAction("UPLOAD_CHANNEL_ORDER_STATUS");
        request.setKeyId(ProfileData.getInstance().getAppKey());
        request.setLocationId(ProfileData.getInstance().getLocationID());
        request.setCustomerOrdersStatusHistory("POS");

        // The pending list is read again inside makeEComOrderStatusJsonObject, separately from the
        // emptiness check in startAPI.
        String encodeUrlData = URLEncoder.encode(makeEComOrderStatusJsonObject().toString());
        request.setCustomerOrdersStatusHistory(encodeUrlData);

        return request;
    }

    @Override
    public void OnFailure(String result, int responseCode) {
    }

    @Override
    public void onSuccess(String result) {
        Log.i(TAG, "_upload_channel_order_onSuccess_ " + result);
        if (result != null) {
            try {
                JSONObject jsonResult = new JSONObject(result);
                JSONObject jsonObject = jsonResult.getJSONObject("result");
                // Only a Status of 1 updates flags. Any other value, or a reply lacking "result",
                // "Status" or the ID string, leaves the local records as they were, since the
                // exception is caught.
                int responseRecordCount = jsonObject.getInt("Status");
                if (responseRecordCount == 1) {
                    String success_order_history_ids = jsonObject.getString("success_order_history_ids");
                    Log.d(TAG, "_success_order_history_ids_ " + success_order_history_ids);
                    // Update uploaded records backup flag
                    dataBase.updateBackupFlag("ECommerceOrderStatus", success_order_history_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each pending status becomes one JSON object with snake_case keys such as table_id and
     * order_status. An exception while building stops the loop and returns the entries added
     * before it.
     */
    public JSONArray makeEComOrderStatusJsonObject() {
        JSONArray mainArray = new JSONArray();
        List<EComOrderStatus> eComOrderStatusList = DataUploadDB.getEComOrderStatusToUpload() ;
        try {
            for (EComOrderStatus eComOrderStatus : eComOrderStatusList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", eComOrderStatus.getId());
                jsonObject.put("key_id", eComOrderStatus.getLicenseKey());
                jsonObject.put("order_channel", eComOrderStatus.getChannel());
                jsonObject.put("system_unique_id", eComOrderStatus.getSystemUniqueId());
                jsonObject.put("order_status", eComOrderStatus.getStatus());
                jsonObject.put("order_status_comment", eComOrderStatus.getComment());
                jsonObject.put("receipt_reference_number", eComOrderStatus.getOrderReferenceNumber());
                jsonObject.put("transaction_date_time", eComOrderStatus.getDateTime());
                mainArray.put(jsonObject);
            }
        } catch (Exception e) {
            Log.d(TAG, "_makeEComOrderStatusJsonObject_: " + e.toString());
        }
        Log.d(TAG, "_makeEComOrderStatusJsonObject_ " + mainArray);
        return mainArray;
    }
}
