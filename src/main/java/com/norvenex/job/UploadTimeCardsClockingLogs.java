/*
 * Uploads locally stored employee time-card records to the server as soon as it is constructed,
 * then marks each record's sync status from the reply. If the database holds time cards without a
 * transaction id, it first asks a transaction-id API for that many ids, stores them, and loads
 * logs with those ids and CLOCK_IN; otherwise it loads logs with CLOCK_OUT. The logs become a
 * URL-encoded JSON payload, and building it also fills clockIds. The success and failure callbacks
 * read clockIds to flag records as finished or failed.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.apiCaller.TimeCardTransactionIdApiCaller;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.timeCardsClockingLogs.UploadTimeCardsClockingLogsController;
import com.norvenex.api.model.request.TimeCardClockingLogsRequest;
import com.norvenex.models.CustomerTimeCardsLog;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public class UploadTimeCardsClockingLogs implements APIResponseCallBack {

    private static final String TAG = "UploadTimeCardsLogs";
    private String apiKey;
    private String deviceLocationId;
    private String appVersion;
    private String encodeEmployeeTimeCard;
    private Context context;
    private List<CustomerTimeCardsLog> customerTimeCardsLogs;
    private DataBase dataBase;
    public static final int CLOCK_IN = 1;
    public static final int CLOCK_OUT = 2;
    /**
     * Passed unchanged to both database queries that choose which logs are uploaded.
     */
    private int[] dataSet;

    /**
     * Comma-separated, single-quoted ids of every log put into the payload, for example '5','9';
     * makeEmployeeTimeCardsJsonObject fills it and both callbacks read it.
     */
    private StringBuilder clockIds;

    public UploadTimeCardsClockingLogs(String ApiKey, String deviceLocationID, DataBase dataBase, Context context, String appVersion, int[] dataSet) {
        this.apiKey = ApiKey;
        this.dataBase = dataBase;
        this.context = context;
        this.appVersion = appVersion;
        this.deviceLocationId = deviceLocationID;
        this.dataSet = dataSet;
        clockIds = new StringBuilder();
        // Work starts inside the constructor, so every field above must be assigned first; context
        // must be an Activity whose application is a MainApplication, or the casts in startAPI
        // throw.
        startAPI();
    }

    private void startAPI() {
        List emptyTransactionIdTimeCardIdList = dataBase.getEmptyTransactionIdTimeCardIdList();
        if (emptyTransactionIdTimeCardIdList.size() > 0) {
            // The anonymous subclass asks for exactly as many transaction ids as there are time
            // cards without one, and its onResponse receives them.
            new TimeCardTransactionIdApiCaller(ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(),
                    ProfileData.getInstance().getAppVersion(), emptyTransactionIdTimeCardIdList.size(), context) {
                @Override
                public void onResponse(List<String> transactionIdList) {
                    // The new ids are written before the logs are queried, so the loaded logs
                    // carry them in their transaction_id field.
                    dataBase.updateTimeCardTransactionId(emptyTransactionIdTimeCardIdList, transactionIdList);

                    customerTimeCardsLogs = dataBase.getCustomerTimeCardsLogs(dataSet, emptyTransactionIdTimeCardIdList, CLOCK_IN);
                    // The request is built before the size check, so clockIds is filled even when
                    // nothing is sent.
                    TimeCardClockingLogsRequest request = setDataForRequest();
                    // With no matching logs no controller starts, so neither onSuccess nor
                    // OnFailure runs.
                    if (customerTimeCardsLogs.size() > 0) {
                        new UploadTimeCardsClockingLogsController(UploadTimeCardsClockingLogs.this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()).start(request);
                    }
                }
            };
        } else {
            customerTimeCardsLogs = dataBase.getCustomerTimeCardsLogs(dataSet, CLOCK_OUT);
            TimeCardClockingLogsRequest request = setDataForRequest();
            if (customerTimeCardsLogs.size() > 0) {
                new UploadTimeCardsClockingLogsController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()).start(request);
            }
        }
    }

    private TimeCardClockingLogsRequest setDataForRequest() {
        try {
            // The one-argument encode uses the platform default charset; if building the JSON
            // throws, encodeEmployeeTimeCard keeps its earlier value, which is null on the first
            // call.
            encodeEmployeeTimeCard = URLEncoder.encode(makeEmployeeTimeCardsJsonObject().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TimeCardClockingLogsRequest request = new TimeCardClockingLogsRequest();
        request.setAction("TIMECARDS_UPLOAD");
        request.setKey(apiKey);
        request.setLocationId(deviceLocationId);
        request.setAppVersion(appVersion);
        request.setMasterUsername("");
        request.setUsername("");
        request.setApiCallingFrom("APP");
        request.setTimeCardsLogs(encodeEmployeeTimeCard);
        return request;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk" + object);
            // Ids the server accepted, in the format that updateBackupFlag receives directly.
            String clocking_ids = object.getJSONObject("result").getString("success_employee_clocking_ids");
            // Utility.getNotBelongsTo receives every sent id and the accepted ids, and the records
            // it returns are flagged as failed before the accepted ones are flagged finished.
            dataBase.updateBackupFlag("employee_timecards", Utility.getNotBelongsTo(clockIds.toString(), clocking_ids), DataSyncStatus.UPLOAD_FAILED_RECORD);
            Log.d(TAG, "_employee_timecards_ all=" + clockIds.toString() + " success=" + clocking_ids);
            dataBase.updateBackupFlag("employee_timecards", clocking_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailure(String errorMessage, int Code) {
        // A transport or HTTP failure flags every sent record as failed.
        dataBase.updateBackupFlag("employee_timecards", clockIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
        System.out.println("pppppppppppppppppppppppp" + errorMessage.toString() + "\n" + Code);
    }

    /**
     * Each log becomes one object under "timecards_logs"; the username "admin" is sent with the
     * name "admin". If a put throws for a log, that log is left out of the array, but its id is
     * already in clockIds.
     */
    public JSONObject makeEmployeeTimeCardsJsonObject() throws JSONException {
        JSONArray employeeTimeCardArray = new JSONArray();
        for (int i = 0; i < customerTimeCardsLogs.size(); i++) {
            JSONObject employeeTimeCardJsonObject = new JSONObject();
            try {
                if (i > 0) clockIds.append(",");
                clockIds.append("'").append(customerTimeCardsLogs.get(i).getId()).append("'");
                employeeTimeCardJsonObject.put("table_id", customerTimeCardsLogs.get(i).getId());
                employeeTimeCardJsonObject.put("employee_username", customerTimeCardsLogs.get(i).getEmployee_username());
                if (customerTimeCardsLogs.get(i).getEmployee_username().equals("admin")) {
                    employeeTimeCardJsonObject.put("employee_name", "admin");
                } else {
                    employeeTimeCardJsonObject.put("employee_name", customerTimeCardsLogs.get(i).getEmployee_name());
                }
                employeeTimeCardJsonObject.put("clock_in_date", customerTimeCardsLogs.get(i).getClock_in_date());
                employeeTimeCardJsonObject.put("clock_in_time", customerTimeCardsLogs.get(i).getClock_in_time());
                employeeTimeCardJsonObject.put("clock_out_date", customerTimeCardsLogs.get(i).getClock_out_date());
                employeeTimeCardJsonObject.put("clock_out_time", customerTimeCardsLogs.get(i).getClock_out_time());
                employeeTimeCardJsonObject.put("transaction_date", customerTimeCardsLogs.get(i).getTransaction_date());
                employeeTimeCardJsonObject.put("transaction_type", customerTimeCardsLogs.get(i).getTransaction_type());
                employeeTimeCardJsonObject.put("transaction_id", customerTimeCardsLogs.get(i).getTransaction_id());
                employeeTimeCardJsonObject.put("is_finish", customerTimeCardsLogs.get(i).getIsFinished());
                // Sent as 1 for every record.
                employeeTimeCardJsonObject.put("is_new_method", 1);
                employeeTimeCardArray.put(employeeTimeCardJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timecards_logs", employeeTimeCardArray);
        Log.d(TAG, "_makeEmployeeTimeCardsJsonObject_ " + jsonObject);
        return jsonObject;
    }
}
