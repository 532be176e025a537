/*
 * Checks the date against the server. It shows a progress dialog and posts the app key and the
 * device's local time with action CURRENT_DATE_TIME. When the reply has Status 1, it stores the
 * server's current_date as the last login and restarts the hosting activity if DataBase.checkDate
 * reports that date is not today. The context must be an Activity, because both the dismissal
 * check and the restart use it as one.
 */
package com.norvenex.job;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.norvenex.util.DataBase;
import com.norvenex.util.ServiceHandler1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public class UpdateServerTime extends AsyncTask<String, String, String> {

    DataBase database;
    String appKey;
    Context context;
    private ProgressDialog pDialog;
    public HashMap<String, String> params;
    Activity activity;

    private static final String TAG="UpdateServerTime";

    public UpdateServerTime(String appKey, DataBase database, Context context) {
        this.appKey = appKey;
        this.database = database;
        this.context = context;
        // Throws ClassCastException when a non-Activity context, such as the application context,
        // is passed.
        activity = (Activity) context;
        Log.d(TAG,"_UpdateServerTime_ ");
    }

    @Override
    protected void onPreExecute() {
        View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
        pDialog = new ProgressDialog(context);
        pDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
        pDialog.setContentView(view);

        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        String path = "https://dev.pos-vendor.example/modules/customer_current_date_time.php";
        int method = 2;
        ServiceHandler1 jsonParser = ServiceHandler1.getInstance();

        HashMap<String, String> nameValuePair = new HashMap<String, String>();
        // Locale.ENGLISH keeps the digits in this pattern ASCII whatever the device locale is. The
        // time itself uses the device's default time zone.
        SimpleDateFormat currentTime  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String deviceDateTime = currentTime.format(new Date());

        nameValuePair.put("action","CURRENT_DATE_TIME");
        nameValuePair.put("key",appKey);
        nameValuePair.put("device_date_time",deviceDateTime);

        String jsonString = jsonParser.makeHttpRequest(path, method, nameValuePair);

        return jsonString;
    }

    protected void onPostExecute(String file_url) {
        super.onPostExecute(file_url);

        // The dismissal is skipped while the activity is finishing, so a dialog window that is
        // going away is not touched.
        if(!activity.isFinishing()){
            if(pDialog!=null){
                pDialog.dismiss();
            }
        }

        System.out.println("ttttttt time" + file_url);
        if (file_url != null) {
            try {
                JSONObject json = new JSONObject(file_url);
                JSONObject resultObject = json.getJSONObject("result");
                String Status = resultObject.getString("Status");
                // The value is discarded, but a missing "error" key throws JSONException and stops
                // the update below.
                json.getString("error");

                // A non-numeric Status throws NumberFormatException, which the JSONException
                // handler here does not catch.
                if (Integer.parseInt(Status) == 1) {
                    resultObject.getString("Description");
                    String currentDate = resultObject.getString("current_date");
                    resultObject.getString("current_datetime");
                    database.updateLastLogin(currentDate);
                    boolean isToday = database.checkDate(currentDate);
                    if(!isToday){
                        // Relaunches the same screen with its original intent: finish() closes it
                        // and startActivity opens it again, so it reloads for the new date.
                        Intent intent = activity.getIntent();
                        activity.finish();
                        context.startActivity(intent);
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

}
