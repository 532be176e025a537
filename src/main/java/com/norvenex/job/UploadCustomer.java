/*
 * Backs up pending customers, user login sessions and user log entries to the server in one
 * request, then marks or deletes what the server accepted. The constructor reads all three lists
 * from the database and calls startAPI, or calls onFinish(true, 0) at once when all are empty, so
 * onFinish can run during construction. The reply lists the accepted IDs per kind: customers and
 * logins are flagged as finished, while user log rows are deleted.
 */
package com.norvenex.job;

import android.util.Log;

import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetUserLogAdapter;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.UploadCustomerRequest;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.UserLogin;
import com.norvenex.util.CommonJson;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class UploadCustomer {
    private static final String TAG = UploadCustomer.class.getSimpleName();
    private final DataBase dataBase;
    private final ArrayList<GetCustomers> customerArrayList;
    private final ArrayList<UserLogin> loginDataArrayList;
    private final ArrayList<GetUserLogAdapter> userLogArrayList;


    public UploadCustomer(DataBase db) {
        dataBase = db;
        customerArrayList = db.getCustomerDataForUpload();
        loginDataArrayList = db.getUserLoginDataListToUpload();
        userLogArrayList = db.getUserLoglist();
        Log.d(TAG, "makeUserLoginDataJsonObject_ 0: " + loginDataArrayList.size());
        // Any one non-empty list is enough to send all three, and an empty list is sent as an
        // empty JSON array.
        if (!customerArrayList.isEmpty() || !loginDataArrayList.isEmpty() || !userLogArrayList.isEmpty()) {
            startAPI();
        } else {
            onFinish(true, 0);
        }
    }

    private void startAPI() {
        UploadCustomerRequest request = new UploadCustomerRequest();
        request.setKey(ProfileData.getInstance().getAppKey());
        request.setAction("backup2");
        request.setBackupID("AUTO");
        request.setLocationID(ProfileData.getInstance().getLocationID());
        // Each part is built as a JSON object and URL-encoded before it is set on the request.
        request.setCustomer(URLEncoder.encode(CommonJson.makeCustomerJsonObject(customerArrayList, TAG).toString()));
        request.setUserLogin(URLEncoder.encode(makeUserLoginDataJsonObject().toString()));
        request.setUserLog(URLEncoder.encode(makeUserLogJsonObject().toString()));

        UploadAPIManager.INSTANCE.uploadCustomer(request, new ResponseCallBack<ResponseBody>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.d(TAG, "_success_id_ " + jsonObject);
                        JSONObject r = jsonObject.getJSONObject("result");
                        // Status arrives as a string and is parsed; only 1 counts as success.
                        if (Integer.parseInt(r.getString("Status")) == 1) {
                            // The ID strings from the server are passed on unchanged, so their
                            // format is whatever the database methods expect.
                            dataBase.updateBackupFlag("Customer", r.getString("success_customer_ids"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            dataBase.updateBackupFlag("UserLogin", r.getString("success_login_ids"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            dataBase.deleteData("UserLog", r.getString("success_user_log_ids"));
                            onFinish(true, 0);
                        } else {
                            onFinish(false, 0);
                        }
                        // Stops the fall-through to the failure call below once a result has been
                        // reported.
                        return;
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onSuccess: " + e.getMessage());
                }

                onFinish(false, 0);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // Only this path passes a non-zero error code to the caller.
                onFinish(false, errorCode);
            }
        }, false);
    }

    /**
     * create subObject for upload user login data
     *
     * @return subObject
     */
    public JSONObject makeUserLoginDataJsonObject() {
        // Builds {"UserLogin":[{"id","user_name","login_time","logout_time"},...]} from the login
        // list; an entry whose put fails is left out and the rest are kept.
        JSONArray itemJsonArray = new JSONArray();
        for (int i = 0; i < loginDataArrayList.size(); i++) {
            JSONObject itemObj = new JSONObject();
            try {
                itemObj.put("id", loginDataArrayList.get(i).getUserId());
                itemObj.put("user_name", loginDataArrayList.get(i).getUserName());
                itemObj.put("login_time", loginDataArrayList.get(i).getLoginTime());
                itemObj.put("logout_time", loginDataArrayList.get(i).getLogoutTime());

                itemJsonArray.put(itemObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("UserLogin", itemJsonArray);
        } catch (Exception e) {
            // this exception catch will not call
        }

        Log.d(TAG, "makeUserLoginDataJsonObject_ 1: " + obj);
        return obj;
    }

    /**
     * Same shape under the key "UserLog" with id, user_name, action_type and create_time; a
     * failure on the outer put is rethrown unchecked instead of being swallowed.
     */
    public JSONObject makeUserLogJsonObject() {
        JSONArray itemJsonArray = new JSONArray();
        for (int i = 0; i < userLogArrayList.size(); i++) {
            JSONObject itemObj = new JSONObject();
            try {
                itemObj.put("id", userLogArrayList.get(i).getId());
                itemObj.put("user_name", userLogArrayList.get(i).getUserName());
                itemObj.put("action_type", userLogArrayList.get(i).getActionType());
                itemObj.put("create_time", userLogArrayList.get(i).getCreateTime());

                itemJsonArray.put(itemObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("UserLog", itemJsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return obj;
    }


    /**
     * upload is true when nothing was pending or the server returned Status 1; errorCode comes
     * from onFailure and is 0 otherwise.
     */
    public abstract void onFinish(boolean upload, int errorCode);

}
