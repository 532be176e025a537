/*
 * Downloads loyalty programs and customer levels in the background and writes them to the local
 * database. When anything was downloaded, it sends a confirmation listing the stored unique ids as
 * comma-separated strings. The two id fields are filled while parsing and read by setData, so
 * parsing must finish before the confirmation is built. result() is called after any reply,
 * including a null one, a status other than 1, or a JSONException.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.model.request.downloadConfirm.DownloadLoyaltyDataConfirmRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.util.DataBase;
import com.norvenex.util.ServiceHandler1;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class LoyalityDataDownload extends AsyncTask<String, String, String> {

    private static final String TAG = "LoyalityDataDownload";
    int method;
    String url, appKey;
    public HashMap<String, String> params;
    DataBase database;
    Context context;

    /**
     * These start empty and grow during a single run; an AsyncTask runs only once, so they are
     * never reused.
     */
    private String upload_loyalty_program_id_list = "";
    private String upload_customer_level_id_list = "";

    public LoyalityDataDownload(String url, HashMap<String, String> params, int method, Context context, String appKey) {
        System.out.println("pointssss");
        this.params = params;
        this.method = method;
        this.url = url;
        database = new DataBase(context);
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    protected String doInBackground(String... args) {
        ServiceHandler1 sh = ServiceHandler1.getInstance();
        String res = sh.makeHttpRequest(url, method, params);
        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        System.out.println("pointssss " + res);
        if (res != null) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                JSONObject jsnres = jsonObject.getJSONObject("result");
                int status = Integer.parseInt(jsnres.getString("Status"));
                if (status == 1) {
                    int loyalty_programs_qty = jsnres.getInt("loyalty_programs_qty");

                    if (loyalty_programs_qty > 0) {
                        // Tables are reset only when programs arrive. Customer levels below are
                        // inserted with no reset of their own.
                        database.resetLoyaltyTables();
                        JSONArray icons = jsnres.getJSONArray("loyalty_programs");
                        for (int i = 0; i < loyalty_programs_qty; i++) {
                            JSONObject position = icons.getJSONObject(i);

                            String id = position.getString("unique_id");
                            String loyalty_code = position.getString("loyalty_code");
                            String loyalty_name = position.getString("loyalty_name");
                            String bill_value = position.getString("bill_value");
                            String purchasing_value = position.getString("purchasing_value");
                            int is_enable = position.getInt("is_enable");

                            database.addLoyaltyProgram(id, loyalty_code, loyalty_name, bill_value, purchasing_value, is_enable);

                            // Builds the list without a leading comma. For example, ids "7" then
                            // "9" give "7" and then "7,9".
                            if (upload_loyalty_program_id_list.length() > 0) {
                                upload_loyalty_program_id_list = upload_loyalty_program_id_list + "," + id;
                            } else {
                                upload_loyalty_program_id_list = String.valueOf(id);
                            }
                        }
                    }

                    //customer_levels_qty
                    int customer_levels_qty = jsnres.getInt("customer_levels_qty");

                    if (customer_levels_qty > 0) {
                        JSONArray customer_levels = jsnres.getJSONArray("customer_levels");
                        for (int i = 0; i < customer_levels_qty; i++) {
                            JSONObject position = customer_levels.getJSONObject(i);

                            String id = position.getString("unique_id");
                            String loyalty_code = position.getString("loyalty_code");
                            String level_name = position.getString("level_name");
                            String minimum_points = position.getString("minimum_points");
                            int is_enable = position.getInt("is_enable");

                            database.addCustomerLevels(id, loyalty_code, level_name, minimum_points, is_enable);

                            // Same joining rule as for the program ids.
                            if (upload_customer_level_id_list.length() > 0) {
                                upload_customer_level_id_list = upload_customer_level_id_list + "," + id;
                            } else {
                                upload_customer_level_id_list = String.valueOf(id);
                            }
                        }

                    }

                    // Confirms only when at least one record arrived. One of the two lists may
                    // still be an empty string.
                    if (loyalty_programs_qty > 0 || customer_levels_qty > 0) {

                        DownloadLoyaltyDataConfirmRequest confirmRequest = setData();

                        // The confirmation's outcome is only logged. result() below runs without
                        // waiting for it.
                        DownloadConfirmApiManager.INSTANCE.getDownloadLoyaltyDataConfirm(confirmRequest, new ResponseCallBack<DownloadConfirmResponse>() {
                            @Override
                            public void onSuccess(Response<DownloadConfirmResponse> response) {
                                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                    Log.d(TAG, "___DownloadLoyaltyData___ " + "confirm " + response.toString());
                                } else {
                                    Log.d(TAG, "___DownloadLoyaltyData___ " + "error " + response.toString());
                                }

                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                Log.d(TAG, "___DownloadLoyaltyData___ " + "error " + msg.toString());
                            }
                        }, false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after every path except an uncaught NumberFormatException from parsing Status.
        result();
    }

    private DownloadLoyaltyDataConfirmRequest setData() {

        // Sends fixed "CONFIRM" and "AUTO" values with the app key and both id lists gathered
        // during parsing.
        return new DownloadLoyaltyDataConfirmRequest("CONFIRM", appKey, "AUTO", upload_loyalty_program_id_list, upload_customer_level_id_list);
    }

    /**
     * Signals that processing is done. It says nothing about success, which subclasses cannot tell
     * from this call.
     */
    public abstract void result();
}
