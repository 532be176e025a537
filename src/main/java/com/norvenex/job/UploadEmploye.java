/*
 * Uploads pending employee rows and then pending employee-type rows in the background. Each
 * pending record from DataBase is posted in its own request with the company key and imei, and its
 * flag_upload is set to 1 once the reply parses as JSON. The task returns the last reply that
 * parsed, or null, and onPostExecute only prints it.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.adapter.Employe;
import com.norvenex.adapter.EmployeeType;
import com.norvenex.util.DataBase;
import com.norvenex.util.ServiceHandler1;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadEmploye extends AsyncTask<String, Void, JSONObject> {

    private DataBase database;

    /**
     * Shared by both loops, so it ends up holding whichever reply parsed most recently.
     */
    private JSONObject jObj = null;
    private String json;

    String appKey;
    Context context;
    String imei;

    public UploadEmploye(String appKey, Context context, String imei) {
        this.appKey = appKey;
        this.context = context;
        // The task opens its own DataBase from the context, and the lists and flag updates in
        // doInBackground all go through it.
        database = new DataBase(context);
        this.imei = imei;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected JSONObject doInBackground(String... args) {
        JSONObject jobj;

        try {

            ArrayList<Employe> empList = database.getEmployeListForUpload();

            if (empList.size() > 0) {

                for (int i = 0; i < empList.size(); i++) {

                    String path = "https://dev.pos-vendor.example/modules/employee_log.php";
                    int method = 2;


                    // The try covers one row only, so a reply that is not JSON skips that row and
                    // the loop goes on.
                    try {
                        HashMap<String, String> nameValuePair = new HashMap<String, String>();

                        nameValuePair.put("action", "employee");
                        nameValuePair.put("company_key", appKey);
                        nameValuePair.put("imei", imei);
                        nameValuePair.put("emp_id", empList.get(i).getId());
                        nameValuePair.put("emp_name", empList.get(i).getName());
                        nameValuePair.put("emp_mobile", empList.get(i).getContactNo());
                        nameValuePair.put("emp_type_id", empList.get(i).getType());
                        nameValuePair.put("emp_create_date_time", empList.get(i).getDateTime());

                        ServiceHandler1 jsonParser = ServiceHandler1.getInstance();
                        json = jsonParser.makeHttpRequest(path, method, nameValuePair);

                        // try parse the string to a JSON object
                        jObj = new JSONObject(json);
                        Log.e("JSON Parser", "parsing data "+jObj.toString());
                    } catch (JSONException e) {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        continue;
                    }

                    // The flag is set only when the reply parsed, so a row whose reply was
                    // not JSON stays unflagged and is sent again later.
                    database.updateEmployeUploadFlag("flag_upload", 1, empList.get(i).getId());
                }

            }


            // Types are sent after all employees and follow the same rule: a type is flagged only
            // when its reply parsed.
            ArrayList<EmployeeType> typeList = database.getEmpTypeListForUpload();
            for (int i = 0; i < typeList.size(); i++) {

                String path = "https://dev.pos-vendor.example/modules/employee_log.php";
                int method = 2;


                try {
                    HashMap<String, String> nameValuePair = new HashMap<String, String>();

                    nameValuePair.put("action", "employee");
                    nameValuePair.put("company_key", appKey);
                    nameValuePair.put("imei", imei);
                    nameValuePair.put("emp_type_name", typeList.get(i).getName());
                    nameValuePair.put("emp_type_id", typeList.get(i).getId());
                    nameValuePair.put("type_create_date_time", typeList.get(i).getTime());

                    ServiceHandler1 jsonParser = ServiceHandler1.getInstance();
                    json = jsonParser.makeHttpRequest(path, method, nameValuePair);

                    // try parse the string to a JSON object
                    jObj = new JSONObject(json);
                    Log.e("JSON Parser", "parsing data " + jObj.toString());
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data " + e.toString());
                    continue;
                }

                // Marks this type as uploaded, so the next run's pending list no longer includes
                // it.
                database.updateEmpTypeUploadFlag("flag_upload", 1, typeList.get(i).getId());
            }
        } catch (Exception e) {
            // Any other exception ends both loops at once. Rows already flagged stay flagged, and
            // the rest are left for a later run.
            e.printStackTrace();
            json = null;
        }

        // json was cleared above, but jObj keeps the last parsed reply, so the result can be
        // non-null even after an exception.
        jobj = jObj;

        return jobj;
    }

    protected void onPostExecute(JSONObject file_url) {


        System.out.println("ttttttt auto emp" + file_url);


    }

}
